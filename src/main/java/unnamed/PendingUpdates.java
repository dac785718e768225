package unnamed;

// part core: written from its one caller, Category.handleUpdateVarp (the client-type step of each changed var,
// PacketType.processUpdates), whose first-commit comment says pending updates flush before the var's definition is read.
/**
 * Plain stand-in: no file shows which pending updates these are or what flushing them does (the dummy 717927929 is
 * the filler the first commit passes to several unrelated methods, so it names none of them), so the step leaves
 * everything as it is and the var's update goes on.
 */
class PendingUpdates {
	static void flushPending(int dummy) {
	}
}
