/*
 * Abstract base, adding no members, for the query nodes that are whole queries.
 */
package SysaLin;

public abstract class Query extends QueryNode {
}
