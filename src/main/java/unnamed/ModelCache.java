/*
 * Keeps a small static cache of renderer models keyed by model id, builds each one from archive
 * mesh data on a miss, and hands out per-call copies with rotations and an offset applied. The
 * other static methods clear, expire or purge that cache. The file also masks what follows a
 * directlogin command's first argument in a text line, and pushes values onto a ScriptContext2 int
 * stack for script instructions. Instances only hold position, rotation, size and id fields, with
 * color given a fixed starting value.
 */
package unnamed;

public class ModelCache {

    /**
     * Kept in encoded form; it is multiplied by a constant before being passed to createModel.
     */
    static int seed;
    /**
     * Shared by getModel and getModelAlt, with the model id widened to long as the key; it is
     * constructed with the argument 4.
     */
    static NodeCache cache = new NodeCache(4);
    public int x;
    int y;
    public int z;
    public int rotation;
    int scale;
    public int color;
    public int width;
    int height;
    public int modelId;
    int type;
    public static GameView loader;

    static void clear() {
        cache.clearAll(-1007926589);
    }

    /**
     * Returns null when the archive has no mesh for id, and caches nothing in that case, so a
     * later call tries the load again. On a hit, or after building, the caller gets the result of
     * copy, and only that result is rotated and translated, which leaves the cached model as
     * built. Each option that is zero skips its step.
     */
    public static RenderModel getModel(Renderer renderer, int optionA, int optionB, int optionC, int optionD, int id) {
        long cacheKey = (long) id;
        RenderModel cachedModel = (RenderModel) cache.takeValue(cacheKey);
        int renderFlags = 2055;
        if (cachedModel == null) {
            MeshData modelArchive = Archive.load(ModelStore.archive, id, 0);
            if (null == modelArchive) {
                return null;
            }
            // Meshes with a version below 13 are upgraded before the renderer sees them; for
            // example, version 12 is upgraded and version 13 is not.
            if (modelArchive.version < 13) {
                modelArchive.upgrade(2);
            }
            // Built with flags 2055, the same flags that the copy below requests.
            cachedModel = renderer.createModel(modelArchive, renderFlags, seed * -861692983, 64, 768);
            cache.putOne(cachedModel, cacheKey);
        }
        RenderModel modifiedModel = cachedModel.copy((byte) 6, renderFlags, true);
        // The steps run yaw, then pitch, then roll, then the offset on the second component. The
        // order matters because each step acts on the result of the one before.
        if (optionA != 0) {
            modifiedModel.rotateYaw(optionA);
        }
        if (0 != optionB) {
            modifiedModel.rotatePitch(optionB);
        }
        if (0 != optionC) {
            modifiedModel.rotateRoll(optionC);
        }
        if (0 != optionD) {
            modifiedModel.translate(0, optionD, 0);
        }
        return modifiedModel;
    }

    ModelCache() {
        color = -2003470403;
    }

    /**
     * Passes timeout to the cache's time-based expiry; expireAlt does the same.
     */
    static void expire(int timeout) {
        cache.expireByTime(timeout, -250519384);
    }

    // VarBinder.releaseRenderer's name: the cached models are built on the renderer being dropped, so the
    // cache is emptied (reset, which has no other caller).
    static void clearCache(int dummy) {
        reset();
    }

    /**
     * Empties the whole cache, as clear does, so the next getModel call for any id loads from the
     * archive again.
     */
    static void reset() {
        cache.clearAll(-1304236799);
    }

    /**
     * Same steps and results as getModel.
     */
    public static RenderModel getModelAlt(Renderer renderer, int optionA, int optionB, int optionC, int optionD, int id) {
        long cacheKey = (long) id;
        RenderModel cachedModel = (RenderModel) cache.takeValue(cacheKey);
        int renderFlags = 2055;
        if (cachedModel == null) {
            MeshData modelArchive = Archive.load(ModelStore.archive, id, 0);
            if (null == modelArchive) {
                return null;
            }
            if (modelArchive.version < 13) {
                modelArchive.upgrade(2);
            }
            cachedModel = renderer.createModel(modelArchive, renderFlags, seed * -861692983, 64, 768);
            cache.putOne(cachedModel, cacheKey);
        }
        RenderModel modifiedModel = cachedModel.copy((byte) 6, renderFlags, true);
        if (optionA != 0) {
            modifiedModel.rotateYaw(optionA);
        }
        if (0 != optionB) {
            modifiedModel.rotatePitch(optionB);
        }
        if (0 != optionC) {
            modifiedModel.rotateRoll(optionC);
        }
        if (0 != optionD) {
            modifiedModel.translate(0, optionD, 0);
        }
        return modifiedModel;
    }

    static void expireAlt(int timeout) {
        cache.expireByTime(timeout, 393328506);
    }

    /**
     * Has the cache drop some entries through purgeSome instead of emptying it.
     */
    static void purge() {
        cache.purgeSome(-1118079747);
    }

    // 将 directlogin 命令中第二个参数之后的内容替换为星号
    static String maskCredentials(String command, int dummy) {
        try {
            String cmdPrefix = null;
            // Everything up to and including the first "--> " is set aside unchanged and put back
            // in front of the result; only the rest is checked for masking.
            int cmdLen = command.indexOf("--> ");
            if (cmdLen >= 0) {
                cmdPrefix = command.substring(0, cmdLen + 4);
                command = command.substring(cmdLen + 4);
            }
            cmdLen = -1;
            // The search starts after "directlogin ", so cmdLen ends up at the space after the
            // first argument. Example: "directlogin user pass" gives cmdLen 16 and becomes
            // "directlogin user ****", keeping its length of 21.
            if (command.startsWith("directlogin ")) {
                cmdLen = command.indexOf(" ", "directlogin ".length());
            }
            // cmdLen stays -1 when the text is not a directlogin command or has no space after the
            // first argument, as in "directlogin user", and the text is then returned unchanged.
            if (cmdLen >= 0) {
                int len = command.length();
                command = command.substring(0, cmdLen) + " ";
                for (int mask = 1 + cmdLen; mask < len; ++mask) {
                    command = command + "*";
                }
            }
            if (null != cmdPrefix) {
                return cmdPrefix + command;
            } else {
                return command;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.s(" + ')');
        }
    }

    /**
     * Pushes the index of the default target's current selection, written at index (new intSp ×
     * 717927929) − 1 of intStack.
     */
    static final void pushDefaultTarget(ScriptContext2 state, int dummy) {
        try {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = Placement.defaultTarget.getSelection((byte) 13).getIndex(1832718590);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.vn(" + ')');
        }
    }

    /**
     * Takes a string from the object stack and pushes its length; a null string pushes 0 and does
     * not throw.
     */
    static final void pushStringLength(ScriptContext2 state, int dummy) {
        try {
            // The pointer is lowered first, and the slot read is computed from the lowered value.
            String str = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
            if (str != null) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = str.length();
            } else {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.adi(" + ')');
        }
    }
}
