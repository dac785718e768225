/*
 * Declares the operations a render pass must supply to its GlRenderer owner: state queries, size
 * and slot getters, texture calls that take an index, two GlTexture objects and a start/count
 * range, and hooks named begin, finish, reset and cleanup. Subclasses must implement every
 * abstract member. The concrete members give defaults a subclass may override.
 */
package unnamed;

public abstract class AbstractRenderPass extends LinkedNode {
    /**
     * Fixed at construction because it is final.
     */
    final GlRenderer owner;
    /**
     * Java starts it at false, and nothing in this class assigns it; isEnabled and isEnabledFlag
     * both return it unchanged.
     */
    boolean enabled;

    abstract boolean canUpload();

    abstract boolean hasTexture();

    abstract boolean isFinished();

    abstract int getWidth();

    abstract boolean hasVertexData();

    abstract boolean isReady();

    abstract void reset();

    abstract int getSlot();

    abstract void finish();

    abstract void prepareTextures(int index, GlTexture first, GlTexture second, int start, int count);

    abstract void setLevel(int level);

    abstract void setPassIndex(int index);

    abstract void cleanup();

    abstract void setTarget(int target);

    abstract void setOffset(int first, int second);

    abstract void resize(int first, int second);

    abstract void setTextureUnit(int unit);

    abstract int getHeight();

    abstract boolean isOpaque();

    abstract boolean needsFlush();

    abstract void applyTextures(int index, GlTexture first, GlTexture second, int start, int count);

    abstract void prepare(int value);

    abstract void begin();

    abstract void setupTextures(int index, GlTexture first, GlTexture second, int start, int count);

    abstract boolean isActive();

    abstract void bindTextures(int index, GlTexture first, GlTexture second, int start, int count);

    // The names MapLayerRenderer calls a pass under (no pass class
    // implements them): set up for the frame buffers (or the fallback without them), and draw one segment
    // into the first texture, reading the second.
    abstract boolean tryInit();

    abstract boolean tryInitFallback();

    abstract void beginSegment(int segment, GlTexture target, GlTexture depth, int height, int width);

    abstract void endSegment(int segment);

    AbstractRenderPass(GlRenderer owner) {
        this.owner = owner;
    }

    /**
     * These are the answers a subclass gets unless it overrides them: not skipped, priority 1 and
     * no depth use.
     */
    boolean isSkipped() {
        return false;
    }

    int getPriority() {
        return 1;
    }

    boolean usesDepth() {
        return false;
    }

    /**
     * All three blend-mode getters default to Dimension2.HUGE, so a subclass that overrides only
     * one still gets HUGE from the other two.
     */
    Dimension2 getBlendMode() {
        return Dimension2.HUGE;
    }

    boolean isEnabled() {
        return this.enabled;
    }

    boolean isEnabledFlag() {
        return this.enabled;
    }

    Dimension2 getFallbackBlendMode() {
        return Dimension2.HUGE;
    }

    Dimension2 getDefaultBlendMode() {
        return Dimension2.HUGE;
    }
}
