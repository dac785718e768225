/*
 * Holds a static queue of PacketTask objects and runs them on the game connection. enqueue drops
 * the oldest entries while more than ten remain and then appends, so at most eleven tasks are
 * held. processPending and drainPending poll and execute queued tasks only when clientState is 9
 * or 1 and a game connection exists; otherwise tasks stay queued. The queue helpers wrap handles
 * or error details in task objects and pass them to hv.addToQueue. Other static methods run client
 * scripts, send a logout request, or act as script operations.
 */
package unnamed;

import java.util.LinkedList;

public class TaskQueue {

	static LinkedList pending = new LinkedList();

	static int counter;

	public static ResourceIndex activeSession;

	/**
	 * Construction always fails, and the Error thrown is not a RuntimeException, so the catch
	 * never wraps it; the class is usable only through its static members.
	 */
	TaskQueue() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.<init>(" + ')');
		}
	}

	public static void processPending() {
		if (175711435 * client.clientState == 9 || 175711435 * client.clientState == 1) {
			if (null != client.gameConnection) {
				while (true) {
					// poll returns null once the queue is empty, which ends the loop. A task that
					// throws stops the drain and leaves any later tasks queued.
					PacketTask task = (PacketTask) pending.poll();
					if (task == null) {
						break;
					}

					task.execute(2025153661);
				}

			}
		}
	}

	public static void queueBuffer(PacketTask buffer) {
		hv.addToQueue(buffer, (byte) -106);
	}

	public static void queueBufferLater(PacketTask buffer) {
		hv.addToQueue(buffer, (byte) -57);
	}

	public static void queueWidgetUpdate(ActionHandle handle) {
		hv.addToQueue(new ObjectActionTask(handle), (byte) -41);
	}

	public static void queueWidgetRefresh(ActionHandle handle) {
		hv.addToQueue(new ObjectActionTask(handle), (byte) -54);
	}

	public static void queueAction(int x, int y, int z) {
		// The cycle, panel cursor, pending value, panel position and disk worker pending count are
		// captured at queue time, not at send time.
		hv.addToQueue(new FieldKindRegistry(x, y, z,
						2081643045 * client.cycle, ResourceLoader.mainPanel.cursor * -1174576079, 1918248281 * ResourceLoader.mainPanel.pending,
						ResourceLoader.mainPanel.getLeft(-486502254),
						ResourceLoader.mainPanel.getTop(1219233696), Node.diskWorker.getPendingCount(-64816371)),
				(byte) -94);
	}

	public static void queueErrorReport(IdEntity source, String label, int code, Throwable message) {
		hv.addToQueue(new ErrorReport(source, label, code, message), (byte) -98);
	}

	public static void queueErrorLog(IdEntity source, String label, int code, Throwable message) {
		hv.addToQueue(new ErrorReport(source, label, code, message), (byte) -70);
	}

	public static void queueErrorNotify(IdEntity source, String label, int code, Throwable message) {
		hv.addToQueue(new ErrorReport(source, label, code, message), (byte) -42);
	}

	static void enqueue(PacketTask task) {
		// With eleven tasks queued, one is removed before the new one is added, so the count stays
		// at eleven.
		while (pending.size() > 10) {
			pending.remove();
		}

		pending.add(task);
	}

	public static void queueBufferNow(PacketTask buffer) {
		hv.addToQueue(buffer, (byte) -37);
	}

	public static void drainPending() {
		if (175711435 * client.clientState == 9 || 175711435 * client.clientState == 1) {
			if (null != client.gameConnection) {
				while (true) {
					PacketTask task = (PacketTask) pending.poll();
					if (task == null) {
						break;
					}

					task.execute(1326949401);
				}

			}
		}
	}

	public static void runClientScript(EventType2 eventType, int scriptId, int input,
			VariantRegistry state, SceneObject2 scene, byte inputIgnored) {
		try {
			ScriptContext2 context = NamedSlot.acquireEntry((byte) 10);
			// The scene is attached only for the duration of buildScript; if buildScript throws,
			// the clearing line is skipped.
			context.scene = scene;
			ScriptRunner.buildScript(eventType, scriptId, input, context, 512152076);
			context.scene = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.l(" + ')');
		}
	}

	static final void openInventory(ScriptContext2 context, int dummy) {
		try {
			int id = context.intStack[(context.intSp -= 1239022665) * 717927929];
			// Priority is MAXIMUM when the script's input is DefaultFactory.sceneData and NONE
			// otherwise.
			ScriptOpcodes.handleComponent(ItemLoader.lookup(id, (byte) -76), ModelRef.contexts[id >> 16],
					context,
					DefaultFactory.sceneData == context.input ? Priority.MAXIMUM : Priority.NONE,
					(byte) 10);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.iw(" + ')');
		}
	}

	static final void processCommand(ScriptContext2 context, int dummy) {
		try {
			// Pops a string from the object stack and passes it to sendMessagePacket.
			EntityDefinition.sendMessagePacket(
					(String) context.objStack[(context.objSp -= 1600226731) * -520794877], (byte) 78);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.amx(" + ')');
		}
	}

	public static void sendLogout(int dummy) {
		try {
			// Acts only in client state 14: it sends a kind33 request on the login connection,
			// sets cacheRef to REVERSE and clears the status text. In any other state nothing
			// happens.
			if (175711435 * client.clientState == 14) {
				PooledRequest request = PooledRequest.createWithCache(Category2.kind33, client.loginConnection.sink, -2130320196);
				client.loginConnection.transferNode(request, 1243141095);
				ConfigEntry.cacheRef = Mode4.REVERSE;
				SessionManager.statusText = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.b(" + ')');
		}
	}

	static final void pushBoolSetting(ScriptContext2 context, int dummy) {
		try {
			// Pushes 1 when toggleOption's current value is 1, and 0 for any other value.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.toggleOption
					.getCurrent(2115594320) == 1 ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "uk.api(" + ')');
		}
	}

}
