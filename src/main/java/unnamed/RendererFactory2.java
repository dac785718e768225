/*
 * Static factory that builds a GlRenderer from a canvas, its configuration and its source objects.
 * The constructor always throws, so only the static create method is ever usable.
 */
package unnamed;

import java.awt.Canvas;

public class RendererFactory2 {
   RendererFactory2() throws Throwable {

      throw new Error();
   }

   public static Renderer create(
      final Canvas canvas,
      final RenderConfig config,
      final PixelSource textureSource,
      final ComponentFactory2 componentFactory,
      final RecordFactory recordFactory,
      final SpriteFactory3 spriteFactory,
      final int options
   ) {
      return new GlRenderer(canvas, config, textureSource, componentFactory, recordFactory, spriteFactory, options);
   }
}
