package unnamed;

// op 7: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 695: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 771: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class so {

    static final void kv(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }

    static final void ala(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void jk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
