/*
 * Holds three shared instances and static script helpers: submitAll runs the client script of
 * every definition that carries event data, and dispatchOp pops one int, looks up its definition
 * and applies a template with the context chosen by the int's upper 16 bits.
 */
package unnamed;

public class RequestDispatcher {

	public static final RequestDispatcher instance = new RequestDispatcher();

	static final RequestDispatcher secondaryInstance = new RequestDispatcher();

	static final RequestDispatcher fallbackInstance = new RequestDispatcher();

	public static void submitAll(SceneObjectDef[] defs, int dummy) {
		try {
			for (int index = 0; index < defs.length; index++) {
				SceneObjectDef def = defs[index];
				// Definitions without eventData are skipped; each other one gets a fresh record
				// linking the definition and its data.
				if (null != def.eventData) {
					CacheFileRecord record = new CacheFileRecord();
					record.primaryNode = def;
					record.data = def.eventData;
					FriendListHandler.runClientScript(record, 2000000, (byte) 50);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rp.g(" + ')');
		}
	}

	RequestDispatcher() {
		try {

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rp.<init>(" + ')');
		}
	}

	static final void dispatchOp(ScriptContext2 context, byte dummy) {
		try {
			// Lowers intSp and reads the new top; for example, value 0x00050003 selects
			// ModelRef.contexts[5].
			int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			SceneObjectDef node = ItemLoader.lookup(value, (byte) 65);
			EntityDefinition.applyTemplate(node, ModelRef.contexts[value >> 16], false, 0, context, -1649643344);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rp.gg(" + ')');
		}
	}

	/** submitAll under AbstractActor's name, for the components of a group it has just loaded. */
	public static void request(SceneObjectDef[] defs, int dummy) {
		submitAll(defs, dummy);
	}
}
