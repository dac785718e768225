package unnamed;

// part ui: the type of Widget.sharedTable, a static field nothing in the first commit reads or sets; no member of
// it is called, so it declares none.
public class DataTable {
}
