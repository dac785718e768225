/*
 * Holds an on/off setting, 0 or 1, that is forced on whenever the client mode is not
 * ClientMode.NORMAL, and also carries two static script and request helpers. The four normalizing
 * methods share one two-step order: apply the mode override first, then reset any value outside 0
 * and 1 to readIndex(), which is 1. readState and readFlag grade availability as 3, 2 or 1 from
 * the mode and from three sibling options held by the context.
 */
package unnamed;

public class OnOffState extends AbstractState {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;

    /**
     * True only while context.getMode reports ClientMode.NORMAL.
     */
    public boolean isOn() {
        return context.getMode(-1043139460) == ClientMode.NORMAL;
    }

    public boolean isOff() {
        return context.getMode(-1261030030) == ClientMode.NORMAL;
    }

    public int getState(int dummy) {
        try {
            return -1318047113 * state;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.s()");
        }
    }

    public void normalizeState() {
        if (context.getMode(-1071583874) != ClientMode.NORMAL) {
            // Assigns 1 * -1594538169, the same stored form writeValue(1) produces, so outside
            // NORMAL mode the value reads back as 1 and the range check below leaves it.
            state = -1594538169;
        }

        if (-1318047113*state != 0 && -1318047113*state != 1) {
            state = readIndex(1670562620) * -1594538169;
        }
    }

    public void validateState() {
        if (context.getMode(495300479) != ClientMode.NORMAL) {
            state = -1594538169;
        }
        if (-1318047113*state != 0 && -1318047113*state != 1) {
            state = readIndex(1650374559) * -1594538169;
        }
    }

    public boolean isMatch(byte dummy) {
        try {
            if (context.getMode(-1074721395) == ClientMode.NORMAL) return true;
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.c()");
        }
    }

    public void clampState(byte dummy) {
        try {
            if (context.getMode(-119454156) != ClientMode.NORMAL) {
                state = -1594538169;
            }
            if (-1318047113*state != 0 && -1318047113*state != 1) {
                state = readIndex(703143162) * -1594538169;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.a()");
        }
    }

    public void repairState() {
        if (context.getMode(-259783236) != ClientMode.NORMAL) {
            state = -1594538169;
        }
        if (-1318047113*state != 0 && -1318047113*state != 1) {
            state = readIndex(1170487750) * -1594538169;
        }
    }

    public OnOffState(SceneState scene) {
        super(scene);
    }

    public OnOffState(int value, SceneState scene) {
        super(value, scene);
    }

    @Override
    int readIndex(int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.t()");
        }
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getIndex() {
        return 1;
    }

    @Override
    void writeLength(int value) {
        state = value * -1594538169;
    }

    @Override
    void writeState(int value, byte dummy) {
        try {
            state = value * -1594538169;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.j()");
        }
    }

    @Override
    void writeValue(int value) {
        state = value * -1594538169;
    }

    @Override
    public int readState(int value, int dummy) {
        try {
            // Order matters: a non-NORMAL mode returns 3 before any option is read. Only an input
            // of 0 consults the options, and the first that matches returns 2; for example, in
            // NORMAL mode with input 0, dependent and exclusive not 1 and limitOption at 2, the
            // result is 2, while input 1 always gives 1.
            if (context.getMode(-806976287) != ClientMode.NORMAL) return 3;

            if (value == 0) {
                if (context.dependentOption.getState(-1969678975) == 1) return 2;
                if (context.exclusiveOption.getState((byte)1) == 1) return 2;
                if (context.limitOption.getState(479601889) > 0) return 2;
            }
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.n()");
        }
    }

    @Override
    public int readFlag(int value) {
        if (context.getMode(15681698) != ClientMode.NORMAL) return 3;

        if (value == 0) {
            if (context.dependentOption.getState(-1914804341) == 1) return 2;
            if (context.exclusiveOption.getState((byte)1) == 1) return 2;
            if (context.limitOption.getState(411109882) > 0) return 2;
        }
        return 1;
    }

    final static void dispatchOp(ScriptContext2 script, int dummy) {
        try {
            // Takes an id from the int stack after lowering intSp; its upper bits, id >> 16, pick
            // the ModelRef.contexts slot, so id 196613 uses slot 3, while the full id goes to
            // ItemLoader.lookup. A negative id gives a negative index, and the array exception is
            // rethrown through ErrorWrapper.wrap.
            int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
            ScriptCommands.setPositionFromStack(ItemLoader.lookup(id, (byte)-55), ModelRef.contexts[id >> 16], script, 1095261983);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.ir()");
        }
    }

    public static final void sendRequest(int dummy) {
        try {
            BufferedStreamWriter writer = BufferFactory.getActiveWorld((byte)64);
            // The request is built on writer.sink and later handed to the same writer, so both
            // must come from the single getActiveWorld call above.
            PooledRequest request = PooledRequest.createWithCache(Category2.kind103, writer.sink, -2106409316);
            request.nodeCache.put(0, (byte)20);
            writer.transferNode(request, 1244699006);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "alv.mt()");
        }
    }

}
