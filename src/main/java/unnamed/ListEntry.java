package unnamed;

// part entities: members added by start
/** An entry of a name list (client.listEntries). */
public class ListEntry {
}
