package SysaLin;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

import org.h2.tools.SimpleResultSet;

/**
 * The rows of a stored procedure's result, read as a ResultSet.
 */
public class ProcedureResultSet extends SimpleResultSet {
    public ProcedureResultSet(ResultTable result, ProcedureConnection connection) throws SQLException {
        for (String column : result.columns)
            addColumn(column, Types.VARCHAR, 0, 0);
        // rows committed before a later column was added are shorter
        for (Object[] row : result.rows)
            addRow(Arrays.copyOf(row, result.columns.size()));
    }
}
