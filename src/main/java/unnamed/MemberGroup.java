package unnamed;

// client.groupTable's type (Npc.popCompareResult: pops a group id and a value and pushes whether the group
// holds the value).
// op 517: a step the program does not carry; like hv's default case, it throws.
public class MemberGroup {

    MemberGroup lookup(int id, int dummy) {
        throw new RuntimeException();
    }

    boolean contains(int value, byte dummy) {
        throw new RuntimeException();
    }
}
