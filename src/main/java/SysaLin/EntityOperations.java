package SysaLin;

public interface EntityOperations {
}
