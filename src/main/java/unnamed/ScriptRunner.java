/*
 * A SpriteCache over Archive.SCRIPTS with 64 entries whose loader is a WidgetFactory, plus static
 * helpers for running scripts. buildScript loads a definition, sizes the context's local arrays,
 * seeds the first int locals by the script's owner kind and hands it to
 * PermissionCheckAlt.execute. checkLocationObject works on the context's int stack, and run
 * forwards a queued event to EventQueue2.flushStream.
 */
package unnamed;

public class ScriptRunner extends SpriteCache {

	public static ParamCache sharedCache2;

	public ScriptRunner(ConfigRef config, Language language, FileStore store, FileStore entryStore) {
		super(config, language, store, Archive.SCRIPTS, 64, new WidgetFactory(entryStore));

	}

	static void buildScript(EventType2 eventType, int id, int index, ScriptContext2 context, int dummy) {
		try {
			ScriptDefinition script = SpriteCache2.loadMapSprite(eventType, id, index);
			// A missing script runs nothing; only the counter reset happens.
			if (script == null) {
				ConfigEntry2.resetCounter(-1724526546);
			} else {
				context.tempInts = new int[-1274963297 * script.intLocalCount];
				context.tempObjs = new Object[script.objLocalCount * 558215757];
				if (EventType2.POSITIONED == script.owner || script.owner == EventType2.POSITIONED_SECOND
						|| script.owner == EventType2.POSITIONED_THIRD) {
					// Positioned owners get id, X and Y in locals 0 to 2, so the sized tempInts
					// must have at least three slots or these writes throw.
					context.tempInts[0] = id;
					context.tempInts[1] = NodeTable.Constants.getX(1192869321);
					context.tempInts[2] = NodeTable.Constants.getY((byte) -47);
				} else if (EventType2.TARGETED == script.owner || script.owner == EventType2.TARGETED_SECOND
						|| EventType2.TARGETED_THIRD == script.owner || EventType2.TARGETED_FOURTH == script.owner
						|| script.owner == EventType2.TARGETED_FIFTH) {
					context.tempInts[0] = id;
				} else if (script.owner == EventType2.COUNTED) {
					// Counted owners seed local 0 from the context's tempCount instead of id. Any
					// other owner leaves the new locals at their default zeros.
					context.tempInts[0] = -1363424283 * context.tempCount;
				}

				PermissionCheckAlt.execute(script, 200000, context, (byte) 3);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amy.h(" + ')');
		}
	}

	// pops a packed tile coordinate and an object id, pushes 1 if that object lies on the tile
	static final void checkLocationObject(ScriptContext2 context, int dummy) {
		try {
			context.intSp -= -1816921966;
			int packedCoord = context.intStack[717927929 * context.intSp];
			int objectId = context.intStack[context.intSp * 717927929 + 1];
			// The packed value holds two 14-bit fields, bits 14 to 27 and bits 0 to 13. For
			// example, 52432000 is 3200 * 16384 + 3200 and unpacks to 3200 and 3200.
			NodeList objects = ItemDefinitions.getObjectsAt(packedCoord >> 14 & 16383,
					packedCoord & 16383);
			boolean found = false;

			for (ItemStats item = (ItemStats) objects
					.getFirst(-1550587110); item != null; item = (ItemStats) objects
					.nextCursorNode(1840067791)) {
				// The scan stops at the first matching id, and an empty list leads to pushing 0.
				if (item.id * 2000200341 == objectId) {
					found = true;
					break;
				}
			}

			if (found) {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1;
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amy.ahk(" + ')');
		}
	}

	// GameLoop's name for running a queued script event (client.scriptQueue*): EventQueue2.flushStream,
	// the same (CacheFileRecord, short dummy) step that runs the events ScriptOps3.runWidgetEvents builds.
	static void run(CacheFileRecord event, short dummy) {
		EventQueue2.flushStream(event, dummy);
	}
}
