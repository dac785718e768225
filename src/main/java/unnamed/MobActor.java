/*
 * Keeps an actor in the scene whose look comes from the LocType in current, which applyCurrent
 * sets while copying its name and start frame and clearing the pending target. prepareRender
 * builds models[0] from that type, adding flag bits for offsets, a timed colour tint and a fade.
 * The render passes then draw those models, sometimes after an extra SceneState2 model, and null
 * them out, so each pass must rebuild them first. Movement keeps a short tile history in pathX,
 * pathY and pathTypes that shifts one slot per step, and moveTo either appends a nearby tile or
 * sets the position outright. Many members come in copies with the same body, some wrapped in a
 * try/catch that rethrows through ErrorWrapper with a tag.
 */
package unnamed;

// Numeric fields are stored multiplied by fixed constants; every read multiplies them back.
public class MobActor extends AbstractActor {

    /**
     * jitterY, jitterZ, jitterX and jitterW are written only by the randomizeJitter methods and
     * read only in the render passes. There they go to setColourOverlay in the order X, Z, Y, W,
     * so jitterZ is the second argument and jitterY the third.
     */
    int jitterY;
    public int hitpointsMax;
    public int hitpointsCur;
    /**
     * Passed to buildModelInternal in prepareRender each time the model is rebuilt.
     */
    public InputHandler animator;
    public static int hashSeedA = 519628303;
    public static int hashSeedB = -1410889035;
    int jitterZ;
    /**
     * Set to null by applyCurrent when clearTarget is true and the new type is non-null.
     */
    public Object pendingTarget;
    /**
     * Copied from current.startFrame by applyCurrent when copyFrame is true and the new type is
     * non-null.
     */
    public int lastFrame;
    /**
     * When its read value is not -1, the getDefinitionId methods return it and do not consult
     * current at all.
     */
    public int cachedSize;
    /**
     * slotIds and slotValues are parallel six-entry arrays written together by setSlot and
     * setSlotPair. An index outside 0..5 throws ArrayIndexOutOfBoundsException, which the try
     * variants rethrow through ErrorWrapper.
     */
    int[] slotIds;
    int[] slotValues;
    int jitterX;
    /**
     * Null means nothing is drawn or hit: the render passes, prepare and the hit tests return
     * early. getHeight, getSubStateTwo, getDefinitionId and the other getters that read
     * current.childIds have no null check, so they need a type to be set.
     */
    public LocType current;
    /**
     * Copied from current.name by applyCurrent when copyName is true.
     */
    public String currentName;
    int jitterW;
    public int queuedCount;

    /**
     * Adds a region-base term to the transform's x, subtracts one from its z and negates its y
     * before building a WorldCoord on this actor's plane. Each call reads getTransform() three
     * times and the region base once. getSlot, getSecondary and getAlternate compute the same
     * value.
     */
    @Override
    public WorldCoord getPrimary() {
        Tile2 base = client.world.getRegionBase(1273279609);
        return Config.toWorldCoord(plane, (int) getTransform().position.x + base.x * -1650867712, -(int) getTransform().position.y, (int) getTransform().position.z - -1200930304 * base.y, 2046275446);
    }

    /**
     * The arrays are allocated before randomizeJitter runs; that method reads only the shared
     * detail setting and needs no other field. Any RuntimeException during setup is rethrown
     * through ErrorWrapper with the constructor tag.
     */
    public MobActor(ObjectCache world, int type) {
        super(world, type, TextureRegistry.archiveCache);
        try {
            hitpointsMax = -327351317;
            hitpointsCur = -259201889;
            cachedSize = -1702071077;
            slotIds = new int[6];
            slotValues = new int[6];
            this.randomizeJitter(-1770427728);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.<init>(" + ')');
        }
    }

    /**
     * Returns a flag on the shared ListRemover handler, so every MobActor gives the same answer at
     * a given moment. isAttackable and isMoving return the same flag.
     */
    @Override
    public boolean isAnimating(int unused) {
        try {
            return ListRemover.sharedHandler.enabled;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.cy(" + ')');
        }
    }

    /**
     * Returns the fixed Tier2.ONE whatever the actor's state; getTail and getCurrent return the
     * same constant.
     */
    @Override
    public Tier2 getBase() {
        return Tier2.ONE;
    }

    /**
     * No bounds check: an index outside 0..5 throws ArrayIndexOutOfBoundsException without
     * ErrorWrapper.
     */
    public int getSlotValue(int index) {
        return slotValues[index];
    }

    // Picks random overlay values used when the current type casts a shadow.
    void randomizeJitter(int unused) {
        try {
            // Each cast truncates a value in [0, n) to 0..n-1. So jitterX holds a base of 32..35,
            // jitterZ 3..4 and jitterY 16..18 before encoding. For example Math.random() returning
            // 0.9 gives 32 + (int) 3.6 = 35.
            jitterX = -457360359 * (32 + (int) (Math.random() * 4.0));
            jitterZ = 2045462249 * (3 + (int) (Math.random() * 2.0));
            jitterY = -2070609261 * (16 + (int) (Math.random() * 3.0));
            // With the detail setting at 1 the fourth value is drawn from 0..5; with any other
            // value it comes from 0..11. For example 0.5 gives 3 in the first case and 6 in the
            // second.
            if (ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
                jitterW = -523521135 * ((int) (Math.random() * 6.0));
            } else {
                jitterW = -523521135 * ((int) (Math.random() * 12.0));
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.hz(" + ')');
        }
    }

    /**
     * Requests all three copies (name, frame, target clear), so after a switch to a non-null type
     * none of the old values remain.
     */
    public void setCurrent(LocType loc, int unused) {
        try {
            this.applyCurrent(loc, true, true, true, 1494832557);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.hq(" + ')');
        }
    }

    /**
     * Switches the displayed type. When loc is a different reference, MenuActions is enabled and
     * index is tracked, the menu is closed (MenuActions.closeMenu) before the switch. Name, frame and pending
     * target change only when the new type is non-null; after a switch to null they keep their old
     * values. pathSource is reset even when the same loc is passed again.
     */
    public void applyCurrent(LocType loc, boolean copyName, boolean copyFrame, boolean clearTarget, int unused) {
        try {
            // The check runs before the assignment, so it compares against the outgoing type.
            // Passing the same reference again skips the menu close but still resets pathSource
            // below.
            if (loc != this.current && MenuActions.inputLocked && ScriptOpcodes.isTracked(-34811601 * this.index, 1941794191)) {
                MenuActions.closeMenu(878295137);
            }
            this.current = loc;
            // The copies happen only for a non-null type; this ordering is what leaves the old
            // name, frame and target in place after current becomes null.
            if (this.current != null) {
                if (copyName) {
                    this.currentName = this.current.name;
                }
                if (copyFrame) {
                    this.lastFrame = 975378287 * this.current.startFrame;
                }
                if (clearTarget) {
                    this.pendingTarget = null;
                }
            }
            if (this.pathSource != null) {
                this.pathSource.reset();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ib(" + ')');
        }
    }

    /**
     * Supplies no model for this query and returns null. getPickModel and getOutlineModel do the
     * same.
     */
    @Override
    public SphereBounds getModel(Renderer renderer, int unused) {
        try {
            return null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.fk(" + ')');
        }
    }

    /**
     * Draws the actor for one pass. prepareRender rebuilds models with flag bits 526336 and
     * returns false when current builds no model, and then this returns null. The stored height
     * offset is eased toward the tile's ground decoration. An extra SceneState2 model may be drawn
     * first with depth writes off, then each model is drawn into its own draw buffer. models is
     * cleared at the end, so the next pass must call prepareRender again. renderOpaque,
     * renderTranslucent and renderPass repeat these steps.
     */
    @Override
    RenderResult render(Renderer renderer, int unused) {
        try {
            if (this.current != null && this.prepareRender(renderer, 526336, (byte) 69)) {
                Matrix43 transform = this.getModelMatrix();
                EntityLocation location = this.getTransform();
                Matrix43 matrix = renderer.getScratchMatrix();
                int frame = this.pathQueue.getAngle(-1358046596);
                // Shifting by 9 divides world units by 512 to get tile indices. The position must
                // lie inside the scene's tile arrays, or the lookup throws
                // ArrayIndexOutOfBoundsException, which is rethrown through ErrorWrapper.
                SceneTile tile = client.world.getScene((byte) 0).tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
                // Each call moves lastMoveX one tenth of the way toward the decoration's flags
                // value. For example, with lastMoveX 50 and flags 20, heightDelta is 30 and the
                // new value is (int)(50 - 3.0) = 47.
                if (tile != null && null != tile.groundDecoration) {
                    int heightDelta = 69507979 * this.lastMoveX - ((MovingEntity2) tile.groundDecoration).flags;
                    this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - (float) heightDelta / 10.0F));
                } else {
                    this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - 69507979 * this.lastMoveX / 10.0F));
                }

                matrix.copyFrom(transform);
                // Raises the draw matrix by a fixed 20 plus the eased offset. prepare uses a fixed
                // 5 instead.
                matrix.translate(0.0F, -20 - 69507979 * this.lastMoveX, 0.0F);
                IntObjectSorter definition = this.getDefinition(1832798014);
                // For a type with childIds, the variant picked by getChild is used for the hitbox
                // and outline checks, while current itself still supplies shift, colours and
                // castsShadow. The next line reads loc.hitbox, so this path needs getChild to
                // return a type. hasValidCurrent reports false exactly when it would not.
                LocType loc = this.current.childIds != null ? this.current.getChild(
                        TaskQueue.activeSession, TaskQueue.activeSession, -1127687811) : this.current;
                int hasHitbox = loc.hitbox != null ? 1 : 0;
                this.interacting = false;
                RenderResult result = null;
                // The extra model is built only when the outlines setting reads 1, the chosen type
                // has hasOutlines set and the definition is visible. Otherwise result stays null
                // until the fallback below.
                if (ScriptOps7.sharedState.outlines.getSetting((short) -15314) == 1 && loc.hasOutlines && definition.visible) {
                    // Here movementState is used only while it is blendable. prepareRender uses it
                    // only while it is not, so the two never pass the same state at once.
                    ActionHandler3 actions = this.movementState.isActive((byte) 9) && this.movementState.isBlendable((byte) 108) ? this.movementState : null;
                    // animationSet is used when it is active, unless it is locked and a movement
                    // state was chosen above. The build call then prefers it over actions.
                    ToggledRenderer toggled = this.animationSet.isActive((byte) 76) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
                    short shift = ListRemover.sharedHandler.iconId;
                    byte shiftFlag = ListRemover.sharedHandler.priority;
                    // A type whose shiftSmall is -1 or lower keeps the shared handler's icon and
                    // priority. Any value from 0 up replaces both with the type's own pair.
                    if (this.current.shiftSmall > -1) {
                        shift = this.current.shiftSmall;
                        shiftFlag = this.current.shiftFlag;
                    }

                    RenderModel shadowModel;
                    if (shift > -1 && ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
                        shadowModel = SceneState2.buildModelInstance(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, this.models[0], shift, shiftFlag, toggled != null ? toggled : actions, 1098424025);
                    } else {
                        shadowModel = SceneState2.buildGradientModel(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, -2134279851 * this.current.textureIdBase, this.models[0], '\uffff' & this.current.mapIconBase, '\uffff' & this.current.mapIconAlt, 255 & this.current.colorTintA, 255 & this.current.colorTintB, toggled != null ? toggled : actions, 2119107540);
                    }

                    // A built extra model makes this pass's result and sets interacting. Depth
                    // writes are turned off around its draw so it writes no depth for the models
                    // drawn after it, and they must be turned back on before those draws.
                    if (shadowModel != null) {
                        result = RenderFactory.create(this.isCurrentFlagged(-1277218641), -730702704);
                        this.interacting = true;
                        renderer.setDepthWrite(false);
                        if (hasHitbox != 0) {
                            shadowModel.draw(matrix, (DrawBufferState) null, 0);
                        } else {
                            // The slot at index models.length is kept for the extra model, so the
                            // array needs models.length + 1 entries. It is only grown here, never
                            // shrunk.
                            if (this.drawBuffers == null || this.drawBuffers.length < this.models.length + 1) {
                                this.allocateDrawBuffers(1 + this.models.length, 69491428);
                            }

                            shadowModel.draw(matrix, this.drawBuffers[this.models.length], 0);
                        }

                        renderer.setDepthWrite(true);
                    }
                }

                // With a hitbox the buffer array is cut to exactly one entry, reallocated whenever
                // it is longer than 1, for drawHitbox. Otherwise it only grows to models.length,
                // so a longer array left by the extra model is kept.
                if (hasHitbox != 0) {
                    if (this.drawBuffers == null || this.drawBuffers.length > 1) {
                        this.allocateDrawBuffers(1, 723615470);
                    }

                    renderer.drawHitbox(matrix, this.drawBuffers[0], loc.hitbox);
                } else if (null == this.drawBuffers || this.drawBuffers.length < this.models.length) {
                    this.allocateDrawBuffers(this.models.length, 1183344434);
                }

                // When no extra model was drawn, the result is still made here from the same
                // canDecorate flag, so a successful prepare always returns a non-null result.
                if (null == result) {
                    result = RenderFactory.create(this.isCurrentFlagged(-1176155627), -1408996294);
                }

                // updateModelsTwo gets the raised matrix before any model is drawn; prepare passes
                // the dirty flag at this point, while here it is false.
                this.updateModelsTwo(renderer, this.models, matrix, false, -1793396020);

                // Each built model gets the jitter overlay when the type casts a shadow. With a
                // hitbox it draws without a buffer; otherwise it draws into the buffer at its own
                // index. A null entry only marks that slot's buffer inactive, which needs the
                // array sized above to at least models.length.
                for (int index = 0; index < this.models.length; ++index) {
                    if (this.models[index] != null) {
                        if (this.current.castsShadow) {
                            this.models[index].setColourOverlay(-2056757207 * this.jitterX, 838594905 * this.jitterZ, 335309723 * this.jitterY, 1041329521 * this.jitterW);
                        }

                        if (hasHitbox != 0) {
                            this.models[index].draw(matrix, (DrawBufferState) null, 0);
                        } else {
                            this.models[index].draw(matrix, this.drawBuffers[index], 0);
                        }
                    } else if (hasHitbox == 0) {
                        this.drawBuffers[index].active = false;
                    }
                }

                if (null != this.pathSource) {
                    renderer.attach(this.pathSource.getHandle());
                }

                // interacting ends true if the extra model was drawn or any model reports
                // wasDrawn. Every entry is then set to null, including ones that were already
                // null.
                for (int index = 0; index < this.models.length; ++index) {
                    if (this.models[index] != null) {
                        this.interacting |= this.models[index].wasDrawn();
                    }

                    this.models[index] = null;
                }

                // Stamps the render cycle in stored form so later code can tell when the actor was
                // last drawn.
                this.entityId = client.renderCycle * 632469719;
                return result;
            } else {
                return null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.fd(" + ')');
        }
    }

    /**
     * Builds models[0] and the sub-models for the current type and reports whether a model came
     * back. baseFlags keeps the caller's flags for buildSubModels, while flags gains extra bits.
     * It gains 7 for definition offsets, solidity or a decor offset, 524288 during the tint window
     * and 256 while fading. It also caches turn rate and height offset and applies face angles,
     * tint and transparency. The render passes call it with 526336, the hit tests with 131072 and
     * prepare with 0.
     */
    boolean prepareRender(Renderer renderer, int flags, byte unused) {
        try {
            int baseFlags = flags;
            IntObjectSorter definition = this.getDefinition(-1002341575);
            // The opposite test to the render passes: here movementState is passed only when it is
            // active and not blendable.
            ActionHandler3 actions = this.movementState.isActive((byte) 14) && !this.movementState.isBlendable((byte) 8) ? this.movementState : null;
            ToggledRenderer toggled = this.animationSet.isActive((byte) 65) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
            int offsetX = -1974472047 * definition.offsetX;
            int offsetY = 1320357353 * definition.offsetY;
            if (offsetX != 0 || 0 != offsetY || 1397434877 * definition.solidity != 0 || 0 != -435059881 * definition.decorOffset) {
                flags = flags | 7;
            }

            // The tint counts only while its amount is non-zero and client.cycle lies in the
            // half-open window from tintStartCycle up to but not including tintEndCycle. For
            // example, with a start of 100 and an end of 110, cycle 110 is already outside.
            boolean overlayActive = 0 != this.tintAmount && client.cycle >= 63115457 * this.tintStartCycle && client.cycle < 1325244039 * this.tintEndCycle;
            if (overlayActive) {
                flags |= 524288;
            }

            // A non-zero waypointIndex means a fade is running; resetTimers starts one by
            // recording the start cycle in pathFlags.
            boolean fading = 0 != 210357201 * this.waypointIndex;
            if (fading) {
                LocType loc = null != this.current.childIds ? this.current.getChild(
                        TaskQueue.activeSession, TaskQueue.activeSession, -1453602339) : this.current;
                // The fade lasts loc.hitPriority cycles from pathFlags, and the value falls
                // linearly from 255. For example, a duration of 50 and 10 elapsed cycles give 255
                // - 2550 / 50 = 204. Once the cycle reaches start plus duration, or the child type
                // is null, the fade ends and waypointIndex returns to 0.
                if (loc != null && client.cycle < -499798793 * loc.hitPriority + -1798205501 * this.pathFlags) {
                    this.waypointIndex = 2119724337 * (255 - 255 * (client.cycle - -1798205501 * this.pathFlags) / (-499798793 * loc.hitPriority));
                } else {
                    fading = false;
                    this.waypointIndex = 0;
                }
            }

            if (fading) {
                flags |= 256;
            }

            int frame = this.pathQueue.getAngle(375650810);
            // The result is stored in models[0] as well as the local. On null this returns false
            // before the sub-models are built, leaving models[0] null.
            RenderModel model = this.models[0] = this.current.buildModelInternal(renderer, flags, OpcodeType.statusWidget, TaskQueue.activeSession,
                    TaskQueue.activeSession, actions, toggled, this.subObjects, this.bits,
                    frame, this.animator, this.getDefinitionId((byte) 1), false,
                    1600226731);
            if (model == null) {
                return false;
            }
            this.turnRate = 401213891 * model.getTurnRate();
            this.heightOffset = 3061625 * model.getHeightOffset();
            model.computeBounds();
            this.rotateModel(model, 1452595941);
            // With no definition offsets, face angles come from the plane values shifted left by 9
            // (tiles to world units) with zero size. Otherwise the offsets and definition size are
            // used, and any non-zero yaw, pitch or depth is then applied to models[0].
            if (offsetX == 0 && 0 == offsetY) {
                this.computeFaceAnglesTwo(frame, this.getPlaneValue((byte) -83) << 9, this.getPlaneValue((byte) -102) << 9, 0, 0, (byte) 44);
            } else {
                this.computeFaceAnglesTwo(frame, offsetX, offsetY, -1217333989 * definition.sizeX, definition.sizeY * 1213273849, (byte) -50);
                if (0 != this.yawAngle * 33753641) {
                    this.models[0].rotateY(this.yawAngle * 33753641);
                }

                if (this.pitchAngle * 517373133 != 0) {
                    this.models[0].rotateX(this.pitchAngle * 517373133);
                }

                if (0 != this.depthValue * 970473743) {
                    this.models[0].translate(0, this.depthValue * 970473743, 0);
                }
            }

            // The tint amount is masked to 0..255 before it reaches the model.
            if (overlayActive) {
                model.setColourOverlay(this.tintHue, this.tintSaturation, this.tintLightness, this.tintAmount & 255);
            }

            // The cast to byte keeps the low 8 bits, so a fade value of 204 reaches
            // setTransparency as the byte -52.
            if (fading) {
                model.setTransparency((byte) (this.waypointIndex * 210357201), (DrawInfo) null);
            }

            this.buildSubModels(renderer, definition, baseFlags, offsetX, offsetY, frame, (byte) -30);
            return true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ii(" + ')');
        }
    }

    /**
     * Refreshes the models without drawing them. When dirty is set, prepareRender is skipped and
     * updateModelsTwo receives dirty=true with whatever models currently holds. Otherwise the
     * models are rebuilt first, and a failed build returns early. The entries are cleared
     * afterwards, as in the render passes.
     */
    @Override
    void prepare(Renderer renderer, int unused) {
        try {
            if (null == this.current) {
                return;
            }

            if (!this.dirty && !this.prepareRender(renderer, 0, (byte) 66)) {
                return;
            }

            Matrix43 matrix = renderer.getScratchMatrix();
            matrix.copyFrom(this.getTransform());
            matrix.translate(0.0F, -5.0F, 0.0F);
            this.updateModelsTwo(renderer, this.models, matrix, this.dirty, 301900613);

            for (int index = 0; index < this.models.length; ++index) {
                this.models[index] = null;
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.fe(" + ')');
        }
    }

    // Steps one tile in the given direction and pushes it onto the path history.
    public final void pushPathStep(TileKind kind, int speed, byte unused) {
        try {
            int tileX = this.pathX[0];
            int tileZ = this.pathY[0];
            // The slot picks the step: 0 z-1, 1 z+1, 2 x-1 z+1, 3 x-1, 4 x+1 z-1, 5 x+1, 6 x-1
            // z-1, 7 x+1 z+1. Any other value leaves the tile unchanged, but it is still pushed.
            switch (kind.slot * 999435105) {
                case 0:
                    --tileZ;
                    break;
                case 1:
                    ++tileZ;
                    break;
                case 2:
                    --tileX;
                    ++tileZ;
                    break;
                case 3:
                    --tileX;
                    break;
                case 4:
                    ++tileX;
                    --tileZ;
                    break;
                case 5:
                    ++tileX;
                    break;
                case 6:
                    --tileX;
                    --tileZ;
                    break;
                case 7:
                    ++tileX;
                    ++tileZ;
            }

            // A running movement animation whose definition has mapIconId 1 is cancelled on each
            // step and equipment is cleared with it.
            if (this.movementState.isActive((byte) 59) && this.movementState.getAnimation(-159716972).mapIconId * -1651238579 == 1) {
                this.equipment = null;
                this.movementState.setAnimation(-1, (byte) 12);
            }

            // Each hit-splat slot whose effect has resetsOnMove set and whose sequence has
            // mapIconId 1 has its channel stopped and its value replaced. Slots already holding -1
            // are skipped without a table lookup.
            for (int slot = 0; slot < this.hitSplatSlots.length; ++slot) {
                if (this.hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                    EffectDefinition entry = (EffectDefinition) CacheKey.sharedTable
                            .getEntry(-1010180883 * this.hitSplatSlots[slot].defaultValue, 655894609);
                    if (entry.resetsOnMove && -1 != 916695593 * entry.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel
                            .get(entry.sequenceId * 916695593, -1637939635)).mapIconId * -1651238579 == 1) {
                        this.hitSplatSlots[slot].channel.setAnimation(-1, (byte) 12);
                        this.hitSplatSlots[slot].defaultValue = -567730405;
                    }
                }
            }

            // The count changes only while it is below the last index of pathX, so the shift
            // never writes past the end. pathY and pathTypes are shifted with the same
            // index, so they must be at least as long as pathX.
            if (540774833 * this.pendingX < this.pathX.length - 1) {
                this.pendingX -= 670034095;
            }

            // The shift runs from the top down so no entry is overwritten before it is copied. For
            // example, a count of 2 moves index 1 to 2 and then 0 to 1, freeing index 0 for the
            // new tile.
            for (int step = this.pendingX * 540774833; step > 0; --step) {
                this.pathX[step] = this.pathX[step - 1];
                this.pathY[step] = this.pathY[step - 1];
                this.pathTypes[step] = this.pathTypes[step - 1];
            }

            this.pathX[0] = tileX;
            this.pathY[0] = tileZ;
            // Narrowed to a byte, so speeds outside -128..127 wrap.
            this.pathTypes[0] = (byte) speed;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.iw(" + ')');
        }
    }

    /**
     * Reports false whatever the actor's state.
     */
    @Override
    final boolean isFull(int unused) {
        try {
            return false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.fm(" + ')');
        }
    }

    /**
     * Places the actor on a level and tile. plane and renderLevel both take the level, and
     * renderLevel goes up by one when the tile flags mark the tile as raised. A non-teleport move
     * within 8 tiles on both axes is pushed onto the path history like a step. A teleport or a
     * longer move clears the counters, makes the tile the only history entry and sets the world
     * position directly.
     */
    public void moveTo(int level, int tileX, int tileZ, boolean teleport, int sizeOffset, byte unused) {
        try {
            this.plane = this.renderLevel = (byte) level;
            if (client.world.getTileFlags((byte) 0).isRaised(tileX, tileZ, (short) -2590)) {
                this.renderLevel++;
            }

            if (this.movementState.isActive((byte) 100) && this.movementState.getAnimation(-528781511).mapIconId * -1651238579 == 1) {
                this.equipment = null;
                this.movementState.setAnimation(-1, (byte) 12);
            }

            for (int slot = 0; slot < this.hitSplatSlots.length; ++slot) {
                if (-1010180883 * this.hitSplatSlots[slot].defaultValue != -1) {
                    EffectDefinition entry = (EffectDefinition) CacheKey.sharedTable.getEntry(-1010180883 * this.hitSplatSlots[slot].defaultValue, -1739961642);
                    if (entry.resetsOnMove && 916695593 * entry.sequenceId != -1 && ((ObjectDefinition2) Orientation2.cachedModel
                            .get(916695593 * entry.sequenceId, 1040716855)).mapIconId * -1651238579 == 1) {
                        this.hitSplatSlots[slot].channel.setAnimation(-1, (byte) 12);
                        this.hitSplatSlots[slot].defaultValue = -567730405;
                    }
                }
            }

            if (!teleport) {
                int deltaX = tileX - this.pathX[0];
                int deltaZ = tileZ - this.pathY[0];
                // The window is inclusive: a delta of 8 on either axis still counts as a step,
                // while 9 falls through to the direct placement below.
                if (deltaX >= -8 && deltaX <= 8 && deltaZ >= -8 && deltaZ <= 8) {
                    if (540774833 * this.pendingX < this.pathX.length - 1) {
                        this.pendingX -= 670034095;
                    }

                    for (int step = this.pendingX * 540774833; step > 0; --step) {
                        this.pathX[step] = this.pathX[step - 1];
                        this.pathY[step] = this.pathY[step - 1];
                        this.pathTypes[step] = this.pathTypes[step - 1];
                    }

                    this.pathX[0] = tileX;
                    this.pathY[0] = tileZ;
                    // Unlike the pushPathStep methods, the step type is not a parameter; it always
                    // comes from ColorText.p.d.
                    this.pathTypes[0] = ColorText.p.d;
                    return;
                }
            }

            // pathTypes[0] is left as it was here; only the counters and the first tile entries
            // change.
            this.pendingX = this.pendingY = this.counter = 0;
            this.pathX[0] = tileX;
            this.pathY[0] = tileZ;
            Coordinates position = Coordinates.copyOf(this.getTransform().position);
            // World position is the tile times 512 plus sizeOffset times 256. For example, tile 10
            // with sizeOffset 1 gives 5120 + 256 = 5376.
            position.x = (sizeOffset << 8) + (this.pathX[0] << 9);
            position.z = (sizeOffset << 8) + (this.pathY[0] << 9);
            this.setPosition(position);
            // The copy is released only after setPosition has read it.
            position.release();
            // Resetting pathSource here, but not on the step path above, restarts it only when the
            // actor is placed directly.
            if (this.pathSource != null) {
                this.pathSource.reset();
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ig(" + ')');
        }
    }

    /**
     * Always throws IllegalStateException, which the catch then rethrows wrapped with the method
     * tag.
     */
    @Override
    final void applyEffect(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag, int unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.gh(" + ')');
        }
    }

    /**
     * True exactly when a type is set; isCurrentPresent and isCurrentPresentAlt do the same
     * without the wrapper.
     */
    public final boolean hasCurrent(int unused) {
        try {
            if (this.current == null) {
                return false;
            } else {
                return true;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.is(" + ')');
        }
    }

    /**
     * Always throws IllegalStateException, wrapped like applyEffect.
     */
    @Override
    final void applyHit(int unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ge(" + ')');
        }
    }

    /**
     * Order of lookup: a cachedSize other than -1 comes first. Next is the child type's animIndex,
     * when the type has childIds, the child is non-null and its animIndex is not -1. Last comes
     * current.animIndex. Without a cached value, current must be non-null.
     */
    @Override
    int getDefinitionId(byte unused) {
        try {
            if (-1 != -1979082579 * this.cachedSize) {
                return -1979082579 * this.cachedSize;
            } else {
                if (this.current.childIds != null) {
                    LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, 186732725);
                    if (child != null && -1 != 941026227 * child.animIndex) {
                        return 941026227 * child.animIndex;
                    }
                }

                return 941026227 * this.current.animIndex;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.cg(" + ')');
        }
    }

    /**
     * Same fallback order as getDefinitionId but on resizeX, with no cached override: the child's
     * value unless it is -1, then current's.
     */
    @Override
    public int getSubStateTwo(int unused) {
        try {
            if (this.current.childIds != null) {
                LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -2041810278);
                if (null != child && child.resizeX * 1109304839 != -1) {
                    return 1109304839 * child.resizeX;
                }
            }

            return this.current.resizeX * 1109304839;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.cc(" + ')');
        }
    }

    /**
     * Reads one slot id with no bounds check; out-of-range indices throw and are rethrown through
     * ErrorWrapper.
     */
    public int getSlotId(int index, int unused) {
        try {
            return this.slotIds[index];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ij(" + ')');
        }
    }

    public int getSlotValueAlt(int index, byte unused) {
        try {
            return this.slotValues[index];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.iy(" + ')');
        }
    }

    /**
     * The canDecorate flag feeds RenderFactory.create in the render passes; current must be
     * non-null.
     */
    boolean isCurrentFlagged(int unused) {
        try {
            return this.current.canDecorate;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.iq(" + ')');
        }
    }

    public void setCurrentDefault(LocType loc) {
        this.applyCurrent(loc, true, true, true, 1643756429);
    }

    /**
     * Returns 0 when no type is set, so callers need no null check here.
     */
    @Override
    int getCurrentLevel(int unused) {
        try {
            if (null == this.current) {
                return 0;
            } else {
                return -660374885 * this.current.height;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.gv(" + ')');
        }
    }

    /**
     * Same steps as pushPathStep, including the animation and hit-splat resets, without the
     * try/catch wrapper.
     */
    public final void pushPathStepNoReset(TileKind kind, int speed) {
        int tileX = this.pathX[0];
        int tileZ = this.pathY[0];
        switch (kind.slot * 999435105) {
            case 0:
                --tileZ;
                break;
            case 1:
                ++tileZ;
                break;
            case 2:
                --tileX;
                ++tileZ;
                break;
            case 3:
                --tileX;
                break;
            case 4:
                ++tileX;
                --tileZ;
                break;
            case 5:
                ++tileX;
                break;
            case 6:
                --tileX;
                --tileZ;
                break;
            case 7:
                ++tileX;
                ++tileZ;
        }

        if (this.movementState.isActive((byte) 52) && this.movementState.getAnimation(1929343432).mapIconId * -1651238579 == 1) {
            this.equipment = null;
            this.movementState.setAnimation(-1, (byte) 12);
        }

        for (int slot = 0; slot < this.hitSplatSlots.length; ++slot) {
            if (this.hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                EffectDefinition entry = (EffectDefinition) CacheKey.sharedTable
                        .getEntry(-1010180883 * this.hitSplatSlots[slot].defaultValue, 505943683);
                if (entry.resetsOnMove && -1 != 916695593 * entry.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel
                        .get(entry.sequenceId * 916695593, -368487679)).mapIconId * -1651238579 == 1) {
                    this.hitSplatSlots[slot].channel.setAnimation(-1, (byte) 12);
                    this.hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        if (540774833 * this.pendingX < this.pathX.length - 1) {
            this.pendingX -= 670034095;
        }

        for (int step = this.pendingX * 540774833; step > 0; --step) {
            this.pathX[step] = this.pathX[step - 1];
            this.pathY[step] = this.pathY[step - 1];
            this.pathTypes[step] = this.pathTypes[step - 1];
        }

        this.pathX[0] = tileX;
        this.pathY[0] = tileZ;
        this.pathTypes[0] = (byte) speed;
    }

    @Override
    public boolean isAttackable() {
        return ListRemover.sharedHandler.enabled;
    }

    /**
     * Same coordinate conversion as getPrimary, wrapped in the try/catch.
     */
    @Override
    public WorldCoord getSlot(int unused) {
        try {
            Tile2 base = client.world.getRegionBase(1273279609);
            return Config.toWorldCoord(this.plane, (int) this.getTransform().position.x + base.x * -1650867712,
                    -(int) this.getTransform().position.y, (int) this.getTransform().position.z - -1200930304 * base.y,
                    1457488122);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.p(" + ')');
        }
    }

    /**
     * Reports one more than index.
     */
    @Override
    public int getSubState(int unused) {
        try {
            return this.index * -34811601 + 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.cv(" + ')');
        }
    }

    /**
     * Prefers the child type's dataOffset, then current's. When both are -1 it falls back to the
     * superclass height.
     */
    @Override
    public int getHeight(int unused) {
        try {
            if (this.current.childIds != null) {
                LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -400417665);
                if (child != null && -1 != child.dataOffset * -746749181) {
                    return child.dataOffset * -746749181;
                }
            }

            return this.current.dataOffset * -746749181 != -1 ? this.current.dataOffset * -746749181 : super.getHeight(-1802557759);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.cz(" + ')');
        }
    }

    /**
     * Returns a newly created Coordinates on each call; getUnit, getOrigin and getZone do the
     * same.
     */
    @Override
    public Coordinates getGroup(int unused) {
        try {
            return Coordinates.create();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.g(" + ')');
        }
    }

    /**
     * Same ranges and detail-setting switch as randomizeJitter, without the wrapper.
     */
    void randomizeJitterAlt() {
        jitterX = -457360359 * (32 + (int) (Math.random() * 4.0));
        jitterZ = 2045462249 * (3 + (int) (Math.random() * 2.0));
        jitterY = -2070609261 * (16 + (int) (Math.random() * 3.0));
        if (ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
            jitterW = -523521135 * ((int) (Math.random() * 6.0));
        } else {
            jitterW = -523521135 * ((int) (Math.random() * 12.0));
        }

    }

    /**
     * Same steps as pushPathStep, without the wrapper.
     */
    public final void pushPathStepAlt(TileKind kind, int speed) {
        int tileX = this.pathX[0];
        int tileZ = this.pathY[0];
        switch (kind.slot * 999435105) {
            case 0:
                --tileZ;
                break;
            case 1:
                ++tileZ;
                break;
            case 2:
                --tileX;
                ++tileZ;
                break;
            case 3:
                --tileX;
                break;
            case 4:
                ++tileX;
                --tileZ;
                break;
            case 5:
                ++tileX;
                break;
            case 6:
                --tileX;
                --tileZ;
                break;
            case 7:
                ++tileX;
                ++tileZ;
        }

        if (this.movementState.isActive((byte) 46) && this.movementState.getAnimation(946831869).mapIconId * -1651238579 == 1) {
            this.equipment = null;
            this.movementState.setAnimation(-1, (byte) 12);
        }

        for (int slot = 0; slot < this.hitSplatSlots.length; ++slot) {
            if (this.hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
                EffectDefinition entry = (EffectDefinition) CacheKey.sharedTable
                        .getEntry(-1010180883 * this.hitSplatSlots[slot].defaultValue, 1452702046);
                if (entry.resetsOnMove && -1 != 916695593 * entry.sequenceId && ((ObjectDefinition2) Orientation2.cachedModel
                        .get(entry.sequenceId * 916695593, 1466238816)).mapIconId * -1651238579 == 1) {
                    this.hitSplatSlots[slot].channel.setAnimation(-1, (byte) 12);
                    this.hitSplatSlots[slot].defaultValue = -567730405;
                }
            }
        }

        if (540774833 * this.pendingX < this.pathX.length - 1) {
            this.pendingX -= 670034095;
        }

        for (int step = this.pendingX * 540774833; step > 0; --step) {
            this.pathX[step] = this.pathX[step - 1];
            this.pathY[step] = this.pathY[step - 1];
            this.pathTypes[step] = this.pathTypes[step - 1];
        }

        this.pathX[0] = tileX;
        this.pathY[0] = tileZ;
        this.pathTypes[0] = (byte) speed;
    }

    public void setCurrentAlt(LocType loc) {
        this.applyCurrent(loc, true, true, true, 1284306320);
    }

    public final boolean isCurrentPresent() {
        if (this.current == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same setup as the other constructor, but the superclass is built without a type argument.
     */
    public MobActor(ObjectCache world) {
        super(world, TextureRegistry.archiveCache);
        try {
            hitpointsMax = -327351317;
            hitpointsCur = -259201889;
            cachedSize = -1702071077;
            slotIds = new int[6];
            slotValues = new int[6];
            randomizeJitter(-1742489366);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.<init>(" + ')');
        }
    }

    /**
     * Same steps and conditions as applyCurrent, without the wrapper or the trailing int.
     */
    public void applyCurrentNoArgs(LocType loc, boolean copyName, boolean copyFrame, boolean clearTarget) {
        if (loc != this.current && MenuActions.inputLocked && ScriptOpcodes.isTracked(this.index * -34811601, -74692359)) {
            MenuActions.closeMenu(-93340117);
        }
        this.current = loc;
        if (this.current != null) {
            if (copyName) {
                this.currentName = this.current.name;
            }

            if (copyFrame) {
                this.lastFrame = 975378287 * this.current.startFrame;
            }

            if (clearTarget) {
                this.pendingTarget = null;
            }
        }

        if (this.pathSource != null) {
            this.pathSource.reset();
        }

    }

    /**
     * Same lookup order as getHeight(int), without the wrapper.
     */
    @Override
    public int getHeightAlt() {
        if (this.current.childIds != null) {
            LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, 374794897);
            if (child != null && -1 != child.dataOffset * -746749181) {
                return child.dataOffset * -746749181;
            }
        }

        return this.current.dataOffset * -746749181 != -1 ? this.current.dataOffset * -746749181 : super.getHeight(-988930508);
    }

    public int getSlotIdAlt(int index) {
        return this.slotIds[index];
    }

    /**
     * Same coordinate conversion as getPrimary.
     */
    @Override
    public WorldCoord getSecondary() {
        Tile2 base = client.world.getRegionBase(1273279609);
        return Config.toWorldCoord(this.plane, (int) this.getTransform().position.x + base.x * -1650867712,
                -(int) this.getTransform().position.y, (int) this.getTransform().position.z - -1200930304 * base.y,
                285155075);
    }

    /**
     * Same steps as render, except that the tile comes from the scene field rather than
     * client.world.getScene.
     */
    @Override
    RenderResult renderOpaque(Renderer renderer) {
        if (this.current != null && this.prepareRender(renderer, 526336, (byte) 89)) {
            Matrix43 transform = this.getModelMatrix();
            EntityLocation location = this.getTransform();
            Matrix43 matrix = renderer.getScratchMatrix();
            int frame = this.pathQueue.getAngle(547465815);
            // Same tile lookup as render but through the scene field; positions outside its arrays
            // throw, and here nothing rewraps the exception.
            SceneTile tile = scene.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
            if (tile != null && null != tile.groundDecoration) {
                int heightDelta = 69507979 * this.lastMoveX - ((MovingEntity2) tile.groundDecoration).flags;
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - (float) heightDelta / 10.0F));
            } else {
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - 69507979 * this.lastMoveX / 10.0F));
            }

            matrix.copyFrom(transform);
            matrix.translate(0.0F, -20 - 69507979 * this.lastMoveX, 0.0F);
            IntObjectSorter definition = this.getDefinition(-751804814);
            LocType loc = this.current.childIds != null ? this.current.getChild(
                    TaskQueue.activeSession, TaskQueue.activeSession, 213309172) : this.current;
            int hasHitbox = loc.hitbox != null ? 1 : 0;
            this.interacting = false;
            RenderResult result = null;
            if (ScriptOps7.sharedState.outlines.getSetting((short) -14339) == 1 && loc.hasOutlines && definition.visible) {
                ActionHandler3 actions = this.movementState.isActive((byte) 102) && this.movementState.isBlendable((byte) 16) ? this.movementState : null;
                ToggledRenderer toggled = this.animationSet.isActive((byte) 18) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
                short shift = ListRemover.sharedHandler.iconId;
                byte shiftFlag = ListRemover.sharedHandler.priority;
                if (this.current.shiftSmall > -1) {
                    shift = this.current.shiftSmall;
                    shiftFlag = this.current.shiftFlag;
                }

                RenderModel shadowModel;
                if (shift > -1 && ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
                    shadowModel = SceneState2.buildModelInstance(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, this.models[0], shift, shiftFlag, toggled != null ? toggled : actions, 1098424025);
                } else {
                    shadowModel = SceneState2.buildGradientModel(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, -2134279851 * this.current.textureIdBase, this.models[0], '\uffff' & this.current.mapIconBase, '\uffff' & this.current.mapIconAlt, 255 & this.current.colorTintA, 255 & this.current.colorTintB, toggled != null ? toggled : actions, 1906390407);
                }

                if (shadowModel != null) {
                    result = RenderFactory.create(this.isCurrentFlagged(1292894520), -16234487);
                    this.interacting = true;
                    renderer.setDepthWrite(false);
                    if (hasHitbox != 0) {
                        shadowModel.draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        if (this.drawBuffers == null || this.drawBuffers.length < this.models.length + 1) {
                            this.allocateDrawBuffers(1 + this.models.length, -1350870819);
                        }

                        shadowModel.draw(matrix, this.drawBuffers[this.models.length], 0);
                    }

                    renderer.setDepthWrite(true);
                }
            }

            if (hasHitbox != 0) {
                if (this.drawBuffers == null || this.drawBuffers.length > 1) {
                    this.allocateDrawBuffers(1, 1666205699);
                }

                renderer.drawHitbox(matrix, this.drawBuffers[0], loc.hitbox);
            } else if (null == this.drawBuffers || this.drawBuffers.length < this.models.length) {
                this.allocateDrawBuffers(this.models.length, 384491959);
            }

            if (null == result) {
                result = RenderFactory.create(this.isCurrentFlagged(453112272), -453433475);
            }

            this.updateModelsTwo(renderer, this.models, matrix, false, -959236877);

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    if (this.current.castsShadow) {
                        this.models[index].setColourOverlay(-2056757207 * this.jitterX, 838594905 * this.jitterZ, 335309723 * this.jitterY, 1041329521 * this.jitterW);
                    }

                    if (hasHitbox != 0) {
                        this.models[index].draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        this.models[index].draw(matrix, this.drawBuffers[index], 0);
                    }
                } else if (hasHitbox == 0) {
                    this.drawBuffers[index].active = false;
                }
            }

            if (null != this.pathSource) {
                renderer.attach(this.pathSource.getHandle());
            }

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    this.interacting |= this.models[index].wasDrawn();
                }

                this.models[index] = null;
            }

            this.entityId = client.renderCycle * 632469719;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Same steps as renderOpaque, with its own constants for the setting and build calls.
     */
    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        if (this.current != null && this.prepareRender(renderer, 526336, (byte) 92)) {
            Matrix43 transform = this.getModelMatrix();
            EntityLocation location = this.getTransform();
            Matrix43 matrix = renderer.getScratchMatrix();
            int frame = this.pathQueue.getAngle(-581449714);
            SceneTile tile = scene.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
            if (tile != null && null != tile.groundDecoration) {
                int heightDelta = 69507979 * this.lastMoveX - ((MovingEntity2) tile.groundDecoration).flags;
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - (float) heightDelta / 10.0F));
            } else {
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - 69507979 * this.lastMoveX / 10.0F));
            }

            matrix.copyFrom(transform);
            matrix.translate(0.0F, -20 - 69507979 * this.lastMoveX, 0.0F);
            IntObjectSorter definition = this.getDefinition(2007592697);
            LocType loc = this.current.childIds != null ? this.current.getChild(
                    TaskQueue.activeSession, TaskQueue.activeSession, -1213489674) : this.current;
            int hasHitbox = loc.hitbox != null ? 1 : 0;
            this.interacting = false;
            RenderResult result = null;
            if (ScriptOps7.sharedState.outlines.getSetting((short) 7200) == 1 && loc.hasOutlines && definition.visible) {
                ActionHandler3 actions = this.movementState.isActive((byte) 66) && this.movementState.isBlendable((byte) 45) ? this.movementState : null;
                ToggledRenderer toggled = this.animationSet.isActive((byte) 55) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
                short shift = ListRemover.sharedHandler.iconId;
                byte shiftFlag = ListRemover.sharedHandler.priority;
                if (this.current.shiftSmall > -1) {
                    shift = this.current.shiftSmall;
                    shiftFlag = this.current.shiftFlag;
                }

                RenderModel shadowModel;
                if (shift > -1 && ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
                    shadowModel = SceneState2.buildModelInstance(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, this.models[0], shift, shiftFlag, toggled != null ? toggled : actions, 1098424025);
                } else {
                    shadowModel = SceneState2.buildGradientModel(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, -2134279851 * this.current.textureIdBase, this.models[0], '\uffff' & this.current.mapIconBase, '\uffff' & this.current.mapIconAlt, 255 & this.current.colorTintA, 255 & this.current.colorTintB, toggled != null ? toggled : actions, 2034747460);
                }

                if (shadowModel != null) {
                    result = RenderFactory.create(this.isCurrentFlagged(804323297), 1220773217);
                    this.interacting = true;
                    renderer.setDepthWrite(false);
                    if (hasHitbox != 0) {
                        shadowModel.draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        if (this.drawBuffers == null || this.drawBuffers.length < this.models.length + 1) {
                            this.allocateDrawBuffers(1 + this.models.length, 1165987907);
                        }

                        shadowModel.draw(matrix, this.drawBuffers[this.models.length], 0);
                    }

                    renderer.setDepthWrite(true);
                }
            }

            if (hasHitbox != 0) {
                if (this.drawBuffers == null || this.drawBuffers.length > 1) {
                    this.allocateDrawBuffers(1, -1800765407);
                }

                renderer.drawHitbox(matrix, this.drawBuffers[0], loc.hitbox);
            } else if (null == this.drawBuffers || this.drawBuffers.length < this.models.length) {
                this.allocateDrawBuffers(this.models.length, -1719493270);
            }

            if (null == result) {
                result = RenderFactory.create(this.isCurrentFlagged(869050232), -1483769413);
            }

            this.updateModelsTwo(renderer, this.models, matrix, false, -67592455);

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    if (this.current.castsShadow) {
                        this.models[index].setColourOverlay(-2056757207 * this.jitterX, 838594905 * this.jitterZ, 335309723 * this.jitterY, 1041329521 * this.jitterW);
                    }

                    if (hasHitbox != 0) {
                        this.models[index].draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        this.models[index].draw(matrix, this.drawBuffers[index], 0);
                    }
                } else if (hasHitbox == 0) {
                    this.drawBuffers[index].active = false;
                }
            }

            if (null != this.pathSource) {
                renderer.attach(this.pathSource.getHandle());
            }

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    this.interacting |= this.models[index].wasDrawn();
                }

                this.models[index] = null;
            }

            this.entityId = client.renderCycle * 632469719;
            return result;
        } else {
            return null;
        }
    }

    @Override
    public Coordinates getUnit() {
        return Coordinates.create();
    }

    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        return null;
    }

    /**
     * Same steps as renderOpaque.
     */
    @Override
    RenderResult renderPass(Renderer renderer) {
        if (this.current != null && this.prepareRender(renderer, 526336, (byte) 113)) {
            Matrix43 transform = this.getModelMatrix();
            EntityLocation location = this.getTransform();
            Matrix43 matrix = renderer.getScratchMatrix();
            int frame = this.pathQueue.getAngle(-1951831549);
            SceneTile tile = scene.tiles[this.plane][(int) location.position.x >> 9][(int) location.position.z >> 9];
            if (tile != null && null != tile.groundDecoration) {
                int heightDelta = 69507979 * this.lastMoveX - ((MovingEntity2) tile.groundDecoration).flags;
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - (float) heightDelta / 10.0F));
            } else {
                this.lastMoveX = 2097394723 * ((int) (69507979 * this.lastMoveX - 69507979 * this.lastMoveX / 10.0F));
            }

            matrix.copyFrom(transform);
            matrix.translate(0.0F, -20 - 69507979 * this.lastMoveX, 0.0F);
            IntObjectSorter definition = this.getDefinition(-137185108);
            LocType loc = this.current.childIds != null ? this.current.getChild(
                    TaskQueue.activeSession, TaskQueue.activeSession, -984476953) : this.current;
            int hasHitbox = loc.hitbox != null ? 1 : 0;
            this.interacting = false;
            RenderResult result = null;
            if (ScriptOps7.sharedState.outlines.getSetting((short) -10328) == 1 && loc.hasOutlines && definition.visible) {
                ActionHandler3 actions = this.movementState.isActive((byte) 32) && this.movementState.isBlendable((byte) 34) ? this.movementState : null;
                ToggledRenderer toggled = this.animationSet.isActive((byte) 98) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
                short shift = ListRemover.sharedHandler.iconId;
                byte shiftFlag = ListRemover.sharedHandler.priority;
                if (this.current.shiftSmall > -1) {
                    shift = this.current.shiftSmall;
                    shiftFlag = this.current.shiftFlag;
                }

                RenderModel shadowModel;
                if (shift > -1 && ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
                    shadowModel = SceneState2.buildModelInstance(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, this.models[0], shift, shiftFlag, toggled != null ? toggled : actions, 1098424025);
                } else {
                    shadowModel = SceneState2.buildGradientModel(renderer, frame, 33753641 * this.yawAngle, 517373133 * this.pitchAngle, 970473743 * this.depthValue, -2134279851 * this.current.textureIdBase, this.models[0], '\uffff' & this.current.mapIconBase, '\uffff' & this.current.mapIconAlt, 255 & this.current.colorTintA, 255 & this.current.colorTintB, toggled != null ? toggled : actions, 2058153788);
                }

                if (shadowModel != null) {
                    result = RenderFactory.create(this.isCurrentFlagged(-1656626101), -1531777627);
                    this.interacting = true;
                    renderer.setDepthWrite(false);
                    if (hasHitbox != 0) {
                        shadowModel.draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        if (this.drawBuffers == null || this.drawBuffers.length < this.models.length + 1) {
                            this.allocateDrawBuffers(1 + this.models.length, -1304864206);
                        }

                        shadowModel.draw(matrix, this.drawBuffers[this.models.length], 0);
                    }

                    renderer.setDepthWrite(true);
                }
            }

            if (hasHitbox != 0) {
                if (this.drawBuffers == null || this.drawBuffers.length > 1) {
                    this.allocateDrawBuffers(1, -19722345);
                }

                renderer.drawHitbox(matrix, this.drawBuffers[0], loc.hitbox);
            } else if (null == this.drawBuffers || this.drawBuffers.length < this.models.length) {
                this.allocateDrawBuffers(this.models.length, 1585525774);
            }

            if (null == result) {
                result = RenderFactory.create(this.isCurrentFlagged(-267258745), -1627449962);
            }

            this.updateModelsTwo(renderer, this.models, matrix, false, 415016018);

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    if (this.current.castsShadow) {
                        this.models[index].setColourOverlay(-2056757207 * this.jitterX, 838594905 * this.jitterZ, 335309723 * this.jitterY, 1041329521 * this.jitterW);
                    }

                    if (hasHitbox != 0) {
                        this.models[index].draw(matrix, (DrawBufferState) null, 0);
                    } else {
                        this.models[index].draw(matrix, this.drawBuffers[index], 0);
                    }
                } else if (hasHitbox == 0) {
                    this.drawBuffers[index].active = false;
                }
            }

            if (null != this.pathSource) {
                renderer.attach(this.pathSource.getHandle());
            }

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null) {
                    this.interacting |= this.models[index].wasDrawn();
                }

                this.models[index] = null;
            }

            this.entityId = client.renderCycle * 632469719;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Same steps as prepare, without the wrapper.
     */
    @Override
    void prepareModel(Renderer renderer) {
        if (null == this.current) {
            return;
        }

        if (!this.dirty && !this.prepareRender(renderer, 0, (byte) 69)) {
            return;
        }

        Matrix43 matrix = renderer.getScratchMatrix();
        matrix.copyFrom(this.getTransform());
        matrix.translate(0.0F, -5.0F, 0.0F);
        this.updateModelsTwo(renderer, this.models, matrix, this.dirty, -1109112060);
        for (int index = 0; index < this.models.length; ++index) {
            this.models[index] = null;
        }
    }

    @Override
    public Tier2 getTail(byte unused) {
        try {
            return Tier2.ONE;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.t(" + ')');
        }
    }

    /**
     * Returns false with no type. A type with a hitbox is tested by the renderer alone, with no
     * model build. Otherwise models are rebuilt with flags 131072 and each non-null pickable model
     * is tested until the first hit. The entries are cleared afterwards either way.
     */
    @Override
    boolean containsPoint(Renderer renderer, int mouseX, int mouseY) {
        if (null == this.current) {
            return false;
        }

        if (null != this.current.hitbox) {
            return renderer.hitTestHitbox(mouseX, mouseY, this.getTransform(), this.current.hitbox, (byte) 2);
        } else if (!this.prepareRender(renderer, 131072, (byte) 84)) {
            return false;
        } else {
            boolean hit = false;
            Matrix43 transform = this.getModelMatrix();

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null && this.models[index].pickable) {
                    boolean tall;
                    boolean precise;
                    // A type with positive height is always tested precisely. Otherwise a
                    // clipDepth of -1 defers to textureIdBase == 1, and any other clipDepth must
                    // equal 1. For example, height 0, clipDepth -1 and textureIdBase 1 give a
                    // precise test.
                    if (tall = -660374885 * this.current.height > 0) {
                        precise = true;
                    } else {
                        if (499294715 * this.current.clipDepth == -1) {
                            precise = this.current.textureIdBase * -2134279851 == 1;
                        } else {
                            precise = 499294715 * this.current.clipDepth == 1;
                        }
                    }

                    if (this.models[index].containsPoint(mouseX, mouseY, transform, precise || tall, this.current.height * -660374885)) {
                        hit = true;
                        break;
                    }
                }
            }

            for (int index = 0; index < this.models.length; ++index) {
                this.models[index] = null;
            }

            return hit;
        }
    }

    /**
     * Same steps as containsPoint.
     */
    @Override
    boolean intersects(Renderer renderer, int mouseX, int mouseY) {
        if (null == this.current) {
            return false;
        }

        if (null != this.current.hitbox) {
            return renderer.hitTestHitbox(mouseX, mouseY, this.getTransform(), this.current.hitbox, (byte) 2);
        } else if (!this.prepareRender(renderer, 131072, (byte) 81)) {
            return false;
        } else {
            boolean hit = false;
            Matrix43 transform = this.getModelMatrix();

            for (int index = 0; index < this.models.length; ++index) {
                if (this.models[index] != null && this.models[index].pickable) {
                    boolean tall;
                    boolean precise;
                    if (tall = -660374885 * this.current.height > 0) {
                        precise = true;
                    } else {
                        if (499294715 * this.current.clipDepth == -1) {
                            precise = this.current.textureIdBase * -2134279851 == 1;
                        } else {
                            precise = 499294715 * this.current.clipDepth == 1;
                        }
                    }

                    if (this.models[index].containsPoint(mouseX, mouseY, transform, precise || tall, this.current.height * -660374885)) {
                        hit = true;
                        break;
                    }
                }
            }

            for (int index = 0; index < this.models.length; ++index) {
                this.models[index] = null;
            }

            return hit;
        }
    }

    /**
     * Reports false whatever the type.
     */
    @Override
    final boolean isSolid() {
        return false;
    }

    /**
     * Index plus one, matching getSubState; getAnimStateThree and getAnimState return the same.
     */
    @Override
    public int getAnimStateFour() {
        return this.index * -34811601 + 1;
    }

    /**
     * Same lookup order as getDefinitionId.
     */
    @Override
    int getDefinitionIdTwo() {
        if (-1 != -1979082579 * this.cachedSize) {
            return -1979082579 * this.cachedSize;
        } else {
            if (this.current.childIds != null) {
                LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -903410769);
                if (child != null && -1 != child.animIndex * 941026227) {
                    return 941026227 * child.animIndex;
                }
            }

            return 941026227 * this.current.animIndex;
        }
    }

    /**
     * Same lookup order as getDefinitionId.
     */
    @Override
    int getDefinitionIdThree() {
        if (-1 != -1979082579 * this.cachedSize) {
            return -1979082579 * this.cachedSize;
        } else {
            if (this.current.childIds != null) {
                LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -224432435);
                if (child != null && -1 != child.animIndex * 941026227) {
                    return 941026227 * child.animIndex;
                }
            }

            return 941026227 * this.current.animIndex;
        }
    }

    /**
     * Hides a tag whose text is null by returning null; a null tag also gives null, and any other
     * tag is returned as is.
     */
    @Override
    public HintText getHint() {
        return this.hintTag != null && null == this.hintTag.text ? null : this.hintTag;
    }

    /**
     * Builds a new rotation on each call from the path queue's angle, turned to radians on the
     * first axis only. getEntry, getIndex, getFooter and getFirst build the same rotation.
     */
    @Override
    public Matrix42 getNext() {
        Matrix42 rotation = Matrix42.create();
        rotation.setRotation(IntTrigTable.toRadians(-247599997 * this.pathQueue.value), 0.0F, 0.0F);
        return rotation;
    }

    /**
     * Forwards text, colour and effect to setHint. The fourth argument is the shared handler's
     * rotation value times DrawCommand.nanosPerTick.
     */
    public void sendOverlayText(String text, int colour, int effect, byte unused) {
        try {
            this.setHint(text, colour, effect,
                    1865175493 * ListRemover.sharedHandler.rotation * DrawCommand.nanosPerTick(-2070580139),
                    (byte) 10);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ik(" + ')');
        }
    }

    /**
     * Reports index unchanged, unlike getSubState, which adds one.
     */
    @Override
    public int getMax() {
        return -34811601 * this.index;
    }

    /**
     * Sets waypointIndex to a fixed starting value and records client.cycle in pathFlags, which
     * prepareRender uses as the start of the fade.
     */
    public void resetTimers(int unused) {
        try {
            this.waypointIndex = -636173361;
            this.pathFlags = 1603426539 * client.cycle;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.hb(" + ')');
        }
    }

    @Override
    public boolean isMoving() {
        return ListRemover.sharedHandler.enabled;
    }

    @Override
    public Coordinates getOrigin() {
        return Coordinates.create();
    }

    /**
     * False only when the type has childIds and getChild finds no variant; current must be
     * non-null.
     */
    @Override
    public boolean hasValidCurrent(byte unused) {
        try {
            if (this.current.childIds != null && this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, 291733038) == null) {
                return false;
            } else {
                return true;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.gr(" + ')');
        }
    }

    @Override
    public SphereBounds getOutlineModel(Renderer renderer) {
        return null;
    }

    @Override
    public Tier2 getCurrent() {
        return Tier2.ONE;
    }

    /**
     * Writes both arrays at the same index. An index out of range fails on slotIds first, so
     * neither array changes, and the exception is rethrown through ErrorWrapper.
     */
    public void setSlot(int index, int id, int value, byte unused) {
        try {
            slotIds[index] = id;
            slotValues[index] = value;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.it(" + ')');
        }
    }

    /**
     * Same steps as prepareRender, without the wrapper: it builds the models and reports success
     * but draws nothing.
     */
    boolean renderLegacy(Renderer renderer, int flags) {
        int baseFlags = flags;
        IntObjectSorter definition = this.getDefinition(1631656315);
        ActionHandler3 actions = this.movementState.isActive((byte) 12) && !this.movementState.isBlendable((byte) 105) ? this.movementState : null;
        ToggledRenderer toggled = this.animationSet.isActive((byte) 10) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
        int offsetX = -1974472047 * definition.offsetX;
        int offsetY = 1320357353 * definition.offsetY;
        if (offsetX != 0 || 0 != offsetY || 1397434877 * definition.solidity != 0 || 0 != -435059881 * definition.decorOffset) {
            flags = flags | 7;
        }

        boolean overlayActive = 0 != this.tintAmount && client.cycle >= 63115457 * this.tintStartCycle && client.cycle < 1325244039 * this.tintEndCycle;
        if (overlayActive) {
            flags |= 524288;
        }

        boolean fading = 0 != 210357201 * this.waypointIndex;
        if (fading) {
            LocType loc = null != this.current.childIds ? this.current.getChild(
                    TaskQueue.activeSession, TaskQueue.activeSession, -1265143530) : this.current;
            if (loc != null && client.cycle < -499798793 * loc.hitPriority + -1798205501 * this.pathFlags) {
                this.waypointIndex = 2119724337 * (255 - 255 * (client.cycle - -1798205501 * this.pathFlags) / (-499798793 * loc.hitPriority));
            } else {
                fading = false;
                this.waypointIndex = 0;
            }
        }

        if (fading) {
            flags |= 256;
        }

        int frame = this.pathQueue.getAngle(1255065449);
        RenderModel model = this.models[0] = this.current.buildModelInternal(renderer, flags, OpcodeType.statusWidget, TaskQueue.activeSession,
                TaskQueue.activeSession, actions, toggled, this.subObjects, this.bits,
                frame, this.animator, this.getDefinitionId((byte) 1), false,
                1600226731);
        if (model == null) {
            return false;
        }
        this.turnRate = 401213891 * model.getTurnRate();
        this.heightOffset = 3061625 * model.getHeightOffset();
        model.computeBounds();
        this.rotateModel(model, 1452595941);
        if (offsetX == 0 && 0 == offsetY) {
            this.computeFaceAnglesTwo(frame, this.getPlaneValue((byte) -16) << 9, this.getPlaneValue((byte) -28) << 9, 0, 0, (byte) -30);
        } else {
            this.computeFaceAnglesTwo(frame, offsetX, offsetY, -1217333989 * definition.sizeX, definition.sizeY * 1213273849, (byte) 6);
            if (0 != this.yawAngle * 33753641) {
                this.models[0].rotateY(this.yawAngle * 33753641);
            }

            if (this.pitchAngle * 517373133 != 0) {
                this.models[0].rotateX(this.pitchAngle * 517373133);
            }

            if (0 != this.depthValue * 970473743) {
                this.models[0].translate(0, this.depthValue * 970473743, 0);
            }
        }

        if (overlayActive) {
            model.setColourOverlay(this.tintHue, this.tintSaturation, this.tintLightness, this.tintAmount & 255);
        }

        if (fading) {
            model.setTransparency((byte) (this.waypointIndex * 210357201), (DrawInfo) null);
        }

        this.buildSubModels(renderer, definition, baseFlags, offsetX, offsetY, frame, (byte) -48);
        return true;
    }

    /**
     * Index as read back, without the plus one of getSubState.
     */
    @Override
    public int getIndexed(int unused) {
        try {
            return -34811601 * this.index;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.n(" + ')');
        }
    }

    /**
     * Same coordinate conversion as getPrimary.
     */
    @Override
    public WorldCoord getAlternate() {
        Tile2 base = client.world.getRegionBase(1273279609);
        return Config.toWorldCoord(this.plane, (int) this.getTransform().position.x + base.x * -1650867712,
                -(int) this.getTransform().position.y, (int) this.getTransform().position.z - -1200930304 * base.y,
                1794807172);
    }

    /**
     * Same read as getSlotValue; getSlotValueFourth and getSlotValueFifth also match.
     */
    public int getSlotValueThird(int index) {
        return slotValues[index];
    }

    /**
     * The no-argument overload returns the index, while getHeight(int) returns a type's dataOffset
     * or the superclass height.
     */
    @Override
    public int getHeight() {
        return this.index * -34811601;
    }

    @Override
    public Matrix42 getEntry() {
        Matrix42 rotation = Matrix42.create();
        rotation.setRotation(IntTrigTable.toRadians(-247599997 * this.pathQueue.value), 0.0F, 0.0F);
        return rotation;
    }

    @Override
    public Matrix42 getIndex() {
        Matrix42 rotation = Matrix42.create();
        rotation.setRotation(IntTrigTable.toRadians(-247599997 * this.pathQueue.value), 0.0F, 0.0F);
        return rotation;
    }

    /**
     * Same as getCurrentLevel without the wrapper; getCurrentLevelThird matches too.
     */
    @Override
    int getCurrentLevelAlt() {
        if (null == this.current) {
            return 0;
        } else {
            return -660374885 * this.current.height;
        }
    }

    public int getSlotValueFourth(int index) {
        return slotValues[index];
    }

    public int getSlotValueFifth(int index) {
        return slotValues[index];
    }

    @Override
    int getCurrentLevelThird() {
        if (null == this.current) {
            return 0;
        } else {
            return -660374885 * this.current.height;
        }
    }

    /**
     * Same writes as setSlot, without the wrapper.
     */
    public void setSlotPair(int index, int id, int value) {
        this.slotIds[index] = id;
        this.slotValues[index] = value;
    }

    /**
     * Same as resetTimers without the wrapper.
     */
    public void resetTimersAlt() {
        waypointIndex = -636173361;
        this.pathFlags = 1603426539 * client.cycle;
    }

    /**
     * Same ranges and detail-setting switch as randomizeJitter.
     */
    void randomizeJitterThird() {
        jitterX = -457360359 * (32 + (int) (Math.random() * 4.0));
        jitterZ = 2045462249 * (3 + (int) (Math.random() * 2.0));
        jitterY = -2070609261 * (16 + (int) (Math.random() * 3.0));
        if (ScriptOps7.sharedState.detail.getValue((byte) 1) == 1) {
            jitterW = -523521135 * ((int) (Math.random() * 6.0));
        } else {
            jitterW = -523521135 * ((int) (Math.random() * 12.0));
        }

    }

    @Override
    public HintText getHintFour() {
        return this.hintTag != null && null == this.hintTag.text ? null : this.hintTag;
    }

    /**
     * Reports false whatever the type.
     */
    @Override
    final boolean canAttack() {
        return false;
    }

    @Override
    public Matrix42 getFirst(byte unused) {
        try {
            Matrix42 rotation = Matrix42.create();
            rotation.setRotation(IntTrigTable.toRadians(-247599997 * this.pathQueue.value), 0.0F, 0.0F);
            return rotation;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.j(" + ')');
        }
    }

    /**
     * Same lookup order as getSubStateTwo; getAnimStateFive matches too.
     */
    @Override
    public int getAnimStateTwo() {
        if (this.current.childIds != null) {
            LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -1289788426);
            if (null != child && child.resizeX * 1109304839 != -1) {
                return 1109304839 * child.resizeX;
            }
        }

        return this.current.resizeX * 1109304839;
    }

    /**
     * Same steps as prepareRender, without the wrapper.
     */
    boolean prepareRenderAlt(Renderer renderer, int flags) {
        int baseFlags = flags;
        IntObjectSorter definition = this.getDefinition(555447071);
        ActionHandler3 actions = this.movementState.isActive((byte) 40) && !this.movementState.isBlendable((byte) 41) ? this.movementState : null;
        ToggledRenderer toggled = this.animationSet.isActive((byte) 22) && (!this.animationSet.locked || null == actions) ? this.animationSet : null;
        int offsetX = -1974472047 * definition.offsetX;
        int offsetY = 1320357353 * definition.offsetY;
        if (offsetX != 0 || 0 != offsetY || 1397434877 * definition.solidity != 0 || 0 != -435059881 * definition.decorOffset) {
            flags = flags | 7;
        }

        boolean overlayActive = 0 != this.tintAmount && client.cycle >= 63115457 * this.tintStartCycle && client.cycle < 1325244039 * this.tintEndCycle;
        if (overlayActive) {
            flags |= 524288;
        }

        boolean fading = 0 != 210357201 * this.waypointIndex;
        if (fading) {
            LocType loc = null != this.current.childIds ? this.current.getChild(
                    TaskQueue.activeSession, TaskQueue.activeSession, 182165828) : this.current;
            if (loc != null && client.cycle < -499798793 * loc.hitPriority + -1798205501 * this.pathFlags) {
                this.waypointIndex = 2119724337 * (255 - 255 * (client.cycle - -1798205501 * this.pathFlags) / (-499798793 * loc.hitPriority));
            } else {
                fading = false;
                this.waypointIndex = 0;
            }
        }

        if (fading) {
            flags |= 256;
        }

        int frame = this.pathQueue.getAngle(-457080128);
        RenderModel model = this.models[0] = this.current.buildModelInternal(renderer, flags, OpcodeType.statusWidget, TaskQueue.activeSession,
                TaskQueue.activeSession, actions, toggled, this.subObjects, this.bits,
                frame, this.animator, this.getDefinitionId((byte) 1), false,
                1600226731);
        if (model == null) {
            return false;
        }
        this.turnRate = 401213891 * model.getTurnRate();
        this.heightOffset = 3061625 * model.getHeightOffset();
        model.computeBounds();
        this.rotateModel(model, 1452595941);
        if (offsetX == 0 && 0 == offsetY) {
            this.computeFaceAnglesTwo(frame, this.getPlaneValue((byte) -11) << 9, this.getPlaneValue((byte) -7) << 9, 0, 0, (byte) -46);
        } else {
            this.computeFaceAnglesTwo(frame, offsetX, offsetY, -1217333989 * definition.sizeX, definition.sizeY * 1213273849, (byte) -2);
            if (0 != this.yawAngle * 33753641) {
                this.models[0].rotateY(this.yawAngle * 33753641);
            }

            if (this.pitchAngle * 517373133 != 0) {
                this.models[0].rotateX(this.pitchAngle * 517373133);
            }

            if (0 != this.depthValue * 970473743) {
                this.models[0].translate(0, this.depthValue * 970473743, 0);
            }
        }

        if (overlayActive) {
            model.setColourOverlay(this.tintHue, this.tintSaturation, this.tintLightness, this.tintAmount & 255);
        }

        if (fading) {
            model.setTransparency((byte) (this.waypointIndex * 210357201), (DrawInfo) null);
        }

        this.buildSubModels(renderer, definition, baseFlags, offsetX, offsetY, frame, (byte) -13);
        return true;
    }

    @Override
    public Coordinates getZone() {
        return Coordinates.create();
    }

    public int getSlotIdThird(int index) {
        return slotIds[index];
    }

    public final boolean isCurrentPresentAlt() {
        if (this.current == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public HintText getHintThree() {
        return this.hintTag != null && null == this.hintTag.text ? null : this.hintTag;
    }

    /**
     * Same read as isCurrentFlagged, without the wrapper; the Third and Fourth forms match.
     */
    boolean isCurrentFlaggedAlt() {
        return this.current.canDecorate;
    }

    boolean isCurrentFlaggedThird() {
        return this.current.canDecorate;
    }

    boolean isCurrentFlaggedFourth() {
        return this.current.canDecorate;
    }

    /**
     * Same rule as getHint, wrapped in the try/catch.
     */
    @Override
    public HintText getHintAt(int unused) {
        try {
            return this.hintTag != null && null == this.hintTag.text ? null : this.hintTag;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.ca(" + ')');
        }
    }

    @Override
    public int getAnimStateThree() {
        return -34811601 * this.index + 1;
    }

    /**
     * Same lookup order as getDefinitionId.
     */
    @Override
    int getDefinitionIdFour() {
        if (-1 != -1979082579 * this.cachedSize) {
            return -1979082579 * this.cachedSize;
        } else {
            if (this.current.childIds != null) {
                LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -1924182637);
                if (child != null && -1 != child.animIndex * 941026227) {
                    return 941026227 * child.animIndex;
                }
            }

            return 941026227 * this.current.animIndex;
        }
    }

    @Override
    public int getAnimStateFive() {
        if (this.current.childIds != null) {
            LocType child = this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -715880432);
            if (null != child && child.resizeX * 1109304839 != -1) {
                return 1109304839 * child.resizeX;
            }
        }

        return this.current.resizeX * 1109304839;
    }

    /**
     * Always throws IllegalStateException, like applyForce, applyDamage and applyHeal below.
     */
    @Override
    final void applyCollision(Renderer renderer, BaseEntity entity, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    @Override
    public int getAnimState() {
        return this.index * -34811601 + 1;
    }

    @Override
    public Matrix42 getFooter() {
        Matrix42 rotation = Matrix42.create();
        rotation.setRotation(IntTrigTable.toRadians(-247599997 * this.pathQueue.value), 0.0F, 0.0F);
        return rotation;
    }

    /**
     * Index as read back; getLength and getMax return the same.
     */
    @Override
    public int getCount() {
        return -34811601 * this.index;
    }

    /**
     * Same test as hasValidCurrent; isUnderlay matches too.
     */
    @Override
    public boolean isRendered() {
        if (this.current.childIds != null && this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -564253572) == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLength() {
        return -34811601 * this.index;
    }

    @Override
    public HintText getHintTwo() {
        return this.hintTag != null && null == this.hintTag.text ? null : this.hintTag;
    }

    @Override
    public boolean isUnderlay() {
        if (this.current.childIds != null && this.current.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -1426843681) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same steps and precise-test rule as containsPoint, with any RuntimeException rethrown
     * through ErrorWrapper.
     */
    @Override
    boolean hitTest(Renderer renderer, int mouseX, int mouseY, byte unused) {
        try {
            if (null == this.current) {
                return false;
            } else if (null != this.current.hitbox) {
                return renderer.hitTestHitbox(mouseX, mouseY, this.getTransform(), this.current.hitbox, (byte) 2);
            } else if (!this.prepareRender(renderer, 131072, (byte) 119)) {
                return false;
            } else {
                boolean hit = false;
                Matrix43 transform = this.getModelMatrix();

                for (int index = 0; index < this.models.length; ++index) {
                    if (this.models[index] != null && this.models[index].pickable) {
                        boolean tall;
                        boolean precise;
                        if (tall = -660374885 * this.current.height > 0) {
                            precise = true;
                        } else {
                            if (499294715 * this.current.clipDepth == -1) {
                                precise = this.current.textureIdBase * -2134279851 == 1;
                            } else {
                                precise = 499294715 * this.current.clipDepth == 1;
                            }
                        }

                        if (this.models[index]
                                .containsPoint(mouseX, mouseY, transform, precise || tall, this.current.height * -660374885)) {
                            hit = true;
                            break;
                        }
                    }
                }

                for (int index = 0; index < this.models.length; ++index) {
                    this.models[index] = null;
                }

                return hit;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aok.fl(" + ')');
        }
    }

    // The MOB_COLOUR packet's colour overrides (ScriptOpcodeHandler).
    public ColourOverride overrides;

    /** setCurrent under Npc's name: an actor leaving the scene drops its type (applyCurrent resets its effects). */
    public void detach(LocType loc, int unused) {
        // Passes loc and the int through unchanged, so a null loc keeps the old name, frame and
        // target, as with any applyCurrent call.
        this.setCurrent(loc, unused);
    }

    // The NPC update (SyncTask) calls this on a mob it has just added: resetTimers, the one MobActor step that
    // nothing else calls, starts the fade-in that prepareRender draws from the spawn cycle.
    public void onSpawn(int unused) {
        // Any failure is wrapped with resetTimers' own tag, since this method adds no wrapper of
        // its own.
        this.resetTimers(unused);
    }
}
