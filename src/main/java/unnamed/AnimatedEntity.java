/*
 * Wraps a placed scene object whose model is built from a definition looked up in the scene table
 * by slot and placed on per-plane terrain grids. The constructor builds the model once, optionally
 * with an effect record, and adds animation or resize capability bits before keeping the model
 * returned by copy. Render passes draw that stored model, sending output through a hitbox draw
 * when the definition has a hitbox, and hit tests use the same hitbox-or-model split. The attach,
 * detach, bind, unbind and release hooks hand the effect record to GameUtil at the entity's plane
 * and x/z, consuming the stored record on first use. Several hooks end animation by clearing the
 * animating state together with its model flag bit.
 */
package unnamed;

public class AnimatedEntity extends AbstractDirectionalTile implements StateTracker {
   /**
    * Second size value, truncated to a byte in the constructor; getHeight, getDepth, getScale and
    * getCount all report it.
    */
   final byte sizeY;
   /**
    * Offsets chosen by offsetForLevel for the two matching kinds, indexed by level & 3.
    */
   static final int[] largeOffsets = new int[] { 16, 32, 64, 128 };
   LabelWidget scene;
   /**
    * Model built in the constructor; null when the definition produced no render, in which case
    * the render passes return null and the visibility checks fall back to fixed answers.
    */
   RenderModel model;
   /**
    * Effect record from the constructor's build, held until the first attach/detach-style call
    * takes it and sets this field back to null.
    */
   BaseRecord effect;
   /**
    * Set only when the renderer supports effects, the definition is dynamic, the entity is not
    * alternate and the detail setting is nonzero; it decides whether a new effect is built once
    * the stored one is gone.
    */
   boolean isDynamic;
   /**
    * Cleared by the apply hooks together with the 65536 model flag; reported by isFull, isSolid
    * and canAttack.
    */
   boolean animating;
   /**
    * Stored already multiplied by a constant in the constructor; every definition lookup
    * multiplies it again by the same other constant before calling getEntry.
    */
   final int slot;
   final byte sizeX;
   /**
    * Selects the near grids in buildRender and turns off both shadowing and dynamic effects.
    */
   final boolean alternate;
   boolean shadowed;
   /**
    * Bounds descriptor built lazily on first request and then returned unchanged by getModel,
    * getPickModel and getOutlineModel, so it keeps the position seen at that first call.
    */
   SphereBounds cachedModel;
   /**
    * Offsets for every other kind; level 5 gives 5 & 3 = 1, so 2 here or 32 from largeOffsets.
    */
   static final int[] smallOffsets = new int[] { 1, 2, 4, 8 };

   @Override
   public int getHeight() {
      return this.sizeY;
   }

   @Override
   public int getIndex() {
      return this.sizeX;
   }

   /**
    * The argument is ignored; each RuntimeException is rethrown through ErrorWrapper.wrap with a
    * short tag naming the method, a pattern repeated across the class.
    */
   @Override
   public int getCount(int unused) {
      try {
         return this.sizeY;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.p(" + ')');
      }
   }

   /**
    * Height of the stored model, or 0 when there is none; getSize and getBoundingSize return the
    * same value.
    */
   @Override
   public int computeFlags(int unused) {
      try {
         return null != this.model?this.model.getHeight():0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.bh(" + ')');
      }
   }

   /**
    * Reuses the stored model when the renderer reports its flags as matching the request
    * (compareFlags returns 0); otherwise it builds a fresh model without an effect and returns it
    * without storing it, so repeated mismatching calls rebuild each time.
    */
   RenderModel getModel(Renderer renderer, int flags, int unused) {
      try {
         if(null != this.model && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
            return this.model;
         } else {
            Pair render = this.buildRender(renderer, flags, false, (byte)-1);
            return null != render?(RenderModel)render.first:null;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.bj(" + ')');
      }
   }

   /**
    * The position and model are captured only while cachedModel is null; later calls ignore the
    * renderer and return the same descriptor.
    */
   @Override
   public SphereBounds getModel(Renderer renderer, int unused) {
      try {
         Coordinates coords = this.getTransform().position;
         if(null == this.cachedModel) {
            this.cachedModel = LayoutEntry.createDescriptor((int)coords.x, (int)coords.y, (int)coords.z, this.getModel(renderer, 0, 999173567), 225425266);
         }

         return this.cachedModel;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.fk(" + ')');
      }
   }

   /**
    * Returns null when there is no model. With a hitbox on the definition, the model is rendered
    * with no draw buffer and the renderer then draws the hitbox into drawBuffers[0]; without one,
    * the model draws straight into drawBuffers[0]. The RenderResult is built from shadowed before
    * either branch and returned as is.
    */
   @Override
   RenderResult render(Renderer renderer, int unused) {
      try {
         if(this.model == null) {
            return null;
         } else {
            Matrix43 position = this.getPositionVector();
            RenderResult result = RenderFactory.create(this.shadowed, -1215686065);
            HitboxData hitbox = ((LocType)this.scene.getEntry(this.slot * -1796219603, -1114736776)).hitbox;
            if(hitbox != null) {
               this.model.render(position, null, 0);
               renderer.drawHitbox(position, this.drawBuffers[0], hitbox);
            } else {
               this.model.render(position, this.drawBuffers[0], 0);
            }

            return result;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.fd(" + ')');
      }
   }

   @Override
   void prepare(Renderer renderer, int unused) {
      try {
         ;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.fe(" + ')');
      }
   }

   @Override
   public int getSize() {
      return null != this.model?this.model.getHeight():0;
   }

   @Override
   boolean isFull(int unused) {
      try {
         return this.animating;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.fm(" + ')');
      }
   }

   /**
    * Merges the other entity's model into this one at the given offsets only when both sides have
    * a model; entities of any other type are left untouched. applyCollision does the same without
    * the trailing argument.
    */
   @Override
   void applyEffect(Renderer renderer, BaseEntity other, int offsetX, int offsetY, int offsetZ, boolean blend, int unused) {
      try {
         if(other instanceof AnimatedEntity) {
            AnimatedEntity entity = (AnimatedEntity)other;
            if(this.model != null && entity.model != null) {
               this.model.merge(entity.model, offsetX, offsetY, offsetZ, blend);
            }
         } else if(other instanceof SceneObject) {
            SceneObject object = (SceneObject)other;
            if(null != this.model && object.renderable != null) {
               this.model.merge(object.renderable, offsetX, offsetY, offsetZ, blend);
            }
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.gh(" + ')');
      }
   }

   /**
    * -65537 is ~65536, so the mask clears only that bit, the one the constructor set for animating
    * entities; applyForce, applyDamage and applyHeal do the same.
    */
   @Override
   void applyHit(int unused) {
      try {
         this.animating = false;
         if(this.model != null) {
            this.model.setFlags(this.model.getFlags() & -65537);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.ge(" + ')');
      }
   }

   /**
    * Returns the same scaled slot value used as the definition key in getEntry; getWidth matches
    * it.
    */
   @Override
   public int getStep(short unused) {
      try {
         return this.slot * -1796219603;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.t(" + ')');
      }
   }

   @Override
   public int getLimit(int unused) {
      try {
         return this.sizeX;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.n(" + ')');
      }
   }

   /**
    * Same reuse-or-rebuild rule as getModel(renderer, flags, unused); getModelForPick,
    * getModelForDraw and getModelForBounds repeat it.
    */
   RenderModel getModelForView(Renderer renderer, int flags) {
      if(this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
         return this.model;
      } else {
         Pair render = this.buildRender(renderer, flags, false, (byte)-1);
         return null != render?(RenderModel)render.first:null;
      }
   }

   /**
    * When no stored effect is left and the entity is dynamic, a new render is built with flag
    * 262144 and withEffect true, and only its second element is kept; otherwise the stored effect
    * is taken and the field cleared, so it is handed over once. A non-dynamic entity with no
    * stored effect does nothing. The record is then detached at this plane and the transform's x
    * and z, truncated to int.
    */
   @Override
   public void unbind(Renderer renderer) {
      BaseRecord pending;
      if(null == this.effect && this.isDynamic) {
         Pair render = this.buildRender(renderer, 262144, true, (byte)-1);
         pending = null != render?(BaseRecord)render.second:null;
      } else {
         pending = this.effect;
         this.effect = null;
      }

      Coordinates coords = this.getTransform().position;
      if(pending != null) {
         GameUtil.detachEffect(pending, this.plane, (int)coords.x, (int)coords.z, null, 2141880533);
      }

   }

   @Override
   public boolean isReady(byte unused) {
      try {
         return true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.b(" + ')');
      }
   }

   /**
    * Uses largeOffsets when sizeXZ equals the scaled id of KIND_ONE or KIND_THREE, and
    * smallOffsets otherwise. level & 3 keeps the index in 0..3 even for negative input: level -1
    * gives 3, so 8 or 128. offsetForLevelAlt is identical.
    */
   static int offsetForLevel(int sizeXZ, int level) {
      return sizeXZ != 1922173025 * Category4.KIND_ONE.id && sizeXZ != 1922173025 * Category4.KIND_THREE.id?smallOffsets[level & 3]:largeOffsets[level & 3];
   }

   /**
    * Counts as shown unless the model reports itself culled; with no model this answers true.
    * isBlocked, isUnderlay and isOverlay follow the same rule.
    */
   @Override
   boolean isRendered() {
      if(model != null) {
         return !this.model.isCulled();
      } else {
         return true;
      }
   }

   /**
    * Unlike the culling checks, a missing model here yields false; wasVisible and isDecoration
    * behave the same.
    */
   @Override
   boolean isModelVisible(short unused) {
      try {
         if(this.model != null) {
            return this.model.isAnimating();
         } else {
            return false;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.bl(" + ')');
      }
   }

   @Override
   public int getWidth() {
      return this.slot * -1796219603;
   }

   @Override
   public int getOffset() {
      return this.sizeX;
   }

   /**
    * Same effect selection as unbind, but the record is attached rather than detached; bind does
    * the same, while release and detach mirror unbind.
    */
   @Override
   public void attach(Renderer renderer, int unused) {
      try {
         BaseRecord pending;
         if(null == this.effect && this.isDynamic) {
            Pair render = this.buildRender(renderer, 262144, true, (byte)-1);
            pending = null != render?(BaseRecord)render.second:null;
         } else {
            pending = this.effect;
            this.effect = null;
         }

         Coordinates coords = this.getTransform().position;
         if(null != pending) {
            GameUtil.attachEffect(pending, this.plane, (int)coords.x, (int)coords.z, null, (byte)-65);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.q(" + ')');
      }
   }

   /**
    * Shares cachedModel with getModel and getOutlineModel, so whichever runs first fixes the
    * descriptor for all three.
    */
   @Override
   public SphereBounds getPickModel(Renderer renderer) {
      Coordinates coords = this.getTransform().position;
      if(null == this.cachedModel) {
         this.cachedModel = LayoutEntry.createDescriptor((int)coords.x, (int)coords.y, (int)coords.z, this.getModel(renderer, 0, 999173567), 1336280073);
      }

      return this.cachedModel;
   }

   @Override
   public int getDepth() {
      return this.sizeY;
   }

   @Override
   public int getScale() {
      return this.sizeY;
   }

   /**
    * clearState and setIndex make the same model reset; setIndex ignores its argument.
    */
   @Override
   public void reset() {
      if(this.model != null) {
         this.model.reset();
      }

   }

   /**
    * A definition hitbox takes priority and is clip-tested against the point; otherwise the model
    * requested with flag 131072 is intersected, reusing the stored one when its flags match. No
    * model means no hit. containsPoint and intersects repeat this logic.
    */
   @Override
   boolean hitTest(Renderer renderer, int x, int y, byte unused) {
      try {
         HitboxData hitbox = ((LocType)this.scene.getEntry(-1796219603 * this.slot, 24581978)).hitbox;
         if(null != hitbox) {
            return renderer.clipTest(x, y, this.getPositionVector(), hitbox, (byte)2);
         } else {
            RenderModel picked = this.getModel(renderer, 131072, 999173567);
            return picked != null?picked.intersects(x, y, this.getPositionVector(), false, 0):false;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.fl(" + ')');
      }
   }

   /**
    * isVisible and hasFlag both report isDynamic.
    */
   @Override
   public boolean isVisible() {
      return this.isDynamic;
   }

   @Override
   boolean isBlocked(int unused) {
      try {
         if(this.model != null) {
            return !this.model.isCulled();
         } else {
            return true;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.bg(" + ')');
      }
   }

   @Override
   public boolean isLocked() {
      return true;
   }

   @Override
   public void bind(Renderer renderer) {
      BaseRecord pending;
      if(null == this.effect && this.isDynamic) {
         Pair render = this.buildRender(renderer, 262144, true, (byte)-1);
         pending = null != render?(BaseRecord)render.second:null;
      } else {
         pending = this.effect;
         this.effect = null;
      }

      Coordinates coords = this.getTransform().position;
      if(null != pending) {
         GameUtil.attachEffect(pending, this.plane, (int)coords.x, (int)coords.z, null, (byte)-15);
      }

   }

   @Override
   public void release(Renderer renderer) {
      BaseRecord pending;
      if(null == this.effect && this.isDynamic) {
         Pair render = this.buildRender(renderer, 262144, true, (byte)-1);
         pending = null != render?(BaseRecord)render.second:null;
      } else {
         pending = this.effect;
         this.effect = null;
      }

      Coordinates coords = this.getTransform().position;
      if(pending != null) {
         GameUtil.detachEffect(pending, this.plane, (int)coords.x, (int)coords.z, null, 2142544935);
      }

   }

   @Override
   boolean wasVisible() {
      if(this.model != null) {
         return this.model.isAnimating();
      } else {
         return false;
      }
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   boolean isUnderlay() {
      if(this.model != null) {
         return !this.model.isCulled();
      } else {
         return true;
      }
   }

   @Override
   boolean isOverlay() {
      if(this.model != null) {
         return !this.model.isCulled();
      } else {
         return true;
      }
   }

   /**
    * Same body as render, without the ignored argument or error wrapping; renderTranslucent and
    * renderPass repeat it.
    */
   @Override
   RenderResult renderOpaque(Renderer renderer) {
      if(this.model == null) {
         return null;
      } else {
         Matrix43 position = this.getPositionVector();
         RenderResult result = RenderFactory.create(this.shadowed, -29918846);
         HitboxData hitbox = ((LocType)this.scene.getEntry(this.slot * -1796219603, -491781350)).hitbox;
         if(hitbox != null) {
            this.model.render(position, null, 0);
            renderer.drawHitbox(position, this.drawBuffers[0], hitbox);
         } else {
            this.model.render(position, this.drawBuffers[0], 0);
         }

         return result;
      }
   }

   @Override
   public boolean hasFlag(int i) {
      try {
         return this.isDynamic;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.g(" + ')');
      }
   }

   @Override
   boolean isDecoration() {
      if(this.model != null) {
         return this.model.isAnimating();
      } else {
         return false;
      }
   }

   @Override
   public SphereBounds getOutlineModel(Renderer renderer) {
      Coordinates coords = this.getTransform().position;
      if(null == this.cachedModel) {
         this.cachedModel = LayoutEntry.createDescriptor((int)coords.x, (int)coords.y, (int)coords.z, this.getModel(renderer, 0, 999173567), -463598662);
      }

      return this.cachedModel;
   }

   /**
    * The size arguments go to the superclass packed by AnimatedEntityHelper and are also stored
    * here truncated to bytes, so 200 would be kept as -56. scene and slot must be set before
    * buildRender, which looks the definition up through them.
    */
   public AnimatedEntity(ObjectCache cache, Renderer renderer, LabelWidget scene, LocType definition, int level, int rotation, int x, int y, int z, boolean alternate, int sizeX, int sizeY, boolean animating) {
      super(cache, x, y, z, level, rotation, AnimatedEntityHelper.packSize(sizeX, sizeY, 1460399282));

      try {
         this.scene = scene;
         this.slot = definition.id * 1624894937;
         this.alternate = alternate;
         this.sizeX = (byte)sizeX;
         this.sizeY = (byte)sizeY;
         // Alternate entities never cast shadows, whatever the definition's shadow type.
         this.shadowed = 0 != definition.shadowType * 567849393 && !this.alternate;
         this.animating = animating;
         this.isDynamic = renderer.supportsEffects() && definition.dynamic && !this.alternate && ClientSettings2.settings.detail.getValue(2119260119) != 0;
         // animated and resizable models need extra capability bits on top of the base flags
         int flags = 2048;
         if(this.animating) {
            flags |= 65536;
         }

         // For an animating, resizable definition flags ends as 2048 | 65536 | 524288 = 591872.
         if(definition.resizable) {
            flags |= 524288;
         }

         // The effect is requested only when isDynamic is set; the pair's first element is the
         // model and its second the effect record.
         Pair render = this.buildRender(renderer, flags, this.isDynamic, (byte)-1);
         if(render != null) {
            this.model = (RenderModel)render.first;
            this.effect = (BaseRecord)render.second;
            // resize acts on the model returned by copy with the same flags, which replaces the
            // one the build returned; the four size values come from the client's size source,
            // each scaled by its own constant.
            if(this.animating || definition.resizable) {
               this.model = this.model.copy((byte)0, flags, false);
               if(definition.resizable) {
                  RandomSizes sizes = client.sizeSource.next(-735391224);
                  this.model.resize(sizes.width * -1316786341, -380000269 * sizes.height, sizes.depth * 383347061, sizes.count * 771824171);
               }
            }
         }

         this.setMode(1, 1860783691);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.<init>(" + ')');
      }
   }

   @Override
   void applyForce() {
      this.animating = false;
      if(this.model != null) {
         this.model.setFlags(this.model.getFlags() & -65537);
      }

   }

   @Override
   RenderResult renderTranslucent(Renderer renderer) {
      if(this.model == null) {
         return null;
      } else {
         Matrix43 position = this.getPositionVector();
         RenderResult result = RenderFactory.create(this.shadowed, -592762358);
         HitboxData hitbox = ((LocType)this.scene.getEntry(this.slot * -1796219603, -1183874960)).hitbox;
         if(hitbox != null) {
            this.model.render(position, null, 0);
            renderer.drawHitbox(position, this.drawBuffers[0], hitbox);
         } else {
            this.model.render(position, this.drawBuffers[0], 0);
         }

         return result;
      }
   }

   @Override
   public int getBoundingSize() {
      return null != this.model?this.model.getHeight():0;
   }

   @Override
   RenderResult renderPass(Renderer renderer) {
      if(this.model == null) {
         return null;
      } else {
         Matrix43 position = this.getPositionVector();
         RenderResult result = RenderFactory.create(this.shadowed, -1168959080);
         HitboxData hitbox = ((LocType)this.scene.getEntry(this.slot * -1796219603, 665187574)).hitbox;
         if(hitbox != null) {
            this.model.render(position, null, 0);
            renderer.drawHitbox(position, this.drawBuffers[0], hitbox);
         } else {
            this.model.render(position, this.drawBuffers[0], 0);
         }

         return result;
      }
   }

   @Override
   void prepareModel(Renderer renderer) {
      ;
   }

   @Override
   boolean containsPoint(Renderer renderer, int x, int y) {
      HitboxData hitbox = ((LocType)this.scene.getEntry(-1796219603 * this.slot, 1124102187)).hitbox;
      if(null != hitbox) {
         return renderer.clipTest(x, y, this.getPositionVector(), hitbox, (byte)2);
      } else {
         RenderModel picked = this.getModel(renderer, 131072, 999173567);
         return picked != null?picked.intersects(x, y, this.getPositionVector(), false, 0):false;
      }
   }

   @Override
   boolean intersects(Renderer renderer, int x, int y) {
      HitboxData hitbox = ((LocType)this.scene.getEntry(-1796219603 * this.slot, 51606400)).hitbox;
      if(null != hitbox) {
         return renderer.clipTest(x, y, this.getPositionVector(), hitbox, (byte)2);
      } else {
         RenderModel picked = this.getModel(renderer, 131072, 999173567);
         return picked != null?picked.intersects(x, y, this.getPositionVector(), false, 0):false;
      }
   }

   @Override
   boolean isSolid() {
      return this.animating;
   }

   @Override
   boolean canAttack() {
      return this.animating;
   }

   @Override
   public void detach(Renderer renderer, byte b) {
      try {
         BaseRecord pending;
         if(null == this.effect && this.isDynamic) {
            Pair render = this.buildRender(renderer, 262144, true, (byte)-1);
            pending = null != render?(BaseRecord)render.second:null;
         } else {
            pending = this.effect;
            this.effect = null;
         }

         Coordinates coords = this.getTransform().position;
         if(null != pending) {
            GameUtil.detachEffect(pending, this.plane, (int)coords.x, (int)coords.z, null, 2141771507);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.d(" + ')');
      }
   }

   @Override
   void applyDamage() {
      this.animating = false;
      if(this.model != null) {
         this.model.setFlags(this.model.getFlags() & -65537);
      }

   }

   @Override
   void applyHeal() {
      this.animating = false;
      if(this.model != null) {
         this.model.setFlags(this.model.getFlags() & -65537);
      }

   }

   @Override
   public void clearState() {
      if(this.model != null) {
         this.model.reset();
      }

   }

   static int offsetForLevelAlt(int sizeXZ, int level) {
      return sizeXZ != 1922173025 * Category4.KIND_ONE.id && sizeXZ != 1922173025 * Category4.KIND_THREE.id?smallOffsets[level & 3]:largeOffsets[level & 3];
   }

   @Override
   void applyCollision(Renderer renderer, BaseEntity other, int offsetX, int offsetY, int offsetZ, boolean blend) {
      if(other instanceof AnimatedEntity) {
         AnimatedEntity entity = (AnimatedEntity)other;
         if(this.model != null && entity.model != null) {
            this.model.merge(entity.model, offsetX, offsetY, offsetZ, blend);
         }
      } else if(other instanceof SceneObject) {
         SceneObject object = (SceneObject)other;
         if(null != this.model && object.renderable != null) {
            this.model.merge(object.renderable, offsetX, offsetY, offsetZ, blend);
         }
      }

   }

   RenderModel getModelForPick(Renderer renderer, int flags) {
      if(this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
         return this.model;
      } else {
         Pair render = this.buildRender(renderer, flags, false, (byte)-1);
         return null != render?(RenderModel)render.first:null;
      }
   }

   @Override
   public void setIndex(int index) {
      try {
         if(this.model != null) {
            this.model.reset();
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.j(" + ')');
      }
   }

   RenderModel getModelForDraw(Renderer renderer, int flags) {
      if(this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
         return this.model;
      } else {
         Pair render = this.buildRender(renderer, flags, false, (byte)-1);
         return null != render?(RenderModel)render.first:null;
      }
   }

   RenderModel getModelForBounds(Renderer renderer, int flags) {
      if(this.model != null && renderer.compareFlags(this.model.getFlags(), flags) == 0) {
         return this.model;
      } else {
         Pair render = this.buildRender(renderer, flags, false, (byte)-1);
         return null != render?(RenderModel)render.first:null;
      }
   }

   /**
    * Picks terrain grids by plane: alternate entities use nearGrids[plane] with grids[0] above,
    * others use grids[plane] with grids[plane + 1] above, so plane 2 pairs grids[2] with grids[3]
    * while plane 3 gets no upper grid. plane must be a valid index into these arrays. The
    * definition then builds from the sizes, the grids and the truncated position; buildRenderAlt
    * and buildRenderLoose do the same with a different final argument.
    */
   Pair buildRender(Renderer renderer, int flags, boolean withEffect, byte unused) {
      try {
         LocType definition = (LocType)this.scene.getEntry(-1796219603 * this.slot, 2102677027);
         ScaledGrid grid;
         ScaledGrid upperGrid;
         if(this.alternate) {
            grid = GameUtil.nearGrids[this.plane];
            upperGrid = GameUtil.grids[0];
         } else {
            grid = GameUtil.grids[this.plane];
            if(this.plane < 3) {
               upperGrid = GameUtil.grids[1 + this.plane];
            } else {
               upperGrid = null;
            }
         }

         Coordinates coords = this.getTransform().position;
         return definition.buildModel(renderer, flags, this.sizeX, this.sizeY, grid, upperGrid, (int)coords.x, (int)coords.y, (int)coords.z, withEffect, null, (byte)-31);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.bv(" + ')');
      }
   }

   Pair buildRenderAlt(Renderer renderer, int flags, boolean withEffect) {
      LocType definition = (LocType)this.scene.getEntry(-1796219603 * this.slot, -806289050);
      ScaledGrid grid;
      ScaledGrid upperGrid;
      if(this.alternate) {
         grid = GameUtil.nearGrids[this.plane];
         upperGrid = GameUtil.grids[0];
      } else {
         grid = GameUtil.grids[this.plane];
         if(this.plane < 3) {
            upperGrid = GameUtil.grids[1 + this.plane];
         } else {
            upperGrid = null;
         }
      }

      Coordinates coords = this.getTransform().position;
      return definition.buildModel(renderer, flags, this.sizeX, this.sizeY, grid, upperGrid, (int)coords.x, (int)coords.y, (int)coords.z, withEffect, null, (byte)-6);
   }

   Pair buildRenderLoose(Renderer renderer, int flags, boolean withEffect) {
      LocType definition = (LocType)this.scene.getEntry(-1796219603 * this.slot, 362633504);
      ScaledGrid grid;
      ScaledGrid upperGrid;
      if(this.alternate) {
         grid = GameUtil.nearGrids[this.plane];
         upperGrid = GameUtil.grids[0];
      } else {
         grid = GameUtil.grids[this.plane];
         if(this.plane < 3) {
            upperGrid = GameUtil.grids[1 + this.plane];
         } else {
            upperGrid = null;
         }
      }

      Coordinates coords = this.getTransform().position;
      return definition.buildModel(renderer, flags, this.sizeX, this.sizeY, grid, upperGrid, (int)coords.x, (int)coords.y, (int)coords.z, withEffect, null, (byte)-7);
   }

   /**
    * Sorts names ascending over lo..hi inclusive and moves each values entry along with its name.
    * The middle element becomes the pivot and is swapped to hi, the loop gathers smaller names at
    * store, then the pivot is placed at store and both sides recurse. The last argument is unused.
    * Example {"b","a","c"} over 0..2: pivot "a" goes to the end, nothing precedes it, so it lands
    * at 0 giving {"a","c","b"}, and the right-hand pass yields {"a","b","c"}.
    */
   static void quickSortPairs(String[] names, short[] values, int lo, int hi, int unused) {
      try {
         if(lo < hi) {
            int mid = (lo + hi) / 2;
            int store = lo;
            String pivot = names[mid];
            names[mid] = names[hi];
            names[hi] = pivot;
            short pivotValue = values[mid];
            values[mid] = values[hi];
            values[hi] = pivotValue;

            // null names sort last; ties alternate sides by index parity
            for(int scan = lo; scan < hi; ++scan) {
               // compareTo(pivot) < (scan & 1) is a strict less-than at even scan positions and
               // less-or-equal at odd ones; a null pivot sends every element to its left.
               if(pivot == null || names[scan] != null && names[scan].compareTo(pivot) < (scan & 1)) {
                  String tempName = names[scan];
                  names[scan] = names[store];
                  names[store] = tempName;
                  short tempValue = values[scan];
                  values[scan] = values[store];
                  values[store++] = tempValue;
               }
            }

            // Moves the element at store up to hi and puts the pivot at store, its final sorted
            // place, before recursing on each side of it.
            names[hi] = names[store];
            names[store] = pivot;
            values[hi] = values[store];
            values[store] = pivotValue;
            quickSortPairs(names, values, lo, store - 1, -7772685);
            quickSortPairs(names, values, 1 + store, hi, 870453802);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "aiu.n(" + ')');
      }
   }
}
