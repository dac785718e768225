package unnamed;

/** The loading text with its percent, as LoadingController.pollProgress last published it. */
public class LoadingStatus {
	static String text;
}
