package unnamed;

/** The region x GameLoop's position request sends (read with 36929353); nothing sets it. */
public class MapBase {
	static int regionX;
}
