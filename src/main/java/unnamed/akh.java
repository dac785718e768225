package unnamed;

// op 837: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class akh {

    static final void bi(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
