package unnamed;

// op 169: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class tn {

    static final void agw(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
