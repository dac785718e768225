/*
 * Script handlers that read arguments from a ScriptContext2 int stack and apply them to global
 * client state. loadClientState checks and stores the camera position and look path indices and
 * segments, together with start and end speeds. invokeWithFlags passes four stack values to
 * FlagHandler.apply and turns two of them into booleans. A failed check throws a RuntimeException,
 * which the catch wraps with a tag through ErrorWrapper.
 */
package unnamed;

final class ClientStateLoader implements ParamHandler {
    // Pops six arguments: a path index and segment for each of the two paths, plus two path parameters.
    static final void loadClientState(ScriptContext2 state, byte dummy) {
        try {
            state.intSp -= -1155798602;
            int value = state.intStack[state.intSp * 717927929];
            // The path index must be below 2, because it then selects a pathPoints row for the
            // segment check.
            if (value >= 2) {
                throw new RuntimeException();
            } else {
                client.cameraPositionPath = value * 681116073;
                value = state.intStack[state.intSp * 717927929 + 1];
                // A segment must leave room after it: value plus one must be less than half the
                // row length. Example: a row of length 10 gives 5, so values 0 to 3 pass and 4
                // throws, since 5 >= 5.
                if (1 + value >= client.pathPoints[-213699943 * client.cameraPositionPath].length >> 1) {
                    throw new RuntimeException();
                } else {
                    client.cameraPositionSegment = value * 174845121;
                    // Progress restarts from zero every time new paths pass the checks.
                    client.cameraPathProgress = 0;
                    client.cameraPathStartSpeed = 1065669695 * state.intStack[state.intSp * 717927929 + 2];
                    client.cameraPathEndSpeed = 1682847127 * state.intStack[state.intSp * 717927929 + 3];
                    value = state.intStack[state.intSp * 717927929 + 4];
                    if (value >= 2) {
                        throw new RuntimeException();
                    } else {
                        client.cameraLookPath = -159441195 * value;
                        value = state.intStack[state.intSp * 717927929 + 5];
                        if (1 + value >= client.pathPoints[-1427953027 * client.cameraLookPath].length >> 1) {
                            throw new RuntimeException();
                        } else {
                            client.cameraLookSegment = -347416847 * value;
                            // These three statics are set only after every check passes. A throw
                            // partway through leaves them untouched, but the camera fields already
                            // assigned before the failing check stay changed.
                            ArrayIterator.typeCount = 922117209;
                            ObjectDefinition3.hitCount = 1476949137;
                            FlatTileRenderer.cameraX = 1603116895;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qo.ajm(" + ')');
        }
    }

    static final void invokeWithFlags(ScriptContext2 state, int dummy) {
        try {
            state.intSp -= 661123364;
            // The four slots are read as int, boolean, int, boolean, and only a stored 1 becomes
            // true.
            FlagHandler.apply(state.intStack[state.intSp * 717927929], 1 == state.intStack[state.intSp * 717927929 + 1], state.intStack[state.intSp * 717927929 + 2], 1 == state.intStack[state.intSp * 717927929 + 3], -1212399385);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qo.ard(" + ')');
        }
    }
}
