/*
 * Decodes a tile route from a PacketBuffer into two parallel arrays: a kind per step, and two
 * unsigned shorts packed into one int, high half first. applyTiles and pushTiles move a ModelSlot
 * to the first packed tile and then refill the active actor's pathX, pathY and pathTypes from the
 * last step back to the first. Each kind is mapped to a ColorText code along the way. The static
 * members are script stack operations plus client resets: resetSession clears connection and
 * client tables, and registerSettings writes fixed option values and flushes the settings store.
 */
package unnamed;

public class TileGrid2
{
	/**
	 * Each entry is (first short << 16) + second short; for example, 3 and 7 give 196615, split
	 * back with >>> 16 and & 0xFFFF.
	 */
	final int[] packedTiles;
	/**
	 * Kinds 0 and 2 each get their own ColorText code in the path fill; every other kind gets the
	 * default code.
	 */
	static final int KIND_SECOND = 2;
	static final int KIND_FIRST = 0;
	final int[] tileKinds;

	/**
	 * Reads a count with readSmart, then per step one unsigned byte followed by two unsigned
	 * shorts. A count of zero gives empty arrays, and applyTiles and pushTiles then throw on
	 * packedTiles[0].
	 */
	TileGrid2(final PacketBuffer byteStream)
	{
		try {
			final int n = byteStream.readSmart(65280);
			this.tileKinds = new int[n];
			this.packedTiles = new int[n];
			for (int i = 0; i < n; ++i) {
				this.tileKinds[i] = byteStream.readUnsignedByte((byte)66);
				final int unsignedShort = byteStream.readUnsignedShort(-1198413305);
				final int unsignedShort2 = byteStream.readUnsignedShort(-169731242);
				// Both halves are non-negative and below 65536, so the addition never carries
				// between them.
				this.packedTiles[i] = (unsignedShort2 + (unsignedShort << 16));
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.<init>(").append(')').toString());
		}
	}

	/**
	 * Moves the slot to the first packed tile through applyOffset, passing n as its first
	 * argument. It then rewrites the actor's path: each step, walked from the end back to the
	 * start, is written at the index derived from pendingX, and pendingX changes by a fixed amount
	 * after each write.
	 */
	void applyTiles(final ModelSlot entity2, final int n, final int n2) {
		try {
			final int n3 = this.packedTiles[0];
			entity2.applyOffset(n, n3 >>> 16, n3 & 0xFFFF, -549411061);
			final AbstractActor activeModelChecked = entity2.getActiveModelChecked(-1012043543);
			// With pendingX at 0, the derived index is 0, so the route's last step lands at
			// pathX[0] and pathY[0].
			activeModelChecked.pendingX = 0;
			for (int i = this.tileKinds.length - 1; i >= 0; --i) {
				final int n4 = this.tileKinds[i];
				final int n5 = this.packedTiles[i];
				activeModelChecked.pathX[540774833 * activeModelChecked.pendingX] = n5 >> 16;
				activeModelChecked.pathY[540774833 * activeModelChecked.pendingX] = (n5 & 0xFFFF);
				// Default code for any kind other than 0 or 2.
				byte colorCode = ColorText.p.d;
				if (n4 == 0) {
					colorCode = ColorText.n.d;
				}
				else if (2 == n4) {
					colorCode = ColorText.j.d;
				}
				activeModelChecked.pathTypes[540774833 * activeModelChecked.pendingX] = colorCode;
				activeModelChecked.pendingX -= 670034095;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.t(").append(')').toString());
		}
	}

	/**
	 * Same body as applyTiles without the ErrorWrapper wrapping.
	 */
	void pushTiles(final ModelSlot entity2, final int n) {
		final int n2 = this.packedTiles[0];
		entity2.applyOffset(n, n2 >>> 16, n2 & 0xFFFF, -549411061);
		final AbstractActor activeModelChecked = entity2.getActiveModelChecked(-1012043543);
		activeModelChecked.pendingX = 0;
		for (int i = this.tileKinds.length - 1; i >= 0; --i) {
			final int n3 = this.tileKinds[i];
			final int n4 = this.packedTiles[i];
			activeModelChecked.pathX[540774833 * activeModelChecked.pendingX] = n4 >> 16;
			activeModelChecked.pathY[540774833 * activeModelChecked.pendingX] = (n4 & 0xFFFF);
			byte colorCode = ColorText.p.d;
			if (n3 == 0) {
				colorCode = ColorText.n.d;
			}
			else if (2 == n3) {
				colorCode = ColorText.j.d;
			}
			activeModelChecked.pathTypes[540774833 * activeModelChecked.pendingX] = colorCode;
			activeModelChecked.pendingX -= 670034095;
		}
	}

	/**
	 * Pops two ints at once, since -1816921966 is 2 × 1239022665 wrapped to int. Offset 0 from the
	 * new top, pushed first, goes to animSub and offset 1 goes to modelOffsetY before
	 * ColorPalette.le is called.
	 */
	static final void pullPosition(final SceneObjectDef widget, final ScriptContext modelRef, final ScriptContext2 scriptState, final int n) {
		try {
			scriptState.intSp -= -1816921966;
			widget.animSub = scriptState.intStack[0 + scriptState.intSp * 717927929] * 87231603;
			widget.modelOffsetY = 1658733331 * scriptState.intStack[1 + 717927929 * scriptState.intSp];
			ColorPalette.le(widget, 1435904523);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.fz(").append(')').toString());
		}
	}

	/**
	 * Puts the four CameraOffsetY state fields back to fixed values.
	 */
	static void resetCounters(final byte b) {
		try {
			CameraOffsetY.stateMode = 0;
			CameraOffsetY.stateStamp = 1291913929;
			CameraOffsetY.overlayX = 713309193;
			CameraOffsetY.overlayY = -620673979;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.t(").append(')').toString());
		}
	}

	/**
	 * Pushes one int, the s value of setting al, growing the stack by one.
	 */
	static final void pushSetting(final ScriptContext2 scriptState, final int n) {
		try {
			final ScriptContext2 scriptState2 = scriptState;
			scriptState2.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = ClientSettings2.settings.al.s((byte)1);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.aqf(").append(')').toString());
		}
	}

	/**
	 * Clears the login connection's queue, buffer position, node and stream references and state,
	 * and zeroes the update counter. It then nulls all 2048 client.nf entries, marks each live
	 * actor, and passes 9 to ComponentData.changeClientState. After setting all 102 client.sg
	 * flags, it sends the settings packet over the same connection and resets the remaining
	 * holders.
	 */
	static void resetSession(final int n) {
		try {
			Login.connection.clearQueue((short)-12701);
			Login.connection.cache.position = 0;
			Login.connection.lastNode = null;
			Login.connection.cursor = null;
			Login.connection.primary = null;
			Login.connection.secondary = null;
			Login.connection.mode = 0;
			Login.connection.state = 0;
			client.updateCounter = 0;
			Visibility.resetTransient((byte)64);
			CanvasState.reset(204457869);
			for (int i = 0; i < 2048; ++i) {
				client.nf[i] = null;
			}
			Placement.defaultTarget = null;
			// Only the first actorListSize entries, read through its multiplier, are visited, and
			// entries with a null payload are skipped.
			for (int j = 0; j < client.actorListSize * -693122579; ++j) {
				final AbstractActor actor = (AbstractActor)client.actorList[j].payload;
				if (actor != null) {
					actor.lastUpdate = -1577001447;
				}
			}
			ClientUtil3.reset(-909704874);
			ConfigIndex.resetClientState(LayoutEntry.getLayoutMode(-1221913985), -1479803022);
			ComponentData.changeClientState(9, 2130003981);
			for (int k = 0; k < 102; ++k) {
				client.sg[k] = true;
			}
			Projectile.sendSettingsPacket(Login.connection, (byte)86);
			ComponentRegistry.stateStore = null;
			MenuActionHandler.id = 0L;
			TileFlags.reset(-1529799569);
			AssetLoader.textMeasurer.flush((byte)0);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.al(").append(')').toString());
		}
	}

	/**
	 * Reads the entry of secondaryLoader when active is set, else primaryLoader, and pushes its
	 * scaled modelRotationY.
	 */
	static final void pushObjectId(final ScriptContext2 scriptState, final byte b) {
		try {
			final SceneObjectDef widget = ((scriptState.active ? scriptState.secondaryLoader : scriptState.primaryLoader).entry);
			final ScriptContext2 scriptState2 = scriptState;
			scriptState2.intSp += 1239022665;
			scriptState.intStack[scriptState.intSp * 717927929 - 1] = 733415573 * widget.modelRotationY;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.qh(").append(')').toString());
		}
	}

	/**
	 * Takes a pooled ScriptContext2, sets its eventQueue to renderable while
	 * ScriptRunner.buildScript runs, then clears it. If buildScript throws, the clearing is
	 * skipped and the exception is wrapped.
	 */
	public static void runWithContext(final EventType2 cacheTypes, final int n, final int n2, final StateTracker renderable, final short n3) {
		try {
			final ScriptContext2 entry = NamedSlot.acquireEntry((byte)10);
			entry.eventQueue = renderable;
			ScriptRunner.buildScript(cacheTypes, n, n2, entry, 1126395093);
			entry.eventQueue = null;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.d(").append(')').toString());
		}
	}

	static boolean isFlagSet(final int n) {
		try {
			return ClientFlags.h;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.b(").append(')').toString());
		}
	}

	/**
	 * Writes a fixed value into each listed ClientSettings2 option through g, with option e taking
	 * InterfaceLoader.current.index. Config.refresh and DateUtil.update run between writes, and at
	 * the end the opened settings store is flushed and client.settingsDirty is set.
	 */
	public static void registerSettings(final int n) {
		try {
			ClientSettings2.settings.g(ClientSettings2.settings.ag, 2, 610757160);
			ClientSettings2.settings.g(ClientSettings2.settings.ab, 2, 433550927);
			ClientSettings2.settings.g(ClientSettings2.settings.y, 1, 890129592);
			ClientSettings2.settings.g(ClientSettings2.settings.u, 1, 1678283656);
			ClientSettings2.settings.g(ClientSettings2.settings.r, 1, 1007531494);
			ClientSettings2.settings.g(ClientSettings2.settings.o, 1, 1889077419);
			ClientSettings2.settings.g(ClientSettings2.settings.at, 1, 1502324262);
			ClientSettings2.settings.g(ClientSettings2.settings.aj, 1, 1165457177);
			ClientSettings2.settings.g(ClientSettings2.settings.x, 1, 1564195567);
			ClientSettings2.settings.g(ClientSettings2.settings.w, 1, -61811515);
			ClientSettings2.settings.g(ClientSettings2.settings.ak, 0, 2037142780);
			ClientSettings2.settings.g(ClientSettings2.settings.z, 1, 1030816733);
			ClientSettings2.settings.g(ClientSettings2.settings.h, 0, -54898758);
			ClientSettings2.settings.g(ClientSettings2.settings.a, 0, 752294675);
			ClientSettings2.settings.g(ClientSettings2.settings.af, 1, 817011679);
			ClientSettings2.settings.g(ClientSettings2.settings.e, InterfaceLoader.current.index * -177612843, 422337502);
			ClientSettings2.settings.g(ClientSettings2.settings.s, 0, 561722475);
			// The null test comes first, so && keeps isActive and needsRefresh from running on a
			// missing tile set.
			if (null != DefinitionList.tileSet && DefinitionList.tileSet.isActive() && DefinitionList.tileSet.needsRefresh()) {
				DefinitionList.tileSet.refresh();
			}
			ClientSettings2.settings.g(ClientSettings2.settings.ao, 1, 848398836);
			ClientSettings2.settings.g(ClientSettings2.settings.m, 1, 1060733277);
			Config.refresh((byte)17);
			ClientSettings2.settings.g(ClientSettings2.settings.al, 1, 2105899012);
			ClientSettings2.settings.g(ClientSettings2.settings.ai, 3, 1818354735);
			DateUtil.update(1119281887);
			client.settingsStore.open(-83259320).flush(284229765);
			client.settingsDirty = true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.d(").append(')').toString());
		}
	}

	/**
	 * Hands both arrays and the range 0 to array.length - 1 to AnimatedEntity.quickSortPairs; an
	 * empty array gives a high bound of -1.
	 */
	public static void sortPairs(final String[] array, final short[] array2, final int n) {
		try {
			AnimatedEntity.quickSortPairs(array, array2, 0, array.length - 1, -461077314);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("eq.t(").append(')').toString());
		}
	}

	// EntityUpdate (afo) moves a cutscene slot's actor along this route under this name
	// (applyTiles' Entity2 is ModelSlot: applyOffset and getActiveModelChecked are ModelSlot's)
	void attach(ModelSlot slot, int plane, int dummy) {
		applyTiles(slot, plane, dummy);
	}
}
