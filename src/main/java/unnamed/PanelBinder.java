package unnamed;

/**
 * Linked node holding one view, which can be replaced later.
 */
public class PanelBinder extends LinkNode2 {
	MobileEntity view;

	public PanelBinder(MobileEntity view) {
		super();
		try {
			this.view = view;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aqk.<init>(").append(')').toString());
		}
	}

	// AudioMixer.updateLocations drops an expired projectile's binder from client.projectiles (a NodeList2)
	// under this name: unlinkChecked.
	void clearBinding(int dummy) { this.unlinkChecked(dummy); }
}
