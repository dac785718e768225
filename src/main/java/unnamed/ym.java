package unnamed;

// op 416: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ym {

    static final void cs(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
