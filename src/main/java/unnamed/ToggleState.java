/*
 * Holds an on/off value, 0 or 1, with no dependence on the environment. readFlag and readState
 * always answer 1, isAllowed and isSupported always return true, and refresh, resetMode and
 * clampMode put any stored value other than 0 or 1 back to 1. getLevel, getTier, getStage,
 * currentIndex and getIndex(short) all read the same field. Two static helpers stop a webcam
 * device by index and pass a popped string to Renderer.reportError.
 */
package unnamed;

public class ToggleState extends AbstractState
{

	public static final int stateOff = 0;


	public static final int stateOn = 1;


	/**
	 * Leaves 0 and 1 untouched; any other read value, such as 2 or -1, is replaced by readIndex,
	 * which is 1.
	 */
	public void refresh(int ignored) {
		try {
			if (1 == -1318047113 * this.state || 0 == -1318047113 * this.state) {
				return;
			}

			this.state = this.readIndex(1482759076) * -1594538169;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.a(" + ')');
		}
	}


	@Override
	void writeValue(int value) {
		this.state = value * -1594538169;
	}


	@Override
	int readIndex(int ignored) {
		try {
			return 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.t(" + ')');
		}
	}


	public int currentIndex(short ignored) {
		try {
			return -1318047113 * this.state;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.s(" + ')');
		}
	}


	@Override
	int getIndex() {
		return 1;
	}


	@Override
	int getLength() {
		return 1;
	}


	public boolean isAllowed(short ignored) {
		try {
			return true;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.c(" + ')');
		}
	}


	public boolean isSupported() {
		return true;
	}


	@Override
	public int readState(int value, int ignored) {
		try {
			return 1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.n(" + ')');
		}
	}


	@Override
	public int readFlag(int value) {
		return 1;
	}


	@Override
	void writeLength(int value) {
		this.state = value * -1594538169;
	}


	@Override
	void writeState(int value, byte ignored) {
		try {
			this.state = value * -1594538169;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.j(" + ')');
		}
	}


	public void resetMode() {
		if (1 == -1318047113 * this.state || 0 == -1318047113 * this.state) {
			return;
		}

		this.state = this.readIndex(846990100) * -1594538169;
	}


	public void clampMode() {
		if (1 == -1318047113 * this.state || 0 == -1318047113 * this.state) {
			return;
		}

		this.state = this.readIndex(-313697234) * -1594538169;
	}


	public int getLevel() {
		return -1318047113 * this.state;
	}


	public int getTier() {
		return -1318047113 * this.state;
	}


	public int getStage() {
		return -1318047113 * this.state;
	}


	public ToggleState(SceneState context) {
		super(context);
	}


	public ToggleState(int value, SceneState context) {
		super(value, context);
	}


	/**
	 * Clears Resources.currentDevice and currentName before the bounds check, so they are cleared
	 * even when the index is rejected. An index outside 0..webcamDevices.length-1 returns -1
	 * without touching any device. Otherwise it returns the result of StopWebcamDevice, called
	 * with the entry's index times -2005136543.
	 */
	public static int stopWebcamByIndex(int deviceIndex, short ignored) {
		try {
			Resources.currentDevice = null;
			Resources.currentName = null;
			return deviceIndex >= 0 && deviceIndex < Resources.webcamDevices.length
					? CanvasWrapper.twitchTv
							.StopWebcamDevice((-2005136543
									* Resources.webcamDevices[deviceIndex].index))
					: -1;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.ac(" + ')');
		}
	}


	/**
	 * Steps the object stack pointer back, casts the entry there to String and hands it to
	 * Renderer.reportError. A non-string entry fails the cast and is wrapped like any other
	 * RuntimeException.
	 */
	static final void runStringCommand(ScriptContext2 context, byte ignored) {
		try {
			Renderer.reportError(
					(String) context.objStack[(context.objSp -= 1600226731) * -520794877],
					-787565797);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "alf.tt(" + ')');
		}
	}

	/** currentIndex as SceneState.encode calls it. */
	public int getIndex(short dummy) {
		return currentIndex(dummy);
	}

	// ScriptHandler.runTrigger (op 209, active component) hands ScriptOpcodes.setWidgetValue one of two text
	// sources by a popped flag. The two sources no other op passes are the clan palette's (sort index 1: scripts, 2: entries);
	// 1 picks sort index 1 (inference: nothing names them).
	static final Priority ON = Priority.LOW;
	static final Priority OFF = Priority.NORMAL;
}
