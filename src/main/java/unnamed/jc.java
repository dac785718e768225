package unnamed;

// op 655: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
// op 1193: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class jc {

    static final void aoe(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void axo(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
