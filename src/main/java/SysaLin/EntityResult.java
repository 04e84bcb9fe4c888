package SysaLin;

public class EntityResult {
}
