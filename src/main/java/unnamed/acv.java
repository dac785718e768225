package unnamed;

// op 982: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class acv {

    static final void vt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
