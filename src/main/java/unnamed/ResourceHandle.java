package unnamed;

// part net: the type of three static fields nothing reads or writes (PacketSender.resourceHandle,
// ItemRecord.resourceHandle, UpdateTask.sharedHandle); no file calls a member on it, so it has none.
public class ResourceHandle {
}
