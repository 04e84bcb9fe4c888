/*
 * A query made of a select list, held by reference so rewriters can replace items in place; accept
 * hands the query to a visitor.
 */
package SysaLin;

import java.util.List;

public class SelectQuery extends Query {
    private final List<SelectItem> items;

    public SelectQuery(List<SelectItem> items) {
        this.items = items;
    }

    public List<SelectItem> getItems() {
        return items;
    }

    public void accept(ColumnRewriteVisitor visitor) {
        visitor.visit(this);
    }
}
