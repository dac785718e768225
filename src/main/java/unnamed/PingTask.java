/*
 * Keeps a background ping of one host running and stores each result, encoded, in a volatile field
 * that other threads read through the decoding getters. The host is resolved when it is set, and
 * each cycle pings only the resolved address, until stop or cancel clears the running flag. Static
 * helpers draw the menu hover text, decode one bit-packed update for a numbered player slot, and
 * run script ops that pop values off a script stack and write them into a widget.
 */
package unnamed;

import jaclib.ping.Ping;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingTask implements Runnable {

	/**
	 * Null when no host is set or the name could not be resolved, and then each cycle skips the
	 * ping.
	 */
	InetAddress address;
	String host;
	// Stored multiplied by a key; read back through the inverse multiplier.
	volatile long pingTime;
	/**
	 * Volatile so that stop or cancel, called from another thread, ends the loop at its next
	 * check.
	 */
	volatile boolean running;

	/**
	 * Gives the same decoded value as getLatency and getRoundTrip; the argument is ignored.
	 */
	long getPing(int dummy) {
		try {
			return pingTime * -570532407175823311L;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.n(" + ')');
		}
	}

	/**
	 * Does the same as setHost, but wraps any runtime failure with a tag.
	 */
	void setHostChecked(String host, short dummy) {
		try {
			this.host = host;
			address = null;
			// Resets the stored time to the constructor's starting constant, so no result left
			// over from the old host is read.
			pingTime = -4812038640984627409L;
			if (null != host) {
				try {
					address = InetAddress.getByName(host);
				} catch (UnknownHostException exception) {
					// address stays null when the host cannot be resolved
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.t(" + ')');
		}
	}

	/**
	 * Builds an address from the first four bytes of the resolved address and passes them to
	 * Ping.t with a limit of 10000, then encodes the result with the store key.
	 */
	void pingOnce() {
		if (null != address) {
			try {
				byte[] bytes = address.getAddress();
				pingTime = Ping.t(bytes[0], bytes[1], bytes[2], bytes[3], 10000L) * 4812038640984627409L;
			} catch (Throwable throwable) {
				// a failed ping keeps the previous time
			}
		}
		// Reached even when there is no address, so a loop calling this keeps making this call in
		// each cycle.
		PooledNode.flushTime(1000L);
	}

	void setHost(String host) {
		this.host = host;
		address = null;
		pingTime = -4812038640984627409L;
		if (null != host) {
			try {
				address = InetAddress.getByName(host);
			} catch (UnknownHostException exception) {
				// address stays null when the host cannot be resolved
			}
		}
	}

	/**
	 * Loops until running is false; each pass is one ping of the current address.
	 */
	@Override
	public void run() {
		try {
			while (running) {
				pingCycle(-484656860);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.run(" + ')');
		}
	}

	/**
	 * Has the same steps as pingOnce and pingRound, with a tag added to any runtime failure.
	 */
	void pingCycle(int dummy) {
		try {
			if (address != null) {
				try {
					byte[] bytes = address.getAddress();
					pingTime = Ping.t(bytes[0], bytes[1], bytes[2], bytes[3], 10000L) * 4812038640984627409L;
				} catch (Throwable throwable) {
					// a failed ping keeps the previous time
				}
			}
			PooledNode.flushTime(1000L);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.j(" + ')');
		}
	}

	long getLatency() {
		return pingTime * -570532407175823311L;
	}

	long getRoundTrip() {
		return pingTime * -570532407175823311L;
	}

	/**
	 * Starts with running set, so run or runLoop loops as soon as it is called, even before a host
	 * is set.
	 */
	PingTask() {
		try {
			pingTime = -4812038640984627409L;
			running = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.<init>(" + ')');
		}
	}

	/**
	 * Takes effect only when the loop next checks running, after any ping in progress has
	 * returned.
	 */
	void stop() {
		running = false;
	}

	public void runLoop() {
		while (running) {
			pingCycle(-19853573);
		}
	}

	void pingRound() {
		if (address != null) {
			try {
				byte[] bytes = address.getAddress();
				pingTime = Ping.t(bytes[0], bytes[1], bytes[2], bytes[3], 10000L) * 4812038640984627409L;
			} catch (Throwable throwable) {
				// a failed ping keeps the previous time
			}
		}
		PooledNode.flushTime(1000L);
	}

	void cancel(byte dummy) {
		try {
			running = false;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.p(" + ')');
		}
	}

	/**
	 * Builds the hover text for the menu and draws it in the last input widget, if there is one.
	 */
	static void updateStatus(Renderer renderer, byte dummy) {
		try {
			String text;
			// Draws nothing while a widget is being dragged, or when fewer than two menu entries
			// exist and nothing is selected.
			if ((-1024340783 * MenuActions.entryCount < 2) && !client.isSelecting || null != client.draggedWidget) {
				return;
			}
			// In selection mode this form is used only with fewer than two entries; with more, one
			// of the branches below is taken.
			if (client.isSelecting && (MenuActions.entryCount * -1024340783 < 2)) {
				text = client.selectedActionName + ColorPalette.selectionSeparator.get(Language.current, (byte) 102) + client.selectedTargetName + " " + Config.selectedSuffix;
			} else if (ItemSorter.isServiceReady((byte) 10) && (MenuActions.entryCount * -1024340783 > 2)) {
				text = ErrorWrapper.buildLabel(MenuActions.defaultEntry, (byte) -87);
			} else {
				// Fallback branch: with no default entry there is nothing to draw, and sprite tags
				// are added only when the entry has model ids.
				TimedRecord entry = MenuActions.defaultEntry;
				if (entry == null) {
					return;
				}
				text = ErrorWrapper.buildLabel(entry, (byte) -118);
				int[] targets = MenuActions.getEntryModelIds(entry);
				if (null != targets) {
					text = text + DrawCommand.buildSpriteTags(targets, (byte) 52);
				}
			}
			// Adds a white tag and the count of the other options; with 5 entries this gives " /
			// 3".
			if ((-1024340783 * MenuActions.entryCount > 2)) {
				text = text + ScreenMode.colourTag(16777215, (short) -28750) + " / " + (-1024340783 * MenuActions.entryCount - 2) + ColorPalette.moreOptionsSuffix.get(Language.current, (byte) 102);
			}
			if (null != MenuActions.lastInput) {
				// Uses the default font when the widget gives no font.
				RichText font = MenuActions.lastInput.getFont(ClientEventListener.resourceCache, client.cacheContext, 939946995);
				if (font == null) {
					font = FontType.defaultFont;
				}
				font.drawRandomTextAligned(text, MenuActions.seedA * -2023083031, MenuActions.seedB * 2099386953, MenuActions.lastInput.computedW * -1352480433, MenuActions.lastInput.computedH * 1661025435, -696699221 * MenuActions.lastInput.baseColour, -1357003215 * MenuActions.lastInput.ambientBlend, 339120349 * MenuActions.lastInput.textParamB, -463395969 * MenuActions.lastInput.textParamC, client.random, MenuActions.textSeed, client.textBounds, UrlLauncher.frames, null, -1488433549);
				// Marks what overlaps the four values in client.textBounds, which was also passed
				// to the draw call.
				Clipping.markOverlaps(client.textBounds[0], client.textBounds[1], client.textBounds[2], client.textBounds[3], (byte) -54);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.ar(" + ')');
		}
	}

	/**
	 * Reads a 2-bit type. Type 0 adds a player to an empty slot from its stored snapshot and
	 * returns true. Types 1 to 3 only change the packed position in the snapshot and return false.
	 */
	static boolean decodeUpdate(BitBuffer bits, int index, int dummy) {
		try {
			boolean result;
			int type = bits.readBits(2, (byte) -25);
			if (0 == type) {
				// A set bit first decodes one more update for the same index, before this add goes
				// on.
				if (bits.readBits(1, (byte) -118) != 0) {
					decodeUpdate(bits, index, -383890694);
				}
				// Offsets within the region, each six bits, from 0 to 63.
				int localX = bits.readBits(6, (byte) -47);
				int localY = bits.readBits(6, (byte) -103);
				// A set flag adds the index to the pending update list.
				boolean needsUpdate = (bits.readBits(1, (byte) -84) == 1);
				if (needsUpdate) {
					PlayerSync.updateIndices[(PlayerSync.pendingCount += 781549791) * -2062664929 - 1] = index;
				}
				// A slot that is already filled is an error.
				if (client.players[index] != null) {
					throw new RuntimeException();
				}
				PlayerSlot snapshot = PlayerSync.npcSnapshots[index];
				Player npc = client.players[index] = new Player(client.world.getScene((byte) 110));
				npc.index = index * 1791366607;
				if (null != PlayerSync.appearanceBlobs[index]) {
					npc.readSlots(PlayerSync.appearanceBlobs[index], -193937637);
				}
				if (PlayerSync.cachedBlobs[index] != null) {
					npc.readSlotsUpdate(PlayerSync.cachedBlobs[index], (byte) -13);
				}
				npc.updateTurn(-1279741851 * snapshot.facing, true, -2127058421);
				npc.lastUpdate = 929346105 * snapshot.interactionTarget;
				// packed as plane << 28 | regionX << 14 | regionY
				int packed = snapshot.packedPosition * -211161885;
				int plane = packed >> 28;
				int regionX = packed >> 14 & 0xFF;
				int regionY = packed & 0xFF;
				Tile2 base = client.world.getTile(1273279609);
				// World tile minus the scene base: with regionX 50, localX 10 and base x 3136, x
				// is 50*64 + 10 - 3136 = 74.
				int x = (regionX << 6) + localX - 961465569 * base.x;
				int y = (regionY << 6) + localY - base.y * -173815201;
				npc.moveMode = snapshot.viewMode;
				npc.busy = snapshot.hidden;
				npc.pathTypes[0] = PlayerSync.stepDirections[index];
				npc.plane = npc.renderLevel = (byte) plane;
				// A bridge tile raises renderLevel one above plane, which both start from
				// the plane.
				if (client.world.getCollisionMap((byte) 0).isBridge(x, y, (short) -14927)) {
					npc.renderLevel++;
				}
				npc.teleport(x, y, 1684540037);
				// Clearing the snapshot shows the slot has been added.
				PlayerSync.npcSnapshots[index] = null;
				result = true;
			} else if (type == 1) {
				// Type 1 changes only the plane, modulo 4, and keeps the low 28 bits; plane 3 with
				// a delta of 2 becomes 1.
				int planeDelta = bits.readBits(2, (byte) -114);
				int packed = PlayerSync.npcSnapshots[index].packedPosition * -211161885;
				PlayerSync.npcSnapshots[index].packedPosition = (((planeDelta + (packed >> 28) & 3) << 28) + (packed & 268435455)) * 1856682187;
				result = false;
			} else if (type == 2) {
				// Five bits: bits 3 and 4 are the plane delta and bits 0 to 2 give one of eight
				// single-tile steps.
				int step = bits.readBits(5, (byte) -73);
				int planeDelta = step >> 3 & 3;
				int direction = step & 7;
				int packed = PlayerSync.npcSnapshots[index].packedPosition * -211161885;
				if (!PlayerSync.$assertionsOff && (PlayerSync.stepDirections[index] < 0 || PlayerSync.stepDirections[index] > 3)) {
					throw new AssertionError();
				}
				int plane = (packed >> 28) + planeDelta & 3;
				int regionX = packed >> 14 & 0xFF;
				int regionY = packed & 0xFF;
				// Each step code moves regionX and regionY by at most one, as the eight cases
				// below show.
				if (direction == 0) {
					regionX--;
					regionY--;
				}
				if (1 == direction) {
					regionY--;
				}
				if (direction == 2) {
					regionX++;
					regionY--;
				}
				if (direction == 3) {
					regionX--;
				}
				if (direction == 4) {
					regionX++;
				}
				if (5 == direction) {
					regionX--;
					regionY++;
				}
				if (6 == direction) {
					regionY++;
				}
				if (direction == 7) {
					regionX++;
					regionY++;
				}
				ModelLoader.setMovementTag(ColorText.getTag(-182186036), PlayerSync.stepDirections[index], 2048898825);
				PlayerSync.npcSnapshots[index].packedPosition = (regionY + ((regionX << 14) + (plane << 28))) * 1856682187;
				result = false;
			} else {
				// Twenty bits: a 2-bit step code, a 2-bit plane delta, then 8-bit x and y deltas.
				int jump = bits.readBits(20, (byte) -103);
				int stepCode = jump >> 18 & 3;
				int planeDelta = jump >> 16 & 3;
				int deltaX = jump >> 8 & 255;
				int deltaY = jump & 0xFF;
				int packed = PlayerSync.npcSnapshots[index].packedPosition * -211161885;
				// When assertions are on, the check below needs a step code from 1 to 3.
				PlayerSync.stepDirections[index] = (byte) (stepCode - 1);
				if (!PlayerSync.$assertionsOff && (PlayerSync.stepDirections[index] < 0 || PlayerSync.stepDirections[index] > 3)) {
					throw new AssertionError();
				}
				int plane = (packed >> 28) + planeDelta & 3;
				int regionX = (packed >> 14) + deltaX & 0xFF;
				// The deltas wrap within 0 to 255; a regionY of 250 with a delta of 10 becomes 4.
				int regionY = deltaY + packed & 0xFF;
				ModelLoader.setMovementTag(ColorText.getTag(-1693209053), stepCode - 1, 1717631495);
				PlayerSync.npcSnapshots[index].packedPosition = ((regionX << 14) + (plane << 28) + regionY) * 1856682187;
				result = false;
			}
			return result;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.b(" + ')');
		}
	}

	/**
	 * Pops one packed widget id. Its high 16 bits pick the context, so 0x00050003 uses
	 * contexts[5], and the context, widget and stack go to the handler.
	 */
	static final void runScriptOp(ScriptContext2 state, int dummy) {
		try {
			int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
			SceneObjectDef resolved = ItemLoader.lookup(packed, (byte) -106);
			ColorProvider.applyStackValue(resolved, ModelRef.contexts[packed >> 16], state, 969919383);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.ey(" + ')');
		}
	}

	static final void runScriptOpAlt(ScriptContext2 state, int dummy) {
		try {
			int packed = state.intStack[(state.intSp -= 1239022665) * 717927929];
			SceneObjectDef resolved = ItemLoader.lookup(packed, (byte) 52);
			CacheIterator.readStringOp(resolved, ModelRef.contexts[packed >> 16], state, (byte) 6);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.nz(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack. If an int array is read for it, the last character is
	 * cut off, and the rest of the stack arguments are filled into the widget text.
	 */
	static final void setTextVar(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, int dummy) {
		try {
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			int[] ids = PlayerState.readIntArray(text, state, (short) 520);
			if (ids != null) {
				text = text.substring(0, text.length() - 1);
			}
			widget.text = WidgetEffect.popArgs(text, state, (byte) -28);
			widget.hooksSet = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.ou(" + ')');
		}
	}

	static final void setTextVarWithIds(SceneObjectDef widget, ScriptContext model, ScriptContext2 state, int dummy) {
		try {
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			int[] ids = PlayerState.readIntArray(text, state, (short) 520);
			if (ids != null) {
				text = text.substring(0, text.length() - 1);
			}
			widget.textTemplate = WidgetEffect.popArgs(text, state, (byte) -34);
			// Unlike setTextVar, this keeps the ids that were read, with the template, and they
			// are null when no array was read.
			widget.textIds = ids;
			widget.hooksSet = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "t.mu(" + ')');
		}
	}
}
