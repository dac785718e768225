package unnamed;

public class ActionCheck {

	// ScriptOps8.flushClickQueue's name: its twin ClientSync's drain forwards an event of a known kind to the front of
	// the secondary handler's queue only when LinkNode.isBelowSeven(kind) holds; same (int, int) shape.
	static boolean isValidAction(int kind, int dummy) {
		return LinkNode.isBelowSeven(kind, dummy);
	}

	// SyncTask.loadMapRegion's first overlay draw over the view rectangle, before the tile markers
	// (SegmentData.drawPendingMarkers: type 2) and the click cross. Inference (nothing holds it): the hint markers on an
	// npc (type 1, the npc by targetIndex in client.npcTable, as the default player's direction arrows find it), drawn as
	// drawPendingMarkers draws a tile marker: the marker's sprite 12 left of and 28 above the point projected over the
	// actor (its overlay height, AbstractActor.getHeight), blinking over 20 cycles.
	static void drawActionOverlay(int x, int y, int width, int height, int extraA, int extraB, byte dummy) {
		try {
			ConfigHolder[] markers = client.markers;
			for (int idx = 0; idx < markers.length; idx++) {
				ConfigHolder marker = markers[idx];
				if (marker != null && 1 == marker.type * -411936407) {
					PayloadHolder node = (PayloadHolder) client.npcTable.lookup(marker.targetIndex * -1637531687);
					if (node != null) {
						drawActorMarker(marker, (AbstractActor) node.payload, x, y);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ActionCheck.drawActionOverlay(" + ')');
		}
	}

	// The marker's sprite over an actor, placed as SegmentData.drawPendingMarkers places it over a tile.
	static void drawActorMarker(ConfigHolder marker, AbstractActor actor, int x, int y) {
		Coordinates position = actor.getTransform().position;
		SceneProjector.projectToScreen(actor.plane, (int) position.x, (int) position.z, 0, actor.getHeight(0), false, false, -431419824);
		if (client.markerScreenPos[0] > -1.0F && client.loopCycle % 20 < 10) {
			ScriptDef.components[1574185279 * marker.spriteId].drawAt((int) (client.markerScreenPos[0] + x - 12.0F), (int) (client.markerScreenPos[1] + y - 28.0F));
		}
	}
}
