/*
 * Holder of numeric fields with no behaviour; the constructor sets only counter, to zero, which
 * Java already defaults.
 */
package unnamed;

public class SlotData {

    short flagsShort;

    int offsetX;

    int offsetY;

    byte kind;

    int totalCount;

    short stateShort;

    short dirtyShort;

    short lengthShort;

    short limitShort;

    int counter;

    int total;

    SlotData() {
        counter = 0;
    }

}
