/*
 * Holds three public strings: label, value and description, with no checks.
 */
package SysaLin;

public class StringRecord {
    public String label;
    public String value;
    public String description;
}
