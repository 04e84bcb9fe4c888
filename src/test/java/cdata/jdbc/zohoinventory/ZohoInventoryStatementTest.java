/*
 * Runs InvoiceAddAttachment through ZohoInventoryStatement against a local StandIn that plays the
 * inventory API, using a temporary PDF. It checks the one-row Success result, the bytes, name,
 * content type and flag that the server received, and where the organization id comes from. It
 * also checks the failure messages for a missing organization, an API error, unreadable
 * parameters, a non-EXEC statement, and inline content without a file name.
 */
package cdata.jdbc.zohoinventory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import SysaLin.DataException;
import SysaLin.InvoiceAttachmentUploader;
import SysaLin.ProcedureConnection;
import SysaLin.ProcedureParameters;
import SysaLin.ProcedureResult;
import stubs.StandIn;

public class ZohoInventoryStatementTest {
    private final StandIn standIn;
    private final Properties settings = new Properties();
    private final File pdf;

    public ZohoInventoryStatementTest() throws Exception {
        // Only organizations 1001 and 1002 are accepted; any other id gets a 400 reply with code
        // 6041.
        standIn = new StandIn(0, "1001", "1002");
        settings.setProperty("URL", "http://localhost:" + standIn.getPort());
        // The name has a space and an upper-case extension, and the upload must keep the name as
        // it is while still sending application/pdf.
        pdf = File.createTempFile("Invoice 42 ", ".PDF");
        // bytes with line ends of both kinds, as a file may hold
        Files.write(pdf.toPath(), "%PDF-1.4\r\n\n1 0 obj\r\n".getBytes("ISO-8859-1"));
    }

    @After
    public void stop() {
        standIn.stop();
        // Each test gets a new StandIn and a new file, so both are released after it.
        pdf.delete();
    }

    private ResultSet exec(String extra) throws SQLException {
        Statement statement = new ZohoInventoryStatement(new ProcedureConnection(settings), ResultSet.TYPE_FORWARD_ONLY,
            ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        // Every call posts to invoice 42, so attachments.get("42") holds the latest upload.
        return statement.executeQuery("EXEC InvoiceAddAttachment Id = '42', Attachment = '" + pdf.getPath() + "', CanSendInMail = 'true'" + extra);
    }

    @Test
    public void attachmentIsUploadedAndItsRowReturned() throws Exception {
        settings.setProperty("OrganizationId", "1001");
        ResultSet rows = exec("");
        assertTrue(rows instanceof ZohoInventorySPResultSet);
        assertTrue(rows.next());
        assertEquals("Success", rows.getString("Status"));
        assertEquals("42", rows.getString("Id"));
        assertFalse(rows.next());
        StandIn.Attachment received = standIn.attachments.get("42");
        assertEquals(pdf.getName(), received.fileName);
        assertEquals("application/pdf", received.contentType);
        // The bytes must arrive unchanged, CR LF and bare LF included.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), received.content);
        assertEquals("1001", received.organization);
        assertEquals("true", received.canSendInMail);
    }

    @Test
    public void organizationComesFromTheSettingsOrTheCall() throws Exception {
        // With no OrganizationId in either the settings or the call, the statement fails with the
        // required-column message.
        assertFails("", "Column OrganizationId is required to execute this Stored Procedure");
        exec(", OrganizationId = '1002'");
        assertEquals("1002", standIn.attachments.get("42").organization);
        settings.setProperty("OrganizationId", "1001");
        // When both are given, the settings' 1001 wins over the call's 1002.
        exec(", OrganizationId = '1002'");
        assertEquals("1001", standIn.attachments.get("42").organization);
    }

    @Test
    public void apiErrorsAndOtherSqlFail() throws Exception {
        settings.setProperty("OrganizationId", "999");
        // The API's error reply reaches the caller with its message, here the StandIn's text for
        // an unknown organization.
        assertFails("", "Organization 999 is not held here.");
        // An unclosed quote makes the EXEC text unreadable.
        assertFails(", Note = 'unclosed", "Cannot read the parameters");
        try {
            new ZohoInventoryStatement(new ProcedureConnection(settings), 0, 0, 0).executeQuery("SELECT * FROM Invoices");
            fail("SELECT ran");
        } catch (SQLException e) {
            assertTrue(e.getMessage().startsWith("Not an EXEC of a known stored procedure"));
        }
    }

    @Test
    public void inlineContentNeedsAFileName() {
        settings.setProperty("OrganizationId", "1001");
        ProcedureResult result = new ProcedureResult();
        // Content given as a stream under "stream:content" with no FileName is refused with a
        // DataException that names both columns.
        result.getData().setObject("stream:content", new ByteArrayInputStream(new byte[] {1}));
        try {
            new InvoiceAttachmentUploader().execute(new ProcedureConnection(settings), new ProcedureParameters(), result);
            fail("content without a file name was sent");
        } catch (DataException e) {
            assertEquals("Column Content AND FileName is required to execute this Stored Procedure", e.getMessage());
        }
    }

    private void assertFails(String extra, String message) {
        try {
            exec(extra);
            fail("ran with" + extra);
        } catch (SQLException e) {
            // Only the start of the message is compared, and the full message is shown when it
            // fails to match.
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }
}
