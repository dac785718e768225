package unnamed;

// op 931: no file binds this opcode to a handler body; like hv's default case, it throws.
class hz {

    static final void ali(ScriptContext2 frame, short dummy) {
        throw new RuntimeException();
    }
}
