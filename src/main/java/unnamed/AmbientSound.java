package unnamed;

/**
 * An ambient sound emitter as LoadingController.spawnSprite builds it: the same emitter as EntityModel (the one
 * BufferedStreamWriter.updateEntities and CacheKey read), filled under spawnSprite's own names. Each value keeps
 * the encoding of its EntityModel twin (same constant pairs): plane = ownerId, x/endX/y/endY = minX/maxX/minY/maxY,
 * soundId = animationId, volume = light, range = size, innerRange = depth, sounds = animationIds, delay = spawnTimer,
 * minDelay/maxDelay = minInterval/maxInterval, fadeIn/fadeOut = EntityModel's maxDelay/minDelay, npc = mob.
 * The values are handed to the EntityModel fields when the emitter is registered (locSounds, npcSounds and
 * playerSounds are EntityModel's emitter lists) and around updateTransform (EntityModel.flush).
 */
public class AmbientSound extends EntityModel {

	static final Emitters locSounds = new Emitters(staticEmitters, null);
	static final Emitters npcSounds = new Emitters(mobEmitters, null);
	static final Emitters playerSounds = new Emitters(null, playerEmitters);

	int plane;
	int x;
	int endX;
	int y;
	int endY;
	int soundId;
	int volume;
	int range;
	int innerRange;
	int[] sounds;
	int delay;
	int minDelay;
	int maxDelay;
	int fadeIn;
	int fadeOut;
	MobActor npc;

	/** Hands spawnSprite's values to the EntityModel fields. */
	void store() {
		try {
			this.ownerId = this.plane;
			this.minX = this.x;
			this.maxX = this.endX;
			this.minY = this.y;
			this.maxY = this.endY;
			this.animationId = this.soundId;
			this.light = this.volume;
			this.size = this.range;
			this.depth = this.innerRange;
			this.animationIds = this.sounds;
			this.spawnTimer = this.delay;
			this.minInterval = this.minDelay;
			this.maxInterval = this.maxDelay;
			super.maxDelay = this.fadeIn;
			super.minDelay = this.fadeOut;
			this.mob = this.npc;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "AmbientSound.store(" + ')');
		}
	}

	/** Re-reads a transformed loc's sound (EntityModel.flush) and takes the result back under spawnSprite's names. */
	void updateTransform(int dummy) {
		try {
			this.store();
			this.flush(dummy);
			this.soundId = this.animationId;
			this.sounds = this.animationIds;
			this.range = this.size;
			this.innerRange = this.depth;
			this.volume = this.light;
			this.minDelay = this.minInterval;
			this.maxDelay = this.maxInterval;
			this.fadeIn = super.maxDelay;
			this.fadeOut = super.minDelay;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "AmbientSound.updateTransform(" + ')');
		}
	}

	/** One of EntityModel's emitter lists (or the player table, keyed by player index) as spawnSprite adds to it. */
	static final class Emitters {
		final NodeList2 list;
		final NodeTable table;

		Emitters(NodeList2 list, NodeTable table) {
			this.list = list;
			this.table = table;
		}

		void add(AmbientSound sound, byte dummy) {
			sound.store();
			this.list.add(sound, dummy);
		}

		void put(AmbientSound sound, long key) {
			sound.store();
			this.table.put(sound, key);
		}
	}
}
