package unnamed;

// Called only by Category.handleUpdateVarp (the client-type step of each changed var,
// PacketType.processUpdates), whose comment says pending updates flush before the var's definition is read.
/**
 * Plain stand-in: which pending updates these are and what flushing them does are not known (the dummy 717927929 is
 * a filler passed to several unrelated methods, so it names none of them), so the step leaves
 * everything as it is and the var's update goes on.
 */
class PendingUpdates {
	static void flushPending(int dummy) {
	}
}
