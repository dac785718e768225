package unnamed;

/**
 * One shader program of a program set (DefinitionArchive.scripts): its name, the names of its
 * vertex and fragment (Direct3D: pixel) shader sources in the renderer's shader store, and the
 * defines written ahead of each source.
 */
public class ProgramSource {
	String label;
	String vertexSource;
	String fragmentSource;
	ShaderDefine[] vertexDefines;
	ShaderDefine[] fragmentDefines;
}
