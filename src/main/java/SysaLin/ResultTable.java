package SysaLin;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a stored procedure: its columns and rows.
 */
public class ResultTable {
    /**
     * Both lists are final but mutable, so callers fill them in place.
     */
    public final List<String> columns = new ArrayList<String>();
    public final List<Object[]> rows = new ArrayList<Object[]>();
}
