package unnamed;

// The step MessageTrigger (a cutscene event: a text and a slot) runs on the cutscene's active component.
// Inference (nothing holds it): the text of that component's child at the slot (WidgetType.getChild) is set, and the
// child redrawn only on a real change, as PacketType's set-text message (type 3) does for a component.
public class TextUpdater {

	static void update(int componentId, String text, int slot, byte dummy) {
		try {
			SceneObjectDef widget = WidgetType.getChild(componentId, slot, dummy);
			if (widget != null && !text.equals(widget.label)) {
				widget.label = text;
				ColorPalette.invalidate(widget, 1435904523);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "TextUpdater.update(" + ')');
		}
	}
}
