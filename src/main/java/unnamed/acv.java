package unnamed;

// op 982: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class acv {

    static final void vt(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
