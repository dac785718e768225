package unnamed;

// op 165: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 367: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 446: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 472: no file binds this opcode to a handler body; like hv's default case, it throws.
// op 661: no file binds this opcode to a handler body; like hv's default case, it throws.
class pj {

    static final void arp(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void lw(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }

    static final void aos(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void aao(ScriptContext2 frame, int dummy) {
        throw new RuntimeException();
    }

    static final void bl(ScriptContext2 frame, byte dummy) {
        throw new RuntimeException();
    }
}
