package unnamed;

/**
 * One rectangular area of an entity (BaseEntity.areas): its two corners in either order, the
 * margin that widens it on every side, and whether it counts. LineRenderer.writeBounds pushes
 * the union of an entity's active areas to a script.
 */
public class BoundsArea {
	boolean active;
	int startX;
	int startY;
	int endX;
	int endY;
	int margin;
}
