/*
 * Keeps a set of render passes and the off-screen frame buffers and textures they draw through,
 * then runs the passes over a region and puts the result on the outer draw target. Adding or
 * removing a pass recounts the pass settings into the dirty flags. A rebuild method then frees and
 * reallocates only the depth and colour textures those flags mark, reattaches them, and checks
 * that the active frame buffer is complete. A frame starts with a begin call, which sizes the
 * textures, binds and clears the active buffer and sets drawn. A render call follows, which feeds
 * each pass's segments through two alternating colour textures and draws the final segment at the
 * stored offset. The reset methods drop every buffer and texture reference, after which begin and
 * register calls return false.
 */
package unnamed;

import jaggl.OpenGL;

public class MapLayerRenderer {

	/**
	 * Renderer on which every frame buffer and texture is created, and whose frame-buffer stack is
	 * pushed and popped around each attachment change.
	 */
	final GlRenderer context;

	/**
	 * Passes whose settings drive allocation. Some loops walk them with first/stepForward until
	 * null, others follow node links up to the sentinel.
	 */
	NodeList2 spriteList;

	/**
	 * Colour format for the tile and multisampled colour textures, taken from the pass with the
	 * largest decoded height.
	 */
	Dimension2 format;

	/**
	 * Colour textures must be freed and recreated, because the format, the size or the need for a
	 * second tile texture changed.
	 */
	boolean geometryDirty;
	/**
	 * Depth textures must be freed and recreated, because the size or hasAlpha changed.
	 */
	boolean textureDirty;
	/**
	 * Attachments must be reassigned. The two allocation stages set it too.
	 */
	boolean layoutDirty;
	/**
	 * Completeness of activeBuffer is unverified. Every earlier stage sets it, and only a
	 * successful completeness check clears it.
	 */
	boolean stateDirty;
	/**
	 * Set by a successful begin call and cleared at the end of the render call that consumes it.
	 */
	boolean drawn;

	/**
	 * True when any pass reports isSkipped(). It selects overlayTexture as depth and is passed to
	 * the blit.
	 */
	boolean hasAlpha;

	/**
	 * Current size of every texture, 1×1 until a begin call asks for another size.
	 */
	int width;
	int height;
	/**
	 * Sum of getPriority() over all passes, i.e. the number of segments per frame. A value above 1
	 * needs the second tile texture.
	 */
	int layerCount;

	/**
	 * Where the final quad lands on the outer target. Stored only by a successful begin call.
	 */
	int offsetX = 0;
	int offsetY;

	/**
	 * Single-sample buffer holding the two tile textures as colour attachments 0 and 1.
	 */
	FrameBuffer primaryBuffer;
	/**
	 * Multisampled buffer, created only when the context can multisample and blit. Otherwise it
	 * stays null.
	 */
	FrameBuffer secondaryBuffer;
	/**
	 * Buffer that begin calls bind and that completeness is checked on. It is secondaryBuffer when
	 * one exists, otherwise primaryBuffer, and null when frame buffers are unavailable.
	 */
	FrameBuffer activeBuffer;

	/**
	 * Depth storage. It has context.sampleCount samples when secondaryBuffer exists and is
	 * single-sample otherwise.
	 */
	Texture2D primaryTexture;
	/**
	 * Depth texture used only when hasAlpha is set. Every segment receives it through
	 * beginSegment, even when it is null.
	 */
	GlTexture overlayTexture;

	/**
	 * Two colour textures that take turns as the source a segment reads and the attachment it
	 * writes.
	 */
	GlTexture tileTextures[];

	/**
	 * Multisampled colour texture, attached to secondaryBuffer only.
	 */
	Texture2D secondaryTexture;

	/**
	 * Recomputes format, hasAlpha and layerCount from every listed pass and raises only the dirty
	 * flags whose inputs changed. Nothing is freed here; the next rebuild call acts on the flags.
	 * An empty list gives count 0, alpha false and format Dimension2.HUGE.
	 */
	void updateLayers() {

		int count = 0;
		boolean alpha = false;
		Dimension2 maxDim = Dimension2.HUGE;

		// Order does not matter in this walk, since only a maximum, an OR and a sum are taken.
		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1214032352);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(821139790)) {

			Dimension2 dim = sprite.getBlendMode();

			// the depth field holds an encoded value; the multiplier decodes it
			if (dim.height * -1009481111 > maxDim.height * -1009481111) {
				maxDim = dim;
			}

			// One pass reporting isSkipped() is enough to need the alpha depth texture.
			alpha |= sprite.isSkipped();
			// Each pass contributes getPriority() segments to the total.
			count += sprite.getPriority();

		}

		// This compares references, so a different Dimension2 instance triggers a colour rebuild
		// even when its values are equal.
		if (maxDim != format) {
			format = maxDim;
			geometryDirty = true;
		}

		// Only a move across the 0, 1, 2-or-more boundary matters, because at most two tile
		// textures exist. Going from 3 to 5 clamps both to 2 and raises nothing. Going from 1 to 2
		// needs tileTextures[1] and sets both flags.
		if ((layerCount > 2 ? 2 : layerCount) != (count > 2 ? 2 : count)) {
			geometryDirty = true;
			layoutDirty = true;
		}

		// A change in alpha affects only depth storage, so the colour textures are kept.
		if (alpha != hasAlpha) {
			hasAlpha = alpha;
			textureDirty = true;
		}

		// Stored unclamped, so the allocation and layout code can test layerCount > 1 directly.
		layerCount = count;
	}

	/**
	 * Forgets every frame buffer and texture and resets each pass. The GL objects are not released
	 * here. With activeBuffer null afterwards, beginDraw and registerSprite return false. The 1×1
	 * size makes any later requested size count as a change.
	 */
	void resetState() {

		primaryBuffer = null;
		secondaryBuffer = null;
		activeBuffer = null;

		primaryTexture = null;
		overlayTexture = null;
		tileTextures = null;
		secondaryTexture = null;

		// The loop follows raw node links to the sentinel rather than first/stepForward. The
		// isEmptyList guard skips it for an empty list.
		if (!spriteList.isEmptyList((byte) -118)) {
			for (LinkedNode node = spriteList.first(1254172360); node != spriteList.sentinel; node = node.next) {
				((AbstractRenderPass) node).reset();
			}
		}

		height = 1;
		width = 1;
	}

	/**
	 * True between a successful begin call and the end of the next render call.
	 */
	boolean isDrawn() {
		return drawn;
	}

	/**
	 * Prepares a frame of newWidth × newHeight whose final image lands at (x, y). It returns false
	 * without touching GL state when there is no frame buffer, no pass, or every pass reports
	 * isOpaque(). It also returns false if the rebuild leaves the active buffer incomplete. On
	 * true the active buffer stays pushed, and the matching render call pops it.
	 */
	boolean beginDraw(int x, int y, int newWidth, int newHeight) {

		if (activeBuffer == null || spriteList.isEmptyList((byte) -70) || allSpritesFinished()) {
			return false;
		}

		// A size change invalidates every texture, so each pass hears the new size and all three
		// flags are raised before the rebuild runs.
		if (width != newWidth || height != newHeight) {

			width = newWidth;
			height = newHeight;

			for (LinkedNode node = spriteList.first(1942939781);
					node != spriteList.sentinel;
					node = node.next) {

				((AbstractRenderPass) node).resize(width, height);
			}

			geometryDirty = true;
			textureDirty = true;
			layoutDirty = true;
		}

		// The offsets and drawn are updated only on success, so a failed begin keeps the previous
		// offsets.
		if (rebuildTiles()) {

			offsetX = x;
			offsetY = y;
			drawn = true;

			// Example of the y term: height 512, offsetY 10 and a draw target 600 high give 512 +
			// 10 − 600 = −78. The x term is simply −offsetX.
			context.setViewportOffset(-offsetX, height + offsetY - context.getDrawTarget((byte) -84).getHeight());
			// Deliberately left pushed. The render call later pops it, or swaps it for
			// primaryBuffer when multisampling.
			context.pushFrameBuffer(activeBuffer, 282795522);
			activeBuffer.setDrawBuffer(0);
			context.clear(3, 0);
			return true;
		}

		return false;
	}

	/**
	 * True when every listed pass reports isOpaque(), and also for an empty list. The render calls
	 * skip exactly those passes, so true means nothing would be drawn.
	 */
	boolean allSpritesFinished() {
		for (AbstractRenderPass sprite = (AbstractRenderPass)
				spriteList.first(1726315934);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-1304329939)) {

			if (!sprite.isOpaque()) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Brings textures and attachments in line with the dirty flags in stages: free, allocate,
	 * attach, verify. Each stage sets the later flags, so any texture change ends in a reattach
	 * and a completeness check. It returns true only when stateDirty ends false. On false,
	 * stateDirty stays set, so the next call checks again. It uses tileTextures without a null
	 * check, so it is reached only while activeBuffer is non-null, as beginDraw and registerSprite
	 * ensure.
	 */
	boolean rebuildTiles() {

		// All releases run before any allocation, so both dirty groups are emptied before new
		// objects take their fields.
		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		// Both tile slots are cleared even if only one was in use, since layerCount may have
		// changed.
		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		if (textureDirty) {

			// With a multisampled buffer, depth gets context.sampleCount samples and is later
			// attached to secondaryBuffer, not primaryBuffer.
			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			// Outcomes of this step: multisampled with alpha creates primaryTexture and
			// overlayTexture; multisampled without alpha creates primaryTexture only;
			// single-sampled with alpha creates overlayTexture only; single-sampled without alpha
			// creates a single-sample primaryTexture.
			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			// The first tile texture always exists. The second exists only when the passes
			// together need more than one segment, so layerCount 1 leaves tileTextures[1] null.
			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		// Every attachment point is emptied before assignment. A point that is not reassigned,
		// such as primaryBuffer's depth without alpha, therefore ends up null rather than keeping
		// an old texture.
		if (layoutDirty) {

			if (secondaryBuffer != null) {

				// Attachments are edited only while their buffer is pushed, and each push is
				// matched by a pop before the next buffer is touched.
				context.pushFrameBuffer(primaryBuffer, 655597111);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				// When multisampling, primaryBuffer takes depth only from overlayTexture. The
				// multisampled depth goes to secondaryBuffer below.
				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 1421353420);

				context.pushFrameBuffer(secondaryBuffer, -1903324178);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				// secondaryBuffer gets one multisampled colour texture plus primaryTexture as
				// depth. The render calls blit it into primaryBuffer.
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, 1758533965);

			} else {
				context.pushFrameBuffer(primaryBuffer, -1796261209);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					// On the single-sampled path, depth is overlayTexture with alpha and
					// primaryTexture without it, matching what the allocation stage created.
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, -1104394718);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		// Completeness is checked on activeBuffer only, which is secondaryBuffer when
		// multisampling is on.
		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, 459423289);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, 2128511187);
		}

		return !stateDirty;
	}

	/**
	 * Performs the same recount as updateLayers: format, hasAlpha and layerCount over every pass,
	 * raising matching dirty flags without freeing anything.
	 */
	void refreshLayers() {

		int count = 0;
		boolean alpha = false;
		Dimension2 maxDim = Dimension2.HUGE;

		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(944908867);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-1983342267)) {

			Dimension2 dim = sprite.getBlendMode();

			// A tie or a smaller value keeps the current candidate, so the first pass with the
			// largest decoded height wins.
			if (dim.height * -1009481111 > maxDim.height * -1009481111) {
				maxDim = dim;
			}

			alpha |= sprite.isSkipped();
			count += sprite.getPriority();
		}

		if (maxDim != format) {
			format = maxDim;
			geometryDirty = true;
		}

		// Example: layerCount 2 and a new count of 4 both clamp to 2, so no flag is raised here.
		if ((layerCount > 2 ? 2 : layerCount) != (count > 2 ? 2 : count)) {
			geometryDirty = true;
			layoutDirty = true;
		}

		if (alpha != hasAlpha) {
			hasAlpha = alpha;
			textureDirty = true;
		}

		layerCount = count;
	}

	/**
	 * Adds a pass if it can initialise by either route, then recounts and rebuilds so the textures
	 * fit the enlarged set. It succeeds only when the pass has a non-negative slot and the rebuild
	 * leaves the active buffer complete; the pass then gets the current size and is enabled. On
	 * any failure the pass is disabled, reset, unlinked and the set recounted again, so a rejected
	 * pass does not remain listed. With no frame buffer it returns false and leaves the pass
	 * alone.
	 */
	boolean registerSprite(AbstractRenderPass sprite) {
		if (activeBuffer != null) {

			// tryInitFallback is consulted only when tryInit returns false.
			if (sprite.tryInit() || sprite.tryInitFallback()) {

				spriteList.insertBefore(sprite, (byte) 84);
				// The recount must precede the rebuild so the new pass's format, alpha and segment
				// count shape the textures.
				recountLayers();

				// A negative slot is never reached by the render loop, which counts slots up from
				// 0, so such a pass is rejected.
				if (sprite.getSlot() >= 0 && rebuildTiles()) {

					// Before any begin call the size is the constructor's 1×1, so the pass is
					// sized 1×1 here.
					if (width != -1 && height != -1) {
						sprite.resize(width, height);
					}

					sprite.enabled = true;
					return true;
				}
			}

			dropSprite(sprite);
		}
		return false;
	}

	/**
	 * Runs the same free, allocate, attach and verify stages as rebuildTiles against the same
	 * fields. It returns true only once activeBuffer reports complete.
	 */
	boolean rebuildTargets() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		// Colour storage is freed whenever the format, the size or the single/double tile need
		// changed.
		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		if (textureDirty) {

			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		// The tile textures take the current format and size. tileTextures[1] is rebuilt only for
		// more than one segment.
		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		// Reassigns both buffers from scratch. The multisampled branch touches primaryBuffer
		// first, then secondaryBuffer.
		if (layoutDirty) {

			if (secondaryBuffer != null) {

				context.pushFrameBuffer(primaryBuffer, 648644232);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 1829938759);

				context.pushFrameBuffer(secondaryBuffer, -1173116718);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, -1460902263);

			} else {
				context.pushFrameBuffer(primaryBuffer, 410410821);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, -1648349326);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		// The push/pop around isComplete leaves activeBuffer's place on the stack unchanged for
		// the caller.
		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, -1319694998);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, -1150720085);
		}

		return !stateDirty;
	}

	/**
	 * Tests activeBuffer, which is non-null only when the constructor created a frame buffer and
	 * no reset has run since.
	 */
	boolean hasPrimaryBuffer() {
		return activeBuffer != null;
	}

	/**
	 * Same test as hasPrimaryBuffer.
	 */
	boolean hasActiveBuffer() {
		return activeBuffer != null;
	}

	/**
	 * Same activeBuffer test. It is false after any reset method.
	 */
	boolean hasBufferSet() {
		return activeBuffer != null;
	}

	/**
	 * Returns drawn: true after a successful begin and before the render that consumes it.
	 */
	boolean isRendered() {
		return drawn;
	}

	/**
	 * Same activeBuffer test. It does not check that secondaryBuffer exists.
	 */
	boolean hasBufferPair() {
		return activeBuffer != null;
	}

	/**
	 * Disables, resets and unlinks the pass, then recounts so the dirty flags reflect the smaller
	 * set. The textures change only at the next rebuild call. Example: removing the only
	 * two-segment pass can take layerCount from 2 to 1, which raises geometryDirty; the rebuild
	 * then frees tileTextures[1] and does not recreate it.
	 */
	void evictSprite(AbstractRenderPass sprite) {
		sprite.enabled = false;
		sprite.reset();
		sprite.unlinkChecked(-207413014);
		recountLayers();
	}

	/**
	 * Returns drawn, the flag a begin call sets and a render call clears.
	 */
	boolean isPresented() {
		return drawn;
	}

	/**
	 * Follows the rebuildTiles stages unchanged and returns whether activeBuffer ended complete.
	 */
	boolean rebuildCache() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		// Both tile slots and the multisampled colour texture are dropped together, since all
		// three share the format and size.
		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		if (textureDirty) {

			// The depth choice here depends on both secondaryBuffer and hasAlpha. Multisampling
			// always yields a primaryTexture.
			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		// The order is to clear every attachment and then assign, so no attachment from the
		// previous size survives.
		if (layoutDirty) {

			if (secondaryBuffer != null) {

				context.pushFrameBuffer(primaryBuffer, -637025620);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 361136241);

				context.pushFrameBuffer(secondaryBuffer, -2080149459);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, 1536569788);

			} else {
				context.pushFrameBuffer(primaryBuffer, 916046739);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, 962622346);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		// A false isComplete keeps stateDirty true, and this method returns false.
		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, 421247203);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, 1354784872);
		}

		return !stateDirty;
	}

	/**
	 * Returns drawn.
	 */
	boolean isShown() {
		return drawn;
	}

	/**
	 * True only when every pass reports isOpaque(), and true for an empty list.
	 */
	boolean allSpritesComplete() {
		for (AbstractRenderPass sprite = (AbstractRenderPass)
				spriteList.first(1309289909);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-830796638)) {

			if (!sprite.isOpaque()) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Same activeBuffer test as the other has* methods.
	 */
	boolean hasBuffer() {
		return activeBuffer != null;
	}

	/**
	 * Runs the rebuildTiles stages: release what the flags mark, recreate it at width × height,
	 * reattach, and verify activeBuffer.
	 */
	boolean rebuildPasses() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		// Colour textures are freed only under geometryDirty. A pure alpha change keeps them.
		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		if (textureDirty) {

			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (geometryDirty) {

			// The multisampled colour texture exists only alongside secondaryBuffer.
			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (layoutDirty) {

			if (secondaryBuffer != null) {

				context.pushFrameBuffer(primaryBuffer, -935557004);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 966808155);

				context.pushFrameBuffer(secondaryBuffer, -1677536701);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, -1350881461);

			} else {
				// The single-sampled layout puts depth directly on primaryBuffer, since no second
				// buffer exists.
				context.pushFrameBuffer(primaryBuffer, -839837598);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, -444391578);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		// Completeness is the last gate, so a buffer the driver rejects returns false with
		// stateDirty still set.
		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, -443794124);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, 909769351);
		}

		return !stateDirty;
	}

	/**
	 * Runs the same four stages as rebuildTiles, with the same flag chain: textureDirty and
	 * geometryDirty each set layoutDirty, which sets stateDirty.
	 */
	boolean rebuildLayers() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		// Depth allocation follows the table in rebuildTiles. Without secondaryBuffer, exactly one
		// of primaryTexture and overlayTexture is created.
		if (textureDirty) {

			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			// Example: layerCount 3 allocates both tile textures. layerCount 0 or 1 allocates only
			// tileTextures[0].
			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (layoutDirty) {

			if (secondaryBuffer != null) {
				// In the multisampled branch primaryBuffer receives no depth unless hasAlpha is
				// set.
				context.pushFrameBuffer(primaryBuffer, 907165234);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, -2127327204);

				context.pushFrameBuffer(secondaryBuffer, -979396754);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, 2014572310);

			} else {
				context.pushFrameBuffer(primaryBuffer, -849969421);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, 1880787729);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, 394315983);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, 1335328037);
		}

		return !stateDirty;
	}

	/**
	 * Follows the rebuildTiles stages and returns true only when the active buffer checks
	 * complete.
	 */
	boolean rebuildBuffers() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		// Runs after the frees, so the fields assigned here start out null.
		if (textureDirty) {

			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (layoutDirty) {

			// Reattaches the tile textures even when only depth changed, since every stage above
			// sets layoutDirty.
			if (secondaryBuffer != null) {

				context.pushFrameBuffer(primaryBuffer, -1285737380);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 1291571247);

				context.pushFrameBuffer(secondaryBuffer, -151661970);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, 1249075479);

			} else {
				context.pushFrameBuffer(primaryBuffer, 472682177);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, 389323964);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, -986705925);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, 1888521757);
		}

		return !stateDirty;
	}

	/**
	 * Returns false at the first pass whose isOpaque() is false, and true otherwise, including for
	 * an empty list.
	 */
	boolean allSpritesIdle() {
		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1898497422);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-1586504266)) {

			if (!sprite.isOpaque()) {
				return false;
			}

		}
		return true;
	}

	/**
	 * Same stages and result as rebuildTiles: free, allocate, attach, then verify activeBuffer.
	 */
	boolean rebuildFrame() {

		if (textureDirty) {

			if (primaryTexture != null) {
				primaryTexture.release();
				primaryTexture = null;
			}

			if (overlayTexture != null) {
				overlayTexture.delete();
				overlayTexture = null;
			}
		}

		if (geometryDirty) {

			if (secondaryTexture != null) {
				secondaryTexture.release();
				secondaryTexture = null;
			}

			if (tileTextures[0] != null) {
				tileTextures[0].delete();
				tileTextures[0] = null;
			}

			if (tileTextures[1] != null) {
				tileTextures[1].delete();
				tileTextures[1] = null;
			}
		}

		if (textureDirty) {

			if (secondaryBuffer != null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height,
						context.sampleCount);
			}

			if (hasAlpha) {
				overlayTexture = new GlTexture(context, 34037, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			} else if (primaryTexture == null) {
				primaryTexture = new Texture2D(context, AttachmentPoint.DEPTH,
						Dimension2.LARGE, width, height);
			}

			textureDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		// Colour textures are created after the depth stage; neither stage depends on the other's
		// output.
		if (geometryDirty) {

			if (secondaryBuffer != null) {
				secondaryTexture = new Texture2D(context, AttachmentPoint.COLOR, format, width, height, context.sampleCount);
			}

			tileTextures[0] = new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height);

			tileTextures[1] = layerCount > 1
					? new GlTexture(context, 34037, AttachmentPoint.COLOR, format, width, height)
					: null;

			geometryDirty = false;
			layoutDirty = true;
			stateDirty = true;
		}

		if (layoutDirty) {

			if (secondaryBuffer != null) {

				context.pushFrameBuffer(primaryBuffer, -492563988);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				}

				context.popFrameBuffer(primaryBuffer, 279526863);

				context.pushFrameBuffer(secondaryBuffer, 353696584);
				secondaryBuffer.setDepthAttachment(null);
				secondaryBuffer.setColorAttachment(0, null);
				secondaryBuffer.setColorAttachment(0, secondaryTexture);
				secondaryBuffer.setDepthAttachment(primaryTexture);
				context.popFrameBuffer(secondaryBuffer, 988478216);

			} else {
				context.pushFrameBuffer(primaryBuffer, 24895527);
				primaryBuffer.setDepthAttachment(null);
				primaryBuffer.setColorAttachment(0, null);
				primaryBuffer.setColorAttachment(1, null);
				primaryBuffer.setColorAttachment(0, tileTextures[0].getColorTarget(0));
				primaryBuffer.setColorAttachment(1, layerCount > 1 ? tileTextures[1].getColorTarget(0) : null);

				if (hasAlpha) {
					primaryBuffer.setDepthAttachment(overlayTexture.getDepthTarget(0));
				} else {
					primaryBuffer.setDepthAttachment(primaryTexture);
				}

				context.popFrameBuffer(primaryBuffer, 388972208);
			}

			layoutDirty = false;
			stateDirty = true;
		}

		// Pushed only for the check, then popped, so no buffer is left bound by the rebuild.
		if (stateDirty) {
			context.pushFrameBuffer(activeBuffer, -1809929994);
			stateDirty = !activeBuffer.isComplete();
			context.popFrameBuffer(activeBuffer, -1254400625);
		}

		return !stateDirty;
	}

	/**
	 * Returns drawn.
	 */
	boolean isReady() {
		return drawn;
	}

	/**
	 * Prepares a frame exactly as beginDraw does: resize on change, rebuild, store the offsets,
	 * set drawn, then leave activeBuffer pushed and cleared for drawing.
	 */
	boolean beginPass(int x, int y, int newWidth, int newHeight) {

		if (activeBuffer == null || spriteList.isEmptyList((byte) -83) || allSpritesFinished()) {
			return false;
		}

		// Any change in either dimension resizes every pass and raises all three dirty flags.
		if (width != newWidth || height != newHeight) {

			width = newWidth;
			height = newHeight;

			for (LinkedNode node = spriteList.first(1091261200);
					node != spriteList.sentinel;
					node = node.next) {

				((AbstractRenderPass) node).resize(width, height);
			}

			geometryDirty = true;
			textureDirty = true;
			layoutDirty = true;
		}

		if (rebuildTiles()) {

			offsetX = x;
			offsetY = y;
			drawn = true;

			context.setViewportOffset(-offsetX, height + offsetY - context.getDrawTarget((byte) -32).getHeight());
			context.pushFrameBuffer(activeBuffer, -1720574302);
			activeBuffer.setDrawBuffer(0);
			context.clear(3, 0);
			return true;
		}

		return false;
	}

	/**
	 * Same preparation as beginDraw. A true result must be followed by a render call to pop the
	 * pushed buffer.
	 */
	boolean beginLayer(int x, int y, int newWidth, int newHeight) {

		if (activeBuffer == null || spriteList.isEmptyList((byte) -99) || allSpritesFinished()) {
			return false;
		}

		if (width != newWidth || height != newHeight) {

			width = newWidth;
			height = newHeight;

			for (LinkedNode node = spriteList.first(2111323180);
					node != spriteList.sentinel;
					node = node.next) {

				((AbstractRenderPass) node).resize(width, height);
			}

			geometryDirty = true;
			textureDirty = true;
			layoutDirty = true;
		}

		// On failure nothing is pushed and drawn keeps its previous value.
		if (rebuildTiles()) {
			offsetX = x;
			offsetY = y;
			drawn = true;

			context.setViewportOffset(-offsetX, height + offsetY - context.getDrawTarget((byte) -126).getHeight());
			context.pushFrameBuffer(activeBuffer, 380495897);
			activeBuffer.setDrawBuffer(0);
			context.clear(3, 0);
			return true;
		}

		return false;
	}

	/**
	 * Runs the passes prepared by a begin call and draws the final segment onto the target below
	 * the pushed buffers, at (offsetX, offsetY). Passes reporting isOpaque() are skipped. The rest
	 * run by ascending getSlot(), each drawing getPriority() segments. It does nothing unless
	 * drawn is set, and clears drawn at the end, so each begin pairs with one render.
	 */
	void renderAll(int regionWidth, int regionHeight) {

		if (!drawn) {
			return;
		}

		// Multisampled path: the secondaryBuffer pushed by the begin call is popped, primaryBuffer
		// is pushed in its place, and the multisampled image is blitted into its attachment 0.
		if (secondaryBuffer != null) {
			context.popFrameBuffer(secondaryBuffer, 1281583842);
			context.pushFrameBuffer(primaryBuffer, -1576652478);
			primaryBuffer.setDrawBuffer(0);
			secondaryBuffer.blit(0, 0, width, height, 0, 0, true, hasAlpha);
		}

		context.prepareQuadState();
		context.setTextureUnit(0);
		context.setBlendMode(1);
		context.resetMatrices();

		// texIndex starts at 0 and stateToggle at 1, so the first segment reads tileTextures[0]
		// and writes attachment 1. When layerCount is 1 the only segment is the final one, so
		// attachment 1 is never written.
		int texIndex = 0;
		int stateToggle = 1;
		int drawnCount = 0;
		int visibleCount = 0;
		int passIndex = 0;
		Object placeholder = null;

		// The first walk counts the passes to draw so the array can be sized. The second walk
		// fills it in list order.
		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1071013926); sprite != null; sprite = (AbstractRenderPass) spriteList.stepForward(-718615347)) {
			if (!sprite.isOpaque()) {
				visibleCount++;
			}
		}

		AbstractRenderPass[] sprites = new AbstractRenderPass[visibleCount];

		int visibleTotal = 0;

		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1371352687);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(382234548)) {
			if (!sprite.isOpaque()) {
				sprites[visibleTotal++] = sprite;
			}
		}

		// draw passes slot by slot, ping-ponging between the two tile textures
		while (drawnCount < visibleTotal) {

			// passIndex climbs from 0 until every collected pass has been drawn, so each must have
			// a non-negative slot, as registerSprite requires. Within a slot, passes run in list
			// order. With nothing collected, the loop body never runs.
			for (int spriteIdx = 0; spriteIdx < visibleTotal; spriteIdx++) {

				AbstractRenderPass sprite = sprites[spriteIdx];

				if (sprite.getSlot() == passIndex) {

					// getPriority() is the segment count. A pass returning 0 counts as drawn
					// without drawing.
					int priority = sprite.getPriority();

					for (int segment = 0; segment < priority; segment++) {

						// Intermediate segments draw at the buffer origin. Only the final quad is
						// shifted by offsetX/offsetY.
						context.setViewportOffset(0, 0);
						sprite.beginSegment(segment, tileTextures[texIndex], overlayTexture, regionHeight, regionWidth);

						// Final segment of the last pass. Popping primaryBuffer exposes the outer
						// target, so this quad lands there. Example with priorities 2 then 1: the
						// segments read tileTextures 0, 1, 0 and write attachment 1, attachment 0,
						// then the outer target.
						if (segment == priority - 1 && drawnCount == visibleTotal - 1) {

							context.popFrameBuffer(primaryBuffer, -434270367);
							// Four vertices in one primitive. Texture coordinates are in texels: s
							// runs 0 to regionWidth and t runs from height down to height −
							// regionHeight, so height 512 and regionHeight 300 give t from 512 to
							// 212. glMultiTexCoord2f adds a parallel 0..1 coordinate.
							OpenGL.glBegin(7);

							OpenGL.glTexCoord2f(0, height);
							OpenGL.glMultiTexCoord2f(33985, 0, 1);
							OpenGL.glVertex2i(0 + offsetX, 0 + offsetY);

							OpenGL.glTexCoord2f(0, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 0, 0);
							OpenGL.glVertex2i(0 + offsetX, regionHeight + offsetY);

							OpenGL.glTexCoord2f(regionWidth, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 1, 0);
							OpenGL.glVertex2i(regionWidth + offsetX, regionHeight + offsetY);

							OpenGL.glTexCoord2f(regionWidth, height);
							OpenGL.glMultiTexCoord2f(33985, 1, 1);
							OpenGL.glVertex2i(regionWidth + offsetX, offsetY);

							OpenGL.glEnd();

						} else {
							// Writes attachment stateToggle, the tile texture not being read, so a
							// segment never samples its own output.
							primaryBuffer.setDrawBuffer(stateToggle);
							OpenGL.glBegin(7);

							OpenGL.glTexCoord2f(0, height);
							OpenGL.glMultiTexCoord2f(33985, 0, 1);
							OpenGL.glVertex2i(0, 0);

							OpenGL.glTexCoord2f(0, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 0, 0);
							OpenGL.glVertex2i(0, regionHeight);

							OpenGL.glTexCoord2f(regionWidth, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 1, 0);
							OpenGL.glVertex2i(regionWidth, regionHeight);

							OpenGL.glTexCoord2f(regionWidth, height);
							OpenGL.glMultiTexCoord2f(33985, 1, 1);
							OpenGL.glVertex2i(regionWidth, 0);

							OpenGL.glEnd();
						}

						sprite.endSegment(segment);
						// Both indices flip together with & 1 and stay opposite: 0/1, then 1/0,
						// and so on.
						stateToggle = stateToggle + 1 & 1;
						texIndex = texIndex + 1 & 1;
					}

					drawnCount++;
				}
			}

			// Slots with no matching pass cost one scan of the array and draw nothing.
			passIndex++;
		}

		// Cleared so a second render without a new begin returns at once.
		drawn = false;
		Object placeholder2 = null;
	}

	/**
	 * Adds the pass exactly as registerSprite does: try both initialisations, link, recount,
	 * rebuild. It keeps the pass only with a non-negative slot and a complete buffer, and
	 * otherwise removes it through dropSprite.
	 */
	boolean discardSprite(AbstractRenderPass sprite) {
		if (activeBuffer != null) {

			if (sprite.tryInit() || sprite.tryInitFallback()) {

				spriteList.insertBefore(sprite, (byte) 58);
				// Recounting before the rebuild lets this pass's settings shape the textures.
				recountLayers();

				if (sprite.getSlot() >= 0 && rebuildTiles()) {

					if (width != -1 && height != -1) {
						sprite.resize(width, height);
					}

					sprite.enabled = true;
					return true;
				}
			}

			dropSprite(sprite);
		}
		return false;
	}

	/**
	 * Starts with every dirty flag set and a 1×1 size, so the first rebuild allocates everything.
	 * Frame buffers are created only when the context supports frame buffers and rectangle
	 * textures. Otherwise activeBuffer stays null and the layer refuses every pass and every begin
	 * call.
	 */
	MapLayerRenderer(GlRenderer context) {
		offsetY = 0;
		width = 1;
		height = 1;
		spriteList = new NodeList2();
		geometryDirty = true;
		textureDirty = true;
		layoutDirty = true;
		stateDirty = true;
		// Two slots for the alternating read and write textures. The second may stay null.
		tileTextures = new GlTexture[2];
		hasAlpha = false;
		layerCount = 0;
		format = Dimension2.HUGE;
		this.context = context;
		if (this.context.frameBufferSupported && this.context.rectangleTextureSupported) {
			// Without the multisampling branch below, primaryBuffer serves as both the drawn and
			// the checked buffer.
			activeBuffer = primaryBuffer = new FrameBuffer(this.context);
			// with multisampling, draw into a second buffer that is blitted into the primary one
			if (this.context.sampleCount > 1 && this.context.multisampleSupported && this.context.blitSupported) {
				activeBuffer = secondaryBuffer = new FrameBuffer(this.context);
			}
		}
	}

	/**
	 * Same as resetState: it drops every buffer and texture reference without releasing them,
	 * resets each pass, and returns the size to 1×1. activeBuffer ends null.
	 */
	void resetAll() {

		primaryBuffer = null;
		secondaryBuffer = null;
		activeBuffer = null;

		primaryTexture = null;
		overlayTexture = null;
		tileTextures = null;
		secondaryTexture = null;

		if (!spriteList.isEmptyList((byte) -40)) {

			for (LinkedNode node = spriteList.first(1305951169);
					node != spriteList.sentinel;
					node = node.next) {

				((AbstractRenderPass) node).reset();
			}
		}

		height = 1;
		width = 1;
	}

	/**
	 * Removal path that registerSprite and discardSprite take when a pass is rejected: disable,
	 * reset, unlink, recount.
	 */
	void dropSprite(AbstractRenderPass sprite) {
		sprite.enabled = false;
		sprite.reset();
		sprite.unlinkChecked(1869165922);
		recountLayers();
	}

	/**
	 * Same frame as renderAll: blit if multisampled, draw each non-isOpaque pass by slot through
	 * the alternating tile textures, then send the last segment to the outer target and clear
	 * drawn.
	 */
	void renderSprites(int regionWidth, int regionHeight) {

		if (!drawn) {
			return;
		}

		// The order matters: the secondary buffer must be popped and primaryBuffer pushed before
		// the blit writes into it.
		if (secondaryBuffer != null) {
			context.popFrameBuffer(secondaryBuffer, -1294362458);
			context.pushFrameBuffer(primaryBuffer, 214436181);
			primaryBuffer.setDrawBuffer(0);
			secondaryBuffer.blit(0, 0, width, height, 0, 0, true, hasAlpha);
		}

		context.prepareQuadState();
		context.setTextureUnit(0);
		context.setBlendMode(1);
		context.resetMatrices();

		int texIndex = 0;
		int stateToggle = 1;
		int drawnCount = 0;
		int visibleCount = 0;
		int passIndex = 0;
		Object placeholder = null;

		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1121006788); sprite != null; sprite = (AbstractRenderPass) spriteList.stepForward(-1106706275)) {
			if (!sprite.isOpaque()) {
				visibleCount++;
			}
		}

		// Sized by the first walk, so the second walk fills it exactly, provided isOpaque()
		// answers the same both times.
		AbstractRenderPass[] sprites = new AbstractRenderPass[visibleCount];

		int visibleTotal = 0;

		for (AbstractRenderPass sprite = (AbstractRenderPass) spriteList.first(1197822625);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-465159297)) {
			if (!sprite.isOpaque()) {
				sprites[visibleTotal++] = sprite;
			}
		}

		while (drawnCount < visibleTotal) {

			for (int spriteIdx = 0; spriteIdx < visibleTotal; spriteIdx++) {

				AbstractRenderPass sprite = sprites[spriteIdx];

				if (sprite.getSlot() == passIndex) {

					int priority = sprite.getPriority();

					for (int segment = 0; segment < priority; segment++) {

						context.setViewportOffset(0, 0);
						sprite.beginSegment(segment, tileTextures[texIndex], overlayTexture, regionHeight, regionWidth);

						// Only the very last segment overall pops primaryBuffer. Every earlier one
						// stays inside it.
						if (segment == priority - 1 && drawnCount == visibleTotal - 1) {

							context.popFrameBuffer(primaryBuffer, -499513379);
							OpenGL.glBegin(7);

							OpenGL.glTexCoord2f(0, height);
							OpenGL.glMultiTexCoord2f(33985, 0, 1);
							OpenGL.glVertex2i(0 + offsetX, 0 + offsetY);

							OpenGL.glTexCoord2f(0, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 0, 0);
							OpenGL.glVertex2i(0 + offsetX, regionHeight + offsetY);

							OpenGL.glTexCoord2f(regionWidth, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 1, 0);
							OpenGL.glVertex2i(regionWidth + offsetX, regionHeight + offsetY);

							OpenGL.glTexCoord2f(regionWidth, height);
							OpenGL.glMultiTexCoord2f(33985, 1, 1);
							OpenGL.glVertex2i(regionWidth + offsetX, offsetY);

							OpenGL.glEnd();

						} else {
							// The attachment index always differs from texIndex, keeping read and
							// write apart.
							primaryBuffer.setDrawBuffer(stateToggle);
							OpenGL.glBegin(7);

							OpenGL.glTexCoord2f(0, height);
							OpenGL.glMultiTexCoord2f(33985, 0, 1);
							OpenGL.glVertex2i(0, 0);

							OpenGL.glTexCoord2f(0, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 0, 0);
							OpenGL.glVertex2i(0, regionHeight);

							OpenGL.glTexCoord2f(regionWidth, height - regionHeight);
							OpenGL.glMultiTexCoord2f(33985, 1, 0);
							OpenGL.glVertex2i(regionWidth, regionHeight);

							OpenGL.glTexCoord2f(regionWidth, height);
							OpenGL.glMultiTexCoord2f(33985, 1, 1);
							OpenGL.glVertex2i(regionWidth, 0);

							OpenGL.glEnd();
						}

						sprite.endSegment(segment);
						stateToggle = stateToggle + 1 & 1;
						texIndex = texIndex + 1 & 1;
					}

					drawnCount++;
				}
			}

			passIndex++;
		}

		// Resets drawn, so another render needs a new begin call.
		drawn = false;
		Object placeholder2 = null;
	}

	/**
	 * Same removal as dropSprite. The textures adjust at the next rebuild.
	 */
	void retireSprite(AbstractRenderPass sprite) {
		sprite.enabled = false;
		sprite.reset();
		sprite.unlinkChecked(-1204616066);
		recountLayers();
	}

	/**
	 * Same removal as dropSprite: disable, reset, unlink, recount.
	 */
	void releaseSprite(AbstractRenderPass sprite) {
		sprite.enabled = false;
		sprite.reset();
		sprite.unlinkChecked(2132747122);
		recountLayers();
	}

	/**
	 * Removes the pass the same way dropSprite does. It draws nothing.
	 */
	void tryDrawSprite(AbstractRenderPass sprite) {
		sprite.enabled = false;
		sprite.reset();
		sprite.unlinkChecked(803159315);
		recountLayers();
	}

	/**
	 * Same recount as updateLayers: only the flags whose inputs changed are raised, and layerCount
	 * keeps the unclamped sum.
	 */
	void syncLayers() {

		int count = 0;
		boolean alpha = false;
		Dimension2 maxDim = Dimension2.HUGE;

		for (AbstractRenderPass sprite = (AbstractRenderPass)
				spriteList.first(1200754454);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(1356282816)) {

			Dimension2 dim = sprite.getBlendMode();

			if (dim.height * -1009481111 > maxDim.height * -1009481111) {
				maxDim = dim;
			}

			alpha |= sprite.isSkipped();
			count += sprite.getPriority();
		}

		if (maxDim != format) {
			format = maxDim;
			geometryDirty = true;
		}

		if ((layerCount > 2 ? 2 : layerCount) != (count > 2 ? 2 : count)) {
			geometryDirty = true;
			layoutDirty = true;
		}

		if (alpha != hasAlpha) {
			hasAlpha = alpha;
			textureDirty = true;
		}

		layerCount = count;
	}

	/**
	 * The recount that registration and every removal path call. Its flags take effect at the next
	 * rebuild, not here.
	 */
	void recountLayers() {

		int count = 0;
		boolean alpha = false;
		Dimension2 maxDim = Dimension2.HUGE;

		for (AbstractRenderPass sprite = (AbstractRenderPass)
				spriteList.first(1847365764);
				sprite != null;
				sprite = (AbstractRenderPass) spriteList.stepForward(-1106915352)) {

			Dimension2 dim = sprite.getBlendMode();

			if (dim.height * -1009481111 > maxDim.height * -1009481111) {
				maxDim = dim;
			}

			alpha |= sprite.isSkipped();
			count += sprite.getPriority();
		}

		if (maxDim != format) {
			format = maxDim;
			geometryDirty = true;
		}

		// Only crossings of the 0/1/2-or-more boundary reallocate colour textures.
		if ((layerCount > 2 ? 2 : layerCount) != (count > 2 ? 2 : count)) {
			geometryDirty = true;
			layoutDirty = true;
		}

		if (alpha != hasAlpha) {
			hasAlpha = alpha;
			textureDirty = true;
		}

		layerCount = count;
	}

	/**
	 * Same as resetState: references are dropped, passes are reset, and the size returns to 1×1,
	 * leaving activeBuffer null.
	 */
	void clearBuffers() {

		primaryBuffer = null;
		secondaryBuffer = null;
		activeBuffer = null;

		primaryTexture = null;
		overlayTexture = null;
		tileTextures = null;
		secondaryTexture = null;

		if (!spriteList.isEmptyList((byte) -78)) {

			for (LinkedNode node = spriteList.first(1213646401);
					node != spriteList.sentinel;
					node = node.next) {

				((AbstractRenderPass) node).reset();
			}
		}

		height = 1;
		width = 1;
	}
}
