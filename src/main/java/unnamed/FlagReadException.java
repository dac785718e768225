package unnamed;

/**
 * Thrown by the camera when an operation is refused in its current mode, for example a movement
 * handler asked for while the primary view mode holds it.
 */
public class FlagReadException extends Exception {
   public FlagReadException() {
   }
}
