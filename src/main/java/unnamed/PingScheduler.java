/*
 * Resolves host names and measures their round trip on one daemon worker thread that the
 * constructor starts. submitHost and its aliases queue a NameHolder for the caller to keep. The
 * worker takes each item under the queue's lock, resolves and pings outside it, then writes the
 * result into the holder's hash. Shutdown queues stopToken and joins the worker, after which
 * submitHost refuses work. The static script-stack helpers and createRandomSeed share no state
 * with the queue.
 */
package unnamed;

import jaclib.ping.Ping;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;

public class PingScheduler implements Runnable {

	// Source for the session seed values written by createRandomSeed.
	private static final SecureRandom SEED_RANDOM = new SecureRandom();

	/**
	 * Shared by callers and the worker; every access in this class synchronizes on it, and notify
	 * wakes a worker waiting for items.
	 */
	final Queue taskQueue;
	/**
	 * Matched by identity, so no NameHolder can be taken for it. Items queued after it are left in
	 * the queue unprocessed.
	 */
	final Object stopToken;
	/**
	 * Set to null once a stop method has joined the worker; submitHost checks this to refuse new
	 * work.
	 */
	Thread workerThread;

	void enqueue(Object item, int dummy) {
		try {
			Object object = this.taskQueue;
			synchronized (object) {
				this.taskQueue.add(item);
				this.taskQueue.notify();
			}

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.p(" + ')');
		}
	}

	public NameHolder submitHost(String name, byte dummy) {
		try {
			// After shutdown this throws IllegalStateException, and a null name throws
			// IllegalArgumentException; both come out wrapped by the catch below.
			if (this.workerThread == null) {
				throw new IllegalStateException("");
			}
			if (name == null) {
				throw new IllegalArgumentException("");
			}
			NameHolder task = new NameHolder(name);
			this.enqueue(task, -65534);
			return task;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.t(" + ')');
		}
	}

	public void shutdown(int dummy) {
		try {
			if (null == this.workerThread) {
				return;
			}
			// The stop token goes through the queue, behind any items already waiting, so those
			// are pinged before the worker ends and join returns.
			this.enqueue(this.stopToken, -65534);
			// An interrupted join is ignored, and the field is cleared even though the worker may
			// still be running.
			try {
				this.workerThread.join();
			} catch (InterruptedException interruptedexception) {
				/* empty */
			}
			this.workerThread = null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.n(" + ')');
		}
	}

	/**
	 * Runs the same loop as run, including the stop-token exit and the 1000 fallback.
	 */
	public void pingLoop() {
		for (;;) {
			NameHolder currentTask;
			synchronized (this.taskQueue) {
				Object item;
				for (item = this.taskQueue.poll(); item == null; item = this.taskQueue.poll()) {
					try {
						this.taskQueue.wait();
					} catch (InterruptedException interruptedexception) {
						/* empty */
					}
				}
				if (this.stopToken == item) {
					break;
				}
				currentTask = (NameHolder) item;
			}
			int rtt;
			try {
				byte[] ipBytes = InetAddress.getByName(currentTask.name).getAddress();
				rtt = Ping.t(ipBytes[0], ipBytes[1], ipBytes[2], ipBytes[3], 1000L);
			} catch (Throwable throwable) {
				rtt = 1000;
			}
			currentTask.hash = 378725879 * rtt;
		}
	}

	@Override
	public void run() {
		try {
			for (;;) {
				NameHolder currentTask;
				synchronized (this.taskQueue) {
					Object item;
					// The queue is polled again after each wake-up, because wait can return on an
					// interrupt or with the queue still empty; the interrupt itself is dropped.
					for (item = this.taskQueue.poll(); item == null; item = this.taskQueue.poll()) {
						try {
							this.taskQueue.wait();
						} catch (InterruptedException interruptedexception) {
							/* empty */
						}
					}
					if (this.stopToken == item) {
						break;
					}
					currentTask = (NameHolder) item;
				}
				int rtt;
				try {
					// Only the first four address bytes reach Ping.t, along with 1000L. The name
					// lookup and the ping happen outside the lock, so callers can keep queuing.
					byte[] ipBytes = InetAddress.getByName(currentTask.name).getAddress();
					rtt = Ping.t(ipBytes[0], ipBytes[1], ipBytes[2], ipBytes[3], 1000L);
				} catch (Throwable throwable) {
					// Any Throwable from the lookup or the ping, an unknown host for instance,
					// records 1000 instead.
					rtt = 1000;
				}
				// The holder receives rtt times 378725879 with int wraparound, not the plain
				// value. For example, the fallback of 1000 is stored as that product.
				currentTask.hash = 378725879 * rtt;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.run(" + ')');
		}
	}

	public PingScheduler() {
		try {
			this.stopToken = new Object();
			this.taskQueue = new LinkedList();
			// As a daemon, the worker does not keep the JVM alive if no stop method is called.
			this.workerThread = new Thread(this);
			this.workerThread.setDaemon(true);
			this.workerThread.start();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.<init>(" + ')');
		}
	}

	/**
	 * Does the same as shutdown, without the ErrorWrapper catch; halt and close below match it.
	 */
	public void stop() {
		if (null == this.workerThread) {
			return;
		}
		this.enqueue(this.stopToken, -65534);
		try {
			this.workerThread.join();
		} catch (InterruptedException interruptedexception) {
			/* empty */
		}
		this.workerThread = null;
	}

	public void halt() {
		if (null == this.workerThread) {
			return;
		}
		this.enqueue(this.stopToken, -65534);
		try {
			this.workerThread.join();
		} catch (InterruptedException interruptedexception) {
			/* empty */
		}
		this.workerThread = null;
	}

	public void close() {
		if (null == this.workerThread) {
			return;
		}
		this.enqueue(this.stopToken, -65534);
		try {
			this.workerThread.join();
		} catch (InterruptedException interruptedexception) {
			/* empty */
		}
		this.workerThread = null;
	}

	/**
	 * Does the same as enqueue, without the ErrorWrapper catch; push below matches it.
	 */
	void offer(Object item) {
		synchronized (this.taskQueue) {
			this.taskQueue.add(item);
			this.taskQueue.notify();
		}
	}

	void push(Object item) {
		synchronized (this.taskQueue) {
			this.taskQueue.add(item);
			this.taskQueue.notify();
		}
	}

	static final void pushIndexedValue(ScriptContext2 scriptvm, int i) {
		try {
			// Reads two levels deep: stateSeed times a constant indexes extraInts, and that value
			// in turn indexes tempInts.
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = scriptvm.tempInts[scriptvm.extraInts[-630179809 * scriptvm.stateSeed]];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.am(" + ')');
		}
	}

	static final void pushClientString(ScriptContext2 scriptvm, byte i) {
		try {
			if (client.currentDisplayName != null) {
				scriptvm.objStack[(scriptvm.objSp += 1600226731) * -520794877 - 1] = StereoPanner.toPlainString(client.currentDisplayName, -1333077652);
			} else {
				scriptvm.objStack[(scriptvm.objSp += 1600226731) * -520794877 - 1] = "";
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.yo(" + ')');
		}
	}

	static final void pushArrayItem(ScriptContext2 scriptvm, int i) {
		try {
			// The value read from intStack is used straight as a tempInts index, and the element
			// found there is written back to intStack.
			int index = scriptvm.intStack[(scriptvm.intSp -= 1239022665) * 717927929];
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = scriptvm.tempInts[index];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.aap(" + ')');
		}
	}

	static final void sendNameMessage(ScriptContext2 scriptvm, int i) {
		try {
			// Adjusts objSp and intSp by constants that differ from the single-step ones, then
			// reads two adjacent slots each: index and index + 1.
			scriptvm.objSp -= -1094513834;
			String senderName = (String) scriptvm.objStack[scriptvm.objSp * -520794877];
			String messageText = (String) scriptvm.objStack[1 + -520794877 * scriptvm.objSp];
			scriptvm.intSp -= -1816921966;
			int categoryId = scriptvm.intStack[scriptvm.intSp * 717927929];
			int flags = scriptvm.intStack[1 + 717927929 * scriptvm.intSp];
			if (messageText == null) {
				messageText = "";
			}
			// Longer text is cut to its first 80 characters, so a 100-character message sends
			// characters 0 to 79.
			if (messageText.length() > 80) {
				messageText = messageText.substring(0, 80);
			}
			BufferedStreamWriter user = ModelData3.getActiveWorld((byte) 78);
			PooledRequest req = PooledRequest.createWithCache(Category2.kind58, user.sink, -2091810672);
			// The leading byte sizes the body: the two lengthPlusOne results plus 2 for the
			// category and flags bytes written between the strings.
			req.nodeCache.writeByte(ScriptOps.lengthPlusOne(senderName, -1982789632) + 2 + ScriptOps.lengthPlusOne(messageText, -1357819187), (byte) -28);
			req.nodeCache.writeCStringChecked(senderName, -1936289654);
			// The category is sent one lower than the script gave it, so 1 goes out as 0.
			req.nodeCache.writeByte(categoryId - 1, (byte) -98);
			req.nodeCache.writeByte(flags, (byte) -9);
			req.nodeCache.writeCStringChecked(messageText, -1936289654);
			user.transferNode(req, 468124496);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.afk(" + ')');
		}
	}

	static final void handleCommand(ScriptContext2 scriptvm, int i) {
		try {
			int widgetId = scriptvm.intStack[(scriptvm.intSp -= 1239022665) * 717927929];
			// As in Mode3, widgetId >> 16 picks the context slot while the full id goes to
			// ItemLoader.lookup.
			PingTask.setTextVarWithIds(ItemLoader.lookup(widgetId, (byte) 83), ModelRef.contexts[widgetId >> 16], scriptvm, 990630830);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.my(" + ')');
		}
	}

	static final void pushFocusState(ScriptContext2 scriptvm, int i) {
		try {
			// Pushes 1 only when the focus setting is exactly 1; any other value pushes 0.
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.focusSetting.getValue(1822176799) == 1 ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.aqj(" + ')');
		}
	}

	/**
	 * Pushes the chosen entry's typeId times -1087215923, the same active-flag choice of loader as
	 * handleWidgetClick.
	 */
	static final void pushWidgetField(ScriptContext2 scriptvm, byte i) {
		try {
			SlotLoader widgetRef = scriptvm.active ? scriptvm.secondaryLoader : scriptvm.primaryLoader;
			SceneObjectDef loc = widgetRef.entry;
			scriptvm.intStack[(scriptvm.intSp += 1239022665) * 717927929 - 1] = -1087215923 * loc.typeId;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.pa(" + ')');
		}
	}

	/**
	 * Each call replaces Login.seedValues with a new array, so earlier seeds are lost. Every
	 * value lies in 0..99999998.
	 */
	static PacketBuffer createRandomSeed(byte dummy) {
		try {
			PacketBuffer buffer = new PacketBuffer(518);
			Login.seedValues = new int[4];
			Login.seedValues[0] = SEED_RANDOM.nextInt(99999999);
			Login.seedValues[1] = SEED_RANDOM.nextInt(99999999);
			Login.seedValues[2] = SEED_RANDOM.nextInt(99999999);
			Login.seedValues[3] = SEED_RANDOM.nextInt(99999999);
			// The buffer, created with 518, gets a byte 10 followed by the four seeds in index
			// order.
			buffer.writeByte(10, (byte) -105);
			buffer.writeInt(Login.seedValues[0], 2071825198);
			buffer.writeInt(Login.seedValues[1], 2116188301);
			buffer.writeInt(Login.seedValues[2], 2072895180);
			buffer.writeInt(Login.seedValues[3], 2090141926);
			return buffer;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.y(" + ')');
		}
	}

	static final void handleWidgetClick(ScriptContext2 scriptvm, int i) {
		try {
			SlotLoader widgetRef = scriptvm.active ? scriptvm.secondaryLoader : scriptvm.primaryLoader;
			SceneObjectDef.popStringToEntity(widgetRef.entry, widgetRef.group, scriptvm, (byte) -43);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "xb.ml(" + ')');
		}
	}

	// The callers' names for submitHost (GameLoop's 30-second server ping report through
	// client.requestTracker, the world list's pings through client.nameResolver; both read the
	// holder's hash, -1 until the worker has pinged).
	public NameHolder request(String name, byte dummy) {
		return this.submitHost(name, dummy);
	}

	public NameHolder findName(String name, byte dummy) {
		return this.submitHost(name, dummy);
	}

	public NameHolder resolve(String name, byte dummy) {
		return this.submitHost(name, dummy);
	}
}
