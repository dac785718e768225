package unnamed;

import java.util.HashMap;

public class PoolConfig3 {
	/** How many players the sound backend keeps for each OpcodeGroup (OpcodeGroup to Integer). */
	HashMap slotCounts = new HashMap();

	// SceneLayer.initScene registers new PoolConfig3(Codec.instance), a copy of the
	// default counts, which the backend then owns.
	PoolConfig3() {
	}

	PoolConfig3(PoolConfig3 defaults) {
		slotCounts.putAll(defaults.slotCounts);
	}

	/** A config with players for one group. */
	static PoolConfig3 of(OpcodeGroup group, int players) {
		PoolConfig3 config = new PoolConfig3();
		config.slotCounts.put(group, Integer.valueOf(players));
		return config;
	}

	// The live logout's (WebcamCommands.logout) sound step. Inference: the uncalled logout copies
	// (Login.resetForLogout/Alt) have one sound step, client.soundQueue.clear(); this audio class's clear is that step.
	static void clear(byte dummy) {
		try {
			client.soundQueue.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PoolConfig3.clear(" + ')');
		}
	}
}
