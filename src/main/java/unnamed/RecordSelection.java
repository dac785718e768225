package unnamed;

// The script state's selected record (ScriptContext2.items; op 739 pushes its label). Nothing
// selects one yet.
public class RecordSelection {
	ItemRecord selected;

	ItemRecord getSelected(int dummy) {
		return this.selected;
	}
}
