package SysaLin;

import java.util.List;

/**
 * Base of the query rewriters; each adds the errors it finds to the shared list.
 */
abstract class QueryRewriter {
    protected final List<Exception> errors;

    /**
     * The parent is not kept, and errors is the caller's own list, so additions show there.
     */
    protected QueryRewriter(QueryRewriter parent, List<Exception> errors) {
        this.errors = errors;
    }

    public abstract void rewriteExpression(QueryNode node, QueryScope scope) throws Exception;
}
