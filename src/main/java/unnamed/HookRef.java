package unnamed;

// part start: the type of MiscUtils.hookType. No line of the first commit reads, writes or calls anything on that field,
// and no file shows what it holds, so the type has no members.
public class HookRef {
}
