package unnamed;

// op 46: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class agj {

    static final void l(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
