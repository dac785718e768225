package unnamed;

// op 184: no file binds this opcode to a handler body; like hv's default case, it throws.
class yr {

    static final void jb(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
