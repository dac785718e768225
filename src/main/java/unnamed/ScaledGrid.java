/*
 * Holds a grid of integer values indexed [x][y] with a power-of-two cell size and samples it at
 * finer coordinates. The high bits of a coordinate pick the cell and the low bits pick the
 * position inside it. Subclasses supply the drawing, marking and plane operations declared
 * abstract. Static members add script ops that push values onto a ScriptContext2 int stack, a call
 * that queues an object model when the model cache misses, and drawEntity, which draws a map view
 * into an object's rectangle.
 */
package unnamed;

public abstract class ScaledGrid {

    // The camera's height, read as lastValue * 950408709 (ViewMode sets it, VarBinder draws
    // with it).
    public static int lastValue;
    /**
     * The cell size's bit count, stored multiplied by 1472488333; every reader uses shift *
     * 1543345989 as the shift amount, written s below.
     */
    public final int shift;
    public final int height;
    /**
     * Column count, stored multiplied by 72919851 and read as width * -657933437; height follows
     * the same pattern with its own constants.
     */
    public final int width;
    /**
     * The cell size 1 << bits, stored multiplied by 448546501. Readers use scale * 2130003981 as
     * the size S, and S - 1 as the mask for the position inside a cell.
     */
    public final int scale;
    /**
     * Kept as the array passed in; the constructor does not copy it. The bilinear samplers read
     * cell + 1 on both axes, so sampling the last cell needs width + 1 columns and height + 1
     * rows, while the clamped methods need only width by height.
     */
    public final int[][] values;
    static int cachedValue;
    static String cachedText;
    static SceneObjectDef sharedState;

    public abstract void fillRow(Tween tween, int[] out);

    public abstract void shade(int x, int y, int z);

    // Interpolates between the four grid values around (x, y); outside the grid it yields 0.
    public final int bilinearSample(int x, int y) {
        // With S = 128 (s = 7), x = 300 gives cell 300 >> 7 = 2 and fraction 300 & 127 = 44.
        int cellX = x >> 1543345989 * this.shift;
        int cellY = y >> this.shift * 1543345989;
        // Cells below zero or past the last index return 0. The test lets cellX = width - 1
        // through, and that cell then reads column width.
        if (cellX < 0 || cellY < 0 || cellX > this.width * -657933437 - 1 || cellY > this.height * 1769495707 - 1) {
            return 0;
        }
        int fracX = x & 2130003981 * this.scale - 1;
        int fracY = y & this.scale * 2130003981 - 1;
        // Worked example: left 10, right 20 and fraction 44 give (44 * 20 + 84 * 10) >> 7 = 1720
        // >> 7 = 13, weighted toward the nearer left value.
        int top = fracX * this.values[cellX + 1][cellY] + (this.scale * 2130003981 - fracX) * this.values[cellX][cellY] >> this.shift * 1543345989;
        // Blends the lower row's x interpolation with top by fracY in the same way, giving the
        // same result as bilinearAt.
        int result = (fracX * this.values[cellX + 1][cellY + 1] + this.values[cellX][cellY + 1] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989) * fracY + (this.scale * 2130003981 - fracY) * top >> 1543345989 * this.shift;
        return result;
    }

    public abstract void paintRegion(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colourA, int[] colourB, int[] colourC, int[] textures, int[] flags, FrameCallback callback, boolean flag);

    public abstract void reset();

    public abstract void markVisible(int x, int y, int z, boolean[][] visibility, boolean flag, int radius);

    public abstract void markTiles(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility);

    /**
     * Same interpolation as bilinearSample, split into top and bottom rows. Runtime exceptions,
     * such as an index past the array, are rethrown through ErrorWrapper. The third argument is
     * not read.
     */
    public final int bilinearAt(int x, int y, int unused) {
        try {
            int cellX = x >> 1543345989 * this.shift;
            int cellY = y >> this.shift * 1543345989;
            if (cellX < 0 || cellY < 0 || cellX > this.width * -657933437 - 1 || cellY > this.height * 1769495707 - 1) {
                return 0;
            }
            int fracX = x & this.scale * 2130003981 - 1;
            int fracY = y & this.scale * 2130003981 - 1;
            int top = fracX * this.values[cellX + 1][cellY] + (this.scale * 2130003981 - fracX) * this.values[cellX][cellY] >> this.shift * 1543345989;
            int bottom = fracX * this.values[cellX + 1][cellY + 1] + this.values[cellX][cellY + 1] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989;
            // Final y blend: with top 13, bottom 29 and fracY 32 at S = 128, (13 * 96 + 29 * 32)
            // >> 7 = 2176 >> 7 = 17.
            int result = top * (this.scale * 2130003981 - fracY) + bottom * fracY >> 1543345989 * this.shift;
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.q(" + ')');
        }
    }

    /** bilinearAt under EntityRenderer's name: the ground height under an effect, as SceneObject2 samples its corners. */
    public final int heightAt(int x, int y, int unused) {
        return this.bilinearAt(x, y, unused);
    }

    /**
     * Unlike bilinearAt, this never returns 0 off the grid. The cell is clamped to the nearest
     * edge, and right and upper are clamped as well, so the array needs only width by height
     * entries.
     */
    public final int clampedBilinear(int x, int y, int unused) {
        try {
            int cellX = x >> this.shift * 1543345989;
            int cellY = y >> this.shift * 1543345989;
            int left = Math.min(this.width * -657933437 - 1, Math.max(0, cellX));
            int lower = Math.min(this.height * 1769495707 - 1, Math.max(0, cellY));
            // At the last column left and right coincide, so the x blend gives back that column's
            // value: (f * v + (S - f) * v) >> s = v.
            int right = Math.min(this.width * -657933437 - 1, left + 1);
            int upper = Math.min(this.height * 1769495707 - 1, lower + 1);
            // The fraction still comes from the low bits of the unclamped coordinate.
            int fracX = x & this.scale * 2130003981 - 1;
            int fracY = y & this.scale * 2130003981 - 1;
            int top = fracX * this.values[right][lower] + this.values[left][lower] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989;
            int bottom = fracX * this.values[right][upper] + this.values[left][upper] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989;
            int result = top * (this.scale * 2130003981 - fracY) + bottom * fracY >> 1543345989 * this.shift;
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.d(" + ')');
        }
    }

    public abstract void markRange(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility);

    /**
     * Reads a single cell with x clamped to 0..width - 1 and y to 0..height - 1; for example, (-5,
     * 3) reads column 0, row 3.
     */
    public final int clampedValue(int x, int y, int unused) {
        try {
            return this.values[Math.min(-657933437 * this.width - 1, Math.max(0, x))][Math.min(this.height * 1769495707 - 1, Math.max(0, y))];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.m(" + ')');
        }
    }

    public abstract BaseRecord findPlane(int x, int y, BaseRecord record);

    public abstract void drawPlane(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract void drawFlat(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract boolean testPlane(BaseRecord record, int x, int y, int z, int size, boolean flag);

    /**
     * Raw read with no clamping; an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public final int getCell(int x, int y) {
        return this.values[x][y];
    }

    /**
     * cellSize is rounded down to a power of two: the loop counts halvings until the size is 1 or
     * less. So 128 gives 7 bits and scale 128, 100 gives 6 bits and scale 64, and 0, 1 or a
     * negative size gives 0 bits and scale 1.
     */
    ScaledGrid(int width, int height, int cellSize, int[][] values) {
        try {
            this.width = width * 72919851;
            this.height = height * -787863149;
            int bits = 0;
            while (cellSize > 1) {
                ++bits;
                cellSize >>= 1;
            }
            this.scale = 448546501 * (1 << bits);
            this.shift = bits * 1472488333;
            this.values = values;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.<init>(" + ')');
        }
    }

    public abstract void setTile(int x, int y, int value);

    public abstract void paintFully(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colourA, int[] colourB, int[] colourC, int[] textures, int[] flags, FrameCallback callback, boolean flag);

    public abstract void moveTo(int x, int y, int z);

    public abstract void clearAll();

    public abstract void flushAll();

    /**
     * Same read as getCell, but a failure is rethrown through ErrorWrapper; the byte argument is
     * not read.
     */
    public final int getValueChecked(int x, int y, byte unused) {
        try {
            return this.values[x][y];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.l(" + ')');
        }
    }

    public abstract void fillColumn(Tween tween, int[] out);

    public abstract void markArea(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility);

    public abstract void markEdges(int x, int y, int z, int sizeX, int sizeY, int offsetX, int offsetY, boolean[][] visibility);

    public abstract BaseRecord getPlaneAt(int x, int y, BaseRecord record);

    public abstract BaseRecord takePlane(int x, int y, BaseRecord record);

    public abstract void paintBatch(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colours, int[] textures, FrameCallback callback, boolean flag);

    public abstract void drawOverlay(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract BaseRecord lookupPlane(int x, int y, BaseRecord record);

    public abstract void drawShadow(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract boolean isVisibleAt(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract boolean hasPlane(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract boolean canDrawPlane(BaseRecord record, int x, int y, int z, int size, boolean flag);

    public abstract void drawMarker(BaseRecord record, int x, int y, int z, int size, boolean flag);

    /**
     * Identical body and result to bilinearSample.
     */
    public final int bilinearSampleChecked(int x, int y) {
        int cellX = x >> 1543345989 * this.shift;
        int cellY = y >> this.shift * 1543345989;
        if (cellX < 0 || cellY < 0 || cellX > this.width * -657933437 - 1 || cellY > this.height * 1769495707 - 1) {
            return 0;
        }
        int fracX = x & 2130003981 * this.scale - 1;
        int fracY = y & this.scale * 2130003981 - 1;
        int top = fracX * this.values[cellX + 1][cellY] + (this.scale * 2130003981 - fracX) * this.values[cellX][cellY] >> this.shift * 1543345989;
        int result = (fracX * this.values[cellX + 1][cellY + 1] + this.values[cellX][cellY + 1] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989) * fracY + (this.scale * 2130003981 - fracY) * top >> 1543345989 * this.shift;
        return result;
    }

    public abstract void fillLine(Tween tween, int[] out);

    public abstract void fillSpan(Tween tween, int[] out);

    public abstract void renderBatch(int x, int y, int[] vertexX, int[] vertexY, int[] vertexZ, int[] faceA, int[] faceB, int[] faceC, int[] colours, int[] textures, FrameCallback callback, boolean flag);

    public abstract void markCells(int x, int y, int z, boolean[][] visibility, boolean flag, int radius);

    /**
     * Same computation as bilinearAt, without the ErrorWrapper step.
     */
    public final int bilinearSampleUnchecked(int x, int y) {
        int cellX = x >> 1543345989 * this.shift;
        int cellY = y >> this.shift * 1543345989;
        if (cellX < 0 || cellY < 0 || cellX > this.width * -657933437 - 1 || cellY > this.height * 1769495707 - 1) {
            return 0;
        }
        int fracX = x & 2130003981 * this.scale - 1;
        int fracY = y & this.scale * 2130003981 - 1;
        int top = fracX * this.values[cellX + 1][cellY] + (this.scale * 2130003981 - fracX) * this.values[cellX][cellY] >> this.shift * 1543345989;
        int bottom = fracX * this.values[cellX + 1][cellY + 1] + this.values[cellX][cellY + 1] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989;
        int result = top * (this.scale * 2130003981 - fracY) + bottom * fracY >> 1543345989 * this.shift;
        return result;
    }

    public abstract void drawGlow(BaseRecord record, int x, int y, int z, int size, boolean flag);

    /**
     * Another copy of bilinearSampleUnchecked.
     */
    public final int bilinearSampleRaw(int x, int y) {
        int cellX = x >> 1543345989 * this.shift;
        int cellY = y >> this.shift * 1543345989;
        if (cellX < 0 || cellY < 0 || cellX > this.width * -657933437 - 1 || cellY > this.height * 1769495707 - 1) {
            return 0;
        }
        int fracX = x & 2130003981 * this.scale - 1;
        int fracY = y & this.scale * 2130003981 - 1;
        int top = fracX * this.values[cellX + 1][cellY] + (this.scale * 2130003981 - fracX) * this.values[cellX][cellY] >> this.shift * 1543345989;
        int bottom = fracX * this.values[cellX + 1][cellY + 1] + this.values[cellX][cellY + 1] * (this.scale * 2130003981 - fracX) >> this.shift * 1543345989;
        int result = top * (this.scale * 2130003981 - fracY) + bottom * fracY >> 1543345989 * this.shift;
        return result;
    }

    /**
     * Script op: takes the top int as an index and puts back the world of
     * ChannelMemberList.members[index]. That happens only when client.sessionInfo is set and the
     * index is below ChannelMembers.count * 1502735135; otherwise it puts back 0.
     */
    static final void pushLookupValue(ScriptContext2 context, int unused) {
        try {
            int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
            if (client.sessionInfo != null && index < 1502735135 * ChannelMembers.count) {
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 415692473 * ChannelMemberList.members[index].world;
            } else {
                context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.ym(" + ')');
        }
    }

    /**
     * Asks ClientConstants.modelCache for the object's model, passing the default target's
     * animator only when objectDef.flagged is set. On a miss it queues a PendingObject built from
     * the same fields at CanvasHolder.pendingQueue and hands objectDef to TextLookup.release. On a
     * hit nothing else happens.
     */
    static void sendObjectUpdate(Renderer renderer, SceneObjectDef objectDef, byte unused) {
        try {
            // -16777216 is 0xFF000000, so OR-ing it sets the top byte of the ambient blend value.
            if (ClientConstants.modelCache.lookup(renderer, objectDef.templateIndex * 1272672363, 1956930779 * objectDef.sourceParam, 738835805 * objectDef.animBaseB, -16777216 | objectDef.ambientBlend * -1357003215, objectDef.opacity * -172627903, objectDef.flagged ? Placement.defaultTarget.animator : null, -1046772752) == null) {
                CanvasHolder.pendingQueue.insertBefore(new PendingObject(1272672363 * objectDef.templateIndex, objectDef.sourceParam * 1956930779, 738835805 * objectDef.animBaseB, -16777216 | -1357003215 * objectDef.ambientBlend, objectDef.opacity * -172627903, objectDef.flagged), (byte) -89);
                TextLookup.release(objectDef, 1435904523);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.t(" + ')');
        }
    }

    /**
     * Draws into the object's rectangle at (x, y), computedW by computedH after the multipliers.
     * It draws a full map view when the scene state allows it and ClockOverlay.loader exists;
     * otherwise it draws only the tile model's table, if there is one.
     */
    static void drawEntity(Renderer renderer, SceneObjectDef objectDef, int x, int y, int unused) {
        try {
            // Nothing is drawn without a default target, because later steps read it.
            if (null == Placement.defaultTarget) {
                return;
            }
            renderer.noop3();
            SpriteMask tileModel = null;
            BaseTable table = null;
            // Type 5 objects need a tile model, and the call returns without one. The model's
            // plane and level must equal the object's computed width and height, or an
            // IllegalStateException is thrown. Its parentArea then becomes the table handed to
            // every draw below.
            if (5 == objectDef.type * -319431967) {
                tileModel = objectDef.getTileModel(renderer, 1818697360);
                if (tileModel == null) {
                    return;
                }
                table = tileModel.parentArea;
                if (tileModel.plane * -728362293 != objectDef.computedW * -1352480433 || 1661025435 * objectDef.computedH != tileModel.level * 1122147715) {
                    throw new IllegalStateException("");
                }
            }
            // Clips to the object's rectangle before either branch draws.
            renderer.setClip(x, y, x + objectDef.computedW * -1352480433, y + objectDef.computedH * 1661025435);
            // stateMode values 2 and 5, like a missing loader, skip the map view.
            if (2 != SceneRenderer.stateMode * 1886713181 && SceneRenderer.stateMode * 1886713181 != 5 && ClockOverlay.loader != null) {
                // applyClip receives SceneRenderer.clipBounds, the same array later used to reset
                // the clip bounds.
                renderer.applyClip(SceneRenderer.clipBounds);
                renderer.begin();
                Tile2 origin = client.world.lookupTile(1273279609);
                int cameraY;
                int angle;
                int cameraX;
                int zoom;
                // typeCount 1 uses client.focusX and focusY, the negated yaw and a fixed zoom of
                // 4096. Other values take the default target's transform position and subtract the
                // scaled minimap zoom from 4096. The & 16383 keeps each angle in 0..16383.
                if (-1860881523 * ArrayIterator.typeCount == 1) {
                    cameraX = 51753521 * client.focusX;
                    cameraY = 1159024597 * client.focusY;
                    angle = (int) -client.cameraYaw & 16383;
                    zoom = 4096;
                } else {
                    Coordinates position = Placement.defaultTarget.getTransform().position;
                    cameraX = (int) position.x;
                    cameraY = (int) position.z;
                    if (6 == -1860881523 * ArrayIterator.typeCount) {
                        // Radians to the 16384-step angle unit.
                        angle = (int) -(MapScene.sharedBuffer.getAngle(-16777216) * 2607.5945876176133) + -946910725 * client.minimapAngleOffset & 16383;
                    } else {
                        angle = client.minimapAngleOffset * -946910725 + (int) -client.cameraYaw & 16383;
                    }
                    zoom = 4096 - 617921616 * client.minimapZoom;
                }
                // Camera units to map position: cameraX 6400 gives 6400 / 128 + 48 = 98. Y is
                // flipped against the world size, so getSizeZ 104 with cameraY 6400 gives mapY =
                // 48 + 416 - 50 = 414.
                int mapX = cameraX / 128 + 48;
                int mapY = 48 + client.world.getSizeZ(462777875) * 4 - cameraY / 128;
                if (null != table) {
                    // The centre is the rectangle's middle as a float, and angle << 2 multiplies
                    // the 0..16383 angle by four.
                    ClockOverlay.loader.renderTable(-1352480433 * objectDef.computedW / 2.0F + x, y + 1661025435 * objectDef.computedH / 2.0F, mapX, mapY, zoom, angle << 2, table, x, y);
                } else {
                    ClockOverlay.loader.renderPlain(x + objectDef.computedW * -1352480433 / 2.0F, y + objectDef.computedH * 1661025435 / 2.0F, mapX, mapY, zoom, angle << 2, 1, -1, 1);
                }
                ConfigIndex config = client.world.lookupConfig(-1778734952);
                IntValue entry = (IntValue) SceneRenderer.pendingQueue.first(1734985919);
                // Each queued IntValue indexes config.indices, which packs x in bits 14 to 27 and
                // y in the low 14 bits; the origin tile is then subtracted. Packed (100 << 14) |
                // 50 with origin (96, 40) gives tile (4, 10), drawn across at 4 * 4 + 2 - cameraX
                // / 128 = 18 - cameraX / 128.
                for (; null != entry; entry = (IntValue) SceneRenderer.pendingQueue.next(1021720175)) {
                    int index = entry.value * 870949851;
                    int tileX = (config.indices[index] >> 14 & 16383) - 961465569 * origin.x;
                    int tileY = (config.indices[index] & 16383) - origin.y * -173815201;
                    Placement.drawModelOutline(renderer, table, objectDef, x, y, tileX * 4 + 2 - cameraX / 128, 2 + tileY * 4 - cameraY / 128, config.values[index], -1947694610);
                }
                // Pending locations draw their LocType's model. A type with variants is first
                // resolved through TaskQueue.activeSession and is skipped when it yields no type
                // or a model id of -1.
                for (int index = 0; index < SceneRenderer.pendingCount * 2064102423; ++index) {
                    int drawX = 2 + 4 * SceneRenderer.pendingX[index] - cameraX / 128;
                    int drawY = 4 * SceneRenderer.pendingY[index] + 2 - cameraY / 128;
                    LocType locType = (LocType) client.world.getLocTypes((short) 16795).lookup(SceneRenderer.pendingIds[index], 1623843081);
                    if (null != locType.multiVariant) {
                        locType = locType.variant(TaskQueue.activeSession, TaskQueue.activeSession, 1991189049);
                        if (null == locType || 667283375 * locType.modelId == -1) {
                            continue;
                        }
                    }
                    Placement.drawModelOutline(renderer, table, objectDef, x, y, drawX, drawY, 667283375 * locType.modelId, -67311440);
                }
                SceneHolder holder = (SceneHolder) client.sceneObjects.first(-1942855841);
                for (; holder != null; holder = (SceneHolder) client.sceneObjects.stepForward(619002098)) {
                    // The decoded key packs x in bits 0 to 13, y in bits 14 to 27 and a two-bit
                    // value in bits 28 and 29. Only holders whose two-bit value equals the decoded
                    // SceneRenderer.stateStamp are drawn, each with
                    // TimeStateHolder.cacheEntries[0].
                    if ((int) (-4849232331708333273L * holder.key >> 28 & 3L) == SceneRenderer.stateStamp * 1446039687) {
                        int localX = (int) (holder.key * -4849232331708333273L & 16383L) - origin.x * 961465569;
                        int localY = (int) (-4849232331708333273L * holder.key >> 14 & 16383L) - origin.y * -173815201;
                        DefinitionSource.spawnHitSplat(objectDef, table, x, y, 2 + localX * 4 - cameraX / 128, localY * 4 + 2 - cameraY / 128, TimeStateHolder.cacheEntries[0], (short) 267);
                    }
                }
                // These three calls run after the map contents and get the same camera position,
                // table and rectangle.
                TransformFrame.drawPlayerOverlays(renderer, cameraX, cameraY, objectDef, table, x, y, (byte) 47);
                StateCounter2.drawPlayerMarkers(cameraX, cameraY, objectDef, table, x, y, (byte) 51);
                Dimension2.drawMarkers(cameraX, cameraY, objectDef, tileModel, x, y, 188896174);
                // The sprite and the 3-by-3 square are drawn only when typeCount is not 1.
                if (-1860881523 * ArrayIterator.typeCount != 1) {
                    // Skipped while the decoded overlayX is -1. The span term adds 2 per tile
                    // beyond the first, so a span of 3 adds 4 to both coordinates; the sprite is
                    // ShadeTable.sprites[1] when useAltIcon is set, else [0].
                    if (-1 != -2066092601 * SceneRenderer.overlayX) {
                        int drawX = 2 + SceneRenderer.overlayX * 325564188 - cameraX / 128 + (Placement.defaultTarget.getSpan((byte) -90) - 1) * 2;
                        int drawY = 2 + SceneRenderer.overlayY * -1138014772 - cameraY / 128 + (Placement.defaultTarget.getSpan((byte) -58) - 1) * 2;
                        SizeKind.drawSprite(objectDef, table, x - -941206115 * PacketBuilder.originX, y - Level.pendingCount * 1377275757, drawX, drawY, ShadeTable.sprites[SceneRenderer.useAltIcon ? 1 : 0], 100.0, Orientation.ZERO_INDEX, ScaleMode.FULL, (byte) -22);
                    }
                    if (!Placement.defaultTarget.hidden) {
                        // A 3-by-3 fill with colour -1 that starts one pixel left of and above the
                        // rectangle's centre; it is skipped when the target is hidden.
                        renderer.fillTile(x + objectDef.computedW * -1352480433 / 2 - 1, y + objectDef.computedH * 1661025435 / 2 - 1, 3, 3, -1, 555417982);
                    }
                }
                // Resets the clip bounds from SceneRenderer.clipBounds, the array passed to
                // applyClip above.
                renderer.setClipBounds(SceneRenderer.clipBounds[0], SceneRenderer.clipBounds[1], SceneRenderer.clipBounds[2], SceneRenderer.clipBounds[3]);
            } else {
                // Only a type 5 object can have a table here; without one nothing is drawn.
                if (table == null) {
                    return;
                }
                renderer.drawTableAt(-16777216, table, x, y);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.s(" + ')');
        }
    }

    /**
     * Script op: pushes the decoded baseColour of the secondaryLoader's entry while context.active
     * is set, and of the primaryLoader's entry otherwise.
     */
    static final void pushEntityValue(ScriptContext2 context, int unused) {
        try {
            SceneObjectDef entry = (context.active ? context.secondaryLoader : context.primaryLoader).entry;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = entry.baseColour * -696699221;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.pd(" + ')');
        }
    }

    /**
     * Makes the same loader choice as pushEntityValue and hands that loader's entry and group,
     * with the context, to LocType.dispatch.
     */
    static final void dispatchTask(ScriptContext2 context, int unused) {
        try {
            SlotLoader loader = context.active ? context.secondaryLoader : context.primaryLoader;
            LocType.dispatch(loader.entry, loader.group, context, -1821224200);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.ob(" + ')');
        }
    }

    /**
     * Same stack pattern as MarkupUtil.pushWorldValue, but the value comes from table[index] of
     * ScreenMode.renderer's entry for key. An index past the table throws, and the exception is
     * rethrown through ErrorWrapper.
     */
    static final void pushIndexedValue(ScriptContext2 context, int unused) {
        try {
            context.intSp -= -1816921966;
            int key = context.intStack[context.intSp * 717927929];
            int index = context.intStack[context.intSp * 717927929 + 1];
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScreenMode.renderer.lookup(key, -438432000).table[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "cd.agb(" + ')');
        }
    }

	// The text of the tile menu's walk entry (opcode 23, ClientUtil3.buildMenuForTile), hidden like the other menu texts
	// and not written here: it shows its key, its own field name, as TextLookup's tables.
	static String tag = "tag";
}
