package unnamed;

/** Holds the sprite archive id set from the field definition heightOffset (pair -1816235399/-697422457). */
public class ScriptTable2 {
	static int archiveId;
}
