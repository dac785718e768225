package unnamed;

/** The plane GameLoop's position request sends (read with 1973315555); nothing in the first commit sets it. */
public class PlaneState {
	static int plane;
}
