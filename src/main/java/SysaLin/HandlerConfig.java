package SysaLin;

public class HandlerConfig {
}
