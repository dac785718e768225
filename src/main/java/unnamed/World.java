package unnamed;

/**
 * The loaded world around the player: its size, base tile, scene and the maps and caches of the
 * current region (client.world and the other names the callers read it under).
 */
public class World {
}
