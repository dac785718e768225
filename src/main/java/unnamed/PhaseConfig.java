package unnamed;

// part ui: InterfaceLoader under the name some callers use (see InterfaceLoader's top comment); its static
// members are reached through this name.
public class PhaseConfig extends InterfaceLoader {
}
