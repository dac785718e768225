/*
 * A sprite cache for field decoders from Archive.fieldDecoders, plus a script op that measures
 * text. The op pops a string, reads a width and a font id from the int stack, looks up that font's
 * state in the resource cache and pushes the measured result.
 */
package unnamed;

public class TextMeasureHandler extends SpriteCache {

   static final void measureText( ScriptContext2 context, int dummy ) {
      try {
         String text = (String)context.objStack[ ( context.objSp -= 1600226731 ) * -520794877 ];
         context.intSp -= -1816921966;
         int width = context.intStack[ context.intSp * 717927929 ];
         // width sits at the base slot and fontId one slot above it.
         int fontId = context.intStack[ context.intSp * 717927929 + 1 ];
         // If getEntry returns null, the measure call throws and the exception is wrapped.
         GameState state = ClientEventListener.resourceCache.getEntry( client.cacheContext, fontId, 636468150 );
         context.intStack[ ( context.intSp += 1239022665 ) * 717927929 - 1 ] = state.measure( text, width, UrlLauncher.frames, (byte)14 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amd.adm(" + ')' );
      }
   }

   public TextMeasureHandler( ConfigRef configRef, Language languageProvider, FileStore fileStore ) {
      super( configRef, languageProvider, fileStore, Archive.fieldDecoders, 16, new ClassFactory( FieldDecoder2.class ) );

      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amd.<init>(" + ')' );
      }
   }

}
