package SysaLin;

/**
 * Base of the connection factory; keeps the sign-in values for its subclasses.
 */
public class ConnectionBase {
    protected String domain;
    protected String user;
    protected SecretValue password;
    protected int timeoutSecond;

    public ConnectionBase() throws DataException {
    }

    public ConnectionBase(String domain, String user, SecretValue password, int timeoutSecond) throws DataException {
        this.domain = domain;
        this.user = user;
        this.password = password;
        this.timeoutSecond = timeoutSecond;
    }
}
