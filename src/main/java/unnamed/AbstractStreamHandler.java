/*
 * Defines an abstract node that subclasses decode from a PacketBuffer, then advance over time and
 * apply to an OffsetState, a Matrix43 and a render context. Every one of those steps is left to
 * subclasses. The static create factories pick WobbleTransform or RotationOffset by
 * HitSplatRenderer kind and pass the stream on to its constructor. Any other kind gets null, so
 * callers must check the result.
 */
package unnamed;

public abstract class AbstractStreamHandler extends LinkNode2 {
   public final int code;


   AbstractStreamHandler(int code) {
      try {
         // The field holds the argument times -592621021 with int wraparound, not the argument
         // itself, so readers must apply the matching factor.
         this.code = -592621021 * code;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqg.<init>(" + ')');
      }
   }

   public abstract void update(float amount, int value);

   public abstract void applyEffect(OffsetState position, Matrix43 matrix, Matrix4 context, int value);

   public abstract void applyTransform(OffsetState position, Matrix43 matrix, RenderContext context);

   public abstract void advance(float amount);

   public abstract void tick(float amount);

   public abstract void decode(PacketBuffer stream, int value);

   public abstract void apply(OffsetState position, Matrix43 matrix, RenderContext context);

   public abstract void transform(OffsetState position, Matrix43 matrix, RenderContext context);

   public abstract void applyTo(OffsetState position, Matrix43 matrix, RenderContext context);

   public abstract void load(PacketBuffer stream);

   /**
    * Only WOBBLE and ROTATION build a handler; any other type, including null, returns null
    * without touching the stream.
    */
   public static AbstractStreamHandler create(int code, HitSplatRenderer type, PacketBuffer stream) {
      if(HitSplatRenderer.WOBBLE == type) {
         return new WobbleTransform(code, stream);
      } else {
         return type == HitSplatRenderer.ROTATION?new RotationOffset(code, stream):null;
      }
   }

   /**
    * Has the same body as create, so both give the same result for the same arguments.
    */
   public static AbstractStreamHandler create2(int code, HitSplatRenderer type, PacketBuffer stream) {
      if(HitSplatRenderer.WOBBLE == type) {
         return new WobbleTransform(code, stream);
      } else {
         return type == HitSplatRenderer.ROTATION?new RotationOffset(code, stream):null;
      }
   }
}
