/*
 * Drives a host render context for a textured pass. Each transform method hands the matrix,
 * together with the host's view and projection transforms, to multiplyTransform. Each draw method
 * sets the unit-1 color and alpha combine to SINGLE or BATCHED. applyRenderState then binds owner
 * to unit 0 with default combine, copies bounds into the texture matrix and sets the default
 * coordinate mode. Finally the method either draws the buffer at index or issues an indexed draw
 * of count quads, and the PanelState-named overrides at the end only forward to these.
 */
package unnamed;

public final class StaticMeshPass extends PanelState {
   /**
    * Leaves texture unit 0 active and writes the same settings as resetRenderState, so either
    * method restores the defaults.
    */
   void applyRenderState() {
      this.host.setActiveTextureUnit(0);
      this.host.setTexture(this.owner);
      this.host.setColorCombine(0, CombineOp.DEFAULT);
      this.host.setAlphaCombine(0, CombineOp.DEFAULT);
      this.host.setCombineSources(CombineSource.DEFAULT, CombineSource.DEFAULT);
      // The texture matrix is overwritten from bounds on every draw, so changes made to it between
      // draws do not persist.
      this.host.getTextureMatrix().set(this.bounds);
      this.host.setTexCoordMode(TexCoordMode.DEFAULT);
   }

   void resetRenderState() {
      this.host.setActiveTextureUnit(0);
      this.host.setTexture(this.owner);
      this.host.setColorCombine(0, CombineOp.DEFAULT);
      this.host.setAlphaCombine(0, CombineOp.DEFAULT);
      this.host.setCombineSources(CombineSource.DEFAULT, CombineSource.DEFAULT);
      this.host.getTextureMatrix().set(this.bounds);
      this.host.setTexCoordMode(TexCoordMode.DEFAULT);
   }

   @Override
   public void updateTransform(Matrix4 matrix) {
      this.host.multiplyTransform(matrix, this.host.viewTransform, this.host.projectionTransform);
   }

   @Override
   public void applyTransform(Matrix4 matrix) {
      this.host.multiplyTransform(matrix, this.host.viewTransform, this.host.projectionTransform);
   }

   @Override
   public void drawSingle(boolean flag) {
      // Selects the buffer at this pass's index before drawing. The unit-1 combine is set first,
      // and applyRenderState then configures unit 0.
      this.host.setActiveBuffer(this.index);
      this.host.setColorCombine(1, CombineOp.SINGLE);
      this.host.setAlphaCombine(1, CombineOp.SINGLE);
      this.applyRenderState();
      this.host.draw();
   }

   @Override
   public void loadTransform(Matrix4 matrix) {
      this.host.multiplyTransform(matrix, this.host.viewTransform, this.host.projectionTransform);
   }

   @Override
   public void drawStatic(boolean flag) {
      this.host.setActiveBuffer(this.index);
      this.host.setColorCombine(1, CombineOp.SINGLE);
      this.host.setAlphaCombine(1, CombineOp.SINGLE);
      this.applyRenderState();
      this.host.draw();
   }

   @Override
   public void setTransform(Matrix4 matrix) {
      this.host.multiplyTransform(matrix, this.host.viewTransform, this.host.projectionTransform);
   }

   @Override
   public void drawBatched(int count, boolean flag) {
      // The batched paths select no buffer, so they draw whatever buffer is already active on the
      // host.
      this.host.setColorCombine(1, CombineOp.BATCHED);
      this.host.setAlphaCombine(1, CombineOp.BATCHED);
      this.applyRenderState();
      // Four vertices and two triangles per quad
      this.host.drawIndexed(PrimitiveType.TRIANGLES, 0, count * 4, 0, count * 2);
   }

   @Override
   public void drawUnbatched(boolean flag) {
      this.host.setActiveBuffer(this.index);
      this.host.setColorCombine(1, CombineOp.SINGLE);
      this.host.setAlphaCombine(1, CombineOp.SINGLE);
      this.applyRenderState();
      this.host.draw();
   }

   public StaticMeshPass(RenderContext context) {
      super(context);
   }

   @Override
   public void draw(boolean flag) {
      this.host.setActiveBuffer(this.index);
      this.host.setColorCombine(1, CombineOp.SINGLE);
      this.host.setAlphaCombine(1, CombineOp.SINGLE);
      this.applyRenderState();
      this.host.draw();
   }

   @Override
   public void drawQuadBatch(int count, boolean flag) {
      this.host.setColorCombine(1, CombineOp.BATCHED);
      this.host.setAlphaCombine(1, CombineOp.BATCHED);
      this.applyRenderState();
      // For example, three quads give 12 vertices and 6 triangles, starting at index 0.
      this.host.drawIndexed(PrimitiveType.TRIANGLES, 0, count * 4, 0, count * 2);
   }

   @Override
   public void drawDirect(boolean flag) {
      this.host.setActiveBuffer(this.index);
      this.host.setColorCombine(1, CombineOp.SINGLE);
      this.host.setAlphaCombine(1, CombineOp.SINGLE);
      this.applyRenderState();
      this.host.draw();
   }

   @Override
   public void drawQuads(int count, boolean flag) {
      this.host.setColorCombine(1, CombineOp.BATCHED);
      this.host.setAlphaCombine(1, CombineOp.BATCHED);
      this.applyRenderState();
      this.host.drawIndexed(PrimitiveType.TRIANGLES, 0, count * 4, 0, count * 2);
   }

   // PanelState's abstract names, each a one-line delegate to this class's method of the same
   // shape (the bodies within a shape are identical, so the pairing, in declaration order, does not change what runs).
   @Override
   public void updateBounds(Matrix4 matrix) { this.updateTransform(matrix); }

   @Override
   public void project(Matrix4 matrix) { this.loadTransform(matrix); }

   @Override
   public void measure(Matrix4 matrix) { this.setTransform(matrix); }

   /**
    * The int argument is the quad count passed on to drawBatched.
    */
   @Override
   public void setOwnerState(int index, boolean visible) { this.drawBatched(index, visible); }

   @Override
   public void configure(int index, boolean visible) { this.drawQuadBatch(index, visible); }

   @Override
   public void setMode(int index, boolean visible) { this.drawQuads(index, visible); }

   @Override
   public void setVisible(boolean flag) { this.drawSingle(flag); }

   @Override
   public void setActive(boolean flag) { this.drawStatic(flag); }

   @Override
   public void setHighlighted(boolean flag) { this.drawUnbatched(flag); }

   @Override
   public void setFocused(boolean flag) { this.draw(flag); }

   @Override
   public void setEnabled(boolean flag) { this.drawDirect(flag); }
}
