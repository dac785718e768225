package unnamed;

// ScriptActionHandler.setSelectedItem's call after it changes a top-level component (hashSeed -1, group not
// detached): the same (component uid, short dummy) step FieldKindRegistry.refresh names (the model-setting twins in
// AbstractActor, RemoteResource and TimedLruCache call it at the same point): MessageDispatcher.showWidget.
public class ClientTables {

	static void refreshWidget(int uid, short dummy) {
		MessageDispatcher.showWidget(uid, dummy);
	}
}
