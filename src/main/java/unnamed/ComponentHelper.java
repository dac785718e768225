/*
 * Static helpers over script state and config tables. One refreshes through the loader picked by
 * the state's active flag. One looks up a pool's size by id, giving 0 when no pool exists. One
 * searches linearly for a level kind by id, giving null when none matches. One pushes a flag as 1
 * or 0 onto the script int stack. Each rethrows any RuntimeException wrapped with a fixed tag
 * string.
 */
package unnamed;

public class ComponentHelper extends LinkedNode {

	String text;

	int index;

	ComponentHelper() {
	}

	static final void refreshComponent(ScriptContext2 state, byte dummy) {
		try {
			SlotLoader loader = state.active ? state.secondaryLoader : state.primaryLoader;
			CharSequenceUtil.refresh(loader.entry, loader.group, state, 333420867);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajk.ix(").append(')').toString());
		}
	}

	public static int lookupValue(int id, byte dummy) {
		try {
			ObjectPool pool = (ObjectPool) ConfigCache.entries.get(id);
			if (null == pool) {
				return 0;
			}
			return pool.getSize((byte) 20);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajk.d(").append(')').toString());
		}
	}

	public static LevelKind findById(int id, int dummy) {
		try {
			LevelKind[] configs = BrightnessTable.getPhaseConfigs((short) 1117);
			for (int index = 0; index < configs.length; index++) {
				LevelKind config = configs[index];
				if (id == -177612843 * config.index) {
					return config;
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajk.n(").append(')').toString());
		}
	}

	static final void pushBooleanFlag(ScriptContext2 state, int dummy) {
		try {
			// The pointer advances first and the flag is written one below its new value, into
			// what was the free slot.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientFlags3.enabled ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajk.wi(").append(')').toString());
		}
	}
}
