/*
 * Tests RnifHeader's field writers through a subclass that writes four fields from an XML header,
 * separated by "|". A missing required field must stop the run with a ConnectorException that has
 * code 3007 and a message naming the header and the field's path.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RnifHeaderTest {
    /** A header of the tests, writing its fields as a subclass does. */
    static class DeliveryHeader extends RnifHeader {
        final FieldWriter out = new FieldWriter();

        DeliveryHeader() {
            super(null, "Delivery");
        }

        @Override
        protected void applyHeader() {
            writeOptionalField(out, "/Delivery/To", true);
            writeText(out, "|");
            writeOptionalField(out, "/Delivery/Note", false);
            writeText(out, "|");
            // An empty <Secure/> element writes Yes and its absence writes No, as the two runs in
            // fieldsAreWritten show.
            writeYesNo(out, parseRequiredField("/Delivery/Secure", false));
            writeText(out, "|");
            // The second path is needed only when the first is present: From without Id is
            // refused, while Id without From writes an empty field.
            writeRequiredField(out, "/Delivery/From", "/Delivery/Id", false);
        }

        String run(String xml) {
            setHeaderValue(xml, true);
            return new String(out.getContent());
        }
    }

    @Test
    public void fieldsAreWritten() {
        assertEquals("Seller||Yes|Buyer", new DeliveryHeader().run(
            "<Delivery><To>Seller</To><Secure/><From>Buyer</From><Id>7</Id></Delivery>"));
        assertEquals("Seller||No|", new DeliveryHeader().run("<Delivery><To>Seller</To><Id>7</Id></Delivery>"));
    }

    @Test
    public void missingRequiredFieldsAreRefused() {
        assertRefused("<Delivery><Id>7</Id></Delivery>", "Delivery header is missing the required field \"/Delivery/To\".");
        // the optional field is written, then its required companion is missing
        assertRefused("<Delivery><To>Seller</To><From>Buyer</From></Delivery>", "Delivery header is missing the required field \"/Delivery/Id\".");
    }

    private static void assertRefused(String xml, String message) {
        try {
            new DeliveryHeader().run(xml);
            fail("accepted " + xml);
        } catch (ConnectorException e) {
            assertEquals(3007, e.getCode());
            assertEquals(message, e.getMessage());
        }
    }
}
