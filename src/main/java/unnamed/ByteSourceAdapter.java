/*
 * Implements ByteSource by forwarding every read to the controller's scene fetch, and the three
 * reads differ only in the byte tag they pass. The class also holds static script handlers that
 * read values from a ScriptContext2 int stack and write results back. One handler compares two
 * values, one sets a client flag, and one pushes an object definition's map scene id.
 */
package unnamed;

class ByteSourceAdapter implements ByteSource {
    /**
     * Supplies the scene whose fetch serves all three reads; the constructor sets it once.
     */
    final ActorController controller;

    ByteSourceAdapter(ActorController controller) {
        this.controller = controller;
    }

    @Override
    public byte[] readRange(int offset, int length) {
        try {
            // Only this read wraps its failure with a tag through ErrorWrapper; readBlock and
            // readHeader let exceptions pass through unchanged.
            return controller.scene.fetch(offset, (byte) -81);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.t(" + ')');
        }
    }

    @Override
    public byte[] readBlock(int offset) {
        return controller.scene.fetch(offset, (byte) 32);
    }

    @Override
    public byte[] readHeader(int offset) {
        return controller.scene.fetch(offset, (byte) -69);
    }

    static final void pushCompareResult(ScriptContext2 state, short dummy) {
        try {
            state.intSp -= -1816921966;
            int first = state.intStack[state.intSp * 717927929];
            int second = state.intStack[state.intSp * 717927929 + 1];
            // The two values read from neighbouring stack slots are compared by Counter2.compare,
            // and the result is written back onto the stack.
            int result = Counter2.compare(first, second, true, -2101406066);
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.ve(" + ')');
        }
    }

    static final void setFlag(ScriptContext2 state, byte dummy) {
        try {
            int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // Only a value of exactly 1 sets the flag; any other number, including 0 or 2, clears
            // it.
            ClientFlags.scriptFlag = value == 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.aio(" + ')');
        }
    }

    static final void pushMapSceneId(ScriptContext2 state, int dummy) {
        try {
            int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
            // If the cache gives back null, the field read on the next line throws, and the catch
            // wraps that exception.
            ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.lookup(id, 170639214);
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -1319014135 * definition.mapSceneId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qx.aem(" + ')');
        }
    }
}
