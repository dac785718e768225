package unnamed;

// op 655: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 1193: no file binds this opcode to a handler body; like hv's default case, it throws.
class jc {

    static final void aoe(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void axo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
