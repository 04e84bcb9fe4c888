/*
 * Static helpers for text, file names and bytes, keeping no state: blank checks, positional
 * placeholder filling, file name and extension parsing, UTF-8 encoding, reading a whole stream,
 * and wrapping bytes as an HTTP request body.
 */
package SysaLin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class TextHelper {
    public static boolean isBlank(String s) {
        // Whitespace alone counts as blank, which StringHelper.isEmpty does not allow.
        return s == null || s.trim().isEmpty();
    }

    /**
     * Puts each arg in place of {0}, {1} ... of the pattern.
     */
    public static String format(String pattern, Object... args) {
        // Every occurrence of each {i} is replaced, and a placeholder with no matching arg stays
        // as written, e.g. format("{0} of {2}", 1) gives "1 of {2}".
        for (int i = 0; i < args.length; i++)
            pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        return pattern;
    }

    public static String getFileName(String path) throws IOException {
        return new File(path).getCanonicalFile().getName();
    }

    /**
     * The file's extension without its dot, or "" when it has none.
     */
    public static String getExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot of the last path element counts: "a.tar.gz" gives "gz", and a name
        // that ends in a dot gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The extension lower-cased, with its leading dot.
     */
    public static String normalize(String ext) {
        if (isBlank(ext))
            return "";
        // Both "PDF" and ".Pdf" give ".pdf"; lower-casing uses the default locale.
        return (ext.startsWith(".") ? ext : "." + ext).toLowerCase();
    }

    public static byte[] toBytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readBytes(InputStream in) {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked one, so callers need no throws clause.
            throw new IORuntimeException(e);
        }
    }

    public static String replace(String s, String target, String replacement) {
        return s.replace(target, replacement);
    }

    public static java.net.http.HttpRequest.BodyPublisher toContent(byte[] bytes) {
        return java.net.http.HttpRequest.BodyPublishers.ofByteArray(bytes);
    }

    public static boolean areEqual(String a, String b) {
        return Objects.equals(a, b);
    }
}
