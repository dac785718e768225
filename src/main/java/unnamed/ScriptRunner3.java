package unnamed;

/**
 * Three uses of one name:
 * - the client's run mode, compared with RequestDispatcher.instance (the mode in which quitting exits the process and no
 *   settings cookie is written: DefinitionList.setSettingsCookie, LoadingScreen.quitClient). Nothing
 *   sets it, so it stays null.
 * - op 999 (EncodedRecord.dispatchAction, active component): a step the program does not carry,
 *   as hv's default case.
 * - the overrides TransformFrame.applyOverrides/applyUpdates/applyUpdatesAlt lay over a frame: -1 (ints), -1.0F
 *   (floats) and null (origin) mean "no override", as TransformFrame's comment says; a new set overrides nothing.
 */
public class ScriptRunner3 {

	static RequestDispatcher mode;

	static RequestDispatcher getMode(short dummy) {
		return mode;
	}

	static RequestDispatcher currentMode(short dummy) {
		return mode;
	}

	static void execute(SceneObjectDef component, ScriptContext group, ScriptContext2 state, byte dummy) {
		throw new RuntimeException();
	}

	int time = -1;
	float scaleX = -1.0F;
	float scaleZ = -1.0F;
	float spread = -1.0F;
	Coordinates origin;
	int tint = -1;
	int lightLevel = -1;
	float sizeX = -1.0F;
	float sizeY = -1.0F;
	float sizeZ = -1.0F;
	int materialId = -1;
	int modelId = -1;
	int modelX;
	int modelY;
	int modelZ;
	int modelExtra;
	int[] boneIds = { -1, -1, -1 };
	float[] boneWeights = new float[3];

	int getTime(int dummy) { return this.time; }
	float getScaleX(int dummy) { return this.scaleX; }
	float getScaleZ(byte dummy) { return this.scaleZ; }
	float getSpread(int dummy) { return this.spread; }
	Coordinates getOrigin(int dummy) { return this.origin; }
	int getTint(int dummy) { return this.tint; }
	int getLightLevel(int dummy) { return this.lightLevel; }
	float getSizeX(int dummy) { return this.sizeX; }
	float getSizeY(byte dummy) { return this.sizeY; }
	float getSizeZ(int dummy) { return this.sizeZ; }
	int getMaterialId(int dummy) { return this.materialId; }
	int getModelId(int dummy) { return this.modelId; }
	int getModelX(int dummy) { return this.modelX; }
	int getModelY(int dummy) { return this.modelY; }
	int getModelZ(int dummy) { return this.modelZ; }
	int getModelExtra(int dummy) { return this.modelExtra; }
	int getBoneId(int slot, byte dummy) { return this.boneIds[slot]; }
	float getBoneWeight(int slot, short dummy) { return this.boneWeights[slot]; }
}
