package unnamed;

// ScriptHandlers.flushOutput's type: the probe report (DetectionResult) that it hands to hv.addToQueue,
// which queues PacketTasks in TaskQueue.pending to be sent once there is a game connection.
public interface EventBuffer extends PacketTask {
}
