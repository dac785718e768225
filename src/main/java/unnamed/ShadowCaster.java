/*
 * Models a light that casts a shadow. computeLight takes a reference point and derives from it the
 * shadow's on-screen size (intensity), a texture size and two light angles, and it drops any
 * cached texture. A prepare or ensure call then builds shadowTexture lazily according to type: it
 * loads a sprite through the cache loader, renders a mesh, or renders a shared sphere with radial
 * mask and tint textures. The draw methods project the caster's position and stamp the texture as
 * a square with sides of intensity pixels. The sphere, mask, tint and saved viewport are static
 * and shared by every instance, and several methods repeat the bodies of others exactly.
 */
package unnamed;

public class ShadowCaster {
    /**
     * Cached texture for the current size and light angles. computeLight sets it to null on every
     * call, the prepare methods fill it, and both draw methods return at once while it is null.
     */
    Sprite shadowTexture;
    /**
     * posX, posY and posZ hold a point for a positional caster. For a directional caster,
     * computeLight and the render methods read the same three values as a direction vector.
     */
    final int posY;
    /**
     * Values of type: prepareTexture loads a sprite for TYPE_SPRITE, renders the mesh for
     * TYPE_MODEL and renders the shared sphere for TYPE_BLOB. Any other value leaves the texture
     * null.
     */
    static final int TYPE_BLOB = 1;
    static final int TYPE_MODEL = 2;
    static final int DEFAULT_ALPHA = 192;
    /**
     * Numerator of the intensity formula in computeLight. It is multiplied by scale and divided by
     * the distance, or by 1024 for a directional caster.
     */
    final int brightness;
    final int posX;
    /**
     * Edge length in screen pixels of the square the draw methods stamp, and the input to texture
     * sizing. computeLight rejects any value below 8.
     */
    int intensity;
    /**
     * Mesh rotation angles. The model render methods mask each one to 0..16383 before passing it
     * to MeshData.setRotation.
     */
    int modelPitch;
    final boolean directional;
    /**
     * Id passed to the sprite cache loader and to MeshData.loadMesh. Blob renders pass it as the
     * second value of setAnimation.
     */
    final int spriteId;
    /**
     * RGB colour. Model shadows use it as the light colour. Blob shadows use it for the opaque
     * background and the mask, and when it is nonzero it shrinks the sphere's scale to 13/16.
     */
    final int color;
    int modelRoll;
    /**
     * lightYaw and lightPitch are light angles in 16384-per-turn units. They are always in
     * 0..16383 after computeLight masks them.
     */
    int lightYaw;
    /**
     * Distance from the reference point: at least 1 for a positional caster, and 1073741823 (2^30
     * - 1) for a directional one.
     */
    int distance;
    /**
     * Texture edge in pixels. It is 0 until computeLight first succeeds and at most 512
     * afterwards.
     */
    int size;

    /**
     * Shared by all instances. Each render method stores the current viewport here before drawing
     * into the texture and passes the four values back to setViewport at the end, so renders must
     * not overlap.
     */
    static final int[] viewport = new int[4];

    final int posZ;
    static final int STACK_COUNT = 24;
    int modelYaw;
    /**
     * Equals the 512 cap that computeLight applies to size.
     */
    static final int MAX_SIZE = 512;
    static final int TYPE_SPRITE = 0;
    /**
     * Sphere resolution: 24 gives 25 rings of 23 vertices and 24 * 46 = 1104 faces in
     * buildBlobModel.
     */
    static final int SLICE_COUNT = 24;
    int lightPitch;
    static final int DEFAULT_RADIUS = 128;
    /**
     * The 13/16 ratio shrinks a coloured blob's projection scale and also sizes the mask. For
     * example, a 128-pixel texture gets a 104-pixel mask at offset 12.
     */
    static final int SHADOW_SCALE_NUM = 13;
    static final int SHADOW_SCALE_DEN = 16;
    /**
     * Shared sphere model, built once by whichever buildBlobModel variant runs first and copied
     * for each blob render. clearCache sets it to null.
     */
    static RenderModel blobModel;
    /**
     * Built together with shadowTint. clearCache leaves it set, but rebuilding is keyed only on
     * shadowTint, so both are replaced on the next build.
     */
    static Sprite shadowMask;
    static Sprite shadowTint;
    final int type;

    /**
     * Recomputes the light direction toward (x, y, z), the intensity, the texture size and the
     * light angles. It returns whether the shadow is strong enough to draw. scale both multiplies
     * brightness and bounds size.
     */
    boolean computeLight(int x, int y, int z, int scale) {
        int dirX;
        int dirY;
        int dirZ;
        if(!this.directional) {
            // Vector from the reference point to the caster.
            int dx = this.posX - x;
            int dy = this.posY - y;
            int dz = this.posZ - z;
            this.distance = (int)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
            // A caster exactly at the reference point gets distance 1 so the division below is
            // defined. Its direction is then zero, the length test fails and the call returns
            // false.
            if(this.distance == 0) {
                this.distance = 1;
            }

            // Scales the direction to a length of about 256. For example, dx = 100 with dy = dz =
            // 0 gives distance 100 and dirX = 256.
            dirX = dx * 256 / this.distance;
            dirY = dy * 256 / this.distance;
            dirZ = dz * 256 / this.distance;
        } else {
            // A directional caster has no falloff. Its position is the direction itself, and
            // intensity below divides by 1024 instead of by the distance.
            this.distance = 1073741823;
            dirX = this.posX;
            dirY = this.posY;
            dirZ = this.posZ;
        }

        // length is the vector length times 256, so the test below passes only when the vector is
        // longer than 0.5.
        int length = (int)(Math.sqrt((double)(dirX * dirX + dirY * dirY + dirZ * dirZ)) * 256.0D);
        if(length > 128) {
            // Rescales the vector to a length of about 256, so dirY / 256 below is near -1..1 for
            // asin. For example, with dirX = 256 alone, length is 65536 and dirX stays 256.
            dirX = dirX * 65536 / length;
            dirY = dirY * 65536 / length;
            dirZ = dirZ * 65536 / length;
            // Example: brightness 512, scale 200 and distance 100 give intensity 1024. A
            // directional caster with the same values gets 512 * 200 / 1024 = 100.
            this.intensity = this.brightness * scale / (this.directional?1024:this.distance);
        } else {
            this.intensity = 0;
        }

        // Below 8 the shadow is dropped: the texture is cleared and the caller gets false. Size
        // and angles keep their values from the last successful call.
        if(this.intensity < 8) {
            this.shadowTexture = null;
            return false;
        } else {
            // Texture size starts from ColorTables.nextPowerOfTwo of the intensity. If that
            // exceeds scale, it is replaced by ModelData.clearHighestBit of scale, and it is then
            // capped at 512.
            int newSize = ColorTables.nextPowerOfTwo(this.intensity, -2134279851);
            if(newSize > scale) {
                newSize = ModelData.clearHighestBit(scale, -1479148165);
            }

            if(newSize > 512) {
                newSize = 512;
            }

            if(newSize != this.size) {
                this.size = newSize;
            }

            // 2607.59... = 16384 / (2 * PI): radians to 14-bit angle units
            this.lightPitch = (int)(Math.asin((double)((float)dirY / 256.0F)) * 2607.5945876176133D) & 16383;
            // Yaw is atan2(x, -z). A direction along +x therefore gives atan2(256, 0) * 2607.59 =
            // 4096, a quarter turn, and negative results wrap into 0..16383 through the mask.
            this.lightYaw = (int)(Math.atan2((double)dirX, (double)(-dirZ)) * 2607.5945876176133D) & 16383;
            // The old texture was made for the previous size and angles, so it is dropped and the
            // next prepare call rebuilds it.
            this.shadowTexture = null;
            return true;
        }
    }

    /**
     * Clears the shared sphere and tint so the next blob render rebuilds them. Because
     * buildShadowTextures tests only shadowTint, the mask is rebuilt as well.
     */
    static void clearCache() {
        blobModel = null;
        shadowTint = null;
    }

    /**
     * Renders mesh spriteId, lit from the target's direction, into a size by size area and
     * captures the result as shadowTexture. If the mesh is not loaded it returns without touching
     * the texture.
     */
    void renderModelShadow(Renderer renderer, ShadowCaster target) {
        MeshData mesh = MeshData.loadMesh(ModelStore.archive, this.spriteId, 0);
        if (mesh == null) {
            return;
        }
        // Fills the shared viewport array with the current viewport; the last line of the method
        // restores from it.
        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        // With no target the light points along +z. A directional target supplies its negated
        // vector, and a positional one supplies the offset from the target to this caster.
        int lx = 0;
        int ly = 0;
        int lz = 256;
        if (target != null) {
            if (target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = this.posX - target.posX;
                ly = this.posY - target.posY;
                lz = this.posZ - target.posZ;
            }
        }
        // Rotates the light vector by minus the pitch about x, then by minus the yaw about y. The
        // & 16383 wraps the negated angle, and >> 14 drops the 14-bit fractional scale of the
        // products.
        if (this.lightPitch != 0) {
            int angle = -this.lightPitch & 16383;
            int sin = IntTrigTable.SIN_TABLE[angle];
            int cos = IntTrigTable.COS_TABLE[angle];
            int temp = (ly * cos - lz * sin) >> 14;
            lz = (ly * sin + lz * cos) >> 14;
            ly = temp;
        }
        if (this.lightYaw != 0) {
            int angle = -this.lightYaw & 16383;
            int sin = IntTrigTable.SIN_TABLE[angle];
            int cos = IntTrigTable.COS_TABLE[angle];
            int temp = (lz * sin + lx * cos) >> 14;
            lz = (lz * cos - lx * sin) >> 14;
            lx = temp;
        }
        renderer.setAlpha(1.0F);
        // Lights the mesh with this caster's colour.
        renderer.setLight(this.color, 1.0F, 1.0F, lx, ly, lz);
        mesh.setRotation(this.modelPitch & 16383, this.modelYaw & 16383, this.modelRoll & 16383);
        RenderModel model = renderer.createModel(mesh, 2048, 0, 64, 768);
        int spanX = model.getMaxX() - model.getMinX();
        int spanY = model.getMaxY() - model.getMinY();
        // Fits the larger of the x and y extents to the texture. For example, a span of 2048 with
        // size 256 gives scale 1024 * 256 / 2048 = 128. span must be nonzero.
        int span = spanX > spanY ? spanX : spanY;
        int scale = 1024 * this.size / span;
        // Keeps the caller's projection so it can be restored after the texture is drawn.
        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();
        // Centres the projection on the texture at size / 2 on both axes, uses the scale above on
        // both axes, and sets a depth range of 50 to 50000.
        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -78).getWidth(), renderer.getLayer((byte) -15).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());
        Matrix43 transform = renderer.getWorldMatrix();
        // Moves the model so its minimum z lands at 50, the first value of the depth range above.
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);
        // Captures the rendered square into a new sprite, then draws it back at the origin with
        // mode 3.
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);
        this.shadowTexture.drawAt(0, 0, 3);
        // Restores projection and viewport. The world matrix set above is left as it is.
        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /** Returns whether the shadow texture is ready, preparing it first if needed. */
    boolean ensureTexture(Renderer renderer, ShadowCaster target) {
        // A null texture means computeLight changed the shadow or an earlier prepare failed, so
        // preparation is retried on every call until a texture exists.
        if (shadowTexture == null) {
            prepareTexture(renderer, target);
        }
        return shadowTexture != null;
    }

    /**
     * Projects the caster relative to the origin and draws the texture as a square of side
     * intensity centred on that point, tinted white with the given alpha. Nothing is drawn when
     * there is no texture, when the projected depth is negative, or when the square lies wholly
     * off the view.
     */
    void drawShadowAt(Renderer renderer, int viewX, int viewY, int viewWidth, int viewHeight, int cameraPitch, int cameraYaw, int originX, int originY, int originZ, int alpha) {
        if(this.shadowTexture == null) {
            return;
        }
        float[] pos = new float[3];
        // World coordinates: x and z are negated and shifted left by 16, and y is shifted left by
        // 15. The offsets from the origin must stay within about ±32767 (±65535 for y) to fit an
        // int.
        float worldX = (float)(-(this.posX - originX << 16));
        float worldY = (float)(this.posY - originY << 15);
        float worldZ = (float)(-(this.posZ - originZ << 16));
        float[] trans = new float[3];
        // Adds the view matrix translation to the point before it goes to projectPoint.
        renderer.getViewMatrix().getTranslationOut(trans);
        worldX += trans[0];
        worldY += trans[1];
        worldZ += trans[2];
        renderer.projectPoint(worldX, worldY, worldZ, pos);
        // A negative projected depth takes this empty branch and draws nothing.
        if(pos[2] < 0.0F) {
        } else {
            // Centres the square on the projected point. For example, intensity 64 projected at
            // (100, 50) starts at (68, 18).
            int screenX = (int)(pos[0] - (float)(this.intensity / 2));
            int screenY = (int)(pos[1] - (float)(this.intensity / 2));
            // Culls a square only when it lies entirely outside 0..viewWidth by 0..viewHeight.
            if(screenY < viewHeight && screenY + this.intensity > 0 && screenX < viewWidth && screenX + this.intensity > 0) {
                // alpha << 24 | 16777215 is white with the given alpha in the top byte; an alpha
                // above 255 loses its high bits.
                this.shadowTexture.drawBlob(screenX, screenY, this.intensity, this.intensity, 0, alpha << 24 | 16777215, 1);
            }
        }
    }

    /**
     * Builds shadowTexture by type only when it is null, and returns whether a texture now exists.
     * size must be set by computeLight first, because every path builds a size by size texture.
     */
    boolean prepareTexture(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            if(this.type == TYPE_SPRITE) {
                // Sprite shadows load through the shared cache loader at size by size with factor
                // 0.7. If tryLoad reports the data is not ready, the texture stays null and a
                // later call tries again.
                if(MessageDispatcher.cacheLoader.tryLoad(ViewMode2.SMALL, this.spriteId, DrawParams.NONE, 0.7F, this.size, this.size, false, (byte) 60)) {
                    this.shadowTexture = renderer.drawIndexed(MessageDispatcher.cacheLoader.loadPixels(ViewMode2.SMALL, this.spriteId, 0.7F, this.size, this.size, false, (byte) 9), 0, this.size, this.size, this.size, -2066530741);
                }
            } else if(this.type == TYPE_MODEL) {
                // Models and blobs are rendered immediately; a mesh that is not loaded leaves the
                // texture null.
                renderModelShadowBuffered(renderer, target);
            } else if(this.type == TYPE_BLOB) {
                renderBlobShadow(renderer, target);
            }
        }
        return shadowTexture != null;
    }

    /**
     * Uses the same steps and numbers as renderModelShadow. This is the variant every prepare
     * method calls for TYPE_MODEL.
     */
    void renderModelShadowBuffered(Renderer renderer, ShadowCaster target) {
        MeshData mesh = MeshData.loadMesh(ModelStore.archive, this.spriteId, 0);
        if (mesh == null) {
            return;
        }
        // Shares the static viewport array with every other render method.
        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        int lx = 0;
        int ly = 0;
        int lz = 256;
        if (target != null) {
            if (target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = this.posX - target.posX;
                ly = this.posY - target.posY;
                lz = this.posZ - target.posZ;
            }
        }
        // Example: lightPitch 4096 gives table index -4096 & 16383 = 12288, three quarters of a
        // turn.
        if (this.lightPitch != 0) {
            int angle = -this.lightPitch & 16383;
            int sin = IntTrigTable.SIN_TABLE[angle];
            int cos = IntTrigTable.COS_TABLE[angle];
            int temp = (ly * cos - lz * sin) >> 14;
            lz = (ly * sin + lz * cos) >> 14;
            ly = temp;
        }
        if (this.lightYaw != 0) {
            int angle = -this.lightYaw & 16383;
            int sin = IntTrigTable.SIN_TABLE[angle];
            int cos = IntTrigTable.COS_TABLE[angle];
            int temp = (lz * sin + lx * cos) >> 14;
            lz = (lz * cos - lx * sin) >> 14;
            lx = temp;
        }
        renderer.setAlpha(1.0F);
        renderer.setLight(this.color, 1.0F, 1.0F, lx, ly, lz);
        mesh.setRotation(this.modelPitch & 16383, this.modelYaw & 16383, this.modelRoll & 16383);
        RenderModel model = renderer.createModel(mesh, 2048, 0, 64, 768);
        int spanX = model.getMaxX() - model.getMinX();
        int spanY = model.getMaxY() - model.getMinY();
        int span = spanX > spanY ? spanX : spanY;
        // Fits the larger extent as in renderModelShadow; span must be nonzero.
        int scale = 1024 * this.size / span;
        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();
        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -85).getWidth(), renderer.getLayer((byte) -109).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());
        Matrix43 transform = renderer.getWorldMatrix();
        // Translates the shared world matrix in place, unlike the blob renders, which translate a
        // fresh matrix.
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);
        this.shadowTexture.drawAt(0, 0, 3);
        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Renders the shared sphere, lit in white from the target's direction, over a background of
     * this caster's colour, and rings it with the mask. It captures that as shadowTexture, then
     * clears the area, draws the tint and draws the captured sprite back.
     */
    void renderBlobShadow(Renderer renderer, ShadowCaster target) {
        // Builds both shared resources lazily here, so blob rendering needs no separate setup
        // step.
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, size, size);
        renderer.setState(2, 0);
        // Fills the background with this caster's colour, forcing the alpha byte to 255.
        renderer.clearArea(0, 0, size, size, 0xFF000000 | color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;
        if (target != null) {
            if (target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                // Unlike the model path, the positional light vector here runs from this caster to
                // the target.
                lx = target.posX - posX;
                ly = target.posY - posY;
                lz = target.posZ - posZ;
            }
        }

        // Uses the angles as table indices without negating them, so the vector turns the opposite
        // way to the model path. computeLight's mask keeps the indices in 0..16383.
        if (lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[lightPitch];
            int cos = IntTrigTable.COS_TABLE[lightPitch];
            int temp = (ly * cos - lz * sin) >> 14;
            lz = (ly * sin + lz * cos) >> 14;
            ly = temp;
        }
        if (lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[lightYaw];
            int cos = IntTrigTable.COS_TABLE[lightYaw];
            int temp = (lz * sin + lx * cos) >> 14;
            lz = (lz * cos - lx * sin) >> 14;
            lx = temp;
        }

        // Works on a copy so setAnimation does not change the cached sphere.
        RenderModel model = blobModel.copy((byte) 0, 51200, true);
        model.setAnimation((short) 0, (short) spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        int modelSpan = model.getMaxX() - model.getMinX();
        // Fits the sphere's x span to the texture, shrinking to 13/16 for a coloured caster. For
        // example, size 128 with span 256 gives 512, then 416.
        int scale = size * 1024 / modelSpan;
        if (color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();
        projection.setPerspective(size / 2, size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -2).getWidth(), renderer.getLayer((byte) -23).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        // Resets the renderer's world matrix; the draw below uses its own translated matrix
        // instead.
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        // Centres the mask square inside the texture. For example, size 64 gives a 52-pixel mask
        // at offset 6.
        int maskSize = size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (size - maskSize) / 2;
        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | color, 1);
        // The capture happens before the clear below, so the texture holds background, sphere and
        // mask.
        this.shadowTexture = renderer.createSprite(0, 0, size, size, true);

        // Resets the same area to 0, draws the tint at full size with mode 1, then draws the
        // captured texture over it with mode 3.
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, size, size, 0, 0);
        shadowTint.drawBlob(0, 0, size, size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        // Restores the caller's projection and viewport.
        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Builds the shared sphere model once; later calls do nothing until clearCache sets it to
     * null.
     */
    static void buildBlobModel(Renderer renderer) {
        if (blobModel == null) {
            // Unit sphere: two poles plus SLICE_COUNT + 1 rings of SLICE_COUNT - 1 vertices
            MeshData mesh = new MeshData(580, 1104, 1);
            mesh.setBox((short) 0, (short) 32767, (short) 0, (short) 1024, (short) 1024, (short) 1024, (byte) 0, (byte) 0, (byte) 0);
            // Adds vertices 0 and 1 as the poles at y = +128 and y = -128, so ring vertices start
            // at index 2.
            mesh.addVertex(0, 128, 0);
            mesh.addVertex(0, -128, 0);
            // i steps longitude in 24 equal parts from 0 to 8192, half of the 16384 units per
            // turn. j steps through the 23 interior angles, skipping the poles.
            for (int i = 0; i <= SLICE_COUNT; i++) {
                int x = i * 8192 / SLICE_COUNT;
                int sinx = IntTrigTable.SIN_TABLE[x];
                int cosx = IntTrigTable.COS_TABLE[x];
                for (int j = 1; j < SLICE_COUNT; j++) {
                    int y = j * 8192 / SLICE_COUNT;
                    // The >> 7 on one table value and >> 21 on a product of two keep all three
                    // coordinates on one scale.
                    int cosy = IntTrigTable.COS_TABLE[y] >> 7;
                    int rz = (IntTrigTable.SIN_TABLE[y] * sinx) >> 21;
                    mesh.addVertex((IntTrigTable.SIN_TABLE[y] * cosx) >> 21, cosy, -rz);
                }
                // Ring i starts at index base = 23 * i + 2 and ring i - 1 at prev = base - 23. For
                // i = 1 these are 25 and 2.
                if (i > 0) {
                    int base = (SLICE_COUNT - 1) * i + 2;
                    int prev = base - (SLICE_COUNT - 1);
                    // Adds one triangle to pole 0, then 22 pairs of triangles joining the two
                    // rings, then one triangle to pole 1. That is 46 faces per ring pair and 1104
                    // in all, the face count passed to the constructor.
                    mesh.addFace(0, prev, base, (byte) 0, (byte) 0, (short) 127, (byte) 0, (short) 0);
                    for (int k = 1; k < SLICE_COUNT - 1; k++) {
                        mesh.addFace(prev, prev + 1, base, (byte) 0, (byte) 0, (short) 127, (byte) 0, (short) 0);
                        mesh.addFace(prev + 1, base + 1, base, (byte) 0, (byte) 0, (short) 127, (byte) 0, (short) 0);
                        prev++;
                        base++;
                    }
                    mesh.addFace(base, prev, 1, (byte) 0, (byte) 0, (short) 127, (byte) 0, (short) 0);
                }
            }
            // Sets vertexCount from vertexCapacity, not from the 2 + 25 * 23 = 577 vertices added.
            mesh.vertexCount = mesh.vertexCapacity;
            // Drops the per-face texture, alpha and label arrays before the mesh becomes the
            // cached model.
            mesh.faceTextures = null;
            mesh.faceAlphas = null;
            mesh.faceLabels = null;
            blobModel = renderer.createModel(mesh, 51200, 33, 64, 768);
        }
    }

    /**
     * Builds the two 128 by 128 radial textures once, gated on shadowTint being null. shadowTint
     * carries the falloff in its red byte at full alpha; shadowMask is white with alpha 0 where
     * the falloff is full and 127 where it is zero.
     */
    static void buildShadowTextures(Renderer renderer) {
        if (shadowTint == null) {
            int[] alphaPixels = new int[128 * 128];
            int[] maskPixels = new int[128 * 128];
            // Fill one quadrant of a radial falloff and mirror it into the other three
            for (int y = 0; y < 64; y++) {
                // dy and dx count down from 64 to 1, so the quadrant pixel nearest the centre is
                // at offset (1, 1).
                int dy = 64 - y;
                int dy2 = dy * dy;
                int y0 = 128 - y - 1;
                int yRow0 = y * 128;
                int yRow1 = y0 * 128;
                for (int x = 0; x < 64; x++) {
                    int dx = 64 - x;
                    int dx2 = dx * dx;
                    int x1 = 128 - x - 1;
                    // dist is 256 at the centre and 0 at radius 64. For example, dx = dy = 32
                    // gives 256 - 2048 * 256 / 4096 = 128.
                    int dist = 256 - ((dx2 + dy2) << 8) / (64 * 64);
                    // Doubling and clamping keeps alpha at 255 out to a radius of about 45. For
                    // example, dx = 48, dy = 1 gives dist 112 and alpha 224, and the corner (64,
                    // 64) reaches dist -256, clamped to 0.
                    int alpha = dist * 3072 / 1536;
                    if (alpha < 0) {
                        alpha = 0;
                    } else if (alpha > 255) {
                        alpha = 255;
                    }
                    // Halves the alpha to 0..127 for the mask.
                    int maskAlpha = alpha / 2;
                    // Tint pixel: opaque, with the falloff in the red byte.
                    int left = 0xFF000000 | (alpha << 16);
                    alphaPixels[yRow1 + x1] = left;
                    alphaPixels[yRow1 + x] = left;
                    alphaPixels[yRow0 + x1] = left;
                    alphaPixels[yRow0 + x] = left;
                    // Mask pixel: white, with alpha 127 - maskAlpha, so 0 at full falloff and 127
                    // at the rim.
                    int right = (127 - maskAlpha << 24) | 0x00FFFFFF;
                    maskPixels[yRow1 + x1] = right;
                    maskPixels[yRow1 + x] = right;
                    maskPixels[yRow0 + x1] = right;
                    maskPixels[yRow0 + x] = right;
                }
            }
            // Turns both arrays into 128 by 128 sprites. Only shadowTint's null test gates a
            // rebuild.
            shadowTint = renderer.drawIndexed(alphaPixels, 0, 128, 128, 128, -1397681126);
            shadowMask = renderer.drawIndexed(maskPixels, 0, 128, 128, 128, -1935891257);
        }
    }

    /**
     * Stores the caster's fixed settings. size, intensity and the light angles start at 0 and the
     * texture at null until computeLight and a prepare call fill them.
     */
    public ShadowCaster(int type, int spriteId, int posX, int posY, int posZ, int brightness, int color, boolean directional, int modelPitch, int modelYaw, int modelRoll) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.directional = directional;
        this.spriteId = spriteId;
        this.color = color;
        this.brightness = brightness;
        this.type = type;
        this.modelPitch = modelPitch;
        this.modelYaw = modelYaw;
        this.modelRoll = modelRoll;
    }

    /**
     * Computes the shadow intensity and size for 3D rendering.
     * Calculates the distance from the caster to the given position,
     * then derives a shadow intensity and texture size.
     */
    boolean computeLightAlt(int x, int y, int z, int scale) {
        int dirX;
        int dirY;
        int dirZ;
        // Follows the same path as computeLight; only the constant passed to
        // ModelData.clearHighestBit differs.
        if(!this.directional) {
            int dx = this.posX - x;
            int dy = this.posY - y;
            int dz = this.posZ - z;
            this.distance = (int)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
            if(this.distance == 0) {
                this.distance = 1;
            }

            dirX = dx * 256 / this.distance;
            dirY = dy * 256 / this.distance;
            dirZ = dz * 256 / this.distance;
        } else {
            this.distance = 1073741823;
            dirX = this.posX;
            dirY = this.posY;
            dirZ = this.posZ;
        }

        int length = (int)(Math.sqrt((double)(dirX * dirX + dirY * dirY + dirZ * dirZ)) * 256.0D);
        if(length > 128) {
            dirX = dirX * 65536 / length;
            dirY = dirY * 65536 / length;
            dirZ = dirZ * 65536 / length;
            // For a positional caster, intensity falls off as 1 / distance. For example, doubling
            // the distance from 100 to 200 halves 1024 to 512.
            this.intensity = this.brightness * scale / (this.directional?1024:this.distance);
        } else {
            this.intensity = 0;
        }

        // A false result comes with a null texture, and the draw methods skip a null texture.
        if(this.intensity < 8) {
            this.shadowTexture = null;
            return false;
        } else {
            int newSize = ColorTables.nextPowerOfTwo(this.intensity, -2134279851);
            if(newSize > scale) {
                newSize = ModelData.clearHighestBit(scale, -973731280);
            }

            if(newSize > 512) {
                newSize = 512;
            }

            if(newSize != this.size) {
                this.size = newSize;
            }

            // Example: a direction straight along +y gives asin(1) * 2607.59 = 4096 for the pitch.
            this.lightPitch = (int)(Math.asin((double)((float)dirY / 256.0F)) * 2607.5945876176133D) & 16383;
            this.lightYaw = (int)(Math.atan2((double)dirX, (double)(-dirZ)) * 2607.5945876176133D) & 16383;
            this.shadowTexture = null;
            return true;
        }
    }

    /**
     * Renders the shadow as a blob.
     */
    void renderBlobShadowB(Renderer renderer, ShadowCaster target) {
        // The body is the same as renderBlobShadow, including the lazily built shared sphere and
        // textures.
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0xFF000000 | this.color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;

        if(target != null) {
            if(target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                // The light vector runs from this caster to a positional target, the reverse of
                // the model path.
                lx = target.posX - this.posX;
                ly = target.posY - this.posY;
                lz = target.posZ - this.posZ;
            }
        }

        if(this.lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightPitch];
            int cos = IntTrigTable.COS_TABLE[this.lightPitch];
            int temp = ly * cos - lz * sin >> 14;
            lz = ly * sin + lz * cos >> 14;
            ly = temp;
        }

        if(this.lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightYaw];
            int cos = IntTrigTable.COS_TABLE[this.lightYaw];
            int temp = lz * sin + lx * cos >> 14;
            lz = lz * cos - lx * sin >> 14;
            lx = temp;
        }

        RenderModel model = blobModel.copy((byte)0, 51200, true);
        model.setAnimation((short)0, (short)this.spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        int modelSpan = model.getMaxX() - model.getMinX();
        // Example: size 256 over a span of 256 gives scale 1024, or 832 for a coloured caster.
        int scale = this.size * 1024 / modelSpan;

        if(this.color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();

        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -37).getWidth(), renderer.getLayer((byte) -91).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        // Example: size 256 gives a 208-pixel mask at offset 24.
        int maskSize = this.size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (this.size - maskSize) / 2;

        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | this.color, 1);
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);

        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        shadowTint.drawBlob(0, 0, this.size, this.size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Works like ensureTexture: it prepares only a null texture and reports whether one now
     * exists.
     */
    boolean ensureTextureAlt(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            this.prepareTexture(renderer, target);
        }

        return this.shadowTexture != null;
    }

    /**
     * The body is the same as drawShadowAt: it projects the caster, skips a negative depth and
     * squares fully off the view, and draws an intensity-sized white square with the given alpha.
     */
    void drawProjectedShadow(Renderer renderer, int viewX, int viewY, int viewWidth, int viewHeight, int cameraPitch, int cameraYaw, int originX, int originY, int originZ, int alpha) {
        if(this.shadowTexture == null) {
            return;
        }
        float[] pos = new float[3];
        float worldX = (float)(-(this.posX - originX << 16));
        // Example: posY - originY = 2 gives worldY = 65536 before the view translation is added.
        float worldY = (float)(this.posY - originY << 15);
        float worldZ = (float)(-(this.posZ - originZ << 16));
        float[] trans = new float[3];
        renderer.getViewMatrix().getTranslationOut(trans);
        worldX += trans[0];
        worldY += trans[1];
        worldZ += trans[2];
        renderer.projectPoint(worldX, worldY, worldZ, pos);
        if(pos[2] < 0.0F) {
        } else {
            int screenX = (int)(pos[0] - (float)(this.intensity / 2));
            int screenY = (int)(pos[1] - (float)(this.intensity / 2));
            // Example: intensity 40 at projected x = -25 starts at -45 and ends at -5, so it is
            // culled.
            if(screenY < viewHeight && screenY + this.intensity > 0 && screenX < viewWidth && screenX + this.intensity > 0) {
                this.shadowTexture.drawBlob(screenX, screenY, this.intensity, this.intensity, 0, alpha << 24 | 16777215, 1);
            }
        }
    }

    /**
     * Uses the same type dispatch as prepareTexture. A sprite not yet loadable or a missing mesh
     * leaves the texture null and returns false.
     */
    boolean prepareSprite(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            if(this.type == TYPE_SPRITE) {
                if(MessageDispatcher.cacheLoader.tryLoad(ViewMode2.SMALL, this.spriteId, DrawParams.NONE, 0.7F, this.size, this.size, false, (byte) 103)) {
                    this.shadowTexture = renderer.drawIndexed(MessageDispatcher.cacheLoader.loadPixels(ViewMode2.SMALL, this.spriteId, 0.7F, this.size, this.size, false, (byte) 9), 0, this.size, this.size, this.size, -1641284792);
                }
            } else if(this.type == TYPE_MODEL) {
                renderModelShadowBuffered(renderer, target);
            } else if(this.type == TYPE_BLOB) {
                renderBlobShadow(renderer, target);
            }
        }

        return this.shadowTexture != null;
    }

    /**
     * Another copy of prepareTexture's dispatch; its blob case calls renderBlobShadow, not the
     * lettered copies.
     */
    boolean prepareShadowSprite(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            if(this.type == TYPE_SPRITE) {
                if(MessageDispatcher.cacheLoader.tryLoad(ViewMode2.SMALL, this.spriteId, DrawParams.NONE, 0.7F, this.size, this.size, false, (byte) 89)) {
                    this.shadowTexture = renderer.drawIndexed(MessageDispatcher.cacheLoader.loadPixels(ViewMode2.SMALL, this.spriteId, 0.7F, this.size, this.size, false, (byte) 9), 0, this.size, this.size, this.size, -1571801097);
                }
            } else if(this.type == TYPE_MODEL) {
                renderModelShadowBuffered(renderer, target);
            } else if(this.type == TYPE_BLOB) {
                renderBlobShadow(renderer, target);
            }
        }

        return this.shadowTexture != null;
    }

    /**
     * Copy of computeLight. For example, a directional caster with brightness 40 and scale 200
     * gets intensity 40 * 200 / 1024 = 7, which is below 8, so the call returns false.
     */
    boolean computeLightB(int x, int y, int z, int scale) {
        int dirX;
        int dirY;
        int dirZ;
        if(!this.directional) {
            int dx = this.posX - x;
            int dy = this.posY - y;
            int dz = this.posZ - z;
            this.distance = (int)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
            if(this.distance == 0) {
                this.distance = 1;
            }

            dirX = dx * 256 / this.distance;
            dirY = dy * 256 / this.distance;
            dirZ = dz * 256 / this.distance;
        } else {
            this.distance = 1073741823;
            dirX = this.posX;
            dirY = this.posY;
            dirZ = this.posZ;
        }

        int length = (int)(Math.sqrt((double)(dirX * dirX + dirY * dirY + dirZ * dirZ)) * 256.0D);
        if(length > 128) {
            dirX = dirX * 65536 / length;
            dirY = dirY * 65536 / length;
            dirZ = dirZ * 65536 / length;
            this.intensity = this.brightness * scale / (this.directional?1024:this.distance);
        } else {
            this.intensity = 0;
        }

        // The threshold applies to intensity, which is also the drawn square's edge, so the
        // smallest shadow drawn is 8 pixels across.
        if(this.intensity < 8) {
            this.shadowTexture = null;
            return false;
        } else {
            int newSize = ColorTables.nextPowerOfTwo(this.intensity, -2134279851);
            if(newSize > scale) {
                newSize = ModelData.clearHighestBit(scale, 586517185);
            }

            if(newSize > 512) {
                newSize = 512;
            }

            if(newSize != this.size) {
                this.size = newSize;
            }

            this.lightPitch = (int)(Math.asin((double)((float)dirY / 256.0F)) * 2607.5945876176133D) & 16383;
            this.lightYaw = (int)(Math.atan2((double)dirX, (double)(-dirZ)) * 2607.5945876176133D) & 16383;
            this.shadowTexture = null;
            return true;
        }
    }

    /**
     * Copy of renderBlobShadow: shared sphere, colour background, mask, capture, then tint and
     * draw-back.
     */
    void renderBlobShadowC(Renderer renderer, ShadowCaster target) {
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        // Example: color 0x336699 clears the area to 0xFF336699.
        renderer.clearArea(0, 0, this.size, this.size, 0xFF000000 | this.color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;

        if(target != null) {
            if(target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = target.posX - this.posX;
                ly = target.posY - this.posY;
                lz = target.posZ - this.posZ;
            }
        }

        if(this.lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightPitch];
            int cos = IntTrigTable.COS_TABLE[this.lightPitch];
            int temp = ly * cos - lz * sin >> 14;
            lz = ly * sin + lz * cos >> 14;
            ly = temp;
        }

        if(this.lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightYaw];
            int cos = IntTrigTable.COS_TABLE[this.lightYaw];
            int temp = lz * sin + lx * cos >> 14;
            lz = lz * cos - lx * sin >> 14;
            lx = temp;
        }

        RenderModel model = blobModel.copy((byte)0, 51200, true);
        model.setAnimation((short)0, (short)this.spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        int modelSpan = model.getMaxX() - model.getMinX();
        int scale = this.size * 1024 / modelSpan;

        if(this.color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();

        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -103).getWidth(), renderer.getLayer((byte) -82).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        int maskSize = this.size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (this.size - maskSize) / 2;

        // Draws the mask with the caster's colour at full alpha, after the sphere.
        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | this.color, 1);
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);

        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        shadowTint.drawBlob(0, 0, this.size, this.size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Uses the same steps as renderModelShadow, wrapped in a null test instead of an early return.
     * It also sets up a perspective projection.
     */
    void renderModelShadowOrtho(Renderer renderer, ShadowCaster target) {
        MeshData mesh = MeshData.loadMesh(ModelStore.archive, this.spriteId, 0);
        if(mesh != null) {
            renderer.readPixels(viewport);
            renderer.setViewport(0, 0, this.size, this.size);
            renderer.setState(2, 0);
            renderer.clearArea(0, 0, this.size, this.size, 0, 0);
            int lx = 0;
            int ly = 0;
            int lz = 256;
            if(target != null) {
                if(target.directional) {
                    lx = -target.posX;
                    ly = -target.posY;
                    lz = -target.posZ;
                } else {
                    lx = this.posX - target.posX;
                    ly = this.posY - target.posY;
                    lz = this.posZ - target.posZ;
                }
            }

            int angle;
            int sin;
            if(this.lightPitch != 0) {
                // Negating before masking wraps the angle. For example, lightPitch 1 becomes index
                // 16383.
                angle = -this.lightPitch & 16383;
                sin = IntTrigTable.SIN_TABLE[angle];
                int cos = IntTrigTable.COS_TABLE[angle];
                int temp = (ly * cos - lz * sin) >> 14;
                lz = (ly * sin + lz * cos) >> 14;
                ly = temp;
            }

            if(this.lightYaw != 0) {
                angle = -this.lightYaw & 16383;
                sin = IntTrigTable.SIN_TABLE[angle];
                int cos = IntTrigTable.COS_TABLE[angle];
                int temp = (lz * sin + lx * cos) >> 14;
                lz = (lz * cos - lx * sin) >> 14;
                lx = temp;
            }

            renderer.setAlpha(1.0F);
            renderer.setLight(this.color, 1.0F, 1.0F, lx, ly, lz);
            mesh.setRotation(this.modelPitch & 16383, this.modelYaw & 16383, this.modelRoll & 16383);
            RenderModel model = renderer.createModel(mesh, 2048, 0, 64, 768);
            int spanX = model.getMaxX() - model.getMinX();
            int spanY = model.getMaxY() - model.getMinY();
            int span = spanX > spanY ? spanX : spanY;
            // Example: span 512 with size 64 gives scale 1024 * 64 / 512 = 128.
            int scale = 1024 * this.size / span;
            Matrix4 prevProjection = renderer.getProjection();
            Matrix4 projection = renderer.createProjection();
            projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -65).getWidth(), renderer.getLayer((byte) -83).getHeight(), 1024.0F);
            renderer.setCamera(projection);
            renderer.setWorldMatrix(new Matrix43());
            Matrix43 transform = renderer.getWorldMatrix();
            transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
            model.drawWithTransform(transform, null, 1);
            this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);
            this.shadowTexture.drawAt(0, 0, 3);
            renderer.setCamera(prevProjection);
            renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        }
    }

    /**
     * Copy of renderBlobShadow.
     */
    void renderBlobShadowD(Renderer renderer, ShadowCaster target) {
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0xFF000000 | this.color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;

        if(target != null) {
            if(target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = target.posX - this.posX;
                ly = target.posY - this.posY;
                lz = target.posZ - this.posZ;
            }
        }

        if(this.lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightPitch];
            int cos = IntTrigTable.COS_TABLE[this.lightPitch];
            int temp = ly * cos - lz * sin >> 14;
            lz = ly * sin + lz * cos >> 14;
            ly = temp;
        }

        if(this.lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightYaw];
            int cos = IntTrigTable.COS_TABLE[this.lightYaw];
            int temp = lz * sin + lx * cos >> 14;
            lz = lz * cos - lx * sin >> 14;
            lx = temp;
        }

        RenderModel model = blobModel.copy((byte)0, 51200, true);
        model.setAnimation((short)0, (short)this.spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        // Fits only the x extent for the sphere, unlike the model path's larger of x and y.
        int modelSpan = model.getMaxX() - model.getMinX();
        int scale = this.size * 1024 / modelSpan;

        if(this.color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();

        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -83).getWidth(), renderer.getLayer((byte) -73).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        int maskSize = this.size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (this.size - maskSize) / 2;

        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | this.color, 1);
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);

        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        shadowTint.drawBlob(0, 0, this.size, this.size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Third copy of ensureTexture: prepares only when the texture is null.
     */
    boolean ensureTextureCached(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            this.prepareTexture(renderer, target);
        }

        return this.shadowTexture != null;
    }

    /**
     * Copy of renderBlobShadow.
     */
    void renderBlobShadowE(Renderer renderer, ShadowCaster target) {
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0xFF000000 | this.color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;

        if(target != null) {
            if(target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = target.posX - this.posX;
                ly = target.posY - this.posY;
                lz = target.posZ - this.posZ;
            }
        }

        if(this.lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightPitch];
            int cos = IntTrigTable.COS_TABLE[this.lightPitch];
            int temp = ly * cos - lz * sin >> 14;
            lz = ly * sin + lz * cos >> 14;
            ly = temp;
        }

        if(this.lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightYaw];
            int cos = IntTrigTable.COS_TABLE[this.lightYaw];
            int temp = lz * sin + lx * cos >> 14;
            lz = lz * cos - lx * sin >> 14;
            lx = temp;
        }

        RenderModel model = blobModel.copy((byte)0, 51200, true);
        model.setAnimation((short)0, (short)this.spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        int modelSpan = model.getMaxX() - model.getMinX();
        int scale = this.size * 1024 / modelSpan;

        if(this.color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();

        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -56).getWidth(), renderer.getLayer((byte) -123).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        int maskSize = this.size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (this.size - maskSize) / 2;

        // The mask is always drawn at 13/16 of size, even when color is 0 and the sphere's scale
        // was not shrunk.
        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | this.color, 1);
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);

        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        shadowTint.drawBlob(0, 0, this.size, this.size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Copy of prepareTexture's dispatch by type.
     */
    boolean prepareTextureDirect(Renderer renderer, ShadowCaster target) {
        if(this.shadowTexture == null) {
            if(this.type == TYPE_SPRITE) {
                if(MessageDispatcher.cacheLoader.tryLoad(ViewMode2.SMALL, this.spriteId, DrawParams.NONE, 0.7F, this.size, this.size, false, (byte) 72)) {
                    this.shadowTexture = renderer.drawIndexed(MessageDispatcher.cacheLoader.loadPixels(ViewMode2.SMALL, this.spriteId, 0.7F, this.size, this.size, false, (byte) 9), 0, this.size, this.size, this.size, 528599365);
                }
            } else if(this.type == TYPE_MODEL) {
                renderModelShadowBuffered(renderer, target);
            } else if(this.type == TYPE_BLOB) {
                renderBlobShadow(renderer, target);
            }
        }

        return this.shadowTexture != null;
    }

    /**
     * Copy of renderBlobShadow.
     */
    void renderBlobShadowF(Renderer renderer, ShadowCaster target) {
        buildBlobModel(renderer);
        buildShadowTextures(renderer);

        renderer.readPixels(viewport);
        renderer.setViewport(0, 0, this.size, this.size);
        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0xFF000000 | this.color, 0);

        int lx = 0;
        int ly = 0;
        int lz = 256;

        if(target != null) {
            if(target.directional) {
                lx = -target.posX;
                ly = -target.posY;
                lz = -target.posZ;
            } else {
                lx = target.posX - this.posX;
                ly = target.posY - this.posY;
                lz = target.posZ - this.posZ;
            }
        }

        if(this.lightPitch != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightPitch];
            int cos = IntTrigTable.COS_TABLE[this.lightPitch];
            int temp = ly * cos - lz * sin >> 14;
            lz = ly * sin + lz * cos >> 14;
            ly = temp;
        }

        if(this.lightYaw != 0) {
            int sin = IntTrigTable.SIN_TABLE[this.lightYaw];
            int cos = IntTrigTable.COS_TABLE[this.lightYaw];
            int temp = lz * sin + lx * cos >> 14;
            lz = lz * cos - lx * sin >> 14;
            lx = temp;
        }

        RenderModel model = blobModel.copy((byte)0, 51200, true);
        model.setAnimation((short)0, (short)this.spriteId);

        renderer.setAlpha(1.0F);
        renderer.setLight(16777215, 1.0F, 1.0F, lx, ly, lz);

        int modelSpan = model.getMaxX() - model.getMinX();
        int scale = this.size * 1024 / modelSpan;

        if(this.color != 0) {
            scale = scale * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        }

        Matrix4 prevProjection = renderer.getProjection();
        Matrix4 projection = renderer.createProjection();

        projection.setPerspective(this.size / 2, this.size / 2, scale, scale, 50.0F, 50000.0F, renderer.getLayer((byte) -45).getWidth(), renderer.getLayer((byte) -90).getHeight(), 1024.0F);
        renderer.setCamera(projection);
        renderer.setWorldMatrix(new Matrix43());

        Matrix43 transform = new Matrix43();
        transform.setTranslationFrom(0.0F, 0.0F, 50 - model.getMinZ());
        model.drawWithTransform(transform, null, 1);

        int maskSize = this.size * SHADOW_SCALE_NUM / SHADOW_SCALE_DEN;
        int maskOffset = (this.size - maskSize) / 2;

        shadowMask.drawBlob(maskOffset, maskOffset, maskSize, maskSize, 0, 0xFF000000 | this.color, 1);
        // Takes the capture before the area is cleared to 0 for the tint.
        this.shadowTexture = renderer.createSprite(0, 0, this.size, this.size, true);

        renderer.setState(2, 0);
        renderer.clearArea(0, 0, this.size, this.size, 0, 0);
        shadowTint.drawBlob(0, 0, this.size, this.size, 1, 0, 0);
        this.shadowTexture.drawAt(0, 0, 3);

        renderer.setCamera(prevProjection);
        renderer.setViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    /**
     * Builds the same sphere as buildBlobModel into the same static field. Whichever variant runs
     * first builds it, and the others then do nothing until clearCache.
     */
    static void buildBlobModelB(Renderer renderer) {
        if(blobModel == null) {
            MeshData mesh = new MeshData(580, 1104, 1);
            mesh.setBox((short)0, (short)32767, (short)0, (short)1024, (short)1024, (short)1024, (byte)0, (byte)0, (byte)0);
            mesh.addVertex(0, 128, 0);
            mesh.addVertex(0, -128, 0);

            for(int i = 0; i <= SLICE_COUNT; ++i) {
                int x = i * 8192 / SLICE_COUNT;
                int sinx = IntTrigTable.SIN_TABLE[x];
                int cosx = IntTrigTable.COS_TABLE[x];

                for(int j = 1; j < SLICE_COUNT; ++j) {
                    int y = j * 8192 / SLICE_COUNT;
                    int cosy = IntTrigTable.COS_TABLE[y] >> 7;
                    int rz = IntTrigTable.SIN_TABLE[y] * sinx >> 21;
                    // rx and rz share the latitude term and differ only by the longitude cosine
                    // and sine.
                    int rx = IntTrigTable.SIN_TABLE[y] * cosx >> 21;
                    mesh.addVertex(rx, cosy, -rz);
                }

                if(i > 0) {
                    int base = (SLICE_COUNT - 1) * i + 2;
                    int prev = base - (SLICE_COUNT - 1);
                    mesh.addFace(0, prev, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);

                    for(int k = 1; k < SLICE_COUNT - 1; ++k) {
                        mesh.addFace(prev, prev + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        mesh.addFace(prev + 1, base + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        ++prev;
                        ++base;
                    }

                    mesh.addFace(base, prev, 1, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                }
            }

            mesh.vertexCount = mesh.vertexCapacity;
            mesh.faceTextures = null;
            mesh.faceAlphas = null;
            mesh.faceLabels = null;
            blobModel = renderer.createModel(mesh, 51200, 33, 64, 768);
        }
    }

    /**
     * Copy of buildBlobModel, gated on the same static field.
     */
    static void buildBlobModelC(Renderer renderer) {
        if(blobModel == null) {
            MeshData mesh = new MeshData(580, 1104, 1);
            mesh.setBox((short)0, (short)32767, (short)0, (short)1024, (short)1024, (short)1024, (byte)0, (byte)0, (byte)0);
            mesh.addVertex(0, 128, 0);
            mesh.addVertex(0, -128, 0);

            for(int i = 0; i <= SLICE_COUNT; ++i) {
                int x = i * 8192 / SLICE_COUNT;
                int sinx = IntTrigTable.SIN_TABLE[x];
                int cosx = IntTrigTable.COS_TABLE[x];

                for(int j = 1; j < SLICE_COUNT; ++j) {
                    int y = j * 8192 / SLICE_COUNT;
                    int cosy = IntTrigTable.COS_TABLE[y] >> 7;
                    int rz = IntTrigTable.SIN_TABLE[y] * sinx >> 21;
                    int rx = IntTrigTable.SIN_TABLE[y] * cosx >> 21;
                    mesh.addVertex(rx, cosy, -rz);
                }

                if(i > 0) {
                    // Example: for the last ring, i = 24, base = 554 and prev = 531. Its 23
                    // vertices end at index 576, the last of the 577 added.
                    int base = (SLICE_COUNT - 1) * i + 2;
                    int prev = base - (SLICE_COUNT - 1);
                    mesh.addFace(0, prev, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);

                    for(int k = 1; k < SLICE_COUNT - 1; ++k) {
                        mesh.addFace(prev, prev + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        mesh.addFace(prev + 1, base + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        ++prev;
                        ++base;
                    }

                    mesh.addFace(base, prev, 1, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                }
            }

            mesh.vertexCount = mesh.vertexCapacity;
            mesh.faceTextures = null;
            mesh.faceAlphas = null;
            mesh.faceLabels = null;
            blobModel = renderer.createModel(mesh, 51200, 33, 64, 768);
        }
    }

    /**
     * Copy of buildBlobModel, gated on the same static field.
     */
    static void buildBlobModelD(Renderer renderer) {
        if(blobModel == null) {
            MeshData mesh = new MeshData(580, 1104, 1);
            mesh.setBox((short)0, (short)32767, (short)0, (short)1024, (short)1024, (short)1024, (byte)0, (byte)0, (byte)0);
            mesh.addVertex(0, 128, 0);
            mesh.addVertex(0, -128, 0);

            for(int i = 0; i <= SLICE_COUNT; ++i) {
                int x = i * 8192 / SLICE_COUNT;
                int sinx = IntTrigTable.SIN_TABLE[x];
                int cosx = IntTrigTable.COS_TABLE[x];

                for(int j = 1; j < SLICE_COUNT; ++j) {
                    // Example: j = 12 gives angle 4096, a quarter of the 16384-unit turn.
                    int y = j * 8192 / SLICE_COUNT;
                    int cosy = IntTrigTable.COS_TABLE[y] >> 7;
                    int rz = IntTrigTable.SIN_TABLE[y] * sinx >> 21;
                    int rx = IntTrigTable.SIN_TABLE[y] * cosx >> 21;
                    mesh.addVertex(rx, cosy, -rz);
                }

                if(i > 0) {
                    int base = (SLICE_COUNT - 1) * i + 2;
                    int prev = base - (SLICE_COUNT - 1);
                    mesh.addFace(0, prev, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);

                    for(int k = 1; k < SLICE_COUNT - 1; ++k) {
                        mesh.addFace(prev, prev + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        mesh.addFace(prev + 1, base + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        ++prev;
                        ++base;
                    }

                    mesh.addFace(base, prev, 1, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                }
            }

            mesh.vertexCount = mesh.vertexCapacity;
            mesh.faceTextures = null;
            mesh.faceAlphas = null;
            mesh.faceLabels = null;
            blobModel = renderer.createModel(mesh, 51200, 33, 64, 768);
        }
    }

    /**
     * Copy of buildBlobModel, gated on the same static field.
     */
    static void buildBlobModelE(Renderer renderer) {
        if(blobModel == null) {
            MeshData mesh = new MeshData(580, 1104, 1);
            mesh.setBox((short)0, (short)32767, (short)0, (short)1024, (short)1024, (short)1024, (byte)0, (byte)0, (byte)0);
            mesh.addVertex(0, 128, 0);
            mesh.addVertex(0, -128, 0);

            for(int i = 0; i <= SLICE_COUNT; ++i) {
                int x = i * 8192 / SLICE_COUNT;
                int sinx = IntTrigTable.SIN_TABLE[x];
                int cosx = IntTrigTable.COS_TABLE[x];

                for(int j = 1; j < SLICE_COUNT; ++j) {
                    int y = j * 8192 / SLICE_COUNT;
                    int cosy = IntTrigTable.COS_TABLE[y] >> 7;
                    int rz = IntTrigTable.SIN_TABLE[y] * sinx >> 21;
                    int rx = IntTrigTable.SIN_TABLE[y] * cosx >> 21;
                    mesh.addVertex(rx, cosy, -rz);
                }

                if(i > 0) {
                    int base = (SLICE_COUNT - 1) * i + 2;
                    int prev = base - (SLICE_COUNT - 1);
                    mesh.addFace(0, prev, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);

                    for(int k = 1; k < SLICE_COUNT - 1; ++k) {
                        mesh.addFace(prev, prev + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        mesh.addFace(prev + 1, base + 1, base, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                        ++prev;
                        ++base;
                    }

                    mesh.addFace(base, prev, 1, (byte)0, (byte)0, (short)127, (byte)0, (short)0);
                }
            }

            mesh.vertexCount = mesh.vertexCapacity;
            mesh.faceTextures = null;
            mesh.faceAlphas = null;
            mesh.faceLabels = null;
            blobModel = renderer.createModel(mesh, 51200, 33, 64, 768);
        }
    }

    /**
     * Builds the same textures as buildShadowTextures with the same null test on shadowTint, so
     * only whichever runs first builds them.
     */
    static void buildShadowTexturesB(Renderer renderer) {
        if(shadowTint == null) {
            int[] maskPixels = new int[16384];
            int[] alphaPixels = new int[16384];

            for(int y = 0; y < 64; ++y) {
                int dy = 64 - y;
                int dy2 = dy * dy;
                int y0 = 128 - y - 1;
                int yRow0 = y * 128;
                int yRow1 = y0 * 128;

                for(int x = 0; x < 64; ++x) {
                    int dx = 64 - x;
                    int dx2 = dx * dx;
                    int x1 = 128 - x - 1;
                    int distSq = dy2 + dx2;
                    // 4096 is 64 * 64, so a squared distance of 4096 maps dist to 0.
                    int dist = 256 - (distSq << 8) / 4096;
                    int alpha = dist * 3072 / 1536;
                    if(alpha < 0) {
                        alpha = 0;
                    } else if(alpha > 255) {
                        alpha = 255;
                    }

                    int maskAlpha = alpha / 2;
                    int left = -16777216 | alpha << 16;
                    alphaPixels[yRow1 + x1] = left;
                    alphaPixels[yRow1 + x] = left;
                    alphaPixels[yRow0 + x1] = left;
                    alphaPixels[yRow0 + x] = left;
                    int right = 127 - maskAlpha << 24 | 16777215;
                    maskPixels[yRow1 + x1] = right;
                    maskPixels[yRow1 + x] = right;
                    maskPixels[yRow0 + x1] = right;
                    maskPixels[yRow0 + x] = right;
                }
            }

            // Assigns shadowTint first; its non-null value is what stops later rebuilds by either
            // builder.
            shadowTint = renderer.drawIndexed(alphaPixels, 0, 128, 128, 128, -1503695051);
            shadowMask = renderer.drawIndexed(maskPixels, 0, 128, 128, 128, -1268307448);
        }
    }
}
