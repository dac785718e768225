package unnamed;

/**
 * One update of a NamedEntryList (a channel: its name, flags and member entries), read from a
 * packet like EntityUpdate2 reads the settings updates: the list's key and update count, then
 * entries of a kind byte and their fields until kind 0. apply checks that the update is for the
 * given list and is the next one, runs every entry on it in packet order and counts the update.
 * The kind numbers are this project's own; the sender writes the same ones.
 */
public class EntityUpdateAlt {
	static final int KIND_ADD = 1;
	static final int KIND_REMOVE = 2;
	static final int KIND_UPDATE = 3;
	static final int KIND_DETAILS = 4;
	static final int KIND_UPDATE_SHORT = 5;
	long key;
	long count;
	NodeList2 entries;

	public EntityUpdateAlt(PacketBuffer buffer) {
		try {
			this.entries = new NodeList2();
			this.decode(buffer, 0);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "EntityUpdateAlt.<init>(" + ')');
		}
	}

	void decode(PacketBuffer buffer, int dummy) {
		try {
			this.key = buffer.readLong(771973092);
			this.count = buffer.readLong(771973092);
			for (int kind = buffer.readUnsignedByte((byte) 1); 0 != kind; kind = buffer.readUnsignedByte((byte) 31)) {
				PacketHandler entry;
				if (kind == KIND_ADD) {
					entry = new EncodedRecord(this);
				} else if (kind == KIND_REMOVE) {
					entry = new SyncEntryAltThree(this);
				} else if (kind == KIND_UPDATE) {
					entry = new InstructionEncoder(this);
				} else if (kind == KIND_DETAILS) {
					entry = new SyncEntryAltFour(this);
				} else {
					if (kind != KIND_UPDATE_SHORT) {
						throw new RuntimeException("");
					}
					entry = new NamedSlot(this);
				}
				entry.readFields(buffer, (byte) 0);
				this.entries.insertBefore(entry, (byte) 4);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "EntityUpdateAlt.decode(" + ')');
		}
	}

	public void apply(NamedEntryList list, int dummy) {
		try {
			if (this.key == list.key * -4849232331708333273L && this.count == list.timestamp * -9149301074877464659L) {
				for (PacketHandler entry = (PacketHandler) this.entries.first(1257709393); null != entry; entry = (PacketHandler) this.entries.stepForward(-2018448503)) {
					entry.handleEvent(list, 0);
				}
				list.timestamp += 6691423751994405L;
			} else {
				throw new RuntimeException("");
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "EntityUpdateAlt.apply(" + ')');
		}
	}

	// ScriptRunner2.printError's text helper: every occurrence of from in text becomes to, scanning
	// left to right past each replacement (plain text, not a pattern).
	static String replaceAll(String text, String from, String to, int dummy) {
		try {
			StringBuilder out = new StringBuilder();
			int start = 0;
			for (int at = text.indexOf(from); at != -1; at = text.indexOf(from, start)) {
				out.append(text, start, at).append(to);
				start = at + from.length();
			}
			return out.append(text.substring(start)).toString();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EntityUpdateAlt.replaceAll(" + ')');
		}
	}

	// InteractionHelper.applyModelState's notice after it sets a top-level component's flag (the other
	// component ops queue a component event there, each its own kind); which kind is not known: an op step the program
	// does not carry. Like hv's default case for an opcode the program does not carry, it does not run.
	static void sendEvent(int uid, int dummy) {
		throw new RuntimeException();
	}

	// Mode4.setActiveScene's test before a component becomes the dragged one: whether it carries the drag
	// hooks the drag loop fires (SceneObjectDef.dragHandler).
	static boolean hasPendingWork(SceneObjectDef def, int dummy) {
		return def.dragHandler != null;
	}
}
