/*
 * Keeps a static array of item definitions that is rebuilt from streamed bytes, sorted in place by
 * one or two columns, and then filled in with looked-up type ids. Byte chunks pile up in a shared
 * packet until a flush call decodes them and copies the non-null WorldDataLoader entries between
 * baseId and nextId into items. The sort methods then order that array with a middle-pivot
 * quicksort whose comparisons go through ImageDecoder.compareEntries. Sorting resets sortCursor
 * and pendingLookup, which the lookup methods share across calls so they can stop on an unresolved
 * name lookup and resume on the same entry later. Separate static ServerAddress slots hold
 * connection targets that are filled in or passed to BaseDrawable.renderAt, and a few helpers
 * serve script and menu code.
 */
package unnamed;

import com.jagex.twitchtv.TwitchWebcamDevice;

public class ItemSorter {
	/**
	 * Scaled position of the next WorldDataLoader entry the lookup methods examine; it is read
	 * back by multiplying by -1123967805, and sorting sets it to 0 so the next pass restarts from
	 * baseId.
	 */
	static int sortCursor;
	/**
	 * Cleared to false by every flush of loadItemsFromBytes and its variants once the rebuilt
	 * items array is in place.
	 */
	public static boolean loaded;
	/**
	 * Gates the lookup methods: while false they return at once without touching sortCursor or
	 * pendingLookup.
	 */
	public static boolean ready;
	/**
	 * Name lookup in flight for the entry at sortCursor; it survives between calls so an
	 * unresolved lookup is polled again rather than restarted, and it is cleared after a result is
	 * stored or a sort runs.
	 */
	static NameHolder pendingLookup;
	/**
	 * Scaled read position for the pop methods; it is compared with items.length only after
	 * multiplying by -1799385325.
	 */
	static int itemCursor;
	/**
	 * Filled by setPendingEntry and read by getPendingItem, so getPendingItem needs
	 * setPendingEntry to have run first.
	 */
	public static ServerAddress pendingTarget;
	public static FileStore webcamState;
	/**
	 * Reused by initTargetEntry, which creates it only once and overwrites its fields on each
	 * later call.
	 */
	public static ServerAddress targetEntry;
	/**
	 * Read by the flushActiveTarget methods, which dereference it without a null check, so it must
	 * be assigned before they run.
	 */
	public static ServerAddress activeTarget;
	public static ServerAddress primaryTargetPos;
	/**
	 * The rows being sorted; the sort methods reorder this array in place, and a flush replaces it
	 * with a new array.
	 */
	static ItemDefinition[] items;
	public static ServerAddress primaryTarget;
	public static ServerAddress secondaryTarget;
	
	static {
		// Starts itemCursor at a fixed scaled value; resetAndPollItem later sets it to 0.
		itemCursor = 1343353171;
		sortCursor = 0;
		loaded = false;
		// An empty array rather than null, so items.length and the sorts (range 0..-1) work before
		// the first flush.
		items = new ItemDefinition[0];
		pendingLookup = null;
		ready = false;
	}
	
	/**
	 * Orders two rows by column first, then by column second only on a tie. The result of
	 * EntryComparator.compareByField is negated when that column's reversed flag is set. For
	 * example, a raw result of 3 with firstReversed true returns -3. Passing -1 as second means
	 * there is no tiebreak, so rows equal on the first column compare as 0.
	 */
	static int compareRowsPrimary(ItemDefinition left, ItemDefinition right, int first, boolean firstReversed, int second, boolean secondReversed) {
		int result = EntryComparator.compareByField(left, right, first, firstReversed, (byte) -14);
		if (result != 0) {
			return firstReversed ? -result : result;
		}
		if (second == -1) {
			return 0;
		}
		// Reached only when the first column ties and a second column was given; its reversed flag
		// controls negation independently of the first.
		int secondResult = EntryComparator.compareByField(left, right, second, secondReversed, (byte) -1);
		return secondReversed ? -secondResult : secondResult;
	}
	
	/**
	 * Same two-level ordering as compareRowsPrimary, calling compareByField with different byte
	 * arguments.
	 */
	static int compareRowsSecondary(ItemDefinition left, ItemDefinition right, int first, boolean firstReversed, int second, boolean secondReversed) {
		int result = EntryComparator.compareByField(left, right, first, firstReversed, (byte) 7);
		if (result != 0) {
			return firstReversed ? -result : result;
		}
		if (second == -1) {
			return 0;
		}
		int secondResult = EntryComparator.compareByField(left, right, second, secondReversed, (byte) 3);
		return secondReversed ? -secondResult : secondResult;
	}
	
	/**
	 * Compares two rows on one column number, returning negative, zero or positive. Columns 1 and
	 * 8 are integer fields, 2 and 3 are locale-aware text through TileKind.compareText with
	 * Language.current, 4 to 7 are boolean tests, and any other number compares width. The
	 * reversed flag only changes how missing values are placed, so that when a caller negates the
	 * result for a reversed sort, as the compareRows methods do, those values still end up last.
	 */
	static int compareByColumnA(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			// A key of -1 becomes 2001 only in ascending order, which places it after keys below
			// 2001. For example, left -1 and right 5 give 2001 - 5 = 1996, so left sorts later.
			// When reversed, -1 stays the smallest key: -1 - 5 = -6, which a caller negates to 6,
			// so left is still last.
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(1906576114), item2.getModelName(1377539322), Language.current, (byte) 2);
		} else if (column == 3) {
			// A display name of exactly "-" sorts after every real name. Ascending returns 1
			// directly; reversed returns -1, which becomes 1 after the caller's negation.
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			// A row whose testLocked is true sorts after one where it is false, and rows with the
			// same value tie. Columns 5 to 7 below follow the same true-after-false rule with
			// testLinked, isDirty and isPinned.
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -95) ? (item2.isDirty((byte) -9) ? 0 : 1) : (item2.isDirty((byte) -107) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(1854554083) ? (item2.isPinned(1450516614) ? 0 : 1) : (item2.isPinned(1770473775) ? -1 : 0);
		} else if (column == 8) {
			// Ascending turns a type of -1 into 1000, so types still unresolved sort with 1000
			// after lower types. Reversed turns 1000 into -1 instead. For example, types -1 and 7
			// give -1 - 7 = -8, which negated is 8, so the unresolved row is last in both
			// directions.
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	/**
	 * Returns null once the scaled cursor reaches items.length. Otherwise it moves itemCursor by a
	 * fixed scaled step before reading, and the index is that new scaled value minus 1.
	 */
	public static ItemDefinition popItem() {
		if (-1799385325 * ItemSorter.itemCursor < items.length) {
			return items[(ItemSorter.itemCursor -= 1387490533) * -1799385325 - 1];
		}
		return null;
	}
	
	/**
	 * Always builds a new ServerAddress, replacing any previous pendingTarget, stores the four
	 * values in scaled form and returns true in every case.
	 */
	public static boolean setPendingEntry(int id, String name, int port, int mainPort) {
		pendingTarget = new ServerAddress();
		pendingTarget.id = id * 1068151373;
		pendingTarget.host = name;
		pendingTarget.altPort = 1685978521 * port;
		pendingTarget.port = mainPort * -792516699;
		return true;
	}
	
	/**
	 * Same column rules as compareByColumnA, differing only in the argument values passed to
	 * getModelName, isDirty and isPinned.
	 */
	static int compareByColumnB(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(2119072208), item2.getModelName(1237110028), Language.current, (byte) 2);
		} else if (column == 3) {
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -47) ? (item2.isDirty((byte) -13) ? 0 : 1) : (item2.isDirty((byte) -74) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(2088056328) ? (item2.isPinned(1917598757) ? 0 : 1) : (item2.isPinned(1461789870) ? -1 : 0);
		} else if (column == 8) {
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	// Resolves the type of every item still marked -1, stopping early while a lookup is pending.
	public static void processPendingLookups() {
		// Returning here leaves sortCursor and any pending lookup untouched for a later call.
		if (!ready) {
			return;
		}
		
		// Clamps the cursor up to baseId so entries below the loaded range are never visited; it
		// is stored in the scaled form that the loop reads back.
		if (-1123967805 * sortCursor < WorldDataLoader.baseId * 973177359) {
			sortCursor = WorldDataLoader.baseId * 1315872965;
		}
		// Walks entries from the cursor up to, but not including, nextId; null entries and entries
		// whose type is already set are skipped.
		while (-1123967805 * sortCursor < -1941954941 * ConfigIndex.nextId) {
			ItemDefinition item = WorldDataLoader.getEntry(sortCursor * -1123967805);
			if (null != item && -1 == item.typeId * 1955028611) {
				// A lookup is started only when none is pending, so repeated calls poll the same
				// request instead of issuing a new one.
				if (ItemSorter.pendingLookup == null) {
					ItemSorter.pendingLookup = client.nameResolver.findName(item.description, (byte) -64);
				}
				int hash = ItemSorter.pendingLookup.hash * -1617466425;
				// A hash of -1 means the name has not resolved yet. Returning here keeps both
				// sortCursor and pendingLookup, so the next call resumes on this entry.
				if (hash == -1) {
					return;
				}
				// Stores the resolved hash as the entry's type. Only after that does the cursor
				// advance and pendingLookup clear, so the next entry starts a fresh lookup.
				item.typeId = 1179017259 * hash;
				sortCursor += 233370603;
				ItemSorter.pendingLookup = null;
			} else {
				sortCursor += 233370603;
			}
		}
	}
	
	/**
	 * Same resumable lookup loop as processPendingLookups, passing a different byte to findName.
	 */
	public static void processPendingLookupsAlt() {
		if (!ready) {
			return;
		}
		
		if (-1123967805 * sortCursor < WorldDataLoader.baseId * 973177359) {
			sortCursor = WorldDataLoader.baseId * 1315872965;
		}
		while (-1123967805 * sortCursor < -1941954941 * ConfigIndex.nextId) {
			ItemDefinition item = WorldDataLoader.getEntry(sortCursor * -1123967805);
			if (null != item && -1 == item.typeId * 1955028611) {
				if (ItemSorter.pendingLookup == null) {
					ItemSorter.pendingLookup = client.nameResolver.findName(item.description, (byte) -8);
				}
				int hash = ItemSorter.pendingLookup.hash * -1617466425;
				if (hash == -1) {
					return;
				}
				item.typeId = 1179017259 * hash;
				sortCursor += 233370603;
				ItemSorter.pendingLookup = null;
			} else {
				sortCursor += 233370603;
			}
		}
	}
	
	/**
	 * Same resumable lookup loop as processPendingLookups, passing a different byte to findName.
	 */
	public static void processPendingLookupsBeta() {
		if (!ready) {
			return;
		}
		
		if (-1123967805 * sortCursor < WorldDataLoader.baseId * 973177359) {
			sortCursor = WorldDataLoader.baseId * 1315872965;
		}
		while (-1123967805 * sortCursor < -1941954941 * ConfigIndex.nextId) {
			ItemDefinition item = WorldDataLoader.getEntry(sortCursor * -1123967805);
			if (null != item && -1 == item.typeId * 1955028611) {
				if (ItemSorter.pendingLookup == null) {
					ItemSorter.pendingLookup = client.nameResolver.findName(item.description, (byte) -76);
				}
				int hash = ItemSorter.pendingLookup.hash * -1617466425;
				if (hash == -1) {
					return;
				}
				item.typeId = 1179017259 * hash;
				sortCursor += 233370603;
				ItemSorter.pendingLookup = null;
			} else {
				sortCursor += 233370603;
			}
		}
	}
	
	/**
	 * Passes activeTarget's id, host and both ports to BaseDrawable.renderAt, but only when the
	 * scaled id is not -1, which acts as the empty marker.
	 */
	public static void flushActiveTarget() {
		if (2027542149 * activeTarget.id != -1) {
			BaseDrawable.renderAt(2027542149 * activeTarget.id, activeTarget.host, activeTarget.altPort * -1255012695, 1401645101 * activeTarget.port, 273945645);
		}
	}
	
	/**
	 * Same two-level ordering as compareRowsPrimary, calling compareByField with different byte
	 * arguments.
	 */
	static int compareRowsTertiary(ItemDefinition left, ItemDefinition right, int first, boolean firstReversed, int second, boolean secondReversed) {
		int result = EntryComparator.compareByField(left, right, first, firstReversed, (byte) 22);
		if (result != 0) {
			return firstReversed ? -result : result;
		}
		if (second == -1) {
			return 0;
		}
		int secondResult = EntryComparator.compareByField(left, right, second, secondReversed, (byte) 15);
		return secondReversed ? -secondResult : secondResult;
	}
	
	/**
	 * Sets id to 1099 plus the given port, so port 2 gives id 1101. Both ports are then derived
	 * from SlotLoader.sharedLoader in the ALTERNATE state using that id. The id must therefore be
	 * assigned before the two port lines, which read it back.
	 */
	public static void initTargetEntry(String name, int port) {
		if (targetEntry == null) {
			targetEntry = new ServerAddress();
		}
		targetEntry.host = name;
		targetEntry.id = (1099 + port) * 1068151373;
		targetEntry.altPort = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.ALTERNATE, targetEntry.id * 2027542149, 1736615426) * 1685978521;
		targetEntry.port = Channel.portFor(SlotLoader.sharedLoader, StateKind2.ALTERNATE, targetEntry.id * 2027542149, (byte) 47) * -792516699;
	}
	
	/**
	 * Same two-level ordering as compareRowsPrimary, calling compareByField with different byte
	 * arguments.
	 */
	static int compareRowsQuaternary(ItemDefinition left, ItemDefinition right, int first, boolean firstReversed, int second, boolean secondReversed) {
		int result = EntryComparator.compareByField(left, right, first, firstReversed, (byte) 104);
		if (result != 0) {
			return firstReversed ? -result : result;
		}
		if (second == -1) {
			return 0;
		}
		int secondResult = EntryComparator.compareByField(left, right, second, secondReversed, (byte) -113);
		return secondReversed ? -secondResult : secondResult;
	}
	
	/**
	 * Looks up the entry whose id is held in pendingTarget; this throws if setPendingEntry has
	 * never run, because pendingTarget is then null.
	 */
	public static ItemDefinition getPendingItem() {
		return WorldDataLoader.getEntry(2027542149 * ItemSorter.pendingTarget.id);
	}
	
	/**
	 * Zeroes itemCursor, so its scaled value reads as 0, before asking DefaultFactory for the next
	 * queued action.
	 */
	public static ItemDefinition resetAndPollItem() {
		itemCursor = 0;
		return DefaultFactory.nextQueuedAction(2128106102);
	}
	
	public static void flushActiveTargetAlt() {
		if (2027542149 * activeTarget.id != -1) {
			BaseDrawable.renderAt(2027542149 * activeTarget.id, activeTarget.host, activeTarget.altPort * -1255012695, 1401645101 * activeTarget.port, -925990372);
		}
	}
	
	/**
	 * Same two-level ordering as compareRowsPrimary, calling compareByField with different byte
	 * arguments.
	 */
	static int compareRowsQuinary(ItemDefinition left, ItemDefinition right, int first, boolean firstReversed, int second, boolean secondReversed) {
		int result = EntryComparator.compareByField(left, right, first, firstReversed, (byte) -27);
		if (result != 0) {
			return firstReversed ? -result : result;
		}
		if (second == -1) {
			return 0;
		}
		int secondResult = EntryComparator.compareByField(left, right, second, secondReversed, (byte) -76);
		return secondReversed ? -secondResult : secondResult;
	}
	
	/**
	 * Sorts the whole items array; an empty array gives the range 0..-1, which the quicksort guard
	 * treats as a no-op.
	 */
	public static void sortAllItemsAgain(int primaryIndex, boolean primaryReversed, int secondaryIndex, boolean secondaryReversed) {
		ImageDecoder.sortEntries(0, items.length - 1, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 261122201);
		// Resetting the cursor and dropping the in-flight lookup makes the next lookup pass start
		// again from baseId over the reordered rows.
		ItemSorter.sortCursor = 0;
		ItemSorter.pendingLookup = null;
	}
	
	/**
	 * Same column rules as compareByColumnA, differing only in the argument values passed to
	 * getModelName, isDirty and isPinned.
	 */
	static int compareByColumnC(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(1087670053), item2.getModelName(726165455), Language.current, (byte) 2);
		} else if (column == 3) {
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -100) ? (item2.isDirty((byte) -16) ? 0 : 1) : (item2.isDirty((byte) -39) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(1427273934) ? (item2.isPinned(2020982365) ? 0 : 1) : (item2.isPinned(2076766461) ? -1 : 0);
		} else if (column == 8) {
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	// Quicksort over items[low..high], pivoting on the middle element.
	static void quickSortRange(int low, int high, int primaryIndex, boolean primaryReversed, int secondaryIndex, boolean secondaryReversed) {
		// Ranges of zero or one element stop the recursion here.
		if (low < high) {
			int middle = (low + high) / 2;
			int store = low;
			// The middle element becomes the pivot and is parked at high, so the scan below covers
			// low..high-1 without moving it. For example, with low 0 and high 4 the pivot comes
			// from index 2.
			ItemDefinition pivot = items[middle];
			items[middle] = items[high];
			items[high] = pivot;
			for (int index = low; index < high; index++) {
				// Rows comparing less than or equal to the pivot are swapped down to store, so
				// equal rows collect on the left side and the order of equal rows is not
				// preserved.
				if (ImageDecoder.compareEntries(items[index], pivot, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 568869704) <= 0) {
					ItemDefinition item = items[index];
					items[index] = items[store];
					items[store++] = item;
				}
			}
			// Puts the pivot at store, its final place, and moves the row that was there to high;
			// the two recursive calls then exclude store.
			items[high] = items[store];
			items[store] = pivot;
			ImageDecoder.sortEntries(low, store - 1, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 1416236815);
			ImageDecoder.sortEntries(store + 1, high, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 1356222072);
		}
	}
	
	/**
	 * Same column rules as compareByColumnA, differing only in the argument values passed to
	 * getModelName, isDirty and isPinned.
	 */
	static int compareByColumnD(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(1980516186), item2.getModelName(2062186396), Language.current, (byte) 2);
		} else if (column == 3) {
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -87) ? (item2.isDirty((byte) -20) ? 0 : 1) : (item2.isDirty((byte) -84) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(1647055448) ? (item2.isPinned(2015567797) ? 0 : 1) : (item2.isPinned(1513346376) ? -1 : 0);
		} else if (column == 8) {
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	/**
	 * Same guarded call as flushActiveTarget with a different final argument.
	 */
	public static void flushActiveTargetBeta() {
		if (2027542149 * activeTarget.id != -1) {
			BaseDrawable.renderAt(2027542149 * activeTarget.id, activeTarget.host, activeTarget.altPort * -1255012695, 1401645101 * activeTarget.port, -299026361);
		}
	}
	
	/**
	 * Same column rules as compareByColumnA, differing only in the argument values passed to
	 * getModelName, isDirty and isPinned.
	 */
	static int compareByColumnE(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(958994773), item2.getModelName(1533903376), Language.current, (byte) 2);
		} else if (column == 3) {
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -17) ? (item2.isDirty((byte) -104) ? 0 : 1) : (item2.isDirty((byte) -82) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(2098073411) ? (item2.isPinned(1588581964) ? 0 : 1) : (item2.isPinned(1512915165) ? -1 : 0);
		} else if (column == 8) {
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	/**
	 * Same column rules as compareByColumnA, differing only in the argument values passed to
	 * getModelName, isDirty and isPinned.
	 */
	static int compareByColumnF(ItemDefinition item1, ItemDefinition item2, int column, boolean reversed) {
		if (1 == column) {
			int leftKey = item1.sortKey * 1759698505;
			int rightKey = 1759698505 * item2.sortKey;
			if (!reversed) {
				if (-1 == leftKey) {
					leftKey = 2001;
				}
				if (-1 == rightKey) {
					rightKey = 2001;
				}
			}
			return leftKey - rightKey;
		} else if (2 == column) {
			return TileKind.compareText(item1.getModelName(775350343), item2.getModelName(2065372926), Language.current, (byte) 2);
		} else if (column == 3) {
			if (item1.displayName.equals("-")) {
				if (item2.displayName.equals("-")) {
					return 0;
				}
				return reversed ? -1 : 1;
			} else {
				if (item2.displayName.equals("-")) {
					return reversed ? 1 : -1;
				}
				return TileKind.compareText(item1.displayName, item2.displayName, Language.current, (byte) 2);
			}
		} else if (4 == column) {
			return item1.testLocked(256787265) ? (item2.testLocked(256787265) ? 0 : 1) : (item2.testLocked(256787265) ? -1 : 0);
		} else if (column == 5) {
			return item1.testLinked(447829408) ? (item2.testLinked(447829408) ? 0 : 1) : (item2.testLinked(447829408) ? -1 : 0);
		} else if (6 == column) {
			return item1.isDirty((byte) -8) ? (item2.isDirty((byte) -115) ? 0 : 1) : (item2.isDirty((byte) -2) ? -1 : 0);
		} else if (column == 7) {
			return item1.isPinned(2125958791) ? (item2.isPinned(1651647406) ? 0 : 1) : (item2.isPinned(2081164217) ? -1 : 0);
		} else if (column == 8) {
			int leftType = 1955028611 * item1.typeId;
			int rightType = 1955028611 * item2.typeId;
			if (reversed) {
				if (leftType == 1000) {
					leftType = -1;
				}
				if (rightType == 1000) {
					rightType = -1;
				}
			} else {
				if (-1 == leftType) {
					leftType = 1000;
				}
				if (rightType == -1) {
					rightType = 1000;
				}
			}
			return leftType - rightType;
		} else
			return -336009345 * item1.width - item2.width * -336009345;
	}
	
	// Appends the chunk to the shared packet; on flush, decodes it and rebuilds the item list.
	public static void loadItemsFromBytes(boolean flush, byte[] src) {
		// The packet is created on the first chunk with an initial size of 20000 and persists
		// across calls until a flush clears it.
		if (BaseTable.packet == null) {
			BaseTable.packet = new PacketBuffer(20000);
		}
		BaseTable.packet.writeBytes(src, 0, src.length, 436009606);
		if (flush) {
			// The whole accumulated buffer is checked by SeededMixer before any entries are read.
			SeededMixer.validateStream(BaseTable.packet.buffer, -350492009);
			// The array is sized from regionCount, so regionCount must be at least the number of
			// non-null entries in baseId..nextId. Slots past the last copied entry stay null.
			items = new ItemDefinition[1760550375 * WorldDataLoader.regionCount];
			int i = 0;
			// The upper bound here includes nextId; null entries are skipped, so indexes in items
			// do not follow ids.
			for (int id = WorldDataLoader.baseId * 973177359; id <= ConfigIndex.nextId * -1941954941; id++) {
				ItemDefinition item = WorldDataLoader.getEntry(id);
				if (item != null) {
					items[i++] = item;
				}
			}
			loaded = false;
			SortState.sortTimestamp = Clock.now(2075584722) * -4156628380149104369L;
			// Dropping the packet makes the next chunk begin a new buffer instead of appending to
			// the decoded one.
			BaseTable.packet = null;
		}
	}
	
	/**
	 * Same accumulate-then-rebuild steps as loadItemsFromBytes with different trailing arguments.
	 */
	public static void loadItemsFromBytesAlt(boolean flush, byte[] src) {
		if (BaseTable.packet == null) {
			BaseTable.packet = new PacketBuffer(20000);
		}
		BaseTable.packet.writeBytes(src, 0, src.length, -745916602);
		if (flush) {
			SeededMixer.validateStream(BaseTable.packet.buffer, 1102969409);
			items = new ItemDefinition[1760550375 * WorldDataLoader.regionCount];
			int i = 0;
			for (int id = WorldDataLoader.baseId * 973177359; id <= ConfigIndex.nextId * -1941954941; id++) {
				ItemDefinition item = WorldDataLoader.getEntry(id);
				if (item != null) {
					items[i++] = item;
				}
			}
			loaded = false;
			SortState.sortTimestamp = Clock.now(2021657549) * -4156628380149104369L;
			BaseTable.packet = null;
		}
	}
	
	/**
	 * Same steps as initTargetEntry: id is 1099 plus port, and both ports are derived from that id
	 * afterwards.
	 */
	public static void initTargetEntryAlt(String host, int port) {
		if (targetEntry == null) {
			targetEntry = new ServerAddress();
		}
		targetEntry.host = host;
		targetEntry.id = (1099 + port) * 1068151373;
		targetEntry.altPort = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.ALTERNATE, targetEntry.id * 2027542149, 1875980342) * 1685978521;
		targetEntry.port = Channel.portFor(SlotLoader.sharedLoader, StateKind2.ALTERNATE, targetEntry.id * 2027542149, (byte) 82) * -792516699;
	}
	
	/**
	 * Same middle-pivot partition and recursion as quickSortRange.
	 */
	static void quickSortRangeAlt(int rangeStart, int rangeEnd, int sortColumnPrimary, boolean ascPrimary, int sortColumnSecondary, boolean ascSecondary) {
		if (rangeStart < rangeEnd) {
			int middle = (rangeStart + rangeEnd) / 2;
			int store = rangeStart;
			ItemDefinition pivot = items[middle];
			items[middle] = items[rangeEnd];
			items[rangeEnd] = pivot;
			for (int index = rangeStart; index < rangeEnd; index++) {
				if (ImageDecoder.compareEntries(items[index], pivot, sortColumnPrimary, ascPrimary, sortColumnSecondary, ascSecondary, 568869704) <= 0) {
					ItemDefinition tmp = items[index];
					items[index] = items[store];
					items[store++] = tmp;
				}
			}
			items[rangeEnd] = items[store];
			items[store] = pivot;
			ImageDecoder.sortEntries(rangeStart, store - 1, sortColumnPrimary, ascPrimary, sortColumnSecondary, ascSecondary, -1266182125);
			ImageDecoder.sortEntries(store + 1, rangeEnd, sortColumnPrimary, ascPrimary, sortColumnSecondary, ascSecondary, 313957201);
		}
	}
	
	/**
	 * Same middle-pivot partition and recursion as quickSortRange.
	 */
	static void quickSortRangeBeta(int low, int high, int primaryIndex, boolean primaryReversed, int secondaryIndex, boolean secondaryReversed) {
		if (low < high) {
			int middle = (low + high) / 2;
			int store = low;
			ItemDefinition pivot = items[middle];
			items[middle] = items[high];
			items[high] = pivot;
			for (int index = low; index < high; index++) {
				if (ImageDecoder.compareEntries(items[index], pivot, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 568869704) <= 0) {
					ItemDefinition item = items[index];
					items[index] = items[store];
					items[store++] = item;
				}
			}
			items[high] = items[store];
			items[store] = pivot;
			ImageDecoder.sortEntries(low, store - 1, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, -351274236);
			ImageDecoder.sortEntries(store + 1, high, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, -295931013);
		}
	}
	
	/**
	 * Same bounded cursor read as popItem.
	 */
	public static ItemDefinition popItemAlt() {
		if (-1799385325 * ItemSorter.itemCursor < items.length) {
			return items[(ItemSorter.itemCursor -= 1387490533) * -1799385325 - 1];
		}
		return null;
	}
	
	/**
	 * Same bounded cursor read as popItem.
	 */
	public static ItemDefinition popItemBeta() {
		if (-1799385325 * ItemSorter.itemCursor < items.length) {
			return items[(ItemSorter.itemCursor -= 1387490533) * -1799385325 - 1];
		}
		return null;
	}
	
	/**
	 * Same as sortAllItemsAgain: sorts the full array, then resets the lookup cursor and pending
	 * lookup.
	 */
	public static void sortAllItems(int primaryIndex, boolean primaryReversed, int secondaryIndex, boolean secondaryReversed) {
		ImageDecoder.sortEntries(0, items.length - 1, primaryIndex, primaryReversed, secondaryIndex, secondaryReversed, 583948197);
		ItemSorter.sortCursor = 0;
		ItemSorter.pendingLookup = null;
	}
	
	/**
	 * Same accumulate-then-rebuild steps as loadItemsFromBytes with different trailing arguments.
	 */
	public static void loadItemsFromBytesBeta(boolean flush, byte[] src) {
		if (BaseTable.packet == null) {
			BaseTable.packet = new PacketBuffer(20000);
		}
		BaseTable.packet.writeBytes(src, 0, src.length, 1813241433);
		if (flush) {
			SeededMixer.validateStream(BaseTable.packet.buffer, -132001571);
			items = new ItemDefinition[1760550375 * WorldDataLoader.regionCount];
			int i = 0;
			for (int id = WorldDataLoader.baseId * 973177359; id <= ConfigIndex.nextId * -1941954941; id++) {
				ItemDefinition item = WorldDataLoader.getEntry(id);
				if (item != null) {
					items[i++] = item;
				}
			}
			loaded = false;
			SortState.sortTimestamp = Clock.now(2081946340) * -4156628380149104369L;
			BaseTable.packet = null;
		}
	}
	
	/**
	 * Same bounded cursor read as popItem.
	 */
	public static ItemDefinition popItemGamma() {
		if (-1799385325 * ItemSorter.itemCursor < items.length) {
			return items[(ItemSorter.itemCursor -= 1387490533) * -1799385325 - 1];
		}
		return null;
	}
	
	ItemSorter() throws Throwable {
		try {
			// The Error is not a RuntimeException, so the handler below never catches it, and
			// every construction attempt throws; all the members are static.
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aao.<init>(").append(')').toString());
		}
	}
	
	// ScriptOpcodes.hasMatchingEntry's name for isSpecialKey (same class, same (int, byte) shape; it filters
	// menu entries by their action kind before comparing their target key).
	static boolean isActive(int i, byte b) {
		return isSpecialKey(i, b);
	}

	/**
	 * Returns true for key codes 8 through 13 and for 1003, and false for every other value; the
	 * byte argument is not used.
	 */
	static boolean isSpecialKey(int i, byte b) {
		try {
			if (i != 9 && 10 != i && i != 11 && 12 != i && i != 13 && 1003 != i) {
				if (8 == i) {
					return true;
				}
				return false;
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aao.bi(").append(')').toString());
		}
	}
	
	/**
	 * Checks the current state held by LoadingController.stateHolder through
	 * ListRemover.checkCompatible. Any RuntimeException is rethrown wrapped by ErrorWrapper with a
	 * fixed tag string.
	 */
	static boolean isServiceReady(byte b) {
		try {
			return ListRemover.checkCompatible(LoadingController.stateHolder.state, 1271473924);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aao.n(").append(')').toString());
		}
	}
	
	// Pops a device name from the script stack and pushes the matching device's details, or -1 and two empty strings.
	static void readWebcamInfo(ScriptContext2 script, byte b) {
		try {
			// Pops one string from objStack as the device name before searching; the scaled objSp
			// is decremented first, so the read is at the new top.
			TwitchWebcamDevice twitchWebcamDevice = WebcamSettings.findDeviceByName((String) script.objStack[(script.objSp -= 1600226731) * -520794877], 2022059075);
			if (twitchWebcamDevice == null) {
				// Both branches push one int and then two objects, so the script's stacks have the
				// same shape whether or not a device matched.
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = -1;
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = "";
			} else {
				// On a match, the device's p field goes to the int stack, then t is pushed, then
				// n, so n ends up on top of the object stack.
				script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = twitchWebcamDevice.p * 1730387545;
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = twitchWebcamDevice.t;
				script.objStack[(script.objSp += 1600226731) * -520794877 - 1] = twitchWebcamDevice.n;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aao.o(").append(')').toString());
		}
	}
}
