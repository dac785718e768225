package unnamed;

// Read only by VarType.findMappedValue, script op 333.
/**
 * A table of int pairs by id (held in VarType3.tables): keys[i] maps to values[i] for the first
 * size entries, searched in order, so the first match of a key wins. size is kept with the pair
 * 72178707 / 2101399067 (read as 2101399067 * size). Nothing fills one.
 */
public class KeyValueTable extends LinkedNode {
	int size;
	int[] keys;
	int[] values;

}
