package unnamed;

/**
 * The members of the chat channel the player is in, sorted by ChannelMember.sortKey; the first
 * ChannelMembers.count entries are used. Null while the player is in no channel.
 */
public class ChannelMemberList {
    static ChannelMember[] members;
}
