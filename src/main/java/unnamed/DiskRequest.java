package unnamed;

/**
 * One disk job for the WorkerQueue: type 2 writes data to store under key, type 3 reads it back,
 * type 1 is an answer that never went through the queue. pending stays true until the job is
 * done, so a caller polls it before using data.
 */
public class DiskRequest extends LinkNode2 {
	int type;
	ComponentUpdater store;
	byte[] data;
	volatile boolean pending = true;
	boolean direct;
}
