package SysaLin;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for the schema's key mappers: the schema code fills columns with the columns it reports for
 * the table being mapped, then asks for the keys.
 */
public class SchemaMapper {
    protected final HashMap<String, Object> columns = new HashMap<String, Object>();

    /**
     * Both arguments are ignored here, so null for each still builds a mapper.
     */
    public SchemaMapper(ConnectionContext connection, BuilderCallback builderCallback) {
    }

    /**
     * Always a new, empty list here, so no table gets a key unless this is overridden.
     */
    public ArrayList<ForeignKey> getForeignKeys(String table) throws SchemaException {
        return new ArrayList<ForeignKey>();
    }
}
