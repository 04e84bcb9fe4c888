package SysaLin;

/**
 * A view of a record source.
 */
public interface SourceView {
}
