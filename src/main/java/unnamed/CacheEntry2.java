package unnamed;

// Created by ui with the member the menu reads. Other files use CacheEntry2 for other statics
// (table, bind, hookType, instance, cache) and as the type PacketType.lookup returns; those are not here.
/**
 * selectionOwner is the cursor of the selected component's "use on" target: ColorMath.selectTarget
 * stores the component's target cursor in it (SceneObjectDef.extraIdA, 65535 read as -1), and the
 * menu gives it to every "selected ... on" entry it adds (read * -555764949, stored * 1486975875).
 */
public class CacheEntry2 extends LinkedNode {
	static int selectionOwner;

	// CacheEntry2 is also the item container (inventory) the packet handlers fill and
	// the scripts count in: ClientHelper.storeCacheEntry keeps one per container id (bit 31 set for
	// the other set of ids) in table, and PacketType.lookup finds it there (as CanvasState, the type
	// it returns: CanvasState extends this class and shares this table). Slot i holds item ids[i]
	// (-1 for none) with amounts[i] of it; both grow together.
	static NodeTable table = new NodeTable(64);
	int[] ids = new int[0];
	int[] amounts = new int[0];

	// The store of ConfigEntry records (min, step, default, max) SceneBuilder looks a preset-31
	// voice's settings up in; GameView builds it with the other definition stores.
	static SpriteCache hookType;

	// The loading stage's start of the particle system (GameView CREATE_DEFINITIONS, right after it
	// builds the two stores): SceneManager.resetPrimary takes the same RecordFactory and SpriteFactory3.
	static void bind(RecordFactory factory, SpriteFactory3 sink, int dummy) {
		SceneManager.resetPrimary(factory, sink);
	}

	// What SpriteCache2.flushQueue (uncalled) releases; see ReleaseQueue.
	static ReleaseQueue instance = new ReleaseQueue();
}
