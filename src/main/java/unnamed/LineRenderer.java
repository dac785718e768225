/*
 * Draws a single line segment from the host's position to a point taken from a keyframe, and
 * answers position queries from that same keyframe. The three read methods, readSize, readPosition
 * and readColor, plus readState each parse a new Keyframe from a packet buffer into geometry. The
 * draw methods, drawQuad, drawBase and drawOverlay, then sample the source track, shift the points
 * by the tile offset, flip Y and emit the line with a rotated normal. Nothing can be drawn or
 * queried until both geometry and a loaded source are present, and isReady reports that. Two
 * static helpers serve script execution: writeBounds pushes a bounding box onto a script stack,
 * and createModel parses a definition from a file store.
 */
package unnamed;

public class LineRenderer extends RenderNode2 {

    /**
     * Track whose sampled value selects which coordinates geometry returns; it starts null and
     * must report loaded before isReady or hasEntry can be true.
     */
    KeyframeTrack source;
    static BaseBitmap texture;
    /**
     * Null until one of the read methods parses it; each read replaces the whole keyframe rather
     * than merging into it.
     */
    Keyframe geometry;

    @Override
    public void setTiming(float scaleX, int k) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.t(" + ')');
        }

    }

    @Override
    public boolean isReady() {
        return this.geometry != null && this.source != null && this.source.isLoaded(1486149147);
    }

    @Override
    public boolean hasEntry(int marker) {
        try {
            // Same test as isReady, with the null checks spelled out as nested conditionals; the
            // marker argument does not affect the answer.
            return this.geometry == null ? false : (this.source == null ? false : this.source.isLoaded(1486149147));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.n(" + ')');
        }
    }

    @Override
    public Coordinates getTertiary() {
        // Same result as lookupEntry, since both go through findEntry.
        return this.findEntry(-1914997382);
    }

    double[] getStartCoords(int marker) {
        try {
            // Samples the source track and asks geometry for the matching coordinates; the draw
            // methods use the returned array as the line's end point and modify it in place.
            return this.geometry.getCoords(this.source.sampleValue((short)13908));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.y(" + ')');
        }
    }

    @Override
    public Coordinates lookupEntry(int marker) {
        try {
            return this.findEntry(-1914997382);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.j(" + ')');
        }
    }

    @Override
    public void drawQuad(OffsetState context, Matrix43 target, int offsetX, int offsetZ, float angle, short marker) {
        try {
            // The start point comes from the host, the end point from this keyframe; x and z are
            // then made relative to the offset, so a start x of 1000 with offsetX 960 becomes 40,
            // while y is left unshifted.
            double[] start = this.host.getVector((byte)108);
            start[0] -= (double)offsetX;
            start[2] -= (double)offsetZ;
            double[] end = this.getStartCoords(1835665746);
            end[0] -= (double)offsetX;
            end[2] -= (double)offsetZ;
            // Y is negated on both endpoints before the direction is built, so the direction and
            // the normal are computed in the flipped space that drawLine receives.
            start[1] *= -1.0D;
            end[1] *= -1.0D;
            Coordinates direction = Coordinates.obtain();
            direction.x = (float)(end[0] - start[0]);
            direction.y = (float)(end[1] - start[1]);
            direction.z = (float)(end[2] - start[2]);
            // A unit direction is needed because setAxisAngle rotates about it; if start and end
            // coincide, this is a zero vector.
            direction.normalize();
            Matrix42 rotation = new Matrix42();
            rotation.setAxisAngle(direction, angle);
            // normal perpendicular to the line, derived from the up vector
            Coordinates normal = Coordinates.of(0.0F, 1.0F, 0.0F);
            // The two crosses project the up vector onto the plane perpendicular to the line: for
            // direction (1,0,0), the first gives (0,0,1) and the second gives (0,1,0) again; a
            // vertical line yields a zero normal.
            normal = Coordinates.cross(direction, normal);
            normal = Coordinates.cross(normal, direction);
            // Spins the perpendicular normal by angle around the line, so the angle controls which
            // way the line faces without moving its endpoints.
            normal.rotate(rotation);
            target.drawLine(start[0], start[1], start[2], end[0], end[1], end[2], normal.x, normal.y, normal.z);
            // The normal goes back to the Coordinates pool only after drawLine has read its
            // components.
            normal.release();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.g(" + ')');
        }
    }

    @Override
    public void readState(PacketBuffer buffer, int marker) {
        try {
            // Parses a fresh keyframe from the buffer, discarding the previous one; readSize,
            // readPosition and readColor do the same.
            this.geometry = new Keyframe(buffer);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.b(" + ')');
        }
    }

    @Override
    public void setAlpha(float alpha) {
    }

    @Override
    public Coordinates getSecondary() {
        Coordinates result = Coordinates.obtain();
        // Each of these accessors fills a pooled Coordinates from the keyframe at its own sample
        // value, narrowing the doubles to float.
        double[] coords = this.geometry.getCoords(this.source.sampleValue((short)8423));
        result.x = (float)coords[0];
        result.y = (float)coords[1];
        result.z = (float)coords[2];
        return result;
    }

    @Override
    public void drawBase(OffsetState context, Matrix43 target, int offsetX, int offsetZ, float angle) {
        // Same computation as drawQuad, without the exception wrapping.
        double[] start = this.host.getVector((byte)100);
        start[0] -= (double)offsetX;
        start[2] -= (double)offsetZ;
        double[] end = this.getStartCoords(1905780760);
        end[0] -= (double)offsetX;
        end[2] -= (double)offsetZ;
        start[1] *= -1.0D;
        end[1] *= -1.0D;
        Coordinates direction = Coordinates.obtain();
        direction.x = (float)(end[0] - start[0]);
        direction.y = (float)(end[1] - start[1]);
        direction.z = (float)(end[2] - start[2]);
        direction.normalize();
        Matrix42 rotation = new Matrix42();
        rotation.setAxisAngle(direction, angle);
        Coordinates normal = Coordinates.of(0.0F, 1.0F, 0.0F);
        normal = Coordinates.cross(direction, normal);
        normal = Coordinates.cross(normal, direction);
        normal.rotate(rotation);
        target.drawLine(start[0], start[1], start[2], end[0], end[1], end[2], normal.x, normal.y, normal.z);
        normal.release();
    }

    @Override
    public void setScaleY(float scaleY) {
    }

    @Override
    public Coordinates findEntry(int marker) {
        try {
            Coordinates result = Coordinates.obtain();
            double[] coords = this.geometry.getCoords(this.source.sampleValue((short)18437));
            result.x = (float)coords[0];
            result.y = (float)coords[1];
            result.z = (float)coords[2];
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.p(" + ')');
        }
    }

    @Override
    public Coordinates getActive() {
        Coordinates result = Coordinates.obtain();
        double[] coords = this.geometry.getCoords(this.source.sampleValue((short)15159));
        result.x = (float)coords[0];
        result.y = (float)coords[1];
        result.z = (float)coords[2];
        return result;
    }

    @Override
    public void drawOverlay(OffsetState context, Matrix43 target, int offsetX, int offsetZ, float angle) {
        // Identical to drawBase apart from the argument passed to getVector.
        double[] start = this.host.getVector((byte)77);
        start[0] -= (double)offsetX;
        start[2] -= (double)offsetZ;
        double[] end = this.getStartCoords(1059818372);
        end[0] -= (double)offsetX;
        end[2] -= (double)offsetZ;
        start[1] *= -1.0D;
        end[1] *= -1.0D;
        Coordinates direction = Coordinates.obtain();
        direction.x = (float)(end[0] - start[0]);
        direction.y = (float)(end[1] - start[1]);
        direction.z = (float)(end[2] - start[2]);
        direction.normalize();
        Matrix42 rotation = new Matrix42();
        rotation.setAxisAngle(direction, angle);
        Coordinates normal = Coordinates.of(0.0F, 1.0F, 0.0F);
        normal = Coordinates.cross(direction, normal);
        normal = Coordinates.cross(normal, direction);
        normal.rotate(rotation);
        target.drawLine(start[0], start[1], start[2], end[0], end[1], end[2], normal.x, normal.y, normal.z);
        normal.release();
    }

    @Override
    public void setScaleX(float scaleX) {
    }

    @Override
    public void setRotation(float rotation) {
    }

    @Override
    public Coordinates getFirst() {
        Coordinates result = Coordinates.obtain();
        double[] coords = this.geometry.getCoords(this.source.sampleValue((short)8915));
        result.x = (float)coords[0];
        result.y = (float)coords[1];
        result.z = (float)coords[2];
        return result;
    }

    @Override
    public Coordinates getQuaternary() {
        Coordinates result = Coordinates.obtain();
        double[] coords = this.geometry.getCoords(this.source.sampleValue((short)19778));
        result.x = (float)coords[0];
        result.y = (float)coords[1];
        result.z = (float)coords[2];
        return result;
    }

    public LineRenderer(Camera camera) {
        super(camera);
        try {
            // Both references start null, so isReady is false until a keyframe is read and a
            // source is set.
            this.geometry = null;
            this.source = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.<init>(" + ')');
        }
    }

    @Override
    public void readSize(PacketBuffer buffer) {
        this.geometry = new Keyframe(buffer);
    }

    @Override
    public void readPosition(PacketBuffer buffer) {
        this.geometry = new Keyframe(buffer);
    }

    @Override
    public void readColor(PacketBuffer buffer) {
        this.geometry = new Keyframe(buffer);
    }

    double[] getEndCoords() {
        // Like getStartCoords but sampled at a different value of the track.
        return this.geometry.getCoords(this.source.sampleValue((short)19375));
    }

    static final void writeBounds(BaseEntity entity, ScriptContext2 context, byte marker) {
        try {
            boolean found = false;
            int minX = 0;
            int minY = 0;
            int maxX = 0;
            int maxY = 0;
            // With no area array, or no active area, found stays false and the pushed bounds are
            // all zero.
            if(null != entity.areas) {
                for(int index = 0; index < entity.areas.length; ++index) {
                    BoundsArea area = entity.areas[index];
                    if(area.active) {
                        int left;
                        int right;
                        // Orders each axis so that left is at most right whatever the stored
                        // direction, then widens it by the margin: startX 10, endX 4, margin 2
                        // gives left 2 and right 12.
                        if(area.startX < area.endX) {
                            left = area.startX - area.margin;
                            right = area.margin + area.endX;
                        } else {
                            left = area.endX - area.margin;
                            right = area.margin + area.startX;
                        }

                        int bottom;
                        int top;
                        if(area.startY < area.endY) {
                            bottom = area.startY - area.margin;
                            top = area.margin + area.endY;
                        } else {
                            bottom = area.endY - area.margin;
                            top = area.startY + area.margin;
                        }

                        // While found is false, the first active area sets all four bounds; later
                        // areas only widen them, giving the union box.
                        if(!found || left < minX) {
                            minX = left;
                        }

                        if(!found || bottom < minY) {
                            minY = bottom;
                        }

                        if(!found || right > maxX) {
                            maxX = right;
                        }

                        if(!found || top > maxY) {
                            maxY = top;
                        }

                        found = true;
                    }
                }
            }

            // the stack pointer is stored scaled; multiplying decodes it
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = found ? 1 : 0;
            // The values are pushed in the order found flag, minX, minY, maxX, maxY, so a caller
            // pops maxY first.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = minX;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = minY;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = maxX;
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = maxY;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.awj(" + ')');
        }
    }

    static ItemStats createModel(FileStore store, int fileId, int marker) {
        try {
            // Reads file fileId of group 0 from the store, wraps the bytes in a PacketBuffer and
            // hands them to readDefinition with the same id.
            return NameHolder.readDefinition(new PacketBuffer(store.getFileData(0, fileId, -1497139206)), fileId, -1076391403);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amm.b(" + ')');
        }
    }

	// op 727 (Npc.runScriptEvent, with the script's event queue): a step the program does not carry;
	// like hv's default case, it throws.
	static void runEvent(BaseEntity source, ScriptContext2 context, byte dummy) {
		throw new RuntimeException();
	}
}
