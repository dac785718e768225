package unnamed;

import java.util.Iterator;

/**
 * Places a component again after a script moved it (SessionManager.executeScript sets its base position and
 * position modes), the way the layout pass places it (DefinitionSource.layoutWidgets, WidgetLayout.updateLayout):
 * inside its parent, whose size is its scroll size where one is set and else its computed size
 * (IntTag.redrawWidget). A top-level component's parent is the component its interface is open on
 * (client.subInterfaces), or the canvas for the root interface (DataStore.refresh).
 */
public class LayoutHelper {

	static void apply(ScriptContext context, SceneObjectDef component, int dummy) {
		try {
			SceneObjectDef parent = -1 == component.parentId * -1027873541 ? host(component.uid * 306930455 >>> 16)
					: context.fetchEntry(component.parentId * -1027873541, (byte) 28);
			int width;
			int height;
			if (parent != null) {
				width = 0 != parent.layerValueA * -1428356149 ? parent.layerValueA * -1428356149 : parent.computedW * -1352480433;
				height = 0 != parent.layerValueB * -1002099957 ? parent.layerValueB * -1002099957 : parent.computedH * 1661025435;
			} else {
				width = ValueHolder.canvasWidth * -1117838587;
				height = Config3.canvasHeight * -2142152407;
			}
			WidgetLayout.updateLayout(component, width, height, dummy);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "LayoutHelper.apply(" + ')');
		}
	}

	/** The component the interface (group) is open on; null for the root interface or one not open. */
	static SceneObjectDef host(int group) {
		for (Iterator iterator = client.subInterfaces.iteratorNew(); iterator.hasNext();) {
			FlagDefinition node = (FlagDefinition) iterator.next();
			if (node.width * 905908359 == group) {
				return ItemLoader.lookup((int) (node.key * -4849232331708333273L), (byte) 0);
			}
		}
		return null;
	}
}
