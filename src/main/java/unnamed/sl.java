package unnamed;

// op 156: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 409: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 582: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1053: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1074: no file binds this opcode to a handler body; like hv's default case, it throws.
class sl {

    static final void as(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void mk(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void fp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void agl(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void adw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
