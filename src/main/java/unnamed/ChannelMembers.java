package unnamed;

/** The number of entries of ChannelMemberList.members in use, stored as count * 80072927. */
public class ChannelMembers {
    static int count;
}
