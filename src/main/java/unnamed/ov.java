package unnamed;

// op 194: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 250: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 496: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1198: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ov {

    static final void atf(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aef(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ada(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aob(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
