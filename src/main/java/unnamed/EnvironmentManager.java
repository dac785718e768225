package unnamed;

// The loaded area's environment (World.getEnvironment): VarBinder's scene draw takes the current environment
// frame (background colour, sky node) from it and steps it once a frame with update(world). The frames are the ones the
// map loader records per chunk (SceneBuilder -> Notifier2.put); chunks are not blended (a choice), so the frame of the
// chunk the local player stands in becomes current, and a fresh TransformFrame stands until one is found.
public class EnvironmentManager {

	TransformFrame current = new TransformFrame();

	TransformFrame getCurrent(int dummy) {
		return this.current;
	}

	void update(World world, int dummy) {
		try {
			SceneBuilder builder = world.sceneBuilder;
			if (builder == null || builder.tileSource == null || Placement.defaultTarget == null) {
				return;
			}
			Coordinates position = Placement.defaultTarget.getTransform().position;
			// fine units >> 9 = tile, tile >> 3 = chunk, as SceneBuilder keys the frames
			TransformFrame frame = builder.tileSource.get((int) position.x >> 12, (int) position.z >> 12);
			if (frame != null) {
				this.current = frame;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "EnvironmentManager.update(" + ')');
		}
	}
}
