package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The loading stages advance in order and stay on the last one (LoadingController, OverlayPainter). */
public class LoadingStageTest {

	@Test
	public void stagesAdvanceInOrderAndStopAtTheLast() {
		LoadingController.stages = LoadingStage.values((byte) 0);
		LoadingState.currentStage = LoadingController.stages[0];
		assertEquals(100, LoadingController.advanceStageA());
		assertSame(LoadingStage.FETCH_INDEXES, LoadingState.currentStage);
		assertEquals(100, OverlayPainter.advanceSequence((byte) 26));
		assertSame(LoadingStage.PREPARE_TITLE, LoadingState.currentStage);

		LoadingState.currentStage = LoadingStage.COMPLETE;
		LoadingController.advanceStageB();
		assertSame(LoadingStage.COMPLETE, LoadingState.currentStage);
	}
}
