package unnamed;

/**
 * One camera's speed settings, read by its easing controller (SmoothValueMover) and easing movement
 * handler (SeaSpeedController) under their own names: the acceleration (getSetting /
 * getTargetPositionAt) and the top speed (getLimit / getCameraPositionAt). An infinite acceleration
 * means no easing: the speed is taken straight from the top speed. Nothing sets
 * them, so a camera starts with both infinite and moves at once.
 */
public class CameraTuning {

	/** One setting: a float read by read() or value(). */
	static class Setting {
		float value = Float.POSITIVE_INFINITY;

		float read() {
			return this.value;
		}

		float value() {
			return this.value;
		}
	}

	final Setting acceleration = new Setting();
	final Setting topSpeed = new Setting();

	Setting getSetting(int dummy) {
		return this.acceleration;
	}

	Setting getTargetPositionAt(int dummy) {
		return this.acceleration;
	}

	Setting getLimit(int dummy) {
		return this.topSpeed;
	}

	Setting getCameraPositionAt(int dummy) {
		return this.topSpeed;
	}
}
