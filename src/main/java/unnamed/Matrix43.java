/*
 * Holds a mutable 3x4 affine transform in twelve float fields, a 3x3 linear part plus a
 * translation, and maps a point p to M·p + t. Setter methods overwrite the whole transform from
 * identity, scale, translation, axis-angle, quaternion, pose, sprite or look-at inputs. Composing
 * methods (multiply, rotate, scale) change the instance in place so that the new step applies
 * after the current transform. The inverse methods and the inverse point and vector methods use
 * the transpose of the 3x3 part, so they undo the transform only when that part is a pure
 * rotation. Point, vector and element readers write into arrays the caller supplies. Many methods
 * have identical bodies under different names.
 */
package unnamed;

public class Matrix43 {

    // Shared instance, set to identity on creation
    public static final Matrix43 IDENTITY = new Matrix43();


    /**
     * Each line is one row of the 3x4 matrix. transformPoint computes out[i] = mi0*x + mi1*y +
     * mi2*z + ti, so m00..m22 are the linear part and tx, ty, tz are the translation column.
     */
    float m00, m01, m02, tx;
    float m10, m11, m12, ty;
    float m20, m21, m22, tz;

    /**
     * Multiplies the current transform on the left by the rotation R, giving R·M. The rotation
     * therefore acts after everything already in the matrix, including its translation. The axis
     * (ax, ay, az) must have unit length, or R also scales and shears.
     */
    public void rotate(float ax, float ay, float az, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float t = 1.0f - cos;
        
        // Rotation matrix around arbitrary axis (Rodrigues)
        float r00 = cos + ax * ax * t;
        float r01 = ax * ay * t - az * sin;
        float r02 = ax * az * t + ay * sin;
        float r10 = ay * ax * t + az * sin;
        float r11 = cos + ay * ay * t;
        float r12 = ay * az * t - ax * sin;
        float r20 = az * ax * t - ay * sin;
        float r21 = az * ay * t + ax * sin;
        float r22 = cos + az * az * t;
        
        // Apply rotation to current matrix
        float tmp00 = m00, tmp01 = m01, tmp02 = m02;
        float tmp10 = m10, tmp11 = m11, tmp12 = m12;
        float tmp20 = m20, tmp21 = m21, tmp22 = m22;
        float tmpTx = tx, tmpTy = ty;
        
        // Example: starting from identity and rotating about (0,0,1) by π/2 gives m10 = 1 and m01
        // = -1, so transformPoint(1,0,0) yields about (0,1,0).
        m00 = tmp00 * r00 + tmp10 * r01 + tmp20 * r02;
        m10 = tmp00 * r10 + tmp10 * r11 + tmp20 * r12;
        m20 = tmp00 * r20 + tmp10 * r21 + tmp20 * r22;
        
        m01 = tmp01 * r00 + tmp11 * r01 + tmp21 * r02;
        m11 = tmp01 * r10 + tmp11 * r11 + tmp21 * r12;
        m21 = tmp01 * r20 + tmp11 * r21 + tmp21 * r22;
        
        m02 = tmp02 * r00 + tmp12 * r01 + tmp22 * r02;
        m12 = tmp02 * r10 + tmp12 * r11 + tmp22 * r12;
        m22 = tmp02 * r20 + tmp12 * r21 + tmp22 * r22;
        
        // The translation is rotated as well. A translation of (5,0,0) rotated by π/2 about z
        // becomes about (0,5,0).
        tx = tmpTx * r00 + tmpTy * r01 + tz * r02;
        ty = tmpTx * r10 + tmpTy * r11 + tz * r12;
        tz = tmpTx * r20 + tmpTy * r21 + tz * r22;
    }

    /**
     * Copies the translation column into t[0..2] and returns t, so calls can be chained. t must
     * have at least three elements.
     */
    public float[] getTranslation(float[] t) {
        t[0] = tx;
        t[1] = ty;
        t[2] = tz;
        return t;
    }

    /**
     * Overwrites all twelve fields with other's values. Passing this instance leaves it unchanged.
     */
    public void copyFrom(Matrix43 other) {
        m00 = other.m00; m01 = other.m01; m02 = other.m02; tx = other.tx;
        m10 = other.m10; m11 = other.m11; m12 = other.m12; ty = other.ty;
        m20 = other.m20; m21 = other.m21; m22 = other.m22; tz = other.tz;
    }

    /**
     * The order of the two calls matters. The quaternion setter zeroes the translation, and
     * setTranslationFromVec then adds the position to it. Swapping the calls would lose the
     * position.
     */
    public void setPose(EntityLocation loc) {
        setQuaternionFrom(loc.rotation);
        setTranslationFromVec(loc.position);
    }

    /**
     * Builds a pure axis scale. Every off-diagonal term and the translation are zeroed, so no
     * earlier transform survives.
     */
    public void setScale(float sx, float sy, float sz) {
        m00 = sx;
        m11 = sy;
        m22 = sz;
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        tx = ty = tz = 0;
    }
    
    /**
     * The constructor and IDENTITY rely on this setter for their starting state.
     */
    public void setIdentity() {
        m00 = 1; m01 = 0; m02 = 0; tx = 0;
        m10 = 0; m11 = 1; m12 = 0; ty = 0;
        m20 = 0; m21 = 0; m22 = 1; tz = 0;
    }

    /**
     * Builds a world-to-view transform. The rows are the right, up and forward unit vectors, and
     * the eye position is carried to the origin.
     */
    public void lookAt(double eyeX, double eyeY, double eyeZ,
                       double centerX, double centerY, double centerZ,
                       float upX, float upY, float upZ) {
        // Calculate forward vector
        float forwardX = (float) (centerX - eyeX);
        float forwardY = (float) (centerY - eyeY);
        float forwardZ = (float) (centerZ - eyeZ);
        
        // Calculate right vector (cross product of up and forward)
        float rightX = upY * forwardZ - upZ * forwardY;
        float rightY = upZ * forwardX - upX * forwardZ;
        float rightZ = upX * forwardY - upY * forwardX;
        
        // Normalize right vector
        float invRightLen = (float) (1.0 / Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ));
        rightX *= invRightLen;
        rightY *= invRightLen;
        rightZ *= invRightLen;
        
        // Normalize forward vector
        float invForwardLen = (float) (1.0 / Math.sqrt(forwardX * forwardX + forwardY * forwardY + forwardZ * forwardZ));
        forwardX *= invForwardLen;
        forwardY *= invForwardLen;
        forwardZ *= invForwardLen;
        
        // Calculate up vector (cross product of forward and right)
        float upNewX = forwardY * rightZ - forwardZ * rightY;
        float upNewY = forwardZ * rightX - forwardX * rightZ;
        float upNewZ = forwardX * rightY - forwardY * rightX;
        
        // Build the rotation matrix
        m00 = rightX; m01 = rightY; m02 = rightZ;
        m10 = upNewX; m11 = upNewY; m12 = upNewZ;
        m20 = forwardX; m21 = forwardY; m22 = forwardZ;
        
        // Transform eye position
        float tx_eye = (float) (m00 * eyeX + m01 * eyeY + m02 * eyeZ);
        float ty_eye = (float) (m10 * eyeX + m11 * eyeY + m12 * eyeZ);
        float tz_eye = (float) (m20 * eyeX + m21 * eyeY + m22 * eyeZ);
        
        tx = -tx_eye;
        ty = -ty_eye;
        tz = -tz_eye;
    }

    /**
     * Sets a 2D transform with no z mixing (m22 = 1, tz = depth). angle indexes FloatTrigTable.
     */
    public void setSprite(int angle, int w, int h, float x, float y, float depth) {
        // With angle 0, the corner (0,0) maps to (x-w, y-h) and the corner (1,1) maps to (x+w,
        // y+h). Example: w = 4, h = 2, x = 10, y = 10 gives the corners (6,8) and (14,12).
        if (angle == 0) {
            m00 = 2 * w;
            // The zeros written to tx and ty here are replaced below.
            m01 = m02 = tx = m10 = 0;
            m11 = 2 * h;
            m12 = ty = m20 = m21 = 0;
            m22 = 1;
            tx = x - w;
            ty = y - h;
            tz = depth;
        } else {
            // The mask keeps only the low 14 bits, so any int lands in 0..16383. For example,
            // 16384 maps to 0 and -1 maps to 16383. Both tables must therefore have at least 16384
            // entries.
            float cos = FloatTrigTable.COS_TABLE[angle & 16383];
            float sin = FloatTrigTable.SIN_TABLE[angle & 16383];
            m00 = 2 * cos * w;
            m01 = (-2 * sin * h);
            m02 = 0;
            // 2*w*(0.5*sin - 0.5*cos) simplifies to w*(sin - cos). Likewise, ty below is -h*(sin +
            // cos) + y.
            tx = 2 * w * (0.5f*sin - 0.5f*cos) + x;
            m10 = 2 * sin * w;
            m11 = 2 * cos * h;
            m12 = 0;
            ty = 2 * h * (-0.5f*sin - 0.5f*cos) + y;
            m20 = 0;
            m21 = 0;
            m22 = 1;
            tz = depth;
        }
    }

    /**
     * The arguments arrive column by column: a00, a10, a20 form the first column. That is the same
     * order getElements writes, so setElements can rebuild the 3x3 part from its output. The
     * translation is cleared.
     */
    public void setElements(float a00, float a10, float a20,
                            float a01, float a11, float a21,
                            float a02, float a12, float a22) {
        m00 = a00; m01 = a01; m02 = a02; tx = 0;
        m10 = a10; m11 = a11; m12 = a12; ty = 0;
        m20 = a20; m21 = a21; m22 = a22; tz = 0;
    }

    /**
     * Writes the 3x3 part in column-major order: m[0..2] is the first column, m[3..5] the second
     * and m[6..8] the third. m needs at least nine elements, and the translation is not written.
     */
    public float[] getElements(float[] m) {
        m[0] = m00;
        m[1] = m10;
        m[2] = m20;
        m[3] = m01;
        m[4] = m11;
        m[5] = m21;
        m[6] = m02;
        m[7] = m12;
        m[8] = m22;
        return m;
    }

    /**
     * Inverts in place by transposing the 3x3 part and setting t' = -(Rᵀ·t). This is the true
     * inverse only when the 3x3 part is a pure rotation. Any scale or shear gives a wrong result.
     */
    public void invert() {
        // Only tx and ty are saved. tz is read on each of the last three lines before the final
        // line reassigns it.
        float x = tx, y = ty;

        float tmp01 = m01;
        m01 = m10;
        m10 = tmp01;
        float tmp02 = m02;
        m02 = m20;
        m20 = tmp02;
        float tmp12 = m12;
        m12 = m21;
        m21 = tmp12;

        // The fields read here are already transposed, so the products compute Rᵀ·t directly.
        tx = -(x * m00 + y * m01 + tz * m02);
        ty = -(x * m10 + y * m11 + tz * m12);
        tz = -(x * m20 + y * m21 + tz * m22);
    }

    /**
     * Sets an absolute rotation of angle radians about a unit axis (the same R as in rotate) and
     * clears the translation. Unlike rotate, it discards the current transform.
     */
    // ObjectDefinition's name for setRotation (the first step on the renderer's shared transform).
    public void applyRotation(float x, float y, float z, float angle) { setRotation(x, y, z, angle); }

    public void setRotation(float x, float y, float z, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Same R as rotate. Example: axis (0,0,1) with angle π/2 gives m00 = 0, m10 = 1, m01 = -1,
        // m11 = 0 and m22 = 1, so the x axis maps to the y axis.
        m00 = cos + x * x * (1 - cos);
        m10 = z * sin + y * x * (1 - cos);
        m20 =  -y * sin + z * x * (1 - cos);
        m01 = -z * sin + x * y * (1 - cos);
        m11 = cos + y * y * (1 - cos);
        m21 = x * sin + z * y * (1 - cos);
        m02 = y * sin + x * z * (1 - cos);
        m12 = -x * sin + y * z * (1 - cos);
        m22 = cos + z * z * (1 - cos);

        tz = ty = tx = 0;
    }

    /**
     * Same body as getTranslation. It writes into t and returns that same array.
     */
    public float[] getTranslationCopy(float[] t) {
        t[0] = tx;
        t[1] = ty;
        t[2] = tz;
        return t;
    }

    /**
     * Uses the 1 - 2(...) form, which equals a rotation only for a unit quaternion (x² + y² + z² +
     * w² = 1). Example: (0, 0, 0.7071, 0.7071) gives m00 = 0, m01 = -1, m10 = 1 and m11 = 0, a
     * quarter turn about z.
     */
    void setQuaternion(float x, float y, float z, float w) {
        float xx = x * x;
        float xy = x * y;
        float xz = x * z;
        float xw = x * w;
        float yy = y * y;
        float yz = y * z;
        float yw = y * w;
        float zz = z * z;
        float zw = z * w;
        m00 = 1 - 2 * (yy + zz);
        m01 = 2 * (xy - zw);
        m02 = 2 * (xz + yw);
        m10 = 2 * (xy + zw);
        m11 = 1 - 2 * (xx + zz);
        m12 = 2 * (yz - xw);
        m20 = 2 * (xz - yw);
        m21 = 2 * (yz + xw);
        m22 = 1 - 2 * (xx + yy);

        // The translation is cleared here. setPose depends on that before it adds the position.
        tz = ty = tx = 0;
    }

    /**
     * Changes this instance in place, exactly as invert does.
     */
    public void invertCopy() {
        float x = tx, y = ty;

        float tmp01 = m01;
        m01 = m10;
        m10 = tmp01;
        float tmp02 = m02;
        m02 = m20;
        m20 = tmp02;
        float tmp12 = m12;
        m12 = m21;
        m21 = tmp12;

        tx = -(x * m00 + y * m01 + tz * m02);
        ty = -(x * m10 + y * m11 + tz * m12);
        tz = -(x * m20 + y * m21 + tz * m22);
    }

    /**
     * Same body as setScale.
     */
    public void setScaleTo(float sx, float sy, float sz) {
        m00 = sx;
        m11 = sy;
        m22 = sz;
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        tx = ty = tz = 0;
    }

    /**
     * Same body as getTranslation.
     */
    public float[] getTranslationInto(float[] t) {
        t[0] = tx;
        t[1] = ty;
        t[2] = tz;
        return t;
    }

    /**
     * Resets the 3x3 part to identity and then sets the translation. Unlike translate, it discards
     * the previous transform.
     */
    public void setTranslation(float x, float y, float z) {
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        m00 = m11 = m22 = 1;
        tx = x;
        ty = y;
        tz = z;
    }

    /**
     * Adds the vector to the current translation through translate. It neither resets the 3x3 part
     * nor replaces the old translation.
     */
    public void setTranslationFromVec(Coordinates t) {
        translate(t.x, t.y, t.z);
    }

    /**
     * Undoes transformPoint for a rigid transform: it subtracts the translation, then applies the
     * transpose. The result overwrites point[0..2].
     */
    public void inverseTransformPoint(float[] point) {
        float x = point[0] - tx;
        float y = point[1] - ty;
        float z = point[2] - tz;

        // Each value is cut to a whole number by the int cast, which rounds toward zero. Example:
        // with identity rotation and translation (10,0,0), the point (12.5, 3, -1.5) becomes (2.5,
        // 3, -1.5) and is stored as (2, 3, -1).
        point[0] = (int)(m00 * x + m10 * y + m20 * z);
        point[1] = (int)(m01 * x + m11 * y + m21 * z);
        point[2] = (int)(m02 * x + m12 * y + m22 * z);
    }

    /**
     * Sets this = x · this, so the result applies this transform first and x second. Example: this
     * translates by (1,0,0) and x rotates π/2 about z. The origin then maps to about (0,1,0).
     */
    public void multiply(Matrix43 x) {
        // Every old field is saved first, because each new value reads several old ones. This also
        // gives the right result when x is this.
        float m00_ = m00, m10_ = m10, m01_ = m01, m11_ = m11, m02_ = m02, m12_ = m12,
              tx_ = tx, ty_ = ty, m20_ = m20, m21_ = m21, m22_ = m22, tz_ = tz;

        m00 = m00_ * x.m00 + m10_ * x.m01 + m20_ * x.m02;
        m10 = m00_ * x.m10 + m10_ * x.m11 + m20_ * x.m12;
        m20 = m00_ * x.m20 + m10_ * x.m21 + m20_ * x.m22;

        m01 = m01_ * x.m00 + m11_ * x.m01 + m21_ * x.m02;
        m11 = m01_ * x.m10 + m11_ * x.m11 + m21_ * x.m12;
        m21 = m01_ * x.m20 + m11_ * x.m21 + m21_ * x.m22;

        m02 = m02_ * x.m00 + m12_ * x.m01 + m22_ * x.m02;
        m12 = m02_ * x.m10 + m12_ * x.m11 + m22_ * x.m12;
        m22 = m02_ * x.m20 + m12_ * x.m21 + m22_ * x.m22;

        // The old translation is carried through x's 3x3 part, and then x's own translation is
        // added.
        tx = tx_ * x.m00 + ty_ * x.m01 + tz_ * x.m02 + x.tx;
        ty = tx_ * x.m10 + ty_ * x.m11 + tz_ * x.m12 + x.ty;
        tz = tx_ * x.m20 + ty_ * x.m21 + tz_ * x.m22 + x.tz;
    }

    /**
     * Row by row, with the translation last in each row and rows separated by " - ". For identity
     * the output is 1.0,0.0,0.0,0.0 - 0.0,1.0,0.0,0.0 - 0.0,0.0,1.0,0.0.
     */
    public String toDebugString() {
        return m00 + "," + m01 + "," + m02 + "," + tx + " - " +
                m10 + "," + m11 + "," + m12 + "," + ty + " - " +
                m20 + "," + m21 + "," + m22 + "," + tz;
    }

    /**
     * Applies the full transform, M·(x,y,z) + t. out needs at least three elements.
     */
    public void transformPoint(float x, float y, float z, float[] out) {
        out[0] = m00 * x + m01 * y + m02 * z + tx;
        out[1] = m10 * x + m11 * y + m12 * z + ty;
        out[2] = m20 * x + m21 * y + m22 * z + tz;
    }

    /**
     * Same arithmetic and truncation as inverseTransformPoint, but it reads the coordinates from
     * arguments and writes to a separate out array.
     */
    public void inverseTransformPointTo(float x, float y, float z, float[] out) {
        x = x - tx;
        y = y - ty;
        z = z - tz;

        out[0] = (int)(m00 * x + m10 * y + m20 * z);
        out[1] = (int)(m01 * x + m11 * y + m21 * z);
        out[2] = (int)(m02 * x + m12 * y + m22 * z);
    }

    /**
     * copyFrom overwrites all twelve default-zero fields, so this constructor does not go through
     * setIdentity.
     */
    public Matrix43(Matrix43 other) {
        copyFrom(other);
    }

    /**
     * Same body as setSprite.
     */
    public void setSpriteFrame(int angle, int w, int h, float x, float y, float depth) {
        if (angle == 0) {
            m00 = 2 * w;
            m01 = m02 = tx = m10 = 0;
            m11 = 2 * h;
            m12 = ty = m20 = m21 = 0;
            m22 = 1;
            tx = x - w;
            ty = y - h;
            tz = depth;
        } else {
            float cos = FloatTrigTable.COS_TABLE[angle & 16383];
            float sin = FloatTrigTable.SIN_TABLE[angle & 16383];
            m00 = 2 * cos * w;
            m01 = (-2 * sin * h);
            m02 = 0;
            tx = 2 * w * (0.5f*sin - 0.5f*cos) + x;
            m10 = 2 * sin * w;
            m11 = 2 * cos * h;
            m12 = 0;
            ty = 2 * h * (-0.5f*sin - 0.5f*cos) + y;
            m20 = 0;
            m21 = 0;
            m22 = 1;
            tz = depth;
        }
    }

    /**
     * Same body as getTranslation.
     */
    public float[] getTranslationOut(float[] t) {
        t[0] = tx;
        t[1] = ty;
        t[2] = tz;
        return t;
    }

    /**
     * Same column-major layout as getElements.
     */
    public float[] getElementsOut(float[] m) {
        m[0] = m00;
        m[1] = m10;
        m[2] = m20;
        m[3] = m01;
        m[4] = m11;
        m[5] = m21;
        m[6] = m02;
        m[7] = m12;
        m[8] = m22;
        return m;
    }

    /**
     * Same body as multiply: this = x · this.
     */
    public void multiplyBy(Matrix43 x) {
        float m00_ = m00, m10_ = m10, m01_ = m01, m11_ = m11, m02_ = m02, m12_ = m12,
              tx_ = tx, ty_ = ty, m20_ = m20, m21_ = m21, m22_ = m22, tz_ = tz;

        m00 = m00_ * x.m00 + m10_ * x.m01 + m20_ * x.m02;
        m10 = m00_ * x.m10 + m10_ * x.m11 + m20_ * x.m12;
        m20 = m00_ * x.m20 + m10_ * x.m21 + m20_ * x.m22;

        m01 = m01_ * x.m00 + m11_ * x.m01 + m21_ * x.m02;
        m11 = m01_ * x.m10 + m11_ * x.m11 + m21_ * x.m12;
        m21 = m01_ * x.m20 + m11_ * x.m21 + m21_ * x.m22;

        m02 = m02_ * x.m00 + m12_ * x.m01 + m22_ * x.m02;
        m12 = m02_ * x.m10 + m12_ * x.m11 + m22_ * x.m12;
        m22 = m02_ * x.m20 + m12_ * x.m21 + m22_ * x.m22;

        tx = tx_ * x.m00 + ty_ * x.m01 + tz_ * x.m02 + x.tx;
        ty = tx_ * x.m10 + ty_ * x.m11 + tz_ * x.m12 + x.ty;
        tz = tx_ * x.m20 + ty_ * x.m21 + tz_ * x.m22 + x.tz;
    }

    /**
     * Same format as toDebugString.
     */
    public String toFormattedString() {
        return m00 + "," + m01 + "," + m02 + "," + tx + " - " + 
               m10 + "," + m11 + "," + m12 + "," + ty + " - " + 
               m20 + "," + m21 + "," + m22 + "," + tz;
    }

    /**
     * Same format as toDebugString.
     */
    public String toLogString() {
        return m00 + "," + m01 + "," + m02 + "," + tx + " - " +
                m10 + "," + m11 + "," + m12 + "," + ty + " - " +
                m20 + "," + m21 + "," + m22 + "," + tz;
    }

    /**
     * Same body as setTranslation.
     */
    public void setTranslationTo(float x, float y, float z) {
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        m00 = m11 = m22 = 1;
        tx = x;
        ty = y;
        tz = z;
    }

    /**
     * Multiplies by the transpose of the 3x3 part and ignores the translation. For a pure rotation
     * this turns a direction back through the inverse. The vector is overwritten in place and,
     * unlike the inverse point methods, is not truncated.
     */
    public void rotateVector(float[] v) {
        float x = v[0], y = v[1], z = v[2];
        v[0] = m00 * x + m10 * y + m20 * z;
        v[1] = m01 * x + m11 * y + m21 * z;
        v[2] = m02 * x + m12 * y + m22 * z;
    }

    /**
     * Same body as copyFrom(Matrix43).
     */
    public void setFrom(Matrix43 other) {
        m00 = other.m00; m01 = other.m01; m02 = other.m02; tx = other.tx;
        m10 = other.m10; m11 = other.m11; m12 = other.m12; ty = other.ty;
        m20 = other.m20; m21 = other.m21; m22 = other.m22; tz = other.tz;
    }

    /**
     * Same body as copyFrom(Matrix43).
     */
    public void setFromCopy(Matrix43 other) {
        m00 = other.m00; m01 = other.m01; m02 = other.m02; tx = other.tx;
        m10 = other.m10; m11 = other.m11; m12 = other.m12; ty = other.ty;
        m20 = other.m20; m21 = other.m21; m22 = other.m22; tz = other.tz;
    }

    /**
     * Same body as setPose.
     */
    public void setPoseCopy(EntityLocation loc) {
        setQuaternionFrom(loc.rotation);
        setTranslationFromVec(loc.position);
    }

    /**
     * Same body as setPose.
     */
    public void setPoseAlt(EntityLocation loc) {
        setQuaternionFrom(loc.rotation);
        setTranslationFromVec(loc.position);
    }

    /**
     * Builds the rotation from pose.rotation using the homogeneous quaternion form, then sets the
     * translation directly. For a unit quaternion the rotation equals setQuaternion's. For a
     * quaternion of squared length s, the 3x3 part is s times that rotation.
     */
    public void setFromPose(EntityLocation pose) {
        // The local names do not follow the components. qx_qx holds w*w, qx_qy holds w*x, qy_qz
        // holds x*y, qw_qw holds z*z, and so on.
        float qx_qx = pose.rotation.w * pose.rotation.w;
        float qx_qy = pose.rotation.w * pose.rotation.x;
        float qx_qz = pose.rotation.w * pose.rotation.y;
        float qx_qw = pose.rotation.w * pose.rotation.z;
        float qy_qy = pose.rotation.x * pose.rotation.x;
        float qy_qz = pose.rotation.x * pose.rotation.y;
        float qy_qw = pose.rotation.x * pose.rotation.z;
        float qz_qz = pose.rotation.y * pose.rotation.y;
        float qz_qw = pose.rotation.y * pose.rotation.z;
        float qw_qw = pose.rotation.z * pose.rotation.z;

        // m00 = x² + w² - z² - y². For a unit quaternion this equals setQuaternion's 1 - 2(y² +
        // z²).
        m00 = qy_qy + qx_qx - qw_qw - qz_qz;
        m10 = qy_qz + qx_qw + qy_qz + qx_qw;
        m20 = qy_qw - qx_qz - qx_qz + qy_qw;

        m01 = qy_qz - qx_qw - qx_qw + qy_qz;
        m11 = qz_qz + qx_qx - qy_qy - qw_qw;
        m21 = qz_qw + qx_qy + qz_qw + qx_qy;

        m02 = qy_qw + qx_qz + qy_qw + qx_qz;
        m12 = qz_qw - qx_qy - qx_qy + qz_qw;
        m22 = qw_qw + qx_qx - qz_qz - qy_qy;

        // The position is assigned rather than added, so unlike setPose the old translation does
        // not matter.
        tx = pose.position.x;
        ty = pose.position.y;
        tz = pose.position.z;
    }

    /**
     * Same body as setFromPose.
     */
    public void setFromPoseB(EntityLocation pose) {
        float qx_qx = pose.rotation.w * pose.rotation.w;
        float qx_qy = pose.rotation.w * pose.rotation.x;
        float qx_qz = pose.rotation.w * pose.rotation.y;
        float qx_qw = pose.rotation.w * pose.rotation.z;
        float qy_qy = pose.rotation.x * pose.rotation.x;
        float qy_qz = pose.rotation.x * pose.rotation.y;
        float qy_qw = pose.rotation.x * pose.rotation.z;
        float qz_qz = pose.rotation.y * pose.rotation.y;
        float qz_qw = pose.rotation.y * pose.rotation.z;
        float qw_qw = pose.rotation.z * pose.rotation.z;

        m00 = qy_qy + qx_qx - qw_qw - qz_qz;
        m10 = qy_qz + qx_qw + qy_qz + qx_qw;
        m20 = qy_qw - qx_qz - qx_qz + qy_qw;

        m01 = qy_qz - qx_qw - qx_qw + qy_qz;
        m11 = qz_qz + qx_qx - qy_qy - qw_qw;
        m21 = qz_qw + qx_qy + qz_qw + qx_qy;

        m02 = qy_qw + qx_qz + qy_qw + qx_qz;
        m12 = qz_qw - qx_qy - qx_qy + qz_qw;
        m22 = qw_qw + qx_qx - qz_qz - qy_qy;

        tx = pose.position.x;
        ty = pose.position.y;
        tz = pose.position.z;
    }

    /**
     * Same body as setFromPose.
     */
    public void setFromPoseC(EntityLocation pose) {
        float qx_qx = pose.rotation.w * pose.rotation.w;
        float qx_qy = pose.rotation.w * pose.rotation.x;
        float qx_qz = pose.rotation.w * pose.rotation.y;
        float qx_qw = pose.rotation.w * pose.rotation.z;
        float qy_qy = pose.rotation.x * pose.rotation.x;
        float qy_qz = pose.rotation.x * pose.rotation.y;
        float qy_qw = pose.rotation.x * pose.rotation.z;
        float qz_qz = pose.rotation.y * pose.rotation.y;
        float qz_qw = pose.rotation.y * pose.rotation.z;
        float qw_qw = pose.rotation.z * pose.rotation.z;

        m00 = qy_qy + qx_qx - qw_qw - qz_qz;
        m10 = qy_qz + qx_qw + qy_qz + qx_qw;
        m20 = qy_qw - qx_qz - qx_qz + qy_qw;

        m01 = qy_qz - qx_qw - qx_qw + qy_qz;
        m11 = qz_qz + qx_qx - qy_qy - qw_qw;
        m21 = qz_qw + qx_qy + qz_qw + qx_qy;

        m02 = qy_qw + qx_qz + qy_qw + qx_qz;
        m12 = qz_qw - qx_qy - qx_qy + qz_qw;
        m22 = qw_qw + qx_qx - qz_qz - qy_qy;

        tx = pose.position.x;
        ty = pose.position.y;
        tz = pose.position.z;
    }

    /**
     * Same body as setFromPose.
     */
    public void setFromPoseD(EntityLocation pose) {
        float qx_qx = pose.rotation.w * pose.rotation.w;
        float qx_qy = pose.rotation.w * pose.rotation.x;
        float qx_qz = pose.rotation.w * pose.rotation.y;
        float qx_qw = pose.rotation.w * pose.rotation.z;
        float qy_qy = pose.rotation.x * pose.rotation.x;
        float qy_qz = pose.rotation.x * pose.rotation.y;
        float qy_qw = pose.rotation.x * pose.rotation.z;
        float qz_qz = pose.rotation.y * pose.rotation.y;
        float qz_qw = pose.rotation.y * pose.rotation.z;
        float qw_qw = pose.rotation.z * pose.rotation.z;

        m00 = qy_qy + qx_qx - qw_qw - qz_qz;
        m10 = qy_qz + qx_qw + qy_qz + qx_qw;
        m20 = qy_qw - qx_qz - qx_qz + qy_qw;

        m01 = qy_qz - qx_qw - qx_qw + qy_qz;
        m11 = qz_qz + qx_qx - qy_qy - qw_qw;
        m21 = qz_qw + qx_qy + qz_qw + qx_qy;

        m02 = qy_qw + qx_qz + qy_qw + qx_qz;
        m12 = qz_qw - qx_qy - qx_qy + qz_qw;
        m22 = qw_qw + qx_qx - qz_qz - qy_qy;

        tx = pose.position.x;
        ty = pose.position.y;
        tz = pose.position.z;
    }

    /**
     * Same format as toDebugString.
     */
    @Override
    public String toString() {
        return m00 + "," + m01 + "," + m02 + "," + tx + " - " +
                m10 + "," + m11 + "," + m12 + "," + ty + " - " +
                m20 + "," + m21 + "," + m22 + "," + tz;
    }

    /**
     * Same body as inverseTransformPoint, including the truncation toward zero.
     */
    public void inverseTransformPointArr(float[] point) {
        float x = point[0] - tx;
        float y = point[1] - ty;
        float z = point[2] - tz;

        point[0] = (int)(m00 * x + m10 * y + m20 * z);
        point[1] = (int)(m01 * x + m11 * y + m21 * z);
        point[2] = (int)(m02 * x + m12 * y + m22 * z);
    }

    /**
     * Same body as setElements.
     */
    public void setElementsAlt(float a00, float a10, float a20,
                               float a01, float a11, float a21,
                               float a02, float a12, float a22) {
        m00 = a00; m01 = a01; m02 = a02; tx = 0;
        m10 = a10; m11 = a11; m12 = a12; ty = 0;
        m20 = a20; m21 = a21; m22 = a22; tz = 0;
    }

    /**
     * Same body as setFromPose.
     */
    public void setFromPoseE(EntityLocation pose) {
        float qx_qx = pose.rotation.w * pose.rotation.w;
        float qx_qy = pose.rotation.w * pose.rotation.x;
        float qx_qz = pose.rotation.w * pose.rotation.y;
        float qx_qw = pose.rotation.w * pose.rotation.z;
        float qy_qy = pose.rotation.x * pose.rotation.x;
        float qy_qz = pose.rotation.x * pose.rotation.y;
        float qy_qw = pose.rotation.x * pose.rotation.z;
        float qz_qz = pose.rotation.y * pose.rotation.y;
        float qz_qw = pose.rotation.y * pose.rotation.z;
        float qw_qw = pose.rotation.z * pose.rotation.z;

        m00 = qy_qy + qx_qx - qw_qw - qz_qz;
        m10 = qy_qz + qx_qw + qy_qz + qx_qw;
        m20 = qy_qw - qx_qz - qx_qz + qy_qw;

        m01 = qy_qz - qx_qw - qx_qw + qy_qz;
        m11 = qz_qz + qx_qx - qy_qy - qw_qw;
        m21 = qz_qw + qx_qy + qz_qw + qx_qy;

        m02 = qy_qw + qx_qz + qy_qw + qx_qz;
        m12 = qz_qw - qx_qy - qx_qy + qz_qw;
        m22 = qw_qw + qx_qx - qz_qz - qy_qy;

        tx = pose.position.x;
        ty = pose.position.y;
        tz = pose.position.z;
    }

    /**
     * Stores the rigid inverse of mtx (transposed 3x3 part, t' = -(Rᵀ·t)) and leaves mtx
     * untouched.
     */
    public void setInverse(Matrix43 mtx) {
        // When mtx is this, the field-by-field fill below would read elements it has already
        // overwritten, so the in-place invert is used instead.
        if (mtx == this) {
            invert();
        } else {
            m00 = mtx.m00; m01 = mtx.m10; m02 = mtx.m20;
            m10 = mtx.m01; m11 = mtx.m11; m12 = mtx.m21;
            m20 = mtx.m02; m21 = mtx.m12; m22 = mtx.m22;
            // The m fields read here already hold the transpose written above, so this is
            // -(Rᵀ·mtx.t).
            tx = -(mtx.tx * m00 + mtx.ty * m01 + mtx.tz * m02);
            ty = -(mtx.tx * m10 + mtx.ty * m11 + mtx.tz * m12);
            tz = -(mtx.tx * m20 + mtx.ty * m21 + mtx.tz * m22);
        }
    }

    /**
     * Same body as setInverse.
     */
    public void setInverseCopy(Matrix43 mtx) {
        if (mtx == this) {
            invert();
        } else {
            m00 = mtx.m00; m01 = mtx.m10; m02 = mtx.m20;
            m10 = mtx.m01; m11 = mtx.m11; m12 = mtx.m21;
            m20 = mtx.m02; m21 = mtx.m12; m22 = mtx.m22;
            tx = -(mtx.tx * m00 + mtx.ty * m01 + mtx.tz * m02);
            ty = -(mtx.tx * m10 + mtx.ty * m11 + mtx.tz * m12);
            tz = -(mtx.tx * m20 + mtx.ty * m21 + mtx.tz * m22);
        }
    }

    /**
     * Same body as multiply: this = x · this.
     */
    public void multiplyInPlace(Matrix43 x) {
        float m00_ = m00, m10_ = m10, m01_ = m01, m11_ = m11, m02_ = m02, m12_ = m12,
              tx_ = tx, ty_ = ty, m20_ = m20, m21_ = m21, m22_ = m22, tz_ = tz;

        m00 = m00_ * x.m00 + m10_ * x.m01 + m20_ * x.m02;
        m10 = m00_ * x.m10 + m10_ * x.m11 + m20_ * x.m12;
        m20 = m00_ * x.m20 + m10_ * x.m21 + m20_ * x.m22;

        m01 = m01_ * x.m00 + m11_ * x.m01 + m21_ * x.m02;
        m11 = m01_ * x.m10 + m11_ * x.m11 + m21_ * x.m12;
        m21 = m01_ * x.m20 + m11_ * x.m21 + m21_ * x.m22;

        m02 = m02_ * x.m00 + m12_ * x.m01 + m22_ * x.m02;
        m12 = m02_ * x.m10 + m12_ * x.m11 + m22_ * x.m12;
        m22 = m02_ * x.m20 + m12_ * x.m21 + m22_ * x.m22;

        tx = tx_ * x.m00 + ty_ * x.m01 + tz_ * x.m02 + x.tx;
        ty = tx_ * x.m10 + ty_ * x.m11 + tz_ * x.m12 + x.ty;
        tz = tx_ * x.m20 + ty_ * x.m21 + tz_ * x.m22 + x.tz;
    }

    /**
     * Same body as setInverse.
     */
    public void setInverseFrom(Matrix43 x) {
        if (x == this) {
            invert();
        } else {
            m00 = x.m00; m01 = x.m10; m02 = x.m20;
            m10 = x.m01; m11 = x.m11; m12 = x.m21;
            m20 = x.m02; m21 = x.m12; m22 = x.m22;
            tx = -(x.tx * m00 + x.ty * m01 + x.tz * m02);
            ty = -(x.tx * m10 + x.ty * m11 + x.tz * m12);
            tz = -(x.tx * m20 + x.ty * m21 + x.tz * m22);
        }
    }

    /**
     * Same body as invert.
     */
    public void invertInPlace() {
        float x = tx, y = ty;

        float tmp01 = m01;
        m01 = m10;
        m10 = tmp01;
        float tmp02 = m02;
        m02 = m20;
        m20 = tmp02;
        float tmp12 = m12;
        m12 = m21;
        m21 = tmp12;

        tx = -(x * m00 + y * m01 + tz * m02);
        ty = -(x * m10 + y * m11 + tz * m12);
        tz = -(x * m20 + y * m21 + tz * m22);
    }

    /**
     * Gives the same result as lookAt. right becomes horiz and forward becomes viewRay, and the
     * same zero-length case fills the matrix with NaN.
     */
    public void lookAtFrom(double eyeX, double eyeY, double eyeZ,
                           double targetX, double targetY, double targetZ,
                           float tiltX, float tiltY, float tiltZ) {
        // Calculate viewing ray
        float viewRayX = (float) (targetX - eyeX);
        float viewRayY = (float) (targetY - eyeY);
        float viewRayZ = (float) (targetZ - eyeZ);

        // Compute horizontal axis (perpendicular to view and tilt)
        float horizX = tiltY * viewRayZ - tiltZ * viewRayY;
        float horizY = tiltZ * viewRayX - tiltX * viewRayZ;
        float horizZ = tiltX * viewRayY - tiltY * viewRayX;

        // Normalize horizontal axis
        float rnorm = (float) (1.0 / Math.sqrt(horizX * horizX + horizY * horizY + horizZ * horizZ));
        horizX *= rnorm;
        horizY *= rnorm;
        horizZ *= rnorm;

        // Normalize view ray
        float fnorm = (float) (1.0 / Math.sqrt(viewRayX * viewRayX + viewRayY * viewRayY + viewRayZ * viewRayZ));
        viewRayX *= fnorm;
        viewRayY *= fnorm;
        viewRayZ *= fnorm;

        // Calculate vertical axis from the normalized view ray and horizontal axis
        float viewUpX = viewRayY * horizZ - viewRayZ * horizY;
        float viewUpY = viewRayZ * horizX - viewRayX * horizZ;
        float viewUpZ = viewRayX * horizY - viewRayY * horizX;

        // Build rotation matrix
        m00 = horizX; m01 = horizY; m02 = horizZ;
        m10 = viewUpX; m11 = viewUpY; m12 = viewUpZ;
        m20 = viewRayX; m21 = viewRayY; m22 = viewRayZ;

        // Compute translation
        tx = -(float) (eyeX * m00 + eyeY * m01 + eyeZ * m02);
        ty = -(float) (eyeX * m10 + eyeY * m11 + eyeZ * m12);
        tz = -(float) (eyeX * m20 + eyeY * m21 + eyeZ * m22);
    }

    /**
     * Requires a unit quaternion, as setQuaternion does, and also clears the translation.
     */
    public void setQuaternionFrom(Matrix42 quat) {
        setQuaternion(quat.x, quat.y, quat.z, quat.w);
    }

    /**
     * Same as setQuaternionFrom.
     */
    public void setQuaternionAlt(Matrix42 quat) {
        setQuaternion(quat.x, quat.y, quat.z, quat.w);
    }

    /**
     * Same as rotate. The products are written in a different factor order, which gives the same
     * R, and the result is again R·M.
     */
    public void rotateAlt(float ax, float ay, float az, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float t = 1.0f - cos;

        float r00 = cos + ax * ax * t;
        float r01 = ay * ax * t - az * sin;
        float r02 = az * ax * t + ay * sin;
        float r10 = ax * ay * t + az * sin;
        float r11 = cos + ay * ay * t;
        float r12 = az * ay * t - ax * sin;
        float r20 = ax * az * t - ay * sin;
        float r21 = ay * az * t + ax * sin;
        float r22 = cos + az * az * t;

        float tmp00 = m00, tmp01 = m01, tmp02 = m02;
        float tmp10 = m10, tmp11 = m11, tmp12 = m12;
        float tmp20 = m20, tmp21 = m21, tmp22 = m22;
        float tmpTx = tx, tmpTy = ty;

        m00 = tmp00 * r00 + tmp10 * r01 + tmp20 * r02;
        m10 = tmp00 * r10 + tmp10 * r11 + tmp20 * r12;
        m20 = tmp00 * r20 + tmp10 * r21 + tmp20 * r22;

        m01 = tmp01 * r00 + tmp11 * r01 + tmp21 * r02;
        m11 = tmp01 * r10 + tmp11 * r11 + tmp21 * r12;
        m21 = tmp01 * r20 + tmp11 * r21 + tmp21 * r22;

        m02 = tmp02 * r00 + tmp12 * r01 + tmp22 * r02;
        m12 = tmp02 * r10 + tmp12 * r11 + tmp22 * r12;
        m22 = tmp02 * r20 + tmp12 * r21 + tmp22 * r22;

        tx = tmpTx * r00 + tmpTy * r01 + tz * r02;
        ty = tmpTx * r10 + tmpTy * r11 + tz * r12;
        tz = tmpTx * r20 + tmpTy * r21 + tz * r22;
    }

    /**
     * Same as setQuaternionFrom.
     */
    public void setQuaternionB(Matrix42 quat) {
        setQuaternion(quat.x, quat.y, quat.z, quat.w);
    }

    /**
     * Same body as setScale.
     */
    public void setScaleFrom(float sx, float sy, float sz) {
        m00 = sx;
        m11 = sy;
        m22 = sz;
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        tx = ty = tz = 0;
    }

    /**
     * Same body as invert.
     */
    public void invertInPlaceB() {
        float x = tx, y = ty;

        float tmp01 = m01;
        m01 = m10;
        m10 = tmp01;
        float tmp02 = m02;
        m02 = m20;
        m20 = tmp02;
        float tmp12 = m12;
        m12 = m21;
        m21 = tmp12;

        tx = -(x * m00 + y * m01 + tz * m02);
        ty = -(x * m10 + y * m11 + tz * m12);
        tz = -(x * m20 + y * m21 + tz * m22);
    }

    /**
     * Same body as setTranslation.
     */
    public void setTranslationFrom(float x, float y, float z) {
        m01 = m02 = m10 = m12 = m20 = m21 = 0;
        m00 = m11 = m22 = 1;
        tx = x;
        ty = y;
        tz = z;
    }

    /**
     * Scales whole rows, translation included, giving S·M, so the scale applies after the current
     * transform. Example: a translation of (2,0,0) scaled by (3,1,1) becomes (6,0,0).
     */
    public void scale(float sx, float sy, float sz) {
        m00 *= sx; m01 *= sx; m02 *= sx; tx *= sx;
        m10 *= sy; m11 *= sy; m12 *= sy; ty *= sy;
        m20 *= sz; m21 *= sz; m22 *= sz; tz *= sz;
    }

    /**
     * Same body as multiply: this = x · this.
     */
    public void multiplyAssign(Matrix43 x) {
        float m00_ = m00, m10_ = m10, m01_ = m01, m11_ = m11, m02_ = m02, m12_ = m12,
              tx_ = tx, ty_ = ty, m20_ = m20, m21_ = m21, m22_ = m22, tz_ = tz;

        m00 = m00_ * x.m00 + m10_ * x.m01 + m20_ * x.m02;
        m10 = m00_ * x.m10 + m10_ * x.m11 + m20_ * x.m12;
        m20 = m00_ * x.m20 + m10_ * x.m21 + m20_ * x.m22;

        m01 = m01_ * x.m00 + m11_ * x.m01 + m21_ * x.m02;
        m11 = m01_ * x.m10 + m11_ * x.m11 + m21_ * x.m12;
        m21 = m01_ * x.m20 + m11_ * x.m21 + m21_ * x.m22;

        m02 = m02_ * x.m00 + m12_ * x.m01 + m22_ * x.m02;
        m12 = m02_ * x.m10 + m12_ * x.m11 + m22_ * x.m12;
        m22 = m02_ * x.m20 + m12_ * x.m21 + m22_ * x.m22;

        tx = tx_ * x.m00 + ty_ * x.m01 + tz_ * x.m02 + x.tx;
        ty = tx_ * x.m10 + ty_ * x.m11 + tz_ * x.m12 + x.ty;
        tz = tx_ * x.m20 + ty_ * x.m21 + tz_ * x.m22 + x.tz;
    }

    /**
     * Same as setQuaternionFrom.
     */
    public void setQuaternionC(Matrix42 quat) {
        setQuaternion(quat.x, quat.y, quat.z, quat.w);
    }

    /**
     * Sets this = b · a, so a applies first and b second. this must not be a or b, because later
     * lines read fields of a and b that earlier lines would already have overwritten.
     */
    public void setProduct(Matrix43 a, Matrix43 b) {
        m00 = a.m00 * b.m00 + a.m10 * b.m01 + a.m20 * b.m02;
        m10 = a.m00 * b.m10 + a.m10 * b.m11 + a.m20 * b.m12;
        m20 = a.m00 * b.m20 + a.m10 * b.m21 + a.m20 * b.m22;

        m01 = a.m01 * b.m00 + a.m11 * b.m01 + a.m21 * b.m02;
        m11 = a.m01 * b.m10 + a.m11 * b.m11 + a.m21 * b.m12;
        m21 = a.m01 * b.m20 + a.m11 * b.m21 + a.m21 * b.m22;

        m02 = a.m02 * b.m00 + a.m12 * b.m01 + a.m22 * b.m02;
        m12 = a.m02 * b.m10 + a.m12 * b.m11 + a.m22 * b.m12;
        m22 = a.m02 * b.m20 + a.m12 * b.m21 + a.m22 * b.m22;

        tx = a.tx * b.m00 + a.ty * b.m01 + a.tz * b.m02 + b.tx;
        ty = a.tx * b.m10 + a.ty * b.m11 + a.tz * b.m12 + b.ty;
        tz = a.tx * b.m20 + a.ty * b.m21 + a.tz * b.m22 + b.tz;
    }

    /**
     * Same body as transformPoint.
     */
    public void transformPointA(float x, float y, float z, float[] point) {
        point[0] = m00 * x + m01 * y + m02 * z + tx;
        point[1] = m10 * x + m11 * y + m12 * z + ty;
        point[2] = m20 * x + m21 * y + m22 * z + tz;
    }

    /**
     * Same body as transformPoint.
     */
    public void transformPointB(float x, float y, float z, float[] point) {
        point[0] = m00 * x + m01 * y + m02 * z + tx;
        point[1] = m10 * x + m11 * y + m12 * z + ty;
        point[2] = m20 * x + m21 * y + m22 * z + tz;
    }

    /**
     * Same body as transformPoint.
     */
    public void transformPointC(float x, float y, float z, float[] point) {
        point[0] = m00 * x + m01 * y + m02 * z + tx;
        point[1] = m10 * x + m11 * y + m12 * z + ty;
        point[2] = m20 * x + m21 * y + m22 * z + tz;
    }

    /**
     * Same body as transformPoint.
     */
    public void transformPointD(float x, float y, float z, float[] point) {
        point[0] = m00 * x + m01 * y + m02 * z + tx;
        point[1] = m10 * x + m11 * y + m12 * z + ty;
        point[2] = m20 * x + m21 * y + m22 * z + tz;
    }

    /**
     * Same body as inverseTransformPointTo, including the truncation toward zero.
     */
    public void inverseTransformPointA(float x, float y, float z, float[] point) {
        x = x - tx;
        y = y - ty;
        z = z - tz;

        point[0] = (int)(m00 * x + m10 * y + m20 * z);
        point[1] = (int)(m01 * x + m11 * y + m21 * z);
        point[2] = (int)(m02 * x + m12 * y + m22 * z);
    }

    /**
     * Adds to the translation only. The 3x3 part is untouched, so the offset is in the output
     * space and is not rotated.
     */
    public void translate(float x, float y, float z) {
        tx += x;
        ty += y;
        tz += z;
    }

    /**
     * Same body as inverseTransformPoint.
     */
    public void inverseTransformPointB(float[] point) {
        float x = point[0] - tx;
        float y = point[1] - ty;
        float z = point[2] - tz;

        point[0] = (int)(m00 * x + m10 * y + m20 * z);
        point[1] = (int)(m01 * x + m11 * y + m21 * z);
        point[2] = (int)(m02 * x + m12 * y + m22 * z);
    }

    /**
     * New instances start as identity rather than all zeros.
     */
    public Matrix43() {
        setIdentity();
    }

    /**
     * Same body as rotateVector: the transpose, with no translation.
     */
    public void rotateVectorB(float[] v) {
        float x = v[0], y = v[1], z = v[2];
        v[0] = m00 * x + m10 * y + m20 * z;
        v[1] = m01 * x + m11 * y + m21 * z;
        v[2] = m02 * x + m12 * y + m22 * z;
    }

    /**
     * Same body as setIdentity.
     */
    public void setIdentityB() {
        m00 = 1; m01 = 0; m02 = 0; tx = 0;
        m10 = 0; m11 = 1; m12 = 0; ty = 0;
        m20 = 0; m21 = 0; m22 = 1; tz = 0;
    }

    /**
     * Same format as toDebugString.
     */
    public String describe() {
        return m00 + "," + m01 + "," + m02 + "," + tx + " - " +
               m10 + "," + m11 + "," + m12 + "," + ty + " - " +
               m20 + "," + m21 + "," + m22 + "," + tz;
    }

    /**
     * Same result as rotate, R·M. Here the old tz is also saved up front instead of relying on the
     * order of the last three lines.
     */
    public void rotateB(float ax, float ay, float az, float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float t = 1.0f - cos;

        float rot00 = cos + ax * ax * t;
        float rot01 = ay * ax * t - az * sin;
        float rot02 = az * ax * t + ay * sin;
        float rot10 = ax * ay * t + az * sin;
        float rot11 = cos + ay * ay * t;
        float rot12 = az * ay * t - ax * sin;
        float rot20 = ax * az * t - ay * sin;
        float rot21 = ay * az * t + ax * sin;
        float rot22 = cos + az * az * t;

        float original00 = m00, original01 = m01, original02 = m02;
        float original10 = m10, original11 = m11, original12 = m12;
        float original20 = m20, original21 = m21, original22 = m22;
        float originalTx = tx, originalTy = ty, originalTz = tz;

        m00 = original00 * rot00 + original10 * rot01 + original20 * rot02;
        m10 = original00 * rot10 + original10 * rot11 + original20 * rot12;
        m20 = original00 * rot20 + original10 * rot21 + original20 * rot22;

        m01 = original01 * rot00 + original11 * rot01 + original21 * rot02;
        m11 = original01 * rot10 + original11 * rot11 + original21 * rot12;
        m21 = original01 * rot20 + original11 * rot21 + original21 * rot22;

        m02 = original02 * rot00 + original12 * rot01 + original22 * rot02;
        m12 = original02 * rot10 + original12 * rot11 + original22 * rot12;
        m22 = original02 * rot20 + original12 * rot21 + original22 * rot22;

        tx = originalTx * rot00 + originalTy * rot01 + originalTz * rot02;
        ty = originalTx * rot10 + originalTy * rot11 + originalTz * rot12;
        tz = originalTx * rot20 + originalTy * rot21 + originalTz * rot22;
    }

    /**
     * Same column-major layout as getElements.
     */
    public float[] getElementsB(float[] m) {
        m[0] = m00;
        m[1] = m10;
        m[2] = m20;
        m[3] = m01;
        m[4] = m11;
        m[5] = m21;
        m[6] = m02;
        m[7] = m12;
        m[8] = m22;
        return m;
    }

    /**
     * Same body as rotateVector.
     */
    public void rotateVectorC(float[] v) {
        float x = v[0], y = v[1], z = v[2];
        v[0] = m00 * x + m10 * y + m20 * z;
        v[1] = m01 * x + m11 * y + m21 * z;
        v[2] = m02 * x + m12 * y + m22 * z;
    }

    /**
     * Same column-major layout as getElements.
     */
    public float[] getElementsC(float[] m) {
        m[0] = m00;
        m[1] = m10;
        m[2] = m20;
        m[3] = m01;
        m[4] = m11;
        m[5] = m21;
        m[6] = m02;
        m[7] = m12;
        m[8] = m22;
        return m;
    }

    /**
     * setPose as the actors call it with their placement.
     */
    public void setFrom(EntityLocation loc) {
        setPose(loc);
    }

    /**
     * Replaces rotation and translation from the pose through setPose, unlike copyFrom(Matrix43),
     * which copies a matrix.
     */
    public void copyFrom(EntityLocation loc) {
        setPose(loc);
    }

    /** copyFrom as LocEntity calls it (its twin SceneActor copies getMatrix() the same way). */
    public void set(Matrix43 other) {
        copyFrom(other);
    }

    // A rotation about z by angle (16384ths of a turn, as in
    // setSprite), scaled by sx along x and sy along y, then moved to (x, y, z).
    public void setRotationScale(int angle, float sx, float sy, float x, float y, float z) {
        // The columns are scaled rather than the rows, so sx stretches along x before the turn.
        // Example: sx = 2 maps (1,0,0) to (2·cos, 2·sin, 0) + (x, y, z).
        float cos = FloatTrigTable.COS_TABLE[angle & 16383];
        float sin = FloatTrigTable.SIN_TABLE[angle & 16383];
        m00 = cos * sx; m01 = -sin * sy; m02 = 0; tx = x;
        m10 = sin * sx; m11 = cos * sy; m12 = 0; ty = y;
        m20 = 0; m21 = 0; m22 = 1; tz = z;
    }

    // A direction through the 3x3 part, without the translation.
    public void transformVector(float x, float y, float z, float[] out) {
        // Example: with the translation (5,5,5), the vector (1,0,0) still maps to the first column
        // (m00, m10, m20).
        out[0] = m00 * x + m01 * y + m02 * z;
        out[1] = m10 * x + m11 * y + m12 * z;
        out[2] = m20 * x + m21 * y + m22 * z;
    }

    // Object-space sun direction and eye (both through the inverse), and a direction.
    public void rotate(float[] v) { rotateVector(v); }

    /**
     * Routes to inverseTransformPoint, so the results are truncated toward zero, as there.
     */
    public void transform(float[] point) { inverseTransformPoint(point); }

    /**
     * Forward direction through the 3x3 part, unlike rotate(float[]), which uses the transpose.
     */
    public void transformDirection(float x, float y, float z, float[] out) { transformVector(x, y, z, out); }

    // LineRenderer's camera node aims the view matrix from its host to its point under this name
    // (the same arguments Animation.drawQuad passes to lookAt: eye, target, up)
    public void drawLine(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ, float upX, float upY, float upZ) {
        lookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }
}
