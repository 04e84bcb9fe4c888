/*
 * Checks an item's event context and reports a failed check by throwing DataException.
 */
package SysaLin;

public interface ProcedureValidator {
    void validate(DataItem eventContext) throws DataException;
}
