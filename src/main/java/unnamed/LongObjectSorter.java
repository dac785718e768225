package unnamed;

// part scene: members added by scene (SceneState2)
/** Holds the sprite array ModelLoader creates after ShadeTable.sprites; SceneState2 clears it. */
public class LongObjectSorter {
	static Sprite[] sorter;
}
