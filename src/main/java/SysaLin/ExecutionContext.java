package SysaLin;

import java.util.Properties;

/**
 * The settings that a stored procedure runs with.
 */
public class ExecutionContext {
    private final Properties settings;

    public ExecutionContext(Properties settings) {
        this.settings = settings;
    }

    public String getParameter(String name) {
        return settings.getProperty(name);
    }

    public void setParameter(String name, String value) {
        settings.setProperty(name, value);
    }
}
