package unnamed;

/**
 * The build number VarType.reportError sends with an error report ("cs"), kept encoded with the
 * pair its reader uses (661198895 / -1830605105). Nothing sets it.
 */
public class BuildInfo {
	static int build;
}
