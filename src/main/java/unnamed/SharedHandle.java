package unnamed;

// part start: the type of DisplayMode.handle, a static field nothing reads or writes; no file calls a member on
// it, so it has none.
public class SharedHandle {
}
