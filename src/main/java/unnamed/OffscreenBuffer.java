package unnamed;

import java.awt.Image;

/**
 * The off-screen image the loading screen is drawn into before it is copied to the canvas; made
 * on first use at the canvas size.
 */
public class OffscreenBuffer {
	static Image image;
}
