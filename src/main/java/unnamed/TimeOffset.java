package unnamed;

/**
 * The difference between the server's clock and this machine's, set from the login response
 * (ClientLoop) and read as offset * -6606547335572370207L by the script ops that show server time.
 */
public class TimeOffset {

    static long offset;

    // part scripts: SlotTable2 (never constructed in the first commit) names its grid cells TimeOffset: each cell is made
    // for its table (new TimeOffset(table)) and emptied with clear((byte) 0). No file shows what a cell holds, so a cell
    // keeps only its table (inference), and clearing it has nothing to drop.
    SlotTable2 table;

    TimeOffset(SlotTable2 table) {
        this.table = table;
    }

    TimeOffset() {
    }

    void clear(byte dummy) {
    }
}
