package unnamed;

// op 990: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class aab {

    static final void apk(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
