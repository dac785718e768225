package unnamed;

/**
 * The marker type of VarType's subclass constructor: its trailing dummy parameter, which the three
 * subclasses (AttackTargetFilter, FriendTargetFilter, NpcTargetFilter) pass as (KeyManager) null.
 * Never instantiated.
 */
final class KeyManager {
	private KeyManager() {
	}
}
