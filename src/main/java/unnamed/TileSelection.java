package unnamed;

// The world map element DecodeTables.pushPlayerInfo reports (its sequence and packed position). The program has no
// world map loader or input (see WorldMap), so nothing selects one and it stays null (-1, -1 pushed).
public class TileSelection {
    static StreamState selected;

    static StreamState getSelected(int dummy) {
        return selected;
    }
}
