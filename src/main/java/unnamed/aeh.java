package unnamed;

// op 976: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class aeh {

    static final void aca(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
