/*
 * Holds the state and per-tick logic shared by the client's on-screen actors, which subclasses
 * complete by supplying a definition id and animation states. Turning runs through three
 * AngleTracker objects. pathQueue steers toward targetRotation, turnQueueA and turnQueueB tilt the
 * model through rotateModel, and per-body-slot angles in bits follow pathQueue through
 * turnTowards. computeFaceAngles samples the terrain into yawAngle, pitchAngle and depthValue,
 * which buildSubModels uses for the five PlayerState effect channels that setSequence starts.
 * Timed entries live in five parallel arrays filled by queueSequence, hit splats in an ordered,
 * capped list, and most int fields are stored multiplied by a constant and read back through a
 * paired multiplier, so every write must use the pair its reads expect.
 */
package unnamed;

public abstract class AbstractActor extends WalkableEntity implements SceneSource {
    public int tintStartCycle;
    static final int MAX_TRAIL_LENGTH = 5;
    public int pathStep;
    /**
     * Actor size in tiles, stored encoded. setPlane and its aliases write it, and getPlane,
     * getPlaneValue and the bounds methods read it, despite their names. The scene level used for
     * lookups is the separate plane field.
     */
    int footprint;
    /**
     * When the definition's actionFlags decode to 0, applyPath passes this value as both step
     * parameters of pathQueue. The turn setters also refuse to run, unless forced, when this and
     * actionFlags both decode to 0.
     */
    public int energy;
    /**
     * Reported after decoding by computeFlags, getSize and getBoundingSize; a decoded -32768 marks
     * it unset and is reported as 0.
     */
    int turnRate;
    /**
     * Fallback base height for getHeight when the definition gives none: a decoded -32768 yields
     * the default 200, and any other value is used negated.
     */
    int heightOffset;
    public boolean visible;
    public boolean hidden;
    public int hitpoints;
    public int maxHitpoints;
    public int size;
    /**
     * Written by computeFaceAngles as a 14-bit angle (0 to 16383, with 8192 a half turn) for the
     * slope along the i2 axis, and handed to getTiltedModel by buildSubModels.
     */
    int yawAngle;
    /**
     * The slope along the i1 axis, in the same 14-bit units and from the same computation as
     * yawAngle.
     */
    int pitchAngle;
    /**
     * Ground offset under the model computed by computeFaceAngles; buildSubModels passes it with
     * the two angles when it builds tilted effect models.
     */
    int depthValue;
    int lastMoveX;
    public byte[] pathTypes;
    /**
     * Round-robin cursor into the timed-entry arrays. queueSequence keeps it below entryCount by
     * taking it modulo entryCount, so the byte holds it only while entryCount is at most 128.
     */
    byte cycleIndex;
    public ActionHandler3 movementState;
    /**
     * One of five parallel arrays (with animations, flags2, sequenceIds and priorities), each
     * entryCount long. Index n of every array describes one timed entry written by queueSequence,
     * and lifeTimes is the comparison key when a scale-1 definition must replace an entry.
     */
    public int[] lifeTimes;
    /**
     * Expiry cycle of each timed entry. queueSequence treats a slot whose value is at or below the
     * current cycle as free.
     */
    public int[] priorities;
    /**
     * Tilt tracker applied about the X axis by rotateModel. applyPath steers it toward plus or
     * minus the definition's solidity while pathQueue turns, and back toward 0 when it stops.
     */
    public AngleTracker turnQueueA;
    public int[] sequenceIds;
    /**
     * Splat nodes ordered by their definition's startX, with at most one node per definition and a
     * length capped by the shared handler's heightScale; addHitSplat keeps both rules.
     */
    public NodeList3 hitSplats;
    public int lastUpdate;
    /**
     * One value per body slot as set by setWornSlots, with -1 for slots no mask covered, or null
     * when no values were given.
     */
    public int[] wornItemSlots;
    int waypointIndex;
    public int worldId;
    public int[] flags2;
    /**
     * Five effect channels. Channel n is started by setSequence and drawn into models[n + 1] by
     * buildSubModels.
     */
    public PlayerState[] hitSplatSlots;
    public int lastTick;
    public int cachedFrame;
    public byte tintAmount;
    public int spawnHeight;
    public int rotateSpeed;
    public int moveSpeed;
    public int npcEffect;
    public int targetX;
    public int targetY;
    static final int DEFAULT_CAPACITY = 20;
    public int tintEndCycle;
    public byte tintHue;
    public byte tintSaturation;
    public final SpriteHolder sprite;
    public byte tintLightness;
    /**
     * Emitter fed with the parts' particles and node links in updateModels. The stop methods and
     * finalize release it but keep the reference, and updateModels builds a fresh one once it sees
     * it released.
     */
    Widget2 pathSource;
    int pathFlags;
    public int targetHeight;
    public ToggledRenderer animationSet;
    public final SceneRenderer2[] subObjects;
    /**
     * Per-body-slot angle overrides used by turnTowards: -1 marks a slot that follows pathQueue,
     * and the whole array is null while no slot is overridden. buildSubModels reads it to turn
     * effect models attached to a slot.
     */
    public int[] bits;
    /**
     * Lowered by one encoded step on each applyPath call that moves pathQueue, and zeroed on the
     * first call that does not.
     */
    public int pathStepsRemaining;
    public int[] animations;
    /**
     * Heading goal for pathQueue. The setters store it masked to 0..16383, while turnToAngle may
     * leave it outside that range so the sign encodes the shorter turning direction.
     */
    public int targetRotation;
    /**
     * Main heading tracker. Its angle is the reference that per-slot turning follows and the base
     * from which turnToAngle measures.
     */
    public AngleTracker pathQueue;
    /**
     * buildSubModels writes indices 1 to 5, one per effect channel.
     */
    public RenderModel[] models;
    public AngleTracker turnQueueB;
    /**
     * Cleared together with pendingY by resetPending and each clearPending method.
     */
    public int pendingX;
    /**
     * pathX, pathY and pathTypes share the capacity given to the constructor, which is 10 through
     * the two-argument constructor.
     */
    public int[] pathX;
    public int[] pathY;
    public byte byte1;
    public int counter;
    public int heightSmooth;
    public int pendingY;
    public int[] equipment;
    /**
     * Set true by updateModels each time the emitter receives new data; within this class only the
     * constructor sets it false.
     */
    boolean dirty;
    /**
     * The value isRendered, wasVisible and isModelVisible report; the constructor starts it false.
     */
    boolean interacting;
    public int entityId;
    /** The actor's index in the server's player or NPC list, stored encoded (read as index * -34811601). */
    public int index;
    /**
     * Overhead text created on the first setHint and reused afterwards. The decay methods count it
     * down and clear only its text, so the object survives for the next hint.
     */
    HintText hintTag;
    /**
     * Entry loaded for queuedKey. sendAction, sendMove and sendSpawn read it only after
     * canSendAction has succeeded.
     */
    ScriptContext cacheEntry;
    /**
     * Encoded id of cacheEntry. loadCacheEntry compares against it to skip reloading the same id.
     */
    int cachedKey;
    /**
     * Id canSendAction loads on demand; a decoded -1 disables every send.
     */
    int queuedKey;
    public ActorCameraController cameraController;

    abstract int getDefinitionIdTwo();

    /**
     * Gives the path arrays a capacity of 10.
     */
    AbstractActor(ObjectCache cache, AbstractRecordCodec codec) {
        this(cache, 10, codec);
    }

    /**
     * Decodes turnRate. The value -32768 marks it unset and is reported as 0, as getSize and
     * getBoundingSize also do.
     */
    @Override
    public int computeFlags(int i) {
        try {
            if (-32768 == 964177643 * turnRate) {
                return 0;
            }
            return 964177643 * turnRate;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bh(" + ')');
        }
    }

    @Override
    boolean isBlocked(int i) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bg(" + ')');
        }
    }

    /**
     * Returns the decoded footprint that setPlane writes, not the plane field that the scene
     * lookups in this class use.
     */
    public int getPlane() {
        return -1284605729 * footprint;
    }

    /**
     * Unlinks the node whose definition is the one the cache returns for id, stopping at the first
     * match. Since addHitSplat keeps one node per definition, at most one node goes. The match is
     * by reference, so it succeeds only when the cache hands back the same object addHitSplat
     * stored. No match leaves the list as it was.
     */
    public final void removeHitSplat(int id) {
        DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, -598030739);
        for (ObjectListManager hitSplat =
                 (ObjectListManager) hitSplats
                         .takeFirst(-1726218456); null != hitSplat; hitSplat = (ObjectListManager) hitSplats.previousChecked(-1086163675)) {
            if (definition == hitSplat.context) {
                hitSplat.unlinkChecked(1695671911);
                return;
            }
        }
    }

    /**
     * Sets the heading goal and passes it to pathQueue.setTarget. Unless force is set, an actor
     * whose definition actionFlags and energy both decode to 0 cannot turn, and the call returns
     * without change. setTurnTarget and setTurnTargetNow do the same, while turnToAngle only moves
     * the goal.
     */
    public void updateTurn(int target, boolean force, int i) {
        try {
            IntObjectSorter actorDef = getDefinition(-1488640512);
            if (!force && -983682109 * actorDef.actionFlags == 0 && 0 == energy * -1980826395) {
                return;
            }
            // The mask wraps any int onto the 16384-unit circle. For example 16400 becomes 16, and
            // -1 becomes 16383.
            targetRotation = (target & 0x3fff) * 1317103411;
            pathQueue.setTarget(-49484805 * targetRotation, (byte) -94);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.be(" + ')');
        }
    }

    /**
     * Advances the heading one tick and returns how far pathQueue moved: positive or negative by
     * direction, 0 once settled. A non-zero actionFlags on the definition supplies the step
     * parameters together with modelStyle; otherwise energy serves as both.
     */
    public int applyPath(int i) {
        try {
            IntObjectSorter actorDef = getDefinition(456416676);
            int oldPos = -247599997 * pathQueue.value;
            boolean moved;
            if (actorDef.actionFlags * -983682109 != 0) {
                moved = pathQueue.step(-49484805 * targetRotation, actorDef.actionFlags * -983682109, actorDef.modelStyle * -382861695, -102114000);
            } else {
                moved = pathQueue.step(-49484805 * targetRotation, -1980826395 * energy, energy * -1980826395, 1930792934);
            }
            // A zero delta means pathQueue is at rest. The step counter is zeroed and the tracker
            // is pinned to targetRotation, so the next turn starts from the goal.
            int delta = pathQueue.value * -247599997 - oldPos;
            if (0 != delta) {
                pathStepsRemaining -= 577405917;
            } else {
                pathStepsRemaining = 0;
                pathQueue.setTarget(targetRotation * -49484805, (byte) -90);
            }
            // While pathQueue reports movement, turnQueueA leans toward +solidity for a positive
            // delta and -solidity otherwise, and turnQueueB heads for decorOffset. A zero category
            // or blockFlags leaves that tracker alone.
            if (moved) {
                if (0 != actorDef.category * 353249559) {
                    if (delta > 0) {
                        turnQueueA.step(actorDef.solidity * 1397434877, actorDef.category * 353249559, actorDef.interactType * 765049111, 930789702);
                    } else {
                        turnQueueA.step(-(actorDef.solidity * 1397434877), actorDef.category * 353249559, actorDef.interactType * 765049111, 2098766982);
                    }
                }
                if (0 != actorDef.blockFlags * 2076061219) {
                    turnQueueB.step(actorDef.decorOffset * -435059881, actorDef.blockFlags * 2076061219, actorDef.wallType * 570976461, -277148589);
                }
            } else {
                // Once turning stops, each tilt tracker returns to 0. It steps back at its rate
                // when the rate is non-zero, and is set straight to 0 when the rate is 0.
                if (actorDef.category * 353249559 != 0) {
                    turnQueueA.step(0, actorDef.category * 353249559, actorDef.interactType * 765049111, 601686423);
                } else {
                    turnQueueA.setTarget(0, (byte) -87);
                }
                if (0 != actorDef.blockFlags * 2076061219) {
                    turnQueueB.step(0, actorDef.blockFlags * 2076061219, actorDef.wallType * 570976461, 1219018087);
                } else {
                    turnQueueB.setTarget(0, (byte) -3);
                }
            }
            return delta;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bj(" + ')');
        }
    }

    /**
     * Rebuilds the body-slot table from parallel arrays. Null values sets the table to null.
     * Otherwise an existing table is reused or a new one sized to the body slot count is made,
     * every slot is reset to -1, and values[n] is written to each slot whose bit is set in
     * slotMasks[n], bit 0 meaning slot 0. Later values overwrite earlier ones, so values {7, 9}
     * with masks {0b101, 0b100} give slot 0 = 7, slot 1 = -1 and slot 2 = 9.
     */
    public void setWornSlots(int[] values, int[] slotMasks, int i) {
        try {
            if (wornItemSlots == null && values != null) {
                wornItemSlots = new int[BodyLayout.current.slotTypes.length];
            } else {
                if (values == null) {
                    wornItemSlots = null;
                    return;
                }
            }
            // The reset runs before mapping so a slot that no mask covers ends at -1 instead of
            // keeping the previous call's value.
            for (int i1 = 0; i1 < wornItemSlots.length; i1++) {
                wornItemSlots[i1] = -1;
            }
            for (int i1 = 0; i1 < values.length; i1++) {
                // slotMasks needs at least values.length entries. Mask bits beyond the body slot
                // count are shifted out unread.
                int mask = slotMasks[i1];
                for (int i2 = 0; i2 < wornItemSlots.length; i2++) {
                    if ((mask & 1) != 0) {
                        wornItemSlots[i2] = values[i1];
                    }
                    mask >>= 1;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bv(" + ')');
        }
    }

    /**
     * Moves body slot i one step toward angle i1 and returns true once it arrives; i1 = -1 instead
     * hands the slot back to pathQueue. Turning takes the short way round: a difference in (0,
     * 8192] or at most -8192 adds the step, and any other difference subtracts it. Example with
     * step 256, slot at 16000 and target 200: the difference -15800 adds 256 to give 16256, then
     * 16512 & 0x3fff = 128, and the remaining 72 fits within one step, so the slot snaps to 200
     * and returns true.
     */
    public boolean turnTowards(int i, int i1, int i2) {
        try {
            // A release with no overrides returns at once, so releasing never allocates the table.
            if (null == bits) {
                if (-1 == i1) {
                    return true;
                }
                bits = new int[BodyLayout.current.slotTypes.length];
                for (int i3 = 0; i3 < BodyLayout.current.slotTypes.length; i3++) {
                    bits[i3] = -1;
                }
            }
            IntObjectSorter actorDef = getDefinition(2128636193);
            // Default step of 256, a sixty-fourth of the circle per call, unless the definition's
            // faceTypes gives a positive step for this slot.
            int i4 = 256;
            if (null != actorDef.faceTypes && actorDef.faceTypes[i] > 0) {
                i4 = actorDef.faceTypes[i];
            }
            if (-1 == i1) {
                if (-1 == bits[i]) {
                    return true;
                }
                // Release path: the slot steps toward pathQueue's current angle and returns false
                // until it is within one step. It is then freed, and when no slot is overridden
                // any more bits drops to null so other code can test for null.
                int i5 = pathQueue.getAngle(1407802972) - bits[i];
                if (i5 < -i4 || i5 > i4) {
                    if ((i5 <= 0 || i5 > 8192) && i5 > -8192) {
                        bits[i] = bits[i] - i4 & 0x3fff;
                    } else {
                        bits[i] = bits[i] + i4 & 0x3fff;
                    }
                    return false;
                }
                bits[i] = -1;
                for (int i6 = 0; i6 < BodyLayout.current.slotTypes.length; i6++) {
                    if (-1 != bits[i6]) {
                        return true;
                    }
                }
                bits = null;
                return true;
            }
            // A slot that was following pathQueue starts from pathQueue's current angle, so the
            // turn begins where the body already faces.
            if (bits[i] == -1) {
                bits[i] = pathQueue.getAngle(1680241931);
            }
            int i5 = i1 - bits[i];
            if (i5 >= -i4 && i5 <= i4) {
                bits[i] = i1;
                return true;
            }
            if ((i5 <= 0 || i5 > 8192) && i5 > -8192) {
                bits[i] = bits[i] - i4 & 0x3fff;
            } else {
                bits[i] = bits[i] + i4 & 0x3fff;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bo(" + ')');
        }
    }

    /**
     * Same gate, masking and setTarget call as updateTurn.
     */
    public void setTurnTarget(int target, boolean force) {
        IntObjectSorter actorDef = getDefinition(-2074903319);
        if (!force && -983682109 * actorDef.actionFlags == 0 && 0 == energy * -1980826395) {
            return;
        }
        targetRotation = (target & 0x3fff) * 1317103411;
        pathQueue.setTarget(-49484805 * targetRotation, (byte) -68);
    }

    /**
     * Starts effect a1 on channel i (0 to 4), or clears it with -1. b1 packs two values: its high
     * 16 bits go to y, which buildSubModels turns into a vertical offset, and its low 16 bits go
     * to play. c1 goes to x, which buildSubModels uses for rotation, and d1 goes to z, a body slot
     * index or a negative for none.
     */
    public final void setSequence(int a1, int b1, int c1, int d1, boolean flag, int i, byte b) {
        try {
            PlayerState actor = hitSplatSlots[i];
            int oldSeq = actor.defaultValue * -1010180883;
            // When both the new and current effects are set, the current one can win. Repeating
            // the same replayable effect is decided by its sequence's wallSize: 0 leaves it
            // running untouched, 2 restarts it, and any other value plays it again below. A
            // different effect is refused when its sequence's contrast is lower than the current
            // one's.
            if (a1 != -1 && -1 != oldSeq) {
                if (a1 == oldSeq) {
                    EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1646842888);
                    if (check.replayable && check.sequenceId * 916695593 != -1) {
                        int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -1617045909)).wallSize;
                        if (kind == 0) {
                            return;
                        }
                        if (2 == kind) {
                            actor.channel.restart((byte) 9);
                            return;
                        }
                    }
                } else {
                    EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1230798118);
                    EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, 1784853388);
                    if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                        ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -1936813961);
                        ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, -1279475324);
                        if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                            return;
                        }
                    }
                }
            }
            // Play mode: 0 by default, 2 for an effect not marked replayable, and 1 whenever flag
            // is set with an effect, overriding 2.
            int i2 = 0;
            if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -733547282)).replayable) {
                i2 = 2;
            }
            if (a1 != -1 && flag) {
                i2 = 1;
            }
            actor.defaultValue = a1 * 567730405;
            actor.z = -598369669 * d1;
            // Example: b1 = 0x00030010 stores 3 in y and gives play a start value of 16. The shift
            // is arithmetic, so a b1 with its top bit set yields a negative y.
            actor.y = -830042509 * (b1 >> 16);
            actor.x = c1 * -2068722977;
            // With a1 = -1 the channel is given sequence -1, and buildSubModels then clears the
            // channel's model slot because the stored id is -1.
            actor.
                    channel.
                    play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, 37405147)).sequenceId * 916695593 : -1
                    , b1 & 0xffff, i2, false, -543570352);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bp(" + ')');
        }
    }

    /**
     * Zeroes both pending offsets, as clearPending, clearPendingTwo and clearPendingThree do.
     */
    public final void resetPending(byte b) {
        try {
            pendingX = 0;
            pendingY = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.bs(" + ')');
        }
    }

    // Tilts the model to follow the ground heights under its four corners.
    void computeFaceAngles(int i
            , int i1
            , int i2, int i3, int i4) {
        // Arguments: i indexes the sine and cosine tables for the facing, i1 and i2 are the
        // footprint's two spans, and i3 and i4 cap the two angles, with 0 meaning no cap. The
        // midpoint of the current tile bounds, which onTick, onMove, onIdle and onHit keep up to
        // date, is passed along to each groundHeightAt lookup.
        Coordinates coords = getTransform().position;
        int i5 = maxX + minX >> 1;
        int i6 = maxY + minY >> 1;
        int i7 = IntTrigTable.SIN_TABLE[i];
        int i8 = IntTrigTable.COS_TABLE[i];
        int i9 = -i1 / 2;
        int i10 = -i2 / 2;
        // Each corner offset (±i1/2, ±i2/2) is rotated by the facing in fixed point, and the >> 14
        // removes the tables' scale. The four samples are taken in the order (-,-), (+,-), (-,+),
        // (+,+).
        int i11 = i9 * i8 + i10 * i7 >> 14;
        int i12 = i10 * i8 - i9 * i7 >> 14;
        int i13 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1445806321);
        i9 = i1 / 2;
        i10 = -i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i14 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1614388821);
        i9 = -i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i15 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1689817138);
        i9 = i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i16 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1894551286);
        // Each edge keeps the lower of its two corners: i17 and i18 are the -i2 and +i2 edges, i20
        // and i19 the -i1 and +i1 edges.
        int i17 = i13 < i14 ? i13 : i14;
        int i18 = i15 < i16 ? i15 : i16;
        int i19 = i14 < i16 ? i14 : i16;
        int i20 = i13 < i15 ? i13 : i15;
        // The height difference between opposite edges over the span gives the slope angle.
        // 2607.59... equals 16384 / (2π), turning radians into the 16384-unit circle, and the mask
        // wraps negative slopes into the upper half.
        yawAngle = ((int) (Math.atan2(i17 - i18
                , i2) * 2607.5945876176133) & 0x3fff) * 788017689;
        pitchAngle = ((int) (Math.atan2(i20 - i19
                , i1) * 2607.5945876176133) & 0x3fff) * -233975803;
        // A non-zero limit caps the tilt both ways. Angles up to 8192 are lowered to the limit,
        // and larger ones, which are negative tilts, are raised to 16384 minus the limit. With
        // limit 512, 900 becomes 512, 15000 becomes 15872, and 16000 is kept.
        if (33753641 * yawAngle != 0 && i3 != 0) {
            int i21 = 16384 - i3;
            if (yawAngle * 33753641 > 8192) {
                if (33753641 * yawAngle < i21) {
                    yawAngle = 788017689 * i21;
                }
            } else if (33753641 * yawAngle > i3) {
                yawAngle = 788017689 * i3;
            }
        }
        if (0 != pitchAngle * 517373133 && 0 != i4) {
            int i21 = 16384 - i4;
            if (pitchAngle * 517373133 > 8192) {
                if (pitchAngle * 517373133 < i21) {
                    pitchAngle = i21 * -233975803;
                }
            } else {
                if (pitchAngle * 517373133 > i4) {
                    pitchAngle = i4 * -233975803;
                }
            }
        }
        // depthValue is half the smaller diagonal sum minus the actor's height. Example: corners
        // 100, 120, 110, 90 give diagonal sums 190 and 230, so 190 / 2 = 95, and with a height of
        // 80 the stored offset is 15.
        depthValue = -1134916113 * (i13 + i16);
        if (i15 + i14 < depthValue * 970473743) {
            depthValue = (i15 + i14) * -1134916113;
        }
        depthValue = ((depthValue * 970473743 >> 1) - (int) coords.y) * -1134916113;
    }

    /**
     * Adds or refreshes a hit splat. A splat with the same definition is updated in place, so each
     * definition appears at most once. The list is kept ordered by the definition's startX (its sort order) and capped at the
     * handler's heightScale (the hit splat limit).
     */
    public final void addHitSplat(int id, int i1, int i2, int i3, int i4, int i5, int i6) {
        // Example with a limit of 3: existing startY values 5, 9 and 2 and a new splat with startY
        // 4 make the 9 node the eviction candidate, so the new node is linked and that node
        // unlinked. Had every existing startY been 4 or less, the full list would have rejected
        // the new splat. i1 and i3 are summed before insert on both the refresh and the new-node
        // paths.
        try {
            DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, 1338434640);
            ObjectListManager previous = null;
            ObjectListManager best = null;
            // p starts at the new splat's own startY, so only a strictly higher value can make a
            // node the candidate, and equal priorities are never evicted for it.
            int p = definition.startY * 1954759459;
            int counter = 0;
            ObjectListManager c = (ObjectListManager) hitSplats.takeFirst(-2141806741);
            while (null != c) {
                // counter ends as the list length when no node shares the definition, and it is
                // compared with the limit as measured before the insert. A list one short of full
                // therefore grows to the limit without eviction.
                counter++;
                if (definition == c.context) {
                    c.insert(i3 + i1, i4, i5, i2, -1843955510);
                    return;
                }
                // The new splat goes after the last visited node whose startX is not greater
                // than its own, or at the front if there is none.
                if (c
                        .context.startX * -44067923 <= definition.startX * -44067923) {
                    previous = c;
                }
                // The eviction candidate is the node with the highest startY (eviction priority) strictly above
                // the new splat's own.
                if (c.context.startY * 1954759459 > p) {
                    best = c;
                    p = c.context.startY * 1954759459;
                }
                // The walk runs from takeFirst through previousChecked, so previous is the last
                // qualifying node met in that order.
                c = (ObjectListManager) hitSplats.previousChecked(349229441);
            }
            // A full list with no candidate drops the new splat. A list with room keeps any
            // candidate it found.
            if (null == best && counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
                return;
            }
            ObjectListManager node = new ObjectListManager(definition);
            if (null == previous) {
                hitSplats.insertBefore(node, -350109812);
            } else {
                NodeList3.linkBefore(node, previous);
            }
            node.insert(i1 + i3, i4, i5, i2
                    , -1843955510);
            // Eviction comes after the insert and brings the list back to its limit. best cannot
            // be null here, because the full case without a candidate returned above.
            if (counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
                best.unlinkChecked(1653069783);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.bb(" + ')');
        }
    }

    /**
     * Same reference match and first-match removal as removeHitSplat, with runtime errors wrapped.
     */
    public final void removeHitSplatAt(int id, int i1) {
        try {
            DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, -239544253);
            for (ObjectListManager hitSplat =
                     (ObjectListManager) hitSplats
                             .takeFirst(-1650823938); null != hitSplat; hitSplat =
                                         (ObjectListManager) hitSplats
                                                 .previousChecked(-1560656100)) {
                if (definition == hitSplat.context) {
                    hitSplat.unlinkChecked(1375646815);
                    return;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bt(" + ')');
        }
    }

    /**
     * Base height comes from the definition's mapIconSize when it is not -1, else from
     * heightOffset as the field describes.
     */
    @Override
    public int getHeight(int i) {
        try {
            IntObjectSorter actorDef = getDefinition(1634414112);
            int base;
            if (-1 != actorDef.mapIconSize * 1608744153) {
                base = actorDef.mapIconSize * 1608744153;
            } else {
                if (-32768 == -1657077047 * heightOffset) {
                    base = 200;
                } else {
                    base = -(-1657077047 * heightOffset);
                }
            }
            EntityLocation loc = getTransform();
            // Fine coordinates run 512 units per tile, so >> 9 gives the tile: x = 5376 is tile
            // 10. Only tiles from 1 to size - 1 are checked, and a ground decoration on that tile
            // adds its flags to the base.
            int cx = (int) loc.position.x >> 9;
            int cz = (int) loc.position.z >> 9;
            if (scene != null && cx >= 1 && cz >= 1 && cx <= client.world.getSizeX((short) 9544) - 1 && cz <= client.world.getSizeZ(1835886217) - 1) {
                SceneTile tile = scene.tiles[plane][cx][cz];
                if (tile != null && null != tile.groundDecoration) {
                    return base + ((MovingEntity2) tile.groundDecoration).flags;
                }
            }
            return base;
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.cz(" + ')');
        }
    }

    /**
     * Applies the matrix to each part and hands the parts' combined particles and node links to
     * the pathSource emitter. In lite mode nothing is gathered, and an existing emitter is cleared
     * instead. In both modes an emitter that exists afterwards takes the actor's plane and tile
     * bounds.
     */
    void updateModels(Renderer renderer
            , RenderModel[] parts
            , Matrix43 matrix
            , boolean liteMode) {
        if (!liteMode) {
            // cCount and dCount count the parts with particles and their total particles, and
            // rCount and vCount do the same for node links. dCount2 and rCount2 remember the last
            // such part, used when only one contributes.
            int dCount = 0;
            int cCount = 0;
            int vCount = 0;
            int rCount = 0;
            int dCount2 = -1;
            int rCount2 = -1;
            Particle[][] dArray = new Particle[parts.length][];
            NodeLink[][] cArray = new NodeLink[parts.length][];
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] != null) {
                    parts[i].applyMatrix(matrix);
                    dArray[i] = parts[i].getParticles();
                    cArray[i] = parts[i].getNodeLinks();
                    if (dArray[i] != null) {
                        dCount2 = i;
                        cCount++;
                        dCount += dArray[i].length;
                    }
                    if (null != cArray[i]) {
                        rCount2 = i;
                        rCount++;
                        vCount += cArray[i].length;
                    }
                }
            }
            // A new emitter is made only when some part has particles or links. A live emitter is
            // kept, and a released one replaced.
            if ((null == pathSource || pathSource.released) && (cCount > 0 || rCount > 0)) {
                pathSource = Widget2.create(client.clientTick, true);
            }
            if (null != pathSource) {
                Particle[] vParticles = null;
                // A single contributing part's array is passed as it is, otherwise the arrays are
                // joined in part order. Parts with 3, none and 2 particles give a new array of 5,
                // the first part's then the third's. With no contributing part the joined array
                // has length 0, so a kept emitter is updated with empty arrays.
                if (cCount == 1) {
                    vParticles = dArray[dCount2];
                } else {
                    vParticles = new Particle[dCount];
                    int i = 0;
                    for (int j = 0; j < parts.length; j++) {
                        if (dArray[j] != null) {
                            System.arraycopy(dArray[j], 0, vParticles, i, dArray[j].length);
                            i += dArray[j].length;
                        }
                    }
                }
                NodeLink[] rVerts = null;
                if (1 == rCount) {
                    rVerts = cArray[rCount2];
                } else {
                    rVerts = new NodeLink[vCount];
                    int i = 0;
                    for (int j = 0; j < parts.length; j++) {
                        if (null != cArray[j]) {
                            System.arraycopy(cArray[j], 0, rVerts, i, cArray[j].length);
                            i += cArray[j].length;
                        }
                    }
                }
                pathSource.update(renderer, client.clientTick, vParticles, rVerts, false);
                // Marks that the emitter got data this frame; nothing in updateModels resets it.
                dirty = true;
            }
        } else if (null != pathSource) {
            pathSource.clear(client.clientTick);
        }
        if (null != pathSource) {
            pathSource.setBounds(plane, minX, maxX, minY, maxY);
        }
    }

    /**
     * Reads footprint, as getPlane does.
     */
    public int getPlaneValue(byte b) {
        try {
            return -1284605729 * footprint;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cu(" + ')');
        }
    }

    /**
     * getPlaneValue as Player calls it.
     */
    int getSize(byte dummy) {
        return getPlaneValue(dummy);
    }

    /**
     * getPlaneValue (the footprint in tiles) as ClientUtil3 calls it.
     */
    int getSpan(byte dummy) {
        return getPlaneValue(dummy);
    }

    /**
     * The sync tick at which the actor last got a menu entry; read with 2038055139, written with -709294901.
     * The stamp is client.cycle (one menu build a tick); the constructor sets -1, never listed.
     */
    int syncMark;

    /**
     * Refreshes the tile bounds from the current position. The half extent is (footprint - 1) *
     * 256 + 240 fine units, just under half the footprint's width. Footprint 1 at x = 5376 gives
     * 240, so minX = 5136 >> 9 = 10 and maxX = 5616 >> 9 = 10. Footprint 2 at x = 5632 gives 496,
     * so the bounds run from tile 10 to 11. onTick, onIdle and onMove compute the same.
     */
    @Override
    public void onHit(int i) {
        try {
            int i1 = (-1284605729 * footprint - 1 << 8) + 240;
            Coordinates coords = getTransform().position;
            // >> 9 floors negative values, so a position just below 0 lands on tile -1, and the
            // short casts keep the four bounds in short range.
            minX = (short) ((int) coords.x - i1 >> 9);
            minY = (short) ((int) coords.z - i1 >> 9);
            maxX = (short) (i1 + (int) coords.x >> 9);
            maxY = (short) (i1 + (int) coords.z >> 9);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cx(" + ')');
        }
    }

    /**
     * Tilts the model by turnQueueA's angle about X and turnQueueB's about Z, pivoting at
     * mid-height. The model is shifted by minus half its height, rotated, and shifted back, so the
     * tilt leaves its centre in place. Nothing happens while both angles are 0.
     */
    void rotateModel(RenderModel model, int i) {
        try {
            int i1 = turnQueueA.value * -247599997;
            int i2 = turnQueueB.value * -247599997;
            if (0 != i1 || i2 != 0) {
                int i3 = model.getHeight() / 2;
                model.translate(0, -i3, 0);
                model.rotateX(i1 & 0x3fff);
                model.rotateZ(i2 & 0x3fff);
                model.translate(0, i3, 0);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cb(" + ')');
        }
    }

    /**
     * Builds each effect channel's model into models[1] to models[5], channel n into n + 1, and
     * clears the slot when the channel has no effect or its playback has stopped. Each channel has
     * a fixed byte (2, 5, 1, 7, 8) passed to the builder. A channel tied to a body slot with a
     * transform group gets a plain model offset by that slot's transforms; every other channel
     * gets a tilted model from yawAngle, pitchAngle and depthValue as computeFaceAngles last left
     * them.
     */
    void buildSubModels(Renderer renderer, IntObjectSorter actorDef, int i1, int i2, int i3, int i4, byte b) {
        try {
            for (int i5 = 0; i5 < hitSplatSlots.length; i5++) {
                int i6 = 0;
                if (0 == i5) {
                    i6 = 2;
                } else if (i5 == 1) {
                    i6 = 5;
                } else if (i5 == 2) {
                    i6 = 1;
                } else if (3 == i5) {
                    i6 = 7;
                } else if (4 == i5) {
                    i6 = 8;
                }
                PlayerState actor = hitSplatSlots[i5];
                if (-1 != actor.defaultValue * -1010180883 && !actor.channel.
                        isStopped((byte) 90)) {
                    EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(actor.defaultValue * -1010180883, -1050716891);
                    int j = i1;
                    if (898920735 * actor.x != 0) {
                        j |= 5;
                    }
                    if (-988559685 * actor.y != 0) {
                        j |= 2;
                    }
                    if (actor.z * 1024210099 >= 0) {
                        j |= 7;
                    }
                    // Once z is 0 or more it must be a valid index into transformGroups, and also
                    // into shapeTransforms and bits whenever those are present.
                    if (actor.z * 1024210099 >= 0 && null != actorDef.transformGroups && null != actorDef.transformGroups[actor.z * 1024210099]) {
                        this.models[1 + i5] = check.
                                getModel(renderer, j, actor.channel
                                        , (byte) i6, (byte) -32);
                        RenderModel model = this.models[1 + i5];
                        if (null != model) {
                            int i7 = 0;
                            int i8 = 0;
                            int i9 = 0;
                            if (actorDef.transformGroups != null && null != actorDef.transformGroups[actor.z * 1024210099]) {
                                // The offset is the sum of the slot's transformGroups triple and,
                                // when present, its shapeTransforms triple, each read as (x, y,
                                // z).
                                i7 += actorDef.transformGroups[actor.z * 1024210099][0];
                                i8 += actorDef.transformGroups[1024210099 * actor.z][1];
                                i9 += actorDef.transformGroups[1024210099 * actor.z][2];
                            }
                            if (actorDef.shapeTransforms != null && actorDef.shapeTransforms[actor.z * 1024210099] != null) {
                                i7 += actorDef.shapeTransforms[1024210099 * actor.z][0];
                                i8 += actorDef.shapeTransforms[1024210099 * actor.z][1];
                                i9 += actorDef.shapeTransforms[1024210099 * actor.z][2];
                            }
                            // When the offset has a horizontal part, the model turns by x's angle
                            // plus the slot's angle relative to i4, where the slot's angle is i4
                            // while it follows pathQueue. The offset is rotated by the same angle,
                            // so the effect stays with the slot. Example: a slot at 4096 with i4 =
                            // 4096 and x = 0 gives 0, so neither the model nor the offset turns.
                            if (i9 != 0 || 0 != i7) {
                                int i10 = i4;
                                if (bits != null && -1 != bits[actor.z * 1024210099]) {
                                    i10 = bits[1024210099 * actor.z];
                                }
                                int i11 = -1551304704 * actor.x + i10 - i4 & 0x3fff;
                                if (i11 != 0) {
                                    model.rotateY(i11);
                                }
                                int i12 = IntTrigTable.SIN_TABLE[i11];
                                int i13 = IntTrigTable.COS_TABLE[i11];
                                int i14 = i13 * i7 + i9 * i12 >> 14;
                                int i15 = i13 * i9 - i12 * i7 >> 14;
                                i7 = i14;
                                i9 = i15;
                            }
                            model.translate(i7
                                    , i8, i9);
                            // Shifts the model by -4 * y on the vertical axis; the negation binds
                            // before the shift.
                            if (actor.y * -988559685 != 0) {
                                model.translate(0, -(actor.y * -988559685) << 2
                                        , 0);
                            }
                            model.pickable = false;
                        }
                    } else {
                        this.models[1 + i5] = check.
                                getTiltedModel(renderer, j, actor.x * -1551304704
                                        , 33753641 * yawAngle
                                        , pitchAngle * 517373133, depthValue * 970473743, actor.channel, (byte) i6, (byte) -1);
                        RenderModel model = this.models[1 + i5];
                        if (null != model) {
                            if (-988559685 * actor.y != 0) {
                                model.translate(0, -(-988559685 * actor.y) << 2
                                        , 0);
                            }
                            model.pickable = false;
                        }
                    }
                } else {
                    this.models[1 + i5] = null;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cl(" + ')');
        }
    }

    public abstract int getAnimStateTwo();

    /**
     * Maps the subclass's definition id to its definition. Id -1 yields the shared sentinel, so
     * the many getDefinition reads in this class get an object in that case too.
     */
    public IntObjectSorter getDefinition(int i) {
        try {
            int id = getDefinitionId((byte) 1);
            if (-1 == id) {
                return StatusWidget.sentinel;
            }
            return (IntObjectSorter) OpcodeType.statusWidget.
                    get(id, -994832581);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.ch(" + ')');
        }
    }

    abstract int getDefinitionId(byte b);

    /**
     * Counts the hint down one encoded tick per call while it has text. The call that brings
     * remaining to 0 clears the text, which ends the hint, and the object itself is kept for
     * setHint to reuse.
     */
    public void decayHint(int i) {
        try {
            if (null != hintTag && hintTag.text != null) {
                hintTag.remaining -= 1885358971;
                if (0 == -662971469 * hintTag.remaining) {
                    hintTag.text = null;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cf(" + ')');
        }
    }

    // Player sets the footprint under this name.
    public void setSize(int i, int i1) { setPlane(i, i1); }

    /**
     * Stores the footprint that getPlane and the bounds methods read; i1 does not enter the value.
     */
    public void setPlane(int i, int i1) {
        try {
            footprint = i * 1520648991;
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.co(" + ')');
        }
    }

    public abstract boolean isAnimating(int i);

    public abstract HintText getHintAt(int i);

    /**
     * Releases the emitter but keeps the reference, so updateModels sees it released and builds a
     * new one when there is something to emit. stopPathTwo, stopPathThree and stopPathFour do the
     * same.
     */
    void stopPath() {
        if (pathSource != null) {
            pathSource.release();
        }
    }

    public abstract boolean isMoving();

    /**
     * Stores a timed entry in one of entryCount slots. A slot is free when its expiry (priorities)
     * is at or below the cycle e1. A negative a1 reads no definition, leaving scale at -1 and the
     * extra duration at 0. Free slots are taken round-robin from cycleIndex. When all are busy,
     * the barDefinitions entry's scale picks a victim, or drops the entry.
     */
    public final void queueSequence(int a1, int b1, int c1, int d1, int e1, int f1, short b) {
        try {
            int i = 1;
            int j = 1;
            // After this loop i stays 1 only if every slot is free, and j stays 1 only if every
            // slot is busy.
            for (int k = 0; k < 
                    ListRemover.sharedHandler.entryCount * -55491509; k++) {
                if (priorities[k] > e1) {
                    i = 0;
                } else {
                    j = 0;
                }
            }
            int k = -1;
            int type = -1;
            int extra = 0;
            if (a1 >= 0) {
                ObjectDefinition4 def = (ObjectDefinition4) Resources.barDefinitions.
                        get(a1, -1119394748);
                type = -603706155 * def.scale;
                extra = -601153071 * def.duration;
            }
            // With every slot free the cursor restarts at 0, so filling begins at slot 0. The scan
            // moves the cursor past each slot it examines, leaving it one past the chosen slot.
            // Example: 4 slots, cursor 2, slot 2 busy and slot 3 free gives k = 3, and the cursor
            // wraps to 0.
            if (j == 0) {
                if (i != 0) {
                    cycleIndex = 0;
                }
                for (int l = 0; l < ListRemover.sharedHandler.entryCount * -55491509; l++) {
                    byte i1 = cycleIndex;
                    cycleIndex = (byte) ((1 + cycleIndex) % (ListRemover.sharedHandler.entryCount * -55491509));
                    if (priorities[i1] <= e1) {
                        k = i1;
                        break;
                    }
                }
            } else {
                // All busy: scale 0 replaces the soonest-expiring slot and scale 1 the smallest
                // lifeTimes value, with ties keeping the lower index. Any other scale leaves k and
                // m at 0, so slot 0 is replaced. Example for scale 1: lifeTimes {30, 12, 50} with
                // b1 = 20 replaces slot 1, but b1 = 10 is dropped because 12 >= 10.
                if (type == -1) {
                    return;
                }
                k = 0;
                int m = 0;
                if (type == 0) {
                    m = priorities[0];
                } else {
                    if (1 == type) {
                        m = lifeTimes[0];
                    }
                }
                for (int l = 1; l < -55491509 * ListRemover.sharedHandler.entryCount; l++) {
                    if (0 == type) {
                        if (priorities[l] < m) {
                            k = l;
                            m = priorities[l];
                        }
                    } else {
                        if (1 == type && lifeTimes[l] < m) {
                            k = l;
                            m = lifeTimes[l];
                        }
                    }
                }
                if (type == 1 && m >= b1) {
                    return;
                }
            }
            if (k < 0) {
                return;
            }
            animations[k] = a1;
            lifeTimes[k] = b1;
            flags2[k] = c1;
            sequenceIds[k] = d1;
            // The stored priority adds the definition's display duration and f1 to e1.
            priorities[k] = extra + e1 + f1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bf(" + ')');
        }
    }

    /**
     * Queues the values through client.queueAction with the loaded entry, its key, -1, and a1 to
     * a8, but only once canSendAction has loaded the entry for queuedKey; otherwise nothing is
     * sent.
     */
    public void sendAction(int a1, int a2, int a3, int a4, int a5, int a6, int a7
            , int a8, int a9) {
        try {
            if (!canSendAction(2005109880)) {
                return;
            }
            client.
                    queueAction(cacheEntry
                            , cacheEntry.getKey(-775264329), -1, a1
                                    , a2, a3, a4, a5, a6, a7, a8);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cj(" + ')');
        }
    }

    public abstract int getAnimState();

    /**
     * Gated like sendAction; the move goes to MoveDispatcher with the entry's defs, x, z and run.
     */
    public void sendMove(int x, int z, boolean run, byte b) {
        try {
            if (!canSendAction(-1732102167)) {
                return;
            }
            MoveDispatcher.sendMove(cacheEntry.defs, -1, x, z, run
                    , 781065270);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cr(" + ')');
        }
    }

    public abstract int getSubState(int i);

    /**
     * Converts the fine position to an absolute tile. Each axis is shifted down by 9, 512 units
     * per tile, and the region base, read through its multiplier, is added. Example: x = 5376 with
     * a base of 3200 gives tile 3210.
     */
    public Tile2 getTile(byte b) {
        try {
            Coordinates coords = getTransform().position;
            Tile2 region = client.world.getBase(1273279609);
            int cx = ((int) coords.x >> 9) + 961465569 * region.x;
            int cz = ((int) coords.z >> 9) + region.y * -173815201;
            return new Tile2(plane, cx, cz);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cm(" + ')');
        }
    }

    void stopPathTwo() {
        if (pathSource != null) {
            pathSource.release();
        }
    }

    /**
     * Releases the emitter when the collector finalizes the actor. Its timing follows the garbage
     * collector, so code that needs the release at a known point calls a stop method.
     */
    @Override
    protected void finalize() {
        try {
            if (pathSource != null) {
                pathSource.release();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.finalize(" + ')');
        }
    }

    void stopPathThree() {
        if (pathSource != null) {
            pathSource.release();
        }
    }

    /**
     * Same decisions and stored fields as setSequence, without wrapping runtime errors.
     */
    public final void setSequenceSlot(int a1, int b1, int c1, int d1, boolean flag, int i) {
        PlayerState actor = hitSplatSlots[i];
        int oldSeq = actor.defaultValue * -1010180883;
        if (a1 != -1 && -1 != oldSeq) {
            if (a1 == oldSeq) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -51945359);
                if (check.replayable && check.sequenceId * 916695593 != -1) {
                    int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, 241838045)).wallSize;
                    if (kind == 0) {
                        return;
                    }
                    if (2 == kind) {
                        actor.channel.restart((byte) 9);
                        return;
                    }
                }
            } else {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1176143247);
                EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, 1416178181);
                if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                    ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -2131264299);
                    ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, 414076045);
                    if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                        return;
                    }
                }
            }
        }
        int i1 = 0;
        if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, 1057712404)).replayable) {
            i1 = 2;
        }
        if (a1 != -1 && flag) {
            i1 = 1;
        }
        actor.defaultValue = a1 * 567730405;
        actor.z = -598369669 * d1;
        actor.y = -830042509 * (b1 >> 16);
        actor.x = c1 * -2068722977;
        actor.channel.
                play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1853568995)).sequenceId * 916695593 : -1
                        , b1 & 0xffff, i1, false, -855244143);
    }

    /**
     * Moves the heading goal without calling pathQueue.setTarget, so applyPath turns toward it
     * over later ticks. Gated like updateTurn but with no force flag. The difference from the
     * current angle is taken modulo 16384, and above 8192 the goal is placed below the current
     * angle so the turn goes the shorter, negative way.
     */
    public void turnToAngle(int i, byte b) {
        try {
            if (0 == -983682109 * getDefinition(738990223).actionFlags && 0 == -1980826395 * energy) {
                return;
            }
            pathQueue.normalize(-1351409293);
            // Example: current 1000 and i = 15000 give 14000, so the goal becomes 1000 - 2384 =
            // -1384 and is left unmasked. With i = 3000 the goal is simply 3000.
            int i1 = i - pathQueue.value * -247599997 & 0x3fff;
            if (i1 > 8192) {
                targetRotation = (-247599997 * pathQueue.value - (16384 - i1)) * 1317103411;
            } else {
                targetRotation = (i1 + -247599997 * pathQueue.value) * 1317103411;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.y(" + ')');
        }
    }

    public final void clearPending() {
        pendingX = 0;
        pendingY = 0;
    }

    /**
     * Actors never report themselves as underlay, overlay or decoration.
     */
    @Override
    boolean isUnderlay() {
        return false;
    }

    @Override
    boolean isOverlay() {
        return false;
    }

    @Override
    boolean isDecoration() {
        return false;
    }

    /**
     * Visibility checks answer from interacting, as wasVisible and isModelVisible also do.
     */
    @Override
    boolean isRendered() {
        return interacting;
    }

    @Override
    boolean wasVisible() {
        return interacting;
    }

    void stopPathFour() {
        if (pathSource != null) {
            pathSource.release();
        }
    }

    /**
     * Same decoding of turnRate as computeFlags.
     */
    @Override
    public int getSize() {
        if (-32768 == 964177643 * turnRate) {
            return 0;
        }
        return 964177643 * turnRate;
    }

    /**
     * Same result as getHeight, without error wrapping.
     */
    @Override
    public int getEffectiveHeight() {
        IntObjectSorter actorDef = getDefinition(1599094416);
        int base;
        if (-1 != actorDef.mapIconSize * 1608744153) {
            base = actorDef.mapIconSize * 1608744153;
        } else {
            if (-32768 == -1657077047 * heightOffset) {
                base = 200;
            } else {
                base = -(-1657077047 * heightOffset);
            }
        }
        EntityLocation loc = getTransform();
        int cx = (int) loc.position.x >> 9;
        int cz = (int) loc.position.z >> 9;
        if (scene != null && cx >= 1 && cz >= 1 && cx <= client.world.getSizeX((short) 26743) - 1 && cz <= client.world.getSizeZ(807976472) - 1) {
            SceneTile tile = scene.tiles[plane][cx][cz];
            if (tile != null && null != tile.groundDecoration) {
                return base + ((MovingEntity2) tile.groundDecoration).flags;
            }
        }
        return base;
    }

    public abstract boolean isAttackable();

    /**
     * Same gate, masking and setTarget call as setTurnTarget.
     */
    public void setTurnTargetNow(int target, boolean force) {
        IntObjectSorter actorDef = getDefinition(-180535784);
        if (!force && -983682109 * actorDef.actionFlags == 0 && 0 == energy * -1980826395) {
            return;
        }
        targetRotation = (target & 0x3fff) * 1317103411;
        pathQueue.setTarget(-49484805 * targetRotation, (byte) -16);
    }

    /**
     * Same countdown as decayHint: the text clears on the call that reaches 0.
     */
    public void decayHintTimer() {
        if (null != hintTag && hintTag.text != null) {
            hintTag.remaining -= 1885358971;
            if (0 == -662971469 * hintTag.remaining) {
                hintTag.text = null;
            }
        }
    }

    /**
     * Same rebuild as setWornSlots. An existing table is filled in place, so any holder of the old
     * array sees the new values.
     */
    public void setWornSlotsNow(int[] values, int[] slotMasks) {
        if (wornItemSlots == null && values != null) {
            wornItemSlots = new int[BodyLayout.current.slotTypes.length];
        } else {
            if (values == null) {
                wornItemSlots = null;
                return;
            }
        }
        for (int i1 = 0; i1 < wornItemSlots.length; i1++) {
            wornItemSlots[i1] = -1;
        }
        for (int i1 = 0; i1 < values.length; i1++) {
            int mask = slotMasks[i1];
            for (int i2 = 0; i2 < wornItemSlots.length; i2++) {
                if ((mask & 1) != 0) {
                    wornItemSlots[i2] = values[i1];
                }
                mask >>= 1;
            }
        }
    }

    /**
     * Same per-slot turning as turnTowards, with i the body slot and i1 the target angle or -1.
     */
    public boolean turnQueueStep(int i, int i1) {
        if (null == bits) {
            if (-1 == i1) {
                return true;
            }
            bits = new int[BodyLayout.current.slotTypes.length];
            for (int i2 = 0; i2 < BodyLayout.current.slotTypes.length; i2++) {
                bits[i2] = -1;
            }
        }
        IntObjectSorter actorDef = getDefinition(234846704);
        int i3 = 256;
        if (null != actorDef.faceTypes && actorDef.faceTypes[i] > 0) {
            i3 = actorDef.faceTypes[i];
        }
        if (-1 == i1) {
            if (-1 == bits[i]) {
                return true;
            }
            // Example of a release: pathQueue at 500 and slot at 100 give 400, beyond a 256 step,
            // so the slot moves to 356 and false is returned; the next call sees 144 and frees the
            // slot.
            int i4 = pathQueue.getAngle(278423159) - bits[i];
            if (i4 < -i3 || i4 > i3) {
                if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
                    bits[i] = bits[i] - i3 & 0x3fff;
                } else {
                    bits[i] = bits[i] + i3 & 0x3fff;
                }
                return false;
            }
            bits[i] = -1;
            for (int i5 = 0; i5 < BodyLayout.current.slotTypes.length; i5++) {
                if (-1 != bits[i5]) {
                    return true;
                }
            }
            bits = null;
            return true;
        }
        if (bits[i] == -1) {
            bits[i] = pathQueue.getAngle(-1140797565);
        }
        int i4 = i1 - bits[i];
        if (i4 >= -i3 && i4 <= i3) {
            bits[i] = i1;
            return true;
        }
        if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
            bits[i] = bits[i] - i3 & 0x3fff;
        } else {
            bits[i] = bits[i] + i3 & 0x3fff;
        }
        return false;
    }

    /**
     * Another copy of turnTowards. All copies share bits, so interleaved calls move the same
     * slots.
     */
    public boolean turnQueueStepTwo(int i, int i1) {
        if (null == bits) {
            if (-1 == i1) {
                return true;
            }
            bits = new int[BodyLayout.current.slotTypes.length];
            for (int i2 = 0; i2 < BodyLayout.current.slotTypes.length; i2++) {
                bits[i2] = -1;
            }
        }
        IntObjectSorter actorDef = getDefinition(-155025804);
        int i3 = 256;
        if (null != actorDef.faceTypes && actorDef.faceTypes[i] > 0) {
            i3 = actorDef.faceTypes[i];
        }
        if (-1 == i1) {
            if (-1 == bits[i]) {
                return true;
            }
            int i4 = pathQueue.getAngle(-1975145239) - bits[i];
            if (i4 < -i3 || i4 > i3) {
                if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
                    bits[i] = bits[i] - i3 & 0x3fff;
                } else {
                    bits[i] = bits[i] + i3 & 0x3fff;
                }
                return false;
            }
            bits[i] = -1;
            for (int i5 = 0; i5 < BodyLayout.current.slotTypes.length; i5++) {
                if (-1 != bits[i5]) {
                    return true;
                }
            }
            bits = null;
            return true;
        }
        if (bits[i] == -1) {
            bits[i] = pathQueue.getAngle(1304203769);
        }
        int i4 = i1 - bits[i];
        if (i4 >= -i3 && i4 <= i3) {
            bits[i] = i1;
            return true;
        }
        if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
            bits[i] = bits[i] - i3 & 0x3fff;
        } else {
            bits[i] = bits[i] + i3 & 0x3fff;
        }
        return false;
    }

    /**
     * Same bounds as onHit, taken from the current position.
     */
    @Override
    public void onTick() {
        int i1 = (-1284605729 * footprint - 1 << 8) + 240;
        Coordinates coords = getTransform().position;
        minX = (short) ((int) coords.x - i1 >> 9);
        minY = (short) ((int) coords.z - i1 >> 9);
        maxX = (short) (i1 + (int) coords.x >> 9);
        maxY = (short) (i1 + (int) coords.z >> 9);
    }

    public final void clearPendingTwo() {
        pendingX = 0;
        pendingY = 0;
    }

    /**
     * Same as removeHitSplat: the first reference match is unlinked, otherwise the list is
     * unchanged.
     */
    public final void removeHitSplatById(int id) {
        DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, -173932502);
        for (ObjectListManager hitSplat =
                 (ObjectListManager) hitSplats
                         .takeFirst(-1501928378); null != hitSplat; hitSplat =
                                     (ObjectListManager) hitSplats
                                             .previousChecked(-275509915)) {
            if (definition == hitSplat.context) {
                hitSplat.unlinkChecked(1546888142);
                return;
            }
        }
    }

    /**
     * Copy of setSequence; i must be 0 to 4, the number of channels.
     */
    public final void setSequenceTwo(int a1, int b1, int c1, int d1, boolean flag, int i) {
        PlayerState actor = hitSplatSlots[i];
        int oldSeq = actor.defaultValue * -1010180883;
        if (a1 != -1 && -1 != oldSeq) {
            if (a1 == oldSeq) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1308622919);
                if (check.replayable && check.sequenceId * 916695593 != -1) {
                    int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, 2068645623)).wallSize;
                    if (kind == 0) {
                        return;
                    }
                    if (2 == kind) {
                        actor.channel.restart((byte) 9);
                        return;
                    }
                }
            } else {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, 1765113013);
                EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, -650837555);
                if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                    ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, 315345069);
                    ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, -811099763);
                    if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                        return;
                    }
                }
            }
        }
        int i1 = 0;
        if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, 1523609420)).replayable) {
            i1 = 2;
        }
        if (a1 != -1 && flag) {
            i1 = 1;
        }
        actor.defaultValue = a1 * 567730405;
        actor.z = -598369669 * d1;
        actor.y = -830042509 * (b1 >> 16);
        actor.x = c1 * -2068722977;
        actor.channel.
                play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1748648400)).sequenceId * 916695593 : -1
                        , b1 & 0xffff, i1, false, -1549444615);
    }

    /**
     * Copy of setSequence, with the same refusal, restart and mode rules.
     */
    public final void setSequenceThree(int a1, int b1, int c1, int d1, boolean flag, int i) {
        PlayerState actor = hitSplatSlots[i];
        int oldSeq = actor.defaultValue * -1010180883;
        if (a1 != -1 && -1 != oldSeq) {
            if (a1 == oldSeq) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, 1366534800);
                if (check.replayable && check.sequenceId * 916695593 != -1) {
                    int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -73846128)).wallSize;
                    if (kind == 0) {
                        return;
                    }
                    if (2 == kind) {
                        actor.channel.restart((byte) 9);
                        return;
                    }
                }
            } else {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, 92328734);
                EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, -1008878286);
                if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                    ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -171211377);
                    ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, -1086679531);
                    if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                        return;
                    }
                }
            }
        }
        int i1 = 0;
        if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1274557246)).replayable) {
            i1 = 2;
        }
        if (a1 != -1 && flag) {
            i1 = 1;
        }
        actor.defaultValue = a1 * 567730405;
        actor.z = -598369669 * d1;
        actor.y = -830042509 * (b1 >> 16);
        actor.x = c1 * -2068722977;
        actor.channel.
                play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, 479388042)).sequenceId * 916695593 : -1
                        , b1 & 0xffff, i1, false, 436730465);
    }

    void computeFaceAnglesTwo(int i
            , int i1
            , int i2, int i3, int i4, byte b) {
        // Same sampling, clamping and depth computation as computeFaceAngles, with runtime errors
        // wrapped.
        try {
            Coordinates coords = getTransform().position;
            int i5 = maxX + minX >> 1;
            int i6 = maxY + minY >> 1;
            int i7 = IntTrigTable.SIN_TABLE[i];
            int i8 = IntTrigTable.COS_TABLE[i];
            int i9 = -i1 / 2;
            int i10 = -i2 / 2;
            int i11 = i9 * i8 + i10 * i7 >> 14;
            int i12 = i10 * i8 - i9 * i7 >> 14;
            int i13 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1986312303);
            i9 = i1 / 2;
            i10 = -i2 / 2;
            i11 = i9 * i8 + i10 * i7 >> 14;
            i12 = i10 * i8 - i9 * i7 >> 14;
            int i14 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -751240516);
            i9 = -i1 / 2;
            i10 = i2 / 2;
            i11 = i9 * i8 + i10 * i7 >> 14;
            i12 = i10 * i8 - i9 * i7 >> 14;
            int i15 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -2027178638);
            i9 = i1 / 2;
            i10 = i2 / 2;
            i11 = i9 * i8 + i10 * i7 >> 14;
            i12 = i10 * i8 - i9 * i7 >> 14;
            int i16 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -675994264);
            int i17 = i13 < i14 ? i13 : i14;
            int i18 = i15 < i16 ? i15 : i16;
            int i19 = i14 < i16 ? i14 : i16;
            int i20 = i13 < i15 ? i13 : i15;
            yawAngle = ((int) (Math.atan2(
                    i17 - i18
                    , i2) * 2607.5945876176133) & 0x3fff) * 788017689;
            pitchAngle = ((int) (Math.atan2(
                    i20 - i19
                    , i1) * 2607.5945876176133) & 0x3fff) * -233975803;
            if (33753641 * yawAngle != 0 && i3 != 0) {
                int i21 = 16384 - i3;
                if (yawAngle * 33753641 > 8192) {
                    if (33753641 * yawAngle < i21) {
                        yawAngle = 788017689 * i21;
                    }
                } else {
                    if (33753641 * yawAngle > i3) {
                        yawAngle = 788017689 * i3;
                    }
                }
            }
            if (0 != pitchAngle * 517373133 && 0 != i4) {
                int i21 = 16384 - i4;
                if (pitchAngle * 517373133 > 8192) {
                    if (pitchAngle * 517373133 < i21) {
                        pitchAngle = i21 * -233975803;
                    }
                } else if (pitchAngle * 517373133 > i4) {
                    pitchAngle = i4 * -233975803;
                }
            }
            depthValue = -1134916113 * (i13 + i16);
            if (i15 + i14 < depthValue * 970473743) {
                depthValue = (i15 + i14) * -1134916113;
            }
            depthValue = ((depthValue * 970473743 >> 1) - (int) coords.y) * -1134916113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cn(" + ')');
        }
    }

    /**
     * Creates the hint on first use, then overwrites its text, color (a1) and effect (b1) and
     * restarts the countdown. duration is stored from c1, and remaining is set from it in the same
     * expression, so every call restarts the timer in full.
     */
    public void setHint(String text, int a1, int b1, int c1, byte b) {
        try {
            if (hintTag == null) {
                hintTag = new HintText();
            }
            hintTag.text = text;
            hintTag.color = 712279273 * a1;
            hintTag.effect = 1211056565 * b1;
            hintTag.remaining = (hintTag.duration = c1 * 459111513) * 611908595;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.ct(" + ')');
        }
    }

    /**
     * Makes cacheEntry match id. An id equal to the cached key returns true without loading.
     * Otherwise the loader is asked, and a null result returns false and keeps the previous entry
     * and key. A successful load replaces both and requests the entry's defs.
     */
    boolean loadCacheEntry(int id, int i) {
        try {
            if (id == 1222516689 * cachedKey) {
                return true;
            }
            ScriptContext loaded = EntryLoader.load(id, null, null, true, -256868992);
            if (null == loaded) {
                return false;
            }
            cacheEntry = loaded;
            cachedKey = 1526241585 * id;
            RequestDispatcher.request(cacheEntry.defs, 52609830);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.ck(" + ')');
        }
    }

    /**
     * When canSendAction fails, a refresh flag is set instead: flag a1, or all 102 flags when a1
     * is -1, so client.refreshFlags needs at least 102 entries. Otherwise the values go to
     * SpawnDispatcher with the entry's key, and a1 is moved after g1.
     */
    public void sendSpawn(int a1, int b1, int c1, int d1, int e1, int f1, int g1
            , byte b) {
        try {
            if (!canSendAction(665022413)) {
                if (a1 != -1) {
                    client.refreshFlags[a1] = true;
                } else {
                    for (int i = 0; i < 102; i++) {
                        client.refreshFlags[i] = true;
                    }
                }
                return;
            }
            SpawnDispatcher.
                    sendSpawn(cacheEntry
                            .getKey(-1559312978), -1, b1, c1, d1, e1
                            , f1, g1, a1, false, 59074721);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.ce(" + ')');
        }
    }

    public final void clearPendingThree() {
        pendingX = 0;
        pendingY = 0;
    }

    /**
     * Copy of queueSequence without error wrapping; both write the same five arrays and move the
     * same cursor.
     */
    public final void queueSequenceTwo(int a1, int b1, int c1, int d1, int e1, int f1) {
        int i = 1;
        int j = 1;
        for (int k = 0; k < -55491509 * ListRemover.sharedHandler.
                entryCount; k++) {
            if (priorities[k] > e1) {
                i = 0;
            } else {
                j = 0;
            }
        }
        int k = -1;
        int type = -1;
        int extra = 0;
        if (a1 >= 0) {
            ObjectDefinition4 def = (ObjectDefinition4) Resources.barDefinitions.
                    get(a1, 611908466);
            type = -603706155 * def.scale;
            extra = -601153071 * def.duration;
        }
        if (j == 0) {
            if (i != 0) {
                cycleIndex = 0;
            }
            for (int l = 0; l < ListRemover.sharedHandler.entryCount * -55491509; l++) {
                byte i1 = cycleIndex;
                cycleIndex = (byte) ((1 + cycleIndex) % (ListRemover.sharedHandler.entryCount * -55491509));
                if (priorities[i1] <= e1) {
                    k = i1;
                    break;
                }
            }
        } else {
            if (type == -1) {
                return;
            }
            k = 0;
            int m = 0;
            if (type == 0) {
                m = priorities[0];
            } else {
                if (1 == type) {
                    m = lifeTimes[0];
                }
            }
            for (int l = 1; l < -55491509 * ListRemover.sharedHandler.entryCount; l++) {
                if (0 == type) {
                    if (priorities[l] < m) {
                        k = l;
                        m = priorities[l];
                    }
                } else {
                    if (1 == type && lifeTimes[l] < m) {
                        k = l;
                        m = lifeTimes[l];
                    }
                }
            }
            if (type == 1 && m >= b1) {
                return;
            }
        }
        if (k < 0) {
            return;
        }
        animations[k] = a1;
        lifeTimes[k] = b1;
        flags2[k] = c1;
        sequenceIds[k] = d1;
        priorities[k] = extra + e1 + f1;
    }

    /**
     * Sets the encoded defaults and sizes every array. The timed-entry arrays take entryCount from
     * ListRemover.sharedHandler and subObjects the body slot count from BodyLayout.current, so
     * both must be set before any actor is built. All five effect channels are created here, so
     * hitSplatSlots starts with no null entries.
     */
    AbstractActor(ObjectCache cache, int capacity, AbstractRecordCodec codec) {
        super(cache, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, (byte) 0);
        worldId = -1791366607;
        // The value setPlane(1) would store, so a new actor spans one tile.
        footprint = 1520648991;
        turnRate = -81887232;
        heightOffset = -1539080192;
        visible = true;
        heightSmooth = 0;
        syncMark = 709294901;
        size = 0;
        lastMoveX = 0;
        cycleIndex = 0;
        animations = new int[ListRemover.sharedHandler.entryCount * -55491509];
        lifeTimes = new int[-55491509 * ListRemover.sharedHandler.entryCount];
        priorities = new int[ListRemover.sharedHandler.entryCount * -55491509];
        flags2 = new int[-55491509 * ListRemover.sharedHandler.entryCount];
        sequenceIds = new int[-55491509 * ListRemover.sharedHandler.entryCount];
        hitSplats = new NodeList3();
        lastUpdate = -1577001447;
        equipment = null;
        animationSet = new ToggledRenderer(this, false);
        movementState = new TileRenderer(this, false);
        tintStartCycle = -661225281;
        tintEndCycle = -1584973623;
        tintAmount = 0;
        pathFlags = -1603426539;
        waypointIndex = 0;
        pathStep = 0;
        pathStepsRemaining = 0;
        energy = -1570706176;
        pathQueue = new AngleTracker();
        turnQueueA = new AngleTracker();
        turnQueueB = new AngleTracker();
        pendingX = 0;
        counter = 0;
        pendingY = 0;
        targetHeight = 0;
        dirty = false;
        interacting = false;
        // What loadCacheEntry would store for id -1.
        cachedKey = -1526241585;
        queuedKey = 612561449;
        cameraController = new ActorCameraController(this);
        pathX = new int[capacity];
        pathY = new int[capacity];
        pathTypes = new byte[capacity];
        // Slot 0 plus one slot per effect channel.
        models = new RenderModel[6];
        hitSplatSlots = new PlayerState[5];
        for (int i1 = 0; i1 < 5; i1++) {
            hitSplatSlots[i1] = new PlayerState(this);
        }
        subObjects = new SceneRenderer2[BodyLayout.current.slotTypes.length];
        sprite = new CodecSpriteHolder(codec);
    }

    /**
     * Same refresh, ordered insert and eviction rules as addHitSplat, without error wrapping.
     */
    public final void addHitSplatTwo(int id, int i1, int i2, int i3, int i4, int i5) {
        DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, 1623687858);
        ObjectListManager previous = null;
        ObjectListManager best = null;
        int p = definition.startY * 1954759459;
        int counter = 0;
        ObjectListManager c = (ObjectListManager) hitSplats.takeFirst(-1913117131);
        while (null != c) {
            counter++;
            if (definition == c.context) {
                c.insert(i3 + i1, i4, i5, i2, -1843955510);
                return;
            }
            if (c
                    .context.startX * -44067923 <= definition.startX * -44067923) {
                previous = c;
            }
            if (c.context.startY * 1954759459 > p) {
                best = c;
                p = c.context.startY * 1954759459;
            }
            c = (ObjectListManager) hitSplats.previousChecked(-1323857400);
        }
        if (null == best && counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            return;
        }
        ObjectListManager node = new ObjectListManager(definition);
        if (null == previous) {
            hitSplats.insertBefore(node, 1492796958);
        } else {
            NodeList3.linkBefore(node, previous);
        }
        node.insert(i1 + i3, i4, i5, i2
                , -1843955510);
        if (counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            best.unlinkChecked(1512951887);
        }
    }

    /**
     * Copy of addHitSplat; i1 and i3 are again summed before insert.
     */
    public final void addHitSplatThree(int id, int i1, int i2, int i3, int i4, int i5) {
        DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, -841861172);
        ObjectListManager previous = null;
        ObjectListManager best = null;
        int p = definition.startY * 1954759459;
        int counter = 0;
        ObjectListManager c = (ObjectListManager) hitSplats.takeFirst(-1707445756);
        while (null != c) {
            counter++;
            if (definition == c.context) {
                c.insert(i3 + i1, i4, i5, i2, -1843955510);
                return;
            }
            if (c
                    .context.startX * -44067923 <= definition.startX * -44067923) {
                previous = c;
            }
            if (c.context.startY * 1954759459 > p) {
                best = c;
                p = c.context.startY * 1954759459;
            }
            c = (ObjectListManager) hitSplats.previousChecked(81498256);
        }
        if (null == best && counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            return;
        }
        ObjectListManager node = new ObjectListManager(definition);
        if (null == previous) {
            hitSplats.insertBefore(node, 1975230256);
        } else {
            NodeList3.linkBefore(node, previous);
        }
        node.insert(i1 + i3, i4, i5, i2
                , -1843955510);
        if (counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            best.unlinkChecked(1498207355);
        }
    }

    public abstract int getSubStateTwo(int i);

    /**
     * Copy of applyPath. The sign of the result gives the direction: a pathQueue moving from 1000
     * to 1100 returns 100, and turnQueueA then leans toward +solidity.
     */
    public int updateTurnTarget() {
        IntObjectSorter actorDef = getDefinition(-2126029907);
        int oldPos = -247599997 * pathQueue.value;
        boolean moved;
        if (actorDef.actionFlags * -983682109 != 0) {
            moved = pathQueue.step(-49484805 * targetRotation, actorDef.actionFlags * -983682109, actorDef.modelStyle * -382861695, 1944624028);
        } else {
            moved = pathQueue.step(-49484805 * targetRotation, -1980826395 * energy, energy * -1980826395, 1764513013);
        }
        int delta = pathQueue.value * -247599997 - oldPos;
        if (0 != delta) {
            pathStepsRemaining -= 577405917;
        } else {
            pathStepsRemaining = 0;
            pathQueue.setTarget(targetRotation * -49484805, (byte) -117);
        }
        if (moved) {
            if (0 != actorDef.category * 353249559) {
                if (delta > 0) {
                    turnQueueA.step(actorDef.solidity * 1397434877, actorDef.category * 353249559, actorDef.interactType * 765049111, 842368263);
                } else {
                    turnQueueA.step(-(actorDef.solidity * 1397434877), actorDef.category * 353249559, actorDef.interactType * 765049111, 231564067);
                }
            }
            if (0 != actorDef.blockFlags * 2076061219) {
                turnQueueB.step(actorDef.decorOffset * -435059881, actorDef.blockFlags * 2076061219, actorDef.wallType * 570976461, 1545672538);
            }
        } else {
            if (actorDef.category * 353249559 != 0) {
                turnQueueA.step(0, actorDef.category * 353249559, actorDef.interactType * 765049111, 935778170);
            } else {
                turnQueueA.setTarget(0, (byte) -34);
            }
            if (0 != actorDef.blockFlags * 2076061219) {
                turnQueueB.step(0, actorDef.blockFlags * 2076061219, actorDef.wallType * 570976461, 1625213477);
            } else {
                turnQueueB.setTarget(0, (byte) -54);
            }
        }
        return delta;
    }

    /**
     * Decodes turnRate as computeFlags does, with -32768 read as 0.
     */
    @Override
    public int getBoundingSize() {
        if (-32768 == 964177643 * turnRate) {
            return 0;
        }
        return 964177643 * turnRate;
    }

    /**
     * Writes footprint with setPlane's multiplier, so getPlane and the bounds methods see the new
     * size.
     */
    public void setPlaneAlt(int i) {
        footprint = i * 1520648991;
    }

    /**
     * getPlaneAlt, getPlaneAltTwo, getPlaneThree and getPlaneFour each decode footprint.
     */
    public int getPlaneAlt() {
        return -1284605729 * footprint;
    }

    public int getPlaneAltTwo() {
        return -1284605729 * footprint;
    }

    /**
     * Copy of turnTowards, sharing the same bits array and default step of 256.
     */
    public boolean turnQueueStepThree(int i, int i1) {
        if (null == bits) {
            if (-1 == i1) {
                return true;
            }
            bits = new int[BodyLayout.current.slotTypes.length];
            for (int i2 = 0; i2 < BodyLayout.current.slotTypes.length; i2++) {
                bits[i2] = -1;
            }
        }
        IntObjectSorter actorDef = getDefinition(1399985363);
        int i3 = 256;
        if (null != actorDef.faceTypes && actorDef.faceTypes[i] > 0) {
            i3 = actorDef.faceTypes[i];
        }
        if (-1 == i1) {
            if (-1 == bits[i]) {
                return true;
            }
            int i4 = pathQueue.getAngle(-409476852) - bits[i];
            if (i4 < -i3 || i4 > i3) {
                if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
                    bits[i] = bits[i] - i3 & 0x3fff;
                } else {
                    bits[i] = bits[i] + i3 & 0x3fff;
                }
                return false;
            }
            bits[i] = -1;
            for (int i5 = 0; i5 < BodyLayout.current.slotTypes.length; i5++) {
                if (-1 != bits[i5]) {
                    return true;
                }
            }
            bits = null;
            return true;
        }
        if (bits[i] == -1) {
            bits[i] = pathQueue.getAngle(584521772);
        }
        int i4 = i1 - bits[i];
        if (i4 >= -i3 && i4 <= i3) {
            bits[i] = i1;
            return true;
        }
        if ((i4 <= 0 || i4 > 8192) && i4 > -8192) {
            bits[i] = bits[i] - i3 & 0x3fff;
        } else {
            bits[i] = bits[i] + i3 & 0x3fff;
        }
        return false;
    }

    public void setPlaneThree(int i) {
        footprint = i * 1520648991;
    }

    public int getPlaneThree() {
        return -1284605729 * footprint;
    }

    /**
     * Same lookup as getDefinition; id -1 yields the sentinel.
     */
    public IntObjectSorter getDefinitionNow() {
        int id = getDefinitionId((byte) 1);
        if (-1 == id) {
            return StatusWidget.sentinel;
        }
        return (IntObjectSorter) OpcodeType.statusWidget.
                get(id, -60760318);
    }

    /**
     * Same mid-height tilt as rotateModel; applyRotation below is identical.
     */
    void applyRotationTwo(RenderModel model) {
        int i = turnQueueA.value * -247599997;
        int i2 = turnQueueB.value * -247599997;
        if (0 != i || i2 != 0) {
            int i3 = model.getHeight() / 2;
            model.translate(0, -i3, 0);
            model.rotateX(i & 0x3fff);
            model.rotateZ(i2 & 0x3fff);
            model.translate(0, i3, 0);
        }
    }

    void applyRotation(RenderModel model) {
        int i = turnQueueA.value * -247599997;
        int i2 = turnQueueB.value * -247599997;
        if (0 != i || i2 != 0) {
            int i3 = model.getHeight() / 2;
            model.translate(0, -i3, 0);
            model.rotateX(i & 0x3fff);
            model.rotateZ(i2 & 0x3fff);
            model.translate(0, i3, 0);
        }
    }

    /**
     * Copy of buildSubModels. Both rewrite models[1] to models[5] in full on every call.
     */
    void buildSubModelsNow(Renderer renderer
            , IntObjectSorter actorDef
            , int i1, int i2, int i3, int i4) {
        for (int i5 = 0; i5 < hitSplatSlots.length; i5++) {
            int i6 = 0;
            if (0 == i5) {
                i6 = 2;
            } else if (i5 == 1) {
                i6 = 5;
            } else if (i5 == 2) {
                i6 = 1;
            } else if (3 == i5) {
                i6 = 7;
            } else if (4 == i5) {
                i6 = 8;
            }
            PlayerState actor = hitSplatSlots[i5];
            if (-1 != actor.defaultValue * -1010180883 && !actor.channel.isStopped((byte) 25)) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(actor.defaultValue * -1010180883
                        , -1826845415);
                int j = i1;
                if (898920735 * actor.x != 0) {
                    j |= 5;
                }
                if (-988559685 * actor.y != 0) {
                    j |= 2;
                }
                if (actor.z * 1024210099 >= 0) {
                    j |= 7;
                }
                if (actor.z * 1024210099 >= 0 && null != actorDef.transformGroups && null != actorDef.transformGroups[actor.z * 1024210099]) {
                    this.models[1 + i5] = check.getModel(renderer
                            , j
                            , actor.channel, (byte) i6, (byte) -77);
                    RenderModel model = this.models[1 + i5];
                    if (null != model) {
                        int i7 = 0;
                        int i8 = 0;
                        int i9 = 0;
                        if (actorDef.transformGroups != null && null != actorDef.transformGroups[actor.z * 1024210099]) {
                            i7 += actorDef.transformGroups[actor.z * 1024210099][0];
                            i8 += actorDef.transformGroups[1024210099 * actor.z][1];
                            i9 += actorDef.transformGroups[1024210099 * actor.z][2];
                        }
                        if (actorDef.shapeTransforms != null && actorDef.shapeTransforms[actor.z * 1024210099] != null) {
                            i7 += actorDef.shapeTransforms[1024210099 * actor.z][0];
                            i8 += actorDef.shapeTransforms[1024210099 * actor.z][1];
                            i9 += actorDef.shapeTransforms[1024210099 * actor.z][2];
                        }
                        if (i9 != 0 || 0 != i7) {
                            int i10 = i4;
                            if (bits != null && -1 != bits[actor.z * 1024210099]) {
                                i10 = bits[1024210099 * actor.z];
                            }
                            int i11 = -1551304704 * actor.x + i10 - i4 & 0x3fff;
                            if (i11 != 0) {
                                model.rotateY(i11);
                            }
                            int i12 = IntTrigTable.SIN_TABLE[i11];
                            int i13 = IntTrigTable.COS_TABLE[i11];
                            int i14 = i13 * i7 + i9 * i12 >> 14;
                            int i15 = i13 * i9 - i12 * i7 >> 14;
                            i7 = i14;
                            i9 = i15;
                        }
                        model.translate(i7
                                , i8, i9);
                        if (actor.y * -988559685 != 0) {
                            model.translate(0, -(actor.y * -988559685) << 2
                                    , 0);
                        }
                        model.pickable = false;
                    }
                } else {
                    this.models[1 + i5] = check.getTiltedModel(renderer
                            , j, actor.x * -1551304704
                            , 33753641 * yawAngle
                            , pitchAngle * 517373133, depthValue * 970473743
                            , actor.channel
                            , (byte) i6, (byte) -1);
                    RenderModel model = this.models[1 + i5];
                    if (null != model) {
                        if (-988559685 * actor.y != 0) {
                            model.translate(0, -(-988559685 * actor.y) << 2
                                    , 0);
                        }
                        model.pickable = false;
                    }
                }
            } else {
                this.models[1 + i5] = null;
            }
        }
    }

    /**
     * Copy of setSequence.
     */
    public final void setSequenceFour(int a1, int b1, int c1, int d1, boolean flag, int i) {
        PlayerState actor = hitSplatSlots[i];
        int oldSeq = actor.defaultValue * -1010180883;
        if (a1 != -1 && -1 != oldSeq) {
            if (a1 == oldSeq) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, 1654169896);
                if (check.replayable && check.sequenceId * 916695593 != -1) {
                    int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, 330369021)).wallSize;
                    if (kind == 0) {
                        return;
                    }
                    if (2 == kind) {
                        actor.channel.restart((byte) 9);
                        return;
                    }
                }
            } else {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1035662051);
                EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, 1979562693);
                if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                    ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -1049016788);
                    ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, -1188006406);
                    if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                        return;
                    }
                }
            }
        }
        int i1 = 0;
        if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1312945304)).replayable) {
            i1 = 2;
        }
        if (a1 != -1 && flag) {
            i1 = 1;
        }
        actor.defaultValue = a1 * 567730405;
        actor.z = -598369669 * d1;
        actor.y = -830042509 * (b1 >> 16);
        actor.x = c1 * -2068722977;
        actor.channel.
                play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, 754208573)).sequenceId * 916695593 : -1
                        , b1 & 0xffff, i1, false, -215482785);
    }

    void computeFaceAnglesThree(int i
            , int i1
            , int i2, int i3, int i4) {
        // Copy of computeFaceAngles; its results replace yawAngle, pitchAngle and depthValue for
        // the next buildSubModels.
        Coordinates coords = getTransform().position;
        int i5 = maxX + minX >> 1;
        int i6 = maxY + minY >> 1;
        int i7 = IntTrigTable.SIN_TABLE[i];
        int i8 = IntTrigTable.COS_TABLE[i];
        int i9 = -i1 / 2;
        int i10 = -i2 / 2;
        int i11 = i9 * i8 + i10 * i7 >> 14;
        int i12 = i10 * i8 - i9 * i7 >> 14;
        int i13 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -2017802311);
        i9 = i1 / 2;
        i10 = -i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i14 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1462143139);
        i9 = -i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i15 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -778560978);
        i9 = i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i16 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1606004443);
        int i17 = i13 < i14 ? i13 : i14;
        int i18 = i15 < i16 ? i15 : i16;
        int i19 = i14 < i16 ? i14 : i16;
        int i20 = i13 < i15 ? i13 : i15;
        yawAngle = ((int) (Math.atan2(
                i17 - i18
                , i2) * 2607.5945876176133) & 0x3fff) * 788017689;
        pitchAngle = ((int) (Math.atan2(
                i20 - i19
                , i1) * 2607.5945876176133) & 0x3fff) * -233975803;
        if (33753641 * yawAngle != 0 && i3 != 0) {
            int i21 = 16384 - i3;
            if (yawAngle * 33753641 > 8192) {
                if (33753641 * yawAngle < i21) {
                    yawAngle = 788017689 * i21;
                }
            } else {
                if (33753641 * yawAngle > i3) {
                    yawAngle = 788017689 * i3;
                }
            }
        }
        if (0 != pitchAngle * 517373133 && 0 != i4) {
            int i21 = 16384 - i4;
            if (pitchAngle * 517373133 > 8192) {
                if (pitchAngle * 517373133 < i21) {
                    pitchAngle = i21 * -233975803;
                }
            } else if (pitchAngle * 517373133 > i4) {
                pitchAngle = i4 * -233975803;
            }
        }
        depthValue = -1134916113 * (i13 + i16);
        if (i15 + i14 < depthValue * 970473743) {
            depthValue = (i15 + i14) * -1134916113;
        }
        depthValue = ((depthValue * 970473743 >> 1) - (int) coords.y) * -1134916113;
    }

    void computeFaceAnglesFour(int i
            , int i1
            , int i2, int i3, int i4) {
        // Copy of computeFaceAngles, with the same corner order and clamping.
        Coordinates coords = getTransform().position;
        int i5 = maxX + minX >> 1;
        int i6 = maxY + minY >> 1;
        int i7 = IntTrigTable.SIN_TABLE[i];
        int i8 = IntTrigTable.COS_TABLE[i];
        int i9 = -i1 / 2;
        int i10 = -i2 / 2;
        int i11 = i9 * i8 + i10 * i7 >> 14;
        int i12 = i10 * i8 - i9 * i7 >> 14;
        int i13 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -2017361644);
        i9 = i1 / 2;
        i10 = -i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i14 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1902114553);
        i9 = -i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i15 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -1353813811);
        i9 = i1 / 2;
        i10 = i2 / 2;
        i11 = i9 * i8 + i10 * i7 >> 14;
        i12 = i10 * i8 - i9 * i7 >> 14;
        int i16 = TimedLruCache.groundHeightAt((int) coords.x + i11, i12 + (int) coords.z, i5, i6, plane, -791130061);
        int i17 = i13 < i14 ? i13 : i14;
        int i18 = i15 < i16 ? i15 : i16;
        int i19 = i14 < i16 ? i14 : i16;
        int i20 = i13 < i15 ? i13 : i15;
        yawAngle = ((int) (Math.atan2(
                i17 - i18
                , i2) * 2607.5945876176133) & 0x3fff) * 788017689;
        pitchAngle = ((int) (Math.atan2(
                i20 - i19
                , i1) * 2607.5945876176133) & 0x3fff) * -233975803;
        if (33753641 * yawAngle != 0 && i3 != 0) {
            int i21 = 16384 - i3;
            if (yawAngle * 33753641 > 8192) {
                if (33753641 * yawAngle < i21) {
                    yawAngle = 788017689 * i21;
                }
            } else {
                if (33753641 * yawAngle > i3) {
                    yawAngle = 788017689 * i3;
                }
            }
        }
        if (0 != pitchAngle * 517373133 && 0 != i4) {
            int i21 = 16384 - i4;
            if (pitchAngle * 517373133 > 8192) {
                if (pitchAngle * 517373133 < i21) {
                    pitchAngle = i21 * -233975803;
                }
            } else {
                if (pitchAngle * 517373133 > i4) {
                    pitchAngle = i4 * -233975803;
                }
            }
        }
        depthValue = -1134916113 * (i13 + i16);
        if (i15 + i14 < depthValue * 970473743) {
            depthValue = (i15 + i14) * -1134916113;
        }
        depthValue = ((depthValue * 970473743 >> 1) - (int) coords.y) * -1134916113;
    }

    public abstract HintText getHint();

    /**
     * Same lookup as getDefinition.
     */
    public IntObjectSorter getDefinitionThree() {
        int id = getDefinitionId((byte) 1);
        if (-1 == id) {
            return StatusWidget.sentinel;
        }
        return (IntObjectSorter) OpcodeType.statusWidget.
                get(id, 1752180874);
    }

    abstract int getDefinitionIdThree();

    abstract int getDefinitionIdFour();

    public abstract int getAnimStateThree();

    public int getPlaneFour() {
        return -1284605729 * footprint;
    }

    /**
     * Same as setHint: each call restarts the countdown from c1.
     */
    public void setHintTwo(String text, int a1, int b1, int c1) {
        if (hintTag == null) {
            hintTag = new HintText();
        }
        hintTag.text = text;
        hintTag.color = 712279273 * a1;
        hintTag.effect = 1211056565 * b1;
        hintTag.remaining = (hintTag.duration = c1 * 459111513) * 611908595;
    }

    /**
     * Gate for every send: false when queuedKey decodes to -1, else the result of loading that id.
     * A failed load blocks the send, and the next call tries the loader again.
     */
    boolean canSendAction(int i) {
        try {
            if (-1 == 1823290855 * queuedKey) {
                return false;
            }
            return loadCacheEntry(queuedKey * 1823290855
                    , -1238705677);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cp(" + ')');
        }
    }

    /**
     * Same countdown as decayHint.
     */
    public void decayHintTimerTwo() {
        if (null != hintTag && hintTag.text != null) {
            hintTag.remaining -= 1885358971;
            if (0 == -662971469 * hintTag.remaining) {
                hintTag.text = null;
            }
        }
    }

    /**
     * Copy of addHitSplat, with the same cap taken from the shared handler's heightScale.
     */
    public final void addHitSplatFour(int id, int i1, int i2, int i3, int i4, int i5) {
        DefinitionDecoder2 definition = (DefinitionDecoder2) ConfigIndex.cache.getEntry(id, -1573890403);
        ObjectListManager previous = null;
        ObjectListManager best = null;
        int p = definition.startY * 1954759459;
        int counter = 0;
        ObjectListManager c = (ObjectListManager) hitSplats.takeFirst(-1733990072);
        while (null != c) {
            counter++;
            if (definition == c.context) {
                c.insert(i3 + i1, i4, i5, i2, -1843955510);
                return;
            }
            if (c
                    .context.startX * -44067923 <= definition.startX * -44067923) {
                previous = c;
            }
            if (c.context.startY * 1954759459 > p) {
                best = c;
                p = c.context.startY * 1954759459;
            }
            c = (ObjectListManager) hitSplats.previousChecked(-666978726);
        }
        if (null == best && counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            return;
        }
        ObjectListManager node = new ObjectListManager(definition);
        if (null == previous) {
            hitSplats.insertBefore(node, -27927192);
        } else {
            NodeList3.linkBefore(node, previous);
        }
        node.insert(i1 + i3, i4, i5, i2
                , -1843955510);
        if (counter >= 1318673387 * ListRemover.sharedHandler.heightScale) {
            best.unlinkChecked(1571644922);
        }
    }

    /**
     * Absolute fine position: the region base, read through its own multiplier, is added to x and
     * z, and the height y passes through unchanged. Unlike getTile there is no shift to tiles;
     * getTileFour and getTileFive compute the same.
     */
    public WorldCoord getWorldTile(int i) {
        try {
            Coordinates coords = getTransform().position;
            Tile2 tile = client.world.getBase(1273279609);
            int x = -1650867712 * tile.x + (int) coords.x;
            int y = (int) coords.y;
            int z = 1200930304 * tile.y + (int) coords.z;
            return new WorldCoord(plane, x, y, z);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.cq(" + ')');
        }
    }

    public abstract HintText getHintTwo();

    public abstract HintText getHintThree();

    public abstract HintText getHintFour();

    /**
     * Copy of setSequence.
     */
    public final void setSequenceFive(int a1, int b1, int c1, int d1, boolean flag, int i) {
        PlayerState actor = hitSplatSlots[i];
        int oldSeq = actor.defaultValue * -1010180883;
        if (a1 != -1 && -1 != oldSeq) {
            if (a1 == oldSeq) {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, -2040162120);
                if (check.replayable && check.sequenceId * 916695593 != -1) {
                    int kind = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -279387760)).wallSize;
                    if (kind == 0) {
                        return;
                    }
                    if (2 == kind) {
                        actor.channel.restart((byte) 9);
                        return;
                    }
                }
            } else {
                EffectDefinition check = (EffectDefinition) CacheKey.sharedTable.getEntry(a1, 772964136);
                EffectDefinition check1 = (EffectDefinition) CacheKey.sharedTable.getEntry(oldSeq, 1200891421);
                if (check.sequenceId * 916695593 != -1 && 916695593 * check1.sequenceId != -1) {
                    ObjectDefinition2 def1 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check.sequenceId * 916695593, -323898822);
                    ObjectDefinition2 def2 = (ObjectDefinition2) Orientation2.cachedModel.getEntry(check1.sequenceId * 916695593, -1877538288);
                    if (def1.contrast * -449880687 < -449880687 * def2.contrast) {
                        return;
                    }
                }
            }
        }
        int i1 = 0;
        if (a1 != -1 && !((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -1715070412)).replayable) {
            i1 = 2;
        }
        if (a1 != -1 && flag) {
            i1 = 1;
        }
        actor.defaultValue = a1 * 567730405;
        actor.z = -598369669 * d1;
        actor.y = -830042509 * (b1 >> 16);
        actor.x = c1 * -2068722977;
        actor.channel.
                play(-1 != a1 ? ((EffectDefinition) CacheKey.sharedTable.getEntry(a1, -716992161)).sequenceId * 916695593 : -1
                        , b1 & 0xffff, i1, false, -921557864);
    }

    /**
     * Same as setHint.
     */
    public void setHintThree(String text, int a1, int b1, int c1) {
        if (hintTag == null) {
            hintTag = new HintText();
        }
        hintTag.text = text;
        hintTag.color = 712279273 * a1;
        hintTag.effect = 1211056565 * b1;
        hintTag.remaining = (hintTag.duration = c1 * 459111513) * 611908595;
    }

    /**
     * canSendMoveThree, canSendMoveTwo and canSendMove apply the same gate as canSendAction.
     */
    boolean canSendMoveThree() {
        if (-1 == 1823290855 * queuedKey) {
            return false;
        }
        return loadCacheEntry(queuedKey * 1823290855
                , -504613125);
    }

    boolean canSendMoveTwo() {
        if (-1 == 1823290855 * queuedKey) {
            return false;
        }
        return loadCacheEntry(queuedKey * 1823290855
                , 1604463815);
    }

    boolean canSendMove() {
        if (-1 == 1823290855 * queuedKey) {
            return false;
        }
        return loadCacheEntry(queuedKey * 1823290855
                , 1789221588);
    }

    /**
     * The loader's result is written to cacheEntry before the null test, so a failed load also
     * clears cacheEntry, while cachedKey changes only on success.
     */
    boolean loadCacheEntryTwo(int id) {
        if (id == 1222516689 * cachedKey) {
            return true;
        }
        cacheEntry = EntryLoader.load(id, null, null, true, -45944040);
        if (null == cacheEntry) {
            return false;
        }
        cachedKey = 1526241585 * id;
        RequestDispatcher.request(cacheEntry.defs, -2078153484);
        return true;
    }

    /**
     * Same loading as loadCacheEntryTwo.
     */
    boolean loadCacheEntryThree(int id) {
        if (id == 1222516689 * cachedKey) {
            return true;
        }
        cacheEntry = EntryLoader.load(id, null, null, true, -621568609);
        if (null == cacheEntry) {
            return false;
        }
        cachedKey = 1526241585 * id;
        RequestDispatcher.request(cacheEntry.defs, -1198779150);
        return true;
    }

    /**
     * Though shaped like sendSpawn, this queues the values through client.queueAction as
     * sendAction does, with i as the last argument, and sets no refresh flags when the gate fails.
     */
    public void sendSpawnTwo(int a1, int b1, int c1, int d1, int e1, int f1, int g1, int i) {
        if (!canSendAction(2087360200)) {
            return;
        }
        client.
                queueAction(cacheEntry
                        , cacheEntry.getKey(552501454), -1, a1
                                , b1, c1, d1, e1, f1, g1, i);
    }

    /**
     * Same as sendSpawn, including the refresh-flag fallback when the entry cannot be loaded.
     */
    public void sendSpawnThree(int a1, int b1, int c1, int d1, int e1, int f1, int g1) {
        if (!canSendAction(684729230)) {
            if (a1 != -1) {
                client.refreshFlags[a1] = true;
            } else {
                for (int i = 0; i < 102; i++) {
                    client.refreshFlags[i] = true;
                }
            }
            return;
        }
        SpawnDispatcher.
                sendSpawn(cacheEntry
                        .getKey(-1801245723), -1, b1, c1, d1, e1
                        , f1, g1, a1, false, -647144034);
    }

    // Player and MobActor call loadModels by this name.
    void updateModelsTwo(Renderer r, RenderModel[] parts, Matrix43 m, boolean liteMode, int i) { loadModels(r, parts, m, liteMode, i); }

    /**
     * Same gathering and emitter handling as updateModels, with runtime errors wrapped.
     */
    void loadModels(Renderer renderer
            , RenderModel[] parts
            , Matrix43 matrix
            , boolean liteMode, int i) {
        try {
            if (!liteMode) {
                int dCount = 0;
                int cCount = 0;
                int vCount = 0;
                int rCount = 0;
                int dCount2 = -1;
                int rCount2 = -1;
                Particle[][] dArray = new Particle[parts.length][];
                NodeLink[][] cArray = new NodeLink[parts.length][];
                for (int j = 0; j < parts.length; j++) {
                    if (parts[j] != null) {
                        parts[j].applyMatrix(matrix);
                        dArray[j] = parts[j].getParticles();
                        cArray[j] = parts[j].getNodeLinks();
                        if (dArray[j] != null) {
                            dCount2 = j;
                            cCount++;
                            dCount += dArray[j].length;
                        }
                        if (null != cArray[j]) {
                            rCount2 = j;
                            rCount++;
                            vCount += cArray[j].length;
                        }
                    }
                }
                if ((null == pathSource || pathSource.released) && (cCount > 0 || rCount > 0)) {
                    pathSource = Widget2.create(client.clientTick, true);
                }
                if (null != pathSource) {
                    Particle[] vParticles = null;
                    if (cCount == 1) {
                        vParticles = dArray[dCount2];
                    } else {
                        vParticles = new Particle[dCount];
                        int j = 0;
                        for (int k = 0; k < parts.length; k++) {
                            if (dArray[k] != null) {
                                System.arraycopy(dArray[k], 0, vParticles, j, dArray[k].length);
                                j += dArray[k].length;
                            }
                        }
                    }
                    NodeLink[] rVerts = null;
                    if (1 == rCount) {
                        rVerts = cArray[rCount2];
                    } else {
                        rVerts = new NodeLink[vCount];
                        int j = 0;
                        for (int k = 0; k < parts.length; k++) {
                            if (null != cArray[k]) {
                                System.arraycopy(cArray[k], 0, rVerts, j, cArray[k].length);
                                j += cArray[k].length;
                            }
                        }
                    }
                    pathSource.update(renderer, client.clientTick, vParticles, rVerts, false);
                    dirty = true;
                }
            } else {
                if (null != pathSource) {
                    pathSource.clear(client.clientTick);
                }
            }
            if (null != pathSource) {
                pathSource.setBounds(plane, minX, maxX, minY, maxY);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afb.bk(" + ')');
        }
    }

    public abstract int getAnimStateFour();

    public abstract int getAnimStateFive();

    /**
     * Same tile conversion as getTile; getTileThree below is identical.
     */
    public Tile2 getTileTwoNow() {
        Coordinates coords = getTransform().position;
        Tile2 tile = client.world.getBase(1273279609);
        int cx = ((int) coords.x >> 9) + 961465569 * tile.x;
        int cz = ((int) coords.z >> 9) + tile.y * -173815201;
        return new Tile2(plane, cx, cz);
    }

    public Tile2 getTileThree() {
        Coordinates coords = getTransform().position;
        Tile2 tile = client.world.getBase(1273279609);
        int cx = ((int) coords.x >> 9) + 961465569 * tile.x;
        int cz = ((int) coords.z >> 9) + tile.y * -173815201;
        return new Tile2(plane, cx, cz);
    }

    public WorldCoord getTileFour() {
        Coordinates coords = getTransform().position;
        Tile2 tile = client.world.getBase(1273279609);
        int x = -1650867712 * tile.x + (int) coords.x;
        int y = (int) coords.y;
        int z = 1200930304 * tile.y + (int) coords.z;
        return new WorldCoord(plane, x, y, z);
    }

    public WorldCoord getTileFive() {
        Coordinates coords = getTransform().position;
        Tile2 tile = client.world.getBase(1273279609);
        int x = -1650867712 * tile.x + (int) coords.x;
        int y = (int) coords.y;
        int z = 1200930304 * tile.y + (int) coords.z;
        return new WorldCoord(plane, x, y, z);
    }

    /**
     * Same bounds as onHit.
     */
    @Override
    public void onIdle() {
        int i1 = (-1284605729 * footprint - 1 << 8) + 240;
        Coordinates coords = getTransform().position;
        minX = (short) ((int) coords.x - i1 >> 9);
        minY = (short) ((int) coords.z - i1 >> 9);
        maxX = (short) (i1 + (int) coords.x >> 9);
        maxY = (short) (i1 + (int) coords.z >> 9);
    }

    @Override
    boolean isModelVisible(short b) {
        try {
            return interacting;
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.bl(" + ')');
        }
    }

    /**
     * Same bounds as onHit, recomputed from the position after a move.
     */
    @Override
    public void onMove() {
        int i1 = (-1284605729 * footprint - 1 << 8) + 240;
        Coordinates coords = getTransform().position;
        minX = (short) ((int) coords.x - i1 >> 9);
        minY = (short) ((int) coords.z - i1 >> 9);
        maxX = (short) (i1 + (int) coords.x >> 9);
        maxY = (short) (i1 + (int) coords.z >> 9);
    }

    /**
     * Script handler acting on a SceneObjectDef. It sets objectType, clears target and pops the
     * top int of the script's int stack into modelRef; the pointer is lowered before the read, so
     * the value taken is the last one pushed. When hashSeed decodes to -1 and the context is not a
     * strong reference, the definition's uid is passed to FieldKindRegistry.refresh.
     */
    static final void resetActorState(SceneObjectDef def, ScriptContext context, ScriptContext2 dialog, byte b) {
        try {
            def.objectType = -802104110;
            def.target = null;
            def.modelRef = dialog.intStack[(dialog.intSp -= 1239022665) * 717927929] * -1761002431;
            if (-1 == def.hashSeed * 1835803215 && !context.strongReference) {
                FieldKindRegistry.refresh(306930455 * def.uid, (short) 13101);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.hc(" + ')');
        }
    }

    /**
     * Pops a string from the object stack and pushes the int that dialog.frame.resolve returns for
     * it. The object pointer is lowered before the read, which pops the top. The int pointer is
     * raised first and the write goes to its new value minus one, which is the new top.
     */
    static final void pushStringResult(ScriptContext2 dialog, int i) {
        try {
            dialog.intStack[(dialog.intSp += 1239022665) * 717927929 - 1] = dialog.frame.resolve((String) dialog.objStack[(dialog.objSp -= 1600226731) * -520794877], (byte) -111);
        } catch (RuntimeException e) {
            throw ErrorWrapper.
                    wrap(e, "afb.abd(" + ')');
        }
    }

    // The player/NPC update blocks (PlayerSync, CacheIterator) add a hitsplat under these names;
    // queueSequence holds it (type, value, second type, second value, cycle, delay: the slot expires at cycle + delay + the type's duration)
    public final void addHitsplat(int type, int value, int secondType, int secondValue, int cycle, int delay, short dummy) {
        queueSequence(type, value, secondType, secondValue, cycle, delay, dummy);
    }

    /**
     * Same forwarding to queueSequence as addHitsplat, with the same argument order.
     */
    public final void addDamage(int type, int value, int secondType, int secondValue, int cycle, int delay, short dummy) {
        queueSequence(type, value, secondType, secondValue, cycle, delay, dummy);
    }

    // Placement.dispatchChange hands every local player and listed npc the same seven
    // values and a byte dummy, the signature of sendSpawn (afb.ce), under this name.
    public void applyUpdate(int a1, int b1, int c1, int d1, int e1, int f1, int g1, byte b) {
        this.sendSpawn(a1, b1, c1, d1, e1, f1, g1, b);
    }

    // KeyPair.computeSlot's name for getDefinition: the actor's movement set (its stand/walk/run ids).
    public IntObjectSorter getMovementSet(int dummy) { return this.getDefinition(dummy); }

    // PositionMode's name for sendMove: both lay the actor's attached components out at (width, height,
    // resized) through MoveDispatcher.sendMove (DefinitionSource.layoutWidgets), under the same gate.
    public void updateLayout(int width, int height, boolean resized, byte b) { this.sendMove(width, height, resized, b); }

    // The cutscene action ModelTransform (afr) applies its offset pair and scale pair to a
    // cutscene actor's model with the toolkit, under this name. Nothing keeps an offset or scale
    // on an actor or its model; like hv's default case for what the program does not carry, it does not run.
    public void applyTransform(int offsetX, int offsetY, int scaleX, int scaleY, Object toolkit, int mode, short dummy) {
        // Every call throws an unchecked RuntimeException with no message.
        throw new RuntimeException();
    }
}
