package unnamed;

// op 976: no file binds this opcode to a handler body; like hv's default case, it throws.
class aeh {

    static final void aca(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
