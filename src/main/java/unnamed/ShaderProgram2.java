/*
 * Compiles a vertex and fragment shader pair into an OpenGL program on first use, then lets
 * manager entries load their uniform locations against it. Many override methods upload uniform
 * values. Methods that take a ComponentEntry find its first location, skip when it is -1, and
 * avoid redundant GL calls by caching the last scalars or texture unit per location in shared
 * maps. Methods that take a raw int location upload straight away. The three-argument constructor
 * is the one that stores the context and manager that linking reads. release and unload delete the
 * GL objects through the context.
 */
package unnamed;

import jaggl.OpenGL;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its GL handles in programHandle, vertexShader and fragmentShader, each 0 when absent. The
 * linked flag is set once, after a successful link and location load.
 */
public class ShaderProgram2 extends DrawCommand // Shader
{
	/**
	 * Returns true if the program is ready to use, linking it first if needed. A false result
	 * leaves linked unset, so the next call tries again from the stored sources, unless they were
	 * already cleared.
	 */
	@Override
	public boolean isSelected() {
		
		// Once linked, the sources are gone and the handles are in place, so no GL work is
		// repeated.
		if (linked) {
			return (true);
		}

        // Clears the context's record of its current program, because glUseProgram is called
        // directly further down and the context would otherwise keep a stale value.
        context.activeProgram = null;
		// compileShader returns 0 for a null source or a failed compile. A program with a missing
		// stage therefore never reaches linking.
		vertexShader = compileShader(VERTEX_SHADER, this.vertexCode, this.label);		
		fragmentShader = compileShader(FRAGMENT_SHADER, this.fragmentCode, this.prefix);
		
		if ((vertexShader !=0) && (fragmentShader !=0)) {
			programHandle = OpenGL.glCreateProgram();

            if (vertexShader !=0) {
                OpenGL.glAttachShader(programHandle, vertexShader);
            }
			
			if (fragmentShader !=0) {
                OpenGL.glAttachShader(programHandle, fragmentShader);
            }
			
			// Link the program

            OpenGL.glLinkProgram(programHandle);
			// Queries a link result into the shared statusBuffer; a value of 0 in slot 0 is
			// treated as failure.
			OpenGL.glGetProgramiv(programHandle, 35714, statusBuffer, 0);

			// On a failed link, detaches and deletes both stages, deletes the program, and zeroes
			// all three handles. vertexCode and fragmentCode are kept, so a later call recompiles
			// from scratch.
			if (statusBuffer[0] == 0) {	

				if (vertexShader != 0) {
					OpenGL.glDetachShader(programHandle, vertexShader);
					OpenGL.glDeleteShader(vertexShader);
				}
				
				if (fragmentShader != 0) {
					OpenGL.glDetachShader(programHandle, fragmentShader);
					OpenGL.glDeleteShader(fragmentShader);
				}

				OpenGL.glDeleteProgram(programHandle);
				programHandle = 0;
				vertexShader = 0;
				fragmentShader = 0;
				return (false);
			}

			// Makes this program current before the entries load their locations.
			OpenGL.glUseProgram(programHandle);
			int programIndex = -1;

			// The position of this object among the manager's children is the index that every
			// entry uses in loadLocation. The search stops at the first identity match.
			for (int i = 0; i < manager.getSlotCount(1971728836); i++) {
				if (manager.getChildAt(i) == this) {
					programIndex = i;
					break;
				}
			}

			// A program the manager does not list has no index to load locations under. Its GL
			// objects are released and false is returned; linked stays false.
			if (programIndex ==-1) {
				// This program is not registered with the manager
				release();
				return (false);
			}

			// Null slots are skipped. Every non-null entry in this collection loads its location
			// for programIndex.
			for (int i = 0; i < manager.getAppLocalSize(-1265213115); i++) {
				ComponentEntry slot = manager.getAppById(i, (short)5373);
				
				if (slot ==null) {
					continue;
				}
			
				slot.loadLocation(programIndex);
			}

			// A second entry collection goes through the same step, so uniforms from both
			// collections resolve against this program.
			for (int i = 0; i < manager.getCapacity(2064037684); i++) {
				ComponentEntry slot = manager.getAppAt(i, (byte)63);
				
				if (slot ==null) {
					continue;
				}
				
				slot.loadLocation(programIndex);
			}

			// Sources are dropped only after a full success. From here on the early return above
			// is the only path, and the program cannot be rebuilt from source.
			vertexCode = null;
			fragmentCode = null;
			linked = true;

			return (true);
        }

		// Reached when at least one stage failed to compile. Whichever stage did compile is
		// deleted, so no shader object is left alive on this path.
		if (vertexShader != 0) {
            OpenGL.glDeleteShader(vertexShader);
		}

		if (fragmentShader != 0) {
            OpenGL.glDeleteShader(fragmentShader);
		}

		return (false);
	}

	/**
	 * Same compile, link and location-loading sequence as isSelected, with the same results and
	 * cleanup. Only the integer arguments passed to the manager queries differ.
	 */
	@Override
	public boolean isVisible() {
		
		if (linked) {
			return (true);
		}

        context.activeProgram = null;
		vertexShader = compileShader(VERTEX_SHADER, this.vertexCode, this.label);		
		fragmentShader = compileShader(FRAGMENT_SHADER, this.fragmentCode, this.prefix);
		
		if ((vertexShader !=0) && (fragmentShader !=0)) {
			programHandle = OpenGL.glCreateProgram();

            if (vertexShader !=0) {
                OpenGL.glAttachShader(programHandle, vertexShader);
            }
			
			if (fragmentShader !=0) {
                OpenGL.glAttachShader(programHandle, fragmentShader);
            }
			
			// Link the program

            OpenGL.glLinkProgram(programHandle);
			OpenGL.glGetProgramiv(programHandle, 35714, statusBuffer, 0);

			if (statusBuffer[0] == 0) {	

				if (vertexShader != 0) {
					OpenGL.glDetachShader(programHandle, vertexShader);
					OpenGL.glDeleteShader(vertexShader);
				}
				
				if (fragmentShader != 0) {
					OpenGL.glDetachShader(programHandle, fragmentShader);
					OpenGL.glDeleteShader(fragmentShader);
				}

				OpenGL.glDeleteProgram(programHandle);
				programHandle = 0;
				vertexShader = 0;
				fragmentShader = 0;
				return (false);
			}

			OpenGL.glUseProgram(programHandle);
			int programIndex = -1;

			for (int i = 0; i < manager.getSlotCount(1960326077); i++) {
				if (manager.getChildAt(i) == this) {
					programIndex = i;
					break;
				}
			}

			if (programIndex ==-1) {
				// This program is not registered with the manager
				release();
				return (false);
			}

			for (int i = 0; i < manager.getAppLocalSize(-2122284005); i++) {
				ComponentEntry slot = manager.getAppById(i, (short)749);
				
				if (slot ==null) {
					continue;
				}
			
				slot.loadLocation(programIndex);
			}

			for (int i = 0; i < manager.getCapacity(2064037684); i++) {
				ComponentEntry slot = manager.getAppAt(i, (byte)30);
				
				if (slot ==null) {
					continue;
				}
				
				slot.loadLocation(programIndex);
			}

			vertexCode = null;
			fragmentCode = null;
			linked = true;

			return (true);
        }

		if (vertexShader != 0) {
            OpenGL.glDeleteShader(vertexShader);
		}

		if (fragmentShader != 0) {
            OpenGL.glDeleteShader(fragmentShader);
		}

		return (false);
	}

	/**
	 * Same compile, link and location-loading sequence as isSelected, with the same early return,
	 * failure cleanup and source clearing on success.
	 */
	@Override
	public boolean isEnabled() {
		
		if (linked) {
			return (true);
		}

        context.activeProgram = null;
		vertexShader = compileShader(VERTEX_SHADER, this.vertexCode, this.label);		
		fragmentShader = compileShader(FRAGMENT_SHADER, this.fragmentCode, this.prefix);
		
		if ((vertexShader !=0) && (fragmentShader !=0)) {
			programHandle = OpenGL.glCreateProgram();

            if (vertexShader !=0) {
                OpenGL.glAttachShader(programHandle, vertexShader);
            }
			
			if (fragmentShader !=0) {
                OpenGL.glAttachShader(programHandle, fragmentShader);
            }
			
			// Link the program

            OpenGL.glLinkProgram(programHandle);
			OpenGL.glGetProgramiv(programHandle, 35714, statusBuffer, 0);

			if (statusBuffer[0] == 0) {	

				if (vertexShader != 0) {
					OpenGL.glDetachShader(programHandle, vertexShader);
					OpenGL.glDeleteShader(vertexShader);
				}
				
				if (fragmentShader != 0) {
					OpenGL.glDetachShader(programHandle, fragmentShader);
					OpenGL.glDeleteShader(fragmentShader);
				}

				OpenGL.glDeleteProgram(programHandle);
				programHandle = 0;
				vertexShader = 0;
				fragmentShader = 0;
				return (false);
			}

			OpenGL.glUseProgram(programHandle);
			int programIndex = -1;

			for (int i = 0; i < manager.getSlotCount(2019746120); i++) {
				if (manager.getChildAt(i) == this) {
					programIndex = i;
					break;
				}
			}

			if (programIndex ==-1) {
				// This program is not registered with the manager
				release();
				return (false);
			}

			for (int i = 0; i < manager.getAppLocalSize(-485852287); i++) {
				ComponentEntry slot = manager.getAppById(i, (short)26074);
				
				if (slot ==null) {
					continue;
				}
			
				slot.loadLocation(programIndex);
			}

			for (int i = 0; i < manager.getCapacity(2064037684); i++) {
				ComponentEntry slot = manager.getAppAt(i, (byte)117);
				
				if (slot ==null) {
					continue;
				}
				
				slot.loadLocation(programIndex);
			}

			vertexCode = null;
			fragmentCode = null;
			linked = true;

			return (true);
        }

		if (vertexShader != 0) {
            OpenGL.glDeleteShader(vertexShader);
		}

		if (fragmentShader != 0) {
            OpenGL.glDeleteShader(fragmentShader);
		}

		return (false);
	}
	
	/**
	 * Uploads a two-float uniform for target, skipping the GL call when the cached pair for its
	 * location already matches.
	 */
	@Override
	void drawHandle(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		// -1 means the uniform has no location in this program, so the call does nothing and the
		// caches stay untouched.
		if (location == -1) {
			return;
		}
		
		{
			// Example: two calls at location 3 with (1.0, 2.0) store both floats on the first call
			// and upload. The second finds both cached and equal, and issues nothing. A NaN never
			// compares equal, so it uploads on every call.
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				// A target whose declared type is not FLOAT2 raises ParamException instead of
				// reaching glUniform2f.
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Uploads a matrix as a MATRIX4X2 uniform. The assert only runs when assertions are enabled;
	 * otherwise any type reaches the upload.
	 */
	@Override
	void drawOutline(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			// Uploads 4 two-float elements, so 8 floats are read from the shared matrixScratch
     			// that toArray2x4 has just filled.
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Binds a texture to unit textureBase and points the sampler uniform at that unit. A null
	 * texture falls back to the context's default texture.
	 */
	@Override
	void drawAlignedText(ComponentEntry target, int textureBase, Texture2 texture) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if (texture ==null) {
				texture = context.defaultTexture;
			}
			
			// Units below the context's limit go through its own setActiveUnit and bindTexture,
			// which keep its state tracking in step.
			if (textureBase < context.textureUnitLimit) {
				context.setActiveUnit(textureBase);
				context.bindTexture(texture);
			}
			else {
 				// Units at or past the limit are bound with raw GL calls, offsetting textureBase
 				// from the base unit constant. The texture must then be a Texture3, or the cast
 				// throws.
 				OpenGL.glActiveTexture(33984 + textureBase);
 				OpenGL.glBindTexture(((Texture3)texture).target, ((Texture3)texture).handle);
			}
			
			// The texture is always bound, but the sampler uniform is set only when its unit
			// changes. Example: two calls binding unit 2 to location 7 call glUniform1i once.
			if ((textureUnits.get(location) ==null) || (((Integer)textureUnits.get(location)).intValue() != textureBase)) {
				textureUnits.put(location, textureBase);
     				OpenGL.glUniform1i(location, textureBase);
			}
		}
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawCross(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Uploads one float. Both FLOAT and SCALAR declared types are accepted.
	 */
	@Override
	void drawLineWidth(ComponentEntry target, float value) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			// cacheX is shared by the one-, two-, three- and four-float setters, keyed only by
			// location. Any setter's value at a location is what the next comparison there sees.
			if ((cacheX.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != value) {
				cacheX.put(location, value);
				
				if (target.getType(684569813) != UniformType.FLOAT && target.getType(684569813) != UniformType.SCALAR) throw new ParamException(target, "");
				{
     					OpenGL.glUniform1f(location, value);
				}
			}
		}
	}
	
	/**
	 * Raw-location matrix upload with no -1 check and no caching: 4 two-float elements from
	 * matrixScratch.
	 */
	@Override
	void setStroke(int location, Matrix4 value) 
	{
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Same texture binding and cached sampler-unit update as drawAlignedText.
	 */
	@Override
	void drawLabel(ComponentEntry target, int textureBase, Texture2 texture) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if (texture ==null) {
				texture = context.defaultTexture;
			}
			
			if (textureBase < context.textureUnitLimit) {
				context.setActiveUnit(textureBase);
				context.bindTexture(texture);
			}
			else {
 				OpenGL.glActiveTexture(33984 + textureBase);
 				OpenGL.glBindTexture(((Texture3)texture).target, ((Texture3)texture).handle);
			}
			
			if ((textureUnits.get(location) ==null) || (((Integer)textureUnits.get(location)).intValue() != textureBase)) {
				textureUnits.put(location, textureBase);
     				OpenGL.glUniform1i(location, textureBase);
			}
		}
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawPoint(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawDot(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Binds the texture on the given unit through the context and sets the sampler every time.
	 * There is no null fallback and no unit cache.
	 */
	@Override
	void setTextStyle(int location, int textureBase, Texture2 texture) 
	{
		context.setActiveUnit(textureBase);
		context.bindTexture(texture);
     			OpenGL.glUniform1i(location, textureBase);
	}
	
	/**
	 * Same MATRIX4X2 upload as drawOutline.
	 */
	@Override
	void drawIcon(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Uploads 3 three-float elements, so 9 floats from toArray3x3.
	 */
	@Override
	void setTextColor(int location, Matrix4 value) 
	{
     			OpenGL.glUniform3fv(location, 3, value.toArray3x3(matrixScratch), 0);
	}
	
	/**
	 * Same cached one-float upload as drawLineWidth.
	 */
	@Override
	void drawLineStart(ComponentEntry target, float value) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != value) {
				cacheX.put(location, value);
				
				if (target.getType(684569813) != UniformType.FLOAT && target.getType(684569813) != UniformType.SCALAR) throw new ParamException(target, "");
				{
     					OpenGL.glUniform1f(location, value);
				}
			}
		}
	}
	
	/**
	 * Uploads 4 four-float elements, so all 16 floats of matrixScratch.
	 */
	@Override
	void setOpacity(int location, Matrix4 value) 
	{
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Four-float upload for a FLOAT4 uniform, cached per component.
	 */
	@Override
	void drawQuad(ComponentEntry target, float x, float y, float z, float w) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			// The upload is skipped only when all four cached components exist and equal x, y, z
			// and w. Changing just w from 1.0 to 0.5 resends all four.
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || (cacheW.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z || ((Float)cacheW.get(location)).floatValue() != w) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				cacheW.put(location, w);
				
				if (target.getType(684569813) != UniformType.FLOAT4) throw new ParamException(target, "");
				{
     					OpenGL.glUniform4f(location, x, y, z, w);
				}
			}
		}
	}
	
	/**
	 * Direct three-float upload with no location check or cache.
	 */
	@Override
	void setShade(int location, float x, float y, float z) 
	{
     			OpenGL.glUniform3f(location, x, y, z);
	}
	
	/**
	 * Three-float upload for a FLOAT3 uniform, cached per component like drawQuad.
	 */
	@Override
	void drawGradient(ComponentEntry target, float x, float y, float z) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				
				if (target.getType(684569813) != UniformType.FLOAT3) throw new ParamException(target, "");
				{
     					OpenGL.glUniform3f(location, x, y, z);
				}
			}
		}
	}
	
	/**
	 * Uploads an array of four-float elements. There is no cache, because the array contents could
	 * change between calls.
	 */
	@Override
	void drawCurve(ComponentEntry target, float[] value, int count) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			// Reads 4 * count floats from value starting at index 0. Example: count 3 needs at
     			// least 12 floats.
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Uploads all 16 floats of a MATRIX4X4 uniform. The type is checked only by assert.
	 */
	@Override
	void drawPath(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X4;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawSpot(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Direct four-float upload with no location check or cache.
	 */
	@Override
	void setClipRect(int location, float value0, float value1, float value2, float value3) 
	{
     			OpenGL.glUniform4f(location, value0, value1, value2, value3);
	}
	
	/**
	 * Same MATRIX4X2 upload as drawOutline.
	 */
	@Override
	void drawShadow(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Same uncached texture and sampler binding as setTextStyle.
	 */
	@Override
	void setTextSize(int location, int textureBase, Texture2 texture) 
	{
		context.setActiveUnit(textureBase);
		context.bindTexture(texture);
     			OpenGL.glUniform1i(location, textureBase);
	}
	
	/**
	 * Same array upload as drawCurve: 4 * count floats.
	 */
	@Override
	void drawPolygon(ComponentEntry target, float[] value, int count) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Same MATRIX4X2 upload as drawOutline.
	 */
	@Override
	void drawBorder(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached FLOAT4 upload as drawQuad.
	 */
	@Override
	void drawRect(ComponentEntry target, float x, float y, float z, float w) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || (cacheW.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z || ((Float)cacheW.get(location)).floatValue() != w) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				cacheW.put(location, w);
				
				if (target.getType(684569813) != UniformType.FLOAT4) throw new ParamException(target, "");
				{
     					OpenGL.glUniform4f(location, x, y, z, w);
				}
			}
		}
	}
	
	/**
	 * Raw-location 16-float matrix upload.
	 */
	@Override
	void setBlend(int location, Matrix4 value) 
	{
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached one-float upload as drawLineWidth.
	 */
	@Override
	void drawLineEnd(ComponentEntry target, float value) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != value) {
				cacheX.put(location, value);
				
				if (target.getType(684569813) != UniformType.FLOAT && target.getType(684569813) != UniformType.SCALAR) throw new ParamException(target, "");
				{
     					OpenGL.glUniform1f(location, value);
				}
			}
		}
	}
	
	/**
	 * Raw-location array upload of 4 * count floats.
	 */
	@Override
	void setDashes(int location, float[] value, int count) 
	{
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Same cached FLOAT4 upload as drawQuad.
	 */
	@Override
	void drawArc(ComponentEntry target, float x, float y, float z, float w) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || (cacheW.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z || ((Float)cacheW.get(location)).floatValue() != w) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				cacheW.put(location, w);
				
				if (target.getType(684569813) != UniformType.FLOAT4) throw new ParamException(target, "");
				{
     					OpenGL.glUniform4f(location, x, y, z, w);
				}
			}
		}
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawNode(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Raw-location 16-float matrix upload.
	 */
	@Override
	void setJoin(int location, Matrix4 value) 
	{
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached FLOAT2 upload as drawHandle.
	 */
	@Override
	void drawBar(ComponentEntry target, float x, float y) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				
				if (target.getType(684569813) != UniformType.FLOAT2) throw new ParamException(target, "");
				{
     					OpenGL.glUniform2f(location, x, y);
				}
			}
		}
	}
	
	/**
	 * Raw-location 16-float matrix upload.
	 */
	@Override
	void setFilter(int location, Matrix4 value) 
	{
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached FLOAT4 upload as drawQuad.
	 */
	@Override
	void drawOval(ComponentEntry target, float x, float y, float z, float w) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || (cacheW.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z || ((Float)cacheW.get(location)).floatValue() != w) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				cacheW.put(location, w);
				
				if (target.getType(684569813) != UniformType.FLOAT4) throw new ParamException(target, "");
				{
     					OpenGL.glUniform4f(location, x, y, z, w);
				}
			}
		}
	}
	
	/**
	 * Raw-location array upload of 4 * count floats.
	 */
	@Override
	void setTransform(int location, float[] value, int count) 
	{
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Raw-location upload of 4 two-float elements.
	 */
	@Override
	void setCap(int location, Matrix4 value) 
	{
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Raw-location array upload of 4 * count floats.
	 */
	@Override
	void setMatrix(int location, float[] value, int count) 
	{
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Raw-location upload of 3 three-float elements.
	 */
	@Override
	void setBrush(int location, Matrix4 value) 
	{
     			OpenGL.glUniform3fv(location, 3, value.toArray3x3(matrixScratch), 0);
	}
	
	/**
	 * Same MATRIX4X4 upload as drawPath.
	 */
	@Override
	void drawImage(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X4;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same cached FLOAT3 upload as drawGradient.
	 */
	@Override
	void drawRing(ComponentEntry target, float x, float y, float z) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if ((cacheX.get(location) ==null) || (cacheY.get(location) ==null) || (cacheZ.get(location) ==null) || ((Float)cacheX.get(location)).floatValue() != x || ((Float)cacheY.get(location)).floatValue() != y || ((Float)cacheZ.get(location)).floatValue() != z) {
				cacheX.put(location, x);
				cacheY.put(location, y);
				cacheZ.put(location, z);
				
				if (target.getType(684569813) != UniformType.FLOAT3) throw new ParamException(target, "");
				{
     					OpenGL.glUniform3f(location, x, y, z);
				}
			}
		}
	}
	
	/**
	 * Same texture binding and cached sampler-unit update as drawAlignedText.
	 */
	@Override
	void drawGlyphs(ComponentEntry target, int textureBase, Texture2 texture) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
		{
			if (texture ==null) {
				texture = context.defaultTexture;
			}
			
			if (textureBase < context.textureUnitLimit) {
				context.setActiveUnit(textureBase);
				context.bindTexture(texture);
			}
			else {
 				OpenGL.glActiveTexture(33984 + textureBase);
 				OpenGL.glBindTexture(((Texture3)texture).target, ((Texture3)texture).handle);
			}
			
			if ((textureUnits.get(location) ==null) || (((Integer)textureUnits.get(location)).intValue() != textureBase)) {
				textureUnits.put(location, textureBase);
     				OpenGL.glUniform1i(location, textureBase);
			}
		}
	}
	
	/**
	 * Same uncached texture and sampler binding as setTextStyle.
	 */
	@Override
	void setAlignment(int location, int textureBase, Texture2 texture) 
	{
		context.setActiveUnit(textureBase);
		context.bindTexture(texture);
     			OpenGL.glUniform1i(location, textureBase);
	}
	
	/**
	 * Raw-location upload of 3 three-float elements.
	 */
	@Override
	void setFillMode(int location, Matrix4 value) 
	{
     			OpenGL.glUniform3fv(location, 3, value.toArray3x3(matrixScratch), 0);
	}
	
	/**
	 * Raw-location upload of 3 three-float elements.
	 */
	@Override
	void setFont(int location, Matrix4 value) 
	{
     			OpenGL.glUniform3fv(location, 3, value.toArray3x3(matrixScratch), 0);
	}
	
	/**
	 * Raw-location upload of 4 two-float elements.
	 */
	@Override
	void setTint(int location, Matrix4 value) 
	{
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}

	/**
	 * Raw-location upload of 4 two-float elements.
	 */
	@Override
	void setPaint(int location, Matrix4 value) 
	{
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Same MATRIX4X4 upload as drawPath.
	 */
	@Override
	void fillPath(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X4;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform4fv(location, 4, value.toArray4x4(matrixScratch), 0);
	}
	
	/**
	 * Same array upload as drawCurve.
	 */
	@Override
	void drawPolyline(ComponentEntry target, float[] value, int count) 
	{
		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform4fv(location, count, value, 0);
	}
	
	/**
	 * Deletes the program and any stage handles through the context, then zeroes them. When
	 * programHandle is already 0 nothing happens, so repeated calls are harmless.
	 */
	@Override
	public void release() 
	{
		if (programHandle !=0) {
     			context.deleteProgram(programHandle);
			
			if (vertexShader !=0) context.deleteShader(vertexShader);
			if (fragmentShader !=0) context.deleteShader(fragmentShader);

			programHandle = 0;
			vertexShader = 0;
			fragmentShader = 0;
		}
	}
	
	/**
	 * Identical teardown to release.
	 */
	@Override
	public void unload() 
	{
		if (programHandle !=0) {
     			context.deleteProgram(programHandle);
			
			if (vertexShader !=0) context.deleteShader(vertexShader);
			if (fragmentShader !=0) context.deleteShader(fragmentShader);

			programHandle = 0;
			vertexShader = 0;
			fragmentShader = 0;
		}
	}
	
	/**
	 * Same MATRIX4X2 upload as drawOutline.
	 */
	@Override
	void drawMask(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	
	/**
	 * Returns a compiled shader handle of the given type, or 0. A null source returns 0 without
	 * creating any GL object.
	 */
	int compileShader(int type, String source, String lineNumber) {
		if (source ==null) {
			return (0);
		}
		
		int result = OpenGL.glCreateShader(type);

        OpenGL.glShaderSource(result, source);
        OpenGL.glCompileShader(result);
		// The result goes into the static statusBuffer and is read on the next line, before any
		// other compile can overwrite it.
		OpenGL.glGetShaderiv(result, 35713, statusBuffer, 0);

		// A failed compile is deleted here, so callers holding 0 never own a shader object.
		if (statusBuffer[0] ==0) {
            OpenGL.glDeleteShader(result);
			result = 0;
		}

		return (result);
	}

	/**
	 * Builds the final source text for each stage by putting one #define line per ShaderDefine
	 * before the loaded file. A stage whose source is null keeps a null code string, which later
	 * prevents linking.
	 */
	ShaderProgram2(GlContext2 context, ProgramSource source) 
	{	
		this.cacheX = new HashMap();
		this.cacheY = new HashMap();
		this.cacheZ = new HashMap();
		this.cacheW = new HashMap();
		this.textureUnits = new HashMap();
		this.text = source.label;
		StringBuilder shaderCompile = new StringBuilder();
		
		if (source.vertexSource !=null) {
			this.label = source.vertexSource;
			if (source.vertexDefines !=null) {
				for (ShaderDefine data : source.vertexDefines) {
					// Example: a define with firstName FOO and secondName 1 adds the line "#define
					// FOO 1" followed by a newline, ahead of the file text.
					shaderCompile.append("#define " + data.firstName + " " + data.secondName + '\n');
				}
			}
			
			shaderCompile.append(new String(context.loadSource(this.label)));
			this.vertexCode = shaderCompile.toString();
		}
		
		if (source.fragmentSource !=null) {
			this.prefix = source.fragmentSource;
			// The builder is reused, so it is emptied here; otherwise the fragment code would
			// start with the whole vertex source.
			shaderCompile.setLength(0);
			if (source.fragmentDefines !=null) {
				for (ShaderDefine data : source.fragmentDefines) {
					shaderCompile.append("#define " + data.firstName + " " + data.secondName + '\n');
				}
			}
			
			shaderCompile.append(new String(context.loadSource(this.prefix)));
			this.fragmentCode = shaderCompile.toString();
		}
		
		// Marks every one of the CACHE_SIZE slots as -1 before anything fills them.
		ArrayUtil2.fill(slotCache, 0, slotCache.length, -1);
	}

	/**
	 * Delegates text building to the two-argument constructor, then stores the manager and
	 * context. Linking reads both fields.
	 */
	ShaderProgram2(GlContext2 context, ShaderProgramManager manager, ProgramSource source) 
	{	
		this(context, source);
		this.manager = manager;
		this.context = context;
	}

	@Override
	void fillShape(ComponentEntry target, Matrix4 value) 
	{
		assert target.getType(684569813) == UniformType.MATRIX4X2;

		int location = ((ShaderUniformCache)target).getFirstLocation();
		
		if (location == -1) {
			return;
		}
		
     			OpenGL.glUniform2fv(location, 4, value.toArray2x4(matrixScratch), 0);
	}
	

	/**
	 * Stage type codes passed to glCreateShader by the link methods.
	 */
	static final int VERTEX_SHADER = 35633;
	static final int FRAGMENT_SHADER = 35632;
	/**
	 * Length of slotCache.
	 */
	static final int CACHE_SIZE = 13;
	String vertexCode;
	String fragmentCode;
	GlContext2 context;
	ShaderProgramManager manager;
	/**
	 * Last uploaded components per uniform location, boxed as Float and keyed by boxed Integer
	 * location. Shared across the setters of every width.
	 */
	final Map cacheX;
	final Map cacheY;
	final Map cacheZ;
	final Map cacheW;
	/**
	 * Last texture unit written to each sampler location, used to skip repeated glUniform1i calls.
	 */
	final Map textureUnits;
	int[] slotCache = new int[CACHE_SIZE];
	/**
	 * True only after compile, link and location loading all succeed; it guards the early return
	 * in the link methods.
	 */
	boolean linked;
	int programHandle = 0;
	int vertexShader = 0;
	int fragmentShader = 0;
	/**
	 * Static, so every instance shares it. Each compile and link check writes slot 0 and reads it
	 * at once.
	 */
	static final int[] statusBuffer = new int[2];
	/**
	 * Static scratch filled by the Matrix4 conversions. Its contents are valid only until the next
	 * conversion by any instance.
	 */
	static final float[] matrixScratch = new float[16];

	/**
	 * Releases the GL objects when the object is garbage collected.
	 */
	@Override
	protected void finalize() 
	{
		release();
	}

	/**
	 * Releases the GL objects; same effect as release.
	 */
	void finalizeProgram() 
	{
		release();
	}

	/**
	 * Releases the GL objects; same effect as release.
	 */
	void finalizeProgram2() 
	{
		release();
	}

	/**
	 * Releases the GL objects; same effect as release.
	 */
	void finalizeProgram3() 
	{
		release();
	}

	/**
	 * Releases the GL objects; same effect as release.
	 */
	void finalizeProgram4() 
	{
		release();
	}

    /**
     * Same compile steps as compileShader: 0 for a null source or a failed compile, otherwise the
     * new handle.
     */
    int compileShaderB(int arg0, String arg1, String arg2) {
        if (arg1 == null) {
            return 0;
        } else {
            int dest = OpenGL.glCreateShader(arg0);
            OpenGL.glShaderSource(dest, arg1);
            OpenGL.glCompileShader(dest);
            OpenGL.glGetShaderiv(dest, 35713, statusBuffer, 0);
            if (statusBuffer[0] == 0) {
                OpenGL.glDeleteShader(dest);
                dest = 0;
            }

            return dest;
        }
    }

    /**
     * Direct three-float upload with no location check or cache.
     */
    @Override
    void setColorRgb(int arg0, float arg1, float arg2, float arg3) {
        OpenGL.glUniform3f(arg0, arg1, arg2, arg3);
    }

    /**
     * Same compile steps as compileShader.
     */
    int compileShaderC(int arg0, String arg1, String arg2) {
        if (arg1 == null) {
            return 0;
        } else {
            int dest = OpenGL.glCreateShader(arg0);
            OpenGL.glShaderSource(dest, arg1);
            OpenGL.glCompileShader(dest);
            OpenGL.glGetShaderiv(dest, 35713, statusBuffer, 0);
            if (statusBuffer[0] == 0) {
                OpenGL.glDeleteShader(dest);
                dest = 0;
            }

            return dest;
        }
    }

    /**
     * Direct four-float upload with no location check or cache.
     */
    @Override
    void setBounds(int arg0, float arg1, float arg2, float arg3, float arg4) {
        OpenGL.glUniform4f(arg0, arg1, arg2, arg3, arg4);
    }

    /**
     * Three-float upload for a FLOAT3 uniform, cached per component the same way as drawGradient.
     */
    @Override
    void drawTriangle(ComponentEntry baseUniform, float arg0, float arg1, float arg2) {
        int location = ((ShaderUniformCache)baseUniform).getFirstLocation();

        if (location == -1) {
            return;
        }

        // Example: a first call with (0.5, 0.5, 1.0) at location 4 fills all three caches and
        // uploads. Repeating the same values skips the upload, while changing any one component
        // resends all three.
        if ((cacheX.get(location) == null) || (cacheY.get(location) == null) || (cacheZ.get(location) == null) || (((Float)cacheX.get(location)).floatValue() != arg0) || (((Float)cacheY.get(location)).floatValue() != arg1) || (((Float)cacheZ.get(location)).floatValue() != arg2)) {
            cacheX.put(location, arg0);
            cacheY.put(location, arg1);
            cacheZ.put(location, arg2);

            if (baseUniform.getType(684569813) != UniformType.FLOAT3) {
                throw new ParamException(baseUniform, "");
            }

            OpenGL.glUniform3f(location, arg0, arg1, arg2);
        }
    }
}
