/*
 * A particle's start stamp, size, origin, duration and kind are fixed by the constructor and
 * stored scaled. copyWith, withOffset and withScale each build a new particle that keeps
 * startStamp and kind but takes the given size, origin and duration. getModelA to getModelD each
 * ask a RecordFactory for the record keyed by the start stamp, differing only in the byte
 * argument. Static helpers reseed and clear ModelCache, list Category4 constants, drop cached
 * references, run script stack ops, and set the scene values that Dimension2.loadCacheSprites
 * reads.
 */
package unnamed;

public class Particle {
    /**
     * Like the other non-final fields, never set by the constructor, so it starts at zero and is
     * not carried over by copyWith, withOffset or withScale.
     */
    public int ticksLeft;
    public int frameIndex;

    public final int originX;
    public final int originY;

    public int speed;
    public final int duration;
    final byte kind;

    public int startTick;
    public int endTick;

    public int priority;
    public int angle;
    public final int sizeX;
    public int flags;

    public int alpha;
    public final int startStamp;

    /**
     * Link to another particle; it is null on a freshly built or copied particle.
     */
    public Particle next;


    public ObjectDefinition3 getModelA(RecordFactory factory) {
        return factory.createRecordSecond(startStamp * 1262475263, (byte) -35);
    }

    Particle copyWith(int sizeX, int originY, int originX, int duration, int dummy) {
        try {
            // The tail fields and the next link are dropped here; only startStamp and kind come
            // from this particle.
            return new Particle(startStamp * 1262475263, sizeX, originY, originX, duration, kind);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.n(" + ')');}
    }

    Particle(int startStamp, int sizeX, int  originY, int originX, int duration, byte kind) {
        try {
            this.startStamp = startStamp * -1367332865;
            this.sizeX = sizeX * -1147162779;
            this.originY = originY * -1035908967;
            this.originX = originX * 154799797;
            this.duration = duration * -825052529;
            this.kind = kind;
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.<init>(" + ')');}
    }

    public ObjectDefinition3 getModelB(RecordFactory factory) {
        return factory.createRecordSecond(startStamp * 1262475263, (byte) -58);
    }

    Particle withOffset(int sizeX, int originY, int originX, int duration) {
        return new Particle(startStamp * 1262475263, sizeX, originY, originX, duration, kind);
    }

    public ObjectDefinition3 getModelC(RecordFactory factory) {
        return factory.createRecordSecond(startStamp * 1262475263, (byte) 59);
    }

    Particle withScale(int sizeX, int originY, int originX, int duration) {
        return new Particle(startStamp * 1262475263, sizeX, originY, originX, duration, kind);
    }

    public ObjectDefinition3 getModelD(RecordFactory factory, int dummy) {
        try {
            return factory.createRecordSecond(startStamp * 1262475263, (byte) -75);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.t(" + ')');}
    }

    static void setClientSeed(int seed, int dummy) {
        try {
            // The cache is cleared after the seed changes, so no model built under the previous
            // seed remains.
            ModelCache.seed = seed * 1667460729;
            ModelCache.clear();
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.n(" + ')');}
    }

    public static Category4[] allValues(byte dummy) {
        try {
            // Builds a fresh array on each call in this fixed order rather than by constant name,
            // so a caller may modify its copy without affecting others.
            return new Category4[] {Category4.KIND_NINETEEN, Category4.KIND_ONE, Category4.KIND_EIGHT, Category4.KIND_EIGHTEEN, Category4.KIND_NINE, Category4.KIND_FIVE, Category4.KIND_SEVEN, Category4.KIND_THREE, Category4.KIND_TWO, Category4.KIND_SEVENTEEN, Category4.KIND_FOURTEEN, Category4.KIND_TWENTY_ONE, Category4.KIND_TEN, Category4.KIND_FOUR, Category4.KIND_TWENTY_TWO, Category4.KIND_TWELVE, Category4.KIND_THIRTEEN, Category4.KIND_ZERO, Category4.KIND_FIFTEEN, Category4.KIND_ELEVEN, Category4.KIND_SIX, Category4.KIND_SIXTEEN, Category4.KIND_TWENTY};
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.t(" + ')');}
    }

    // VarBinder.releaseRenderer's name for flushAll (same class, same byte dummy): the menu frame and title
    // sprites GameUtil.clearReferences drops were made on the renderer being dropped.
    public static void clearCache(byte dummy) {
        flushAll(dummy);
    }

    public static void flushAll(byte dummy) {
        try {
            GameUtil.clearReferences(462513135);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.al(" + ')');}
    }

    static final void printStringLocal(ScriptContext2 ctx, int dummy) {
        try {
            // Lowering the pointer before the read pops the top object; a non-String there throws
            // ClassCastException, which is wrapped.
            ctx.objSp -= 1600226731;
            String msg = (String) ctx.objStack[ctx.objSp * -520794877];
            ArchiveStore.printMessage(msg, (byte) 10);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dr.ye(" + ')');}
    }

    static final void pushVarpLocal(ScriptContext2 ctx, byte dummy) {
        try {
            // A two-step lookup: extraInts at the stateSeed position gives an index into
            // tempLongs, and that value is pushed onto the long stack.
            ctx.longStack[(ctx.depth += 232005975) * 683825767 - 1] = ctx.tempLongs[ctx.extraInts[ctx.stateSeed * -630179809]];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dr.ad(" + ')');
        }
    }

    public static TimedRecord getSprite(byte dummy) {
        try {
            return DefinitionList.cacheIndex;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dr.ak(" + ')');
        }
    }

    public static void applyConfig(FieldDefinition config, int dummy) {
        try {
            // minLevel, windX and offsetW become sceneX, sceneY and sceneZ, the keys
            // Dimension2.loadCacheSprites uses for its three font and game-state loads.
            SceneState2.sceneX = config.minLevel * 1992320307;
            SceneState2.sceneY = config.windX * -1133579389;
            SceneState2.sceneZ = config.offsetW * -981749021;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dr.t(" + ')');
        }
    }
}
