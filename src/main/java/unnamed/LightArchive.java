package unnamed;

/** The value of opcode 1 in the config block LoadingController.applyConfigBlockC reads, kept multiplied (-2132463817). */
public class LightArchive {
	static int setting;
}
