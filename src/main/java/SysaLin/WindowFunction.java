/*
 * Base for window-style function nodes in an expression tree. The static create factory checks
 * that the enclosing clause permits window functions, then picks one of three subclasses by
 * definition name. Instances forward incoming records to their children; on evaluation they gather
 * the children's values in order and pass them to the subclass's aggregate or finish step.
 */
package SysaLin;

import java.util.ArrayList;
import java.util.List;

public abstract class WindowFunction extends FunctionNode
{
    private FunctionDefinition definition;

    /**
     * When parentNode is inside a clause, walks getParent up to the root and rejects the call if
     * that root disallows window functions. A null parent skips the check. Any name other than the
     * three listed raises an Exception.
     */
    public static ExpressionNode create(final FunctionDefinition definition, SyntaxNode parentNode) throws Exception {
        if (parentNode != null && parentNode.isInClause()) {
            // Find the topmost parent node
            SyntaxNode root;
            for (root = parentNode; root.getParent() != null; root = root.getParent()) {
            }

            // Verify window functions are allowed in this clause
            if (!root.allowsWindowFunctions()) {
                // The message names HAVING when the root is a HAVING clause and WHERE in every
                // other case.
                throw new Exception("Window function is not allowed in " + 
                    (root.isHavingClause() ? "HAVING clause" : "WHERE clause"));
            }
        }

        ExpressionNode newNode = null;
        
        if (TextCompare.equal(definition.getName(), "TumblingWindow")) {
            newNode = new TumblingWindow(definition, parentNode);
        }
        else if (TextCompare.equal(definition.getName(), "HoppingWindow")) {
            newNode = new HoppingWindow(definition, parentNode);
        }
        else if (TextCompare.equal(definition.getName(), "_ROW_NUMBER_")) {
            newNode = new RowNumberFunction(definition, parentNode);
        }
        else {
            throw new Exception("Unsupported windowing function " + definition.getName());
        }

        return newNode;
    }
    
    protected abstract DataValue aggregate(List<DataValue> arguments, Object prevAggregate) throws Exception;
    protected abstract DataValue finish(List<DataValue> arguments) throws Exception;
    
    
    public FunctionDefinition getDefinition() { return definition; }
    
    protected WindowFunction(final FunctionDefinition definition, String functionName, SyntaxNode parentNode) {
        super(definition, functionName, parentNode);
        this.definition = definition;
    }
    
    /**
     * Only forwards the record to each child in order; the window node itself yields no result
     * record.
     */
    @Override
    protected ResultRecord process(final InputRecord record) throws Exception {
        for (ExpressionNode child : getChildren()) {
            child.processRecord(record);
        }
        return null;
    }
    
    @Override
    protected DataValue evaluate(final EvaluationContext context) throws Exception {
        List<DataValue> args = new ArrayList<DataValue>();
        for (ExpressionNode child : getChildren()) {
            args.add(child.getValue(context));
        }
        
        // This call passes null as prevAggregate, so each evaluation aggregates from the current
        // argument values alone.
        return aggregate(args, null);
    }

    @Override
    protected DataValue evaluateFinal(final EvaluationContext context) throws Exception {
        List<DataValue> args = new ArrayList<DataValue>();
        for (ExpressionNode child : getChildren()) {
            args.add(child.getFinalValue(context));
        }

        return finish(args);
    }
}
