package SysaLin;

import java.util.List;

/**
 * _ROW_NUMBER_(): 1, 2, 3 ... in the order the rows come; its final value is the number of rows.
 */
class RowNumberFunction extends WindowFunction {
    private long rows;

    RowNumberFunction(FunctionDefinition definition, SyntaxNode parentNode) {
        super(definition, "_ROW_NUMBER_", parentNode);
    }

    @Override
    protected ResultRecord process(InputRecord record) throws Exception {
        // Counted before super.process, so the first row's value is 1.
        rows++;
        return super.process(record);
    }

    @Override
    protected DataValue aggregate(List<DataValue> arguments, Object prevAggregate) {
        return new DataValue(rows);
    }

    @Override
    protected DataValue finish(List<DataValue> arguments) {
        // After three rows the final value is 3, the same as the last row's value.
        return new DataValue(rows);
    }
}
