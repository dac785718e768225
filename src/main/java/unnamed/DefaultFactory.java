/*
 * An ElementFactory that makes ObjectConfig elements, together with unrelated static helpers: a
 * string hash, a Category5 lookup and script operations on the ScriptContext2 stacks. Every class
 * getter returns ObjectConfig.class, and both create methods build a new ObjectConfig from the id
 * and list, createElement also wrapping failures.
 */
package unnamed;

public class DefaultFactory implements ElementFactory {

	public static FileStore cacheLoader;
	public static NamedEntryList sceneData;

	@Override
	public Class getPlaceholderClass() {
		return ObjectConfig.class;
	}

	@Override
	public Codec createElement(int id, ItemList list, int dummy) {
		try {
			return new ObjectConfig(id, list);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.k(" + ')');
		}
	}

	DefaultFactory() {
		;
	}

	@Override
	public Codec createPlaceholder(int id, ItemList list) {
		return new ObjectConfig(id, list);
	}

	@Override
	public Class getElementClass(short dummy) {
		try {
			return ObjectConfig.class;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.e(" + ')');
		}
	}

	@Override
	public Class getStorageClass() {
		return ObjectConfig.class;
	}

	@Override
	public Class getFallbackClass() {
		return ObjectConfig.class;
	}

	public static int computeHash(CharSequence sequence, int dummy) {
		try {
			int length = sequence.length();
			int hash = 0;

			for (int i = 0; i < length; ++i) {
				// (hash << 5) - hash equals hash * 31, so each step is hash * 31 + encodeChar(c).
				// An empty sequence gives 0, chars a then b give 31 * encodeChar(a) +
				// encodeChar(b), and overflow wraps.
				hash = (hash << 5) - hash + CharHasher.encodeChar(sequence.charAt(i), 1680584201);
			}

			return hash;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.m(" + ')');
		}
	}

	static final void checkWidgetState(ScriptContext2 context, int dummy) {
		try {
			// Retreats intSp, then reads width at the new top and height one slot above it; one
			// result is pushed in their place.
			context.intSp -= -1816921966;
			int width = context.intStack[context.intSp * 717927929];
			int height = context.intStack[context.intSp * 717927929 + 1];
			// When ResourceLoader.enabled is set, applies display mode 3 at that size and pushes 1
			// only if MessageRouter.mainFrame is then non-null. Otherwise it pushes 0 and leaves
			// the mode unchanged.
			if (ResourceLoader.enabled) {
				DisplayMode.applyDisplayMode(3, width, height, false, 2130003981);
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (MessageRouter.mainFrame != null ? 1 : 0);
			} else {
				context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.ait(" + ')');
		}
	}

	public static ItemDefinition nextQueuedAction(int dummy) {
		try {
			// Returns null once itemCursor is not below items.length; otherwise it moves the
			// cursor and returns the element just before its new position.
			return (-1799385325 * ItemSorter.itemCursor < ItemSorter.items.length ? ItemSorter.items[(ItemSorter.itemCursor -= 1387490533) * -1799385325 - 1] : null);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.q(" + ')');
		}
	}

	public static Category5 findVariantById(int id, byte dummy) {
		try {
			for ( Category5 variant : Category5.values() ) {
				if (id == 1269576623 * variant.value) {
					return variant;
				}
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.n(" + ')');
		}
	}

	static void pushStructField(ScriptContext2 context, int dummy) {
		try {
			// Pops an id, looks it up in ScriptRegistry.pendingQueue and pushes that
			// ObjectConfig's name onto the object stack.
			context.objStack[(context.objSp += 1600226731) * -520794877 - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(context.intStack[(context.intSp -= 1239022665) * 717927929], -1199306430)).name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.t(" + ')');
		}
	}

	static void setScriptValue(int id, int value, byte dummy) {
		try {
			Message2 event = Message2.obtain(5, id);
			event.reset(1592379112);
			event.valueA = 1959780981 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hs.av(" + ')');
		}
	}

}
