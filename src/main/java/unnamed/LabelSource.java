package unnamed;

// LabelWidget (the world's definition store, World.getLabelWidget) builds its
// elements with it; the callers read those elements as LocType (ClientUtil3's scene-object entries, MenuActions'
// entry icons), so it makes LocType: it is ClipboardReader, the FLAGS loader of the same shape, under LabelWidget's name.
public class LabelSource extends ClipboardReader {

	LabelSource(boolean enabled, FileStore store, Language language, ConfigRef config) {
		super(enabled, store, language, config);
	}
}
