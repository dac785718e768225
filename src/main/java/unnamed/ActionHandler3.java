package unnamed;

/**
 * Plays one animation sequence (an ObjectDefinition2: frame lengths in modelIds, frame ids in
 * modelTypes, loop offset in mapSizeX, loop limit in sizeParam) tick by tick. Subclasses get a
 * hook for each frame that is entered, where the frame's sound is played for their owner.
 */
public abstract class ActionHandler3 {
	// The item picked for "use with", stored as id * -2091562925 and read back through
	// -1138738213; starts as -1 (none).
	public static int selectionSecondary = 2091562925;
	public ObjectDefinition2 definition;
	int sequenceId = -1;
	// The current frame, stored as frame * -1759960307; read back through -419273787.
	public int variant;
	// Ticks spent in the current frame, stored as ticks * 469407293; read back through 1064317205.
	public int flags;
	int delay;
	int loops;
	boolean finished;
	boolean shadowed;
	public boolean restartPending;
	/** Set while the sequence waits out its start delay (the ambient sounds keep still meanwhile). */
	boolean stalled;

	ActionHandler3(boolean shadowed) {
		try {
			this.shadowed = shadowed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.<init>(" + ')');
		}
	}

	abstract void renderTile(ObjectDefinition2 sequence, int frame, int dummy);

	abstract void renderTileRow(ObjectDefinition2 sequence, int frame);

	abstract void renderTileCol(ObjectDefinition2 sequence, int frame);

	abstract void renderTileEdge(ObjectDefinition2 sequence, int frame);

	abstract void renderTileCorner(ObjectDefinition2 sequence, int frame);

	/**
	 * Starts sequence id (-1 stops) after delay ticks. Mode 0 starts on a random frame, any other
	 * mode on the first.
	 */
	public void start(int id, int delay, int mode, boolean shadowed, int dummy) {
		try {
			this.sequenceId = id;
			this.definition = id == -1 ? null : (ObjectDefinition2) Orientation2.cachedModel.getEntry(id, -1);
			this.shadowed = shadowed;
			this.restartPending = false;
			int frame = 0;
			if (mode == 0 && this.definition != null && this.definition.modelIds != null && this.definition.modelIds.length > 0) {
				frame = (int) (Math.random() * this.definition.modelIds.length);
			}
			this.setPosition(frame, delay);
			if (this.definition != null && delay <= 0) {
				this.renderTileRow(this.definition, frame);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.start(" + ')');
		}
	}

	void setPosition(int frame, int delay) {
		this.variant = frame * -1759960307;
		this.flags = 0;
		this.delay = delay > 0 ? delay : 0;
		this.stalled = this.delay > 0;
		this.loops = 0;
		this.finished = this.definition == null;
	}

	public void start(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	public void play(int id, int delay, int mode, boolean shadowed, int dummy) {
		this.start(id, delay, mode, shadowed, dummy);
	}

	public void setAnimation(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	public void reset(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	public void reset(int id, boolean shadowed, int dummy) {
		this.start(id, 0, 1, shadowed, -1);
	}

	public void setState(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	public void queue(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	// The name a component's animation player is given its sequence by (PacketType's widget event 5,
	// ScriptActionHandler.setSelectedItem): the same start as the aliases above.
	public void load(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	/**
	 * Plays sequence id, called every tick with the one wanted: a sequence already playing goes
	 * on unless restart is set. A new one starts on its first frame with fromStart, else on a
	 * random frame.
	 */
	public void apply(int id, boolean restart, boolean fromStart, int dummy) {
		if (restart || id != this.sequenceId) {
			this.start(id, 0, fromStart ? 1 : 0, this.shadowed, -1);
		}
	}

	/**
	 * Switches to sequence id and keeps the given frame when the new sequence has it.
	 */
	public void setSequence(int id, int frame, int dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
		if (this.definition != null && this.definition.modelIds != null && frame > 0 && frame < this.definition.modelIds.length) {
			this.variant = frame * -1759960307;
			this.renderTileEdge(this.definition, frame);
		}
	}

	/**
	 * Starts the same sequence again from its first frame, after delay ticks.
	 */
	public void restart(int delay, int dummy) {
		if (this.definition != null) {
			this.setPosition(0, delay);
			if (delay <= 0) {
				this.renderTileCol(this.definition, 0);
			}
		}
	}

	public void restart(int dummy) {
		this.restart(0, dummy);
	}

	public void restart(byte dummy) {
		this.restart(0, -1);
	}

	public void play(int delay, int dummy) {
		this.restart(delay, dummy);
	}

	public void resetLoop(byte dummy) {
		this.loops = 0;
	}

	/**
	 * A sequence starts on the call that uses up its delay, with the ticks left over. When the last
	 * frame is passed it goes back to the loop offset while the loop limit allows, else it stops on
	 * the last frame, finished.
	 * 
	 * @return whether a new frame was entered
	 */
	public boolean advance(int ticks, byte dummy) {
		try {
			if (this.definition == null || this.finished || this.definition.modelIds == null || this.definition.modelIds.length == 0) {
				return false;
			}
			boolean changed = false;
			if (this.delay > 0) {
				this.delay -= ticks;
				if (this.delay > 0) {
					return false;
				}
				ticks = -this.delay;
				this.delay = 0;
				this.stalled = false;
				changed = true;
				this.renderTileRow(this.definition, this.variant * -419273787);
			}
			int[] lengths = this.definition.modelIds;
			int frame = this.variant * -419273787;
			int tick = this.flags * 1064317205 + ticks;
			while (tick >= Math.max(1, lengths[frame])) {
				tick -= Math.max(1, lengths[frame]);
				++frame;
				if (frame >= lengths.length) {
					int loopOffset = this.definition.mapSizeX * 2024672705;
					if (loopOffset >= 0 && loopOffset < lengths.length && ++this.loops < this.definition.sizeParam * -1214631945) {
						frame = loopOffset;
						this.renderTileCorner(this.definition, frame);
					} else {
						this.finished = true;
						this.variant = (lengths.length - 1) * -1759960307;
						this.flags = 0;
						return true;
					}
				} else {
					this.renderTile(this.definition, frame, -1);
				}
				changed = true;
			}
			this.variant = frame * -1759960307;
			this.flags = tick * 469407293;
			return changed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.advance(" + ')');
		}
	}

	public boolean update(int ticks, byte dummy) {
		return this.advance(ticks, dummy);
	}

	public boolean isActive(byte dummy) {
		return this.definition != null;
	}

	public boolean isReady(byte dummy) {
		return this.definition != null;
	}

	public boolean isPlaying(byte dummy) {
		return this.definition != null;
	}

	public boolean isInactive(int dummy) {
		return this.definition == null;
	}

	public boolean isPaused(byte dummy) {
		return this.delay > 0;
	}

	public boolean isFinished(byte dummy) {
		return this.finished;
	}

	public boolean isFinished(int dummy) {
		return this.finished;
	}

	public boolean isComplete(byte dummy) {
		return this.finished;
	}

	public boolean hasEnded(byte dummy) {
		return this.finished;
	}

	public boolean isStopped(byte dummy) {
		return this.finished;
	}

	public ObjectDefinition2 getSequence(int dummy) {
		return this.definition;
	}

	public ObjectDefinition2 getCurrent(int dummy) {
		return this.definition;
	}

	public ObjectDefinition2 getAnimation(int dummy) {
		return this.definition;
	}

	public int getSequenceId(int dummy) {
		return this.sequenceId;
	}

	public int getValue(int dummy) {
		return this.sequenceId;
	}

	public ObjectDefinition2 getDefinition(int dummy) {
		return this.definition;
	}

	public boolean hasChanged(byte dummy) {
		return this.definition != null;
	}

	public boolean canAdvance(int ticks, byte dummy) {
		return this.advance(ticks, dummy);
	}

	public boolean isTimedOut(int dummy) {
		return this.finished;
	}

	public void setValue(int id, byte dummy) {
		this.start(id, 0, 1, this.shadowed, -1);
	}

	public int getFrame(byte dummy) {
		return this.variant * -419273787;
	}

	/** The frame-set entries of the current frame and the next (Camera.queueDrawPair, getHash); resolved for resolvedFrame. */
	PathState frame = new PathState();
	int resolvedFrame = -1;

	/**
	 * Whether the current frame's frame sets are loaded (Orientation2.cachedModel, the frame-set
	 * table; frame ids are definition.modelTypes, the next frame is the tween partner).
	 */
	public boolean isLoaded(int dummy) {
		try {
			if (this.definition == null || this.definition.modelTypes == null) {
				return false;
			}
			int current = this.variant * -419273787;
			if (current != this.resolvedFrame) {
				this.frame.reset();
				this.resolvedFrame = current;
			}
			int next = current + 1 < this.definition.modelTypes.length ? current + 1 : -1;
			return this.frame.resolveFlags(Orientation2.cachedModel, this.definition, current, next, this.definition.modelTypes, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.isLoaded(" + ')');
		}
	}

	/**
	 * Whether the sequence's frames blend into each other (its opcode-14 flag, the one
	 * Camera.queueDrawPair hands the model when it draws two sequences as one pair). Callers test
	 * isActive first, so a definition is there.
	 */
	public boolean isBlendable(byte dummy) {
		try {
			return this.definition.castsShadow;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.isBlendable(" + ')');
		}
	}

	/**
	 * The build flags a model needs for this player to pose it: the flags PathState.resolveFlags
	 * collects from the current frame's frame sets (32 once resolved, 128/256/512/1024 by what the
	 * entries change); none when nothing plays or its frame sets are not loaded yet.
	 */
	public int getRequiredFlags(int dummy) {
		try {
			return this.isLoaded(dummy) ? this.frame.flags * 2006861103 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.getRequiredFlags(" + ')');
		}
	}

	/** getRequiredFlags as the appearance cache joins it to its key flags (MessageSender2). */
	public int getHash(int dummy) {
		return this.getRequiredFlags(dummy);
	}

	/**
	 * The playing sequence, whose two hand-item ids (specularity, shadowFactor: -1 for none)
	 * replace the appearance's hand slots while it plays (MessageSender2); null when none plays.
	 */
	public ObjectDefinition2 getOverride(int dummy) {
		return this.definition;
	}

	// Poses model with the current frame (SceneObjectDef, SceneState2), once its
	// frame sets are loaded; the tween partner and tick are handed on as Camera.queueDrawPair does.
	public void apply(RenderModel model, int part, int dummy) {
		try {
			if (this.isLoaded(dummy)) {
				model.drawFrame(this.frame.primary, 28843855 * this.frame.firstIndex, this.frame.secondary, -1905518381 * this.frame.secondIndex, this.flags * 1064317205, this.definition.modelIds[this.variant * -419273787], this.definition.ownerDefinition != null ? this.definition.ownerDefinition.selected : null, this.definition.castsShadow);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionHandler3.apply(" + ')');
		}
	}

	public void apply(RenderModel model, int dummy) {
		this.apply(model, 0, dummy);
	}

	// The appearance cache (MessageSender2) poses each of several sequences with its
	// own vertex-group mask (1 << index, as its applyMatrix(transform, 1 << i, true) calls); RenderModel's
	// drawFrame takes no mask (its meshes carry no vertex groups), so the frame is applied as apply does.
	public void applyIndexed(RenderModel model, int part, int mask, int dummy) {
		this.apply(model, part, dummy);
	}

	// ProgressTracker.updateEffects asks the actor's main animation under this name (isFinished's int form).
	public boolean isDone(int dummy) {
		return this.finished;
	}

	// ProgressTracker.updateEffects, after the actor's base animation (stand/walk set) finished and a locked random
	// pick was shown again: the sequence played again from its first frame (restart's int form; the base set loops).
	public void update(int dummy) {
		this.restart(dummy);
	}

	// The same call's name for apply(id, restart, fromStart, dummy) (ObjectDefinition2's twin: same arguments).
	public void show(int id, boolean restart, boolean fromStart, int dummy) {
		this.apply(id, restart, fromStart, dummy);
	}
}
