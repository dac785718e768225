/*
 * Script operations that each take one int off a ScriptContext2's int stack, lowering intSp before
 * the read, and pass it on as a component id, as a new setting value, or as an action for
 * RandomSizes.sendAction. A RuntimeException is rethrown through ErrorWrapper.wrap with a short
 * method tag.
 */
package unnamed;

public class ActionHandler2 {

	int pendingIndex;
	public int offsetX;
	public int offsetY;
	public int count;
	public static PoseHandler sharedModel;

	ActionHandler2() {
		try {
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "ze.<init>(" + ')');
		}
	}

	static final void handleLookup(final ScriptContext2 context, final int unused) {
		try {
			// componentId >> 16 picks the ModelRef.contexts entry while the whole id goes to the
			// lookup; for 0x00050003 that is contexts[5].
			final int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
			final SceneObjectDef widget2 = ItemLoader.lookup(componentId, (byte) 47);
			RenderState.handleComponent(widget2, ModelRef.contexts[componentId >> 16], context, 465692439);
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "ze.cn(" + ')');
		}
	}

	static final void resetSelection(final ScriptContext2 context, final int unused) {
		try {
			final int value = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// An equal value changes nothing, so TileRegion.loadConfigStream runs and
			// preferencesSaved is cleared only on a real change.
			if (ScriptOps7.sharedState.currentSetting.getValue((byte) 47) != value) {
				ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.currentSetting, value, 772451244);
				TileRegion.loadConfigStream(2147400299);
				client.preferencesSaved = false;
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "ze.aoy(" + ')');
		}
	}

	static final void dispatchCommand(final ScriptContext2 context, final int unused) {
		try {
			RandomSizes.sendAction(context.intStack[(context.intSp -= 1239022665) * 717927929], -1448533281);
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "ze.ame(" + ')');
		}
	}

}
