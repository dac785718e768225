package unnamed;

// An entry IntRect.findEntryById finds by id (encoded, decoded by -313882147 as that site reads it).
public class IdEntry {
    int id;
}
