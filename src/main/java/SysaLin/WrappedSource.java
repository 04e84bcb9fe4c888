package SysaLin;

/**
 * A view over one record source.
 */
public class WrappedSource implements SourceView {
    /**
     * Kept as given; ConnectionFactory.wrapSource makes a new view on every call.
     */
    protected final RecordSource source;

    public WrappedSource(RecordSource source) {
        this.source = source;
    }
}
