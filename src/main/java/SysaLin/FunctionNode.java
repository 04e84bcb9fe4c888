package SysaLin;

/**
 * A function call; its children are the definition's arguments.
 */
public abstract class FunctionNode extends ExpressionNode {
    protected FunctionNode(FunctionDefinition definition, String functionName, SyntaxNode parentNode) {
        getChildren().addAll(definition.getArguments());
    }
}
