package unnamed;

/**
 * What the player update keeps for a player slot while the player is outside the local list
 * (PlayerSync.npcSnapshots): the packed plane and region, the facing, the interaction target, the
 * view mode and the hidden flag, so that a player added back into the slot starts from them.
 * Numeric fields keep the encoding of their readers and writers.
 */
public class PlayerSlot {
    /** Plane << 28 | region x << 14 | region y, stored multiplied by 1856682187. */
    int packedPosition;
    int facing;
    int interactionTarget;
    ViewMode viewMode;
    boolean hidden;

    /** Cleared by ConfigIndex when the camera type changes to one other than 6. */
    static long modeTimer;
    /** Cleared by NewsFeed together with the camera pitch update. */
    static int cameraCounter;
}
