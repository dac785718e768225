package unnamed;

// op 8: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1126: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class aet {

    static final void w(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void atg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
