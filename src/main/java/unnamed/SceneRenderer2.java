/*
 * Tile renderer holding two static routines: a client reset and a decoder that counts map objects
 * in a packed byte stream. resetState raises LoadingController.pendingReset, copies the login
 * fields elsewhere, logs out, reloads the language, clears the loading stages and script handler,
 * and switches the client state. paintTiles walks object-id deltas and, within each object, packed
 * position deltas. It keeps objects whose rotated footprint overlaps the width by height area and
 * passes the type and definition tests. It counts each object at most once.
 */
package unnamed;

public class SceneRenderer2 extends TileRenderer {

    public int priority;

    public SceneRenderer2(BaseEntity entity) {
        super(entity, false);
    }

    public static void resetState(int dummy) {
        try {
            // Set before the logout and state change below so that those see a reset in progress.
            LoadingController.pendingReset = true;
            LazyArrayList.defaultName = Login.username;
            ItemWidget.sourceName = Login.password;
            WebcamCommands.logout(false, 5126206);
            Language.load(252703489);
            LoadingController.stages = null;
            ScriptOpcode.handler = null;
            // Runs last, after stages and handler are cleared, so the new state starts without
            // them.
            ComponentData.changeClientState(11, 2130003981);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arj.t(" + ')');
        }
    }

    public static final int paintTiles(LabelWidget definitions, byte[] data, int offsetX, int offsetY, int width, int height, Counter3 result, Counter3 blockState, int dummy) {
        try {
            int count = 0;
            PacketBuffer buffer = new PacketBuffer(data);
            // Ids are delta-coded from -1, so a first delta of 1 names object 0; a delta of 0 ends
            // the stream and returns the count.
            int objectId = -1;

            while (true) {
                int idDelta = buffer.readLargeSmart(-297337019);
                if (idDelta == 0) {
                    return count;
                }

                objectId += idDelta;
                // Positions restart from 0 for each object and are themselves delta-coded, with a
                // delta of 0 ending the object's entries.
                int packedPosition = 0;
                boolean skipRest = false;

                while (true) {
                    if (skipRest) {
                        // drain the remaining entries of this object
                        if (0 == buffer.readSmart(65280)) {
                            break;
                        }

                        buffer.readUnsignedByte((byte) 15);
                        continue;
                    }

                    int positionDelta = buffer.readSmart(65280);
                    if (positionDelta == 0) {
                        break;
                    }

                    // Each delta is stored plus one. For example, 0 + (130 - 1) = 129 gives localY
                    // 129 & 63 = 1 and localX (129 >> 6) & 63 = 2.
                    packedPosition += positionDelta - 1;
                    int localY = packedPosition & 63;
                    int localX = packedPosition >> 6 & 63;
                    int attributes = buffer.readUnsignedByte((byte) 20);
                    // The attribute byte keeps rotation in its low two bits and the type in the
                    // remaining six.
                    int rotation = attributes & 3;
                    int type = attributes >> 2;
                    int tileX = offsetX + localX;
                    int tileY = localY + offsetY;
                    LocType definition = (LocType) definitions.getEntityDef(objectId, 1874359656);
                    int sizeX;
                    int sizeY;
                    // An odd rotation turns the object a quarter turn, so its X and Y sizes swap.
                    if (0 == (rotation & 1)) {
                        sizeX = -267660407 * definition.sizeX;
                        sizeY = definition.sizeY * 423043053;
                    } else {
                        sizeX = 423043053 * definition.sizeY;
                        sizeY = -267660407 * definition.sizeX;
                    }

                    // Keeps the object when its footprint overlaps the area; a type matching
                    // KIND_TWENTY_TWO also needs a nonzero action count, a nonzero flagsMask,
                    // clipMode 1 or the clipped flag.
                    if (tileX < width && tileY < height && tileX + sizeX > 0 && tileY + sizeY > 0 && (Category4.KIND_TWENTY_TWO.id * 1922173025 != type || ScriptOps7.sharedState.itemActions.getCount((byte) 40) != 0 || definition.flagsMask * 567849393 != 0 || 1 == definition.clipMode * 751199807 || definition.clipped)) {
                        if (!definition.isBlocked(blockState, 2043083688)) {
                            // result.stage is overwritten on each hit, so it ends holding the last
                            // counted object in its stored form.
                            result.stage = objectId * -277978303;
                            ++count;
                        }

                        // Set even when the object is blocked, so an object that passes the area
                        // test once is never tested again at its later positions.
                        skipRest = true;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "arj.bs(" + ')');
        }
    }
}
