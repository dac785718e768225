package unnamed;

// part scripts: members added by start
/** An entry of the friend list (client.friends). */
public class FriendEntry {
}
