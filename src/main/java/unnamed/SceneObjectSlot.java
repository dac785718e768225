/*
 * Holds one scene object decoded from a PacketBuffer: a type id, a Category4 template, and the
 * anchor, plane and extent of its latest placement. The placement methods send coordinates to
 * ShuffleTables.addOverlayEntry and then store them. reapply and applyStored replay those stored
 * values with -1 in the type position, so before any placement they send zeros. The readiness
 * checks load the LocType for the type id and AND its own check with checkModels on each
 * dependency. The static methods are script stack operations and client helpers that do not read
 * instance state.
 */
package unnamed;

public class SceneObjectSlot
{
	/**
	 * Each placement field is written through one multiplier and read back through another. Any
	 * new reader or writer must use the same pair as place and reapply.
	 */
	int anchorX;
	final Category4 template;
	int plane;
	int anchorY;
	/**
	 * The readiness checks treat a negative decoded type id as having nothing to load and return
	 * true without touching the cache.
	 */
	final int typeId;
	int extent;

	/**
	 * The result is true only when the LocType's d check passes and every dependency reports
	 * checkModels. Because &= does not short-circuit, checkModels still runs on every dependency
	 * after a false.
	 */
	boolean checkRequirementsPassed(final byte b) {
		try {
			if (588178853 * this.typeId >= 0) {
				final LocType locType = (LocType)StateSync.cacheRef.get(this.typeId * 588178853, 216698403);
				boolean ready = locType.d(this.template.id * 1922173025, -367438166);
				final int[] dependencyIds = locType.z((byte)(-68));
				// A null dependency array leaves the result as d returned it.
				if (null != dependencyIds) {
					final int[] array = dependencyIds;
					for (int i = 0; i < array.length; ++i) {
						final int n = array[i];
						ready &= ((ObjectDefinition2) Orientation2.cachedModel.get(n, -275248580)).checkModels(497874469);
					}
				}
				return ready;
			}
			return true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.p(").append(')').toString());
		}
	}

	/**
	 * addOverlayEntry runs before the fields are stored, so if it throws, the previous placement
	 * stays recorded and reapply replays that one.
	 */
	void place(final int n, final int n2, final int n3, final int n4, final int n5) {
		try {
			ShuffleTables.addOverlayEntry(n, n2, n3, this.template.group * -1786557567, this.typeId * 588178853, this.template.id * 1922173025, n4, 1611018986);
			this.anchorX = n * 964448775;
			this.anchorY = n2 * 1228223301;
			this.plane = n3 * 193709369;
			this.extent = n4 * 1970333935;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.t(").append(')').toString());
		}
	}

	/**
	 * Replays the stored placement through the read multipliers, with -1 in the type position
	 * instead of the type id.
	 */
	void reapply(final int n) {
		try {
			ShuffleTables.addOverlayEntry(this.anchorX * 1602780087, this.anchorY * -706058355, this.plane * 1743755529, this.template.group * -1786557567, -1, this.template.id * 1922173025, this.extent * 308233743, 2003064852);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.wrap(").append(')').toString());
		}
	}

	/**
	 * Same check as checkRequirementsPassed, without the ErrorWrapper wrapping.
	 */
	boolean checkRequirementsMet() {
		if (588178853 * this.typeId >= 0) {
			final LocType locType = (LocType)StateSync.cacheRef.get(this.typeId * 588178853, -365944905);
			boolean ready = locType.d(this.template.id * 1922173025, -295170019);
			final int[] dependencyIds = locType.z((byte)(-120));
			if (null != dependencyIds) {
				final int[] array = dependencyIds;
				for (int i = 0; i < array.length; ++i) {
					final int n = array[i];
					ready &= ((ObjectDefinition2) Orientation2.cachedModel.get(n, 1403734148)).checkModels(583319137);
				}
			}
			return ready;
		}
		return true;
	}

	/**
	 * Same as place but unwrapped, storing the arguments it was given.
	 */
	void updatePlacement(final int anchorX, final int anchorY, final int plane, final int extent) {
		ShuffleTables.addOverlayEntry(anchorX, anchorY, plane, this.template.group * -1786557567, this.typeId * 588178853, this.template.id * 1922173025, extent, 1775853326);
		this.anchorX = anchorX * 964448775;
		this.anchorY = anchorY * 1228223301;
		this.plane = plane * 193709369;
		this.extent = extent * 1970333935;
	}

	/**
	 * The wire order is a nullable smart for the type id, then one unsigned byte that
	 * KeyPair.findById resolves against Particle.allValues to the template.
	 */
	SceneObjectSlot(final PacketBuffer byteStream) {
		try {
			this.typeId = byteStream.readSmartNullable((short)(-1573)) * 274561581;
			this.template = (Category4) KeyPair.findById(Particle.allValues((byte)108), byteStream.readUnsignedByte((byte)55), 1707785219);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.<init>(").append(')').toString());
		}
	}

	void applyStored() {
		ShuffleTables.addOverlayEntry(this.anchorX * 1602780087, this.anchorY * -706058355, this.plane * 1743755529, this.template.group * -1786557567, -1, this.template.id * 1922173025, this.extent * 308233743, 1923745187);
	}

	boolean isReady() {
		if (588178853 * this.typeId >= 0) {
			final LocType locType = (LocType)StateSync.cacheRef.get(this.typeId * 588178853, -498112382);
			boolean ready = locType.d(this.template.id * 1922173025, 429640681);
			final int[] dependencyIds = locType.z((byte)(-111));
			if (null != dependencyIds) {
				final int[] array = dependencyIds;
				for (int i = 0; i < array.length; ++i) {
					final int n = array[i];
					ready &= ((ObjectDefinition2) Orientation2.cachedModel.get(n, -1495644896)).checkModels(2053904666);
				}
			}
			return ready;
		}
		return true;
	}

	void setPlacement(final int anchorX, final int anchorY, final int plane, final int extent) {
		ShuffleTables.addOverlayEntry(anchorX, anchorY, plane, this.template.group * -1786557567, this.typeId * 588178853, this.template.id * 1922173025, extent, 2139380759);
		this.anchorX = anchorX * 964448775;
		this.anchorY = anchorY * 1228223301;
		this.plane = plane * 193709369;
		this.extent = extent * 1970333935;
	}

	/**
	 * Pops an ItemLoader id and pushes that object's scaled modelRotationX into the same slot,
	 * leaving depth unchanged.
	 */
	static final void pushNodeField(final ScriptContext2 scriptState, final int n) {
		try {
			final ScriptContext2 scriptState2 = scriptState;
			scriptState2.intSp -= 1239022665;
			final SceneObjectDef widget = ItemLoader.lookup(scriptState.intStack[scriptState.intSp * 717927929], (byte)(-75));
			final ScriptContext2 scriptState3 = scriptState;
			scriptState3.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = 1748557977 * widget.modelRotationX;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.se(").append(')').toString());
		}
	}

	/**
	 * Pops a string from the object stack and drops its first 7 characters when it starts with
	 * iconPrefix 0 or iconPrefix 1. It then pushes 1 if Projectile.isLocalOrListedName accepts the
	 * rest, else 0.
	 */
	static final void pushStringIsValid(final ScriptContext2 scriptState, final int n) {
		try {
			String string = (String) scriptState.objStack[(scriptState.objSp -= 1600226731) * -520794877];
			if (string.startsWith(NameTable.iconPrefix(0, (byte)83)) || string.startsWith(NameTable.iconPrefix(1, (byte)10))) {
				string = string.substring(7);
			}
			final ScriptContext2 scriptState2 = scriptState;
			scriptState2.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = (Projectile.isLocalOrListedName(string, 1279201345) ? 1 : 0);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.yz(").append(')').toString());
		}
	}

	/**
	 * Replaces the top int with GroupOps.h applied to it; depth is unchanged.
	 */
	static final void pushLookupValue(final ScriptContext2 scriptState, final byte b) {
		try {
			scriptState.intSp -= 1239022665;
			final int n = scriptState.intStack[scriptState.intSp * 717927929];
			scriptState.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = GroupOps.h(n, (byte)(-1));
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.aff(").append(')').toString());
		}
	}

	/**
	 * Only an object whose type reads as 5 and whose templateIndex reads as other than -1 gets
	 * ScaledGrid.sendObjectUpdate against DefinitionList.tileSet; every other object is left
	 * alone.
	 */
	static void refreshIfSpecial(final SceneObjectDef widget, final int n) {
		try {
			if (5 == widget.type * -319431967) {
				if (-1 != widget.templateIndex * 1272672363) {
					ScaledGrid.sendObjectUpdate(DefinitionList.tileSet, widget, (byte)(-44));
				}
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.lc(").append(')').toString());
		}
	}

	/**
	 * Builds a Category2.kind66 request on the active world's sink, writes client.requestArgument
	 * as its single int, and queues it with transferNode.
	 */
	static void sendRequest(final int n) {
		try {
			final BufferedStreamWriter world = BufferFactory.getActiveWorld((byte)31);
			final PooledRequest request = PooledRequest.createWithCache(Category2.kind66, world.sink, -1983289226);
			request.nodeCache.writeInt(client.requestArgument * 1390553085, 2068409075);
			world.transferNode(request, 386445514);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.me(").append(')').toString());
		}
	}

	/**
	 * Sets twelve static references to null; any later reader sees null until something assigns
	 * them again.
	 */
	static void clearCaches(final int n) {
		try {
			SpriteDefinition.richText = null;
			Tier.handler = null;
			FontType.defaultFont = null;
			ScriptDef.components = null;
			RegionCheck.pool = null;
			ShadeTable.sprites = null;
			LongObjectSorter.sorter = null;
			TimeStateHolder.cacheEntries = null;
			UrlLauncher.frames = null;
			SceneCache.cached = null;
			SceneState2.activeSession = null;
			UiHelpers.sprites = null;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("er.d(").append(')').toString());
		}
	}

	/**
	 * Passes the byte straight through to checkRequirementsPassed.
	 */
	boolean isReady(byte dummy) { return this.checkRequirementsPassed(dummy); }

	/** place (er.t) under TimedEffect's name: the same (x, y, plane, extent, dummy) shape. */
	void apply(final int x, final int y, final int plane, final int extent, final int dummy) {
		this.place(x, y, plane, extent, dummy);
	}

	// VarBinder's renderer teardown calls this name: the statics clearCaches drops are the sprites and fonts built on that renderer.
	static void clearCache(int n) {
		clearCaches(n);
	}
}
