package unnamed;

/**
 * Plane of the zone that the zone-update packets address; stored multiplied by -1488333997 and
 * read back by multiplying by -457709349.
 */
public class ZonePlane {
    static int value;
}
