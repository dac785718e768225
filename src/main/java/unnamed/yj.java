package unnamed;

// op 231: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class yj {

    static final void atx(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
