/*
 * Case-sensitive string equality in which two nulls are equal and one null is not.
 */
package SysaLin;

import java.util.Objects;

public class TextCompare {
    public static boolean equal(String a, String b) {
        return Objects.equals(a, b);
    }
}
