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
}
