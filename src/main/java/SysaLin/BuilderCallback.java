package SysaLin;

/**
 * Callback of the schema builder that a schema mapper works for.
 */
public interface BuilderCallback {
}
