package unnamed;

// op 156: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 409: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 582: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1053: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1074: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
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
