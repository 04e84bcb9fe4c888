package SysaLin;

public class EntityQuery {
}
