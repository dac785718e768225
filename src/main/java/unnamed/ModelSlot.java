/*
 * Holds one actor described by a packet record and places it in the world. The constructor reads a
 * tag byte and an optional index and skips a string; the first draw then builds either a MobActor
 * from the LocType cached under that index or, when the scaled index is negative, a Player whose
 * movement is read from ComponentData.sharedBuffer. Later draw, applyOffset and applyShift calls
 * only reposition that actor, and reset or clear discards it so the next draw rebuilds.
 * checkRequirements reports whether the definitions and models the MobActor path needs are ready.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public final class ModelSlot {

    /**
     * Passed as the second constructor argument to both MobActor and Player.
     */
    static final int bufferSize = 25;

    /**
     * Drops both actors and lowers initialized so the next draw rebuilds; the cached ids array is
     * kept.
     */
    void reset(int dummy) {
        try {
            this.primary = null;
            this.fallback = null;
            this.initialized = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.n()");
        }
    }

    void draw(int x, int y, int plane, int orientation, int dummy) {
        try {
            // Only the first call after construction, reset or clear builds an actor, and the
            // branch uses the same sign test as the positioning code below, so the two always pick
            // the same actor.
            if (!this.initialized) {
                this.initialized = true;
                if (-1832008567 * this.index >= 0) {
                    this.primary = new MobActor(
                        client.world.getScene((byte) 101), bufferSize
                    );
                    this.primary.worldId = stamp * -2092310365;
                    this.primary.pathStep = 1463168197 * client.currentTick;
                    this.primary.setCurrent(
                        (LocType) StateSync.cacheRef.get(
                            index * -1832008567, 229762217
                        ), 268859819
                    );
                    this.primary.setPlane(
                        this.primary.current.textureIdBase * -2134279851,
                        -1933113549
                    );
                    this.primary.energy =
                        (this.primary.current.animIdOverride * 65886605 << 3) *
                        -1365090067;
                    // Each built actor takes the next value of the shared static
                    // WorldLoader.cacheSeed, which is advanced in place, so the order in which
                    // slots are first drawn decides which size each gets.
                    this.primary.size =
                        ((WorldLoader.cacheSeed -= 1280156381) * -1923827061 - 1) * 322053849;
                } else {
                    this.fallback = new Player(
                        client.world.getScene((byte) 107), bufferSize
                    );
                    // Movement is read from the shared buffer at the moment of the first draw, so
                    // that buffer has to hold this player's data when draw is first called.
                    this.fallback.readMovement(
                        ComponentData.sharedBuffer, -863151904
                    );
                    this.fallback.worldId = stamp * -2092310365;
                    this.fallback.pathStep = 1463168197 * client.currentTick;
                    this.fallback.size =
                        ((WorldLoader.cacheSeed -= 1280156381) * -1923827061 - 1) * 322053849;
                }
            }
            // Runs on every call: the MobActor moves through moveTo with its own plane value,
            // while the Player has plane and renderLevel set directly and is teleported; both then
            // turn to orientation.
            if (-1832008567 * index >= 0) {
                this.primary.moveTo(
                    plane, x, y, true, this.primary.getPlaneValue((byte) -73),
                    (byte) -54
                );
                this.primary.updateTurn(orientation, true, -2127232413);
            } else {
                this.fallback.plane = this.fallback.renderLevel = (byte) plane;
                this.fallback.teleport(x, y, 896458943);
                this.fallback.updateTurn(orientation, true, -2094685997);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.t()");
        }
    }

    /**
     * A tag of 0 is followed by a nullable smart-encoded index; cases 1 and default store the same
     * constant, so every other tag is handled alike. The trailing C string is read only to advance
     * the buffer and is discarded.
     */
    ModelSlot(PacketBuffer buf, int st) {
        try {
            this.initialized = false;
            this.primary = null;
            this.fallback = null;
            this.stamp = st * -2076341019;
            switch (buf.readUnsignedByte((byte) 45)) {
                case 0:
                    this.index = buf.readSmartNullable((short) -7776) * -687279687;
                    break;
                case 1:
                    this.index = 687279687;
                    break;
                default:
                    this.index = 687279687;
            }
            buf.readCString(252022831);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.<init>()");
        }
    }

    /**
     * Returns primary when present, else fallback; null before the first draw and again after
     * reset or clear.
     */
    public AbstractActor getActiveModel() {
        return null != this.primary ? this.primary : this.fallback;
    }

    /**
     * Same selection as getActiveModel with failures tagged ee.j(); the getActor, getModel and
     * getTarget aliases route here.
     */
    public AbstractActor getActiveModelChecked(int dummy) {
        try {
            return null != this.primary ? this.primary : this.fallback;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.j()");
        }
    }

    /**
     * A negative scaled index has nothing to load, so the result is true. Otherwise the LocType
     * must be ready and every model id from its animation definition must pass checkModels; &=
     * keeps calling checkModels for each id even after ready turns false. The id list is fetched
     * once into ids, which reset and clear leave in place.
     */
    boolean checkRequirements(int dummy) {
        try {
            if (index * -1832008567 >= 0) {
                LocType def = (LocType) StateSync.cacheRef.get(-1832008567 * index, 1600336282);
                boolean ready = def.isReady(-597946632);
                if (this.ids == null) {
                    IntObjectSorter anim = (IntObjectSorter) OpcodeType.statusWidget.get(def.animIndex * 941026227, -1359299347);
                    this.ids = anim.serialize((byte) -86);
                }
                int[] ar = this.ids;
                for (int i = 0; i < ar.length; i++) {
                    int h = ar[i];
                    ObjectDefinition2 mb = (ObjectDefinition2) Orientation2.cachedModel.get(h, 1105205901);
                    ready &= mb.checkModels(-227104680);
                }
                return ready;
            } else {
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.g()");
        }
    }

    void clear() {
        this.primary = null;
        this.fallback = null;
        this.initialized = false;
    }

    /**
     * Precondition: draw has run since construction or the last reset/clear, or both actors are
     * null and the else branch throws NullPointerException. Unlike draw, the branch depends on
     * whether primary exists, and orientation is left as it was.
     */
    void applyOffset(int plane, int x, int y, int dummy) {
        try {
            if (this.primary != null) {
                this.primary.moveTo(
                    plane, x, y, true, this.primary.getPlaneValue((byte) -63),
                    (byte) -82
                );
            } else {
                this.fallback.plane = this.fallback.renderLevel = (byte) plane;
                this.fallback.teleport(x, y, 1945625685);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.p()");
        }
    }

    /**
     * The same check as checkRequirements without the error tag; both fill and share ids.
     */
    boolean hasRequirements() {
        if (index * -1832008567 >= 0) {
            LocType def = (LocType) StateSync.cacheRef.get(-1832008567 * index, -2132344684);
            boolean ready = def.isReady(1167068313);
            if (this.ids == null) {
                IntObjectSorter anim = (IntObjectSorter) OpcodeType.statusWidget.get(def.animIndex * 941026227, 2145440970);
                this.ids = anim.serialize((byte) -69);
            }
            int[] ar = this.ids;
            for (int i = 0; i < ar.length; i++) {
                int h = ar[i];
                ObjectDefinition2 mb = (ObjectDefinition2) Orientation2.cachedModel.get(h, -2088311554);
                ready &= mb.checkModels(191230180);
            }
            return ready;
        } else {
            return true;
        }
    }

    public AbstractActor getActiveModelAlt() {
        return null != this.primary ? this.primary : this.fallback;
    }

    void applyShift(int plane, int x, int y) {
        if (this.primary != null) {
            this.primary.moveTo(
                plane, x, y, true, this.primary.getPlaneValue((byte) -19),
                (byte) -6
            );
        } else {
            this.fallback.plane = this.fallback.renderLevel = (byte) plane;
            this.fallback.teleport(x, y, 596587712);
        }
    }

    public AbstractActor getCurrentModel() {
        return null != this.primary ? this.primary : this.fallback;
    }

    public AbstractActor getDisplayModel() {
        return null != this.primary ? this.primary : this.fallback;
    }

    /**
     * Resolves filename inside CacheDirectory.directory and remembers each file that passes in
     * fileCache, so later calls return it without touching disk. CacheDirectory must be
     * initialised and the parent directory must already exist; any failure closes the handle and
     * surfaces as a RuntimeException tagged ee.p().
     */
    public static File getCacheFile(String filename, int dummy) {
        try {
            if (!CacheDirectory.initialised) {
                throw new RuntimeException("");
            } else {
                File cached = (File) CacheDirectory.fileCache.get(filename);
                if (cached != null) {
                    return cached;
                } else {
                    File file = new File(CacheDirectory.directory, filename);
                    RandomAccessFile raf = null;
                    try {
                        File parent = new File(file.getParent());
                        if (!parent.exists()) {
                            throw new RuntimeException("");
                        }

                        // checks that the file is writable by rewriting its first byte
                        raf = new RandomAccessFile(file, "rw");
                        int value = raf.read();
                        raf.seek(0L);
                        raf.write(value);
                        raf.seek(0L);
                        raf.close();
                        // Only files that passed the write check are remembered; a failed name is
                        // checked from scratch on the next call.
                        CacheDirectory.fileCache.put(filename, file);
                        return file;
                    } catch (Exception ex) {
                        try {
                            if (raf != null) {
                                raf.close();
                                raf = null;
                            }
                        } catch (Exception ignored) {
                        }

                        throw new RuntimeException();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.p()");
        }
    }

    /**
     * Sums a parameter over the ids of the record PacketType.lookup returns, or returns 0 when
     * there is none. Ids below 0 or at or above modelCache.size times -1906415229 are skipped; the
     * rest read paramId with the renderCache entry's value as default. With centered true each
     * value is multiplied by its amount: ids {5, 9}, amounts {2, 3} and values 10 and 4 give 32,
     * otherwise 14.
     */
    public static int computeWeightedTotal(
        int typeId,
        int paramId,
        boolean centered,
        boolean normalize,
        int dummy
    ) {
        try {
            CacheEntry2 override = PacketType.lookup(typeId, normalize, 1240381786);
            if (null == override) {
                return 0;
            } else {
                int total = 0;
                for (int i = 0; i < override.ids.length; i++) {
                    if (override.ids[i] >= 0 &&
                        override.ids[i] < ClientConstants.modelCache.size * -1906415229) {
                        ObjectDefinition def = (ObjectDefinition) ClientConstants.modelCache.get(
                            override.ids[i], -868934806
                        );
                        int value = def.getParamInt(
                            paramId,
                            ((ObjectType) ColorSource.renderCache.get(
                                paramId, 1071481911
                            )).intValue * 1875093329,
                            -1835291372
                        );
                        if (centered) {
                            total += override.amounts[i] * value;
                        } else {
                            total += value;
                        }
                    }
                }
                return total;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.g()");
        }
    }

    /**
     * Quicksorts keys over the inclusive range from..to and applies every swap to primary and
     * secondary too, so entries at one index stay together. The middle element is parked at the
     * end as pivot, smaller keys are gathered at the front, and the pivot is put at lo before
     * recursing on each side. Example: keys {3, 1, 2} over 0..2 take pivot 1, become {3, 2, 1}, no
     * key passes, and the final swap gives {1, 2, 3}. A range with from >= to is left alone.
     */
    static void sortByKey(
        int[] keys,
        float[] primary,
        float[] secondary,
        int from,
        int to,
        int dummy
    ) {
        try {
            if (from < to) {
                int lo = from;
                int hi = to;
                int pivot = keys[(lo + hi) / 2];
                keys[(lo + hi) / 2] = keys[hi];
                keys[hi] = pivot;
                float pivotPrimary = primary[(lo + hi) / 2];
                primary[(lo + hi) / 2] = primary[hi];
                primary[hi] = pivotPrimary;
                float pivotSecondary = secondary[(lo + hi) / 2];
                secondary[(lo + hi) / 2] = secondary[hi];
                secondary[hi] = pivotSecondary;
                // Offset 0 at Integer.MAX_VALUE keeps pivot + 1 from wrapping.
                int offset = pivot == Integer.MAX_VALUE ? 0 : 1;
                for (int i = from; i < to; i++) {
                    // On odd i the test also accepts keys equal to the pivot and on even i it does
                    // not, so runs of equal keys split across both sides instead of all landing on
                    // one.
                    if (keys[i] < pivot + (i & offset)) {
                        int swapKey = keys[i];
                        keys[i] = keys[lo];
                        keys[lo] = swapKey;
                        float swapPrimary = primary[i];
                        primary[i] = primary[lo];
                        primary[lo] = swapPrimary;
                        float swapSecondary = secondary[i];
                        secondary[i] = secondary[lo];
                        secondary[lo] = swapSecondary;
                        lo++;
                    }
                }
                keys[hi] = keys[lo];
                keys[lo] = pivot;
                primary[hi] = primary[lo];
                primary[lo] = pivotPrimary;
                secondary[hi] = secondary[lo];
                secondary[lo] = pivotSecondary;
                sortByKey(keys, primary, secondary, from, lo - 1, 919904438);
                sortByKey(keys, primary, secondary, 1 + lo, to, 876259156);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.m()");
        }
    }

    /**
     * Stores lvl in the static InteractionHelper.cachedLevel, replacing any earlier value; dummy
     * is not read.
     */
    static void setHandler(Level lvl, int dummy) {
        try {
            InteractionHelper.cachedLevel = lvl;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.k()");
        }
    }

    /**
     * Pops a struct id from the int stack, looks up its StructDefinition through
     * ScreenMode.renderer and pushes that definition's value onto the object stack.
     */
    static final void pushStructField(ScriptContext2 ctx, byte dummy) {
        try {
            int structId = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            StructDefinition def = ScreenMode.renderer.get(
                structId, -438432000
            );
            ctx.objStack[(ctx.objSp += 1600226731) * -520794877 - 1] =
                def.value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.afz()");
        }
    }

    static final void pushPlayerCount(ScriptContext2 ctx, int dummy) {
        try {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                ScriptOps7.sharedState.playerList.size((byte) 30);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.apv()");
        }
    }

    /**
     * Pushes 1 when the shared boolean setting tests true and 0 otherwise, so the result fits the
     * int stack.
     */
    static final void pushBooleanSetting(ScriptContext2 ctx, short dummy) {
        try {
            ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] =
                ScriptOps7.sharedState.booleanSetting.test(-118149762) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ee.aug()");
        }
    }

    /**
     * Model ids from the LocType's animation definition, filled by the first requirements check
     * and reused afterwards.
     */
    int[] ids;

    /**
     * Kept in scaled form: every read multiplies it by -1832008567, and the sign of that product
     * picks the MobActor or the Player path.
     */
    public final int index;

    MobActor primary;

    Player fallback;

    /**
     * True once draw has built an actor; reset and clear lower it.
     */
    public boolean initialized;

    final int stamp;

	boolean isLoaded(int dummy) { return this.checkRequirements(dummy); }

    /** getActiveModelChecked (ee.j) under the names the spot-animation and transform code call it by. */
    public AbstractActor getActor(int dummy) {
        return this.getActiveModelChecked(dummy);
    }

    public AbstractActor getModel(int dummy) {
        return this.getActiveModelChecked(dummy);
    }

    /** draw under ColorMath's name: the same (x, y, plane, orientation, dummy) shape. */
    void apply(int x, int y, int plane, int orientation, int dummy) {
        this.draw(x, y, plane, orientation, dummy);
    }
    /** getActiveModelChecked under the name GameLoop's timeline-track step calls it by. */
    public AbstractActor getTarget(int dummy) {
        return this.getActiveModelChecked(dummy);
    }
}
