package unnamed;

// The last step of PacketSender.layoutWindow, after the canvas is resized and the root interface laid out
// again. Its twin, SceneUpdateTask (the display-mode change: the same resize, ItemSlotWidget.reportClientState and root
// layout in the same order), ends with these two steps: the new view mode and size go to the server when a game
// connection is up in a game state (Projectile.sendSettingsPacket), and every area is redrawn.
public class DisplayNotifier {

	static void notifyResize(byte dummy) {
		try {
			if (ModelData3.getActiveWorld((byte) 49).lookup((byte) 2) != null
					&& (FieldDefinition.isTypeFlag(client.clientState * 175711435, (byte) -69)
							|| PermissionCheckAlt.hasPermission(client.clientState * 175711435, 2130436643))) {
				Projectile.sendSettingsPacket(ModelData3.getActiveWorld((byte) 42), (byte) -50);
			}
			for (int i = 0; i < 102; i++) {
				client.dirtyFlags[i] = true;
			}
			client.needsRedraw = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "DisplayNotifier.notifyResize(" + ')');
		}
	}
}
