/*
 * Implements the LZMA binary range decoder over an InputStream, decoding both adaptive-probability
 * bits and half-probability direct bits. open or setInput attaches the stream, and init, initRange
 * or resetRange then primes code from it; only after that may bits be decoded. range and code are
 * each written through one multiplier factor and read back through another, with the same pairs in
 * every method. The probability arrays passed in hold values out of 2048 and start at 1024 via
 * initProbs or resetProbs. The static helpers at the end work on script stacks and byte arrays and
 * leave decoder state alone.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RangeDecoder2 {
  InputStream input;
  /**
   * Equals ~0xffffff, the top-byte mask the code tests range against to decide when to shift in
   * another byte.
   */
  static final int TOP_VALUE = -16777216;

  static final int NUM_BIT_MODEL_TOTAL_BITS = 11;
  /**
   * Probabilities are out of 2048 (1 << 11). Each update moves a probability by 1/32 (a shift of
   * NUM_MOVE_BITS) of its distance to the nearer bound.
   */
  static final int BIT_MODEL_TOTAL = 2048;

  static final int NUM_MOVE_BITS = 5;
  /**
   * range is read as range * -176540641 and written as value * -1226291233; code is read as code *
   * 327578535 and written as value * -912587753.
   */
  int range;
  int code;

  public final void init(int unused) throws IOException {
      try {
          // Resets code and range, then shifts five stream bytes into code. After five 8-bit
          // shifts of a 32-bit int, only the last four bytes read remain.
          code = 0;
          range = 1226291233;
          int i = 0;
          while (i < 5) {
              code = (code * 327578535 << 8 | input.read()) * -912587753;
              i++;
          }
      } catch (RuntimeException runtimeexception) {
          throw ErrorWrapper.wrap(runtimeexception,
              "jw.p(" + ')');
      }
  }

  public final void open(InputStream stream, int unused) {
      try {
          // Only stores the stream; init must follow before any decoding.
          input = stream;
      } catch (RuntimeException runtimeexception) {
          throw ErrorWrapper.wrap(runtimeexception,
              "jw.t(" + ')');
      }
  }

  public int decodeBit(short[] probs, int index, int unused)
      throws IOException {
      try {
          short prob = probs[index];
          // Splits range at bound = (range >>> 11) * prob. The comparison below is unsigned, by
          // flipping the sign bit on both sides: code below bound decodes a 0, anything else a 1.
          int bound = (range * -176540641 >>> 11) * prob;
          if ((code * 327578535 ^ 0x80000000) < (bound
                                                 ^ 0x80000000)) {
              range = -1226291233 * bound;
              // A 0 moves prob toward 2048 by 1/32 of the gap, so 1024 becomes 1024 + 32 = 1056.
              probs[index] = (short) (prob + ((2048 - prob) >>> 5));
              // When range's top byte is empty, range and code shift left by 8 and one stream byte
              // is pulled in, keeping range at 2^24 or more.
              if ((range * -176540641 & ~0xffffff) == 0) {
                  code = (code * 327578535 << 8 | input.read()) * -912587753;
                  range = ((range * -176540641 << 8) * -1226291233);
              }
              return 0;
          }
          // A 1 keeps the upper part: range and code both drop by bound, and prob shrinks by prob
          // >>> 5, so 1024 becomes 992.
          range -= -1226291233 * bound;
          code -= -912587753 * bound;
          probs[index] = (short) (prob - (prob >>> 5));
          if ((-176540641 * range & ~0xffffff) == 0) {
              code = (code * 327578535 << 8 | input.read()) * -912587753;
              range = ((range * -176540641 << 8) * -1226291233);
          }
          return 1;
      } catch (RuntimeException runtimeexception) {
          throw ErrorWrapper.wrap(runtimeexception,
              "jw.g(" + ')');
      }
  }

  /**
   * Reads count bits at probability one half, most significant first; a count of 0 returns 0
   * without touching the stream.
   */
  public final int decodeDirectBits(int count) throws IOException {
      int result = 0;
      for (int remaining = count; 0 != remaining; remaining--) {
          // Halves range. borrow is the sign bit of code - range, so it is 1 when code is below
          // the new range, which decodes bit 0.
          range = -1226291233 * (range * -176540641 >>> 1);
          int borrow = (code * 327578535 - range * -176540641 >>> 31);
          // borrow - 1 is all ones for a 1 bit and zero for a 0 bit, so range is subtracted from
          // code only for a 1. Bits 1, 0, 1 give a result of 5.
          code -= ((range * -176540641 & borrow - 1)
                   * -912587753);
          result = result << 1 | 1 - borrow;
          if (0 == (-176540641 * range & ~0xffffff)) {
              code = (code * 327578535 << 8 | input.read()) * -912587753;
              range = -1226291233 * (range * -176540641 << 8);
          }
      }

      return result;
  }

  /**
   * Sets every probability to 1024, half of 2048; each model array needs this before its first
   * decodeBit.
   */
  public static void initProbs(short[] probs) {
      for (int i = 0; i < probs.length; i++)
          probs[i] = (short) 1024;
  }

public final void setInput(InputStream stream) {
	// Same as open, without the error wrapper.
	this.input = stream;
	
}

public final void clearInput() {
	input = null;
	
}

public final void initRange() throws IOException {
	// Same priming as init.
	code = 0;
    range = 1226291233;
    int i = 0;
    while (i < 5) {
        code = (code * 327578535 << 8 | input.read()) * -912587753;
        i++;
    }
	
}

public final int decodeDirectBitsChecked(int count, int unused)
		throws IOException {
	try {
        // Same loop as decodeDirectBits, with runtime errors wrapped.
        int result = 0;
        for (int remaining = count; 0 != remaining; remaining--) {
            range = -1226291233 * (range * -176540641 >>> 1);
            int borrow = (code * 327578535 - range * -176540641 >>> 31);
            code -= ((range * -176540641 & borrow - 1)
                     * -912587753);
            result = result << 1 | 1 - borrow;
            if (0 == (-176540641 * range & ~0xffffff)) {
                code = (code * 327578535 << 8 | input.read()) * -912587753;
                range = -1226291233 * (range * -176540641 << 8);
            }
        }
        return result;
    } catch (RuntimeException runtimeexception) {
        throw ErrorWrapper.wrap(runtimeexception,
            "jw.j(" + ')');
    }
}

public final void releaseInput(byte unused) {
	try {
        input = null;
    } catch (RuntimeException runtimeexception) {
        throw ErrorWrapper.wrap(runtimeexception,
            "jw.n(" + ')');
    }
}

public final int readDirectBits(int count) throws IOException {
	// Same loop as decodeDirectBits.
	int result = 0;
    for (int remaining = count; 0 != remaining; remaining--) {
        range = -1226291233 * (range * -176540641 >>> 1);
        int borrow = (code * 327578535 - range * -176540641 >>> 31);
        code -= ((range * -176540641 & borrow - 1)
                 * -912587753);
        result = result << 1 | 1 - borrow;
        if (0 == (-176540641 * range & ~0xffffff)) {
            code = (code * 327578535 << 8 | input.read()) * -912587753;
            range = -1226291233 * (range * -176540641 << 8);
        }
    }
    return result;
}

public final int readDirectBitsUnchecked(int count) throws IOException {
	// Same loop as decodeDirectBits.
	int result = 0;
    for (int remaining = count; 0 != remaining; remaining--) {
        range = -1226291233 * (range * -176540641 >>> 1);
        int borrow = (code * 327578535 - range * -176540641 >>> 31);
        code -= ((range * -176540641 & borrow - 1)
                 * -912587753);
        result = result << 1 | 1 - borrow;
        if (0 == (-176540641 * range & ~0xffffff)) {
            code = (code * 327578535 << 8 | input.read()) * -912587753;
            range = -1226291233 * (range * -176540641 << 8);
        }
    }
    return result;
}

public int decodeBitSimple(short[] probs, int index)
		throws IOException {
	 // Same steps as decodeBit, without the error wrapper.
	 short prob = probs[index];
     int bound = (range * -176540641 >>> 11) * prob;
     if ((code * 327578535 ^ 0x80000000) < (bound
                                            ^ 0x80000000)) {
         range = -1226291233 * bound;
         probs[index] = (short) (prob + ((2048 - prob) >>> 5));
         if ((range * -176540641 & ~0xffffff) == 0) {
             code = (code * 327578535 << 8 | input.read()) * -912587753;
             range = ((range * -176540641 << 8) * -1226291233);
         }
         return 0;
     }
     range -= -1226291233 * bound;
     code -= -912587753 * bound;
     probs[index] = (short) (prob - (prob >>> 5));
     if ((-176540641 * range & ~0xffffff) == 0) {
         code = (code * 327578535 << 8 | input.read()) * -912587753;
         range = ((range * -176540641 << 8) * -1226291233);
	 }
     return 1;
}

public static void resetProbs(short[] probs) {
	 for (int i = 0; i < probs.length; i++)
         probs[i] = (short) 1024;
}

public final void resetRange() throws IOException {
	// Same priming as init; the stream must already be set.
	code = 0;
    range = 1226291233;
    int i = 0;
    while (i < 5) {
        code = (code * 327578535 << 8 | input.read()) * -912587753;
        i++;
    }
}

static final void processQueue(ScriptContext2 state, int unused) {
	try {
        // Uses secondaryLoader when state.active is set, else primaryLoader, and passes that
        // loader's entry and group with the state to ScriptOps7.updateName.
        SlotLoader loader = (state.active
				       ? state.secondaryLoader
				       : state.primaryLoader);
        ScriptOps7.updateName(loader.entry,
				     loader.group, state,
				     868566537);
    } catch (RuntimeException runtimeexception) {
        throw ErrorWrapper.wrap(runtimeexception,
            "jw.ee(" + ')');
    }
}

static final void loadIntoRegister(SceneObjectDef widget, ScriptContext context,ScriptContext2 scriptState, int unused) {
	try {
		// Pops the top of the script int stack, decrementing intSp before the read, and stores the
		// value in widget.extraIdC. context is not read.
		widget.extraIdC = 1501098495 * scriptState.intStack[(scriptState.intSp -= 1239022665)*717927929];
   } catch (RuntimeException runtimeexception) {
       throw ErrorWrapper.wrap(runtimeexception, "jw.kq(" + ')');
   }
}

public static byte[] copyBytes(byte[] source, int unused) {
	try {
        // A null source gives null. Otherwise a new array of the same length holding the same
        // bytes is returned, so writes to the copy leave source unchanged.
        if (source == null)
            return null;
        byte[] copy = new byte[source.length];
        System.arraycopy(source, 0, copy, 0, source.length);
        return copy;
    } catch (RuntimeException runtimeexception) {
        throw ErrorWrapper.wrap(runtimeexception,
            "jw.t(" + ')');
    }
}

static final void pushValue(ScriptContext2 state, byte unused) {
	try {
		// Pushes store.nextValue: intSp is incremented first and the value written at the new
		// intSp - 1, the mirror of the pre-decrement pop in loadIntoRegister.
		state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (ScriptOps7.sharedState.store.nextValue((byte) 1));
   } catch (RuntimeException runtimeexception) {
       throw ErrorWrapper.wrap(runtimeexception, "jw.aqp(" + ')');
   }
}
}
