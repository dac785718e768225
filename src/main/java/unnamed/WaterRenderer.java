/*
 * Drives a water or sea surface shader on top of SkyMaterial. The constructor probes for
 * environment-mapped support. Once the terrain normal map is ready, any of the three link methods
 * looks up every uniform handle by name, loads the sea or water program according to useSea, and
 * binds it. After a link has returned true, a bind method recomputes the constant vectors from the
 * camera, uploads textures, matrices, the eye position with a time phase, and the sun, wave and
 * fog values, then sets the viewport. The transform overrides add a texel-size scale, and the
 * lighting overrides raise sunScale only for the duration of the superclass upload.
 */
package unnamed;

public class WaterRenderer extends SkyMaterial
{
	/**
	 * Supplies both the normal-map readiness check and the normal texture that is bound to unit 0.
	 */
	final TerrainTextures resources;

	/**
	 * Controls whether the renderer uses the Sea shader instead of the water shader.
	 */
	boolean useSea;
	/**
	 * Fixed at construction: true only when the context reports both features and initShader
	 * succeeds.
	 */
	final boolean envMapped;
	public int scaleX;
	public int offsetX;
	public int scaleY;
	public int offsetY;
	/**
	 * Only the low two bits of its product with a constant are used, which gives a time multiplier
	 * of 1, 2, 4 or 8.
	 */
	public int sampleIndex;
	/**
	 * The uniform handles below stay null until a link method returns true; from wvpMatrix on,
	 * each handle is followed by the value it uploads.
	 */
	ComponentEntry normalSampler;
	ComponentEntry envMapSampler;
	ComponentEntry wvpMatrix;
/**
 * Uploaded to WVPMatrix on every bind; this class only reads it.
 */
public final Matrix4 worldMatrix = new Matrix4();
	ComponentEntry texCoordMatrix;
public final Matrix4 texCoordTransform = new Matrix4();
	ComponentEntry eyePosAndTime;
public final Coordinates eyePosition2 = new Coordinates();
	ComponentEntry sunDirection2;
	final Vector4 sunDirectionParams = new Vector4();
	ComponentEntry sunColour2;
	final Vector4 sunColourParams = new Vector4();
	ComponentEntry waveIntensity;
	final Vector4 waveParams = new Vector4();
	ComponentEntry heightFogPlane;
/**
 * The fog values are uploaded as they stand on each bind; nothing in this class fills them.
 */
public final Vector4 heightFogParams = new Vector4();
	ComponentEntry heightFogColour;
public final Coordinates heightFogColourBuf = new Coordinates();
	ComponentEntry distanceFogPlane;
public final Vector4 distanceFogParams = new Vector4();
	ComponentEntry distanceFogColour;
public final Coordinates distanceFogColourBuf = new Coordinates();
	DrawCommand waterShader;

	/**
	 * Texel size (1/4096) used to scale texture coordinates.
	 */
	float texelSize = 0.0F;

	/**
	 * Runs again at every bind, so the sun vectors follow the camera's current light direction and
	 * colour; the sun direction sent is the negated light direction.
	 */
	void initConstants(short dummy)
	{
		try
		{
			// Until this or a reset method runs, texelSize is 0, so a transform override called
			// earlier would scale x and y to zero.
			this.texelSize = 1.0F / 4096.0F;
			int waveZ = 256;
			float waveW = 0.3F;
			float waveY = 0.4F;
			float waveX = 0.1F;
			int waveExponent = 5;
			// All four diagonal entries get texelSize, so a texel coordinate of 4096 becomes 1.0.
			this.texCoordTransform.setDiagonal(this.texelSize, this.texelSize, this.texelSize, this.texelSize);
			this.sunDirectionParams.set(-this.camera.lightDirection[0], -this.camera.lightDirection[1], -this.camera.lightDirection[2], 32.0F);
			this.sunColourParams.set(this.camera.sunRed, this.camera.sunGreen, this.camera.sunBlue, waveExponent);
			this.waveParams.set(waveX, waveY, waveZ, waveW);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.br(" + ')');
		}
	}

	public WaterRenderer(RenderContext context, TerrainTextures resources, boolean useSea) throws ScriptLoadException
	{
		super(context);

		try
		{
			// Allocated and immediately discarded
			new Matrix4();
			this.resources = resources;
			this.useSea = useSea;

			if (context.hasFeatureA() && context.hasFeatureB())
			{
				// The probe always names the water program, even when useSea later selects the sea
				// program.
				this.envMapped = this.initShader("EnvMappedWater");
			}
			else
			{
				this.envMapped = false;
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.<init>(" + ')');
		}
	}

	@Override
	void applyTransform(Matrix4 matrix)
	{
		try
		{
			// Only x and y are scaled; z and w keep a factor of 1. A fresh matrix is built on each
			// call.
			Matrix4 scaled = new Matrix4();
			scaled.setDiagonal(this.texelSize, this.texelSize, 1.0F, 1.0F);
			scaled.multiplyInto(matrix, scaled);
			super.applyTransform(scaled);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.v(" + ')');
		}
	}

	public boolean isEnvMapped(int dummy)
	{
		try
		{
			return this.envMapped;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.bx(" + ')');
		}
	}

	@Override
	void uploadLighting(boolean flag)
	{
		try
		{
			// The factor runs from 1 when the light is vertical (|y| = 1) to 3 when it is
			// horizontal. For example, y = -0.5 gives (1 - 0.5) * 2 + 1 = 2, which doubles
			// sunScale for this upload.
			float factor = (1.0F - Math.abs(this.camera.lightDirection[1])) * 2.0F;
			factor += 1.0F;
			float brightness = this.camera.sunScale;
			this.camera.sunScale *= factor;
			super.uploadLighting(flag);
			// Restored so that the boost applies only to this upload and later reads of sunScale
			// see the original value.
			this.camera.sunScale = brightness;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.ab(" + ')');
		}
	}

	public void bindShaderParameters(int dummy)
	{
		try
		{
			// Constants are refreshed first so that the vectors uploaded below match the current
			// camera state.
			this.initConstants((short) 26437);
			// Needs waterShader and the handles set by a link method; until one returns true, they
			// are still null.
			this.shader.bind(this.waterShader);
			this.shader.begin();
			this.shader.bindTexture(this.normalSampler, 0, this.resources.normalTexture, 1997719845);
			this.shader.bindTexture(this.envMapSampler, 1, this.camera.getTimeValue(), 1480902849);
			this.shader.setMatrix(this.wvpMatrix, this.worldMatrix, 484454576);
			this.shader.setMatrixAlt(this.texCoordMatrix, this.texCoordTransform, (short) -5930);
			// For example, masked bits of 1 give a timeScale of 2; with timeCounter 50000, 100000
			// % 40000 = 20000, so the phase sent in w is 0.5. For non-negative counts, the modulo
			// keeps the phase cycling below 1.
			int timeScale = 1 << (this.sampleIndex * 2117032465 & 3);
			this.shader.setVec4(this.eyePosAndTime, this.eyePosition2.x, this.eyePosition2.y, this.eyePosition2.z, (float) (timeScale * this.camera.timeCounter % 40000) / 40000.0F, -1916092031);
			this.shader.setVector4(this.sunDirection2, this.sunDirectionParams, -1821308746);
			this.shader.setVector4(this.sunColour2, this.sunColourParams, -603642713);
			this.shader.setVector4(this.waveIntensity, this.waveParams, -2125752310);
			this.shader.setVector4(this.heightFogPlane, this.heightFogParams, -968737731);
			this.shader.setVector3(this.heightFogColour, this.heightFogColourBuf, 80693654);
			this.shader.setVector4(this.distanceFogPlane, this.distanceFogParams, 572663390);
			this.shader.setVector3(this.distanceFogColour, this.distanceFogColourBuf, -863534056);
			// The stored offsets and sizes are multiplied by constants before use, like the other
			// scaled fields.
			this.camera.setViewport(Layer.id, this.offsetX * -1990171543, this.offsetY * -1440484493, this.scaleX * 184483367, this.scaleY * -1735793087);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.bm(" + ')');
		}
	}

	/**
	 * Returns false without touching any handle until the normal map is ready. ComponentEntry handles are
	 * looked up by name before the program is loaded and bound.
	 */
	@Override
	boolean linkShader() throws ScriptLoadException
	{
		if (!this.resources.ensureNormalMap())
		{
			return false;
		}
		else
		{
			this.normalSampler = this.shader.getUniform("NormalSampler", -1979776279);
			this.envMapSampler = this.shader.getUniform("EnvMapSampler", -1807988003);
			this.wvpMatrix = this.shader.getUniform("WVPMatrix", -1608826161);
			this.texCoordMatrix = this.shader.getUniform("TexCoordMatrix", -1567082385);
			this.eyePosAndTime = this.shader.getUniform("EyePosAndTime", -1655652123);
			this.sunDirection2 = this.shader.getUniform("SunDirectionAndExponent", -1884083239);
			this.sunColour2 = this.shader.getUniform("SunColourAndWaveExponent", -1556790982);
			this.waveIntensity = this.shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", -1820035821);
			this.heightFogPlane = this.shader.getUniform("HeightFogPlane", -1930150927);
			this.heightFogColour = this.shader.getUniform("HeightFogColour", -1523278721);
			this.distanceFogPlane = this.shader.getUniform("DistanceFogPlane", -1549094547);
			this.distanceFogColour = this.shader.getUniform("DistanceFogColour", -1894271354);
			// useSea is read only here, so a change to it takes effect at the next link.
			this.waterShader = this.shader.loadProgram(this.useSea ? "EnvMappedSea" : "EnvMappedWater", -1457177943);
			this.shader.bind(this.waterShader);
			return true;
		}
	}

	@Override
	void applyReflectionTransform(Matrix4 matrix)
	{
		Matrix4 scaled = new Matrix4();
		scaled.setDiagonal(this.texelSize, this.texelSize, 1.0F, 1.0F);
		scaled.multiplyInto(matrix, scaled);
		// Passes the scaled matrix to the superclass applyTransform, the same path that
		// applyTransform above takes.
		super.applyTransform(scaled);
	}

	public boolean getEnvMapped()
	{
		return this.envMapped;
	}

	public boolean hasEnvMap()
	{
		return this.envMapped;
	}

	/**
	 * Same sequence as bindShaderParameters without the exception wrapping; it has the same need
	 * for a completed link.
	 */
	public void bindParameters()
	{
		this.initConstants((short) 9434);
		this.shader.bind(this.waterShader);
		this.shader.begin();
		this.shader.bindTexture(this.normalSampler, 0, this.resources.normalTexture, 1821522263);
		this.shader.bindTexture(this.envMapSampler, 1, this.camera.getTimeValue(), 1881805866);
		this.shader.setMatrix(this.wvpMatrix, this.worldMatrix, -1787835896);
		this.shader.setMatrixAlt(this.texCoordMatrix, this.texCoordTransform, (short) -9152);
		int timeScale = 1 << (this.sampleIndex * 2117032465 & 3);
		this.shader.setVec4(this.eyePosAndTime, this.eyePosition2.x, this.eyePosition2.y, this.eyePosition2.z, (float) (timeScale * this.camera.timeCounter % 40000) / 40000.0F, -1916092031);
		this.shader.setVector4(this.sunDirection2, this.sunDirectionParams, -1867015574);
		this.shader.setVector4(this.sunColour2, this.sunColourParams, -242072710);
		this.shader.setVector4(this.waveIntensity, this.waveParams, -609675067);
		this.shader.setVector4(this.heightFogPlane, this.heightFogParams, -609323161);
		this.shader.setVector3(this.heightFogColour, this.heightFogColourBuf, -945291090);
		this.shader.setVector4(this.distanceFogPlane, this.distanceFogParams, -1697440423);
		this.shader.setVector3(this.distanceFogColour, this.distanceFogColourBuf, 570330084);
		this.camera.setViewport(Layer.id, this.offsetX * -1990171543, this.offsetY * -1440484493, this.scaleX * 184483367, this.scaleY * -1735793087);
	}

	void resetWaterBuffers()
	{
		// Same assignments as initConstants.
		this.texelSize = 1.0F / 4096.0F;
		int waveZ = 256;
		float waveW = 0.3F;
		float waveY = 0.4F;
		float waveX = 0.1F;
		int waveExponent = 5;
		this.texCoordTransform.setDiagonal(this.texelSize, this.texelSize, this.texelSize, this.texelSize);
		this.sunDirectionParams.set(-this.camera.lightDirection[0], -this.camera.lightDirection[1], -this.camera.lightDirection[2], 32.0F);
		this.sunColourParams.set(this.camera.sunRed, this.camera.sunGreen, this.camera.sunBlue, waveExponent);
		this.waveParams.set(waveX, waveY, waveZ, waveW);
	}

	@Override
	boolean checkCompiled() throws ScriptLoadException
	{
		try
		{
			// Same body as linkShader with failures rewrapped; configureShader below is a third
			// copy without the wrapping.
			if (!this.resources.ensureNormalMap())
			{
				return false;
			}
			else
			{
				this.normalSampler = this.shader.getUniform("NormalSampler", -1847598586);
				this.envMapSampler = this.shader.getUniform("EnvMapSampler", -2100747556);
				this.wvpMatrix = this.shader.getUniform("WVPMatrix", -1529461967);
				this.texCoordMatrix = this.shader.getUniform("TexCoordMatrix", -1755555162);
				this.eyePosAndTime = this.shader.getUniform("EyePosAndTime", -1856618824);
				this.sunDirection2 = this.shader.getUniform("SunDirectionAndExponent", -1956244128);
				this.sunColour2 = this.shader.getUniform("SunColourAndWaveExponent", -1626042246);
				this.waveIntensity = this.shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", -1715851462);
				this.heightFogPlane = this.shader.getUniform("HeightFogPlane", -2116785566);
				this.heightFogColour = this.shader.getUniform("HeightFogColour", -1535233642);
				this.distanceFogPlane = this.shader.getUniform("DistanceFogPlane", -1847727098);
				this.distanceFogColour = this.shader.getUniform("DistanceFogColour", -1549370725);
				this.waterShader = this.shader.loadProgram(this.useSea ? "EnvMappedSea" : "EnvMappedWater", -19711573);
				this.shader.bind(this.waterShader);
				return true;
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.w(" + ')');
		}
	}

	/**
	 * Prepends a texel-size scale to the given matrix before passing it on.
	 */
	@Override
	void applyWaterTransform(Matrix4 matrix)
	{
		Matrix4 scaled = new Matrix4();
		scaled.setDiagonal(this.texelSize, this.texelSize, 1.0F, 1.0F);
		scaled.multiplyInto(matrix, scaled);
		super.applyTransform(scaled);
	}

	static void startConfigLoader(int dummy)
	{
		try
		{
			// Does nothing when there is no current loading stage.
			if (null == LoadingState.currentStage)
			{
				;
			}
			else
			{
				LoadingController.activeLoader = new NetTask();
				// The stage's progress text is looked up in the current language and passed twice,
				// alongside the stage start time, the start percent and the stage itself.
				LoadingController.activeLoader.setEntryE(LoadingData.stageStartTime * 1189001437578426461L, LoadingState.currentStage.progressText.lookup(Language.current, (byte) 102), LoadingState.currentStage.progressText.lookup(Language.current, (byte) 102), LoadingState.currentStage.startPercent * 402322775, LoadingState.currentStage, 461404187);
				// The task runs on a new thread; the previous activeLoader and thread references
				// are replaced, not stopped.
				LoaderThread.thread = new Thread(LoadingController.activeLoader, "");
				LoaderThread.thread.start();
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.j(" + ')');
		}
	}

	static final void popInt(ScriptContext2 context, int dummy)
	{
		try
		{
			// Drops the top int without reading it.
			context.intSp -= 1239022665;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "aoz.vi(" + ')');
		}
	}

	@Override
	void uploadLightingAlt(boolean flag)
	{
		float factor = (1.0F - Math.abs(this.camera.lightDirection[1])) * 2.0F;
		factor += 1.0F;
		float brightness = this.camera.sunScale;
		this.camera.sunScale *= factor;
		// Calls the superclass uploadLighting with the same temporary boost and restore as
		// uploadLighting above.
		super.uploadLighting(flag);
		this.camera.sunScale = brightness;
	}

	void resetWaterBuffersAlt()
	{
		// Same assignments as initConstants.
		this.texelSize = 1.0F / 4096.0F;
		int waveZ = 256;
		float waveW = 0.3F;
		float waveY = 0.4F;
		float waveX = 0.1F;
		int waveExponent = 5;
		this.texCoordTransform.setDiagonal(this.texelSize, this.texelSize, this.texelSize, this.texelSize);
		this.sunDirectionParams.set(-this.camera.lightDirection[0], -this.camera.lightDirection[1], -this.camera.lightDirection[2], 32.0F);
		this.sunColourParams.set(this.camera.sunRed, this.camera.sunGreen, this.camera.sunBlue, waveExponent);
		this.waveParams.set(waveX, waveY, waveZ, waveW);
	}

	@Override
	boolean configureShader() throws ScriptLoadException
	{
		if (!this.resources.ensureNormalMap())
		{
			return false;
		}
		else
		{
			this.normalSampler = this.shader.getUniform("NormalSampler", -1531296340);
			this.envMapSampler = this.shader.getUniform("EnvMapSampler", -2084230397);
			this.wvpMatrix = this.shader.getUniform("WVPMatrix", -2123354550);
			this.texCoordMatrix = this.shader.getUniform("TexCoordMatrix", -2014562155);
			this.eyePosAndTime = this.shader.getUniform("EyePosAndTime", -1693064273);
			this.sunDirection2 = this.shader.getUniform("SunDirectionAndExponent", -1700213856);
			this.sunColour2 = this.shader.getUniform("SunColourAndWaveExponent", -2056094565);
			this.waveIntensity = this.shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", -1950525334);
			this.heightFogPlane = this.shader.getUniform("HeightFogPlane", -1885830788);
			this.heightFogColour = this.shader.getUniform("HeightFogColour", -1563704804);
			this.distanceFogPlane = this.shader.getUniform("DistanceFogPlane", -2105131481);
			this.distanceFogColour = this.shader.getUniform("DistanceFogColour", -1733068351);
			this.waterShader = this.shader.loadProgram(this.useSea ? "EnvMappedSea" : "EnvMappedWater", -213163709);
			this.shader.bind(this.waterShader);
			return true;
		}
	}
}
