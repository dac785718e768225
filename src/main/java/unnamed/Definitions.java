package unnamed;

// The table of container types WorldDataLoader.countMissing looks a container's size up in (get(id, dummy));
// nothing opens it.
public class Definitions {
	static SpriteCache containers;
}
