package unnamed;

/**
 * A ParticleSystem's emitter and force fields (emitterField, forceX, forceY), made empty with the
 * system; no member of them is read.
 */
public class Camera3 {
}
