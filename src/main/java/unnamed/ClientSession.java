package unnamed;

// op 741 (Base64Codec.applyListenerFlag) switches the current session's listener on or off
// (setEnabled(boolean, dummy), the switch a definition store such as AnimatedWidget carries). Nothing sets the
// session, so current stays unset and the listener it would hold is not known.
public class ClientSession {
	static ClientSession current;
	AnimatedWidget listener;
}
