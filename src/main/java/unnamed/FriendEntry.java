package unnamed;

/**
 * An entry of the friend list (client.friends), filled by the friend-list packet: the name and
 * the name it had before a rename, the world it is on (0 when offline) with that world's name
 * and platform, the rank, two flags the list is sorted by, a comment and one extra int.
 * worldId, rank, platform and extraValue are stored encoded, like the packet handler writes them.
 */
public class FriendEntry {
    String name;
    String previousName;
    int worldId;
    String worldName;
    int rank;
    int platform;
    boolean primaryFlag;
    boolean secondaryFlag;
    String comment;
    int extraValue;
}
