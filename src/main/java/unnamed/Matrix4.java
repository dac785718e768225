package unnamed;

/**
 * A 4x4 float matrix, stored column by column in values: values[col * 4 + row]. Points are
 * column vectors, so values[12..14] hold the translation. "a then b" below means the product
 * b·a: a point is transformed by a first.
 */
public class Matrix4 {
	final float[] values = new float[16];

	/** A new identity matrix. */
	public Matrix4() {
		this.setIdentity();
	}

	public Matrix4(Matrix4 other) {
		System.arraycopy(other.values, 0, this.values, 0, 16);
	}

	public void setIdentity() {
		this.setDiagonal(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/** Zero everywhere but the diagonal, which gets a, b, c, d. */
	public void setDiagonal(float a, float b, float c, float d) {
		for (int i = 0; i < 16; i++)
			this.values[i] = 0.0F;
		this.values[0] = a;
		this.values[5] = b;
		this.values[10] = c;
		this.values[15] = d;
	}

	public void load(Matrix4 other) {
		System.arraycopy(other.values, 0, this.values, 0, 16);
	}

	/** The affine transform M·p + t of the 4x3 matrix, with (0, 0, 0, 1) as the bottom row. */
	public void set(Matrix43 m) {
		this.values[0] = m.m00;
		this.values[1] = m.m10;
		this.values[2] = m.m20;
		this.values[3] = 0.0F;
		this.values[4] = m.m01;
		this.values[5] = m.m11;
		this.values[6] = m.m21;
		this.values[7] = 0.0F;
		this.values[8] = m.m02;
		this.values[9] = m.m12;
		this.values[10] = m.m22;
		this.values[11] = 0.0F;
		this.values[12] = m.tx;
		this.values[13] = m.ty;
		this.values[14] = m.tz;
		this.values[15] = 1.0F;
	}

	/** Replaces the translation with t[0..2]. */
	public void setTranslation(float[] t) {
		this.values[12] = t[0];
		this.values[13] = t[1];
		this.values[14] = t[2];
	}

	/** This becomes "this then other". */
	public void multiply(Matrix4 other) {
		product(other.values, this.values, this.values);
	}

	/** This becomes "first then second"; either may be this matrix. */
	public void multiply(Matrix4 first, Matrix4 second) {
		product(second.values, first.values, this.values);
	}

	/** dest becomes "this then other"; dest may be this matrix or other. */
	public void multiplyInto(Matrix4 other, Matrix4 dest) {
		product(other.values, this.values, dest.values);
	}

	/** out = a·b, computed before out is written, so out may be a or b. */
	static void product(float[] a, float[] b, float[] out) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0.0F;
				for (int k = 0; k < 4; k++)
					sum += a[k * 4 + row] * b[col * 4 + k];
				r[col * 4 + row] = sum;
			}
		}
		System.arraycopy(r, 0, out, 0, 16);
	}

	/**
	 * Replaces this with its inverse (cofactors over the determinant). A singular matrix has no
	 * inverse: it throws ArithmeticException and the matrix is left as it was.
	 */
	public void invert() {
		float[] m = this.values;
		float[] inv = new float[16];
		inv[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14]
				+ m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
		inv[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14]
				- m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
		inv[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13]
				+ m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
		inv[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13]
				- m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
		inv[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14]
				- m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
		inv[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14]
				+ m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
		inv[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13]
				- m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
		inv[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13]
				+ m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
		inv[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14]
				+ m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
		inv[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14]
				- m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
		inv[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13]
				+ m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
		inv[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13]
				- m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
		inv[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10]
				- m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
		inv[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10]
				+ m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
		inv[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9]
				- m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
		inv[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9]
				+ m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
		float det = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
		if (det == 0.0F)
			throw new ArithmeticException("singular matrix");
		for (int i = 0; i < 16; i++)
			m[i] = inv[i] / det;
	}

	/** out[0..3] = this·(x, y, z, 1). */
	public void transform4(float x, float y, float z, float[] out) {
		float[] m = this.values;
		out[0] = m[0] * x + m[4] * y + m[8] * z + m[12];
		out[1] = m[1] * x + m[5] * y + m[9] * z + m[13];
		out[2] = m[2] * x + m[6] * y + m[10] * z + m[14];
		out[3] = m[3] * x + m[7] * y + m[11] * z + m[15];
	}

	/**
	 * A perspective projection from camera space (z forward) to clip space: fovX and fovY are the
	 * full field-of-view angles in radians, and depths near..far map to -1..1.
	 */
	public void perspective(float near, float far, float fovX, float fovY) {
		this.setDiagonal(1.0F / (float) Math.tan(fovX / 2.0F), 1.0F / (float) Math.tan(fovY / 2.0F), 0.0F, 0.0F);
		this.setDepth(near, far, true);
	}

	/** An orthographic projection of a size x size square centred on the axis; near..far map to -1..1. */
	public void orthographic(float near, float far, int size) {
		this.setDiagonal(2.0F / size, 2.0F / size, 0.0F, 1.0F);
		this.setDepth(near, far, false);
	}

	/**
	 * The projection of a camera with its principal point at (centerX, centerY) and focal lengths
	 * focalX, focalY, all in pixels of a width x height target (y down, as on screen, and so is clip y: pixel row 0 is -1, as
	 * ClientUtil3.buildMenuForTile unprojects and BitmapFont places text): a point
	 * (x, y, z) lands on pixel (centerX + focalX * x / z, centerY + focalY * y / z). Depths
	 * near..far map to -1..1.
	 */
	public void setPerspective(float centerX, float centerY, float focalX, float focalY, float near, float far,
			float width, float height) {
		this.setDiagonal(2.0F * focalX / width, 2.0F * focalY / height, 0.0F, 0.0F);
		this.values[8] = 2.0F * centerX / width - 1.0F;
		this.values[9] = 2.0F * centerY / height - 1.0F;
		this.setDepth(near, far, true);
	}

	/**
	 * As above, but every point is divided by the fixed depth instead of its own z: an orthographic
	 * view in which a point lands where a point at that depth would.
	 */
	public void setPerspective(float centerX, float centerY, float focalX, float focalY, float near, float far,
			float width, float height, float depth) {
		this.setDiagonal(2.0F * focalX / (width * depth), 2.0F * focalY / (height * depth), 0.0F, 1.0F);
		this.values[12] = 2.0F * centerX / width - 1.0F;
		this.values[13] = 2.0F * centerY / height - 1.0F;
		this.setDepth(near, far, false);
	}

	/** The z row: near..far to -1..1, divided by z when perspective (w = z) or not (w = 1). */
	void setDepth(float near, float far, boolean perspective) {
		if (perspective) {
			this.values[10] = (far + near) / (far - near);
			this.values[14] = -2.0F * far * near / (far - near);
			this.values[11] = 1.0F;
			this.values[15] = 0.0F;
		} else {
			this.values[10] = 2.0F / (far - near);
			this.values[14] = -(far + near) / (far - near);
		}
	}

	/** The 4x4 matrix row by row (the transpose of values) into out[0..15]; returns out. */
	public float[] copy4x4(float[] out) {
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				out[row * 4 + col] = this.values[col * 4 + row];
		return out;
	}

	/** The first two rows, row by row, into out[0..7]; returns out. */
	public float[] copy4x2(float[] out) {
		for (int row = 0; row < 2; row++)
			for (int col = 0; col < 4; col++)
				out[row * 4 + col] = this.values[col * 4 + row];
		return out;
	}

	/** The whole matrix column by column into out[0..15]; returns out. */
	public float[] toArray4x4(float[] out) {
		System.arraycopy(this.values, 0, out, 0, 16);
		return out;
	}

	/** The top-left 3x3 part column by column into out[0..8]; returns out. */
	public float[] toArray3x3(float[] out) {
		for (int col = 0; col < 3; col++)
			for (int row = 0; row < 3; row++)
				out[col * 3 + row] = this.values[col * 4 + row];
		return out;
	}

	/** The first two rows as four columns of two, column by column, into out[0..7]; returns out. */
	public float[] toArray2x4(float[] out) {
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 2; row++)
				out[col * 2 + row] = this.values[col * 4 + row];
		return out;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++)
				text.append(col == 0 ? "" : ",").append(this.values[col * 4 + row]);
			text.append(row < 3 ? "\n" : "");
		}
		return text.toString();
	}

	// Products with a 4x3 matrix (the renderer's view), taken as its Matrix4.
	public void multiply(Matrix4 first, Matrix43 second) { Matrix4 m = new Matrix4(); m.set(second); this.multiply(first, m); }

	public void multiply(Matrix43 first, Matrix4 second) { Matrix4 m = new Matrix4(); m.set(first); this.multiply(m, second); }

	// MenuActions' names (uncalled menu-transform helpers): assign copies like load; apply and
	// append compose like multiply (inferred from the names, nothing calls them).
	public void assign(Matrix4 other) { load(other); }
	public void apply(Matrix4 other) { multiply(other); }
	public void append(Matrix4 other) { multiply(other); }

	// CameraSync places an anchor point through its node's matrix; out[0..2] = this·(x, y, z, 1)
	public void project(int x, int y, int z, float[] out) {
		float[] m = this.values;
		out[0] = m[0] * x + m[4] * y + m[8] * z + m[12];
		out[1] = m[1] * x + m[5] * y + m[9] * z + m[13];
		out[2] = m[2] * x + m[6] * y + m[10] * z + m[14];
	}

	// Copies another matrix, as load does.
	public void set(Matrix4 other) { load(other); }
	// ClientUtil3.buildMenuForTile loads the camera's 4x3 view (MenuActions.actionQueue) before multiplying by
	// the projection: the 4x4 form of it, as set does.
	public void load(Matrix43 m) { set(m); }
}
