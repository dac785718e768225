package unnamed;

// part net: the public and private chat logs Login's logout reset (resetForLogout, resetForLogoutAlt) replaces with
// new empty ones; nothing in the first commit reads them.
public class ChatLog {
	static MessageLog publicLog;
	static MessageLog privateLog;
}
