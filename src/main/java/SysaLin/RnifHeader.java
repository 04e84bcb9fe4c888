/*
 * Base for RNIF headers that loads a header value into shared state under syncRoot and lets
 * subclasses apply it through applyHeader. Helpers select fields by name, failing with code 3007
 * on missing required ones, and write values or text to a FieldWriter. The written flag records
 * whether text has been output since the last load.
 */
package SysaLin;

public abstract class RnifHeader extends HeaderBase {
    protected int getVersion() throws ConnectorException {
        validateVersion();
        return version;
    }

    private void validateVersion() throws ConnectorException {
        // Only versions 0 and 1 pass; any other value throws code 3004.
        if (version >= 0 && version < 2)
            return;
        throw new ConnectorException(3004, "Invalid RNIF version value.");
    }

    public RnifHeader(Object owner, String name) {
        super(null, owner);
        headerName=name;
    }

    public void setHeaderValue(String value, boolean includeFooter)
        throws ConnectorException {

        // Reset, enable and load run before applyHeader so the subclass sees only the new value;
        // written is cleared last, after the optional footer from finish.
        synchronized(syncRoot) {
            reset();
            setEnabled(true);

            prefix = value;
            load(value);

            applyHeader();
            if (includeFooter)
                super.finish();

            written = false;
        }
    }

    protected abstract void applyHeader() throws ConnectorException;


    /**
     * Selects the field if it is present. If it is absent, this throws code 3007 when
     * required is true, and returns false otherwise.
     */
    protected boolean parseRequiredField(String name, boolean required) throws ConnectorException {

        synchronized(syncRoot) {
            if (hasField(name)) {
                selectField(name);
                return true;
            } else {
                if (required) {
                    throw new ConnectorException(3007,
                                  headerName + " header is missing the required field \"" + name + "\".");
                }
            }

            return false;
        }
    }

    protected void writeOptionalField(FieldWriter instr, String name, boolean required) throws ConnectorException {
        // A missing optional field writes an empty string, so the output position is still filled.
        instr.write(parseRequiredField(name, required)? getFieldValue() : "");
    }

    protected void writeRequiredField(FieldWriter instr, String name, String requiredName, boolean required) throws ConnectorException {
        writeOptionalField(instr, name, required);
        // After the first field is written, requiredName must exist or this throws 3007; it is
        // also left as the selected field.
        parseRequiredField(requiredName, true);
    }

    protected void writeText(FieldWriter instr, String text) {
        instr.write(text);
        written = true;
    }

    protected void writeYesNo(FieldWriter instr, boolean value) {
        writeText(instr, value ? "Yes" : "No");
    }

    protected String prefix = "";
    protected boolean written = false;

    private String headerName = "";
    private int version = 1;
}
