/*
 * Holds width and height pairs as named constants that never change once built. It also groups
 * static client routines. loadCacheSprites loads three font and game-state pairs, keyed by scene
 * values that Particle.applyConfig sets. drawMarkers draws map markers for entities, players and
 * fixed points relative to the camera. Three script ops clear a distance slot or push looked-up
 * values onto the int stack.
 */
package unnamed;

public class Dimension2 {
    static final Dimension2 SMALL = new Dimension2(2, 2);
    static final Dimension2 DEFAULT = new Dimension2(0,   1);
    public static final Dimension2 MEDIUM = new Dimension2(4,   2);
    public final int width;
    public final int height;
    public static final Dimension2 LARGE = new Dimension2(7,   3);
    public static final Dimension2 XLARGE = new Dimension2(8,   4);
    static final Dimension2 TINY;
    public static final Dimension2 TALL;
    public static final Dimension2 WIDE = new Dimension2(5,   2);
    public static final Dimension2 HUGE;

    static {
        TALL = new Dimension2(3, 4);
        HUGE = new Dimension2(6,  1);
        TINY = new Dimension2(1, 4);
    }

    /**
     * Each field keeps its argument multiplied by a fixed constant, not the value as passed.
     */
    Dimension2(int widthIn, int heightIn) {
        try {
            this.width = widthIn * -1221317091;
            this.height = heightIn * -663116327;
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dq.<init>(" + ')');}
    }

    /**
     * Loads a rich-text font and a game state for each of the three scene values in turn, with
     * both loads of a pair using the same value. Those values are copied from a FieldDefinition by
     * Particle.applyConfig, so the keys here depend on that call having run.
     */
    public static void loadCacheSprites(Renderer renderer, int quality) {
        try {
            SpriteDefinition.richText = (RichText)ClientEventListener.resourceCache.loadRichText(client.resourceContext, 1259358021 * SceneState2.sceneX, true, true, (byte)-72);
            ConfigException.cache = ClientEventListener.resourceCache.loadGameState(client.resourceContext, SceneState2.sceneX * 1259358021, 113881972);
            Tier.handler = (RichText)ClientEventListener.resourceCache.loadRichText(client.resourceContext, SceneState2.sceneY * -1530947491, true, true, (byte)-96);
            SceneState2.cachedModel = ClientEventListener.resourceCache.loadGameState(client.resourceContext, -1530947491 * SceneState2.sceneY, 1019787632);
            FontType.defaultFont = (RichText)ClientEventListener.resourceCache.loadRichText(client.resourceContext, 665751967 * SceneState2.sceneZ, true, true, (byte)-11);
            ArchiveCache2.archiveLoader = ClientEventListener.resourceCache.loadGameState(client.resourceContext, SceneState2.sceneZ * 665751967, 1130127003);
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dq.j(" + ')');}
    }

    static void drawMarkers(int camX, int camZ, SceneObjectDef obj, SpriteMask skybox, int skyboxXOffset, int skyboxZOffset, int cameraY) {
        try {
            ConfigHolder[] markers = client.markers;

            for(int i = 0; i < markers.length; ++i) {
                ConfigHolder mark = markers[i];
                // markers blink: drawn during 10 of every 20 cycles
                if(null != mark && -411936407 * mark.type != 0 && client.cycle % 20 < 10) {
                    PayloadHolder pEntity;
                    Coordinates position;
                    // Types 1, 2 and 10 are tested with separate ifs. Since the values differ, a
                    // marker takes at most one branch, and any other nonzero type draws nothing.
                    if(1 == -411936407 * mark.type) {
                        pEntity = (PayloadHolder)client.entityTable.lookup(mark.targetIndex * -1637531687);
                        if(null != pEntity) {
                            position = ((MobActor)pEntity.payload).getTransform().position;
                            // Position and camera are each divided by 128 before subtracting, so
                            // each is rounded on its own: position 128 with camera 127 gives 1 - 0
                            // = 1, though their difference divided by 128 is 0.
                            client.drawMapMarker(obj, skybox, skyboxXOffset, skyboxZOffset, (int)position.x / 128 - camX / 128, (int)position.z / 128 - camZ / 128, mark.spriteId * 1574185279, 360000L);
                        }
                    }

                    if(2 == mark.type * -411936407) {
                        int relX = -1857643871 * mark.x / 128 - camX / 128;
                        int relZ = 1777883189 * mark.z / 128 - camZ / 128;
                        // Multiplication binds tighter than the shift, so the scaled range is
                        // shifted left 7 and then squared: 5 becomes 640 and then 409600. Entity
                        // and player markers pass a fixed 360000 instead.
                        long life = 1323713139 * mark.range << 7;
                        client.drawMapMarker(obj, skybox, skyboxXOffset, skyboxZOffset, relX, relZ, 1574185279 * mark.spriteId, life * life);
                    }

                    // The bounds check keeps a negative or too-large target from indexing past
                    // client.players.
                    if(-411936407 * mark.type == 10 && mark.targetIndex * -1637531687 >= 0 && mark.targetIndex * -1637531687 < client.players.length) {
                        Player actor = client.players[-1637531687 * mark.targetIndex];
                        if(actor != null) {
                            position = actor.getTransform().position;
                            client.drawMapMarker(obj, skybox, skyboxXOffset, skyboxZOffset, (int)position.x / 128 - camX / 128, (int)position.z / 128 - camZ / 128, 1574185279 * mark.spriteId, 360000L);
                        }
                    }
                }
            }

        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dq.i(" + ')');}
    }

    static final void clearDistances(SceneObjectDef obj, int index, ScriptContext2 context, int dummy) {
        try {
            if(null == obj.entries) {
                throw new RuntimeException();
            } else {
                if(obj.distances == null) {
                    // Allocated on first use and sized to entries. An index outside that length
                    // throws and is wrapped, just like the null-entries case.
                    obj.distances = new int[obj.entries.length];
                }

                obj.distances[index] = Integer.MAX_VALUE;
            }
        } catch (RuntimeException ex) {throw ErrorWrapper.wrap(ex, "dq.ki(" + ')');}
    }

    static final void pushEntityId(ScriptContext2 scriptContext, int dummy) {
        try {
            SceneObjectDef sceneObj = ItemLoader.lookup(scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929], (byte) 58);
            // Writes back into the slot just popped, so stack depth is unchanged and the id is
            // replaced by the object's typeId.
            scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = sceneObj.typeId * -1087215923;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dq.sf(" + ')');
        }
    }

    static final void pushVarpValue(ScriptContext2 scriptContext, byte dummy) {
        try {
            // Pushes one value read from the default target's settings.
            scriptContext.intStack[(scriptContext.intSp += 1239022665) * 717927929 - 1] = Placement.defaultTarget.settings.getValue(-367390808);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "dq.va(" + ')');
        }
    }

    // VarBinder.runIndexedOp's name for clearDistances (same class, same (component, index, context, int)
    // shape; runIndexedOp hands it the popped index 1..10 as 0..9, BufferedStreamWriter passes 10).
    static final void applyOp(SceneObjectDef obj, int index, ScriptContext2 context, int dummy) {
        clearDistances(obj, index, context, dummy);
    }
}
