package unnamed;

// op 282: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akm {

    static final void ari(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
