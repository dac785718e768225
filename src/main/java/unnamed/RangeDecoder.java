/*
 * Decodes integers bit by bit through a binary tree of adaptive probabilities, in the manner of
 * LZMA bit-tree coding, with RangeDecoder2.decodeBit reading each bit against the probs slot at
 * the current node. An instance owns one probs table sized by its constructor, and its decoders
 * walk that table from node 1. The static helpers walk a caller-supplied table from an offset. The
 * class also holds static script handlers that read a ScriptContext2 and call into item and loader
 * lookups, plus a camera-state setter.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * LZMA-style bit-tree probability decoder.
 */
public class RangeDecoder {

   /**
    * One probability per tree node; the instance decoders start at node 1 and only move to higher
    * indices, so slot 0 is never touched by them.
    */
   short[] probs;
   int numBits;

   /**
    * Decodes most significant bit first. Each step appends the decoded bit to index, so after n
    * steps index lies in [2^n, 2^(n+1)), and subtracting 2^n leaves the n-bit value. For example,
    * three bits 1,0,1 take index from 1 to 3, then 6, then 13, and 13 - 8 = 5.
    */
   public int decodeTree(RangeDecoder2 decoder, int ignored) throws IOException {
      try {
         int index = 1;
         int remaining = this.numBits * 415047437;

         while(0 != remaining) {
            // the bit is decoded at the node index before it is shifted
            index = (index << 1) + decoder.decodeBit(this.probs, index, -367970105);
            --remaining;
         }

         return index - (1 << this.numBits * 415047437);
      } catch (RuntimeException e) {
         // RuntimeExceptions leave as whatever ErrorWrapper.wrap returns, tagged with a label for
         // this method; IOException from decodeBit passes through unwrapped.
         throw ErrorWrapper.wrap(e, "jm.n(" + ')');
      }
   }

   /**
    * Same walk and result as decodeTree, but a RuntimeException from decodeBit propagates
    * unwrapped.
    */
   public int decodeTreeSimple(RangeDecoder2 decoder) throws IOException {
      int index = 1;
      int remaining = this.numBits * 415047437;

      while(0 != remaining) {
         index = (index << 1) + decoder.decodeBit(this.probs, index, -1445212170);
         --remaining;
      }

      return index - (1 << this.numBits * 415047437);
   }

   /**
    * Decodes least significant bit first over a shared table, with node indices starting at offset
    * + 1. The k-th decoded bit lands at bit k of result, so bits 1,1,0 give 3 where the forward
    * walk gives 6. A bits value of zero or less returns 0 without decoding.
    */
   public static int decodeBitTree(short[] probs, int offset, RangeDecoder2 decoder, int bits) throws IOException {
      int index = 1;
      int result = 0;

      for(int bit = 0; bit < bits; ++bit) {
         int decoded = decoder.decodeBit(probs, index + offset, 1567186035);
         index = (index << 1) + decoded;
         result |= decoded << bit;
      }

      return result;
   }

   /**
    * Least-significant-first counterpart of decodeTree, walking this instance's own table from
    * node 1.
    */
   public int decodeReversedTree(RangeDecoder2 decoder, int ignored) throws IOException {
      try {
         int index = 1;
         int result = 0;

         for(int bit = 0; bit < this.numBits * 415047437; ++bit) {
            int decoded = decoder.decodeBit(this.probs, index, -1477018196);
            index = (index << 1) + decoded;
            result |= decoded << bit;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.p(" + ')');
      }
   }

   /**
    * reset, clear and resetAll all pass the same probs array to RangeDecoder2.initProbs, so they
    * have the same effect.
    */
   public void reset() {
      RangeDecoder2.initProbs(this.probs);
   }

   public void clear(int ignored) {
      try {
         RangeDecoder2.initProbs(this.probs);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.t(" + ')');
      }
   }

   /**
    * Decodes most significant bit first, giving the same walk and result as decodeTreeSimple.
    */
   public int decodeTreeRev(RangeDecoder2 decoder) throws IOException {
      int index = 1;
      int remaining = this.numBits * 415047437;

      while(0 != remaining) {
         index = (index << 1) + decoder.decodeBit(this.probs, index, 1561829585);
         --remaining;
      }

      return index - (1 << this.numBits * 415047437);
   }

   public RangeDecoder(int bits) {
      try {
         this.numBits = bits * -1952135227;
         // The 1 << bits slots cover node indices 1 through (1 << bits) - 1. If the shift gives a
         // negative size, as with bits = 31, the allocation throws and the error is rethrown
         // through ErrorWrapper.wrap.
         this.probs = new short[1 << bits];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.<init>(" + ')');
      }
   }

   public static int decodeBitTreeRev(short[] probs, int offset, RangeDecoder2 decoder, int bits) throws IOException {
      int index = 1;
      int result = 0;

      for(int bit = 0; bit < bits; ++bit) {
         int decoded = decoder.decodeBit(probs, index + offset, -1202752412);
         index = (index << 1) + decoded;
         result |= decoded << bit;
      }

      return result;
   }

   public void resetAll() {
      RangeDecoder2.initProbs(this.probs);
   }

   static FileOutputStream debugStream;

   static final void drawOverlay(ScriptContext2 scriptContext, byte b) {
      try {
         // Uses secondaryLoader while the context is active and primaryLoader otherwise.
         SlotLoader slotLoader = scriptContext.active ? scriptContext.secondaryLoader : scriptContext.primaryLoader;
         MessageSender.applyHitSplat(slotLoader.entry, slotLoader.group, scriptContext, 1070847419);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.fd(" + ')');
      }
   }

   static final void pushItemLabel(ScriptContext2 scriptContext, int b) {
      try {
         int itemId = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
         SceneObjectDef definition = ItemLoader.lookup(itemId, (byte)52);
         // A definition with null text pushes an empty string instead, so this handler always
         // pushes a String.
         if (null == definition.text) {
            scriptContext.objStack[(scriptContext.objSp += 1600226731) * -520794877 - 1] = "";
         } else {
            scriptContext.objStack[(scriptContext.objSp += 1600226731) * -520794877 - 1] = definition.text;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.ty(" + ')');
      }
   }

   static final void pushEscapedText(ScriptContext2 scriptContext, int b) {
      try {
         // The popped object must be a CharSequence, or the cast throws and the error is wrapped.
         CharSequence sequence = (CharSequence)scriptContext.objStack[(scriptContext.objSp -= 1600226731) * -520794877];
         scriptContext.objStack[(scriptContext.objSp += 1600226731) * -520794877 - 1] = Projectile.urlEncode(sequence, (short)-599);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.aiv(" + ')');
      }
   }

   // VarBinder's scene draw calls this (camera transform, projection, view width and height) as syncCamera:
   // same class, same parameter types, and setActiveScene has no other caller.
   static void syncCamera(Matrix43 samples, Matrix4 viewMatrix, int clickX, int clickY, int b) {
      setActiveScene(samples, viewMatrix, clickX, clickY, b);
   }

   /**
    * The first call copies viewMatrix into a new MenuActions.hoverTarget. Later calls load into
    * that same instance, so any holder of the reference sees the new values.
    */
   static void setActiveScene(Matrix43 samples, Matrix4 viewMatrix, int clickX, int clickY, int b) {
      try {
         if(null == MenuActions.hoverTarget) {
            MenuActions.hoverTarget = new Matrix4(viewMatrix);
         } else {
            MenuActions.hoverTarget.load(viewMatrix);
         }

         MenuActions.actionQueue.copyFrom(samples);
         MenuActions.dragStart = clickX * -1262500675;
         MenuActions.menuHeight = clickY * 757956253;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.as(" + ')');
      }
   }

   static final void pushItemInfo(ScriptContext2 scriptContext, int b) {
      try {
         int itemId = scriptContext.intStack[(scriptContext.intSp -= 1239022665) * 717927929];
         // The bits of the id above 16 select the ModelRef.contexts entry, so id 0x00030005 uses
         // contexts[3].
         ScriptActionHandler.setSelectedItem(ItemLoader.lookup(itemId, (byte)16), ModelRef.contexts[itemId >> 16], scriptContext, 66866548);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jm.df(" + ')');
      }
   }
}
