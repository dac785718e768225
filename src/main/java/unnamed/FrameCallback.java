package unnamed;

// part start: members added by render (the renderer's methods take and return it; no member is used there)
public class FrameCallback {
}
