package unnamed;

/**
 * What a system probe found: flag bits for each test that was skipped or failed, a figure per
 * measured renderer or benchmark (index: 0 benchmark tier, 1, 3 and 5 the renderer fill rates;
 * -1 where nothing was measured), the toolkit it settled on and the detail level (1 to 4) it
 * chose.
 */
public class DetectionResult {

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
}
