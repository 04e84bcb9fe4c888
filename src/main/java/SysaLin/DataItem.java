package SysaLin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named values of one row of a stored procedure, and the reply of the API it called.
 */
public class DataItem {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final ResultTable result;
    ResponseHandler response;

    public DataItem(ResultTable result) {
        this.result = result;
    }

    public Object getObject(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public void setString(String name, String value) {
        values.put(name, value);
    }

    public void setObject(String name, Object value) {
        values.put(name, value);
    }

    public ResponseHandler getResponse() {
        return response;
    }

    /**
     * Adds the values as a row of the result, with a column for each new name.
     */
    public void commit() {
        for (String name : values.keySet()) {
            if (!result.columns.contains(name))
                result.columns.add(name);
        }
        Object[] row = new Object[result.columns.size()];
        for (int i = 0; i < row.length; i++)
            row[i] = values.get(result.columns.get(i));
        result.rows.add(row);
    }
}
