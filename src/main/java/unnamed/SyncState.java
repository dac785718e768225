package unnamed;

/**
 * The string-hook op's step: ArrayIterator (popped component id) and Projectile.processRenderPass (active component)
 * call it here; it is Channel.applyStringArg (we.po, same name and signature).
 */
public class SyncState {

	static void applyStringArg(SceneObjectDef target, ScriptContext script, ScriptContext2 context, byte dummy) {
		Channel.applyStringArg(target, script, context, dummy);
	}
}
