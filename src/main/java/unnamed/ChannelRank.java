package unnamed;

/** The lowest rank the channel's settings give (read with the full member list). */
public class ChannelRank {
    static byte minimum;
}
