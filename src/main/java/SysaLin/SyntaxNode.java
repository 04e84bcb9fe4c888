package SysaLin;

/**
 * A node of the query's syntax tree; the root of a clause names its clause, as "WHERE",
 * "HAVING" or "SELECT".
 */
public class SyntaxNode {
    private final SyntaxNode parent;
    private final String clause;

    public SyntaxNode(SyntaxNode parent, String clause) {
        this.parent = parent;
        this.clause = clause;
    }

    public SyntaxNode getParent() {
        return parent;
    }

    public boolean isInClause() {
        // Looks up through the parents, so only a chain with no clause anywhere gives false.
        return clause != null || parent != null && parent.isInClause();
    }

    public boolean isHavingClause() {
        return "HAVING".equals(clause);
    }

    public boolean allowsWindowFunctions() {
        // Looks only at this node's own clause; a null clause allows window functions.
        return !"WHERE".equals(clause) && !isHavingClause();
    }
}
