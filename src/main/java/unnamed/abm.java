package unnamed;

// op 419: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class abm {

    static final void aop(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
