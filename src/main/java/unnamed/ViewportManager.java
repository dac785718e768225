/*
 * Owns one Sprite loaded from a FileStore by the config's code. Each lifecycle callback, such as
 * load, start, pause and resume, reloads the sprite, so any of them must run before a render call
 * uses view. isReady and isComplete only ask whether the file is present. update and the render
 * methods fit the sprite into the larger of the two canvas sizes, keeping its aspect ratio and
 * centring it.
 */
package unnamed;

public class ViewportManager implements Stage {

	Sprite view;
	final TwitchCode config;
	final FileStore source;

	@Override
	public boolean isReady(int a) {
		try {
			// Checks only that the sprite's file is available. It does not load it.
			return this.source.isSingleFileReady(386723571 * this.config.code, (short) 1955);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.p(" + ')');
		}
	}

	@Override
	public void reset(short a) {
		try {
			// Reassigns view with a fresh sprite, and every lifecycle method below does the same.
			this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 553430344);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.t(" + ')');
		}
	}

	@Override
	public void stop() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 1435819981);
	}

	@Override
	public boolean isComplete() {
		return this.source.isSingleFileReady(386723571 * this.config.code, (short) -3523);
	}

	@Override
	public void update(boolean redraw, byte flag) {
		try {
			if (redraw) {
				// Both the width and the height take the larger of the ValueHolder/Config3 and
				// client canvas values.
				final int availW = -1117838587 * ValueHolder.canvasWidth > 473615593 * client.canvasWidth ? -1117838587 * ValueHolder.canvasWidth
						: 473615593 * client.canvasWidth;
				final int availH = -2142152407 * Config3.canvasHeight > -14625703 * client.canvasHeight ? -2142152407 * Config3.canvasHeight : -14625703 * client.canvasHeight;
				final int srcWidth = view.getWidth();
				final int srcHeight = view.getHeight();

				int outW = availW;
				// The sprite is first fitted to the full width and centred vertically. For
				// example, an 800x600 area and a 400x200 sprite give 800x400 at y = 100. A sprite
				// of width 0 would divide by zero.
				int outH = availW * srcHeight / srcWidth;
				int outX = 0;
				int outY = (availH - outH) / 2;

				// If the fitted height does not fit, the sprite is fitted to the height and
				// centred horizontally instead. For example, a 200x400 sprite in 800x600 gives
				// 300x600 at x = 250.
				if (outH > availH) {
					outH = availH;
					outW = availH * srcWidth / srcHeight;
					outX = (availW - outW) / 2;
					outY = 0;
				}
				view.setBounds(outX, outY, outW, outH);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.n(" + ')');
		}
	}

	@Override
	public void renderHud(boolean redraw) {
		if (redraw) {
			final int availW = -1117838587 * ValueHolder.canvasWidth > 473615593 * client.canvasWidth ? -1117838587 * ValueHolder.canvasWidth : 473615593
					* client.canvasWidth;
			final int availH = -2142152407 * Config3.canvasHeight > -14625703 * client.canvasHeight ? -2142152407 * Config3.canvasHeight : -14625703 * client.canvasHeight;
			final int srcWidth = view.getWidth();
			final int srcHeight = view.getHeight();

			int outW = availW;
			int outH = availW * srcHeight / srcWidth;
			int outX = 0;
			int outY = (availH - outH) / 2;

			if (outH > availH) {
				outH = availH;
				outW = availH * srcWidth / srcHeight;
				outX = (availW - outW) / 2;
				outY = 0;
			}
			view.setBounds(outX, outY, outW, outH);
		}

	}

	@Override
	public void renderFrame(boolean redraw) {
		if (redraw) {
			final int availW = -1117838587 * ValueHolder.canvasWidth > 473615593 * client.canvasWidth ? -1117838587 * ValueHolder.canvasWidth : 473615593
					* client.canvasWidth;
			final int availH = -2142152407 * Config3.canvasHeight > -14625703 * client.canvasHeight ? -2142152407 * Config3.canvasHeight : -14625703 * client.canvasHeight;
			final int srcWidth = view.getWidth();
			final int srcHeight = view.getHeight();

			int outW = availW;
			int outH = availW * srcHeight / srcWidth;
			int outX = 0;
			int outY = (availH - outH) / 2;

			if (outH > availH) {
				outH = availH;
				outW = availH * srcWidth / srcHeight;
				outX = (availW - outW) / 2;
				outY = 0;
			}
			view.setBounds(outX, outY, outW, outH);
		}

	}

	@Override
	public void load() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 1985780014);
	}

	@Override
	public void unload() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 926393650);
	}

	@Override
	public void start() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 1759615496);
	}

	@Override
	public void renderOverlay(boolean redraw) {
		if (redraw) {
            final int availW = -1117838587 * ValueHolder.canvasWidth > 473615593 * client.canvasWidth ? -1117838587 * ValueHolder.canvasWidth
                    : 473615593 * client.canvasWidth;
            final int availH = -2142152407 * Config3.canvasHeight > -14625703 * client.canvasHeight ? -2142152407 * Config3.canvasHeight : -14625703 * client.canvasHeight;
            final int srcWidth = view.getWidth();
            final int srcHeight = view.getHeight();

            int outW = availW;
            int outH = availW * srcHeight / srcWidth;
            int outX = 0;
            int outY = (availH - outH) / 2;

            if (outH > availH) {
            	outH = availH;
            	outW = availH * srcWidth / srcHeight;
            	outX = (availW - outW) / 2;
            	outY = 0;
            }
            view.setBounds(outX, outY, outW, outH);
        }
	}

	@Override
	public void pause() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 1773701320);
	}

	@Override
	public void resume() {
		this.view = SpriteFactory.create(this.source, 386723571 * this.config.code, 1650958201);
	}

	ViewportManager(FileStore source, TwitchCode config) {
		try {
			this.source = source;
			this.config = config;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.<init>(" + ')');
		}
	}

	/**
	 * Subtracts 2 and caps the result at 3, with no lower bound: 2 gives 0, 5 and above give 3,
	 * and 0 gives -2.
	 */
	static final int mapLevel(int group, int unused) {
		try {
			group -= 2;
			if (group < 4) {
				return group;
			}
			return 3;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.q(" + ')');
		}
	}

	public static void flushDisplay(int value, int unused) {
		try {
			ConfigHolder.set(value, -969940548);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.n(" + ')');
		}
	}

	/**
	 * Replaces the id on top of intStack with the definition's animDFrame when animD and
	 * animDFrame are both non-negative, and otherwise puts the id itself back.
	 */
	static final void pushModelIndex(ScriptContext2 state, int unused) {
		try {
			int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.get(id, -938149524);
			if (definition.animD * 1509129727 >= 0 && definition.animDFrame * 1513779459 >= 0) {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = definition.animDFrame * 1513779459;
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = id;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.ael(" + ')');
		}
	}

	static final void flushCachedValue(ScriptContext2 state, int unused) {
		try {
			// Takes a value off intStack and flushes that value from ScriptOps4.cache. Nothing is
			// pushed back.
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			ScriptOps4.cache.flush(value, -389771896);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ji.uh(" + ')');
		}
	}

}
