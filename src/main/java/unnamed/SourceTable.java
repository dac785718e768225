package unnamed;

/**
 * The scene camera's source table (Camera.getCameraSettings, getSourceTable): the actor a camera that
 * follows one reads, by kind and index, as SceneSource.getTail and getIndexed give them: Tier2.ZERO a
 * player of client.players, Tier2.ONE an NPC of client.npcTable. Null where no actor is listed under the
 * index, so that a followed actor that left is dropped when the camera looks it up again.
 */
public class SourceTable implements Resolver {

	public SceneSource resolveFlagged(Tier2 group, int id, byte flag) {
		try {
			if (Tier2.ZERO == group) {
				return client.players[id];
			}
			if (Tier2.ONE == group) {
				PayloadHolder holder = (PayloadHolder) client.npcTable.get(id);
				return null == holder ? null : (MobActor) holder.payload;
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "SourceTable.resolveFlagged(" + ')');
		}
	}

	public SceneSource resolve(Tier2 group, int id) {
		return this.resolveFlagged(group, id, (byte) 0);
	}

	public SceneSource resolveAlt(Tier2 group, int id) {
		return this.resolveFlagged(group, id, (byte) 0);
	}
}
