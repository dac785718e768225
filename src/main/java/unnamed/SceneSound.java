package unnamed;

// part scripts: members added by start
/** An ambient sound of the scene (client.ambientSounds). */
public class SceneSound {
}
