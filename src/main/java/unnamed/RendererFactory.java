package unnamed;

// part scene: members added by scene (SceneState2)
/** Holds the sprite archive id set from the field definition depthLimit (pair 970029813/-439389565). */
public class RendererFactory {
	static int initState;
}
