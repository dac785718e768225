/*
 * Tracks which ShaderProgram a D3DContext uses and mirrors that choice onto the device. canDetach,
 * isAttachable and canAccept share one selection path: reselecting the current target succeeds at
 * once, an invalid command is refused, and any other command becomes the target with cursor taken
 * from its index. The update, flush, onSync and initAll methods bind the target's handles and set
 * active. The reset, tickAll and load methods zero both handles, drop the active program and
 * unbind textures on units 1 and 0. Every create method builds a ShaderProgram and every make
 * method builds a TextureSlotLookup, each tied to this selector.
 */
package unnamed;

public final class TargetSelector extends ComponentTree {

	/**
	 * True after a bind call and false after an unbind call. While it is false, a new selection
	 * only records the target and leaves the device untouched.
	 */
	boolean active;
	final D3DContext owner;
	/**
	 * Null until the first successful selection; the bind methods throw EmptyException while it is
	 * null.
	 */
	ShaderProgram target;

	@Override
	public boolean canDetach(DrawCommand command) {
		// This is an identity check, so reselecting the current target returns true before
		// validity is tested and without recomputing cursor.
		if(this.target == command) {
			return true;
		} else if(!command.isValid()) {
			return false;
		} else {
			// The cast fails for a command that is not a ShaderProgram. target is assigned before
			// the cursor check, so when that check throws IllegalArgumentException, target already
			// refers to the rejected command.
			this.target = (ShaderProgram) command;
			this.cursor = 681469149 * this.indexOf(command, (short) 24248);
			if(719688565 * this.cursor == -1) {
				throw new IllegalArgumentException();
			} else {
				// While unbound, the new handles reach the device only at the next bind call.
				if(this.active) {
					this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
					this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
					this.owner.activeProgram = this.target;
				}

				return true;
			}
		}
	}

	@Override
	DrawCommand createNode(RenderContext context, ProgramSource source) {
		// The command type does not depend on which create method is called; all six build the
		// same ShaderProgram bound to this selector.
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	public boolean isAttachable(DrawCommand command) {
		if(this.target == command) {
			return true;
		} else if(!command.isValid()) {
			return false;
		} else {
			this.target = (ShaderProgram) command;
			this.cursor = 681469149 * this.indexOf(command, (short) 26070);
			if(719688565 * this.cursor == -1) {
				throw new IllegalArgumentException();
			} else {
				if(this.active) {
					this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
					this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
					this.owner.activeProgram = this.target;
				}

				return true;
			}
		}
	}

	TargetSelector(D3DContext device, DefinitionArchive queue) {
		super(device, queue);
		this.owner = device;
		this.active = false;
	}

	@Override
	public void update() {
		// Binding needs a selected target. With none, EmptyException is thrown before any device
		// state changes.
		if(this.target == null) {
			throw new EmptyException();
		} else {
			this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
			this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
			this.owner.activeProgram = this.target;
			// active is set only after both handles and activeProgram are written.
			this.active = true;
		}
	}

	@Override
	public void reset() {
		// Zero handles unbind both shader stages. Unit 1 is cleared before unit 0, which leaves
		// unit 0 as the active texture unit afterwards.
		this.owner.setPrimaryHandle(0L);
		this.owner.setSecondaryHandle(0L);
		this.active = false;
		// target is kept, so a later bind call restores the same program.
		this.owner.activeProgram = null;
		this.owner.setActiveTextureUnit(1);
		this.owner.bindTexture(null);
		this.owner.setActiveTextureUnit(0);
		this.owner.bindTexture(null);
	}

	@Override
	public boolean isReady() {
		// Identity comparison that is also true when no program is active and no target is
		// selected, since both are null.
		return this.owner.activeProgram == this.target;
	}

	@Override
	ComponentEntry makeView(FieldDecoder definition) {
		// The view, surface and panel makers all return the same kind of TextureSlotLookup over
		// the given definition.
		return new TextureSlotLookup(this, definition);
	}

	@Override
	public void flush() {
		// Same binding steps and EmptyException case as update.
		if(this.target == null) {
			throw new EmptyException();
		} else {
			this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
			this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
			this.owner.activeProgram = this.target;
			this.active = true;
		}
	}

	@Override
	public void onSync() {
		if(this.target == null) {
			throw new EmptyException();
		} else {
			this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
			this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
			this.owner.activeProgram = this.target;
			this.active = true;
		}
	}

	@Override
	public void tickAll() {
		// Same unbind sequence as reset; target survives it.
		this.owner.setPrimaryHandle(0L);
		this.owner.setSecondaryHandle(0L);
		this.active = false;
		this.owner.activeProgram = null;
		this.owner.setActiveTextureUnit(1);
		this.owner.bindTexture(null);
		this.owner.setActiveTextureUnit(0);
		this.owner.bindTexture(null);
	}

	@Override
	public void initAll() {
		if(this.target == null) {
			throw new EmptyException();
		} else {
			this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
			this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
			this.owner.activeProgram = this.target;
			this.active = true;
		}
	}

	@Override
	public boolean isEnabled() {
		return this.owner.activeProgram == this.target;
	}

	@Override
	DrawCommand createSprite(RenderContext context, ProgramSource source) {
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	DrawCommand createItem(RenderContext context, ProgramSource source) {
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	DrawCommand createGroup(RenderContext context, ProgramSource source) {
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	DrawCommand createSlot(RenderContext context, ProgramSource source) {
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	ComponentEntry makeSurface(FieldDecoder definition) {
		return new TextureSlotLookup(this, definition);
	}

	@Override
	DrawCommand createFrame(RenderContext context, ProgramSource source) {
		return new ShaderProgram((D3DContext) context, this, source);
	}

	@Override
	ComponentEntry makePanel(FieldDecoder definition) {
		return new TextureSlotLookup(this, definition);
	}

	@Override
	public boolean canAccept(DrawCommand command) {
		if(this.target == command) {
			return true;
		} else if(!command.isValid()) {
			return false;
		} else {
			this.target = (ShaderProgram) command;
			this.cursor = 681469149 * this.indexOf(command, (short) 16760);
			if(719688565 * this.cursor == -1) {
				throw new IllegalArgumentException();
			} else {
				if(this.active) {
					this.owner.setPrimaryHandle(this.target.vertexShaderHandle);
					this.owner.setSecondaryHandle(this.target.pixelShaderHandle);
					this.owner.activeProgram = this.target;
				}

				return true;
			}
		}
	}

	@Override
	public void load() {
		this.owner.setPrimaryHandle(0L);
		this.owner.setSecondaryHandle(0L);
		this.active = false;
		this.owner.activeProgram = null;
		this.owner.setActiveTextureUnit(1);
		this.owner.bindTexture(null);
		this.owner.setActiveTextureUnit(0);
		this.owner.bindTexture(null);
	}
}
