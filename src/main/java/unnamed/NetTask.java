/*
 * Runs a paced render loop and keeps a loading-progress entry. Each pass of run or runLoop takes
 * this object's lock and draws the current PendingTask screen. During a transition it cross-fades
 * from the previous screen, then presents the frame through DefinitionList.tileSet and sleeps out
 * the rest of a 20 ms frame. Other threads swap screens with switchState or replaceState, which
 * keep the outgoing screen and stamp the switch time, and they force a full redraw through
 * markDirty and its siblings. The setEntry family writes serial, label, category, rank and
 * descriptor, which the getters and the capacity rule read back. The static helpers read operands
 * from a ScriptContext2's stacks and write results back to them.
 */
package unnamed;

public class NetTask implements Runnable {
	/**
	 * Written as the argument times -595125977 and read back times -1950038377; any new read or
	 * write must use the same pair of factors as the existing code.
	 */
	int rank;

	String label;

	long serial;

	LoadingStage descriptor;

	String category;

	/**
	 * The screen drawn each pass; the constructor sets it to a LoadingScreen, and afterwards only
	 * switchState and replaceState change it.
	 */
	PendingTask state;

	/**
	 * The outgoing screen, held only while its fade window lasts; once the window has passed, the
	 * loop disposes it and sets this to null.
	 */
	PendingTask previousState;

	/**
	 * Clock reading taken at the last screen switch, stored scaled; it times the fade and is
	 * passed to isLoaded.
	 */
	long startTick;

	/**
	 * A request for a full redraw, set by other threads and cleared at the end of every frame; it
	 * is only touched under the lock.
	 */
	boolean dirty;

	/**
	 * Volatile so the loop thread sees a stop request from another thread without taking the lock;
	 * it is checked once per pass, so the current frame still finishes.
	 */
	volatile boolean stopped;

	/**
	 * Advanced once per pass inside the lock; getFrame reads it back through its matching factor.
	 */
	int frame;

	int getFrame(int dummy) {
		try {
			return frame * -1791827941;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.t(" + ')');
		}
	}

	void stop() {
		stopped = true;
	}

	@Override
	public void run() {
		try {
			while (!stopped) {
				long frameStart = Clock.now(2013012467);

				// The whole frame runs under the lock, so switchState cannot swap state and
				// previousState mid-draw; markDirty waits for the frame to finish and takes effect
				// on the next pass.
				synchronized(this) {
					try {
						frame += 1728969235;
						// A LoadingScreen draws itself with only the dirty flag as its hint: it
						// gets no fade and no present call.
						if(this.state instanceof LoadingScreen) {
							this.state.draw(this.dirty, 1318450558);
						} else {
							// The fade branch runs only if a tile set exists, a previous screen is
							// held, that screen's fade duration is non-zero and the switch is no
							// older than that duration; if any test fails, the transition ends in
							// the else branch.
							long now = Clock.now(1971453982);
							// cross-fade from the previous state to the current one
							if (null != DefinitionList.tileSet && this.previousState != null && this.previousState.getFadeDuration(-232476484) != 0 && this.startTick * -826665480289503019L >= now - (long)this.previousState.getFadeDuration(-2048549782)) {
								// Scales elapsed time to 0–255. With a 500 ms duration and 125 ms
								// elapsed, fadeIn = 125*255/500 = 63 and fadeOut = 192. The
								// divisor was already checked to be non-zero.
								int fadeIn = (int)((now - this.startTick * -826665480289503019L) * 255L / (long)this.previousState.getFadeDuration(-319309409));
								int fadeOut = 255 - fadeIn;
								// The alpha goes in the top byte over 0xFFFFFF white, so the blend
								// only varies opacity and does not tint the colours.
								int incomingColor = fadeIn << 24 | 16777215;
								int outgoingColor = fadeOut << 24 | 16777215;
								DrawUtil.prepare((byte) 2);
								DefinitionList.tileSet.resetState(1, 0);
								// A full-canvas sprite serves as an offscreen target. The old
								// screen is drawn into it and blended at fadeOut, then the new
								// screen is drawn into the same target and blended at fadeIn. A
								// new sprite and canvas are created on every fade frame.
								Sprite sprite = DefinitionList.tileSet.createSprite(ValueHolder.canvasWidth * -1117838587, Config3.canvasHeight * -2142152407, true, (byte) 15);
								Canvas2 canvas = DefinitionList.tileSet.createCanvas();
								canvas.attach(0, sprite.getTexture());
								DefinitionList.tileSet.bindCanvas(canvas, -1626581653);
								this.previousState.draw(true, 1318450558);
								DefinitionList.tileSet.unbindCanvas(canvas, -1742316701);
								sprite.draw(0, 0, 0, outgoingColor, 1);
								DefinitionList.tileSet.bindCanvas(canvas, -1096076926);
								// Resetting between the two draws keeps the incoming screen from
								// inheriting render state left by the outgoing one.
								DefinitionList.tileSet.resetState(1, 0);
								this.state.draw(true, 1318450558);
								DefinitionList.tileSet.unbindCanvas(canvas, 748134849);
								sprite.draw(0, 0, 0, incomingColor, 1);
							} else {
								// Once the fade is over, or when it never applied, the old screen
								// is disposed exactly once, and dirty is forced so the new screen
								// fully redraws on this same pass.
								if (this.previousState != null) {
									this.dirty = true;
									this.previousState.dispose(1926870089);
									this.previousState = null;
								}

								if (this.dirty) {
									DrawUtil.prepare((byte) 2);
									if (null != DefinitionList.tileSet) {
										DefinitionList.tileSet.resetState(1, 0);
									}
								}

								// The redraw hint is true when dirty is set or the tile set
								// reports it needs a redraw; with no tile set, only dirty counts.
								this.state.draw(this.dirty || null != DefinitionList.tileSet && DefinitionList.tileSet.needsRedraw(), 1318450558);
							}

							// Presenting is skipped for a LoadingScreen. An IndexedException here
							// is logged with the renderFailure text and followed by
							// NodeCache.playSound, and the loop keeps running.
							try {
								if (DefinitionList.tileSet != null && !(this.state instanceof LoadingScreen)) {
									DefinitionList.tileSet.present(1956128100);
								}
							} catch (IndexedException renderError) {
								VarType.logError(renderError.getMessage() + Messages.renderFailure.getText(2029232025), renderError, 1774834120);
								NodeCache.playSound(0, true, 97376937);
							}
						}

						// Cleared after drawing, whatever branch ran, so each markDirty call buys
						// exactly one full redraw.
						this.dirty = false;
						// While the descriptor's stage index is below LoadingStage.TARGET's index,
						// every non-loading frame with a tile set calls ClientEvents.advance once.
						if (null != DefinitionList.tileSet && !(this.state instanceof LoadingScreen) && this.descriptor.index * -2117598397 < LoadingStage.TARGET.index * -2117598397) {
							ClientEvents.advance(-612493519);
						}
					} catch (Exception frameError) {
						VarType.logError(String.valueOf(frameError), frameError, 1774834120);
					}
				}

				// Tops each frame up to 20 ms. A 7 ms frame sleeps 13 ms; a 25 ms frame gives -5,
				// so the loop skips the sleep and starts the next pass at once.
				int sleepTime = (int)(20L - (Clock.now(1964786838) - frameStart));
				if(sleepTime > 0) {
					PooledNode.flushTime((long)sleepTime);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.run(" + ')');
		}
	}

	synchronized void markDirty(int dummy) {
		try {
			this.dirty = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.n(" + ')');
		}
	}

	/**
	 * Asks the current screen whether it has loaded, passing the time of the last switch.
	 */
	synchronized boolean isStateReady(int dummy) {
		try {
			return this.state.isLoaded(this.startTick * -826665480289503019L);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.p(" + ')');
		}
	}

	/**
	 * The outgoing screen is kept for the fade, and the new start time makes the fade window begin
	 * now.
	 */
	synchronized void switchState(PendingTask newState, int dummy) {
		try {
			this.previousState = this.state;
			this.state = newState;
			this.startTick = Clock.now(1955613299) * -3229529570863529859L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.j(" + ')');
		}
	}

	/**
	 * Gives the target count for the progress bar, or 0 with no descriptor. If capped and rank is
	 * below cap, the result is rank+1: rank 3 with cap 10 gives 4. Otherwise, for a stage index
	 * from 0 to stages.length-2, the result is cap once rank equals base, else base: with base 40
	 * and cap 60, rank 40 gives 60 and rank 12 gives 40. The last stage, or an index out of range,
	 * gives 100.
	 */
	public int computeCapacity(int dummy) {
		try {
			if(null == this.descriptor) {
				return 0;
			} else {
				int stageIndex = this.descriptor.index * -2117598397;
				if(this.descriptor.capped && this.rank * -1950038377 < this.descriptor.cap * -1615773921) {
					return 1 + -1950038377 * this.rank;
				} else if(stageIndex >= 0 && stageIndex < LoadingController.stages.length - 1) {
					return this.rank * -1950038377 == this.descriptor.base * 402322775 ? -1615773921 * this.descriptor.cap : 402322775 * this.descriptor.base;
				} else {
					return 100;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.b(" + ')');
		}
	}

	synchronized void requestRepaint() {
		this.dirty = true;
	}

	public long getSerial(int dummy) {
		try {
			return -608708609963514703L * this.serial;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.h(" + ')');
		}
	}

	void halt(int dummy) {
		try {
			this.stopped = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.c(" + ')');
		}
	}

	public String getLabel(int dummy) {
		try {
			return this.label;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.m(" + ')');
		}
	}

	/**
	 * Writes all five entry fields under the lock, with key and rank stored through their
	 * write-side factors.
	 */
	synchronized void setEntryB(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr) {
		this.serial = -5568884875418885039L * key;
		this.label = labelStr;
		this.category = categoryStr;
		this.rank = -595125977 * rankVal;
		this.descriptor = descriptorStr;
	}

	synchronized void setEntryA(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr) {
		this.serial = -5568884875418885039L * key;
		this.label = labelStr;
		this.category = categoryStr;
		this.rank = -595125977 * rankVal;
		this.descriptor = descriptorStr;
	}

	/**
	 * Same rules as computeCapacity, without the ErrorWrapper wrapping.
	 */
	public int getCapacity() {
		if(null == this.descriptor) {
			return 0;
		} else {
			int stageIndex = this.descriptor.index * -2117598397;
			if(this.descriptor.capped && this.rank * -1950038377 < this.descriptor.cap * -1615773921) {
				return 1 + -1950038377 * this.rank;
			} else if(stageIndex >= 0 && stageIndex < LoadingController.stages.length - 1) {
				return this.rank * -1950038377 == this.descriptor.base * 402322775 ? -1615773921 * this.descriptor.cap : 402322775 * this.descriptor.base;
			} else {
				return 100;
			}
		}
	}

	/**
	 * Starts on a LoadingScreen and publishes it as AssetCatalog.manager; previousState is null,
	 * so no fade runs on the first frames.
	 */
	NetTask() {
		try {
			this.state = new LoadingScreen();
			AssetCatalog.manager = this.state;
			this.previousState = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.<init>(" + ')');
		}
	}

	/**
	 * Same frame loop as run, but with no outer wrapping, so a RuntimeException outside the
	 * per-frame handler leaves the method unwrapped.
	 */
	public void runLoop() {
		while (!stopped) {
			long frameStart = Clock.now(2015702010);

			synchronized(this) {
				try {
					frame += 1728969235;
					if(this.state instanceof LoadingScreen) {
						this.state.draw(this.dirty, 1318450558);
					} else {
						long now = Clock.now(2001305751);
						// cross-fade from the previous state to the current one
						if (null != DefinitionList.tileSet && this.previousState != null && this.previousState.getFadeDuration(-1664793290) != 0 && this.startTick * -826665480289503019L >= now - (long)this.previousState.getFadeDuration(425940449)) {
							int fadeIn = (int)((now - this.startTick * -826665480289503019L) * 255L / (long)this.previousState.getFadeDuration(-1435501765));
							int fadeOut = 255 - fadeIn;
							int incomingColor = fadeIn << 24 | 16777215;
							int outgoingColor = fadeOut << 24 | 16777215;
							DrawUtil.prepare((byte) 2);
							DefinitionList.tileSet.resetState(1, 0);
							Sprite sprite = DefinitionList.tileSet.createSprite(ValueHolder.canvasWidth * -1117838587, Config3.canvasHeight * -2142152407, true, (byte) 15);
							Canvas2 canvas = DefinitionList.tileSet.createCanvas();
							canvas.attach(0, sprite.getTexture());
							DefinitionList.tileSet.bindCanvas(canvas, 566413204);
							this.previousState.draw(true, 1318450558);
							DefinitionList.tileSet.unbindCanvas(canvas, -865033152);
							sprite.draw(0, 0, 0, outgoingColor, 1);
							DefinitionList.tileSet.bindCanvas(canvas, -1172027632);
							DefinitionList.tileSet.resetState(1, 0);
							this.state.draw(true, 1318450558);
							DefinitionList.tileSet.unbindCanvas(canvas, -326058703);
							sprite.draw(0, 0, 0, incomingColor, 1);
						} else {
							if (this.previousState != null) {
								this.dirty = true;
								this.previousState.dispose(1926870089);
								this.previousState = null;
							}

							if (this.dirty) {
								DrawUtil.prepare((byte) 2);
								if (null != DefinitionList.tileSet) {
									DefinitionList.tileSet.resetState(1, 0);
								}
							}

							this.state.draw(this.dirty || null != DefinitionList.tileSet && DefinitionList.tileSet.needsRedraw(), 1318450558);
						}

						try {
							if (DefinitionList.tileSet != null && !(this.state instanceof LoadingScreen)) {
								DefinitionList.tileSet.present(1956128100);
							}
						} catch (IndexedException renderError) {
							VarType.logError(renderError.getMessage() + Messages.renderFailure.getText(1953690233), renderError, 1954780617);
							NodeCache.playSound(0, true, 33349843);
						}
					}

					this.dirty = false;
					if (null != DefinitionList.tileSet && !(this.state instanceof LoadingScreen) && this.descriptor.index * -2117598397 < LoadingStage.TARGET.index * -2117598397) {
						ClientEvents.advance(928432685);
					}
				} catch (Exception frameError) {
					VarType.logError(String.valueOf(frameError), frameError, 1954780617);
				}
			}

			// Same 20 ms pacing as in run.
			int sleepTime = (int)(20L - (Clock.now(2053314412) - frameStart));
			if(sleepTime > 0) {
				PooledNode.flushTime((long)sleepTime);
			}
		}

	}

	synchronized void requestRedraw() {
		this.dirty = true;
	}

	public String getCategory(byte dummy) {
		try {
			return this.category;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.d(" + ')');
		}
	}

	public String getLabelA() {
		return this.label;
	}

	public int getCapacityA() {
		if(null == this.descriptor) {
			return 0;
		} else {
			int stageIndex = this.descriptor.index * -2117598397;
			if(this.descriptor.capped && this.rank * -1950038377 < this.descriptor.cap * -1615773921) {
				return 1 + -1950038377 * this.rank;
			} else if(stageIndex >= 0 && stageIndex < LoadingController.stages.length - 1) {
				return this.rank * -1950038377 == this.descriptor.base * 402322775 ? -1615773921 * this.descriptor.cap : 402322775 * this.descriptor.base;
			} else {
				return 100;
			}
		}
	}

	public int getRankValue() {
		return -1950038377 * this.rank;
	}

	public String getCategoryName() {
		return this.category;
	}

	synchronized void setEntry(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr, int dummy) {
		try {
			this.serial = -5568884875418885039L * key;
			this.label = labelStr;
			this.category = categoryStr;
			this.rank = -595125977 * rankVal;
			this.descriptor = descriptorStr;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.g(" + ')');
		}
	}

	public int getCapacityB() {
		if(null == this.descriptor) {
			return 0;
		} else {
			int stageIndex = this.descriptor.index * -2117598397;
			if(this.descriptor.capped && this.rank * -1950038377 < this.descriptor.cap * -1615773921) {
				return 1 + -1950038377 * this.rank;
			} else if(stageIndex >= 0 && stageIndex < LoadingController.stages.length - 1) {
				return this.rank * -1950038377 == this.descriptor.base * 402322775 ? -1615773921 * this.descriptor.cap : 402322775 * this.descriptor.base;
			} else {
				return 100;
			}
		}
	}

	public String getLabelB() {
		return this.label;
	}

	public String getLabelC() {
		return this.label;
	}

	public String getLabelD() {
		return this.label;
	}

	public long getSerialValue() {
		return -608708609963514703L * this.serial;
	}

	public LoadingStage getDescriptorValue() {
		return this.descriptor;
	}

	public LoadingStage getDescriptor(int dummy) {
		try {
			return this.descriptor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.a(" + ')');
		}
	}

	synchronized boolean isReady() {
		return this.state.isLoaded(this.startTick * -826665480289503019L);
	}

	synchronized boolean isReadyAlt() {
		return this.state.isLoaded(this.startTick * -826665480289503019L);
	}

	synchronized boolean isReadyAlt2() {
		return this.state.isLoaded(this.startTick * -826665480289503019L);
	}

	public int getRank(int dummy) {
		try {
			return -1950038377 * this.rank;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.q(" + ')');
		}
	}

	synchronized void setEntryC(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr) {
		this.serial = -5568884875418885039L * key;
		this.label = labelStr;
		this.category = categoryStr;
		this.rank = -595125977 * rankVal;
		this.descriptor = descriptorStr;
	}

	/**
	 * Same effect as switchState, without the ErrorWrapper wrapping.
	 */
	synchronized void replaceState(PendingTask newState) {
		this.previousState = this.state;
		this.state = newState;
		this.startTick = Clock.now(1920860935) * -3229529570863529859L;
	}

	synchronized void setEntryD(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr) {
		this.serial = -5568884875418885039L * key;
		this.label = labelStr;
		this.category = categoryStr;
		this.rank = -595125977 * rankVal;
		this.descriptor = descriptorStr;
	}

	/**
	 * Hands the url and mode to UrlLauncher.openUrl with the fixed tag "openjs" and returns its
	 * result.
	 */
	static boolean launchUrl(String url, int mode, int dummy) {
		try {
			return UrlLauncher.openUrl(url, mode, "openjs", 328379382);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.j(" + ')');
		}
	}

	/**
	 * Reads a component id at the lowered intSp. The full id goes to ItemLoader.lookup, and its
	 * top 16 bits pick the context: for example, 0x00050003 selects ModelRef.contexts[5].
	 */
	static final void dispatchCommand(ScriptContext2 context, byte dummy) {
		try {
			int componentId = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ScriptOpcodes.handle(ItemLoader.lookup(componentId, (byte) -38), ModelRef.contexts[componentId >> 16], context, Priority.URGENT, (byte) 20);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.hy(" + ')');
		}
	}

	/**
	 * Lowers intSp, reads entryId and slot from two adjacent stack cells, then writes values[slot]
	 * of the renderer entry into the cell below the raised pointer.
	 */
	static final void pushIndexed(ScriptContext2 context, byte dummy) {
		try {
			context.intSp -= -1816921966;
			int entryId = context.intStack[context.intSp * 717927929];
			int slot = context.intStack[1 + context.intSp * 717927929];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScreenMode.renderer.get(entryId, -438432000).values[slot];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.afq(" + ')');
		}
	}

	static final void pushHash(ScriptContext2 context, int dummy) {
		try {
			// Writes the shared settings value into the cell below the raised intSp without
			// reading any operand.
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settings.getValue((byte) -112);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.aqo(" + ')');
		}
	}

	/**
	 * Reads a string from objStack and a character plus a start index from intStack, then writes
	 * the String.indexOf result. For example, "hello", 'l', 3 gives 3; no match gives -1; a
	 * negative start searches from 0.
	 */
	static final void opStringIndexOf(ScriptContext2 context, short dummy) {
		try {
			String text = (String)context.objStack[(context.objSp -= 1600226731) * -520794877];
			context.intSp -= -1816921966;
			int character = context.intStack[717927929 * context.intSp];
			int fromIndex = context.intStack[1 + 717927929 * context.intSp];
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = text.indexOf(character, fromIndex);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "in.adg(" + ')');
		}
	}

	void setEntryE(long key, String labelStr, String categoryStr, int rankVal, LoadingStage descriptorStr, int dummy) {
		setEntry(key, labelStr, categoryStr, rankVal, descriptorStr, dummy);
	}

	boolean checkState(int dummy) {
		return isStateReady(dummy);
	}

	void setState(PendingTask newState, int dummy) {
		switchState(newState, dummy);
	}

	void stop(int dummy) {
		halt(dummy);
	}

	int getValue(int dummy) {
		return computeCapacity(dummy);
	}

	// The names the loading screens call (ClockOverlay, LoadingScreen, WidgetBase, ScriptDef):
	// setEntry stores the stage start time as serial, the stage text as label, the status text
	// as category and the percent as rank.
	int getPercent(int dummy) {
		return getRank(dummy);
	}

	int getCurrentCount(int dummy) {
		return getRank(dummy);
	}

	int getTargetCount(int dummy) {
		return computeCapacity(dummy);
	}

	long getStartTime(int dummy) {
		return getSerial(dummy);
	}

	String getStatusText(int dummy) {
		return getLabel(dummy);
	}

	/**
	 * This overload differs from the int one only by parameter type: a byte argument returns
	 * category, while an int argument returns label.
	 */
	String getStatusText(byte dummy) {
		return getCategory(dummy);
	}

	String getDetail(byte dummy) {
		return getCategory(dummy);
	}

	LoadingStage getStatus(int dummy) {
		return getDescriptor(dummy);
	}

	LoadingStage getProgressInfo(int dummy) {
		return getDescriptor(dummy);
	}

	void process(int dummy) {
		markDirty(dummy);
	}
}
