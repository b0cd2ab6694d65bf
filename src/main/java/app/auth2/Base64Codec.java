/*
 * Encodes and decodes standard Base64 with the + and / alphabet and = padding. encode adds a space
 * after every 15 four-character groups, that is every 60 characters. decodeInto skips spaces and
 * control characters, so it reads that output back. decode wraps decodeInto and returns a byte
 * array.
 */
package app.auth2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64相关功能
 * Base64编解码
 */
public abstract class Base64Codec {

    /**
     * Position in this table is the 6-bit value, 0 to 63.
     */
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Reverses ALPHABET, so 'a' gives 26 and '5' gives 57. '=' maps to 0 so padded groups decode
     * with the same arithmetic. Any other character throws.
     */
    public static int charToValue(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return ch - 'A';
        }

        if (ch >= 'a' && ch <= 'z') {
            return ch - 'a' + 26;
        }

        if (ch >= '0' && ch <= '9') {
            return ch - '0' + 26 + 26;
        }

        switch (ch) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + ch);
        }
    }

    public static String encode(byte[] data) {

        int len = data.length;
        // Only a capacity hint; the real output is about four characters for every three bytes,
        // plus the spaces.
        StringBuffer ret = new StringBuffer(len * 3 / 2);
        int i = 0;
        int trio;
        int j = 0;

        while (i <= len - 3) {
            // Packs three bytes into 24 bits and splits them into four 6-bit indices. For example,
            // 0x4D 0x61 0x6E gives indices 19, 22, 5 and 46, which encode as "TWFu".
            trio = (data[i++] & 0xff) << 16 | (data[i++] & 0xff) << 8 | (data[i++] & 0xff);

            ret.append(ALPHABET[(trio >> 18) & 63]);
            ret.append(ALPHABET[(trio >> 12) & 63]);
            ret.append(ALPHABET[(trio >> 6) & 63]);
            ret.append(ALPHABET[trio & 63]);

            j++;
            // 每15组后插入一个空格
            if (j >= 15) {
                // The counter resets, so a space also trails the output when the input is an exact
                // multiple of 45 bytes.
                j = 0;
                ret.append(" ");
            }
        }
        // With two bytes left, the 16 bits fill three characters plus one '=', so "Ma" becomes
        // "TWE=". An empty input skips both tails and returns "".
        if (i == len - 2) {
            trio = (data[i++] & 0xff) << 16 | ((data[i++] & 0xff) << 8);
            ret.append(ALPHABET[(trio >> 18) & 63]);
            ret.append(ALPHABET[(trio >> 12) & 63]);
            ret.append(ALPHABET[(trio >> 6) & 63]);
            ret.append("=");
        } else if (i == len - 1) {
            // With one byte left, two characters and "==" result, so "M" becomes "TQ==".
            trio = (data[i] & 0xff) << 16;
            ret.append(ALPHABET[(trio >> 18) & 63]);
            ret.append(ALPHABET[(trio >> 12) & 63]);
            ret.append("==");
        }
        return ret.toString();
    }

    public static void decodeInto(String s, ByteArrayOutputStream out) throws IOException {

        int len = s.length();
        int i = 0;
        int trio;
        while (true) {
            // Skips every character up to and including space, which covers the separators that
            // encode inserts.
            while (i < len && s.charAt(i) <= ' ') {
                i++;
            }

            if (i != len) {
                // Each group must have four characters; a shorter tail makes charAt throw.
                trio = (charToValue(s.charAt(i++)) << 18) + (charToValue(s.charAt(i++)) << 12)
                        + (charToValue(s.charAt(i++)) << 6) + charToValue(s.charAt(i++));
                out.write((trio >> 16) & 0xff);
                // A '=' third character means the group holds one byte. A '=' fourth character
                // means it holds two. Decoding stops at the first padded group and ignores
                // anything after it.
                if (s.charAt(i - 2) == '=') {
                    break;
                }

                out.write((trio >> 8) & 0xff);
                if (s.charAt(i - 1) != '=') {
                    out.write(trio & 0xff);
                    continue;
                }
                break;
            }
            break;
        }
    }

    public static byte[] decode(String s) {
        ByteArrayOutputStream out = null;
        try {

            try {
                out = new ByteArrayOutputStream();
                decodeInto(s, out);
                return out.toByteArray();
            } catch (IOException e) {
                // Turns the checked IOException into an unchecked exception with no message.
                throw new RuntimeException();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
