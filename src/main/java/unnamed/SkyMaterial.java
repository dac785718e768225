/*
 * Keeps a sky shader's uniform handles in step with the renderer's matrices, sun lighting and
 * texture state. loadShader or initShader looks up every named uniform, lets the subclass's
 * checkCompiled reject the shader, and sizes a per-slot dirty bitmask from the shader's slot
 * count. The reset methods bind the shader, mark the current slot fully dirty and call
 * updateUniforms. updateUniforms uploads lighting, then the unit-0 texture matrix, then each dirty
 * matrix, and finally zeroes the slot's bits. The applyMatrixState methods and the render hooks
 * push an object transform (identity for the hooks) and clear the bits they cover.
 */
package unnamed;

/**
 * Subclasses supply checkCompiled, linkShader and configureShader. The uniform-upload methods do
 * nothing until a load method has succeeded and the shader is bound.
 */
public abstract class SkyMaterial extends RenderNode {

    /**
     * Null until a load method succeeds, and null again if checkCompiled rejects the shader. Every
     * upload that checks for null becomes a no-op in that state.
     */
    protected ComponentTree shader;
    /**
     * This handle and the ones below are filled by loadShader or initShader. Each stays null when
     * the shader has no uniform of that name, and every upload tests its handle before writing.
     */
    ComponentEntry modelMatrix;
    ComponentEntry viewMatrix;
    ComponentEntry projectionMatrix;
    ComponentEntry normalMatrix;
    ComponentEntry modelViewMatrix;
    ComponentEntry modelViewProjectionMatrix;
    ComponentEntry viewProjectionMatrix;
    ComponentEntry textureMatrix;
    /**
     * Holds the world-space sun vector, uploaded unchanged. sunDirectionOS instead receives the
     * same vector rotated by the current object transform.
     */
    ComponentEntry sunDirection;
    ComponentEntry sunDirectionOS;
    ComponentEntry sunColour;
    ComponentEntry ambientColour;
    ComponentEntry antiSunColour;
    ComponentEntry sunExponent;
    /**
     * Set from the camera origin whenever the view bit is dirty. eyePositionOS receives a
     * translated camera position per object transform.
     */
    ComponentEntry eyePosition;
    ComponentEntry eyePositionOS;
    /**
     * Equals dirtyFlags.length, as both are set from the shader's getSlotCount in the load
     * methods. The dirty-marking loops walk this many slots.
     */
    int uniformSlotCount;
    /**
     * Bit values for dirtyFlags. The upload code tests the same values as literals (1, 2, 4, 8,
     * 0x10, 0x20, 0x40, 0x80), so editing a constant here alone changes no behaviour.
     */
    static final int MODEL_MATRIX_FLAG = 1;
    static final int VIEW_MATRIX_FLAG = 2;
    static final int PROJECTION_MATRIX_FLAG = 4;
    static final int NORMAL_MATRIX_FLAG = 8;
    static final int MODEL_VIEW_MATRIX_FLAG = 16;
    static final int MODEL_VIEW_PROJECTION_FLAG = 32;
    static final int VIEW_PROJECTION_FLAG = 64;
    /**
     * Covers texture unit 0; unit n uses 0x80 << n, so unit 1 is 0x100 and unit 2 is 0x200. Only
     * the unit-0 bit is ever uploaded here.
     */
    static final int TEXTURE_MATRIX_FLAG = 128;
    // Per-slot bitmask of matrix uniforms that still need uploading; texture matrix bits start at 0x80.
    int[] dirtyFlags;
    /**
     * Reused for every eyePosition upload so the flush allocates no array.
     */
    float[] eyeBuffer = new float[3];
    /**
     * Static, so it is shared by every instance. Its contents are only meaningful between each
     * multiply and the setMatrix call that immediately follows it.
     */
    static final Matrix4 scratchMatrix = new Matrix4();
    /**
     * Sized by renderer.matrixStackDepth. This class only ever resets element 0, in prepareFrame
     * and restoreFrame.
     */
    Matrix4[] matrixStack;

    /**
     * Builds one identity-ready Matrix4 per stack level. shader and dirtyFlags stay null until a
     * load method runs, so no reset or flush may be called before that.
     */
    SkyMaterial(RenderContext context) {
        super(context);
        new Matrix43();
        this.matrixStack = new Matrix4[renderer.matrixStackDepth];
        for (int i = 0; i < renderer.matrixStackDepth; i++) {
            this.matrixStack[i] = new Matrix4();
        }
    }

    /**
     * Uploads lighting, then the texture matrix, then the dirty matrices, then runs onPostRender.
     * The texture step comes first so it clears the unit-0 bit, and the flush then skips that
     * upload.
     */
    void refreshUniformsFull() {
        this.uploadLighting(renderer.lightingState);
        this.applyTextureMatrix(renderer.getTextureMatrix());
        this.flushDirtyUniforms();
        this.onPostRender();
    }

    /**
     * Writes all sun-derived colour and direction uniforms from renderer fields, but only while
     * the shader is loaded and bound. The boolean argument does not affect what is written.
     */
    void uploadLightingAlt(boolean state) {
        if (this.shader != null && this.shader.isBound()) {
            if (this.ambientColour != null) {
                // Ambient is the sun colour scaled by ambientScale; for example, sun red 0.8 with
                // ambientScale 0.25 gives 0.2.
                this.shader.setVector3(this.ambientColour, renderer.sunRed * renderer.ambientScale, renderer.sunGreen * renderer.ambientScale, renderer.sunBlue * renderer.ambientScale, (short) 22385);
            }
            if (this.sunDirection != null) {
                this.shader.setVector3(this.sunDirection, renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2], (short) 16994);
            }
            if (this.sunColour != null) {
                this.shader.setVector3(this.sunColour, renderer.sunRed * renderer.sunScale, renderer.sunGreen * renderer.sunScale, renderer.sunBlue * renderer.sunScale, (short) 27915);
            }
            if (this.antiSunColour != null) {
                // Negates each sun channel before scaling, so positive scales yield a negative
                // colour. For example, red 0.8 with antiSunScale 0.5 gives -0.4.
                this.shader.setVector3(this.antiSunColour, -renderer.sunRed * renderer.antiSunScale, -renderer.sunGreen * renderer.antiSunScale, -renderer.sunBlue * renderer.antiSunScale, (short) 30808);
            }
            if (this.sunExponent != null) {
                // Grows linearly with the sun's vertical component: 64 + |y| * 928. A y of 0 gives
                // 64, 0.5 gives 528, and 1 gives 992, so the range is 64 to 992 while |y| is at
                // most 1.
                this.shader.setFloat(this.sunExponent, (float) 64 + Math.abs(renderer.sunVector[1]) * 928.0F, -291897796);
            }
        }
    }

    /**
     * Empty hook.
     */
    @Override
    void initAll() {
    }

    /**
     * Empty hook, run at the end of every refresh sequence.
     */
    @Override
    void onPostRender() {
    }

    void applyTransform(Matrix4 matrix) {
        // Uploads only for texture unit 0 and only while the shader is bound. With any other
        // active unit the bit stays set and a later call can still upload.
        if (this.shader != null && this.shader.isBound() && renderer.getActiveTextureUnit() == 0) {
            // The shader's current slot indexes dirtyFlags, so it must be below uniformSlotCount.
            int slot = this.shader.getSlot(-812992221);
            if ((this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, matrix, (short) -3663);
                // Clearing the bit here makes the flush in the same refresh skip the texture
                // upload, because the flush reads the live flag word rather than its snapshot.
                this.dirtyFlags[slot] &= ~0x80;
            }
        }
    }

    /**
     * Same steps as applyTransform: upload the given matrix only when unit 0 is active and its bit
     * is dirty, then clear the bit.
     */
    void applyReflectionTransform(Matrix4 matrix) {
        if (this.shader != null && this.shader.isBound() && renderer.getActiveTextureUnit() == 0) {
            int slot = this.shader.getSlot(-812992221);
            if ((this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, matrix, (short) 11752);
                this.dirtyFlags[slot] &= ~0x80;
            }
        }
    }

    /**
     * Sets the texture bit of the given unit in every slot. A slot not bound now still re-uploads
     * once it is bound. Java masks the shift to five bits, so unit 25 shifts the bit out (0x80 <<
     * 25 is 0) and unit 32 behaves like unit 0.
     */
    void markDirty(int slot) {
        for (int i = 0; i < this.uniformSlotCount; i++) {
            this.dirtyFlags[i] |= 0x80 << slot;
        }
    }

    /**
     * Binding comes first because every upload in updateUniforms is skipped unless the shader is
     * bound. A loaded shader is required, since shader is used without a null check.
     */
    @Override
    void resetState() {
        this.shader.bind();
        // Using -1 sets every bit, so all matrices, eyePosition and the texture bits of every unit
        // count as dirty for the current slot.
        this.dirtyFlags[this.shader.getSlot(-812992221)] = -1;
        // Resets matrix stack level 0 and marks unit 0's texture bit in every slot before the
        // refresh.
        this.prepareFrame(0);
        this.updateUniforms();
    }

    /**
     * Same loop as markDirty: ORs 0x80 << slot into every slot's flags.
     */
    void flagDirty(int slot) {
        for (int i = 0; i < this.uniformSlotCount; i++) {
            this.dirtyFlags[i] |= 0x80 << slot;
        }
    }

    /**
     * Copies the transform into renderer.objectMatrix, which replaces that shared matrix's
     * previous contents. It then uploads model, model-view (object × view) and
     * model-view-projection (object × viewProjection).
     */
    void applyMatrixState(Matrix43 transform) {
        Matrix4 objectMatrix = renderer.objectMatrix;
        objectMatrix.set(transform);
        int slot = this.shader.getSlot(-812992221);
        if (this.modelMatrix != null) {
            this.shader.setMatrix(this.modelMatrix, objectMatrix, -451300181);
            // Clearing the bit stops a later flush from overwriting this upload with
            // renderer.getModelMatrix(). The view, projection and normal bits are left as they
            // were.
            this.dirtyFlags[slot] &= ~1;
        }
        if (this.modelViewMatrix != null) {
            // scratchMatrix is reused for the next product, so the upload must happen before the
            // following multiply.
            scratchMatrix.multiply(objectMatrix, renderer.getViewMatrix());
            this.shader.setMatrix(this.modelViewMatrix, scratchMatrix, 1370015940);
            this.dirtyFlags[slot] &= ~0x10;
        }
        if (this.modelViewProjectionMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewProjectionMatrix());
            this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 1460884332);
            this.dirtyFlags[slot] &= ~0x20;
        }
        // Object-space eye position and sun direction are derived from the same transform, keeping
        // them consistent with the model matrix just uploaded.
        this.applyEyePositionOS(slot, transform);
        this.applySunDirectionAlt(slot, transform);
    }

    /**
     * Same steps as applyMatrixState; the render hooks call this one with Matrix43.IDENTITY.
     */
    void applyMatrixStateAlt(Matrix43 transform) {
        Matrix4 objectMatrix = renderer.objectMatrix;
        objectMatrix.set(transform);
        int slot = this.shader.getSlot(-812992221);
        if (this.modelMatrix != null) {
            this.shader.setMatrix(this.modelMatrix, objectMatrix, 727925322);
            this.dirtyFlags[slot] &= ~1;
        }
        if (this.modelViewMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewMatrix());
            this.shader.setMatrix(this.modelViewMatrix, scratchMatrix, 144216055);
            this.dirtyFlags[slot] &= ~0x10;
        }
        if (this.modelViewProjectionMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewProjectionMatrix());
            this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 1840328239);
            this.dirtyFlags[slot] &= ~0x20;
        }
        this.applyEyePositionOS(slot, transform);
        this.applySunDirectionAlt(slot, transform);
    }

    /**
     * Throws ScriptLoadException if the renderer has no shader of that name, and returns false if
     * checkCompiled rejects it. On success the uniform handles, the default command and dirtyFlags
     * are ready for use.
     */
    boolean loadShader(String shaderName) throws ScriptLoadException {
        this.shader = renderer.getShader(shaderName);
        if (this.shader == null) {
            // The exception message is empty, so the shader name is not reported for a missing
            // shader.
            throw new ScriptLoadException("");
        }
        // Lookups run before checkCompiled so the subclass can inspect the handles when deciding.
        // The textureMatrix and normalMatrix lookups pass the same trailing argument.
        this.textureMatrix = this.shader.getUniform("textureMatrix", 705479593);
        this.normalMatrix = this.shader.getUniform("normalMatrix", 705479593);
        this.modelMatrix = this.shader.getUniform("modelMatrix", -735520689);
        this.viewMatrix = this.shader.getUniform("viewMatrix", 1639349564);
        this.projectionMatrix = this.shader.getUniform("projectionMatrix", 1721165665);
        this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", -1881629961);
        this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", -1463856374);
        this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", -1018236199);
        this.ambientColour = this.shader.getUniform("ambientColour", -23860964);
        this.sunDirection = this.shader.getUniform("sunDirection", 1648385803);
        this.sunColour = this.shader.getUniform("sunColour", 493362333);
        this.antiSunColour = this.shader.getUniform("antiSunColour", 1100630805);
        this.sunExponent = this.shader.getUniform("sunExponent", 1250884914);
        this.eyePosition = this.shader.getUniform("eyePosition", -787493769);
        this.eyePositionOS = this.shader.getUniform("eyePositionOS", -988964791);
        this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", -591852755);
        // On rejection the shader reference is dropped, which turns every null-checked upload and
        // unbind into a no-op. dirtyFlags keeps whatever it held before.
        if (!this.checkCompiled()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
        }
        // Installs a default command only when the shader has none. If createDefault also yields
        // null, the load fails with the shader's name in the message.
        if (this.shader.getCurrent(1237951140) == null) {
            DrawCommand closer = this.shader.createDefault(-1942091145);
            if (closer == null) {
                throw new ScriptLoadException(this.shader.getName(-1406241610) + "");
            }
            this.shader.setCurrent(closer);
        }
        // Each load allocates a fresh, zeroed flag array, so any dirty bits from an earlier shader
        // are discarded. A reset is needed to force the first full upload.
        this.uniformSlotCount = this.shader.getSlotCount(1998256861);
        this.dirtyFlags = new int[this.uniformSlotCount];
        return true;
    }

    /**
     * Same sequence as resetState: bind, mark the current slot fully dirty, reset stack level 0,
     * refresh.
     */
    @Override
    void resetStateAlt() {
        this.shader.bind();
        this.dirtyFlags[this.shader.getSlot(-812992221)] = -1;
        this.prepareFrame(0);
        this.updateUniforms();
    }

    /**
     * Same sequence as resetState.
     */
    @Override
    void resetStateSecondary() {
        this.shader.bind();
        this.dirtyFlags[this.shader.getSlot(-812992221)] = -1;
        this.prepareFrame(0);
        this.updateUniforms();
    }

    /**
     * Same order as refreshUniformsFull: lighting, texture matrix, dirty matrices, onPostRender.
     */
    void refreshUniformsAlt() {
        this.uploadLighting(renderer.lightingState);
        this.applyTextureMatrix(renderer.getTextureMatrix());
        this.flushDirtyUniforms();
        this.onPostRender();
    }

    /**
     * Same computation as applyEyePositionOS. With Matrix43.IDENTITY the uploaded value equals the
     * translation read from the inverse view matrix.
     */
    void applyEyePositionOSAlt(int slot, Matrix43 transform) {
        if (this.eyePositionOS != null) {
            Matrix4 mat = renderer.getInverseViewMatrix();
            float[] pos = new float[] { mat.values[12], mat.values[13], mat.values[14] };
            mat.setTranslation(new float[] { 0, 0, 0 });
            float[] zero = new float[] { 0, 0, 0 };
            renderer.getCamera().transformDirection(0, 0, 0, zero);
            transform.transform(pos);
            this.shader.setVector3(this.eyePositionOS, pos[0], pos[1], pos[2], (short) 29397);
        }
    }

    /**
     * Uploads only the matrices whose bits are set for the current slot and whose uniform exists,
     * reading each from the renderer at call time. A shader that is unloaded or unbound leaves the
     * flags untouched.
     */
    void flushDirtyUniforms() {
        if (this.shader != null && this.shader.isBound()) {
            int slot = this.shader.getSlot(-812992221);
            // The matrix branches test this snapshot, while the texture branch below re-reads the
            // live word.
            int flags = this.dirtyFlags[slot];
            if ((flags & 1) != 0 && this.modelMatrix != null) {
                this.shader.setMatrix(this.modelMatrix, renderer.getModelMatrix(), 1039407702);
            }
            // The view bit drives both the view matrix and eyePosition, so a camera move marked
            // only with bit 2 refreshes both.
            if ((flags & 2) != 0) {
                if (this.viewMatrix != null) {
                    this.shader.setMatrix(this.viewMatrix, renderer.getViewMatrix(), -1096477746);
                }
                if (this.eyePosition != null) {
                    this.eyeBuffer[0] = 0;
                    this.eyeBuffer[1] = 0;
                    this.eyeBuffer[2] = 0;
                    // Passes the origin (the three just-zeroed entries) to the camera's
                    // transformPoint. The upload then reads the result back from eyeBuffer.
                    renderer.getCamera().transformPoint(this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], this.eyeBuffer);
                    this.shader.setVector3(this.eyePosition, this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], (short) 8974);
                }
            }
            if ((flags & 0x10) != 0 && this.modelViewMatrix != null) {
                this.shader.setMatrix(this.modelViewMatrix, renderer.getModelViewMatrix(), 1030242604);
            }
            // The normal-matrix uniform receives the renderer's inverse view matrix.
            if ((flags & 8) != 0 && this.normalMatrix != null) {
                this.shader.setMatrix(this.normalMatrix, renderer.getInverseViewMatrix(), -1583598100);
            }
            if ((flags & 4) != 0 && this.projectionMatrix != null) {
                this.shader.setMatrix(this.projectionMatrix, renderer.getProjectionMatrix(), -2025051774);
            }
            if ((flags & 0x20) != 0 && this.modelViewProjectionMatrix != null) {
                // Model-view-projection is rebuilt here as modelView × projection.
                // applyMatrixState instead builds it as object × viewProjection.
                scratchMatrix.multiply(renderer.getModelViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 542119399);
            }
            if ((flags & 0x40) != 0 && this.viewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.viewProjectionMatrix, scratchMatrix, 1151007408);
            }
            // Reads the live flags, so an earlier applyTextureMatrix in the same refresh has
            // already cleared the bit and the matrix is not sent twice.
            if (renderer.getActiveTextureUnit() == 0 && (this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, renderer.getTextureMatrix(), (short) -7741);
                this.dirtyFlags[slot] &= ~0x80;
            }
            // Zeroes the whole word, including texture bits for units other than 0 and bits whose
            // uniform was absent. Everything counts as clean until something marks it again.
            this.dirtyFlags[slot] = 0;
        }
    }

    /**
     * Same uploads and final zeroing as flushDirtyUniforms.
     */
    void flushUniforms() {
        if (this.shader != null && this.shader.isBound()) {
            int slot = this.shader.getSlot(-812992221);
            int flags = this.dirtyFlags[slot];
            if ((flags & 1) != 0 && this.modelMatrix != null) {
                this.shader.setMatrix(this.modelMatrix, renderer.getModelMatrix(), -1468549551);
            }
            if ((flags & 2) != 0) {
                if (this.viewMatrix != null) {
                    this.shader.setMatrix(this.viewMatrix, renderer.getViewMatrix(), 1287042089);
                }
                if (this.eyePosition != null) {
                    this.eyeBuffer[0] = 0;
                    this.eyeBuffer[1] = 0;
                    this.eyeBuffer[2] = 0;
                    renderer.getCamera().transformPoint(this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], this.eyeBuffer);
                    this.shader.setVector3(this.eyePosition, this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], (short) 8090);
                }
            }
            if ((flags & 0x10) != 0 && this.modelViewMatrix != null) {
                this.shader.setMatrix(this.modelViewMatrix, renderer.getModelViewMatrix(), 276785806);
            }
            if ((flags & 8) != 0 && this.normalMatrix != null) {
                this.shader.setMatrix(this.normalMatrix, renderer.getInverseViewMatrix(), -1703492573);
            }
            if ((flags & 4) != 0 && this.projectionMatrix != null) {
                this.shader.setMatrix(this.projectionMatrix, renderer.getProjectionMatrix(), 1264515669);
            }
            if ((flags & 0x20) != 0 && this.modelViewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getModelViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 1872340406);
            }
            if ((flags & 0x40) != 0 && this.viewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.viewProjectionMatrix, scratchMatrix, -1802251656);
            }
            if (renderer.getActiveTextureUnit() == 0 && (this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, renderer.getTextureMatrix(), (short) -8281);
                this.dirtyFlags[slot] &= ~0x80;
            }
            this.dirtyFlags[slot] = 0;
        }
    }

    /**
     * Same computation as applyEyePositionOS.
     */
    void applyEyePositionOSC(int slot, Matrix43 transform) {
        if (this.eyePositionOS != null) {
            Matrix4 mat = renderer.getInverseViewMatrix();
            float[] pos = new float[] { mat.values[12], mat.values[13], mat.values[14] };
            mat.setTranslation(new float[] { 0, 0, 0 });
            float[] zero = new float[] { 0, 0, 0 };
            renderer.getCamera().transformDirection(0, 0, 0, zero);
            transform.transform(pos);
            this.shader.setVector3(this.eyePositionOS, pos[0], pos[1], pos[2], (short) 17139);
        }
    }

    /**
     * Called by every reset method after the flags are set. The order is lighting, then the
     * texture matrix, so the flush skips the texture upload, then the dirty matrices, then
     * onPostRender.
     */
    void updateUniforms() {
        this.uploadLighting(renderer.lightingState);
        this.applyTextureMatrix(renderer.getTextureMatrix());
        this.flushDirtyUniforms();
        this.onPostRender();
    }

    /**
     * Same uploads and final zeroing as flushDirtyUniforms.
     */
    void flushUniformsBuffered() {
        if (this.shader != null && this.shader.isBound()) {
            int slot = this.shader.getSlot(-812992221);
            int flags = this.dirtyFlags[slot];
            if ((flags & 1) != 0 && this.modelMatrix != null) {
                this.shader.setMatrix(this.modelMatrix, renderer.getModelMatrix(), -1697173590);
            }
            if ((flags & 2) != 0) {
                if (this.viewMatrix != null) {
                    this.shader.setMatrix(this.viewMatrix, renderer.getViewMatrix(), 1952375002);
                }
                if (this.eyePosition != null) {
                    this.eyeBuffer[0] = 0;
                    this.eyeBuffer[1] = 0;
                    this.eyeBuffer[2] = 0;
                    renderer.getCamera().transformPoint(this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], this.eyeBuffer);
                    this.shader.setVector3(this.eyePosition, this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], (short) 10742);
                }
            }
            if ((flags & 0x10) != 0 && this.modelViewMatrix != null) {
                this.shader.setMatrix(this.modelViewMatrix, renderer.getModelViewMatrix(), 1686229695);
            }
            if ((flags & 8) != 0 && this.normalMatrix != null) {
                this.shader.setMatrix(this.normalMatrix, renderer.getInverseViewMatrix(), 785249407);
            }
            if ((flags & 4) != 0 && this.projectionMatrix != null) {
                this.shader.setMatrix(this.projectionMatrix, renderer.getProjectionMatrix(), -1122000830);
            }
            if ((flags & 0x20) != 0 && this.modelViewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getModelViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, -1866396002);
            }
            if ((flags & 0x40) != 0 && this.viewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.viewProjectionMatrix, scratchMatrix, 801319316);
            }
            if (renderer.getActiveTextureUnit() == 0 && (this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, renderer.getTextureMatrix(), (short) -7198);
                this.dirtyFlags[slot] &= ~0x80;
            }
            this.dirtyFlags[slot] = 0;
        }
    }

    /**
     * Same steps and failure rules as loadShader: a missing shader throws, checkCompiled rejection
     * returns false, and success allocates a zeroed dirtyFlags.
     */
    boolean initShader(String shaderName) throws ScriptLoadException {
        this.shader = renderer.getShader(shaderName);
        if (this.shader == null) {
            throw new ScriptLoadException("");
        }
        this.textureMatrix = this.shader.getUniform("textureMatrix", 326724314);
        this.normalMatrix = this.shader.getUniform("normalMatrix", 326724314);
        this.modelMatrix = this.shader.getUniform("modelMatrix", -1650577740);
        this.viewMatrix = this.shader.getUniform("viewMatrix", -190277400);
        this.projectionMatrix = this.shader.getUniform("projectionMatrix", -1997562877);
        this.modelViewMatrix = this.shader.getUniform("modelViewMatrix", 1871601896);
        this.modelViewProjectionMatrix = this.shader.getUniform("modelViewProjectionMatrix", -1181478200);
        this.viewProjectionMatrix = this.shader.getUniform("viewProjectionMatrix", -610397017);
        this.ambientColour = this.shader.getUniform("ambientColour", 721748342);
        this.sunDirection = this.shader.getUniform("sunDirection", -1931946896);
        this.sunColour = this.shader.getUniform("sunColour", 1817895729);
        this.antiSunColour = this.shader.getUniform("antiSunColour", -847252566);
        this.sunExponent = this.shader.getUniform("sunExponent", 699986303);
        this.eyePosition = this.shader.getUniform("eyePosition", -669526590);
        this.eyePositionOS = this.shader.getUniform("eyePositionOS", 1275298514);
        this.sunDirectionOS = this.shader.getUniform("sunDirectionOS", 322537917);
        if (!this.checkCompiled()) {
            this.shader = null;
            this.textureMatrix = null;
            this.modelMatrix = null;
            this.viewMatrix = null;
            this.projectionMatrix = null;
            this.modelViewMatrix = null;
            this.modelViewProjectionMatrix = null;
            this.viewProjectionMatrix = null;
            this.ambientColour = null;
            this.sunDirection = null;
            this.sunColour = null;
            this.antiSunColour = null;
            this.sunExponent = null;
            this.eyePosition = null;
            this.eyePositionOS = null;
            this.sunDirectionOS = null;
            return false;
        }
        if (this.shader.getCurrent(2014815060) == null) {
            DrawCommand closer = this.shader.createDefault(-1232652593);
            if (closer == null) {
                throw new ScriptLoadException(this.shader.getName(-1406241610) + "");
            }
            this.shader.setCurrent(closer);
        }
        this.uniformSlotCount = this.shader.getSlotCount(2129589470);
        this.dirtyFlags = new int[this.uniformSlotCount];
        return true;
    }

    /**
     * Same guard and bit handling as applyTransform, uploading the given matrix for unit 0.
     */
    void applyWaterTransform(Matrix4 matrix) {
        if (this.shader != null && this.shader.isBound() && renderer.getActiveTextureUnit() == 0) {
            int slot = this.shader.getSlot(-812992221);
            if ((this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, matrix, (short) 12025);
                this.dirtyFlags[slot] &= ~0x80;
            }
        }
    }

    /**
     * Same uploads and final zeroing as flushDirtyUniforms.
     */
    void flushUniformsAlt() {
        if (this.shader != null && this.shader.isBound()) {
            int slot = this.shader.getSlot(-812992221);
            int flags = this.dirtyFlags[slot];
            if ((flags & 1) != 0 && this.modelMatrix != null) {
                this.shader.setMatrix(this.modelMatrix, renderer.getModelMatrix(), -1423167987);
            }
            if ((flags & 2) != 0) {
                if (this.viewMatrix != null) {
                    this.shader.setMatrix(this.viewMatrix, renderer.getViewMatrix(), -1130739372);
                }
                if (this.eyePosition != null) {
                    this.eyeBuffer[0] = 0;
                    this.eyeBuffer[1] = 0;
                    this.eyeBuffer[2] = 0;
                    renderer.getCamera().transformPoint(this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], this.eyeBuffer);
                    this.shader.setVector3(this.eyePosition, this.eyeBuffer[0], this.eyeBuffer[1], this.eyeBuffer[2], (short) 19904);
                }
            }
            if ((flags & 0x10) != 0 && this.modelViewMatrix != null) {
                this.shader.setMatrix(this.modelViewMatrix, renderer.getModelViewMatrix(), -1761148486);
            }
            if ((flags & 8) != 0 && this.normalMatrix != null) {
                this.shader.setMatrix(this.normalMatrix, renderer.getInverseViewMatrix(), 1556056356);
            }
            if ((flags & 4) != 0 && this.projectionMatrix != null) {
                this.shader.setMatrix(this.projectionMatrix, renderer.getProjectionMatrix(), -202770602);
            }
            if ((flags & 0x20) != 0 && this.modelViewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getModelViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 689140430);
            }
            if ((flags & 0x40) != 0 && this.viewProjectionMatrix != null) {
                scratchMatrix.multiply(renderer.getViewMatrix(), renderer.getProjectionMatrix());
                this.shader.setMatrix(this.viewProjectionMatrix, scratchMatrix, 1560771430);
            }
            if (renderer.getActiveTextureUnit() == 0 && (this.dirtyFlags[slot] & 0x80) != 0 && this.textureMatrix != null) {
                this.shader.setTextureMatrix(this.textureMatrix, renderer.getTextureMatrix(), (short) -18442);
                this.dirtyFlags[slot] &= ~0x80;
            }
            this.dirtyFlags[slot] = 0;
        }
    }

    /**
     * Called by both load methods after the uniform lookups. Returning false unloads the shader,
     * and throwing propagates out of the load.
     */
    abstract boolean checkCompiled() throws ScriptLoadException;

    /**
     * Copies sunVector so rotate cannot modify the renderer's array. Rotation without translation
     * keeps it a direction; with Matrix43.IDENTITY it equals sunDirection.
     */
    void applySunDirection(int slot, Matrix43 transform) {
        if (this.sunDirectionOS != null) {
            float[] pos = new float[] { renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2] };
            transform.rotate(pos);
            this.shader.setVector3(this.sunDirectionOS, pos[0], pos[1], pos[2], (short) 7722);
        }
    }

    void applySunDirectionAlt(int slot, Matrix43 transform) {
        if (this.sunDirectionOS != null) {
            float[] pos = new float[] { renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2] };
            transform.rotate(pos);
            this.shader.setVector3(this.sunDirectionOS, pos[0], pos[1], pos[2], (short) 26992);
        }
    }

    void applySunDirectionB(int slot, Matrix43 transform) {
        if (this.sunDirectionOS != null) {
            float[] pos = new float[] { renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2] };
            transform.rotate(pos);
            this.shader.setVector3(this.sunDirectionOS, pos[0], pos[1], pos[2], (short) 32330);
        }
    }

    void applySunDirectionC(int slot, Matrix43 transform) {
        if (this.sunDirectionOS != null) {
            float[] pos = new float[] { renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2] };
            transform.rotate(pos);
            this.shader.setVector3(this.sunDirectionOS, pos[0], pos[1], pos[2], (short) 18511);
        }
    }

    /**
     * Same sequence as resetState.
     */
    @Override
    void resetStateLast() {
        this.shader.bind();
        this.dirtyFlags[this.shader.getSlot(-812992221)] = -1;
        this.prepareFrame(0);
        this.updateUniforms();
    }

    @Override
    void onFinish() {
    }

    /**
     * Uses the identity transform, so object space equals world space and eyePositionOS and
     * sunDirectionOS match their world-space values.
     */
    @Override
    void renderTerrain() {
        this.applyMatrixStateAlt(Matrix43.IDENTITY);
    }

    /**
     * Same sequence as resetState.
     */
    @Override
    void resetStateFinal() {
        this.shader.bind();
        this.dirtyFlags[this.shader.getSlot(-812992221)] = -1;
        this.prepareFrame(0);
        this.updateUniforms();
    }

    /**
     * Same steps as applyMatrixState.
     */
    void applyMatrixStateB(Matrix43 transform) {
        Matrix4 objectMatrix = renderer.objectMatrix;
        objectMatrix.set(transform);
        int slot = this.shader.getSlot(-812992221);
        if (this.modelMatrix != null) {
            this.shader.setMatrix(this.modelMatrix, objectMatrix, -229252585);
            this.dirtyFlags[slot] &= ~1;
        }
        if (this.modelViewMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewMatrix());
            this.shader.setMatrix(this.modelViewMatrix, scratchMatrix, -1113275635);
            this.dirtyFlags[slot] &= ~0x10;
        }
        if (this.modelViewProjectionMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewProjectionMatrix());
            this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 465612442);
            this.dirtyFlags[slot] &= ~0x20;
        }
        this.applyEyePositionOS(slot, transform);
        this.applySunDirectionAlt(slot, transform);
    }

    /**
     * Same steps as applyMatrixState.
     */
    void applyMatrixStateC(Matrix43 transform) {
        Matrix4 objectMatrix = renderer.objectMatrix;
        objectMatrix.set(transform);
        int slot = this.shader.getSlot(-812992221);
        if (this.modelMatrix != null) {
            this.shader.setMatrix(this.modelMatrix, objectMatrix, 1874590755);
            this.dirtyFlags[slot] &= ~1;
        }
        if (this.modelViewMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewMatrix());
            this.shader.setMatrix(this.modelViewMatrix, scratchMatrix, -1713365066);
            this.dirtyFlags[slot] &= ~0x10;
        }
        if (this.modelViewProjectionMatrix != null) {
            scratchMatrix.multiply(objectMatrix, renderer.getViewProjectionMatrix());
            this.shader.setMatrix(this.modelViewProjectionMatrix, scratchMatrix, 321261002);
            this.dirtyFlags[slot] &= ~0x20;
        }
        this.applyEyePositionOS(slot, transform);
        this.applySunDirectionAlt(slot, transform);
    }

    // Marks the texture matrix of the given unit dirty in every slot.
    void markDirtyBit(int slot) {
        for (int i = 0; i < this.uniformSlotCount; i++) {
            this.dirtyFlags[i] |= 0x80 << slot;
        }
    }

    /**
     * Resets only stack level 0 to identity, then marks the given unit's texture bit in every
     * slot.
     */
    void prepareFrame(int slot) {
        this.matrixStack[0].setIdentity();
        this.markDirtyBit(slot);
    }

    /**
     * Identity transform, as in renderTerrain.
     */
    @Override
    void renderSky() {
        this.applyMatrixStateAlt(Matrix43.IDENTITY);
    }

    /**
     * Subclass hook with the same exception contract as checkCompiled.
     */
    abstract boolean linkShader() throws ScriptLoadException;

    /**
     * Identity transform, as in renderTerrain.
     */
    @Override
    void renderDefault() {
        this.applyMatrixStateAlt(Matrix43.IDENTITY);
    }

    /**
     * Identity transform, as in renderTerrain.
     */
    @Override
    void renderUntransformed() {
        this.applyMatrixStateAlt(Matrix43.IDENTITY);
    }

    /**
     * The variant the refresh methods call, with the same formulas as uploadLightingAlt. For
     * example, sunVector y = -0.25 gives exponent 64 + 232 = 296, because the absolute value is
     * used.
     */
    void uploadLighting(boolean state) {
        if (this.shader != null && this.shader.isBound()) {
            if (this.ambientColour != null) {
                this.shader.setVector3(this.ambientColour, renderer.sunRed * renderer.ambientScale, renderer.sunGreen * renderer.ambientScale, renderer.sunBlue * renderer.ambientScale, (short) 9442);
            }
            if (this.sunDirection != null) {
                this.shader.setVector3(this.sunDirection, renderer.sunVector[0], renderer.sunVector[1], renderer.sunVector[2], (short) 14913);
            }
            if (this.sunColour != null) {
                this.shader.setVector3(this.sunColour, renderer.sunRed * renderer.sunScale, renderer.sunGreen * renderer.sunScale, renderer.sunBlue * renderer.sunScale, (short) 10294);
            }
            if (this.antiSunColour != null) {
                this.shader.setVector3(this.antiSunColour, -renderer.sunRed * renderer.antiSunScale, -renderer.sunGreen * renderer.antiSunScale, -renderer.sunBlue * renderer.antiSunScale, (short) 30296);
            }
            if (this.sunExponent != null) {
                this.shader.setFloat(this.sunExponent, (float) 64 + Math.abs(renderer.sunVector[1]) * 928.0F, 1452989077);
            }
        }
    }

    /**
     * Reads the camera position from the translation at values[12..14] of the inverse view matrix,
     * then applies the object transform. The result is not rotated by the view.
     */
    void applyEyePositionOS(int slot, Matrix43 transform) {
        if (this.eyePositionOS != null) {
            Matrix4 mat = renderer.getInverseViewMatrix();
            // The position is copied before setTranslation zeroes the translation of that same
            // matrix object, so pos keeps the original values.
            float[] pos = new float[] { mat.values[12], mat.values[13], mat.values[14] };
            mat.setTranslation(new float[] { 0, 0, 0 });
            float[] zero = new float[] { 0, 0, 0 };
            renderer.getCamera().transformDirection(0, 0, 0, zero);
            // Uses transform (point, with translation), whereas the sun direction uses rotate. For
            // example, a pure translation by (0, 5, 0) moves the uploaded eye position by 5 in y.
            transform.transform(pos);
            this.shader.setVector3(this.eyePositionOS, pos[0], pos[1], pos[2], (short) 28079);
        }
    }

    /**
     * Same order as refreshUniformsFull.
     */
    void refreshUniforms() {
        this.uploadLighting(renderer.lightingState);
        this.applyTextureMatrix(renderer.getTextureMatrix());
        this.flushDirtyUniforms();
        this.onPostRender();
    }

    /**
     * Same computation as applyEyePositionOS.
     */
    void applyEyePositionOSB(int slot, Matrix43 transform) {
        if (this.eyePositionOS != null) {
            Matrix4 mat = renderer.getInverseViewMatrix();
            float[] pos = new float[] { mat.values[12], mat.values[13], mat.values[14] };
            mat.setTranslation(new float[] { 0, 0, 0 });
            float[] zero = new float[] { 0, 0, 0 };
            renderer.getCamera().transformDirection(0, 0, 0, zero);
            transform.transform(pos);
            this.shader.setVector3(this.eyePositionOS, pos[0], pos[1], pos[2], (short) 30325);
        }
    }

    /**
     * Unbinds only when a shader is loaded, so it does nothing after a failed or absent load.
     */
    @Override
    void onStop() {
        if (this.shader != null) {
            this.shader.unbind();
        }
    }

    /**
     * Same null-checked unbind as onStop.
     */
    @Override
    void unbindShader() {
        if (this.shader != null) {
            this.shader.unbind();
        }
    }

    /**
     * Same null-checked unbind as onStop.
     */
    @Override
    void unbindShaderAlt() {
        if (this.shader != null) {
            this.shader.unbind();
        }
    }

    /**
     * Identity transform, as in renderTerrain.
     */
    @Override
    void renderWater() {
        this.applyMatrixStateAlt(Matrix43.IDENTITY);
    }

    /**
     * Same as prepareFrame: stack level 0 back to identity, and the unit's texture bit set in
     * every slot.
     */
    void restoreFrame(int slot) {
        this.matrixStack[0].setIdentity();
        this.markDirtyBit(slot);
    }

    /**
     * Subclass hook with the same exception contract as checkCompiled.
     */
    abstract boolean configureShader() throws ScriptLoadException;

    // The texture-matrix upload under the name its callers use; applyTransform is the
    // one that subclasses (WaterRenderer) override.
    void applyTextureMatrix(Matrix4 matrix) { this.applyTransform(matrix); }
}
