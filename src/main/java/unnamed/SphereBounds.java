/*
 * Stores a centre, a squared radius and an axis-aligned box given as offsets from that centre, and
 * tests integer points against them. The constructor, setBounds and updateBounds all store the
 * same state in the same way. The three test methods run the same check: a point outside the box
 * on any axis fails, and otherwise its squared distance from the centre in x and z is compared
 * with the squared radius. Because y appears only in the box check, the tested shape is a vertical
 * cylinder clipped by the box.
 */
package unnamed;

public class SphereBounds {
    int centerX;
    int centerY;
    int centerZ;
    int radiusSquared;
    int minX;
    int maxX;
    int minY;
    int maxY;
    int minZ;
    int maxZ;

    /**
     * Offsets are added to the centre, so a box around the centre needs negative min offsets. The
     * radius is squared once here so that the tests need no square root.
     */
    void setBounds(int cx, int cy, int cz, int radius,
                   int dxMin, int dxMax,
                   int dyMin, int dyMax,
                   int dzMin, int dzMax) {
        this.centerX = cx;
        this.centerY = cy;
        this.centerZ = cz;
        this.radiusSquared = radius * radius;
        this.minX = this.centerX + dxMin;
        this.maxX = this.centerX + dxMax;
        this.minY = this.centerY + dyMin;
        this.maxY = this.centerY + dyMax;
        this.minZ = this.centerZ + dzMin;
        this.maxZ = this.centerZ + dzMax;
    }

    /**
     * The comparison is strict, so a point exactly on the radius fails: with centre (10,0,10) and
     * radius 3, point (13,0,10) gives 9, which is not below 9, while (12,0,12) gives 8 and passes.
     */
    public boolean isWithinRadius(int x, int y, int z) {
        if (x < this.minX || x > this.maxX) {
            return false;
        }
        if (y < this.minY || y > this.maxY) {
            return false;
        }
        if (z < this.minZ || z > this.maxZ) {
            return false;
        }
        int dx = x - this.centerX;
        int dz = z - this.centerZ;
        int distSq = dx * dx + dz * dz;
        return distSq < this.radiusSquared;
    }

    public boolean isInsideSphere(int x, int y, int z) {
        if (x < this.minX || x > this.maxX) {
            return false;
        }
        if (y < this.minY || y > this.maxY) {
            return false;
        }
        if (z < this.minZ || z > this.maxZ) {
            return false;
        }
        int dx = x - this.centerX;
        int dz = z - this.centerZ;
        int distSq = dx * dx + dz * dz;
        return distSq < this.radiusSquared;
    }

    SphereBounds(int cx, int cy, int cz, int radius,
                 int dxMin, int dxMax,
                 int dyMin, int dyMax,
                 int dzMin, int dzMax) {
        this.centerX = cx;
        this.centerY = cy;
        this.centerZ = cz;
        this.radiusSquared = radius * radius;
        this.minX = this.centerX + dxMin;
        this.maxX = this.centerX + dxMax;
        this.minY = this.centerY + dyMin;
        this.maxY = this.centerY + dyMax;
        this.minZ = this.centerZ + dzMin;
        this.maxZ = this.centerZ + dzMax;
    }

    void updateBounds(int cx, int cy, int cz, int radius,
                      int dxMin, int dxMax,
                      int dyMin, int dyMax,
                      int dzMin, int dzMax) {
        this.centerX = cx;
        this.centerY = cy;
        this.centerZ = cz;
        this.radiusSquared = radius * radius;
        this.minX = this.centerX + dxMin;
        this.maxX = this.centerX + dxMax;
        this.minY = this.centerY + dyMin;
        this.maxY = this.centerY + dyMax;
        this.minZ = this.centerZ + dzMin;
        this.maxZ = this.centerZ + dzMax;
    }

    public boolean isInsideBox(int x, int y, int z) {
        if (x < this.minX || x > this.maxX) {
            return false;
        }
        if (y < this.minY || y > this.maxY) {
            return false;
        }
        if (z < this.minZ || z > this.maxZ) {
            return false;
        }
        int dx = x - this.centerX;
        int dz = z - this.centerZ;
        int distSq = dx * dx + dz * dz;
        return distSq < this.radiusSquared;
    }
}
