package unnamed;

// part ui: members added by cache
/**
 * A decoded widget value: a layout, a size pair or an int array.
 */
public interface Value {
}
