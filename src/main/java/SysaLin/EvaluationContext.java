package SysaLin;

/**
 * What a value is read in.
 */
public class EvaluationContext {
}
