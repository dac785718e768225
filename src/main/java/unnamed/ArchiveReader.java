package unnamed;

public class ArchiveReader {

	// ScriptOps2.dispatchWidget (active component) and WidgetFactory (popped component id) run one component op with a
	// byte dummy: Channel.applyStringArg, the (component, group, state, byte) op that sets the handler args.
	static final void dispatchWidget(SceneObjectDef target, ScriptContext group, ScriptContext2 context, byte dummy) {
		Channel.applyStringArg(target, group, context, dummy);
	}

	static final void read(SceneObjectDef target, ScriptContext group, ScriptContext2 context, byte dummy) {
		Channel.applyStringArg(target, group, context, dummy);
	}

	// ModelDataLoader's record (loadArchive/readArchive: one file of the loading-screen archive, handed to TaskRequest):
	// the file's bytes, kept as read; nothing shows its layout.
	PacketBuffer data;

	void read(PacketBuffer buffer, int dummy) {
		this.data = buffer;
	}
}
