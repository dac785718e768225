package unnamed;

/**
 * The camera state an actor is built with (AbstractActor.cameraController): it keeps the actor it
 * belongs to. No other member of it is used. CameraController, the type the
 * field was declared with, holds only static helpers and cannot be constructed.
 */
public class ActorCameraController {

	final AbstractActor actor;

	ActorCameraController(AbstractActor actor) {
		try {
			this.actor = actor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActorCameraController.<init>(" + ')');
		}
	}
}
