package unnamed;

// part net: the type of a static field nothing reads or writes (TwitchEventHandler.session); no file calls a
// member on it, so it has none.
public class StreamSession {
}
