package unnamed;

/** The stage the start-up load is in (null before LoadingController.pollProgress first runs). */
public class LoadingState {
	static LoadingStage currentStage;
}
