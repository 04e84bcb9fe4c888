package SysaLin;

/**
 * Base of an entity service, typed by its record, query and result.
 */
public class EntityBase<R, Q, S> {
    protected final ServiceConfig config;

    public EntityBase(ServiceConfig config) {
        this.config = config;
    }
}
