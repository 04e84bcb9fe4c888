/*
 * Rewrites parsed queries so that a COUNT whose first argument is a DISTINCT call becomes one
 * COUNT_DISTINCT call. Compound queries are walked down both sides. Each plain select first has
 * its columns rewritten by a ColumnRewriteVisitor that shares this rewriter's error list and
 * scope.
 */
package SysaLin;

import java.util.List;

class CountDistinctRewriter extends QueryRewriter {
    public CountDistinctRewriter(QueryRewriter parent, List<Exception> exceptions) {
        super(parent, exceptions);
    }

    @Override
    public void rewriteExpression(QueryNode node, QueryScope scope) throws Exception {
        if(!(node instanceof Query)) {
            return;
        }

        if(node instanceof CompoundQuery) {
            this.rewriteExpression(((CompoundQuery)node).getLeft(), scope);
            this.rewriteExpression(((CompoundQuery)node).getRight(), scope);
            return;
        }

        // Any query that is not compound is treated as a SelectQuery here.
        SelectQuery select = (SelectQuery)node;
        select.accept(new ColumnRewriteVisitor(this, this.errors, scope));
        // COUNT(DISTINCT x) becomes a single COUNT_DISTINCT(x) call
        if(ListHelper.isNotEmpty(select.getItems())) {
            for(int i = 0; i < select.getItems().size(); ++i) {
                SelectItem item = select.getItems().get(i);
                if(item instanceof FunctionCall && TextHelper.areEqual("COUNT", item.getName())) {
                    FunctionCall call = (FunctionCall)item;
                    Expression firstArg = call.getArguments().get(0);
                    if(firstArg instanceof FunctionCall) {
                        FunctionCall inner = (FunctionCall)firstArg;
                        if(TextHelper.areEqual("DISTINCT", inner.getName())) {
                            // Example: COUNT(DISTINCT a, b) becomes COUNT_DISTINCT(a, b), keeping
                            // the outer call's qualifier and taking the inner call's arguments;
                            // the item is replaced in place, so list size and indices stay the
                            // same.
                            item = new FunctionCall("COUNT_DISTINCT", call.getQualifier(), inner.getArguments());
                            select.getItems().set(i, item);
                        }
                    }
                }
            }
        }

    }
}
