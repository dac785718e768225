/*
 * ParticleSystem holds the working state that a ClientRenderer owner and a ParticleHelper share:
 * fixed-size float and int arrays, eight left and eight right ParticleCell objects, and a slot
 * table. The constructor allocates all of this, builds the cells and sets each slot to -1, so it
 * must run before any other member is used. The many helper methods each replace the helper with a
 * fresh one bound to the same owner and system. Two static routines read from or write to a
 * ScriptContext2 integer stack.
 */
package unnamed;

public class ParticleSystem {

   ClientRenderer owner;
   int[] colorIndex;
   float[] massX;
   float[] massY;
   int[] slotIndex;
   float[] position;
   ParticleHelper helper;
   float[] velocityX;
   float damping;
   ParticleCell[] rightCells;
   float[] radii;
   ParticleCell[] leftCells;
   float friction;
   float[] weights;
   float[] angles;
   float gravity;
   float[] spins;
   float[] speeds;
   float[] shades;
   float[] tint;
   int phase;
   Matrix43 sourceField;
   int step;
   float alphaTransform;
   int frameCount;
   boolean enabled;
   int[] bucketB;
   Matrix43 sinkField;
   float alphaA;
   float alphaB;
   float offsetX;
   Camera3 emitterField;
   Camera3 forceX;
   int[] bucketA;
   Camera3 forceY;
   float scaleX;
   float scaleY;
   /**
    * Each of the helper methods drops the current ParticleHelper and binds a new one to the
    * current owner and this system. They differ only in name, and reinitHelper also wraps
    * failures.
    */
   void refreshHelper() {
      this.helper = new ParticleHelper(this.owner, this);
   }

   Runnable callback;
   static final float unitScale = 255.0F;
   int generation;
   boolean reservedFlag;
   int[] bucketC;
   void assignCallback(Runnable callback) {
      this.callback = callback;
   }
   int cursor;



   /**
    * Like assignCallback, this only stores the runnable; the int argument is not read.
    */
   void setCallbackWithIndex(Runnable callback, int dummy) {
      try {
         this.callback = callback;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aw.n(" + ')');
      }
   }

   void resetHelper() {
      this.helper = new ParticleHelper(this.owner, this);
   }

   int[] particleIds;
   void renewHelper() {
      this.helper = new ParticleHelper(this.owner, this);
   }

   void reinitHelper(byte dummy) {
      try {
         this.helper = new ParticleHelper(this.owner, this);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aw.t(" + ')');
      }
   }

   int[] lifetimes;
   void rebuildHelper() {
      this.helper = new ParticleHelper(this.owner, this);
   }

   void recreateHelper() {
      this.helper = new ParticleHelper(this.owner, this);
   }

   boolean paired;

   ParticleSystem(ClientRenderer owner) {
      try {
         this.damping = 0.85F;
         // This is computed once from damping, so with the default 0.85 it starts at 0.15.
         this.alphaTransform = 1.0F - this.damping;
         this.phase = 0;
         this.generation = 0;
         this.reservedFlag = false;
         this.frameCount = 0;
         this.step = 0;
         this.enabled = true;
         this.emitterField = new Camera3();
         this.sinkField = new Matrix43();
         this.sourceField = new Matrix43();
         this.forceX = new Camera3();
         this.forceY = new Camera3();
         this.colorIndex = new int[ParticleCell.capacity];
         this.massY = new float[ParticleCell.capacity];
         this.velocityX = new float[ParticleCell.capacity];
         this.massX = new float[ParticleCell.capacity];
         this.radii = new float[ParticleCell.capacity];
         this.bucketB = new int[8];
         this.bucketC = new int[8];
         this.bucketA = new int[8];
         // The id and lifetime tables hold 10000 entries each, independent of
         // ParticleCell.capacity.
         this.particleIds = new int[10000];
         this.lifetimes = new int[10000];
         this.scaleX = 1.0F;
         this.offsetX = 0.0F;
         this.scaleY = 1.0F;
         this.position = new float[2];
         this.leftCells = new ParticleCell[8];
         this.rightCells = new ParticleCell[8];
         this.angles = new float[64];
         this.weights = new float[64];
         this.spins = new float[64];
         this.speeds = new float[64];
         this.shades = new float[64];
         this.tint = new float[3];
         this.owner = owner;
         // The helper is built before the cell loop and the slot table below, so at this point
         // leftCells and rightCells still hold nulls.
         this.helper = new ParticleHelper(owner, this);

         int index;
         for(index = 0; index < 8; ++index) {
            this.leftCells[index] = new ParticleCell(this.owner);
            this.rightCells[index] = new ParticleCell(this.owner);
         }

         this.slotIndex = new int[ParticleCell.slotCount];

         // Each slot starts at -1, a value no array index can take. The table length follows
         // ParticleCell.slotCount, not the particle arrays.
         for(index = 0; index < ParticleCell.slotCount; ++index) {
            this.slotIndex[index] = -1;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aw.<init>(" + ')');
      }
   }

   static final void processMenuAction(ScriptContext2 state, short dummy) {
      try {
         // Pops one int. Only 1 and 2 reach DisplayMode.applyDisplayMode; any other value is still
         // removed from the stack but has no effect.
         int mode = state.intStack[(state.intSp -= 1239022665) * 717927929];
         if(mode >= 1 && mode <= 2) {
            DisplayMode.applyDisplayMode(mode, -1, -1, false, 2130003981);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aw.aic(" + ')');
      }
   }

   static final void pushClientStats(ScriptContext2 state, int dummy) {
      try {
         // Pushes scriptValueX and then scriptValueY, so Y ends on top and a consumer that pops
         // twice gets Y first.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.scriptValueX;
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = client.scriptValueY;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aw.arv(" + ')');
      }
   }
}
