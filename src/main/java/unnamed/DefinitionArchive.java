package unnamed;

/**
 * A shader program set: its name, the uniforms shared by every program of the set (primary and
 * secondary entries, looked up by label) and its programs (scripts, one slot each).
 * The set's record is hv (version 4, name, the two FieldDecoder lists, the hj programs): this is that
 * record, decoded by hv, under the names ComponentTree reads.
 */
public class DefinitionArchive extends hv {
	FieldDecoder[] primaryEntries;
	FieldDecoder[] secondaryEntries;
	ProgramSource[] scripts;

	DefinitionArchive(byte[] data) throws RecordVersionException {
		super(data);
		this.primaryEntries = this.hrFirst;
		this.secondaryEntries = this.hrSecond;
		this.scripts = this.hjItems;
	}
}
