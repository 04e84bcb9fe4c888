package SysaLin;

import java.util.List;

/**
 * HoppingWindow(size, hop, time): windows of that size start every hop; the start of the latest
 * one that holds the time, or null when none does; its final value is that window's end.
 */
class HoppingWindow extends WindowFunction {
    HoppingWindow(FunctionDefinition definition, SyntaxNode parentNode) {
        super(definition, "HoppingWindow", parentNode);
    }

    protected HoppingWindow(FunctionDefinition definition, String functionName, SyntaxNode parentNode) {
        super(definition, functionName, parentNode);
    }

    /**
     * The size, hop and time that the arguments give.
     */
    protected Long[] window(List<DataValue> arguments) {
        return new Long[] {number(arguments.get(0)), number(arguments.get(1)), number(arguments.get(2))};
    }

    @Override
    protected DataValue aggregate(List<DataValue> arguments, Object prevAggregate) {
        return new DataValue(start(window(arguments)));
    }

    @Override
    protected DataValue finish(List<DataValue> arguments) {
        Long[] window = window(arguments);
        Long start = start(window);
        return new DataValue(start == null ? null : start + window[0]);
    }

    private static Long start(Long[] window) {
        Long size = window[0], hop = window[1], time = window[2];
        if (size == null || hop == null || time == null)
            return null;
        long start = Math.floorDiv(time, hop) * hop;
        // with a hop longer than the size, the time may fall between two windows
        return time < start + size ? start : null;
    }

    protected static Long number(DataValue value) {
        return value.getValue() == null ? null : ((Number) value.getValue()).longValue();
    }
}
