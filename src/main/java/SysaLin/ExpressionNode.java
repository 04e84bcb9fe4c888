package SysaLin;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an expression evaluated over rows: each row is processed, then its value read; after
 * the last row the final value is read.
 */
public abstract class ExpressionNode {
    private final List<ExpressionNode> children = new ArrayList<ExpressionNode>();

    public List<ExpressionNode> getChildren() {
        return children;
    }

    public ResultRecord processRecord(InputRecord record) throws Exception {
        return process(record);
    }

    public DataValue getValue(EvaluationContext context) throws Exception {
        return evaluate(context);
    }

    public DataValue getFinalValue(EvaluationContext context) throws Exception {
        return evaluateFinal(context);
    }

    protected abstract ResultRecord process(InputRecord record) throws Exception;
    protected abstract DataValue evaluate(EvaluationContext context) throws Exception;
    protected abstract DataValue evaluateFinal(EvaluationContext context) throws Exception;
}
