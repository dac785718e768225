package sw3d;

/**
 * Stand-in for the native library "sw3d" (the software 3D helper library the loading stage asks the library loader
 * for: AssetLoader, ArchiveEntry). Nothing calls any of its functions; this class only marks the library as
 * present for PoolConfig2.standIn, as the jaclib, jaggl and jagdx stand-ins do.
 */
public final class Sw3d {
	private Sw3d() {
	}
}
