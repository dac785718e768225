package unnamed;

// The element type of TimeStateHolder.entries, a static nothing reads or writes; no member of it is called.
public class ClientEntry {
}
