package unnamed;

/**
 * An ambient sound emitter: a loc's, an NPC's or a player's looping sound (primarySprite, id
 * animationId) and its random extra sounds (secondarySprite, one of animationIds every
 * minInterval..maxInterval). BufferedStreamWriter.updateEntities moves the bounds with the
 * emitter and switches the sound with its animation; CacheKey.updateEntity plays it.
 * Fields are kept encoded with the pairs of their sites (e.g. minX * -1725472735).
 */
public class EntityModel extends LinkedNode {

	/** Emitters of locs, of NPCs and (by player index) of players. */
	static NodeList2 staticEmitters = new NodeList2();
	static NodeList2 mobEmitters = new NodeList2();
	static NodeTable playerEmitters = new NodeTable(8);

	LocType locType;
	MobActor mob;
	Player player;
	/** 0 none, 1 stand, 2 walk, 3 run (the animation the sound follows). */
	int animationKind;
	/** The plane the emitter is on (compared with the plane CacheKey.updateEntity is given). */
	int ownerId;
	int minX;
	int maxX;
	int minY;
	int maxY;
	/** The looping sound's id (-1 none) and volume. */
	int animationId;
	int light;
	/** Audible range and the inner range of full volume, in scene units. */
	int size;
	int depth;
	/** The extra sounds, the wait before the next one and its bounds; the fade-in/out of a start. */
	int[] animationIds;
	int spawnTimer;
	int minInterval;
	int maxInterval;
	int minDelay;
	int maxDelay;
	boolean transformed;
	ActorController primarySprite;
	ActorController secondarySprite;
	Coordinates primaryPos = new Coordinates();
	Coordinates secondaryPos = new Coordinates();

	// ObjectDefinition6.flushPending (wk.n) walks the loc and NPC emitters under these names
	// and re-reads each transformed emitter (LoadingController.spawnSprite's updateTransform).
	static NodeList2 primaryList = staticEmitters;
	static NodeList2 secondaryList = mobEmitters;

	/**
	 * Re-reads a transformed emitter after its varbit/varp changed: a loc's sound is taken from the loc it now
	 * resolves to (fields as spawnSprite sets them; none when it resolves to nothing), a playing sound that changed
	 * is stopped; an NPC's kind is reset so the next BufferedStreamWriter.updateEntities pass re-picks its sound.
	 */
	void flush(int dummy) {
		try {
			if (this.locType != null) {
				LocType loc = this.locType.getChild(TaskQueue.activeSession, TaskQueue.activeSession, -178113182);
				int sound = loc == null ? -1 : loc.ambientSoundId * -1227654087;
				int[] sounds = loc == null ? null : loc.ambientSounds;
				if (sound != this.animationId * -389624731 && this.primarySprite != null) {
					this.primarySprite.stop(100, 2069930920);
					ScriptOps4.cache.release(this.primarySprite, 764971738);
					this.primarySprite = null;
				}
				if (sounds != this.animationIds && this.secondarySprite != null) {
					this.secondarySprite.stop(100, 2069930920);
					ScriptOps4.cache.release(this.secondarySprite, 764971738);
					this.secondarySprite = null;
				}
				this.animationId = sound * 1704527213;
				this.animationIds = sounds;
				if (loc != null) {
					this.size = 1515624751 * (loc.ambientRange * -1450576049 << 9);
					this.depth = 596733547 * (loc.ambientInnerRange * -670412735 << 9);
					this.light = -1978214901 * (loc.ambientVolume * -533943287);
					this.minInterval = 1717195661 * (loc.ambientMinDelay * 2126865371);
					this.maxInterval = -149728269 * (loc.ambientMaxDelay * -1424541023);
					this.maxDelay = -2014978545 * (loc.ambientFadeIn * -1535679901);
					this.minDelay = 1661361755 * (loc.ambientFadeOut * 1877613441);
				}
			} else if (this.mob != null) {
				this.animationKind = -1235055913;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "EntityModel.flush(" + ')');
		}
	}

	// NodeTable.removeFromTable (an NPC leaving the scene, from Npc and SyncTask) finds the NPC's
	// emitter in the NPC emitters under this name, stops and releases its sound as CacheKey does, and drops the emitter
	// from the list (clearEntry).
	static NodeList2 entities = mobEmitters;

	void clearEntry(int dummy) { this.unlinkChecked(dummy); }
}
