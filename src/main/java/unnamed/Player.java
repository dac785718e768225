/*
 * Models one player character: it decodes the player's update record and appearance block from a
 * PacketBuffer, keeps the name, levels, stats and eight id/value slot pairs, and handles movement
 * and drawing. The appearance readers pass slot ids, colours and tints to animator, a
 * MessageSender2 created on the first read. Every prepare, pick and render method returns early
 * while animator is null, so an appearance block must be read first. prepareModel builds models[0]
 * and the sub-models on each call, and the render and pick methods null every entry after use.
 * Movement keeps pathX, pathY and pathTypes in step, either queueing a waypoint at index 0 or
 * teleporting.
 */
package unnamed;

public class Player extends AbstractActor {

    /**
     * Text appended after the name by the getDisplayName variants. Each update record either reads
     * it (flag bit 128) or sets it to null, so it never carries over from a record that lacks it.
     */
    String suffix;
    /**
     * Read as an unsigned short only when the record's moveFlag is nonzero. A change to it, like a
     * change to the other four stats, triggers SpriteContext.refresh.
     */
    public int stamina;
    /**
     * When true, prepareModel passes no animation set to the model builder and skips the
     * sub-models. It starts false, and nothing in this class sets it.
     */
    public boolean hidden2;
    public int moveFlag;
    /**
     * Copied from the low bit of the record flags by the appearance readers. It reaches
     * animator.setState as the boolean runFlag == 1.
     */
    public byte runFlag;
    /**
     * Null until the first appearance block is decoded. hasModel reports whether it exists, and
     * the size getters and every render and pick path check it first.
     */
    public MessageSender2 animator;
    /**
     * Eight slot ids, paired by index with slotValues. -1 marks an empty slot, as set by the
     * constructors and by the slot-update readers for each slot whose mask bit is clear.
     */
    public int[] slotIds;
    /**
     * Text put before the name by the getDisplayName variants. It is read from the record when
     * flag bit 64 is set and is null otherwise.
     */
    String prefix;
    /**
     * Read as an unsigned byte from every update record. When the record's bit 2 is set, baseLevel
     * is derived from it instead of being read.
     */
    public int levelOffset;
    /**
     * Either read as its own byte (bit 2 clear) or computed from levelOffset (bit 2 set), so the
     * two fields always come from the same record.
     */
    public int baseLevel;
    /**
     * Null-terminated string read after the appearance block. Each record also copies it into
     * displayName.
     */
    public String name;
    /**
     * Read as an unsigned short only when the record's bit 2 is set, with 65535 replaced by a
     * fixed stored value. Records without that bit reset it to 0.
     */
    public int targetIndex;
    /**
     * Every move request and both constructors reset it to the same constant.
     */
    public int lastTick2;
    public int maxHealth;
    /**
     * Cleared at the start of each appearance read. It is then set from the byte after a 0xFFFF
     * marker, or from the non-zero optionMask of an object worn in a slot. A later slot in layout
     * order overwrites an earlier one.
     */
    public int hitCount;
    /**
     * Read together with energy2, maxHealth, stamina and mana only when moveFlag is nonzero. The
     * update readers compare all of them, and moveFlag, with their old values to decide whether to
     * refresh.
     */
    public int health;
    public int energy2;
    /**
     * Read as an unsigned byte when bit 2 is clear, with 255 replaced by the same value that the
     * constructor and the bit-2 branch store.
     */
    public int timeout;
    public boolean busy;
    /**
     * Both constructors set it to ViewMode.RELATIVE, and getSelection returns it.
     */
    public ViewMode moveMode;
    public int mana;
    /**
     * Read as an unsigned short from each appearance block. getDefinitionId and its numbered
     * variants return the value derived from it.
     */
    int ticks;
    /**
     * Each update record resets it to a copy of name. getName(false), the non-raw display-name
     * paths and the hint visibility check use it.
     */
    public String displayName;
    /**
     * True only when the record's signed visibility byte equals 1. On the primary platform with
     * client.displayMode at 2 or more it is forced false afterwards.
     */
    public boolean visible2;
    /**
     * Values paired with slotIds. A present slot holds an unsigned short (0 to 65535) and an
     * absent one holds -1.
     */
    public int[] slotValues;
    // The player's params of the player variable domain, filled by the 0x20000/0x40000 update blocks (CacheIterator).
    public ParamStore params = new ParamStore(FontRegistry.nodeTable);

    /**
     * Decodes an appearance block with the same reads, in the same order and with the same effects
     * as readPlayerInfo, but lets a RuntimeException pass unwrapped. The buffer must already sit
     * at the block, since every read advances it.
     */
    public void readPlayerInfo2(PacketBuffer buffer, byte runFlag) {
        byte modelRunFlag = runFlag;
        this.runFlag = modelRunFlag;
        // Stays -1 unless slot 0 carries the 0xFFFF marker. That -1 later selects whether the
        // override-model mask is read.
        int playerId = -1;
        hitCount = 0;
        int[] modelIds = new int[BodyLayout.current.slotTypes.length];
        ModelData[] playerModels = new ModelData[BodyLayout.current.slotTypes.length];
        ObjectDefinition[] overrideModels = new ObjectDefinition[BodyLayout.current.slotTypes.length];

        for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
            // Slots whose layout type is 1 take no bytes in the block and keep a model id of 0.
            if (BodyLayout.current.slotTypes[i] != 1) {
                int highByte = buffer.readUnsignedByte((byte) 122);
                // A zero high byte means an empty slot and consumes only that byte, so each slot
                // costs one or two bytes.
                if (highByte == 0) {
                    modelIds[i] = 0;
                } else {
                    int slotValue /* id */ = (highByte << 8) + buffer.readUnsignedByte((byte) 43);
                    // a 0xFFFF marker in the first slot is followed by a replacement id
                    if (i == 0 && 65535 == slotValue) {
                        playerId = buffer.readSmartNullable((short) 14632);
                        hitCount = buffer.readUnsignedByte((byte) 14) * 1766271915;
                        break;
                    }
                    // Ids of 16384 and above name an object definition: 16389 gives definition 5
                    // and the tagged id 5 | 0x40000000.
                    if (slotValue >= 16384) {
                        slotValue -= 16384;
                        modelIds[i] = slotValue | 0x40000000;
                        overrideModels[i] = (ObjectDefinition) ClientConstants.modelCache.get(slotValue, -889749125);
                        int optionMask = overrideModels[i].optionMask * -881031251;
                        if (0 != optionMask) {
                            hitCount = optionMask * 1766271915;
                        }
                    } else {
                        // Other ids are shifted down by 256 and tagged with the sign bit, so 272
                        // becomes 16 | 0x80000000.
                        modelIds[i] = slotValue - 256 | 0x80000000;
                    }
                }
            }
        }
        if (-1 == playerId) {
            int flags = buffer.readUnsignedShort(-869636359);
            int count = 0;
            // Mask bits are numbered over type-0 slots only, so bit n belongs to the nth type-0
            // slot and not to slot n.
            for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
                if (BodyLayout.current.slotTypes[i] == 0) {
                    if (0 != (flags & 1 << count)) {
                        playerModels[i] = Codec.decode(overrideModels[i], buffer, 1667610712);
                    }
                    ++count;
                }
            }
        }
        int[] colors = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 43);
            // A colour is kept only if shadeTable has rows and the value is below the length of
            // row i's first entry; anything else becomes 0.
            if (ShadeTable.shadeTable.length < 1 || v < 0 || v >= ShadeTable.shadeTable[i][0].length) {
                v = 0;
            }
            colors[i] = v;
        }
        int[] tints = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 79);
            if (BrightnessTable.brightnessTable.length < 1 || v < 0 || v >= BrightnessTable.brightnessTable[i][0].length) {
                v = 0;
            }
            tints[i] = v;
        }
        ticks = buffer.readUnsignedShort(-1744401578) * -330421891;
        if (null == animator) {
            animator = new MessageSender2();
        }
        int prevPlayerId = 674438203 * animator.redirectId;
        int[] prevColors = animator.frames;
        animator.setState(getDefinitionId((byte) 1), modelIds,
                playerModels, colors, tints,
                this.runFlag == 1,
                playerId, -1744271838);

        // A changed replacement id can change the size the getters report, so the player is
        // re-centred on its head waypoint.
        if (playerId != prevPlayerId) {
            Coordinates coord = Coordinates.copyOf(
                    getTransform().position);
            coord.x = (pathX[0] << 9) + (getSize((byte) -52) << 8);
            coord.z = (pathY[0] << 9) + (getSize((byte) -96) << 8);
            setPosition(coord);
            coord.release();
        }
        // Only the local player's colour changes clear the shared model cache, and only when
        // earlier colours exist to compare.
        if (client.localPlayerIndex * -1453744879 == index * -34811601 && null != prevColors) {
            for (int i = 0; i < colors.length; ++i) {
                if (colors[i] != prevColors[i]) {
                    ClientConstants.modelCache.clear((byte) -91);
                    break;
                }
            }
        }
        if (null != pathSource) {
            pathSource.reset();
        }
        // An active animation that is waiting to restart is stopped when the new definition cannot
        // play its sequence.
        if (animationSet.isActive((byte) 58) && animationSet.restartPending && !getDefinition(
                -1972236433).supportsSequence(animationSet.getSequenceId(-772845955), 1811631073)) {
            animationSet.start(-1, (byte) 12);
            animationSet.restartPending = false;
        }
    }

    /**
     * Draws a marker arrow toward (dx, dz) the same way drawProjectile2 does, without exception
     * wrapping.
     */
    void pushFrameAt(Renderer renderer, Matrix43 matrix, RenderModel model, long dx, long dz, int modelId, long maxDistanceSquared) {
        long distanceSquared = dx * dx + dz * dz;
        // Nothing is drawn closer than one tile (262144 is 512 squared) or beyond the given limit.
        // With a limit of 92160000 the cutoff is 9600 fine units, or 18.75 tiles.
        if (distanceSquared < 262144L || distanceSquared > maxDistanceSquared) {
            return;
        }
        // The arrow's angle is the bearing to the target minus the player's facing, kept in the 0
        // to 16383 range by the mask.
        RenderModel arrow = NodeList.loadModel(renderer,
                (int) (Math.atan2(dx, dz) * 2607.5945876176133
                        - (double) pathQueue.getAngle(150836205))
                        & 0x3fff,
                yawAngle * 33753641,
                pitchAngle * 517373133,
                depthValue * 970473743, modelId, 2140519208);
        if (null != arrow) {
            // Depth writes are off only while the arrow draws, and are restored right after.
            renderer.setDepthWrite(false);
            arrow.draw(matrix, null, 0);
            renderer.setDepthWrite(true);
        }
    }

    /**
     * Decodes one appearance block from buffer into animator and rethrows any RuntimeException
     * wrapped by ErrorWrapper. The block holds the body slots, then a 16-bit mask of per-slot
     * model data unless slot 0 carried the 0xFFFF marker, then ten colour bytes, ten tint bytes
     * and one unsigned short. animator is created on first use and given all of it, and the player
     * may then be re-centred and the model cache cleared.
     */
    public void readPlayerInfo(PacketBuffer buffer, byte runFlag, int check) {
        try {
            byte modelRunFlag = runFlag;
            this.runFlag = modelRunFlag;
            // Stays -1 unless the slot-0 marker supplies a replacement id. Later steps use it to
            // skip the model mask and to detect a change from the previous block.
            int playerId = -1;
            // Cleared here so that a block with no worn object carrying an optionMask leaves
            // hitCount at 0 instead of the previous block's value.
            hitCount = 0;
            // All three arrays are sized from BodyLayout.current and indexed by slot, so they line
            // up with each other when handed to animator.setState.
            int[] modelIds = new int[BodyLayout.current.slotTypes.length];
            ModelData[] playerModels = new ModelData[BodyLayout.current.slotTypes.length];
            ObjectDefinition[] overrideModels = new ObjectDefinition[BodyLayout.current.slotTypes.length];

            for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
                if (BodyLayout.current.slotTypes[i] != 1) {
                    // Each slot starts with a high byte. A value of 0 means empty, and no second
                    // byte follows.
                    int highByte = buffer.readUnsignedByte((byte) 113);
                    if (highByte == 0) {
                        modelIds[i] = 0;
                    } else {
                        // Worked example: the bytes 0x40 0x05 give (0x40 << 8) + 5 = 16389.
                        int slotValue /* id */ = (highByte << 8) + buffer.readUnsignedByte((byte) 10);
                        // a 0xFFFF marker in the first slot is followed by a replacement id
                        if (i == 0 && 65535 == slotValue) {
                            // After the marker come the replacement id and one byte for hitCount.
                            // The break reads no later slots, so they all keep id 0.
                            playerId = buffer.readSmartNullable((short) 20497);
                            hitCount = buffer.readUnsignedByte((byte) 79) * 1766271915;
                            break;
                        }
                        // Values of 16384 and above refer to an object definition fetched from
                        // ClientConstants.modelCache. The offset is removed and the id tagged with
                        // 0x40000000, so 16389 becomes 5 | 0x40000000.
                        if (slotValue >= 16384) {
                            slotValue -= 16384;
                            modelIds[i] = slotValue | 0x40000000;
                            overrideModels[i] =
                                    (ObjectDefinition) ClientConstants.modelCache.get(slotValue, 717143504);
                            // A non-zero optionMask on the worn object overrides hitCount, so the
                            // last such slot in layout order wins.
                            int optionMask = overrideModels[i].optionMask * -881031251;
                            if (0 != optionMask) {
                                hitCount = optionMask * 1766271915;
                            }
                        } else {
                            // Any other non-zero value has 256 subtracted and the sign bit set, so
                            // 272 becomes 16 | 0x80000000.
                            modelIds[i] = slotValue - 256 | 0x80000000;
                        }
                    }
                }
            }
            // The mask is read only when no replacement id was given. With a replacement id the
            // block goes straight to the colours.
            if (-1 == playerId) {
                int flags = buffer.readUnsignedShort(590688107);
                int count = 0;
                // Example: with type-0 slots at indices 0, 2 and 5, mask bit 0 maps to slot 0, bit
                // 1 to slot 2 and bit 2 to slot 5. A set bit makes Codec.decode read model data
                // for that slot, given the object definition found above, which is null for a slot
                // without one.
                for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
                    if (BodyLayout.current.slotTypes[i] == 0) {
                        if (0 != (flags & 1 << count)) {
                            playerModels[i] = Codec.decode(overrideModels[i], buffer, 1742281296);
                        }
                        ++count;
                    }
                }
            }
            int[] colors = new int[10];
            // Ten colour bytes are always read, even after a replacement id. A value survives only
            // if shadeTable is non-empty and the value is below the length of shadeTable[i][0];
            // for example, 15 against a row of length 12 becomes 0.
            for (int i = 0; i < 10; ++i) {
                int v = buffer.readUnsignedByte((byte) 6);
                if (ShadeTable.shadeTable.length < 1 || v < 0 || v >= ShadeTable.shadeTable[i][0].length) {
                    v = 0;
                }
                colors[i] = v;
            }
            int[] tints = new int[10];
            // Tints are clamped the same way against brightnessTable[i][0]. Both lookups index
            // rows 0 to 9 once a table is non-empty.
            for (int i = 0; i < 10; ++i) {
                int v = buffer.readUnsignedByte((byte) 91);
                if (BrightnessTable.brightnessTable.length < 1 || v < 0 || v >= BrightnessTable.brightnessTable[i][0].length) {
                    v = 0;
                }
                tints[i] = v;
            }
            // Read before animator.setState because getDefinitionId, passed to it, returns the value
            // derived from ticks.
            ticks = buffer.readUnsignedShort(-701422351) * -330421891;
            // Created on the first block. From then on hasModel returns true and the render paths
            // stop returning early.
            if (null == animator) {
                animator = new MessageSender2();
            }
            // Both are read before setState, so the checks below compare against the previous
            // block.
            int prevPlayerId = 674438203 * animator.redirectId;
            int[] prevColors = animator.frames;
            // The record flag's low bit reaches setState as the boolean this.runFlag == 1,
            // together with the slot ids, per-slot models, colours, tints and replacement id.
            animator.setState(getDefinitionId((byte) 1), modelIds,
                    playerModels, colors, tints,
                    this.runFlag == 1,
                    playerId, -106985088);

            // When the replacement id changes, including to or from -1, the size getters may now
            // answer from a different LocType. The position is therefore snapped to the centre of
            // the head waypoint for the current size: pathX[0] = 10 at size 2 gives x = 5120 + 512
            // = 5632.
            if (playerId != prevPlayerId) {
                Coordinates coord = Coordinates.copyOf(
                        getTransform().position);
                coord.x = (pathX[0] << 9) + (getSize((byte) -15) << 8);
                coord.z = (pathY[0] << 9) + (getSize((byte) -38) << 8);
                setPosition(coord);
                coord.release();
            }
            // This runs only for the local player, and only once an earlier block has left colours
            // in animator. Any differing colour clears ClientConstants.modelCache, and the first
            // difference ends the scan.
            if (client.localPlayerIndex * -1453744879 == index * -34811601 && null != prevColors) {
                for (int i = 0; i < colors.length; ++i) {
                    if (colors[i] != prevColors[i]) {
                        ClientConstants.modelCache.clear((byte) -77);
                        break;
                    }
                }
            }
            // Any path source is reset after each block, as teleport also does.
            if (null != pathSource) {
                pathSource.reset();
            }
            // An animation the new definition cannot play is stopped with start(-1) and its
            // pending-restart flag cleared. A supported animation, or one with no restart pending,
            // keeps running.
            if (animationSet.isActive((byte) 25) && animationSet.restartPending && !getDefinition(333332503).supportsSequence(animationSet.getSequenceId(-772845955), 1694132180)) {
                animationSet.start(-1, (byte) 12);
                animationSet.restartPending = false;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.hb(" + ')');
        }
    }

    /**
     * Decodes a full update record for this player from the start of buffer. The record holds a
     * flags byte, an optional prefix and suffix, a visibility byte, the appearance block (through
     * readPlayerInfo), the name, the level fields and, when moveFlag is nonzero, five stat fields.
     * The read order is the record layout, so no step can be reordered. Any RuntimeException is
     * rethrown wrapped.
     */
    public final void readSlots(PacketBuffer buffer, int check) {
        try {
            // The record is always read from offset 0, whatever position the buffer was left at.
            buffer.position = 0;
            // Flag bits: bit 0 is the type passed to readPlayerInfo, bit 2 selects the targetIndex
            // layout, bits 3 to 5 hold size minus one, bit 6 asks for a prefix and bit 7 for a
            // suffix. Example: 0x4D sets bits 0, 2, 3 and 6, giving size 1 + (9 & 7) = 2 with a
            // prefix and no suffix.
            int flags = buffer.readUnsignedByte((byte) 102);
            byte updateType = (byte) (flags & 1);
            int deform = 0 != (flags & 4) ? 1 : 0;
            // The superclass value from before setSize, used below as the old size. It is read
            // through super so that the LocType size this class's override may return is bypassed.
            int oldX = super.getPlaneValue((byte) -3);
            setSize(
                    1 + (flags >> 3 & 7),
                    -797883220);
            int readPrefix = 0 != (flags & 64) ? 1 : 0;
            int readSuffix = 0 != (flags & 128) ? 1 : 0;
            Coordinates coord = Coordinates.copyOf(getTransform().position);
            // The position moves 256 fine units (half a tile) per unit of size change, so the
            // footprint stays centred: growing from size 1 to 3 adds 512 to x and z.
            coord.x += (float) ((getSize((byte) -117) - oldX) << 8);
            coord.z += (float) ((getSize((byte) -53) - oldX) << 8);
            setPosition(coord);
            coord.release();
            if (0 != readPrefix) {
                prefix = buffer.readPaddedString((byte) -46);
            } else {
                prefix = null;
            }
            if (0 != readSuffix) {
                suffix = buffer.readPaddedString((byte) -25);
            } else {
                suffix = null;
            }
            // Only a byte of exactly 1 counts as true.
            visible2 = 1 == buffer.readByte(-985194204);
            // On the primary platform a display mode of 2 or more forces this false, whatever the
            // record says.
            if (PlatformType.primary == SlotLoader.sharedLoader && 859247239 * client.displayMode >= 2) {
                visible2 = false;
            }
            // The appearance block sits in the middle of the record, so it must be read right
            // after the visibility byte and before the name.
            readPlayerInfo(buffer, updateType, 1665183975);
            // name and displayName are both reset from this string, and client.playerName follows
            // it for the local player.
            name = buffer.readCString(1435703088);
            displayName = name;
            if (Placement.defaultTarget == this) {
                client.playerName = name;
            }
            levelOffset = buffer.readUnsignedByte((byte) 101) * -1970302771;
            // With bit 2 set, the record carries targetIndex, baseLevel is derived from
            // levelOffset, and timeout is fixed. Without it, targetIndex is 0 and baseLevel and
            // timeout come from two bytes, where a timeout byte of 255 means that same fixed
            // value.
            if (0 != deform) {
                targetIndex = buffer.readUnsignedShort(556767512) * -814281477;
                if (65535 == targetIndex * 1977163315) {
                    targetIndex = 814281477;
                }
                baseLevel = levelOffset * -561645465;
                timeout = 281092011;
            } else {
                targetIndex = 0;
                baseLevel = buffer.readUnsignedByte((byte) 50) * -729097605;
                timeout = buffer.readUnsignedByte((byte) 84) * -281092011;
                if (255 == 1543970045 * timeout) {
                    timeout = 281092011;
                }
            }
            // The old value is kept for the change check below.
            int oldMoveFlag = moveFlag * -645857965;
            moveFlag = buffer.readUnsignedByte((byte) 62) * -1314369829;
            // A nonzero moveFlag brings the stat block. A zero one removes the player from
            // ActorTracker, and nothing more is read.
            if (0 != moveFlag * -645857965) {
                // Old values are saved before reading so that any change, including a change of
                // moveFlag itself, can be detected.
                int oldHealth = -1616325767 * health;
                int oldEnergy = -50209973 * energy2;
                int oldMaxHealth = maxHealth * 1707492535;
                int oldStamina = stamina * 303614391;
                int oldMana = -1294960063 * mana;
                health = buffer.readUnsignedShort(-1902755094) * 469640905;
                energy2 = buffer.readUnsignedShort(-799161771) * -1833478557;
                maxHealth = buffer.readUnsignedShort(-1287433779) * 542365959;
                stamina = buffer.readUnsignedShort(689825482) * 2108777479;
                mana = buffer.readUnsignedByte((byte) 113) * 917280193;
                // SpriteContext.refresh runs once if at least one of the six values differs. An
                // unchanged record does not call it.
                if (oldMoveFlag != moveFlag * -645857965
                        || oldHealth != -1616325767 * health
                        || -50209973 * energy2 != oldEnergy
                        || oldMaxHealth != 1707492535 * maxHealth
                        || oldStamina != 303614391 * stamina
                        || mana * -1294960063 != oldMana) {
                    SpriteContext.refresh(this, 884045161);
                }
            } else {
                ActorTracker.untrack(this, -37740909);
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.hz(" + ')');
        }
    }

    /**
     * Rewrites all eight id/value slot pairs from the start of buffer and rethrows wrapped
     * exceptions. A leading mask byte says which slots are present, and each present slot costs
     * three bytes.
     */
    public void readSlotsUpdate(PacketBuffer buffer, byte check) {
        try {
            buffer.position = 0;
            int mask = buffer.readUnsignedByte((byte) 94);

            for (int slot = 0; slot < slotIds.length; ++slot) {
                // Example: mask 0x05 reads slots 0 and 2, an id byte and an unsigned short each
                // (six bytes in all), and sets the other six slots to -1, so slots absent from the
                // mask never keep older values.
                if ((mask & 1 << slot) != 0) {
                    int slotId = buffer.readUnsignedByte((byte) 94);
                    int slotValue = buffer.readUnsignedShort(-5094937);
                    slotIds[slot] = slotId;
                    slotValues[slot] = slotValue;
                } else {
                    slotIds[slot] = -1;
                    slotValues[slot] = -1;
                }
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.hq(" + ')');
        }
    }

    @Override
    public Tier2 getCurrent() {
        return Tier2.ZERO;
    }

    @Override
    public SphereBounds getModel(Renderer renderer, int check) {
        try {
            return null;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.fk(" + ')');
        }
    }

    @Override
    public int getCount() {
        // The same index expression used by getIndexed, getMax, getLength and getHeight.
        return index * -34811601;
    }

    /**
     * Builds the player's models, passes them to updateModelsTwo with the transform raised by 5
     * units, then releases them. Nothing happens before the first appearance block creates
     * animator.
     */
    @Override
    void prepare(Renderer renderer, int check) {
        try {
            if (null == animator) {
                return;
            }

            // When dirty is set, prepareModel is not called and the models array goes to
            // updateModelsTwo as it stands. Otherwise a failed build ends the call.
            if (!dirty && !prepareModel(renderer, 0, 306930455)) {
                return;
            }

            Matrix43 matrix = renderer.getScratchMatrix();
            matrix.setFrom(getTransform());
            // A y offset of -5, the same lift the render passes use when drawing the models.
            matrix.translate(0.0F, -5.0F, 0.0F);
            updateModelsTwo(renderer, models, matrix, dirty, 782025488);

            // Clearing every entry means the next prepare, pick or render pass builds its models
            // afresh.
            for (int i = 0; i < models.length; ++i) {
                models[i] = null;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.fe(" + ')');
        }
    }

    /**
     * Draws a marker arrow pointing from this player toward the offset (dx, dz) in fine units. It
     * draws only when the squared distance is from 262144 (512 squared, one tile) up to
     * maxDistanceSquared. Exceptions are rethrown wrapped.
     */
    void drawProjectile2(Renderer renderer, Matrix43 matrix, RenderModel model, long dx, long dz, int modelId, long maxDistanceSquared) {
        try {
            long distanceSquared = dx * dx + dz * dz;
            if (!(distanceSquared < 262144L) && !(distanceSquared > maxDistanceSquared)) {

                // atan2(dx, dz) times 2607.59 (16384 / 2π) turns radians into a 16384-step circle.
                // Subtracting the player's facing and masking with 0x3fff wraps the result into 0
                // to 16383. Example: a target straight along +x gives π/2, which is 4096 before
                // the facing is subtracted.
                RenderModel arrow = NodeList.loadModel(renderer, (int) (Math.atan2(dx, dz) * 2607.5945876176133 - (double) pathQueue.getAngle(1411671828)) & 0x3fff, yawAngle * 33753641, 517373133 * pitchAngle, depthValue * 970473743, modelId, 2147133723);
                if (null != arrow) {
                    // Depth writes are off only while the arrow draws, so later geometry is not
                    // hidden by it, and they are switched back on before returning.
                    renderer.setDepthWrite(false);
                    arrow.draw(matrix, null, 0);
                    renderer.setDepthWrite(true);
                }

            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ii(" + ')');
        }
    }

    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    public WorldCoord getSlot(int check) {
        try {
            Tile2 base = client.world.getBase(1273279609);
            return Config.toWorldCoord(plane, (int) getTransform().position.x + -1650867712 * base.x, -((int) getTransform().position.y), (int) getTransform().position.z + base.y * 1200930304, -605673768);
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.p(" + ')');
        }
    }

    /**
     * raw selects name. Otherwise it returns displayName, which each update record resets to name.
     */
    public String getName(boolean raw, byte check) {
        try {
            return raw ? name : displayName;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.is(" + ')');
        }
    }

    /**
     * Queues a step to the tile or, when no step is possible, teleports there. First it cancels
     * the movement sequence and any effect channels marked to stop on movement.
     */
    public final void moveTo(int tileX, int tileZ, byte moveType, int check) {
        try {
            // A running movement sequence whose mapIconId is 1 is stopped with start(-1), and
            // equipment is cleared.
            if (movementState.isActive((byte) 28) && movementState.getSequence(-1592236996).mapIconId * -1651238579 == 1) {
                equipment = null;
                movementState.start(-1, (byte) 12);
            }

            int slot;
            EffectDefinition definition;
            // Each effect slot with an id set is looked up. One with resetsOnMove and a sequence
            // whose mapIconId is 1 has its channel stopped and its id field reset.
            for (slot = 0; slot < hitSplatSlots.length; ++slot) {
                if (hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                    definition = (EffectDefinition) CacheKey.sharedTable.getEntry(hitSplatSlots[slot].defaultValue * -1010180883, -1519574553);
                    if (definition.resetsOnMove && -1 != 916695593 * definition.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel.getEntry(definition.sequenceId * 916695593, -14310908)).mapIconId * -1651238579 == 1) {
                        hitSplatSlots[slot].channel.start(-1, (byte) 12);
                        hitSplatSlots[slot].defaultValue = -567730405;
                    }
                }
            }

            lastTick2 = -2102619979;
            // A target outside the world grid teleports, and so does a head waypoint outside it,
            // since no step can start there. Example with a world width of 104: tileX 104
            // teleports, while tileX 103 with an in-grid head queues a waypoint.
            if (tileX < 0 || tileX >= client.world.getWidth((short) 18663) || tileZ < 0 || tileZ >= client.world.getHeight(2133886177)) {
                teleport(tileX, tileZ, -213276926);
            } else if (pathX[0] >= 0 && pathX[0] < client.world.getWidth((short) 6799) && pathY[0] >= 0 && pathY[0] < client.world.getHeight(908971397)) {
                pushWaypoint(tileX, tileZ, moveType, -694840032);
            } else {
                teleport(tileX, tileZ, 769491702);
            }

        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.iq(" + ')');
        }
    }

    /**
     * Snaps the player to a tile and drops its queued path. The counters are zeroed, the head
     * waypoint is set, and the position goes to the tile centre for the current size. Rethrows
     * wrapped.
     */
    public void teleport(int tileX, int tileZ, int check) {
        try {
            // Zeroing the counters empties the queue, so only index 0 remains meaningful
            // afterwards.
            pendingX = pendingY = counter = 0;
            pathX[0] = tileX;
            pathY[0] = tileZ;
            int size = getSize((byte) -74);
            Coordinates coord = Coordinates.copyOf(getTransform().position);
            // Tile to fine units: 512 per tile plus 256 per size unit, so tile 10 at size 1 gives
            // 5376.
            coord.x = pathX[0] * 512 + size * 256;
            coord.z = pathY[0] * 512 + size * 256;
            setPosition(coord);
            coord.release();
            // The world camera is reset only when this player is the local target.
            if (Placement.defaultTarget == this) {
                client.world.getCamera(-860712462).reset(-148130096);
            }

            if (pathSource != null) {
                pathSource.reset();
            }

        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ij(" + ')');
        }
    }

    /**
     * Builds a player for the given cache and id. Every slot pair starts empty (-1), moveMode is
     * RELATIVE and the stats take their default stored values. Rethrows wrapped.
     */
    public Player(ObjectCache objectCache, int id) {
        super(objectCache, id, FontRegistry.nodeTable);
        try {
            runFlag = 0;
            slotIds = new int[8];
            slotValues = new int[8];
            levelOffset = 0;
            baseLevel = 0;
            timeout = 281092011;
            targetIndex = 0;
            lastTick2 = -2102619979;
            hidden2 = false;
            hitCount = 0;
            health = -469640905;
            energy2 = 1833478557;
            maxHealth = -542365959;
            stamina = -2108777479;
            moveFlag = 0;
            mana = 1978215231;
            moveMode = ViewMode.RELATIVE;
            visible2 = false;
            busy = false;
            // Runs after the slot arrays are allocated; calling it before that would throw on the
            // null arrays.
            clearSlots((short) -11872);
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.<init>(" + ')');
        }
    }

    /**
     * True once an appearance block has been read, since that is the only place in this class that
     * creates animator.
     */
    public final boolean hasModel(byte check) {
        try {
            return null != animator;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.it(" + ')');
        }
    }

    @Override
    public int getPlaneValue(byte check) {
        try {
            // With a redirect set (redirectId not -1), the size is the LocType definition's size
            // from StateSync.cacheRef. Otherwise the superclass value is used, including before
            // any appearance block.
            return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -945879374)).size * -2134279851 : super.getPlaneValue((byte) -40);
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.cu(" + ')');
        }
    }

    /**
     * A third copy of the appearance decoder: the same reads in the same order as readPlayerInfo,
     * unwrapped.
     */
    public void readPlayerInfo3(PacketBuffer buffer, byte runFlag) {
        byte modelRunFlag = runFlag;
        this.runFlag = modelRunFlag;
        int playerId = -1;
        hitCount = 0;
        int[] modelIds = new int[BodyLayout.current.slotTypes.length];
        ModelData[] playerModels = new ModelData[BodyLayout.current.slotTypes.length];
        ObjectDefinition[] overrideModels = new ObjectDefinition[BodyLayout.current.slotTypes.length];

        for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
            if (BodyLayout.current.slotTypes[i] != 1) {
                int highByte = buffer.readUnsignedByte((byte) 54);
                if (highByte == 0) {
                    modelIds[i] = 0;
                } else {
                    int slotValue /* id */ = (highByte << 8) + buffer.readUnsignedByte((byte) 82);
                    // a 0xFFFF marker in the first slot is followed by a replacement id
                    if (i == 0 && 65535 == slotValue) {
                        // After the marker, the slot loop ends early. The colours, tints and
                        // unsigned short still follow.
                        playerId = buffer.readSmartNullable((short) -7481);
                        hitCount = buffer.readUnsignedByte((byte) 105) * 1766271915;
                        break;
                    }
                    if (slotValue >= 16384) {
                        slotValue -= 16384;
                        modelIds[i] = slotValue | 0x40000000;
                        overrideModels[i] =
                                (ObjectDefinition) ClientConstants.modelCache.get(slotValue, 1841621210);
                        int optionMask = overrideModels[i].optionMask * -881031251;
                        if (0 != optionMask) {
                            hitCount = optionMask * 1766271915;
                        }
                    } else {
                        modelIds[i] = slotValue - 256 | 0x80000000;
                    }
                }
            }
        }
        if (-1 == playerId) {
            int flags = buffer.readUnsignedShort(-665706563);
            int count = 0;
            for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
                if (BodyLayout.current.slotTypes[i] == 0) {
                    if (0 != (flags & 1 << count)) {
                        // Per-slot model data is decoded only for type-0 slots whose mask bit is
                        // set.
                        playerModels[i] = Codec.decode(overrideModels[i], buffer, 290275654);
                    }
                    ++count;
                }
            }
        }
        int[] colors = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 61);
            if (ShadeTable.shadeTable.length < 1 || v < 0 || v >= ShadeTable.shadeTable[i][0].length) {
                v = 0;
            }
            colors[i] = v;
        }
        int[] tints = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 1);
            if (BrightnessTable.brightnessTable.length < 1 || v < 0 || v >= BrightnessTable.brightnessTable[i][0].length) {
                v = 0;
            }
            tints[i] = v;
        }
        ticks = buffer.readUnsignedShort(-476170668) * -330421891;
        if (null == animator) {
            animator = new MessageSender2();
        }
        int prevPlayerId = 674438203 * animator.redirectId;
        int[] prevColors = animator.frames;
        // animator receives the whole block at once, so a partially read block never reaches it.
        animator.setState(getDefinitionId((byte) 1), modelIds,
                playerModels, colors, tints,
                this.runFlag == 1,
                playerId, 1993791474);

        if (playerId != prevPlayerId) {
            Coordinates coord = Coordinates.copyOf(
                    getTransform().position);
            coord.x = (pathX[0] << 9) + (getSize((byte) -95) << 8);
            coord.z = (pathY[0] << 9) + (getSize((byte) -96) << 8);
            setPosition(coord);
            coord.release();
        }
        if (client.localPlayerIndex * -1453744879 == index * -34811601 && null != prevColors) {
            for (int i = 0; i < colors.length; ++i) {
                if (colors[i] != prevColors[i]) {
                    ClientConstants.modelCache.clear((byte) -108);
                    break;
                }
            }
        }
        if (null != pathSource) {
            pathSource.reset();
        }
        if (animationSet.isActive((byte) 90) && animationSet.restartPending && !getDefinition(-365296058).supportsSequence(animationSet.getSequenceId(-772845955), 1416401433)) {
            animationSet.start(-1, (byte) 12);
            animationSet.restartPending = false;
        }
    }

    @Override
    public int getSubStateTwo(int check) {
        try {
            return -1;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.cc(" + ')');
        }
    }

    @Override
    boolean hitTest(Renderer renderer, int x, int y, byte check) {
        try {
            if (null == animator) {
                return false;
            } else if (!prepareModel(renderer, 131072, 306930455)) {
                return false;
            } else {
                Matrix43 transform = getModelMatrix();
                boolean hit = false;

                // Stops at the first hit. A model with pickable false never counts.
                for (int i = 0; i < models.length; ++i) {
                    if (null != models[i] && models[i].pickable && models[i].intersects(x, y, transform, true, 0)) {
                        hit = true;
                        break;
                    }
                }

                for (int i = 0; i < models.length; ++i) {
                    models[i] = null;
                }

                return hit;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.fl(" + ')');
        }
    }

    @Override
    final boolean isFull(int check) {
        try {
            return false;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.fm(" + ')');
        }
    }

    @Override
    final void applyEffect(Renderer renderer, BaseEntity kind, int x, int y, int z, boolean flag, int check) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.gh(" + ')');
        }
    }

    @Override
    final void applyHit(int check) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ge(" + ')');
        }
    }

    @Override
    public boolean isAnimating(int check) {
        try {
            return ListRemover.sharedHandler.animating;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.cy(" + ')');
        }
    }

    @Override
    public HintText getHintAt(int check) {
        try {
            if (null != hintTag) {
                if (null == hintTag.text) {
                    return null;
                } else if (0 == client.publicChatMode * -1196536155
                        || 3 == -1196536155 * client.publicChatMode
                        || client.publicChatMode * -1196536155 == 1
                        && Projectile.isLocalOrListedName(displayName,
                        -462823212)) {
                    return hintTag;
                }
            }
            return null;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ca(" + ')');
        }
    }

    @Override
    int getDefinitionIdTwo() {
        return -457812011 * ticks;
    }

    @Override
    public Tier2 getTail(byte check) {
        try {
            return Tier2.ZERO;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.t(" + ')');
        }
    }

    @Override
    public int getIndexed(int check) {
        try {
            return index * -34811601;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.n(" + ')');
        }
    }

    /**
     * Sets the overhead text with a lifetime of DrawCommand.nanosPerTick times the shared
     * handler's mapIconFlag value. Exceptions are rethrown wrapped.
     */
    public void say(String text, int textColor, int textEffect, byte check) {
        try {
            setHint(text, textColor, textEffect,
                    DrawCommand.nanosPerTick(-2100271366) * (ListRemover.sharedHandler.mapIconFlag * 2109024717),
                    (byte) -82);
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ik(" + ')');
        }
    }

    /**
     * Only the first angle is set, from the facing angle (pathQueue); the other two are 0.
     */
    @Override
    public Matrix42 getFirst(byte check) {
        try {
            Matrix42 matrix = Matrix42.create();
            matrix.setRotation(IntTrigTable.toRadians(pathQueue.value * -247599997), 0.0F, 0.0F);
            return matrix;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.j(" + ')');
        }
    }

    @Override
    public Coordinates getGroup(int check) {
        try {
            return Coordinates.obtain();
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.g(" + ')');
        }
    }

    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        return null;
    }

    @Override
    public Tier2 getBase() {
        return Tier2.ZERO;
    }

    /**
     * Joins prefix, a name and suffix, leaving out a null prefix or suffix. raw picks name,
     * otherwise displayName. Example: prefix "p ", name "n" and no suffix give "p n".
     */
    public String getDisplayName2(boolean raw) {
        String start = "";

        if (prefix != null) {
            start = prefix;
        }

        String result;
        if (raw) {
            result = start + name;
        } else {
            result = start + displayName;
        }

        if (suffix != null) {
            result = result + suffix;
        }

        return result;
    }

    @Override
    public int getMax() {
        return index * -34811601;
    }

    /**
     * Marks every slot pair empty with -1. Both constructors call it once the arrays exist.
     * Rethrows wrapped.
     */
    void clearSlots(short check) {
        try {
            for (int i = 0; i < this.slotIds.length; ++i) {
                this.slotIds[i] = -1;
            }

            for (int i = 0; i < this.slotValues.length; ++i) {
                this.slotValues[i] = -1;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ib(" + ')');
        }
    }

    @Override
    public int getLength() {
        return index * -34811601;
    }

    @Override
    public int getHeight() {
        return index * -34811601;
    }

    @Override
    public WorldCoord getPrimary() {
        Tile2 base = client.world.getBase(1273279609);
        return Config.toWorldCoord(plane, (int) getTransform().position.x + -1650867712 * base.x, -((int) getTransform().position.y), (int) getTransform().position.z + base.y * 1200930304, -360908450);
    }

    /**
     * The same reset as clearSlots, unwrapped.
     */
    void clearSlots2() {
        for (int i = 0; i < slotIds.length; ++i) {
            slotIds[i] = -1;
        }

        for (int i = 0; i < slotValues.length; ++i) {
            slotValues[i] = -1;
        }

    }

    @Override
    void prepareModel(Renderer renderer) {
        if (null == animator) {
            return;
        }

        if (!dirty && !prepareModel(renderer, 0, 306930455)) {
            return;
        }

        Matrix43 matrix = renderer.getScratchMatrix();
        matrix.setFrom(getTransform());
        matrix.translate(0.0F, -5.0F, 0.0F);
        updateModelsTwo(renderer, models, matrix, dirty, -1086412908);

        for (int i = 0; i < models.length; ++i) {
            models[i] = null;
        }

    }

    @Override
    public Matrix42 getNext() {
        Matrix42 matrix = Matrix42.create();
        matrix.setRotation(IntTrigTable.toRadians(pathQueue.value * -247599997), 0.0F, 0.0F);
        return matrix;
    }

    @Override
    public Matrix42 getEntry() {
        // Another copy of the facing-only rotation. A new Matrix42 is created on every call.
        Matrix42 matrix = Matrix42.create();
        matrix.setRotation(IntTrigTable.toRadians(pathQueue.value * -247599997), 0.0F, 0.0F);
        return matrix;
    }

    @Override
    public Matrix42 getIndex() {
        // The same facing-only rotation, converted through IntTrigTable.toRadians.
        Matrix42 matrix = Matrix42.create();
        matrix.setRotation(IntTrigTable.toRadians(pathQueue.value * -247599997), 0.0F, 0.0F);
        return matrix;
    }

    @Override
    public Matrix42 getFooter() {
        // The same facing-only rotation as getFirst and the other copies.
        Matrix42 matrix = Matrix42.create();
        matrix.setRotation(IntTrigTable.toRadians(pathQueue.value * -247599997), 0.0F, 0.0F);
        return matrix;
    }

    /**
     * Same defaults as the other constructor, but no id is passed to the superclass.
     */
    public Player(ObjectCache objectCache) {
        super(objectCache, FontRegistry.nodeTable);

        try {
            runFlag = 0;
            slotIds = new int[8];
            slotValues = new int[8];
            levelOffset = 0;
            baseLevel = 0;
            timeout = 281092011;
            targetIndex = 0;
            lastTick2 = -2102619979;
            hidden2 = false;
            hitCount = 0;
            health = -469640905;
            energy2 = 1833478557;
            maxHealth = -542365959;
            stamina = -2108777479;
            moveFlag = 0;
            mana = 1978215231;
            moveMode = ViewMode.RELATIVE;
            visible2 = false;
            busy = false;
            clearSlots((short) -1743);
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.<init>(" + ')');
        }
    }

    @Override
    public Coordinates getZone() {
        return Coordinates.obtain();
    }

    @Override
    public Coordinates getOrigin() {
        return Coordinates.obtain();
    }

    /**
     * Builds models[0] from animator for the current animation and facing, applies offset, tilt
     * and tint, and adds sub-models. It returns false when animator yields no model. Callers pass
     * 0 to prepare, 2048 to draw and 131072 to pick. It also adjusts a pool of spare buffers
     * according to free memory. Rethrows wrapped.
     */
    boolean prepareModel(Renderer renderer, int flags, int check) {
        try {
            // Kept before the bits below are added, because the sub-models are built with the
            // caller's flags only.
            int originalFlags = flags;
            IntObjectSorter definition = getDefinition(-1286474769);
            ActionHandler3 action = null;
            // The movement sequence is passed only while it runs unpaused.
            if (movementState.isActive((byte) 51) && !movementState.isPaused((byte) 80)) {
                action = movementState;
            }

            ToggledRenderer toggled = null;
            // The animation set is used unless the player is hidden. When a restart is pending, it
            // is used only if no movement sequence was chosen, so a pending restart gives way to
            // movement.
            if (animationSet.isActive((byte) 76) && !hidden2 && (!animationSet.restartPending || null == action)) {
                toggled = animationSet;
            }

            int offsetX = definition.offsetX * -1974472047;
            int offsetZ = definition.offsetY * 1320357353;
            // Any offset, solidity or decor offset on the definition adds the three low flag bits
            // (7).
            if (0 != offsetX || 0 != offsetZ || 1397434877 * definition.solidity != 0 || 0 != definition.decorOffset * -435059881) {
                flags |= 7;
            }

            int yaw = pathQueue.getAngle(-1067631515);
            // The tint applies from tintStartCycle up to but not including tintEndCycle, and only
            // when tintAmount is nonzero. It adds 0x80000 (524288) to the build flags.
            boolean tinted = 0 != tintAmount && client.cycle >= 63115457 * tintStartCycle && client.cycle < tintEndCycle * 1325244039;
            if (tinted) {
                flags |= 524288;
            }

            // A null result here makes the method return false below, after the memory step has
            // still run.
            models[0] = animator.buildAnimatedGuarded(renderer, flags, OpcodeType.statusWidget, StateRegistry.scriptRunner, StateSync.cacheRef, ClientConstants.modelCache, TaskQueue.activeSession, TaskQueue.activeSession, action, toggled, subObjects, bits, yaw, true, BodyLayout.current, -633362532);
            int freeMemory = MemoryMonitor.availableMegabytes((short) 3812);
            // With a configured memory size under 96 and more than 50 free, the image caches are
            // released.
            if (Config3.memorySize * 1110656915 < 96 && freeMemory > 50) {
                ImageDecoder.releaseCaches(1285716496);
            }

            // Off the primary platform, the number of 102400-byte spare buffers in
            // AbstractSettings.byteTables is grown until it matches the shortfall below 50. For
            // example, 45 free gives 5, so with 2 already held, slots 2 to 4 are filled.
            if (SlotLoader.sharedLoader != PlatformType.primary && freeMemory < 50) {
                // hold one spare buffer per unit of shortfall below 50
                int wanted = 50 - freeMemory;
                while (wanted > client.reservedBuffers * -1392385575) {
                    AbstractSettings.byteTables[-1392385575 * client.reservedBuffers] = new byte[102400];
                    client.reservedBuffers -= 367751575;
                }

                // When free memory rises, surplus buffers are dropped from the top down until the
                // count matches again.
                while (wanted < -1392385575 * client.reservedBuffers) {
                    client.reservedBuffers -= -367751575;
                    AbstractSettings.byteTables[-1392385575 * client.reservedBuffers] = null;
                }
            } else if (SlotLoader.sharedLoader != PlatformType.primary) {
                AbstractSettings.byteTables = new byte[50][];
                client.reservedBuffers = 0;
            }

            if (null == models[0]) {
                return false;
            } else {
                // turnRate and heightOffset are taken afresh from each newly built model.
                turnRate = models[0].getTurnRate() * 401213891;
                heightOffset = models[0].getHeightOffset() * 3061625;
                models[0].updateBounds();
                rotateModel(models[0], 1452595941);
                // Without a definition offset, the facing angles use the player's footprint (size
                // times 512). With one, they use the definition's offsets and sizes, and the
                // resulting yaw, pitch and depth are applied to the model.
                if (offsetX == 0 && 0 == offsetZ) {
                    computeFaceAnglesTwo(yaw, getSize((byte) -7) << 9, getSize((byte) -100) << 9, 0, 0, (byte) -22);
                } else {
                    computeFaceAnglesTwo(yaw, offsetX, offsetZ, definition.sizeX * -1217333989, definition.sizeY * 1213273849, (byte) 10);
                    if (0 != yawAngle * 33753641) {
                        models[0].rotateX(33753641 * yawAngle);
                    }

                    if (pitchAngle * 517373133 != 0) {
                        models[0].rotateZ(517373133 * pitchAngle);
                    }

                    if (depthValue * 970473743 != 0) {
                        models[0].translate(0, 970473743 * depthValue, 0);
                    }
                }

                if (tinted) {
                    // Only the low 8 bits of tintAmount set the overlay's strength, so 0x1FF acts
                    // as 255.
                    models[0].setColourOverlay(tintHue, tintSaturation, tintLightness, 255 & tintAmount);
                }

                // A hidden player gets the body model alone.
                if (!hidden2) {
                    buildSubModels(renderer, definition, originalFlags, offsetX, offsetZ, yaw, (byte) -33);
                }

                return true;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.iw(" + ')');
        }
    }

    @Override
    public SphereBounds getOutlineModel(Renderer renderer) {
        return null;
    }

    @Override
    RenderResult renderOpaque(Renderer renderer) {
        if (animator != null && prepareModel(renderer, 2048, 306930455)) {

            Matrix43 matrix = renderer.getScratchMatrix();
            Matrix43 transform = getModelMatrix();
            EntityLocation location = getTransform();
            int yaw = pathQueue.getAngle(1669199381);
            int fineX = (int) location.position.x;
            int fineZ = (int) location.position.z;
            // Fine coordinates shift right by 9 to give tile indices, at 512 fine units per tile.
            // The lookup expects the player to be inside the scene.
            SceneTile tile = scene.tiles[plane][fineX >> 9][fineZ >> 9];
            int i;
            // lastMoveX eases toward the decoration's flags value by a tenth of the gap each pass,
            // and without a decoration it decays a tenth toward 0. Example: 30 over a decoration
            // at 10 becomes 28; with none it becomes 27.
            if (null != tile && null != tile.groundDecoration) {
                i = lastMoveX * 69507979 - ((MovingEntity2) tile.groundDecoration).flags;
                lastMoveX = (int) ((float) (lastMoveX * 69507979) - (float) i / 10.0F) * 2097394723;
            } else {
                lastMoveX = 2097394723 * (int) ((float) (lastMoveX * 69507979) - (float) (lastMoveX * 69507979) / 10.0F);
            }

            matrix.copyFrom(transform);
            // The shadow and arrows are drawn 20 units up, plus the eased offset.
            matrix.translate(0.0F, (float) (-20 - 69507979 * lastMoveX), 0.0F);
            Object result = null;
            interacting = false;
            // A shadow needs the shadows setting at 1, a visible definition, and either no
            // redirect or a redirect LocType that casts shadows.
            if (ClientSettings2.settings.shadows.getValue((short) -24167) == 1 && getDefinition(430726278).visible && (animator.redirectId * 674438203 == -1 || ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 1580583290)).castsShadow)) {
                ActionHandler3 action = null;
                // Unlike prepareModel, the shadow uses the movement sequence only while it is
                // paused.
                if (movementState.isActive((byte) 103) && movementState.isPaused((byte) 101)) {
                    action = movementState;
                }

                ToggledRenderer toggled = null;
                if (animationSet.isActive((byte) 127) && (!animationSet.restartPending || null == action)) {
                    toggled = animationSet;
                }

                // Decal id and scale default to the shared handler's values and are taken from the
                // redirect LocType when there is one.
                short decalId = ListRemover.sharedHandler.iconId;
                byte decalScale = ListRemover.sharedHandler.priority;
                if (-1 != animator.redirectId * 674438203) {
                    decalId = ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -141299415)).decalId;
                    decalScale = ((LocType) StateSync.cacheRef.get(animator.redirectId * 674438203, 585429462)).decalScale;
                }

                RenderModel shadow;
                // A decal id above -1 with detailed shadows on gives a model-shaped shadow.
                // Otherwise a gradient shadow with fixed parameters is built.
                if (decalId > -1 && 1 == ClientSettings2.settings.detailedShadows.getValue((byte) 1)) {
                    shadow = SceneState2.buildModelInstance(
                            renderer, yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, models[0], decalId, decalScale, null != toggled ? toggled : action, 1098424025);
                } else {
                    shadow = SceneState2.buildGradientModel(renderer,
                            yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, 1, models[0], 0, 0, 160, 240, null != toggled ? toggled : action, 2118587422);
                }

                if (null != shadow) {
                    // The shadow draws into the extra slot at index models.length, so the buffers
                    // must hold one more entry than the models.
                    if (null == drawBuffers || drawBuffers.length < 1 + models.length) {
                        ensureRenderSlots(1 + models.length, 1864144155);
                    }

                    result = RenderFactory.create(true, -1165724570);
                    interacting = true;
                    // Depth writes are off around the shadow so it does not hide the player drawn
                    // after it.
                    renderer.setDepthWrite(false);
                    shadow.draw(matrix, drawBuffers[models.length], 0);
                    renderer.setDepthWrite(true);
                }
            }

            // Marker arrows are drawn only while rendering the local player, scanning
            // client.markers from the last entry down and skipping entries without a model id.
            if (this == Placement.defaultTarget) {
                for (i = client.markers.length - 1; i >= 0; --i) {
                    ConfigHolder marker = client.markers[i];
                    if (null != marker && -1 != marker.modelId * -1463286677) {
                        // Type 1 points at an NPC found in client.npcTable, and type 10 at an
                        // entry of client.players, whose index is checked against the array. Both
                        // use a limit of 92160000, which is 9600 squared.
                        if (1 == marker.type * -411936407) {
                            PayloadHolder npcNode = (PayloadHolder) client.npcTable.lookup(marker.targetIndex * -1637531687);
                            if (npcNode != null) {
                                Coordinates offset = Coordinates.subtract(
                                        ((MobActor) npcNode.payload).getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz,
                                        marker.modelId * -1463286677, 92160000L);
                            }
                        }

                        if (marker.type * -411936407 == 2) {
                            Coordinates origin = Placement.defaultTarget.getTransform().position;
                            long dx = marker.x * -1857643871 - (int) origin.x;
                            long dz = 1777883189 * marker.z - (int) origin.z;
                            // Type 2 points at a fixed spot. Its range in tiles becomes fine units
                            // through << 9, so range 5 gives 2560 and a squared limit of 6553600.
                            long range = marker.range * 1323713139 << 9;
                            drawProjectile2(renderer, matrix, models[0], dx, dz, marker.modelId * -1463286677,
                                    range * range);
                        }
                        if (10 == (marker.type * -411936407) && -1637531687 * marker.targetIndex >= 0 && -1637531687 * marker.targetIndex < client.players.length) {
                            Player player = client.players[-1637531687 * marker.targetIndex];
                            if (player != null) {
                                Coordinates offset = Coordinates.subtract(
                                        player.getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz, -1463286677 * marker.modelId, 92160000L);
                            }
                        }
                    }
                }
            }
            matrix.copyFrom(transform);
            // The models themselves are drawn 5 units up, plus the eased offset.
            matrix.translate(0.0F, (float) (-5 - lastMoveX * 69507979), 0.0F);
            // The buffers are grown only when needed, since the shadow branch may already have
            // made them one longer.
            if (null == drawBuffers || drawBuffers.length < models.length) {
                ensureRenderSlots(models.length, -450856263);
            }

            // Without a shadow the result is created here, so once a model was built the method
            // never returns null.
            if (null == result) {
                result = RenderFactory.create(true, -612917383);
            }

            updateModelsTwo(renderer, models, matrix, false, -512928645);

            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    // The last argument is 1 for the local player and 0 for others. Slots with no
                    // model have their buffer's active flag cleared.
                    models[i].draw(matrix, drawBuffers[i], Placement.defaultTarget == this ? 1 : 0);
                } else {
                    drawBuffers[i].active = false;
                }
            }

            if (null != pathSource) {
                renderer.submit(pathSource.getHandle());
            }

            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    // interacting ends true if the shadow was drawn or any model reports
                    // isInteracting. Every entry is then cleared for the next build.
                    interacting |= models[i].isInteracting();
                }

                models[i] = null;
            }

            // entityId records the client cycle of this pass.
            entityId = 632469719 * client.cycle;
            return (RenderResult) result;
        }

        return null;
    }

    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        if (animator != null && prepareModel(renderer, 2048, 306930455)) {

            Matrix43 matrix = renderer.getScratchMatrix();
            Matrix43 transform = getModelMatrix();
            EntityLocation location = getTransform();
            int yaw = pathQueue.getAngle(502689996);
            int fineX = (int) location.position.x;
            int fineZ = (int) location.position.z;
            SceneTile tile = scene.tiles[plane][fineX >> 9][fineZ >> 9];
            int i;
            if (null != tile && null != tile.groundDecoration) {
                i = lastMoveX * 69507979 - ((MovingEntity2) tile.groundDecoration).flags;
                // The same one-tenth easing of lastMoveX toward the ground decoration, or toward 0
                // without one.
                lastMoveX = (int) ((float) (lastMoveX * 69507979) - (float) i / 10.0F) * 2097394723;
            } else {
                lastMoveX = 2097394723 * (int) ((float) (lastMoveX * 69507979) - (float) (lastMoveX * 69507979) / 10.0F);
            }

            matrix.copyFrom(transform);
            matrix.translate(0.0F, (float) (-20 - 69507979 * lastMoveX), 0.0F);
            Object result = null;
            interacting = false;
            if (ClientSettings2.settings.shadows.getValue((short) 17139) == 1 && getDefinition(1872638421).visible && (animator.redirectId * 674438203 == -1 || ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 1099763459)).castsShadow)) {
                ActionHandler3 action = null;
                if (movementState.isActive((byte) 31) && movementState.isPaused((byte) 83)) {
                    action = movementState;
                }

                ToggledRenderer toggled = null;
                if (animationSet.isActive((byte) 29) && (!animationSet.restartPending || null == action)) {
                    toggled = animationSet;
                }

                short decalId = ListRemover.sharedHandler.iconId;
                byte decalScale = ListRemover.sharedHandler.priority;
                // As in renderOpaque, a redirect LocType overrides the shared handler's decal id
                // and scale.
                if (-1 != animator.redirectId * 674438203) {
                    decalId = ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 1902501879)).decalId;
                    decalScale = ((LocType) StateSync.cacheRef.get(animator.redirectId * 674438203, 107733855)).decalScale;
                }

                RenderModel shadow;
                if (decalId > -1 && 1 == ClientSettings2.settings.detailedShadows.getValue((byte) 1)) {
                    shadow = SceneState2.buildModelInstance(
                            renderer, yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, models[0], decalId, decalScale, null != toggled ? toggled : action, 1098424025);
                } else {
                    shadow = SceneState2.buildGradientModel(renderer,
                            yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, 1, models[0], 0, 0, 160, 240, null != toggled ? toggled : action, 2140834605);
                }

                if (null != shadow) {
                    // The shadow needs the extra buffer slot past the models, as in renderOpaque.
                    if (null == drawBuffers || drawBuffers.length < 1 + models.length) {
                        ensureRenderSlots(1 + models.length, 1036595105);
                    }

                    result = RenderFactory.create(true, 521896341);
                    interacting = true;
                    renderer.setDepthWrite(false);
                    shadow.draw(matrix, drawBuffers[models.length], 0);
                    renderer.setDepthWrite(true);
                }
            }

            if (this == Placement.defaultTarget) {
                for (i = client.markers.length - 1; i >= 0; --i) {
                    ConfigHolder marker = client.markers[i];
                    if (null != marker && -1 != marker.modelId * -1463286677) {
                        if (1 == marker.type * -411936407) {
                            PayloadHolder npcNode = (PayloadHolder) client.npcTable.lookup(marker.targetIndex * -1637531687);
                            if (npcNode != null) {
                                Coordinates offset = Coordinates.subtract(
                                        ((MobActor) npcNode.payload).getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz,
                                        marker.modelId * -1463286677, 92160000L);
                            }
                        }

                        if (marker.type * -411936407 == 2) {
                            Coordinates origin = Placement.defaultTarget.getTransform().position;
                            long dx = marker.x * -1857643871 - (int) origin.x;
                            long dz = 1777883189 * marker.z - (int) origin.z;
                            // A range in tiles becomes a fine-unit distance before being squared
                            // as the limit.
                            long range = marker.range * 1323713139 << 9;
                            drawProjectile2(renderer, matrix, models[0], dx, dz, marker.modelId * -1463286677,
                                    range * range);
                        }
                        if (10 == marker.type * -411936407 && -1637531687 * marker.targetIndex >= 0 && -1637531687 * marker.targetIndex < client.players.length) {
                            Player player = client.players[-1637531687 * marker.targetIndex];
                            if (player != null) {
                                Coordinates offset = Coordinates.subtract(
                                        player.getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz, -1463286677 * marker.modelId, 92160000L);
                            }
                        }
                    }
                }
            }
            matrix.copyFrom(transform);
            matrix.translate(0.0F, (float) (-5 - lastMoveX * 69507979), 0.0F);
            if (null == drawBuffers || drawBuffers.length < models.length) {
                ensureRenderSlots(models.length, -1616137641);
            }

            if (null == result) {
                result = RenderFactory.create(true, 1878466522);
            }

            updateModelsTwo(renderer, models, matrix, false, 503427012);

            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    models[i].draw(matrix, drawBuffers[i], Placement.defaultTarget == this ? 1 : 0);
                } else {
                    // The buffer of an empty model slot is deactivated instead of drawn.
                    drawBuffers[i].active = false;
                }
            }

            if (null != pathSource) {
                renderer.submit(pathSource.getHandle());
            }

            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    interacting |= models[i].isInteracting();
                }

                models[i] = null;
            }

            // Records the cycle of this pass, as the other render passes do.
            entityId = 632469719 * client.cycle;
            return (RenderResult) result;
        }

        return null;
    }

    @Override
    RenderResult renderPass(Renderer renderer) {
        if (animator != null && prepareModel(renderer, 2048, 306930455)) {

            Matrix43 matrix = renderer.getScratchMatrix();
            Matrix43 transform = getModelMatrix();
            EntityLocation location = getTransform();
            int yaw = pathQueue.getAngle(-839748751);
            int fineX = (int) location.position.x;
            int fineZ = (int) location.position.z;
            SceneTile tile = scene.tiles[plane][fineX >> 9][fineZ >> 9];
            int i;
            if (null != tile && null != tile.groundDecoration) {
                i = lastMoveX * 69507979 - ((MovingEntity2) tile.groundDecoration).flags;
                lastMoveX = (int) ((float) (lastMoveX * 69507979) - (float) i / 10.0F) * 2097394723;
            } else {
                // Without a ground decoration the offset decays by a tenth, so 27 becomes 24 after
                // truncation to int.
                lastMoveX = 2097394723 * (int) ((float) (lastMoveX * 69507979) - (float) (lastMoveX * 69507979) / 10.0F);
            }

            matrix.copyFrom(transform);
            matrix.translate(0.0F, (float) (-20 - 69507979 * lastMoveX), 0.0F);
            Object result = null;
            interacting = false;
            if (ClientSettings2.settings.shadows.getValue((short) 17280) == 1 && getDefinition(-66345876).visible && (animator.redirectId * 674438203 == -1 || ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 333751410)).castsShadow)) {
                ActionHandler3 action = null;
                if (movementState.isActive((byte) 127) && movementState.isPaused((byte) 115)) {
                    action = movementState;
                }

                ToggledRenderer toggled = null;
                if (animationSet.isActive((byte) 100) && (!animationSet.restartPending || null == action)) {
                    toggled = animationSet;
                }

                short decalId = ListRemover.sharedHandler.iconId;
                byte decalScale = ListRemover.sharedHandler.priority;
                if (-1 != animator.redirectId * 674438203) {
                    decalId = ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 522653853)).decalId;
                    decalScale = ((LocType) StateSync.cacheRef.get(animator.redirectId * 674438203, -2091941404)).decalScale;
                }

                RenderModel shadow;
                // The model-shaped shadow is chosen only with a decal id and detailed shadows both
                // present.
                if (decalId > -1 && 1 == ClientSettings2.settings.detailedShadows.getValue((byte) 1)) {
                    shadow = SceneState2.buildModelInstance(
                            renderer, yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, models[0], decalId, decalScale, null != toggled ? toggled : action, 1098424025);
                } else {
                    shadow = SceneState2.buildGradientModel(renderer,
                            yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, 1, models[0], 0, 0, 160, 240, null != toggled ? toggled : action, 1942234606);
                }

                if (null != shadow) {
                    if (null == drawBuffers || drawBuffers.length < 1 + models.length) {
                        ensureRenderSlots(1 + models.length, 1836401586);
                    }

                    result = RenderFactory.create(true, -635264556);
                    interacting = true;
                    renderer.setDepthWrite(false);
                    shadow.draw(matrix, drawBuffers[models.length], 0);
                    renderer.setDepthWrite(true);
                }
            }

            if (this == Placement.defaultTarget) {
                // The reverse scan visits the marker entries from the highest index down.
                for (i = client.markers.length - 1; i >= 0; --i) {
                    ConfigHolder marker = client.markers[i];
                    if (null != marker && -1 != marker.modelId * -1463286677) {
                        if (1 == marker.type * -411936407) {
                            PayloadHolder npcNode = (PayloadHolder) client.npcTable.lookup(marker.targetIndex * -1637531687);
                            if (npcNode != null) {
                                Coordinates offset = Coordinates.subtract(
                                        ((MobActor) npcNode.payload).getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz,
                                        marker.modelId * -1463286677, 92160000L);
                            }
                        }

                        if (marker.type * -411936407 == 2) {
                            Coordinates origin = Placement.defaultTarget.getTransform().position;
                            long dx = marker.x * -1857643871 - (int) origin.x;
                            long dz = 1777883189 * marker.z - (int) origin.z;
                            long range = marker.range * 1323713139 << 9;
                            drawProjectile2(renderer, matrix, models[0], dx, dz, marker.modelId * -1463286677,
                                    range * range);
                        }
                        if (10 == marker.type * -411936407 && -1637531687 * marker.targetIndex >= 0 && -1637531687 * marker.targetIndex < client.players.length) {
                            Player player = client.players[-1637531687 * marker.targetIndex];
                            if (player != null) {
                                Coordinates offset = Coordinates.subtract(
                                        player.getTransform().position,
                                        Placement.defaultTarget.getTransform().position);
                                long dx = (int) offset.x;
                                long dz = (int) offset.z;
                                drawProjectile2(renderer, matrix, models[0], dx, dz, -1463286677 * marker.modelId, 92160000L);
                            }
                        }
                    }
                }
            }
            matrix.copyFrom(transform);
            matrix.translate(0.0F, (float) (-5 - lastMoveX * 69507979), 0.0F);
            if (null == drawBuffers || drawBuffers.length < models.length) {
                ensureRenderSlots(models.length, -389834953);
            }

            // Created here when no shadow produced a result first.
            if (null == result) {
                result = RenderFactory.create(true, 1419473197);
            }

            updateModelsTwo(renderer, models, matrix, false, -1313713604);

            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    models[i].draw(matrix, drawBuffers[i], Placement.defaultTarget == this ? 1 : 0);
                } else {
                    drawBuffers[i].active = false;
                }
            }

            if (null != pathSource) {
                renderer.submit(pathSource.getHandle());
            }

            // The models are released after the interaction flags are gathered.
            for (i = 0; i < models.length; ++i) {
                if (null != models[i]) {
                    interacting |= models[i].isInteracting();
                }

                models[i] = null;
            }

            entityId = 632469719 * client.cycle;
            return (RenderResult) result;
        }

        return null;
    }

    @Override
    public HintText getHint() {
        if (null != hintTag) {
            if (null == hintTag.text) {
                return null;
            } else if (0 == client.publicChatMode * -1196536155 || 3 == -1196536155 * client.publicChatMode || client.publicChatMode * -1196536155 == 1 && Projectile.isLocalOrListedName(displayName, -396117576)) {
                return hintTag;
            }
        }
        return null;
    }

    @Override
    boolean containsPoint(Renderer renderer, int x, int y) {
        if (null == animator) {
            return false;
        } else if (!prepareModel(renderer, 131072, 306930455)) {
            return false;
        } else {
            Matrix43 transform = getModelMatrix();
            boolean hit = false;

            for (int i = 0; i < models.length; ++i) {
                if (null != models[i] && models[i].pickable && models[i].intersects(x, y, transform, true, 0)) {
                    hit = true;
                    break;
                }
            }

            for (int i = 0; i < models.length; ++i) {
                models[i] = null;
            }
            return hit;
        }
    }

    @Override
    public int getAnimState() {
        return -1 - -34811601 * index;
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    @Override
    final boolean canAttack() {
        return false;
    }

    @Override
    boolean intersects(Renderer renderer, int x, int y) {
        if (null == animator) {
            return false;
        } else if (!prepareModel(renderer, 131072, 306930455)) {
            return false;
        } else {
            Matrix43 transform = getModelMatrix();
            boolean hit = false;

            for (int i = 0; i < models.length; ++i) {
                if (null != this.models[i] && this.models[i].pickable && this.models[i].intersects(x, y, transform, true, 0)) {
                    hit = true;
                    break;
                }
            }

            for (int i = 0; i < models.length; ++i) {
                models[i] = null;
            }

            return hit;
        }
    }

    @Override
    public int getSize() {
        return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -807016390)).size * -2134279851 : super.getPlaneValue((byte) -90);
    }

    @Override
    public int getBoundingSize() {
        return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -706166464)).size * -2134279851 : super.getPlaneValue((byte) -112);
    }

    @Override
    public int getPlane() {
        return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -2084973303)).size * -2134279851 : super.getPlaneValue((byte) -89);
    }

    @Override
    public int getPlaneAlt() {
        return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -1955048477)).size * -2134279851 : super.getPlaneValue((byte) -103);
    }

    @Override
    int getDefinitionIdThree() {
        return -457812011 * ticks;
    }

    /**
     * The same as moveTo, unwrapped. The bounds checks are nested the other way round but pick the
     * same outcome: waypoint only when both target and head are inside the grid, teleport
     * otherwise.
     */
    public final void walkTo2(int tileX, int tileZ, byte moveType) {
        if (movementState.isActive((byte) 71) && movementState.getSequence(-957300716).mapIconId * -1651238579 == 1) {
            equipment = null;
            movementState.start(-1, (byte) 12);
        }

        int slot;
        EffectDefinition definition;
        for (slot = 0; slot < hitSplatSlots.length; ++slot) {
            if (hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                definition = (EffectDefinition) CacheKey.sharedTable.getEntry(hitSplatSlots[slot].defaultValue * -1010180883, 757916630);
                if (definition.resetsOnMove && -1 != 916695593 * definition.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel.getEntry(definition.sequenceId * 916695593, 1354574161)).mapIconId * -1651238579 == 1) {
                    hitSplatSlots[slot].channel.start(-1, (byte) 12);
                    hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        lastTick2 = -2102619979;
        // The target must lie inside the world grid before the head waypoint is even checked.
        if (tileX >= 0 && tileX < client.world.getWidth((short) 11739) && tileZ >= 0 && tileZ < client.world.getHeight(163808556)) {
            if (pathX[0] >= 0 && pathX[0] < client.world.getWidth((short) 19594) && pathY[0] >= 0 && pathY[0] < client.world.getHeight(1730281513)) {
                pushWaypoint(tileX, tileZ, moveType, -694840032);
            } else {
                teleport(tileX, tileZ, -1312093410);
            }
        } else {
            teleport(tileX, tileZ, -331365287);
        }

    }

    @Override
    int getDefinitionIdFour() {
        return -457812011 * ticks;
    }

    @Override
    public WorldCoord getAlternate() {
        Tile2 base = client.world.getBase(1273279609);
        return Config.toWorldCoord(plane, (int) getTransform().position.x + -1650867712 * base.x, -((int) getTransform().position.y), (int) getTransform().position.z + base.y * 1200930304, -343184920);
    }

    @Override
    public Coordinates getUnit() {
        return Coordinates.obtain();
    }

    @Override
    public boolean isMoving() {
        return ListRemover.sharedHandler.animating;
    }

    @Override
    public boolean isAttackable() {
        return ListRemover.sharedHandler.animating;
    }

    /**
     * The same record layout as readSlots, unwrapped. It also calls readPlayerInfo, so appearance
     * errors still come back wrapped.
     */
    public final void readUpdate4(PacketBuffer buffer) {
        buffer.position = 0;
        int flags = buffer.readUnsignedByte((byte) 44);
        byte updateType = (byte) (flags & 1);
        int deform = 0 != (flags & 4) ? 1 : 0;
        int oldX = super.getPlaneValue((byte) -12);
        // Size is 1 to 8, from bits 3 to 5 of the flags byte plus one.
        setSize(
                1 + (flags >> 3 & 7),
                -793218282);
        int readPrefix = 0 != (flags & 64) ? 1 : 0;
        int readSuffix = 0 != (flags & 128) ? 1 : 0;
        Coordinates coord = Coordinates.copyOf(getTransform().position);
        coord.x += (float) ((getSize((byte) -57) - oldX) << 8);
        coord.z += (float) ((getSize((byte) -85) - oldX) << 8);
        setPosition(coord);
        coord.release();
        if (0 != readPrefix) {
            prefix = buffer.readPaddedString((byte) -67);
        } else {
            prefix = null;
        }
        if (0 != readSuffix) {
            suffix = buffer.readPaddedString((byte) -59);
        } else {
            suffix = null;
        }
        // The visibility byte comes right after the optional strings.
        visible2 = 1 == buffer.readByte(-1122409638);
        if (PlatformType.primary == SlotLoader.sharedLoader && 859247239 * client.displayMode >= 2) {
            visible2 = false;
        }
        readPlayerInfo(buffer, updateType, 1122309544);
        name = buffer.readCString(32974337);
        displayName = name;
        if (Placement.defaultTarget == this) {
            client.playerName = name;
        }
        levelOffset = buffer.readUnsignedByte((byte) 83) * -1970302771;
        // Bit 2 decides whether targetIndex or the baseLevel and timeout bytes follow.
        if (0 != deform) {
            targetIndex = buffer.readUnsignedShort(-1158586719) * -814281477;
            if (65535 == targetIndex * 1977163315) {
                targetIndex = 814281477;
            }
            baseLevel = levelOffset * -561645465;
            timeout = 281092011;
        } else {
            targetIndex = 0;
            baseLevel = buffer.readUnsignedByte((byte) 116) * -729097605;
            timeout = buffer.readUnsignedByte((byte) 1) * -281092011;
            if (255 == 1543970045 * timeout) {
                timeout = 281092011;
            }
        }
        int oldMoveFlag = moveFlag * -645857965;
        moveFlag = buffer.readUnsignedByte((byte) 5) * -1314369829;
        if (0 != moveFlag * -645857965) {
            int oldHealth = -1616325767 * health;
            int oldEnergy = -50209973 * energy2;
            int oldMaxHealth = maxHealth * 1707492535;
            int oldStamina = stamina * 303614391;
            int oldMana = -1294960063 * mana;
            health = buffer.readUnsignedShort(-392046932) * 469640905;
            energy2 = buffer.readUnsignedShort(-1769837741) * -1833478557;
            maxHealth = buffer.readUnsignedShort(-1530397381) * 542365959;
            stamina = buffer.readUnsignedShort(212440156) * 2108777479;
            mana = buffer.readUnsignedByte((byte) 41) * 917280193;
            if (oldMoveFlag != moveFlag * -645857965
                    || oldHealth != -1616325767 * health
                    || -50209973 * energy2 != oldEnergy
                    || oldMaxHealth != 1707492535 * maxHealth
                    || oldStamina != 303614391 * stamina
                    || mana * -1294960063 != oldMana) {
                SpriteContext.refresh(this, 884045161);
            }
        } else {
            // With moveFlag zero, the player is untracked and the stat fields keep their old
            // values.
            ActorTracker.untrack(this, 249082886);
        }
    }

    @Override
    public HintText getHintTwo() {
        if (null != hintTag) {
            if (null == hintTag.text) {
                return null;
            } else if (0 == client.publicChatMode * -1196536155 || 3 == -1196536155 * client.publicChatMode || client.publicChatMode * -1196536155 == 1 && Projectile.isLocalOrListedName(displayName, -256906567)) {
                return hintTag;
            }
        }
        return null;
    }

    @Override
    public HintText getHintThree() {
        if (null != hintTag) {
            if (null == hintTag.text) {
                return null;
            } else if (0 == client.publicChatMode * -1196536155 || 3 == -1196536155 * client.publicChatMode || client.publicChatMode * -1196536155 == 1 && Projectile.isLocalOrListedName(displayName, 1477337509)) {
                return hintTag;
            }
        }
        return null;
    }

    @Override
    public int getAnimStateTwo() {
        return -1;
    }

    @Override
    public int getAnimStateThree() {
        return -1 - -34811601 * index;
    }

    @Override
    public int getAnimStateFour() {
        return -1 - -34811601 * index;
    }

    @Override
    public HintText getHintFour() {
        if (null != hintTag) {
            if (null == hintTag.text) {
                return null;
            } else if (0 == client.publicChatMode * -1196536155 || 3 == -1196536155 * client.publicChatMode || client.publicChatMode * -1196536155 == 1 && Projectile.isLocalOrListedName(displayName, 623273405)) {
                return hintTag;
            }
        }
        return null;
    }

    @Override
    final void applyCollision(Renderer renderer, BaseEntity kind, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    /**
     * The same join of prefix, name and suffix as getDisplayName2, with exceptions rethrown
     * wrapped.
     */
    public String getDisplayName(boolean raw, short check) {
        try {
            String start = "";
            if (prefix != null) {
                start = prefix;
            }

            String result;
            if (raw) {
                result = start + name;
            } else {
                result = start + displayName;
            }

            if (suffix != null) {
                result = result + suffix;
            }

            return result;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.ig(" + ')');
        }
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    /**
     * Inserts a waypoint at index 0 and shifts the existing ones down. The count advances only
     * while it is below pathX.length - 1, so once full, the entry at that last position is
     * overwritten and lost. pathX, pathY and pathTypes always move together.
     */
    final void pushWaypoint(int x1, int y1, byte flag, int check) {
        try {
            if (pendingX * 540774833 < pathX.length - 1) {
                pendingX -= 670034095;
            }

            // Example with the queue count at 2 after the check: pathX[2] takes pathX[1], then
            // pathX[1] takes pathX[0], and index 0 then gets the new tile.
            for (int i = 540774833 * pendingX; i > 0; --i) {
                this.pathX[i] = this.pathX[i - 1];
                this.pathY[i] = this.pathY[i - 1];
                this.pathTypes[i] = this.pathTypes[i - 1];
            }

            pathX[0] = x1;
            pathY[0] = y1;
            pathTypes[0] = flag;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.iy(" + ')');
        }
    }

    /**
     * Decodes an appearance block, reading the same fields in the same order as readPlayerInfo,
     * unwrapped.
     */
    public void readSlotsUpdate2(PacketBuffer buffer, byte runFlag) {
        byte modelRunFlag = runFlag;
        this.runFlag = modelRunFlag;
        int playerId = -1;
        hitCount = 0;
        int[] modelIds = new int[BodyLayout.current.slotTypes.length];
        ModelData[] playerModels = new ModelData[BodyLayout.current.slotTypes.length];
        ObjectDefinition[] overrideModels = new ObjectDefinition[BodyLayout.current.slotTypes.length];

        for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
            if (BodyLayout.current.slotTypes[i] != 1) {
                int highByte = buffer.readUnsignedByte((byte) 35);
                if (highByte == 0) {
                    modelIds[i] = 0;
                } else {
                    int slotValue /* id */ = (highByte << 8) + buffer.readUnsignedByte((byte) 102);
                    // a 0xFFFF marker in the first slot is followed by a replacement id
                    if (i == 0 && 65535 == slotValue) {
                        // The replacement id and its byte end the slot loop; the mask is then
                        // skipped.
                        playerId = buffer.readSmartNullable((short) 6601);
                        hitCount = buffer.readUnsignedByte((byte) 99) * 1766271915;
                        break;
                    }
                    if (slotValue >= 16384) {
                        slotValue -= 16384;
                        modelIds[i] = slotValue | 0x40000000;
                        overrideModels[i] =
                                (ObjectDefinition) ClientConstants.modelCache.get(slotValue, 1933892737);
                        int optionMask = overrideModels[i].optionMask * -881031251;
                        if (0 != optionMask) {
                            hitCount = optionMask * 1766271915;
                        }
                    } else {
                        modelIds[i] = slotValue - 256 | 0x80000000;
                    }
                }
            }
        }
        if (-1 == playerId) {
            int flags = buffer.readUnsignedShort(-2111763299);
            int count = 0;
            for (int i = 0; i < BodyLayout.current.slotTypes.length; ++i) {
                if (BodyLayout.current.slotTypes[i] == 0) {
                    if (0 != (flags & 1 << count)) {
                        // The decoded model data is stored per slot for animator.setState.
                        playerModels[i] = Codec.decode(overrideModels[i], buffer, -25549673);
                    }
                    ++count;
                }
            }
        }
        int[] colors = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 43);
            if (ShadeTable.shadeTable.length < 1 || v < 0 || v >= ShadeTable.shadeTable[i][0].length) {
                v = 0;
            }
            colors[i] = v;
        }
        int[] tints = new int[10];
        for (int i = 0; i < 10; ++i) {
            int v = buffer.readUnsignedByte((byte) 14);
            if (BrightnessTable.brightnessTable.length < 1 || v < 0 || v >= BrightnessTable.brightnessTable[i][0].length) {
                v = 0;
            }
            tints[i] = v;
        }
        ticks = buffer.readUnsignedShort(-1965886277) * -330421891;
        if (null == animator) {
            animator = new MessageSender2();
        }
        int prevPlayerId = 674438203 * animator.redirectId;
        int[] prevColors = animator.frames;
        animator.setState(getDefinitionId((byte) 1), modelIds,
                playerModels, colors, tints,
                this.runFlag == 1,
                playerId, -550931672);

        // The player is re-centred on the head waypoint whenever the replacement id changed.
        if (playerId != prevPlayerId) {
            Coordinates coord = Coordinates.copyOf(
                    getTransform().position);
            coord.x = (pathX[0] << 9) + (getSize((byte) -73) << 8);
            coord.z = (pathY[0] << 9) + (getSize((byte) -96) << 8);
            setPosition(coord);
            coord.release();
        }
        if (client.localPlayerIndex * -1453744879 == index * -34811601 && null != prevColors) {
            for (int i = 0; i < colors.length; ++i) {
                if (colors[i] != prevColors[i]) {
                    ClientConstants.modelCache.clear((byte) -115);
                    break;
                }
            }
        }
        if (null != pathSource) {
            pathSource.reset();
        }
        if (animationSet.isActive((byte) 10) && animationSet.restartPending && !getDefinition(1127839763).supportsSequence(animationSet.getSequenceId(-772845955), 1329749480)) {
            animationSet.start(-1, (byte) 12);
            animationSet.restartPending = false;
        }
    }

    /**
     * The same mask-driven rewrite of all eight slot pairs as readSlotsUpdate, unwrapped.
     */
    public void readSlotsUpdate3(PacketBuffer buffer) {
        buffer.position = 0;
        int mask = buffer.readUnsignedByte((byte) 59);

        for (int slot = 0; slot < this.slotIds.length; ++slot) {
            // A clear bit sets both arrays to -1, so each call replaces every slot.
            if ((mask & 1 << slot) != 0) {
                int slotId = buffer.readUnsignedByte((byte) 72);
                int slotValue = buffer.readUnsignedShort(-1650942241);
                this.slotIds[slot] = slotId;
                this.slotValues[slot] = slotValue;
            } else {
                this.slotIds[slot] = -1;
                this.slotValues[slot] = -1;
            }
        }
    }

    /**
     * Another copy of the update-record decoder, unwrapped.
     */
    public final void readUpdate2(PacketBuffer buffer) {
        buffer.position = 0;
        int flags = buffer.readUnsignedByte((byte) 73);
        byte updateType = (byte) (flags & 1);
        int deform = 0 != (flags & 4) ? 1 : 0;
        int oldX = super.getPlaneValue((byte) -43);
        setSize(
                1 + (flags >> 3 & 7),
                -404536658);
        int readPrefix = 0 != (flags & 64) ? 1 : 0;
        int readSuffix = 0 != (flags & 128) ? 1 : 0;
        Coordinates coord = Coordinates.copyOf(getTransform().position);
        // The centre shift uses the new size minus the old one, times 256.
        coord.x += (float) ((getSize((byte) -78) - oldX) << 8);
        coord.z += (float) ((getSize((byte) -126) - oldX) << 8);
        setPosition(coord);
        coord.release();
        if (0 != readPrefix) {
            prefix = buffer.readPaddedString((byte) -73);
        } else {
            prefix = null;
        }
        if (0 != readSuffix) {
            suffix = buffer.readPaddedString((byte) -128);
        } else {
            suffix = null;
        }
        visible2 = 1 == buffer.readByte(-1320100792);
        if (PlatformType.primary == SlotLoader.sharedLoader && 859247239 * client.displayMode >= 2) {
            visible2 = false;
        }
        readPlayerInfo(buffer, updateType, 1601371058);
        name = buffer.readCString(1777918547);
        displayName = name;
        if (Placement.defaultTarget == this) {
            client.playerName = name;
        }
        levelOffset = buffer.readUnsignedByte((byte) 85) * -1970302771;
        if (0 != deform) {
            targetIndex = buffer.readUnsignedShort(-1479512093) * -814281477;
            // 65535 in the targetIndex field is replaced by a fixed stored value.
            if (65535 == targetIndex * 1977163315) {
                targetIndex = 814281477;
            }
            baseLevel = levelOffset * -561645465;
            timeout = 281092011;
        } else {
            targetIndex = 0;
            baseLevel = buffer.readUnsignedByte((byte) 43) * -729097605;
            timeout = buffer.readUnsignedByte((byte) 111) * -281092011;
            if (255 == 1543970045 * timeout) {
                timeout = 281092011;
            }
        }
        int oldMoveFlag = moveFlag * -645857965;
        moveFlag = buffer.readUnsignedByte((byte) 13) * -1314369829;
        // The stat block follows only a nonzero moveFlag.
        if (0 != moveFlag * -645857965) {
            int oldHealth = -1616325767 * health;
            int oldEnergy = -50209973 * energy2;
            int oldMaxHealth = maxHealth * 1707492535;
            int oldStamina = stamina * 303614391;
            int oldMana = -1294960063 * mana;
            health = buffer.readUnsignedShort(-479928959) * 469640905;
            energy2 = buffer.readUnsignedShort(30494480) * -1833478557;
            maxHealth = buffer.readUnsignedShort(-974464687) * 542365959;
            stamina = buffer.readUnsignedShort(-1662569825) * 2108777479;
            mana = buffer.readUnsignedByte((byte) 119) * 917280193;
            if (oldMoveFlag != moveFlag * -645857965
                    || oldHealth != -1616325767 * health
                    || -50209973 * energy2 != oldEnergy
                    || oldMaxHealth != 1707492535 * maxHealth
                    || oldStamina != 303614391 * stamina
                    || mana * -1294960063 != oldMana) {
                SpriteContext.refresh(this, 884045161);
            }
        } else {
            ActorTracker.untrack(this, 1794940828);
        }
    }

    @Override
    public WorldCoord getSecondary() {
        Tile2 base = client.world.getBase(1273279609);
        return Config.toWorldCoord(plane, (int) getTransform().position.x + -1650867712 * base.x, -((int) getTransform().position.y), (int) getTransform().position.z + base.y * 1200930304, -890468106);
    }

    @Override
    public int getPlaneAltTwo() {
        return null != animator && -1 != 674438203 * animator.redirectId ? ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, -298848475)).size * -2134279851 : super.getPlaneValue((byte) -126);
    }

    /**
     * Another copy of the update-record decoder. Reads start at offset 0 and follow the same
     * layout as readSlots.
     */
    public final void readUpdate(PacketBuffer buffer) {
        buffer.position = 0;
        int flags = buffer.readUnsignedByte((byte) 2);
        byte updateType = (byte) (flags & 1);
        int deform = 0 != (flags & 4) ? 1 : 0;
        int oldX = super.getPlaneValue((byte) -28);
        setSize(
                1 + (flags >> 3 & 7),
                -1008268165);
        int readPrefix = 0 != (flags & 64) ? 1 : 0;
        int readSuffix = 0 != (flags & 128) ? 1 : 0;
        Coordinates coord = Coordinates.copyOf(getTransform().position);
        coord.x += (float) ((getSize((byte) -37) - oldX) << 8);
        coord.z += (float) ((getSize((byte) -119) - oldX) << 8);
        setPosition(coord);
        coord.release();
        if (0 != readPrefix) {
            prefix = buffer.readPaddedString((byte) -4);
        } else {
            prefix = null;
        }
        if (0 != readSuffix) {
            suffix = buffer.readPaddedString((byte) -101);
        } else {
            suffix = null;
        }
        // Only a byte of exactly 1 counts as visible.
        visible2 = 1 == buffer.readByte(-1924276140);
        if (PlatformType.primary == SlotLoader.sharedLoader && 859247239 * client.displayMode >= 2) {
            visible2 = false;
        }
        readPlayerInfo(buffer, updateType, -1881923641);
        name = buffer.readCString(737748511);
        displayName = name;
        if (Placement.defaultTarget == this) {
            client.playerName = name;
        }
        levelOffset = buffer.readUnsignedByte((byte) 73) * -1970302771;
        if (0 != deform) {
            targetIndex = buffer.readUnsignedShort(-1760453705) * -814281477;
            if (65535 == targetIndex * 1977163315) {
                targetIndex = 814281477;
            }
            baseLevel = levelOffset * -561645465;
            timeout = 281092011;
        } else {
            targetIndex = 0;
            baseLevel = buffer.readUnsignedByte((byte) 8) * -729097605;
            timeout = buffer.readUnsignedByte((byte) 57) * -281092011;
            // A timeout byte of 255 becomes the fixed value that the bit-2 branch also stores.
            if (255 == 1543970045 * timeout) {
                timeout = 281092011;
            }
        }
        int oldMoveFlag = moveFlag * -645857965;
        moveFlag = buffer.readUnsignedByte((byte) 38) * -1314369829;
        if (0 != moveFlag * -645857965) {
            int oldHealth = -1616325767 * health;
            int oldEnergy = -50209973 * energy2;
            int oldMaxHealth = maxHealth * 1707492535;
            int oldStamina = stamina * 303614391;
            int oldMana = -1294960063 * mana;
            health = buffer.readUnsignedShort(-1361837409) * 469640905;
            energy2 = buffer.readUnsignedShort(-701785098) * -1833478557;
            maxHealth = buffer.readUnsignedShort(-1165924964) * 542365959;
            stamina = buffer.readUnsignedShort(21240127) * 2108777479;
            mana = buffer.readUnsignedByte((byte) 81) * 917280193;
            // A refresh follows any change among moveFlag and the five stats.
            if (oldMoveFlag != moveFlag * -645857965
                    || oldHealth != -1616325767 * health
                    || -50209973 * energy2 != oldEnergy
                    || oldMaxHealth != 1707492535 * maxHealth
                    || oldStamina != 303614391 * stamina
                    || mana * -1294960063 != oldMana) {
                SpriteContext.refresh(this, 884045161);
            }
        } else {
            ActorTracker.untrack(this, -1223793145);
        }
    }

    /**
     * The same mask-driven slot rewrite as readSlotsUpdate, unwrapped.
     */
    public void readSlotsUpdate5(PacketBuffer buffer) {
        buffer.position = 0;
        int mask = buffer.readUnsignedByte((byte) 16);

        for (int slot = 0; slot < this.slotIds.length; ++slot) {
            if ((mask & 1 << slot) != 0) {
                int slotId = buffer.readUnsignedByte((byte) 124);
                int slotValue = buffer.readUnsignedShort(-1277414360);
                this.slotIds[slot] = slotId;
                this.slotValues[slot] = slotValue;
            } else {
                this.slotIds[slot] = -1;
                this.slotValues[slot] = -1;
            }
        }
    }

    @Override
    RenderResult render(Renderer renderer, int check) {
        try {
            if (null == animator) {
                return null;
            } else if (!prepareModel(renderer, 2048, 306930455)) {
                return null;
            } else {
                Matrix43 matrix = renderer.getScratchMatrix();
                Matrix43 transform = getModelMatrix();
                EntityLocation location = getTransform();
                int yaw = pathQueue.getAngle(-1172124645);
                int fineX = (int) location.position.x;
                int fineZ = (int) location.position.z;
                SceneTile tile = client.world.getScene((byte) 0).tiles[plane][fineX >> 9][fineZ >> 9];
                int i;
                if (null != tile && null != tile.groundDecoration) {
                    i = lastMoveX * 69507979 - ((MovingEntity2) tile.groundDecoration).flags;
                    lastMoveX = (int) ((float) (lastMoveX * 69507979) - (float) i / 10.0F) * 2097394723;
                } else {
                    lastMoveX = 2097394723 * (int) ((float) (lastMoveX * 69507979) - (float) (lastMoveX * 69507979) / 10.0F);
                }

                matrix.copyFrom(transform);
                matrix.translate(0.0F, (float) (-20 - 69507979 * lastMoveX), 0.0F);
                Object result = null;
                interacting = false;
                // The shadow conditions are nested here instead of joined by &&, with the same
                // effect.
                if (ClientSettings2.settings.shadows.getValue((short) -28719) == 1 && getDefinition(-771446563).visible) {
                    if (animator.redirectId * 674438203 == -1 || ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 524642800)).castsShadow) {
                        ActionHandler3 action = null;
                        if (movementState.isActive((byte) 15) && movementState.isPaused((byte) 123)) {
                            action = movementState;
                        }

                        ToggledRenderer toggled = null;
                        if (animationSet.isActive((byte) 6) && (!animationSet.restartPending || null == action)) {
                            toggled = animationSet;
                        }

                        short decalId = ListRemover.sharedHandler.iconId;
                        byte decalScale = ListRemover.sharedHandler.priority;
                        if (-1 != animator.redirectId * 674438203) {
                            decalId = ((LocType) StateSync.cacheRef.get(674438203 * animator.redirectId, 873897397)).decalId;
                            decalScale = ((LocType) StateSync.cacheRef.get(animator.redirectId * 674438203, -344923912)).decalScale;
                        }

                        RenderModel shadow;
                        if (decalId > -1 && 1 == ClientSettings2.settings.detailedShadows.getValue((byte) 1)) {
                            shadow = SceneState2.buildModelInstance(
                                    renderer, yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, models[0], decalId, decalScale, null != toggled ? toggled : action, 1098424025);
                        } else {
                            shadow = SceneState2.buildGradientModel(renderer, yaw, yawAngle * 33753641, pitchAngle * 517373133, depthValue * 970473743, 1, models[0], 0, 0, 160, 240, null != toggled ? toggled : action, 1978940392);
                        }

                        if (null != shadow) {
                            if (null == drawBuffers || drawBuffers.length < 1 + models.length) {
                                ensureRenderSlots(1 + models.length, 1748172508);
                            }

                            result = RenderFactory.create(true, -2110380390);
                            interacting = true;
                            renderer.setDepthWrite(false);
                            shadow.draw(matrix, drawBuffers[models.length], 0);
                            renderer.setDepthWrite(true);
                        }
                    }
                }

                // Marker arrows are drawn only for the local player, as in the other passes.
                if (this == Placement.defaultTarget) {
                    for (i = client.markers.length - 1; i >= 0; --i) {
                        ConfigHolder marker = client.markers[i];
                        if (null != marker && -1 != marker.modelId * -1463286677) {
                            if (1 == marker.type * -411936407) {
                                PayloadHolder npcNode = (PayloadHolder) client.npcTable.lookup(marker.targetIndex * -1637531687);
                                if (npcNode != null) {
                                    Coordinates offset = Coordinates.subtract(
                                            ((MobActor) npcNode.payload).getTransform().position,
                                            Placement.defaultTarget.getTransform().position);
                                    long dx = (int) offset.x;
                                    long dz = (int) offset.z;
                                    drawProjectile2(renderer, matrix, models[0], dx, dz, marker.modelId * -1463286677, 92160000L);
                                }
                            }

                            if (marker.type * -411936407 == 2) {
                                Coordinates origin = Placement.defaultTarget.getTransform().position;
                                long dx = marker.x * -1857643871 - (int) origin.x;
                                long dz = 1777883189 * marker.z - (int) origin.z;
                                long range = marker.range * 1323713139 << 9;
                                drawProjectile2(renderer, matrix, models[0], dx, dz, marker.modelId * -1463286677, range * range);
                            }

                            if (10 == marker.type * -411936407 && -1637531687 * marker.targetIndex >= 0 && -1637531687 * marker.targetIndex < client.players.length) {
                                Player player = client.players[-1637531687 * marker.targetIndex];
                                if (player != null) {
                                    Coordinates offset = Coordinates.subtract(player.getTransform().position, Placement.defaultTarget.getTransform().position);
                                    long dx = (int) offset.x;
                                    long dz = (int) offset.z;
                                    drawProjectile2(renderer, matrix, models[0], dx, dz, -1463286677 * marker.modelId, 92160000L);
                                }
                            }
                        }
                    }
                }
                matrix.copyFrom(transform);
                matrix.translate(0.0F, (float) (-5 - lastMoveX * 69507979), 0.0F);
                if (null == drawBuffers || drawBuffers.length < models.length) {
                    ensureRenderSlots(models.length, 1161501184);
                }

                if (null == result) {
                    result = RenderFactory.create(true, -1282352271);
                }

                // The models are updated with the lifted matrix before each one is drawn.
                updateModelsTwo(renderer, models, matrix, false, -882877271);

                for (i = 0; i < models.length; ++i) {
                    if (null != models[i]) {
                        models[i].draw(matrix, drawBuffers[i], Placement.defaultTarget == this ? 1 : 0);
                    } else {
                        drawBuffers[i].active = false;
                    }
                }

                if (null != pathSource) {
                    renderer.submit(pathSource.getHandle());
                }

                for (i = 0; i < models.length; ++i) {
                    if (null != models[i]) {
                        interacting |= models[i].isInteracting();
                    }

                    models[i] = null;
                }

                // entityId records the cycle of this pass.
                entityId = 632469719 * client.cycle;
                return (RenderResult) result;
            }
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.fd(" + ')');
        }
    }

    /**
     * The same mask-driven slot rewrite as readSlotsUpdate, unwrapped.
     */
    public void readSlotsUpdate4(PacketBuffer buffer) {
        buffer.position = 0;
        int mask = buffer.readUnsignedByte((byte) 107);

        for (int slot = 0; slot < this.slotIds.length; ++slot) {
            if ((mask & 1 << slot) != 0) {
                int slotId = buffer.readUnsignedByte((byte) 113);
                int slotValue = buffer.readUnsignedShort(-311655554);
                this.slotIds[slot] = slotId;
                this.slotValues[slot] = slotValue;
            } else {
                this.slotIds[slot] = -1;
                this.slotValues[slot] = -1;
            }
        }
    }

    /**
     * The same waypoint insertion as pushWaypoint, unwrapped. A full queue overwrites its last
     * entry.
     */
    final void teleportWaypoint(int tileX, int tileZ, byte flag) {
        if (pendingX * 540774833 < pathX.length - 1) {
            pendingX -= 670034095;
        }

        for (int i = 540774833 * pendingX; i > 0; --i) {
            this.pathX[i] = this.pathX[i - 1];
            this.pathY[i] = this.pathY[i - 1];
            this.pathTypes[i] = this.pathTypes[i - 1];
        }

        pathX[0] = tileX;
        pathY[0] = tileZ;
        pathTypes[0] = flag;
    }

    /**
     * Marks every slot pair empty with -1, like clearSlots.
     */
    void clearSlotsAll() {
        for (int i = 0; i < slotIds.length; ++i) {
            slotIds[i] = -1;
        }

        for (int i = 0; i < slotValues.length; ++i) {
            slotValues[i] = -1;
        }

    }

    public String getName2(boolean raw) {
        // raw selects name, otherwise displayName.
        return raw ? name : displayName;
    }

    /**
     * The same model build as prepareModel, unwrapped, including the memory step and the
     * spare-buffer pool.
     */
    boolean prepareModel2(Renderer renderer, int flags) {
        int originalFlags = flags;
        IntObjectSorter definition = getDefinition(1274444438);
        ActionHandler3 action = null;
        if (movementState.isActive((byte) 43) && !movementState.isPaused((byte) 35)) {
            action = movementState;
        }

        ToggledRenderer toggled = null;
        if (animationSet.isActive((byte) 68) && !hidden2 && (!animationSet.restartPending || null == action)) {
            toggled = animationSet;
        }

        int offsetX = definition.offsetX * -1974472047;
        int offsetZ = definition.offsetY * 1320357353;
        if (0 != offsetX || 0 != offsetZ || 1397434877 * definition.solidity != 0 || 0 != definition.decorOffset * -435059881) {
            // Any definition offset, solidity or decor offset adds the low three flag bits.
            flags |= 7;
        }

        int yaw = pathQueue.getAngle(-362494848);
        boolean tinted = 0 != tintAmount && client.cycle >= 63115457 * tintStartCycle && client.cycle < tintEndCycle * 1325244039;
        if (tinted) {
            flags |= 0x80000;
        }

        models[0] = animator.buildAnimatedGuarded(renderer, flags, OpcodeType.statusWidget, StateRegistry.scriptRunner, StateSync.cacheRef, ClientConstants.modelCache, TaskQueue.activeSession, TaskQueue.activeSession, action, toggled, subObjects, bits, yaw, true, BodyLayout.current, -400907709);
        int freeMemory = MemoryMonitor.availableMegabytes((short) 16042);
        if (Config3.memorySize * 1110656915 < 96 && freeMemory > 50) {
            ImageDecoder.releaseCaches(1285716496);
        }

        // Below 50 free and off the primary platform, the spare-buffer pool is matched to the
        // shortfall.
        if (SlotLoader.sharedLoader != PlatformType.primary && freeMemory < 50) {
            // hold one spare buffer per unit of shortfall below 50
            int wanted = 50 - freeMemory;
            while (wanted > client.reservedBuffers * -1392385575) {
                AbstractSettings.byteTables[-1392385575 * client.reservedBuffers] = new byte[102400];
                client.reservedBuffers -= 367751575;
            }

            while (wanted < -1392385575 * client.reservedBuffers) {
                client.reservedBuffers -= -367751575;
                AbstractSettings.byteTables[-1392385575 * client.reservedBuffers] = null;
            }
        } else if (SlotLoader.sharedLoader != PlatformType.primary) {
            AbstractSettings.byteTables = new byte[50][];
            client.reservedBuffers = 0;
        }

        if (null == models[0]) {
            return false;
        } else {
            turnRate = models[0].getTurnRate() * 401213891;
            heightOffset = models[0].getHeightOffset() * 3061625;
            models[0].updateBounds();
            rotateModel(models[0], 1452595941);
            if (offsetX == 0 && 0 == offsetZ) {
                computeFaceAnglesTwo(yaw, getSize((byte) -93) << 9, getSize((byte) -39) << 9, 0, 0, (byte) -94);
            } else {
                computeFaceAnglesTwo(yaw, offsetX, offsetZ, definition.sizeX * -1217333989, definition.sizeY * 1213273849, (byte) 63);
                if (0 != yawAngle * 33753641) {
                    models[0].rotateX(33753641 * yawAngle);
                }

                if (pitchAngle * 517373133 != 0) {
                    models[0].rotateZ(517373133 * pitchAngle);
                }

                if (depthValue * 970473743 != 0) {
                    models[0].translate(0, 970473743 * depthValue, 0);
                }
            }

            if (tinted) {
                models[0].setColourOverlay(tintHue, tintSaturation, tintLightness, 255 & tintAmount);
            }

            if (!hidden2) {
                // Sub-models use the caller's original flags, not the bits added above.
                buildSubModels(renderer, definition, originalFlags, offsetX, offsetZ, yaw, (byte) -21);
            }

            return true;
        }
    }

    /**
     * The same prefix, name and suffix join as getDisplayName2.
     */
    public String getDisplayName3(boolean raw) {
        String start = "";
        if (prefix != null) {
            start = prefix;
        }

        String result;
        if (raw) {
            result = start + name;
        } else {
            result = start + displayName;
        }

        if (suffix != null) {
            result = result + suffix;
        }

        return result;
    }

    @Override
    public int getSubState(int check) {
        try {
            return -1 - -34811601 * index;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.cv(" + ')');
        }
    }

    /**
     * Another copy of the prefix, name and suffix join.
     */
    public String getDisplayNameAlt(boolean raw) {
        String start = "";

        if (prefix != null) {
            start = prefix;
        }

        String result;
        if (raw) {
            result = start + name;
        } else {
            result = start + displayName;
        }

        if (suffix != null) {
            result = result + suffix;
        }

        return result;
    }

    /**
     * The same marker-arrow draw as drawProjectile2, unwrapped.
     */
    void drawProjectile3(Renderer renderer, Matrix43 matrix, RenderModel model, long dx, long dz, int modelId, long maxDistanceSquared) {
        long distanceSquared = dx * dx + dz * dz;
        if (!(distanceSquared < 262144L) && !(distanceSquared > maxDistanceSquared)) {

            RenderModel arrow = NodeList.loadModel(renderer, (int) (Math.atan2(dx, dz) * 2607.5945876176133 - (double) pathQueue.getAngle(-1642243630)) & 0x3fff, yawAngle * 33753641, 517373133 * pitchAngle, depthValue * 970473743, modelId, 2142346958);
            if (null != arrow) {
                renderer.setDepthWrite(false);
                arrow.draw(matrix, null, 0);
                renderer.setDepthWrite(true);
            }

        }
    }

    public String getName3(boolean raw) {
        // raw selects name, otherwise displayName.
        return raw ? name : displayName;
    }

    public String getName4(boolean raw) {
        // raw selects name, otherwise displayName.
        return raw ? name : displayName;
    }

    @Override
    int getDefinitionId(byte check) {
        try {
            return -457812011 * ticks;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.cg(" + ')');
        }
    }

    /**
     * Another copy of the update-record decoder, unwrapped.
     */
    public final void readUpdate3(PacketBuffer buffer) {
        buffer.position = 0;
        int flags = buffer.readUnsignedByte((byte) 24);
        byte updateType = (byte) (flags & 1);
        int deform = 0 != (flags & 4) ? 1 : 0;
        int oldX = super.getPlaneValue((byte) -120);
        setSize(
                1 + (flags >> 3 & 7),
                -755111770);
        int readPrefix = 0 != (flags & 64) ? 1 : 0;
        int readSuffix = 0 != (flags & 128) ? 1 : 0;
        Coordinates coord = Coordinates.copyOf(getTransform().position);
        coord.x += (float) ((getSize((byte) -73) - oldX) << 8);
        coord.z += (float) ((getSize((byte) -49) - oldX) << 8);
        setPosition(coord);
        coord.release();
        if (0 != readPrefix) {
            prefix = buffer.readPaddedString((byte) -87);
        } else {
            prefix = null;
        }
        if (0 != readSuffix) {
            suffix = buffer.readPaddedString((byte) -115);
        } else {
            suffix = null;
        }
        visible2 = 1 == buffer.readByte(-1333626495);
        if (PlatformType.primary == SlotLoader.sharedLoader && 859247239 * client.displayMode >= 2) {
            visible2 = false;
        }
        readPlayerInfo(buffer, updateType, -253073113);
        name = buffer.readCString(1282551696);
        displayName = name;
        if (Placement.defaultTarget == this) {
            client.playerName = name;
        }
        levelOffset = buffer.readUnsignedByte((byte) 16) * -1970302771;
        // With bit 2, baseLevel is derived from levelOffset rather than read.
        if (0 != deform) {
            targetIndex = buffer.readUnsignedShort(-2083879115) * -814281477;
            if (65535 == targetIndex * 1977163315) {
                targetIndex = 814281477;
            }
            baseLevel = levelOffset * -561645465;
            timeout = 281092011;
        } else {
            targetIndex = 0;
            baseLevel = buffer.readUnsignedByte((byte) 56) * -729097605;
            timeout = buffer.readUnsignedByte((byte) 97) * -281092011;
            if (255 == 1543970045 * timeout) {
                timeout = 281092011;
            }
        }
        int oldMoveFlag = moveFlag * -645857965;
        moveFlag = buffer.readUnsignedByte((byte) 65) * -1314369829;
        if (0 != moveFlag * -645857965) {
            int oldHealth = -1616325767 * health;
            int oldEnergy = -50209973 * energy2;
            int oldMaxHealth = maxHealth * 1707492535;
            int oldStamina = stamina * 303614391;
            int oldMana = -1294960063 * mana;
            health = buffer.readUnsignedShort(66706321) * 469640905;
            energy2 = buffer.readUnsignedShort(-827150755) * -1833478557;
            maxHealth = buffer.readUnsignedShort(-201253208) * 542365959;
            stamina = buffer.readUnsignedShort(-1201553233) * 2108777479;
            mana = buffer.readUnsignedByte((byte) 6) * 917280193;
            if (oldMoveFlag != moveFlag * -645857965
                    || oldHealth != -1616325767 * health
                    || -50209973 * energy2 != oldEnergy
                    || oldMaxHealth != 1707492535 * maxHealth
                    || oldStamina != 303614391 * stamina
                    || mana * -1294960063 != oldMana) {
                SpriteContext.refresh(this, 884045161);
            }
        } else {
            // A zero moveFlag untracks the player and reads no stats.
            ActorTracker.untrack(this, -36533164);
        }
    }

    /**
     * The same as moveTo, unwrapped: it cancels movement effects, then queues a waypoint or
     * teleports.
     */
    public final void walkTo4(int tileX, int tileZ, byte moveType) {
        if (movementState.isActive((byte) 37) && movementState.getSequence(1254509825).mapIconId * -1651238579 == 1) {
            equipment = null;
            movementState.start(-1, (byte) 12);
        }

        int slot;
        EffectDefinition definition;
        for (slot = 0; slot < hitSplatSlots.length; ++slot) {
            if (hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                definition = (EffectDefinition) CacheKey.sharedTable.getEntry(hitSplatSlots[slot].defaultValue * -1010180883, 254938560);
                if (definition.resetsOnMove && -1 != 916695593 * definition.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel.getEntry(definition.sequenceId * 916695593, 1456909218)).mapIconId * -1651238579 == 1) {
                    hitSplatSlots[slot].channel.start(-1, (byte) 12);
                    hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        lastTick2 = -2102619979;
        // The target tile is checked first; the head waypoint is checked only when the target is
        // inside the grid.
        if (tileX >= 0 && tileX < client.world.getWidth((short) 20658) && tileZ >= 0 && tileZ < client.world.getHeight(1783875193)) {
            if (pathX[0] >= 0 && pathX[0] < client.world.getWidth((short) 23121) && pathY[0] >= 0 && pathY[0] < client.world.getHeight(1855934308)) {
                pushWaypoint(tileX, tileZ, moveType, -694840032);
            } else {
                teleport(tileX, tileZ, -446625591);
            }
        } else {
            teleport(tileX, tileZ, -508811626);
        }

    }

    /**
     * The same as moveTo, unwrapped: a waypoint when both target and head are in the grid, a
     * teleport otherwise.
     */
    public final void walkTo(int tileX, int tileZ, byte moveType) {
        if (movementState.isActive((byte) 104) && movementState.getSequence(-1295527310).mapIconId * -1651238579 == 1) {
            equipment = null;
            movementState.start(-1, (byte) 12);
        }

        int slot;
        EffectDefinition definition;
        for (slot = 0; slot < hitSplatSlots.length; ++slot) {
            if (hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                definition = (EffectDefinition) CacheKey.sharedTable.getEntry(hitSplatSlots[slot].defaultValue * -1010180883, -1296658937);
                if (definition.resetsOnMove && -1 != 916695593 * definition.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel.getEntry(definition.sequenceId * 916695593, 975117805)).mapIconId * -1651238579 == 1) {
                    hitSplatSlots[slot].channel.start(-1, (byte) 12);
                    hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        lastTick2 = -2102619979;
        if (tileX >= 0 && tileX < client.world.getWidth((short) 27323) && tileZ >= 0 && tileZ < client.world.getHeight(-565311930)) {
            if (pathX[0] >= 0 && pathX[0] < client.world.getWidth((short) 12265) && pathY[0] >= 0 && pathY[0] < client.world.getHeight(-536682197)) {
                pushWaypoint(tileX, tileZ, moveType, -694840032);
            } else {
                teleport(tileX, tileZ, -1206791328);
            }
        } else {
            teleport(tileX, tileZ, -1563018614);
        }

    }

    /**
     * Another copy of moveTo's logic, unwrapped.
     */
    public final void walkTo3(int tileX, int tileZ, byte moveType) {
        if (movementState.isActive((byte) 119) && movementState.getSequence(-841211368).mapIconId * -1651238579 == 1) {
            equipment = null;
            movementState.start(-1, (byte) 12);
        }

        int slot;
        EffectDefinition definition;
        for (slot = 0; slot < hitSplatSlots.length; ++slot) {
            if (hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                definition = (EffectDefinition) CacheKey.sharedTable.getEntry(hitSplatSlots[slot].defaultValue * -1010180883, -408217039);
                if (definition.resetsOnMove && -1 != 916695593 * definition.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel.getEntry(definition.sequenceId * 916695593, -740938189)).mapIconId * -1651238579 == 1) {
                    hitSplatSlots[slot].channel.start(-1, (byte) 12);
                    hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        // lastTick2 is reset on every move request, before the waypoint or teleport is chosen.
        lastTick2 = -2102619979;
        if (tileX >= 0 && tileX < client.world.getWidth((short) 10528) && tileZ >= 0 && tileZ < client.world.getHeight(723875222)) {
            if (pathX[0] >= 0 && pathX[0] < client.world.getWidth((short) 23873) && pathY[0] >= 0 && pathY[0] < client.world.getHeight(652641308)) {
                pushWaypoint(tileX, tileZ, moveType, -694840032);
            } else {
                teleport(tileX, tileZ, 713130237);
            }
        } else {
            teleport(tileX, tileZ, 1841517897);
        }

    }

    @Override
    public int getAnimStateFive() {
        return -1;
    }

    /**
     * The same as say, unwrapped: the lifetime is nanosPerTick times the shared handler's
     * mapIconFlag value.
     */
    public void say2(String text, int textColor, int textEffect) {
        setHint(text, textColor, textEffect,
                DrawCommand.nanosPerTick(-1762103232) * (ListRemover.sharedHandler.mapIconFlag * 2109024717),
                (byte) -89);
    }

    /**
     * Another copy of say, unwrapped.
     */
    public void say3(String text, int textColor, int textEffect) {
        setHint(text, textColor, textEffect,
                DrawCommand.nanosPerTick(-1829234345) * (ListRemover.sharedHandler.mapIconFlag * 2109024717),
                (byte) -92);
    }

    /**
     * Builds a URL through ConnectionPool.buildUrl for the "www" host with the false flag, and
     * rethrows wrapped on failure.
     */
    public static String getHost(byte check) {
        try {
            return ConnectionPool.buildUrl("www", false, 1925772480);
        } catch (final RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, "aoy.nh(" + ')');
        }
    }

    // Packet handlers' name for readPlayerInfo (same PacketBuffer, byte flags, int dummy; the appearance block).
    public void decodeAppearance(PacketBuffer buffer, byte runFlag, int check) { readPlayerInfo(buffer, runFlag, check); }

    // Packet handlers' name for say (same String, colour, effect, byte dummy).
    public void setOverheadText(String text, int textColor, int textEffect, byte check) { say(text, textColor, textEffect, check); }

    // ModelSlot's name for readSlots: a new Player reads its record from a buffer before plane/renderLevel and teleport, as PingTask's does.
    public final void readMovement(PacketBuffer buffer, int check) { readSlots(buffer, check); }



    // ModelCache.pushDefaultTarget's name (op 421: the local player's ... getIndex): the movement mode the
    // appearance/update block sets (mask 0x100, CacheIterator), whose id is pushed (inferred from the only IdEntity a Player holds).
    public ViewMode getSelection(byte dummy) {
        return this.moveMode;
    }
    // Script op 596 (NodeIterator2.pushNameKey, named so) pushes the key of the local
    // player's identity. Inference: the identity is the player, its key the plain hash of its name (MiscUtils.hashString).
    Player getIdentity(byte dummy) {
        return this;
    }

    /**
     * Hashes name with MiscUtils.hashString, passing dummy through. The result changes whenever an
     * update record renames the player.
     */
    int hashValue(int dummy) {
        return MiscUtils.hashString(this.name, dummy);
    }

    // The local player's value script op 456 pushes (Dimension2.pushVarpValue); nothing sets it and what it is
    // is not known, so it stays unset (PlayerSettings).
    PlayerSettings settings;

    // What op 1024 (SlotCache.pushClientFlag) and op 629 (SlotTable2.notifyCacheRegion) read on the local
    // player. Nothing sets either (inference, plainest form): op 1024 pushes 0 and op 629 only pops its two ints while
    // they are null. update(int, int, dummy) is EntityRenderer's startMove under LocTemplate's name (the only member of
    // that shape).
    PlayerAttachment attachment;
    EntityRenderer regionHandler;
}
