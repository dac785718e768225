/*
 * Static helpers with no state of their own: value pickers split at 7, a drain of queued click
 * events, script opcodes that read arguments from a ScriptContext2 int stack and write them into
 * client or def state, a hit test over menu rows that returns a record's port, and a linked-list
 * insert. The script methods move intSp first and then read relative to it, so the stack must
 * already hold their arguments. The constructor always throws, so the class is used only through
 * its static members.
 */
package unnamed;

import java.awt.Point;

public class ScriptOps8
{

	static final int stepA = 4;
	static final int stepF = 8;
	static final int stepP = 2;
	static final int stepJ = 4;
	static final int stepG = 2;
	static final int stepL = 128;
	static final int stepQ = 4;
	static final int stepD = 14;
	static final int stepH = 4;
	static final int stepM = 8;
	static final int stepT = 12;
	static final int stepAlpha = 16;
	static final int stepN = 6;
	static final int stepS = 16;
	static final int stepK = 3;
	static final int stepE = 3;
	static final int stepI = 8;
	static final int stepC = 4;
	static final int stepO = 8;


	/**
	 * True for every value under 7, negatives included; isBelowSevenY and isBelowSevenR give the
	 * same results.
	 */
	static final boolean isBelowSevenW(int value)
	{
		return value < 7;
	}


	/**
	 * Values below 7 give 9 and all others 11, so 6 gives 9 and 7 gives 11. The other pick methods
	 * use the same split with their own pair of results.
	 */
	static final int pickNineOrEleven(int value)
	{
		return value < 7 ? 9 : 11;
	}


	/**
	 * Values under 4 map to 0, values 4 to 9 lose 3, and values from 10 up lose 6: 5 gives 2, 9
	 * gives 6 and 10 gives 4. adjustOffsetD returns the same.
	 */
	static final int adjustOffsetL(int value)
	{
		if (value < 4)
			return 0;
		else
			return value < 10 ? value - 3 : value - 6;
	}


	static final int adjustOffsetD(int value)
	{
		if (value < 4)
			return 0;
		else
			return value < 10 ? value - 3 : value - 6;
	}


	static final int pickSevenOrTen(int value)
	{
		return value < 7 ? 7 : 10;
	}


	static final int pickSevenOrTenA(int value)
	{
		return value < 7 ? 7 : 10;
	}


	static final int pickEightOrEleven(int value)
	{
		return value < 7 ? 8 : 11;
	}


	static final int pickEightOrElevenS(int value)
	{
		return value < 7 ? 8 : 11;
	}


	static final int pickEightOrElevenK(int value)
	{
		return value < 7 ? 8 : 11;
	}


	static final int pickEightOrElevenE(int value)
	{
		return value < 7 ? 8 : 11;
	}


	static final int pickEightOrElevenI(int value)
	{
		return value < 7 ? 8 : 11;
	}


	static final int pickNineOrElevenF(int value)
	{
		return value < 7 ? 9 : 11;
	}


	static final int pickNineOrElevenO(int value)
	{
		return value < 7 ? 9 : 11;
	}


	static final int pickSevenOrTenM(int value)
	{
		return value < 7 ? 7 : 10;
	}


	static final int pickNineOrElevenZ(int value)
	{
		return value < 7 ? 9 : 11;
	}


	static final boolean isBelowSevenY(int value)
	{
		return value < 7;
	}


	static final boolean isBelowSevenR(int value)
	{
		return value < 7;
	}

	/**
	 * The catch handles only RuntimeException, so the thrown Error always escapes and no instance
	 * is ever made.
	 */
	ScriptOps8()
		throws Throwable
	{
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.<init>(" + ')');
		}
	}

	/**
	 * Holds the queue's lock until the queue is empty, so events posted in the meantime wait until
	 * the loop ends. The canvas screen position is read once and reused for every event.
	 */
	static void flushClickQueue(int i) {
		try {
			synchronized (ClientSync.requestQueue) {
				Point canvasLocation;
				if (CanvasHolder.canvas.isShowing()) {
					canvasLocation = CanvasHolder.canvas
												  .getLocationOnScreen();
				} else
					canvasLocation = null;
				for (;;) {
					ClickEvent pooledEvent
						= ((ClickEvent) ClientSync.requestQueue.poll());
					if (pooledEvent == null)
						break;
					// If the canvas is hidden or unfocused now, or had no screen position at the
					// start, the event gets setStateM instead of being offset or dispatched.
					if (null != canvasLocation
						&& CanvasHolder.canvas.isShowing()
						&& GameShell.focused) {
						pooledEvent.offsetByChecked(canvasLocation,
													2079438715);
						// Events outside the canvas bounds are dropped
						if (pooledEvent.isKnownKind(1086239490)
							|| (pooledEvent
									.getStateA(-1236136691) >= (ValueHolder
										.canvasWidth * -1117838587))
							|| ((pooledEvent.getStateB((byte) 3))
								>= (Config3.canvasHeight * -2142152407))
							|| (pooledEvent
									.getStateA(-1236136691) < 0)
							|| ((pooledEvent.getStateB((byte) 3)) < 0))
							continue;
						else {
							// A state of -1 goes to dispatchEvent. Other codes reach handleEvent
							// only when isValidAction accepts them; the rest are dropped without
							// setStateM.
							int eventCode = pooledEvent.getStateK((byte) -21);
							if (pooledEvent.getStateK((byte) -101) == -1)
								ClientSync.secondaryHandler.dispatchEvent(
									pooledEvent, -872860961);
							else if (ActionCheck.isValidAction(eventCode,
															   -1581175193))
								ClientSync.secondaryHandler.handleEvent(
									pooledEvent, 406953288);
						}
					} else
						pooledEvent.setStateM((byte) -37);
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.g(" + ')');
		}
	}

	/**
	 * Consumes seven arguments in this order: setIndex, slot, startCoord, startY, endCoord, endY
	 * and flags.
	 */
	static final void loadLandscapeRegions(ScriptContext2 script, int i) {
		try {
			script.intSp -= 83224063;
			int setIndex = (script.intStack[(script.intSp * 717927929)]);
			// The slot is doubled because each region fills two entries, the start at slot and the
			// end at slot + 1.
			int slot
				= 2 * (script.intStack[1 + 717927929 * script.intSp]);
			int startCoord = (script.intStack[717927929 * script.intSp + 2]);
			int startY = (script.intStack[3 + script.intSp * 717927929]);
			int endCoord = script.intStack[4 + script.intSp * 717927929];
			int endY = script.intStack[script.intSp * 717927929 + 5];
			int flags = script.intStack[script.intSp * 717927929 + 6];
			// setIndex must be 0 or 1 and the chosen set must exist; otherwise the arguments are
			// still consumed and nothing changes.
			if (setIndex >= 0 && setIndex < 2 && client.regionBounds[setIndex] != null
				&& slot >= 0 && (slot
								  < client.regionBounds[setIndex].length)) {
				// Each packed coordinate holds one 14-bit value in bits 14 to 27 and another in
				// bits 0 to 13, each multiplied by 512. For example, startCoord (3 << 14) | 5
				// gives 1536 and 2560, and startY 10 becomes 40. Only the start entry carries
				// flags.
				client.regionBounds[setIndex][slot]
					= (new int[] { (startCoord >> 14 & 0x3fff) << 9, startY << 2,
								   (startCoord & 0x3fff) << 9, flags });
				client.regionBounds[setIndex][slot + 1]
					= (new int[] { (endCoord >> 14 & 0x3fff) << 9, endY << 2,
								   (endCoord & 0x3fff) << 9 });
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.ajn(" + ')');
		}
	}

	static final void applyWidgetAction(SceneObjectDef def,
										ScriptContext calling,
										ScriptContext2 script, int i) {
		try {
			// Consumes three arguments: the slot, then two values narrowed to short, so 70000
			// becomes 4464.
			script.intSp -= -577899301;
			int slot = script.intStack[717927929 * script.intSp];
			short sourceValue
				= (short) (script.intStack[717927929 * script.intSp + 1]);
			short targetValue
				= (short) (script.intStack[717927929 * script.intSp + 2]);
			// A slot outside 0 to 4 is ignored after its arguments have been consumed.
			if (slot >= 0 && slot < 5) {
				def.setShortPairE(slot, sourceValue, targetValue, (byte) 1);
				ColorPalette.refreshWidget(def, 1435904523);
				if (1835803215 * def.hashSeed == -1
					&& !(calling.strongReference))
					ItemLoader.loadItem((def.uid * 306930455), slot,
										(short) -20161);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.gf(" + ')');
		}
	}

	/**
	 * Returns the port of the record under the pointer, or -1. Nothing is found while activeScene
	 * is set. With input unlocked it returns cacheIndex's port when the service is ready and
	 * defaultEntry's port otherwise, each only if non-null; with input locked it hit-tests the
	 * menu rows.
	 */
	static int findActiveSlotIndex(int i) {
		try {
			if (client.activeScene == null) {
				if (!MenuActions.inputLocked) {
					if (ItemSorter.isServiceReady((byte) 70)) {
						if (null != DefinitionList.cacheIndex)
							return (918413423
									* DefinitionList.cacheIndex.port);
					} else if (null != MenuActions.defaultEntry)
						return (918413423
								* MenuActions.defaultEntry.port);
				} else {
					GameState gameState = PixelBuffer.pickSettings(-220968233);
					int curTick = NodeTable.Constants.getX(1484813308);
					int mouseDiffY
						= NodeTable.Constants.getY((byte) -102);
					// curTick is checked against the menu's or submenu's horizontal span before
					// any row is tested; mouseDiffY then picks the row.
					if (!MenuActions.isMenuOpen) {
						if (curTick > (MenuLayout.menuX * -2002292621)
							&& curTick < ((-2002292621
										   * MenuLayout.menuX)
										  + StreamTitleSetter.counter * 385971415)) {
							int hoveredRow = -1;
							for (int row = 0;
								 row < -1024340783 * MenuActions.entryCount;
								 row++) {
								if (MenuActions.compactMode) {
									// With the menu not open, rows count up from the bottom: with
									// 3 entries, row 0 is offset by two row spacings and row 2 by
									// none. Compact mode adds the ascent, 20 and 1 to the base
									// offset, while the other mode adds 31.
									int rowY
										= 1 + (-55898191 * gameState.ascent
											   + (684569813 * LazyArrayList.instanceCounter + 20))
										  + (-1024340783 * MenuActions.entryCount - 1 - row)
											* (-812992221 * MenuActions.rowSpacing);
									// A row matches when mouseDiffY lies strictly between rowY
									// minus ascent minus 1 and rowY plus descent. A later match
									// overwrites an earlier one, so the last matching row wins.
									if (mouseDiffY > rowY - -55898191 * gameState.ascent - 1
										&& mouseDiffY < gameState.descent * -46594681 + rowY)
										hoveredRow = row;
								} else {
									int rowY
										= 31 + 684569813 * LazyArrayList.instanceCounter
										  + MenuActions.rowSpacing * -812992221
											* (-1024340783 * MenuActions.entryCount - 1 - row);
									if (mouseDiffY > rowY - -55898191 * gameState.ascent - 1
										&& mouseDiffY < rowY + gameState.descent * -46594681)
										hoveredRow = row;
								}
							}
							// Turns the row index back into a record by counting nodes in list
							// order, so row n maps to the nth node of entryList.
							if (hoveredRow != -1) {
								int position = 0;
								NodeIterator4 nodeIterator
									= new NodeIterator4(MenuActions.entryList);
								for (TimedRecord node
										 = (TimedRecord) nodeIterator.first(1406697593);
									 null != node;
									 node = (TimedRecord) nodeIterator.next()) {
									if (position++ == hoveredRow)
										return 918413423 * node.port;
								}
							}
						}
					} else if (curTick > (-2002292621 * MenuLayout.menuX)
							   && (curTick
								   < (385971415 * StreamTitleSetter.counter
									  + MenuLayout.menuX * -2002292621))) {
						// Open-menu rows run top down from row 0. Each row maps to a queue, and
						// the port is taken from the record that follows that queue's head.
						int hoveredRow = -1;
						for (int row = 0;
							 row < 773625589 * MenuActions.entryCount2;
							 row++) {
							if (MenuActions.compactMode) {
								int rowY
									= MenuActions.rowSpacing * -812992221 * row
									  + (1 + (-55898191 * gameState.ascent
											  + (20 + LazyArrayList.instanceCounter * 684569813)));
								if (mouseDiffY > rowY - -55898191 * gameState.ascent - 1
									&& mouseDiffY < rowY + -46594681 * gameState.descent)
									hoveredRow = row;
							} else {
								int rowY
									= MenuActions.rowSpacing * -812992221 * row
									  + (684569813 * LazyArrayList.instanceCounter + 31);
								if (mouseDiffY > rowY - gameState.ascent * -55898191 - 1
									&& mouseDiffY < rowY + gameState.descent * -46594681)
									hoveredRow = row;
							}
						}
						if (hoveredRow != -1) {
							int position = 0;
							ListIterator2 nodeListIterator
								= (new ListIterator2(MenuActions.linkedList
													   ));
							for (MessageQueue node
									 = ((MessageQueue)
										nodeListIterator
											.nextChecked(-440808890));
								 node != null;
								 node = ((MessageQueue)
										 nodeListIterator.next())) {
								if (position++ == hoveredRow)
									return (918413423
											* (((TimedRecord)
												 node.queue.head
													.next2).port));
							}
						}
					} else if (null != MenuActions.activeSubmenu
							   && curTick > (898461861 * MenuLayout.submenuX)
							   && (curTick
								   < ((898461861 * MenuLayout.submenuX)
									  + WeakRefNode.queueSize * -2109025023))) {
						// The submenu has its own x position, width, row count and a row offset
						// based on Alignment.counter, but it uses the same hit rule.
						int hoveredRow = -1;
						for (int row = 0;
							 row < 942428025 * MenuActions.activeSubmenu.pendingCount;
							 row++) {
							if (MenuActions.compactMode) {
								int rowY
									= 1 + (gameState.ascent * -55898191
										   + (1577622393 * Alignment.counter + 20))
									  + row * (MenuActions.rowSpacing * -812992221);
								if (mouseDiffY > rowY - -55898191 * gameState.ascent - 1
									&& mouseDiffY < rowY + gameState.descent * -46594681)
									hoveredRow = row;
							} else {
								int rowY
									= -812992221 * MenuActions.rowSpacing * row
									  + (Alignment.counter * 1577622393 + 31);
								if (mouseDiffY > rowY - -55898191 * gameState.ascent - 1
									&& mouseDiffY < rowY + gameState.descent * -46594681)
									hoveredRow = row;
							}
						}
						if (hoveredRow != -1) {
							int position = 0;
							ListIterator2 nodeListIterator
								= (new ListIterator2(MenuActions.activeSubmenu
															.queue));
							for (TimedRecord timedRecord
									 = ((TimedRecord)
										nodeListIterator
											.nextChecked(1936828018));
								 timedRecord != null;
								 timedRecord
									 = ((TimedRecord)
										nodeListIterator.next())) {
								if (position++ == hoveredRow)
									return (918413423
											* timedRecord.port);
							}
						}
					}
				}
			}
			// Reached when no source applies or the pointer misses every row.
			return -1;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.aj(" + ')');
		}
	}

	/**
	 * Unlinks the node first if it already has a previous node, so it is moved rather than spliced
	 * into two lists at once. It is then inserted just before insertBefore, which must itself be
	 * linked because its previous node is written.
	 */
	public static void linkNode(LinkedNode linked, LinkedNode insertBefore,
								int i) {
		try {
			if (null != linked.previous)
				linked.unlinkChecked(-1796378317);
			linked.previous = insertBefore.previous;
			linked.next = insertBefore;
			linked.previous.next = linked;
			linked.next.previous = linked;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.p(" + ')');
		}
	}

	/**
	 * Discards stack entries without reading them and pushes nothing.
	 */
	static final void popScriptStateB(ScriptContext2 script, byte i) {
		try {
			script.intSp -= -1816921966;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.agp(" + ')');
		}
	}

	/**
	 * Pushes the index of the first display mode whose offsetY and count match the wanted values.
	 * It pushes -1 when none match or when ResourceLoader.enabled is false. The first match wins,
	 * so later duplicates are never reported.
	 */
	static final void findMatchingSlot(ScriptContext2 script, int i) {
		try {
			int wantedOffset = -1427801851 * ByteBufferWidget.instanceCount;
			int wantedCount = 1779729855 * FrameSize.height;
			int found = -1;
			if (ResourceLoader.enabled) {
				ActionHandler2[] displayModes
					= TileKind.getDisplayModes(1239022665);
				for (int index = 0; index < displayModes.length;
					 index++) {
					ActionHandler2 display = displayModes[index];
					if (wantedOffset == (-1425052405 * display.offsetY)
						&& (display.count * -968107603 == wantedCount)) {
						found = index;
						break;
					}
				}
			}
			script.intStack[((script.intSp += 1239022665) * 717927929)
							- 1]
				= found;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sp.ail(" + ')');
		}
	}
}
