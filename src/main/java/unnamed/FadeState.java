package unnamed;

// Set by StatusUpdate: the screen fade's previous blue component, saved before a
// new fade colour is set (stored * -1038841561 from client.fadeBlue). Nothing reads it yet.
class FadeState {
	static int previousBlue;
}
