package unnamed;

// part entities: client.groupTable's type (Npc.popCompareResult: pops a group id and a value and pushes whether the group
// holds the value).
// op 517: absent from the first commit; no file shows what it does (an opcode the program does not carry, as hv's default case).
public class MemberGroup {

    MemberGroup lookup(int id, int dummy) {
        throw new RuntimeException();
    }

    boolean contains(int value, byte dummy) {
        throw new RuntimeException();
    }
}
