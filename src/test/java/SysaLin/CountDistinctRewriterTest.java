/*
 * Drives CountDistinctRewriter over select queries built by hand and checks their items after the
 * rewrite in place. COUNT whose argument is a DISTINCT call must become one COUNT_DISTINCT call
 * that keeps COUNT's qualifier, and bare column names are replaced by the scope's own SelectItem
 * objects. Other calls keep their names, and a name missing from the scope goes into the shared
 * error list instead of being thrown.
 */
package SysaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CountDistinctRewriterTest {
    private final List<Exception> errors = new ArrayList<Exception>();
    /**
     * The parent is null; errors is the list the rewriter reports into, checked after each run.
     */
    private final CountDistinctRewriter rewriter = new CountDistinctRewriter(null, errors);
    private final QueryScope scope = new QueryScope();
    /**
     * Resolved columns carry qualified names, so an assert tells a resolved argument from the bare
     * "a" it replaced by identity.
     */
    private final SelectItem a = new SelectItem("[t].[a]");
    private final SelectItem b = new SelectItem("[t].[b]");

    public CountDistinctRewriterTest() {
        scope.addColumn("a", a);
        scope.addColumn("b", b);
    }

    private static FunctionCall call(String name, String qualifier, Expression... arguments) {
        return new FunctionCall(name, qualifier, new ArrayList<Expression>(Arrays.asList(arguments)));
    }

    private static SelectQuery select(SelectItem... items) {
        return new SelectQuery(new ArrayList<SelectItem>(Arrays.asList(items)));
    }

    private void assertCountDistinct(SelectQuery query) {
        FunctionCall count = (FunctionCall) query.getItems().get(0);
        assertEquals("COUNT_DISTINCT", count.getName());
        assertEquals("q", count.getQualifier());
        assertEquals(Arrays.asList(a), count.getArguments());
        assertSame(b, query.getItems().get(1));
    }

    @Test
    public void countDistinctBecomesOneCallWithResolvedColumns() throws Exception {
        SelectQuery query = select(call("COUNT", "q", call("DISTINCT", null, new SelectItem("a"))), new SelectItem("b"));
        rewriter.rewriteExpression(query, scope);
        assertCountDistinct(query);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void bothSidesOfACompoundQueryAreRewritten() throws Exception {
        SelectQuery left = select(call("COUNT", "q", call("DISTINCT", null, new SelectItem("a"))), new SelectItem("b"));
        // Upper-case names must resolve as well, since the scope matches names ignoring case.
        SelectQuery right = select(call("COUNT", "q", call("DISTINCT", null, new SelectItem("A"))), new SelectItem("B"));
        rewriter.rewriteExpression(new CompoundQuery(left, right), scope);
        assertCountDistinct(left);
        assertCountDistinct(right);
    }

    @Test
    public void otherCallsStayAndUnknownColumnsAreErrors() throws Exception {
        SelectQuery query = select(call("COUNT", null, new SelectItem("a")), call("MAX", null, call("DISTINCT", null, new SelectItem("b"))),
            new SelectItem("c"));
        rewriter.rewriteExpression(query, scope);
        FunctionCall count = (FunctionCall) query.getItems().get(0);
        assertEquals("COUNT", count.getName());
        assertSame(a, count.getArguments().get(0));
        assertEquals("MAX", query.getItems().get(1).getName());
        // Only "c" is missing from the scope, so there is exactly one error, and DISTINCT under
        // MAX is left alone.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage().contains("c"));
    }
}
