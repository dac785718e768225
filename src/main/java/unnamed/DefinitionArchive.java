// part start: members added by gl (ComponentTree builds a shader program set from these)
package unnamed;

/**
 * A shader program set: its name, the uniforms shared by every program of the set (primary and
 * secondary entries, looked up by label) and its programs (scripts, one slot each).
 */
public class DefinitionArchive {
	String name;
	FieldDecoder[] primaryEntries;
	FieldDecoder[] secondaryEntries;
	ProgramSource[] scripts;
}
