package unnamed;

// InterfaceLoader under the name some callers use (see InterfaceLoader's top comment); its static
// members are reached through this name.
public class PhaseConfig extends InterfaceLoader {

    /**
     * The display modes of the screen (TileKind.getDisplayModes keeps those of at least 800 by
     * 600; DisplayMode.createFrame picks one by size): one ActionHandler2 a mode, width in offsetY, height in
     * count, bit depth in offsetX and refresh rate in pendingIndex, each stored with the inverse of the
     * constant its readers decode it by. The device argument (Widget.sharedTable) carries no state here;
     * the modes come from the default screen. None where there is no screen.
     */
    static ActionHandler2[] loadTable(DataTable device, byte dummy) {
        try {
            java.awt.DisplayMode[] modes;
            try {
                modes = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayModes();
            } catch (java.awt.HeadlessException e) {
                modes = new java.awt.DisplayMode[0];
            }
            ActionHandler2[] table = new ActionHandler2[modes.length];
            for (int i = 0; i < modes.length; ++i) {
                ActionHandler2 mode = new ActionHandler2();
                mode.offsetY = modes[i].getWidth() * 1414526627;
                mode.count = modes[i].getHeight() * -522915291;
                mode.offsetX = modes[i].getBitDepth() * 66407401;
                mode.pendingIndex = modes[i].getRefreshRate() * 2051346129;
                table[i] = mode;
            }
            return table;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "PhaseConfig.loadTable(" + ')');
        }
    }

	// NameResolver's name for closeInterface (same arguments as AbstractStore's PhaseConfig.closeInterface).
	static void closeNode(FlagDefinition node, boolean unload, boolean quiet, int dummy) {
		closeInterface(node, unload, quiet, dummy);
	}
}
