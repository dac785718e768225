/*
 * Two-valued state kept in the inherited state field. Writes multiply by one constant and
 * getStateValue multiplies by another. The step methods reset anything other than 0 or 1 to
 * readIndex's 1, and the index, length and flag overrides return 1. A static script op also reads
 * a record id from the int stack and passes it to DefaultFactory2.updateRecord.
 */
package unnamed;

public class ToggleState2 extends AbstractState {

   public static final int STATE_OFF = 0;
   public static final int STATE_ON = 1;

   public int getStateValue(final int dummy) {
      try {
         // The read factor must stay paired with the multiplier used by writeState, writeValue and
         // writeLength; changing one side alone changes every value read.
         return state * -1318047113;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.c("
               + ')' );
      }
   }

   public ToggleState2( int initial, SceneState scene) {
      // initial goes to AbstractState's two-argument constructor, which decides how it is stored.
      super( initial, scene);
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.<init>("
               + ')' );
      }
   }

   public ToggleState2( SceneState scene) {
      super( scene);
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.<init>("
               + ')' );
      }
   }

   @Override
   int readState(final int dummy, final int dummy1) {
      try {
         return 1;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.n("
               + ')' );
      }
   }

   @Override
   int getIndex() {
      return 1;
   }

   @Override
   void writeState( int value, final byte dummy ) {
      try {
         state = value * -1594538169;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.j("
               + ')' );
      }
   }

   public void stepState() {
      // Values 0 and 1 pass through unchanged; anything else, say -3, becomes readIndex's 1.
      if ( 1 != -1318047113 * state && -1318047113 * state != 0 ) {
         state = this.readIndex( 1917255599 ) * -1594538169;
      }
   }

   @Override
   int readIndex(final int dummy) {
      try {
         return 1;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.t("
               + ')' );
      }
   }

   @Override
   int getLength() {
      return 1;
   }

   @Override
   int readFlag(final int dummy) {
      return 1;
   }

   @Override
   void writeValue(final int value) {
      state = value * -1594538169;
   }

   @Override
   void writeLength(final int value) {
      state = value * -1594538169;
   }

   public void stepStateBack() {
      // Same guard and reset as stepState.
      if ( 1 != -1318047113 * state && -1318047113 * state != 0 ) {
         state = this.readIndex( 1093563059 ) * -1594538169;
      }
   }

   public void advanceState( final byte dummy ) {
      try {
         // Same guard and reset as stepState, with failures wrapped.
         if ( 1 != -1318047113 * state && -1318047113 * state != 0 ) {
            state = this.readIndex( 257632144 ) * -1594538169;
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.a("
               + ')' );
      }
   }

   public void cycleState() {
      if ( 1 != -1318047113 * state && -1318047113 * state != 0 ) {
         state = this.readIndex( -757050174 ) * -1594538169;
      }
   }

   static final void releaseState( ScriptContext2 context, int dummy ) {
      try {
         // Lowers the pointer and reads one value as the record id; nothing is pushed back.
         int record = context.intStack[ ( context.intSp -= 1239022665 ) * 717927929 ];
         DefaultFactory2.updateRecord( record, 880195909 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amf.ain(" + ')' );
      }
   }
}
