package unnamed;

/**
 * The tooltip frame's corner sprite, loaded by OverlayPainter.ensureResourcesLoaded, cleared when
 * the frame is configured again, and flipped in place to draw each of the four corners.
 */
public class TooltipFrame {
	static BaseBitmap cornerSprite;
}
