package SysaLin;

import java.nio.charset.StandardCharsets;

/**
 * Collects the text written to it.
 */
public class FieldWriter {
    private final StringBuilder text = new StringBuilder();

    public void write(String s) {
        text.append(s);
    }

    public byte[] getContent() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
