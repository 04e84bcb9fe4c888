/*
 * Null-tolerant helpers: null counts as empty, null bytes decode to "", and other bytes decode as
 * UTF-8.
 */
package SysaLin;

import java.nio.charset.StandardCharsets;

public class StringHelper {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String toText(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
