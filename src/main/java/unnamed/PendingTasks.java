package unnamed;

// The type of ThreadUtil.pendingStack, a static nothing reads or writes; no member of it is called.
public class PendingTasks {
}
