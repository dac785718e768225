package unnamed;

/**
 * What a system probe found: flag bits for each test that was skipped or failed, a figure per
 * measured renderer or benchmark (index: 0 benchmark tier, 1, 3 and 5 the renderer fill rates;
 * -1 where nothing was measured), the toolkit it settled on and the detail level (1 to 4) it
 * chose.
 */
public class DetectionResult implements EventBuffer {

	int flags;
	final int[] metrics = { -1, -1, -1, -1, -1, -1 };
	int toolkit;
	int level;

	void addFlag(int flag, int dummy) {
		flags |= flag;
	}

	void setMetric(int index, int value, int dummy) {
		metrics[index] = value;
	}

	void setToolkit(int toolkit, byte dummy) {
		this.toolkit = toolkit;
	}

	void setLevel(int level, byte dummy) {
		this.level = level;
	}

	/** The chosen detail level. */
	int getResult(int dummy) {
		return level;
	}

	// ObjectActionTask.showWidgetUpdate (the probes' report, ItemLoaderBuffer; ClientStateUpdater.encodeSectionWithLimit is
	// its twin) names setToolkit/setLevel so (same (value, byte) shape, same places in the twin).
	void setMode(int toolkit, byte dummy) { setToolkit(toolkit, dummy); }
	void setTier(int level, byte dummy) { setLevel(level, dummy); }

	// The report as a queued packet (ClientStateUpdater and TimedLruCache hand it to ScriptHandlers.flushOutput,
	// that is hv.addToQueue). Its layout is this program's own choice (Category2.PROBE_REPORT, a var-byte
	// kind nothing else sends): a length byte, then the fields in their order: flags (int), the six metrics (ints),
	// toolkit and level (bytes). execute and send write the same packet, as the other PacketTasks do.
	@Override
	public void execute(int dummy) {
		try {
			this.send();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DetectionResult.execute(" + ')');
		}
	}

	@Override
	public void send() {
		PooledRequest request = PooledRequest.createWithCache(Category2.PROBE_REPORT, client.gameConnection.sink, -2076541522);
		request.nodeCache.writeByte(0, (byte) 35);
		int start = -185904669 * request.nodeCache.position;
		request.nodeCache.writeInt(this.flags, 0);
		for (int i = 0; i < this.metrics.length; i++) {
			request.nodeCache.writeInt(this.metrics[i], 0);
		}
		request.nodeCache.writeByte(this.toolkit, (byte) 35);
		request.nodeCache.writeByte(this.level, (byte) 35);
		request.nodeCache.writeByteBackward(request.nodeCache.position * -185904669 - start, (byte) 30);
		client.gameConnection.transferNode(request, 2089821295);
	}
}
