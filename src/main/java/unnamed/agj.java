package unnamed;

// op 46: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class agj {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
