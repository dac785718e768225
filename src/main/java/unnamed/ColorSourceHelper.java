package unnamed;

// The projectile packets' step. ScriptOpcodes.handleEvent (zone event KIND_21) and
// ScriptOpcodeHandler (PROJECTILE) call addProjectile with the same 17 values; the zone event KIND_18 builds
// the same projectile in line (MobileEntity, launchTo, client.projectiles), which this follows. Positions
// are already in fine units; the level is the local player's, as neither caller passes one.
public class ColorSourceHelper {

	static void addProjectile(int graphicId, int targetIndex, int sourceIndex, int attachment, int startHeight, int endHeight, int fromX, int fromY, int toX, int toY,
			int startDelay, int endDelay, int slope, int startOffset, boolean flagged, int extraIndex, byte dummy) {
		try {
			int plane = Placement.defaultTarget.plane;
			MobileEntity projectile = new MobileEntity(client.world.getScene((byte) 60), graphicId, plane, plane, fromX, fromY, startHeight, client.cycle + startDelay,
					client.cycle + endDelay, slope, startOffset, attachment, targetIndex, endHeight, flagged, extraIndex, sourceIndex);
			projectile.launchTo(toX, toY, HeightCalc.getHeight(toX, toY, plane, -759833206) - endHeight, startDelay + client.cycle, -981034789);
			client.projectiles.insertBefore(new PanelBinder(projectile), (byte) -90);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ColorSourceHelper.addProjectile(" + ')');
		}
	}
}
