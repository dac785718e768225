package unnamed;

// The public and private chat logs Login's logout reset (resetForLogout, resetForLogoutAlt) replaces with
// new empty ones; nothing reads them.
public class ChatLog {
	static MessageLog publicLog;
	static MessageLog privateLog;
}
