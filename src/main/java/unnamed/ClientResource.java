package unnamed;

// part scripts: the type of OpcodeGroup.resource, a static no file reads or writes; no member of it is used, so the class
// holds none.
public class ClientResource {
}
