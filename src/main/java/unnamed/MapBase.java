package unnamed;

/** The region x GameLoop's position request sends (read with 36929353); nothing in the first commit sets it. */
public class MapBase {
	static int regionX;
}
