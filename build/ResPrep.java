import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven before compiling: unpacks each AAR's classes into the class path,
 * rewrites the AARs' resources into a form Debian's aapt (v1) accepts, runs aapt to make R and the
 * resource apk, and writes the file Robolectric reads to find them.
 */
public class ResPrep {
    /**
     * Filled from argument pairs with the two leading characters cut off, so "--gen out" maps gen
     * to out; main reads every other setting from here.
     */
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Steps two at a time, so a trailing argument without a value is ignored; a later
        // duplicate key overwrites the earlier one.
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i].substring(2), args[i + 1]);
        Path base = Paths.get(opts.get("basedir")).toAbsolutePath();
        Path aars = Paths.get(opts.get("aars"));
        // aar-res, classes and test-classes all sit beside the aars folder, in its parent.
        Path target = aars.getParent();
        Path resOut = target.resolve("aar-res");
        // rewriteRes edits files and deletes folders in place, so unpacking fresh after the wipe
        // keeps a second run from working on already rewritten copies.
        deleteTree(resOut);
        List<String> resDirs = new ArrayList<>();
        Set<String> extraPackages = new TreeSet<>();
        // compile and provided both unpack into classes, and unzip replaces existing files, so on
        // a name clash the later scope or archive wins.
        for (String scope : new String[] {"compile", "provided", "test"}) {
            Path dir = aars.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path classesOut = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            List<Path> list;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorting fixes the unpack order, and with it which file survives a clash and the
                // order of the -S folders, from run to run.
                list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : list) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path unpacked = resOut.resolve(name);
                unzip(aar, unpacked);
                String pkg = manifestPackage(unpacked.resolve("AndroidManifest.xml"));
                Path classesJar = unpacked.resolve("classes.jar");
                if (Files.exists(classesJar)) {
                    // A library's package goes to --extra-packages only when one of its class
                    // files holds the bytes of its own R classes' prefix, e.g. package a.b gives
                    // the needle "a/b/R$".
                    if (pkg != null && !scope.equals("test") && jarMentions(classesJar, pkg.replace('.', '/') + "/R$")) {
                        extraPackages.add(pkg);
                    }
                    unzip(classesJar, classesOut);
                }
                Path libs = unpacked.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                            unzip(jar, classesOut);
                        }
                    }
                }
                Path res = unpacked.resolve("res");
                // Test-scope resources and res trees holding no regular file are never passed to
                // aapt.
                if (!scope.equals("test") && Files.isDirectory(res) && hasContent(res)) {
                    rewriteRes(res);
                    resDirs.add(res.toString());
                }
            }
        }
        Path gen = Paths.get(opts.get("gen"));
        Files.createDirectories(gen);
        // -m puts the R sources in package folders under gen, and --auto-add-overlay lets the
        // later -S folders add resources the app's own res lacks.
        List<String> cmd = new ArrayList<>(List.of(opts.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve(opts.get("manifest")).toString(), "-I", opts.get("framework"),
                "-J", gen.toString(), "-F", opts.get("apk"), "-S", base.resolve(opts.get("res")).toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's own package is dropped from the list even when a library declares it.
        extraPackages.remove("com.telvorix.welnotia");
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // The TreeSet keeps the names sorted and unique, e.g. {a.b, c.d} becomes "a.b:c.d".
            cmd.add(String.join(":", extraPackages));
        }
        // aapt's output goes straight to the build log, and a nonzero exit throws before the
        // config file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
        // Placed under test-classes so the file is on the test class path; the manifest named here
        // is the app's own, passed through unchanged.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve(opts.get("manifest")) + "\n"
                + "android_resource_apk=" + Paths.get(opts.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=com.telvorix.welnotia\n");
    }

    /**
     * A res tree holding only empty folders counts as having no content.
     */
    static boolean hasContent(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Takes the first package="…" text match, found by regex rather than an XML parse; returns
     * null when the file or the match is missing.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Searches the raw bytes of each .class entry in turn and stops at the first hit; all other
     * entries are skipped.
     */
    static boolean jarMentions(Path jar, String text) throws IOException {
        byte[] needle = text.getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.getName().endsWith(".class")) continue;
                if (indexOf(in.readAllBytes(), needle) >= 0) return true;
            }
        }
        return false;
    }

    /**
     * Plain byte-by-byte scan returning the first match index or -1; an empty needle gives 0, and
     * a needle longer than hay gives -1 because the loop never runs.
     */
    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            // The first mismatching byte moves the outer loop on to the next start index.
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Existing files are overwritten, which is what lets several jars merge into one classes
     * folder.
     */
    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                // Entries whose normalized path lands outside out, such as "../x", are skipped.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(f);
                } else {
                    // Parent folders are made here because an archive need not list its
                    // directories as entries.
                    Files.createDirectories(f.getParent());
                    Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts "a/b" before "a", so each folder is emptied before it is
            // deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /**
     * Finds the first "-v" followed by digits in a folder name, e.g. "values-night-v31" gives 31.
     */
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)");

    /** Applies the rewrites aapt v1 with the API 29 framework needs. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).collect(Collectors.toList());
        }
        for (Path d : dirs) {
            Matcher m = QUALIFIER_V.matcher(d.getFileName().toString());
            // Folders qualified for API 30 or higher are deleted whole; "drawable-v24" is kept.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Every file's macro definitions are gathered before any substitution, so a use may refer
        // to a macro defined in another file; with a repeated name, the last one read wins.
        Map<String, String> macros = new HashMap<>();
        // The trailing whitespace is consumed so a removed definition leaves no blank line; a
        // value cannot contain '<'.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path x : xmls) {
            String t = Files.readString(x);
            Matcher m = macro.matcher(t);
            boolean found = false;
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
                found = true;
            }
            if (found) Files.writeString(x, m.replaceAll(""));
        }
        Set<String> declared = new HashSet<>();
        Set<String> referenced = new TreeSet<>();
        Pattern itemId = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
        Pattern refId = Pattern.compile("@id/([A-Za-z0-9_.]+)");
        for (Path x : xmls) {
            String t = Files.readString(x);
            String o = t;
            // Up to five passes resolve macros whose values use other macros; an unknown name is
            // put back unchanged, so it keeps the loop going until the pass limit.
            for (int round = 0; round < 5 && t.contains("@macro/"); round++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // Self-closing <id> tags and empty <id></id> pairs both become the <item type="id">
            // form, which itemId then counts as declared.
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Removes format from android: attr declarations, with name before format here and
            // after it on the next line.
            t = t.replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1");
            t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z]+\")", "<attr $1");
            t = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            // A dimen whose value ends in %, e.g. <dimen name="w">50%</dimen>, becomes <item
            // name="w" type="dimen">50%</item>.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            // Files are written back only when a rewrite changed them.
            if (!t.equals(o)) Files.writeString(x, t);
            Matcher m = itemId.matcher(t);
            while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
            // Only "@id/" is matched: "@+id/x" and "@android:id/x" have other characters after the
            // '@' and are not counted.
            m = refId.matcher(t);
            while (m.find()) referenced.add(m.group(1));
        }
        // Forward references to ids made later with @+id also fail in aapt v1, so every referenced
        // id not declared in values gets a declaration.
        referenced.removeAll(declared);
        // All missing ids from this res tree go into one values file, written in sorted order;
        // nothing is written when none are missing.
        if (!referenced.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : referenced) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Path values = res.resolve("values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("zz_generated_ids.xml"), sb.toString());
        }
    }
}
