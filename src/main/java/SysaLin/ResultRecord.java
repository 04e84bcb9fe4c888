package SysaLin;

/**
 * A row that processing a record may give.
 */
public class ResultRecord {
}
