package unnamed;

/**
 * Produces projectiles from one id or a pair.
 */
public interface SpriteFactory3 {

	Projectile spriteFirst(int id);

	Projectile spritePair(int first, int second);

	Projectile spriteSecond(int id);

	// RenderPanel.loadItemSlot's name for spritePair (the (id, dummy) form).
	default Projectile lookup(int id, int dummy) {
		return spritePair(id, dummy);
	}
}
