/*
 * Keeps a LinkedList of RenderResult entries ordered by their entity's priority, and releases each
 * entry through RegionCheck.releaseNode whenever it leaves the list. insertSorted drops results
 * whose entity has no active draw slot, optionally removes earlier results for the same entity,
 * and inserts the new result at its priority position. removeAll and clearAll empty the list. The
 * static methods are script handlers that pop arguments from a ScriptContext2 stack and update
 * client state.
 */
package unnamed;

import java.applet.Applet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class EventQueue2 {

	int pendingCount;
	public List entries;
	int	cursor;
	boolean	replaceDuplicates;

	public static int sharedCounter;
	public static TextListWidget cachedHandle;

	/**
	 * replaceDuplicates is fixed at construction and decides whether insertSorted keeps only the
	 * newest result for each entity.
	 */
	EventQueue2(boolean replaceDuplicates) {
		try {
			this.entries = new LinkedList();
			this.replaceDuplicates = false;
			this.cursor = 0;
			this.pendingCount = 0;
			this.replaceDuplicates = replaceDuplicates;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.<init>(" + ')');
		}
	}

	/**
	 * Each entry is removed through the iterator before it is released, which empties the list
	 * without a ConcurrentModificationException; clearAll does the same without the exception
	 * wrapping.
	 */
	public void removeAll(int extra) {
		try {
			Iterator iterator = this.entries.iterator();
			while(iterator.hasNext()) {
				RenderResult result = (RenderResult)iterator.next();
				iterator.remove();
				RegionCheck.releaseNode(result, (short) 128);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.t(" + ')');
		}
	}

	/**
	 * A result whose entity has no active draw slot, including one with an empty drawBuffers
	 * array, is dropped without setting its owner.
	 */
	void insertSorted(RenderResult result, int extra) {
		try {
			BaseEntity entity = result.entity;
			boolean noneBlocking = true;
			DrawBufferState[] constraints = result.entity.drawBuffers;

			for(int index = 0; index < constraints.length; ++index) {
				if(constraints[index].active) {
					noneBlocking = false;
					break;
				}
			}

			// only entities with at least one active draw slot are queued
			if(noneBlocking) {
				return;
			}

			// The owner is set before any duplicates are removed, so a result that replaces older
			// ones points back to this queue.
			result.owner = this;
			if(this.replaceDuplicates) {
				// With replaceDuplicates set, every earlier result for the same entity is unlinked
				// and released, so at most one result per entity stays queued.
				Iterator iterator = this.entries.iterator();

				while(iterator.hasNext()) {
					RenderResult other = (RenderResult)iterator.next();
					if(entity == other.entity) {
						iterator.remove();
						RegionCheck.releaseNode(other, (short) 128);
					}
				}
			}

			// entries stay ordered by descending priority
			ListIterator listIterator = this.entries.listIterator();

			while(listIterator.hasNext()) {
				RenderResult other = (RenderResult)listIterator.next();
				// The new result goes in front of the first entry whose priority is not above its
				// own, so it lands ahead of equal-priority entries. For priorities 5, 3, 1,
				// inserting another 3 gives 5, new 3, 3, 1.
				if(830655065 * entity.priority >= other.entity.priority * 830655065) {
					// next() has already moved past the compared entry, so stepping back once
					// makes add() insert in front of it rather than after it.
					listIterator.previous();
					listIterator.add(result);
					return;
				}
			}

			// Reached when the list is empty or every entry outranks the new one, so the result
			// becomes last.
			this.entries.add(result);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.n(" + ')');
		}
	}

	public void clearAll() {
		Iterator iterator = this.entries.iterator();

		while(iterator.hasNext()) {
			RenderResult result = (RenderResult)iterator.next();
			iterator.remove();
			RegionCheck.releaseNode(result, (short) 128);
		}

	}

	public static void flushStream(CacheFileRecord record, short extra) {
		try {
			FriendListHandler.runClientScript(record, 200000, (byte) 50);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.p(" + ')');
		}
	}

	/**
	 * Lowers the int stack pointer, then passes the value at the new pointer and the value after
	 * it to ScriptOps4.cache.applyArgs.
	 */
	static final void dispatchCommand(ScriptContext2 ctx, short extra) {
		try {
			ctx.intSp -= -1816921966;
			ScriptOps4.cache.applyArgs(ctx.intStack[717927929 * ctx.intSp], ctx.intStack[1 + ctx.intSp * 717927929], (byte) 89);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.ui(" + ')');
		}
	}

	/**
	 * Pops a definition id and an action index, then pushes one string onto the object stack. For
	 * indexes 1 to 5 it pushes the definition's option text, so index 3 reads options[2]. It
	 * pushes an empty string when the index is out of range or that option is null.
	 */
	static final void pushInfoString(ScriptContext2 ctx, byte extra) {
		try {
			ctx.intSp -= -1816921966;
			int definitionId = ctx.intStack[ctx.intSp * 717927929];
			int actionIndex = ctx.intStack[717927929 * ctx.intSp + 1];
			ObjectDefinition definition = ((ObjectDefinition)(ClientConstants.modelCache.lookup(definitionId, -148200624)));
			if(actionIndex >= 1 && actionIndex <= 5 && definition.options[actionIndex - 1] != null) {
				ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = definition.options[actionIndex - 1];
			} else {
				ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] = "";
			}

		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.ady(" + ')');
		}
	}

	static final void resetDisplay(ScriptContext2 ctx, int extra) {
		try {
			ComponentDecoder.smoothZoom((byte) 62);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.akk(" + ')');
		}
	}

	/**
	 * Moves the camera focus to a packed world tile, where bits 14 to 27 hold x and the low 14
	 * bits hold y; packed (3200 << 14) | 3200 gives x 3200 and y 3200.
	 */
	static final void setCameraToTile(ScriptContext2 ctx, byte extra) {
		try {
			int packed = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
			int worldX = packed >> 14 & 16383;
			int worldY = packed & 16383;
			Tile2 base = client.world.getTile(1273279609);
			// The coordinates are made relative to the world's base tile, then clamped below at 0
			// and above at the world width, or the height for y.
			int localX = worldX - base.x * 961465569;
			if(localX < 0) {
				localX = 0;
			} else if(localX >= client.world.getWidth((short) 27113)) {
				localX = client.world.getWidth((short) 23089);
			}

			int localY = worldY - base.y * -173815201;
			if(localY < 0) {
				localY = 0;
			} else if(localY >= client.world.getHeight(1143085132)) {
				localY = client.world.getHeight(508656990);
			}

			// Shifting by 9 scales a tile to 512 units, and adding 256 puts the focus midway
			// across it; local x 10 gives 5376 before the stored multiplier is applied.
			client.focusX = ((localX << 9) + 256) * 1852466897;
			client.focusY = -1016106627 * ((localY << 9) + 256);
			ArrayIterator.typeCount = 1043416901;
			ObjectDefinition3.hitCount = 1476949137;
			FlatTileRenderer.cameraX = 1603116895;
			client.viewDirty = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.akj(" + ')');
		}
	}

	public static void setApplet(Applet applet, String host, int extra) {
		try {
			AppletHolder.applet = applet;
			AppletHolder.host = host;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.t(" + ')');
		}
	}

	/**
	 * Sets the flag whose mode matches and returns true. It checks modeA, then modeB, then modeC,
	 * so the first match wins; an unknown mode changes nothing and returns false.
	 */
	public static boolean setModeFlag(int mode, boolean enabled, int extra) {
		try {
			if(ClientFlags.modeA * 1054739841 == mode) {
				ClientFlags.flagA = enabled;
			} else if(mode == 94799211 * ClientFlags.modeB) {
				ClientFlags.flagB = enabled;
			} else {
				if(mode != -734926547 * ClientFlags.modeC) {
					return false;
				}

				ClientFlags.flagC = enabled;
			}

			return true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.ew(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack. When PlayerState.readIntArray returns an array for it,
	 * the last character is dropped, so abcX becomes abc. WidgetEffect.popArgs then builds
	 * stringFieldA from the text and hooksSet is raised.
	 */
	static final void setFdFromStack(SceneObjectDef def, ScriptContext context, ScriptContext2 ctx, int extra) {
		try {
			String text = (String)ctx.objStack[(ctx.objSp -= 1600226731) * -520794877];
			int[] parsed = PlayerState.readIntArray(text, ctx, (short) 520);
			if(parsed != null) {
				text = text.substring(0, text.length() - 1);
			}

			def.stringFieldA = WidgetEffect.popArgs(text, ctx, (byte) -84);
			def.hooksSet = true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "tu.od(" + ')');
		}
	}

	// op 154 (active component; OpcodeGroup.openDialog): a step the program does not carry; like hv's default case, it throws.
	static void setFromStack(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
		throw new RuntimeException();
	}
}
