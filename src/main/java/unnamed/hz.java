package unnamed;

// op 931: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class hz {

    static final void ali(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
