package unnamed;

// part entities: members added by start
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
