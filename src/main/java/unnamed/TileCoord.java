/*
 * Rebuilds the scene object at one tile from the location entries stored for it, and also holds an
 * immutable coordinate record whose hash is its packed key. placeLocation looks up the tile's
 * SceneHolder, takes up to three distinct ids from its entries, reuses or creates the SceneObject2
 * and keeps old transforms when an id only changed slot before adding it back to the scene.
 * pushLocationOp pops a packed id from a script stack and passes the looked-up item with its
 * context to GameInit.handleOp.
 */
package unnamed;

public class TileCoord {

	/**
	 * All five fields are stored scaled; readers such as hashCode multiply by a matching constant.
	 */
	final int plane;
	final int localX;
	final int localY;
	final int packedKey;
	final int level;

	@Override
	public int hashCode() {
        try {
            // Same value as getPackedKey, so coordinates hash by their packed key alone.
            return packedKey * -634438675;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aar.hashCode(").append(')').toString());
        }
    }

	/**
	 * The argument order (key, x, plane, y, level) differs from the field order, so callers must
	 * pass plane third and y fourth.
	 */
	TileCoord(int key, int x, int planeValue, int y, int levelValue) {
        try {
            packedKey = 1314019813 * key;
            localX = x * -1491671361;
            this.plane = -1747923467 * planeValue;
            localY = y * 2109507259;
            this.level = 1735644523 * levelValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aar.<init>(").append(')').toString());
        }
    }

	/**
	 * getPackedKey, getPackedKeyAlt and getPackedKeyCopy all return the same value.
	 */
	public int getPackedKey() {
        return packedKey * -634438675;
    }

	public int getPackedKeyAlt() {
        return packedKey * -634438675;
    }

	public int getPackedKeyCopy() {
        return packedKey * -634438675;
    }

	public static void placeLocation(int plane, int x, int y, byte dummy) {
        try {
            Tile2 base = client.world.getBase(1273279609);
            // Region coordinates add the world base to the local tile, but the bounds check below
            // tests the local x and y against the world size.
            int regionX = x + base.x * 961465569;
            int regionY = y + base.y * -173815201;
            // Nothing changes when there is no scene, the world is read-only or the tile lies
            // outside the world.
            if (null == client.world.getScene((byte) 109) || client.world.getAccessMode((byte) -32) == AccessMode.READ_ONLY || x < 0 || y < 0 || x >= client.world.getSizeX((short) 10569) || y >= client.world.getSizeY(-728534048)) {
                return;
            }
            // The lookup key packs plane above bit 28, region y above bit 14 and region x below;
            // plane 1, regionY 3, regionX 5 give 268435456 + 49152 + 5 = 268484613.
            SceneHolder holder = (SceneHolder) client.locationTable.lookup(plane << 28 | regionY << 14 | regionX);
            // No stored entries for the tile means any object there is removed and none rebuilt.
            if (holder == null) {
                client.world.getScene((byte) 45).removeLocation(plane, x, y, 1158306178);
                return;
            }
            TaggedEntry entry = (TaggedEntry) holder.store.first(2090927130);
            if (null == entry) {
                client.world.getScene((byte) 83).removeLocation(plane, x, y, -1848479494);
                return;
            }
            // The old ids and transforms are remembered so a model that only moves to another slot
            // keeps its transform; -1 stands for no previous id in the comparisons below.
            int oldPrimaryId = -1;
            int oldSecondaryId = -1;
            int oldTertiaryId = -1;
            Matrix43 oldPrimaryTransform = null;
            Matrix43 oldSecondaryTransform = null;
            Matrix43 oldTertiaryTransform = null;
            // An existing object is taken out and reused; otherwise a new one is made at the
            // tile's height on this plane.
            SceneObject2 object = (SceneObject2) client.world.getScene((byte) 87).removeLocation(plane, x, y, -483733567);
            if (object == null) {
                object = new SceneObject2(client.world.getScene((byte) 71), x << 265, client.world.getScene((byte) 37).heightMaps[plane].getTileHeight(x, y, (byte) 0), y << 265, plane, plane);
            } else {
                oldPrimaryId = object.primaryId * -1767769201;
                oldSecondaryId = -2058360443 * object.secondaryId;
                oldTertiaryId = 1447446799 * object.tertiaryId;
                oldPrimaryTransform = object.primaryTransform;
                oldSecondaryTransform = object.secondaryTransform;
                oldTertiaryTransform = object.tertiaryTransform;
                SceneObject2 sameObject = object;
                // The reused object's tertiary and secondary ids are overwritten with fixed values
                // before the entries are re-read.
                object.tertiaryId = -381912559;
                sameObject.secondaryId = -2020452173;
                object.scene = client.world.getScene((byte) 119);
            }
            // The first entry always becomes the primary id and parameter.
            object.primaryId = 1200036937 * entry.key3;
            object.primaryParam = -1008128279 * entry.count;
            // Take the first entry with another id as secondary; the last entry differing from both becomes tertiary
            while ((entry = (TaggedEntry) holder.store.stepForward(-1027504132)) != null) {
                if (-1767769201 * object.primaryId == entry.key3 * -48406585) {
                    continue;
                }
                object.secondaryId = entry.key3 * 1527488475;
                object.secondaryParam = 542927803 * entry.count;
                while ((entry = (TaggedEntry) holder.store.stepForward(74878557)) != null) {
                    if (-48406585 * entry.key3 != object.primaryId * -1767769201 && object.secondaryId * -2058360443 != entry.key3 * -48406585) {
                        object.tertiaryId = -1614557751 * entry.key3;
                        object.tertiaryParam = entry.count * -309570399;
                    }
                }
                break;
            }
            // Height is sampled at the tile centre: x=3 gives 3<<9 plus 256 = 1792.
            int height = HeightCalc.getHeight(256 + (x << 9), (y << 9) + 256, plane, -759833206);
            object.setPosition(new Coordinates(x << 265, height, y << 265));
            // When the primary id is unchanged its transform is kept; otherwise it comes from the
            // old slot holding that id, a new random rotation when the definition's notOnMinimap
            // is set, or null.
            if (object.primaryId * -1767769201 != oldPrimaryId) {
                if (oldSecondaryId == object.primaryId * -1767769201) {
                    object.primaryTransform = oldSecondaryTransform;
                } else if (oldTertiaryId == -1767769201 * object.primaryId) {
                    object.primaryTransform = oldTertiaryTransform;
                } else if (((ObjectDefinition) ClientConstants.modelCache.get(-1767769201 * object.primaryId, -603898077)).notOnMinimap) {
                    object.primaryTransform = ParticleFactory.createRandomRotation((byte) 65);
                } else {
                    object.primaryTransform = null;
                }
            }
            // The secondary and tertiary slots follow the same rule, but a slot left at -1 always
            // loses its transform.
            if (-1 == object.secondaryId * -2058360443) {
                object.secondaryTransform = null;
            } else if (oldSecondaryId != -2058360443 * object.secondaryId) {
                if (oldPrimaryId == -2058360443 * object.secondaryId) {
                    object.secondaryTransform = oldPrimaryTransform;
                } else if (oldTertiaryId == -2058360443 * object.secondaryId) {
                    object.secondaryTransform = oldTertiaryTransform;
                } else if (((ObjectDefinition) ClientConstants.modelCache.get(-2058360443 * object.secondaryId, -1240919114)).notOnMinimap) {
                    object.secondaryTransform = ParticleFactory.createRandomRotation((byte) 7);
                } else {
                    object.secondaryTransform = null;
                }
            }
            if (-1 == object.tertiaryId * 1447446799) {
                object.tertiaryTransform = null;
            } else if (oldTertiaryId != object.tertiaryId * 1447446799) {
                if (oldPrimaryId == object.tertiaryId * 1447446799) {
                    object.tertiaryTransform = oldPrimaryTransform;
                } else if (1447446799 * object.tertiaryId == oldSecondaryId) {
                    object.tertiaryTransform = oldSecondaryTransform;
                } else if (((ObjectDefinition) ClientConstants.modelCache.get(object.tertiaryId * 1447446799, -2022587937)).notOnMinimap) {
                    object.tertiaryTransform = ParticleFactory.createRandomRotation((byte) 15);
                } else {
                    object.tertiaryTransform = null;
                }
            }
            object.elevation = 0;
            object.plane = (byte) plane;
            object.renderLevel = (byte) plane;
            // Objects on bridge tiles render one level higher than their plane.
            if (client.world.getTileFlags((byte) 0).isBridge(x, y, (short) -16333)) {
                object.renderLevel++;
            }
            // The rebuilt object is added back only after ids, transforms and levels are set.
            client.world.getScene((byte) 123).addLocation(plane, x, y, height, object, -276908828);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aar.jq(").append(')').toString());
        }
    }

	static final void pushLocationOp(ScriptContext2 state, short dummy) {
        try {
            // Pops the packed id; its bits from 16 up choose the context, e.g. 196615 >> 16 = 3
            // picks contexts[3].
            int packedId = state.intStack[(state.intSp -= 1239022665) * 717927929];
            GameInit.handleOp(ItemLoader.lookup(packedId, (byte) 27), ModelRef.contexts[packedId >> 16], state, -290067963);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aar.lg(").append(')').toString());
        }
    }

}
