/*
 * Advances per-tick camera and interface state held in static fields of ClientFlags and other
 * shared holders; the class itself cannot be constructed. updateCamera eases zoom toward its
 * target, steps toward a pending pan target and counts down two maps of timed entries. When
 * highlighting is on, it also adds menu options and sends highlight events for regions under the
 * mouse. applyBooleanVar rewrites the top of a script context's integer stack in place.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class CameraController {

	public static final int MAX_TILE_COUNT = 1700;

	public static final int MAX_OBJECT_COUNT = 125000;

	/**
	 * Always throws Error, and since Error is not a RuntimeException the catch never runs, so the
	 * Error reaches the caller unwrapped.
	 */
	CameraController() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aan.<init>(" + ')');
		}
	}

	static final void updateCamera(int mouseX, int mouseY, byte check) {
		try {
			// Each call moves zoom toward zoomTarget by one thirtieth of its current value and
			// clamps on overshoot; for example, zoom 300 with target 600 becomes 310 and then
			// about 320.3. halfZoom is derived from zoomTarget, not from the current zoom.
			if (ClientFlags.zoom < ClientFlags.zoomTarget) {
				ClientFlags.zoom += ClientFlags.zoom / 30.0;

				if (ClientFlags.zoom > ClientFlags.zoomTarget)
					ClientFlags.zoom = ClientFlags.zoomTarget;

				SlotTrigger.clampCameraBounds(1103637621);
				ClientFlags.halfZoom = (int) ClientFlags.zoomTarget >> 1;
				ClientFlags.zoomFactor = MathUtil
						.scaleFor(ClientFlags.halfZoom, (byte) 1);

			} else if (ClientFlags.zoom > ClientFlags.zoomTarget) {
				ClientFlags.zoom -= ClientFlags.zoom / 30.0;

				if (ClientFlags.zoom < ClientFlags.zoomTarget)
					ClientFlags.zoom = ClientFlags.zoomTarget;

				SlotTrigger.clampCameraBounds(-1722444034);
				ClientFlags.halfZoom = (int) ClientFlags.zoomTarget >> 1;
				ClientFlags.zoomFactor = MathUtil
						.scaleFor(ClientFlags.halfZoom, (byte) 1);
			}

			// Panning runs only when both scaled pending coordinates differ from -1.
			if (-1 != 1448122373 * ClientFlags.pendingX
					&& -1 != -642791413 * ClientFlags.pendingY) {

				int dx = ClientFlags.pendingX * 1448122373
						- EntryFactory.count * -1004126987;
				// The step is the remaining distance divided by min(scaled speed, distance), so
				// for a positive speed it is at least one unit. With speed 4, a distance of 100
				// moves 25, and distances of 3 or 5 both move 1.
				if (dx != 0)
					dx /= Math.min(ClientFlags.speed * 2132063485,
							Math.abs(dx));

				int dy = ClientFlags.pendingY * -642791413
						- -1160116407 * SceneRenderer.cameraHeight;
				if (dy != 0)
					dy /= Math.min(ClientFlags.speed * 2132063485,
							Math.abs(dy));

				EntryFactory.count = 7573341 * (dx + EntryFactory.count
						* -1004126987);
				SceneRenderer.cameraHeight = -1406821639 * (dy + -1160116407
						* SceneRenderer.cameraHeight);

				// Both steps being zero means the camera has reached the target, so the pending
				// fields are overwritten and later calls skip panning until new targets are set.
				if (0 == dx && 0 == dy) {
					ClientFlags.pendingX = -847541453;
					ClientFlags.pendingY = 1998421085;
				}

				SlotTrigger.clampCameraBounds(162332884);
			}

			Iterator<Map.Entry<Object, MiscUtils>> iterator = ClientFlags.pendingEntries
					.entrySet().iterator();
			// iterator.remove lets an entry leave the map during the walk without a
			// ConcurrentModificationException.
			while (iterator.hasNext()) {
				Map.Entry<Object, MiscUtils> entry = iterator.next();
				MiscUtils button = entry.getValue();
				// Each call counts an entry down by a fixed step. At zero the entry is dropped if
				// its tag is at most 1 and keepAlive is off; otherwise its tag is reduced and the
				// count restarts from resetDelay.
				button.count -= 1428912547;

				if (0 == 520061451 * button.count)
					if (-575704719 * button.tag <= 1
							&& !ClientFlags.keepAlive)
						iterator.remove();
					else {
						button.tag -= 1612525457;
						button.count = -1460871447 * ClientFlags.resetDelay;
					}
			}

			// fadingEntries follows the same countdown rules as pendingEntries.
			iterator = ClientFlags.fadingEntries.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<Object, MiscUtils> entry = iterator.next();
				MiscUtils fading = entry.getValue();
				fading.count -= 1428912547;

				if (520061451 * fading.count == 0)
					if (fading.tag * -575704719 <= 1
							&& !ClientFlags.keepAlive)
						iterator.remove();
					else {
						fading.tag -= 1612525457;
						fading.count = ClientFlags.resetDelay * -1460871447;
					}
			}

			if (ClientFlags.highlightEnabled
					&& OpcodeGroup.pendingCache != null) {
				for (RegionCheck regioncheck = ((RegionCheck) OpcodeGroup.pendingCache
						.first(2060411696)); null != regioncheck; regioncheck = ((RegionCheck) OpcodeGroup.pendingCache
						.next(-1387161459))) {
					// The definition is fetched for every region before the bounds test, because
					// the out-of-bounds branch also needs its layoutType.
					ConfigDefinition configdefinition = ((ConfigDefinition) ColorSource.fontCache
							.getEntry(-123895777 * regioncheck.owner.sequence, -491687836));

					if (regioncheck.inBoundsChecked(mouseX, mouseY, 1479853356)) {
						// Options are added from actions[4] down to actions[0], each with opcode
						// 1008 plus its index, so actions[2] gets 1010; null slots add nothing.
						if (null != configdefinition.actions) {
							if (configdefinition.actions[4] != null)
								FlagUtil
										.apply(
												configdefinition.actions[4],
												configdefinition.name,
												-1,
												1012,
												-1,
												-123895777 * regioncheck.owner.sequence,
												-1770862541 * configdefinition.layoutType,
												0, true, false,
												-123895777 * regioncheck.owner.sequence,
												false, 1785020890);

							if (configdefinition.actions[3] != null)
								FlagUtil
										.apply(
												configdefinition.actions[3],
												configdefinition.name,
												-1,
												1011,
												-1,
												-123895777 * regioncheck.owner.sequence,
												-1770862541 * configdefinition.layoutType,
												0, true, false,
												-123895777 * regioncheck.owner.sequence,
												false, 192097779);

							if (null != configdefinition.actions[2])
								FlagUtil
										.apply(
												configdefinition.actions[2],
												configdefinition.name,
												-1,
												1010,
												-1,
												-123895777 * regioncheck.owner.sequence,
												-1770862541 * configdefinition.layoutType,
												0, true, false,
												regioncheck.owner.sequence * -123895777,
												false, 1000112533);

							if (configdefinition.actions[1] != null)
								FlagUtil
										.apply(
												configdefinition.actions[1],
												configdefinition.name,
												-1,
												1009,
												-1,
												regioncheck.owner.sequence * -123895777,
												-1770862541 * configdefinition.layoutType,
												0, true, false,
												-123895777 * regioncheck.owner.sequence,
												false, 549992216);

							if (configdefinition.actions[0] != null)
								FlagUtil
										.apply(
												configdefinition.actions[0],
												configdefinition.name,
												-1,
												1008,
												-1,
												regioncheck.owner.sequence * -123895777,
												-1770862541 * configdefinition.layoutType,
												0, true, false,
												regioncheck.owner.sequence * -123895777,
												false, 1473264629);
						}

						// The first in-bounds call flags the owner and sends HIGHLIGHT_ON. Because
						// the check below then sees the flag set, HIGHLIGHT_HOLD is also sent on
						// that same call and on every later in-bounds call.
						if (!regioncheck.owner.flagged) {
							regioncheck.owner.flagged = true;
							FrameUpdater
									.drawBox(
											EventType2.HIGHLIGHT_ON,
											-123895777 * regioncheck.owner.sequence,
											-1770862541 * configdefinition.layoutType,
											-1046705289);
						}

						if (regioncheck.owner.flagged)
							FrameUpdater.drawBox(
									EventType2.HIGHLIGHT_HOLD,
									regioncheck.owner.sequence * -123895777,
									-1770862541 * configdefinition.layoutType,
									-1925263687);

					} else if (regioncheck.owner.flagged) {
						// Leaving the bounds while flagged clears the flag and sends HIGHLIGHT_OFF
						// once; an unflagged region outside the bounds sends nothing.
						regioncheck.owner.flagged = false;
						FrameUpdater.drawBox(
								EventType2.HIGHLIGHT_OFF,
								regioncheck.owner.sequence * -123895777,
								-1770862541 * configdefinition.layoutType,
								264209187);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aan.eb(" + ')');
		}
	}

	/**
	 * Looks up the entry keyed by the top int-stack value and overwrites that same slot with 1 if
	 * the entry's clipped flag is set, else 0. The stack pointer does not move, so the stack depth
	 * stays the same.
	 */
	static void applyBooleanVar(ScriptContext2 ctx, int check) {
		try {
			ctx.intStack[(717927929 * ctx.intSp - 1)] = (((ObjectConfig) (ScriptRegistry.pendingQueue
					.getEntry(ctx.intStack[717927929 * ctx.intSp - 1],
							-785549862)))).clipped ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"aan.g(" + ')');
		}
	}
}
