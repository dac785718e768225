/*
 * Decodes a projectile effect from a packet and, when run, launches a MobileEntity from a start
 * point to an end point and queues it on client.projectiles. The constructor reads each end either
 * as a packed tile or as an index into WorldLoader.groupDefs, chosen by kindA and kindB, then the
 * sprite, size, timing, rotation and brightness. execute, finish and process each rebuild both
 * ends from current actor positions and spawn a fresh effect, so every call adds another one.
 * canSkip, isEnabled and isVisible share one readiness test on the effect definition and its
 * model.
 */
package unnamed;

public class EffectSpawner extends Widget {

    /**
     * Value of kindA that selects a packed tile start; the constructor compares kindB against a
     * literal 0 for the same choice at the end.
     */
    static final int KIND_A = 0;
    static final int KIND_B = 1;

    /**
     * Fields hold scaled values: every use multiplies by a fixed constant first, and a new read
     * must use the same constant as the existing ones. For an actor start the constructor stores
     * -1 in startX, which the spawn methods test to pick the actor path.
     */
    final int startX;
    final int startY;
    /**
     * Start actor index into WorldLoader.groupDefs, or -1 for a tile start; MobileEntity receives
     * 1 + planeStart, so a tile start passes 0.
     */
    final int planeStart;
    final int endX;
    final int endY;
    /**
     * End actor index, or -1 for a tile end; a negative value selects the tile path, and
     * MobileEntity receives 1 + endPlane.
     */
    final int endPlane;
    /**
     * Read from the packet only when both ends are tiles; otherwise -1, which the spawn methods
     * replace with an actor's plane.
     */
    final int baseLevel;
    final int spriteId;
    final int width;
    final int height;
    final int duration;
    final int rotation;
    final int brightness;

    static int spawnCounter;

    public static long spawnTimestamp;

    @Override
    boolean canSkip() {
        // Ready only when the effect definition is loaded and the model entry at its sequenceId
        // passes checkModels; the non-short-circuit & fetches the model entry even when the
        // definition is not loaded.
        EffectDefinition def = (EffectDefinition) CacheKey.sharedTable.getEntry(-1016506561 * this.spriteId, 954267068);
        return def.isLoaded((byte) 0) & ((ObjectDefinition2) Orientation2.cachedModel.getEntry(def.sequenceId * 916695593, 949292220)).checkModels(977385975);
    }

    @Override
    public void execute() {
        int fromX;
        int fromY;
        int fromLevel;
        // Tile start: the coordinate becomes tile * 512 + 256, half a 512-unit tile in, so tile x
        // 50 gives 25856.
        if (-2117011919 * this.startX >= 0) {
            fromX = this.startX * -1578343936 + 256;
            fromY = this.startY * 1434407424 + 256;
            fromLevel = this.baseLevel * 601108161;
        } else {
            // Actor start: position and plane are read from the actor's transform when the effect
            // spawns, not when the packet is decoded.
            AbstractActor fromActor = WorldLoader.groupDefs[-1885360489 * this.planeStart].getActor(-1012043543);
            Coordinates fromCoords = fromActor.getTransform().position;
            fromX = (int) fromCoords.x;
            fromY = (int) fromCoords.y;
            fromLevel = fromActor.plane;
        }

        int toX;
        int toY;
        // A tile end uses the same * 512 + 256 conversion as a tile start.
        if (this.endPlane * 1005140771 < 0) {
            toX = this.endX * 795818496 + 256;
            toY = this.endY * -810126848 + 256;
        } else {
            AbstractActor toActor = WorldLoader.groupDefs[this.endPlane * 1005140771].getActor(-1012043543);
            Coordinates toCoords = toActor.getTransform().position;
            toX = (int) toCoords.x;
            toY = (int) toCoords.y;
            // Only a tile start with an actor end reaches here with a negative level, because
            // baseLevel is -1 unless both ends are tiles; the target actor's plane is used
            // instead.
            if (fromLevel < 0) {
                fromLevel = toActor.plane;
            }
        }

        // Brightness, width and height are each multiplied by 4 (<< 2) before reaching
        // MobileEntity.
        int scaledBrightness = this.brightness * -1621452959 << 2;
        // Start cycle is client.cycle and end cycle is client.cycle + duration; the same end cycle
        // goes to launchTo.
        MobileEntity effect = new MobileEntity(client.world.getObjectCache((byte) 121),
                -1016506561 * this.spriteId, fromLevel, fromLevel, fromX, fromY, this.width * 1971894107 << 2,
                client.cycle, client.cycle + this.duration * 747703629, this.rotation * 420860157, scaledBrightness,
                1 + -1885360489 * this.planeStart, 1 + this.endPlane * 1005140771, -1753585633 * this.height << 2, false,
                0, 0);
        effect.launchTo(toX, toY, -1753585633 * this.height << 2, 747703629 * this.duration + client.cycle, -482011594);
        // A new entity is queued on each call, so running the spawn twice shows two effects.
        client.projectiles.insertBefore(new PanelBinder(effect), (byte) 17);
    }

    @Override
    boolean isEnabled(byte opaque) {
        try {
            // Same readiness test as canSkip; a RuntimeException is wrapped with ErrorWrapper.
            EffectDefinition registryEntry = (EffectDefinition) CacheKey.sharedTable.getEntry(this.spriteId * -1016506561, 30109564);
            boolean enabled = registryEntry.isLoaded((byte) 0);
            return enabled & ((ObjectDefinition2) Orientation2.cachedModel.getEntry(registryEntry.sequenceId * 916695593, 1311287635)).checkModels(-1156145301);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afa.j(" + ')');
        }
    }


    @Override
    public void finish() {
        // Same spawn as execute, without error wrapping.
        int fromX;
        int fromY;
        int fromLevel;
        if (-2117011919 * this.startX >= 0) {
            fromX = this.startX * -1578343936 + 256;
            fromY = this.startY * 1434407424 + 256;
            fromLevel = this.baseLevel * 601108161;
        } else {
            AbstractActor fromActor = WorldLoader.groupDefs[this.planeStart * -1885360489].getActor(-1012043543);
            Coordinates fromCoords = fromActor.getTransform().position;
            fromX = (int) fromCoords.x;
            fromY = (int) fromCoords.y;
            fromLevel = fromActor.plane;
        }

        int toX;
        int toY;
        if (this.endPlane * 1005140771 < 0) {
            toX = this.endX * 795818496 + 256;
            toY = this.endY * -810126848 + 256;
        } else {
            AbstractActor toActor = WorldLoader.groupDefs[1005140771 * this.endPlane].getActor(-1012043543);
            Coordinates toCoords = toActor.getTransform().position;
            toX = (int) toCoords.x;
            toY = (int) toCoords.y;
            if (fromLevel < 0) {
                fromLevel = toActor.plane;
            }
        }

        int scaledBrightness = this.brightness * -1621452959 << 2;
        MobileEntity effect = new MobileEntity(client.world.getObjectCache((byte) 126),
                -1016506561 * this.spriteId, fromLevel, fromLevel, fromX, fromY, this.width * 1971894107 << 2,
                client.cycle, client.cycle + this.duration * 747703629, this.rotation * 420860157, scaledBrightness,
                1 + -1885360489 * this.planeStart, 1 + this.endPlane * 1005140771, -1753585633 * this.height << 2, false,
                0, 0);
        effect.launchTo(toX, toY, -1753585633 * this.height << 2, 747703629 * this.duration + client.cycle, 1584799684);
        client.projectiles.insertBefore(new PanelBinder(effect), (byte) 87);
    }

    // A kind of KIND_A reads a packed tile position; any other kind reads an actor index.
    EffectSpawner(PacketBuffer buffer, int kindA, int kindB) {
        super(buffer);
        try {
            // The packed int holds the tile x in its high 16 bits and the tile y in its low 16:
            // 0x00320014 gives x 50, y 20.
            if (kindA == KIND_A) {
                int packedStart = buffer.readInt(696452649);
                this.startX = (packedStart >>> 16) * 2136777425;
                this.startY = (packedStart & 0xffff) * 705713305;
                this.planeStart = 176508633;
            } else {
                this.startX = -2136777425;
                this.startY = -705713305;
                this.planeStart = buffer.readUnsignedShort(-1801636261) * -176508633;
            }

            if (0 == kindB) {
                int packedEnd = buffer.readInt(130962277);
                this.endX = (packedEnd >>> 16) * 1147897525;
                this.endY = (packedEnd & 0xffff) * -706436343;
                this.endPlane = 65024885;
            } else {
                this.endX = -1147897525;
                this.endY = 706436343;
                this.endPlane = buffer.readUnsignedShort(258169309) * -65024885;
            }

            // The level byte appears in the packet only when both ends are tiles, so the read
            // order depends on both kinds.
            if (kindA == KIND_A && 0 == kindB) {
                this.baseLevel = buffer.readUnsignedByte((byte) 61) * -1532403391;
            } else {
                this.baseLevel = 1532403391;
            }

            // The remaining fields are read in fixed order: sprite short, width byte, height byte,
            // duration as a 3-byte value, rotation short, brightness byte.
            this.spriteId = buffer.readUnsignedShort(273772270) * 1195776191;
            this.width = buffer.readUnsignedByte((byte) 109) * 782803155;
            this.height = buffer.readUnsignedByte((byte) 52) * 414913503;
            this.duration = buffer.readUnsignedMedium(1882945779) * 454357893;
            this.rotation = buffer.readUnsignedShort(-465466647) * -275198891;
            this.brightness = buffer.readUnsignedByte((byte) 113) * 1490439329;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afa.<init>(" + ')');
        }
    }

    @Override
    public void process(byte opaque) {
        try {
            int fromX;
            int fromY;
            int fromLevel;
            if (-2117011919 * this.startX >= 0) {
                fromX = this.startX * -1578343936 + 256;
                fromY = this.startY * 1434407424 + 256;
                fromLevel = this.baseLevel * 601108161;
            } else {
                AbstractActor fromActor = WorldLoader.groupDefs[this.planeStart * -1885360489].getActor(-1012043543);
                Coordinates fromCoords = fromActor.getTransform().position;
                fromX = (int) fromCoords.x;
                fromY = (int) fromCoords.y;
                fromLevel = fromActor.plane;
            }

            int toX;
            int toY;
            if (this.endPlane * 1005140771 < 0) {
                toX = this.endX * 795818496 + 256;
                toY = this.endY * -810126848 + 256;
            } else {
                AbstractActor toActor = WorldLoader.groupDefs[1005140771 * this.endPlane].getActor(-1012043543);
                Coordinates toCoords = toActor.getTransform().position;
                toX = (int) toCoords.x;
                toY = (int) toCoords.y;
                if (fromLevel < 0) {
                    fromLevel = toActor.plane;
                }
            }

            int scaledBrightness = this.brightness * -1621452959 << 2;
            MobileEntity effect = new MobileEntity(client.world.getObjectCache((byte) 113),
                    -1016506561 * this.spriteId, fromLevel, fromLevel, fromX, fromY, this.width * 1971894107 << 2,
                    client.cycle, client.cycle + this.duration * 747703629, this.rotation * 420860157, scaledBrightness,
                    1 + -1885360489 * this.planeStart, 1 + this.endPlane * 1005140771, -1753585633 * this.height << 2,
                    false, 0, 0);
            effect.launchTo(toX, toY, -1753585633 * this.height << 2, 747703629 * this.duration + client.cycle, -1171719609);
            client.projectiles.insertBefore(new PanelBinder(effect), (byte) 82);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afa.n(" + ')');
        }
    }

    @Override
    boolean isVisible() {
       EffectDefinition entry = (EffectDefinition) CacheKey.sharedTable.getEntry(-1016506561 * this.spriteId, -182891819);
       boolean loaded = entry.isLoaded((byte) 0);
       return loaded & ((ObjectDefinition2) Orientation2.cachedModel.getEntry(916695593 * entry.sequenceId, -1955885695)).checkModels(-581672637);
    }

    public static void logout(boolean returnToTitle, int reason) {
        try {
            // Does nothing when gameState reads 2 or 4.
            if (2 != 345087519 * client.gameState && 345087519 * client.gameState != 4) {
                // Only a logout that does not return to the title calls onTick on each root widget
                // and, when loginTimer is not -1, sets its cache level to 255.
                if (!returnToTitle) {
                    if (null != AssetUtils.widgets) {
                        Widget[] rootWidgets = AssetUtils.widgets;

                        int i;
                        for (i = 0; i < rootWidgets.length; ++i) {
                            rootWidgets[i].onTick((byte) -9);
                        }
                    }

                    if (-1 != WorldLoader.loginTimer * 1509087423) {
                        ScriptOps4.cache.setLevel(1509087423 * WorldLoader.loginTimer, 255, (byte) 10);
                    }
                }

                // Runs for both outcomes: stores the new game state, drops the shared buffer,
                // clears resetPending and redraws the loaded box when loadedId is positive.
                client.gameState = -1659585602;
                ComponentData.sharedBuffer = null;
                client.resetPending = false;
                if (WorldLoader.loadedId * -1989891609 > 0) {
                    FrameUpdater.drawBox(EventType2.primary, WorldLoader.loadedId * -1989891609, -1, -9514771);
                }

                ItemDefinition.resetState(323667930);
                // The request carries one byte: 1 when returning to the title, 0 otherwise.
                PooledRequest request = PooledRequest.createWithCache(Category2.kind65, client.gameConnection.sink, -1965472647);
                request.nodeCache.writeByte(returnToTitle ? 1 : 0, (byte) 59);
                client.gameConnection.transferNode(request, 933993699);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "afa.g(" + ')');
        }
    }
    // GameLoop.processGameTick ends the timeline when the input handler consumes an input:
    // logout(false, ...) (= WorldLoader.disconnectSession), the only (boolean, int) step of this class.
    static void setActive(boolean returnToTitle, int dummy) { logout(returnToTitle, dummy); }
}
