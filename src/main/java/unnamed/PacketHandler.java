/*
 * Abstract linked-list node whose subclasses supply hooks for reading a packet buffer and for
 * handling frames and events against a named entry list; no call order among the hooks is set
 * here. Two static helpers sit alongside: a case-insensitive name search over the client's
 * secondary entries, and a dispatcher mapping action codes to boxes drawn at a point.
 */
package unnamed;

public abstract class PacketHandler extends LinkedNode {

	abstract void handleEvent(NamedEntryList list, int value);

	abstract void processFrame(NamedEntryList list);

	abstract void readBody(PacketBuffer buffer);

	abstract void finishFrame(NamedEntryList list);

	abstract void dispatchFrame(NamedEntryList list);

	abstract void readFields(PacketBuffer buffer, byte value);

	abstract void readHeader(PacketBuffer buffer);

	PacketHandler() {
	}

	public static boolean containsName(String name, int dummy) {
		try {
			// A null name matches nothing rather than reaching equalsIgnoreCase.
			if (null == name) {
				return false;
			}
			for (int index = 0; index < client.secondaryCount * -1924608781; index++) {
				ListEntry config = client.secondaryEntries[index];
				// An entry counts as a match on either its name or its alternate name, ignoring
				// case, and the first match ends the search.
				if (name.equalsIgnoreCase(config.name)) {
					return true;
				}
				if (name.equalsIgnoreCase(config.altName)) {
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajf.lq(").append(')').toString());
		}
	}

	static void dispatchAction(int action, int x, int y, byte dummy) {
		try {
			// Only codes 1008 to 1012 draw anything; any other code falls through silently.
			if (1008 == action) {
				FrameUpdater.drawBox(EventType2.action1008, x, y, 786342110);
			}
			else if (1009 == action) {
				FrameUpdater.drawBox(EventType2.action1009, x, y, -1160026252);
			}
			else if (1010 == action) {
				FrameUpdater.drawBox(EventType2.action1010, x, y, 1195435721);
			}
			else if (1011 == action) {
				FrameUpdater.drawBox(EventType2.action1011, x, y, -1613472004);
			}
			else if (1012 == action) {
				FrameUpdater.drawBox(EventType2.action1012, x, y, 961086766);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ajf.er(").append(')').toString());
		}
	}

	// The names MenuActions' action handlers use for dispatchAction (opcodes 1008..1012).
	static void handleWidgetOption(int action, int x, int y, byte dummy) { dispatchAction(action, x, y, dummy); }
	static void handleExtraOp(int action, int x, int y, byte dummy) { dispatchAction(action, x, y, dummy); }
}
