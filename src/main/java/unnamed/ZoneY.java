package unnamed;

/**
 * Base tile y of the zone that the zone-update packets address; stored multiplied by -194233733
 * and read back by multiplying by 1582077107.
 */
public class ZoneY {
    static int value;
}
