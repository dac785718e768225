package unnamed;

/**
 * The enclosing instance (this$0) that ScriptOps7 (trace sd), VoiceBank (sf) and SharedCounters (sg)
 * keep: they were inner classes of one host class. Nothing constructs the three, and nothing reads
 * this$0, so the type has no members.
 */
public class ClientHost {
}
