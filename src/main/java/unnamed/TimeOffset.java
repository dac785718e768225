package unnamed;

/**
 * The difference between the server's clock and this machine's, set from the login response
 * (ClientLoop) and read as offset * -6606547335572370207L by the script ops that show server time.
 */
public class TimeOffset {

    static long offset;

    // SlotTable2 (never constructed) names its grid cells TimeOffset: each cell is made
    // for its table (new TimeOffset(table)) and emptied with clear((byte) 0). What a cell holds is not known, so a cell
    // keeps only its table, and clearing it has nothing to drop.
    SlotTable2 table;

    TimeOffset(SlotTable2 table) {
        this.table = table;
    }

    TimeOffset() {
    }

    void clear(byte dummy) {
    }
}
