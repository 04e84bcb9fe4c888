package SysaLin;

/**
 * A failure of a connector or a header reader, with its error code.
 */
public class ConnectorException extends RuntimeException {
    private final int code;

    public ConnectorException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
