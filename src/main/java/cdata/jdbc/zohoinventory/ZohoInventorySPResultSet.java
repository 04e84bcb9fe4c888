package cdata.jdbc.zohoinventory;

import SysaLin.ProcedureConnection;
import SysaLin.ProcedureResultSet;
import SysaLin.ResultTable;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Result set type with no members of its own; all behaviour comes from ProcedureResultSet, and it
 * also implements java.sql.ResultSet.
 */
public class ZohoInventorySPResultSet extends ProcedureResultSet implements ResultSet {  
  ZohoInventorySPResultSet(ResultTable result, ProcedureConnection connection) throws SQLException {
    super(result, connection);
  }
}
