package unnamed;

// op 165: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 367: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 446: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 472: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
// op 661: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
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
