package unnamed;

// part cache: op 741 (Base64Codec.applyListenerFlag) switches the current session's listener on or off
// (setEnabled(boolean, dummy), the switch a definition store such as AnimatedWidget carries). No file shows which listener
// the session holds or what sets the session: nothing in the first commit does (current stays unset).
public class ClientSession {
	static ClientSession current;
	AnimatedWidget listener;
}
