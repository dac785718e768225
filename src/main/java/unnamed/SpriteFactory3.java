package unnamed;

/**
 * Produces projectiles from one id or a pair.
 */
public interface SpriteFactory3 {

	Projectile spriteFirst(int id);

	Projectile spritePair(int first, int second);

	Projectile spriteSecond(int id);
}
