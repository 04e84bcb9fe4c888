package SysaLin;

public class DataValue {
    private final Object value;

    public DataValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
