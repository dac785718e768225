/*
 * A widget read from a packet stream with two layer slots, three offsets and a limit. execute,
 * finish and process each apply them in the same order: assign the two WorldLoader.layerDefs
 * entries to slots 0 and 1, write the view offsets and limit into client with zero bases and a
 * fixed step, set ArrayIterator.typeCount, update the camera orientation, then mark the viewport
 * dirty. A static applyViewport stores a target with speed and acceleration in shared statics, may
 * snap the look position to it, and then writes fixed values to three more statics.
 */
package unnamed;

public class ViewportState extends Widget {

	final int zOffset;
	final int yOffset;
	final int xOffset;
	final int slotA;
	final int slotB;
	final int limit;

	@Override
	public void execute() {
		// slotA always receives slot 0 and slotB always receives slot 1.
		WorldLoader.layerDefs[1017397043 * this.slotA].assignSlot(0, (byte) 17);
		WorldLoader.layerDefs[1380402349 * this.slotB].assignSlot(1, (byte) -39);
		client.viewBaseX = 0;
		client.viewOffsetX = 252235343 * this.xOffset;
		client.viewBaseZ = 0;
		client.viewOffsetZ = -1646866089 * this.zOffset;
		client.viewLimit = -417380817 * this.limit;
		client.viewStep = -159441195;
		client.viewOffsetY = -1566650059 * this.yOffset;
		ArrayIterator.typeCount = 922117209;
		// Called only after every view field and typeCount have been written, and viewportDirty is
		// raised only after it returns.
		ConfigLoader.updateCameraOrientation(1977645969);
		client.viewportDirty = true;
	}

	ViewportState(PacketBuffer stream) {
		super(stream);

		try {
			// Six ints are read in the order slotA, slotB, x, y, z, limit. Note that y comes
			// before z, unlike the field declarations.
			this.slotA = stream.readInt(-1650511814) * -710552581;
			this.slotB = stream.readInt(-1318843708) * -1508983003;
			this.xOffset = stream.readInt(-1491249621) * 337403887;
			this.yOffset = stream.readInt(-1245798786) * 407208525;
			this.zOffset = stream.readInt(5242639) * 1841380185;
			this.limit = stream.readInt(-1362321022) * 1430885657;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afn.<init>(" + ')');
		}
	}

	@Override
	public void finish() {
		WorldLoader.layerDefs[1017397043 * this.slotA].assignSlot(0, (byte) -50);
		WorldLoader.layerDefs[1380402349 * this.slotB].assignSlot(1, (byte) -107);
		client.viewBaseX = 0;
		client.viewOffsetX = 252235343 * this.xOffset;
		client.viewBaseZ = 0;
		client.viewOffsetZ = -1646866089 * this.zOffset;
		client.viewLimit = -417380817 * this.limit;
		client.viewStep = -159441195;
		client.viewOffsetY = -1566650059 * this.yOffset;
		ArrayIterator.typeCount = 922117209;
		ConfigLoader.updateCameraOrientation(-542151010);
		client.viewportDirty = true;
	}

	@Override
	public void process(byte b) {
		try {
			WorldLoader.layerDefs[this.slotA * 1017397043].assignSlot(0, (byte) -58);
			WorldLoader.layerDefs[1380402349 * this.slotB].assignSlot(1, (byte) -84);
			client.viewBaseX = 0;
			client.viewOffsetX = this.xOffset * 252235343;
			client.viewBaseZ = 0;
			client.viewOffsetZ = -1646866089 * this.zOffset;
			client.viewLimit = this.limit * -417380817;
			client.viewStep = -159441195;
			client.viewOffsetY = this.yOffset * -1566650059;
			ArrayIterator.typeCount = 922117209;
			ConfigLoader.updateCameraOrientation(1656350731);
			client.viewportDirty = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afn.n(" + ')');
		}
	}

	public static final void applyViewport(int targetX, int targetZ, int targetHeight, int speed, int acceleration, boolean snap, byte dummy) {
		try {
			NodeIterator2.instanceCounter = targetX * 726909403;
			Palette.targetTileZ = -1502007335 * targetZ;
			MovingEntity.instanceCount = targetHeight * 2105822681;
			HealthBarRenderer.tileScale = speed * -1295157215;
			VarType.tickCounter = acceleration * -1199980367;
			// The test uses the value typeCount holds on entry, before the assignment further down
			// overwrites it.
			if(ArrayIterator.typeCount * -1860881523 == 6) {
				Helper.resetCameraOffsets(-1995396413);
			}

			// At full acceleration the look position jumps straight to the target.
			if(snap && -874739631 * VarType.tickCounter >= 100) {
				// With snap false or acceleration under 100, this block is skipped and the look
				// position keeps its old values. When it runs, look x and z come from the target,
				// and the height is the ground height at that point minus the stored target
				// height.
				ClientSync.lastStatus = -1985093888 + 697997824 * NodeIterator2.instanceCounter;
				Priority.instanceCount = -1224046336 + -2124127744 * Palette.targetTileZ;
				ScaledGrid.lastValue = 1124026061 * (HeightCalc.getHeight(-639218145 * ClientSync.lastStatus, -1246131271 * Priority.instanceCount, 1926870089 * SlotTrigger.sceneLimit, -759833206) - MovingEntity.instanceCount * -301505943);
			}

			// These three statics are written on every call, whether or not the snap ran.
			ArrayIterator.typeCount = -1164716593;
			ObjectDefinition3.hitCount = 1476949137;
			FlatTileRenderer.cameraX = 1603116895;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afn.hx(" + ')');
		}
	}

	// Zoom saved by WorldLoader.overrideZoom, put back by unload/reset.
	static short savedZoomB;
}
