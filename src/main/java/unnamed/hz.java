package unnamed;

// op 931: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class hz {

    static final void ali(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
