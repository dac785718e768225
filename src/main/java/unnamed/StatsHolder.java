package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The sound backend's volume groups by id (see CharSequenceUtil). The game registers them with play
 * (through BufferedStreamWriter.playSound) and looks them up by id; the backend ticks it once a frame,
 * which takes each group's current volume as the gain its players apply. A Hashtable, since the
 * mixer threads look groups up while the game thread registers them.
 */
public class StatsHolder {
	final RenderBackend backend;
	final Hashtable groups = new Hashtable();

	StatsHolder(RenderBackend backend) {
		this.backend = backend;
	}

	/**
	 * Registers group id under the group parentId; -1, or an id with no group (ROOT), makes it a
	 * top group.
	 */
	void play(int id, int parentId, float factor, FloatSource source, byte dummy) {
		try {
			this.groups.put(new Integer(id), new CharSequenceUtil(id, this.getEntry(parentId, (byte) 0), factor, source));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StatsHolder.play(" + ')');
		}
	}

	CharSequenceUtil getEntry(int id, byte dummy) {
		return (CharSequenceUtil) this.groups.get(new Integer(id));
	}

	CharSequenceUtil lookup(int id, byte dummy) {
		return this.getEntry(id, dummy);
	}

	CharSequenceUtil getNode(int id, byte dummy) {
		return this.getEntry(id, dummy);
	}

	void tick(byte dummy) {
		try {
			synchronized (this.groups) {
				for (Enumeration e = this.groups.elements(); e.hasMoreElements(); ) {
					CharSequenceUtil group = (CharSequenceUtil) e.nextElement();
					group.gain = group.getVolume(0);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "StatsHolder.tick(" + ')');
		}
	}

	void refresh(byte dummy) {
		this.tick(dummy);
	}

    // op 1021: a step the program does not carry; like hv's default case, it throws.
    // LinkNode2.executeScript's step on the active component.
    static void invoke(SceneObjectDef component, ScriptContext group, ScriptContext2 state, int dummy) {
        throw new RuntimeException();
    }
}
