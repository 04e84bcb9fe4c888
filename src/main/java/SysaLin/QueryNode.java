package SysaLin;

/**
 * A node of a parsed query: a query or an expression.
 */
public abstract class QueryNode {
}
