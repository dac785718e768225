package unnamed;

/**
 * The software renderer's model (ClientRenderer.createModel): its own copy of the mesh's vertices
 * and face colours, moved, scaled, rotated and recoloured in place, and drawn by draw through
 * ClientRenderer.drawMesh. Face colours are packed HSL (hue bits 10-15, saturation 7-9, lightness
 * 0-6); a face's alpha byte is its transparency (0 opaque). Scales are in 128ths and angles in
 * 16384ths of a turn, as the callers pass them.
 */
public class SoftwareModel extends RenderModel {
	final ClientRenderer renderer;
	/** The faces (corners, alphas) are shared with the mesh; vertices and colours are this model's. */
	final MeshData mesh;
	int vertexCount;
	int[] vertexX;
	int[] vertexY;
	int[] vertexZ;
	short[] faceColours;
	short[] faceTextures;
	int flags;
	int key;
	/** An ARGB colour laid over every face by its alpha (tint and setColourOverlay); 0 for none. */
	int overlay;
	short animationFirst;
	short animationSecond;
	boolean boundsValid;
	int minX;
	int maxX;
	int minY;
	int maxY;
	int minZ;
	int maxZ;
	int radius;
	BaseRecord attached;
	Matrix43 cameraMatrix;
	boolean drawn;

	SoftwareModel(ClientRenderer renderer, MeshData mesh, int flags) {
		this.renderer = renderer;
		this.mesh = mesh;
		this.flags = flags;
		this.vertexCount = mesh.vertexCount;
		this.vertexX = java.util.Arrays.copyOf(mesh.vertexX, mesh.vertexCount);
		this.vertexY = java.util.Arrays.copyOf(mesh.vertexY, mesh.vertexCount);
		this.vertexZ = java.util.Arrays.copyOf(mesh.vertexZ, mesh.vertexCount);
		this.faceColours = java.util.Arrays.copyOf(mesh.faceColours, mesh.faceCount);
		// An untextured mesh has no texture ids (MeshData leaves them null); each face then has none (-1).
		this.faceTextures = mesh.faceTextures != null ? java.util.Arrays.copyOf(mesh.faceTextures, mesh.faceCount) : filled(mesh.faceCount, (short) -1);
	}

	static short[] filled(int length, short value) {
		short[] values = new short[length];
		java.util.Arrays.fill(values, value);
		return values;
	}

	/** RGB of a packed HSL colour. */
	static int hslToRgb(int hsl) {
		float h = (hsl >> 10 & 63) / 64.0F;
		float s = (hsl >> 7 & 7) / 8.0F;
		float l = (hsl & 127) / 128.0F;
		float q = l < 0.5F ? l * (1.0F + s) : l + s - l * s;
		float p = 2.0F * l - q;
		int rgb = 0;
		for (int i = 0; i < 3; i++) {
			float t = h + (1 - i) / 3.0F;
			t = t < 0.0F ? t + 1.0F : t > 1.0F ? t - 1.0F : t;
			float c = t < 1.0F / 6 ? p + (q - p) * 6.0F * t : t < 0.5F ? q : t < 2.0F / 3 ? p + (q - p) * (2.0F / 3 - t) * 6.0F : p;
			rgb = rgb << 8 | Math.round(c * 255.0F);
		}
		return rgb;
	}

	/** The scene's draw: the software renderer draws at once, so the slot is marked drawn. */
	public void draw(Matrix43 matrix, DrawBufferState slot, int mode) {
		this.draw(matrix);
		if (slot != null) {
			slot.active = true;
		}
	}

	/** Draws the model through matrix (model to world) with the renderer's camera and projection. */
	public void draw(Matrix43 matrix) {
		int[] colors = new int[this.mesh.faceCount];
		int overlayAlpha = this.overlay >>> 24;
		for (int face = 0; face < colors.length; face++) {
			int rgb = hslToRgb(this.faceColours[face] & 65535);
			if (overlayAlpha != 0) {
				int mixed = 0;
				for (int shift = 0; shift < 24; shift += 8) {
					int a = rgb >> shift & 255;
					int b = this.overlay >> shift & 255;
					mixed |= (a + (b - a) * overlayAlpha / 255) << shift;
				}
				rgb = mixed;
			}
			int alpha = this.mesh.faceAlphas == null ? 255 : 255 - (this.mesh.faceAlphas[face] & 255);
			alpha = alpha * (255 - this.transparency) / 255;
			colors[face] = alpha << 24 | rgb;
		}
		this.renderer.drawMesh(this.vertexCount, this.vertexX, this.vertexY, this.vertexZ, this.mesh, colors, this.faceTextures, matrix);
		this.drawn = true;
	}

	public int getFlags() {
		return this.flags;
	}

	public void setKey(int flags) {
		this.key = flags;
	}

	public int getKey() {
		return this.key;
	}

	public void updateFlags(int flags) {
		this.flags = flags;
	}

	/** A model with its own vertices and colours, so that transforming it leaves this one. */
	public RenderModel copy(byte mode, int flags, boolean shareLighting) {
		SoftwareModel copy = new SoftwareModel(this.renderer, this.mesh, flags);
		copy.vertexCount = this.vertexCount;
		copy.vertexX = this.vertexX.clone();
		copy.vertexY = this.vertexY.clone();
		copy.vertexZ = this.vertexZ.clone();
		copy.faceColours = this.faceColours.clone();
		copy.faceTextures = this.faceTextures.clone();
		copy.key = this.key;
		copy.overlay = this.overlay;
		return copy;
	}

	public RenderModel duplicate(byte mode, int flags, boolean shareLighting) {
		return this.copy(mode, flags, shareLighting);
	}

	public void translate(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] += x;
			this.vertexY[i] += y;
			this.vertexZ[i] += z;
		}
		this.boundsValid = false;
	}

	/** Scales by x/128, y/128, z/128. */
	public void scale(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.vertexX[i] = this.vertexX[i] * x / 128;
			this.vertexY[i] = this.vertexY[i] * y / 128;
			this.vertexZ[i] = this.vertexZ[i] * z / 128;
		}
		this.boundsValid = false;
	}

	public void scale(int x, int y, int z, int count) {
		this.scale(x, y, z);
	}

	public void setTransform(int x, int y, int z, int count) {
		this.translate(x, y, z);
	}

	/** Turns the vertices' coordinates a and b by angle: a' = a cos + b sin, b' = b cos - a sin. */
	private void turn(int[] a, int[] b, int angle) {
		int sin = IntTrigTable.SIN_TABLE[angle & 16383];
		int cos = IntTrigTable.COS_TABLE[angle & 16383];
		for (int i = 0; i < this.vertexCount; i++) {
			int first = a[i] * cos + b[i] * sin >> 14;
			b[i] = b[i] * cos - a[i] * sin >> 14;
			a[i] = first;
		}
		this.boundsValid = false;
	}

	/** About the vertical axis. */
	public void rotate(int angle) {
		this.turn(this.vertexX, this.vertexZ, angle);
	}

	/** About the x axis. */
	public void tilt(int angle) {
		this.turn(this.vertexY, this.vertexZ, angle);
	}

	public void rotateX(int angle) {
		this.turn(this.vertexY, this.vertexZ, angle);
	}

	public void rotateY(int angle) {
		this.turn(this.vertexX, this.vertexZ, angle);
	}

	public void rotateZ(int angle) {
		this.turn(this.vertexX, this.vertexY, angle);
	}

	/**
	 * Places the model's effects (particles, links) by the matrix it is about to be drawn with (AbstractActor.loadModels,
	 * applyTransform's callers: then getParticles / getResourceIds). This model has none, and draw applies the matrix to
	 * the vertices: moving them here too would place an actor at twice its position.
	 */
	public void applyMatrix(Matrix43 matrix) {
	}

	/** Moves every vertex through matrix. */
	void transform(Matrix43 matrix) {
		float[] point = new float[3];
		for (int i = 0; i < this.vertexCount; i++) {
			matrix.transformPoint((float) this.vertexX[i], (float) this.vertexY[i], (float) this.vertexZ[i], point);
			this.vertexX[i] = (int) point[0];
			this.vertexY[i] = (int) point[1];
			this.vertexZ[i] = (int) point[2];
		}
		this.boundsValid = false;
	}

	public void applyMatrix(Matrix43 matrix, int part, boolean normals) {
		this.transform(matrix);
	}

	public void applyTransform(Matrix43 matrix) {
		this.applyMatrix(matrix);
	}

	public void setCameraMatrix(Matrix43 matrix) {
		this.cameraMatrix = matrix;
	}

	public void recolour(short from, short to) {
		for (int i = 0; i < this.faceColours.length; i++) {
			if (this.faceColours[i] == from) {
				this.faceColours[i] = to;
			}
		}
	}

	public void recolor(short from, short to) {
		this.recolour(from, to);
	}

	public void retexture(short from, short to) {
		for (int i = 0; i < this.faceTextures.length; i++) {
			if (this.faceTextures[i] == from) {
				this.faceTextures[i] = to;
			}
		}
	}

	public void tint(int red, int green, int blue, int alpha) {
		this.overlay = (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
	}

	/** Lays the packed HSL colour of hue, saturation, lightness over the faces by alpha. */
	public void setColourOverlay(int hue, int saturation, int lightness, int alpha) {
		this.overlay = (alpha & 255) << 24 | hslToRgb((hue & 63) << 10 | (saturation & 7) << 7 | lightness & 127);
	}

	public void setAnimation(short first, short second) {
		this.animationFirst = first;
		this.animationSecond = second;
	}

	/** The software renderer keeps no shared normals between models, so there is nothing to merge. */
	public void merge(RenderModel other, int x, int y, int z, boolean blend) {
	}

	public void mergeWith(RenderModel other, int x, int y, int z, boolean blend) {
	}

	/** Whether the screen point x, y falls on one of the model's faces drawn through matrix. */
	public boolean intersects(int x, int y, Matrix43 matrix, boolean exact, int flags) {
		float[] point = new float[3];
		float[][] screen = new float[this.vertexCount][];
		for (int i = 0; i < this.vertexCount; i++) {
			matrix.transformPoint((float) this.vertexX[i], (float) this.vertexY[i], (float) this.vertexZ[i], point);
			this.renderer.project(point[0], point[1], point[2], point);
			screen[i] = Float.isNaN(point[2]) ? null : new float[] {point[0], point[1]};
		}
		for (int face = 0; face < this.mesh.faceCount; face++) {
			float[] a = screen[this.mesh.faceA[face]];
			float[] b = screen[this.mesh.faceB[face]];
			float[] c = screen[this.mesh.faceC[face]];
			if (a == null || b == null || c == null) {
				continue;
			}
			float d1 = (b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]);
			float d2 = (c[0] - b[0]) * (y - b[1]) - (c[1] - b[1]) * (x - b[0]);
			float d3 = (a[0] - c[0]) * (y - c[1]) - (a[1] - c[1]) * (x - c[0]);
			if (d1 >= 0 && d2 >= 0 && d3 >= 0 || d1 <= 0 && d2 <= 0 && d3 <= 0) {
				return true;
			}
		}
		return false;
	}

	public void computeBounds() {
		this.minX = this.minY = this.minZ = this.vertexCount == 0 ? 0 : Integer.MAX_VALUE;
		this.maxX = this.maxY = this.maxZ = this.vertexCount == 0 ? 0 : Integer.MIN_VALUE;
		long radius = 0;
		for (int i = 0; i < this.vertexCount; i++) {
			this.minX = Math.min(this.minX, this.vertexX[i]);
			this.maxX = Math.max(this.maxX, this.vertexX[i]);
			this.minY = Math.min(this.minY, this.vertexY[i]);
			this.maxY = Math.max(this.maxY, this.vertexY[i]);
			this.minZ = Math.min(this.minZ, this.vertexZ[i]);
			this.maxZ = Math.max(this.maxZ, this.vertexZ[i]);
			radius = Math.max(radius, (long) this.vertexX[i] * this.vertexX[i] + (long) this.vertexZ[i] * this.vertexZ[i]);
		}
		this.radius = (int) Math.ceil(Math.sqrt((double) radius));
		this.boundsValid = true;
	}

	public void updateBounds() {
		this.computeBounds();
	}

	private void bounds() {
		if (!this.boundsValid) {
			this.computeBounds();
		}
	}

	/** The horizontal radius about the vertical axis. */
	public int getRadius() {
		this.bounds();
		return this.radius;
	}

	/** The height above the origin (y grows downwards). */
	public int getHeight() {
		this.bounds();
		return -this.minY;
	}

	public int getHeightOffset() {
		this.bounds();
		return this.maxY;
	}

	/** The mesh carries no turn rate for the actor that wears the model. */
	public int getTurnRate() {
		return 0;
	}

	public int getMinX() {
		this.bounds();
		return this.minX;
	}

	public int getMaxX() {
		this.bounds();
		return this.maxX;
	}

	public int getMinY() {
		this.bounds();
		return this.minY;
	}

	public int getMaxY() {
		this.bounds();
		return this.maxY;
	}

	public int getMinZ() {
		this.bounds();
		return this.minZ;
	}

	public int getMaxZ() {
		this.bounds();
		return this.maxZ;
	}

	public int getBoundsRadius() {
		return this.getRadius();
	}

	public int getBoundsMinX() {
		return this.getMinX();
	}

	public int getBoundsMaxX() {
		return this.getMaxX();
	}

	public int getBoundsMinY() {
		return this.getMinY();
	}

	public int getBoundsMaxY() {
		return this.getMaxY();
	}

	public int getBoundsMinZ() {
		return this.getMinZ();
	}

	public int getBoundsMaxZ() {
		return this.getMaxZ();
	}

	/** The vertices are final once built; the bounds are worked out here. */
	public void finalizeModel() {
		this.computeBounds();
	}

	public void prepare() {
		this.computeBounds();
	}

	/** The software model has no animation state of its own to step or reset. */
	public void tick() {
	}

	public void reset() {
		this.drawn = false;
	}

	public void resetAnimation() {
		this.animationFirst = this.animationSecond = 0;
	}

	public int getCacheValue() {
		return this.key;
	}

	public BaseRecord attachKey(BaseRecord key) {
		BaseRecord previous = this.attached;
		this.attached = key;
		return previous;
	}

	public boolean isAnimated() {
		return this.animationSecond != 0;
	}

	public boolean isAnimating() {
		return this.animationSecond != 0;
	}

	public boolean isMoving() {
		return false;
	}

	public boolean isInteracting() {
		return false;
	}

	public boolean isBusy() {
		return false;
	}

	public boolean isBlocking() {
		return false;
	}

	public boolean isCulled() {
		return false;
	}

	public boolean isLoaded() {
		return true;
	}

	public boolean isReady() {
		return true;
	}

	public boolean hasAlpha() {
		if (this.mesh.faceAlphas != null) {
			for (int face = 0; face < this.mesh.faceCount; face++) {
				if (this.mesh.faceAlphas[face] != 0) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean needsUpdate() {
		return !this.boundsValid;
	}

	public boolean wasDrawn() {
		return this.drawn;
	}

	// The faces' alpha bytes (shared with the mesh), for SceneNode
	public byte[] getAlphas() {
		return this.mesh.faceAlphas;
	}

	// Posing with a frame (ActionHandler3.apply, the appearance cache's last step). The frame is entry
	// frame of its frame set (EntryTable.entries, a ToneDecoder over its base, a TileDefinitions): each channel names a
	// transform of the base (channelIds) and carries three values (volumes, pitches, pans: x, y, z); the base gives the
	// transform's type (types) and the label groups it acts on (entryData). Of the types the decoders show type 1 as a
	// plain offset (default 0, tied to an origin as 2 and 3 are, neither widened to an angle as 2 and 9 nor defaulting to
	// 128 as the scales 3 and 10): it is applied here. This renderer's meshes carry no vertex labels (MeshData), so every
	// vertex is in label group 0. The other types, the tween toward the next frame and the labels mask are left: their
	// order, origin and meaning are not known.
	public void drawFrame(EntryTable table, int frame, EntryTable nextTable, int nextFrame, int tick, int length, boolean[] labels, boolean blend) {
		super.drawFrame(table, frame, nextTable, nextFrame, tick, length, labels, blend);
		ToneDecoder pose = table == null || table.entries == null || frame < 0 || frame >= table.entries.length ? null : table.entries[frame];
		if (pose == null || pose.envelopeSource == null) {
			return;
		}
		for (int channel = 0; channel < pose.channelCount; channel++) {
			int transform = pose.channelIds[channel];
			if (pose.envelopeSource.types[transform] == 1) {
				for (int label : pose.envelopeSource.entryData[transform]) {
					if (label == 0) {
						this.translate(pose.volumes[channel], pose.pitches[channel], pose.pans[channel]);
						break;
					}
				}
			}
		}
	}
}
