/*
 * Reads three integers from a packet stream into a widget. It answers its enabled, skip and
 * visibility checks the same way: it looks up an EffectDefinition in CacheKey.sharedTable by the
 * widget id, then looks up the ObjectDefinition2 that its sequenceId names in
 * Orientation2.cachedModel, and combines the two checks with &. Two static helpers sit alongside.
 * One measures a canvas and hands its size to Renderer.createInternal. The other launches the
 * script entry of one of a ScriptContext2's two loaders.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;

public abstract class CanvasWidget extends Widget {

	final int heightOffset;
	final int widgetSlot;
	final int widgetId;

	@Override
	boolean isEnabled(byte b) {
		try {
			EffectDefinition checker = (EffectDefinition) CacheKey.sharedTable.lookup(this.widgetId * -62166223, 1242846712);
			// The non-short-circuit & calls checkModels even when check is false, so both lookups
			// run on every call. A null from either lookup or a wrong entry type throws inside the
			// try and is rethrown through ErrorWrapper.wrap.
			return checker.check((byte) 0) & ((ObjectDefinition2) Orientation2.cachedModel.lookup(checker.sequenceId * 916695593, -638590746)).checkModels(-810960482);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afe.j(" + ')');
		}
	}

	CanvasWidget(PacketBuffer stream) {
		super(stream);

		try {
			// The reads must follow the stream layout: an int id, an int slot, then a short
			// offset. Swapping them would misread every later field.
			this.widgetId = stream.readInt(-1892638819) * -1698951727;
			this.widgetSlot = stream.readInt(-1477181771) * 1126939607;
			this.heightOffset = stream.readShort((byte) 100) * 356722949;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afe.<init>(" + ')');
		}
	}

	@Override
	boolean canSkip() {
		EffectDefinition checker = (EffectDefinition) CacheKey.sharedTable.lookup(this.widgetId * -62166223, -1678949569);
		// Same lookup chain as isEnabled, but with no wrapping catch, so failures propagate
		// unchanged.
		return checker.check((byte) 0) & ((ObjectDefinition2) Orientation2.cachedModel.lookup(916695593 * checker.sequenceId, 116333806)).checkModels(-1204249101);
	}

	@Override
	boolean isVisible() {
		EffectDefinition checker = (EffectDefinition) CacheKey.sharedTable.lookup(this.widgetId * -62166223, -1392703093);
		return checker.check((byte) 0) & ((ObjectDefinition2) Orientation2.cachedModel.lookup(916695593 * checker.sequenceId, 2047639412)).checkModels(-1719723477);
	}

	public static Renderer createWidget(int type, Canvas canvas, RenderConfig cameraState, PixelSource pixelSource, ComponentFactory2 componentFactory, RecordFactory recordFactory, SpriteFactory3 spriteFactory, FileStore archive, int option, int dummy) {
		try {
			int width = 0;
			int height = 0;
			// A null canvas is not an error; it passes a size of 0 by 0 on to createInternal.
			if(null != canvas) {
				Dimension size = canvas.getSize();
				width = size.width;
				height = size.height;
			}

			return Renderer.createInternal(type, canvas, cameraState, pixelSource, componentFactory, recordFactory, spriteFactory, archive, option, width, height, (byte) -79);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afe.t(" + ')');
		}
	}

	static final void layoutWidget(ScriptContext2 state, int dummy) {
		try {
			// When state.active is set, the secondary loader supplies the entry and group;
			// otherwise the primary one does.
			SlotLoader frame = state.active ? state.secondaryLoader : state.primaryLoader;
			ScriptLauncher.launch(frame.entry, frame.group, state, -1050335314);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afe.jd(" + ')');
		}
	}

}
