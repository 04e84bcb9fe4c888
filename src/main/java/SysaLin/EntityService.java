/*
 * Binds EntityBase to the entity record, query and result types.
 */
package SysaLin;

class EntityService extends EntityBase<EntityRecord, EntityQuery, EntityResult> implements EntityOperations {
	public EntityService(ServiceConfig prop) {
		super(prop);
	}
}
