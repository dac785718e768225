package unnamed;

/** The local player's rank in the chat channel, taken from the member list when it names the player. */
public class LocalRank {
    static byte value;
}
