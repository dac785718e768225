package unnamed;

/**
 * Plays one animation sequence (an ObjectDefinition2) frame by frame. Subclasses get a hook for
 * each frame that is entered, where the frame's sound is played for their owner.
 */
public abstract class ActionHandler3 {
	// The item picked for "use with", stored as id * -2091562925; read back through -1138738213.
	public static int selectionSecondary;

	ActionHandler3(boolean shadowed) {
	}

	abstract void renderTile(ObjectDefinition2 sequence, int frame, int dummy);

	abstract void renderTileRow(ObjectDefinition2 sequence, int frame);

	abstract void renderTileCol(ObjectDefinition2 sequence, int frame);

	abstract void renderTileEdge(ObjectDefinition2 sequence, int frame);

	abstract void renderTileCorner(ObjectDefinition2 sequence, int frame);
}
