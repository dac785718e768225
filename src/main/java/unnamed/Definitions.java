package unnamed;

// part cache: the table of container types WorldDataLoader.countMissing looks a container's size up in (get(id, dummy));
// nothing in the first commit opens it.
public class Definitions {
	static SpriteCache containers;
}
