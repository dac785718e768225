/*
 * Holds a position limited to 0 through 2 whose availability follows a check on the context's
 * flagOption, and adds two static script handlers that read an NPC's angles and move the shared
 * map buffer. Reads multiply state by -1318047113 and writes by -1594538169; the one raw
 * assignment stores 0, which is the same under either. When flagOption is active but its
 * BitChecker test fails, normalization forces the position to 0 before the range check, and that
 * check also falls back to 0.
 */
package unnamed;

public class RangeState extends AbstractState {

    @Override
    public void writeLength(int value) {
        state = value * -1594538169;
    }

    @Override
    public void writeState(int value, byte dummy) {
        try {
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.j()");
        }
    }

    @Override
    public void writeValue(int value) {
        state = value * -1594538169;
    }

    public static final int STATE_ZERO = 0;
    static final int STATE_LIMIT = 2;

    public int getState(byte dummy) {
        try {
            return state * -1318047113;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.s()");
        }
    }

    public int getPosition() {
        return state * -1318047113;
    }

    public boolean isReady() {
        // Equivalent to returning BitChecker.isSet on flagOption's state with 14; isAvailable uses
        // the same test, and readState maps it to 1 when set or 3 when not.
        return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                ? false : true;
    }

    public boolean isAvailable(int dummy) {
        try {
            return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                    ? false : true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.c()");
        }
    }

    public int getCurrentValue() {
        return state * -1318047113;
    }

    public void normalizeState() {
        if (context.flagOption.isActiveFor(-495560298) && !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)) {
            state = 0;
        }
        // Example: with flagOption active and the test failing, a position of 2 becomes 0;
        // otherwise 2 stays, and 3 or -1 fall back to readIndex's 0.
        if (state * -1318047113 < 0 || state * -1318047113 > 2) {
            state = readIndex(-1734743883) * -1594538169;
        }
    }

    public void clampState(short dummy) {
        try {
            if (context.flagOption.isActiveFor(1726176373) && !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)) {
                state = 0;
            }
            if (state * -1318047113 < 0 || state * -1318047113 > 2) {
                state = readIndex(-1509481541) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.a()");
        }
    }

    public RangeState(SceneState scene) {
        super(scene);
    }

    public RangeState(int value, SceneState scene) {
        super(value, scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return STATE_ZERO;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.t()");
        }
    }

    @Override
    int getLength() {
        return STATE_ZERO;
    }

    @Override
    int getIndex() {
        return STATE_ZERO;
    }

    @Override
    public int readState(int value, int dummy) {
        try {
            return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                    ? 3
                    : 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.n()");
        }
    }

    @Override
    public int readFlag(int value) {
        return !BitChecker.isSet(context.flagOption.getState(-1824619963), (byte)14)
                ? 3
                : 1;
    }

    final static void writeCoords(ScriptContext2 script, int dummy) {
        try {
            // Only an NPC target is accepted; any other visibility type throws here, and the catch
            // rethrows it through ErrorWrapper.wrap.
            if (MapScene.sharedBuffer.getType((byte)-85) != Visibility.NPC) {
                throw new RuntimeException();
            } else {
                Npc actor = (Npc)MapScene.sharedBuffer.getTarget(-105586706);
                // radians to 14-bit angle units
                script.intStack[(script.intSp += 1239022665) * 717927929 - 1] =
                        (int)(actor.getTurnRate((byte)-13) * 2607.5945876176133D) & 16383;
                // Each store advances intSp first and writes the slot just below the new index, so
                // the turn rate sits under the pitch. The & 16383 wraps results into 0..16383: a
                // turn rate of 1.0 gives 2607, and a product of -1 wraps to 16383.
                script.intStack[(script.intSp += 1239022665) * 717927929 - 1] =
                        (int)(actor.getPitch(490668494) * 2607.5945876176133D) & 16383;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.alu()");
        }
    }

    final static void submitTransform(ScriptContext2 script, int dummy) throws FlagReadException {
        try {
            // intSp is lowered once, and four consecutive slots are read from the new index as x,
            // y, z and duration; duration is divided by 1000, so 2500 becomes 2.5F.
            script.intSp -= 661123364;
            float x = script.intStack[717927929 * script.intSp];
            float y = script.intStack[script.intSp * 717927929 + 1];
            float z = script.intStack[2 + 717927929 * script.intSp];
            float duration = script.intStack[3 + 717927929 * script.intSp] / 1000.0F;
            MapScene.sharedBuffer.moveTo(Coordinates.create(x, y, z), duration, -1377805164);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alz.amu()");
        }
    }

    /** getState under SceneLayer's name (primarySettings/secondarySettings). */
    public int getValue(byte dummy) {
        return this.getState(dummy);
    }
}
