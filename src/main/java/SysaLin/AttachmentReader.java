package SysaLin;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class AttachmentReader {
    /**
     * Opens the file of the item's attachment for reading.
     */
    public static InputStream open(DataItem item, String path, int mode) throws DataException {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            throw ProcedureErrors.create("500", "Cannot read the attachment {0}.", path);
        }
    }
}
