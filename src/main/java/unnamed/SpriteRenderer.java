/*
 * A widget that applies a value to the actor of one WorldLoader.groupDefs entry. Its enabled,
 * visible and skip checks ask the ObjectDefinition2 cached under that value whether its models are
 * ready. execute, finish and process share one action: with a zero count they call
 * PackedFlags.applyRouteUpdate with four copies of the value; otherwise they pass the value and
 * count to TaskDispatcher.updateSlots as one-element arrays.
 */
package unnamed;

import java.util.Arrays;

public class SpriteRenderer extends Widget {

	final int value;
	final int slot;
	/**
	 * Always four entries, each holding the decoded value, filled once in the constructor.
	 */
	final int[] offsets;
	final int count;

	@Override
	boolean isVisible() {
		return ((ObjectDefinition2) Orientation2.cachedModel.lookup(828236241 * this.value, -14827383)).checkModels(-2030230944);
	}

	@Override
	public void process(byte b) {
		try {
			AbstractActor component = WorldLoader.groupDefs[-908119813 * this.slot].getActor(-1012043543);
			// A zero count takes the route update. For example, with a value of 7 the offsets are
			// {7,7,7,7}. Any other count, such as 3, becomes updateSlots(component, {7}, {0},
			// {3}).
			if(0 == 1243842325 * this.count) {
				PackedFlags.applyRouteUpdate(component, this.offsets, 0, false, 89178858);
			} else {
				TaskDispatcher.updateSlots(component, new int[]{828236241 * this.value}, new int[]{0}, new int[]{1243842325 * this.count}, -2010573714);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afg.n(" + ')');
		}
	}

	@Override
	boolean isEnabled(byte b) {
		try {
			return ((ObjectDefinition2) Orientation2.cachedModel.lookup(828236241 * this.value, -463462220)).checkModels(-1338653247);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afg.j(" + ')');
		}
	}

	SpriteRenderer(PacketBuffer stream) {
		super(stream);

		try {
			this.slot = stream.readInt(351193353) * -1390192077;
			// The array must exist before Arrays.fill, and the fill needs the value, so the smart
			// read sits between them. Stream order is an int slot, a smart value, then a byte
			// count.
			this.offsets = new int[4];
			this.value = stream.readSmart((short) -8672) * -1017243855;
			Arrays.fill(this.offsets, 0, this.offsets.length, this.value * 828236241);
			this.count = stream.readByte(1195146615) * -1499885507;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afg.<init>(" + ')');
		}
	}

	@Override
	public void finish() {
		AbstractActor component = WorldLoader.groupDefs[-908119813 * this.slot].getActor(-1012043543);
		if(0 == 1243842325 * this.count) {
			PackedFlags.applyRouteUpdate(component, this.offsets, 0, false, 89178858);
		} else {
			TaskDispatcher.updateSlots(component, new int[]{828236241 * this.value}, new int[]{0}, new int[]{1243842325 * this.count}, -2010573714);
		}

	}

	@Override
	boolean canSkip() {
		return ((ObjectDefinition2) Orientation2.cachedModel.lookup(828236241 * this.value, -252879272)).checkModels(-1226969188);
	}

	@Override
	public void execute() {
		AbstractActor component = WorldLoader.groupDefs[-908119813 * this.slot].getActor(-1012043543);
		if(0 == 1243842325 * this.count) {
			PackedFlags.applyRouteUpdate(component, this.offsets, 0, false, 89178858);
		} else {
			TaskDispatcher.updateSlots(component, new int[]{828236241 * this.value}, new int[]{0}, new int[]{1243842325 * this.count}, -2010573714);
		}

	}

	/**
	 * Only writes a fixed constant into CameraOffsetY.stateStamp; no instance is involved.
	 */
	public static void setCounter(int dummy) {
		try {
			CameraOffsetY.stateStamp = 1291913929;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afg.j(" + ')');
		}
	}

	public static int instanceCount;
}
