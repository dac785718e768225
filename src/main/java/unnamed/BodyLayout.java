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
}
