/*
 * A doubly linked node with a long key. Two static script handlers sit beside it: one runs the
 * entry of whichever loader the context has active, the other pushes a definition's string
 * parameter.
 */
package unnamed;

public class LinkNode2 extends LinkedNode {
	public long key2;
	public LinkNode2 prev;
	public LinkNode2 next2;

	public void unlink(byte b) {
		try {
			// A node with no prev counts as not linked, so a second unlink does nothing; a linked
			// node must also have a non-null next2.
			if(this.prev == null)
				return;
			this.prev.next2 = next2;
			next2.prev = this.prev;
			next2 = null;
			this.prev = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajl.v(" + ')');
		}
	}

	static final void executeScript(ScriptContext2 c, int i) {
		try {
			SlotLoader l = c.active ? c.secondaryLoader : c.primaryLoader;
			StatsHolder.invoke(l.entry, l.group, c, 1717117951);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajl.cj(" + ')');
		}
	}

	static final void pushStringLookup(ScriptContext2 c, int i) {
		try {
			SceneObjectDef def = ItemLoader.lookup(c.intStack[(c.intSp -= 1239022665) * 717927929], (byte) 13);
			// The definition id is taken first, then this key.
			int key = c.intStack[(c.intSp -= 1239022665) * 717927929];
			// Keys are 1-based, so key 1 reads stringParams[0]; a missing array, an index past the
			// end or a null entry pushes an empty string instead.
			key--;
			if (null != def.stringParams && key < def.stringParams.length && def.stringParams[key] != null) {
				c.objStack[(c.objSp += 1600226731) * -520794877 - 1] = def.stringParams[key];
			} else {
				c.objStack[(c.objSp += 1600226731) * -520794877 - 1] = "";
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajl.th(" + ')');
		}
	}
}
