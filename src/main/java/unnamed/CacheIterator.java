/*
 * Walks the entries of an ArchiveCache by position and hosts static helpers that apply script and
 * network data to game objects. Each step first advances the stored cursor, then asks the cache's
 * lock store for the entry at the position just passed, and only on a null result has the cache
 * load it. Iteration goes on while the decoded cursor is below the cache's size. Removal and the
 * two write hooks throw. The static helpers are two script ops that pop values into a
 * SceneObjectDef, a render call for the ItemSorter's active target, and a decoder that applies a
 * masked player update from a BitBuffer to a Player.
 */
package unnamed;

import java.util.Iterator;

class CacheIterator implements Iterator {
	// Stored encoded; the real position is cursor * 939919743.
	int cursor;
	/**
	 * Set once by the constructor; its lock store and loader supply the entries, and its size
	 * bounds the iteration.
	 */
	final ArchiveCache cache;
	/**
	 * Follows the same steps as next() but without error wrapping. Because the cursor moves before
	 * the read, index is the decoded position minus one, so the first call reads position 0.
	 */
	public Object fetchNext() {
		this.cursor += 1816114815;
		int index = this.cursor * 939919743 - 1;
		CacheEntry entry = (CacheEntry) this.cache.lock.takeValue(index);
		if (entry != null)
			return entry;
		return this.cache.loadEntry(index, 1313634500);
	}
	@Override
	public boolean hasNext() {
		try {
			// The cursor starts at 0 because an int field defaults to 0, so an empty cache answers
			// false at once.
			return this.cursor * 939919743 < this.cache.size((short) 3553);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.hasNext(" + ')');
		}
	}
	@Override
	public Object next() {
		try {
			// No bound check is made here, so an index at or past size() goes straight to
			// takeValue and loadEntry.
			this.cursor += 1816114815;
			int index = this.cursor * 939919743 - 1;
			CacheEntry entry = (CacheEntry) this.cache.lock.takeValue(index);
			if (entry != null)
				return entry;
			return this.cache.loadEntry(index, -293363446);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.next(" + ')');
		}
	}
	/**
	 * Same test as hasNext, without the error wrapping.
	 */
	public boolean hasRemaining() {
		return this.cursor * 939919743 < this.cache.size((short) 3553);
	}
	CacheIterator(ArchiveCache cache) {
		this.cache = cache;
	}
	/**
	 * This and rejectUpdate throw unconditionally, so entries can't be changed through the
	 * iterator.
	 */
	public void rejectWrite() {
		throw new UnsupportedOperationException();
	}
	public void rejectUpdate() {
		throw new UnsupportedOperationException();
	}
	/**
	 * Returns true while entries remain, exactly like hasNext and hasRemaining.
	 */
	public boolean isExhausted() {
		return this.cursor * 939919743 < this.cache.size((short) 3553);
	}
	@Override
	public void remove() {
		try {
			// The thrown exception is caught just below, so callers get it through
			// ErrorWrapper.wrap rather than bare.
			throw new UnsupportedOperationException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.remove(" + ')');
		}
	}
	/**
	 * Pops one string from the object stack and, if PlayerState.readIntArray gives a non-null
	 * result for it, drops its last character. WidgetEffect.popArgs then turns the string into the
	 * definition's listener arguments, and hooksSet is marked.
	 */
	static final void readStringOp(SceneObjectDef definition, ScriptContext context, ScriptContext2 state, byte guard) {
		try {
			// Moving the stack pointer down before the read makes the slot that is read the popped
			// top entry.
			state.objSp -= 1600226731;
			String text = ((String) state.objStack[state.objSp * -520794877]);
			// An empty string at this point makes substring(0, -1) throw, and the catch below
			// wraps that failure.
			if (PlayerState.readIntArray(text, state, (short) 520) != null)
				text = text.substring(0, text.length() - 1);
			definition.listenerArgs = (WidgetEffect.popArgs(text, state, (byte) -7));
			definition.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.nq(" + ')');
		}
	}
	/**
	 * Pops a value and then a 1-based slot from the int stack, and writes the value into the
	 * definition's input handler at slot minus one.
	 */
	static final void storeIntoArray(SceneObjectDef definition, ScriptContext2 state, byte guard) {
		try {
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			int slot = state.intStack[(state.intSp -= 1239022665) * 717927929] - 1;
			// Only a definition whose decoded type is 6 accepts this op; any other type throws
			// with an empty message.
			if (292816267 * definition.type != 6)
				throw new RuntimeException("");
			// The LocType comes from StateSync.cacheRef, keyed by the decoded modelRef; the length
			// of its defaults array bounds the slot.
			LocType locType = (((LocType) StateSync.cacheRef.get(definition.modelRef * -1386163263, -604650048)));
			// The handler is created on the first write, built from that LocType.
			if (definition.inputHandler == null)
				definition.inputHandler = new InputHandler(locType, true);
			// The time stamp is set before the bounds check, so a rejected slot still updates it.
			definition.inputHandler.updatedAt = 6725947522742831901L * Clock.currentTime(-253091288);
			// Example: a popped slot of 1 writes values[0]; a popped 0 gives -1, which throws with
			// the slot in the message. After a write, TextLookup.invalidate is called on the
			// definition.
			if (slot >= 0 && slot < locType.defaults.length) {
				definition.inputHandler.values[slot] = value;
				TextLookup.invalidate(definition, 1435904523);
			} else
				throw new RuntimeException("" + slot);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.rv(" + ')');
		}
	}
	public static void flushPending(int guard) {
		try {
			// Nothing is rendered when the target's decoded id is -1.
			if (ItemSorter.activeTarget.id * 2027542149 != -1)
				BaseDrawable.renderAt(ItemSorter.activeTarget.id * 2027542149, ItemSorter.activeTarget.host, ItemSorter.activeTarget.altPort * -1255012695, 1401645101 * ItemSorter.activeTarget.port, -1170015258);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wo.j(" + ')');
		}
	}
	/**
	 * Applies one update block for each bit set in mask, always in the fixed order below. Each
	 * block reads straight from buffer with no length of its own, so moving or dropping a block
	 * would shift every read after it. index picks this player's entry in PlayerSync's blob
	 * arrays.
	 */
	static final void decodePlayerUpdate(BitBuffer buffer, int index, Player player, int mask, int guard) {
		try {
			if ((mask & 0x10) != 0) {
				int targetId = buffer.readUnsignedShort((short) 16845);
				// An id read as 65535 is turned into -1. The four other sequence blocks below do
				// the same.
				if (targetId == 65535)
					targetId = -1;
				player.lastUpdate = 1577001447 * targetId;
			}
			if (0 != (mask & 0x80000)) {
				int id = buffer.readUnsignedShort((short) 28456);
				int delay = buffer.readInt(-496564712);
				if (id == 65535)
					id = -1;
				int settings = buffer.readUnsignedByte(-1618677217);
				// settings packs three fields: bits 0-2 hold the slot, bits 3-6 the layer (15
				// becomes -1), and bit 7 the flag. Example: 154 (0x9A) gives slot 2, layer 3 and
				// flag true.
				int slot = settings & 7;
				int layer = settings >> 3 & 0xf;
				if (layer == 15)
					layer = -1;
				boolean flag = 1 == (settings >> 7 & 1);
				// Five blocks share this layout; each passes a different index from 0 to 4 as the
				// sixth argument, and they differ only in which read methods they use.
				player.setSequence(id, delay, slot, layer, flag, 3, (byte) 31);
			}
			if ((mask & 0x1) != 0) {
				// Six signed bytes are read, then two shorts stored as times relative to
				// client.cycle, then one plain short. The first four byte fields are then rebased
				// on pathX[0] and pathY[0], and the last two on size.
				player.maxHitpoints = buffer.readByte((byte) 96) * -888913659;
				player.hitpoints = buffer.readByteNegated(-2092397390) * -960732905;
				player.cachedFrame = buffer.readByte((byte) 13) * 979283275;
				player.spawnHeight = buffer.readByte((byte) 48) * 1152853501;
				player.rotateSpeed = buffer.readByte((byte) 108) * 691421421;
				player.moveSpeed = buffer.readByte((byte) 10) * 842261403;
				player.npcEffect = (buffer.readUnsignedShortByteOffset((byte) 1934476295) + client.cycle) * 377645301;
				player.targetX = ((buffer.readUnsignedShortByteOffset((byte) 1342735337) + client.cycle) * -808789795);
				player.targetY = buffer.readUnsignedShort((short) 12646) * -818794613;
				player.pendingX = -670034095;
				player.pendingY = 0;
				player.maxHitpoints += player.pathX[0] * -888913659;
				player.hitpoints += player.pathY[0] * -960732905;
				player.cachedFrame += 979283275 * player.pathX[0];
				player.spawnHeight += 1152853501 * player.pathY[0];
				player.rotateSpeed += 691421421 * player.size;
				player.moveSpeed += 842261403 * player.size;
			}
			if (0 != (mask & 0x100000)) {
				int count = buffer.readUnsignedByte(-1660915337);
				// ids[j] and values[j] stay paired and reach setWornSlots together.
				int[] ids = new int[count];
				int[] values = new int[count];
				for (int j = 0; j < count; j++) {
					int id = buffer.readUnsignedShort((short) 31462);
					// Top two bits set: the id continues into a second short
					if ((id & 0xc000) == 49152)
						ids[j] = id << 16 | buffer.readUnsignedShortAlt((byte) -126);
					else
						ids[j] = id;
					values[j] = buffer.readUnsignedShortAlt((byte) -127);
				}
				player.setWornSlots(ids, values, -1036989251);
			}
			if (0 != (mask & 0x400)) {
				int id = buffer.readUnsignedShortAlt((byte) -114);
				int delay = buffer.readInt(-1556037715);
				if (65535 == id)
					id = -1;
				int settings = buffer.readUnsignedByte(610280122);
				int slot = settings & 7;
				int layer = settings >> 3 & 0xf;
				if (15 == layer)
					layer = -1;
				boolean flag = (settings >> 7 & 1) == 1;
				player.setSequence(id, delay, slot, layer, flag, 1, (byte) 81);
			}
			if ((mask & 0x100) != 0) {
				player.moveMode = ((ViewMode) KeyPair.findById(ViewMode.valuesFor(-1428872643), buffer.readNegatedUnsignedByte(-1220398584), 1524159637));
				// If findById yields null for the read id, the mode falls back to
				// ViewMode.RELATIVE.
				if (null == player.moveMode)
					player.moveMode = ViewMode.RELATIVE;
			}
			if ((mask & 0x8) != 0) {
				// Four ints are read before the trailing byte, and all five values go to
				// applyRouteUpdate together.
				int[] route = new int[4];
				for (int j = 0; j < 4; j++)
					route[j] = buffer.readIntMixedB((short) 20174);
				PackedFlags.applyRouteUpdate(player, route, buffer.readUnsignedByte((byte) 68), false, 89178858);
			}
			if ((mask & 0x200000) != 0) {
				int id = buffer.readUnsignedShortLEByteOffset(28083176);
				int delay = buffer.readIntReversed((short) 16385);
				if (65535 == id)
					id = -1;
				int settings = buffer.readUnsignedByte((byte) 6);
				int slot = settings & 7;
				int layer = settings >> 3 & 0xf;
				if (layer == 15)
					layer = -1;
				boolean flag = (settings >> 7 & 1) == 1;
				player.setSequence(id, delay, slot, layer, flag, 4, (byte) 34);
			}
			if (0 != (mask & 0x4)) {
				player.lastTick2 = buffer.readUnsignedShort((short) 26530) * 2102619979;
				// The angle is applied at once only when the decoded pendingX is 0, and lastTick2
				// is then set to a fixed stored constant. Otherwise the read value is kept.
				if (540774833 * player.pendingX == 0) {
					player.turnToAngle(player.lastTick2 * 1063002723, (byte) -114);
					player.lastTick2 = -2102619979;
				}
			}
			if (0 != (mask & 0x400000)) {
				String text = buffer.readCString(44795320);
				int flags = buffer.readUnsignedByte(-410666515);
				// Bit 0 of flags decides whether the text also goes to ConfigCache.sendEntry with
				// the player's names; the player says it either way.
				if (0 != (flags & 0x1))
					ConfigCache.sendEntry(2, flags, player.getDisplayName(true, (short) -21736), player.getName(false, (byte) -76), player.name, text, null);
				player.say(text, 0, 0, (byte) 0);
			}
			if (0 != (mask & 0x2)) {
				int id = buffer.readUnsignedShortAlt((byte) -86);
				int delay = buffer.readIntLE(2034680572);
				if (65535 == id)
					id = -1;
				int settings = buffer.readUnsignedByte((byte) 6);
				int slot = settings & 7;
				int layer = settings >> 3 & 0xf;
				if (layer == 15)
					layer = -1;
				boolean flag = 1 == (settings >> 7 & 1);
				player.setSequence(id, delay, slot, layer, flag, 0, (byte) -5);
			}
			if ((mask & 0x20) != 0) {
				// The block holds two lists: first damage entries, then hit splats, each with its
				// own count byte.
				int count = buffer.readUnsignedByte(1144004955);
				if (count > 0) {
					for (int j = 0; j < count; j++) {
						int secondType = -1;
						int spare = -1;
						int secondValue = -1;
						int type = buffer.readSmart(65280);
						int value;
						// 32767 marks a double entry, 32766 a type-less one
						if (32767 == type) {
							type = buffer.readSmart(65280);
							value = buffer.readSmart(65280);
							secondType = buffer.readSmart(65280);
							secondValue = buffer.readSmart(65280);
						} else if (32766 != type)
							value = buffer.readSmart(65280);
						else {
							// The type-less form reads its value as one unsigned byte rather than
							// a smart.
							type = -1;
							value = buffer.readUnsignedByte((byte) 40);
						}
						// Every damage entry ends with a delay smart, whatever its form.
						int delay = buffer.readSmart(65280);
						player.addDamage(type, value, secondType, secondValue, client.cycle, delay, (short) -32239);
					}
				}
				int splatCount = buffer.readNegatedUnsignedByte(-1220398584);
				if (splatCount > 0) {
					for (int j = 0; j < splatCount; j++) {
						int id = buffer.readSmart(65280);
						int duration = buffer.readSmart(65280);
						// A duration of 32767 removes the splat with that id. Otherwise elapsed
						// time and health follow, and a second health byte is read only when
						// duration is above 0. Example: a duration of 0 reads one health byte and
						// passes it twice.
						if (duration != 32767) {
							int elapsed = buffer.readSmart(65280);
							int health = buffer.readByteComplementUnsigned((byte) -16);
							int nextHealth = (duration > 0 ? buffer.readByteComplementUnsigned((byte) -127) : health);
							player.addHitSplat(id, client.cycle, duration, elapsed, health, nextHealth, -1536276229);
						} else
							player.removeHitSplatAt(id, -1377100613);
					}
				}
			}
			if ((mask & 0x8000) != 0) {
				int count = buffer.readNegatedUnsignedByte(-1220398584);
				// The ids, values and extras arrays are filled in step and passed to updateSlots
				// together.
				int[] ids = new int[count];
				int[] values = new int[count];
				int[] extras = new int[count];
				for (int j = 0; j < count; j++) {
					ids[j] = buffer.readIntMixedB((short) 17329);
					values[j] = buffer.readByteComplementUnsigned((byte) -126);
					extras[j] = buffer.readUnsignedShortAlt((byte) -60);
				}
				ScriptBuffer.updateSlots(player, ids, values, extras, -2010573714);
			}
			if (0 != (mask & 0x20000)) {
				// This block clears params first and so replaces the whole set, while the 0x40000
				// block below only adds to it.
				player.params.clear((byte) 2);
				// The count byte is read directly from buffer.buffer after adjusting position by
				// hand, rather than through a read method.
				buffer.position -= 264964202;
				int count = (buffer.buffer[(buffer.position += 2015001547) * -185904669 - 1] & 0xff);
				for (int j = 0; j < count; j++) {
					int typeId = buffer.readUnsignedByte((byte) 98);
					ParamType paramType
						= ((ParamType) KeyPair.findById(ParamType.typesCopy((byte) 1), typeId, 1984237361));
					ValueHolder holder
						= FontRegistry.nodeTable.read(buffer, paramType, 52956843);
					// The holder's key is decoded by the multiplier before it is used as the
					// params key.
					player.params.put(1862601893 * holder.key, holder.value, -641493478);
				}
			}
			if ((mask & 0x1000) != 0) {
				int id = buffer.readUnsignedShortByteOffset((byte) 1767118692);
				int delay = buffer.readIntLE(2146153246);
				if (id == 65535)
					id = -1;
				int settings = buffer.readUnsignedByte(-2046945017);
				int slot = settings & 7;
				int layer = settings >> 3 & 0xf;
				if (layer == 15)
					layer = -1;
				boolean flag = (settings >> 7 & 1) == 1;
				player.setSequence(id, delay, slot, layer, flag, 2, (byte) 91);
			}
			if (0 != (mask & 0x800)) {
				String text = buffer.readCString(1131058028);
				// Unlike the 0x400000 block, the text goes to sendEntry only for the player that
				// is Placement.defaultTarget, and with flags 0.
				if (player == Placement.defaultTarget)
					ConfigCache.sendEntry(2, 0, player.getDisplayName(true, (short) -20823), player.getName(false, (byte) 11), player.name, text, null);
				player.say(text, 0, 0, (byte) 0);
			}
			if ((mask & 0x10000) != 0)
				player.busy = buffer.readUnsignedByte(841760583) == 1;
			if (0 != (mask & 0x800000)) {
				player.tintHue = buffer.readByte((byte) 54);
				player.tintSaturation = buffer.readByteComplement128((byte) -1459942163);
				player.tintLightness = buffer.readByteSub128((byte) -545488484);
				player.tintAmount = (byte) buffer.readUnsignedByte((byte) 98);
				// The start and end cycles are client.cycle plus two unsigned shorts read in
				// different byte orders.
				player.tintStartCycle = ((client.cycle + buffer.readUnsignedShortAlt((byte) -2)) * 661225281);
				player.tintEndCycle = ((client.cycle + buffer.readUnsignedShortLEByteOffset(-2092155880)) * 1584973623);
			}
			if (0 != (mask & 0x200)) {
				// The block is copied into its own PacketBuffer and kept in PlayerSync.cachedBlobs
				// at this player's index; the player then parses that copy.
				int length = buffer.readNegatedUnsignedByte(-1220398584);
				byte[] bytes = new byte[length];
				PacketBuffer block = new PacketBuffer(bytes);
				buffer.readBytesOffset128(bytes, 0, length, (byte) 28);
				PlayerSync.cachedBlobs[index] = block;
				player.readSlotsUpdate(block, (byte) -110);
			}
			if (0 != (mask & 0x40000)) {
				buffer.position -= 264964202;
				int count = ((buffer.buffer[(buffer.position += 2015001547) * -185904669 - 1]) & 0xff);
				for (int j = 0; j < count; j++) {
					int typeId = buffer.readNegatedUnsignedByte(-1220398584);
					ParamType paramType
						= ((ParamType) KeyPair.findById(ParamType.typesCopy((byte) 1), typeId, 1716348837));
					ValueHolder holder
						= (FontRegistry.nodeTable.read(buffer, paramType, 150742962));
					player.params.put(1862601893 * holder.key, holder.value, -971060733);
				}
			}
			if (0 != (mask & 0x80)) {
				// Same copy-and-parse shape as the 0x200 block, but with a complemented length
				// byte, a reversed byte copy and PlayerSync.appearanceBlobs.
				int length = buffer.readByteComplementUnsigned((byte) -123);
				byte[] bytes = new byte[length];
				PacketBuffer block = new PacketBuffer(bytes);
				buffer.readBytesReversed(bytes, 0, length, (byte) 402181733);
				PlayerSync.appearanceBlobs[index] = block;
				player.readSlots(block, -28209778);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, ("wo.d(" + ')'));
		}
	}

	// The text both login blocks send after the client's figures (ClientLoop); nothing
	// sets it, so an empty one goes out.
	static String identifier = "";
}
