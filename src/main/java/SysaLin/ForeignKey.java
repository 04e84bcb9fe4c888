package SysaLin;

/**
 * A key from a column to a column of another table, with an optional constraint on the
 * referenced rows.
 */
public class ForeignKey {
    private final String column;
    private final String refTable;
    private final String refColumn;
    private final String constraint;

    public ForeignKey(String column, String refTable, String refColumn) {
        this(column, refTable, refColumn, null);
    }

    public ForeignKey(String column, String refTable, String refColumn, String constraint) {
        this.column = column;
        this.refTable = refTable;
        this.refColumn = refColumn;
        this.constraint = constraint;
    }

    public String getColumn() { return column; }
    public String getRefTable() { return refTable; }
    public String getRefColumn() { return refColumn; }
    public String getConstraint() { return constraint; }
}
