/*
 * Builds 31 fixed instances from positions 0 to 30; the constructor keeps each position twice,
 * scaled by two different multipliers, so no field holds the plain number.
 */
package unnamed;

/**
 * The 31 kinds that a serialized handler record starts with (KeyPair.createHandler reads the
 * kind's id as one byte and switches on typeIndex). id and typeIndex are both the kind's position
 * in TwitchEventHandler.getOrbTypes; each is stored multiplied by the constant its readers undo.
 */
public class OrbType {
    /**
     * Names count from 1 but positions from 0, so ORB_n is built with n - 1.
     */
    public static final OrbType ORB_1 = new OrbType(0);
    public static final OrbType ORB_2 = new OrbType(1);
    public static final OrbType ORB_3 = new OrbType(2);
    public static final OrbType ORB_4 = new OrbType(3);
    public static final OrbType ORB_5 = new OrbType(4);
    public static final OrbType ORB_6 = new OrbType(5);
    public static final OrbType ORB_7 = new OrbType(6);
    public static final OrbType ORB_8 = new OrbType(7);
    public static final OrbType ORB_9 = new OrbType(8);
    public static final OrbType ORB_10 = new OrbType(9);
    public static final OrbType ORB_11 = new OrbType(10);
    public static final OrbType ORB_12 = new OrbType(11);
    public static final OrbType ORB_13 = new OrbType(12);
    public static final OrbType ORB_14 = new OrbType(13);
    public static final OrbType ORB_15 = new OrbType(14);
    public static final OrbType ORB_16 = new OrbType(15);
    public static final OrbType ORB_17 = new OrbType(16);
    public static final OrbType ORB_18 = new OrbType(17);
    public static final OrbType ORB_19 = new OrbType(18);
    public static final OrbType ORB_20 = new OrbType(19);
    public static final OrbType ORB_21 = new OrbType(20);
    public static final OrbType ORB_22 = new OrbType(21);
    public static final OrbType ORB_23 = new OrbType(22);
    public static final OrbType ORB_24 = new OrbType(23);
    public static final OrbType ORB_25 = new OrbType(24);
    public static final OrbType ORB_26 = new OrbType(25);
    public static final OrbType ORB_27 = new OrbType(26);
    public static final OrbType ORB_28 = new OrbType(27);
    public static final OrbType ORB_29 = new OrbType(28);
    public static final OrbType ORB_30 = new OrbType(29);
    public static final OrbType ORB_31 = new OrbType(30);

    /**
     * Position times 898013867 in wrapping 32-bit arithmetic: ORB_2 holds 898013867, ORB_4 wraps
     * to -1600925695.
     */
    int id;
    /**
     * Position times -848816047, wrapping the same way: ORB_2 holds -848816047, ORB_4 wraps to
     * 1748519155.
     */
    int typeIndex;

    OrbType(int index) {
        try {
            // Both multipliers are odd, so multiplying is one-to-one modulo 2^32 and the 31
            // positions give 31 distinct values in each field.
            this.id = index * 898013867;
            this.typeIndex = index * -848816047;
        } catch (RuntimeException e) {
            // Failures leave the constructor through ErrorWrapper.wrap, tagged with this
            // constructor's name.
            throw ErrorWrapper.wrap(e, "OrbType.<init>(" + ')');
        }
    }
}
