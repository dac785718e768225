package unnamed;

/**
 * An entity that trails a target actor until it is launched. After launch it flies toward a point
 * at per-tick velocities, in one of three ways: a straight line, a fitted arc, or snapped to the
 * ground. Each failing method rethrows its RuntimeException through ErrorWrapper.wrap with a
 * short tag for that method.
 */
public class MobileEntity extends WalkableEntity {

    public final int radius;
    final int heightOffset;
    final boolean snapToGround;
    public final int mapLayer;
    double velX;
    final int turnRate;
    final int speed;
    Widget2 model;
    public final int lifeTicks;
    final int typeId;
    double velMagnitude;
    boolean launched;
    final int slot;
    double velY;
    boolean ready;
    double velZ;
    double accelZ;
    final ActionHandler3 animator;
    public final int ownerId;
    int frameCount;
    final int targetIndex;
    int level;

    /**
     * Recomputes the entity's one-tile footprint from its current position. Dividing by 512 and
     * truncating gives the tile, so x = 1300 gives tile 2. Setting min and max to the same value
     * means the entity always occupies a single tile. onHit, onTick and onMove do the same.
     */
    @Override
    void onIdle() {
        Coordinates pos = getTransform().position;
        minX = maxX = (short) (int) (pos.x / 512.0F);
        minY = maxY = (short) (int) (pos.z / 512.0F);
    }

    /**
     * Always reports not blocked. The try block cannot throw, so the ErrorWrapper branch is never
     * taken.
     */
    @Override
    boolean isBlocked(int step) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.bg(").append(')').toString());
        }
    }

    /**
     * Returns the readiness flag that the last render call copied from its model. It stays false
     * until some render pass has run.
     */
    @Override
    boolean isModelVisible(short frame) {
        try {
            return ready;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.bl(").append(')').toString());
        }
    }

    /**
     * Looks up the EffectDefinition for this entity's typeId in the shared table and asks it for a
     * model posed by the animator. This matches fetchModel except for the last byte argument and
     * the lack of error wrapping.
     */
    RenderModel loadModel(Renderer renderer, int flags) {
        return ((EffectDefinition) CacheKey.sharedTable.getEntry(typeId * -2043330897, -344649574)).getModel(renderer, flags, animator, (byte) 2, (byte) -87);
    }

    /**
     * Reads level back through the same multiplier that getRank uses. The byte argument is
     * ignored.
     */
    public int getLevel(byte unused) {
        try {
            return level * -92716289;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.t(").append(')').toString());
        }
    }

    @Override
    final boolean isUnderlay() {
        return false;
    }

    /**
     * Before launch, keeps the entity glued to its target actor, plus an optional per-slot offset
     * rotated into the actor's frame. Once any step method has set launched, this returns at once,
     * so trailing and flight never overlap. A targetIndex of 0 means there is no target, and the
     * position is left alone.
     */
    public void updateTrail() {
        if (launched) return;

        if (0 != 1445352189 * targetIndex) {
            // Negative indices refer to players, positive ones to NPCs
            AbstractActor target = null;
            // While the client game state reads as 0, the index selects groupDefs[targetIndex - 1]
            // for the actor, and the player/NPC split below is skipped.
            if (client.gameState * 345087519 == 0) {
                target = WorldLoader.groupDefs[1445352189 * targetIndex - 1].getActor(-1012043543);
            } else if (1445352189 * targetIndex < 0) {
                // Player indices are offset by one: a targetIndex of -5 gives playerIndex 4.
                int playerIndex = -(1445352189 * targetIndex) - 1;
                // The local player resolves to Placement.defaultTarget rather than to its players
                // array entry.
                if (playerIndex == -1453744879 * client.localPlayerIndex) {
                    target = Placement.defaultTarget;
                } else {
                    target = client.players[playerIndex];
                }
            } else {
                // NPC keys are offset by one too, so a targetIndex of 3 looks up key 2. A missing
                // node leaves target null, and the entity does not move on this call.
                int index = targetIndex * 1445352189 - 1;
                PayloadHolder node = (PayloadHolder) client.npcTable.get(index);
                if (node != null)
                    target = (AbstractActor) node.payload;
            }

            if (target != null) {
                Coordinates pos = target.getTransform().position;
                // The new height is the terrain height under the actor minus heightOffset. The
                // actor's own y is not used.
                moveTo(pos.x, HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307, pos.z);

                // A negative slot skips the offset entirely. The entity then sits exactly at the
                // actor's x and z.
                if (-1911266675 * slot >= 0) {
                    IntObjectSorter def = target.getDefinition(4526706);
                    int offX = 0;
                    int offY = 0;

                    // Only components 0 and 2, the x and z parts, of each slot entry are summed.
                    // Component 1 is never read. Either array, or its entry for this slot, may be
                    // null and then adds nothing.
                    if (def.transformGroups != null && null != def.transformGroups[-1911266675 * slot]) {
                        offX += def.transformGroups[-1911266675 * slot][0];
                        offY += def.transformGroups[-1911266675 * slot][2];
                    }

                    if (null != def.shapeTransforms && def.shapeTransforms[-1911266675 * slot] != null) {
                        offX += def.shapeTransforms[-1911266675 * slot][0];
                        offY += def.shapeTransforms[slot * -1911266675][2];
                    }

                    if (0 != offX || offY != 0) {
                        int moveX;

                        // The angle starts at the actor's path facing. A per-slot angle in bits
                        // replaces it unless bits is null or holds -1. With -1 the difference
                        // below is 0, so the offset is not rotated.
                        int facing = target.pathQueue.getAngle(-835572511);
                        moveX = facing;

                        if (null != target.bits && -1 != target.bits[slot * -1911266675])
                            moveX = target.bits[-1911266675 * slot];

                        // The difference is masked to 0..16383, the index range used for the trig
                        // tables. For example, a slot angle of 200 with facing 16000 gives -15800
                        // & 0x3fff = 584.
                        moveX = moveX - facing & 0x3fff;

                        int sinV = IntTrigTable.SIN_TABLE[moveX];
                        int cosV = IntTrigTable.COS_TABLE[moveX];

                        // Rotate the slot offset by the angle between slot and facing
                        int rotX = cosV * offX + sinV * offY >> 14;
                        // Each arithmetic shift by 14 divides its product by 16384, rounding
                        // toward negative infinity. rotX is then applied to x and rotY to z.
                        int rotY = cosV * offY - sinV * offX >> 14;
                        moveX = rotX;

                        // The offset is added to a copy of the position just set by moveTo. The
                        // copy is handed to setPosition and then released.
                        Coordinates moved = Coordinates.copyOf(getTransform().position);
                        moved.x += (float) moveX;
                        moved.z += (float) rotY;
                        setPosition(moved);
                        moved.release();
                    }
                }
            }
        }
    }

    /**
     * Same trailing logic as updateTrail, but any RuntimeException is rethrown through
     * ErrorWrapper with this method's tag. The int argument is unused.
     */
    public void updateTrailAt(int unused) {
        try {
            if (launched) return;

            if (0 != 1445352189 * targetIndex) {
                AbstractActor target = null;
                if (client.gameState * 345087519 == 0) {
                    target = WorldLoader.groupDefs[1445352189 * targetIndex - 1].getActor(-1012043543);
                } else if (1445352189 * targetIndex < 0) {
                    int playerIndex = -(1445352189 * targetIndex) - 1;
                    if (playerIndex == -1453744879 * client.localPlayerIndex) {
                        target = Placement.defaultTarget;
                    } else {
                        target = client.players[playerIndex];
                    }
                } else {
                    int index = targetIndex * 1445352189 - 1;
                    PayloadHolder node = (PayloadHolder) client.npcTable.get(index);
                    if (node != null)
                        target = (AbstractActor) node.payload;
                }

                if (target != null) {
                    Coordinates pos = target.getTransform().position;
                    moveTo(pos.x, HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307, pos.z);

                    if (-1911266675 * slot >= 0) {
                        IntObjectSorter def = target.getDefinition(759457992);
                        int offX = 0;
                        int offY = 0;

                        if (def.transformGroups != null && null != def.transformGroups[-1911266675 * slot]) {
                            offX += def.transformGroups[-1911266675 * slot][0];
                            offY += def.transformGroups[-1911266675 * slot][2];
                        }

                        if (null != def.shapeTransforms && def.shapeTransforms[-1911266675 * slot] != null) {
                            offX += def.shapeTransforms[-1911266675 * slot][0];
                            offY += def.shapeTransforms[slot * -1911266675][2];
                        }

                        if (0 != offX || offY != 0) {
                            int moveX;

                            int facing = target.pathQueue.getAngle(1598721760);
                            moveX = facing;

                            if (null != target.bits && -1 != target.bits[slot * -1911266675])
                                moveX = target.bits[-1911266675 * slot];

                            moveX = moveX - facing & 0x3fff;

                            int sinV = IntTrigTable.SIN_TABLE[moveX];
                            int cosV = IntTrigTable.COS_TABLE[moveX];

                            int rotX = cosV * offX + sinV * offY >> 14;
                            int rotY = cosV * offY - sinV * offX >> 14;
                            moveX = rotX;

                            Coordinates moved = Coordinates.copyOf(getTransform().position);
                            moved.x += (float) moveX;
                            moved.z += (float) rotY;
                            setPosition(moved);
                            moved.release();
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.p(").append(')').toString());
        }
    }

    /**
     * Advances a launched entity by ticks times the per-tick velocities and marks it launched.
     * That flag stops trailing and keeps launchTo from moving the start point again. x gains velX
     * and z gains velY. The vertical mode is chosen in order: snapToGround first, then the arc
     * when turnRate is not -1, then a straight line.
     */
    public final void stepMotion(int ticks, int unused) {
        try {
            launched = true;
            EntityLocation loc = new EntityLocation(getTransform());

            Coordinates pos = loc.position;
            pos.x = (float) (pos.x + ticks * velX);

            Coordinates pos1 = loc.position;
            pos1.z = (float) (pos1.z + ticks * velY);

            if (snapToGround) {
                // Ground mode ignores velZ and accelZ for the position. y is simply the terrain
                // height at the new x and z minus heightOffset.
                loc.position.y = HeightCalc.getHeight((int) loc.position.x, (int) loc.position.z, plane, -759833206) - heightOffset * 159441307;
            } else if (-1789199283 * turnRate != -1) {
                Coordinates pos2 = loc.position;
                // This is the constant-acceleration step dy = v*t + a*t*t/2, followed by v += a*t.
                // For example, velZ = -4, accelZ = 0.5 and ticks = 2 give dy = -8 + 1 = -7, and
                // velZ becomes -3. The sum over any split of ticks is the same, so the arc
                // launchTo fits is reached exactly.
                pos2.y = (float) (pos2.y + (velZ * ticks + ticks * (accelZ * 0.5) * ticks));
                velZ += ticks * accelZ;
            } else {
                Coordinates pos2 = loc.position;
                pos2.y = (float) (pos2.y + ticks * velZ);
            }

            // Orientation follows the velocity. The pitch about x is atan2(velZ, velMagnitude),
            // and the yaw about y is atan2(velX, velY) minus pi. The yaw matrix is obtained,
            // multiplied in, and released before setLocation stores the new pose.
            loc.rotation.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(velZ, velMagnitude));
            Matrix42 matrix = Matrix42.obtain();
            matrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(velX, velY) - 3.1415927F);
            loc.rotation.multiply(matrix);
            matrix.release();
            setLocation(loc);

            // The animation moves one frame per call, whatever ticks is. When advance reports a
            // step and the sequence is finished, it restarts, so the effect animation loops for as
            // long as the entity flies.
            if (animator.advance(1, (byte) 11)) {
                if (animator.isFinished(-908043829)) {
                    animator.restart(-199795800);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.j(").append(')').toString());
        }
    }

    /**
     * Returns the frame count recorded by the last render or prepare call. It is 0 before any of
     * them has run.
     */
    @Override
    public int computeFlags(int unused) {
        try {
            return 2107863503 * frameCount;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.bh(").append(')').toString());
        }
    }

    /**
     * Fetches the model with flags 2048 and returns null when none is available yet. Otherwise the
     * matrix and particle widget are applied before drawing, and the widget's drawable is
     * submitted after the model. readiness and frameCount are refreshed only after the draw, so
     * queries between frames see the previous pass.
     */
    @Override
    RenderResult render(Renderer renderer, int unused) {
        try {
            RenderModel renderModel = fetchModel(renderer, 2048, 1252496788);
            if (null == renderModel) return null;

            Matrix43 matrix = getModelMatrix();
            applyModel(renderer, renderModel, matrix, 101632452);
            RenderResult result = RenderFactory.create(false, 1023850531);
            renderModel.render(matrix, this.drawBuffers[0], 0);
            if (model != null) {
                renderer.submit(model.getDrawable());
            }

            ready = renderModel.isReady();
            renderModel.finish();
            frameCount = renderModel.getFrameCount() * 1065219375;
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.fd(").append(')').toString());
        }
    }

    @Override
    boolean isOverlay() {
        return false;
    }

    /**
     * Same footprint recalculation as onIdle. Here any RuntimeException is rethrown through
     * ErrorWrapper.
     */
    @Override
    void onHit(int unused) {
        try {
            Coordinates pos = getTransform().position;
            minX = maxX = (short) (int) (pos.x / 512.0F);
            minY = maxY = (short) (int) (pos.z / 512.0F);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.cx(").append(')').toString());
        }
    }

    /**
     * Applies the placement matrix to the model, then keeps the companion Widget2 in step with the
     * model's particles and scenes. A widget is created only when there is none, or the old one is
     * disposed, and the model has either array. An existing widget is still updated when both
     * arrays are null. Its bounds come from the tile footprint, so that footprint must be current
     * before this runs.
     */
    void applyModel(Renderer renderer, RenderModel renderModel, Matrix43 matrix, int unused) {
        try {
            renderModel.applyTransform(matrix);

            Particle[] resourceIds = renderModel.getResourceIds();
            NodeLink[] scenes = renderModel.getScenes();

            if ((null == model || model.disposed) && (null != resourceIds || null != scenes)) {
                model = Widget2.create(client.clientTick, true);
            }

            if (model != null) {
                model.update(renderer, client.clientTick, resourceIds, scenes, false);
                model.setBounds(plane, minX, maxX, minY, maxY);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.b(").append(')').toString());
        }
    }

    /**
     * Same sequence as render, without error wrapping.
     */
    @Override
    RenderResult renderOpaque(Renderer renderer) {
        RenderModel renderModel = fetchModel(renderer, 2048, 1951591536);
        if (null == renderModel) return null;

        Matrix43 matrix = getModelMatrix();
        applyModel(renderer, renderModel, matrix, 101632452);
        RenderResult result = RenderFactory.create(false, 517612479);
        renderModel.render(matrix, drawBuffers[0], 0);
        if (model != null) {
            renderer.submit(model.getDrawable());
        }

        ready = renderModel.isReady();
        renderModel.finish();
        frameCount = renderModel.getFrameCount() * 1065219375;
        return result;
    }

    /**
     * Aims the entity at a point, to arrive after the remaining ticks, and fits the vertical
     * motion. Before launch, it first pushes the start point speed units toward the target along
     * the ground. For example, from (0, 0) toward (300, 400) with speed 50, the distance is 500
     * and the start moves by (30, 40). With ground mode on, the start height is re-snapped to the
     * terrain there.
     */
    public final void launchTo(int targetX, int targetZ, int targetHeight, int cycle, int unused) {
        try {
            Coordinates pos = Coordinates.copyOf(getTransform().position);

            if (!launched) {
                float dx = targetX - pos.x;
                float diff = (float) (targetZ) - pos.z;
                float dist = (float) Math.sqrt(diff * diff + dx * dx);

                // A zero horizontal distance skips the push, so there is no division by zero and
                // the start stays in place.
                if (dist != 0.0F) {
                    pos.x += dx * (-308903953 * speed) / dist;
                    pos.z += diff * (speed * -308903953) / dist;
                }

                if (snapToGround) {
                    pos.y = HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307;
                }

                setPosition(pos);
            }

            // span counts the ticks from cycle through the tick read from radius, inclusive. The
            // horizontal velocities spread the remaining distance evenly over it. With radius 40
            // and cycle 20, span is 21, and a remaining dx of 270 gives velX of about 12.86 per
            // tick.
            double span = (radius * -108038505 + 1 - cycle);
            velX = (targetX - pos.x) / span;
            velY = (targetZ - pos.z) / span;
            velMagnitude = Math.sqrt(velX * velX + velY * velY);

            if (turnRate * -1789199283 != -1) {
                if (!launched) {
                    // Only the first aim sets the initial climb. It is the horizontal speed times
                    // the tangent of turnRate times 0.02454369, negated. Later calls keep the
                    // current velZ so the arc stays smooth.
                    velZ = -velMagnitude * Math.tan(0.02454369 * (-1789199283 * turnRate));
                }

                // The acceleration is solved from y0 + velZ*span + accelZ*span*span/2 =
                // targetHeight. For example, a height gain of 100 with velZ = -10 over span 10
                // gives accelZ = 2*(100 + 100)/100 = 4.
                accelZ = 2.0 * (targetHeight - pos.y - velZ * span) / (span * span);
            } else {
                // With turnRate -1, the height changes linearly, and accelZ keeps whatever value
                // it had.
                velZ = (targetHeight - pos.y) / span;
            }
            // The copied position is released only after every velocity is computed from it. After
            // launch, that copy is the live position, not a pushed start.
            pos.release();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.n(").append(')').toString());
        }
    }

    /**
     * Fetches the model with flags 0 and records its frame count without drawing or touching the
     * readiness flag. It calls finish before applyModel, which is the reverse of the render
     * passes.
     */
    @Override
    void prepare(Renderer renderer, int unused) {
        try {
            RenderModel renderModel = fetchModel(renderer, 0, 1426120946);
            if (renderModel == null) return;
            Matrix43 matrix = getModelMatrix();
            frameCount = renderModel.getFrameCount() * 1065219375;
            renderModel.finish();
            applyModel(renderer, renderModel, matrix, 101632452);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.fe(").append(')').toString());
        }
    }

    /**
     * Always throws IllegalStateException wrapped by ErrorWrapper. This entity never takes part in
     * the base class's effect handling.
     */
    @Override
    final void applyEffect(Renderer renderer, BaseEntity actor, int first, int second, int third, boolean flag, int unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.gh(").append(')').toString());
        }
    }

    /**
     * Always throws IllegalStateException wrapped by ErrorWrapper, like applyEffect.
     */
    @Override
    final void applyHit(int unused) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.ge(").append(')').toString());
        }
    }

    @Override
    boolean isDecoration() {
        return false;
    }

    /**
     * Wrapped version of loadModel. It returns whatever the EffectDefinition gives for this typeId
     * and the animator's current frame, which may be null.
     */
    RenderModel fetchModel(Renderer renderer, int flags, int unused) {
        try {
            return ((EffectDefinition) CacheKey.sharedTable.getEntry(typeId * -2043330897, 721031641)).getModel(renderer, flags, animator, (byte) 2, (byte) -23);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.g(").append(')').toString());
        }
    }

    @Override
    boolean canAttack() {
        return false;
    }

    @Override
    boolean isRendered() {
        return ready;
    }

    /**
     * Always false. The try block cannot throw.
     */
    @Override
    final boolean isFull(int unused) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.fm(").append(')').toString());
        }
    }

    /**
     * Places the entity at worldX, worldY. The height passed to the base class is the terrain
     * height minus the raw heightOffset argument. The tile footprint is worldX >> 9 and worldY >>
     * 9, which equals the /512 used later for non-negative coordinates, so 1300 gives 2. Each int
     * argument is stored multiplied by a constant, and every reader multiplies by a matching
     * constant. A change to one side must be matched on the other.
     */
    public MobileEntity(ObjectCache world, int typeId, int plane, int tileId, int worldX, int worldY, int heightOffset, int mapLayer, int radius, int turnRate, int speed, int targetIndex, int lifeTicks, int ownerId, boolean snapToGround, int slot, int level) {
        super(world, plane, tileId, worldX, HeightCalc.getHeight(worldX, worldY, plane, -759833206) - heightOffset, worldY, worldX >> 9, worldX >> 9, worldY >> 9, worldY >> 9, false, (byte) 0);
        try {
            launched = false;
            frameCount = 0;
            ready = false;
            this.level = 0;
            this.typeId = -575481777 * typeId;
            this.mapLayer = mapLayer * -1087880085;
            this.radius = 1369925927 * radius;
            this.turnRate = turnRate * 1542233221;
            this.speed = -255291633 * speed;
            this.targetIndex = -1686644139 * targetIndex;
            this.lifeTicks = lifeTicks * 629513109;
            this.heightOffset = heightOffset * 1322032275;
            this.ownerId = 472790969 * ownerId;
            this.snapToGround = snapToGround;
            launched = false;
            this.slot = slot * 1004744773;
            this.level = -1023558401 * level;
            // The animation sequence comes from the same EffectDefinition that supplies the model.
            // That is why typeId must be stored before this lookup, and the animator exists before
            // any step or render call uses it.
            int groupIndex = ((EffectDefinition) CacheKey.sharedTable.getEntry(-2043330897 * this.typeId, -284285113)).sequenceId * 916695593;
            animator = new TileRenderer(this, false);
            animator.setAnimation(groupIndex, (byte) 12);
            setMode(1, 766617455);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.<init>(").append(')').toString());
        }
    }

    /**
     * Returns the frame count recorded by the last render or prepare call, like computeFlags.
     */
    @Override
    public int getSize() {
        return 2107863503 * frameCount;
    }

    /**
     * No pick geometry is offered, so the entity cannot be selected through this model.
     */
    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        return null;
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    /**
     * Same sequence as render, without error wrapping.
     */
    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        RenderModel renderModel = fetchModel(renderer, 2048, 1350128713);
        if (null == renderModel) return null;

        Matrix43 matrix = getModelMatrix();
        applyModel(renderer, renderModel, matrix, 101632452);
        RenderResult result = RenderFactory.create(false, 1552530836);
        renderModel.render(matrix, drawBuffers[0], 0);
        if (model != null) {
            renderer.submit(model.getDrawable());
        }

        ready = renderModel.isReady();
        renderModel.finish();
        frameCount = renderModel.getFrameCount() * 1065219375;
        return result;
    }

    /**
     * Same sequence as render, without error wrapping.
     */
    @Override
    RenderResult renderPass(Renderer renderer) {
        RenderModel renderModel = fetchModel(renderer, 2048, 1635798125);
        if (null == renderModel) return null;

        Matrix43 matrix = getModelMatrix();
        applyModel(renderer, renderModel, matrix, 101632452);
        RenderResult result = RenderFactory.create(false, 350602959);
        renderModel.render(matrix, drawBuffers[0], 0);
        if (model != null) {
            renderer.submit(model.getDrawable());
        }

        ready = renderModel.isReady();
        renderModel.finish();
        frameCount = renderModel.getFrameCount() * 1065219375;
        return result;
    }

    /**
     * No outline geometry is offered.
     */
    @Override
    public SphereBounds getOutlineModel(Renderer renderer) {
        return null;
    }

    /**
     * Unwrapped copy of prepare. It records the frame count, finishes, then applies the matrix and
     * widget.
     */
    @Override
    void prepareModel(Renderer renderer) {
        RenderModel renderModel = fetchModel(renderer, 0, 2033974175);
        if (renderModel == null) return;

        Matrix43 matrix = getModelMatrix();
        frameCount = renderModel.getFrameCount() * 1065219375;
        renderModel.finish();
        applyModel(renderer, renderModel, matrix, 101632452);
    }

    /**
     * Returns the frame count recorded by the last render or prepare call, like getSize.
     */
    @Override
    public int getBoundingSize() {
        return 2107863503 * frameCount;
    }

    /**
     * Always false, like intersects and hitTest.
     */
    @Override
    boolean containsPoint(Renderer renderer, int first, int second) {
        return false;
    }

    /**
     * Releases the particle widget but does not clear the field. applyModel builds a new widget
     * only when the field is null or the widget's disposed flag is set.
     */
    public void releaseModelTick(int unused) {
        try {
            if (null != model) {
                model.release();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.q(").append(')').toString());
        }
    }

    /**
     * Always throws IllegalStateException, unwrapped.
     */
    @Override
    final void applyForce() {
        throw new IllegalStateException();
    }

    /**
     * Always throws IllegalStateException, unwrapped.
     */
    @Override
    final void applyCollision(Renderer renderer, BaseEntity actor, int first, int second, int third, boolean flag) {
        throw new IllegalStateException();
    }

    /**
     * Always throws IllegalStateException, unwrapped.
     */
    @Override
    final void applyDamage() {
        throw new IllegalStateException();
    }

    /**
     * Same footprint recalculation as onIdle.
     */
    @Override
    void onTick() {
        Coordinates pos = getTransform().position;
        minX = maxX = (short) (int) (pos.x / 512.0F);
        minY = maxY = (short) (int) (pos.z / 512.0F);
    }

    /**
     * Always throws IllegalStateException, unwrapped.
     */
    @Override
    final void applyHeal() {
        throw new IllegalStateException();
    }

    /**
     * Same value as getLevel, without error wrapping.
     */
    public int getRank() {
        return level * -92716289;
    }

    /**
     * Same aiming and arc fitting as launchTo, without error wrapping. It shares the rule that
     * only the first aim moves the start point and sets the initial climb.
     */
    public final void launchToNow(int targetX, int targetZ, int targetHeight, int cycle) {
        Coordinates pos = Coordinates.copyOf(getTransform().position);

        if (!launched) {
            float dx = targetX - pos.x;
            float diff = (float) (targetZ) - pos.z;
            float dist = (float) Math.sqrt(diff * diff + dx * dx);

            if (dist != 0.0F) {
                pos.x += dx * (-308903953 * speed) / dist;
                pos.z += diff * (speed * -308903953) / dist;
            }

            if (snapToGround) {
                pos.y = HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307;
            }

            setPosition(pos);
        }

        double span = (radius * -108038505 + 1 - cycle);
        velX = (targetX - pos.x) / span;
        velY = (targetZ - pos.z) / span;
        velMagnitude = Math.sqrt(velX * velX + velY * velY);

        if (turnRate * -1789199283 != -1) {
            if (!launched) {
                velZ = -velMagnitude * Math.tan(0.02454369 * (-1789199283 * turnRate));
            }

            accelZ = 2.0 * (targetHeight - pos.y - velZ * span) / (span * span);
        } else {
            velZ = (targetHeight - pos.y) / span;
        }
        pos.release();
    }

    /**
     * Always returns null. The try block cannot throw.
     */
    @Override
    public SphereBounds getModel(Renderer renderer, int unused) {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.fk(").append(')').toString());
        }
    }

    /**
     * Same trailing logic as updateTrail.
     */
    public void updateTrailRetry() {
        if (launched) return;

        if (0 != 1445352189 * targetIndex) {
            AbstractActor target = null;
            if (client.gameState * 345087519 == 0) {
                target = WorldLoader.groupDefs[1445352189 * targetIndex - 1].getActor(-1012043543);
            } else if (1445352189 * targetIndex < 0) {
                int playerIndex = -(1445352189 * targetIndex) - 1;
                if (playerIndex == -1453744879 * client.localPlayerIndex) {
                    target = Placement.defaultTarget;
                } else {
                    target = client.players[playerIndex];
                }
            } else {
                int index = targetIndex * 1445352189 - 1;
                PayloadHolder node = (PayloadHolder) client.npcTable.get(index);
                if (node != null)
                    target = (AbstractActor) node.payload;
            }

            if (target != null) {
                Coordinates pos = target.getTransform().position;
                moveTo(pos.x, HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307, pos.z);

                if (-1911266675 * slot >= 0) {
                    IntObjectSorter def = target.getDefinition(-2004436609);
                    int offX = 0;
                    int offY = 0;

                    if (def.transformGroups != null && null != def.transformGroups[-1911266675 * slot]) {
                        offX += def.transformGroups[-1911266675 * slot][0];
                        offY += def.transformGroups[-1911266675 * slot][2];
                    }

                    if (null != def.shapeTransforms && def.shapeTransforms[-1911266675 * slot] != null) {
                        offX += def.shapeTransforms[-1911266675 * slot][0];
                        offY += def.shapeTransforms[slot * -1911266675][2];
                    }

                    if (0 != offX || offY != 0) {
                        int moveX;

                        int facing = target.pathQueue.getAngle(252446099);
                        moveX = facing;

                        if (null != target.bits && -1 != target.bits[slot * -1911266675])
                            moveX = target.bits[-1911266675 * slot];

                        moveX = moveX - facing & 0x3fff;

                        int sinV = IntTrigTable.SIN_TABLE[moveX];
                        int cosV = IntTrigTable.COS_TABLE[moveX];

                        int rotX = cosV * offX + sinV * offY >> 14;
                        int rotY = cosV * offY - sinV * offX >> 14;
                        moveX = rotX;

                        Coordinates moved = Coordinates.copyOf(getTransform().position);
                        moved.x += (float) moveX;
                        moved.z += (float) rotY;
                        setPosition(moved);
                        moved.release();
                    }
                }
            }
        }
    }

    /**
     * Same trailing logic as updateTrail.
     */
    public void updateTrailNow() {
        if (launched) return;

        if (0 != 1445352189 * targetIndex) {
            AbstractActor target = null;
            if (client.gameState * 345087519 == 0) {
                target = WorldLoader.groupDefs[1445352189 * targetIndex - 1].getActor(-1012043543);
            } else if (1445352189 * targetIndex < 0) {
                int playerIndex = -(1445352189 * targetIndex) - 1;
                if (playerIndex == -1453744879 * client.localPlayerIndex) {
                    target = Placement.defaultTarget;
                } else {
                    target = client.players[playerIndex];
                }
            } else {
                int index = targetIndex * 1445352189 - 1;
                PayloadHolder node = (PayloadHolder) client.npcTable.get(index);
                if (node != null)
                    target = (AbstractActor) node.payload;
            }

            if (target != null) {
                Coordinates pos = target.getTransform().position;
                moveTo(pos.x, HeightCalc.getHeight((int) pos.x, (int) pos.z, plane, -759833206) - heightOffset * 159441307, pos.z);

                if (-1911266675 * slot >= 0) {
                    IntObjectSorter def = target.getDefinition(970015286);
                    int offX = 0;
                    int offY = 0;

                    if (def.transformGroups != null && null != def.transformGroups[-1911266675 * slot]) {
                        offX += def.transformGroups[-1911266675 * slot][0];
                        offY += def.transformGroups[-1911266675 * slot][2];
                    }

                    if (null != def.shapeTransforms && def.shapeTransforms[-1911266675 * slot] != null) {
                        offX += def.shapeTransforms[-1911266675 * slot][0];
                        offY += def.shapeTransforms[slot * -1911266675][2];
                    }

                    if (0 != offX || offY != 0) {
                        int moveX;

                        int facing = target.pathQueue.getAngle(-315590843);
                        moveX = facing;

                        if (null != target.bits && -1 != target.bits[slot * -1911266675])
                            moveX = target.bits[-1911266675 * slot];

                        moveX = moveX - facing & 0x3fff;

                        int sinV = IntTrigTable.SIN_TABLE[moveX];
                        int cosV = IntTrigTable.COS_TABLE[moveX];

                        int rotX = cosV * offX + sinV * offY >> 14;
                        int rotY = cosV * offY - sinV * offX >> 14;
                        moveX = rotX;

                        Coordinates moved = Coordinates.copyOf(getTransform().position);
                        moved.x += (float) moveX;
                        moved.z += (float) rotY;
                        setPosition(moved);
                        moved.release();
                    }
                }
            }
        }
    }

    /**
     * Same step as stepMotion, without error wrapping. The vertical mode still comes from
     * snapToGround and turnRate, not from this method.
     */
    public final void tickAirborne(int ticks) {
        launched = true;
        EntityLocation loc = new EntityLocation(getTransform());

        Coordinates pos = loc.position;
        pos.x = (float) (pos.x + ticks * velX);

        Coordinates pos1 = loc.position;
        pos1.z = (float) (pos1.z + ticks * velY);

        if (snapToGround) {
            loc.position.y = HeightCalc.getHeight((int) loc.position.x, (int) loc.position.z, plane, -759833206) - heightOffset * 159441307;
        } else if (-1789199283 * turnRate != -1) {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + (velZ * ticks + ticks * (accelZ * 0.5) * ticks));
            velZ += ticks * accelZ;
        } else {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + ticks * velZ);
        }

        loc.rotation.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(velZ, velMagnitude));
        Matrix42 matrix = Matrix42.obtain();
        matrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(velX, velY) - 3.1415927F);
        loc.rotation.multiply(matrix);
        matrix.release();
        setLocation(loc);

        if (animator.advance(1, (byte) 11)) {
            if (animator.isFinished(-1037487116)) {
                animator.restart(-1919773218);
            }
        }
    }

    /**
     * Releases the particle widget without clearing the field, like releaseModelTick.
     */
    public void releaseModelNow() {
        if (null != model) {
            model.release();
        }
    }

    /**
     * Same step as stepMotion, including the arc and straight-line modes. Ground snapping happens
     * only when snapToGround is set.
     */
    public final void tickGrounded(int ticks) {
        launched = true;
        EntityLocation loc = new EntityLocation(getTransform());

        Coordinates pos = loc.position;
        pos.x = (float) (pos.x + ticks * velX);

        Coordinates pos1 = loc.position;
        pos1.z = (float) (pos1.z + ticks * velY);

        if (snapToGround) {
            loc.position.y = HeightCalc.getHeight((int) loc.position.x, (int) loc.position.z, plane, -759833206) - heightOffset * 159441307;
        } else if (-1789199283 * turnRate != -1) {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + (velZ * ticks + ticks * (accelZ * 0.5) * ticks));
            velZ += ticks * accelZ;
        } else {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + ticks * velZ);
        }

        loc.rotation.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(velZ, velMagnitude));
        Matrix42 matrix = Matrix42.obtain();
        matrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(velX, velY) - 3.1415927F);
        loc.rotation.multiply(matrix);
        matrix.release();
        setLocation(loc);

        if (animator.advance(1, (byte) 11)) {
            if (animator.isFinished(-654623040)) {
                animator.restart(-914404496);
            }
        }
    }

    /**
     * Always false. The entity never reports a hit here.
     */
    @Override
    boolean intersects(Renderer renderer, int first, int second) {
        return false;
    }

    /**
     * Unwrapped copy of applyModel. Creation still requires a null or disposed widget and at least
     * one particle or scene array.
     */
    void applyPose(Renderer renderer, RenderModel renderModel, Matrix43 matrix) {
        renderModel.applyTransform(matrix);

        Particle[] resourceIds = renderModel.getResourceIds();
        NodeLink[] scenes = renderModel.getScenes();

        if ((null == model || model.disposed) && (null != resourceIds || null != scenes)) {
            model = Widget2.create(client.clientTick, true);
        }

        if (model != null) {
            model.update(renderer, client.clientTick, resourceIds, scenes, false);
            model.setBounds(plane, minX, maxX, minY, maxY);
        }
    }

    /**
     * Same step as stepMotion, without error wrapping.
     */
    public final void tickMotion(int ticks) {
        launched = true;
        EntityLocation loc = new EntityLocation(getTransform());

        Coordinates pos = loc.position;
        pos.x = (float) (pos.x + ticks * velX);

        Coordinates pos1 = loc.position;
        pos1.z = (float) (pos1.z + ticks * velY);

        if (snapToGround) {
            loc.position.y = HeightCalc.getHeight((int) loc.position.x, (int) loc.position.z, plane, -759833206) - heightOffset * 159441307;
        } else if (-1789199283 * turnRate != -1) {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + (velZ * ticks + ticks * (accelZ * 0.5) * ticks));
            velZ += ticks * accelZ;
        } else {
            Coordinates pos2 = loc.position;
            pos2.y = (float) (pos2.y + ticks * velZ);
        }

        loc.rotation.setAxisAngle(1.0F, 0.0F, 0.0F, (float) Math.atan2(velZ, velMagnitude));
        Matrix42 matrix = Matrix42.obtain();
        matrix.setAxisAngle(0.0F, 1.0F, 0.0F, (float) Math.atan2(velX, velY) - 3.1415927F);
        loc.rotation.multiply(matrix);
        matrix.release();
        setLocation(loc);

        if (animator.advance(1, (byte) 11)) {
            if (animator.isFinished(-1645955428)) {
                animator.restart(-1307173701);
            }
        }
    }

    /**
     * Same footprint recalculation as onIdle.
     */
    @Override
    void onMove() {
        Coordinates pos = getTransform().position;
        minX = maxX = (short) (int) (pos.x / 512.0F);
        minY = maxY = (short) (int) (pos.z / 512.0F);
    }

    /**
     * Returns the readiness flag that the last render call copied from its model, like isRendered.
     */
    @Override
    boolean wasVisible() {
        return ready;
    }

    /**
     * Unwrapped copy of applyModel.
     */
    void applyIdlePose(Renderer renderer, RenderModel renderModel, Matrix43 matrix) {
        renderModel.applyTransform(matrix);

        Particle[] resourceIds = renderModel.getResourceIds();
        NodeLink[] scenes = renderModel.getScenes();

        if ((null == model || model.disposed) && (null != resourceIds || null != scenes)) {
            model = Widget2.create(client.clientTick, true);
        }

        if (model != null) {
            model.update(renderer, client.clientTick, resourceIds, scenes, false);
            model.setBounds(plane, minX, maxX, minY, maxY);
        }
    }

    /**
     * Unwrapped copy of applyModel.
     */
    void applyWalkPose(Renderer renderer, RenderModel renderModel, Matrix43 matrix) {
        renderModel.applyTransform(matrix);

        Particle[] resourceIds = renderModel.getResourceIds();
        NodeLink[] scenes = renderModel.getScenes();

        if ((null == model || model.disposed) && (null != resourceIds || null != scenes)) {
            model = Widget2.create(client.clientTick, true);
        }

        if (model != null) {
            model.update(renderer, client.clientTick, resourceIds, scenes, false);
            model.setBounds(plane, minX, maxX, minY, maxY);
        }
    }

    /**
     * Unwrapped copy of applyModel.
     */
    void applyRunPose(Renderer renderer, RenderModel renderModel, Matrix43 matrix) {
        renderModel.applyTransform(matrix);

        Particle[] resourceIds = renderModel.getResourceIds();
        NodeLink[] scenes = renderModel.getScenes();

        if ((null == model || model.disposed) && (null != resourceIds || null != scenes)) {
            model = Widget2.create(client.clientTick, true);
        }

        if (model != null) {
            model.update(renderer, client.clientTick, resourceIds, scenes, false);
            model.setBounds(plane, minX, maxX, minY, maxY);
        }
    }

    /**
     * Always false. The try block cannot throw.
     */
    @Override
    boolean hitTest(Renderer renderer, int first, int second, byte unused) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asx.fl(").append(')').toString());
        }
    }

    /**
     * Releases the particle widget without clearing the field, like releaseModelTick.
     */
    public void releaseModelLater() {
        if (null != model) {
            model.release();
        }
    }

}
