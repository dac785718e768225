package unnamed;

// op 812: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 942: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 1109: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class dj {

    static final void axx(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void acy(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aoi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
