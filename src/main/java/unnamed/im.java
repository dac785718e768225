package unnamed;

// op 530: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 559: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1151: no file binds this opcode to a handler body; like hv's default case, it throws.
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
