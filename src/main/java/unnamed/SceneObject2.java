/*
 * Builds a world object from up to three model parts (primary, secondary and tertiary), each with
 * a definition id, a parameter and an optional local transform, and draws, sizes and hit-tests
 * them as one unit. Each render method first settles the object's elevation from the ground store
 * and moving entity on its tile. When the object rests at elevation 0, the render method then
 * tilts and lifts it to match four terrain samples around its footprint, and finally draws the
 * parts into three draw buffers. While drawing, it records whether any part is animated and the
 * largest part radius. That radius, kept in extent, sizes the footprint sampled on the next render
 * call, and active feeds the visibility queries. The hit tests rebuild the pose with the same -10
 * lift and test each part in turn, composing every part matrix in one static scratch matrix shared
 * by all instances.
 */
package unnamed;

/**
 * Secondary and tertiary parts are optional and count as absent when their id reads -1. The
 * primary part is looked up without any check in every method that reads parts, so primaryId must
 * resolve to a definition in modelCache before any sizing, hit-test or render call.
 */
public class SceneObject2 extends AbstractTargetTile
{
	/**
	 * The randomize methods set baseWidth, baseHeight, baseDepth and spread. Every render call
	 * passes all four to each part's getModel, so all parts of one object share the same random
	 * values.
	 */
	int baseWidth;
    int baseHeight;
    int baseDepth;
    int spread;
    /**
     * Reset to false at the start of each render call and set when any drawn part reports
     * isAnimated. The visibility queries return it, so it reflects only the most recent render
     * call.
     */
    boolean active;
    /**
     * Largest model radius among the parts drawn by the last render call, and 0 before the first
     * call. The next render call uses it to space its four terrain samples, so a newly constructed
     * object is first placed with a zero-size footprint.
     */
    int extent;
    /**
     * Optional per-part local transforms, where null means identity. Rendering and hit tests read
     * them only through copyFrom and apply multiply to scratchTransform alone.
     */
    public Matrix43 primaryTransform;
    public Matrix43 secondaryTransform;
    public Matrix43 tertiaryTransform;
    /**
     * Static working matrix reused for every part of every instance. Each use resets it with
     * setIdentity or copyFrom before multiply, so nothing carries over from one part to the next.
     */
    static Matrix43 scratchTransform = new Matrix43();
    /**
     * Height offset applied by the last render call from the ground store or moving entity under
     * the object. A reading of 0 means nothing under the object moved it, and only then does the
     * terrain tilt run.
     */
    public int elevation;
    /**
     * Definition ids for modelCache. Only secondaryId and tertiaryId are ever compared with -1 to
     * mark an absent part.
     */
    public int primaryId;
    public int secondaryId;
    public int tertiaryId;
    /**
     * Each part's parameter is passed as the third argument to its getModel call, in both the
     * render methods and the hit tests.
     */
    public int primaryParam;
    public int secondaryParam;
    public int tertiaryParam;

    /**
     * Starts with no part transforms, with elevation and extent at zero and active false. A
     * RuntimeException is rethrown through ErrorWrapper.wrap with a method label.
     */
    public SceneObject2(ObjectCache cacheEntry, int level, int entityX, int entityY, int entityId, int modelType)
    {
        super(cacheEntry, level, entityX, entityY, entityId, modelType);
        try {
            this.secondaryId = -2020452173;
            this.tertiaryId = -381912559;
            this.primaryTransform = null;
            this.secondaryTransform = null;
            this.tertiaryTransform = null;
            this.elevation = 0;
            this.extent = 0;
            this.active = false;

            // Allocates three draw buffers, one per part slot used by the render methods: 0 for
            // primary, 1 for secondary and 2 for tertiary.
            this.allocateDrawBuffers(3, 1865527958);
            // Runs after the buffer allocation and reads the global detail setting, so
            // ClientSettings2.settings must already exist when objects are constructed.
            this.randomizeShape(-732532676);
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.<init>(").append(')').toString());
        }
    }
    
    /**
     * Draws each shape value from a small uniform range: a width pick of 32 to 35, a height pick
     * of 3 to 4 and a depth pick of 16 to 18. Spread is 0 to 9 when the detail setting reads 1,
     * otherwise 0 to 19. Each pick is stored multiplied by a fixed constant, and the render calls
     * read each field back through their own fixed constant, so a new reader should copy the
     * constant the render calls use.
     */
    void randomizeShape(int marker)
    {
        try {
            // (int)(Math.random() * 4.0) truncates a value in [0, 4) to 0..3, so a draw of 0.9
            // gives 3 and a width pick of 35.
            baseWidth = ((int)(Math.random() * 4.0) + 32) * -1615972907;
            baseHeight = ((int)(Math.random() * 2.0) + 3) * -2028593383;
            baseDepth = ((int)(Math.random() * 3.0) + 16) * -1053195407;
            // Only a setting value of exactly 1 narrows the spread range. Any other value, higher
            // ones included, uses the wider 0 to 19 range.
            if(ClientSettings2.settings.detailSetting.getValue((byte)1) == 1)
                spread = ((int)(Math.random() * 10.0)) * 121217675;
            else
                spread = ((int)(Math.random() * 20.0)) * 121217675;
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.t(").append(')').toString());
        }
    }
    
    /**
     * Makes the same draws as randomizeShape but without the ErrorWrapper handling, so a failure
     * here propagates as the original RuntimeException.
     */
    void randomizeLayout()
    {
        baseWidth = ((int)(Math.random() * 4.0) + 32) * -1615972907;
        baseHeight = ((int)(Math.random() * 2.0) + 3) * -2028593383;
        baseDepth = ((int)(Math.random() * 3.0) + 16) * -1053195407;
        if(ClientSettings2.settings.detailSetting.getValue((byte)1) == 1)
            spread = ((int)(Math.random() * 10.0)) * 121217675;
        else
            spread = ((int)(Math.random() * 20.0)) * 121217675;
    }
    
    /**
     * Same draws and ranges as randomizeShape. Each call replaces all four values, and the next
     * render call passes the new values to getModel.
     */
    void randomizeStyle()
    {
        baseWidth = ((int)(Math.random() * 4.0) + 32) * -1615972907;
        baseHeight = ((int)(Math.random() * 2.0) + 3) * -2028593383;
        baseDepth = ((int)(Math.random() * 3.0) + 16) * -1053195407;
        if(ClientSettings2.settings.detailSetting.getValue((byte)1) == 1)
            spread = ((int)(Math.random() * 10.0)) * 121217675;
        else
            spread = ((int)(Math.random() * 20.0)) * 121217675;
    }

    /**
     * Same as randomizeLayout. A change to the ranges or to the detail check must be made in all
     * four randomize methods so that objects come out alike whichever method ran.
     */
    void randomizeAppearance()
    {
        baseWidth = ((int)(Math.random() * 4.0) + 32) * -1615972907;
        baseHeight = ((int)(Math.random() * 2.0) + 3) * -2028593383;
        baseDepth = ((int)(Math.random() * 3.0) + 16) * -1053195407;
        if(ClientSettings2.settings.detailSetting.getValue((byte)1) == 1)
            spread = ((int)(Math.random() * 10.0)) * 121217675;
        else
            spread = ((int)(Math.random() * 20.0)) * 121217675;
    }
    
    /**
     * Reports whether the last render call drew an animated part. Before any render call it
     * returns false, as set in the constructor.
     */
    @Override
    boolean isModelVisible(short marker) {
        try {
            return this.active;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.bl(").append(')').toString());
        }
    }

    /**
     * Returns -10 for every instance. getHeight and getLayer subtract it, so both come out 10
     * above the elevation reading; for example, a reading of 0 gives 10.
     */
    @Override
    public int computeFlags(int marker) {
        try {
            return -10;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.bh(").append(')').toString());
        }
    }

    /**
     * With an elevation reading of -30, the result is -30 - (-10) = -20.
     */
    @Override
    public int getHeight(int marker) {
        try {
            return this.elevation * 841542825 - this.computeFlags(-1966934796);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.cz(").append(')').toString());
        }
    }

    /**
     * Returns the largest extraFlag among the parts present: the primary always, and the secondary
     * and tertiary only when their id reads other than -1. For example, readings of 2, 5 and -1
     * give 5. With both optional parts absent, the result is the primary's value.
     */
    @Override
    int getMaxBounds(int marker) {
        try {
            int max = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 1368440296)).extraFlag * -308045365;

            if(this.secondaryId * -2058360443 != -1)
            {
                ObjectDefinition config = (ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, 415693641);
        
                if(config.extraFlag * -308045365 > max)
                    max = config.extraFlag * -308045365;
            }

            if(1447446799 * this.tertiaryId != -1)
            {
                ObjectDefinition config = (ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, 323444697);
        
                if(config.extraFlag * -308045365 > max)
                    max = config.extraFlag * -308045365;
            }

            return max;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.gv(").append(')').toString());
        }
    }

    /**
     * Gives the same result as the overload with a marker argument, but without the ErrorWrapper
     * handling.
     */
    @Override
    int getMaxBounds() {
        int max = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, -971447806)).extraFlag * -308045365;
        if(this.secondaryId * -2058360443 != -1)
        {
            ObjectDefinition secondaryConfig = (ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, -1259736671);
    
            if(secondaryConfig.extraFlag * -308045365 > max)
                max = secondaryConfig.extraFlag * -308045365;
        }

        if(1447446799 * this.tertiaryId != -1)
        {
            ObjectDefinition tertiaryConfig = (ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, 1710833950);
    
            if(tertiaryConfig.extraFlag * -308045365 > max)
                max = tertiaryConfig.extraFlag * -308045365;
        }

        return max;
    }

    /**
     * Same fixed -10 as computeFlags.
     */
    @Override
    public int getSize() {
        return -10;
    }

    /**
     * Also fixed at -10, independent of extent and of the part definitions.
     */
    @Override
    public int getBoundingSize() {
        return -10;
    }

    /**
     * Returns null here. The part-by-part tests in containsPoint, intersects and hitTest do not
     * use it.
     */
    @Override
    public SphereBounds getPickModel(Renderer renderer) {
        return null;
    }

    @Override
    public SphereBounds getOutlineModel(Renderer renderer) {
        return null;
    }

    /**
     * Does nothing. The render calls build each part's model themselves through getModel on its
     * definition.
     */
    @Override
    void prepare(Renderer renderer, int marker) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.fe(").append(')').toString());
        }
    }

    /**
     * Returns null for this object type. Drawing happens inside the render calls, which hand
     * models to the draw buffers directly.
     */
    @Override
    public SphereBounds getModel(Renderer renderer, int marker) {
        try {
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.fk(").append(')').toString());
        }
    }

    /**
     * Gives the same largest-extraFlag result as both getMaxBounds overloads. A change to which
     * parts count must be mirrored in all three.
     */
    @Override
    int getMaxBoundsAlt() {
        int max = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, -649332059)).extraFlag * -308045365;
        if(this.secondaryId * -2058360443 != -1)
        {
            ObjectDefinition secondaryConfig = (ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, -770104726);
    
            if(secondaryConfig.extraFlag * -308045365 > max)
                max = secondaryConfig.extraFlag * -308045365;
        }

        if(1447446799 * this.tertiaryId != -1)
        {
            ObjectDefinition tertiaryConfig = (ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, 86520146);
    
            if(tertiaryConfig.extraFlag * -308045365 > max)
                max = tertiaryConfig.extraFlag * -308045365;
        }

        return max;
    }

    /**
     * Tests the point against each part in the order primary, secondary, tertiary and returns true
     * at the first hit, so later parts are not built once an earlier one matches. Each model is
     * requested with flag 131072 and zero shape values, whereas the render calls pass 526336 and
     * the object's random shape values.
     */
    @Override
    boolean containsPoint(Renderer renderer, int x, int y) {
        // The base matrix is the object's pose from getTransform with a -10 y translation, the
        // same offset the render calls add to the pose position.
        Matrix43 matrix = renderer.getTempMatrix();
        matrix.setPose(this.getTransform());
        matrix.translate(0.0F, -10.0F, 0.0F);
        RenderModel model = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 353808740)).getModel(renderer, 131072, this.primaryParam * 404100983, null, null, 0, 0, 0, 0, (byte)60);
        if(model != null)
        {
            // A null part transform means identity. Otherwise the transform is copied first, and
            // only the scratch matrix receives the multiply.
            if(null == this.primaryTransform)
                scratchTransform.setIdentity();
            else
                scratchTransform.copyFrom(this.primaryTransform);

            // The part's local transform is combined with the object pose in the same order the
            // render calls use, which is scratch.multiply(matrix).
            scratchTransform.multiply(matrix);
            if(model.intersects(x, y, scratchTransform, true, 0))
                return true;
        }

        // The secondary part is tested only when its id reads other than -1. A null model from
        // getModel skips that part rather than ending the test.
        if(-2058360443 * this.secondaryId != -1)
        {
            model = ((ObjectDefinition)ClientConstants.modelCache.get(-2058360443 * this.secondaryId, 1727471110)).getModel(renderer, 131072, this.secondaryParam * -385500803, null, null, 0, 0, 0, 0, (byte)12);
            if(null != model)
            {
                if(this.secondaryTransform == null)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.secondaryTransform);

                scratchTransform.multiply(matrix);
                if(model.intersects(x, y, scratchTransform, true, 0))
                    return true;
            }
        }

        // The tertiary part is tested last. Reaching false requires every present part that
        // produced a model to miss.
        if(this.tertiaryId * 1447446799 != -1)
        {
            model = ((ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, 1883174532)).getModel(renderer, 131072, this.tertiaryParam * -1097212945, null, null, 0, 0, 0, 0, (byte)48);
            if(null != model)
            {
                if(null == this.tertiaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.tertiaryTransform);

                scratchTransform.multiply(matrix);
                if(model.intersects(x, y, scratchTransform, true, 0))
                    return true;
            }
        }

        // Also returned when no part produced a model at all.
        return false;
    }

    /**
     * Runs the same part-by-part test as containsPoint, differing only in the last getModel
     * argument. The two should be changed together to keep pointer results consistent.
     */
    @Override
    boolean intersects(Renderer renderer, int x, int y) {
        Matrix43 matrix = renderer.getTempMatrix();
        matrix.setPose(this.getTransform());
        matrix.translate(0.0F, -10.0F, 0.0F);
        RenderModel model = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 1035774579)).getModel(renderer, 131072, this.primaryParam * 404100983, null, null, 0, 0, 0, 0, (byte)106);
        if(model != null)
        {
            if(null == this.primaryTransform)
                scratchTransform.setIdentity();
            else
                scratchTransform.copyFrom(this.primaryTransform);

            // scratchTransform is overwritten for each part, so after a hit it holds the matrix of
            // the part that matched.
            scratchTransform.multiply(matrix);
            if(model.intersects(x, y, scratchTransform, true, 0))
                return true;
        }

        if(-2058360443 * this.secondaryId != -1)
        {
            model = ((ObjectDefinition)ClientConstants.modelCache.get(-2058360443 * this.secondaryId, 608466095)).getModel(renderer, 131072, this.secondaryParam * -385500803, null, null, 0, 0, 0, 0, (byte)83);
            if(null != model)
            {
                if(this.secondaryTransform == null)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.secondaryTransform);

                scratchTransform.multiply(matrix);
                if(model.intersects(x, y, scratchTransform, true, 0))
                    return true;
            }
        }

        if(this.tertiaryId * 1447446799 != -1)
        {
            model = ((ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, -945166255)).getModel(renderer, 131072, this.tertiaryParam * -1097212945, null, null, 0, 0, 0, 0, (byte)41);
            if(null != model)
            {
                if(null == this.tertiaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.tertiaryTransform);

                scratchTransform.multiply(matrix);
                if(model.intersects(x, y, scratchTransform, true, 0))
                    return true;
            }
        }

        return false;
    }

    /**
     * Same test as containsPoint and intersects, wrapped so that a RuntimeException from model
     * lookup or intersection is rethrown through ErrorWrapper.wrap.
     */
    @Override
    boolean hitTest(Renderer renderer, int x, int y, byte marker) {
        try {
            Matrix43 matrix = renderer.getTempMatrix();
            matrix.setPose(this.getTransform());
            matrix.translate(0.0F, -10.0F, 0.0F);
            RenderModel model = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 2019452405)).getModel(renderer, 131072, this.primaryParam * 404100983, null, null, 0, 0, 0, 0, (byte)90);
            if(model != null)
            {
                if(null == this.primaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.primaryTransform);

                scratchTransform.multiply(matrix);
                // All three hit-test methods call intersects with true and 0 for every part.
                if(model.intersects(x, y, scratchTransform, true, 0))
                    return true;
            }

            if(-2058360443 * this.secondaryId != -1)
            {
                model = ((ObjectDefinition)ClientConstants.modelCache.get(-2058360443 * this.secondaryId, -1655922230)).getModel(renderer, 131072, this.secondaryParam * -385500803, null, null, 0, 0, 0, 0, (byte)88);
                if(null != model)
                {
                    if(this.secondaryTransform == null)
                        scratchTransform.setIdentity();
                    else
                        scratchTransform.copyFrom(this.secondaryTransform);

                    scratchTransform.multiply(matrix);
                    if(model.intersects(x, y, scratchTransform, true, 0))
                        return true;
                }
            }

            if(this.tertiaryId * 1447446799 != -1)
            {
                model = ((ObjectDefinition)ClientConstants.modelCache.get(this.tertiaryId * 1447446799, -808361704)).getModel(renderer, 131072, this.tertiaryParam * -1097212945, null, null, 0, 0, 0, 0, (byte)31);
                if(null != model)
                {
                    if(null == this.tertiaryTransform)
                        scratchTransform.setIdentity();
                    else
                        scratchTransform.copyFrom(this.tertiaryTransform);

                    scratchTransform.multiply(matrix);
                    if(model.intersects(x, y, scratchTransform, true, 0))
                        return true;
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.fl(").append(')').toString());
        }
    }

    /**
     * Always false, whatever parts the object has.
     */
    @Override
    boolean isBlocked(int marker) {
        try {
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.bg(").append(')').toString());
        }
    }

    /**
     * Returns active from the last render call, the same as isModelVisible and wasVisible, so all
     * three change together when a render call runs.
     */
    @Override
    boolean isRendered() {
        return this.active;
    }

    /**
     * Fixed false for this object type, as are isOverlay and isDecoration.
     */
    @Override
    boolean isUnderlay() {
        return false;
    }

    @Override
    boolean isOverlay() {
        return false;
    }

    @Override
    boolean wasVisible() {
        return this.active;
    }

    @Override
    boolean isDecoration() {
        return false;
    }

    /**
     * Draws all parts into their draw buffers and returns a new RenderResult from
     * RenderFactory.create. The steps run in a fixed order: the elevation is settled first and may
     * move the object, then the base matrix is built from the terrain tilt, the terrain lift and
     * the pose translation, and only then are the parts drawn. Reordering these steps would draw
     * with a stale pose or footprint.
     */
    @Override
    RenderResult renderOpaque(Renderer renderer) {
        // pos is a copy of the pose position so it can be adjusted before setPosition. It is
        // released once the terrain step no longer needs it.
        Coordinates pos = Coordinates.copyOf(super.getTransform().position);
        // Tile coordinates are the position shifted right by 9, so x = 1536 falls in tile 3 and x
        // = 1535 in tile 2.
        FileStore3 ground = GameUtil.lookupStore(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -567685519);
        MovingEntity2 dynamic = GameUtil.getMovingEntity(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -2116264631);
        int targetElevation;
        // The ground store counts only when its entity is solid. Its computeFlags reading then
        // becomes the target elevation; otherwise the target is 0.
        if(ground != null && ground.entity.solid)
        {
            targetElevation = ground.entity.computeFlags(-1662274339);
        } else {
            targetElevation = 0;
        }

        // A moving entity on the tile takes over when its flags exceed the negated target. With a
        // target of 0 and flags of 30, 30 > 0 holds and the target becomes -30. With a target of
        // -50 and flags of 30, 30 > 50 fails and -50 stays.
        if(null != dynamic && dynamic.flags > -targetElevation)
        {
            targetElevation = -dynamic.flags;
        }

        // Only a change of target moves the object, with pos.y shifting by the difference. Going
        // from 0 to -30 moves it by -30, and a repeat call with the same target moves nothing.
        if(this.elevation * 841542825 != targetElevation)
        {
            pos.y += (float)(targetElevation - this.elevation * 841542825);
            this.setPosition(pos);
            this.elevation = targetElevation * -263686247;
        }

        Matrix43 matrix = renderer.getTempMatrix();
        matrix.setIdentity();
        // The terrain fit runs only when the elevation reading is 0. Otherwise the matrix stays
        // identity until the pose translation.
        if(841542825 * this.elevation == 0)
        {
            // Tilt and lift the model to follow the terrain under its footprint.
            int delta = 0;
            int minBD = 0;
            int minAC = 0;
            ScaledGrid grid = GameUtil.grids[this.plane];
            // The footprint side is twice the radius read from extent: a reading of 64 gives a
            // sizeX of 128, and the samples sit 64 units from the centre on each axis. With extent
            // at 0, as before the first render, all four samples fall at the centre, both tilts
            // are skipped and only the lift applies.
            int sizeX = this.extent * -1946829837 << 1;
            int sizeZ = sizeX;
            // heightA and heightB lie on the low-z edge and heightC and heightD on the high-z
            // edge. A and C lie on the low-x edge and B and D on the high-x edge.
            int heightA = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z - sizeZ / 2, 1268524415);
            int heightB = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z - sizeZ / 2, 1967503646);
            int heightC = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z + sizeZ / 2, 1567171897);
            int heightD = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z + sizeZ / 2, 2042597449);
            int minAB = heightA < heightB?heightA:heightB;
            int minCD = heightC < heightD?heightC:heightD;
            minBD = heightB < heightD?heightB:heightD;
            minAC = heightA < heightC?heightA:heightC;
            if(sizeZ != 0)
            {
                // The tilt about x comes from the difference between the lower point of each z
                // edge, taken over the footprint depth. The angle is scaled and masked into
                // 0..16383 before IntTrigTable.toRadians, so a negative result wraps: -5 & 16383
                // gives 16379. Equal edges give 0 and no rotation.
                delta = (int)(Math.atan2((double)(minAB - minCD), (double)sizeZ) * 2607.5945876176133D) & 16383;
                if(delta != 0) {
                    matrix.rotateB(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(delta));
                }
            }

            if(sizeX != 0)
            {
                // The tilt about z uses the low-x edge minimum minus the high-x edge minimum, and
                // its rotation is applied with the value negated.
                delta = (int)(Math.atan2((double)(minAC - minBD), (double)sizeX) * 2607.5945876176133D) & 16383;
                if(0 != delta) {
                    matrix.rotateB(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-delta));
                }
            }

            // The lift uses the smaller diagonal sum. With A=100, D=120, B=90 and C=140, the sums
            // are 220 and 230, so 220 >> 1 = 110, and at a pos.y of 100 the matrix is translated
            // by +10 on y.
            delta = heightA + heightD;
            if(heightB + heightC < delta)
                delta = heightC + heightB;

            delta = (delta >> 1) - (int)pos.y;
            if(0 != delta) {
                matrix.translate(0.0F, (float)delta, 0.0F);
            }
        }

        // pos must not be used after release. The pose translation below reads the position again
        // from getTransform, after the elevation step's setPosition call.
        pos.release();
        Coordinates planeOffset = super.getTransform().position;
        // This is the same -10 lift as computeFlags, getSize, getBoundingSize and the hit tests, so
        // change them together. The tilt and lift above are built into this same matrix first, and
        // the calls must keep this order.
        matrix.translate(planeOffset.x, planeOffset.y - 10.0F, planeOffset.z);
        // The result object is created before drawing and returned as created whatever the parts
        // do, even when no part produced a model.
        RenderResult render = RenderFactory.create(true, 1426759762);
        // active and extent are cleared only after the terrain step has used the previous extent,
        // so the sampled footprint always lags one render call behind the parts drawn.
        this.active = false;
        this.extent = 0;
        // Parts draw tertiary first, then secondary, then primary. The tertiary part sets extent
        // outright because it starts at 0, and later parts replace it only with a strictly larger
        // radius.
        if(1447446799 * this.tertiaryId != -1)
        {
            // getModel receives flag 526336 and the object's four shape values, read through the
            // same fixed constants in every render call.
            RenderModel tertiaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(1447446799 * this.tertiaryId, -423555240)).getModel(renderer, 526336, this.tertiaryParam * -1097212945, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)82);
            if(null != tertiaryModel)
            {
                if(this.tertiaryTransform == null)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.tertiaryTransform);

                scratchTransform.multiply(matrix);
                // Each part draws into its own buffer slot, 2 for tertiary, 1 for secondary and 0
                // for primary, matching the three buffers allocated in the constructor.
                tertiaryModel.draw(scratchTransform, super.drawBuffers[2], 0);
                this.active |= tertiaryModel.isAnimated();
                this.extent = tertiaryModel.getRadius() * -1464707781;
            }
        }

        if(-1 != -2058360443 * this.secondaryId)
        {
            RenderModel secondaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, 1783802285)).getModel(renderer, 526336, -385500803 * this.secondaryParam, null, null, this.baseWidth * -182887555, 1656671529 * this.baseHeight, 87350673 * this.baseDepth, -1536674525 * this.spread, (byte)124);
            if(secondaryModel != null)
            {
                if(null == this.secondaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.secondaryTransform);

                scratchTransform.multiply(matrix);
                secondaryModel.draw(scratchTransform, super.drawBuffers[1], 0);
                this.active |= secondaryModel.isAnimated();
                // For example, a tertiary radius of 40 followed by a secondary radius of 60 makes
                // extent read 60, and a primary radius of 50 then leaves it at 60.
                if(secondaryModel.getRadius() > -1946829837 * this.extent)
                    this.extent = secondaryModel.getRadius() * -1464707781;
            }
        }

        // The primary part is drawn without an id check. A null model from getModel simply leaves
        // it undrawn.
        RenderModel primaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, -806145467)).getModel(renderer, 526336, this.primaryParam * 404100983, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)51);
        if(null != primaryModel)
        {
            if(null == this.primaryTransform)
                scratchTransform.setIdentity();
            else
                scratchTransform.copyFrom(this.primaryTransform);

            scratchTransform.multiply(matrix);
            primaryModel.draw(scratchTransform, super.drawBuffers[0], 0);
            this.active |= primaryModel.isAnimated();
            if(primaryModel.getRadius() > -1946829837 * this.extent)
                this.extent = primaryModel.getRadius() * -1464707781;
        }

        return render;
    }

    /**
     * Runs the same steps as renderOpaque into the same three buffers. Calling both in one frame
     * repeats the work and leaves active and extent set by whichever call ran later.
     */
    @Override
    RenderResult renderTranslucent(Renderer renderer) {
        Coordinates pos = Coordinates.copyOf(super.getTransform().position);
        FileStore3 ground = GameUtil.lookupStore(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -567685519);
        MovingEntity2 dynamic = GameUtil.getMovingEntity(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -1749323835);
        int targetElevation;
        if(ground != null && ground.entity.solid)
        {
            targetElevation = ground.entity.computeFlags(2068904103);
        } else {
            targetElevation = 0;
        }

        if(null != dynamic && dynamic.flags > -targetElevation)
        {
            targetElevation = -dynamic.flags;
        }

        // The elevation rules here match renderOpaque. A change to this block must be made in all
        // four render methods.
        if(this.elevation * 841542825 != targetElevation)
        {
            pos.y += (float)(targetElevation - this.elevation * 841542825);
            this.setPosition(pos);
            this.elevation = targetElevation * -263686247;
        }

        Matrix43 matrix = renderer.getTempMatrix();
        matrix.setIdentity();
        if(841542825 * this.elevation == 0)
        {
            // Tilt and lift the model to follow the terrain under its footprint.
            int delta = 0;
            int minBD = 0;
            int minAC = 0;
            ScaledGrid grid = GameUtil.grids[this.plane];
            int sizeX = this.extent * -1946829837 << 1;
            int sizeZ = sizeX;
            // The sampling positions depend on the extent left by the last call to any of the four
            // render methods, since they all share that field.
            int heightA = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z - sizeZ / 2, 1822541329);
            int heightB = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z - sizeZ / 2, 989806208);
            int heightC = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z + sizeZ / 2, 1676028371);
            int heightD = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z + sizeZ / 2, 1218129351);
            int minAB = heightA < heightB?heightA:heightB;
            int minCD = heightC < heightD?heightC:heightD;
            minBD = heightB < heightD?heightB:heightD;
            minAC = heightA < heightC?heightA:heightC;
            if(sizeZ != 0)
            {
                delta = (int)(Math.atan2((double)(minAB - minCD), (double)sizeZ) * 2607.5945876176133D) & 16383;
                if(delta != 0) {
                    matrix.rotateB(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(delta));
                }
            }

            if(sizeX != 0)
            {
                delta = (int)(Math.atan2((double)(minAC - minBD), (double)sizeX) * 2607.5945876176133D) & 16383;
                if(0 != delta) {
                    matrix.rotateB(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-delta));
                }
            }

            delta = heightA + heightD;
            if(heightB + heightC < delta)
                delta = heightC + heightB;

            delta = (delta >> 1) - (int)pos.y;
            if(0 != delta) {
                matrix.translate(0.0F, (float)delta, 0.0F);
            }
        }

        pos.release();
        Coordinates planeOffset = super.getTransform().position;
        matrix.translate(planeOffset.x, planeOffset.y - 10.0F, planeOffset.z);
        RenderResult render = RenderFactory.create(true, -1911319492);
        // A render call that draws no animated part leaves active false, even if an earlier call
        // had set it.
        this.active = false;
        this.extent = 0;
        if(1447446799 * this.tertiaryId != -1)
        {
            RenderModel tertiaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(1447446799 * this.tertiaryId, -141587534)).getModel(renderer, 526336, this.tertiaryParam * -1097212945, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)38);
            if(null != tertiaryModel)
            {
                if(this.tertiaryTransform == null)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.tertiaryTransform);

                scratchTransform.multiply(matrix);
                tertiaryModel.draw(scratchTransform, super.drawBuffers[2], 0);
                this.active |= tertiaryModel.isAnimated();
                this.extent = tertiaryModel.getRadius() * -1464707781;
            }
        }

        if(-1 != -2058360443 * this.secondaryId)
        {
            RenderModel secondaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, -632088597)).getModel(renderer, 526336, -385500803 * this.secondaryParam, null, null, this.baseWidth * -182887555, 1656671529 * this.baseHeight, 87350673 * this.baseDepth, -1536674525 * this.spread, (byte)120);
            if(secondaryModel != null)
            {
                if(null == this.secondaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.secondaryTransform);

                scratchTransform.multiply(matrix);
                secondaryModel.draw(scratchTransform, super.drawBuffers[1], 0);
                this.active |= secondaryModel.isAnimated();
                if(secondaryModel.getRadius() > -1946829837 * this.extent)
                    this.extent = secondaryModel.getRadius() * -1464707781;
            }
        }

        RenderModel primaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, -451712671)).getModel(renderer, 526336, this.primaryParam * 404100983, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)99);
        if(null != primaryModel)
        {
            if(null == this.primaryTransform)
                scratchTransform.setIdentity();
            else
                scratchTransform.copyFrom(this.primaryTransform);

            scratchTransform.multiply(matrix);
            primaryModel.draw(scratchTransform, super.drawBuffers[0], 0);
            this.active |= primaryModel.isAnimated();
            if(primaryModel.getRadius() > -1946829837 * this.extent)
                this.extent = primaryModel.getRadius() * -1464707781;
        }

        return render;
    }

    /**
     * Identical to renderTranslucent apart from the last getModel argument of each call, with the
     * same elevation, terrain and drawing steps.
     */
    @Override
    RenderResult renderPass(Renderer renderer) {
        Coordinates pos = Coordinates.copyOf(super.getTransform().position);
        FileStore3 ground = GameUtil.lookupStore(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -567685519);
        MovingEntity2 dynamic = GameUtil.getMovingEntity(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -1581397028);
        int targetElevation;
        if(ground != null && ground.entity.solid)
        {
            targetElevation = ground.entity.computeFlags(-145884615);
        } else {
            targetElevation = 0;
        }

        if(null != dynamic && dynamic.flags > -targetElevation)
        {
            targetElevation = -dynamic.flags;
        }

        if(this.elevation * 841542825 != targetElevation)
        {
            pos.y += (float)(targetElevation - this.elevation * 841542825);
            this.setPosition(pos);
            this.elevation = targetElevation * -263686247;
        }

        Matrix43 matrix = renderer.getTempMatrix();
        matrix.setIdentity();
        if(841542825 * this.elevation == 0)
        {
            // Tilt and lift the model to follow the terrain under its footprint.
            int delta = 0;
            int minBD = 0;
            int minAC = 0;
            ScaledGrid grid = GameUtil.grids[this.plane];
            // Shifting the extent reading left by 1 doubles it, so a radius of 33 gives a sizeX of
            // 66 and offsets of exactly 33 on each side.
            int sizeX = this.extent * -1946829837 << 1;
            int sizeZ = sizeX;
            int heightA = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z - sizeZ / 2, 2015352308);
            int heightB = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z - sizeZ / 2, 1668093372);
            int heightC = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z + sizeZ / 2, 1497139089);
            int heightD = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z + sizeZ / 2, 1081185631);
            int minAB = heightA < heightB?heightA:heightB;
            int minCD = heightC < heightD?heightC:heightD;
            minBD = heightB < heightD?heightB:heightD;
            minAC = heightA < heightC?heightA:heightC;
            if(sizeZ != 0)
            {
                delta = (int)(Math.atan2((double)(minAB - minCD), (double)sizeZ) * 2607.5945876176133D) & 16383;
                if(delta != 0) {
                    matrix.rotateB(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(delta));
                }
            }

            if(sizeX != 0)
            {
                delta = (int)(Math.atan2((double)(minAC - minBD), (double)sizeX) * 2607.5945876176133D) & 16383;
                if(0 != delta) {
                    matrix.rotateB(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-delta));
                }
            }

            delta = heightA + heightD;
            if(heightB + heightC < delta)
                delta = heightC + heightB;

            delta = (delta >> 1) - (int)pos.y;
            if(0 != delta) {
                matrix.translate(0.0F, (float)delta, 0.0F);
            }
        }

        pos.release();
        Coordinates planeOffset = super.getTransform().position;
        matrix.translate(planeOffset.x, planeOffset.y - 10.0F, planeOffset.z);
        RenderResult render = RenderFactory.create(true, -459223530);
        // Clearing extent before drawing means that if no part yields a model, the next render
        // call samples a zero-size footprint.
        this.active = false;
        this.extent = 0;
        if(1447446799 * this.tertiaryId != -1)
        {
            RenderModel tertiaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(1447446799 * this.tertiaryId, -1519143391)).getModel(renderer, 526336, this.tertiaryParam * -1097212945, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)113);
            if(null != tertiaryModel)
            {
                if(this.tertiaryTransform == null)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.tertiaryTransform);

                scratchTransform.multiply(matrix);
                tertiaryModel.draw(scratchTransform, super.drawBuffers[2], 0);
                this.active |= tertiaryModel.isAnimated();
                this.extent = tertiaryModel.getRadius() * -1464707781;
            }
        }

        if(-1 != -2058360443 * this.secondaryId)
        {
            RenderModel secondaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, 1620411129)).getModel(renderer, 526336, -385500803 * this.secondaryParam, null, null, this.baseWidth * -182887555, 1656671529 * this.baseHeight, 87350673 * this.baseDepth, -1536674525 * this.spread, (byte)69);
            if(secondaryModel != null)
            {
                if(null == this.secondaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.secondaryTransform);

                scratchTransform.multiply(matrix);
                secondaryModel.draw(scratchTransform, super.drawBuffers[1], 0);
                this.active |= secondaryModel.isAnimated();
                if(secondaryModel.getRadius() > -1946829837 * this.extent)
                    this.extent = secondaryModel.getRadius() * -1464707781;
            }
        }

        RenderModel primaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 1491332920)).getModel(renderer, 526336, this.primaryParam * 404100983, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)81);
        if(null != primaryModel)
        {
            if(null == this.primaryTransform)
                scratchTransform.setIdentity();
            else
                scratchTransform.copyFrom(this.primaryTransform);

            scratchTransform.multiply(matrix);
            primaryModel.draw(scratchTransform, super.drawBuffers[0], 0);
            this.active |= primaryModel.isAnimated();
            if(primaryModel.getRadius() > -1946829837 * this.extent)
                this.extent = primaryModel.getRadius() * -1464707781;
        }

        return render;
    }

    /**
     * Does nothing. All per-call model work happens in the render methods.
     */
    @Override
    void prepareModel(Renderer renderer) {
    }

    /**
     * The fourth copy of the render steps, and the only one that rethrows a RuntimeException
     * through ErrorWrapper.wrap. The detail setting shapes this object through the spread range
     * chosen in the randomize methods.
     */
    @Override
    RenderResult render(Renderer renderer, int detailLevel) {
        try {
            Coordinates pos = Coordinates.copyOf(super.getTransform().position);
            FileStore3 ground = GameUtil.lookupStore(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -567685519);
            MovingEntity2 dynamic = GameUtil.getMovingEntity(super.plane, (int)pos.x >> 9, (int)pos.z >> 9, -1995624951);
            int targetElevation;
            if(ground != null && ground.entity.solid)
            {
                targetElevation = ground.entity.computeFlags(-2075597203);
            } else {
                targetElevation = 0;
            }

            if(null != dynamic && dynamic.flags > -targetElevation)
            {
                targetElevation = -dynamic.flags;
            }

            if(this.elevation * 841542825 != targetElevation)
            {
                pos.y += (float)(targetElevation - this.elevation * 841542825);
                this.setPosition(pos);
                this.elevation = targetElevation * -263686247;
            }

            Matrix43 matrix = renderer.getTempMatrix();
            matrix.setIdentity();
            if(841542825 * this.elevation == 0)
            {
                // Tilt and lift the model to follow the terrain under its footprint.
                int delta = 0;
                int minBD = 0;
                int minAC = 0;
                // GameUtil.grids is indexed by plane, so plane must be a valid index into that
                // array.
                ScaledGrid grid = GameUtil.grids[this.plane];
                int sizeX = this.extent * -1946829837 << 1;
                int sizeZ = sizeX;
                int heightA = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z - sizeZ / 2, 1826721182);
                int heightB = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z - sizeZ / 2, 1285908757);
                int heightC = grid.bilinearAt((int)pos.x - sizeX / 2, (int)pos.z + sizeZ / 2, 1057272598);
                int heightD = grid.bilinearAt((int)pos.x + sizeX / 2, (int)pos.z + sizeZ / 2, 1629696634);
                int minAB = heightA < heightB?heightA:heightB;
                int minCD = heightC < heightD?heightC:heightD;
                minBD = heightB < heightD?heightB:heightD;
                minAC = heightA < heightC?heightA:heightC;
                if(sizeZ != 0)
                {
                    delta = (int)(Math.atan2((double)(minAB - minCD), (double)sizeZ) * 2607.5945876176133D) & 16383;
                    if(delta != 0) {
                        matrix.rotateB(1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(delta));
                    }
                }

                if(sizeX != 0)
                {
                    delta = (int)(Math.atan2((double)(minAC - minBD), (double)sizeX) * 2607.5945876176133D) & 16383;
                    if(0 != delta) {
                        matrix.rotateB(0.0F, 0.0F, 1.0F, IntTrigTable.toRadians(-delta));
                    }
                }

                delta = heightA + heightD;
                if(heightB + heightC < delta)
                    delta = heightC + heightB;

                delta = (delta >> 1) - (int)pos.y;
                if(0 != delta) {
                    matrix.translate(0.0F, (float)delta, 0.0F);
                }
            }

            pos.release();
            Coordinates planeOffset = super.getTransform().position;
            matrix.translate(planeOffset.x, planeOffset.y - 10.0F, planeOffset.z);
            // As in the other render methods, the result is created here and returned after
            // drawing.
            RenderResult render = RenderFactory.create(true, -1497432085);
            this.active = false;
            this.extent = 0;
            if(1447446799 * this.tertiaryId != -1)
            {
            	RenderModel tertiaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(1447446799 * this.tertiaryId, 891620312)).getModel(renderer, 526336, this.tertiaryParam * -1097212945, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)35);
                if(null != tertiaryModel)
                {
                    if(this.tertiaryTransform == null)
                        scratchTransform.setIdentity();
                    else
                        scratchTransform.copyFrom(this.tertiaryTransform);

                    scratchTransform.multiply(matrix);
                    tertiaryModel.draw(scratchTransform, super.drawBuffers[2], 0);
                    this.active |= tertiaryModel.isAnimated();
                    this.extent = tertiaryModel.getRadius() * -1464707781;
                }
            }

            if(-1 != -2058360443 * this.secondaryId)
            {
            	RenderModel secondaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.secondaryId * -2058360443, 1802945595)).getModel(renderer, 526336, -385500803 * this.secondaryParam, null, null, this.baseWidth * -182887555, 1656671529 * this.baseHeight, 87350673 * this.baseDepth, -1536674525 * this.spread, (byte)120);
                if(secondaryModel != null)
                {
                    if(null == this.secondaryTransform)
                        scratchTransform.setIdentity();
                    else
                        scratchTransform.copyFrom(this.secondaryTransform);

                    scratchTransform.multiply(matrix);
                    secondaryModel.draw(scratchTransform, super.drawBuffers[1], 0);
                    this.active |= secondaryModel.isAnimated();
                    if(secondaryModel.getRadius() > -1946829837 * this.extent)
                        this.extent = secondaryModel.getRadius() * -1464707781;
                }
            }

            RenderModel primaryModel = ((ObjectDefinition)ClientConstants.modelCache.get(this.primaryId * -1767769201, 1012992638)).getModel(renderer, 526336, this.primaryParam * 404100983, null, null, this.baseWidth * -182887555, this.baseHeight * 1656671529, this.baseDepth * 87350673, this.spread * -1536674525, (byte)18);
            if(null != primaryModel)
            {
                if(null == this.primaryTransform)
                    scratchTransform.setIdentity();
                else
                    scratchTransform.copyFrom(this.primaryTransform);

                scratchTransform.multiply(matrix);
                primaryModel.draw(scratchTransform, super.drawBuffers[0], 0);
                this.active |= primaryModel.isAnimated();
                if(primaryModel.getRadius() > -1946829837 * this.extent)
                    this.extent = primaryModel.getRadius() * -1464707781;
            }

            return render;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("asf.fd(").append(')').toString());
        }
    }

    /**
     * Returns the same value as getHeight, the elevation reading minus -10. Both must change
     * together.
     */
    @Override
    public int getLayer() {
        return this.elevation * 841542825 - this.computeFlags(1719481815);
    }
}
