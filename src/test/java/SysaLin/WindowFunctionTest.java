/*
 * Feeds rows that carry a "time" value through the window functions made by WindowFunction.create,
 * checking the value after each row and the final value. It also checks that WHERE and HAVING
 * contexts and unknown names are refused with the expected messages.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WindowFunctionTest {
    private final EvaluationContext context = new EvaluationContext();

    /**
     * Constants become leading arguments that ignore the row, and the row's time is always the
     * last argument.
     */
    private static FunctionDefinition definition(String name, Object... constants) {
        List<ExpressionNode> arguments = new ArrayList<ExpressionNode>();
        for (Object constant : constants)
            arguments.add(new ArgumentNode(row -> constant));
        arguments.add(new ArgumentNode(row -> row.get("time")));
        return new FunctionDefinition(name, arguments);
    }

    /** Runs the rows through the node: the value of each row, then the final value. */
    private List<Object> run(ExpressionNode node, long... times) throws Exception {
        List<Object> values = new ArrayList<Object>();
        for (long time : times) {
            InputRecord row = new InputRecord();
            row.put("time", time);
            node.processRecord(row);
            values.add(node.getValue(context).getValue());
        }
        // The final value is read once, after every row, and is appended last.
        values.add(node.getFinalValue(context).getValue());
        return values;
    }

    @Test
    public void windowsAndRowNumbersPerRowAndAtTheEnd() throws Exception {
        SyntaxNode select = new SyntaxNode(null, "SELECT");
        // With size 10, times 3 and 9 fall in window 0, 10 falls in window 10 and 25 in window 20;
        // the final value is that last window's end, 30.
        assertEquals(Arrays.asList(0L, 0L, 10L, 20L, 30L),
            run(WindowFunction.create(definition("TumblingWindow", 10), select), 3, 9, 10, 25));
        // windows of 10 every 5: [0,10) [5,15) [10,20) [15,25) [20,30)
        assertEquals(Arrays.asList(0L, 5L, 10L, 20L, 30L),
            run(WindowFunction.create(definition("HoppingWindow", 10, 5), select), 3, 9, 14, 22));
        // windows of 5 every 10 leave gaps
        assertEquals(Arrays.asList(10L, null, null),
            run(WindowFunction.create(definition("HoppingWindow", 5, 10), null), 12, 17));
        // Row numbers follow the order of arrival, not the times 5, 1, 7, and the final value
        // equals the row count, 3.
        assertEquals(Arrays.asList(1L, 2L, 3L, 3L),
            run(WindowFunction.create(new FunctionDefinition("_ROW_NUMBER_", new ArrayList<ExpressionNode>()), select), 5, 1, 7));
    }

    @Test
    public void whereAndHavingRefuseWindowFunctionsAndUnknownNamesAreRefused() throws Exception {
        // The node itself names no clause, so the WHERE refusal has to come from its parent.
        assertRefused("TumblingWindow", new SyntaxNode(new SyntaxNode(null, "WHERE"), null), "Window function is not allowed in WHERE clause");
        assertRefused("_ROW_NUMBER_", new SyntaxNode(null, "HAVING"), "Window function is not allowed in HAVING clause");
        // An unknown name is refused even where window functions are allowed.
        assertRefused("SlidingWindow", new SyntaxNode(null, "SELECT"), "Unsupported windowing function SlidingWindow");
    }

    private static void assertRefused(String name, SyntaxNode parent, String message) {
        try {
            WindowFunction.create(definition(name, 10), parent);
            fail(name + " was allowed");
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }
}
