package unnamed;

// op 299: no file binds this opcode to a handler body; like hv's default case, it throws.
class ant {

    static final void avg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
