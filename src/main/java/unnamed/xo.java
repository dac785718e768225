package unnamed;

// op 38: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 843: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1181: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class xo {

    static final void zk(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void ig(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ano(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
