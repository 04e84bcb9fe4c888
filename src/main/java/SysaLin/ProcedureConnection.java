package SysaLin;

import java.util.Properties;

/**
 * The connection: its settings are URL, the base address of the inventory API, and
 * OrganizationId; it knows the stored procedures that a statement can run.
 */
public class ProcedureConnection extends ExecutionContext {
    public ProcedureConnection(Properties settings) {
        super(settings);
    }

    ProcedureHandler getProcedure(String name) {
        return StringCompare.matches(name, "InvoiceAddAttachment") ? new InvoiceAttachmentUploader() : null;
    }

    /**
     * The API address of the procedure, with {id} for the record it works on.
     */
    String getProcedureUrl(String name) {
        return getParameter("URL") + "/invoices/{id}/attachment";
    }
}
