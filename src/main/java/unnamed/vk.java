package unnamed;

// op 551: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
class vk {

    static final void aup(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
