package unnamed;

// op 530: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 559: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1151: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class im {

    static final void bw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void ev(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void axg(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
