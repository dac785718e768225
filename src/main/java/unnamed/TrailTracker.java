/*
 * A camera node that keeps two positions. current is the latest position, fed in from a WorldCoord
 * or decoded from a PacketBuffer, and target is the point the camera looks at. target starts as
 * NaN; the first update call copies current into it and zeroes velocity. The setter hooks and
 * setTiming pass target, current and velocity to host.applyTransform, and the draw hooks build a
 * look-at matrix from the host position to target.
 */
package unnamed;

public class TrailTracker extends RenderNode2 {

	final Coordinates current;
	final Coordinates target;
	final Coordinates velocity;

	public TrailTracker(Camera camera) {
		super(camera);
		// NaN in target.x is the not-yet-placed marker read by isReady, hasEntry and all four
		// update methods.
		target = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
		current = new Coordinates(Float.NaN, Float.NaN, Float.NaN);
		// velocity is reset only by the update methods on first placement; otherwise it is only
		// passed to host.applyTransform.
		velocity = new Coordinates();
	}

	public void updateProperties(WorldCoord coord) {
		// current is overwritten on every call. The four update methods are identical apart from
		// error wrapping.
		current.x = (coord.tileX * 124815955);
		current.y = (coord.tileY * 1385495327);
		current.z = (coord.tileZ * -1852661307);
		// first known position: start there instead of easing in
		if (Float.isNaN(target.x)) {
			target.set(current);
			velocity.reset();
		}

	}

	@Override
	public Coordinates getActive() {
		return Coordinates.copy(target);
	}

	@Override
	public Coordinates getTertiary() {
		return Coordinates.copy(current);
	}

	@Override
	public void readPosition(PacketBuffer buffer) {
		// Decoding replaces current only; unlike the update methods, it never sets target or
		// velocity.
		current.decode(buffer);
	}

	@Override
	public void readColor(PacketBuffer buffer) {
		current.decode(buffer);
	}

	@Override
	public void readSize(PacketBuffer buffer) {
		current.decode(buffer);
	}

	@Override
	public boolean isReady() {
		return !Float.isNaN(target.x);
	}

	@Override
	public Coordinates getFirst() {
		return Coordinates.copy(target);
	}

	@Override
	public Coordinates getQuaternary() {
		return Coordinates.copy(target);
	}

	@Override
	public Coordinates getSecondary() {
		return Coordinates.copy(target);
	}

	@Override
	public void setScaleX(float partial) {
		// All four setters and setTiming make this same call, differing only in the values passed
		// to getOrientation and as the last argument.
		host.applyTransform(false, partial, target, host.getOrientation((byte) -43), current, velocity, 1383821938);
	}

	@Override
	public void setScaleY(float partial) {
		host.applyTransform(false, partial, target, host.getOrientation((byte) -48), current, velocity, -1110408530);
	}

	@Override
	public void setRotation(float partial) {
		host.applyTransform(false, partial, target, host.getOrientation((byte) -35), current, velocity, 1930510810);
	}

	@Override
	public void setAlpha(float partial) {
		host.applyTransform(false, partial, target, host.getOrientation((byte) -91), current, velocity, -147511877);
	}

	public void updatePositionOther(WorldCoord coord) {
		current.x = (coord.tileX * 124815955);
		current.y = (coord.tileY * 1385495327);
		current.z = (coord.tileZ * -1852661307);
		if (Float.isNaN(target.x)) {
			target.set(current);
			velocity.reset();
		}
	}

	@Override
	public void drawOverlay(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY,
			float partial) {
		// Worked through: a host at (3300, 200, 3400) with offsets 3200 and 3328 becomes (100,
		// -200, 72). target gets the same shift, and lookAt uses +Y as up.
		Coordinates eye = Coordinates.copy(host.getPosition((short) 6652));
		eye.x -= (float) offsetX;
		eye.z -= (float) offsetY;
		// Y is negated for both points so that eye and focus sit in the same flipped space.
		eye.y *= -1.0F;
		Coordinates focus = Coordinates.copy(target);
		focus.x -= (float) offsetX;
		focus.z -= (float) offsetY;
		focus.y *= -1.0F;
		matrix.lookAt(eye.x, eye.y, eye.z, focus.x, focus.y, focus.z, 0.0F, 1.0F, 0.0F);
		// Both copies are released only after lookAt has read their fields. drawBase and drawQuad
		// repeat this exact sequence.
		eye.release();
		focus.release();
	}

	@Override
	public void drawBase(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY, float partial) {
		Coordinates eye = Coordinates.copy(host.getPosition((short) -2707));
		eye.x -= (float) offsetX;
		eye.z -= (float) offsetY;
		eye.y *= -1.0F;
		Coordinates focus = Coordinates.copy(target);
		focus.x -= (float) offsetX;
		focus.z -= (float) offsetY;
		focus.y *= -1.0F;
		matrix.lookAt(eye.x, eye.y, eye.z, focus.x, focus.y, focus.z, 0.0F, 1.0F, 0.0F);
		eye.release();
		focus.release();
	}

	public void updatePosition(WorldCoord coord) {
		current.x = 124815955 * coord.tileX;
		current.y = 1385495327 * coord.tileY;
		current.z = coord.tileZ * -1852661307;
		if (Float.isNaN(target.x)) {
			target.set(current);
			velocity.reset();
		}

	}

	@Override
	public void drawQuad(OffsetState offsets, Matrix43 matrix, int offsetX, int offsetY, float partial,
			short dummy) {
		try {
			Coordinates eye = Coordinates.copy(host.getPosition((short) 11629));
			eye.x -= (float) offsetX;
			eye.z -= (float) offsetY;
			eye.y *= -1.0F;
			Coordinates focus = Coordinates.copy(target);
			focus.x -= (float) offsetX;
			focus.z -= (float) offsetY;
			focus.y *= -1.0F;
			matrix.lookAt(eye.x, eye.y, eye.z, focus.x, focus.y, focus.z, 0.0F, 1.0F, 0.0F);
			eye.release();
			focus.release();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.g(" + ')');
		}
	}

	@Override
	public Coordinates lookupEntry(int entryIndex) {
		try {
			// lookupEntry and getTertiary return current; every other position getter returns
			// target.
			return Coordinates.copy(current);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.j(" + ')');
		}
	}

	@Override
	public boolean hasEntry(int dummy) {
		try {
			return !Float.isNaN(target.x);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.n(" + ')');
		}
	}

	@Override
	public Coordinates findEntry(int entryIndex) {
		try {
			return Coordinates.copy(target);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.p(" + ')');
		}
	}

	@Override
	public void setTiming(float partial, int timing) {
		try {
			host.applyTransform(false, partial, target, host.getOrientation((byte) -33), current, velocity, -1041539204);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.t(" + ')');
		}
	}

	@Override
	public void readState(PacketBuffer buffer, int state) {
		try {
			current.decode(buffer);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.b(" + ')');
		}
	}

	public void updatePositionTimed(WorldCoord coord, byte dummy) {
		try {
			current.x = (coord.tileX * 124815955);
			current.y = (coord.tileY * 1385495327);
			current.z = (coord.tileZ * -1852661307);

			if (Float.isNaN(target.x)) {
				target.set(current);
				velocity.reset();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"amu.y(" + ')');
		}
	}
}
