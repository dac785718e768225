package unnamed;

// op 812: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 942: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1109: no file binds this opcode to a handler body; like hv's default case, it throws.
class dj {

    static final void axx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void acy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aoi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
