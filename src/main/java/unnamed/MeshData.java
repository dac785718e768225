package unnamed;

// part entities: members added by render (the renderer's methods take and return it; no member is used there)
public class MeshData {
}
