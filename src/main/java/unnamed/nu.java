package unnamed;

// op 537: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 795: no file binds this opcode to a handler body; like hv's default case, it throws.
class nu {

    static final void aro(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void akt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
