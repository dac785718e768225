/*
 * Places and orients a scene object that follows a SceneSource. One of the setup methods or one of
 * the packet readers (applyTile, clearTile, releaseTile) fills origin, rotation, useFacing,
 * threshold and animation. Each frame, renderFrame or renderWithDepth tilts rotation against a
 * terrain height map, moves orientation toward the facing matrix, copies the animation slot into
 * anchor and hands destination, anchor and velocity to context.applyTransform. The tilt bilinearly
 * samples a height layer under the rotated origin and bisects a pitch turn for up to ten steps.
 * The surface, region and model queries all rebuild one point, origin rotated by orientation plus
 * destination, and the object counts as inactive while destination.x is NaN. The static methods at
 * the end prune and check the client's actor list after an update pass and run two script
 * operations.
 */
package unnamed;

public class Npc extends AbstractScene {

    /**
     * Base rotation, set by setup or read from packets. The terrain search turns it in place about
     * its own x axis, and the angle getters read it rather than the smoothed orientation.
     */
    public final Matrix42 rotation;
    /**
     * Starts with every component NaN, and isActive, isReady and hasFocus report false while its x
     * is NaN. This class never assigns it directly: it is only passed to context.applyTransform
     * and added to the rotated origin.
     */
    final Coordinates destination;
    /**
     * When true, computeFacingMatrix appends to rotation a yaw taken from the animation's
     * horizontal direction.
     */
    boolean useFacing;
    /**
     * Offset that is rotated and then added to anchor or to destination to give the object's
     * point. Setup and the packet readers write into it in place.
     */
    final Coordinates origin;
    /**
     * Written and read only through a fixed constant factor. computeFacingMatrix compares
     * direction lengths against it.
     */
    int threshold;
    /**
     * Level taken from the animation's slot, written and read through fixed constant factors. A
     * level of 3 switches off the bridge lookup in the terrain passes.
     */
    int plane;
    /**
     * Source of the slot, direction and fallback matrix. A null value makes the render methods and
     * the advance methods do nothing, while the setup methods dereference it.
     */
    SceneSource animation;
    /**
     * NaN until a render copies the animation slot's coordinates into it. computeWorldTransform
     * measures from it, so terrain samples depend on the last render.
     */
    final Coordinates anchor;
    /**
     * Passed to context.applyTransform on every render; nothing in this class writes it.
     */
    final Coordinates velocity;
    /**
     * Smoothed form of the facing matrix, moved toward it on each render and used by every
     * surface, region and model query.
     */
    final Matrix42 orientation;

    /**
     * Returns the signed gap between the object's rotated point and the blended terrain, computed
     * as 1024 minus the interpolated height minus the point's y, so equal corner heights h give
     * 1024 - h - y. It returns NaN when the point's tile, or the next tile in x or z, falls
     * outside heightMap.
     */
    float sampleHeightOffset(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY, int baseLevel, boolean useWalkable) {
        // The matrix is only needed to place the point, so it is recycled as soon as
        // computeWorldTransform has used it.
        Matrix42 xf = computeFacingMatrix(-2123912196);
        Coordinates pos = computeWorldTransform(xf, 2088088182);
        xf.recycle();

        // A right shift by 9 divides by 512, so tiles are 512 units wide: x 1300 with offX 0 gives
        // tile 2, and x -1 gives -1, which the bounds test rejects.
        int tX = (int) pos.x - offX >> 9;
        int tY = (int) pos.z - offY >> 9;

        // The + 1 limits keep all four corner reads inside the array. Only heightMap[0] is
        // measured, and any layer chosen below is indexed with those same limits.
        if (tX >= 0 && tY >= 0 && tX + 1 < heightMap[0].length && tY + 1 < heightMap[0][0].length) {
            int layer = baseLevel;
            // collisionMap is dereferenced only when useWalkable is true, so it must be non-null
            // in that case. A true isBridge samples the layer above.
            if (useWalkable && collisionMap.isBridge(tX, tY, (short) -1628)) {
                layer = baseLevel + 1;
            }

            // The fraction is taken from the absolute x and z rather than the offset ones. For
            // example, fracX 128 and fracY 256 give corner weights 384*256, 128*256, 384*256 and
            // 128*256, which sum to 262144 = 512*512, the divisor.
            long fracX = (long) pos.x % 512L;
            long fracY = (long) pos.z % 512L;

            // bilinear blend of the four surrounding tile heights
            float blended = -((
                heightMap[layer][tX][tY] * (512L - fracX) * (512L - fracY)
                + heightMap[layer][tX + 1][tY] * fracX * (512L - fracY)
                + heightMap[layer][tX][tY + 1] * (512L - fracX) * fracY
                + heightMap[layer][tX + 1][tY + 1] * fracX * fracY
            ) / 262144L - 1024L);

            // Subtracting the point's y turns the blended value into the signed gap; pos is
            // released on both branches.
            float result = blended - pos.y;
            pos.release();
            return result;
        } else {
            pos.release();
            return Float.NaN;
        }
    }

    /**
     * Loads a model source and places the object on the terrain. animation must be non-null
     * because its slot gives plane. The terrain pass returns at once while destination is still
     * NaN, as it is right after construction, and failures are rethrown wrapped with a tag.
     */
    public void setupNpc(SceneSource anim, Coordinates newOrigin, Matrix42 newRotation, boolean useFace, int threshVal, int[][][] heightMap, CollisionMap blocking, int offX, int offY, int baseLevel) {
        try {
            animation = anim;
            // origin and rotation are final fields, so the new values are written into the
            // existing objects.
            origin.set(newOrigin);
            rotation.assign(newRotation);
            useFacing = useFace;
            threshold = threshVal * -939185019;
            // plane is set from the slot here, and adjustFacingToTerrain refreshes it again from
            // the same slot.
            plane = animation.getSlot(-1052110068).level * -359274267;
            adjustFacingToTerrain(heightMap, blocking, offX, offY, (byte) 1);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.u(" + ')');
        }
    }

    /**
     * Reads an angle from the unsmoothed rotation through ResourceBuffer.elevationAngle.
     * getTurnRate, getYawAngle, getTiltAngle and getSpinAngle make the same call.
     */
    public float getHeading() {
        return ResourceBuffer.elevationAngle(rotation, -1741293813);
    }

    /**
     * Combines plane's level with the surface point, each axis truncated toward zero by the int
     * casts. getModel builds the same value inside the error wrapper.
     */
    @Override
    public WorldCoord getActiveModel() {
        Coordinates pos = createSurface((byte) 23);
        WorldCoord result = new WorldCoord(2004236697 * plane, (int) pos.x, (int) pos.y, (int) pos.z);
        pos.release();
        return result;
    }

    /**
     * Returns a new matrix that the caller recycles. It starts as a duplicate of rotation; when
     * useFacing is set, it is then multiplied by a turn about the y axis toward the animation's
     * horizontal direction.
     */
    Matrix42 computeFacingMatrix(int hint) {
        try {
            Matrix42 result = Matrix42.duplicate(rotation);
            if (useFacing) {
                Coordinates vec = animation.getGroup(1292186605);
                // A direction shorter than threshold is replaced by unit z rotated by the
                // animation's first matrix, so atan2 always gets a usable input.
                if (vec.length() < threshold * 805039181) {
                    vec = Coordinates.obtain(0.0F, 0.0F, 1.0F);
                    vec.rotate(animation.getFirst((byte) 0));
                }

                // Zeroing y keeps only the horizontal heading, and atan2(x, z) measures it from
                // +z: x 1, z 1 gives π/4, and x 1, z 0 gives π/2.
                vec.y = 0.0F;
                float theta = (float) Math.atan2(vec.x, vec.z);
                // Whichever vector was chosen, the source or the fallback, is released once here.
                vec.release();

                Matrix42 spin = new Matrix42();
                spin.setAxisAngle(0.0F, 1.0F, 0.0F, theta);
                result.multiply(spin);
            }
            return result;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.r(" + ')');
        }
    }

    /**
     * Turns rotation about its own x axis until the sampleHeightLayer gap is no longer positive,
     * using bisection for at most ten steps. It returns unchanged when the object is inactive,
     * when both context checks fail, when heightMap is null, or when the first sample is NaN. A
     * NaN later in the search keeps the rotation reached so far.
     */
    void adjustFacingToTerrain(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY, byte hint) {
        try {
            if (!isActive(1486149147)) return;
            // At least one of the two context flags is needed here, but the interactive flag alone
            // is required again before any sampling.
            if (!context.hasEnabled(-825969279) && !context.isInteractive(-1636708989)) return;

            WorldCoord coords = animation.getSlot(-1155149802);
            // plane is refreshed from the slot on each call, so a level change in the animation
            // moves sampling to the new layer.
            plane = coords.level * -359274267;

            // The sampled level starts at plane. The walkable check inside the sampler is on when a
            // collision map is given, unless one of the branches below turns it off.
            int checkLevel = plane * 2004236697;
            boolean ceilCheck = collisionMap != null;

            // At level 3 no bridge lookup is made and the sampler's own check is turned off, so
            // sampling stays on layer 3.
            if (plane * 2004236697 == 3) {
                ceilCheck = false;
            } else if (collisionMap != null && collisionMap.isBridge(coords.tileX * 124815955 - offX >> 9, coords.tileZ * -1852661307 - offY >> 9, (short) 9799)) {
                checkLevel = 1 + 2004236697 * plane;
                ceilCheck = false;
            }

            if (!context.isInteractive(-505551600) || heightMap == null) return;

            // Nothing changes unless this first gap is positive.
            float depth = sampleHeightLayer(heightMap, collisionMap, offX, offY, checkLevel, ceilCheck, -278690199);
            if (Float.isNaN(depth)) return;

            if (depth > 0.0F) {
                // bisect the pitch until the model rests on the terrain
                float upper = (float) Math.PI;
                Coordinates dir = Coordinates.obtain(0.0F, 0.0F, 1.0F);
                dir.rotate(rotation);

                Coordinates flatDir = Coordinates.obtain(dir.x, 0.0F, dir.z);
                flatDir.normalize();
                float lower = Coordinates.angleBetween(dir, flatDir);

                for (int iter = 0; iter < 10; iter++) {
                    // delta is half the interval. With lower 0.2 and upper π it is about 1.47.
                    float midAngle = (upper + lower) / 2.0F;
                    float delta = midAngle - lower;
                    float turn = delta;

                    // A positive gap turns by -delta and a non-positive one by +delta, so each
                    // step moves the pitch on from where the last step left it.
                    if (depth > 0.0F) {
                        turn *= -1.0F;
                    }

                    // The axis is rebuilt from the current rotation on each step because the
                    // previous turn has moved it.
                    Coordinates rotAxis = Coordinates.obtain(1.0F, 0.0F, 0.0F);
                    rotAxis.rotate(rotation);

                    Matrix42 adjust = Matrix42.obtainIdentity();
                    adjust.setRotation(rotAxis, turn);
                    rotation.multiply(adjust);
                    // Each turn is followed by renormalize before the next sample reads rotation.
                    rotation.renormalize();

                    rotAxis.release();
                    adjust.recycle();

                    // The new gap decides which half is kept: if it is still positive, lower rises
                    // by delta; otherwise upper falls by delta. Either way the interval halves.
                    depth = sampleHeightLayer(heightMap, collisionMap, offX, offY, checkLevel, ceilCheck, 1288541096);
                    if (Float.isNaN(depth)) return;

                    if (depth > 0.0F) {
                        lower += delta;
                    } else {
                        upper -= delta;
                    }
                }
            }
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.w(" + ')');
        }
    }

    /**
     * Uses the same NaN test on destination.x as isReady and hasFocus.
     */
    @Override
    public boolean isActive(int hint) {
        try {
            return !Float.isNaN(destination.x);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.n(" + ')');
        }
    }

    /**
     * Returns a new Coordinates that the caller releases: origin rotated by rot, added to anchor.
     * Until the first render sets anchor, this point is NaN. computeWorldPosition computes the
     * same point without the wrapper.
     */
    Coordinates computeWorldTransform(Matrix42 rot, int hint) {
        try {
            Coordinates temp = Coordinates.copyOf(origin);
            temp.rotate(rot);
            Coordinates result = Coordinates.add(anchor, temp);
            temp.release();
            return result;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.v(" + ')');
        }
    }

    /**
     * Returns origin rotated by the smoothed orientation and added to destination, for the caller
     * to release. createSurface and getSurface compute the same point.
     */
    @Override
    public Coordinates getBackSurface() {
        Coordinates temp = Coordinates.copyOf(origin);
        temp.rotate(orientation);
        Coordinates result = Coordinates.add(destination, temp);
        temp.release();
        return result;
    }

    @Override
    public Coordinates createSurface(byte mode) {
        try {
            Coordinates temp = Coordinates.copyOf(origin);
            temp.rotate(orientation);
            Coordinates result = Coordinates.add(destination, temp);
            temp.release();
            return result;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.p(" + ')');
        }
    }

    /**
     * Copies the surface point into a new three-element array in x, y, z order. getSamples does
     * the same without the wrapper.
     */
    @Override
    public double[] getSamplesAt(int dummy) {
        try {
            double[] arr = new double[3];
            Coordinates pos = createSurface((byte) 72);
            arr[0] = pos.x;
            arr[1] = pos.y;
            arr[2] = pos.z;
            return arr;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.j(" + ')');
        }
    }

    @Override
    public WorldCoord getModel(int dummy) {
        try {
            Coordinates pos = createSurface((byte) 124);
            WorldCoord coord = new WorldCoord(2004236697 * plane, (int) pos.x, (int) pos.y, (int) pos.z);
            pos.release();
            return coord;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.g(" + ')');
        }
    }

    /**
     * Returns the destination object itself, so a caller that changes it moves this object's
     * reported point. getDestinationVector, getTargetVector and getGoalVector return the same
     * object.
     */
    public Coordinates getDestination(byte mode) {
        try {
            return destination;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.ah(" + ')');
        }
    }

    /**
     * Returns the origin object itself, the same object that getOriginVector and getAnchorVector
     * return.
     */
    public Coordinates getOrigin(byte mode) {
        try {
            return origin;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.af(" + ')');
        }
    }

    public float getTurnRate(byte mode) {
        try {
            return ResourceBuffer.elevationAngle(rotation, -306568619);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.ag(" + ')');
        }
    }

    /**
     * Reads from rotation through ObjectDefinition2.getFacingAngle, as getRoll and getBankAngle
     * do.
     */
    public float getPitch(int dummy) {
        try {
            return ObjectDefinition2.getFacingAngle(rotation, -1939563022);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.ab(" + ')');
        }
    }

    /**
     * Reads a record in a fixed order: tier byte, group key int, origin, rotation, facing byte,
     * threshold int. clearTile and releaseTile read the same layout. Only a facing byte of 1
     * enables facing. plane is not touched here; the next render's terrain pass refreshes it.
     */
    @Override
    public void applyTile(PacketBuffer buffer, byte mode) {
        try {
            Tier2 tierType = Tier2.fromValue(buffer.readByte((byte) 107));
            int groupKey = buffer.readInt(-1829150330);
            origin.decode(buffer);
            rotation.readFrom(buffer);
            if (buffer.readByte((byte) 100) == 1) useFacing = true;
            else useFacing = false;
            threshold = buffer.readInt(41908246) * -939185019;
            // The animation is resolved last, from the tier and key read at the start, through the
            // camera settings.
            animation = context.getCameraSettings((byte) 1).resolveFlagged(tierType, groupKey, (byte) -8);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.d(" + ')');
        }
    }

    /**
     * Writes the surface point into state relative to offX and offY, with y negated, each value
     * multiplied by its field's constant. fillRegion and markRegion write the same values.
     */
    @Override
    public void drawRegion(OffsetState state, int offX, int offY, byte mode) {
        try {
            Coordinates pos = createSurface((byte) 38);
            state.x = ((int) pos.x - offX) * 330589953;
            state.y = (int) (-pos.y) * -160556263;
            state.z = 1998082863 * ((int) pos.z - offY);
            pos.release();
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.q(" + ')');
        }
    }

    /**
     * Does nothing while animation is null. Otherwise it tilts rotation against the terrain, moves
     * orientation toward the facing matrix and hands destination, anchor and velocity to
     * context.applyTransform. renderFrame runs the same steps without the wrapper.
     */
    @Override
    public void renderWithDepth(float depth, int[][][] heightMap, CollisionMap collisionMap, int offX, int offY, int unused) {
        try {
            if (animation == null) return;

            // This runs before computeFacingMatrix so the facing matrix starts from the corrected
            // rotation.
            adjustFacingToTerrain(heightMap, collisionMap, offX, offY, (byte) 1);

            Matrix42 mat = computeFacingMatrix(-1352780726);
            orientation.interpolate(mat, context.getLerpFactorAt(116817450));

            // Only the x entry is tested; a NaN there replaces the interpolated matrix with the
            // target outright.
            if (Float.isNaN(orientation.x)) {
                orientation.assign(mat);
            }
            // The target matrix is recycled once it has been blended or copied into orientation.
            mat.recycle();

            // anchor must be set before applyTransform, which receives it, and it is also what the
            // next terrain pass measures from.
            anchor.set(animation.getSlot(-1161261051).toCoordinates(1364199453));
            context.applyTransform(true, depth, destination, context.getOrientation((byte) 15), anchor, velocity, 1443542524);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.t(" + ')');
        }
    }

    /**
     * Re-resolves animation through the camera settings from its own tail and indexed value, and
     * does nothing while animation is null. advanceAnimation, advanceAnimationTick,
     * advanceAnimationFrame and advanceAnimationStep repeat this.
     */
    public void advanceAnimationCycle() {
        if (null != animation) {
            animation = context.getCameraSettings((byte) 1).resolveFlagged(animation.getTail((byte) -85), animation.getIndexed(-943950641), (byte) -114);
        }
    }

    @Override
    public boolean isReady() {
        return !Float.isNaN(destination.x);
    }

    @Override
    public boolean hasFocus() {
        return !Float.isNaN(destination.x);
    }

    @Override
    public Coordinates getSurface() {
        Coordinates temp = Coordinates.copyOf(origin);
        temp.rotate(orientation);
        Coordinates result = Coordinates.add(destination, temp);
        temp.release();
        return result;
    }

    public void advanceAnimation() {
        if (null != animation) {
            animation = context.getCameraSettings((byte) 1).resolveFlagged(animation.getTail((byte) -71), animation.getIndexed(-943950641), (byte) -87);
        }
    }

    /**
     * Allocates every final vector and matrix. destination and anchor start as NaN, so the object
     * reads as inactive and its positions stay NaN until the first render.
     */
    public Npc(Camera cameraRef) {
        super(cameraRef);
        try {
            origin = new Coordinates();
            rotation = new Matrix42();
            threshold = 1141557224;
            destination = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
            anchor = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
            velocity = new Coordinates();
            orientation = new Matrix42();
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.<init>(" + ')');
        }
    }

    /**
     * Same record layout and effects as applyTile, without the error wrapper.
     */
    @Override
    public void clearTile(PacketBuffer buffer) {
        Tier2 tierType = Tier2.fromValue(buffer.readByte((byte) 35));
        int groupKey = buffer.readInt(348670139);
        origin.decode(buffer);
        rotation.readFrom(buffer);
        if (buffer.readByte((byte) 30) == 1) useFacing = true;
        else useFacing = false;
        threshold = buffer.readInt(-37644110) * -939185019;
        animation = context.getCameraSettings((byte) 1).resolveFlagged(tierType, groupKey, (byte) -31);
    }

    @Override
    public void fillRegion(OffsetState state, int offX, int offY) {
        Coordinates pos = createSurface((byte) 10);
        state.x = 330589953 * ((int) pos.x - offX);
        state.y = (int) (-pos.y) * -160556263;
        state.z = 1998082863 * ((int) pos.z - offY);
        pos.release();
    }

    @Override
    public double[] getSamples() {
        double[] arr = new double[3];
        Coordinates pos = createSurface((byte) 50);
        arr[0] = pos.x;
        arr[1] = pos.y;
        arr[2] = pos.z;
        return arr;
    }

    public void advanceAnimationTick(int dummy) {
        try {
            if (null != animation) {
                animation = context.getCameraSettings((byte) 1).resolveFlagged(animation.getTail((byte) -125), animation.getIndexed(-943950641), (byte) -42);
            }
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.y(" + ')');
        }
    }

    /**
     * Same record layout and effects as applyTile, without the error wrapper.
     */
    @Override
    public void releaseTile(PacketBuffer buffer) {
        Tier2 tierType = Tier2.fromValue(buffer.readByte((byte) 27));
        int groupKey = buffer.readInt(-1721968789);
        origin.decode(buffer);
        rotation.readFrom(buffer);
        if (buffer.readByte((byte) 86) == 1) useFacing = true;
        else useFacing = false;
        threshold = buffer.readInt(-1123739550) * -939185019;
        animation = context.getCameraSettings((byte) 1).resolveFlagged(tierType, groupKey, (byte) -109);
    }

    /**
     * Always returns 0, as getScale does.
     */
    @Override
    public float getFraction() {
        return 0.0F;
    }

    public float getRoll() {
        return ObjectDefinition2.getFacingAngle(rotation, -1872952949);
    }

    /**
     * Same steps as setupNpc without the wrapper, and setupNpcFromModel repeats them. The
     * parameter named origin hides the field, so the field is reached through this.
     */
    public void setupNpcTransform(SceneSource model, Coordinates origin, Matrix42 orient, boolean enable, int range, int[][][] hmap, CollisionMap collision, int ox, int oy) {
        animation = model;
        this.origin.set(origin);
        rotation.assign(orient);
        useFacing = enable;
        threshold = range * -939185019;
        plane = animation.getSlot(-1400591180).level * -359274267;
        adjustFacingToTerrain(hmap, collision, ox, oy, (byte) 1);
    }

    /**
     * The sampler that all four terrain passes call. It computes what sampleHeightOffset,
     * sampleHeightFloor and sampleHeightCeil compute, returns NaN when the tile or its + 1
     * neighbours fall outside hmap, and wraps failures with a tag.
     */
    float sampleHeightLayer(int[][][] hmap, CollisionMap collision, int ox, int oy, int base, boolean useW, int pad) {
        try {
            Matrix42 mtx = computeFacingMatrix(-1595162624);
            Coordinates loc = computeWorldTransform(mtx, -1227308001);
            mtx.recycle();

            int tx = (int) loc.x - ox >> 9;
            int ty = (int) loc.z - oy >> 9;

            if (tx >= 0 && ty >= 0 && tx + 1 < hmap[0].length && ty + 1 < hmap[0][0].length) {
                int layer = base;
                // Every caller derives useW from collision != null before possibly clearing it, so
                // collision is never null here when useW is true.
                if (useW && collision.isBridge(tx, ty, (short) -6002)) {
                    layer = base + 1;
                }

                // With lx 0 and ly 0, only the (tx, ty) corner has weight, 512*512, so the blend
                // equals that corner's height exactly.
                long lx = (long) loc.x % 512L;
                long ly = (long) loc.z % 512L;

                // bilinear blend of the four surrounding tile heights
                float blend = -((
                    hmap[layer][tx][ty] * (512L - lx) * (512L - ly)
                    + hmap[layer][tx + 1][ty] * lx * (512L - ly)
                    + hmap[layer][tx][ty + 1] * (512L - lx) * ly
                    + hmap[layer][tx + 1][ty + 1] * lx * ly
                ) / 262144L - 1024L);

                // loc is released on both branches before returning.
                float out = blend - loc.y;
                loc.release();
                return out;
            } else {
                loc.release();
                return Float.NaN;
            }
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.x(" + ')');
        }
    }

    public void advanceAnimationFrame() {
        if (null != animation) {
            animation = context.getCameraSettings((byte) 1).resolveFlagged(animation.getTail((byte) -122), animation.getIndexed(-943950641), (byte) -115);
        }
    }

    public void advanceAnimationStep() {
        if (null != animation) {
            animation = context.getCameraSettings((byte) 1).resolveFlagged(animation.getTail((byte) -68), animation.getIndexed(-943950641), (byte) -87);
        }
    }

    public Coordinates getDestinationVector() {
        return destination;
    }

    /**
     * Same result as computeFacingMatrix without the wrapper; the caller recycles the returned
     * matrix.
     */
    Matrix42 computeFacingMatrixCopy() {
        Matrix42 xf = Matrix42.duplicate(rotation);
        if (useFacing) {
            Coordinates vec = animation.getGroup(-2097087027);
            if (vec.length() < threshold * 805039181) {
                vec = Coordinates.obtain(0.0F, 0.0F, 1.0F);
                vec.rotate(animation.getFirst((byte) 0));
            }

            vec.y = 0.0F;
            float rad = (float) Math.atan2(vec.x, vec.z);
            vec.release();

            Matrix42 turn = new Matrix42();
            turn.setAxisAngle(0.0F, 1.0F, 0.0F, rad);
            xf.multiply(turn);
        }
        return xf;
    }

    /**
     * Repeats adjustFacingToTerrain step for step without the wrapper: the same early returns,
     * level choice and ten-step bisection on rotation.
     */
    void turnTowardsTarget(int[][][] map, CollisionMap collision, int ox, int oy) {
        if (!isActive(1486149147)) return;
        if (!context.hasEnabled(-1325788046) && !context.isInteractive(-772238756)) return;

        WorldCoord coord = animation.getSlot(-626318352);
        plane = coord.level * -359274267;

        int testLvl = plane * 2004236697;
        boolean skip = collision != null;

        // At level 3 the walkable check is off, and a bridge hit raises the level by one while
        // also turning that check off.
        if (plane * 2004236697 == 3) {
            skip = false;
        } else if (collision != null && collision.isBridge(coord.tileX * 124815955 - ox >> 9, coord.tileZ * -1852661307 - oy >> 9, (short) -12717)) {
            testLvl = 1 + 2004236697 * plane;
            skip = false;
        }

        if (!context.isInteractive(-897652729) || map == null) return;

        float h = sampleHeightLayer(map, collision, ox, oy, testLvl, skip, 1527977136);
        if (Float.isNaN(h)) return;

        if (h > 0.0F) {
            float top = (float) Math.PI;
            Coordinates up = Coordinates.obtain(0.0F, 0.0F, 1.0F);
            up.rotate(rotation);

            Coordinates flat = Coordinates.obtain(up.x, 0.0F, up.z);
            flat.normalize();
            float bottom = Coordinates.angleBetween(up, flat);

            // Each step halves the interval between bottom and top and turns rotation by that
            // half, negative while h stays positive.
            for (int step = 0; step < 10; step++) {
                float mid = (top + bottom) / 2.0F;
                float delta = mid - bottom;
                float turn = delta;

                if (h > 0.0F) {
                    turn *= -1.0F;
                }

                Coordinates axis = Coordinates.obtain(1.0F, 0.0F, 0.0F);
                axis.rotate(rotation);

                Matrix42 spin = Matrix42.obtainIdentity();
                spin.setRotation(axis, turn);
                rotation.multiply(spin);
                rotation.renormalize();

                axis.release();
                spin.recycle();

                h = sampleHeightLayer(map, collision, ox, oy, testLvl, skip, 2023088670);
                if (Float.isNaN(h)) return;

                if (h > 0.0F) {
                    bottom += delta;
                } else {
                    top -= delta;
                }
            }
        }
    }

    /**
     * Same terrain pitch search as adjustFacingToTerrain, written as nested conditions. fPI is the
     * upper bound, starting at π as a float.
     */
    void turnTowardsGoal(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY) {
        if (isActive(1486149147)) {
            if (context.hasEnabled(-659587837) || context.isInteractive(-1763266371)) {
                WorldCoord mdl = animation.getSlot(97664020);
                plane = mdl.level * -359274267;
                int level = plane * 2004236697;
                boolean clipFloor = collisionMap != null;
                if (plane * 2004236697 == 3) {
                    clipFloor = false;
                } else if (collisionMap != null && collisionMap.isBridge(mdl.tileX * 124815955 - offX >> 9, mdl.tileZ * -1852661307 - offY >> 9, (short) 16770)) {
                    level = 1 + 2004236697 * plane;
                    clipFloor = false;
                }
                if (context.isInteractive(-1278424621) && heightMap != null) {
                    float delta = sampleHeightLayer(heightMap, collisionMap, offX, offY, level, clipFloor, -652033500);
                    if (!Float.isNaN(delta)) {
                        if (delta > 0.0F) {
                            float fPI = 3.1415927F;
                            Coordinates upVec = Coordinates.obtain(0.0F, 0.0F, 1.0F);
                            upVec.rotate(rotation);
                            Coordinates flatVec = Coordinates.obtain(upVec.x, 0.0F, upVec.z);
                            flatVec.normalize();
                            float low = Coordinates.angleBetween(upVec, flatVec);
                            // With low 0.2 the first halfDiff is about 1.47, and each later step
                            // halves the remaining interval.
                            for (int i = 0; i < 10; i++) {
                                float mid = (fPI + low) / 2.0F;
                                float halfDiff = mid - low;
                                float rot = halfDiff;
                                if (delta > 0.0F) rot *= -1.0F;
                                Coordinates ax = Coordinates.obtain(1.0F, 0.0F, 0.0F);
                                ax.rotate(rotation);
                                Matrix42 tmpMat = Matrix42.obtainIdentity();
                                tmpMat.setRotation(ax, rot);
                                rotation.multiply(tmpMat);
                                rotation.renormalize();
                                ax.release();
                                tmpMat.recycle();
                                delta = sampleHeightLayer(heightMap, collisionMap, offX, offY, level, clipFloor, 60267998);
                                if (Float.isNaN(delta)) return;
                                if (delta > 0.0F) {
                                    low += halfDiff;
                                } else {
                                    fPI -= halfDiff;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as turnTowardsGoal apart from the constant arguments it passes along.
     */
    void turnTowardsHeading(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY) {
        if (isActive(1486149147)) {
            if (context.hasEnabled(615072004) || context.isInteractive(-1623070121)) {
                WorldCoord mdl = animation.getSlot(-171746077);
                plane = mdl.level * -359274267;
                int level = plane * 2004236697;
                boolean clipFloor = collisionMap != null;
                if (plane * 2004236697 == 3) {
                    clipFloor = false;
                } else if (collisionMap != null && collisionMap.isBridge(mdl.tileX * 124815955 - offX >> 9, mdl.tileZ * -1852661307 - offY >> 9, (short) 12254)) {
                    level = 1 + 2004236697 * plane;
                    clipFloor = false;
                }
                if (context.isInteractive(-965300283) && heightMap != null) {
                    float delta = sampleHeightLayer(heightMap, collisionMap, offX, offY, level, clipFloor, -439025333);
                    if (!Float.isNaN(delta)) {
                        if (delta > 0.0F) {
                            float fPI = 3.1415927F;
                            Coordinates upVec = Coordinates.obtain(0.0F, 0.0F, 1.0F);
                            upVec.rotate(rotation);
                            Coordinates flatVec = Coordinates.obtain(upVec.x, 0.0F, upVec.z);
                            flatVec.normalize();
                            float low = Coordinates.angleBetween(upVec, flatVec);
                            for (int i = 0; i < 10; i++) {
                                float mid = (fPI + low) / 2.0F;
                                float halfDiff = mid - low;
                                float rot = halfDiff;
                                if (delta > 0.0F) rot *= -1.0F;
                                Coordinates ax = Coordinates.obtain(1.0F, 0.0F, 0.0F);
                                ax.rotate(rotation);
                                Matrix42 tmpMat = Matrix42.obtainIdentity();
                                tmpMat.setRotation(ax, rot);
                                rotation.multiply(tmpMat);
                                rotation.renormalize();
                                ax.release();
                                tmpMat.recycle();
                                delta = sampleHeightLayer(heightMap, collisionMap, offX, offY, level, clipFloor, -2047149590);
                                if (Float.isNaN(delta)) return;
                                if (delta > 0.0F) {
                                    low += halfDiff;
                                } else {
                                    fPI -= halfDiff;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void markRegion(OffsetState state, int offX, int offY) {
        Coordinates pos = createSurface((byte) 55);
        state.x = 330589953 * ((int) pos.x - offX);
        state.y = (int) (-pos.y) * -160556263;
        state.z = 1998082863 * ((int) pos.z - offY);
        pos.release();
    }

    /**
     * Computes exactly what sampleHeightCeil and sampleHeightLayer compute, without a wrapper.
     */
    float sampleHeightFloor(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY, int baseLayer, boolean wallClip) {
        Matrix42 mtx = computeFacingMatrix(-1479097983);
        Coordinates loc = computeWorldTransform(mtx, -603637871);
        mtx.recycle();
        int px = (int) loc.x - offX >> 9;
        int py = (int) loc.z - offY >> 9;
        if (px >= 0 && py >= 0 && px + 1 < heightMap[0].length && py + 1 < heightMap[0][0].length) {
            int finalLevel = baseLayer;
            if (wallClip && collisionMap.isBridge(px, py, (short) 20813)) finalLevel = baseLayer + 1;
            long intX = (long) loc.x % 512L;
            long intY = (long) loc.z % 512L;
            // Written on one line, this is the bilinear blend minus loc.y: equal corner heights h
            // give 1024 - h - loc.y.
            float result = -((heightMap[finalLevel][px][py] * (512L - intX) * (512L - intY) + heightMap[finalLevel][px + 1][py] * intX * (512L - intY) + heightMap[finalLevel][px][py + 1] * (512L - intX) * intY + heightMap[finalLevel][px + 1][py + 1] * intX * intY) / 262144L - 1024L) - loc.y;
            loc.release();
            return result;
        } else {
            loc.release();
            return Float.NaN;
        }
    }

    float sampleHeightCeil(int[][][] heightMap, CollisionMap collisionMap, int offX, int offY, int baseLayer, boolean wallClip) {
        Matrix42 mtx = computeFacingMatrix(-1175938752);
        Coordinates loc = computeWorldTransform(mtx, 760318683);
        mtx.recycle();
        int px = (int) loc.x - offX >> 9;
        int py = (int) loc.z - offY >> 9;
        if (px >= 0 && py >= 0 && px + 1 < heightMap[0].length && py + 1 < heightMap[0][0].length) {
            int finalLevel = baseLayer;
            if (wallClip && collisionMap.isBridge(px, py, (short) 7109)) finalLevel = baseLayer + 1;
            long intX = (long) loc.x % 512L;
            long intY = (long) loc.z % 512L;
            float result = -((heightMap[finalLevel][px][py] * (512L - intX) * (512L - intY) + heightMap[finalLevel][px + 1][py] * intX * (512L - intY) + heightMap[finalLevel][px][py + 1] * (512L - intX) * intY + heightMap[finalLevel][px + 1][py + 1] * intX * intY) / 262144L - 1024L) - loc.y;
            loc.release();
            return result;
        } else {
            loc.release();
            return Float.NaN;
        }
    }

    /**
     * Same as computeWorldTransform without the wrapper; the caller releases the result.
     */
    Coordinates computeWorldPosition(Matrix42 mat) {
        Coordinates temp = Coordinates.copyOf(origin);
        temp.rotate(mat);
        Coordinates res = Coordinates.add(anchor, temp);
        temp.release();
        return res;
    }

    @Override
    public float getScale(int dummy) {
        try {
            return 0.0F;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.b(" + ')');
        }
    }

    public Coordinates getTargetVector() {
        return destination;
    }

    public Coordinates getGoalVector() {
        return destination;
    }

    public void setupNpcFromModel(SceneSource model, Coordinates origin, Matrix42 orient, boolean enable, int range, int[][][] hmap, CollisionMap collision, int ox, int oy) {
        animation = model;
        this.origin.set(origin);
        rotation.assign(orient);
        useFacing = enable;
        threshold = range * -939185019;
        plane = animation.getSlot(201953058).level * -359274267;
        adjustFacingToTerrain(hmap, collision, ox, oy, (byte) 1);
    }

    public Coordinates getOriginVector() {
        return origin;
    }

    @Override
    public void renderFrame(float delta, int[][][] hmap, CollisionMap coll, int ox, int oy) {
        if (animation == null) return;
        adjustFacingToTerrain(hmap, coll, ox, oy, (byte) 1);
        Matrix42 mtx = computeFacingMatrix(-970165692);
        orientation.interpolate(mtx, context.getLerpFactorAt(116817450));
        if (Float.isNaN(orientation.x)) orientation.assign(mtx);
        mtx.recycle();
        anchor.set(animation.getSlot(902379917).toCoordinates(292632903));
        context.applyTransform(true, delta, destination, context.getOrientation((byte) 87), anchor, velocity, -2033497433);
    }

    public float getYawAngle() {
        return ResourceBuffer.elevationAngle(rotation, 61883860);
    }

    public float getTiltAngle() {
        return ResourceBuffer.elevationAngle(rotation, -797999533);
    }

    public float getSpinAngle() {
        return ResourceBuffer.elevationAngle(rotation, 342422773);
    }

    public float getBankAngle() {
        return ObjectDefinition2.getFacingAngle(rotation, -2023113041);
    }

    public Coordinates getAnchorVector() {
        return origin;
    }

    /**
     * Runs one actor update pass and then checks it. It resets two counters, advances sequenceSeed
     * and lets three readers consume updates. It drops deferred actors whose pathStep does not
     * match the new sequence value, rebuilds the compact actorList if any were dropped, and runs
     * four consistency checks that throw with the mismatching numbers. Every failure is rethrown
     * wrapped with a tag.
     */
    static final void validateEntityLists(int x, int y) {
        try {
            // Both counters are cleared before the readers run, so afterwards they hold only this
            // pass's entries.
            client.deferredCount = 0;
            client.readyCount = 0;
            // Because sequenceSeed changes before the readers run, an actor matches it only if the
            // readers update it in this pass.
            client.sequenceSeed -= 1129367691;
            AudioMixer.readPlayerSync(1197234014);
            SyncTask.readPlayerUpdates(x, (byte) 75);
            RenderConfig.processUpdates(1368216068);
            boolean changed = false;
            for (int idx = 0; idx < client.deferredCount * -1261097409; idx++) {
                int id = client.deferred[idx];
                PayloadHolder ph = (PayloadHolder) client.actorTable.lookup(id);
                MobActor mob = (MobActor) ph.payload;
                // actors not refreshed during this cycle are dropped
                if (client.sequenceSeed * -2092654371 != 1846571533 * mob.pathStep) {
                    // A menu tied to this actor id is closed while input is locked, before the
                    // actor is removed.
                    if (MenuActions.inputLocked && ScriptOpcodes.matches(id, 927670351)) {
                        MenuActions.closeMenu(1788932510);
                    }
                    // An actor whose current entry has dynamic parameters is also taken out of
                    // NodeTable.
                    if (null != mob.current && mob.current.hasDynamicParams((byte) 114)) {
                        NodeTable.removeFromTable(mob, 339289776);
                    }
                    mob.detach(null, -1897609509);
                    ph.unlinkChecked(1224620035);
                    changed = true;
                }
            }
            if (changed) {
                // prevSize keeps the old length so the loop below can null the slots from the new
                // size up to it; for example, 10 actors dropping to 8 clears slots 8 and 9.
                int prevSize = -693122579 * client.actorListSize;
                client.actorListSize = client.actorTable.countNodesShort((short) 5304) * -1271268379;
                int tmpIdx = 0;
                // actorList is refilled from index 0 in actorTable's iteration order.
                for (PayloadHolder holder : (Iterable<PayloadHolder>) client.actorTable) {
                    client.actorList[tmpIdx++] = holder;
                }
                for (int i = client.actorListSize * -693122579; i < prevSize; i++) {
                    client.actorList[i] = null;
                }
                // After a rebuild, the shared buffer's attached Npc advances its animation when
                // visibility is SHOWN, and its sprite advances a frame when the play mode is
                // SMALL.
                Visibility vis = MapScene.sharedBuffer.getVisibility((byte) -5);
                if (Visibility.SHOWN == vis) ((Npc) MapScene.sharedBuffer.getAttached(-427764314)).advanceAnimationTick(838161427);
                PlayMode off = MapScene.sharedBuffer.getPlayMode((byte) 18);
                if (PlayMode.SMALL == off) ((AnimatedSprite) MapScene.sharedBuffer.getSprite((byte) 100)).advanceFrame((byte) 1);
            }
            // The connection's mode must equal its cache position at this point, or the pass
            // throws with both values.
            if (client.connection.mode * 1841403963 != -185904669 * client.connection.cache.position) {
                throw new RuntimeException(client.connection.cache.position * -185904669 + " " + 1841403963 * client.connection.mode);
            }
            // Every pending index must still be found in actorTable.
            for (int idx = 0; idx < -2065344127 * client.pendingCount; idx++) {
                if (client.actorTable.lookup(client.pendingIndices[idx]) == null) {
                    throw new RuntimeException(idx + " " + -2065344127 * client.pendingCount);
                }
            }
            // The list size and the pending count must be equal; their difference becomes the
            // exception text.
            if (0 != -693122579 * client.actorListSize - -2065344127 * client.pendingCount) {
                throw new RuntimeException("" + (-693122579 * client.actorListSize - -2065344127 * client.pendingCount));
            }
            // Every remaining actor must carry the current sequence value, and the first that does
            // not throws with its worldId.
            for (int idx = 0; idx < -693122579 * client.actorListSize; idx++) {
                if (1846571533 * ((AbstractActor) client.actorList[idx].payload).pathStep != -2092654371 * client.sequenceSeed) {
                    throw new RuntimeException("" + -34811601 * ((AbstractActor) client.actorList[idx].payload).worldId);
                }
            }
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.jj(" + ')');
        }
    }

    /**
     * Passes the context's eventQueue, cast to BaseEntity, to LineRenderer.runEvent together with
     * the context itself.
     */
    static final void runScriptEvent(ScriptContext2 ctx, byte unused) {
        try {
            LineRenderer.runEvent((BaseEntity) ctx.eventQueue, ctx, (byte) 27);
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.awh(" + ')');
        }
    }

    static final void popCompareResult(ScriptContext2 ctx, int unused) {
        try {
            // pops two ints and pushes whether the looked-up group contains the second
            ctx.intSp -= -1816921966;
            // first selects a group from client.groupTable and second is the value tested with
            // contains; true is pushed as 1 and false as 0.
            int first = ctx.intStack[ctx.intSp * 717927929];
            int second = ctx.intStack[1 + ctx.intSp * 717927929];
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = client.groupTable.lookup(first, -477595974).contains(second, (byte) 51) ? 1 : 0;
        } catch (RuntimeException exc) {
            throw ErrorWrapper.wrap(exc, "ags.axz(" + ')');
        }
    }
}
