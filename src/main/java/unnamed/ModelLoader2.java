package unnamed;

// The second step of the account-appeal sign-in that OpcodeType.pushHashedValue (op) runs after
// SceneNode.sendAccountRequest has fetched a handle from the web service. The program has no sign-in service and does
// not carry the request this step sends: this stand-in answers as the op does when the service gives no handle (5, no sign-in).
public class ModelLoader2 {
	static int login(long handle, String text, int dummy) {
		return 5;
	}
}
