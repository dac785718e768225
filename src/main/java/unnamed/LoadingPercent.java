package unnamed;

/** The loading bar's percent, kept multiplied as LoadingController reads it (712008029). */
public class LoadingPercent {
	static int instanceCount;
}
