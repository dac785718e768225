package unnamed;

// op 537: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 795: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class nu {

    static final void aro(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void akt(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
