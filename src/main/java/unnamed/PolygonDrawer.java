package unnamed;

// The filled outline of a map element's area on the minimap (Placement.drawModelOutline).
public class PolygonDrawer {

	/**
	 * Fills the polygon (points: x, y pairs in screen coordinates) in colour, row by row (even-odd
	 * rule), inside the mask of the widget being drawn: row r of the mask (rowStarts[r], rowWidths[r])
	 * is the visible span of screen row clipTop + r, counted from the renderer's clip left (saveClip),
	 * which is the widget's area while it draws.
	 */
	static void fillPolygon(Renderer renderer, int[] points, int colour, int[] rowStarts, int[] rowWidths) {
		try {
			int count = points.length / 2;
			if (count < 3) {
				return;
			}
			int[] clip = new int[4];
			renderer.saveClip(clip);
			int minY = Integer.MAX_VALUE;
			int maxY = Integer.MIN_VALUE;
			for (int i = 0; i < count; ++i) {
				minY = Math.min(minY, points[i * 2 + 1]);
				maxY = Math.max(maxY, points[i * 2 + 1]);
			}
			int[] crossings = new int[count];
			for (int y = minY; y <= maxY; ++y) {
				int row = y - clip[1];
				if (row < 0 || row >= rowStarts.length || row >= rowWidths.length) {
					continue;
				}
				int found = 0;
				for (int i = 0, j = count - 1; i < count; j = i++) {
					int yi = points[i * 2 + 1];
					int yj = points[j * 2 + 1];
					if (yi <= y && yj > y || yj <= y && yi > y) {
						int xi = points[i * 2];
						int xj = points[j * 2];
						crossings[found++] = xi + (y - yi) * (xj - xi) / (yj - yi);
					}
				}
				java.util.Arrays.sort(crossings, 0, found);
				int maskLeft = clip[0] + rowStarts[row];
				int maskRight = maskLeft + rowWidths[row];
				for (int k = 0; k + 1 < found; k += 2) {
					int left = Math.max(crossings[k], maskLeft);
					int right = Math.min(crossings[k + 1], maskRight);
					if (right > left) {
						renderer.drawHorizontalLine(left, y, right - left, colour, 1);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PolygonDrawer.fillPolygon(" + ')');
		}
	}
}
