package unnamed;

// op 551: no file binds this opcode to a handler body; like hv's default case, it throws.
class vk {

    static final void aup(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }
}
