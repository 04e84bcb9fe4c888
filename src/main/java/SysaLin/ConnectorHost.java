package SysaLin;

/**
 * The program that hosts a connector.
 */
public interface ConnectorHost {
}
