package unnamed;

// part net: members added by scene
/**
 * A holder of shared statics under this name. archiveId is the sprite-archive id SceneState2's
 * readSettingsPrimary/Secondary copy from FieldDefinition.animationX (stored * -495925647, the same
 * pair as every site that writes it).
 */
public class PacketBuilder {
	static int archiveId;

	// part ui: the x offset the minimap's destination flag is drawn at (ScaledGrid.drawEntity, read * -941206115); no line
	// of the first commit sets it, so the flag is drawn unshifted.
	static int originX;
}
