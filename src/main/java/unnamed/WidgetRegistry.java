package unnamed;

/**
 * GameLoop.processGameTick's root-interface step (InterfaceRoots.root within InterfaceLayout.bounds), once a tick
 * between the menu's reset to Cancel and its input pass (MenuBuilder.rebuild). Nothing shows the
 * whole pass (component hover, clicks, component entries); it does the parts the files show: while the
 * pointer lies over the viewport component as the last frame drew it (origin MenuActions.menuX/menuY and size
 * dragStart/menuHeight, set by VarBinder.drawScene), the tile's entries for the pointer (ClientUtil3.buildMenuForTile,
 * which nothing else calls), then the component pass (walk, below: the entries of the components under the pointer,
 * their press hooks and what the drag loop reads), then the drag loop (Placement2.updateDrag) while a component is
 * dragged.
 */
public class WidgetRegistry {
	static void process(int root, int[] bounds, int dummy) {
		try {
			MouseInput pointer = NodeTable.Constants;
			if (null != client.viewportWidget && null != pointer) {
				int x = pointer.getX(0) - MenuActions.menuX * 1299216485;
				int y = pointer.getY((byte) 0) - 1249642535 * MenuActions.menuY;
				if (x >= 0 && y >= 0 && x < MenuActions.dragStart * 1034376853 && y < MenuActions.menuHeight * 1788671925) {
					ClientUtil3.buildMenuForTile(DefinitionList.tileSet, pointer.getX(0), pointer.getY((byte) 0), (byte) 0);
				}
			}
			int group = client.rootInterface * 2088127151;
			client.canDrag = false;
			client.dragActive = false;
			client.hoverNode = null;
			if (ScaledGrid.sharedState == client.pendingTarget) {
				// A drag with no area parent (updateDrag's shared target) stays within the canvas.
				client.canDrag = true;
				client.minX = 0;
				client.minY = 0;
				client.maxX = ValueHolder.canvasWidth * -1117838587 * -970227585;
				client.maxY = Config3.canvasHeight * -2142152407 * -1735712071;
			}
			if (-1 != group && null != pointer && ObjectConfig.loadIfAbsent(group, null, (byte) 0)) {
				AbstractStatusCodes press = (AbstractStatusCodes) client.mouseEvents.first(0);
				walk(ModelRef.contexts[group].getEntries(-398478576), -1, 0, 0, null != press && 0 == press.getStateCount() ? press : null,
						pointer.getX(0), pointer.getY((byte) 0), true);
			}
			SceneObjectDef dragged = client.selectedActor;
			if (null != dragged) {
				Placement2.updateDrag(0);
				if (client.dragTriggered && client.dragActive && dragged == client.selectedActor) {
					// Where the drag draws the component (ScriptOps6's pass of the dragged one: these offsets plus its
					// laid-out x and y): the pointer less the grab point, kept in the area as updateDrag keeps it.
					int x = place(pointer.getX(0) - client.activeX * -62197331, client.minX * -208716081, client.maxX * 506740607,
							dragged.computedW * -1352480433);
					int y = place(pointer.getY((byte) 0) - client.activeY * -525017675, client.minY * -255571367,
							client.maxY * -1525398647, dragged.computedH * 1661025435);
					DataStore.offsetX = (x - dragged.x * 773361349) * 951790785;
					SocketConnectorImpl.offsetY = (y - dragged.y * 1048808483) * 973115711;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.process(" + ')');
		}
	}

	/** A position kept within an area (min, size) for a length, the left edge first, then the right, as updateDrag. */
	static int place(int position, int min, int size, int length) {
		try {
			if (position < min) {
				position = min;
			}
			if (position + length > min + size) {
				position = min + size - length;
			}
			return position;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.place(" + ')');
		}
	}

	/**
	 * The component pass (its form is a choice of this program): each shown component of the root tree, walked as
	 * InterfaceRenderer.drawComponents walks it (a layer's components and children, scrolled). One that lies under the
	 * pointer (and its layers under it too) gets its menu entries from MessageSender.showEntityMenu (options 9..0 as
	 * opcodes 1007/57, the target and continue entries; nothing calls it), which MenuActionHandler runs (57/1007:
	 * SlotTable.sendMenuAction, the component's op packet), added after the tile's entries, so a component's entry comes
	 * before walk; the last such one other than the dragged component is the drop target (hoverNode). What the drag
	 * loop (Placement2.updateDrag) reads: a left press on a component this tick (the tick's first mouse event, as the
	 * menu reads it) runs its press hook (objParamsJ) with the press point within it (record position and flags, the
	 * pair updateDrag's hooks are given too), whose script may start a drag (ops 513/1121, Mode4.setActiveScene); the
	 * drag area (client.pendingTarget) found sets canDrag and its box (minX, minY: its position, maxX, maxY: its size);
	 * the dragged component (client.selectedActor) found sets dragActive and its laid-out position (mouseX, anchorY). A
	 * drag whose component or area is no longer shown is dropped by updateDrag.
	 */
	static void walk(SceneObjectDef[] components, int parentId, int offsetX, int offsetY, AbstractStatusCodes press, int pointerX,
			int pointerY, boolean over) {
		try {
			for (int index = 0; index < components.length; ++index) {
				SceneObjectDef component = components[index];
				if (component == null || component.hidden || parentId != component.parentId * -1027873541) {
					continue;
				}
				int x = offsetX + component.x * 773361349;
				int y = offsetY + component.y * 1048808483;
				int width = component.computedW * -1352480433;
				int height = component.computedH * 1661025435;
				boolean under = over && pointerX >= x && pointerY >= y && pointerX < x + width && pointerY < y + height;
				if (under) {
					MessageSender.showEntityMenu(component, 0, 0, 0);
					if (component != client.selectedActor) {
						client.hoverNode = component;
					}
				}
				if (null != press && null != component.objParamsJ && press.getStateA(0) >= x && press.getStateB((byte) 0) >= y
						&& press.getStateA(0) < x + width && press.getStateB((byte) 0) < y + height) {
					CacheFileRecord record = new CacheFileRecord();
					record.primaryNode = component;
					record.position = (press.getStateA(0) - x) * -391683557;
					record.flags = (press.getStateB((byte) 0) - y) * 388878445;
					record.data = component.objParamsJ;
					EventQueue2.flushStream(record, (short) 0);
				}
				if (component == client.pendingTarget) {
					client.canDrag = true;
					client.minX = x * -592246737;
					client.minY = y * -901358103;
					client.maxX = width * -970227585;
					client.maxY = height * -1735712071;
				}
				if (component == client.selectedActor) {
					client.dragActive = true;
					client.mouseX = x * 1917575263;
					client.anchorY = y * -1559734921;
				}
				if (0 == component.type * -319431967) {
					int innerX = x - component.scrollX * -1014124179;
					int innerY = y - component.scrollY * 1665217863;
					walk(components, component.uid * 306930455, innerX, innerY, press, pointerX, pointerY, under);
					SceneObjectDef[] children = component.childBuffer != null ? component.childBuffer : component.children;
					if (children != null) {
						walk(children, component.uid * 306930455, innerX, innerY, press, pointerX, pointerY, under);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.walk(" + ')');
		}
	}

	/**
	 * The root interface's hooks, once a tick in every state the game tick runs in (the title and lobby as the world):
	 * each component of the root group, and the children scripts gave them, runs its timer hook (objParamsU), its key
	 * hook (eventArgs) once for each key this tick took (GameShell.takeKeyEvents: the record's hash is the key code,
	 * its index the character, as FriendListHandler.runClientScript substitutes them) and, when the chat list's change
	 * stamp moved since the last tick, its chat-list hook (textArg). Each runs through
	 * EventQueue2.flushStream, as the interface's open hooks run.
	 */
	static void runHooks(int dummy) {
		try {
			int group = client.rootInterface * 2088127151;
			if (-1 == group || !ObjectConfig.loadIfAbsent(group, null, (byte) 0)) {
				return;
			}
			// The chat list's stamp stands under two names with one encoding: ConfigCache.addEntry sets
			// messagesChangedCycle, Priority.registerEntry (ConfigCache.sendEntry's add) lastEntryCycle.
			int stamp = Math.max(client.messagesChangedCycle * 14325065, client.lastEntryCycle * 14325065);
			boolean chat = stamp != chatStamp;
			chatStamp = stamp;
			runHooks(ModelRef.contexts[group].getEntries(-398478576), chat);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.runHooks(" + ')');
		}
	}

	static void runHooks(SceneObjectDef[] components, boolean chat) {
		try {
			for (int index = 0; index < components.length; ++index) {
				SceneObjectDef component = components[index];
				if (component == null) {
					continue;
				}
				runHook(component, component.objParamsU, null);
				for (int key = 0; null != component.eventArgs && key < client.keyEventCount * -1384174071; ++key) {
					runHook(component, component.eventArgs, client.keyEvents[key]);
				}
				if (chat) {
					runHook(component, component.textArg, null);
				}
				if (null != component.children) {
					runHooks(component.children, chat);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.runHooks(" + ')');
		}
	}

	static void runHook(SceneObjectDef component, Object[] hook, PlayerEntity key) {
		try {
			if (null != hook) {
				CacheFileRecord record = new CacheFileRecord();
				record.primaryNode = component;
				record.data = hook;
				if (null != key) {
					record.hash = key.getKeyCode(0) * -569553313;
					record.index = key.getKeyChar((byte) 0) * -1605161741;
				}
				EventQueue2.flushStream(record, (short) 0);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.runHook(" + ')');
		}
	}

	// The chat list's change stamp the last tick saw (-1 before the first, so the first tick runs the chat-list hooks).
	static int chatStamp = -1;

	// ScriptOpcodes' camera ops (setSceneScale, setSceneVector: setScale(float, byte), setVector) name the scene
	// camera here: the one MapScene (client sets this to MapScene.sharedBuffer where it makes it).
	static MapScene sharedBuffer;
}
