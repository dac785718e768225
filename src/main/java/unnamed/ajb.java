package unnamed;

// op 159: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class ajb {

    static final void wb(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
