/*
 * Caches, for each program slot of a ShaderProgramManager, the GL uniform location of the name
 * that getName returns. loadLocation and initLocation query OpenGL for one slot and store the
 * result. The other getters only read the array, either by a given index or by the manager's
 * current index. A slot must therefore be loaded before it is read, and any read before the first
 * load throws NullPointerException.
 */
package unnamed;

import jaggl.OpenGL;

public class ShaderUniformCache extends ComponentEntry {
	/**
	 * -1 marks a program that lacks the uniform; slots not yet loaded read as 0.
	 */
	int[] locations = null;

	ShaderProgramManager programs;

	final int getFirstLocation() {
		return this.locations[this.programs.getCurrentIndex(-812992221)];
	}

	final int getSecondLocation() {
		return this.locations[this.programs.getCurrentIndex(-812992221)];
	}

	@Override
	public boolean loadLocation(int index) {
		if(this.locations == null) {
			// Sized once to the manager's slot count, so an index at or past that count throws
			// ArrayIndexOutOfBoundsException.
			this.locations = new int[this.programs.getSlotCount(2027522103)];
		}

		ShaderProgram2 program = (ShaderProgram2)this.programs.getChildAt(index);
		this.locations[index] = OpenGL.glGetUniformLocation(program.programHandle, this.getName(-2094375352));
		// glGetUniformLocation returns -1 when the program has no active uniform of that name,
		// which gives false here.
		return this.locations[index] != -1;
	}

	@Override
	public final int getLocation(int index) {
		return this.locations[index];
	}

	@Override
	public boolean initLocation(int index) {
		if(this.locations == null) {
			this.locations = new int[this.programs.getSlotCount(2033070917)];
		}

		ShaderProgram2 program = (ShaderProgram2)this.programs.getChildAt(index);
		this.locations[index] = OpenGL.glGetUniformLocation(program.programHandle, this.getName(-1621747762));
		return this.locations[index] != -1;
	}

	@Override
	public final int locationAt(int index) {
		return this.locations[index];
	}

	@Override
	public final int lookupLocation(int index) {
		return this.locations[index];
	}

	@Override
	public final int findLocation(int index) {
		return this.locations[index];
	}

	ShaderUniformCache(ShaderProgramManager programs, FieldDecoder decoder) {
		super(decoder);
		this.programs = programs;
	}

	final int getThirdLocation() {
		return this.locations[this.programs.getCurrentIndex(-812992221)];
	}

	final int getFourthLocation() {
		return this.locations[this.programs.getCurrentIndex(-812992221)];
	}
}
