package unnamed;

public class Projector {
	/**
	 * Where the line through start along direction (a unit vector) meets the sphere of the given
	 * radius around centre: the nearer point, along the line, in points[0] and the other in
	 * points[1]; one point when the line touches the sphere; none when it passes by. Slots left
	 * without a point are set to null.
	 */
	static void projectPoints(Coordinates start, Coordinates direction, Coordinates centre, float radius, Coordinates[] points) {
		try {
			points[0] = null;
			points[1] = null;
			float ox = start.x - centre.x;
			float oy = start.y - centre.y;
			float oz = start.z - centre.z;
			float half = ox * direction.x + oy * direction.y + oz * direction.z;
			float rest = ox * ox + oy * oy + oz * oz - radius * radius;
			float discriminant = half * half - rest;
			if (discriminant < 0.0F) {
				return;
			}

			float root = (float) Math.sqrt((double) discriminant);
			float near = -half - root;
			points[0] = new Coordinates(start.x + direction.x * near, start.y + direction.y * near, start.z + direction.z * near);
			if (root > 0.0F) {
				float far = -half + root;
				points[1] = new Coordinates(start.x + direction.x * far, start.y + direction.y * far, start.z + direction.z * far);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "Projector.projectPoints(" + ')');
		}
	}
}
