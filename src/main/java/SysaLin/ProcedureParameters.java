package SysaLin;

import java.util.LinkedHashMap;

/**
 * The named values of a stored procedure call, in the order given.
 */
public class ProcedureParameters extends LinkedHashMap<String, String> {
}
