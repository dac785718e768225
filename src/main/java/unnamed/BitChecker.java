package unnamed;

public class BitChecker {
    // Bit 1 of the login reply's flags byte (ClientLoop, after the spawn time and the clock offset); the play-time
    // script op (NameHolder.pushPlayTime) pushes it after the two minute counts.
    static boolean flagBit;

    // LevelState/RangeState test the toolkit option's value against 14 (binary 1110):
    // whether bit <value> of the mask is set, i.e. the toolkit is one of 1, 2, 3. Inferred from the name and the
    // arguments alone (toolkit values are 0..5, so 14 can only be a mask over them, not a bit number).
    static boolean isSet(int value, byte mask) {
        try {
            return value >= 0 && value < 32 && (mask & 1 << value) != 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "BitChecker.isSet(" + ')');
        }
    }
}
