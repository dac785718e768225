package unnamed;

/**
 * The eleven value slots that PacketBuffer.setSlotValue fills; the arrays are created together on
 * the first positive value.
 */
public class SlotContainer {
    byte[][] slotData;
    byte[][] slotExtraData;
    int[] slotParams;
    int[] slotExtraParams;
    int[] slotValues;
    boolean hasSlots;
}
