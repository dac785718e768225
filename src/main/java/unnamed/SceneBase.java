package unnamed;

// part core: members added by scripts (ValueProvider declares a field of this type and uses no member of it;
// ChangeTracker's static baseX/baseY are left to core)
public class SceneBase {
}
