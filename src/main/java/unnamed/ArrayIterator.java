/*
 * Walks the heap array of an IndexedPriorityQueue in storage order and returns each node's
 * payload. It throws ConcurrentModificationException once the queue's modCount no longer matches
 * the snapshot taken in the constructor. next and nextElement share that logic, hasNext,
 * hasMoreElements and hasMore share the bound check, and every removal method throws
 * UnsupportedOperationException. The static methods are script handlers and helpers that read
 * arguments from a ScriptContext2 stack, consult caches or definitions, and write results back or
 * update shared objects.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator {

	int index;

	IndexedPriorityQueue list;

	/**
	 * Snapshot of the queue's modCount at construction; next and nextElement compare against it on
	 * each call.
	 */
	int expectedModCount;

	public static int typeCount;

	public void remove2() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasNext() {
		try {
			return 159108791 * this.index < 288425381 * this.list.size;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.hasNext(" + ')');
		}
	}

	@Override
	public Object next() {
		try {
			// Checked before the bound, so a changed queue is reported as a concurrent change even
			// when the index is already past the end.
			if (this.list.modCount * 215795165 != -965204321 * this.expectedModCount) {
				throw new ConcurrentModificationException();
			}
			else if (159108791 * this.index < this.list.size * 288425381) {
				// The payload at the current slot is read before the index moves, so the value
				// returned is the one the bound check just tested.
				Object value = this.list.heap[159108791 * this.index].payload;
				this.index -= 1394315513;
				return value;
			}
			else {
				throw new NoSuchElementException();
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.next(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			throw new UnsupportedOperationException();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.remove(" + ')');
		}
	}

	ArrayIterator(IndexedPriorityQueue list) {
		try {
			this.index = 0;
			// Any later change to the queue's modCount makes next and nextElement throw from then
			// on.
			this.expectedModCount = list.modCount * -979079677;
			this.list = list;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.<init>(" + ')');
		}
	}

	public Object nextElement() {
		if (this.list.modCount * 215795165 != -965204321 * this.expectedModCount) {
			throw new ConcurrentModificationException();
		}
		else if (159108791 * this.index < this.list.size * 288425381) {
			Object value = this.list.heap[159108791 * this.index].payload;
			this.index -= 1394315513;
			return value;
		}
		else {
			throw new NoSuchElementException();
		}
	}

	public void removeElement() {
		throw new UnsupportedOperationException();
	}

	public boolean hasMoreElements() {
		return 159108791 * this.index < 288425381 * this.list.size;
	}

	public boolean hasMore() {
		return 159108791 * this.index < 288425381 * this.list.size;
	}

	public static int getWebcamState(int dummy) {
		try {
			return CanvasWrapper.twitchTv.GetWebcamState();
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.w(" + ')');
		}
	}

	static final void runPlaySound(ScriptContext2 state, int dummy) {
		try {
			int componentId = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The component id's upper 16 bits pick the context entry. For example, 327683 >> 16
			// gives 5, so ModelRef.contexts[5] is passed along with the looked-up item.
			SyncState.applyStringArg(ItemLoader.lookup(componentId, (byte) 73), ModelRef.contexts[componentId >> 16], state, (byte) 61);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.pn(" + ')');
		}
	}

	static final int resolveTargetValue(Renderer renderer, EntityDefinition2 definition, int dummy) {
		try {
			// Three-step fallback: a scale read here other than -1 wins. Otherwise a width other
			// than -1 names an entity in renderConfig, whose timeout is used unless it is hidden.
			// In every other case sizeX is returned, so scale -1, width 7 and a hidden entity 7
			// give sizeX.
			if (-1 != definition.scale * -685171829) {
				return definition.scale * -685171829;
			}
			else if (-1 != 1038388161 * definition.width) {
				EntityDefinition entity = renderer.renderConfig.get(1038388161 * definition.width, (byte) -68);
				if (!entity.hidden) {
					return entity.timeout;
				}
			}
			// Fall back to the definition's own value
			return 491679725 * definition.sizeX;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.z(" + ')');
		}
	}

	static final void runGetType(ScriptContext2 state, short dummy) {
		try {
			int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ConfigDefinition config = (ConfigDefinition) ColorSource.fontCache.get(id, -100388737);
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = -874915157 * config.sizeScale;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.atj(" + ')');
		}
	}

	static final void runMessage(ScriptContext2 state, int dummy) {
		try {
			// Two ints and one string are taken together. Type 99 prints the text to the console,
			// 98 passes it to setText, and any other type goes with value and text through
			// sendEntry, so value is used only on that last path.
			state.intSp -= -1816921966;
			int type = state.intStack[717927929 * state.intSp];
			int value = state.intStack[1 + state.intSp * 717927929];
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			if (type == 99) {
				ConnectionPool.printToConsole(text, (byte) 3);
			} else if (type == 98) {
				ChannelBlueSource.setText(text, -815133714);
			} else {
				ConfigCache.sendEntry(type, value, "", "", "", text, null);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.tm(" + ')');
		}
	}

	static final void arr(ScriptContext2 state, int dummy) {
		try {
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 2088127151 * client.rootInterface;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.arr(" + ')');
		}
	}

	static void setWidgetBounds(int id, int valueA, int valueB, int extra, int dummy) {
		try {
			// The cached event is reset first so the reset cannot overwrite the three values
			// written after it.
			Message2 event = ObjectType.getCachedEvent(10, id);
			event.reset(1736524072);
			event.valueA = valueA * 1959780981;
			event.valueB = 23247007 * valueB;
			event.extra = extra * -1646078671;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.aw(" + ')');
		}
	}

	static void drawItem(SphereBounds bounds, int x, int y, int z, RenderModel model, byte dummy) {
		try {
			// A null model leaves the bounds untouched instead of failing.
			if (model == null) {
				return;
			}
			bounds.updateBounds(x, y, z, model.getBoundsRadius(), model.getBoundsMinX(), model.getBoundsMaxX(), model.getBoundsMinY(), model.getBoundsMaxY(), model.getBoundsMinZ(), model.getBoundsMaxZ());
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mw.go(" + ')');
		}
	}

	/** drawItem (mw.go) under AnimableEntity's name: the entity's bounds follow its model and position. */
	static void update(SphereBounds bounds, int x, int y, int z, RenderModel model, byte dummy) {
		drawItem(bounds, x, y, z, model, dummy);
	}
}
