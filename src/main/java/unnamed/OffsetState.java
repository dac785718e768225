package unnamed;

/**
 * An entity's draw offset from the scene origin, filled by the drawRegion methods of the camera
 * movement handlers and read when the scene is drawn. Each int is stored multiplied: x by
 * 330589953, y by -160556263 and z by 1998082863.
 */
public class OffsetState {
	int x;
	int y;
	int z;
	/** Left edge sprite of the framed box drawn by drawFrame; built once the sprites are loaded. */
	static Sprite leftEdge;
	/** Set from the login response; stored multiplied by -838948419. */
	static int currentOffset;
}
