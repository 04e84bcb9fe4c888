package SysaLin;

import java.util.List;

/**
 * TumblingWindow(size, time): the start of the fixed, non-overlapping window of that size that
 * holds the time, a hopping window whose hop is its size; its final value is that window's end.
 */
class TumblingWindow extends HoppingWindow {
    TumblingWindow(FunctionDefinition definition, SyntaxNode parentNode) {
        super(definition, "TumblingWindow", parentNode);
    }

    @Override
    protected Long[] window(List<DataValue> arguments) {
        Long size = number(arguments.get(0));
        // The size is also the hop: size 10 and time 25 give the window [20,30), value 20, final
        // value 30.
        return new Long[] {size, size, number(arguments.get(1))};
    }
}
