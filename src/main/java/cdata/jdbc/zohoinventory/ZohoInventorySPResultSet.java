package cdata.jdbc.zohoinventory;

import SysaLin.dib;
import SysaLin.ofc;
import SysaLin.wfc;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Result set type with no members of its own; all behaviour comes from wfc, and it also implements
 * java.sql.ResultSet.
 */
public class ZohoInventorySPResultSet extends wfc implements ResultSet {  
  ZohoInventorySPResultSet(dib pi, ofc c) throws SQLException {
    super(pi, c);
  }
}
