package SysaLin;

/**
 * A failure of a data operation, with its error code.
 */
public class DataException extends Exception {
    private final String code;

    public DataException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
