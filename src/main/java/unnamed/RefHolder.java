package unnamed;

// The reference Category2.clearCachedRefs drops beside LabelWidget.labelFont; nothing else names it.
public class RefHolder {
    static Object value;
}
