package SysaLin;

/**
 * A password handed to a connection.
 */
public class SecretValue {
}
