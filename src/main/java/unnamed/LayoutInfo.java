package unnamed;

/** The type of SceneObjectDef.layoutInfo; nothing sets or reads that field, so nothing shows its members. */
public class LayoutInfo {
}
