/*
 * Acts as a lookup key built from six int fields and a boolean. It offers four identical
 * field-by-field equality tests and two identical 64-bit table-driven checksums over the same
 * fields, so keys that compare equal also hash alike. The class also holds static helpers that do
 * not touch the key fields. One returns a fresh array of forty ColorEnum constants. One is an
 * update step driven by elapsed time that starts, repositions and releases an entity's primary and
 * secondary sounds through ScriptOps4.cache. One is a script operation that pops a flag into the
 * music setting and refreshes dependent state.
 */
package unnamed;

public class CacheKey implements Owner {

    /**
     * Each int field below is only ever read multiplied by a fixed constant, and that constant is
     * the same for a given field everywhere in this class; equality and checksum both work on
     * those products.
     */
    int groupId;

    int rowIndex;

    int columnIndex;

    int tagId;

    boolean visible;

    int priority;

    int variant;

    public static ProgressBarWidget sharedTable;

    @Override
    public boolean keyEquals(Owner owner) {
        if (!(owner instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) owner;
            if (other.groupId * -773335943 != -773335943 * groupId) {
                return false;
            } else if (-1998037647 * rowIndex != -1998037647 * other.rowIndex) {
                return false;
            } else if (278050777 * columnIndex != 278050777 * other.columnIndex) {
                return false;
            } else if (other.tagId * 406769685 != 406769685 * tagId) {
                return false;
            } else if (variant * 42560955 != 42560955 * other.variant) {
                return false;
            } else if (other.priority * 1534543407 != 1534543407 * priority) {
                return false;
            } else if (other.visible != visible) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public long computeCrc() {
        // Runs a byte-at-a-time table update starting from all ones, with no final inversion, over
        // 14 bytes: one from groupId, two from rowIndex, four from columnIndex, one from tagId,
        // four from variant, one from priority and one for visible. Multi-byte values go high byte
        // first: if 278050777 * columnIndex is 0x01020304, the bytes fed are 0x01, 0x02, 0x03,
        // 0x04. Keys differing only in bits not fed here collide, and the equality tests still
        // tell them apart.
        long[] table = PacketBuffer.CRC64_TABLE;
        long crc = -1L;
        // Only the low byte of the product counts, since & 255 drops the rest after the int is
        // sign-extended to long.
        crc = crc >>> 8 ^ table[(int) ((crc ^ -773335943 * groupId) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ rowIndex * -1998037647 >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ rowIndex * -1998037647) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex >> 24) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ columnIndex * 278050777 >> 16) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 406769685 * tagId) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 42560955 * variant >> 24) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955 >> 16) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955 >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 1534543407 * priority) & 255L)];
        // visible contributes byte 1 when true and 0 when false.
        crc = crc >>> 8 ^ table[(int) ((crc ^ (visible ? 1 : 0)) & 255L)];
        return crc;
    }

    @Override
    public boolean keySame(Owner owner) {
        if (!(owner instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) owner;
            if (other.groupId * -773335943 != -773335943 * groupId) {
                return false;
            } else if (-1998037647 * rowIndex != -1998037647 * other.rowIndex) {
                return false;
            } else if (278050777 * columnIndex != 278050777 * other.columnIndex) {
                return false;
            } else if (other.tagId * 406769685 != 406769685 * tagId) {
                return false;
            } else if (variant * 42560955 != 42560955 * other.variant) {
                return false;
            } else if (other.priority * 1534543407 != 1534543407 * priority) {
                return false;
            } else if (other.visible != visible) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean keyMatches(Owner owner) {
        if (!(owner instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) owner;
            if (other.groupId * -773335943 != -773335943 * groupId) {
                return false;
            } else if (-1998037647 * rowIndex != -1998037647 * other.rowIndex) {
                return false;
            } else if (278050777 * columnIndex != 278050777 * other.columnIndex) {
                return false;
            } else if (other.tagId * 406769685 != 406769685 * tagId) {
                return false;
            } else if (variant * 42560955 != 42560955 * other.variant) {
                return false;
            } else if (other.priority * 1534543407 != 1534543407 * priority) {
                return false;
            } else if (other.visible != visible) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public boolean keyCompare(Owner owner) {
        if (!(owner instanceof CacheKey)) {
            return false;
        } else {
            CacheKey other = (CacheKey) owner;
            if (other.groupId * -773335943 != -773335943 * groupId) {
                return false;
            } else if (-1998037647 * rowIndex != -1998037647 * other.rowIndex) {
                return false;
            } else if (278050777 * columnIndex != 278050777 * other.columnIndex) {
                return false;
            } else if (other.tagId * 406769685 != 406769685 * tagId) {
                return false;
            } else if (variant * 42560955 != 42560955 * other.variant) {
                return false;
            } else if (other.priority * 1534543407 != 1534543407 * priority) {
                return false;
            } else if (other.visible != visible) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public long computeCrcRaw() {
        long[] table = PacketBuffer.CRC64_TABLE;
        long crc = -1L;
        crc = crc >>> 8 ^ table[(int) ((crc ^ -773335943 * groupId) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ rowIndex * -1998037647 >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ rowIndex * -1998037647) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex >> 24) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ columnIndex * 278050777 >> 16) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 278050777 * columnIndex) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 406769685 * tagId) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 42560955 * variant >> 24) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955 >> 16) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955 >> 8) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ variant * 42560955) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ 1534543407 * priority) & 255L)];
        crc = crc >>> 8 ^ table[(int) ((crc ^ (visible ? 1 : 0)) & 255L)];
        return crc;
    }

    /**
     * Builds a new 40-element array on every call, COLOR_0 through COLOR_39 in order, so a caller
     * may change it without affecting others; the argument is not read.
     */
    public static ColorEnum[] values(int dummy) {
        return new ColorEnum[]{ColorEnum.COLOR_0, ColorEnum.COLOR_1, ColorEnum.COLOR_2, ColorEnum.COLOR_3, ColorEnum.COLOR_4, ColorEnum.COLOR_5, ColorEnum.COLOR_6, ColorEnum.COLOR_7, ColorEnum.COLOR_8, ColorEnum.COLOR_9, ColorEnum.COLOR_10, ColorEnum.COLOR_11, ColorEnum.COLOR_12, ColorEnum.COLOR_13, ColorEnum.COLOR_14, ColorEnum.COLOR_15, ColorEnum.COLOR_16, ColorEnum.COLOR_17, ColorEnum.COLOR_18, ColorEnum.COLOR_19, ColorEnum.COLOR_20, ColorEnum.COLOR_21, ColorEnum.COLOR_22, ColorEnum.COLOR_23, ColorEnum.COLOR_24, ColorEnum.COLOR_25, ColorEnum.COLOR_26, ColorEnum.COLOR_27, ColorEnum.COLOR_28, ColorEnum.COLOR_29, ColorEnum.COLOR_30, ColorEnum.COLOR_31, ColorEnum.COLOR_32, ColorEnum.COLOR_33, ColorEnum.COLOR_34, ColorEnum.COLOR_35, ColorEnum.COLOR_36, ColorEnum.COLOR_37, ColorEnum.COLOR_38, ColorEnum.COLOR_39};
    }

    static void updateEntity(EntityModel entity, int ownerId, int sceneX, int sceneY, int elapsed, int dummy) {
        // Nothing happens unless the entity has an animationId other than -1 or a non-null list of
        // animationIds.
        if (-1 != entity.animationId * -389624731 || entity.animationIds != null) {
            int volume = -704215645 * entity.light;
            // Sounds run only while size is nonzero, the effects setting is nonzero and the
            // entity's ownerId equals the given one; otherwise the else branch stops and releases
            // the primary sound.
            if (0 != entity.size * -20361777 && ScriptOps7.sharedState.effects.getValue((byte) 127) != 0 && entity.ownerId * 1931800855 == ownerId) {
                // A primary sound in state SEVEN or SIX is released and cleared first, so the
                // block below can start a replacement in the same call.
                if (entity.primarySprite != null && (entity.primarySprite.getState((byte) 1) == ActionMode.SEVEN || entity.primarySprite.getState((byte) 1) == ActionMode.SIX)) {
                    ScriptOps4.cache.release(entity.primarySprite, 1145176753);
                    entity.primarySprite = null;
                }

                int centerX;
                int centerY;
                if (null == entity.primarySprite) {
                    // Only a non-negative animationId starts a primary sound; with -1 the entity
                    // relies on animationIds alone.
                    if (entity.animationId * -389624731 >= 0) {
                        // Midpoint of the bounds, truncated by the cast: minX 10 and maxX 21 give
                        // 10 + 5.5 = 15.5, stored as 15.
                        centerX = (int) (0.5F * (entity.maxX * -751889483 - entity.minX * -1725472735) + entity.minX * -1725472735);
                        centerY = (int) (0.5F * (2106862163 * entity.maxY - 2000503885 * entity.minY) + entity.minY * 2000503885);
                        entity.primaryPos.x = centerX;
                        entity.primaryPos.y = centerY;
                        int delay = 256;
                        entity.primarySprite = ScriptOps4.cache.createSound(ScreenMode.FULLSCREEN, entity, entity.animationId * -389624731, -1, 0, TypeKind.KIND_2.getTypeBitsWith(-1560776500), SizeMode.DEFAULT, 935513667 * entity.depth, -20361777 * entity.size, entity.primaryPos, 0, delay, false, 2114989277);
                        if (null != entity.primarySprite) {
                            // volume / 255 maps a light of 255 to a level of 1.0.
                            entity.primarySprite.setVolume((float) volume / 255.0F, 150, -474316721);
                            entity.primarySprite.play((byte) -125);
                        }
                    }
                } else {
                    // An existing primary sound only has its position refreshed to the current
                    // midpoint.
                    centerX = (int) (0.5F * (-751889483 * entity.maxX - entity.minX * -1725472735) + -1725472735 * entity.minX);
                    centerY = (int) (0.5F * (2106862163 * entity.maxY - entity.minY * 2000503885) + entity.minY * 2000503885);
                    entity.primaryPos.x = centerX;
                    entity.primaryPos.y = centerY;
                }

                if (entity.secondarySprite == null) {
                    // The timer counts down only while no secondary sound exists and animationIds
                    // is non-null, because the && stops before the subtraction otherwise.
                    if (null != entity.animationIds && (entity.spawnTimer -= elapsed * 1285775029) * 2036015005 <= 0) {
                        // Both delays at 256 give exactly 256; otherwise a random value in
                        // [minDelay, maxDelay): min 100 and max 300 give 100 to 299.
                        int delay = 256 == entity.maxDelay * 1441747183 && 256 == 2139857363 * entity.minDelay ? 256 : (int) (Math.random() * (1441747183 * entity.maxDelay - 2139857363 * entity.minDelay)) + 2139857363 * entity.minDelay;
                        // Math.random() is below 1, so index stays within the array.
                        int index = (int) (Math.random() * (double) entity.animationIds.length);
                        int spawnX = (int) (0.5F * (entity.maxX * -751889483 - entity.minX * -1725472735) + entity.minX * -1725472735);
                        int spawnY = (int) (0.5F * (2106862163 * entity.maxY - 2000503885 * entity.minY) + entity.minY * 2000503885);
                        entity.secondaryPos.x = spawnX;
                        entity.secondaryPos.y = spawnY;
                        entity.secondarySprite = ScriptOps4.cache.createSound(ScreenMode.DOCKED, entity, entity.animationIds[index], 0, volume, TypeKind.KIND_7.getTypeBitsWith(-1560776500), SizeMode.DEFAULT, entity.depth * 935513667, entity.depth * 935513667 + -20361777 * entity.size, entity.secondaryPos, 0, delay, false, 1738504496);
                        if (null != entity.secondarySprite) {
                            entity.secondarySprite.play((byte) -125);
                        }

                        // The next spawn waits minInterval plus a random share of (maxInterval -
                        // minInterval).
                        entity.spawnTimer = (entity.minInterval * 417408837 + (int) (Math.random() * (double) (entity.maxInterval * -524649157 - 417408837 * entity.minInterval))) * 1285775029;
                    }
                } else {
                    centerX = (int) (-1725472735 * entity.minX + (entity.maxX * -751889483 - -1725472735 * entity.minX) * 0.5F);
                    centerY = (int) (0.5F * (entity.maxY * 2106862163 - entity.minY * 2000503885) + entity.minY * 2000503885);
                    entity.secondaryPos.x = centerX;
                    entity.secondaryPos.y = centerY;
                    // A secondary sound in state SEVEN or SIX is released and cleared, which lets
                    // the countdown above run again on later calls.
                    if (entity.secondarySprite.getState((byte) 1) == ActionMode.SEVEN || entity.secondarySprite.getState((byte) 1) == ActionMode.SIX) {
                        ScriptOps4.cache.release(entity.secondarySprite, 1567620364);
                        entity.secondarySprite = null;
                    }
                }
            } else {
                if (entity.primarySprite != null) {
                    entity.primarySprite.stop(100, 2069930920);
                    ScriptOps4.cache.release(entity.primarySprite, 764971738);
                    entity.primarySprite = null;
                }

            }
        }
    }

    static final void resetSession(ScriptContext2 state, int dummy) {
        // Pops the top int from the script stack; only the value 1 counts as enabled, and any
        // other value stores 0.
        boolean enabled = state.intStack[(state.intSp -= 1239022665) * 717927929] == 1;
        ScriptOps7.sharedState.setValue(ScriptOps7.sharedState.music, enabled ? 1 : 0, 1748371884);
        TileRegion.refresh(2140352190);
        DateUtil.update(1119281887);
        InputHandler.reset((byte) 1);
        // Cleared after the dependent refreshes have run.
        client.settingsChanged = false;
    }

    CacheKey() {
    }

    // BufferedStreamWriter.updateEntities calls updateEntity under this name (same shape)
    static void refresh(EntityModel entity, int ownerId, int sceneX, int sceneY, int elapsed, int dummy) {
        updateEntity(entity, ownerId, sceneX, sceneY, elapsed, dummy);
    }

	// The layout readers' name (LayoutEntry, TextLayoutEntry, TimedLayoutEntry) for the alignment
	// table, in the order BaseEntry.getKinds gives the placements (start, centre, end).
	static Alignment[] getAlignments(int dummy) { return Alignment.allAlignments(); }
}
