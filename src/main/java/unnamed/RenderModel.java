package unnamed;

/**
 * A model built by a renderer (Renderer.createModel) and drawn by it: the scene entities, actors
 * and definitions hold one, transform, recolour and copy it, and ask it for its bounds. Each
 * renderer supplies its own subclass. Flags and keys select which parts of the model a copy
 * shares with its source.
 */
public abstract class RenderModel {
   /**
    * Whether the model takes part in mouse picking (Player/MobActor hit tests). A model takes part
    * unless cleared: AbstractActor.buildSubModels clears it on the effect models it builds into
    * models[1..5] (that line writes it as model.shared = false; no other line sets it).
    */
   public boolean pickable = true;

   public abstract int getFlags();

   public abstract void setKey(int flags);

   public abstract int getKey();

   public abstract void updateFlags(int flags);

   /** A copy that shares with this model what flags allow; mode selects the copy kind. */
   public abstract RenderModel copy(byte mode, int flags, boolean shareLighting);

   public abstract RenderModel duplicate(byte mode, int flags, boolean shareLighting);

   public abstract void translate(int x, int y, int z);

   public abstract void scale(int x, int y, int z);

   public abstract void scale(int x, int y, int z, int count);

   public abstract void setTransform(int x, int y, int z, int count);

   /** setTransform under AnimatedEntity's name (LocObject's twin resize passes the same random sizes to setTransform). */
   public void resize(int x, int y, int z, int count) {
      this.setTransform(x, y, z, count);
   }

   public abstract void rotate(int angle);

   public abstract void tilt(int angle);

   public abstract void rotateX(int angle);

   public abstract void rotateY(int angle);

   public abstract void rotateZ(int angle);

   public abstract void applyMatrix(Matrix43 matrix);

   public abstract void applyMatrix(Matrix43 matrix, int part, boolean normals);

   public abstract void applyTransform(Matrix43 matrix);

   public abstract void setCameraMatrix(Matrix43 matrix);

   public abstract void recolour(short from, short to);

   public abstract void recolor(short from, short to);

   public abstract void retexture(short from, short to);

   public abstract void tint(int red, int green, int blue, int alpha);

   public abstract void setColourOverlay(int hue, int saturation, int lightness, int alpha);

   public abstract void setAnimation(short first, short second);

   public abstract void merge(RenderModel other, int x, int y, int z, boolean blend);

   public abstract void mergeWith(RenderModel other, int x, int y, int z, boolean blend);

   public abstract boolean intersects(int x, int y, Matrix43 matrix, boolean exact, int flags);

   public abstract int getRadius();

   public abstract int getHeight();

   public abstract int getHeightOffset();

   public abstract int getTurnRate();

   public abstract int getMinX();

   public abstract int getMaxX();

   public abstract int getMinY();

   public abstract int getMaxY();

   public abstract int getMinZ();

   public abstract int getMaxZ();

   public abstract int getBoundsRadius();

   public abstract int getBoundsMinX();

   public abstract int getBoundsMaxX();

   public abstract int getBoundsMinY();

   public abstract int getBoundsMaxY();

   public abstract int getBoundsMinZ();

   public abstract int getBoundsMaxZ();

   public abstract void computeBounds();

   public abstract void updateBounds();

   public abstract void finalizeModel();

   public abstract void prepare();

   public abstract void tick();

   public abstract void reset();

   public abstract void resetAnimation();

   public abstract int getCacheValue();

   public abstract BaseRecord attachKey(BaseRecord key);

   public abstract boolean isAnimated();

   public abstract boolean isAnimating();

   public abstract boolean isMoving();

   public abstract boolean isInteracting();

   public abstract boolean isBusy();

   public abstract boolean isBlocking();

   public abstract boolean isCulled();

   public abstract boolean isLoaded();

   public abstract boolean isReady();

   public abstract boolean hasAlpha();

   public abstract boolean needsUpdate();

   public abstract boolean wasDrawn();

   /** The transparency laid over the whole model (0 opaque, 255 invisible), as a face's alpha byte is read. */
   int transparency;

   /** Fades the whole model: its transparency byte (MobActor passes its fade level); info carries no more here. */
   public void setTransparency(byte transparency, DrawInfo info) {
      this.transparency = transparency & 255;
   }

   /** Draws the model through matrix; slot (may be null) keeps what the draw leaves for picking. */
   public abstract void draw(Matrix43 matrix, DrawBufferState slot, int mode);

   public void render(Matrix43 matrix, DrawBufferState slot, int mode) {
      this.draw(matrix, slot, mode);
   }

   public void drawWithTransform(Matrix43 matrix, DrawBufferState slot, int mode) {
      this.draw(matrix, slot, mode);
   }

   public void applyLighting(Matrix43 matrix, DrawBufferState slot, int mode) {
      this.draw(matrix, slot, mode);
   }

   public boolean hitTest(int x, int y, Matrix43 matrix, boolean exact, int flags) {
      return this.intersects(x, y, matrix, exact, flags);
   }

   public boolean hitTest(int x, int y, EntityLocation location, boolean exact, int flags) {
      Matrix43 matrix = new Matrix43();
      matrix.setPose(location);
      return this.intersects(x, y, matrix, exact, flags);
   }

   public boolean containsPoint(int x, int y, Matrix43 matrix, boolean exact, int flags) {
      return this.intersects(x, y, matrix, exact, flags);
   }

   public void setFlags(int flags) {
      this.updateFlags(flags);
   }

   // LocEntity (aix) calls these under other names where its twin LocObject (aie) calls the
   // abstract methods: bg isBusy, bl isLoaded, bh getHeight, clearState/reset tick.
   public boolean isHidden() { return this.isBusy(); }

   public boolean isTranslucent() { return this.isLoaded(); }

   public int getSize() { return this.getHeight(); }

   public void freeCache() { this.tick(); }

   // ModelCache's yaw, pitch and roll: the turns about the vertical (y), x and z axes.
   public void rotateYaw(int angle) { this.rotateY(angle); }

   public void rotatePitch(int angle) { this.rotateX(angle); }

   public void rotateRoll(int angle) { this.rotateZ(angle); }

   // AnimatedActor.render (asr.fd) reads after drawing what its twin MobileEntity.render (asx.fd)
   // reads, in the same order: isVisible/isReady, getRadius/getFrameCount (both kept for bh),
   // finishDraw/finish.
   public boolean isVisible() { return this.isReady(); }

   public int getFrameCount() { return this.getRadius(); }

   public void finishDraw() { this.finish(); }

   /** Ends the model's draw; the software model draws at once in draw and keeps nothing to flush. */
   public void finish() {
   }

   /** The model's particle emitters and effectors (AbstractActor); MeshData carries none. */
   public Particle[] getParticles() { return null; }

   public NodeLink[] getNodeLinks() { return null; }

   public NodeLink[] getLinks() { return this.getNodeLinks(); }

   public Particle[] getResourceIds() { return this.getParticles(); }

   public NodeLink[] getScenes() { return this.getNodeLinks(); }

   public Particle[] getEmitters() { return this.getParticles(); }

   public NodeLink[] getEffectors() { return this.getNodeLinks(); }

   /** draw as ObjectView calls it (the same transform into a draw slot as SceneActor's draw). */
   public void applyTransform(Matrix43 matrix, DrawBufferState slot, int mode) {
      this.draw(matrix, slot, mode);
   }

   // Posing with sequence frames (ActionHandler3.apply, Camera.queueDrawPair,
   // SceneObjectDef.applyModelLayers). A frame is an entry of a frame table (EntryTable, from
   // LocWidget.findEntry), tweened toward the next frame by tick of length. The meshes built here carry
   // no vertex groups for a frame's transforms to act on, so a model records the frame ids it was posed
   // with (setAnimation) and keeps its shape.
   public void drawFrame(EntryTable table, int frame, EntryTable nextTable, int nextFrame, int tick, int length, boolean[] labels, boolean blend) {
      this.setAnimation((short) frame, (short) nextFrame);
   }

   /** Two sequences at once (queueDrawPair): the first sequence's frame and the second's. */
   public void drawPair(EntryTable table, int frame, EntryTable nextTable, int nextFrame, int tick, int length, EntryTable secondTable, int secondFrame, EntryTable secondNextTable, int secondNextFrame, int secondTick, int secondLength, boolean[] labels, boolean blend) {
      this.setAnimation((short) frame, (short) secondFrame);
   }

   /** Poses the model with the frame the player is on (SceneObjectDef: before its emitters and effectors are read). */
   public void applyFrame(ActionHandler3 player) {
      if (player != null) {
         player.apply(this, 0, 0);
      }
   }

   /** The random-size step of the size-randomizing locs (LocEntity; SceneObject calls it scale with the same four RandomSizes values). */
   public void setBounds(int x, int y, int z, int count) {
      this.scale(x, y, z, count);
   }

   /** The per-face alpha bytes (0 opaque) the model was built with, or null when its faces carry none (SceneNode keeps a copy). */
   public byte[] getAlphas() {
      return null;
   }

   /**
    * Fades the model to opacity alpha (255 opaque) over its faces' own alphas (base, the copy
    * SceneNode took of getAlphas): the faces keep their alphas and the whole model takes the fade.
    */
   public void setAlpha(byte alpha, byte[] base) {
      this.transparency = 255 - (alpha & 255);
   }
}
