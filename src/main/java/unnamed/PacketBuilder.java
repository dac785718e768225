package unnamed;

/**
 * A holder of shared statics under this name. archiveId is the sprite-archive id SceneState2's
 * readSettingsPrimary/Secondary copy from FieldDefinition.animationX (stored * -495925647, the same
 * pair as every site that writes it).
 */
public class PacketBuilder {
	static int archiveId;

	// The x offset the minimap's destination flag is drawn at (ScaledGrid.drawEntity, read * -941206115); nothing sets it,
	// so the flag is drawn unshifted.
	static int originX;

	// VarBinder's scene projection (centre, focal lengths zoom << 1, view size), as RenderStage.measureFillRate
	// builds its own: Matrix4.setPerspective with the scene camera's near and far planes (MapScene.sharedBuffer). The flag
	// (true for the viewport-relative scene projection, false for the screen-centred one after it) shows no other use.
	static void setupProjection(Matrix4 projection, boolean scene, int centerX, int centerY, int focalX, int focalY, int width, int height, byte dummy) {
		try {
			projection.setPerspective(centerX, centerY, focalX, focalY, MapScene.sharedBuffer.nearPlane(1880394154), MapScene.sharedBuffer.farPlane(876236010), width, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "PacketBuilder.setupProjection(" + ')');
		}
	}
}
