package unnamed;

// op 990: no file binds this opcode to a handler body; like hv's default case, it throws.
class aab {

    static final void apk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
