package unnamed;

/**
 * Places a component inside its parent once its size is known (ResourceCache.updateWidgetBounds
 * runs first). The x and y modes decoded after the size modes pick the edge the base offset is
 * measured from: 0 the left/top edge, 1 the centre, 2 the right/bottom edge; 3 to 5 are the same
 * three with the base read as a fraction of the parent in units of 1/16384, like size mode 2.
 */
public class WidgetLayout {

	static void updateLayout(SceneObjectDef widget, int parentWidth, int parentHeight, int dummy) {
		try {
			widget.x = place(widget.animCountE, widget.widthBase * -475672303, parentWidth,
					widget.computedW * -1352480433) * -506871795;
			widget.y = place(widget.animMode, widget.ambientDepth * -719681027, parentHeight,
					widget.computedH * 1661025435) * 771720075;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetLayout.updateLayout(" + ')');
		}
	}

	/** One axis: the offset of a component of the given size inside a parent of the given size. */
	static int place(int mode, int base, int parentSize, int size) {
		if (mode >= 3) {
			base = base * parentSize >> 14;
			mode -= 3;
		}
		if (mode == 1) {
			return (parentSize - size) / 2 + base;
		}
		if (mode == 2) {
			return parentSize - size - base;
		}
		return base;
	}
}
