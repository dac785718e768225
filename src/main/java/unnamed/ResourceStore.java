package unnamed;

// The type of a static field nothing reads or writes (MessageRouter.resourceStore); nothing calls a
// member on it, so it has none.
public class ResourceStore {
}
