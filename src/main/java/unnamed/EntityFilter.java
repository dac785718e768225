/*
 * Declares three yes-or-no checks that a WalkableEntity can be put through.
 */
package unnamed;

public interface EntityFilter {
   boolean accepts(WalkableEntity entity);

   boolean rejects(WalkableEntity entity);

   boolean test(WalkableEntity entity, int check);
}
