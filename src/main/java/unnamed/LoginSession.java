package unnamed;

/**
 * The two servers named outside the game connection: current is the one SessionManager's login
 * exchange connects to (each retry moves it to its next connection mode), server is the one the
 * news feed (NewsFeed) is read from, on the port its id gives. Both are ServerAddress records and
 * are set from the client's settings, never from an address written in the code.
 */
public class LoginSession {
	static ServerAddress current;
	static ServerAddress server;
}
