package unnamed;

// Called only by ScriptOpcodeHandler (CONTAINER_CREATE): the params of a container, kept in
// a ParamStore over the same codec the packet reads the records with (as ScriptDef keeps a group's).
public class ItemContainer {
	final ParamStore items;

	ItemContainer(Linkable source) {
		this.items = new ParamStore(source);
	}
}
