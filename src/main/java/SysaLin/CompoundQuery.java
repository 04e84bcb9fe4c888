package SysaLin;

/**
 * Two queries joined, as by UNION.
 */
public class CompoundQuery extends Query {
    private final Query left;
    private final Query right;

    public CompoundQuery(Query left, Query right) {
        this.left = left;
        this.right = right;
    }

    public Query getLeft() {
        return left;
    }

    public Query getRight() {
        return right;
    }
}
