package unnamed;

// part core: members added by core
/**
 * Static calls the component-changing script ops make after they change a component that sits at
 * the top of its interface (hashSeed -1) of an interface that is not detached: the change is queued
 * as the component event of kind 5 for that component (MessageDispatcher.showWidget, the one method
 * with this shape, (component uid, short dummy)). Inferred from the shared shape; refresh and
 * releaseSlot are the callers' two names for it.
 */
public class FieldKindRegistry {

	static void refresh(int uid, short dummy) {
		MessageDispatcher.showWidget(uid, dummy);
	}

	static void releaseSlot(int uid, short dummy) {
		MessageDispatcher.showWidget(uid, dummy);
	}
}
