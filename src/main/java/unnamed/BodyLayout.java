package unnamed;

/**
 * The layout of a player's body slots: the kind of each worn slot (the appearance block reads an
 * id for every slot whose kind is not 1, and 0 marks a slot that falls back to the body kit),
 * and the two slots an item can take over together with the slots each of them hides. current is
 * the layout in use. primarySlot and secondarySlot are stored encoded, -1 meaning none.
 */
public class BodyLayout {
    public static BodyLayout current;
    public int[] slotTypes;
    public int primarySlot;
    public int[] primaryAffected;
    public int secondarySlot;
    public int[] secondaryAffected;

    BodyLayout() {
    }

    // The layout is the defaults file EntryComparator decodes (Tier3.TIER_SIX): opcode 1 the slot kinds, 3 and 4
    // the two slots (same pairs: EntryComparator writes * -872148793 / * -1315805263, the readers decode * -635588361 /
    // * 964526417), 5 and 6 the slots each hides. EntryComparator's constructor hands itself on as the layout in use.
    BodyLayout(EntryComparator defaults) {
        this.slotTypes = defaults.primaryIds;
        this.primarySlot = defaults.weight;
        this.primaryAffected = defaults.extraValues;
        this.secondarySlot = defaults.offset;
        this.secondaryAffected = defaults.secondaryIds;
    }
}
