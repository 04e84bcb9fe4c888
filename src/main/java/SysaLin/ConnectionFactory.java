/*
 * Exposes the two ConnectionBase constructors publicly and adds static helpers, one of which wraps
 * a RecordSource as a SourceView.
 */
package SysaLin;

public class ConnectionFactory extends ConnectionBase {
    public ConnectionFactory() throws DataException {
        super();
    }
    /**
     * Each call builds a new WrappedSource around the given source.
     */
    public static SourceView wrapSource(RecordSource source) {
        return new WrappedSource(source);
    }
    public ConnectionFactory(String domain, String user, SecretValue password,
                             int timeoutSecond) throws DataException {
        super(domain, user, password, timeoutSecond);
    }
    
    public static String lookupName(String user) {
        return null;
    }
}
