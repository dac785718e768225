/*
 * Keeps scene-wide static state and the static routines that fill, use and clear it. The
 * readPosition methods copy three FieldDefinition values into sceneX, sceneY and sceneZ, and the
 * loadScene methods then use those as ids to load three rich-text fonts and three game-state
 * objects from the shared resource cache, so a position read must come first. The readSettings
 * methods scatter twelve more values into statics here and in other classes, and the
 * countMatchingFlags methods count how many of ten of those ids a FileStore reports ready. The
 * model builders make a flat square or a three-ring disc mesh once per key in a shared cache, then
 * return a copy fitted to another model's X/Z bounds.
 */
package unnamed;

public class SceneState2 {
    /**
     * sceneX, sceneY and sceneZ are ids set together by the readPosition methods and read by
     * loadScene and the position getters. Each is written through one multiplier and read through
     * another, and new code must reuse the pairs already used here.
     */
    static int sceneX;
    static int sceneY;
    /**
     * fogDepth, lightLevel and sceneCounter are set by readSettings and read back by
     * countMatchingFlags.
     */
    static int fogDepth;
    static int lightLevel;
    /**
     * Set by the loadScene methods from the sceneY id.
     */
    public static GameState cachedModel;
    static int sceneCounter;
    static int sceneZ;
    static Sprite activeSession;

    /**
     * Yields no instance: the body always throws Error, which the RuntimeException handler does
     * not catch, so the class is used only through its static members.
     */
    SceneState2() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("b.<init>(").append(')').toString());
        }
    }

    /**
     * Needs a prior readPosition call, since every id comes from sceneX, sceneY or sceneZ. Each id
     * is loaded twice, once as rich text and once as game state: sceneX fills
     * SpriteDefinition.richText and ConfigException.cache, sceneY fills Tier.handler and
     * cachedModel, and sceneZ fills FontType.defaultFont and ArchiveCache2.archiveLoader. The
     * renderer argument is not used.
     */
    public static void loadScenePrimary(Renderer renderer) {
        SpriteDefinition.richText = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 1259358021 * sceneX, true, true, (byte) -95);
        ConfigException.cache = ClientEventListener.resourceCache.loadGameState(client.resourceContext, 1259358021 * sceneX, 1877098875);

        Tier.handler = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, sceneY * -1530947491, true, true, (byte) -73);
        cachedModel = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneY * -1530947491, 1052155321);
        FontType.defaultFont = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 665751967 * sceneZ, true, true, (byte) -111);
        ArchiveCache2.archiveLoader = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneZ * 665751967, 1182559120);
    }

    /**
     * Copies minLevel, windX and offsetW of field into sceneX, sceneY and sceneZ;
     * readPositionFromPacket, FromBuffer, FromStream, FromReader and FromCursor do exactly the
     * same.
     */
    public static void readPosition(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    public static void readPositionFromPacket(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    public static void readPositionFromBuffer(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    public static void readPositionFromStream(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    public static void readPositionFromReader(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    /**
     * Copies twelve values of field into statics, three of them in this class. Each must be
     * written before countMatchingFlags reads it, and readSettingsSecondary performs the identical
     * steps.
     */
    public static void readSettingsPrimary(FieldDefinition field) {
        int originX = field.originX;
        WeakRefNode.cacheCount = 1365305337 * originX;
        int windY = field.windY;
        BufferUtils.archiveId = -1931005771 * windY;
        int windZ = field.windZ;
        lightLevel = windZ * 1247259343;
        int animX = field.animationX;
        // animationX and speedX land in PacketBuilder.archiveId and Level.pendingCount, the two of
        // the twelve that countMatchingFlags does not check.
        PacketBuilder.archiveId = animX * -495925647;
        int speedX = field.speedX;
        Level.pendingCount = speedX * 1287866751;
        int speedY = field.speedY;
        ObjectListManager.lastIndex = speedY * -419542141;
        int speedZ = field.speedZ;
        fogDepth = speedZ * 424396347;
        int depthLimit = field.depthLimit;
        RendererFactory.initState = depthLimit * 970029813;
        int offsetY = field.offsetY;
        ChatState.archiveId = offsetY * 1593252197;
        int offsetZ = field.offsetZ;
        BaseDrawable.archiveId = offsetZ * 380826591;
        int heightOffset = field.heightOffset;
        ScriptTable2.archiveId = heightOffset * -1816235399;
        int animDelay = field.animationDelay;
        sceneCounter = animDelay * -1403875095;
    }

    public static void readSettingsSecondary(FieldDefinition field) {
        int originX = field.originX;
        WeakRefNode.cacheCount = 1365305337 * originX;
        int windY = field.windY;
        BufferUtils.archiveId = -1931005771 * windY;
        int windZ = field.windZ;
        lightLevel = windZ * 1247259343;
        int animX = field.animationX;
        PacketBuilder.archiveId = animX * -495925647;
        int speedX = field.speedX;
        Level.pendingCount = speedX * 1287866751;
        int speedY = field.speedY;
        ObjectListManager.lastIndex = speedY * -419542141;
        int speedZ = field.speedZ;
        fogDepth = speedZ * 424396347;
        int depthLimit = field.depthLimit;
        RendererFactory.initState = depthLimit * 970029813;
        int offsetY = field.offsetY;
        ChatState.archiveId = offsetY * 1593252197;
        int offsetZ = field.offsetZ;
        BaseDrawable.archiveId = offsetZ * 380826591;
        int heightOffset = field.heightOffset;
        ScriptTable2.archiveId = heightOffset * -1816235399;
        int animDelay = field.animationDelay;
        sceneCounter = animDelay * -1403875095;
    }

    /**
     * Returns a new three-element array of the x, y and z ids, so callers can alter it without
     * touching the statics; getPositionSnapshot and getPositionVector return the same.
     */
    public static int[] getPositionArray() {
        int[] out = new int[3];
        out[0] = 1259358021 * sceneX;
        out[1] = -1530947491 * sceneY;
        out[2] = 665751967 * sceneZ;
        return out;
    }

    public static int[] getPositionSnapshot() {
        int[] out = new int[3];
        out[0] = 1259358021 * sceneX;
        out[1] = -1530947491 * sceneY;
        out[2] = 665751967 * sceneZ;
        return out;
    }

    public static void readPositionFromCursor(FieldDefinition field) {
        int x = field.minLevel;
        sceneX = 1992320307 * x;
        int y = field.windX;
        sceneY = y * -1133579389;
        int z = field.offsetW;
        sceneZ = z * -981749021;
    }

    /**
     * Same loads and assignments as loadScenePrimary; only the trailing constant arguments differ.
     */
    public static void loadSceneSecondary(Renderer renderer) {
        SpriteDefinition.richText = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 1259358021 * sceneX, true, true, (byte) -108);
        ConfigException.cache = ClientEventListener.resourceCache.loadGameState(client.resourceContext, 1259358021 * sceneX, 248295069);

        Tier.handler = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, sceneY * -1530947491, true, true, (byte) -47);
        cachedModel = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneY * -1530947491, 1081117053);
        FontType.defaultFont = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 665751967 * sceneZ, true, true, (byte) -118);
        ArchiveCache2.archiveLoader = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneZ * 665751967, 996673754);
    }

    /**
     * Asks store whether each of the ten ids set by readSettings is ready and returns how many
     * are, from 0 to 10. getMaxCount returns that total, so a result of 7 means three ids are
     * still pending. The B and C variants differ only in the short arguments.
     */
    public static int countMatchingFlagsA(FileStore store) {
        int count = 0;
        // Each id is read back through its own read multiplier before the check.
        if (store.isSingleFileReady(1914657195 * WeakRefNode.cacheCount, (short) 19986)) {
            count++;
        }
        if (store.isSingleFileReady(1660243107 * BufferUtils.archiveId, (short) 9004)) {
            count++;
        }
        if (store.isSingleFileReady(lightLevel * 2023646403, (short) 2405)) {
            count++;
        }
        if (store.isSingleFileReady(-1652945949 * ObjectListManager.lastIndex, (short) 102)) {
            count++;
        }
        if (store.isSingleFileReady(fogDepth * 1238405315, (short) 1636)) {
            count++;
        }
        if (store.isSingleFileReady(-439389565 * RendererFactory.initState, (short) 6268)) {
            count++;
        }
        if (store.isSingleFileReady(ChatState.archiveId * 391921427, (short) 10301)) {
            count++;
        }
        if (store.isSingleFileReady(-867964139 * BaseDrawable.archiveId, (short) -3486)) {
            count++;
        }
        if (store.isSingleFileReady(-697422457 * ScriptTable2.archiveId, (short) 22847)) {
            count++;
        }
        if (store.isSingleFileReady(sceneCounter * 1859390257, (short) -4804)) {
            count++;
        }
        return count;
    }

    public static int[] getPositionVector() {
        int[] vector = new int[3];
        vector[0] = 1259358021 * sceneX;
        vector[1] = -1530947491 * sceneY;
        vector[2] = 665751967 * sceneZ;
        return vector;
    }

    /**
     * Same ten checks in the same order as countMatchingFlagsA.
     */
    public static int countMatchingFlagsB(FileStore store) {
        int count = 0;
        if (store.isSingleFileReady(1914657195 * WeakRefNode.cacheCount, (short) -23442)) {
            count++;
        }
        if (store.isSingleFileReady(1660243107 * BufferUtils.archiveId, (short) -2824)) {
            count++;
        }
        if (store.isSingleFileReady(lightLevel * 2023646403, (short) -12257)) {
            count++;
        }
        if (store.isSingleFileReady(-1652945949 * ObjectListManager.lastIndex, (short) -370)) {
            count++;
        }
        if (store.isSingleFileReady(fogDepth * 1238405315, (short) 5671)) {
            count++;
        }
        if (store.isSingleFileReady(-439389565 * RendererFactory.initState, (short) 19)) {
            count++;
        }
        if (store.isSingleFileReady(ChatState.archiveId * 391921427, (short) 4573)) {
            count++;
        }
        if (store.isSingleFileReady(-867964139 * BaseDrawable.archiveId, (short) 4399)) {
            count++;
        }
        if (store.isSingleFileReady(-697422457 * ScriptTable2.archiveId, (short) 17361)) {
            count++;
        }
        if (store.isSingleFileReady(sceneCounter * 1859390257, (short) -16906)) {
            count++;
        }
        return count;
    }

    public static int countMatchingFlagsC(FileStore store) {
        int count = 0;
        if (store.isSingleFileReady(1914657195 * WeakRefNode.cacheCount, (short) -1770)) {
            count++;
        }
        if (store.isSingleFileReady(1660243107 * BufferUtils.archiveId, (short) -1326)) {
            count++;
        }
        if (store.isSingleFileReady(lightLevel * 2023646403, (short) 3926)) {
            count++;
        }
        if (store.isSingleFileReady(-1652945949 * ObjectListManager.lastIndex, (short) 1320)) {
            count++;
        }
        if (store.isSingleFileReady(fogDepth * 1238405315, (short) 8224)) {
            count++;
        }
        if (store.isSingleFileReady(-439389565 * RendererFactory.initState, (short) 16136)) {
            count++;
        }
        if (store.isSingleFileReady(ChatState.archiveId * 391921427, (short) 18845)) {
            count++;
        }
        if (store.isSingleFileReady(-867964139 * BaseDrawable.archiveId, (short) 4041)) {
            count++;
        }
        if (store.isSingleFileReady(-697422457 * ScriptTable2.archiveId, (short) -20011)) {
            count++;
        }
        if (store.isSingleFileReady(sceneCounter * 1859390257, (short) 9193)) {
            count++;
        }
        return count;
    }

    /**
     * Equals the number of ready checks each countMatchingFlags method makes.
     */
    public static int getMaxCount() {
        return 10;
    }

    /**
     * Nulls twelve shared references, including the three rich-text fonts that loadScene sets; the
     * three game-state values loadScene assigns are left as they are. clearSceneRefsB, C and D do
     * the same.
     */
    static void clearSceneRefsA() {
        SpriteDefinition.richText = null;
        Tier.handler = null;
        FontType.defaultFont = null;
        ScriptDef.components = null;
        RegionCheck.pool = null;
        ShadeTable.sprites = null;
        LongObjectSorter.sorter = null;
        TimeStateHolder.cacheEntries = null;
        UrlLauncher.frames = null;
        SceneCache.cached = null;
        activeSession = null;
        UiHelpers.sprites = null;
    }

    /**
     * Same as loadScenePrimary apart from the trailing constants.
     */
    public static void loadSceneTertiary(Renderer renderer) {
        SpriteDefinition.richText = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 1259358021 * sceneX, true, true, (byte) -24);
        ConfigException.cache = ClientEventListener.resourceCache.loadGameState(client.resourceContext, 1259358021 * sceneX, 89122552);

        Tier.handler = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, sceneY * -1530947491, true, true, (byte) -57);
        cachedModel = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneY * -1530947491, 770070567);
        FontType.defaultFont = (RichText) ClientEventListener.resourceCache.loadRichText(client.resourceContext, 665751967 * sceneZ, true, true, (byte) -117);
        ArchiveCache2.archiveLoader = ClientEventListener.resourceCache.loadGameState(client.resourceContext, sceneZ * 665751967, 1960501741);
    }

    static void clearSceneRefsB() {
        SpriteDefinition.richText = null;
        Tier.handler = null;
        FontType.defaultFont = null;
        ScriptDef.components = null;
        RegionCheck.pool = null;
        ShadeTable.sprites = null;
        LongObjectSorter.sorter = null;
        TimeStateHolder.cacheEntries = null;
        UrlLauncher.frames = null;
        SceneCache.cached = null;
        activeSession = null;
        UiHelpers.sprites = null;
    }

    static void clearSceneRefsC() {
        SpriteDefinition.richText = null;
        Tier.handler = null;
        FontType.defaultFont = null;
        ScriptDef.components = null;
        RegionCheck.pool = null;
        ShadeTable.sprites = null;
        LongObjectSorter.sorter = null;
        TimeStateHolder.cacheEntries = null;
        UrlLauncher.frames = null;
        SceneCache.cached = null;
        activeSession = null;
        UiHelpers.sprites = null;
    }

    static void clearSceneRefsD() {
        SpriteDefinition.richText = null;
        Tier.handler = null;
        FontType.defaultFont = null;
        ScriptDef.components = null;
        RegionCheck.pool = null;
        ShadeTable.sprites = null;
        LongObjectSorter.sorter = null;
        TimeStateHolder.cacheEntries = null;
        UrlLauncher.frames = null;
        SceneCache.cached = null;
        activeSession = null;
        UiHelpers.sprites = null;
    }

    /**
     * Paints 64 strips, one per hue from 63 down to 0, with lightness 127 and saturation 7 (the
     * largest values their 7-bit and 3-bit fields hold). The strips are spread from y across the
     * object's computedH, with hue 63 at offset 0. Colours come from Palette.colors indexed by the
     * packed value, and both objectDef sizes are read through their multipliers.
     */
    static void drawGradientStrip(Renderer renderer, int x, int y, SceneObjectDef objectDef, int unused) {
        try {
            int lightness = 127;
            int saturation = 7;
            for (int hue = 63; hue >= 0; --hue) {
                // packed HSL: hue in bits 10-15, saturation in bits 7-9, lightness in bits 0-6
                int color = lightness & 127 | (hue & 63) << 10 | (saturation & 7) << 7;
                ActionRegistry.begin(false, true, 1746592690);
                int rgb = Palette.colors[color];
                PlayMode.clearPending(false, true, (byte) 2);
                int height = 1661025435 * objectDef.computedH;
                // Strip k = 63 - hue starts k*height/64 after y; with height 128, strip 1 starts
                // at y+2 and strip 63 at y+126.
                int offset = (63 - hue) * height >> 6;
                // width here is height/64, and the fill adds 1 to it, one more than the step
                // between strip starts, so neighbouring strips overlap by one rather than leave
                // rounding gaps. Height 128 gives 3 against a step of 2.
                int width = objectDef.computedH * 1661025435 >> 6;
                // OR-ing 0xFF000000 sets the top byte, the alpha in ARGB, to 0xFF whatever the
                // palette entry held.
                renderer.fillRect(x, offset + y, -1352480433 * objectDef.computedW, width + 1, rgb | 0xFF000000, 0);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("b.t(").append(')').toString());
        }
    }

    /**
     * Returns null for a null model. Otherwise it fetches or builds a flat square mesh keyed by
     * textureId and shade, copies it, scales the copy to half the model's X and Z extents with Y
     * at 128, and centres it on the model's X/Z midpoint. It then applies the handler and any
     * nonzero rotation, tilt and height offset. ignored and unused are not read.
     */
    public static RenderModel buildModelInstance(Renderer renderer, int ignored, int rotation, int tilt, int heightOffset, RenderModel model, short textureId, byte shade, ActionHandler3 handler, int unused) {
        try {
            if (model == null) return null;
            int flags = 2055;
            if (handler != null) {
                // The handler's required flags are added to the defaults, and bit 512 is then
                // cleared whatever either side held.
                flags = (~512 & (handler.getRequiredFlags(2102249116) | flags));
            }
            // texture id and shade packed into the cache key
            long key = (textureId & 0xffff) << 8 | (shade & 0xff);
            RenderModel base = null;
            synchronized (ItemActions.modelCache) {
                base = (RenderModel) ItemActions.modelCache.get(key);
            }
            // A cached model is reused only when compareFlags reports 0 for its flags against
            // those wanted; otherwise the mesh is rebuilt.
            if (base == null || renderer.compareFlags(base.getFlags(), flags) != 0) {
                if (base != null) {
                    // The rebuild uses flags merged by the renderer with those of the cached
                    // model.
                    flags = renderer.mergeFlags(flags, base.getFlags());
                }
                // Four corners at plus or minus 128 on the y = 0 plane, split into two triangles
                // along the 0-2 diagonal, each carrying textureId and shade.
                MeshData mesh = new MeshData(4, 2, 2);
                int radius = 128;
                int[] verts = new int[]{mesh.addVertex(-radius, 0, -radius), mesh.addVertex(radius, 0, -radius), mesh.addVertex(radius, 0, radius), mesh.addVertex(-radius, 0, radius)};
                mesh.addTriangle(0, 1, 2, (byte) 1, (byte) 0, (short) 0, shade, textureId);
                mesh.addTriangle(0, 2, 3, (byte) 1, (byte) 0, (short) 0, shade, textureId);
                mesh.addTextureMapping((short) 1, (short) 2, (short) 0);
                mesh.addTextureMapping((short) 2, (short) 3, (short) 0);
                base = renderer.createModel(mesh, flags, 2125261409 * ItemActions.renderFlags, 64, 768);
                synchronized (ItemActions.modelCache) {
                    // put takes the model first and the key second.
                    ItemActions.modelCache.put(base, key);
                }
            }
            int minX = model.getMinX();
            int maxX = model.getMaxX();
            int minZ = model.getMinZ();
            int maxZ = model.getMaxZ();
            RenderModel instance = null;
            if (handler != null) {
                instance = base.copy((byte) 3, flags, true);
                // For minX -64 and maxX 192 the X scale is 128 and the X translation 64; Z works
                // the same way.
                instance.scale((maxX - minX) >> 1, 128, (maxZ - minZ) >> 1);
                instance.translate((minX + maxX) >> 1, 0, (minZ + maxZ) >> 1);
                handler.apply(instance, 2123600964);
            } else {
                instance = base.copy((byte) 3, flags, true);
                instance.scale((maxX - minX) >> 1, 128, (maxZ - minZ) >> 1);
                instance.translate((minX + maxX) >> 1, 0, (minZ + maxZ) >> 1);
            }
            // Rotation, tilt and height offset run in that order, only when nonzero, and after the
            // handler has had the copy.
            if (rotation != 0) {
                instance.rotate(rotation);
            }
            if (tilt != 0) {
                instance.tilt(tilt);
            }
            if (heightOffset != 0) {
                instance.translate(0, heightOffset, 0);
            }
            return instance;
        }
        catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "b.n(" + ')');
        }
    }

    /**
     * Returns false if either key is null. When neither key starts with "#" the values decide, so
     * ("a", "v", "b", "v") matches; when either does, the keys decide, so ("#a", "x", "#a", "y")
     * matches and ("#a", "v", "a", "v") does not.
     */
    public static final boolean matchesKey(String firstKey, String firstValue, String secondKey, String secondValue, byte unused) {
        try {
            if (null == firstKey || secondKey == null) return false;
            if (!firstKey.startsWith("#") && !secondKey.startsWith("#")) {
                return firstValue.equals(secondValue);
            }
            return firstKey.equals(secondKey);
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "b.t(" + ')');
        }
    }

    /**
     * Works like buildModelInstance, but the cached mesh is a disc of three rings whose colour and
     * shade blend from the inner to the outer values, and detail sets how many segments each ring
     * has.
     */
    public static RenderModel buildGradientModel(Renderer renderer, int ignored, int rotation, int tilt, int heightOffset, int detail, RenderModel model, int innerColour, int outerColour, int innerShade, int outerShade, ActionHandler3 handler, int unused) {
        try {
            if (model == null) return null;
            int flags = 2055;
            if (handler != null) {
                flags = (~512 & (handler.getRequiredFlags(584766749) | flags));
            }
            // detail sits in the low bits, innerShade from bit 16, outerShade from bit 24 (shifted
            // as an int), innerColour from bit 32 and outerColour from bit 48.
            long key = (outerShade << 24) + (detail + (innerShade << 16)) + ((long) innerColour << 32) + ((long) outerColour << 48);
            RenderModel cached = null;
            synchronized (ItemActions.modelCache) {
                cached = (RenderModel) ItemActions.modelCache.get(key);
            }
            if (cached == null || renderer.compareFlags(cached.getFlags(), flags) != 0) {
                if (null != cached) {
                    flags = renderer.mergeFlags(flags, cached.getFlags());
                }
                // detail 0 gives 6 segments; detail 2 gives 12.
                int segments = 6 + 3 * detail;
                int radiusSteps = 3;
                int[] radiusList = new int[]{64, 96, 128};
                // The mesh holds one centre plus 3*segments ring vertices, and 5*segments
                // triangles: segments for the inner fan and 2*segments for each of the two outer
                // bands. Detail 0 gives 19 vertices and 30 triangles.
                MeshData mesh = new MeshData(radiusSteps * segments + 1, radiusSteps * segments * 2 - segments, 0);
                int center = mesh.addVertex(0, 0, 0);
                int[][] ringVerts = new int[radiusSteps][segments];
                for (int ring = 0; ring < radiusSteps; ++ring) {
                    int rx = radiusList[ring];
                    int rz = radiusList[ring];
                    for (int seg = 0; seg < segments; ++seg) {
                        // Spaces indices evenly from 0 toward 16384; with 6 segments they are 0,
                        // 2730, 5461, 8192, 10922 and 13653. Multiplying a radius by a table entry
                        // and shifting right 14 yields the coordinate.
                        int angle = (seg << 14) / segments;
                        int x = IntTrigTable.SIN_TABLE[angle] * rx >> 14;
                        int z = rz * IntTrigTable.COS_TABLE[angle] >> 14;
                        ringVerts[ring][seg] = mesh.addVertex(x, 0, z);
                    }
                }
                for (int ring = 0; ring < radiusSteps; ++ring) {
                    // blend weights between the inner and outer colour/shade for this ring
                    int outerWeight = (ring * 256 + 128) / radiusSteps;
                    // For the three rings, outerWeight is 42, 128 and 213 and innerWeight is 214,
                    // 128 and 43, so each ring takes the blend about midway through its third of
                    // the range.
                    int innerWeight = 256 - outerWeight;
                    // With innerShade 100 and outerShade 20, the inner ring gets (214*100 + 42*20)
                    // >> 8 = 86.
                    int brightness = innerWeight * innerShade + outerWeight * outerShade >> 8;
                    // Each packed field (bits 10-15, 7-9 and 0-6, as in drawGradientStrip's
                    // colour) is blended separately and masked at its position shifted up 8 before
                    // the final shift, so no field's sum carries into its neighbour.
                    short colour = (short) ((innerWeight * (innerColour & 0xfc00) + (outerColour & 0xfc00) * outerWeight & 0xfc0000)
                            + (innerWeight * (innerColour & 0x380) + outerWeight * (outerColour & 0x380) & 0x38000)
                            + (innerWeight * (innerColour & 0x7f) + (outerColour & 0x7f) * outerWeight & 0x7f00) >> 8);
                    for (int seg = 0; seg < segments; ++seg) {
                        // The inner ring is a fan from the centre; (seg + 1) % segments wraps the
                        // last segment back to the first.
                        if (0 == ring) {
                            mesh.addTriangle(center, ringVerts[0][(seg + 1) % segments], ringVerts[0][seg], (byte) 1, (byte) -1, colour, (byte) brightness, (short) -1);
                        } else {
                            // Each outer segment is a quad between the previous ring and this one,
                            // cut into two triangles.
                            mesh.addTriangle(ringVerts[ring - 1][seg], ringVerts[ring - 1][(seg + 1) % segments], ringVerts[ring][(seg + 1) % segments], (byte) 1, (byte) -1, colour, (byte) brightness, (short) -1);
                            mesh.addTriangle(ringVerts[ring - 1][seg], ringVerts[ring][(seg + 1) % segments], ringVerts[ring][seg], (byte) 1, (byte) -1, colour, (byte) brightness, (short) -1);
                        }
                    }
                }
                cached = renderer.createModel(mesh, flags, ItemActions.renderFlags * 2125261409, 64, 768);
                synchronized (ItemActions.modelCache) {
                    ItemActions.modelCache.put(cached, key);
                }
            }
            int minX = model.getMinX();
            int maxX = model.getMaxX();
            int minZ = model.getMinZ();
            int maxZ = model.getMaxZ();
            RenderModel instance = null;
            if (handler != null) {
                instance = cached.copy((byte) 3, flags, true);
                instance.scale((maxX - minX) >> 1, 128, (maxZ - minZ) >> 1);
                instance.translate((maxX + minX) >> 1, 0, (minZ + maxZ) >> 1);
                handler.apply(instance, 224814908);
            } else {
                instance = cached.copy((byte) 3, flags, true);
                instance.scale((maxX - minX) >> 1, 128, (maxZ - minZ) >> 1);
                instance.translate((minX + maxX) >> 1, 0, (minZ + maxZ) >> 1);
            }
            if (0 != rotation) {
                instance.rotate(rotation);
            }
            if (0 != tilt) {
                instance.tilt(tilt);
            }
            if (0 != heightOffset) {
                instance.translate(0, heightOffset, 0);
            }
            return instance;
        }
        catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("b.t(").append(')').toString());
        }
    }
}
