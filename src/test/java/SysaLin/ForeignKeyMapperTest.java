/*
 * Checks ForeignKeyMapper's fixed keys: a known child table gets one key to its parent whatever
 * the case of the table name, TaxGroups' key carries a WHERE constraint, and an unknown table gets
 * none.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ForeignKeyMapperTest {
    private final ForeignKeyMapper mapper = new ForeignKeyMapper(null, null);

    @Test
    public void childTableGetsItsKey() throws SchemaException {
        List<ForeignKey> keys = mapper.getForeignKeys("contactpersons");
        assertEquals(1, keys.size());
        assertEquals("ContactId", keys.get(0).getColumn());
        assertEquals("Contacts", keys.get(0).getRefTable());
        assertEquals("Id", keys.get(0).getRefColumn());
    }

    @Test
    public void taxGroupsKeyCarriesItsConstraint() throws SchemaException {
        ForeignKey key = mapper.getForeignKeys("TaxGroups").get(0);
        assertEquals("Id", key.getColumn());
        assertEquals("Taxes", key.getRefTable());
        assertEquals("WHERE [TaxType] = 'tax_group'", key.getConstraint());
    }

    @Test
    public void unknownTableOrReportedKeyColumnGivesNoKey() throws SchemaException {
        // A table outside the mapper's list gives an empty list, not an exception.
        assertTrue(mapper.getForeignKeys("Invoices").isEmpty());
        assertEquals("RetainerInvoiceId", mapper.getForeignKeys("RetainerInvoiceGetMailContent").get(0).getColumn());
        // Once the schema reports the key column itself among the table's columns, no key is given
        // for it; the columns put here stay for the asserts that follow.
        mapper.columns.put("RetainerInvoiceId", "RetainerInvoiceId");
        assertTrue(mapper.getForeignKeys("RetainerInvoiceGetMailContent").isEmpty());
        mapper.columns.put("ContactId", "ContactId");
        assertTrue(mapper.getForeignKeys("ContactPersons").isEmpty());
    }
}
