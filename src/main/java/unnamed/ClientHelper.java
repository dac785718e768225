/*
 * Combines an immutable record of a slot, sizes, flags and a revision with unrelated static client
 * routines. The static methods reset or rebuild shared client state and probe the platform for
 * audio prerequisites. They also toggle sound and store the choice, and grow per-key id and amount
 * arrays held in CacheEntry2.table. One pops an id off a script context's int stack and pushes a
 * result back. They act through static fields of other classes, not through instances of this
 * class.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class ClientHelper {

	public static ProjectileCache sharedLog;
	final byte levelByte;
	final short widthShort;
	final boolean enabled;
	final short heightShort;
	final byte depthByte;
	final short originShort;
	final int slot;
	final int revision;

	/**
	 * extra1 to extra3 are never read. slot and revision are stored scaled by constant
	 * multipliers. The size and level values are narrowed by casts, so out-of-range input wraps:
	 * widthIn 70000 becomes 4464.
	 */
	ClientHelper(int slotIn, int extra1, int extra2, int extra3, int widthIn, int originIn,
								int heightIn, int levelIn, int depthIn, boolean enabled, int revisionIn) {
		try {
			slot = -802085845 * slotIn;
			widthShort = (short) widthIn;
			originShort = (short) originIn;
			heightShort = (short) heightIn;
			levelByte = (byte) levelIn;
			depthByte = (byte) depthIn;
			this.enabled = enabled;
			revision = -606144671 * revisionIn;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.<init>(" + ')');
		}
	}

	/**
	 * On Windows checks for the runtime DLLs in system32, on macOS for a running
	 * soundflowerbed process.
	 */
	public static boolean hasAudioDriver(int unused) {
		try {
			// On Windows, both DLLs must exist as regular files under WINDIR's system32, and the
			// first one missing returns false.
			if (SystemInfo.osName.startsWith("win")) {
				String[] name = {"msvcr110.dll", "msvcp110.dll"};
				String windDir = System.getenv("WINDIR");
				if (windDir == "")
					return false;
				for (int index = 0; index < name.length; index++) {
					File f = new File(windDir + "\\system32\\" + name[index]);
					if (!f.exists() || f.isDirectory()) {
						return false;
					}
				}
				return true;
			}
			if (SystemInfo.osName.startsWith("mac")) {
				try {
					// The process list from ps is scanned line by line, case-insensitively. A
					// non-zero exit, an interrupt or any exception returns false, and the reader
					// is closed in finally on every path past its creation.
					Process process = Runtime.getRuntime().exec("ps -few");
					BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					try {
					try {
						if (process.waitFor() != 0) {
							return false;
						}
					} catch (InterruptedException e) {
						return false;
					}
					String line;
					boolean found = false;
					while ((line = reader.readLine()) != null) {
						if (line.toLowerCase().indexOf("soundflowerbed") != -1) {
							found = true;
							break;
						}
					}
					return found;
					} finally {
						reader.close();
					}
				} catch (Exception e) {
					return false;
				}
			}
			// Operating systems that are neither Windows nor macOS always report false.
			return false;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.ar(" + ')');
		}
	}

	/**
	 * The reload steps run in a fixed order: defaults, archives, world rebuild, then the config
	 * stream. rebuildPending is cleared only after all of them, so an exception in any step leaves
	 * the flag set.
	 */
	static final void resetClientState(ScriptContext2 context, int dummy) {
		try {
			ConfigDefinition.applyDefaults(true, (byte) -15);
			Archives.refresh((byte) 1);
			client.world.rebuild(2016078152);
			TileRegion.loadConfigStream(2140706657);
			client.rebuildPending = false;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.atb(" + ')');
		}
	}

	/**
	 * Returns false only when activation was requested and tryActivate failed. In that case state
	 * reverts to false, equal to oldState, and nothing is stored. A real change is written to
	 * soundOption as 1 or 0 and the config stream is reloaded. A request matching the current
	 * state returns true without side effects.
	 */
	public static boolean applySoundState(boolean state, int dummy) {
		try {
			boolean oldState = DefinitionList.tileSet.isActive();
			if (state != oldState) {
				if (state) {
					if (!DefinitionList.tileSet.tryActivate())
						state = false;
				} else {
					DefinitionList.tileSet.deactivate();
				}
				if (state != oldState) {
					ScriptOps7.sharedState.writeTableD(ScriptOps7.sharedState.soundOption, state ? 1 : 0, 1611987223);
					TileRegion.loadConfigStream(2141087141);
					return true;
				}
				return false;
			}
			return true;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.gk(" + ')');
		}
	}

	static void storeCacheEntry(int key, int slot, int id, int amount,
															boolean flagged, byte unused) {
		try {
			// Flagged keys get bit 31 and every higher bit set through the sign-extended long. Key
			// 5 becomes -2147483643L when flagged and stays 5 otherwise, so the two kinds never
			// collide.
			long entryKey = key | (flagged ? -2147483648L : 0L);
			CacheEntry2 cacheEntry = (CacheEntry2) CacheEntry2.table.get(entryKey);
			if (null == cacheEntry) {
				// A missing entry is created as a CanvasState and put into the table before its
				// arrays are filled.
				cacheEntry = new CanvasState();
				CacheEntry2.table.put(cacheEntry, entryKey);
			}
			// Grow both arrays so the slot fits; new slots get id -1 and amount 0
			if (cacheEntry.ids.length <= slot) {
				int[] grownIds = new int[slot + 1];
				int[] grownAmounts = new int[1 + slot];
				for (int index = 0; index < cacheEntry.ids.length; index++) {
					grownIds[index] = cacheEntry.ids[index];
					grownAmounts[index] = cacheEntry.amounts[index];
				}
				// Only the gap from the old length up to slot - 1 is filled here, and index slot
				// is set just below. With ids of length 2 and slot 4, the new arrays have length
				// 5, indices 0 and 1 are copied, 2 and 3 get -1 and 0, and 4 gets the new pair.
				// amounts must be at least as long as ids, and a negative slot throws.
				for (int index = cacheEntry.ids.length; index < slot; index++) {
					grownIds[index] = -1;
					grownAmounts[index] = 0;
				}
				cacheEntry.ids = grownIds;
				cacheEntry.amounts = grownAmounts;
			}
			cacheEntry.ids[slot] = id;
			cacheEntry.amounts[slot] = amount;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.d(" + ')');
		}
	}

	/**
	 * Releases the session state: the world, the cached entry and object arrays, all 2048 player
	 * slots, and the pending, queued and active counts and lists. It also nulls several shared
	 * static references and ends with GameUtil.resetGameState. The byte argument is not read.
	 */
	static final void clearGameState(byte b) {
		try {
			GameInit.resetState(836877082);
			client.world.reset(1839144109);
			for (int i = 0; i < client.cachedEntries.length; i++)
				client.cachedEntries[i] = null;
			for (int i = 0; i < client.cachedObjects.length; i++)
				client.cachedObjects[i] = null;
			MapSpawn.clearCache(-2146591054);
			for (int i = 0; i < 2048; i++)
				client.playerSlots[i] = null;
			client.pendingCount = 0;
			client.pendingList.clear();
			client.queuedCount = 0;
			client.queuedList.clear();
			ConfigIndex.resetClientState(LayoutEntry.getLayoutMode(-1781426912), -1869375259);
			client.activeCount = 0;
			TaskQueue.activeSession.nodes.resetAll(-489353724);
			StreamBuffer.sharedRef = null;
			CacheEntry.handle = null;
			PacketSender.bufferCache = null;
			DefaultFactory.sceneData = null;
			StateCounter.sharedPalette = null;
			ComponentRegistry.stateStore = null;
			MenuActionHandler.id = 0L;
			AssetKindB.reset(-1000625145);
			GameUtil.resetGameState(95190825);
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.gf(" + ')');
		}
	}

	static final void pushHeightById(ScriptContext2 context, int dummy) {
		try {
			// Pops a widget id and pushes that widget's laid-out height, leaving the stack depth unchanged.
			SceneObjectDef definition = ItemLoader.lookup(context.intStack[(context.intSp -= 1239022665) * 717927929], (byte) -1);
			// The stack pointer is held in scaled form, so it is moved by one constant and
			// multiplied by another to index intStack. The pop and the push must use the same
			// pair, and the height is also stored scaled.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1661025435 * definition.computedH;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "ad.sj(" + ')');
		}
	}

	// Login's logout name for clearGameState (the one static (byte) step of this class, called with the same
	// (byte) 2 by the live logout, WebcamCommands.logout); Login runs it first when a world switch (state 7) is under way.
	static final void leaveState(byte b) {
		clearGameState(b);
	}
}
