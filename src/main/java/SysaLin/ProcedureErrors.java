package SysaLin;

public class ProcedureErrors {
    /**
     * Gives the error of a stored procedure, its message formatted with the args.
     */
    public static DataException create(String code, String message, Object... args) {
        return new DataException(code, TextHelper.format(message, args));
    }
}
