package unnamed;

// op 976: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class aeh {

    static final void aca(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
