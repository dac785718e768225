// part entities: members added by gl (ShaderProgram2 writes each as "#define firstName secondName")
package unnamed;

/** A preprocessor define of a shader source: name and value. */
public class ShaderDefine {
	String firstName;
	String secondName;
}
