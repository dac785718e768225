package unnamed;

/**
 * What an actor keeps as its sprite (AbstractActor.sprite): its var store. VarBinder (the actor's var domain handler)
 * reads and writes it by the definition's slot with getInt/setInt/getLong/setLong/getObject/setObject, each with the same
 * parameter types (dummy included) as ParamStore's typed accessors, and CodecSpriteHolder is built over a record codec as
 * ParamStore is over its Linkable source: the store is a ParamStore.
 */
public class SpriteHolder extends ParamStore {

	SpriteHolder(Linkable source) {
		super(source);
	}

	// VarBinder's names for ParamStore's typed accessors (identical parameter types).
	public int getInt(int key, short dummy) { return getIntWithFlag(key, dummy); }
	public void setInt(int key, int value, int dummy) { setIntTriple(key, value, dummy); }
	public long getLong(int key, int dummy) { return getLongPair(key, dummy); }
	public void setLong(int key, long value) { setLongAt(key, value); }
	public Object getObject(int key, byte dummy) { return getObjectAt(key, dummy); }
	public void setObject(int key, Object value, int dummy) { setObjectWithInt(key, value, dummy); }
}
