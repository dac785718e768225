package unnamed;

/** Holds the light archive LoadingController opens in OPEN_ARCHIVES. */
public class Notifier2 {
	public static FileStore notifierArchive;

	/** The material an environment frame keeps when its material bit is clear (TransformFrame). */
	static BaseDrawable defaultMaterial;

	/** Where an environment frame's ids resolve: the renderer's materials, the location templates and their shadow casters. */
	final Renderer renderer;
	final ItemList templates;
	final ItemList casterDefs;

	Notifier2(Renderer renderer, ItemList templates, ItemList casterDefs) {
		this.renderer = renderer;
		this.templates = templates;
		this.casterDefs = casterDefs;
	}

	/** The environment frames the map loader read, by chunk (SceneBuilder.put); each chunk keeps its last frame. */
	final java.util.HashMap frames = new java.util.HashMap();

	/** Records the environment frame of the chunk at chunkX, chunkY (SceneBuilder, as it reads a region). */
	void put(int chunkX, int chunkY, TransformFrame frame, int dummy) {
		try {
			this.frames.put(Long.valueOf((long) chunkX << 32 | chunkY & 0xffffffffL), frame);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Notifier2.put(" + ')');
		}
	}

	/** The environment frame recorded for the chunk at chunkX, chunkY, or null. */
	TransformFrame get(int chunkX, int chunkY) {
		return (TransformFrame) this.frames.get(Long.valueOf((long) chunkX << 32 | chunkY & 0xffffffffL));
	}

	/** A frame's material by id (Renderer.getDrawable). */
	BaseDrawable getMaterial(int id, int dummy) {
		try {
			return this.renderer.getDrawable(id);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Notifier2.getMaterial(" + ')');
		}
	}

	/**
	 * A frame's scene node: the location template id placed at x, y, z (NodeLink.buildModel). The
	 * reference's fifth value waits in SpriteLookup.extraParam; the node takes no such value.
	 */
	SceneNode getSprite(int id, int x, int y, int z, byte dummy) {
		try {
			return NodeLink.buildModel(id, x, y, z, this.templates, this.casterDefs, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Notifier2.getSprite(" + ')');
		}
	}
}
