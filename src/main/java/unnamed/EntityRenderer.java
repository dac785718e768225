/*
 * Keeps one placed object's animated model in step with its definition: buildModel looks the
 * definition up via scene and entityId, resolves any variant, lets updateTarget advance the
 * pending or primary TileRenderer, then builds a new model while a path is ready or reuses
 * cachedModel. applyPath picks and starts the animation, using the definition's own when given -1,
 * and clears dirty and cachedModel. With applyEffect, the model's key goes to the world
 * ObjectCache at the region's position and layer, and clearCache hands it back. The draw methods
 * drive a Widget2 effect set for models with particles or links, and many short members forward to
 * these.
 */
package unnamed;

public class EntityRenderer {

	/**
	 * Effect set made by the draw methods once the model has particles or links; it is made again
	 * when its stale flag is set and otherwise kept across frames.
	 */
	Widget2 effects;

	/**
	 * Set after buildModel hands a new key to the cache; while true, applyEffect is forced off, so
	 * rebuild and redraw build nothing until applyPath starts an animation or a path update sees
	 * the render setting read 2.
	 */
	boolean dirty;

	/**
	 * Passed into every model build; the setters drop cachedModel so the next build uses the new
	 * value.
	 */
	ModelData3 listener;

	/**
	 * Client tick of the last path update, written multiplied by -1112716475 and read back
	 * multiplied by 1469747085; updates pass the ticks elapsed since it.
	 */
	int lastTick;

	/**
	 * Path that animates built models; created in the constructor and replaced only by a promoted
	 * pendingPath, so it is never null.
	 */
	ActionHandler3 primaryPath;

	/**
	 * True while an explicitly started animation plays; while false, buildModel restarts the
	 * definition's own animation whenever the resolved definition id changes.
	 */
	boolean pathActive;

	/**
	 * When true, ready is false and the upper grid is grids[0] instead of the next layer up.
	 */
	boolean flagged;

	/**
	 * Written multiplied by -1940958673 and read multiplied by -1614465841; passed to the
	 * definition's model build, with 4 added when originX reads 11.
	 */
	int originY;

	/**
	 * Definition id, written as def.id * 1218592857 and read back multiplied by -1276843859 for
	 * every scene lookup.
	 */
	int entityId;

	/**
	 * Index into GameUtil.grids and the layer passed to the cache calls and to effect placement.
	 */
	byte layer;

	/**
	 * Id of the definition the current model was built for, kept in scaled form; a mismatch with
	 * the resolved id marks a definition change.
	 */
	int activeId;

	/**
	 * Kept in scaled form; a read value of 11 is passed to the model build as 10, together with
	 * originY + 4.
	 */
	int originX;

	/**
	 * getCacheValue() of the last built model in scaled form, or 0 when the last build produced
	 * none; every time getter returns it or its negation.
	 */
	int cacheTime;

	/**
	 * Key last handed to the cache by buildModel; null means nothing is held, and then clearCache
	 * does nothing.
	 */
	BaseRecord cacheKey;

	/**
	 * Four flags passed along with cacheKey; allocated on the first path build that applies an
	 * effect and set to null after builds that take the cachedModel route.
	 */
	boolean[] dirtyFlags;

	/**
	 * Model from the last build made without a ready path; it is reused while its flags cover a
	 * request and the definition id is unchanged, and is cleared by path builds and listener
	 * changes.
	 */
	RenderModel cachedModel;

	LabelWidget scene;

	/**
	 * Requires renderer support, an animated definition and flagged being false; required for
	 * applyEffect.
	 */
	boolean ready;

	/**
	 * Supplies the position for each build and cache call, and is handed to every new
	 * TileRenderer.
	 */
	BaseEntity region;

	/**
	 * Animation started at a positive frame; updateTarget promotes it to primaryPath once it is
	 * ready and still running after an update.
	 */
	ActionHandler3 pendingPath;

	/**
	 * Drops cachedModel because that model was built with the previous listener.
	 */
	void setListener(ModelData3 value) {
		this.listener = value;
		this.cachedModel = null;
	}

	boolean isReady() {
		return ready;
	}

	/**
	 * Returns cacheTime in unscaled form; the argument is not read.
	 */
	int getCacheTime(int dummy) {
		try {
			return 2024822347 * cacheTime;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.n(" + ')');
		}
	}

	/**
	 * Same steps as updateTarget without the exception wrapper; entity is not read.
	 */
	void advancePath(BaseEntity entity) {
		if (pendingPath != null && pendingPath.isReady((byte) 104)) {
			pendingPath.update(client.clientTick - 1469747085 * lastTick, (byte) 11);
			if (!pendingPath.isComplete((byte) 63)) {
				primaryPath = pendingPath;
				pathActive = true;
				lastTick = client.clientTick * -1112716475;
				return;
			}
		}
		if (primaryPath.isReady((byte) 110)) {
			if (primaryPath.update(client.clientTick - lastTick * 1469747085, (byte) 11)) {
				if (ScriptOps7.sharedState.renderSettings.getValue(2018811764) == 2) {
					dirty = false;
				}
				if (primaryPath.isFinished(-94005077)) {
					primaryPath.setState(-1, (byte) 12);
					pathActive = false;
					applyPath(false, -1, 0, 0, -1902231803);
				}
			}
		} else {
			applyPath(false, -1, 0, 0, 316802908);
		}
		lastTick = client.clientTick * -1112716475;
	}

	/**
	 * A positive startFrame queues the animation in a new pendingPath and leaves primaryPath
	 * playing until updateTarget promotes it; otherwise the animation starts at once on
	 * primaryPath from frame 0 in mode 1.
	 */
	public void startMove(int animId, int startFrame, int dummy) {
		try {
			// Dropping any earlier pending animation first means only the latest call can be
			// promoted.
			pendingPath = null;
			if (startFrame > 0) {
				pendingPath = new TileRenderer(region, false);
				pendingPath.start(animId, startFrame, 1, false, 953042965);
			} else {
				pathActive = true;
				applyPath(false, animId, 1, 0, -501127125);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.t(" + ')');
		}
	}

	/**
	 * With animId -1, the animation comes from the resolved variant when it is active, else from
	 * an active base definition, and mode becomes 0 when the chosen definition's hasFlag holds,
	 * else 1; with keepCurrent, a matching animation that is already playing is left alone.
	 * Example: applyPath(false, 7, 1, 0, any) skips the lookup and starts animation 7 in mode 1.
	 */
	void applyPath(boolean keepCurrent, int animId, int mode, int startFrame, int dummy) {
		try {
			int resolvedId = animId;
			boolean shadowed = false;
			if (-1 == resolvedId) {
				LocType def = (LocType) scene.lookup(entityId * -1276843859, 857491608);
				LocType baseDef = def;
				if (null != def.overrideRef) {
					// Variants resolve against activeSession, or against defaultCache while
					// client.gameState reads 0; every lookup in this class makes the same choice.
					def = def.resolveVariant(TaskQueue.activeSession, 0 == client.gameState * 345087519 ? WorldLoader.defaultCache : TaskQueue.activeSession, 1583227864);
				}
				// An unresolvable variant leaves the path and the caches untouched.
				if (def == null) {
					return;
				}
				// baseDef stays set only when a distinct variant was resolved, so the fallback
				// branch never retries the same definition.
				if (def == baseDef) {
					baseDef = null;
				}
				if (def.isActive(2105263023)) {
					// A dynamic definition animates only while the camera setting reads 1;
					// otherwise resolvedId stays -1 and the path is reset below.
					if (!def.dynamic || ScriptOps7.sharedState.cameraSettings.getValue((byte) -19) == 1) {
						if (keepCurrent && primaryPath.isReady((byte) 81) && def.matches(primaryPath.getCurrent(-772845955), 2101987375)) {
							return;
						}
						// shadowed is taken only when the id differs from the one last built, so
						// restarting the same definition passes false.
						if (activeId * -1520825187 != -1439030235 * def.id) {
							shadowed = def.shadowed;
						}
						resolvedId = def.getModelIndex((byte) -63);
						if (def.hasFlag(88073180)) {
							mode = 0;
						} else {
							mode = 1;
						}
					}
				} else if (null != baseDef && baseDef.isActive(778158513) && (!baseDef.dynamic || ScriptOps7.sharedState.cameraSettings.getValue((byte) -45) == 1)) {
					if (keepCurrent && primaryPath.isReady((byte) 68) && baseDef.matches(primaryPath.getCurrent(-772845955), 2109270898)) {
						return;
					}
					if (-1520825187 * activeId != -1439030235 * def.id) {
						shadowed = baseDef.shadowed;
					}
					resolvedId = baseDef.getModelIndex((byte) 96);
					if (baseDef.hasFlag(1519977879)) {
						mode = 0;
					} else {
						mode = 1;
					}
				}
			}
			// With no animation the path is reset, and dirty, cachedModel and lastTick stay as
			// they were.
			if (resolvedId == -1) {
				primaryPath.reset(-1, false, 1291764546);
				return;
			}
			primaryPath.start(resolvedId, startFrame, mode, shadowed, -317331034);
			// Stamping the tick here makes the first update measure from the start, and clearing
			// cachedModel forces a rebuild with the new frame.
			lastTick = -1112716475 * client.clientTick;
			dirty = false;
			cachedModel = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.a(" + ')');
		}
	}

	/**
	 * Returns null after releasing any cache key when the definition resolves to null, and returns
	 * null without building when requireEffect is set but the effect cannot apply. Otherwise it
	 * builds or reuses a model, records cacheTime and prepares the model.
	 */
	final RenderModel buildModel(Renderer renderer, int flags, boolean requireEffect, boolean applyEffect, int dummy) {
		try {
			LocType def = (LocType) scene.lookup(-1276843859 * entityId, -102725121);
			if (def.overrideRef != null) {
				def = def.resolveVariant(TaskQueue.activeSession, 0 == client.gameState * 345087519 ? WorldLoader.defaultCache : TaskQueue.activeSession, 1906212893);
			}
			if (def == null) {
				clearCache(renderer, -1667011147);
				// Resetting activeId to its constructor value makes the next resolvable definition
				// count as changed.
				activeId = 1577789003;
				return null;
			}
			// Without an explicit animation, a changed definition id, for example a new variant,
			// restarts the definition's own animation; keepCurrent true keeps a matching one
			// playing.
			if (!pathActive && -1439030235 * def.id != -1520825187 * activeId) {
				applyPath(true, -1, 0, 0, 1167099118);
				dirty = false;
				cachedModel = null;
			}
			// Paths advance before the build so the model reflects the current frame.
			updateTarget(region, -1543764801);
			if (applyEffect) {
				// The effect applies only when ready is set, dirty is clear and the render setting
				// is non-zero.
				applyEffect &= ready & !dirty & ScriptOps7.sharedState.renderSettings.getValue(1941541132) != 0;
			}
			// rebuild and redraw pass both flags as true, so when the effect is refused they only
			// record the definition id.
			if (requireEffect && !applyEffect) {
				activeId = 1543695145 * def.id;
				return null;
			}
			Coordinates position = region.getState().position;
			ObjectCache cache = client.world.getCache((byte) 25);
			// The previous key goes back to the cache before a new one is taken, then dirty is
			// cleared.
			if (applyEffect) {
				cache.attachEffect(cacheKey, layer, (int) position.x, (int) position.y, dirtyFlags, 2145506901);
				dirty = false;
			}
			// The upper grid is the next layer up, none on layer 3, or grids[0] when flagged; for
			// example, layer 1 uses grids[1] and grids[2].
			ScaledGrid grid = GameUtil.grids[layer];
			ScaledGrid upperGrid;
			if (flagged) {
				upperGrid = GameUtil.grids[0];
			} else {
				upperGrid = layer < 3 ? GameUtil.grids[1 + layer] : null;
			}
			RenderModel model = null;
			// A ready path builds a new model on each call and never caches it.
			if (primaryPath.isReady((byte) 98)) {
				if (applyEffect) {
					// 0x40000 is the same bit (262144) that rebuild and redraw request.
					flags |= 0x40000;
				}
				// originX 11 with originY 2 passes 10 and 6; any other originX passes both values
				// as read.
				model = def.buildModel(renderer, flags, 11 != originX * -1586471939 ? -1586471939 * originX : 10,
						-1586471939 * originX == 11 ? -1614465841 * originY + 4 : originY * -1614465841, grid, upperGrid, (int) position.x,
						grid.heightAt((int) position.x, (int) position.y, 1210315106), (int) position.y, primaryPath, listener, (byte) -65);
				if (null != model) {
					if (applyEffect) {
						// The four-flag array is made once and reused by later effect builds.
						if (dirtyFlags == null) {
							dirtyFlags = new boolean[4];
						}
						// attachKey takes the previous key and returns the one now handed to the
						// cache through detachEffect; setting dirty then blocks further effect
						// builds.
						cacheKey = model.attachKey(cacheKey);
						cache.detachEffect(cacheKey, layer, (int) position.x, (int) position.y, dirtyFlags, (byte) -68);
						dirty = true;
					}
					cacheTime = model.getCacheValue() * 1745568611;
					model.prepare();
				} else {
					// With no model, the key and flags are dropped so clearCache has nothing to
					// return, and cacheTime reads 0.
					dirtyFlags = null;
					cacheKey = null;
					cacheTime = 0;
				}
				cachedModel = null;
			} else if (cachedModel != null && (cachedModel.getFlags() & flags) == flags && -1439030235 * def.id == activeId * -1520825187) {
				model = cachedModel;
			} else {
				if (null != cachedModel) {
					// OR-ing in the old bits lets the rebuilt model still serve earlier requests.
					flags |= cachedModel.getFlags();
				}
				Pair pair = def.buildModelPair(renderer, flags, 11 != -1586471939 * originX ? originX * -1586471939 : 10,
						originX * -1586471939 == 11 ? -1614465841 * originY + 4 : originY * -1614465841, grid, upperGrid, (int) position.x,
						grid.heightAt((int) position.x, (int) position.y, 1789123562), (int) position.y, applyEffect, listener, (byte) -45);
				if (null != pair) {
					cachedModel = model = (RenderModel) pair.first;
					if (applyEffect) {
						// pair.second is the new key; this route keeps no flag array and passes
						// null.
						cacheKey = (BaseRecord) pair.second;
						dirtyFlags = null;
						cache.detachEffect(cacheKey, layer, (int) position.x, (int) position.y, null, (byte) -123);
						dirty = true;
					}
					cacheTime = model.getCacheValue() * 1745568611;
					model.prepare();
				} else {
					dirtyFlags = null;
					cacheKey = null;
					cachedModel = null;
					cacheTime = 0;
				}
			}
			// Recording the id lets the next call detect a definition change.
			activeId = 1543695145 * def.id;
			return model;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.b(" + ')');
		}
	}

	/**
	 * Builds with bit 0x40000 and the effect required, and discards the model; the call matters
	 * only for its cache and activeId side effects.
	 */
	void rebuild(Renderer renderer) {
		buildModel(renderer, 262144, true, true, 1975512731);
	}

	boolean isUsable(byte dummy) {
		try {
			return ready;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.d(" + ')');
		}
	}

	/**
	 * Negation of getCacheTime.
	 */
	int getReverseTime(int dummy) {
		try {
			return -getCacheTime(-49774183);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.j(" + ')');
		}
	}

	/**
	 * Hands the key and flags back through attachEffect at the region's current position, then
	 * forgets them; with no key, a call does nothing. renderer is not read.
	 */
	void clearCache(Renderer renderer, int dummy) {
		try {
			if (null != cacheKey) {
				Coordinates position = region.getState().position;
				client.world.getCache((byte) 116).attachEffect(cacheKey, layer, (int) position.x, (int) position.y, dirtyFlags, 2144216022);
				dirtyFlags = null;
				cacheKey = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.m(" + ')');
		}
	}

	/**
	 * Advances the animation by the ticks since lastTick, preferring pendingPath, and falls back
	 * to the definition's own animation when the primary path ends or is not ready; entity is not
	 * read.
	 */
	void updateTarget(BaseEntity entity, int dummy) {
		try {
			// A ready pending path takes over if it is still running after this update; if it has
			// already completed, it stays pending and the primary path updates below.
			if (pendingPath != null && pendingPath.isReady((byte) 64)) {
				pendingPath.update(client.clientTick - 1469747085 * lastTick, (byte) 11);
				if (!pendingPath.isComplete((byte) 71)) {
					primaryPath = pendingPath;
					pathActive = true;
					lastTick = client.clientTick * -1112716475;
					return;
				}
			}
			if (primaryPath.isReady((byte) 39)) {
				// When update returns true, a render setting of 2 clears dirty, and a finished
				// path is stopped with state -1 before the definition's own animation restarts.
				if (primaryPath.update(client.clientTick - lastTick * 1469747085, (byte) 11)) {
					if (ScriptOps7.sharedState.renderSettings.getValue(1842371538) == 2) {
						dirty = false;
					}
					if (primaryPath.isFinished(-90771198)) {
						primaryPath.setState(-1, (byte) 12);
						pathActive = false;
						applyPath(false, -1, 0, 0, -498040694);
					}
				}
			} else {
				// A primary path that is not ready is restarted from the definition on each call.
				applyPath(false, -1, 0, 0, 526104911);
			}
			// The tick is stamped after either branch so the next update measures from now.
			lastTick = client.clientTick * -1112716475;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.h(" + ')');
		}
	}

	/**
	 * Same as setListener, wrapped.
	 */
	void assignListener(ModelData3 value, byte dummy) {
		try {
			listener = value;
			cachedModel = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.p(" + ')');
		}
	}

	/**
	 * Same steps as startMove without the exception wrapper.
	 */
	public void startPath(int animId, int startFrame) {
		pendingPath = null;
		if (startFrame > 0) {
			pendingPath = new TileRenderer(region, false);
			pendingPath.start(animId, startFrame, 1, false, -463845291);
		} else {
			pathActive = true;
			applyPath(false, animId, 1, 0, -434258314);
		}
	}

	/**
	 * Same unscaled value as getCacheTime; getElapsed, getAge, getTimer and getFrames return it
	 * too.
	 */
	int getCachedTicks() {
		return 2024822347 * cacheTime;
	}

	/**
	 * Effects are created when none exist or they are stale, provided the model has particles or
	 * links and the definition resolves. Once effects exist, the transform is applied, and the
	 * effects are updated with the particles and links when animate is set, or only advanced to
	 * the current tick otherwise. They are then placed with layer and the four coordinates.
	 */
	void drawModel(Renderer renderer, RenderModel model, Matrix43 transform, int x1, int y1, int x2, int y2, boolean animate, int dummy) {
		try {
			Particle[] particles = model.getParticles();
			NodeLink[] links = model.getLinks();
			if ((effects == null || effects.stale) && (null != particles || links != null)) {
				LocType def = (LocType) scene.lookup(entityId * -1276843859, 1904337893);
				if (def.overrideRef != null) {
					def = def.resolveVariant(TaskQueue.activeSession, 345087519 * client.gameState == 0 ? WorldLoader.defaultCache : TaskQueue.activeSession, 930503537);
				}
				if (null != def) {
					effects = Widget2.create(client.clientTick, true);
				}
			}
			if (effects != null) {
				model.applyTransform(transform);
				if (animate) {
					effects.update(renderer, client.clientTick, particles, links, false);
				} else {
					effects.advance(client.clientTick);
				}
				effects.place(layer, x1, y1, x2, y2);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.q(" + ')');
		}
	}

	int getElapsed() {
		return 2024822347 * cacheTime;
	}

	int getAge() {
		return 2024822347 * cacheTime;
	}

	/**
	 * Same build as rebuild, wrapped.
	 */
	void redraw(Renderer renderer, int dummy) {
		try {
			buildModel(renderer, 262144, true, true, 1747612246);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.l(" + ')');
		}
	}

	boolean isAvailable() {
		return ready;
	}

	int getTimer() {
		return 2024822347 * cacheTime;
	}

	/**
	 * Negated cache time, as in getReverseTime; getDelta and getOffsetTime return the same.
	 */
	int getRemaining() {
		return -getCacheTime(826459207);
	}

	int getDelta() {
		return -getCacheTime(-1519796551);
	}

	int getOffsetTime() {
		return -getCacheTime(751490919);
	}

	/**
	 * Base definition for entityId, without variant resolution.
	 */
	LocType getCurrentDefinition() {
		return (LocType) scene.lookup(-1276843859 * entityId, 1956026959);
	}

	/**
	 * Same steps as drawModel without the exception wrapper; renderOverlay repeats them.
	 */
	void renderEntity(Renderer renderer, RenderModel model, Matrix43 transform, int x1, int y1, int x2, int y2, boolean animate) {
		Particle[] particles = model.getParticles();
		NodeLink[] links = model.getLinks();
		if ((effects == null || effects.stale) && (null != particles || links != null)) {
			LocType def = (LocType) scene.lookup(entityId * -1276843859, 923433641);
			if (def.overrideRef != null) {
				def = def.resolveVariant(TaskQueue.activeSession, 345087519 * client.gameState == 0 ? WorldLoader.defaultCache : TaskQueue.activeSession, 1269281894);
			}
			if (null != def) {
				effects = Widget2.create(client.clientTick, true);
			}
		}
		if (effects != null) {
			model.applyTransform(transform);
			if (animate) {
				effects.update(renderer, client.clientTick, particles, links, false);
			} else {
				effects.advance(client.clientTick);
			}
			effects.place(layer, x1, y1, x2, y2);
		}
	}

	void renderOverlay(Renderer renderer, RenderModel model, Matrix43 transform, int x1, int y1, int x2, int y2, boolean animate) {
		Particle[] particles = model.getParticles();
		NodeLink[] links = model.getLinks();
		if ((effects == null || effects.stale) && (null != particles || links != null)) {
			LocType def = (LocType) scene.lookup(entityId * -1276843859, -1322632648);
			if (def.overrideRef != null) {
				def = def.resolveVariant(TaskQueue.activeSession, 345087519 * client.gameState == 0 ? WorldLoader.defaultCache : TaskQueue.activeSession, 2034078369);
			}
			if (null != def) {
				effects = Widget2.create(client.clientTick, true);
			}
		}
		if (effects != null) {
			model.applyTransform(transform);
			if (animate) {
				effects.update(renderer, client.clientTick, particles, links, false);
			} else {
				effects.advance(client.clientTick);
			}
			effects.place(layer, x1, y1, x2, y2);
		}
	}

	boolean isPrepared() {
		return ready;
	}

	void replaceListener(ModelData3 value) {
		listener = value;
		cachedModel = null;
	}

	int getFrames() {
		return 2024822347 * cacheTime;
	}

	/**
	 * Fields are set before applyPath because it reads scene, entityId and activeId, and
	 * primaryPath must exist before it is started. startFrame applies only when animId is given;
	 * with animId -1, the definition's own animation starts at frame 0.
	 */
	EntityRenderer(Renderer renderer, LabelWidget scene, LocType def, int originX, int originY, int layer, BaseEntity region, boolean flagged, int animId, int startFrame) {
		try {
			this.flagged = false;
			activeId = 1577789003;
			cacheTime = 0;
			pathActive = false;
			dirty = false;
			this.scene = scene;
			entityId = def.id * 1218592857;
			this.originX = 672717141 * originX;
			this.originY = -1940958673 * originY;
			this.region = region;
			pathActive = -1 != animId;
			this.layer = (byte) layer;
			this.flagged = flagged;
			// ready is computed once here and not assigned anywhere else.
			ready = renderer.isSupported() && def.animated && !this.flagged;
			primaryPath = new TileRenderer(region, false);
			applyPath(false, animId, 1, pathActive ? startFrame : 0, 1989618424);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.<init>(" + ')');
		}
	}

	// AnimableEntity's names for buildModel and getDefinition.
	final RenderModel fetchModel(Renderer renderer, int flags, boolean requireEffect, boolean applyEffect, int dummy) { return buildModel(renderer, flags, requireEffect, applyEffect, dummy); }
	LocType getLocType(int dummy) { return getDefinition(dummy); }
	// AnimableEntity's names for the members ObjectView calls in the same StateTracker methods (same trace letters).
	int getRotation(int dummy) { return getCacheTime(dummy); }
	void register(Renderer renderer, int dummy) { clearCache(renderer, dummy); }
	boolean isShown(byte dummy) { return isUsable(dummy); }
	int getLayerType(int dummy) { return getReverseTime(dummy); }
	void queue(ModelData3 value, byte dummy) { assignListener(value, dummy); }

	/**
	 * Unresolved base definition; getLocType forwards here.
	 */
	LocType getDefinition(int dummy) {
		try {
			return (LocType) scene.lookup(-1276843859 * entityId, -1726813621);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.g(" + ')');
		}
	}

	/**
	 * Same steps as updateTarget; entity is not read.
	 */
	void advanceRoute(BaseEntity entity) {
		if (pendingPath != null && pendingPath.isReady((byte) 28)) {
			pendingPath.update(client.clientTick - 1469747085 * lastTick, (byte) 11);
			if (!pendingPath.isComplete((byte) 56)) {
				primaryPath = pendingPath;
				pathActive = true;
				lastTick = client.clientTick * -1112716475;
				return;
			}
		}
		if (primaryPath.isReady((byte) 80)) {
			if (primaryPath.update(client.clientTick - lastTick * 1469747085, (byte) 11)) {
				if (ScriptOps7.sharedState.renderSettings.getValue(1861412756) == 2) {
					dirty = false;
				}
				if (primaryPath.isFinished(-1760074337)) {
					primaryPath.setState(-1, (byte) 12);
					pathActive = false;
					applyPath(false, -1, 0, 0, 1636460546);
				}
			}
		} else {
			applyPath(false, -1, 0, 0, 984248665);
		}
		lastTick = client.clientTick * -1112716475;
	}

	/**
	 * Same selection and start as applyPath, without the exception wrapper.
	 */
	void navigate(boolean keepCurrent, int animId, int mode, int startFrame) {
		int resolvedId = animId;
		boolean shadowed = false;
		if (-1 == resolvedId) {
			LocType def = (LocType) scene.lookup(entityId * -1276843859, -367312175);
			LocType baseDef = def;
			if (null != def.overrideRef) {
				def = def.resolveVariant(TaskQueue.activeSession, 0 == client.gameState * 345087519 ? WorldLoader.defaultCache : TaskQueue.activeSession, 2085866705);
			}
			if (def == null) {
				return;
			}
			if (def == baseDef) {
				baseDef = null;
			}
			if (def.isActive(360305394)) {
				if (!def.dynamic || ScriptOps7.sharedState.cameraSettings.getValue((byte) -67) == 1) {
					if (keepCurrent && primaryPath.isReady((byte) 62) && def.matches(primaryPath.getCurrent(-772845955), 2070839582)) {
						return;
					}
					if (activeId * -1520825187 != -1439030235 * def.id) {
						shadowed = def.shadowed;
					}
					resolvedId = def.getModelIndex((byte) -12);
					if (def.hasFlag(165134913)) {
						mode = 0;
					} else {
						mode = 1;
					}
				}
			} else if (null != baseDef && baseDef.isActive(1343824943) && (!baseDef.dynamic || ScriptOps7.sharedState.cameraSettings.getValue((byte) -25) == 1)) {
				if (keepCurrent && primaryPath.isReady((byte) 127) && baseDef.matches(primaryPath.getCurrent(-772845955), 2131835985)) {
					return;
				}
				if (-1520825187 * activeId != -1439030235 * def.id) {
					shadowed = baseDef.shadowed;
				}
				resolvedId = baseDef.getModelIndex((byte) -23);
				if (baseDef.hasFlag(-663092619)) {
					mode = 0;
				} else {
					mode = 1;
				}
			}
		}
		if (resolvedId == -1) {
			primaryPath.reset(-1, false, 1291764546);
			return;
		}
		primaryPath.start(resolvedId, startFrame, mode, shadowed, 562843911);
		lastTick = -1112716475 * client.clientTick;
		dirty = false;
		cachedModel = null;
	}

	/**
	 * Returns one rotated coordinate within an 8-cell span: turn 0 gives x, 1 gives y, 2 mirrors x
	 * as 7 - x - (width - 1), and 3 mirrors y with height. An odd objectRotation swaps width and
	 * height first. Example: rotation 2, x 3 and width 2 give 3; rotation 6 acts as 2.
	 */
	public static int rotateIndex(int x, int y, int rotation, int width, int height, int objectRotation, int dummy) {
		try {
			// odd rotations swap the footprint dimensions
			if ((objectRotation & 1) == 1) {
				int swap = width;
				width = height;
				height = swap;
			}
			int turn = rotation & 3;
			if (turn == 0) {
				return x;
			}
			if (1 == turn) {
				return y;
			}
			if (turn == 2) {
				return 7 - x - (width - 1);
			}
			return 7 - y - (height - 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.g(" + ')');
		}
	}

	/**
	 * Lowers intSp and reads the two entries at and above the new top, first the interface id and
	 * then the value, before opening the interface with a FlagDefinition built from the value and
	 * 3.
	 */
	static final void pushSpawn(ScriptContext2 context, byte dummy) {
		try {
			context.intSp -= -1816921966;
			int interfaceId = context.intStack[717927929 * context.intSp];
			int value = context.intStack[1 + 717927929 * context.intSp];
			ComponentDecoder.openInterface(interfaceId, new FlagDefinition(value, 3), null, true, 2028482788);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.tv(" + ')');
		}
	}

	/**
	 * Maps a byte to a char: 0 throws IllegalArgumentException, codes 128 to 159 go through
	 * DateUtil.extendedTable with empty entries shown as '?', and every other code becomes its own
	 * char, so byte 0x41 gives 'A' and byte -128 reads table entry 0.
	 */
	public static char decodeCharacter(byte value, int dummy) {
		try {
			// Masking turns the signed byte into the range 0 to 255.
			int code = value & 0xff;
			if (code == 0) {
				throw new IllegalArgumentException("" + Integer.toString(code, 16));
			}
			if (code >= 128 && code < 160) {
				char mapped = DateUtil.extendedTable[code - 128];
				if ('\0' == mapped) {
					mapped = '?';
				}
				code = mapped;
			}
			return (char) code;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.p(" + ')');
		}
	}

	/**
	 * The setters run in the order first, second, third, although the parameters arrive as second,
	 * first, third.
	 */
	static void applyStyle(PooledRequest request, int second, int first, int third, byte dummy) {
		try {
			request.nodeCache.setFirst(first, 1478538680);
			request.nodeCache.setSecond(second, 2010865915);
			request.nodeCache.setThird(third, -2070226170);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ru.kw(" + ')');
		}
	}

	// SceneModelObject's names for the methods SceneActor calls by the same trace letters
	// (q redraw, d clearCache, g isUsable, bh getCacheTime, cz getReverseTime).
	void addTo(Renderer renderer, int dummy) {
		this.redraw(renderer, dummy);
	}

	void removeFrom(Renderer renderer, int dummy) {
		this.clearCache(renderer, dummy);
	}

	boolean isActive(byte dummy) {
		return this.isUsable(dummy);
	}

	int computeWidth(int dummy) {
		return this.getCacheTime(dummy);
	}

	int computeLength(int dummy) {
		return this.getReverseTime(dummy);
	}


	/** clearCache under ObjectView's name (trace letter d, as SceneActor calls clearCache). */
	void releaseCache(Renderer renderer, int dummy) {
		this.clearCache(renderer, dummy);
	}

	/** clearCache (trace letter d) under AnimableEntity's name: its detach, unbind and release (aio.d), as ObjectView's call releaseCache. */
	void unregister(Renderer renderer, int dummy) {
		this.clearCache(renderer, dummy);
	}


	/** startMove as LocTemplate's loc update calls it (the animation and the value RenderHelper.handleMapClick re-adds a plain loc with). */
	void update(int animId, int startFrame, int dummy) {
		this.startMove(animId, startFrame, dummy);
	}
}
