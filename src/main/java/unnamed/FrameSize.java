package unnamed;

// The height of the fullscreen mode in use (SceneUpdateTask stores it * 1928227391 when it enters
// fullscreen, ScriptOps8 and SceneUpdateTask read it * 1779729855); its width is ByteBufferWidget.instanceCount.
public class FrameSize {
	static int height;
}
