/*
 * Tracks which ShaderProgram2 is selected for a GL context and keeps that context's active program
 * in step with it. isAttachable, canDetach and canAccept share one body. Each adopts a visible
 * program, records its index and handle, and switches GL to it at once only if this manager's
 * program was already bound. update, onSync, flush and initAll issue glUseProgram only when the
 * context's active program differs. The release hooks and checkpoint free every child program
 * before delegating to the base class.
 */
package unnamed;

import jaggl.OpenGL;

public class ShaderProgramManager extends ComponentTree {

	/**
	 * Cached programHandle of currentProgram, passed to glUseProgram.
	 */
	int programId;
	ShaderProgram2 currentProgram;
	/**
	 * Its activeProgram field is compared with currentProgram to decide whether a glUseProgram
	 * call is needed.
	 */
	final GlContext2 context;

	@Override
	void onInitHook() {
		// Releases each child program before delegating to the base checkpoint.
		for (int i = 0; i < this.getSlotCount(2015053824); ++i) {
			((ShaderProgram2) this.getChild(i, (byte) 100)).release();
		}

		super.checkpoint();
	}

	ShaderProgramManager(GlContext2 context, DefinitionArchive archive) {
		super(context, archive);
		this.context = context;
	}

	@Override
	DrawCommand createNode(RenderContext ctx, ProgramSource state) {
		return new ShaderProgram2((GlContext2) ctx, this, state);
	}

	@Override
	public boolean isAttachable(DrawCommand view) {
		// Reselecting the current program returns true without other work. An invisible program is
		// refused with false and leaves the selection unchanged.
		if (this.currentProgram == view) {
			return true;
		} else if (!view.isVisible()) {
			return false;
		} else {
			// Readiness is sampled before currentProgram changes, so GL switches at once only if
			// the previous selection was bound. Otherwise binding waits for update or one of the
			// similar calls.
			boolean wasActive = this.isReady();
			this.currentProgram = (ShaderProgram2) view;
			this.cursor = this.indexOf(view, (short) 1523) * 681469149;
			if (-1 == this.cursor * 719688565) {
				// A program not found among this manager's children gives index -1 and throws
				// IllegalArgumentException.
				throw new IllegalArgumentException();
			} else {
				this.programId = this.currentProgram.programHandle;
				if (wasActive) {
					OpenGL.glUseProgram(this.programId);
					this.context.activeProgram = this.currentProgram;
				}

				return true;
			}
		}
	}

	@Override
	ComponentEntry makeSurface(FieldDecoder iter) {
		return new ShaderUniformCache(this, iter);
	}

	@Override
	public void update() {
		if (this.context.activeProgram == this.currentProgram) {
			;
		} else if (null == this.currentProgram) {
			// Binding with nothing selected throws EmptyException. When the context already has
			// this program, no GL call is made.
			throw new EmptyException();
		} else {
			OpenGL.glUseProgram(this.programId);
			this.context.activeProgram = this.currentProgram;
		}
	}

	@Override
	public void onSync() {
		if (this.context.activeProgram == this.currentProgram) {
			;
		} else if (null == this.currentProgram) {
			throw new EmptyException();
		} else {
			OpenGL.glUseProgram(this.programId);
			this.context.activeProgram = this.currentProgram;
		}
	}

	@Override
	public boolean isReady() {
		return this.context.activeProgram == this.currentProgram;
	}

	@Override
	void checkpoint() {
		// Releases every child program before the base checkpoint. finalize and the
		// finalizeProgram methods call this first.
		for (int i = 0; i < this.getSlotCount(2134806233); ++i) {
			((ShaderProgram2) this.getChild(i, (byte) 29)).release();
		}

		super.checkpoint();
	}

	@Override
	ComponentEntry makePanel(FieldDecoder iter) {
		return new ShaderUniformCache(this, iter);
	}

	void finalizeProgram4() throws Throwable {
		this.checkpoint();
		super.finalize();
	}

	void finalizeProgram2() throws Throwable {
		this.checkpoint();
		super.finalize();
	}

	void finalizeProgram() throws Throwable {
		this.checkpoint();
		super.finalize();
	}

	void finalizeProgram3() throws Throwable {
		this.checkpoint();
		super.finalize();
	}

	@Override
	DrawCommand createSprite(RenderContext ctx, ProgramSource state) {
		return new ShaderProgram2((GlContext2) ctx, this, state);
	}

	@Override
	public void flush() {
		if (this.context.activeProgram == this.currentProgram) {
			;
		} else if (null == this.currentProgram) {
			throw new EmptyException();
		} else {
			OpenGL.glUseProgram(this.programId);
			this.context.activeProgram = this.currentProgram;
		}
	}

	@Override
	public boolean canDetach(DrawCommand view) {
		if (this.currentProgram == view) {
			return true;
		} else if (!view.isVisible()) {
			return false;
		} else {
			boolean wasActive = this.isReady();
			this.currentProgram = (ShaderProgram2) view;
			this.cursor = this.indexOf(view, (short) 7000) * 681469149;
			if (-1 == this.cursor * 719688565) {
				throw new IllegalArgumentException();
			} else {
				this.programId = this.currentProgram.programHandle;
				if (wasActive) {
					OpenGL.glUseProgram(this.programId);
					this.context.activeProgram = this.currentProgram;
				}
				return true;
			}
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public void load() {
	}

	@Override
	protected void finalize() throws Throwable {
		this.checkpoint();
		super.finalize();
	}

	@Override
	public void tickAll() {
	}

	@Override
	DrawCommand createItem(RenderContext ctx, ProgramSource frame) {
		return new ShaderProgram2((GlContext2) ctx, this, frame);
	}

	@Override
	DrawCommand createGroup(RenderContext ctx, ProgramSource state) {
		return new ShaderProgram2((GlContext2) ctx, this, state);
	}

	@Override
	DrawCommand createFrame(RenderContext ctx, ProgramSource state) {
		return new ShaderProgram2((GlContext2) ctx, this, state);
	}

	@Override
	void onReleaseHook() {
		for (int i = 0; i < this.getSlotCount(2071454278); ++i) {
			((ShaderProgram2) this.getChild(i, (byte) 116)).release();
		}

		super.checkpoint();
	}

	@Override
	ComponentEntry makeView(FieldDecoder iter) {
		return new ShaderUniformCache(this, iter);
	}

	@Override
	DrawCommand createSlot(RenderContext ctx, ProgramSource state) {
		return new ShaderProgram2((GlContext2) ctx, this, state);
	}

	@Override
	public void initAll() {
		if (this.context.activeProgram == this.currentProgram) {
			;
		} else if (null == this.currentProgram) {
			throw new EmptyException();
		} else {
			OpenGL.glUseProgram(this.programId);
			this.context.activeProgram = this.currentProgram;
		}
	}

	@Override
	public boolean isEnabled() {
		return this.context.activeProgram == this.currentProgram;
	}

	@Override
	public boolean canAccept(DrawCommand view) {
		if (this.currentProgram == view) {
			return true;
		} else if (!view.isVisible()) {
			return false;
		} else {
			boolean wasActive = this.isReady();
			this.currentProgram = (ShaderProgram2) view;
			this.cursor = this.indexOf(view, (short) 607) * 681469149;
			if (-1 == this.cursor * 719688565) {
				throw new IllegalArgumentException();
			} else {
				this.programId = this.currentProgram.programHandle;
				if (wasActive) {
					OpenGL.glUseProgram(this.programId);
					this.context.activeProgram = this.currentProgram;
				}

				return true;
			}
		}
	}
}
