/*
 * Decodes the player synchronisation stream into client.players and keeps per-slot state for 2048
 * player slots between frames. The init methods build the local player from a 30-bit position and
 * give every other slot a packed region snapshot. updateSyncFlags reads four bit-packed passes
 * over the present and empty slots each frame, then rebuilds both slot lists. readMovementUpdate
 * and readNewOrRemovedNpc decode one slot's movement, removal or re-entry, and append slots that
 * carry extended info to updateIndices. applyMaskedUpdates then reads each queued slot's mask, and
 * readExtendedInfo applies the masked blocks, storing appearance blocks that outlive the Player so
 * a re-created player gets them back; the last few methods push and pop values on a script state's
 * int and object stacks.
 */
package unnamed;

public class PlayerSync {

	/**
	 * Per-slot step type. The jump and teleport-style branches set it to moveType - 1, every walk,
	 * run and jump passes it to pushWaypoint, and readNewOrRemovedNpc copies it into pathTypes[0]
	 * when it re-creates the player.
	 */
	static byte stepDirections[];

	static final int MODE_WALK = 1;

	/**
	 * Slots that hold no Player. updateSyncFlags rebuilds it at its end from the null entries of
	 * client.players, and the init methods fill it with every slot from 1 to 2047 except the local
	 * one. Its length is removalCount, and entries are appended the same way as in localIndices.
	 */
	static int removalIndices[];

	static final int MODE_RUN = 2;

	/**
	 * Last block received per slot under mask 0x80. It is kept after the player is removed so that
	 * initLocalPlayer and readNewOrRemovedNpc can replay it through readSlots on a newly created
	 * Player.
	 */
	static PacketBuffer appearanceBlobs[];

	/**
	 * Same role as appearanceBlobs, for the block received under mask 0x200, which is replayed
	 * through readSlotsUpdate.
	 */
	static PacketBuffer cachedBlobs[];

	/**
	 * Entry count of localIndices. Every read goes through the multiplier at the use site. Appends
	 * advance it first and then write at the new count minus one.
	 */
	public static int localCount;

	/**
	 * Slots that held a Player when the lists were last rebuilt, in ascending slot order. After
	 * init it holds only the local index.
	 */
	static int localIndices[];

	/**
	 * Entry count of removalIndices, read and advanced through its own multiplier like localCount.
	 */
	static int removalCount;

	/**
	 * Per-slot flag byte. updateSyncFlags sets bit 1 on each slot it skips in this frame's passes,
	 * and its final shift moves that into bit 0, which chooses the pass the slot is read in next
	 * frame. Example: a skipped slot goes to 2 and then shifts to 1; a decoded slot holding 1
	 * shifts to 0.
	 */
	static byte syncFlags[];

	/**
	 * Per-slot PlayerSlot for slots with no Player. It holds a packed region position plus facing,
	 * interaction target, view mode and hidden flag. It is written at removal or seeded at init,
	 * restored when readNewOrRemovedNpc adds the player back, and then set to null.
	 */
	static PlayerSlot npcSnapshots[];
	/** True unless assertions are enabled for this class; PingTask.decodeUpdate checks step directions only when they are. */
	static final boolean $assertionsOff = !PlayerSync.class.desiredAssertionStatus();

	/**
	 * Number of slots queued in updateIndices for the current packet. verifySyncEnd clears it
	 * before the movement and mask readers run.
	 */
	static int pendingCount;

	/**
	 * Slots whose extended-info block follows the movement data, in the order their flag bit was
	 * read. The mask loops consume blocks in this same order, so the order has to match the stream
	 * exactly.
	 */
	static int updateIndices[];

	static {
		// Every table holds 2048 entries, one per player slot. The loops that fill the two slot
		// lists start at slot 1.
		syncFlags = new byte[2048];
		stepDirections = new byte[2048];
		appearanceBlobs = new PacketBuffer[2048];
		cachedBlobs = new PacketBuffer[2048];
		localCount = 0;
		localIndices = new int[2048];
		removalCount = 0;
		removalIndices = new int[2048];
		npcSnapshots = new PlayerSlot[2048];
		pendingCount = 0;
		updateIndices = new int[2048];
	}

	/**
	 * Applies masked player updates from the packet buffer.
	 * Each pending player's update mask is read and their extended info is applied.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void applyMaskedUpdates(BitBuffer bits) {
		// Walks the queued slots in the order they were appended. Each iteration consumes that
		// slot's whole block, so a queue that disagrees with the stream shifts every later read.
		for (int i = 0; i < -2062664929 * pendingCount; i++) {
			// Two bytes come before each mask in the stream and are read here without being kept.
			bits.readUnsignedShortLEByteOffset(-1825034921);
			int playerIndex = updateIndices[i];
			Player player = client.players[playerIndex];
			// The mask is one to three bytes. Bit 0x40 of the first byte pulls in a second byte at
			// bits 8-15, and 0x4000, which is bit 6 of that second byte, pulls in a third at bits
			// 16-23. Example: bytes 0x41, 0x40, 0x02 give 0x41 + 0x4000 + 0x20000 = 0x24041.
			int flags = bits.readUnsignedByte((byte) 87);
			if (0 != (flags & 0x40)) {
				flags += bits.readUnsignedByte((byte) 105) << 8;
			}
			if (0 != (flags & 0x4000)) {
				flags += bits.readUnsignedByte((byte) 103) << 16;
			}
			// Both continuation bits stay set in the mask passed on; none of the readExtendedInfo
			// variants below tests 0x40 or 0x4000.
			CacheIterator.decodePlayerUpdate(bits, playerIndex, player, flags, -228381071);
		}

	}

	/**
	 * Reads the extended info update fields from the packet buffer for a single player.
	 * Applies all active property updates indicated by the mask bitmask.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 * @param player the player to update
	 * @param mask the extended info property mask
	 */
	static final void readExtendedInfo(BitBuffer bits, int index, Player player, int mask) {
		// The blocks are read in the fixed order below, not in bit order, and each uses its own
		// byte-order variant. Reordering a block or swapping a read variant misaligns every later
		// field, including the next player's mask.
		int slot;
		// A 16-bit value where 65535 is mapped to -1, stored in lastUpdate. readMovementUpdate
		// saves lastUpdate as the snapshot's interactionTarget when the player is removed.
		if ((mask & 0x10) != 0) {
			slot = bits.readUnsignedShort((short) 17061);
			if (slot == 65535) {
				slot = -1;
			}
			player.lastUpdate = slot * 1577001447;
		}
		// One of five sequence blocks, told apart by the slot argument passed to setSequence: 3
		// here, then 1, 4, 0 and 2 further down. Each reads a 16-bit id (65535 becomes -1), a
		// 32-bit value and a settings byte, each block with its own byte orders.
		if (0 != (mask & 0x80000)) {
			slot = bits.readUnsignedShort((short) 17701);
			int data = bits.readInt(-1680915276);
			if (slot == 65535) {
				slot = -1;
			}
			// In the settings byte, bits 0-2 are the kind, bits 3-6 the layer with 15 mapped to
			// -1, and bit 7 a boolean. Example: 0xFA gives kind 2, layer 15 and so -1, and true.
			int settings = bits.readUnsignedByteSub128((byte) 1624023331);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(slot, data, kind, layer, 1 == (settings >> 7 & 1), 3, (byte) 8);
		}
		// Six signed bytes, then two 16-bit values made absolute by adding client.cycle, then one
		// plain 16-bit value. The six bytes are afterwards offset by the player's current tile and
		// plane, so the wire carries them relative to pathX[0], pathY[0] and plane.
		if ((mask & 1) != 0) {
			player.maxHitpoints = bits.readByte((byte) 90) * -888913659;
			player.hitpoints = bits.readByteNegated(-1597812745) * -960732905;
			player.cachedFrame = bits.readByte((byte) 21) * 979283275;
			player.spawnHeight = bits.readByte((byte) 84) * 1152853501;
			player.rotateSpeed = bits.readByte((byte) 36) * 691421421;
			player.moveSpeed = bits.readByte((byte) 64) * 842261403;
			player.npcEffect = (bits.readUnsignedShortByteOffset((byte) 1238550504) + client.cycle) * 377645301;
			player.targetX = (bits.readUnsignedShortByteOffset((byte) 1336429518) + client.cycle) * -808789795;
			player.targetY = bits.readUnsignedShort((short) 10748) * -818794613;
			player.pendingX = -670034095;
			player.pendingY = 0;
			// Offsets are added only after every field of the block is read, so the stream is
			// consumed in wire order. The effective value is byte plus position: maxHitpoints with
			// a byte of -2 and pathX[0] of 40 comes out as 38.
			player.maxHitpoints += player.pathX[0] * -888913659;
			player.hitpoints += player.pathY[0] * -960732905;
			player.cachedFrame += 979283275 * player.pathX[0];
			player.spawnHeight += 1152853501 * player.pathY[0];
			player.rotateSpeed += 691421421 * player.plane;
			player.moveSpeed += 842261403 * player.plane;
		}
		if (0 != (mask & 0x100000)) {
			// A count byte, then for each entry a 16-bit id and a 16-bit value. The id is widened
			// to 32 bits with a second short when its top two bits are both set. Example: 0xC001
			// followed by 0x0005 gives 0xC0010005, while 0x1234 stays as it is.
			int count = bits.readUnsignedByteSub128((byte) 363110934);
			int[] ids = new int[count];
			int[] values = new int[count];
			for (int i = 0; i < count; i++) {
				int id = bits.readUnsignedShort((short) 14214);
				if ((id & 0xc000) == 49152) {
					ids[i] = id << 16 | bits.readUnsignedShortAlt((byte) -17);
				} else {
					ids[i] = id;
				}
				values[i] = bits.readUnsignedShortAlt((byte) -70);
			}
			player.setWornSlots(ids, values, -494876795);
		}
		if (0 != (mask & 0x400)) {
			int id = bits.readUnsignedShortAlt((byte) -125);
			int data = bits.readInt(693642242);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 154051543);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (15 == layer) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 1, (byte) -20);
		}
		if ((mask & 0x100) != 0) {
			// The view mode is looked up by the byte. A null lookup falls back to
			// ViewMode.defaultMode, so this block never leaves moveMode null.
			player.moveMode = (ViewMode) KeyPair.lookup(ViewMode.values(-1428872643), bits.readNegatedUnsignedByte(-1220398584), 1105463385);
			if (null == player.moveMode) {
				player.moveMode = ViewMode.defaultMode;
			}
		}
		if ((mask & 8) != 0) {
			// Four ints and a trailing byte are handed together to applyRouteUpdate; the byte is
			// read after the four ints.
			int[] colors = new int[4];
			for (int i = 0; i < 4; i++) {
				colors[i] = bits.readIntMixedB((short) -5203);
			}
			PackedFlags.applyRouteUpdate(player, colors, bits.readUnsignedByte((byte) 41), false, 89178858);
		}
		if ((mask & 0x200000) != 0) {
			int id = bits.readUnsignedShortLEByteOffset(282922564);
			int data = bits.readIntMixed((short) 16385);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 33);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 4, (byte) 76);
		}
		if (0 != (mask & 4)) {
			// A 16-bit facing kept in lastTick2. The pendingX test below runs after the mask-1
			// block above, which assigns pendingX earlier in the same update.
			player.lastTick2 = bits.readUnsignedShort((short) 23742) * 2102619979;
			// The facing is applied at once only when the player has no queued steps. Otherwise it
			// stays in lastTick2, which readMovementUpdate copies into the snapshot if the
			// player is removed.
			if (540774833 * player.pendingX == 0) {
				player.turnToAngle(player.lastTick2 * 1063002723, (byte) -111);
				player.lastTick2 = -2102619979;
			}
		}
		if (0 != (mask & 0x400000)) {
			// A string followed by a flags byte. The message goes to ConfigCache.sendEntry only
			// when flag bit 0 is set, while say receives it in every case.
			String text = bits.readCString(1338813676);
			int flags = bits.readUnsignedByteSub128((byte) -1488611392);
			if (0 != (flags & 1)) {
				ConfigCache.sendEntry(2, flags, player.getDisplayName(true, (short) -24940), player.getName(false, (byte) -33), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if (0 != (mask & 2)) {
			int id = bits.readUnsignedShortAlt((byte) -125);
			int data = bits.readIntLE(2031203152);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 32);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, 1 == (settings >> 7 & 1), 0, (byte) -36);
		}
		if ((mask & 0x20) != 0) {
			// Hit entries. A smart type of 32767 introduces a two-part entry: type, value, second
			// type and second value. A type of 32766 means type -1 with a one-byte value, and any
			// other type is followed by a smart value. Every entry ends with a smart delay, and
			// all of them use client.cycle as their start.
			int hitCount = bits.readUnsignedByteSub128((byte) -1591620480);
			if (hitCount > 0) {
				for (int i = 0; i < hitCount; i++) {
					int secondType = -1;
					int extra = -1;
					int secondValue = -1;
					int type = bits.readSmart(65280);
					int value;
					if (32767 == type) {
						type = bits.readSmart(65280);
						value = bits.readSmart(65280);
						secondType = bits.readSmart(65280);
						secondValue = bits.readSmart(65280);
					} else if (32766 != type) {
						value = bits.readSmart(65280);
					} else {
						type = -1;
						value = bits.readUnsignedByte((byte) 17);
					}
					int delay = bits.readSmart(65280);
					player.addHitsplat(type, value, secondType, secondValue, client.cycle, delay, (short) -12630);
				}
			}
			// Bar entries: a smart id and a smart duration. A duration of 32767 removes the bar
			// with that id; otherwise a smart delay and a fill byte follow. A target fill byte
			// follows only when duration is above 0. Example: duration 0 reads a single fill byte
			// and uses it as both start and target.
			int barCount = bits.readNegatedUnsignedByte(-1220398584);
			if (barCount > 0) {
				for (int i = 0; i < barCount; i++) {
					int barId = bits.readSmart(65280);
					int duration = bits.readSmart(65280);
					if (duration != 32767) {
						int delay = bits.readSmart(65280);
						int fill = bits.readByteComplementUnsigned((byte) -45);
						int targetFill = duration > 0 ? bits.readByteComplementUnsigned((byte) -113) : fill;
						player.addHitSplat(barId, client.cycle, duration, delay, fill, targetFill, -1510531059);
					} else {
						player.removeHitSplatAt(barId, 554232271);
					}
				}
			}
		}
		if ((mask & 0x8000) != 0) {
			// A count, then for each entry an int, a complement byte and a 16-bit value, gathered
			// into three parallel arrays for ScriptBuffer.updateSlots.
			int count = bits.readNegatedUnsignedByte(-1220398584);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			int[] durations = new int[count];
			for (int i = 0; i < count; i++) {
				ids[i] = bits.readIntMixedB((short) -2063);
				amounts[i] = bits.readByteComplementUnsigned((byte) -115);
				durations[i] = bits.readUnsignedShortAlt((byte) -26);
			}
			ScriptBuffer.updateSlots(player, ids, amounts, durations, -2010573714);
		}
		if (0 != (mask & 0x20000)) {
			// The parameter table is cleared before this block's entries are stored. The 0x40000
			// block further down adds entries without clearing.
			player.params.clear((byte) 2);
			bits.position -= 264964202;
			// The entry count is a single byte taken straight from bits.buffer and masked to
			// 0-255.
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readUnsignedByte((byte) 23);
				// Each key selects a ParamType, and nodeTable.read decodes the value in that
				// type's own format. Value length depends on the type, so entries can only be read
				// one after another.
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 2102606759);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, 340262517);
				player.params.put(entry.key * 1862601893, entry.value, -2108396166);
			}
		}
		if ((mask & 0x1000) != 0) {
			int id = bits.readUnsignedShortByteOffset((byte) 1077818459);
			int data = bits.readIntLE(2043906109);
			if (id == 65535) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) -2122179667);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 2, (byte) 49);
		}
		if (0 != (mask & 0x800)) {
			String text = bits.readCString(454241102);
			// The chat copy goes to sendEntry only for the player held in Placement.defaultTarget,
			// which the init methods set to the local player.
			if (player == Placement.defaultTarget) {
				ConfigCache.sendEntry(2, 0, player.getDisplayName(true, (short) -26181), player.getName(false, (byte) -82), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if ((mask & 0x10000) != 0) {
			// Any byte other than 1 clears hidden.
			player.hidden = bits.readUnsignedByteSub128((byte) 642208728) == 1;
		}
		if (0 != (mask & 0x800000)) {
			// Tint block: three signed bytes in different forms, an unsigned amount byte, then
			// start and end given as offsets from client.cycle. Example: at cycle 1000, offsets 10
			// and 40 give 1010 and 1040.
			player.tintHue = bits.readByte((byte) 38);
			player.tintSaturation = bits.readByteComplement128(-914494919);
			player.tintLightness = bits.readByteSub128((byte) 536817342);
			player.tintAmount = (byte) bits.readUnsignedByte((byte) 22);
			player.tintStartCycle = (client.cycle + bits.readUnsignedShortAlt((byte) -38)) * 661225281;
			player.tintEndCycle = (client.cycle + bits.readUnsignedShortLEByteOffset(-1187386701)) * 1584973623;
		}
		if (0 != (mask & 0x200)) {
			// A length byte, then that many bytes copied into a fresh buffer. The buffer is
			// applied now and also kept in cachedBlobs, so it can be replayed when this slot later
			// gets a new Player.
			int length = bits.readNegatedUnsignedByte(-1220398584);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesOffset128(buffer, 0, length, (byte) -86);
			cachedBlobs[index] = block;
			player.readSlotsUpdate(block, (byte) -80);
		}
		if (0 != (mask & 0x40000)) {
			// Same entry format as the 0x20000 block, but keys are read with the negated byte form
			// and the table is not cleared first.
			bits.position -= 264964202;
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readNegatedUnsignedByte(-1220398584);
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 1342588536);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, 1138171009);
				player.params.put(1862601893 * entry.key, entry.value, -403563188);
			}
		}
		if (0 != (mask & 0x80)) {
			// A length byte and a reversed byte copy, stored in appearanceBlobs and applied
			// through readSlots. This is the last block read, so its bytes close the player's
			// extended info.
			int length = bits.readByteComplementUnsigned((byte) -87);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesReversed(buffer, 0, length, (byte) -458290067);
			appearanceBlobs[index] = block;
			player.readSlots(block, -166608270);
		}
	}

	/**
	 * Initializes the local player from the initial sync packet.
	 * Sets up position, appearance, and begins tracking all non-local players.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void initLocalPlayer(BitBuffer bits) {
		// Switches the buffer to bit reads. The alignWritePos after the slot loop returns it to
		// whole bytes.
		bits.resetBitPos(456456071);
		int index = -1453744879 * client.localPlayerIndex;
		Player[] players = client.players;
		// A new Player replaces whatever was in the local slot and becomes
		// Placement.defaultTarget, which readExtendedInfo checks before copying chat.
		Player player = new Player(client.world.getContext((byte) 44));
		players[index] = player;
		Placement.defaultTarget = player;
		Player self = player;
		self.index = 1791366607 * index;
		// 30 bits: level in bits 28-29, absolute x in bits 14-27 and absolute y in bits 0-13.
		// Example: level 1, x 3200, y 3222 pack to 268435456 + 52428800 + 3222 = 320867478.
		int packed = bits.readBits(30, (byte) -55);
		byte level = (byte) (packed >> 28);
		int x = packed >> 14 & 0x3fff;
		int y = packed & 0x3fff;
		Tile2 loc = client.world.getBase(1273279609);
		// pathX[0] and pathY[0] are kept relative to the base from getBase. readMovementUpdate
		// adds that base back whenever it needs absolute tiles.
		self.pathX[0] = x - 961465569 * loc.x;
		self.pathY[0] = y - loc.y * -173815201;
		// Fine coordinates are 512 per tile plus half the footprint. For pathX 50 and size 1 that
		// is 50 * 512 + 256 = 25856, the tile centre. The height keeps its current transform
		// value.
		self.setPosition((self.pathX[0] << 9) + (self.getSize((byte) -86) << 8), self.getTransform().position.y, (self.pathY[0] << 9) + (self.getSize((byte) -32) << 8));
		self.renderLevel = level;
		self.plane = level;
		SlotTrigger.sceneLimit = level * -1552384519;
		// A bridge tile raises only renderLevel by one; plane keeps the level read from the
		// stream.
		if (client.world.getTileFlags((byte) 0).isBridge(self.pathX[0], self.pathY[0], (short) 24730)) {
			self.renderLevel++;
		}
		// The Player was just created, so blocks stored for this slot by earlier updates are
		// replayed onto it.
		if (appearanceBlobs[index] != null) {
			self.readSlots(appearanceBlobs[index], -692830278);
		}
		if (PlayerSync.cachedBlobs[index] != null) {
			self.readSlotsUpdate(cachedBlobs[index], (byte) -103);
		}
		// The local list restarts with only this slot. The empty-slot list is cleared and then
		// refilled by the loop below.
		localCount = 0;
		localIndices[((localCount -= 125633003) * 1087758653) - 1] = index;
		syncFlags[index] = 0;
		removalCount = 0;
		// For each slot from 1 to 2047 except the local one, 18 bits give a region position: plane
		// in bits 16-17, region x in bits 8-15 and region y in bits 0-7. Each such slot gets a
		// fresh snapshot, goes on the empty-slot list and has its flags cleared.
		for (int other = 1; other < 2048; other++) {
			if (other != index) {
				int region = bits.readBits(18, (byte) -48);
				int regionPlane = region >> 16 & 3;
				int regionX = region >> 8 & 255;
				int regionY = region & 255;
				PlayerSlot snapshot = npcSnapshots[other] = new PlayerSlot();
				// Repacked in the same layout as the 30-bit position but with region values: y
				// low, x at bit 14, plane at bit 28. Example: 143922 read from the stream gives
				// plane 2, x 50, y 50, stored as 536870912 + 819200 + 50.
				snapshot.packedPosition = 1856682187 * ((regionY + (regionPlane << 28) + (regionX << 14)));
				snapshot.facing = 0;
				snapshot.interactionTarget = 937036513;
				snapshot.viewMode = ViewMode.defaultMode;
				snapshot.hidden = false;
				removalIndices[((removalCount -= 396107679) * 1661387681) - 1] = other;
				syncFlags[other] = 0;
			}
		}
		// Returns to byte alignment so later readers start on a whole byte.
		bits.alignWritePos(874087544);
		// After the bit section, the shared scene buffer is stepped once. An attached Npc advances
		// its animation tick when visibility is NPC, and the sprite advances a frame when the play
		// mode is SMALL.
		if (MapScene.sharedBuffer.getVisibility((byte) -41) == Visibility.NPC) {
			((Npc) MapScene.sharedBuffer.getAttached(-484562633)).advanceAnimationTick(838161427);
		}
		PlayMode mode = MapScene.sharedBuffer.getPlayMode((byte) -116);
		if (PlayMode.SMALL == mode) {
			((AnimatedSprite) MapScene.sharedBuffer.getSprite((byte) -9)).advanceFrame((byte) 1);
		}
	}

	/**
	 * Alternative initialization of the local player from the sync packet.
	 * Duplicate of {@link #initLocalPlayer}.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void initLocalPlayerAlt(BitBuffer bits) {
		// Same stream layout and effects as initLocalPlayer, step for step. A change to one has to
		// be made to the other, or the two read the packet differently.
		bits.resetBitPos(456456071);
		int index = -1453744879 * client.localPlayerIndex;
		Player[] players = client.players;
		Player player = new Player(client.world.getContext((byte) 44));
		players[index] = player;
		Placement.defaultTarget = player;
		Player self = player;
		self.index = 1791366607 * index;
		// Same 30-bit layout as in initLocalPlayer: level, then 14-bit absolute x and y.
		int packed = bits.readBits(30, (byte) -118);
		byte level = (byte) (packed >> 28);
		int x = packed >> 14 & 0x3fff;
		int y = packed & 0x3fff;
		Tile2 loc = client.world.getBase(1273279609);
		self.pathX[0] = x - 961465569 * loc.x;
		self.pathY[0] = y - loc.y * -173815201;
		self.setPosition((self.pathX[0] << 9) + (self.getSize((byte) -32) << 8), self.getTransform().position.y, (self.pathY[0] << 9) + (self.getSize((byte) -33) << 8));
		self.renderLevel = level;
		self.plane = level;
		SlotTrigger.sceneLimit = level * -1552384519;
		if (client.world.getTileFlags((byte) 0).isBridge(self.pathX[0], self.pathY[0], (short) -765)) {
			self.renderLevel++;
		}
		if (appearanceBlobs[index] != null) {
			self.readSlots(appearanceBlobs[index], -761854823);
		}
		if (cachedBlobs[index] != null) {
			self.readSlotsUpdate(cachedBlobs[index], (byte) -55);
		}
		localCount = 0;
		localIndices[((localCount -= 125633003) * 1087758653) - 1] = index;
		syncFlags[index] = 0;
		removalCount = 0;
		// Same region-seeding loop as initLocalPlayer: 18 bits per slot, a new snapshot, and an
		// entry on the empty-slot list.
		for (int other = 1; other < 2048; other++) {
			if (other != index) {
				int region = bits.readBits(18, (byte) -54);
				int regionPlane = region >> 16 & 3;
				int regionX = region >> 8 & 255;
				int regionY = region & 255;
				PlayerSlot snapshot = npcSnapshots[other] = new PlayerSlot();
				snapshot.packedPosition = 1856682187 * ((regionY + (regionPlane << 28) + (regionX << 14)));
				snapshot.facing = 0;
				snapshot.interactionTarget = 937036513;
				snapshot.viewMode = ViewMode.defaultMode;
				snapshot.hidden = false;
				removalIndices[((removalCount -= 396107679) * 1661387681) - 1] = other;
				syncFlags[other] = 0;
			}
		}
		bits.alignWritePos(874087544);
		if (MapScene.sharedBuffer.getVisibility((byte) -78) == Visibility.NPC) {
			((Npc) MapScene.sharedBuffer.getAttached(498165326)).advanceAnimationTick(838161427);
		}
		PlayMode mode = MapScene.sharedBuffer.getPlayMode((byte) 16);
		if (PlayMode.SMALL == mode) {
			((AnimatedSprite) MapScene.sharedBuffer.getSprite((byte) -12)).advanceFrame((byte) 1);
		}
	}

	/**
	 * Second alternative initialization of the local player from the sync packet.
	 * Duplicate of {@link #initLocalPlayer}.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void initLocalPlayerAlt2(BitBuffer bits) {
		// Same stream layout and effects as initLocalPlayer, step for step.
		bits.resetBitPos(456456071);
		int index = -1453744879 * client.localPlayerIndex;
		Player[] players = client.players;
		Player player = new Player(client.world.getContext((byte) 87));
		players[index] = player;
		Placement.defaultTarget = player;
		Player self = player;
		self.index = 1791366607 * index;
		int packed = bits.readBits(30, (byte) -53);
		byte level = (byte) (packed >> 28);
		int x = packed >> 14 & 0x3fff;
		int y = packed & 0x3fff;
		Tile2 loc = client.world.getBase(1273279609);
		self.pathX[0] = x - 961465569 * loc.x;
		self.pathY[0] = y - loc.y * -173815201;
		self.setPosition((self.pathX[0] << 9) + (self.getSize((byte) -118) << 8), self.getTransform().position.y, (self.pathY[0] << 9) + (self.getSize((byte) -56) << 8));
		self.renderLevel = level;
		self.plane = level;
		SlotTrigger.sceneLimit = level * -1552384519;
		if (client.world.getTileFlags((byte) 0).isBridge(self.pathX[0], self.pathY[0], (short) 3688)) {
			self.renderLevel++;
		}
		if (appearanceBlobs[index] != null) {
			self.readSlots(appearanceBlobs[index], -716306503);
		}
		if (cachedBlobs[index] != null) {
			self.readSlotsUpdate(cachedBlobs[index], (byte) -119);
		}
		// The local list is reset to just the local slot here too, before the other slots are
		// seeded.
		localCount = 0;
		localIndices[((localCount -= 125633003) * 1087758653) - 1] = index;
		syncFlags[index] = 0;
		removalCount = 0;
		for (int other = 1; other < 2048; other++) {
			if (other != index) {
				int region = bits.readBits(18, (byte) -93);
				int regionPlane = region >> 16 & 3;
				int regionX = region >> 8 & 255;
				int regionY = region & 255;
				PlayerSlot snapshot = npcSnapshots[other] = new PlayerSlot();
				snapshot.packedPosition = 1856682187 * ((regionY + (regionPlane << 28) + (regionX << 14)));
				snapshot.facing = 0;
				snapshot.interactionTarget = 937036513;
				snapshot.viewMode = ViewMode.defaultMode;
				snapshot.hidden = false;
				removalIndices[((removalCount -= 396107679) * 1661387681) - 1] = other;
				syncFlags[other] = 0;
			}
		}
		bits.alignWritePos(874087544);
		if (MapScene.sharedBuffer.getVisibility((byte) -86) == Visibility.NPC) {
			((Npc) MapScene.sharedBuffer.getAttached(-384111874)).advanceAnimationTick(838161427);
		}
		PlayMode mode = MapScene.sharedBuffer.getPlayMode((byte) -46);
		if (PlayMode.SMALL == mode) {
			((AnimatedSprite) MapScene.sharedBuffer.getSprite((byte) 2)).advanceFrame((byte) 1);
		}
	}

	/**
	 * Reads the player movement and mask sections, then checks that the
	 * buffer position ended where expected. Throws if it did not.
	 *
	 * @param bits the packet bit buffer
	 * @param expected the expected buffer position after the sync sections
	 */
	static final void verifySyncEnd(BitBuffer bits, int expected) {
		// Clears the extended-info queue, so only slots appended while reading this packet are
		// processed.
		pendingCount = 0;
		Login.readMovement(bits, -1998889697);
		StereoPanner.readMasks(bits, 928310594);
		// The byte position after both readers must equal expected. On a mismatch it throws with
		// the actual and expected positions separated by a space, for example "118 120".
		if (bits.position * -185904669 != expected) {
			throw new RuntimeException(new StringBuilder().append(bits.position * -185904669).append((" ")).append(expected).toString());
		}
	}

	/**
	 * Alternative verification of the player sync end.
	 * Duplicate of {@link #verifySyncEnd}.
	 *
	 * @param bits the packet bit buffer
	 * @param expected the expected buffer position after the sync sections
	 */
	static final void verifySyncEndAlt(BitBuffer bits, int expected) {
		// Same checks as verifySyncEnd: the queue is cleared first, and the end position must
		// match expected.
		pendingCount = 0;
		Login.readMovement(bits, -1998889697);
		StereoPanner.readMasks(bits, 928310594);
		if (bits.position * -185904669 != expected) {
			throw new RuntimeException(new StringBuilder().append(bits.position * -185904669).append((" ")).append(expected).toString());
		}
	}

	/**
	 * Updates synchronization flags for all players during each frame.
	 * Determines which players have moved or need info updates, manages skips
	 * and builds the local player list for the current frame.
	 *
	 * @param bits the packet bit buffer for reading flag data
	 */
	static final void updateSyncFlags(BitBuffer bits) {
		// count is the run of slots still to skip. It carries from slot to slot within a pass and
		// has to be zero when each pass ends.
		int count = 0;
		bits.resetBitPos(456456071);
		// Pass 1: present slots whose bit 0 is clear, meaning they were not skipped last frame.
		for (int i = 0; i < 1087758653 * localCount; i++) {
			int index = localIndices[i];
			if ((syncFlags[index] & 1) == 0) {
				if (count > 0) {
					count--;
					syncFlags[index] |= 2;
				} else if (bits.readBits(1, (byte) -109) == 0) {
					// Example: a count of 3 marks this slot and the next three slots of the same
					// pass with bit 1.
					count = RandomSizes.readVariableCount(bits, (byte) 47);
					syncFlags[index] |= 2;
				} else {
					StreamBuffer.decodeEntityUpdate(bits, index, 852497633);
				}
			}
		}
		// Each pass ends byte-aligned. A skip run that reaches past the pass's last slot leaves
		// count above zero and throws.
		bits.alignWritePos(874087544);
		if (0 != count) {
			throw new RuntimeException();
		}
		bits.resetBitPos(456456071);
		// Pass 2: present slots with bit 0 set, which were skipped last frame.
		for (int i = 0; i < 1087758653 * localCount; i++) {
			int index = localIndices[i];
			if (0 != (syncFlags[index] & 1)) {
				if (count > 0) {
					count--;
					syncFlags[index] |= 2;
				} else if (0 == bits.readBits(1, (byte) -42)) {
					count = RandomSizes.readVariableCount(bits, (byte) 47);
					syncFlags[index] |= 2;
				} else {
					StreamBuffer.decodeEntityUpdate(bits, index, 2041240315);
				}
			}
		}
		bits.alignWritePos(874087544);
		if (0 != count) {
			throw new RuntimeException();
		}
		bits.resetBitPos(456456071);
		// Pass 3: empty slots with bit 0 set. Their update goes to PingTask.decodeUpdate, and a
		// true result sets bit 1 just as a skip does.
		for (int i = 0; i < removalCount * 1661387681; i++) {
			int index = removalIndices[i];
			if ((syncFlags[index] & 1) != 0) {
				if (count > 0) {
					count--;
					syncFlags[index] |= 2;
				} else if (0 == bits.readBits(1, (byte) -16)) {
					count = RandomSizes.readVariableCount(bits, (byte) 95);
					syncFlags[index] |= 2;
				} else if (PingTask.decodeUpdate(bits, index, -1249004355)) {
					syncFlags[index] |= 2;
				}
			}
		}
		bits.alignWritePos(874087544);
		if (0 != count) {
			throw new RuntimeException();
		}
		bits.resetBitPos(456456071);
		// Pass 4: empty slots with bit 0 clear, read the same way as pass 3.
		for (int i = 0; i < 1661387681 * removalCount; i++) {
			int index = removalIndices[i];
			if ((syncFlags[index] & 1) == 0) {
				if (count > 0) {
					count--;
					syncFlags[index] |= 2;
				} else if (bits.readBits(1, (byte) -77) == 0) {
					count = RandomSizes.readVariableCount(bits, (byte) 50);
					syncFlags[index] |= 2;
				} else if (PingTask.decodeUpdate(bits, index, -1781335910)) {
					syncFlags[index] |= 2;
				}
			}
		}
		bits.alignWritePos(874087544);
		if (count != 0) {
			throw new RuntimeException();
		}
		// Both lists are rebuilt from client.players for the next frame, after all four passes
		// have run.
		localCount = 0;
		removalCount = 0;
		for (int i = 1; i < 2048; i++) {
			// Shifting moves this frame's skip bit into bit 0: 2 or 3 become 1, and 0 or 1 become
			// 0.
			syncFlags[i] >>= 1;
			if (client.players[i] != null) {
				// Slots with a Player go to the local list in ascending order, and empty ones go
				// to the empty-slot list. Slot 0 goes in neither.
				localIndices[((localCount -= 125633003) * 1087758653) - 1] = i;
			} else {
				removalIndices[((removalCount -= 396107679) * 1661387681) - 1] = i;
			}
		}
	}

	/**
	 * Alternative reading of extended info update fields.
	 * Duplicate of {@link #readExtendedInfo}.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 * @param player the player to update
	 * @param mask the extended info property mask
	 */
	static final void readExtendedInfoAlt(BitBuffer bits, int index, Player player, int mask) {
		// Reads the same blocks in the same order and formats as readExtendedInfo, so a layout
		// change has to be made in every variant.
		int slot;
		if ((mask & 0x10) != 0) {
			slot = bits.readUnsignedShort((short) 30601);
			if (slot == 65535) {
				slot = -1;
			}
			player.lastUpdate = 1577001447 * slot;
		}
		if (0 != (mask & 0x80000)) {
			slot = bits.readUnsignedShort((short) 31798);
			int data = bits.readInt(-178031181);
			if (slot == 65535) {
				slot = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 1304927432);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(slot, data, kind, layer, 1 == (settings >> 7 & 1), 3, (byte) 43);
		}
		// Same relative block as in readExtendedInfo: the six signed bytes are offset by the
		// current tile and plane after all its fields are read.
		if ((mask & 1) != 0) {
			player.maxHitpoints = bits.readByte((byte) 59) * -888913659;
			player.hitpoints = bits.readByteNegated(-1614260870) * -960732905;
			player.cachedFrame = bits.readByte((byte) 39) * 979283275;
			player.spawnHeight = bits.readByte((byte) 50) * 1152853501;
			player.rotateSpeed = bits.readByte((byte) 80) * 691421421;
			player.moveSpeed = bits.readByte((byte) 121) * 842261403;
			player.npcEffect = (bits.readUnsignedShortByteOffset((byte) 1516036166) + client.cycle) * 377645301;
			player.targetX = (bits.readUnsignedShortByteOffset((byte) 906283299) + client.cycle) * -808789795;
			player.targetY = bits.readUnsignedShort((short) 25866) * -818794613;
			player.pendingX = -670034095;
			player.pendingY = 0;
			player.maxHitpoints += player.pathX[0] * -888913659;
			player.hitpoints += player.pathY[0] * -960732905;
			player.cachedFrame += 979283275 * player.pathX[0];
			player.spawnHeight += 1152853501 * player.pathY[0];
			player.rotateSpeed += 691421421 * player.plane;
			player.moveSpeed += 842261403 * player.plane;
		}
		if (0 != (mask & 0x100000)) {
			int count = bits.readUnsignedByteSub128((byte) -2015568771);
			int[] ids = new int[count];
			int[] values = new int[count];
			for (int i = 0; i < count; i++) {
				int id = bits.readUnsignedShort((short) 30892);
				if ((id & 0xc000) == 49152) {
					ids[i] = id << 16 | bits.readUnsignedShortAlt((byte) -73);
				} else {
					ids[i] = id;
				}
				values[i] = bits.readUnsignedShortAlt((byte) -5);
			}
			player.setWornSlots(ids, values, -1212246496);
		}
		if (0 != (mask & 0x400)) {
			int id = bits.readUnsignedShortAlt((byte) -96);
			int data = bits.readInt(88917873);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 1982731404);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (15 == layer) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 1, (byte) -15);
		}
		if ((mask & 0x100) != 0) {
			player.moveMode = (ViewMode) KeyPair.lookup(ViewMode.values(-1428872643), bits.readNegatedUnsignedByte(-1220398584), 1047410100);
			if (null == player.moveMode) {
				player.moveMode = ViewMode.defaultMode;
			}
		}
		if ((mask & 8) != 0) {
			int[] colors = new int[4];
			for (int i = 0; i < 4; i++) {
				colors[i] = bits.readIntMixedB((short) 8896);
			}
			PackedFlags.applyRouteUpdate(player, colors, bits.readUnsignedByte((byte) 123), false, 89178858);
		}
		if ((mask & 0x200000) != 0) {
			int id = bits.readUnsignedShortLEByteOffset(360606068);
			int data = bits.readIntMixed((short) 16385);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 22);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 4, (byte) 46);
		}
		// The facing is deferred under the same pendingX test as in readExtendedInfo.
		if (0 != (mask & 4)) {
			player.lastTick2 = bits.readUnsignedShort((short) 25970) * 2102619979;
			if (540774833 * player.pendingX == 0) {
				player.turnToAngle(player.lastTick2 * 1063002723, (byte) -103);
				player.lastTick2 = -2102619979;
			}
		}
		if (0 != (mask & 0x400000)) {
			String text = bits.readCString(1430432443);
			int flags = bits.readUnsignedByteSub128((byte) 1323075722);
			if (0 != (flags & 1)) {
				ConfigCache.sendEntry(2, flags, player.getDisplayName(true, (short) -5465), player.getName(false, (byte) -68), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if (0 != (mask & 2)) {
			int id = bits.readUnsignedShortAlt((byte) -45);
			int data = bits.readIntLE(2099941660);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 41);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, 1 == (settings >> 7 & 1), 0, (byte) 19);
		}
		// Hit and bar entries use the same 32767 and 32766 markers as readExtendedInfo.
		if ((mask & 0x20) != 0) {
			int hitCount = bits.readUnsignedByteSub128((byte) -1317503212);
			if (hitCount > 0) {
				for (int i = 0; i < hitCount; i++) {
					int secondType = -1;
					int extra = -1;
					int secondValue = -1;
					int type = bits.readSmart(65280);
					int value;
					if (32767 == type) {
						type = bits.readSmart(65280);
						value = bits.readSmart(65280);
						secondType = bits.readSmart(65280);
						secondValue = bits.readSmart(65280);
					} else if (32766 != type) {
						value = bits.readSmart(65280);
					} else {
						type = -1;
						value = bits.readUnsignedByte((byte) 24);
					}
					int delay = bits.readSmart(65280);
					player.addHitsplat(type, value, secondType, secondValue, client.cycle, delay, (short) -19731);
				}
			}
			int barCount = bits.readNegatedUnsignedByte(-1220398584);
			if (barCount > 0) {
				for (int i = 0; i < barCount; i++) {
					int barId = bits.readSmart(65280);
					int duration = bits.readSmart(65280);
					if (duration != 32767) {
						int delay = bits.readSmart(65280);
						int fill = bits.readByteComplementUnsigned((byte) -38);
						int targetFill = duration > 0 ? bits.readByteComplementUnsigned((byte) 2) : fill;
						player.addHitSplat(barId, client.cycle, duration, delay, fill, targetFill, -1382811445);
					} else {
						player.removeHitSplatAt(barId, -1808584169);
					}
				}
			}
		}
		if ((mask & 0x8000) != 0) {
			int count = bits.readNegatedUnsignedByte(-1220398584);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			int[] durations = new int[count];
			for (int i = 0; i < count; i++) {
				ids[i] = bits.readIntMixedB((short) 12086);
				amounts[i] = bits.readByteComplementUnsigned((byte) -122);
				durations[i] = bits.readUnsignedShortAlt((byte) -51);
			}
			ScriptBuffer.updateSlots(player, ids, amounts, durations, -2010573714);
		}
		// Clears the parameter table before adding entries, as in readExtendedInfo; the 0x40000
		// block below adds without clearing.
		if (0 != (mask & 0x20000)) {
			player.params.clear((byte) 2);
			bits.position -= 264964202;
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readUnsignedByte((byte) 22);
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 1569281832);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, -388698557);
				player.params.put(entry.key * 1862601893, entry.value, -147169648);
			}
		}
		if ((mask & 0x1000) != 0) {
			int id = bits.readUnsignedShortByteOffset((byte) 2119749779);
			int data = bits.readIntLE(2146058512);
			if (id == 65535) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 1423890465);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 2, (byte) -42);
		}
		if (0 != (mask & 0x800)) {
			String text = bits.readCString(1445725411);
			if (player == Placement.defaultTarget) {
				ConfigCache.sendEntry(2, 0, player.getDisplayName(true, (short) -13849), player.getName(false, (byte) -13), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if ((mask & 0x10000) != 0) {
			player.hidden = bits.readUnsignedByteSub128((byte) -1905605585) == 1;
		}
		if (0 != (mask & 0x800000)) {
			player.tintHue = bits.readByte((byte) 125);
			player.tintSaturation = bits.readByteComplement128(-1662849637);
			player.tintLightness = bits.readByteSub128((byte) 1331693131);
			player.tintAmount = (byte) bits.readUnsignedByte((byte) 114);
			player.tintStartCycle = (client.cycle + bits.readUnsignedShortAlt((byte) -82)) * 661225281;
			player.tintEndCycle = (client.cycle + bits.readUnsignedShortLEByteOffset(-672192834)) * 1584973623;
		}
		if (0 != (mask & 0x200)) {
			int length = bits.readNegatedUnsignedByte(-1220398584);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesOffset128(buffer, 0, length, (byte) -7);
			cachedBlobs[index] = block;
			player.readSlotsUpdate(block, (byte) -83);
		}
		if (0 != (mask & 0x40000)) {
			bits.position -= 264964202;
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readNegatedUnsignedByte(-1220398584);
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 1138750539);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, 1231642439);
				player.params.put(1862601893 * entry.key, entry.value, -1405517268);
			}
		}
		// Appearance block, still the last one read, stored per slot for replay.
		if (0 != (mask & 0x80)) {
			int length = bits.readByteComplementUnsigned((byte) -112);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesReversed(buffer, 0, length, (byte) 1494207942);
			appearanceBlobs[index] = block;
			player.readSlots(block, -987978145);
		}
	}

	/**
	 * Reads a movement update from the packet for a single player.
	 * Determines the update type (remove/walk/run/teleport) and updates position accordingly.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 */
	static void readMovementUpdate(BitBuffer bits, int index) {
		// Movement for one present slot: a flag bit that queues extended info, then a 2-bit type.
		// Type 0 is removal, or no movement when the flag is set; 1 is a one-tile step with an
		// optional run step; 2 is a two-tile step; 3 is a jump or teleport in a short or long
		// form.
		Tile2 loc = client.world.getBase(1273279609);
		boolean flag = bits.readBits(1, (byte) -49) == 1;
		// The slot is queued before the type is read. Type 0 with the flag set returns at once, so
		// a removed slot is never queued here.
		if (flag) {
			updateIndices[((pendingCount += 781549791) * -2062664929) - 1] = index;
		}
		int type = bits.readBits(2, (byte) -18);
		Player player = client.players[index];
		if (0 == type) {
			if (flag) {
				return;
			}
			// The local player cannot be removed; a removal for its slot throws.
			if (-1453744879 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}
			PlayerSlot snapshot = npcSnapshots[index] = new PlayerSlot();
			ColorText.values(-1103692647);
			// The region is saved from absolute tiles: (pathX[0] + base) >> 6 at bit 14, (pathY[0]
			// + base) >> 6 in the low bits, plane at bit 28. Example: absolute 3210, 3221 on plane
			// 0 give region 50, 50.
			snapshot.packedPosition = 1856682187 * ((player.pathX[0] + 961465569 * loc.x >> 6 << 14) + (player.plane << 28) + (-173815201 * loc.y + player.pathY[0] >> 6));
			// A facing still waiting in lastTick2 is preferred over the current orientation,
			// so it survives the removal.
			if (-1 != player.lastTick2 * 1063002723) {
				snapshot.facing = -819689689 * player.lastTick2;
			} else {
				snapshot.facing = player.pathQueue.getAngle(-695127294) * 1660060013;
			}
			// These fields are what readNewOrRemovedNpc restores: facing goes to updateTurn and
			// interactionTarget back into lastUpdate.
			snapshot.interactionTarget = player.lastUpdate * -1414292471;
			snapshot.viewMode = player.moveMode;
			snapshot.hidden = player.hidden;
			if (player.moveFlag * -645857965 > 0) {
				ActorTracker.untrack(player, 1063292766);
			}
			// The slot is emptied only after the snapshot is filled, because filling it reads from
			// this Player.
			client.players[index] = null;
			// An optional trailing update for the now-empty slot follows in the same stream.
			if (bits.readBits(1, (byte) -91) != 0) {
				PingTask.decodeUpdate(bits, index, -565756536);
			}
		} else {
			if (1 == type) {
				// A 3-bit direction over the eight neighbours: 0 (-1,-1), 1 (0,-1), 2 (+1,-1), 3
				// (-1,0), 4 (+1,0), 5 (-1,+1), 6 (0,+1), 7 (+1,+1).
				int direction = bits.readBits(3, (byte) -114);
				int running = bits.readBits(1, (byte) -50);
				int x = player.pathX[0];
				int y = player.pathY[0];
				// When running, a 2-bit extra step is pushed first: 0 is (0,+1), 1 (-1,0), 2
				// (+1,0), 3 (0,-1). Both this step and the main one are offsets from the x and y
				// read before either push.
				if (1 == running) {
					switch(bits.readBits(2, (byte) 0)) {
						case 0:
							player.pushWaypoint(x, 1 + y, stepDirections[index], -901855900);
							break;
						case 1:
							player.pushWaypoint(x - 1, y, stepDirections[index], 344216954);
							break;
						case 2:
							player.pushWaypoint(1 + x, y, stepDirections[index], -1255840451);
							break;
						case 3:
							player.pushWaypoint(x, y - 1, stepDirections[index], -1360776926);
							break;
					}
				}
				if (0 == direction) {
					x--;
					y--;
				} else if (direction == 1) {
					y--;
				} else if (2 == direction) {
					x++;
					y--;
				} else if (direction == 3) {
					x--;
				} else if (4 == direction) {
					x++;
				} else if (5 == direction) {
					x--;
					y++;
				} else if (direction == 6) {
					y++;
				} else if (direction == 7) {
					x++;
					y++;
				}
				player.pushWaypoint(x, y, stepDirections[index], -425208057);
			} else if (type == 2) {
				// A 4-bit direction over the sixteen tiles two away, row by row from (-2,-2) as 0
				// to (+2,+2) as 15. For example, 6 is (+2,-1) and 12 is (-1,+2).
				int direction = bits.readBits(4, (byte) -83);
				int x = player.pathX[0];
				int y = player.pathY[0];
				if (0 == direction) {
					x -= 2;
					y -= 2;
				} else if (1 == direction) {
					x--;
					y -= 2;
				} else if (direction == 2) {
					y -= 2;
				} else if (3 == direction) {
					x++;
					y -= 2;
				} else if (direction == 4) {
					x += 2;
					y -= 2;
				} else if (direction == 5) {
					x -= 2;
					y--;
				} else if (direction == 6) {
					x += 2;
					y--;
				} else if (7 == direction) {
					x -= 2;
				} else if (direction == 8) {
					x += 2;
				} else if (direction == 9) {
					x -= 2;
					y++;
				} else if (10 == direction) {
					x += 2;
					y++;
				} else if (11 == direction) {
					x -= 2;
					y += 2;
				} else if (12 == direction) {
					x--;
					y += 2;
				} else if (13 == direction) {
					y += 2;
				} else if (14 == direction) {
					x++;
					y += 2;
				} else if (direction == 15) {
					x += 2;
					y += 2;
				}
				player.pushWaypoint(x, y, stepDirections[index], 280540356);
			} else if (0 == bits.readBits(1, (byte) -18)) {
				int packed = bits.readBits(15, (byte) -30);
				int moveType = packed >> 12 & 7;
				int planeDelta = (byte) (packed >> 10) & 3;
				int dx = packed >> 5 & 31;
				if (dx > 15) {
					dx -= 32;
				}
				int dy = packed & 31;
				if (dy > 15) {
					dy -= 32;
				}
				int newX = dx + player.pathX[0];
				int newY = dy + player.pathY[0];
				// A moveType equal to the teleport id places the player directly. Any other type
				// is stored as moveType - 1 in stepDirections and added as a waypoint.
				if (2076868623 * ColorText.teleport.id == moveType) {
					player.teleport(newX, newY, 243519812);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], 950307183);
				}
				// Plane wraps mod 4, so plane 3 with delta 2 gives 1. renderLevel starts equal to
				// plane, and a bridge tile adds one.
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) 16518)) {
					player.renderLevel++;
				}
				// For the local player the scene level follows the new plane, in this form only
				// when the plane changed.
				if (-1453744879 * client.localPlayerIndex == index && player.plane != 1926870089 * SlotTrigger.sceneLimit) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			} else {
				// Long form: a 3-bit moveType, then 30 bits with plane delta in bits 28-29 and
				// 14-bit dx and dy. Each delta is added to the absolute tile mod 16384, so 16383
				// steps back one tile: 3200 + 16383 = 19583, masked to 3199.
				int moveType = bits.readBits(3, (byte) -99);
				int packed = bits.readBits(30, (byte) -111);
				int planeDelta = packed >> 28 & 3;
				int dx = packed >> 14 & 16383;
				int dy = packed & 16383;
				int newX = (dx + (player.pathX[0] + loc.x * 961465569) & 16383) - loc.x * 961465569;
				int newY = (dy + (loc.y * -173815201 + player.pathY[0]) & 16383) - loc.y * -173815201;
				if (ColorText.teleport.id * 2076868623 == moveType) {
					player.teleport(newX, newY, 2005884909);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], 1798519137);
				}
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) -2789)) {
					player.renderLevel++;
				}
				// The long form sets the scene level for the local player whether or not the plane
				// changed.
				if (-1453744879 * client.localPlayerIndex == index) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			}
		}
	}

	/**
	 * Reads an update for a player outside the local list: either adds the
	 * player back to the world, or changes their stored region position.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 * @return true if the player was added, false otherwise
	 */
	static boolean readNewOrRemovedNpc(BitBuffer bits, int index) {
		// A 2-bit type for an empty slot. Type 0 adds the player back and returns true. Type 1
		// changes only the snapshot's plane, type 2 moves the snapshot one region, and type 3
		// moves it by region deltas; all three return false.
		int type = bits.readBits(2, (byte) -37);
		PlayerSlot snapshot;
		int packed;
		if (0 == type) {
			// An optional update for this slot comes before the add.
			if (bits.readBits(1, (byte) -4) != 0) {
				PingTask.decodeUpdate(bits, index, -1267693390);
			}
			// The 6-bit offsets give the tile within the 64-tile region held in the snapshot.
			int offsetX = bits.readBits(6, (byte) -52);
			int offsetY = bits.readBits(6, (byte) -14);
			boolean flag = bits.readBits(1, (byte) -38) == 1;
			if (flag) {
				// Queued before the Player exists; the Player is created below in this call, so
				// the slot is filled by the time the queued block is applied.
				updateIndices[((pendingCount += 781549791) * -2062664929) - 1] = index;
			}
			// Adding into a slot that already has a Player throws.
			if (client.players[index] != null) {
				throw new RuntimeException();
			}
			snapshot = npcSnapshots[index];
			Player player = client.players[index] = new Player(client.world.getContext((byte) 104));
			player.index = 1791366607 * index;
			// The stored blocks for this slot are replayed onto the new Player before the snapshot
			// fields are restored.
			if (null != appearanceBlobs[index]) {
				player.readSlots(appearanceBlobs[index], -970119337);
			}
			if (cachedBlobs[index] != null) {
				player.readSlotsUpdate(cachedBlobs[index], (byte) -5);
			}
			player.updateTurn(snapshot.facing * -1279741851, true, -2142468779);
			player.lastUpdate = 929346105 * snapshot.interactionTarget;
			packed = snapshot.packedPosition * -211161885;
			int plane = packed >> 28;
			int regionX = packed >> 14 & 255;
			int regionY = packed & 255;
			Tile2 loc = client.world.getBase(1273279609);
			// The absolute tile is region * 64 + offset, then made base-relative. Example: region
			// x 50 with offset 10 is absolute 3210.
			int x = (regionX << 6) + offsetX - 961465569 * loc.x;
			int y = (regionY << 6) + offsetY - loc.y * -173815201;
			player.moveMode = snapshot.viewMode;
			player.hidden = snapshot.hidden;
			// pathTypes[0] takes the step type stored for this slot, which type-3 updates can
			// change while the slot is empty.
			player.pathTypes[0] = stepDirections[index];
			// The plane comes straight from the snapshot; a bridge tile raises only renderLevel.
			player.plane = player.renderLevel = (byte) plane;
			if (client.world.getTileFlags((byte) 0).isBridge(x, y, (short) -4583)) {
				player.renderLevel++;
			}
			// teleport places the player at the tile directly, without a waypoint from an earlier
			// position.
			player.teleport(x, y, -686264569);
			// The snapshot is dropped now that the slot has a Player again.
			npcSnapshots[index] = null;
			return true;
		} else {
			if (type == 1) {
				int planeDelta = bits.readBits(2, (byte) -128);
				packed = npcSnapshots[index].packedPosition * -211161885;
				// Keeps the low 28 bits, which hold region x and y, and replaces bits 28-29 with
				// (plane + delta) mod 4.
				npcSnapshots[index].packedPosition = 1856682187 * (((planeDelta + (packed >> 28) & 3) << 28) + (packed & 268435455));
			} else if (type == 2) {
				// 5 bits: plane delta in bits 3-4 and a 3-bit direction using the same
				// eight-neighbour table as walking, applied to region coordinates.
				int move = bits.readBits(5, (byte) -108);
				int planeDelta = move >> 3 & 3;
				int direction = move & 7;
				packed = npcSnapshots[index].packedPosition * -211161885;
				// Checked only when assertions are enabled: the slot's stored step type must lie
				// in 0 to 3.
				assert stepDirections[index] >= 0 && stepDirections[index] <= 3;
				int plane = (packed >> 28) + planeDelta & 3;
				int regionX = packed >> 14 & 255;
				int regionY = packed & 255;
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
				KeyPair.lookup(ColorText.values(-499065760), stepDirections[index], 821547853);
				npcSnapshots[index].packedPosition = 1856682187 * ((regionY + (regionX << 14) + (plane << 28)));
			} else {
				// 20 bits: moveType in bits 18-19, plane delta in bits 16-17, region dx in bits
				// 8-15 and dy in bits 0-7, each added mod 256. Example: region x 250 with dx 10
				// gives 4.
				int move = bits.readBits(20, (byte) -50);
				int moveType = move >> 18 & 3;
				int planeDelta = move >> 16 & 3;
				int dx = move >> 8 & 255;
				int dy = move & 255;
				packed = npcSnapshots[index].packedPosition * -211161885;
				// moveType - 1 is stored for the slot, and type 0 copies it into pathTypes[0] when
				// the player is added back.
				stepDirections[index] = (byte) (moveType - 1);
				assert stepDirections[index] >= 0 && stepDirections[index] <= 3;
				int plane = (packed >> 28) + planeDelta & 3;
				int regionX = (packed >> 14) + dx & 255;
				int regionY = dy + packed & 255;
				KeyPair.lookup(ColorText.values(-146292755), moveType - 1, 1424973911);
				npcSnapshots[index].packedPosition = 1856682187 * ((regionY + (regionX << 14) + (plane << 28)));
			}

			// Types 1 to 3 change only the snapshot, so the slot stays empty.
			return false;
		}
	}

	/**
	 * Alternative reading of a movement update from the packet for a single player.
	 * Duplicate of {@link #readMovementUpdate}.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 */
	static void readMovementUpdateAlt(BitBuffer bits, int index) {
		// Same stream layout and effects as readMovementUpdate, branch for branch.
		Tile2 loc = client.world.getBase(1273279609);
		boolean flag = bits.readBits(1, (byte) -99) == 1;
		if (flag) {
			updateIndices[((pendingCount += 781549791) * -2062664929) - 1] = index;
		}
		int type = bits.readBits(2, (byte) -104);
		Player player = client.players[index];
		if (0 == type) {
			if (flag) {
				return;
			}
			// As in readMovementUpdate, removing the local player's slot throws.
			if (-1453744879 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}
			PlayerSlot snapshot = npcSnapshots[index] = new PlayerSlot();
			ColorText.values(-1673806571);
			snapshot.packedPosition = 1856682187 * ((player.pathX[0] + 961465569 * loc.x >> 6 << 14) + (player.plane << 28) + (-173815201 * loc.y + player.pathY[0] >> 6));
			if (-1 != player.lastTick2 * 1063002723) {
				snapshot.facing = -819689689 * player.lastTick2;
			} else {
				snapshot.facing = player.pathQueue.getAngle(-907000184) * 1660060013;
			}
			snapshot.interactionTarget = player.lastUpdate * -1414292471;
			snapshot.viewMode = player.moveMode;
			snapshot.hidden = player.hidden;
			if (player.moveFlag * -645857965 > 0) {
				ActorTracker.untrack(player, 1579291629);
			}
			client.players[index] = null;
			if (bits.readBits(1, (byte) 0) != 0) {
				PingTask.decodeUpdate(bits, index, -1032678409);
			}
		} else {
			if (1 == type) {
				int direction = bits.readBits(3, (byte) -121);
				int running = bits.readBits(1, (byte) -53);
				int x = player.pathX[0];
				int y = player.pathY[0];
				if (1 == running) {
					switch(bits.readBits(2, (byte) -76)) {
						case 0:
							player.pushWaypoint(x, 1 + y, stepDirections[index], -237511518);
							break;
						case 1:
							player.pushWaypoint(x - 1, y, stepDirections[index], -1621404025);
							break;
						case 2:
							player.pushWaypoint(1 + x, y, stepDirections[index], -946815249);
							break;
						case 3:
							player.pushWaypoint(x, y - 1, stepDirections[index], 551289181);
							break;
					}
				}
				if (0 == direction) {
					x--;
					y--;
				} else if (direction == 1) {
					y--;
				} else if (2 == direction) {
					x++;
					y--;
				} else if (direction == 3) {
					x--;
				} else if (4 == direction) {
					x++;
				} else if (5 == direction) {
					x--;
					y++;
				} else if (direction == 6) {
					y++;
				} else if (direction == 7) {
					x++;
					y++;
				}
				player.pushWaypoint(x, y, stepDirections[index], 1287399174);
			} else if (type == 2) {
				int direction = bits.readBits(4, (byte) -71);
				int x = player.pathX[0];
				int y = player.pathY[0];
				if (0 == direction) {
					x -= 2;
					y -= 2;
				} else if (1 == direction) {
					x--;
					y -= 2;
				} else if (direction == 2) {
					y -= 2;
				} else if (3 == direction) {
					x++;
					y -= 2;
				} else if (direction == 4) {
					x += 2;
					y -= 2;
				} else if (direction == 5) {
					x -= 2;
					y--;
				} else if (direction == 6) {
					x += 2;
					y--;
				} else if (7 == direction) {
					x -= 2;
				} else if (direction == 8) {
					x += 2;
				} else if (direction == 9) {
					x -= 2;
					y++;
				} else if (10 == direction) {
					x += 2;
					y++;
				} else if (11 == direction) {
					x -= 2;
					y += 2;
				} else if (12 == direction) {
					x--;
					y += 2;
				} else if (13 == direction) {
					y += 2;
				} else if (14 == direction) {
					x++;
					y += 2;
				} else if (direction == 15) {
					x += 2;
					y += 2;
				}
				player.pushWaypoint(x, y, stepDirections[index], 49338653);
			} else if (0 == bits.readBits(1, (byte) -86)) {
				int packed = bits.readBits(15, (byte) -113);
				int moveType = packed >> 12 & 7;
				int planeDelta = (byte) (packed >> 10) & 3;
				int dx = packed >> 5 & 31;
				if (dx > 15) {
					dx -= 32;
				}
				int dy = packed & 31;
				if (dy > 15) {
					dy -= 32;
				}
				int newX = dx + player.pathX[0];
				int newY = dy + player.pathY[0];
				if (2076868623 * ColorText.teleport.id == moveType) {
					player.teleport(newX, newY, -300965794);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], 1017514778);
				}
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) 2022)) {
					player.renderLevel++;
				}
				if (-1453744879 * client.localPlayerIndex == index && player.plane != 1926870089 * SlotTrigger.sceneLimit) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			} else {
				// Long form: deltas wrap mod 16384, and the local player's scene level is set
				// unconditionally.
				int moveType = bits.readBits(3, (byte) -23);
				int packed = bits.readBits(30, (byte) -57);
				int planeDelta = packed >> 28 & 3;
				int dx = packed >> 14 & 16383;
				int dy = packed & 16383;
				int newX = (dx + (player.pathX[0] + loc.x * 961465569) & 16383) - loc.x * 961465569;
				int newY = (dy + (loc.y * -173815201 + player.pathY[0]) & 16383) - loc.y * -173815201;
				if (ColorText.teleport.id * 2076868623 == moveType) {
					player.teleport(newX, newY, -47758894);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], -1853688131);
				}
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) 12637)) {
					player.renderLevel++;
				}
				if (-1453744879 * client.localPlayerIndex == index) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			}
		}
	}

	/**
	 * Second alternative reading of extended info update fields.
	 * Duplicate of {@link #readExtendedInfo}.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 * @param player the player to update
	 * @param mask the extended info property mask
	 */
	static final void readExtendedInfoAlt2(BitBuffer bits, int index, Player player, int mask) {
		// Reads the same blocks in the same order and formats as readExtendedInfo.
		int slot;
		if ((mask & 0x10) != 0) {
			slot = bits.readUnsignedShort((short) 15448);
			if (slot == 65535) {
				slot = -1;
			}
			player.lastUpdate = 1577001447 * slot;
		}
		if (0 != (mask & 0x80000)) {
			slot = bits.readUnsignedShort((short) 27117);
			int data = bits.readInt(1171657568);
			if (slot == 65535) {
				slot = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) -344858370);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(slot, data, kind, layer, 1 == (settings >> 7 & 1), 3, (byte) -121);
		}
		if ((mask & 1) != 0) {
			player.maxHitpoints = bits.readByte((byte) 81) * -888913659;
			player.hitpoints = bits.readByteNegated(-1601171118) * -960732905;
			player.cachedFrame = bits.readByte((byte) 3) * 979283275;
			player.spawnHeight = bits.readByte((byte) 54) * 1152853501;
			player.rotateSpeed = bits.readByte((byte) 20) * 691421421;
			player.moveSpeed = bits.readByte((byte) 98) * 842261403;
			player.npcEffect = (bits.readUnsignedShortByteOffset((byte) 1391589569) + client.cycle) * 377645301;
			player.targetX = (bits.readUnsignedShortByteOffset((byte) 1022090530) + client.cycle) * -808789795;
			player.targetY = bits.readUnsignedShort((short) 13203) * -818794613;
			player.pendingX = -670034095;
			player.pendingY = 0;
			player.maxHitpoints += player.pathX[0] * -888913659;
			player.hitpoints += player.pathY[0] * -960732905;
			player.cachedFrame += 979283275 * player.pathX[0];
			player.spawnHeight += 1152853501 * player.pathY[0];
			player.rotateSpeed += 691421421 * player.plane;
			player.moveSpeed += 842261403 * player.plane;
		}
		if (0 != (mask & 0x100000)) {
			int count = bits.readUnsignedByteSub128((byte) 347808106);
			int[] ids = new int[count];
			int[] values = new int[count];
			for (int i = 0; i < count; i++) {
				int id = bits.readUnsignedShort((short) 14077);
				if ((id & 0xc000) == 49152) {
					ids[i] = id << 16 | bits.readUnsignedShortAlt((byte) -20);
				} else {
					ids[i] = id;
				}
				values[i] = bits.readUnsignedShortAlt((byte) -36);
			}
			player.setWornSlots(ids, values, 329074154);
		}
		if (0 != (mask & 0x400)) {
			int id = bits.readUnsignedShortAlt((byte) -2);
			int data = bits.readInt(283482189);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 1396862726);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (15 == layer) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 1, (byte) 61);
		}
		if ((mask & 0x100) != 0) {
			player.moveMode = (ViewMode) KeyPair.lookup(ViewMode.values(-1428872643), bits.readNegatedUnsignedByte(-1220398584), 1060191630);
			if (null == player.moveMode) {
				player.moveMode = ViewMode.defaultMode;
			}
		}
		if ((mask & 8) != 0) {
			int[] colors = new int[4];
			for (int i = 0; i < 4; i++) {
				colors[i] = bits.readIntMixedB((short) 7814);
			}
			PackedFlags.applyRouteUpdate(player, colors, bits.readUnsignedByte((byte) 64), false, 89178858);
		}
		if ((mask & 0x200000) != 0) {
			int id = bits.readUnsignedShortLEByteOffset(-1191118175);
			int data = bits.readIntMixed((short) 16385);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 72);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 4, (byte) 45);
		}
		// The facing waits in lastTick2 under the same pendingX test as the other variants.
		if (0 != (mask & 4)) {
			player.lastTick2 = bits.readUnsignedShort((short) 31969) * 2102619979;
			if (540774833 * player.pendingX == 0) {
				player.turnToAngle(player.lastTick2 * 1063002723, (byte) -44);
				player.lastTick2 = -2102619979;
			}
		}
		if (0 != (mask & 0x400000)) {
			String text = bits.readCString(1549944186);
			int flags = bits.readUnsignedByteSub128((byte) -1237965533);
			if (0 != (flags & 1)) {
				ConfigCache.sendEntry(2, flags, player.getDisplayName(true, (short) -17926), player.getName(false, (byte) -125), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if (0 != (mask & 2)) {
			int id = bits.readUnsignedShortAlt((byte) -63);
			int data = bits.readIntLE(2137941553);
			if (65535 == id) {
				id = -1;
			}
			int settings = bits.readUnsignedByte((byte) 87);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, 1 == (settings >> 7 & 1), 0, (byte) 9);
		}
		if ((mask & 0x20) != 0) {
			int hitCount = bits.readUnsignedByteSub128((byte) 1907138005);
			if (hitCount > 0) {
				for (int i = 0; i < hitCount; i++) {
					int secondType = -1;
					int extra = -1;
					int secondValue = -1;
					int type = bits.readSmart(65280);
					int value;
					if (32767 == type) {
						type = bits.readSmart(65280);
						value = bits.readSmart(65280);
						secondType = bits.readSmart(65280);
						secondValue = bits.readSmart(65280);
					} else if (32766 != type) {
						value = bits.readSmart(65280);
					} else {
						type = -1;
						value = bits.readUnsignedByte((byte) 101);
					}
					int delay = bits.readSmart(65280);
					player.addHitsplat(type, value, secondType, secondValue, client.cycle, delay, (short) -11377);
				}
			}
			int barCount = bits.readNegatedUnsignedByte(-1220398584);
			if (barCount > 0) {
				for (int i = 0; i < barCount; i++) {
					int barId = bits.readSmart(65280);
					int duration = bits.readSmart(65280);
					if (duration != 32767) {
						int delay = bits.readSmart(65280);
						int fill = bits.readByteComplementUnsigned((byte) -24);
						int targetFill = duration > 0 ? bits.readByteComplementUnsigned((byte) -92) : fill;
						player.addHitSplat(barId, client.cycle, duration, delay, fill, targetFill, -829588725);
					} else {
						player.removeHitSplatAt(barId, 1107447437);
					}
				}
			}
		}
		if ((mask & 0x8000) != 0) {
			int count = bits.readNegatedUnsignedByte(-1220398584);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			int[] durations = new int[count];
			for (int i = 0; i < count; i++) {
				ids[i] = bits.readIntMixedB((short) -23093);
				amounts[i] = bits.readByteComplementUnsigned((byte) -128);
				durations[i] = bits.readUnsignedShortAlt((byte) -25);
			}
			ScriptBuffer.updateSlots(player, ids, amounts, durations, -2010573714);
		}
		if (0 != (mask & 0x20000)) {
			player.params.clear((byte) 2);
			bits.position -= 264964202;
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readUnsignedByte((byte) 58);
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 1065766038);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, 243581432);
				player.params.put(entry.key * 1862601893, entry.value, -1125482626);
			}
		}
		if ((mask & 0x1000) != 0) {
			int id = bits.readUnsignedShortByteOffset((byte) 2124376409);
			int data = bits.readIntLE(2039281462);
			if (id == 65535) {
				id = -1;
			}
			int settings = bits.readUnsignedByteSub128((byte) 1124944541);
			int kind = settings & 7;
			int layer = settings >> 3 & 0xf;
			if (layer == 15) {
				layer = -1;
			}
			player.setSequence(id, data, kind, layer, (settings >> 7 & 1) == 1, 2, (byte) 9);
		}
		if (0 != (mask & 0x800)) {
			String text = bits.readCString(30064126);
			if (player == Placement.defaultTarget) {
				ConfigCache.sendEntry(2, 0, player.getDisplayName(true, (short) -1339), player.getName(false, (byte) -76), player.name, text, null);
			}
			player.say(text, 0, 0, (byte) 0);
		}
		if ((mask & 0x10000) != 0) {
			player.hidden = bits.readUnsignedByteSub128((byte) -585991340) == 1;
		}
		if (0 != (mask & 0x800000)) {
			player.tintHue = bits.readByte((byte) 36);
			player.tintSaturation = bits.readByteComplement128(-190556277);
			player.tintLightness = bits.readByteSub128((byte) -1106047013);
			player.tintAmount = (byte) bits.readUnsignedByte((byte) 64);
			player.tintStartCycle = (client.cycle + bits.readUnsignedShortAlt((byte) -120)) * 661225281;
			player.tintEndCycle = (client.cycle + bits.readUnsignedShortLEByteOffset(-1616302941)) * 1584973623;
		}
		// The 0x200 block is stored in cachedBlobs before being applied, as in readExtendedInfo.
		if (0 != (mask & 0x200)) {
			int length = bits.readNegatedUnsignedByte(-1220398584);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesOffset128(buffer, 0, length, (byte) 64);
			cachedBlobs[index] = block;
			player.readSlotsUpdate(block, (byte) -124);
		}
		if (0 != (mask & 0x40000)) {
			bits.position -= 264964202;
			int count = bits.buffer[(bits.position += 2015001547) * -185904669 - 1] & 0xff;
			for (int i = 0; i < count; i++) {
				int key = bits.readNegatedUnsignedByte(-1220398584);
				ParamType type = (ParamType) KeyPair.lookup(ParamType.values((byte) 1), key, 1195525588);
				ValueHolder entry = FontRegistry.nodeTable.read(bits, type, 1873704340);
				player.params.put(1862601893 * entry.key, entry.value, -1687872322);
			}
		}
		if (0 != (mask & 0x80)) {
			int length = bits.readByteComplementUnsigned((byte) -23);
			byte[] buffer = new byte[length];
			PacketBuffer block = new PacketBuffer(buffer);
			bits.readBytesReversed(buffer, 0, length, (byte) 1530493081);
			appearanceBlobs[index] = block;
			player.readSlots(block, -1346668305);
		}
	}

	/**
	 * Alternative application of masked player updates.
	 * Duplicate of {@link #applyMaskedUpdates}.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void applyExtendedUpdatesAlt(BitBuffer bits) {
		// Same per-slot mask reading as applyMaskedUpdates: two bytes read and not kept, then a
		// mask of one to three bytes.
		for (int i = 0; i < -2062664929 * pendingCount; i++) {
			bits.readUnsignedShortLEByteOffset(-1665756146);
			int playerIndex = updateIndices[i];
			Player player = client.players[playerIndex];
			int flags = bits.readUnsignedByte((byte) 105);
			if (0 != (flags & 0x40)) {
				flags += bits.readUnsignedByte((byte) 98) << 8;
			}
			if (0 != (flags & 0x4000)) {
				flags += bits.readUnsignedByte((byte) 52) << 16;
			}
			CacheIterator.decodePlayerUpdate(bits, playerIndex, player, flags, -1147659183);
		}

	}

	/**
	 * Another alternative application of masked player updates.
	 * Duplicate of {@link #applyMaskedUpdates}.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void applyExtendedUpdatesAlt3(BitBuffer bits) {
		// Same per-slot mask reading as applyMaskedUpdates, with the same 0x40 and 0x4000
		// continuation bits.
		for (int i = 0; i < -2062664929 * pendingCount; i++) {
			bits.readUnsignedShortLEByteOffset(924869030);
			int playerIndex = updateIndices[i];
			Player player = client.players[playerIndex];
			int flags = bits.readUnsignedByte((byte) 107);
			if (0 != (flags & 0x40)) {
				flags += bits.readUnsignedByte((byte) 23) << 8;
			}
			if (0 != (flags & 0x4000)) {
				flags += bits.readUnsignedByte((byte) 20) << 16;
			}
			CacheIterator.decodePlayerUpdate(bits, playerIndex, player, flags, -370012072);
		}
	}

	/**
	 * Second alternative reading of a movement update from the packet for a single player.
	 * Duplicate of {@link #readMovementUpdate}.
	 *
	 * @param bits the packet bit buffer
	 * @param index the player slot index
	 */
	static void readMovementUpdateAlt2(BitBuffer bits, int index) {
		// Same stream layout and effects as readMovementUpdate.
		Tile2 loc = client.world.getBase(1273279609);
		boolean flag = bits.readBits(1, (byte) -106) == 1;
		if (flag) {
			updateIndices[((pendingCount += 781549791) * -2062664929) - 1] = index;
		}
		int type = bits.readBits(2, (byte) -82);
		Player player = client.players[index];
		if (0 == type) {
			if (flag) {
				return;
			}
			if (-1453744879 * client.localPlayerIndex == index) {
				throw new RuntimeException();
			}
			// The removal snapshot is filled from the Player before the slot is emptied, as in
			// readMovementUpdate.
			PlayerSlot snapshot = npcSnapshots[index] = new PlayerSlot();
			ColorText.values(-1581639400);
			snapshot.packedPosition = 1856682187 * ((player.pathX[0] + 961465569 * loc.x >> 6 << 14) + (player.plane << 28) + (-173815201 * loc.y + player.pathY[0] >> 6));
			if (-1 != player.lastTick2 * 1063002723) {
				snapshot.facing = -819689689 * player.lastTick2;
			} else {
				snapshot.facing = player.pathQueue.getAngle(-996677161) * 1660060013;
			}
			snapshot.interactionTarget = player.lastUpdate * -1414292471;
			snapshot.viewMode = player.moveMode;
			snapshot.hidden = player.hidden;
			if (player.moveFlag * -645857965 > 0) {
				ActorTracker.untrack(player, -407392992);
			}
			client.players[index] = null;
			if (bits.readBits(1, (byte) -79) != 0) {
				PingTask.decodeUpdate(bits, index, -665564570);
			}
		} else {
			if (1 == type) {
				int direction = bits.readBits(3, (byte) -85);
				int running = bits.readBits(1, (byte) -89);
				int x = player.pathX[0];
				int y = player.pathY[0];
				if (1 == running) {
					switch(bits.readBits(2, (byte) -75)) {
						case 0:
							player.pushWaypoint(x, 1 + y, stepDirections[index], -141978257);
							break;
						case 1:
							player.pushWaypoint(x - 1, y, stepDirections[index], -1712983555);
							break;
						case 2:
							player.pushWaypoint(1 + x, y, stepDirections[index], 128428331);
							break;
						case 3:
							player.pushWaypoint(x, y - 1, stepDirections[index], 804432901);
							break;
					}
				}
				if (0 == direction) {
					x--;
					y--;
				} else if (direction == 1) {
					y--;
				} else if (2 == direction) {
					x++;
					y--;
				} else if (direction == 3) {
					x--;
				} else if (4 == direction) {
					x++;
				} else if (5 == direction) {
					x--;
					y++;
				} else if (direction == 6) {
					y++;
				} else if (direction == 7) {
					x++;
					y++;
				}
				player.pushWaypoint(x, y, stepDirections[index], -902983016);
			} else if (type == 2) {
				int direction = bits.readBits(4, (byte) -36);
				int x = player.pathX[0];
				int y = player.pathY[0];
				if (0 == direction) {
					x -= 2;
					y -= 2;
				} else if (1 == direction) {
					x--;
					y -= 2;
				} else if (direction == 2) {
					y -= 2;
				} else if (3 == direction) {
					x++;
					y -= 2;
				} else if (direction == 4) {
					x += 2;
					y -= 2;
				} else if (direction == 5) {
					x -= 2;
					y--;
				} else if (direction == 6) {
					x += 2;
					y--;
				} else if (7 == direction) {
					x -= 2;
				} else if (direction == 8) {
					x += 2;
				} else if (direction == 9) {
					x -= 2;
					y++;
				} else if (10 == direction) {
					x += 2;
					y++;
				} else if (11 == direction) {
					x -= 2;
					y += 2;
				} else if (12 == direction) {
					x--;
					y += 2;
				} else if (13 == direction) {
					y += 2;
				} else if (14 == direction) {
					x++;
					y += 2;
				} else if (direction == 15) {
					x += 2;
					y += 2;
				}
				player.pushWaypoint(x, y, stepDirections[index], 1562969075);
			} else if (0 == bits.readBits(1, (byte) -16)) {
				int packed = bits.readBits(15, (byte) -118);
				int moveType = packed >> 12 & 7;
				int planeDelta = (byte) (packed >> 10) & 3;
				int dx = packed >> 5 & 31;
				if (dx > 15) {
					dx -= 32;
				}
				int dy = packed & 31;
				if (dy > 15) {
					dy -= 32;
				}
				int newX = dx + player.pathX[0];
				int newY = dy + player.pathY[0];
				if (2076868623 * ColorText.teleport.id == moveType) {
					player.teleport(newX, newY, 2050196242);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], -726417306);
				}
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) 6755)) {
					player.renderLevel++;
				}
				if (-1453744879 * client.localPlayerIndex == index && player.plane != 1926870089 * SlotTrigger.sceneLimit) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			} else {
				int moveType = bits.readBits(3, (byte) -106);
				int packed = bits.readBits(30, (byte) -33);
				int planeDelta = packed >> 28 & 3;
				int dx = packed >> 14 & 16383;
				int dy = packed & 16383;
				int newX = (dx + (player.pathX[0] + loc.x * 961465569) & 16383) - loc.x * 961465569;
				int newY = (dy + (loc.y * -173815201 + player.pathY[0]) & 16383) - loc.y * -173815201;
				if (ColorText.teleport.id * 2076868623 == moveType) {
					player.teleport(newX, newY, 454693071);
				} else {
					stepDirections[index] = (byte) (moveType - 1);
					player.pushWaypoint(newX, newY, stepDirections[index], 2002490757);
				}
				player.plane = player.renderLevel = (byte) (player.plane + planeDelta & 3);
				if (client.world.getTileFlags((byte) 0).isBridge(newX, newY, (short) -25804)) {
					player.renderLevel++;
				}
				if (-1453744879 * client.localPlayerIndex == index) {
					SlotTrigger.sceneLimit = -1552384519 * player.plane;
				}
			}
		}
	}

	/**
	 * Third alternative application of masked player updates.
	 * Duplicate of {@link #applyMaskedUpdates}.
	 *
	 * @param bits the packet bit buffer
	 */
	static final void applyExtendedUpdatesAlt2(BitBuffer bits) {
		// Same per-slot mask reading as applyMaskedUpdates, in updateIndices order.
		for (int i = 0; i < -2062664929 * pendingCount; i++) {
			bits.readUnsignedShortLEByteOffset(-894087490);
			int playerIndex = updateIndices[i];
			Player player = client.players[playerIndex];
			int flags = bits.readUnsignedByte((byte) 118);
			if (0 != (flags & 0x40)) {
				flags += bits.readUnsignedByte((byte) 13) << 8;
			}
			if (0 != (flags & 0x4000)) {
				flags += bits.readUnsignedByte((byte) 103) << 16;
			}
			CacheIterator.decodePlayerUpdate(bits, playerIndex, player, flags, 2051909661);
		}
	}

	PlayerSync() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.<init>(" + ')');
		}
	}

	/**
	 * Pushes the content id of the current frame's widget onto the int stack.
	 * @param state the script state
	 * @param unused not read
	 */
	static final void pushObjectField(ScriptContext2 state, byte unused) {
		try {
			// The widget comes from the secondary loader when active is set, otherwise from
			// the primary one.
			SceneObjectDef widget = (state.active ? state.secondaryLoader : state.primaryLoader).entry;
			// Push idiom: the stack pointer advances first and the value goes into the slot just
			// below it. The value comes from the entry's modelRotationX.
			state.intStack[717927929 * (state.intSp += 1239022665) - 1] = widget.modelRotationX * 1748557977;
		} catch (RuntimeException e) {
			// Any RuntimeException is rethrown wrapped with a tag naming this method; the other
			// script methods here do the same.
			throw ErrorWrapper.wrap(e, "ag.qx(" + ')');
		}
	}

	/**
	 * Pops two ints, computes a value for the widget from them and pushes the result.
	 * @param widget the widget to compute for
	 * @param state the script state
	 * @param unused not read
	 */
	static final void invokeInterfaceOp(SceneObjectDef widget, ScriptContext2 state, byte unused) {
		try {
			// The font metrics are resolved from the widget through the shared resource cache and
			// the client's cache context.
			GameState resolved = widget.getFontMetrics(ClientEventListener.resourceCache, client.cacheContext, (byte) -94);
			// The top of the stack is popped first. A script that pushed A then B gets first = B
			// and second = A, and getCharOffsetStatic receives A before B, in push order.
			int first = state.intStack[(state.intSp -= 1239022665) * 717927929];
			int second = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The result also depends on the widget's label, computedW, textParamA and
			// UrlLauncher.frames.
			int result = resolved.getCharOffsetStatic(widget.label, widget.computedW * -1352480433, widget.textParamA * -1557508349, second, first, UrlLauncher.frames, (byte) -48);
			// Two ints are popped and one is pushed, so the int stack ends one entry shorter.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.rx(" + ')');
		}
	}

	/**
	 * Pops an entry index and pushes the two strings of that entry,
	 * or two empty strings if the entry is not available.
	 * @param state the script state
	 * @param unused not read
	 */
	static final void pushClientOpNames(ScriptContext2 state, int unused) {
		try {
			int entryIndex = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// Exactly two strings are pushed on every path, so the object stack depth does not
			// depend on the branch. A zero friendListState, or an index at or beyond
			// secondaryCount, yields two empty strings.
			if (1234694097 * client.friendListState == 0 || entryIndex >= client.secondaryCount * -1924608781) {
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
			} else {
				ListEntry entry = client.secondaryEntries[entryIndex];
				state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = entry.name;
				// A null altName is pushed as an empty string.
				if (entry.altName != null) {
					state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = entry.altName;
				} else {
					state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.yy(" + ')');
		}
	}

	/**
	 * Pops a string and an int and pushes their concatenation.
	 * @param state the script state
	 * @param unused not read
	 */
	static final void concatStringInt(ScriptContext2 state, int unused) {
		try {
			// The string and the int come from separate stacks, so their pops do not depend on
			// each other. Example: "Level " and 5 push "Level 5".
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = text + value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.ach(" + ')');
		}
	}

	/**
	 * Pushes Login.retryInterval, read through its multiplier, onto the int stack; nothing is
	 * popped.
	 */
	static final void sendSkillUpdate(ScriptContext2 state, short unused) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Login.retryInterval * -880156985;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.anm(" + ')');
		}
	}

	/**
	 * Chooses the loader by state.active, as pushObjectField does, and hands its entry and group
	 * to ScriptActionHandler.dispatch with the same state.
	 */
	static final void pushFieldValue(ScriptContext2 state, int unused) {
		try {
			SlotLoader frame = state.active ? state.secondaryLoader : state.primaryLoader;
			ScriptActionHandler.dispatch(frame.entry, frame.group, state, 1147482569);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ag.dj(" + ')');
		}
	}
}
