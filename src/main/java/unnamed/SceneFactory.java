package unnamed;

// part start: members added by scripts (ValueProvider declares a field of this type; no file uses a member of it yet)
public class SceneFactory {
}
