package unnamed;

/**
 * One member of the chat channel the player is in (ChannelMemberList.members): the account name,
 * the name shown, the key the list is sorted by, the world the member is on (stored encoded), the
 * member's rank and the name of that world.
 */
public class ChannelMember {
    String name;
    String displayName;
    String sortKey;
    int world;
    byte rank;
    String worldName;
}
