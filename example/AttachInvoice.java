/*
 * Attaches a file to invoice 42 through the stored procedure InvoiceAddAttachment and prints the
 * result set's rows. Run: java -cp <classes and dependencies> example/AttachInvoice.java <API URL> <organization id> <file>
 */
import SysaLin.ProcedureConnection;
import cdata.jdbc.zohoinventory.ZohoInventoryStatement;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

public class AttachInvoice {
    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("URL", args[0]);
        settings.setProperty("OrganizationId", args[1]);
        Statement statement = new ZohoInventoryStatement(new ProcedureConnection(settings),
            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        ResultSet rows = statement.executeQuery("EXEC InvoiceAddAttachment Id = '42', Attachment = '"
            + args[2].replace("'", "''") + "', CanSendInMail = 'true'");
        while (rows.next()) {
            for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++)
                System.out.println(rows.getMetaData().getColumnName(i) + " = " + rows.getString(i));
        }
    }
}
