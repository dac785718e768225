package unnamed;

/**
 * What the streaming service's state changes are reported to (ScriptBuffer.addPendingEntry adds
 * one to PingManager.instance.listeners); ClientEventListener is the client's, which queues the
 * rect, size and position changes to ClientSync.requestQueue and ignores the rest.
 */
public interface StateListener {

	void setFlag(boolean value, short unused);

	void setVisible(boolean value);

	void setRect(int packed, int first, int second, int unused);

	void setSize(int packed, int first, int second);

	void setPosition(int packed, int first, int second);

	void setEnabled(boolean value);
}
