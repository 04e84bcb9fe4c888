package SysaLin;

import java.util.List;

/**
 * A parsed function call: its name and argument nodes.
 */
public class FunctionDefinition {
    private final String name;
    private final List<ExpressionNode> arguments;

    public FunctionDefinition(String name, List<ExpressionNode> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public List<ExpressionNode> getArguments() {
        return arguments;
    }
}
