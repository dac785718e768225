package unnamed;

// op 551: a placeholder for an opcode the program does not carry; like hv's default case, it throws.
class vk {

    static final void aup(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
