package SysaLin;

import java.util.Map;
import java.util.TreeMap;

/**
 * The columns visible to a query, by the name a query may use, matched ignoring case.
 */
public class QueryScope {
    private final Map<String, SelectItem> columns = new TreeMap<String, SelectItem>(String.CASE_INSENSITIVE_ORDER);

    /**
     * A name added again, even in another case, replaces the column stored under it.
     */
    public void addColumn(String name, SelectItem column) {
        columns.put(name, column);
    }

    public SelectItem getColumn(String name) {
        return columns.get(name);
    }
}
