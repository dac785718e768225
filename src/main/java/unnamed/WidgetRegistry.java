package unnamed;

/**
 * GameLoop.processGameTick's root-interface step (InterfaceRoots.root within InterfaceLayout.bounds), once a tick
 * between the menu's reset to Cancel and its input pass (MenuBuilder.rebuild). Nothing shows the
 * whole pass (component hover, clicks, component entries); it does the parts the files show: while the
 * pointer lies over the viewport component as the last frame drew it (origin MenuActions.menuX/menuY and size
 * dragStart/menuHeight, set by VarBinder.drawScene), the tile's entries for the pointer (ClientUtil3.buildMenuForTile,
 * which nothing else calls), then the entries of the components under the pointer (hover, below).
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
			if (-1 != group && null != pointer && ObjectConfig.loadIfAbsent(group, null, (byte) 0)) {
				hover(ModelRef.contexts[group].getEntries(-398478576), -1, 0, 0, pointer.getX(0), pointer.getY((byte) 0));
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetRegistry.process(" + ')');
		}
	}

	/**
	 * The component pass (its form is a choice of this program): each shown component of the root tree
	 * that lies under the pointer, walked as InterfaceRenderer.drawComponents walks it (a layer's components and
	 * children, scrolled, only while the pointer is over the layer), gets its menu entries from
	 * MessageSender.showEntityMenu (options 9..0 as opcodes 1007/57, the target and continue entries; nothing calls it),
	 * which MenuActionHandler runs (57/1007: SlotTable.sendMenuAction, the component's op packet). Added after the
	 * tile's entries, so a component's entry comes before walk.
	 */
	static void hover(SceneObjectDef[] components, int parentId, int offsetX, int offsetY, int pointerX, int pointerY) {
		for (int index = 0; index < components.length; ++index) {
			SceneObjectDef component = components[index];
			if (component == null || component.hidden || parentId != component.parentId * -1027873541) {
				continue;
			}
			int x = offsetX + component.x * 773361349;
			int y = offsetY + component.y * 1048808483;
			if (pointerX < x || pointerY < y || pointerX >= x + component.computedW * -1352480433
					|| pointerY >= y + component.computedH * 1661025435) {
				continue;
			}
			MessageSender.showEntityMenu(component, 0, 0, 0);
			if (0 == component.type * -319431967) {
				int innerX = x - component.scrollY * -1014124179;
				int innerY = y - component.scrollX * 1665217863;
				hover(components, component.uid * 306930455, innerX, innerY, pointerX, pointerY);
				SceneObjectDef[] children = component.childBuffer != null ? component.childBuffer : component.children;
				if (children != null) {
					hover(children, component.uid * 306930455, innerX, innerY, pointerX, pointerY);
				}
			}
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
