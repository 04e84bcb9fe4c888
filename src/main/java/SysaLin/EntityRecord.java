package SysaLin;

public class EntityRecord {
}
