package unnamed;

// op 553: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 890: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1182: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class pa {

    static final void agc(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void tl(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ba(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
