/*
 * Statement type that builds on ProcedureStatement and turns each ResultTable it produces into a
 * ZohoInventorySPResultSet tied to the statement's connection.
 */
package cdata.jdbc.zohoinventory;

import SysaLin.ProcedureConnection;
import SysaLin.ProcedureStatement;
import SysaLin.ResultTable;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ZohoInventoryStatement extends ProcedureStatement implements Statement {
  /**
   * Create a new instance
   */
  public ZohoInventoryStatement(ProcedureConnection connection, int resultsetType, int resultsetConcurrency,
      int resultsetHoldability) throws SQLException {
    // The caller's result-set type, concurrency and holdability pass through unchanged; the second
    // argument is fixed for every instance.
    super(connection, 2, resultsetType, resultsetConcurrency, resultsetHoldability);
  }

  @Override
  protected ResultSet createResultSet(ResultTable result) throws SQLException {
    // Uses the inherited connection field, so each result set shares this statement's connection.
    return new ZohoInventorySPResultSet(result, connection);
  }
}
