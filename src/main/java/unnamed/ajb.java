package unnamed;

// op 159: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ajb {

    static final void wb(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
