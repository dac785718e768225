package unnamed;

import java.awt.Canvas;
import java.lang.reflect.Method;

/**
 * Instances are mutable targets: every reader, apply and interpolate method writes into this
 * frame's fields rather than returning a new frame, so one instance can serve as the destination
 * of repeated blends.
 */
public class TransformFrame {

    /**
     * Stored form of the time value; isEqualTo and the interpolate methods read it back by
     * multiplying by 1281669227, and raw values are written by multiplying by 134886467.
     */
    int time;

    /**
     * The readers and reset assign it from Coordinates.of, while copyFrom and the apply methods
     * call set on the existing object, so it must be non-null before those run.
     */
    Coordinates origin;

    /**
     * Read as a short divided by 256, e.g. 384 gives 1.5; kept only while the shared setting is 1
     * and the tile set is non-empty, default 1.1523438 otherwise.
     */
    float scaleX;

    /**
     * Same gating and 1/256 scaling as scaleX, with default 0.69921875 when absent or ungated.
     */
    float scaleZ;

    /**
     * Same gating and 1/256 scaling as scaleX, with default 1.2 when absent or ungated.
     */
    float spread;

    /**
     * Tint in stored form, read back through 723412233 by getTint and its copies and written from
     * a raw int by multiplying by 997767481.
     */
    int tint;

    /**
     * Stored form written as raw * -175384761 and read back with -1642290569; zero is zero in both
     * forms, which is why the default can be written as plain 0.
     */
    int lightLevel;

    /**
     * Material reference; blends and equality compare it by identity, and readers fall back to
     * Notifier2.defaultMaterial when its flag is clear.
     */
    BaseDrawable material;

    /**
     * The three sizes are read in X, Y, Z order by readExtra, readSizes and readSizesAlt; reset
     * sets 1, 0.25 and 1, while the buffer constructor leaves all three at 0 because it does not
     * call reset.
     */
    float sizeX;

    float sizeY;

    float sizeZ;

    /**
     * May be null: the buffer constructor never sets it, and the interpolate methods guard
     * setBlend with a null check.
     */
    SceneNode sprite;

    /**
     * This and the next four controls are never read from a buffer or runner in this class; they
     * start at their constructor values and change only through copyFrom and interpolation.
     */
    float opacity;

    float tilt;

    float stretch;

    float rotation;

    float brightness;

    /**
     * Three bone slots paired by index with boneWeights; -1 marks an empty slot, and all three
     * empty is the state reset produces.
     */
    int[] boneIds;

    /**
     * Weight for each bone slot; the interpolate methods give empty slots weight 0.
     */
    float[] boneWeights;

    /**
     * The arrays are allocated before reset runs because reset writes into boneIds and boneWeights
     * by index and would fail on null arrays.
     */
    public TransformFrame() {
        try {
            this.opacity = 1.0F;
            this.tilt = 0.0F;
            this.stretch = 1.0F;
            this.rotation = 0.0F;
            this.brightness = 1.0F;
            this.boneIds = new int[] { -1, -1, -1 };
            this.boneWeights = new float[] { 0.0F, 0.0F, 0.0F };
            this.reset(-1830098675);
        } catch (RuntimeException e) {
            // A runtime failure is rethrown through ErrorWrapper.wrap with a short method tag, the
            // same pattern the other wrapped methods use.
            throw ErrorWrapper.wrap(e, "wb.<init>(" + ')');
        }
    }

    /**
     * Reads a short bone id, then a float weight, into slot idx; idx must be 0 to 2, otherwise the
     * array access throws and the error is wrapped.
     */
    void readBoneWeight(PacketBuffer buffer, int idx, int unused) {
        try {
            this.boneIds[idx] = buffer.readShort(-1457025202);
            this.boneWeights[idx] = buffer.readFloat(-1524999363);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.q(" + ')');
        }
    }

    public void readTransform(PacketBuffer buffer, Notifier2 notifier) {
        // One flag byte; each BitFlag value is taken through 825175209 before masking, and the set
        // bits say which optional values follow, in the fixed order below.
        int fields = buffer.readUnsignedByte((byte) 69);
        // The first four values are kept only when the shared setting reads 1 and the tile set
        // holds at least one entry; otherwise they are still consumed below.
        if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
            if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                // The raw int is converted to the stored form of time.
                this.time = buffer.readInt(-1839950670) * 134886467;
            } else {
                this.time = 989187005;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                // Example: a short of 128 gives 128 / 256 = 0.5.
                this.scaleX = (float) buffer.readShort(-639367747) / 256.0F;
            } else {
                this.scaleX = 1.1523438F;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                this.scaleZ = (float) buffer.readShort(-972354387) / 256.0F;
            } else {
                this.scaleZ = 0.69921875F;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                this.spread = (float) buffer.readShort(437875165) / 256.0F;
            } else {
                this.spread = 1.2F;
            }
        } else {
            // Present values are read and discarded so the buffer position still matches the
            // flags; without these reads the origin, tint, light level and material would be read
            // from the wrong offsets.
            if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                buffer.readInt(-456135303);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                buffer.readShort(418209954);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                buffer.readShort(435357740);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                buffer.readShort(-1191113949);
            }

            // Ungated frames get the same four defaults whatever the flags said.
            this.time = 989187005;
            this.spread = 1.2F;
            this.scaleZ = 0.69921875F;
            this.scaleX = 1.1523438F;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_16.value)) {
            // Three signed big-endian shorts go to Coordinates.of in the order read, replacing the
            // field reference rather than updating the old object.
            this.origin = Coordinates.of(buffer.readSignedShortBE(-1738666214), buffer.readSignedShortBE(-485865836), buffer.readSignedShortBE(715634797));
        } else {
            this.origin = Coordinates.of(-50.0F, -60.0F, -50.0F);
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_32.value)) {
            // The raw int is stored through 997767481, matching what getTint reads back.
            this.tint = buffer.readInt(955498050) * 997767481;
        } else {
            this.tint = 1185697128;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_64.value)) {
            // Only a short is read for the light level, then stored through -175384761.
            this.lightLevel = buffer.readShort(709636212) * -175384761;
        } else {
            this.lightLevel = 0;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_128.value)) {
            // FLAG_128 carries a short material id that notifier resolves; without it the shared
            // default material is used.
            this.material = notifier.getMaterial(buffer.readShort(-549863627), -571020607);
        } else {
            this.material = Notifier2.defaultMaterial;
        }

    }

    /**
     * Returns the field's reference itself; the unused byte only fills the signature.
     */
    public SceneNode getSprite(byte unused) {
        try {
            return this.sprite;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.a(" + ')');
        }
    }

    /**
     * Writes into this frame the blend of frame1 and frame2 at weight t: floats follow a + t * (b
     * - a), so t = 0 gives frame1's values and t = 1 frame2's. Stored-form ints are read back,
     * mixed and stored again, and material, sprite and bones follow their own rules below.
     */
    void interpolate(Renderer renderer, TransformFrame frame1, TransformFrame frame2, float t, int unused) {
        try {
            // Both times are read back to raw values before KeyTable.scaleRatio mixes them with t
            // * 255 (t = 0.5 passes 127.5), and the result is stored again through 134886467.
            this.time = KeyTable.scaleRatio(1281669227 * frame1.time, 1281669227 * frame2.time, t * 255.0F, 2040829392) * 134886467;
            this.scaleZ = frame1.scaleZ + t * (frame2.scaleZ - frame1.scaleZ);
            this.spread = frame1.spread + t * (frame2.spread - frame1.spread);
            this.scaleX = frame1.scaleX + t * (frame2.scaleX - frame1.scaleX);
            this.sizeZ = frame1.sizeZ + t * (frame2.sizeZ - frame1.sizeZ);
            this.sizeX = frame1.sizeX + t * (frame2.sizeX - frame1.sizeX);
            this.sizeY = frame1.sizeY + t * (frame2.sizeY - frame1.sizeY);
            this.tint = KeyTable.scaleRatio(723412233 * frame1.tint, 723412233 * frame2.tint, t * 255.0F, 2040829392) * 997767481;
            // Read back, blend as floats, truncate toward zero, store again: levels 10 and 25 at t
            // = 0.5 give 17.5, stored as 17.
            this.lightLevel = (int) ((float) (frame1.lightLevel * -1642290569) + t * (float) (frame2.lightLevel * -1642290569 - frame1.lightLevel * -1642290569)) * -175384761;
            // When both frames hold the same material reference, this frame keeps whatever
            // material it already had (for example from copyFrom); otherwise blendMaterial also
            // receives the current one as its last argument.
            if (frame2.material != frame1.material) {
                this.material = renderer.blendMaterial(frame1.material, frame2.material, t, this.material);
            }

            // Sprites change only when the frames differ; equal references leave this.sprite as it
            // was.
            if (frame2.sprite != frame1.sprite) {
                // frame1 has no sprite, so frame2's is taken and given setBlend(255 * t, 0, ...);
                // t = 0.4 passes 102.
                if (frame1.sprite == null) {
                    this.sprite = frame2.sprite;
                    if (null != this.sprite) {
                        this.sprite.setBlend((int) (255.0F * t), 0, (byte) 62);
                    }
                } else {
                    // Otherwise frame1's sprite is kept, even when frame2 has a different non-null
                    // one, and the second setBlend argument is 255 instead of 0.
                    this.sprite = frame1.sprite;
                    if (null != this.sprite) {
                        this.sprite.setBlend((int) (255.0F * t), 255, (byte) 26);
                    }
                }
            }

            this.opacity = frame1.opacity + t * (frame2.opacity - frame1.opacity);
            this.tilt = frame1.tilt + t * (frame2.tilt - frame1.tilt);
            this.stretch = frame1.stretch + t * (frame2.stretch - frame1.stretch);
            this.rotation = frame1.rotation + t * (frame2.rotation - frame1.rotation);
            this.brightness = frame1.brightness + (frame2.brightness - frame1.brightness) * t;
            // weightSum is frame1's total bone weight and weightDiff is frame2's total minus it,
            // so weightSum + weightDiff * t is the blended total: totals 1.0 and 0.6 at t = 0.5
            // give 0.8.
            float weightSum = frame1.boneWeights[1] + frame1.boneWeights[0] + frame1.boneWeights[2];
            float weightDiff = frame2.boneWeights[2] + (frame2.boneWeights[0] + frame2.boneWeights[1]) - weightSum;
            // An exactly zero blended total clears all three slots, e.g. when both totals are 0,
            // or when frame2's total is 0 at t = 1.
            if (0.0F == weightSum + weightDiff * t) {
                this.boneIds[2] = this.boneIds[1] = this.boneIds[0] = -1;
                this.boneWeights[2] = this.boneWeights[1] = this.boneWeights[0] = 0.0F;
            } else if (-1 == frame1.boneIds[0] && -1 == frame1.boneIds[1] && -1 == frame1.boneIds[2]) {
                int i;
                for (i = 0; i < 3; ++i) {
                    this.boneIds[i] = frame2.boneIds[i];
                    if (this.boneIds[i] == -1) {
                        this.boneWeights[i] = 0.0F;
                    } else {
                        this.boneWeights[i] = frame2.boneWeights[i] * t;
                    }
                }
            } else if (frame2.boneIds[0] == -1 && -1 == frame2.boneIds[1] && -1 == frame2.boneIds[2]) {
                int i;
                for (i = 0; i < 3; ++i) {
                    this.boneIds[i] = frame1.boneIds[i];
                    if (this.boneIds[i] == -1) {
                        this.boneWeights[i] = 0.0F;
                    } else {
                        this.boneWeights[i] = frame1.boneWeights[i] * (1.0F - t);
                    }
                }
            } else {
                // merge the bones of both frames, then keep three slots scaled to the merged total
                float complementWeight = 1.0F - t;
                int mergedCount = 0;
                // Six slots are enough because each frame adds at most three entries.
                int[] mergedBoneIds = new int[] { -1, -1, -1, -1, -1, -1 };
                float[] mergedBoneWeights = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
                int i;
                for (i = 0; i < 3; ++i) {
                    // Only ids above -1 are taken, so frame1's non-empty bones fill the front of
                    // the arrays in slot order, each weighted by 1 - t.
                    if (frame1.boneIds[i] > -1) {
                        mergedBoneIds[mergedCount] = frame1.boneIds[i];
                        mergedBoneWeights[mergedCount++] = complementWeight * frame1.boneWeights[i];
                    }
                }

                // i fixes the count of frame1 entries, so the duplicate search below only looks at
                // those and not at entries frame2 appends.
                i = mergedCount;

                for (int start = 0; start < 3; ++start) {
                    if (frame2.boneIds[start] > -1) {
                        float weight = t * frame2.boneWeights[start];

                        // A frame2 bone already present from frame1 adds its t-weighted share to
                        // that slot; if the scan reaches the last frame1 slot without a match, it
                        // is appended. Example: frame1 {5: 1.0} and frame2 {5: 1.0, 7: 0.5} at t =
                        // 0.5 give bone 5 weight 0.5 + 0.5 = 1.0 and bone 7 weight 0.25.
                        for (int slot = 0; slot < i; ++slot) {
                            if (mergedBoneIds[slot] == frame2.boneIds[start]) {
                                mergedBoneWeights[slot] += weight;
                                break;
                            }

                            if (slot == i - 1) {
                                mergedBoneIds[mergedCount] = frame2.boneIds[start];
                                mergedBoneWeights[mergedCount++] = weight;
                            }
                        }
                    }
                }

                // Only three slots fit. With more entries, partitionFloatsWithInts reorders both arrays
                // together, the first three are kept, and their weights are rescaled so the kept
                // total equals the total of all entries.
                if (mergedCount > 3) {
                    // Example: four merged weights 0.4, 0.3, 0.2 and 0.1 total 1.0; if the
                    // reordering leaves the first three summing to 0.9, each is multiplied by 1.0
                    // / 0.9 so they again sum to 1.0.
                    float total = 0.0F;
                    float newTotal = 0.0F;

                    int idx;
                    for (idx = 0; idx < mergedCount; ++idx) {
                        total += mergedBoneWeights[idx];
                    }

                    ArraySorter.partitionFloatsWithInts(mergedBoneWeights, mergedBoneIds, 0, mergedCount - 1);

                    for (idx = 0; idx < 3; ++idx) {
                        newTotal += mergedBoneWeights[idx];
                    }

                    float scale = total / newTotal;

                    for (idx = 0; idx < 3; ++idx) {
                        mergedBoneWeights[idx] *= scale;
                    }
                }

                // With three or fewer entries the arrays are copied as built; unused slots carry
                // their initial -1 and 0.
                for (i = 0; i < 3; ++i) {
                    this.boneIds[i] = mergedBoneIds[i];
                    this.boneWeights[i] = mergedBoneWeights[i];
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.p(" + ')');
        }
    }

    /**
     * Same layout as readBoneWeight, but runtime failures such as an index outside 0 to 2
     * propagate unwrapped.
     */
    void readBoneSlot(PacketBuffer buffer, int i) {
        this.boneIds[i] = buffer.readShort(970231975);
        this.boneWeights[i] = buffer.readFloat(-1935302419);
    }

    /**
     * Reads three floats into sizeX, sizeY and sizeZ in that order; readSizes and readSizesAlt
     * read the same layout without the error wrapper.
     */
    public void readExtra(PacketBuffer buffer, int unused) {
        try {
            this.sizeX = buffer.readFloat(-1990599941);
            this.sizeY = buffer.readFloat(-2126061970);
            this.sizeZ = buffer.readFloat(-2083101755);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.g(" + ')');
        }
    }

    /**
     * Only bone slot 0 is filled from the buffer; slots 1 and 2 keep their values.
     */
    public void readOverrides(PacketBuffer buffer, byte unused) {
        try {
            this.readBoneWeight(buffer, 0, -1705649839);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.b(" + ')');
        }
    }

    /**
     * Copies every field from src. time, tint and lightLevel are copied in stored form (the
     * multiply by 1 leaves them as they are). Material and sprite references become shared, while
     * bone ids and weights are copied element by element into this frame's own arrays, so later
     * edits to src's arrays do not reach this frame.
     */
    void copyFrom(TransformFrame src, int unused) {
        try {
            this.time = 1 * src.time;
            this.scaleX = src.scaleX;
            this.scaleZ = src.scaleZ;
            this.spread = src.spread;
            // this.origin must already exist; both constructors give it one, through reset or
            // readTransformFrom, and it is updated through set rather than by taking src's
            // reference.
            this.origin.set(src.origin);
            this.tint = 1 * src.tint;
            this.lightLevel = 1 * src.lightLevel;
            this.material = src.material;
            this.sizeX = src.sizeX;
            this.sizeY = src.sizeY;
            this.sizeZ = src.sizeZ;
            this.sprite = src.sprite;
            this.opacity = src.opacity;
            this.tilt = src.tilt;
            this.stretch = src.stretch;
            this.rotation = src.rotation;
            this.brightness = src.brightness;
            this.boneIds[0] = src.boneIds[0];
            this.boneIds[1] = src.boneIds[1];
            this.boneIds[2] = src.boneIds[2];
            this.boneWeights[0] = src.boneWeights[0];
            this.boneWeights[1] = src.boneWeights[1];
            this.boneWeights[2] = src.boneWeights[2];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.n(" + ')');
        }
    }

    /**
     * Layout: a short model id, three signed big-endian shorts, then one more short that is stored
     * through -210032167 in SpriteLookup.extraParam before the lookup runs.
     */
    public void readModelRef(PacketBuffer buffer, Notifier2 notifier, short unused) {
        try {
            int modelId = buffer.readShort(-1191341494);
            int b1 = buffer.readSignedShortBE(-1357549680);
            int b2 = buffer.readSignedShortBE(-342568957);
            int b3 = buffer.readSignedShortBE(-28180681);
            // handed to getSprite through a static field
            SpriteLookup.extraParam = -210032167 * buffer.readShort(-1665059455);
            // Whatever getSprite returns replaces this.sprite.
            this.sprite = notifier.getSprite(modelId, b1, b2, b3, (byte) 21);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.d(" + ')');
        }
    }

    /**
     * Same layout and static hand-off as readModelRef, with the lookup's errors passed straight
     * through unwrapped.
     */
    public void readModelRefPlain(PacketBuffer buffer, Notifier2 notifier) {
        int ref = buffer.readShort(-1384976453);
        int x = buffer.readSignedShortBE(-1857228696);
        int y = buffer.readSignedShortBE(381720102);
        int z = buffer.readSignedShortBE(2043769136);
        SpriteLookup.extraParam = -210032167 * buffer.readShort(-1081060995);
        this.sprite = notifier.getSprite(ref, x, y, z, (byte) -56);
    }

    /**
     * Each runner getter reports -1, -1.0F or, for the origin, null when it has nothing to set,
     * and only other values replace this frame's field. Each getter is called twice, once to test
     * and once to read, and the value stored is the one from the second call.
     */
    void applyOverrides(Notifier2 notifier, ScriptRunner3 runner, int unused) {
        try {
            // Same gate as the readers: time and the three scaled values can be overridden only
            // when the shared setting is 1 and the tile set is non-empty; otherwise they stay as
            // they are.
            if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
                if (runner.getTime(16777472) != -1) {
                    this.time = runner.getTime(16777472) * 134886467;
                }

                if (runner.getScaleX(1306748603) != -1.0F) {
                    this.scaleX = runner.getScaleX(438210951);
                }

                if (runner.getScaleZ((byte) 1) != -1.0F) {
                    this.scaleZ = runner.getScaleZ((byte) 1);
                }

                if (runner.getSpread(-226934043) != -1.0F) {
                    this.spread = runner.getSpread(1819319894);
                }
            }

            if (runner.getOrigin(-247190532) != null) {
                // The runner's origin is applied through set on the existing object, not by
                // swapping references.
                this.origin.set(runner.getOrigin(-247190532));
            }

            if (runner.getTint(423586797) != -1) {
                // Raw runner values go into stored form with the same multipliers the readers use.
                this.tint = runner.getTint(-834488282) * 997767481;
            }

            if (runner.getLightLevel(1409888444) != -1) {
                this.lightLevel = runner.getLightLevel(1661425248) * -175384761;
            }

            if (runner.getSizeY((byte) 42) != -1.0F) {
                this.sizeY = runner.getSizeY((byte) 117);
            }

            if (runner.getSizeZ(-1938319122) != -1.0F) {
                this.sizeZ = runner.getSizeZ(-813814448);
            }

            if (runner.getSizeX(1754231496) != -1.0F) {
                this.sizeX = runner.getSizeX(1623122205);
            }

            // A material id resolves through notifier, as in the readers.
            if (runner.getMaterialId(-1875533332) != -1) {
                this.material = notifier.getMaterial(runner.getMaterialId(-1875533332), -1121191984);
            }

            // A model override needs only the id to differ from -1; x, y, z and the extra value
            // are then read unconditionally, and extraParam is set before getSprite is called.
            if (runner.getModelId(-516794893) != -1) {
                int modelId = runner.getModelId(936686467);
                int x = runner.getModelX(16711935);
                int y = runner.getModelY(-1730800404);
                int z = runner.getModelZ(717714171);
                SpriteLookup.extraParam = runner.getModelExtra(-98771134) * -210032167;
                this.sprite = notifier.getSprite(modelId, x, y, z, (byte) 1);
            }

            // Each bone slot is overridden as a pair: a set id brings its weight with it, and a -1
            // id leaves both id and weight untouched, so a runner weight is never applied without
            // its id.
            if (runner.getBoneId(0, (byte) 3) != -1) {
                this.boneIds[0] = runner.getBoneId(0, (byte) -59);
                this.boneWeights[0] = runner.getBoneWeight(0, (short) -2121);
            }

            if (runner.getBoneId(1, (byte) -113) != -1) {
                this.boneIds[1] = runner.getBoneId(1, (byte) -64);
                this.boneWeights[1] = runner.getBoneWeight(1, (short) -8437);
            }

            if (runner.getBoneId(2, (byte) -5) != -1) {
                this.boneIds[2] = runner.getBoneId(2, (byte) -42);
                this.boneWeights[2] = runner.getBoneWeight(2, (short) 14007);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.m(" + ')');
        }
    }

    /**
     * Returns the tint after multiplying by its paired constant; the field itself holds the stored
     * form.
     */
    // VarBinder's scene draw clears the view to this frame's colour as getBackgroundColor: the frame's one
    // int getter with an int dummy.
    public int getBackgroundColor(int unused) {
        return this.getTint(unused);
    }

    /**
     * The read-back tint; getTintValue, getTintCopy and getTintCode compute the same product
     * without the error wrapper.
     */
    public int getTint(int unused) {
        try {
            return 723412233 * this.tint;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.h(" + ')');
        }
    }

    /**
     * Builds a frame straight from the buffer without calling reset, so sizeX, sizeY and sizeZ
     * stay 0 and sprite stays null, unlike the no-argument constructor's 1, 0.25, 1 and default
     * sprite.
     */
    public TransformFrame(PacketBuffer buffer, Notifier2 notifier) {
        try {
            this.opacity = 1.0F;
            this.tilt = 0.0F;
            this.stretch = 1.0F;
            this.rotation = 0.0F;
            this.brightness = 1.0F;
            this.boneIds = new int[] { -1, -1, -1 };
            this.boneWeights = new float[] { 0.0F, 0.0F, 0.0F };
            // readTransformFrom supplies origin, which copyFrom and the apply methods need to be
            // non-null.
            this.readTransformFrom(buffer, notifier, 2076322049);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.<init>(" + ')');
        }
    }

    /**
     * Same blend as interpolate, with different third setBlend arguments and no error wrapper, so
     * runtime errors reach the caller directly.
     */
    void interpolateCopy(Renderer renderer, TransformFrame frame1, TransformFrame frame2, float t) {
        this.time = KeyTable.scaleRatio(1281669227 * frame1.time, 1281669227 * frame2.time, t * 255.0F, 2040829392) * 134886467;
        this.scaleZ = frame1.scaleZ + t * (frame2.scaleZ - frame1.scaleZ);
        this.spread = frame1.spread + t * (frame2.spread - frame1.spread);
        this.scaleX = frame1.scaleX + t * (frame2.scaleX - frame1.scaleX);
        this.sizeZ = frame1.sizeZ + t * (frame2.sizeZ - frame1.sizeZ);
        this.sizeX = frame1.sizeX + t * (frame2.sizeX - frame1.sizeX);
        this.sizeY = frame1.sizeY + t * (frame2.sizeY - frame1.sizeY);
        // Tints mix like time: both are read back through 723412233, mixed by scaleRatio at t *
        // 255 (0 at t = 0, 255 at t = 1) and stored through 997767481.
        this.tint = KeyTable.scaleRatio(723412233 * frame1.tint, 723412233 * frame2.tint, t * 255.0F, 2040829392) * 997767481;
        this.lightLevel = (int) ((float) (frame1.lightLevel * -1642290569) + t * (float) (frame2.lightLevel * -1642290569 - frame1.lightLevel * -1642290569)) * -175384761;
        if (frame2.material != frame1.material) {
            this.material = renderer.blendMaterial(frame1.material, frame2.material, t, this.material);
        }

        if (frame2.sprite != frame1.sprite) {
            if (frame1.sprite == null) {
                this.sprite = frame2.sprite;
                if (this.sprite != null) {
                    this.sprite.setBlend((int) (255.0F * t), 0, (byte) 17);
                }
            } else {
                this.sprite = frame1.sprite;
                if (this.sprite != null) {
                    this.sprite.setBlend((int) (255.0F * t), 255, (byte) 65);
                }
            }
        }

        // The five controls blend linearly, e.g. opacity from 1.0 to 0.0 at t = 0.75 gives 0.25.
        this.opacity = frame1.opacity + t * (frame2.opacity - frame1.opacity);
        this.tilt = frame1.tilt + t * (frame2.tilt - frame1.tilt);
        this.stretch = frame1.stretch + t * (frame2.stretch - frame1.stretch);
        this.rotation = frame1.rotation + t * (frame2.rotation - frame1.rotation);
        this.brightness = frame1.brightness + (frame2.brightness - frame1.brightness) * t;
        float weightSum = frame1.boneWeights[1] + frame1.boneWeights[0] + frame1.boneWeights[2];
        float weightDiff = frame2.boneWeights[2] + (frame2.boneWeights[0] + frame2.boneWeights[1]) - weightSum;
        if (0.0F == weightSum + weightDiff * t) {
            this.boneIds[2] = this.boneIds[1] = this.boneIds[0] = -1;
            this.boneWeights[2] = this.boneWeights[1] = this.boneWeights[0] = 0.0F;
        } else if (-1 == frame1.boneIds[0] && -1 == frame1.boneIds[1] && -1 == frame1.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame2.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame2.boneWeights[i] * t;
                }
            }
        } else if (frame2.boneIds[0] == -1 && -1 == frame2.boneIds[1] && -1 == frame2.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame1.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame1.boneWeights[i] * (1.0F - t);
                }
            }
        } else {
            float complementWeight = 1.0F - t;
            int mergedCount = 0;
            int[] mergedBoneIds = new int[] { -1, -1, -1, -1, -1, -1 };
            float[] mergedBoneWeights = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
            int i;
            for (i = 0; i < 3; ++i) {
                if (frame1.boneIds[i] > -1) {
                    mergedBoneIds[mergedCount] = frame1.boneIds[i];
                    mergedBoneWeights[mergedCount++] = complementWeight * frame1.boneWeights[i];
                }
            }

            i = mergedCount;

            for (int start = 0; start < 3; ++start) {
                if (frame2.boneIds[start] > -1) {
                    float weight = t * frame2.boneWeights[start];

                    for (int slot = 0; slot < i; ++slot) {
                        if (mergedBoneIds[slot] == frame2.boneIds[start]) {
                            mergedBoneWeights[slot] += weight;
                            break;
                        }

                        if (slot == i - 1) {
                            mergedBoneIds[mergedCount] = frame2.boneIds[start];
                            mergedBoneWeights[mergedCount++] = weight;
                        }
                    }
                }
            }

            // When both frames contribute three distinct bones, mergedCount reaches 6, and three
            // entries are dropped after the reordering, their weight folded into the kept three by
            // the rescale.
            if (mergedCount > 3) {
                float total = 0.0F;
                float newTotal = 0.0F;

                int idx;
                for (idx = 0; idx < mergedCount; ++idx) {
                    total += mergedBoneWeights[idx];
                }

                ArraySorter.partitionFloatsWithInts(mergedBoneWeights, mergedBoneIds, 0, mergedCount - 1);

                for (idx = 0; idx < 3; ++idx) {
                    newTotal += mergedBoneWeights[idx];
                }

                float scale = total / newTotal;

                for (idx = 0; idx < 3; ++idx) {
                    mergedBoneWeights[idx] *= scale;
                }
            }

            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = mergedBoneIds[i];
                this.boneWeights[i] = mergedBoneWeights[i];
            }
        }

    }

    /**
     * Shares the blending steps of interpolate and interpolateCopy, differing only in setBlend's
     * third argument; the four interpolate methods stay consistent only if they are edited
     * together.
     */
    void interpolateAlt(Renderer renderer, TransformFrame frame1, TransformFrame frame2, float t) {
        this.time = KeyTable.scaleRatio(1281669227 * frame1.time, 1281669227 * frame2.time, t * 255.0F, 2040829392) * 134886467;
        this.scaleZ = frame1.scaleZ + t * (frame2.scaleZ - frame1.scaleZ);
        this.spread = frame1.spread + t * (frame2.spread - frame1.spread);
        this.scaleX = frame1.scaleX + t * (frame2.scaleX - frame1.scaleX);
        this.sizeZ = frame1.sizeZ + t * (frame2.sizeZ - frame1.sizeZ);
        this.sizeX = frame1.sizeX + t * (frame2.sizeX - frame1.sizeX);
        this.sizeY = frame1.sizeY + t * (frame2.sizeY - frame1.sizeY);
        this.tint = KeyTable.scaleRatio(723412233 * frame1.tint, 723412233 * frame2.tint, t * 255.0F, 2040829392) * 997767481;
        // Read-back levels 0 and -8 at t = 0.5 give -4.0; a blend of -7.5 would store -7, since
        // the cast truncates toward zero.
        this.lightLevel = (int) ((float) (frame1.lightLevel * -1642290569) + t * (float) (frame2.lightLevel * -1642290569 - frame1.lightLevel * -1642290569)) * -175384761;
        if (frame2.material != frame1.material) {
            this.material = renderer.blendMaterial(frame1.material, frame2.material, t, this.material);
        }

        if (frame2.sprite != frame1.sprite) {
            if (frame1.sprite == null) {
                this.sprite = frame2.sprite;
                if (null != this.sprite) {
                    this.sprite.setBlend((int) (255.0F * t), 0, (byte) 102);
                }
            } else {
                this.sprite = frame1.sprite;
                if (null != this.sprite) {
                    this.sprite.setBlend((int) (255.0F * t), 255, (byte) 79);
                }
            }
        }

        this.opacity = frame1.opacity + t * (frame2.opacity - frame1.opacity);
        this.tilt = frame1.tilt + t * (frame2.tilt - frame1.tilt);
        this.stretch = frame1.stretch + t * (frame2.stretch - frame1.stretch);
        this.rotation = frame1.rotation + t * (frame2.rotation - frame1.rotation);
        this.brightness = frame1.brightness + (frame2.brightness - frame1.brightness) * t;
        float weightSum = frame1.boneWeights[1] + frame1.boneWeights[0] + frame1.boneWeights[2];
        float weightDiff = frame2.boneWeights[2] + (frame2.boneWeights[0] + frame2.boneWeights[1]) - weightSum;
        // Example of the zero test: totals 0.5 and 0.5 never clear, but totals 0.8 and 0 at t = 1
        // give 0.8 + (-0.8) * 1 = 0 and clear all slots.
        if (0.0F == weightSum + weightDiff * t) {
            this.boneIds[2] = this.boneIds[1] = this.boneIds[0] = -1;
            this.boneWeights[2] = this.boneWeights[1] = this.boneWeights[0] = 0.0F;
        } else if (-1 == frame1.boneIds[0] && -1 == frame1.boneIds[1] && -1 == frame1.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame2.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame2.boneWeights[i] * t;
                }
            }
        } else if (frame2.boneIds[0] == -1 && -1 == frame2.boneIds[1] && -1 == frame2.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame1.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame1.boneWeights[i] * (1.0F - t);
                }
            }
        } else {
            float complementWeight = 1.0F - t;
            int mergedCount = 0;
            int[] mergedBoneIds = new int[] { -1, -1, -1, -1, -1, -1 };
            float[] mergedBoneWeights = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
            int i;
            for (i = 0; i < 3; ++i) {
                if (frame1.boneIds[i] > -1) {
                    mergedBoneIds[mergedCount] = frame1.boneIds[i];
                    mergedBoneWeights[mergedCount++] = complementWeight * frame1.boneWeights[i];
                }
            }

            i = mergedCount;

            for (int start = 0; start < 3; ++start) {
                if (frame2.boneIds[start] > -1) {
                    float weight = t * frame2.boneWeights[start];

                    for (int slot = 0; slot < i; ++slot) {
                        if (mergedBoneIds[slot] == frame2.boneIds[start]) {
                            mergedBoneWeights[slot] += weight;
                            break;
                        }

                        if (slot == i - 1) {
                            mergedBoneIds[mergedCount] = frame2.boneIds[start];
                            mergedBoneWeights[mergedCount++] = weight;
                        }
                    }
                }
            }

            if (mergedCount > 3) {
                float total = 0.0F;
                float newTotal = 0.0F;

                int idx;
                for (idx = 0; idx < mergedCount; ++idx) {
                    total += mergedBoneWeights[idx];
                }

                ArraySorter.partitionFloatsWithInts(mergedBoneWeights, mergedBoneIds, 0, mergedCount - 1);

                for (idx = 0; idx < 3; ++idx) {
                    newTotal += mergedBoneWeights[idx];
                }

                float scale = total / newTotal;

                for (idx = 0; idx < 3; ++idx) {
                    mergedBoneWeights[idx] *= scale;
                }
            }

            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = mergedBoneIds[i];
                this.boneWeights[i] = mergedBoneWeights[i];
            }
        }

    }

    /**
     * Again the same blend as interpolate, with its own third setBlend arguments and no error
     * wrapper.
     */
    void interpolateLinear(Renderer renderer, TransformFrame frame1, TransformFrame frame2, float t) {
        this.time = KeyTable.scaleRatio(1281669227 * frame1.time, 1281669227 * frame2.time, t * 255.0F, 2040829392) * 134886467;
        this.scaleZ = frame1.scaleZ + t * (frame2.scaleZ - frame1.scaleZ);
        this.spread = frame1.spread + t * (frame2.spread - frame1.spread);
        this.scaleX = frame1.scaleX + t * (frame2.scaleX - frame1.scaleX);
        this.sizeZ = frame1.sizeZ + t * (frame2.sizeZ - frame1.sizeZ);
        this.sizeX = frame1.sizeX + t * (frame2.sizeX - frame1.sizeX);
        this.sizeY = frame1.sizeY + t * (frame2.sizeY - frame1.sizeY);
        this.tint = KeyTable.scaleRatio(723412233 * frame1.tint, 723412233 * frame2.tint, t * 255.0F, 2040829392) * 997767481;
        this.lightLevel = (int) ((float) (frame1.lightLevel * -1642290569) + t * (float) (frame2.lightLevel * -1642290569 - frame1.lightLevel * -1642290569)) * -175384761;
        if (frame2.material != frame1.material) {
            this.material = renderer.blendMaterial(frame1.material, frame2.material, t, this.material);
        }

        if (frame2.sprite != frame1.sprite) {
            if (frame1.sprite == null) {
                this.sprite = frame2.sprite;
                if (null != this.sprite) {
                    this.sprite.setBlend((int) (255.0F * t), 0, (byte) 5);
                }
            } else {
                this.sprite = frame1.sprite;
                if (null != this.sprite) {
                    this.sprite.setBlend((int) (255.0F * t), 255, (byte) 109);
                }
            }
        }

        this.opacity = frame1.opacity + t * (frame2.opacity - frame1.opacity);
        this.tilt = frame1.tilt + t * (frame2.tilt - frame1.tilt);
        this.stretch = frame1.stretch + t * (frame2.stretch - frame1.stretch);
        this.rotation = frame1.rotation + t * (frame2.rotation - frame1.rotation);
        this.brightness = frame1.brightness + (frame2.brightness - frame1.brightness) * t;
        float weightSum = frame1.boneWeights[1] + frame1.boneWeights[0] + frame1.boneWeights[2];
        float weightDiff = frame2.boneWeights[2] + (frame2.boneWeights[0] + frame2.boneWeights[1]) - weightSum;
        if (0.0F == weightSum + weightDiff * t) {
            this.boneIds[2] = this.boneIds[1] = this.boneIds[0] = -1;
            this.boneWeights[2] = this.boneWeights[1] = this.boneWeights[0] = 0.0F;
        } else if (-1 == frame1.boneIds[0] && -1 == frame1.boneIds[1] && -1 == frame1.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame2.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame2.boneWeights[i] * t;
                }
            }
        } else if (frame2.boneIds[0] == -1 && -1 == frame2.boneIds[1] && -1 == frame2.boneIds[2]) {
            int i;
            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = frame1.boneIds[i];
                if (this.boneIds[i] == -1) {
                    this.boneWeights[i] = 0.0F;
                } else {
                    this.boneWeights[i] = frame1.boneWeights[i] * (1.0F - t);
                }
            }
        } else {
            float complementWeight = 1.0F - t;
            int mergedCount = 0;
            int[] mergedBoneIds = new int[] { -1, -1, -1, -1, -1, -1 };
            float[] mergedBoneWeights = new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F };
            int i;
            for (i = 0; i < 3; ++i) {
                if (frame1.boneIds[i] > -1) {
                    mergedBoneIds[mergedCount] = frame1.boneIds[i];
                    mergedBoneWeights[mergedCount++] = complementWeight * frame1.boneWeights[i];
                }
            }

            i = mergedCount;

            for (int start = 0; start < 3; ++start) {
                if (frame2.boneIds[start] > -1) {
                    float weight = t * frame2.boneWeights[start];

                    for (int slot = 0; slot < i; ++slot) {
                        if (mergedBoneIds[slot] == frame2.boneIds[start]) {
                            mergedBoneWeights[slot] += weight;
                            break;
                        }

                        // The append test runs inside the scan, so a frame2 bone is added at most
                        // once, right after it has been compared with the last frame1 slot.
                        if (slot == i - 1) {
                            mergedBoneIds[mergedCount] = frame2.boneIds[start];
                            mergedBoneWeights[mergedCount++] = weight;
                        }
                    }
                }
            }

            if (mergedCount > 3) {
                float total = 0.0F;
                float newTotal = 0.0F;

                int idx;
                for (idx = 0; idx < mergedCount; ++idx) {
                    total += mergedBoneWeights[idx];
                }

                ArraySorter.partitionFloatsWithInts(mergedBoneWeights, mergedBoneIds, 0, mergedCount - 1);

                for (idx = 0; idx < 3; ++idx) {
                    newTotal += mergedBoneWeights[idx];
                }

                // scale is the full total over the kept sum, e.g. 1.2 / 0.96 = 1.25.
                float scale = total / newTotal;

                for (idx = 0; idx < 3; ++idx) {
                    mergedBoneWeights[idx] *= scale;
                }
            }

            for (i = 0; i < 3; ++i) {
                this.boneIds[i] = mergedBoneIds[i];
                this.boneWeights[i] = mergedBoneWeights[i];
            }
        }

    }

    /**
     * Same layout, gate and defaults as readTransform: clear flags reset their fields to the
     * defaults, and previous values are not kept.
     */
    public void readTransformDelta(PacketBuffer buffer, Notifier2 notifier) {
        // Example: a flag byte matching only FLAG_32 reads exactly one int after it, the tint, and
        // every other covered field takes its default.
        int fields = buffer.readUnsignedByte((byte) 83);
        if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
            if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                this.time = buffer.readInt(240103840) * 134886467;
            } else {
                this.time = 989187005;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                this.scaleX = (float) buffer.readShort(-453294242) / 256.0F;
            } else {
                this.scaleX = 1.1523438F;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                this.scaleZ = (float) buffer.readShort(824051745) / 256.0F;
            } else {
                this.scaleZ = 0.69921875F;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                this.spread = (float) buffer.readShort(44213679) / 256.0F;
            } else {
                this.spread = 1.2F;
            }
        } else {
            if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                buffer.readInt(-605043706);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                buffer.readShort(-1577111507);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                buffer.readShort(184103246);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                buffer.readShort(-814798597);
            }

            this.time = 989187005;
            this.spread = 1.2F;
            this.scaleZ = 0.69921875F;
            this.scaleX = 1.1523438F;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_16.value)) {
            this.origin = Coordinates.of(buffer.readSignedShortBE(-884007820), buffer.readSignedShortBE(-64912333), buffer.readSignedShortBE(951890102));
        } else {
            this.origin = Coordinates.of(-50.0F, -60.0F, -50.0F);
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_32.value)) {
            this.tint = buffer.readInt(-1879524971) * 997767481;
        } else {
            this.tint = 1185697128;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_64.value)) {
            this.lightLevel = buffer.readShort(451663294) * -175384761;
        } else {
            this.lightLevel = 0;
        }

        if (0 != (fields & 825175209 * BitFlag.FLAG_128.value)) {
            this.material = notifier.getMaterial(buffer.readShort(-1782183825), -395682314);
        } else {
            this.material = Notifier2.defaultMaterial;
        }

    }

    /**
     * Restores every field to its default; boneIds and boneWeights must already be allocated
     * because it writes into them instead of replacing them.
     */
    void reset(int unused) {
        try {
            this.time = 989187005;
            this.origin = Coordinates.of(-50.0F, -60.0F, -50.0F);
            this.scaleX = 1.1523438F;
            this.scaleZ = 0.69921875F;
            this.spread = 1.2F;
            this.tint = 1185697128;
            this.lightLevel = 0;
            this.material = Notifier2.defaultMaterial;
            this.sizeX = 1.0F;
            this.sizeY = 0.25F;
            this.sizeZ = 1.0F;
            // Unlike the buffer constructor, reset gives the frame VariantRegistry's default
            // sprite instead of null.
            this.sprite = VariantRegistry.defaultSprite;
            this.opacity = 1.0F;
            this.tilt = 0.0F;
            this.stretch = 1.0F;
            this.rotation = 0.0F;
            this.brightness = 1.0F;
            this.boneIds[2] = this.boneIds[1] = this.boneIds[0] = -1;
            this.boneWeights[2] = this.boneWeights[1] = this.boneWeights[0] = 0.0F;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.t(" + ')');
        }
    }

    /**
     * Same three-float layout as readExtra, without the wrapper.
     */
    public void readSizes(PacketBuffer buffer) {
        this.sizeX = buffer.readFloat(-1380063953);
        this.sizeY = buffer.readFloat(-1446768595);
        this.sizeZ = buffer.readFloat(-1938908422);
    }

    /**
     * A further reader for the same three-float layout, also unwrapped.
     */
    public void readSizesAlt(PacketBuffer buffer) {
        this.sizeX = buffer.readFloat(-2116083340);
        this.sizeY = buffer.readFloat(-1964573288);
        this.sizeZ = buffer.readFloat(-1654205575);
    }

    /**
     * Fills bone slot 0 only, like readOverrides, without the wrapper.
     */
    public void readFirstBoneWeightAlt(PacketBuffer buffer) {
        this.readBoneWeight(buffer, 0, -1101962889);
    }

    /**
     * The wrapped reader that the buffer constructor and append use; it has the same flag layout,
     * gate and defaults as readTransform.
     */
    public void readTransformFrom(PacketBuffer buffer, Notifier2 notifier, int unused) {
        try {
            int fields = buffer.readUnsignedByte((byte) 35);
            if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
                if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                    this.time = buffer.readInt(-2090227197) * 134886467;
                } else {
                    this.time = 989187005;
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                    this.scaleX = (float) buffer.readShort(-404126650) / 256.0F;
                } else {
                    this.scaleX = 1.1523438F;
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                    this.scaleZ = (float) buffer.readShort(791300011) / 256.0F;
                } else {
                    this.scaleZ = 0.69921875F;
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                    this.spread = (float) buffer.readShort(693668576) / 256.0F;
                } else {
                    this.spread = 1.2F;
                }
            } else {
                if (0 != (fields & 825175209 * BitFlag.FLAG_1.value)) {
                    buffer.readInt(-2013537408);
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_2.value)) {
                    buffer.readShort(-890712147);
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_4.value)) {
                    buffer.readShort(-1843154659);
                }

                if (0 != (fields & 825175209 * BitFlag.FLAG_8.value)) {
                    buffer.readShort(-1071217864);
                }

                this.time = 989187005;
                this.spread = 1.2F;
                this.scaleZ = 0.69921875F;
                this.scaleX = 1.1523438F;
            }

            // The origin comes after the four gated values whether or not they were kept, so its
            // position in the buffer depends only on the flags.
            if (0 != (fields & 825175209 * BitFlag.FLAG_16.value)) {
                this.origin = Coordinates.of(buffer.readSignedShortBE(-470456091), buffer.readSignedShortBE(237047806), buffer.readSignedShortBE(-1703382244));
            } else {
                this.origin = Coordinates.of(-50.0F, -60.0F, -50.0F);
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_32.value)) {
                this.tint = buffer.readInt(-1887025669) * 997767481;
            } else {
                this.tint = 1185697128;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_64.value)) {
                this.lightLevel = buffer.readShort(-2066377507) * -175384761;
            } else {
                this.lightLevel = 0;
            }

            if (0 != (fields & 825175209 * BitFlag.FLAG_128.value)) {
                this.material = notifier.getMaterial(buffer.readShort(109716065), -1121024308);
            } else {
                this.material = Notifier2.defaultMaterial;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.j(" + ')');
        }
    }

    /**
     * Field-by-field equality: stored-form ints compare by their read-back values, material and
     * sprite by reference, and floats with ==, so a NaN field never matches and 0.0 matches -0.0.
     * origin is not among the compared fields, and a null other throws inside the wrapper.
     */
    boolean isEqualTo(TransformFrame other, byte unused) {
        try {
            return 1281669227 * this.time == 1281669227 * other.time && this.scaleX == other.scaleX && this.scaleZ == other.scaleZ && this.spread == other.spread && other.sizeY == this.sizeY && this.sizeX == other.sizeX && other.sizeZ == this.sizeZ && 723412233 * this.tint == 723412233 * other.tint && -1642290569 * this.lightLevel == other.lightLevel * -1642290569 && other.material == this.material && other.sprite == this.sprite && other.opacity == this.opacity && other.tilt == this.tilt && other.stretch == this.stretch && other.rotation == this.rotation && this.brightness == other.brightness && this.boneIds[0] == other.boneIds[0] && other.boneIds[1] == this.boneIds[1] && this.boneIds[2] == other.boneIds[2] && this.boneWeights[0] == other.boneWeights[0] && this.boneWeights[1] == other.boneWeights[1] && this.boneWeights[2] == other.boneWeights[2];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.l(" + ')');
        }
    }

    /**
     * Same comparison as isEqualTo without the wrapper; a null other throws NullPointerException
     * directly.
     */
    boolean isSameAs(TransformFrame other) {
        return 1281669227 * this.time == 1281669227 * other.time && this.scaleX == other.scaleX && this.scaleZ == other.scaleZ && this.spread == other.spread && other.sizeY == this.sizeY && this.sizeX == other.sizeX && other.sizeZ == this.sizeZ && 723412233 * this.tint == 723412233 * other.tint && -1642290569 * this.lightLevel == other.lightLevel * -1642290569 && other.material == this.material && other.sprite == this.sprite && other.opacity == this.opacity && other.tilt == this.tilt && other.stretch == this.stretch && other.rotation == this.rotation && this.brightness == other.brightness && this.boneIds[0] == other.boneIds[0] && other.boneIds[1] == this.boneIds[1] && this.boneIds[2] == other.boneIds[2] && this.boneWeights[0] == other.boneWeights[0] && this.boneWeights[1] == other.boneWeights[1] && this.boneWeights[2] == other.boneWeights[2];
    }

    /**
     * Same comparison again, also unwrapped.
     */
    boolean isSameAsOther(TransformFrame other) {
        return 1281669227 * this.time == 1281669227 * other.time && this.scaleX == other.scaleX && this.scaleZ == other.scaleZ && this.spread == other.spread && other.sizeY == this.sizeY && this.sizeX == other.sizeX && other.sizeZ == this.sizeZ && 723412233 * this.tint == 723412233 * other.tint && -1642290569 * this.lightLevel == other.lightLevel * -1642290569 && other.material == this.material && other.sprite == this.sprite && other.opacity == this.opacity && other.tilt == this.tilt && other.stretch == this.stretch && other.rotation == this.rotation && this.brightness == other.brightness && this.boneIds[0] == other.boneIds[0] && other.boneIds[1] == this.boneIds[1] && this.boneIds[2] == other.boneIds[2] && this.boneWeights[0] == other.boneWeights[0] && this.boneWeights[1] == other.boneWeights[1] && this.boneWeights[2] == other.boneWeights[2];
    }

    /**
     * Same override rules and getter order as applyOverrides, where -1, -1.0F or null means no
     * change, but without the error wrapper.
     */
    void applyUpdates(Notifier2 notifier, ScriptRunner3 runner) {
        if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
            if (runner.getTime(16777472) != -1) {
                this.time = runner.getTime(16777472) * 134886467;
            }

            if (runner.getScaleX(-834979768) != -1.0F) {
                this.scaleX = runner.getScaleX(-679832636);
            }

            if (runner.getScaleZ((byte) 1) != -1.0F) {
                this.scaleZ = runner.getScaleZ((byte) 1);
            }

            if (runner.getSpread(-1579775541) != -1.0F) {
                this.spread = runner.getSpread(233633362);
            }
        }

        if (runner.getOrigin(-247190532) != null) {
            this.origin.set(runner.getOrigin(-247190532));
        }

        if (runner.getTint(511061973) != -1) {
            this.tint = runner.getTint(-1490109271) * 997767481;
        }

        if (runner.getLightLevel(87148391) != -1) {
            this.lightLevel = runner.getLightLevel(-854612167) * -175384761;
        }

        if (runner.getSizeY((byte) 51) != -1.0F) {
            this.sizeY = runner.getSizeY((byte) 94);
        }

        if (runner.getSizeZ(-938539748) != -1.0F) {
            this.sizeZ = runner.getSizeZ(-985305659);
        }

        if (runner.getSizeX(1560114794) != -1.0F) {
            this.sizeX = runner.getSizeX(1357843607);
        }

        if (runner.getMaterialId(-1875533332) != -1) {
            this.material = notifier.getMaterial(runner.getMaterialId(-1875533332), -1896809014);
        }

        if (runner.getModelId(762330195) != -1) {
            int modelId = runner.getModelId(227977156);
            int x = runner.getModelX(16711935);
            int y = runner.getModelY(-367498168);
            int z = runner.getModelZ(-1098777347);
            SpriteLookup.extraParam = runner.getModelExtra(1369733943) * -210032167;
            this.sprite = notifier.getSprite(modelId, x, y, z, (byte) 28);
        }

        if (runner.getBoneId(0, (byte) -95) != -1) {
            this.boneIds[0] = runner.getBoneId(0, (byte) -113);
            this.boneWeights[0] = runner.getBoneWeight(0, (short) -24433);
        }

        if (runner.getBoneId(1, (byte) -9) != -1) {
            this.boneIds[1] = runner.getBoneId(1, (byte) -62);
            this.boneWeights[1] = runner.getBoneWeight(1, (short) -5309);
        }

        if (runner.getBoneId(2, (byte) -120) != -1) {
            this.boneIds[2] = runner.getBoneId(2, (byte) -58);
            this.boneWeights[2] = runner.getBoneWeight(2, (short) 1861);
        }

    }

    /**
     * Same getters in the same order as applyUpdates, with only the dummy arguments differing.
     */
    void applyUpdatesAlt(Notifier2 notifier, ScriptRunner3 runner) {
        if (ScriptOps7.sharedState.setting.getValue(-2098321037) == 1 && DefinitionList.tileSet.count() > 0) {
            if (runner.getTime(16777472) != -1) {
                this.time = runner.getTime(16777472) * 134886467;
            }

            if (runner.getScaleX(260076545) != -1.0F) {
                this.scaleX = runner.getScaleX(1636774638);
            }

            if (runner.getScaleZ((byte) 1) != -1.0F) {
                this.scaleZ = runner.getScaleZ((byte) 1);
            }

            if (runner.getSpread(-456594702) != -1.0F) {
                this.spread = runner.getSpread(736980366);
            }
        }

        if (runner.getOrigin(-247190532) != null) {
            this.origin.set(runner.getOrigin(-247190532));
        }

        if (runner.getTint(1868295854) != -1) {
            this.tint = runner.getTint(1379468104) * 997767481;
        }

        if (runner.getLightLevel(-2104608504) != -1) {
            this.lightLevel = runner.getLightLevel(-548291037) * -175384761;
        }

        if (runner.getSizeY((byte) 73) != -1.0F) {
            this.sizeY = runner.getSizeY((byte) 22);
        }

        if (runner.getSizeZ(-1424757859) != -1.0F) {
            this.sizeZ = runner.getSizeZ(48757121);
        }

        if (runner.getSizeX(1355895891) != -1.0F) {
            this.sizeX = runner.getSizeX(1370852113);
        }

        if (runner.getMaterialId(-1875533332) != -1) {
            this.material = notifier.getMaterial(runner.getMaterialId(-1875533332), -557799116);
        }

        if (runner.getModelId(1382454513) != -1) {
            int modelId = runner.getModelId(1554144666);
            int x = runner.getModelX(16711935);
            int y = runner.getModelY(676739161);
            int z = runner.getModelZ(1692720941);
            SpriteLookup.extraParam = runner.getModelExtra(1133550768) * -210032167;
            this.sprite = notifier.getSprite(modelId, x, y, z, (byte) 51);
        }

        if (runner.getBoneId(0, (byte) 21) != -1) {
            this.boneIds[0] = runner.getBoneId(0, (byte) -21);
            this.boneWeights[0] = runner.getBoneWeight(0, (short) -9454);
        }

        if (runner.getBoneId(1, (byte) -73) != -1) {
            this.boneIds[1] = runner.getBoneId(1, (byte) -13);
            this.boneWeights[1] = runner.getBoneWeight(1, (short) 23385);
        }

        if (runner.getBoneId(2, (byte) -117) != -1) {
            this.boneIds[2] = runner.getBoneId(2, (byte) -86);
            this.boneWeights[2] = runner.getBoneWeight(2, (short) -1898);
        }

    }

    /**
     * Read-back tint, the same product getTint returns.
     */
    public int getTintValue() {
        return 723412233 * this.tint;
    }

    public int getTintCopy() {
        return 723412233 * this.tint;
    }

    public int getTintCode() {
        return 723412233 * this.tint;
    }

    /**
     * The same reference getSprite returns, without the wrapper.
     */
    public SceneNode getSpriteRef() {
        return this.sprite;
    }

    /**
     * Looks up Canvas.setIgnoreRepaint(boolean) by reflection and calls it with true; any
     * Exception from the lookup or the call is swallowed, so only Errors can escape.
     */
    public static void setCanvasIgnoreRepaint(Canvas canvas, int unused) {
        try {
            try {
                Class<?> canvasClass = Class.forName("java.awt.Canvas");
                Method setIgnoreRepaintMethod = canvasClass.getMethod("setIgnoreRepaint", Boolean.TYPE);
                setIgnoreRepaintMethod.invoke(canvas, Boolean.TRUE);
            } catch (Exception ignored) {
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.x(" + ')');
        }
    }

    static final void runScriptOp(ScriptContext2 ctx, byte unused) {
        try {
            // Pops one int: intSp is decremented in its stored form and the read-back value
            // indexes the stack. The high 16 bits of the popped value pick the ModelRef.contexts
            // entry, while the whole value goes to ItemLoader.lookup; e.g. 0x00030005 uses
            // contexts[3].
            int packed = ctx.intStack[(ctx.intSp -= 1239022665) * 717927929];
            ScriptDispatch.dispatch(ItemLoader.lookup(packed, (byte) -2), ModelRef.contexts[packed >> 16], ctx, -1050335314);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.jp(" + ')');
        }
    }

    /**
     * For each listed NPC on the same level as Placement.defaultTarget whose current loc is
     * clippable and decoratable, draws an outline or a hit splat at its tile offset from the
     * camera.
     */
    static void drawPlayerOverlays(Renderer renderer, int camPosX, int camPosY, SceneObjectDef sceneObjectDef, BaseTable baseTable, int offsetX, int offsetY, byte unused) {
        try {
            // pendingCount is read back through -2065344127, and each of that many leading
            // pendingIndices entries is looked up in npcTable.
            for (int slot = 0; slot < -2065344127 * client.pendingCount; ++slot) {
                PayloadHolder holder = (PayloadHolder) client.npcTable.lookup(client.pendingIndices[slot]);
                // Indices with no entry in npcTable are skipped.
                if (holder != null) {
                    MobActor mobActor = (MobActor) holder.payload;
                    // Actors without a current loc, or on another plane than
                    // Placement.defaultTarget, are skipped.
                    if (mobActor.hasCurrent(1719144371) && mobActor.plane == Placement.defaultTarget.plane) {
                        LocType locDef = mobActor.current;
                        // A loc with child ids is replaced by the child chosen for the active
                        // session, and the next test rejects a null result as well.
                        if (null != locDef && null != locDef.childIds) {
                            locDef = locDef.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -1449064824);
                        }

                        if (null != locDef && locDef.isClippable && locDef.canDecorate) {
                            Coordinates coord = mobActor.getTransform().position;
                            // Positions are cut into 128-unit tiles before subtracting: x 1000 and
                            // camera 640 give 7 - 5 = 2. The (int) cast applies to the coordinate
                            // alone, and integer division truncates toward zero.
                            int dx = (int) coord.x / 128 - camPosX / 128;
                            int dy = (int) coord.z / 128 - camPosY / 128;
                            // A read-back opacity other than -1 selects the outline drawn with
                            // that value; -1 falls back to a hit splat using cache entry 1.
                            if (475144907 * locDef.opacity != -1) {
                                Placement.drawModelOutline(renderer, baseTable, sceneObjectDef, offsetX, offsetY, dx, dy, 475144907 * locDef.opacity, -1775564101);
                            } else {
                                DefinitionSource.spawnHitSplat(sceneObjectDef, baseTable, offsetX, offsetY, dx, dy, TimeStateHolder.cacheEntries[1], (short) -8823);
                            }
                        }
                    }
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.k(" + ')');
        }
    }

    static int pickTable(int scheme, int layer, int unused) {
        try {
            // Schemes matching KIND_ONE's or KIND_THREE's read-back id get bitMasksHigh and all
            // others bitMasks; layer & 3 keeps the index in 0 to 3, e.g. layer 6 uses index 2 and
            // layer -1 index 3.
            return scheme != 1922173025 * Category4.KIND_ONE.id && 1922173025 * Category4.KIND_THREE.id != scheme ? SceneModelObject.bitMasks[layer & 3] : SceneModelObject.bitMasksHigh[layer & 3];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.be(" + ')');
        }
    }

    static final void clearPendingState(ScriptContext2 ctx, int unused) {
        try {
            // Particles are flushed before compact mode is turned off; ctx is not read.
            Particle.flushAll((byte) -24);
            MenuActions.compactMode = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "wb.ajy(" + ')');
        }
    }


    /** readTransformFrom as SceneBuilder's later opcode-0 entries read into the chunk's frame. */
    public void append(PacketBuffer buffer, Notifier2 notifier, int unused) {
        this.readTransformFrom(buffer, notifier, unused);
    }

    /** readModelRef as SceneBuilder's opcode 128 reads it (same arguments). */
    public void readWithSource(PacketBuffer buffer, Notifier2 notifier, short unused) {
        this.readModelRef(buffer, notifier, unused);
    }
}
