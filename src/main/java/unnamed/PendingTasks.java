package unnamed;

// part start: the type of ThreadUtil.pendingStack, a static no file reads or writes; no member of it is called.
public class PendingTasks {
}
