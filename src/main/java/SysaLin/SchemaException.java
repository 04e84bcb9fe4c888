/*
 * Checked exception, with no message or fields of its own, that getForeignKeys may throw.
 */
package SysaLin;

public class SchemaException extends Exception {
}
