package unnamed;

// op 184: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class yr {

    static final void jb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
