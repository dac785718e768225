package unnamed;

// hv op 28 (pushLookup) hands j_2 to ItemStats.n, which fills it, and pushes entries 1 and 2: an output buffer of three ints.
// Only this field of the class is used.
class xe {

    static int[] j_2 = new int[3];
}
