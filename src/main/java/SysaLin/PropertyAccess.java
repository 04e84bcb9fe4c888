/*
 * Holds a setting name, an optional value and an index; names match ignoring case through
 * StringCompare, and the value is read as given or parsed as a boolean.
 */
package SysaLin;

/**
 * One read or write of a connector's named setting; a write carries its value.
 */
public class PropertyAccess {
    private final String name;
    private final String value;
    private final int index;

    public PropertyAccess(String name, String value, int index) {
        this.name = name;
        this.value = value;
        this.index = index;
    }

    public boolean isNamed(String name) {
        return StringCompare.matches(this.name, name);
    }

    public boolean isGet() {
        // Any non-null value, even an empty one, marks a write.
        return value == null;
    }

    public String getString() {
        return value;
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(value);
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
