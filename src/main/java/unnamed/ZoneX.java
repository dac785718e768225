package unnamed;

/**
 * Base tile x of the zone that the zone-update packets address; stored multiplied by -179720455
 * and read back by multiplying by 1443738441.
 */
public class ZoneX {
    static int value;
}
