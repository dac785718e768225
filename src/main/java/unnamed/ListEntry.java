package unnamed;

/**
 * An entry of a name list (client.listEntries, client.secondaryEntries): the names shown for it,
 * its text, its visible and selected flags and its value (stored encoded).
 */
public class ListEntry {
    public String name;
    public String altName;
    public String text;
    public boolean visible;
    public boolean selected;
    public int value;
    // Set from bit 2 of an ignore-list entry's flags (ScriptOpcodeHandler).
    public boolean flagged;
}
