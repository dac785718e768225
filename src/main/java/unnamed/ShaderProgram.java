/*
 * Holds a Direct3D vertex and pixel shader pair and two float arrays of shader constants, one
 * array per stage, with four floats per register. The constructor compiles each source through the
 * context and registers the program. isEnabled, isVisible or isSelected creates the native handles
 * on first use and sizes both arrays from the highest register any registry parameter reaches. The
 * many setter overrides write values into an array at a register offset and mark that stage dirty,
 * and flushConstants or uploadConstants later sends each dirty array to the device. The setters
 * need the arrays sized by a successful load first, and texture setters only select a unit on the
 * context and bind a texture.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

public final class ShaderProgram extends DrawCommand {

    /**
     * Given to the Matrix4 copy calls, and the array they return is then copied into a constant
     * set. It is static, so every instance shares it, and 16 floats covers the largest copy made
     * from it.
     */
    static final float[] scratch = new float[16];
    /**
     * Indexes of the two stages in constants and dirty. The tag-based setters derive the same
     * index from a tag's high 16 bits.
     */
    static final int SLOT_VERTEX = 0;
    static final int SLOT_PIXEL = 1;

    // [0] holds the vertex shader constants, [1] the pixel shader constants
    final float[][] constants;
    /**
     * Set by every constant setter for the stage it wrote. It is cleared only when that stage is
     * uploaded, so a clean stage is never resent.
     */
    final boolean[] dirty;

    /**
     * Assigned by the three-argument constructor. It supplies the device pointer, the scratch
     * buffer, texture binding and the release queue used below.
     */
    D3DContext context;
    /**
     * Native shader handles. 0 means none was created, or it has been released or queued for
     * release, and every release path tests against 0 first.
     */
    long vertexShaderHandle;
    long pixelShaderHandle;
    /**
     * Set only after handles are created and the constant sets sized. releaseHandles clears it, so
     * a later load recreates the handles.
     */
    boolean loaded = false;
    /** The names of the shaders' code in the shader store. */
    String vertexSource;
    String pixelSource;
    /**
     * Compiled code from the context, or null when the program had no source for that stage. A
     * load leaves the matching handle at 0 when the code is null.
     */
    byte[] vertexShaderCode;
    byte[] pixelShaderCode;

    /**
     * Supplies this program's index and the two parameter lists that a load scans to size the
     * constant sets.
     */
    TargetSelector registry;

    /**
     * The delegated constructor runs first, so compilation and registration happen before context
     * and registry are stored here.
     */
    ShaderProgram(D3DContext context, TargetSelector registry, ProgramSource program) {
        this(context, program);
        this.context = context;
        this.registry = registry;
    }

    /**
     * A stage whose source is null keeps null code and a 0 handle. The program is registered with
     * the device whether or not either stage compiled.
     */
    ShaderProgram(D3DContext device, ProgramSource program) {
        constants = new float[2][];
        dirty = new boolean[2];
        text = program.label;
        if (program.vertexSource != null) {
            vertexSource = program.vertexSource;
            vertexShaderCode = device.compileShader(vertexSource);
        }
        if (program.fragmentSource != null) {
            pixelSource = program.fragmentSource;
            pixelShaderCode = device.compileShader(pixelSource);
        }
        device.register(this);
    }

    /**
     * Releases each live handle at once through IUnknown.Release, zeroes it so a second call does
     * nothing, and then unregisters from the context. loaded and the constant arrays are left as
     * they are.
     */
    @Override
    public void destroy() {
        if (vertexShaderHandle != 0L) {
            IUnknown.Release(vertexShaderHandle);
            vertexShaderHandle = 0L;
        }
        if (pixelShaderHandle != 0L) {
            IUnknown.Release(pixelShaderHandle);
            pixelShaderHandle = 0L;
        }
        context.unregister(this);
    }

    /**
     * Same steps as destroy: immediate release of each non-zero handle, then unregistering.
     */
    @Override
    public void dispose() {
        if (vertexShaderHandle != 0L) {
            IUnknown.Release(vertexShaderHandle);
            vertexShaderHandle = 0L;
        }
        if (pixelShaderHandle != 0L) {
            IUnknown.Release(pixelShaderHandle);
            pixelShaderHandle = 0L;
        }
        context.unregister(this);
    }

    // Creates the shaders on first use and sizes the constant arrays from the parameters' registers
    @Override
    public boolean isEnabled() {
        // Once loaded is set, later calls skip handle creation and the register scan until
        // releaseHandles clears the flag.
        if (loaded) {
            return true;
        }
        // A stage with no compiled code gets handle 0, so a program with only one stage can still
        // load.
        if (vertexShaderCode == null) {
            vertexShaderHandle = 0L;
        } else {
            vertexShaderHandle = IDirect3DDevice.CreateVertexShader(context.device, vertexShaderCode);
        }
        if (pixelShaderCode == null) {
            pixelShaderHandle = 0L;
        } else {
            pixelShaderHandle = IDirect3DDevice.CreatePixelShader(context.device, pixelShaderCode);
        }
        // Fails only when neither handle was created. loaded stays false, so the next call tries
        // the whole load again.
        if (vertexShaderHandle == 0L && pixelShaderHandle == 0L) {
            return false;
        }
        // Position of this program among the registry's children. It stays -1 when no child
        // matches, and that value is still passed to every loadLocation call below.
        int shaderIndex = -1;
        for (int index = 0; index < registry.getSlotCount(2056246920); index++) {
            if (registry.getChildAt(index) == this) {
                shaderIndex = index;
                break;
            }
        }
        // The parameters sit in two lists, one read by index through getAppById and one through
        // getAppAt. Every parameter in both lists gets loadLocation with this program's index
        // before the scan reads its location arrays.
        int drawableCount = registry.getAppLocalSize(-716572197);
        int pendingCount = registry.getCapacity(2064037684);
        for (int index = 0; index < drawableCount; index++) {
            registry.getAppById(index, (short) 6607).loadLocation(shaderIndex);
        }
        for (int index = 0; index < pendingCount; index++) {
            registry.getAppAt(index, (byte) 64).loadLocation(shaderIndex);
        }
        int vertexRegCount = 0;
        int pixelRegCount = 0;
        // Index of this program in the registry, used as the position read from each parameter's
        // primaryLocations and secondaryLocations.
        int highestRegisterChecked = registry.indexOf(this, (short) 4513);
        // One pass covers both lists. Indexes below drawableCount read the first list and the rest
        // read the second, shifted down. With drawableCount 3 and pendingCount 2, index 4 reads
        // getAppAt(1).
        for (int index = 0; index < drawableCount + pendingCount; index++) {
            TextureSlotLookup map = (TextureSlotLookup) (index < drawableCount
                ? registry.getAppById(index, (short) 24610)
                : registry.getAppAt(index - drawableCount, (byte) 82));
            // channels counts the floats the parameter occupies. An array starts from its element
            // count and is then scaled by its element type, so an array of 5 whose element type
            // falls in the times-4 group gives 20.
            UniformType htype = map.getType(684569813);
            int channels = 1;
            if (htype == UniformType.ARRAY) {
                htype = map.getElementType(-780032621);
                channels = map.getElementCount((byte) 27);
            }
            // The product picks a multiplier of 4, 2, 1 or 3. Any other value sets channels to 0,
            // so such a parameter reaches only its starting location.
            switch (htype.typeId * 2114174033) {
                case 0:
                case 48:
                case 57:
                case 71:
                    channels *= 4;
                    break;
                case 4:
                case 9:
                case 25:
                case 62:
                    channels *= 2;
                    break;
                case 11:
                case 51:
                case 65:
                case 74:
                case 75:
                    break;
                case 15:
                case 59:
                case 67:
                case 108:
                    channels *= 3;
                    break;
                default:
                    channels = 0;
                    break;
            }
            // A negative location means the parameter has no vertex-stage register. Otherwise
            // location plus channels is a bound, and the largest bound wins. Location 10 with
            // channels 4 lifts vertexRegCount to at least 14.
            if (map.primaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.primaryLocations[highestRegisterChecked] + channels;
                if (vertexRegCount < idx) {
                    vertexRegCount = idx;
                }
            }
            // The same maximum for the pixel stage, using the secondary locations.
            if (map.secondaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.secondaryLocations[highestRegisterChecked] + channels;
                if (pixelRegCount < idx) {
                    pixelRegCount = idx;
                }
            }
        }
        // Four floats per register, so a count of 14 gives 56 floats. Any earlier constant values
        // are dropped and the new arrays start at zero.
        constants[0] = new float[vertexRegCount * 4];
        constants[1] = new float[pixelRegCount * 4];
        // Set only after both arrays exist, so a true result means the setters have arrays to
        // write into.
        loaded = true;
        return true;
    }

    /**
     * Same load as isEnabled, differing only in the selector arguments passed to the registry. The
     * loaded flag is shared, so once either call succeeds the other returns true at once.
     */
    @Override
    public boolean isVisible() {
        if (loaded) {
            return true;
        }
        if (vertexShaderCode == null) {
            vertexShaderHandle = 0L;
        } else {
            vertexShaderHandle = IDirect3DDevice.CreateVertexShader(context.device, vertexShaderCode);
        }
        if (pixelShaderCode == null) {
            pixelShaderHandle = 0L;
        } else {
            pixelShaderHandle = IDirect3DDevice.CreatePixelShader(context.device, pixelShaderCode);
        }
        if (vertexShaderHandle == 0L && pixelShaderHandle == 0L) {
            return false;
        }
        int shaderIndex = -1;
        for (int index = 0; index < registry.getSlotCount(1968632352); index++) {
            if (registry.getChildAt(index) == this) {
                shaderIndex = index;
                break;
            }
        }
        int drawableCount = registry.getAppLocalSize(-1684812852);
        int pendingCount = registry.getCapacity(2064037684);
        for (int index = 0; index < drawableCount; index++) {
            registry.getAppById(index, (short) 7624).loadLocation(shaderIndex);
        }
        for (int index = 0; index < pendingCount; index++) {
            registry.getAppAt(index, (byte) 8).loadLocation(shaderIndex);
        }
        int vertexRegCount = 0;
        int pixelRegCount = 0;
        // As in isEnabled, this index is where every parameter's two location arrays are read.
        int highestRegisterChecked = registry.indexOf(this, (short) 10835);
        for (int index = 0; index < drawableCount + pendingCount; index++) {
            TextureSlotLookup map = (TextureSlotLookup) (index < drawableCount
                ? registry.getAppById(index, (short) 12345)
                : registry.getAppAt(index - drawableCount, (byte) 45));
            UniformType htype = map.getType(684569813);
            int channels = 1;
            if (htype == UniformType.ARRAY) {
                htype = map.getElementType(-780032621);
                channels = map.getElementCount((byte) 52);
            }
            switch (htype.typeId * 2114174033) {
                case 0:
                case 48:
                case 57:
                case 71:
                    channels *= 4;
                    break;
                case 4:
                case 9:
                case 25:
                case 62:
                    channels *= 2;
                    break;
                case 11:
                case 51:
                case 65:
                case 74:
                case 75:
                    break;
                case 15:
                case 59:
                case 67:
                case 108:
                    channels *= 3;
                    break;
                default:
                    channels = 0;
                    break;
            }
            if (map.primaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.primaryLocations[highestRegisterChecked] + channels;
                if (vertexRegCount < idx) {
                    vertexRegCount = idx;
                }
            }
            if (map.secondaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.secondaryLocations[highestRegisterChecked] + channels;
                if (pixelRegCount < idx) {
                    pixelRegCount = idx;
                }
            }
        }
        constants[0] = new float[vertexRegCount * 4];
        constants[1] = new float[pixelRegCount * 4];
        loaded = true;
        return true;
    }

    /**
     * Third copy of the same load, again differing only in registry selector arguments. It shares
     * loaded and fills the same arrays.
     */
    @Override
    public boolean isSelected() {
        if (loaded) {
            return true;
        }
        if (vertexShaderCode == null) {
            vertexShaderHandle = 0L;
        } else {
            vertexShaderHandle = IDirect3DDevice.CreateVertexShader(context.device, vertexShaderCode);
        }
        if (pixelShaderCode == null) {
            pixelShaderHandle = 0L;
        } else {
            pixelShaderHandle = IDirect3DDevice.CreatePixelShader(context.device, pixelShaderCode);
        }
        if (vertexShaderHandle == 0L && pixelShaderHandle == 0L) {
            return false;
        }
        int shaderIndex = -1;
        for (int index = 0; index < registry.getSlotCount(2071470240); index++) {
            if (registry.getChildAt(index) == this) {
                shaderIndex = index;
                break;
            }
        }
        int drawableCount = registry.getAppLocalSize(-1759763039);
        int pendingCount = registry.getCapacity(2064037684);
        for (int index = 0; index < drawableCount; index++) {
            registry.getAppById(index, (short) 22006).loadLocation(shaderIndex);
        }
        for (int index = 0; index < pendingCount; index++) {
            registry.getAppAt(index, (byte) 104).loadLocation(shaderIndex);
        }
        int vertexRegCount = 0;
        int pixelRegCount = 0;
        // Location arrays are read at this program's registry index, as in the other two load
        // methods.
        int highestRegisterChecked = registry.indexOf(this, (short) 16316);
        for (int index = 0; index < drawableCount + pendingCount; index++) {
            TextureSlotLookup map = (TextureSlotLookup) (index < drawableCount
                ? registry.getAppById(index, (short) 5132)
                : registry.getAppAt(index - drawableCount, (byte) 6));
            UniformType htype = map.getType(684569813);
            int channels = 1;
            if (htype == UniformType.ARRAY) {
                htype = map.getElementType(-780032621);
                channels = map.getElementCount((byte) 65);
            }
            switch (htype.typeId * 2114174033) {
                case 0:
                case 48:
                case 57:
                case 71:
                    channels *= 4;
                    break;
                case 4:
                case 9:
                case 25:
                case 62:
                    channels *= 2;
                    break;
                case 11:
                case 51:
                case 65:
                case 74:
                case 75:
                    break;
                case 15:
                case 59:
                case 67:
                case 108:
                    channels *= 3;
                    break;
                default:
                    channels = 0;
                    break;
            }
            if (map.primaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.primaryLocations[highestRegisterChecked] + channels;
                if (vertexRegCount < idx) {
                    vertexRegCount = idx;
                }
            }
            if (map.secondaryLocations[highestRegisterChecked] >= 0) {
                final int idx = map.secondaryLocations[highestRegisterChecked] + channels;
                if (pixelRegCount < idx) {
                    pixelRegCount = idx;
                }
            }
        }
        constants[0] = new float[vertexRegCount * 4];
        constants[1] = new float[pixelRegCount * 4];
        loaded = true;
        return true;
    }

    // Uploads the dirty constant sets to the device
    void flushConstants() {
        // clear resets the buffer's position, so the float view's put writes the whole array from
        // the start. The full set is sent each time, not only the registers that changed.
        if (dirty[0]) {
            context.scratchBuffer.clear();
            context.scratchBuffer.asFloatBuffer().put(constants[0]);
            // Registers are written from register 0, and the count is floats divided by four: 56
            // floats send 14 registers.
            IDirect3DDevice.SetVertexShaderConstantF(context.device, 0, context.scratchData, constants[0].length / 4);
            // Cleared only after the device call, so a set stays pending until it is actually
            // sent.
            dirty[0] = false;
        }
        if (dirty[1]) {
            context.scratchBuffer.clear();
            context.scratchBuffer.asFloatBuffer().put(constants[1]);
            IDirect3DDevice.SetPixelShaderConstantF(context.device, 0, context.scratchData, constants[1].length / 4);
            dirty[1] = false;
        }
    }

    /**
     * Same steps as flushConstants: each dirty stage is copied through the scratch buffer, sent
     * from register 0, then marked clean.
     */
    void uploadConstants() {
        if (dirty[0]) {
            context.scratchBuffer.clear();
            context.scratchBuffer.asFloatBuffer().put(constants[0]);
            IDirect3DDevice.SetVertexShaderConstantF(context.device, 0, context.scratchData, constants[0].length / 4);
            dirty[0] = false;
        }
        if (dirty[1]) {
            context.scratchBuffer.clear();
            context.scratchBuffer.asFloatBuffer().put(constants[1]);
            IDirect3DDevice.SetPixelShaderConstantF(context.device, 0, context.scratchData, constants[1].length / 4);
            dirty[1] = false;
        }
    }

    /**
     * offset is a register and length a float count. Register 3 maps to array position 12, so a
     * length of 8 covers positions 12 to 19 of the pixel set. The pixel stage is then marked
     * dirty.
     */
    final void copyConstants1(int offset, float[] data, int length) {
        ArrayUtil2.copy(data, 0, constants[1], offset * 4, length);
        dirty[1] = true;
    }

    /**
     * Vertex-set counterpart of copyConstants1, with the same register-to-float mapping and the
     * vertex stage marked dirty.
     */
    final void copyConstants0(int offset, float[] data, int length) {
        ArrayUtil2.copy(data, 0, constants[0], offset * 4, length);
        dirty[0] = true;
    }

    /**
     * Same copy into the vertex set as copyConstants0.
     */
    final void setVertexConstants(int offset, float[] data, int length) {
        ArrayUtil2.copy(data, 0, constants[0], offset * 4, length);
        dirty[0] = true;
    }

    /**
     * Same copy into the vertex set as copyConstants0.
     */
    final void putVertexConstants(int offset, float[] data, int length) {
        ArrayUtil2.copy(data, 0, constants[0], offset * 4, length);
        dirty[0] = true;
    }

    /**
     * Hands each non-zero handle to the context for later release instead of releasing it now.
     * Zeroing the field keeps a second call from queuing it again. loaded is cleared so the next
     * load creates the handles again.
     */
    void releaseHandles() {
        // Cleared before the handle checks, so loaded drops to false even when both handles are
        // already 0.
        loaded = false;
        if (vertexShaderHandle != 0L) {
            context.releaseLater(vertexShaderHandle);
            vertexShaderHandle = 0L;
        }
        if (pixelShaderHandle != 0L) {
            context.releaseLater(pixelShaderHandle);
            pixelShaderHandle = 0L;
        }
    }

    /**
     * Queues each live handle on the context and zeroes it like releaseHandles, but leaves loaded
     * as it is. A later load call therefore returns true at once without creating new handles.
     */
    void freeHandles() {
        if (vertexShaderHandle != 0L) {
            context.releaseLater(vertexShaderHandle);
            vertexShaderHandle = 0L;
        }
        if (pixelShaderHandle != 0L) {
            context.releaseLater(pixelShaderHandle);
            pixelShaderHandle = 0L;
        }
    }

    /**
     * Same steps as freeHandles: queue and zero each handle, with loaded left unchanged.
     */
    void discardHandles() {
        if (vertexShaderHandle != 0L) {
            context.releaseLater(vertexShaderHandle);
            vertexShaderHandle = 0L;
        }
        if (pixelShaderHandle != 0L) {
            context.releaseLater(pixelShaderHandle);
            pixelShaderHandle = 0L;
        }
    }

    /**
     * Delegates to releaseHandles, so the handles are queued and the next load recreates them.
     */
    void freeResources() {
        releaseHandles();
    }

    /**
     * Delegates to releaseHandles.
     */
    void releaseResources() {
        releaseHandles();
    }

    /**
     * Delegates to releaseHandles.
     */
    void clearHandles() {
        releaseHandles();
    }

    /**
     * Delegates to releaseHandles, which also clears loaded.
     */
    void unload() {
        releaseHandles();
    }

    /**
     * Runs when the garbage collector finalizes the object. Handles are only queued on the context
     * here, not released directly.
     */
    @Override
    public void finalize() {
        releaseHandles();
    }

    /**
     * The entry is cast to TextureSlotLookup before the type test, so another class fails with
     * ClassCastException first. A type other than MATRIX4X2 throws ParamException. A negative
     * stage location skips that stage. The 8 copied floats fill two registers.
     */
    @Override
    void drawIcon(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        }
        if (pidx >= 0) {
            this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
        }
    }

    /**
     * Needs a MATRIX4X4 parameter. The 16 floats fill four consecutive registers in each stage
     * where the location is non-negative.
     */
    @Override
    void drawImage(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X4) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.copyConstants0(vidx, matrix.copy4x4(scratch), 16);
        }
        if (pidx >= 0) {
            this.copyConstants1(pidx, matrix.copy4x4(scratch), 16);
        }
    }

    /**
     * Needs a FLOAT2 parameter and writes only the first two lanes of its register, leaving lanes
     * 2 and 3 unchanged. With vidx 5, x and y land at vertex positions 20 and 21.
     */
    @Override
    void drawPoint(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawSpot(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawHandle(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawDot(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawCross(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawNode(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Same two-lane FLOAT2 write as drawPoint.
     */
    @Override
    void drawBar(ComponentEntry device, float x, float y) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.dirty[1] = true;
        }
    }

    /**
     * Writes no constants and marks nothing dirty. It sets the context's texture unit to glyph,
     * then binds the texture.
     */
    @Override
    void drawAlignedText(ComponentEntry device, int glyph, Texture2 texture) {
        context.setTextureUnit(glyph);
        context.bindTexture(texture);
    }

    /**
     * Same as drawAlignedText: texture unit, then bind.
     */
    @Override
    void drawGlyphs(ComponentEntry device, int glyph, Texture2 texture) {
        context.setTextureUnit(glyph);
        context.bindTexture(texture);
    }

    /**
     * Same as drawAlignedText: texture unit, then bind.
     */
    @Override
    void drawLabel(ComponentEntry device, int glyph, Texture2 texture) {
        context.setTextureUnit(glyph);
        context.bindTexture(texture);
    }

    /**
     * Needs a FLOAT4 parameter and fills all four lanes of one register. With pidx 2 the values go
     * to pixel positions 8 to 11.
     */
    @Override
    void drawQuad(ComponentEntry device, float x, float y, float w, float h) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT4) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.constants[0][vidx * 4 + 2] = w;
            this.constants[0][vidx * 4 + 3] = h;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.constants[1][pidx * 4 + 2] = w;
            this.constants[1][pidx * 4 + 3] = h;
            this.dirty[1] = true;
        }
    }

    /**
     * Accepts a FLOAT or SCALAR parameter and writes only lane 0 of its register in each stage
     * that has one.
     */
    @Override
    void drawLineEnd(ComponentEntry device, float x) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT && device.getType(684569813) != UniformType.SCALAR) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.dirty[1] = true;
        }
    }

    /**
     * Same single-lane write as drawLineEnd.
     */
    @Override
    void drawLineWidth(ComponentEntry device, float w) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT && device.getType(684569813) != UniformType.SCALAR) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = w;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = w;
            this.dirty[1] = true;
        }
    }

    /**
     * Same single-lane write as drawLineEnd.
     */
    @Override
    void drawLineStart(ComponentEntry device, float x) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT && device.getType(684569813) != UniformType.SCALAR) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.dirty[1] = true;
        }
    }

    /**
     * Same four-lane FLOAT4 write as drawQuad.
     */
    @Override
    void drawRect(ComponentEntry device, float x, float y, float w, float h) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT4) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.constants[0][vidx * 4 + 2] = w;
            this.constants[0][vidx * 4 + 3] = h;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.constants[1][pidx * 4 + 2] = w;
            this.constants[1][pidx * 4 + 3] = h;
            this.dirty[1] = true;
        }
    }

    /**
     * Same four-lane FLOAT4 write as drawQuad.
     */
    @Override
    void drawArc(ComponentEntry device, float a, float b, float c, float d) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT4) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = a;
            this.constants[0][vidx * 4 + 1] = b;
            this.constants[0][vidx * 4 + 2] = c;
            this.constants[0][vidx * 4 + 3] = d;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = a;
            this.constants[1][pidx * 4 + 1] = b;
            this.constants[1][pidx * 4 + 2] = c;
            this.constants[1][pidx * 4 + 3] = d;
            this.dirty[1] = true;
        }
    }

    /**
     * Same four-lane FLOAT4 write as drawQuad.
     */
    @Override
    void drawOval(ComponentEntry device, float a, float b, float c, float d) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT4) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = a;
            this.constants[0][vidx * 4 + 1] = b;
            this.constants[0][vidx * 4 + 2] = c;
            this.constants[0][vidx * 4 + 3] = d;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = a;
            this.constants[1][pidx * 4 + 1] = b;
            this.constants[1][pidx * 4 + 2] = c;
            this.constants[1][pidx * 4 + 3] = d;
            this.dirty[1] = true;
        }
    }

    /**
     * Needs an ARRAY parameter. size is a float count passed through to the copy unchanged, and
     * the same values go to both stages from each stage's starting register.
     */
    @Override
    void drawPolyline(ComponentEntry data, float[] values, int size) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.ARRAY) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, values, size);
        if (pidx >= 0) this.copyConstants1(pidx, values, size);
    }

    /**
     * Same ARRAY copy into both stages as drawPolyline.
     */
    @Override
    void drawPolygon(ComponentEntry data, float[] values, int size) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.ARRAY) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, values, size);
        if (pidx >= 0) this.copyConstants1(pidx, values, size);
    }

    /**
     * Same ARRAY copy into both stages as drawPolyline.
     */
    @Override
    void drawCurve(ComponentEntry data, float[] values, int size) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.ARRAY) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, values, size);
        if (pidx >= 0) this.copyConstants1(pidx, values, size);
    }

    /**
     * Needs a FLOAT3 parameter and fills lanes 0 to 2 of its register, leaving lane 3 unchanged.
     */
    @Override
    void drawGradient(ComponentEntry device, float x, float y, float z) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT3) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.constants[0][vidx * 4 + 2] = z;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.constants[1][pidx * 4 + 2] = z;
            this.dirty[1] = true;
        }
    }

    /**
     * Same three-lane FLOAT3 write as drawGradient.
     */
    @Override
    void drawTriangle(ComponentEntry device, float x, float y, float z) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT3) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.constants[0][vidx * 4 + 2] = z;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.constants[1][pidx * 4 + 2] = z;
            this.dirty[1] = true;
        }
    }

    /**
     * Same three-lane FLOAT3 write as drawGradient.
     */
    @Override
    void drawRing(ComponentEntry device, float x, float y, float z) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.FLOAT3) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) {
            this.constants[0][vidx * 4] = x;
            this.constants[0][vidx * 4 + 1] = y;
            this.constants[0][vidx * 4 + 2] = z;
            this.dirty[0] = true;
        }
        if (pidx >= 0) {
            this.constants[1][pidx * 4] = x;
            this.constants[1][pidx * 4 + 1] = y;
            this.constants[1][pidx * 4 + 2] = z;
            this.dirty[1] = true;
        }
    }

    /**
     * Same MATRIX4X2 check and two-register copy as drawIcon.
     */
    @Override
    void drawMask(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
    }

    /**
     * Same MATRIX4X2 check and two-register copy as drawIcon.
     */
    @Override
    void drawShadow(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
    }

    /**
     * Same MATRIX4X2 check and two-register copy as drawIcon.
     */
    @Override
    void drawOutline(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
    }

    /**
     * Same MATRIX4X2 check and two-register copy as drawIcon.
     */
    @Override
    void drawBorder(ComponentEntry device, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) device;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (device.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(device, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
    }

    /**
     * Same MATRIX4X4 check and four-register copy as drawImage.
     */
    @Override
    void drawPath(ComponentEntry data, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.MATRIX4X4) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x4(scratch), 16);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x4(scratch), 16);
    }

    /**
     * Same MATRIX4X4 check and four-register copy as drawImage.
     */
    @Override
    void fillPath(ComponentEntry data, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.MATRIX4X4) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x4(scratch), 16);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x4(scratch), 16);
    }

    /**
     * Needs a MATRIX4X2 parameter and copies 8 floats, two registers, into each stage that has a
     * location.
     */
    @Override
    void fillShape(ComponentEntry data, Matrix4 matrix) {
        TextureSlotLookup shader = (TextureSlotLookup) data;
        int vidx = shader.getPrimaryForSource();
        int pidx = shader.getSecondaryForSource();
        if (data.getType(684569813) != UniformType.MATRIX4X2) {
            throw new ParamException(data, "");
        }
        if (vidx >= 0) this.copyConstants0(vidx, matrix.copy4x2(scratch), 8);
        if (pidx >= 0) this.copyConstants1(pidx, matrix.copy4x2(scratch), 8);
    }

    // The tag's high 16 bits select the constant set, the low 16 bits the register
    @Override
    void setBlend(int tag, Matrix4 matrix) {
        // No parameter type is checked here. Tag 0x10003 gives slot 1 and register 3, so 16 floats
        // land at pixel positions 12 to 27. The signed shift means a negative tag gives a negative
        // slot.
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 16);
        dirty[slot] = true;
    }

    /**
     * Takes only the first 12 of the 16 matrix floats, three registers, so the fourth register of
     * the destination is left unchanged.
     */
    @Override
    void setTextColor(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 12);
        dirty[slot] = true;
    }

    /**
     * Copies the 8 floats of the 4x2 form, two registers, at the tag's offset.
     */
    @Override
    void setStroke(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x2(scratch), 0, constants[slot], (tag & 0xffff) * 4, 8);
        dirty[slot] = true;
    }

    /**
     * Same 8-float copy as setStroke.
     */
    @Override
    void setPaint(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x2(scratch), 0, constants[slot], (tag & 0xffff) * 4, 8);
        dirty[slot] = true;
    }

    /**
     * Full 16-float copy, four registers, like setBlend.
     */
    @Override
    void setTint(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 16);
        dirty[slot] = true;
    }

    /**
     * Full 16-float copy, four registers, like setBlend.
     */
    @Override
    void setOpacity(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 16);
        dirty[slot] = true;
    }

    /**
     * 12-float copy, three registers, like setTextColor.
     */
    @Override
    void setFont(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 12);
        dirty[slot] = true;
    }

    /**
     * Same 8-float copy as setStroke.
     */
    @Override
    void setCap(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x2(scratch), 0, constants[slot], (tag & 0xffff) * 4, 8);
        dirty[slot] = true;
    }

    /**
     * Copies size floats from the start of values. size is not rounded to whole registers, so a
     * size of 6 fills one register and half of the next.
     */
    @Override
    void setTransform(int tag, float[] values, int size) {
        int slot = tag >> 16;
        System.arraycopy(values, 0, constants[slot], (tag & 0xffff) * 4, size);
        dirty[slot] = true;
    }

    /**
     * Full 16-float copy, four registers, like setBlend.
     */
    @Override
    void setFilter(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 16);
        dirty[slot] = true;
    }

    /**
     * Same 8-float copy as setStroke.
     */
    @Override
    void setFillMode(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x2(scratch), 0, constants[slot], (tag & 0xffff) * 4, 8);
        dirty[slot] = true;
    }

    /**
     * 12-float copy, three registers, like setTextColor.
     */
    @Override
    void setJoin(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 12);
        dirty[slot] = true;
    }

    /**
     * 12-float copy, three registers, like setTextColor.
     */
    @Override
    void setBrush(int tag, Matrix4 matrix) {
        int slot = tag >> 16;
        System.arraycopy(matrix.copy4x4(scratch), 0, constants[slot], (tag & 0xffff) * 4, 12);
        dirty[slot] = true;
    }

    /**
     * Writes all four lanes of the tag's register. Tag 0x00002 writes vertex positions 8 to 11.
     */
    @Override
    void setBounds(int tag, float x, float y, float z, float w) {
        int slot = tag >> 16;
        int offset = (tag & 0xffff) * 4;
        constants[slot][offset] = x;
        constants[slot][offset + 1] = y;
        constants[slot][offset + 2] = z;
        constants[slot][offset + 3] = w;
        dirty[slot] = true;
    }

    /**
     * Same four-lane write as setBounds.
     */
    @Override
    void setClipRect(int tag, float x, float y, float z, float w) {
        int slot = tag >> 16;
        int offset = (tag & 0xffff) * 4;
        constants[slot][offset] = x;
        constants[slot][offset + 1] = y;
        constants[slot][offset + 2] = z;
        constants[slot][offset + 3] = w;
        dirty[slot] = true;
    }

    /**
     * Writes lanes 0 to 2 of the tag's register, leaving lane 3 unchanged.
     */
    @Override
    void setShade(int tag, float a, float b, float c) {
        int slot = tag >> 16;
        int offset = (tag & 0xffff) * 4;
        constants[slot][offset] = a;
        constants[slot][offset + 1] = b;
        constants[slot][offset + 2] = c;
        dirty[slot] = true;
    }

    /**
     * Same three-lane write as setShade.
     */
    @Override
    void setColorRgb(int tag, float a, float b, float c) {
        int slot = tag >> 16;
        int offset = (tag & 0xffff) * 4;
        constants[slot][offset] = a;
        constants[slot][offset + 1] = b;
        constants[slot][offset + 2] = c;
        dirty[slot] = true;
    }

    /**
     * Same raw size-float copy as setTransform.
     */
    @Override
    void setDashes(int tag, float[] values, int size) {
        int slot = tag >> 16;
        System.arraycopy(values, 0, constants[slot], (tag & 0xffff) * 4, size);
        dirty[slot] = true;
    }

    /**
     * Same raw size-float copy as setTransform.
     */
    @Override
    void setMatrix(int tag, float[] values, int size) {
        int slot = tag >> 16;
        System.arraycopy(values, 0, constants[slot], (tag & 0xffff) * 4, size);
        dirty[slot] = true;
    }

    /**
     * The tag is not used. key becomes the texture unit, then the texture is bound, and no
     * constants change.
     */
    @Override
    void setAlignment(int tag, int key, Texture2 texture) {
        context.setTextureUnit(key);
        context.bindTexture(texture);
    }

    /**
     * Same as setAlignment: the tag is ignored, key sets the unit, then the texture is bound.
     */
    @Override
    void setTextStyle(int tag, int key, Texture2 texture) {
        context.setTextureUnit(key);
        context.bindTexture(texture);
    }

    /**
     * Same as setAlignment: the tag is ignored, key sets the unit, then the texture is bound.
     */
    @Override
    void setTextSize(int tag, int key, Texture2 texture) {
        context.setTextureUnit(key);
        context.bindTexture(texture);
    }

}
