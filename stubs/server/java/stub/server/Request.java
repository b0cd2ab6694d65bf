// Stands in for the app's server (its own code, for local runs and tests): one HTTP request.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request as route handlers see it: path without the leading slash, decoded query, JSON body, raw bytes. */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final JsonObject body;
    public final byte[] raw;
    public final String contentType;

    Request(String method, String path, Map<String, String> query, JsonObject body, byte[] raw, String contentType) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.raw = raw;
        this.contentType = contentType;
    }

    /** The {@code token} query parameter the app appends to every URL (null when absent or empty). */
    public String token() {
        String t = query.get("token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** One part of a multipart/form-data body. */
    public record Part(String filename, byte[] data) {
        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body by part name. */
    public Map<String, Part> multipart() {
        Map<String, Part> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) {
            return parts;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(raw, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(headers);
            Matcher f = FILENAME.matcher(headers);
            if (n.find()) {
                parts.put(n.group(1), new Part(f.find() ? f.group(1) : null,
                        Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, next - 2))));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
