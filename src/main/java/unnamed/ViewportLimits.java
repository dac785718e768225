package unnamed;

// Holder of the zoom limit saved by WorldLoader.overrideZoom (and RemoteResource.syncClientState), put back by unload/reset.
public class ViewportLimits {
	static short savedZoomLimitA;
}
