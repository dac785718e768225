package unnamed;

// op 156: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 409: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 582: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1053: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1074: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
