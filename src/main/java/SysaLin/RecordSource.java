package SysaLin;

/**
 * A source of records that a view can wrap.
 */
public interface RecordSource {
}
