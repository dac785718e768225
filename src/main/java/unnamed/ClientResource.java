package unnamed;

// The type of OpcodeGroup.resource, a static nothing reads or writes; no member of it is used, so the class
// holds none.
public class ClientResource {
}
