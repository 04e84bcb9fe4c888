package SysaLin;

/**
 * Base of the message handlers.
 */
public class HandlerBase {
    protected final HandlerConfig config;

    public HandlerBase(HandlerConfig config) {
        this.config = config;
    }
}
