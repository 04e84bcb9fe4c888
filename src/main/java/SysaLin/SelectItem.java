package SysaLin;

/**
 * An item of a select list; as such, a reference to the column of that name.
 */
public class SelectItem extends Expression {
    private final String name;

    /**
     * The name is kept as given, brackets and qualifier included, as in "[t].[a]".
     */
    public SelectItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
