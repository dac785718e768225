package unnamed;

// op 299: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class ant {

    static final void avg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
