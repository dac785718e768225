/*
 * Caches where a NodeLink source sits. Each refresh copies the source's depth, width and height
 * into baseX, baseY and baseZ. When the source has an attachment, it also projects the anchor's
 * dx, dy and dz into the static offset array and keeps entries 0 and 2. The constructor resolves
 * the anchor before the first refresh, which reads it. Two static helpers push a definition field
 * onto a script stack and store a menu origin.
 */
package unnamed;

public class CameraSync extends LinkedNode {
	final NodeLink source;
	final Projectile anchor;
	/**
	 * Shared by every instance and rewritten by each projection; this class copies out only
	 * entries 0 and 2.
	 */
	static float[] offset = new float[3];
	float offsetX;
	float offsetZ;
	int baseX;
	int baseY;
	int baseZ;
	static int sequence;

	void refreshPosition() {
		baseX = -1220403187 * source.depth;
		baseY = 1488224945 * source.width;
		baseZ = 509277525 * source.height;
		if (null != source.attachment) {
			source.attachment.project(-1983225347 * anchor.dx, 2007456999 * anchor.dy, 1809699657 * anchor.dz, offset);
		}

		// With no attachment the array is left as is, so offsetX and offsetZ take whatever the
		// last projection by any instance stored there.
		offsetX = offset[0];
		offsetZ = offset[2];
	}

	CameraSync(NodeLink source, Widget2 widget) {
		try {
			this.source = source;
			// The anchor must be set before initState runs, because its projection reads the
			// anchor's dx, dy and dz.
			this.anchor = this.source.resolve(SceneManager.sink, (byte) 0);
			this.initState(234123070);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajm.<init>(" + ')');
		}
	}

	void refreshCameraState() {
		baseX = -1220403187 * source.depth;
		baseY = 1488224945 * source.width;
		baseZ = 509277525 * source.height;
		if (null != source.attachment) {
			source.attachment.project(-1983225347 * anchor.dx, 2007456999 * anchor.dy, 1809699657 * anchor.dz, offset);
		}

		offsetX = offset[0];
		offsetZ = offset[2];
	}

	void refreshViewState() {
		baseX = -1220403187 * source.depth;
		baseY = 1488224945 * source.width;
		baseZ = 509277525 * source.height;
		if (null != source.attachment) {
			source.attachment.project(-1983225347 * anchor.dx, 2007456999 * anchor.dy, 1809699657 * anchor.dz, offset);
		}

		offsetX = offset[0];
		offsetZ = offset[2];
	}

	void refreshTransform() {
		baseX = -1220403187 * source.depth;
		baseY = 1488224945 * source.width;
		baseZ = 509277525 * source.height;
		if (null != source.attachment) {
			source.attachment.project(-1983225347 * anchor.dx, 2007456999 * anchor.dy, 1809699657 * anchor.dz, offset);
		}

		offsetX = offset[0];
		offsetZ = offset[2];
	}

	void initState(int i) {
		try {
			baseX = -1220403187 * source.depth;
			baseY = 1488224945 * source.width;
			baseZ = 509277525 * source.height;
			if (null != source.attachment) {
				source.attachment.project(-1983225347 * anchor.dx, 2007456999 * anchor.dy, 1809699657 * anchor.dz, offset);
			}

			offsetX = offset[0];
			offsetZ = offset[2];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajm.t(" + ')');
		}
	}

	/**
	 * Reads a definition id from the int stack, looks it up with ItemLoader and writes the
	 * definition's modelOriginX to the stack. The pointer is moved down for the read and back up
	 * by the same amount for the write, so intSp ends where it started.
	 */
	static final void pushFieldValue(ScriptContext2 ctx, int i) {
		try {
			SceneObjectDef def = ItemLoader.lookup(ctx.intStack[(ctx.intSp -= 1239022665) * 717927929], (byte) 120);
			ctx.intStack[(ctx.intSp += 1239022665) * 717927929 - 1] = def.modelOriginX * -656097211;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajm.sz(" + ')');
		}
	}

	// VarBinder's scene draw hands the view origin here as setOrigin: same class, same (int, int, byte)
	// shape, and setScreenSize (the menu's origin) has no other caller.
	static void setOrigin(int x, int y, byte b) {
		setScreenSize(x, y, b);
	}

	static void setScreenSize(int x, int y, byte b) {
		try {
			MenuActions.menuX = x * -1450083987;
			MenuActions.menuY = y * 2418583;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ajm.ao(" + ')');
		}
	}
}
