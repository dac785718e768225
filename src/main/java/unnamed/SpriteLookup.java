package unnamed;

/**
 * The fifth value of an environment frame's model reference (TransformFrame.readModelRef), handed
 * to Notifier2.getSprite through this field, stored as value * -210032167 and read back through
 * 542033513. VarBinder's scene draw reads it (the same pair) as the distance it draws the environment's
 * sky node at (Orientation2.drawDistance).
 */
public class SpriteLookup {
	static int extraParam;
}
