package SysaLin;

/**
 * The connection a schema mapper works for.
 */
public interface ConnectionContext {
}
