package unnamed;

// The type of DisplayMode.handle, a static field nothing reads or writes; nothing calls a member on
// it, so it has none.
public class SharedHandle {
}
