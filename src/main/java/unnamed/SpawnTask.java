/*
 * Decodes a packed tile position and a level from a PacketBuffer and, when run, creates an
 * AnimatedActor at that tile and inserts it into client.graphicsObjects keyed by the tile. finish,
 * process and execute repeat the same steps, differing only in the extra arguments passed to the
 * helper calls. The actor's level is raised by one over a bridge tile, and its height comes from
 * HeightCalc at the computed world coordinates, minus heightOffset.
 */
package unnamed;

public class SpawnTask extends CanvasWidget {
	final int spawnX;
	final int spawnLevel;
	final int spawnY;

	@Override
	public void finish() {
		// Each world coordinate is a stored field times a constant plus 256; the spawnZ local
		// comes from the spawnY field and the spawnY local from the spawnX field.
		int spawnZ = 256 + 1809245696 * this.spawnY;
		int spawnY = 256 + -487239168 * this.spawnX;
		int level = -1105818949 * this.spawnLevel;
		// The bridge raise applies only below level 3, so this step never yields more than 3; the
		// unraised spawnLevel is still passed to HeightCalc and the actor.
		if (level < 3 && client.world.getTileSettings((byte) 0).isBridge(this.spawnY * 792062835, this.spawnX * 1366391465, (short) -20324)) {
			++level;
		}

		AnimatedActor actor = new AnimatedActor(client.world.getAssetLoader((byte) 50), -62166223 * this.widgetId, 0, -1105818949 * this.spawnLevel, level, spawnZ, HeightCalc.getHeight(spawnZ, spawnY, -1105818949 * this.spawnLevel, -759833206) - this.heightOffset * -1359725619, spawnY, 792062835 * this.spawnY, this.spawnY * 792062835, this.spawnX * 1366391465, this.spawnX * 1366391465, 502949863 * this.widgetSlot, false, 0);
		// The key puts one tile coordinate in the high 16 bits and the other in the low 16, e.g. 5
		// and 7 give (5 << 16) | 7 = 327687.
		client.graphicsObjects.insertNode(new StateHolder(actor), this.spawnY * 792062835 << 16 | this.spawnX * 1366391465);
	}

	@Override
	public void process(byte ctx) {
		try {
			int spawnZ = 256 + 1809245696 * this.spawnY;
			int spawnY = 256 + -487239168 * this.spawnX;
			int level = -1105818949 * this.spawnLevel;
			if (level < 3 && client.world.getTileSettings((byte) 0).isBridge(this.spawnY * 792062835, this.spawnX * 1366391465, (short) 21240)) {
				++level;
			}

			AnimatedActor actor = new AnimatedActor(client.world.getAssetLoader((byte) 77), -62166223 * this.widgetId, 0, -1105818949 * this.spawnLevel, level, spawnZ, HeightCalc.getHeight(spawnZ, spawnY, -1105818949 * this.spawnLevel, -759833206) - this.heightOffset * -1359725619, spawnY, 792062835 * this.spawnY, this.spawnY * 792062835, this.spawnX * 1366391465, this.spawnX * 1366391465, 502949863 * this.widgetSlot, false, 0);
			client.graphicsObjects.insertNode(new StateHolder(actor), this.spawnY * 792062835 << 16 | this.spawnX * 1366391465);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aou.n(" + ')');
		}
	}

	SpawnTask(PacketBuffer buffer) {
		super(buffer);
		try {
			// The int holds two unsigned 16-bit coordinates, high half then low half, e.g.
			// 0x00050007 gives 5 and 7; the level byte follows, and this read order must match the
			// stream.
			int packed = buffer.readInt(152646471);
			this.spawnY = (packed >>> 16) * -45862469;
			this.spawnX = -1387804263 * (packed & '\uffff');
			this.spawnLevel = buffer.readUnsignedByte((byte) 79) * 2047289971;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aou.<init>(" + ')');
		}
	}

	@Override
	public void execute() {
		int spawnZ = 256 + 1809245696 * this.spawnY;
		int spawnY = 256 + -487239168 * this.spawnX;
		int level = -1105818949 * this.spawnLevel;
		if (level < 3 && client.world.getTileSettings((byte) 0).isBridge(this.spawnY * 792062835, this.spawnX * 1366391465, (short) -4454)) {
			++level;
		}

		AnimatedActor actor = new AnimatedActor(client.world.getAssetLoader((byte) 107), -62166223 * this.widgetId, 0, -1105818949 * this.spawnLevel, level, spawnZ, HeightCalc.getHeight(spawnZ, spawnY, -1105818949 * this.spawnLevel, -759833206) - this.heightOffset * -1359725619, spawnY, 792062835 * this.spawnY, this.spawnY * 792062835, this.spawnX * 1366391465, this.spawnX * 1366391465, 502949863 * this.widgetSlot, false, 0);
		client.graphicsObjects.insertNode(new StateHolder(actor), this.spawnY * 792062835 << 16 | this.spawnX * 1366391465);
	}

}
