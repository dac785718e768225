/*
 * Fetches projectile definitions by id and keeps them in a NodeCache created with size 64, which
 * is shared by the three lookup methods and emptied by clear. Each lookup does the same work: it
 * returns the cached definition, or else reads file id of group 1 from the store, decodes it if
 * present, updates the trajectory and caches the result. The static helpers are separate script
 * steps: queueing an overlay rectangle, pushing a record's details and reopening or restoring
 * interface state.
 */
package unnamed;

public class ProjectileCache implements SpriteFactory3 {

	NodeCache cache;

	FileStore store;

	@Override
	public Projectile spriteFirst(int id) {
		Projectile def = (Projectile) this.cache.takeValue(id);

		if (null != def) {
			return def;
		}

		// When the file is absent, a definition with default values is still built and cached, so
		// that id is not read again until clear runs.
		byte[] data = this.store.getFileData(1, id, -341107757);
		def = new Projectile();
		def.pivotX = id * 331823353;
		if (data != null) {
			def.readAll(new PacketBuffer(data), -514965570);
		}

		// This runs after decoding and before caching, so a cached definition has already been
		// updated.
		def.updateTrajectory((byte) -26);
		this.cache.putOne(def, id);

		return def;
	}

	@Override
	public Projectile spritePair(int id, int dummy) {
		try {
			Projectile def = (Projectile) this.cache.takeValue(id);

			if (null != def) {
				return def;
			}
			else {
				byte[] data = this.store.getFileData(1, id, -1805778719);
				def = new Projectile();
				def.pivotX = id * 331823353;

				if (data != null) {
					def.readAll(new PacketBuffer(data), 251452516);
				}

				def.updateTrajectory((byte) 10);
				this.cache.putOne(def, id);
				return def;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.t(" + ')');
		}
	}

	/**
	 * Only drops the cached definitions; later lookups decode them from the store again.
	 */
	public void clear(int dummy) {
		try {
			this.cache.clearAll(-1748774865);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.n(" + ')');
		}
	}

	@Override
	public Projectile spriteSecond(int id) {
		Projectile def = (Projectile) this.cache.takeValue(id);

		if (null != def) {
			return def;
		}

		byte[] data = this.store.getFileData(1, id, -1504821566);
		def = new Projectile();
		def.pivotX = id * 331823353;

		if (data != null) {
			def.readAll(new PacketBuffer(data), -1528985669);
		}

		def.updateTrajectory((byte) -93);
		this.cache.putOne(def, id);

		return def;
	}

	public ProjectileCache(FileStore store) {
		try {
			this.cache = new NodeCache(64);
			this.store = store;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.<init>(" + ')');
		}
	}

	public static void addRectangle(int x1, int y1, int x2, int y2, int dummy) {
		try {
			// Converts corners to origin and size, so (10, 20, 40, 50) becomes width 30 and height
			// 30; if x2 < x1 the width is negative and is passed on unchanged.
			Resources.overlayRects.addLast(new IntRect(x1, y1, x2 - x1, y2 - y1));
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.ay(" + ')');
		}
	}

	static final void pushStrings(TimedRecord record, ScriptContext2 state, byte dummy) {
		try {
			// Pushes one int and then three strings, so a reader pops the alternate name first.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Clock.classifyPlatform(record, 651076312);
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = PlayerState.getNameOrEmpty(record, (byte) 14);
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = MessageSender.getDisplayName(record, -360292702);
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = CacheEntry.getAlternateName(record, 707868779);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.z(" + ')');
		}
	}

	static final void runOpenInterface(ScriptContext2 state, int dummy) {
		try {
			int layoutMode = LayoutEntry.getLayoutMode(-1935861153);
			ConfigIndex.resetClientState(layoutMode, -1574727596);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.ajs(" + ')');
		}
	}

	static final void runSendScript(ScriptContext2 state, int dummy) {
		try {
			int componentId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The top 16 bits of the component id select the interface group, so 0x00050003 reads
			// contexts[5].
			ArrayItemIterator.restoreTextField(ItemLoader.lookup(componentId, (byte) 37), ModelRef.contexts[componentId >> 16], state, -1712961913);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mz.jv(" + ')');
		}
	}

}
