/*
 * Tracks a sprite anchored to an animated scene model, using a start point, an end point, an
 * offset from them and a mirrored flag that, when set, passes the offset through rotate with a
 * value taken from the model. The model and offset come either from the attach methods or from a
 * packet laid out as tier byte, id short, offset and mirror byte. The setter overrides refresh end
 * from a model slot and hand start, end and origin to the host's interpolate call. The draw
 * overrides aim a look-at matrix from the host eye toward start plus offset. Readiness is reported
 * by whether start.x has left its NaN initial value.
 */
package unnamed;

public class AnimatedSprite extends RenderNode2 {

   /**
    * Starts as NaN in every component, and isReady and hasEntry report true only once x holds a
    * number. getStart, getStartRef and getStartFor return this object itself, so a caller writing
    * to it changes the sprite.
    */
   final Coordinates	start;
   /**
    * Final, so the attach methods and packet readers load new values into this same object instead
    * of replacing it. It is added to start or end, after rotate when mirrored.
    */
   final Coordinates	offset;
   /**
    * Also starts as NaN, and each setter override overwrites it from a model slot position before
    * calling the host.
    */
   final Coordinates	end;
   /**
    * Built with the default constructor and passed as the last coordinate argument of every
    * host.interpolate call here.
    */
   final Coordinates	origin;
   /**
    * Null until attached or read from a packet. The setters and advance methods skip their work
    * while it is null, but the entry getters call anim.getFirst whenever mirrored is set.
    */
   SceneSource			anim;
   /**
    * True only when an attach call passes true or the packet's mirror byte is exactly 1.
    */
   boolean				mirrored;

   /**
    * Replaces the model with whatever the host's source table returns for this model's tail and
    * index, so each call moves to the entry the table maps the current model to; a null model
    * stays null.
    */
   public void advance() {
      if ( anim != null ) {
         anim = host.getSourceTable( (byte) 1 ).lookup( anim.getTail( (byte) -118 ), anim.getIndexed( -943950641 ), (byte) -109 );
      }
   }

   /**
    * Stores the model, offset and mirror flag, then calls getSlot on the model. anim must be
    * non-null, because that call comes after this.anim has already been assigned, so a null
    * argument clears the model and then throws.
    */
   public void attachModel( SceneSource anim, Coordinates offset, boolean mirrored, int dummy ) {
      try {
         this.anim = anim;
         this.offset.set( offset );
         this.mirrored = mirrored;
         anim.getSlot( -1385546009 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.y("
               + ')' );
      }
   }

   /**
    * Same step as advance, with any RuntimeException wrapped by ErrorWrapper.
    */
   public void advanceFrame( final byte dummy ) {
      try {
         if ( anim != null ) {
            anim = host.getSourceTable( (byte) 1 ).lookup( anim.getTail( (byte) -15 ), anim.getIndexed( -943950641 ), (byte) -77 );
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.r("
               + ')' );
      }
   }

   @Override
   public void drawQuad( OffsetState state, Matrix43 mat, int baseX, int baseY, float weight, short eye ) {
      try {
         Coordinates from = Coordinates.obtain( host.getEyePosition( (short) -13031 ) );
         // Example: eye (100, 40, 200) with baseX 64 and baseY 128 becomes (36, -40, 72). The
         // target goes through the same three steps, so both points share that frame.
         from.x -= (float) baseX;
         from.z -= (float) baseY;
         from.y *= -1.0F;
         // findEntry returns a newly obtained object that this method owns, so it is released
         // below together with from.
         Coordinates to = this.findEntry( -1914997382 );
         to.x -= (float) baseX;
         to.z -= (float) baseY;
         to.y *= -1.0F;
         // The up vector is +y in the flipped frame.
         mat.lookAt( from.x, from.y, from.z, to.x, to.y, to.z, 0.0F, 1.0F, 0.0F );
         from.release();
         to.release();
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.g("
               + ')' );
      }
   }

   @Override
   public void setScaleX( float value ) {
      // Without a model there is no slot to read, so end and the host call are both skipped.
      if ( anim == null ) {
         return;
      }
      // end is overwritten from the model slot's position on every call before it reaches the
      // host.
      end.set( anim.getSlot( -1603976174 ).getPosition( 1224241231 ) );
      // value, start, the host transform, end and origin are passed in that order, with the same
      // leading false in every setter here.
      host.interpolate( false, value, start, host.getTransform( (byte) -103 ), end, origin, 160264665 );
   }

   @Override
   public Coordinates findEntry(final int dummy) {
      try {
         Coordinates result = Coordinates.obtain( start );
         Coordinates shift = Coordinates.obtain( offset );
         if ( mirrored ) {
            // rotate is applied to the temporary shift, not to the offset field. A mirrored sprite
            // with a null anim throws here.
            shift.rotate( anim.getFirst( (byte) 0 ) );
         }
         result.add( shift );
         // Only shift is released; result is handed to the caller.
         shift.release();
         return result;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.p("
               + ')' );
      }
   }

   /**
    * Same assignments and getSlot call as attachModel, but without ErrorWrapper wrapping, so a
    * null anim throws the raw exception.
    */
   public void attachModelQuiet( SceneSource anim, Coordinates offset, boolean mirrored ) {
      this.anim = anim;
      this.offset.set( offset );
      this.mirrored = mirrored;
      anim.getSlot( -713662040 );
   }

   @Override
   public Coordinates lookupEntry(final int dummy) {
      try {
         Coordinates result = Coordinates.obtain( end );
         Coordinates shift = Coordinates.obtain( offset );
         if ( mirrored ) {
            shift.rotate( anim.getFirst( (byte) 0 ) );
         }
         result.add( shift );
         shift.release();
         return result;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.j("
               + ')' );
      }
   }

   /**
    * Returns the live start field itself, not an obtained object, so it must not be released like
    * the results of findEntry.
    */
   public Coordinates getStartFor(final int dummy) {
      try {
         return start;
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.w("
               + ')' );
      }
   }

   @Override
   public void readState( PacketBuffer packet, int dummy ) {
      try {
         Tier2 tier = NodeTable.forId( packet.readUnsignedByte( (byte) 78 ), (byte) 69 );
         int id = packet.readUnsignedShort( 97370134 );
         // If the lookup yields null, the setters and advance methods return early from then on.
         anim = host.getSourceTable( (byte) 1 ).lookup( tier, id, (byte) -12 );
         offset.read( packet );
         // Only the value 1 sets mirrored; 0 and every byte from 2 to 255 clear it.
         if ( packet.readUnsignedByte( (byte) 48 ) == 1 ) {
            mirrored = true;
         }
         else {
            mirrored = false;
         }
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.b("
               + ')' );
      }
   }

   @Override
   public void setAlpha( float value ) {
      if ( anim == null ) {
         return;
      }
      end.set( anim.getSlot( -357702968 ).getPosition( -349165777 ) );
      host.interpolate( false, value, start, host.getTransform( (byte) -25 ), end, origin, -1291967695 );
   }

   @Override
   public void setRotation( float value ) {
      if ( anim == null ) {
         return;
      }
      end.set( anim.getSlot( -1269585577 ).getPosition( -1783175579 ) );
      host.interpolate( false, value, start, host.getTransform( (byte) 90 ), end, origin, 951109555 );
   }

   /**
    * Returns the same live object as getStartFor.
    */
   public Coordinates getStart() {
      return start;
   }

   @Override
   public void setScaleY( float value ) {
      if ( anim == null ) {
         return;
      }
      end.set( anim.getSlot( 433870283 ).getPosition( -1796645413 ) );
      host.interpolate( false, value, start, host.getTransform( (byte) -51 ), end, origin, -1456376436 );
   }

   public Coordinates getStartRef() {
      return start;
   }

   @Override
   public void drawBase( OffsetState state, Matrix43 mat, int baseX, int baseY, float weight ) {
      Coordinates from = Coordinates.obtain( host.getEyePosition( (short) -9673 ) );
      from.x -= (float) baseX;
      from.z -= (float) baseY;
      from.y *= -1.0F;
      Coordinates to = this.findEntry( -1914997382 );
      to.x -= (float) baseX;
      to.z -= (float) baseY;
      to.y *= -1.0F;
      mat.lookAt( from.x, from.y, from.z, to.x, to.y, to.z, 0.0F, 1.0F, 0.0F );
      from.release();
      to.release();
   }

   @Override
   public void drawOverlay( OffsetState state, Matrix43 mat, int baseX, int baseY, float weight ) {
      Coordinates from = Coordinates.obtain( host.getEyePosition( (short) 15899 ) );
      from.x -= (float) baseX;
      from.z -= (float) baseY;
      from.y *= -1.0F;
      Coordinates to = this.findEntry( -1914997382 );
      to.x -= (float) baseX;
      to.z -= (float) baseY;
      to.y *= -1.0F;
      mat.lookAt( from.x, from.y, from.z, to.x, to.y, to.z, 0.0F, 1.0F, 0.0F );
      from.release();
      to.release();
   }

   @Override
   public Coordinates getActive() {
      Coordinates result = Coordinates.obtain( start );
      Coordinates shift = Coordinates.obtain( offset );
      if ( mirrored ) {
         shift.rotate( anim.getFirst( (byte) 0 ) );
      }
      result.add( shift );
      shift.release();
      return result;
   }

   @Override
   public Coordinates getSecondary() {
      Coordinates result = Coordinates.obtain( start );
      Coordinates shift = Coordinates.obtain( offset );
      if ( mirrored ) {
         shift.rotate( anim.getFirst( (byte) 0 ) );
      }
      result.add( shift );
      shift.release();
      return result;
   }

   @Override
   public Coordinates getFirst() {
      Coordinates result = Coordinates.obtain( start );
      Coordinates shift = Coordinates.obtain( offset );
      if ( mirrored ) {
         shift.rotate( anim.getFirst( (byte) 0 ) );
      }
      result.add( shift );
      shift.release();
      return result;
   }

   @Override
   public Coordinates getQuaternary() {
      Coordinates result = Coordinates.obtain( start );
      Coordinates shift = Coordinates.obtain( offset );
      if ( mirrored ) {
         shift.rotate( anim.getFirst( (byte) 0 ) );
      }
      result.add( shift );
      shift.release();
      return result;
   }

   @Override
   public Coordinates getTertiary() {
      Coordinates result = Coordinates.obtain( end );
      Coordinates shift = Coordinates.obtain( offset );
      if ( mirrored ) {
         shift.rotate( anim.getFirst( (byte) 0 ) );
      }
      result.add( shift );
      shift.release();
      return result;
   }

   @Override
   public void readSize( PacketBuffer packet ) {
      Tier2 tier = NodeTable.forId( packet.readUnsignedByte( (byte) 98 ), (byte) 107 );
      int id = packet.readUnsignedShort( 412805610 );
      anim = host.getSourceTable( (byte) 1 ).lookup( tier, id, (byte) -30 );
      offset.read( packet );
      if ( packet.readUnsignedByte( (byte) 96 ) == 1 ) {
         mirrored = true;
      }
      else {
         mirrored = false;
      }
   }

   @Override
   public void readPosition( PacketBuffer packet ) {
      Tier2 tier = NodeTable.forId( packet.readUnsignedByte( (byte) 51 ), (byte) 77 );
      int id = packet.readUnsignedShort( 172183920 );
      anim = host.getSourceTable( (byte) 1 ).lookup( tier, id, (byte) -46 );
      offset.read( packet );
      if ( packet.readUnsignedByte( (byte) 110 ) == 1 ) {
         mirrored = true;
      }
      else {
         mirrored = false;
      }
   }

   @Override
   public boolean hasEntry(final int dummy) {
      try {
         return !Float.isNaN( start.x );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.n("
               + ')' );
      }
   }

   @Override
   public boolean isReady() {
      return !Float.isNaN( start.x );
   }

   public void attachModelFlag( SceneSource anim, Coordinates offset, boolean mirrored ) {
      this.anim = anim;
      this.offset.set( offset );
      this.mirrored = mirrored;
      anim.getSlot( -1369728493 );
   }

   @Override
   public void readColor( PacketBuffer packet ) {
      Tier2 tier = NodeTable.forId( packet.readUnsignedByte( (byte) 82 ), (byte) 91 );
      int id = packet.readUnsignedShort( -1355542171 );
      anim = host.getSourceTable( (byte) 1 ).lookup( tier, id, (byte) -10 );
      offset.read( packet );
      if ( packet.readUnsignedByte( (byte) 117 ) == 1 ) {
         mirrored = true;
      }
      else {
         mirrored = false;
      }
   }

   public void attachModelSimple( SceneSource anim, Coordinates offset, boolean mirrored ) {
      this.anim = anim;
      this.offset.set( offset );
      this.mirrored = mirrored;
      anim.getSlot( 1007616413 );
   }

   @Override
   public void setTiming( float value, int dummy ) {
      try {
         if ( anim == null ) {
            return;
         }
         end.set( anim.getSlot( -786716555 ).getPosition( -879793830 ) );
         host.interpolate( false, value, start, host.getTransform( (byte) 5 ), end, origin, 1362058738 );
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.t("
               + ')' );
      }
   }

   /**
    * start and end begin as NaN, so isReady stays false until start is written; offset and origin
    * use the default constructor.
    */
   public AnimatedSprite( Camera camera ) {
      super( camera );
      try {
         offset = new Coordinates();
         start = new Coordinates( Float.NaN, Float.NaN, Float.NaN );
         end = new Coordinates( Float.NaN, Float.NaN, Float.NaN );
         origin = new Coordinates();
      }
      catch ( RuntimeException e ) {
         throw ErrorWrapper.wrap( e, "amb.<init>("
               + ')' );
      }
   }
}
