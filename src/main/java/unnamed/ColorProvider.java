/*
 * Exposes three client colour settings as floats in the 0 to 1 range, and holds static script
 * operations that read and write values through a ScriptContext2.
 */
package unnamed;

class ColorProvider implements FloatSource {

	final SceneLayer layer;
	static ResourceEntry[] resourceEntries;
	// The world list by id - WorldDataLoader.baseId, filled by WorldDataLoader.
	static ItemDefinition[] sprites;

	ColorProvider(SceneLayer layer) {
		this.layer = layer;
	}

	@Override
	public float scale(byte dummy) {
		try {
			// Dividing by 255.0F maps 255 to 1.0 and 128 to about 0.502. getMaximum and getMinimum
			// do the same with other setting keys, but without ErrorWrapper.
			return ClientSettings2.settings.colorSettings.getValue((byte) 23) / 255.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ey.t(" + ')');
		}
	}

	@Override
	public float getMaximum() {
		return ClientSettings2.settings.colorSettings.getValue((byte) 44) / 255.0F;
	}

	@Override
	public float getMinimum() {
		return ClientSettings2.settings.colorSettings.getValue((byte) 49) / 255.0F;
	}

	static void arrayLoadOp(ScriptContext2 context, int dummy) {
		try {
			// Uses the slot two below the pointer as the ObjectConfig id and the slot just below
			// it as the row, writes statRequirements[row][0] over the id slot, and then lowers
			// intSp.
			context.intStack[context.intSp * 717927929 - 2] = ((ObjectConfig)ScriptRegistry.pendingQueue.lookup(context.intStack[context.intSp * 717927929 - 2], -1474142621)).statRequirements[context.intStack[context.intSp * 717927929 - 1]][0];
			context.intSp -= 1239022665;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ey.c(" + ')');
		}
	}

	static final void applyStackValue(SceneObjectDef def, ScriptContext scriptContext, ScriptContext2 context, int dummy) {
		try {
			def.ambientBlend = context.intStack[(context.intSp -= 1239022665) * 717927929] * 1034801873;
			// The refresh runs after the assignment so that it sees the new ambientBlend.
			TextLookup.refresh(def, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ey.ez(" + ')');
		}
	}

	static final void fillFromStack(ScriptContext2 context, byte dummy) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// The high 16 bits of id select the ModelRef.contexts entry: 196613 >> 16 gives 3.
			ValueHelper.setBooleanFromStack(ItemLoader.lookup(id, (byte) 58), ModelRef.contexts[id >> 16], context, (byte) 71);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ey.fc(" + ')');
		}
	}

	static final void pushSkillLevel(ScriptContext2 context, int dummy) {
		try {
			int skill = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.skillLevels.getLevel(skill, -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ey.avs(" + ')');
		}
	}
}
