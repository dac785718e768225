package unnamed;

// The type of three static fields nothing reads or writes (PacketSender.resourceHandle,
// ItemRecord.resourceHandle, UpdateTask.sharedHandle); nothing calls a member on it, so it has none.
public class ResourceHandle {
}
