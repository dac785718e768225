package unnamed;

/** The loading text without the percent, as LoadingController.pollProgress last published it. */
public class LoadingLabel {
	static String cachedName;
}
