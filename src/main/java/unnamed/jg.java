package unnamed;

// op 900: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1216: no file binds this opcode to a handler body; like hv's default case, it throws.
class jg {

    static final void fu(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void asa(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
