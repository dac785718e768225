/*
 * Draws one layer, made of either a 3D model or a square sprite tiled across a rectangle, together
 * with the shadows of a set of casters, and can crossfade into a second node. updateTiles, and its
 * twin updateAndDraw, reacts to a scale change by resizing the sprite and re-sorting the casters
 * that computeLight accepts. It then loads or drops the model and updates the parent one level
 * deep. attachTo and its reparent twins start a fade, setFadeLevel moves opacity along it, and
 * drawNode draws this node and its parent with complementary alphas through drawTiles. The int
 * instance fields are kept multiplied by a constant and read back through a paired one, so every
 * new read or write must use the same pair.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class SceneNode {
	final int originX;

	/**
	 * The alpha last pushed to the model. rotateModel skips setAlpha while it matches, and
	 * loadModel resets it so a new model gets its first push.
	 */
	int lastAlpha;

	/**
	 * The loaded model. While it is null, drawTiles draws the tiled sprite or a plain fill
	 * instead.
	 */
	RenderModel texture;

	/**
	 * Holds every caster given at construction. activeCasters holds, in its first activeCount
	 * slots, those accepted for the current scale, ordered by their distance values.
	 */
	ShadowCaster[] casters;

	int activeCount;

	final int depth;

	final int originY;

	final int definitionId;

	int baseOpacity;

	SceneNode parent;

	/**
	 * Colour of the sprite's first pixel, used with lastTile to fill above and below a single
	 * strip.
	 */
	int firstTile;

	/**
	 * The scale seen by the last update. A different scale redoes the sizing and caster selection.
	 */
	int lastKey;

	/**
	 * Side length of the square sprite, clamped to 1..512 by the update. It stays zero until the
	 * first update, and zero makes drawTiles skip the sprite.
	 */
	int detail;

	/**
	 * Archive file id of the model. A negative value means no model is ever loaded.
	 */
	int planeLevel;

	/**
	 * Sprite built from the loader's pixels. It is cleared when detail changes and rebuilt lazily
	 * by drawTiles.
	 */
	Sprite cache;

	/**
	 * Fade progress, written by setFadeLevel and used by drawNode as blend while attached.
	 * baseOpacity records where the fade started.
	 */
	int opacity;

	static final int MAX_DETAIL = 512;

	/**
	 * Set by attachTo and its twins and cleared by reset and clearState. isActive, isReady,
	 * isLoaded and isAttached all return it.
	 */
	boolean attached;

	byte[] pixelData;

	StateKind shapeType;

	int lastTile;

	ShadowCaster[] activeCasters;

	/**
	 * Stays true while any active caster has not reported its texture ready, so each later update
	 * retries ensureTexture.
	 */
	boolean dirty;

	ShadowCaster defaultChild;

	public static void initStatics() {
		ShadowCaster.clearCache();
	}

	/**
	 * A defaultIndex below zero means no default caster, while an index past the array throws and
	 * is rethrown wrapped. dirty starts true so the first update asks each active caster for its
	 * texture.
	 */
	public SceneNode(int definitionId, ShadowCaster[] casters, int defaultIndex, int originX, int originY, int depth, StateKind shapeType, int planeLevel) {
		try {
			this.lastKey = -76359833;
			this.dirty = true;
			this.originX = originX * 371698521;
			this.originY = originY * -1158810385;
			this.depth = depth * -1612956433;
			this.definitionId = definitionId * 537255823;
			this.casters = casters;
			this.shapeType = shapeType;
			if (casters != null) {
				this.activeCasters = new ShadowCaster[casters.length];
				if (defaultIndex >= 0) {
					this.defaultChild = casters[defaultIndex];
				} else {
					this.defaultChild = null;
				}
			} else {
				this.activeCasters = null;
				this.defaultChild = null;
			}

			this.planeLevel = planeLevel * 740569305;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.<init>(").append(')').toString());
		}
	}

	/**
	 * Returns true when any caster texture became ready during this call, here or in the parent.
	 * Sizing example: a size of 700 is clamped to 512, and 0 becomes 1; only an actual size change
	 * drops the sprite.
	 */
	public boolean updateTiles(Renderer renderer, int scale, int showModel, int dummy) {
		try {
			if (this.lastKey * 797092777 != scale) {
				this.lastKey = 76359833 * scale;
				int size = MathUtil.detailFor(scale, -1844913372);
				if (size > 512) {
					size = 512;
				}

				if (size <= 0) {
					size = 1;
				}

				if (this.detail * 1486149147 != size) {
					this.detail = -1337060333 * size;
					this.cache = null;
				}

				if (this.casters != null) {
					this.activeCount = 0;
					int[] distances = new int[this.casters.length];

					for (int index = 0; index < this.casters.length; ++index) {
						ShadowCaster caster = this.casters[index];
						// Only casters for which computeLight returns true are kept. Their
						// distances go into the parallel array that sortParallel orders over the
						// first activeCount entries.
						if (caster.computeLight(this.originX * 679996649, this.originY * -2089305585, this.depth * -328568305, this.lastKey * 797092777)) {
							distances[this.activeCount * 466593663] = caster.distance;
							this.activeCasters[(this.activeCount += 666376319) * 466593663 - 1] = caster;
						}
					}

					IntObjectSorter.sortParallel(distances, this.activeCasters, 0, this.activeCount * 466593663 - 1, -1127680083);
				}

				this.dirty = true;
			}

			boolean changed = false;
			if (this.dirty) {
				this.dirty = false;

				// Casters are asked from last to first. Any caster that is not ready keeps dirty
				// set, so the next call retries even when the scale has not changed.
				for (int index = this.activeCount * 466593663 - 1; index >= 0; --index) {
					boolean ready = this.activeCasters[index].ensureTexture(renderer, this.defaultChild);
					this.dirty |= !ready;
					changed |= ready;
				}
			}

			// Hiding the model, or an invisible renderer, drops it. It is loaded again once both
			// allow it.
			if (showModel != 0 && renderer.isVisible()) {
				if (this.texture == null && -845328535 * this.planeLevel >= 0) {
					this.loadModel(renderer, (byte) 4);
				}
			} else {
				this.texture = null;
			}

			// reset clears the parent's own parent link before the parent is updated, so the
			// recursion goes only one level deep. The reset also ends the parent's attached state
			// and fade.
			if (null != this.parent && this.parent != this) {
				this.parent.reset(2106934460);
				changed |= this.parent.updateTiles(renderer, scale, showModel, 1428344670);
			}

			return changed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.d(").append(')').toString());
		}
	}

	void renderRotated(Renderer renderer, int pitch, int yaw, int roll, int alpha) {
		Matrix43 saved = renderer.getCameraMatrix();
		Matrix43 rotation = new Matrix43();
		rotation.setTranslation(0.0F, 0.0F, 0.0F);
		rotation.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-yaw & 16383));
		rotation.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-pitch & 16383));
		rotation.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-roll & 16383));
		renderer.setCameraMatrix(rotation);
		Matrix43 identity = new Matrix43();
		if (this.lastAlpha * -1005250399 != alpha) {
			this.texture.setAlpha((byte) alpha, this.pixelData);
			this.lastAlpha = alpha * 1161481057;
		}

		this.texture.render(identity, null, 0);
		renderer.setCameraMatrix(saved);
	}

	/**
	 * Loads only when the archive holds the file for planeLevel. Any Exception here is swallowed;
	 * if it happens before texture is set, texture stays null and the next update with the model
	 * shown tries again.
	 */
	void loadModel(Renderer renderer, byte dummy) {
		try {
			try {
				if (ModelResources.archive.hasFile(-845328535 * this.planeLevel, -1935239120)) {
					renderer.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
					this.texture = renderer.createModel(Archive.load(ModelResources.archive, this.planeLevel * -845328535, 0), 1099776, 0, 255, 1);
					// A freshly loaded model has not had any fade alpha pushed to it yet.
					this.lastAlpha = -1 * 1161481057;
					byte[] alphas = this.texture.getAlphas();
					if (alphas == null) {
						this.pixelData = null;
					} else {
						// Keeps a private copy of the model's alphas, which every later setAlpha
						// call receives.
						this.pixelData = new byte[alphas.length];
						System.arraycopy(alphas, 0, this.pixelData, 0, alphas.length);
					}
				}
			} catch (Exception ignored) {
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.l(").append(')').toString());
		}
	}

	/**
	 * Sets opacity = base + progress * (target - base) / 255, with truncating division. For base
	 * 100, target 200 and progress 51, that gives 100 + 5100 / 255 = 120. For base 200, target 100
	 * and progress 51, it gives 200 - 20 = 180. A progress of 255 lands exactly on target.
	 */
	public void setFadeLevel(int progress, int target, byte dummy) {
		try {
			if (!this.attached) {
			}

			this.opacity = 785491581 * (progress * (target - this.baseOpacity * 865187667) / 255 + this.baseOpacity * 865187667);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.p(").append(')').toString());
		}
	}

	/**
	 * Starts a fade with opacity reset to 0. baseOpacity comes from this node's own opacity if it
	 * is already attached; otherwise from a value derived from an attached target's opacity;
	 * otherwise it is 0. target may be null.
	 */
	public void attachTo(SceneNode target, byte dummy) {
		try {
			if (this.attached) {
				this.baseOpacity = this.opacity * 1106534455;
			} else if (null != target && target.attached) {
				this.baseOpacity = -2079902171 - target.opacity * 1106534455;
			} else {
				this.baseOpacity = 0;
			}

			this.attached = true;
			this.parent = target;
			this.opacity = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.j(").append(')').toString());
		}
	}

	public SceneNode getParent() {
		return this.parent;
	}

	public boolean isActive(int dummy) {
		try {
			return this.attached;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.b(").append(')').toString());
		}
	}

	public void reparent(SceneNode target) {
		if (this.attached) {
			this.baseOpacity = this.opacity * 1106534455;
		} else if (null != target && target.attached) {
			this.baseOpacity = -2079902171 - target.opacity * 1106534455;
		} else {
			this.baseOpacity = 0;
		}

		this.attached = true;
		this.parent = target;
		this.opacity = 0;
	}

	/**
	 * Runs the same steps as updateTiles without the exception wrapping, and draws nothing.
	 */
	public boolean updateAndDraw(Renderer renderer, int scale, int showModel) {
		if (this.lastKey * 797092777 != scale) {
			this.lastKey = 76359833 * scale;
			int size = MathUtil.detailFor(scale, -62036065);
			if (size > 512) {
				size = 512;
			}

			if (size <= 0) {
				size = 1;
			}

			if (this.detail * 1486149147 != size) {
				this.detail = -1337060333 * size;
				this.cache = null;
			}

			if (this.casters != null) {
				this.activeCount = 0;
				int[] distances = new int[this.casters.length];

				for (int index = 0; index < this.casters.length; ++index) {
					ShadowCaster caster = this.casters[index];
					if (caster.computeLight(this.originX * 679996649, this.originY * -2089305585, this.depth * -328568305, this.lastKey * 797092777)) {
						distances[this.activeCount * 466593663] = caster.distance;
						this.activeCasters[(this.activeCount += 666376319) * 466593663 - 1] = caster;
					}
				}

				IntObjectSorter.sortParallel(distances, this.activeCasters, 0, this.activeCount * 466593663 - 1, 1827713503);
			}

			this.dirty = true;
		}

		boolean changed = false;
		if (this.dirty) {
			this.dirty = false;

			for (int index = this.activeCount * 466593663 - 1; index >= 0; --index) {
				boolean ready = this.activeCasters[index].ensureTexture(renderer, this.defaultChild);
				this.dirty |= !ready;
				changed |= ready;
			}
		}

		if (showModel != 0 && renderer.isVisible()) {
			if (this.texture == null && -845328535 * this.planeLevel >= 0) {
				this.loadModel(renderer, (byte) 32);
			}
		} else {
			this.texture = null;
		}

		if (null != this.parent && this.parent != this) {
			this.parent.reset(-213592919);
			changed |= this.parent.updateTiles(renderer, scale, showModel, 379667702);
		}

		return changed;
	}

	/**
	 * blend is this node's opacity while attached, else 0. Without a parent, a definitionId of -1
	 * first gets an opaque fill in color.
	 */
	public void drawNode(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color, boolean fillBackground, boolean flattenDepth, int dummy) {
		try {
			int blend = 0;
			if (this.attached) {
				blend = this.opacity * -2027322667;
			}

			if (null == this.parent) {
				if (-1717411985 * this.definitionId == -1) {
					renderer.fillRect(x, y, width, height, 0xff000000 | color, 0);
				}

				this.drawTiles(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, color, fillBackground, flattenDepth, blend, 1393488000);
			} else {
				// both nodes of a crossfade are drawn in a fixed order, the blend flipped to match
				SceneNode first = this;
				SceneNode second = this.parent;
				if (first.hashCode() > second.hashCode()) {
					first = this.parent;
					second = this;
					blend = 255 - blend;
				}

				// drawTiles draws at 255 - blend, so this node always ends at alpha 255 - opacity
				// and the parent at alpha opacity. For example, with opacity 64 this node draws at
				// 191 and the parent at 64, whichever goes first. The second pass never fills the
				// background, so it lands over the first.
				first.drawTiles(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, color, fillBackground, flattenDepth, blend, 1915626970);
				second.drawTiles(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, color, false, flattenDepth, 255 - blend, 588532265);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.h(").append(')').toString());
		}
	}

	/**
	 * Forwards with roll replaced by 0, fillBackground true and flattenDepth false.
	 * applyModelTransform and drawLayer do the same.
	 */
	public void drawSimple(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color) {
		this.drawNode(renderer, yawOffset, x, y, width, height, pitch, yaw, 0, color, true, false, -352141695);
	}

	/**
	 * Ends any fade and detaches from the parent. clearState does the same without wrapping.
	 */
	public void reset(int dummy) {
		try {
			this.attached = false;
			this.parent = null;
			this.opacity = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.g(").append(')').toString());
		}
	}

	public boolean isReady() {
		return this.attached;
	}

	public boolean isLoaded() {
		return this.attached;
	}

	/**
	 * Swaps in a camera matrix that turns by yaw about -Y, then pitch about -X, then roll about
	 * -Z. Each angle is negated and masked to 0..16383, so yaw 100 becomes 16284. It renders the
	 * model with an identity matrix and then restores the saved camera. renderRotated,
	 * drawRotated, renderOriented and drawOriented repeat these steps unwrapped.
	 */
	void rotateModel(Renderer renderer, int pitch, int yaw, int roll, int alpha, int dummy) {
		try {
			Matrix43 saved = renderer.getCameraMatrix();
			Matrix43 rotation = new Matrix43();
			rotation.setTranslation(0.0F, 0.0F, 0.0F);
			rotation.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-yaw & 16383));
			rotation.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-pitch & 16383));
			rotation.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-roll & 16383));
			renderer.setCameraMatrix(rotation);
			Matrix43 identity = new Matrix43();
			if (this.lastAlpha * -1005250399 != alpha) {
				this.texture.setAlpha((byte) alpha, this.pixelData);
				this.lastAlpha = alpha * 1161481057;
			}

			this.texture.render(identity, null, 0);
			renderer.setCameraMatrix(saved);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.c(").append(')').toString());
		}
	}

	public void clearState() {
		this.attached = false;
		this.parent = null;
		this.opacity = 0;
	}

	/**
	 * Brackets all drawing in saveState and restoreState. With no model, it draws the definition's
	 * sprite, or a plain fill when definitionId is -1 or detail is 0. With a model, it renders the
	 * model instead. The active casters' shadows are drawn in both cases.
	 */
	void drawTiles(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color, boolean fillBackground, boolean flattenDepth, int blend, int dummy) {
		try {
			int alpha = 255 - blend;
			renderer.saveState();
			renderer.resetState();
			if (this.texture == null) {
				renderer.setBackgroundMode(2, 0);
				yaw = yaw + yawOffset & 16383;
				if (-1 != -1717411985 * this.definitionId && 0 != this.detail * 1486149147) {
					EntityDefinition definition = ChatInput.dataLoader.get(this.definitionId * -1717411985, (byte) -40);
					// The sprite is built only once the loader reports the pixels ready. Until
					// then, this draw skips it and the next draw tries again.
					if (null == this.cache && MessageDispatcher.cacheLoader.isReady(ViewMode2.SMALL, definition.packedId * 1586906309, SlotType.TWO == definition.slotType ? DrawParams.PRIMARY : DrawParams.SECONDARY, 0.7F, this.detail * 1486149147, this.detail * 1486149147, false, (byte) 38)) {
						int[] pixels = SlotType.TWO == definition.slotType ? MessageDispatcher.cacheLoader.loadScaledPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, this.detail * 1486149147, this.detail * 1486149147, false, (byte) 9) : MessageDispatcher.cacheLoader.loadPixels(ViewMode2.SMALL, definition.packedId * 1586906309, 0.7F, this.detail * 1486149147, this.detail * 1486149147, false, -274545682);
						this.firstTile = -1623944359 * pixels[0];
						this.lastTile = pixels[pixels.length - 1] * 1679328087;
						this.cache = renderer.createSprite(pixels, 0, this.detail * 1486149147, this.detail * 1486149147, this.detail * 1486149147, -1631941611);
					}

					// blendMode is 0 only for a fully opaque draw whose definition's slotType is
					// not TWO. Any partial alpha, or a TWO slot, uses 1, which also triggers the
					// background fill when fillBackground is set.
					int blendMode = 255 == alpha ? (SlotType.TWO == definition.slotType ? 1 : 0) : 1;
					if (1 == blendMode && fillBackground) {
						renderer.fillRect(x, y, width, height, color, 0);
					}

					if (null != this.cache) {
						// Squares are height pixels on a side. Example: width 800, height 400 and
						// yaw 8192 give offsetX = 200 + 800 = 1000, which wraps into 0..400 as
						// 200, so squares start at -200, 200 and 600 and cover the whole width.
						int offsetY = pitch * height / -4096;
						int offsetX;

						for (offsetX = (width - height) / 2 + yaw * height / 4096; offsetX > height; offsetX -= height) {
						}

						while (offsetX < 0) {
							offsetX += height;
						}

						// The ON shape draws one horizontal strip. Other shape types wrap offsetY
						// too and tile the whole area.
						if (StateKind.ON == this.shapeType) {
							for (int tileX = offsetX - height; tileX < width; tileX += height) {
								this.cache.draw(tileX + x, offsetY + y, height, height, 0, alpha << 24 | 16777215, blendMode);
							}

							// areas above and below the strip take its edge colours when those carry alpha
							if (0 != (487359721 * this.firstTile & -16777216)) {
								renderer.fillRectBlended(0, 0, width, y + offsetY + 1, this.firstTile * 487359721, -1539554707);
							}

							if ((-135980953 * this.lastTile & -16777216) != 0) {
								renderer.fillRectBlended(0, height + (y + offsetY), width, height - (height + (offsetY + y)), this.lastTile * -135980953, -1815320061);
							}
						} else {
							while (offsetY > height) {
								offsetY -= height;
							}

							while (offsetY < 0) {
								offsetY += height;
							}

							for (int tileX = offsetX - height; tileX < width; tileX += height) {
								for (int tileY = offsetY - height; tileY < height; tileY += height) {
									this.cache.draw(tileX + x, tileY + y, height, height, 0, alpha << 24 | 16777215, blendMode);
								}
							}
						}
					}
				} else {
					renderer.fillRect(x, y, width, height, alpha << 24 | color, fillBackground ? 0 : 1);
				}
			} else if (flattenDepth) {
				// Copies elements 3, 7, 11 and 15 over 2, 6, 10 and 14, so the depth term equals
				// the w term and every vertex gets the same depth after the perspective divide.
				// The second fetched projection is the one put back.
				Matrix4 projection = renderer.getProjection();
				Matrix4 savedProjection = renderer.getProjection();
				projection.values[2] = projection.values[3];
				projection.values[6] = projection.values[7];
				projection.values[10] = projection.values[11];
				projection.values[14] = projection.values[15];
				renderer.setProjection(projection);
				this.rotateModel(renderer, pitch, yaw, roll, blend, 342616067);
				renderer.setProjection(savedProjection);
			} else {
				if (fillBackground) {
					renderer.setBackgroundMode(3, color);
				}

				this.rotateModel(renderer, pitch, yaw, roll, blend, 342616067);
			}

			// Shadows go on top of the model or sprite, from the last active caster to the first.
			for (int index = this.activeCount * 466593663 - 1; index >= 0; --index) {
				this.activeCasters[index].drawShadowAt(renderer, x, y, width, height, pitch, yaw, this.originX * 679996649, this.originY * -2089305585, this.depth * -328568305, alpha);
			}

			renderer.setBackgroundMode(2, 0);
			renderer.restoreState();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.a(").append(')').toString());
		}
	}

	/**
	 * Uses the same formula as setFadeLevel, as do setFadeRatio and setFadeValue.
	 */
	public void setFadeAmount(int progress, int target) {
		if (!this.attached) {
		}

		this.opacity = 785491581 * (progress * (target - this.baseOpacity * 865187667) / 255 + this.baseOpacity * 865187667);
	}

	public void setFadeRatio(int progress, int target) {
		if (!this.attached) {
		}

		this.opacity = 785491581 * (progress * (target - this.baseOpacity * 865187667) / 255 + this.baseOpacity * 865187667);
	}

	public void setFadeValue(int progress, int target) {
		if (!this.attached) {
		}

		this.opacity = 785491581 * (progress * (target - this.baseOpacity * 865187667) / 255 + this.baseOpacity * 865187667);
	}

	/**
	 * Follows the same rules as attachTo, as do reparent and reparentAlt.
	 */
	public void reparentSafe(SceneNode target) {
		if (this.attached) {
			this.baseOpacity = this.opacity * 1106534455;
		} else if (null != target && target.attached) {
			this.baseOpacity = -2079902171 - target.opacity * 1106534455;
		} else {
			this.baseOpacity = 0;
		}

		this.attached = true;
		this.parent = target;
		this.opacity = 0;
	}

	public void reparentAlt(SceneNode target) {
		if (this.attached) {
			this.baseOpacity = this.opacity * 1106534455;
		} else if (null != target && target.attached) {
			this.baseOpacity = -2079902171 - target.opacity * 1106534455;
		} else {
			this.baseOpacity = 0;
		}

		this.attached = true;
		this.parent = target;
		this.opacity = 0;
	}

	public boolean isAttached() {
		return this.attached;
	}

	public void applyModelTransform(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color) {
		this.drawNode(renderer, yawOffset, x, y, width, height, pitch, yaw, 0, color, true, false, -1173854683);
	}

	public SceneNode getParentAlt(byte dummy) {
		try {
			return this.parent;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.q(").append(')').toString());
		}
	}

	public void drawLayer(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color, int dummy) {
		try {
			this.drawNode(renderer, yawOffset, x, y, width, height, pitch, yaw, 0, color, true, false, -520245233);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.m(").append(')').toString());
		}
	}

	void drawRotated(Renderer renderer, int pitch, int yaw, int roll, int alpha) {
		Matrix43 saved = renderer.getCameraMatrix();
		Matrix43 rotation = new Matrix43();
		rotation.setTranslation(0.0F, 0.0F, 0.0F);
		rotation.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-yaw & 16383));
		rotation.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-pitch & 16383));
		rotation.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-roll & 16383));
		renderer.setCameraMatrix(rotation);
		Matrix43 identity = new Matrix43();
		if (this.lastAlpha * -1005250399 != alpha) {
			this.texture.setAlpha((byte) alpha, this.pixelData);
			this.lastAlpha = alpha * 1161481057;
		}

		this.texture.render(identity, null, 0);
		renderer.setCameraMatrix(saved);
	}

	/**
	 * Replaces the key on top of the int stack with the value the settings options hold for that
	 * key.
	 */
	static final void pushIntResult(ScriptContext2 state, int dummy) {
		try {
			int key = state.intStack[(state.intSp -= 1239022665) * 717927929];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.options.getValue(key, -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.aud(").append(')').toString());
		}
	}

	/**
	 * Installs the statics that loadModel (the archive) and drawTiles (the definition and pixel
	 * loaders) read, so it must run before either does. linkContext, attachContext and
	 * installContext do the same.
	 */
	public static void bindContext(FileStore archive, RenderConfig dataLoader, PixelSource cacheLoader) {
		ModelResources.archive = archive;
		ChatInput.dataLoader = dataLoader;
		MessageDispatcher.cacheLoader = cacheLoader;
	}

	/**
	 * POSTs data1=req to the services URL with a 5000 ms connect timeout and reads the reply into
	 * a 1000-byte buffer. At end of stream, it rewinds and returns the long read from the start. A
	 * reply that fills all 1000 bytes without ending returns 0, and so does any exception.
	 */
	public static long sendAccountRequest(int dummy) {
		try {
			try {
				URL url = new URL(ConnectionPool.buildUrl("services", false, -1403934854) + "m=accountappeal/login.ws");
				URLConnection connection = url.openConnection();
				connection.setRequestProperty("connection", "close");
				connection.setDoInput(true);
				connection.setDoOutput(true);
				connection.setConnectTimeout(5000);
				try (OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream())) {
					writer.write("data1=req");
					writer.flush();
				}
				try (InputStream inputStream = connection.getInputStream()) {
					PacketBuffer packet = new PacketBuffer(new byte[1000]);

					do {
						int read = inputStream.read(packet.buffer, packet.position * -185904669, 1000 - packet.position * -185904669);
						if (-1 == read) {
							packet.position = 0;
							long value = packet.readLong(771973092);
							return value;
						}

						packet.position += 2015001547 * read;
					} while (-185904669 * packet.position < 1000);

					return 0L;
				}
			} catch (Exception e) {
				return 0L;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rm.t(").append(')').toString());
		}
	}

	public static void linkContext(FileStore archive, RenderConfig dataLoader, PixelSource cacheLoader) {
		ModelResources.archive = archive;
		ChatInput.dataLoader = dataLoader;
		MessageDispatcher.cacheLoader = cacheLoader;
	}

	public static void attachContext(FileStore archive, RenderConfig dataLoader, PixelSource cacheLoader) {
		ModelResources.archive = archive;
		ChatInput.dataLoader = dataLoader;
		MessageDispatcher.cacheLoader = cacheLoader;
	}

	public static void installContext(FileStore archive, RenderConfig dataLoader, PixelSource cacheLoader) {
		ModelResources.archive = archive;
		ChatInput.dataLoader = dataLoader;
		MessageDispatcher.cacheLoader = cacheLoader;
	}

	void renderOriented(Renderer renderer, int pitch, int yaw, int roll, int alpha) {
		Matrix43 saved = renderer.getCameraMatrix();
		Matrix43 rotation = new Matrix43();
		rotation.setTranslation(0.0F, 0.0F, 0.0F);
		rotation.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-yaw & 16383));
		rotation.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-pitch & 16383));
		rotation.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-roll & 16383));
		renderer.setCameraMatrix(rotation);
		Matrix43 identity = new Matrix43();
		if (this.lastAlpha * -1005250399 != alpha) {
			this.texture.setAlpha((byte) alpha, this.pixelData);
			this.lastAlpha = alpha * 1161481057;
		}

		this.texture.render(identity, null, 0);
		renderer.setCameraMatrix(saved);
	}

	void drawOriented(Renderer renderer, int pitch, int yaw, int roll, int alpha) {
		Matrix43 saved = renderer.getCameraMatrix();
		Matrix43 rotation = new Matrix43();
		rotation.setTranslation(0.0F, 0.0F, 0.0F);
		rotation.rotate(0.0F, -1.0F, 0.0F, IntTrigTable.toRadians(-yaw & 16383));
		rotation.rotate(-1.0F, 0.0F, 0.0F, IntTrigTable.toRadians(-pitch & 16383));
		rotation.rotate(0.0F, 0.0F, -1.0F, IntTrigTable.toRadians(-roll & 16383));
		renderer.setCameraMatrix(rotation);
		Matrix43 identity = new Matrix43();
		if (this.lastAlpha * -1005250399 != alpha) {
			this.texture.setAlpha((byte) alpha, this.pixelData);
			this.lastAlpha = alpha * 1161481057;
		}

		this.texture.render(identity, null, 0);
		renderer.setCameraMatrix(saved);
	}

	/** setFadeLevel (rm.p) under the name the environment frames call it by (TransformFrame.interpolate). */
	public void setBlend(int progress, int target, byte dummy) {
		this.setFadeLevel(progress, target, dummy);
	}

	// The renderer teardown (World.clear) drops what the renderer made: the sky model and the cached sprite
	// (updateTiles loads the model again when it is null; drawTiles builds the sprite again).
	void releaseRendered(boolean withParent) {
		this.texture = null;
		this.cache = null;
		this.dirty = true;
		// Passing false on the recursive call stops it after the parent, even if two nodes point
		// at each other.
		if (withParent && this.parent != null && this.parent != this) {
			this.parent.releaseRendered(false);
		}
	}

	// VarBinder's sky draw calls drawNode under this name (the same thirteen arguments, int dummy last).
	public void draw(Renderer renderer, int yawOffset, int x, int y, int width, int height, int pitch, int yaw, int roll, int color, boolean fillBackground, boolean flattenDepth, int dummy) {
		this.drawNode(renderer, yawOffset, x, y, width, height, pitch, yaw, roll, color, fillBackground, flattenDepth, dummy);
	}
}
