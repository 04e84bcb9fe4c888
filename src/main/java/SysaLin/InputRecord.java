package SysaLin;

import java.util.HashMap;

/**
 * A row: its values by column name.
 */
public class InputRecord extends HashMap<String, Object> {
}
