package SysaLin;

import java.util.List;

/**
 * Replaces each column reference of a select list, function arguments included, by the scope's
 * column; a name the scope lacks is added to the errors.
 */
class ColumnRewriteVisitor {
    private final List<Exception> errors;
    private final QueryScope scope;

    ColumnRewriteVisitor(QueryRewriter rewriter, List<Exception> errors, QueryScope scope) {
        this.errors = errors;
        this.scope = scope;
    }

    void visit(SelectQuery select) {
        List<SelectItem> items = select.getItems();
        for (int i = 0; i < items.size(); i++)
            items.set(i, (SelectItem) rewrite(items.get(i)));
    }

    private Expression rewrite(Expression expression) {
        if (expression instanceof FunctionCall) {
            List<Expression> arguments = ((FunctionCall) expression).getArguments();
            for (int i = 0; i < arguments.size(); i++)
                arguments.set(i, rewrite(arguments.get(i)));
            return expression;
        }
        if (!(expression instanceof SelectItem))
            return expression;
        SelectItem column = scope.getColumn(((SelectItem) expression).getName());
        if (column == null) {
            errors.add(new Exception("Unknown column " + ((SelectItem) expression).getName() + "."));
            return expression;
        }
        return column;
    }
}
