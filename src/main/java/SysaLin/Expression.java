package SysaLin;

public abstract class Expression extends QueryNode {
}
