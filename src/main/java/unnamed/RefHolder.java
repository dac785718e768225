package unnamed;

// The reference Category2.clearCachedRefs drops beside LabelWidget.labelFont; nothing else in the first commit names it.
public class RefHolder {
    static Object value;
}
