/*
 * Keeps a list of ActorController entries for one scene layer. Several interchangeable add, remove
 * and contains methods all act on the same ArrayList. The getters hand back that list object
 * itself, so callers see and can change the live contents. A static helper sizes two global arrays
 * from the shared archive's group total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObserverList {

	List getItems() {
		return this.items;
	}

	void removeEntry(ActorController controller, int ignored) {
		try {
			// ArrayList.remove drops only the first equal entry and does nothing if the entry is
			// absent, so a controller added twice needs two removals.
			this.items.remove(controller);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.n(" + ')');
		}
	}

	ObserverList(SceneLayer layer) {
		try {
			this.layer = layer;
			this.items = new ArrayList();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.<init>(" + ')');
		}
	}

	List snapshot(short ignored) {
		try {
			// Returns the same object held in items, not a copy, so later changes show through.
			return this.items;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.p(" + ')');
		}
	}

	List getItemsView() {
		return this.items;
	}

	void addItem(ActorController controller) {
		// Duplicates are allowed, so adding the same controller twice stores it twice.
		this.items.add(controller);
	}

	void dropItem(ActorController controller) {
		this.items.remove(controller);
	}

	void discardItem(ActorController controller) {
		this.items.remove(controller);
	}

	void insertItem(ActorController controller, int ignored) {
		try {
			this.items.add(controller);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.t(" + ')');
		}
	}

	boolean containsItem(ActorController controller, byte ignored) {
		try {
			return this.items.contains(controller);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.j(" + ')');
		}
	}

	boolean hasItem(ActorController controller) {
		return this.items.contains(controller);
	}

	boolean holdsItem(ActorController controller) {
		return this.items.contains(controller);
	}

	public static void initArrays(int ignored) {
		try {
			// Each call replaces both arrays and discards earlier contents; their sizes follow the
			// archive's current group total.
			ModelRef.contexts = new ScriptContext[ModelDataLoader.sharedArchive
					.getGroupTotal(-719150239)];
			BaseEntry.flags = new boolean[ModelDataLoader.sharedArchive
					.getGroupTotal(-1331858112)];
			// Both fields now refer to one array, so a flag set through either one is visible
			// through the other.
			GroupFlags.loaded = BaseEntry.flags; // SceneObjectDef's name for these flags (RenderHelper.initStores)
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ft.y(" + ')');
		}
	}

	final SceneLayer layer;

	List items;

	public static DataAccessor activeConfig;

	static int[] slotIndices;
}
