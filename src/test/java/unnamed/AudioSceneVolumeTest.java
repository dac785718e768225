/*
 * Checks volume groups registered by queueSound and changed by setScale, read back through
 * computeScale. Each test installs a ConnectionPool backend as RenderState.current; tearDown sets
 * it to layer 0 and then restores the saved backend.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SceneLayer's volume groups as the game registers them (queueSound) and changes them (setScale),
 * read back through computeScale, on the silent backend.
 */
public class AudioSceneVolumeTest {
	private RenderBackend saved;
	private ConnectionPool backend;

	@Before
	public void setUp() {
		saved = RenderState.current;
		backend = new ConnectionPool(new PoolConfig3());
		RenderState.current = backend;
	}

	@After
	public void tearDown() {
		backend.setLayer(0);
		RenderState.current = saved;
	}

	@Test
	public void groupVolumesMultiplyAlongTheirParents() {
		SceneLayer layer = new SceneLayer();
		layer.queueSound(100, Tier.ROOT.maskOf(0), 32768, 0);
		layer.queueSound(101, 100, 49152, 0);
		// Volumes are out of 65536 and multiply along parents: 32768 gives 0.5 and 49152 gives
		// 0.75, so group 101 reads 0.375, while an unregistered group reads 1.0.
		assertEquals(0.375F, layer.computeScale(101, (byte) 0), 1e-6F);
		assertEquals(1.0F, layer.computeScale(999, (byte) 0), 0.0F);
	}

	@Test
	public void unknownParentIsIgnoredAndOnlySetScaleChangesAGroup() {
		SceneLayer layer = new SceneLayer();
		layer.queueSound(200, 12345, 65536, 0);
		layer.setScale(200, 0, 0);
		assertNull(ScaleTable.find(200, (byte) 0));

		layer.queueSound(201, Tier.ROOT.maskOf(0), 65536, 0);
		// Queuing an existing group again keeps its volume at 65536; only setScale changes it,
		// 16384 giving 0.25.
		layer.queueSound(201, Tier.ROOT.maskOf(0), 0, 0);
		assertEquals(1.0F, layer.computeScale(201, (byte) 0), 0.0F);
		layer.setScale(201, 16384, 0);
		assertEquals(0.25F, layer.computeScale(201, (byte) 0), 1e-6F);
	}
}
