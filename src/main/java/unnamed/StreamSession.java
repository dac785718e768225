package unnamed;

// The type of a static field nothing reads or writes (TwitchEventHandler.session); nothing calls a
// member on it, so it has none.
public class StreamSession {
}
