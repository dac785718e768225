package unnamed;

// The path step kinds (ColorText) under the names ClientUtil2 and MobActor read them by:
// idle (no step), slow (n), fast (j) and defaultStep (p). id is the kind's byte (ColorText.d), the value a path step
// keeps in pathTypes, since ClientUtil2 compares it with that byte.
public class AssetKindB {
    static final AssetKindB idle = new AssetKindB(ColorText.idle);
    static final AssetKindB slow = new AssetKindB(ColorText.n);
    static final AssetKindB fast = new AssetKindB(ColorText.j);
    static final AssetKindB defaultStep = new AssetKindB(ColorText.p);

    final byte id;

    AssetKindB(ColorText kind) {
        this.id = kind.d;
        this.tick = kind.code;
    }

    // The step ClientHelper.clearGameState and ScriptHandler.resetSession run under this name: closes the menu (TileFlags.reset).
    static void reset(int dummy) {
        TileFlags.reset(dummy);
    }

    // ArchiveCache.handleMovement's names. current is the kind an actor has when it takes no step this tick (idle);
    // tick is the kind's plain code, the value ObjectDefinition2.updateCameraMovement compares with ColorText.PRIMARY.code.
    static final AssetKindB current = idle;
    final int tick;

    // The turn step (AbstractActor.applyPath, uncalled otherwise): the angle the body turned this tick, whose sign
    // updateCameraMovement reads as the turn direction.
    static int computeShade(AbstractActor actor, int dummy) {
        return actor.applyPath(dummy);
    }

    // op 748 (EntryCache.pushLookupResult: an int key to an object-stack value): a step the program does
    // not carry; like hv's default case, it throws.
    static Object lookup(int key, short dummy) {
        throw new RuntimeException();
    }

    // The live logout's (WebcamCommands.logout) step under this name. Inference: this class's one other static
    // step the logout paths run is reset (close the menu, ClientHelper.clearGameState); the flag shows no use in any file.
    static void release(boolean flag, int dummy) {
        reset(dummy);
    }

    // VarBinder.releaseRenderer's step under this name: the same (false, int) step the live logout runs as
    // release (WebcamCommands.logout), the only (boolean, int) member of this class.
    static void clearCache(boolean flag, int dummy) {
        release(flag, dummy);
    }
}
