package unnamed;

// op 432: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 484: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1143: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class zz {

    static final void u(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aeh(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aoo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
