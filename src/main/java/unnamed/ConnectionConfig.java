/*
 * Holds host, label, path and secure as plain public fields that are never set here. It also
 * carries static script operations and a helper that releases cached model groups.
 */
package unnamed;

public class ConnectionConfig {

	public String host;
	public String label;
	public boolean secure;
	public String path;
	public static ArchiveStore fontRegistry;

	ConnectionConfig() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.<init>(" + ')');
		}
	}

	static final void renderSpriteOp(ScriptContext2 context, int dummy) {
		try {
			// context.active decides whose entry and group are passed to applyTemplate.
			SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
			EntityDefinition.applyTemplate(loader.entry, loader.group, true, 1, context, -1649643344);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.ha(" + ')');
		}
	}

	static final void invokeSetup(ScriptContext2 context, int dummy) {
		try {
			ViewMode.setZoomLevel(ClientFlags.zoomBase * 441677931, 1507098564);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.awk(" + ')');
		}
	}

	/**
	 * An id of -1, or one marked in BaseEntry.flags, is left alone; otherwise the archive group is
	 * discarded before its ModelRef.contexts slot is nulled.
	 */
	static void releaseModel(int id, byte dummy) {
		try {
			if(-1 == id) {
				return;
			}

			if(BaseEntry.flags[id]) {
				return;
			}

			ModelDataLoader.sharedArchive.discardGroup(id, (byte)-11);
			ModelRef.contexts[id] = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.q(" + ')');
		}
	}

	public static void reportError(IdEntity config, String message, int code, Throwable cause, byte dummy) {
		try {
			hv.addToQueue(new ErrorReport(config, message, code, cause), (byte) -21);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.g(" + ')');
		}
	}

	static final void indexOfString(ScriptContext2 context, int dummy) {
		try {
			context.objSp -= -1094513834;
			// text and search come from adjacent object-stack slots. String.indexOf returns -1
			// when search is absent and treats a negative start as 0; for example, "banana"
			// searched for "an" from 2 gives 3.
			String text = (String)context.objStack[context.objSp * -520794877];
			String search = (String)context.objStack[1 + context.objSp * -520794877];
			int start = context.intStack[(context.intSp -= 1239022665) * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = text.indexOf(search, start);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "f.ado(" + ')');
		}
	}
}
