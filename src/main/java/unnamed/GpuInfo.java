package unnamed;

// part start: members added by render (what a renderer reports of its device through
// Renderer.getStats and getGpuInfo; no member is used in Renderer)
public class GpuInfo {
}
