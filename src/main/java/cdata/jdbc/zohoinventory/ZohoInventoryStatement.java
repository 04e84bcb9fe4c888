package cdata.jdbc.zohoinventory;

import SysaLin.dib;
import SysaLin.ofc;
import SysaLin.xfc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ZohoInventoryStatement extends xfc implements Statement {
  /**
   * Create a new instance
   */
  public ZohoInventoryStatement(ofc c, int resultsetType, int rst, int hm) throws SQLException {
    // Passes the fixed value 2 ahead of the caller's result set type, concurrency and holdability
    // arguments, which are forwarded unchanged.
    super(c, 2, resultsetType, rst, hm);
  }

  @Override
  protected ResultSet createResultSet(dib pi) throws SQLException {
    return new ZohoInventorySPResultSet(pi, connection);
  }
}
