package unnamed;

/** The plane GameLoop's position request sends (read with 1973315555); nothing sets it. */
public class PlaneState {
	static int plane;
}
