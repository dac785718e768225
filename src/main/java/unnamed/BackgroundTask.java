package unnamed;

// What this task does with its value is not known: its run ends without work.
public class BackgroundTask implements Runnable {
	static BackgroundTask current;

	final int value;

	BackgroundTask(int value) {
		this.value = value;
	}

	public void run() {
	}
}
