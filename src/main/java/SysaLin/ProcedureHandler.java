package SysaLin;

public interface ProcedureHandler {
    void execute(ExecutionContext request, ProcedureParameters params, ProcedureResult response) throws DataException;
}
