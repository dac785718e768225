package unnamed;

// The owner a SlotTable2 is made for (its constructor keeps it in a final field); nothing uses a member of
// it and nothing constructs a SlotTable2 yet, so the type holds none.
public class SlotTableOwner {
}
