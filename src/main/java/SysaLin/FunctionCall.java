package SysaLin;

import java.util.List;

/**
 * A call such as COUNT(a), or DISTINCT a as the argument of one.
 */
public class FunctionCall extends SelectItem {
    private final String qualifier;
    private final List<Expression> arguments;

    public FunctionCall(String name, String qualifier, List<Expression> arguments) {
        super(name);
        this.qualifier = qualifier;
        this.arguments = arguments;
    }

    public String getQualifier() {
        return qualifier;
    }

    public List<Expression> getArguments() {
        return arguments;
    }
}
