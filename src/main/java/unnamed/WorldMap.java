package unnamed;

// The world map's element list and its origin as ChatInput.findNearestTarget reads them: the elements
// (StreamState: sequence = element id, cursor/capacity = its tile offset from the origin) and the absolute tile of
// the map's origin (an element's packed position is (baseX + x) << 14 | (baseY + y), the same packing as
// ChangeTracker.encodeSlot's SceneBase.baseX/baseY: one origin under two names). Nothing fills
// the list or sets the origin (the program has no world map loader).
public class WorldMap {
	static int baseX;
	static int baseY;
	static final NodeList2 elements = new NodeList2();
}
