package unnamed;

// The camera's FIXED-mode step (Camera.applyTransform); other files use this name for other members.
/**
 * applyCamera moves position toward target as SteeringBehaviors.steerSlide does (the AUTO mode),
 * but along the camera's own axes: position, target and velocity are turned into the frame of
 * rotation (as ModeKind.applyBounce, the WINDOWED mode, turns its offset), the slide's per-axis
 * acceleration and speed limits apply there, and the results are turned back.
 */
public class MainCanvasProvider {

	static void applyCamera(float delta, Coordinates position, Matrix42 rotation, Coordinates target, Coordinates velocity, Coordinates accel, Coordinates maxVel, float decelDist, float maxSpeed, float cutoff, float stopEpsilon, int dummy) {
		try {
			Coordinates localPosition = Coordinates.copy(position);
			Coordinates localTarget = Coordinates.copy(target);
			Coordinates localVelocity = Coordinates.copy(velocity);
			localPosition.rotate(rotation);
			localTarget.rotate(rotation);
			localVelocity.rotate(rotation);
			SteeringBehaviors.steerSlide(delta, localPosition, localTarget, localVelocity, accel, maxVel, decelDist, maxSpeed, cutoff, stopEpsilon);
			Matrix42 inverse = Matrix42.conjugateOf(rotation);
			localPosition.rotate(inverse);
			localVelocity.rotate(inverse);
			position.set(localPosition);
			velocity.set(localVelocity);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MainCanvasProvider.applyCamera(" + ')');
		}
	}

	// ClientStateUpdater.dispatchItemEvent's step on a loaded interface's components (with -1);
	// A pass over the root interface the program does not carry. Plain stand-in
	// (ui), as GameLoop's WidgetRegistry.process and MenuBuilder.rebuild: every frame with a root interface
	// (ChannelRedSource.resetClientState) runs it first, so the frame runs without it rather than stop there.
	static void trigger(SceneObjectDef[] components, int parent, int dummy) {
	}

	/** The container the canvas sits in: the fullscreen frame, else the client's window frame, else the hosting applet. */
	static java.awt.Container getContainer(int dummy) {
		if (MessageRouter.mainFrame != null) {
			return MessageRouter.mainFrame;
		}
		if (ScreenMode.frame != null) {
			return ScreenMode.frame;
		}
		return ScreenMode.applet;
	}
}
