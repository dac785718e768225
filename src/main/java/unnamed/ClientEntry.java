package unnamed;

// part start: the element type of TimeStateHolder.entries, a static no file reads or writes; no member of it is called.
public class ClientEntry {
}
