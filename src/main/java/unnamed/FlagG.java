package unnamed;

// The states whose entry rebuilds the loaded area and resets the renderer (ComponentData.changeClientState:
// client.sceneView.refresh, DefinitionList.tileSet.reset). Inferred from ModeType2's renderer change, which moves 8 to 6,
// 12 to 18, 13 to 19 and 14 to 16: the four states entered after the renderer was replaced.
public class FlagG {
	static boolean isFlagged(int state, int dummy) {
		return state == 6 || state == 16 || state == 18 || state == 19;
	}
}
