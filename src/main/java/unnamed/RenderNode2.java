/*
 * An abstract base for a node that belongs to a Camera and lets subclasses supply its coordinates,
 * readiness, drawing and packet reading; the class itself only stores the host and forwards
 * getLocation and isReady(int) to abstract methods. Static script handlers sit alongside: one
 * resets defaults after a detail check, one loads a GameState from a FileStore, one sets a
 * viewport from stacked ints.
 */
package unnamed;

public abstract class RenderNode2 {

	final Camera host;

	public abstract Coordinates getFirst();

	public abstract boolean hasEntry(final int id);

	public abstract Coordinates findEntry(final int id);

	public abstract Coordinates lookupEntry(final int id);

	public abstract void drawQuad(final OffsetState offset, final Matrix43 matrix, final int x, final int y, final float factor, final short flags);

	public abstract void readState(final PacketBuffer buffer, final int value);

	public abstract void setAlpha(final float alpha);

	public abstract Coordinates getActive();

	public abstract void setScaleX(final float scaleX);

	public abstract void setScaleY(final float scaleY);

	public abstract boolean isReady();

	public abstract void drawBase(final OffsetState offset, final Matrix43 matrix, final int x, final int y, final float factor);

	public abstract void drawOverlay(final OffsetState offset, final Matrix43 matrix, final int x, final int y, final float factor);

	public abstract Coordinates getSecondary();

	public abstract void setRotation(final float rotation);

	public abstract Coordinates getTertiary();

	public abstract Coordinates getQuaternary();

	public abstract void readPosition(final PacketBuffer buffer);

	public abstract void readSize(final PacketBuffer buffer);

	public abstract void setTiming(final float timing, final int value);

	public abstract void readColor(final PacketBuffer buffer);

	RenderNode2(final Camera host) {
		try {
			this.host = host;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zf.<init>(" + ')');
		}
	}

	static final void requireMembership(final ScriptContext2 context, final int unused) {
		try {
			// resetDefaults runs only when Widget.isNotLowDetail returns false.
			if (!Widget.isNotLowDetail(-1712965615)) {
				TwitchEventHandler.resetDefaults(-406558126);
			}
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zf.amv(" + ')');
		}
	}

	public static GameState loadArchive(final FileStore store, final int groupId, final int fileId, final ModelLoader3 loader, final short unused) {
		try {
			final byte[] data = store.getFileData(groupId, fileId, -1973230992);
			// A missing file yields null rather than an exception, so callers must check the
			// result.
			if (null == data) {
				return null;
			}
			return new GameState(data, loader);
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zf.n(" + ')');
		}
	}

	static final void drawHintArrow(final ScriptContext2 context, final int unused) {
		try {
			// intSp drops by a larger step than a single pop, and four consecutive ints are read
			// from the new position.
			context.intSp -= 661123364;
			final int modelId = context.intStack[context.intSp * 717927929];
			final int height = context.intStack[717927929 * context.intSp + 1];
			final int secondArg = context.intStack[context.intSp * 717927929 + 2];
			final int thirdArg = context.intStack[context.intSp * 717927929 + 3];
			final Tile2 region = client.world.getBase(1273279609);
			// modelId packs two 14-bit coordinates in bits 14-27 and 0-13, and each is made
			// relative to the world base: (3200 << 14) | 3200 gives 3200 and 3200 before the
			// subtraction. The height is multiplied by 4 through the shift.
			ViewportState.applyViewport((modelId >> 14 & 16383) - region.x * 961465569, (modelId & 16383) - region.y * -173815201, height << 2, secondArg, thirdArg, false, (byte) 16);
			client.cameraChanged = true;
		} catch (final RuntimeException err) {
			throw ErrorWrapper.wrap(err, "zf.ajx(" + ')');
		}
	}

	/** The look-at point as BitBuffer.walkToTarget reads the camera subject's (Camera.getLookAtPosition: findEntry). */
	public Coordinates getLocation(byte tag) {
		return this.findEntry(-1914997382);
	}

	// isReady with the dummy ActorController.showLoginPanel passes.
	public boolean isReady(int dummy) {
		return this.isReady();
	}
}
