/*
 * Represents a placed scene object whose drawing, hit testing and most property queries are handed
 * to the EntityRenderer in state, which the constructor builds from the location type, shape,
 * rotation and animation arguments. Each render method builds a model and draws it through a
 * temporary matrix offset by the inherited width and height. It then records in dirty whether the
 * model has alpha or the state has effects, and creates or refreshes cachedTile from the truncated
 * position. The bounds getters return cachedTile, which stays null until a render method has run
 * with a non-null model.
 */
package unnamed;

public class SceneActor extends AbstractRouteTile implements StateTracker {
   /**
    * Set once in the constructor and passed to RenderFactory.createResult by render, renderOpaque,
    * renderTranslucent and renderPass.
    */
   boolean shadowed;
   public EntityRenderer state;
   /**
    * Null until the first render that gets a model. After that it is passed to drawItem rather
    * than reassigned, so the object is never replaced. getModel, getPickModel and getOutlineModel
    * return it.
    */
   SphereBounds cachedTile;
   /**
    * True from construction, so the actor counts as dirty before any render. Each render then sets
    * it from model alpha and state effects. isRendered, wasVisible and isModelVisible read it.
    */
   boolean dirty;

   /**
    * Makes the same redraw call as attach, but without the guard argument or the error wrapping.
    */
   public void bind(Renderer renderer) {
      this.state.redraw(renderer, 183968131);
   }

   /**
    * Always reports false. The guard argument is ignored here, as in the other guarded methods.
    */
   boolean isBlocked(int guard) {
      try {
         return false;
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag string for this
         // method, so the failure records where it was raised. The other guarded methods follow
         // the same pattern.
         throw ErrorWrapper.wrap(e, "aib.bg(" + ')');
      }
   }

   /**
    * Gives the same value as getDepth, getScale and getHeight(), all derived from state.originY.
    */
   public int getCount(int guard) {
      try {
         return this.state.originY * -1614465841;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.p(" + ')');
      }
   }

   /**
    * Ignores the renderer. Returns null until a render method has created cachedTile.
    */
   public SphereBounds getModel(Renderer renderer, int guard) {
      try {
         return this.cachedTile;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.fk(" + ')');
      }
   }

   public int computeFlags(int guard) {
      try {
         return this.state.getCacheTime(213093527);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.bh(" + ')');
      }
   }

   /**
    * Same clearCache call as release and unbind.
    */
   public void detach(Renderer renderer, byte guard) {
      try {
         this.state.clearCache(renderer, 1385875409);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.d(" + ')');
      }
   }

   /**
    * Same forwarding as sendInput, dispatchEvent and processInput: the buffers go to
    * state.assignListener.
    */
   public void handleEvent(ModelData3 buffers, short guard) {
      try {
         this.state.assignListener(buffers, (byte)1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.be(" + ')');
      }
   }

   RenderResult render(Renderer renderer, int guard) {
      try {
         // A null model means nothing is drawn and no result is made. In that case dirty and
         // cachedTile keep their previous values.
         RenderModel model = this.state.buildModel(renderer, 2048, false, true, 1699581624);
         if(model == null) {
            return null;
         } else {
            // The width/height offset is applied to the renderer's temporary matrix, so the matrix
            // returned by getMatrix is not translated. prepare, by contrast, passes getMatrix
            // unchanged.
            Matrix43 matrix = renderer.getTempMatrix();
            matrix.copyFrom(this.getMatrix());
            matrix.translate(this.width, 0.0F, this.height);
            EntityLocation location = this.getTransform();
            // The result is created before any drawing and returned as is at the end, so its only
            // input here is the shadow flag.
            RenderResult result = RenderFactory.createResult(this.shadowed, -10904493);
            // world coordinates to tile coordinates
            int tileX = (int)location.position.x >> 9;
            // Shifting right by 9 divides by 512 and rounds toward negative infinity. A position
            // of 1300 gives tile 2, and -1 gives -1 rather than 0. The float is first truncated
            // toward zero by the cast.
            int tileZ = (int)location.position.z >> 9;
            // tileX and tileZ are each passed twice. The true argument here differs from the false
            // that prepare passes.
            this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, true, -602504882);
            LocType locType = this.state.getLocType(-2041499907);
            // When the location type has a shape, the model is drawn with no buffer and the
            // renderer draws the shape into drawBuffers[0] instead. Otherwise the model draws into
            // that buffer itself.
            if(null != locType.shape) {
               model.draw(matrix, null, 0);
               renderer.drawTileAt(matrix, this.drawBuffers[0], locType.shape);
            } else {
               model.draw(matrix, this.drawBuffers[0], 0);
            }

            if(null != this.state.effects) {
               // The blend mode is set only after the model has been drawn, and only when the
               // state carries effects.
               renderer.setBlend(this.state.effects.getBlendMode());
            }

            // An opaque model with no effects leaves dirty false. Either alpha or non-null effects
            // makes it true.
            this.dirty = model.hasAlpha() || this.state.effects != null;
            // The first successful render builds the bounds from the truncated position and the
            // model. Later renders hand the existing object to drawItem instead.
            if(null == this.cachedTile) {
               this.cachedTile = LayoutEntry.createDescriptor((int)location.position.x, (int)location.position.y, (int)location.position.z, model, -2007707257);
            } else {
               ArrayIterator.drawItem(this.cachedTile, (int)location.position.x, (int)location.position.y, (int)location.position.z, model, (byte)42);
            }

            return result;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.fd(" + ')');
      }
   }

   /**
    * Draws the model through state using getMatrix directly. It has no offset, no shape branch and
    * no drawBuffers use, and it does not touch dirty or cachedTile. buildModel is asked with a
    * different flag value, and drawModel gets false.
    */
   void prepare(Renderer renderer, int guard) {
      try {
         RenderModel model = this.state.buildModel(renderer, 262144, false, true, 1750082288);
         if(model != null) {
            Matrix43 matrix = this.getMatrix();
            EntityLocation location = this.getTransform();
            int tileX = (int)location.position.x >> 9;
            int tileZ = (int)location.position.z >> 9;
            this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, false, 1607669335);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.fe(" + ')');
      }
   }

   public boolean isEnabled() {
      return true;
   }

   /**
    * Same value as getWidth, derived from state.entityId.
    */
   public int getStep(short guard) {
      try {
         return this.state.entityId * -1276843859;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.t(" + ')');
      }
   }

   /**
    * Repeats render's steps with no guard argument or error wrapping. renderTranslucent and
    * renderPass do the same, so the four differ only in trailing constant arguments and the
    * wrapping.
    */
   RenderResult renderOpaque(Renderer renderer) {
      RenderModel model = this.state.buildModel(renderer, 2048, false, true, 1988016532);
      if(model == null) {
         return null;
      } else {
         Matrix43 matrix = renderer.getTempMatrix();
         matrix.copyFrom(this.getMatrix());
         matrix.translate(this.width, 0.0F, this.height);
         EntityLocation location = this.getTransform();
         RenderResult result = RenderFactory.createResult(this.shadowed, 2371239);
         int tileX = (int)location.position.x >> 9;
         int tileZ = (int)location.position.z >> 9;
         this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, true, 984101636);
         LocType locType = this.state.getLocType(-2112006671);
         if(null != locType.shape) {
            model.draw(matrix, null, 0);
            renderer.drawTileAt(matrix, this.drawBuffers[0], locType.shape);
         } else {
            model.draw(matrix, this.drawBuffers[0], 0);
         }

         if(null != this.state.effects) {
            renderer.setBlend(this.state.effects.getBlendMode());
         }

         this.dirty = model.hasAlpha() || this.state.effects != null;
         if(null == this.cachedTile) {
            this.cachedTile = LayoutEntry.createDescriptor((int)location.position.x, (int)location.position.y, (int)location.position.z, model, 1853948657);
         } else {
            ArrayIterator.drawItem(this.cachedTile, (int)location.position.x, (int)location.position.y, (int)location.position.z, model, (byte)94);
         }

         return result;
      }
   }

   /**
    * Same steps as renderOpaque. The reasons for each step are given at render.
    */
   RenderResult renderTranslucent(Renderer renderer) {
      RenderModel model = this.state.buildModel(renderer, 2048, false, true, 1967580554);
      if(model == null) {
         return null;
      } else {
         Matrix43 matrix = renderer.getTempMatrix();
         matrix.copyFrom(this.getMatrix());
         matrix.translate(this.width, 0.0F, this.height);
         EntityLocation location = this.getTransform();
         RenderResult result = RenderFactory.createResult(this.shadowed, 2031867110);
         int tileX = (int)location.position.x >> 9;
         int tileZ = (int)location.position.z >> 9;
         this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, true, 444114560);
         LocType locType = this.state.getLocType(-2010272680);
         if(null != locType.shape) {
            model.draw(matrix, null, 0);
            renderer.drawTileAt(matrix, this.drawBuffers[0], locType.shape);
         } else {
            model.draw(matrix, this.drawBuffers[0], 0);
         }

         if(null != this.state.effects) {
            renderer.setBlend(this.state.effects.getBlendMode());
         }

         this.dirty = model.hasAlpha() || this.state.effects != null;
         if(null == this.cachedTile) {
            this.cachedTile = LayoutEntry.createDescriptor((int)location.position.x, (int)location.position.y, (int)location.position.z, model, 107698591);
         } else {
            ArrayIterator.drawItem(this.cachedTile, (int)location.position.x, (int)location.position.y, (int)location.position.z, model, (byte)36);
         }

         return result;
      }
   }

   /**
    * Does nothing.
    */
   public void setIndex(int guard) {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.j(" + ')');
      }
   }

   /**
    * Always reports true, as do isEnabled and isLocked.
    */
   public boolean isReady(byte guard) {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.b(" + ')');
      }
   }

   /**
    * Same answer as isVisible, taken from state.isUsable.
    */
   public boolean hasFlag(int guard) {
      try {
         return this.state.isUsable((byte)16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.g(" + ')');
      }
   }

   /**
    * Same redraw call as bind.
    */
   public void attach(Renderer renderer, int guard) {
      try {
         this.state.redraw(renderer, -640151523);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.q(" + ')');
      }
   }

   /**
    * Same value as getHeight(int), taken from state.getReverseTime.
    */
   public int getLayer() {
      return this.state.getReverseTime(1163055735);
   }

   public int getWidth() {
      return this.state.entityId * -1276843859;
   }

   /**
    * getOffset, getIndex and getLimit all return this same value derived from state.originX.
    */
   public int getOffset() {
      return -1586471939 * this.state.originX;
   }

   public int getIndex() {
      return -1586471939 * this.state.originX;
   }

   public int getHeight(int guard) {
      try {
         return this.state.getReverseTime(1857961446);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.cz(" + ')');
      }
   }

   public int getDepth() {
      return this.state.originY * -1614465841;
   }

   public int getScale() {
      return this.state.originY * -1614465841;
   }

   /**
    * reset and clearState are empty.
    */
   public void reset() {
   }

   public void clearState() {
   }

   public boolean isVisible() {
      return this.state.isUsable((byte)16);
   }

   public int getHeight() {
      return this.state.originY * -1614465841;
   }

   public boolean isLocked() {
      return true;
   }

   /**
    * getSize, getBoundingSize and computeFlags all read state.getCacheTime.
    */
   public int getSize() {
      return this.state.getCacheTime(1653686414);
   }

   public void release(Renderer renderer) {
      this.state.clearCache(renderer, 166956652);
   }

   public void unbind(Renderer renderer) {
      this.state.clearCache(renderer, -1944108172);
   }

   public void sendInput(ModelData3 buffers) {
      this.state.assignListener(buffers, (byte)1);
   }

   /**
    * isUnderlay, isOverlay and isDecoration are fixed at false for this class.
    */
   boolean isUnderlay() {
      return false;
   }

   boolean isOverlay() {
      return false;
   }

   public int getLimit(int guard) {
      try {
         return -1586471939 * this.state.originX;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.n(" + ')');
      }
   }

   /**
    * Returns dirty as left by the last render, or true if none has drawn yet.
    */
   boolean isRendered() {
      return this.dirty;
   }

   public int getBoundingSize() {
      return this.state.getCacheTime(1937719428);
   }

   public void dispatchEvent(ModelData3 buffers) {
      this.state.assignListener(buffers, (byte)1);
   }

   /**
    * Same object as getModel and getOutlineModel, so all three are null before the first render.
    */
   public SphereBounds getPickModel(Renderer renderer) {
      return this.cachedTile;
   }

   public SphereBounds getOutlineModel(Renderer renderer) {
      return this.cachedTile;
   }

   boolean isModelVisible(short guard) {
      try {
         return this.dirty;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.bl(" + ')');
      }
   }

   /**
    * A shaped location type is tested by the renderer against its shape under the actor's matrix,
    * without building a model. Otherwise a model is built with its own flag value, and a null
    * model counts as a miss. Unlike render, no width/height offset is applied.
    */
   boolean hitTest(Renderer renderer, int x, int y, byte guard) {
      try {
         LocType locType = this.state.getLocType(-2126990385);
         if(null != locType.shape) {
            return renderer.clipTest(x, y, this.getMatrix(), locType.shape, (byte)2);
         } else {
            RenderModel model = this.state.buildModel(renderer, 131072, false, false, 1698270919);
            return model == null?false:model.containsPoint(x, y, this.getMatrix(), false, 0);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.fl(" + ')');
      }
   }

   boolean isDecoration() {
      return false;
   }

   RenderResult renderPass(Renderer renderer) {
      RenderModel model = this.state.buildModel(renderer, 2048, false, true, 1785447259);
      if(model == null) {
         return null;
      } else {
         Matrix43 matrix = renderer.getTempMatrix();
         matrix.copyFrom(this.getMatrix());
         matrix.translate(this.width, 0.0F, this.height);
         EntityLocation location = this.getTransform();
         RenderResult result = RenderFactory.createResult(this.shadowed, 85184391);
         int tileX = (int)location.position.x >> 9;
         int tileZ = (int)location.position.z >> 9;
         this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, true, 727699846);
         LocType locType = this.state.getLocType(-2050043654);
         if(null != locType.shape) {
            model.draw(matrix, null, 0);
            renderer.drawTileAt(matrix, this.drawBuffers[0], locType.shape);
         } else {
            model.draw(matrix, this.drawBuffers[0], 0);
         }

         if(null != this.state.effects) {
            renderer.setBlend(this.state.effects.getBlendMode());
         }

         this.dirty = model.hasAlpha() || this.state.effects != null;
         if(null == this.cachedTile) {
            this.cachedTile = LayoutEntry.createDescriptor((int)location.position.x, (int)location.position.y, (int)location.position.z, model, 2066857668);
         } else {
            ArrayIterator.drawItem(this.cachedTile, (int)location.position.x, (int)location.position.y, (int)location.position.z, model, (byte)9);
         }

         return result;
      }
   }

   /**
    * Same as prepare without the guard or wrapping.
    */
   void prepareModel(Renderer renderer) {
      RenderModel model = this.state.buildModel(renderer, 262144, false, true, 1686604186);
      if(model != null) {
         Matrix43 matrix = this.getMatrix();
         EntityLocation location = this.getTransform();
         int tileX = (int)location.position.x >> 9;
         int tileZ = (int)location.position.z >> 9;
         this.state.drawModel(renderer, model, matrix, tileX, tileX, tileZ, tileZ, false, -669538153);
      }

   }

   /**
    * Same test as hitTest, and the same as intersects, without the guard or wrapping.
    */
   boolean containsPoint(Renderer renderer, int x, int y) {
      LocType locType = this.state.getLocType(-1920488746);
      if(null != locType.shape) {
         return renderer.clipTest(x, y, this.getMatrix(), locType.shape, (byte)2);
      } else {
         RenderModel model = this.state.buildModel(renderer, 131072, false, false, 1780220648);
         return model == null?false:model.containsPoint(x, y, this.getMatrix(), false, 0);
      }
   }

   boolean intersects(Renderer renderer, int x, int y) {
      LocType locType = this.state.getLocType(-1843801539);
      if(null != locType.shape) {
         return renderer.clipTest(x, y, this.getMatrix(), locType.shape, (byte)2);
      } else {
         RenderModel model = this.state.buildModel(renderer, 131072, false, false, 1844038537);
         return model == null?false:model.containsPoint(x, y, this.getMatrix(), false, 0);
      }
   }

   boolean wasVisible() {
      return this.dirty;
   }

   public SceneActor(ObjectCache world, Renderer renderer, LabelWidget label, LocType locType, int level, int plane, int x, int y, int z, boolean suppressShadow, int minX, int maxX, int shape, int rotation, int animationId, int frame) {
      // Position, level, plane and the min/max range go to the base tile before state exists.
      super(world, x, y, z, level, plane, minX, maxX);

      try {
         this.dirty = true;
         // This actor itself is passed into EntityRenderer together with the renderer, label and
         // location type.
         this.state = new EntityRenderer(renderer, label, locType, shape, rotation, plane, this, suppressShadow, animationId, frame);
         // Shadows are on only when the product of shadowMode and the constant is nonzero and the
         // caller did not ask to suppress them.
         this.shadowed = locType.shadowMode * 567849393 != 0 && !suppressShadow;
         // Calls allocateDrawBuffers with 1. The render paths only ever read drawBuffers[0].
         this.allocateDrawBuffers(1, 1525583753);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.<init>(" + ')');
      }
   }

   public void processInput(ModelData3 buffers) {
      this.state.assignListener(buffers, (byte)1);
   }

   /**
    * Reads an index from the script's int stack and writes rgbTable at the index's low 16 bits
    * back into that stack. intSp is lowered and then raised by the same amount, so it ends where
    * it started. An index of 0x12345 reads entry 0x2345, and a negative index still masks to a
    * non-negative one.
    */
   static final void loadTableEntry(ScriptContext2 script, int guard) {
      try {
         int index = script.intStack[(script.intSp -= 1239022665) * 717927929];
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = HslTables.rgbTable[index & '\uffff'];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aib.acb(" + ')');
      }
   }
}
