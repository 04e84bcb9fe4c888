package SysaLin;

public class ProcedureResult extends ResultTable {
    private final DataItem data = new DataItem(this);

    /**
     * The item being filled; its commit adds a row.
     */
    public DataItem getData() {
        return data;
    }
}
