package SysaLin;

import java.util.function.Function;

/**
 * Gives an argument its value from each row, a column or a constant; its final value is the
 * last row's.
 */
public class ArgumentNode extends ExpressionNode {
    private final Function<InputRecord, Object> source;
    private Object value;

    public ArgumentNode(Function<InputRecord, Object> source) {
        this.source = source;
    }

    @Override
    protected ResultRecord process(InputRecord record) {
        value = source.apply(record);
        return null;
    }

    @Override
    protected DataValue evaluate(EvaluationContext context) {
        return new DataValue(value);
    }

    @Override
    protected DataValue evaluateFinal(EvaluationContext context) {
        return new DataValue(value);
    }
}
