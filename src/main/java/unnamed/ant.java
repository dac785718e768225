package unnamed;

// op 299: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ant {

    static final void avg(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
