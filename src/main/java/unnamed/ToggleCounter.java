/*
 * Two-valued state, with constants for 0 and 1, kept in the inherited state field. Writes store
 * the value times one constant, reads multiply state by another, and every member here uses that
 * same pair. The step methods force any value other than 0 or 1 back to readIndex, which here
 * returns 1, and the index, length and flag overrides also return 1.
 */
package unnamed;

public class ToggleCounter extends AbstractState {

   public static final int COUNT_OFF = 0;
   public static final int COUNT_ON = 1;

   @Override
   void writeValue(final int val) {
      // Same store as writeState and writeLength. The constant must stay the same, so that
      // getCountValue reads back what was written.
      state = val * -1594538169;
   }

   public int getCountValue(final int dummy) {
      try {
         return -1318047113 * state;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.c("
               + ')' );
      }
   }

   public void advanceCount(final int dummy) {
      try {
         // A state of 0 or 1 is left alone; any other value, say 7, is replaced by readIndex's 1.
         if ( -1318047113 * state != 1 && -1318047113 * state != 0 ) {
            state = this.readIndex( 265771547 ) * -1594538169;
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.a("
               + ')' );
      }
   }

   @Override
   int readIndex(final int dummy) {
      try {
         return 1;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.t("
               + ')' );
      }
   }

   @Override
   int readState(final int dummy, final int dummy1) {
      try {
         return 1;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.n("
               + ')' );
      }
   }

   @Override
   void writeState(final int val, final byte dummy) {
      try {
         state = val * -1594538169;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.j("
               + ')' );
      }
   }

   public ToggleCounter( int initial, SceneState scene ) {
      super( scene );
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.<init>("
               + ')' );
      }
   }

   @Override
   int getIndex() {
      return 1;
   }

   @Override
   int getLength() {
      return 1;
   }

   @Override
   int readFlag(final int dummy) {
      return 1;
   }

   public int getCountCurrent() {
      return -1318047113 * state;
   }

   public void stepCount() {
      // Same guard and reset as advanceCount, without error wrapping.
      if ( -1318047113 * state != 1 && -1318047113 * state != 0 ) {
         state = this.readIndex( -1714437688 ) * -1594538169;
      }
   }

   @Override
   void writeLength(final int val) {
      state = val * -1594538169;
   }

   public void cycleCount() {
      // Same guard and reset as advanceCount.
      if ( -1318047113 * state != 1 && -1318047113 * state != 0 ) {
         state = this.readIndex( -806405542 ) * -1594538169;
      }
   }

   public ToggleCounter( SceneState scene) {
      super( scene);
      try {
         ;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "ami.<init>("
               + ')' );
      }
   }

   public int getCountLive() {
      return -1318047113 * state;
   }
}
