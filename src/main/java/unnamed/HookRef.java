package unnamed;

// The type of MiscUtils.hookType. Nothing reads, writes or calls anything on that field, and what it holds is
// not known, so the type has no members.
public class HookRef {
}
