package SysaLin;

public class StringCompare {
    /**
     * Compares two names ignoring case, as SQL names are compared.
     */
    public static boolean matches(String a, String b) {
        // Two nulls match; a null never matches a non-null, in either order.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
