/*
 * Holds a record decoded from an opcode stream. The constructor loads one file from a FileStore,
 * parses it with decodeVariantB and then publishes a BodyLayout built from this object as
 * BodyLayout.current. The five decodeVariant methods parse the same format with the same rules and
 * differ only in their arguments and in B's error wrapping, so any format change must be copied to
 * each of them. The static helpers are a script op that swaps the top int for an ObjectConfig
 * height, and compareByField, a three-way ItemDefinition comparison chosen by field number.
 */
package unnamed;

public class EntryComparator {


  /**
   * Kept in scaled form: the decoders multiply the raw value by a constant and the constructor
   * presets another constant, so read it back with the matching scaling.
   */
  public int weight;
  public int[] secondaryIds;
  public int[] extraValues;
  /**
   * Mandatory: every decoder throws at the end marker if opcode 1 never assigned this array.
   */
  public int[] primaryIds;
  public static final int KIND_ZERO = 0;
  public static final int KIND_ONE = 1;
  static final int KIND_TWO = 2;
  /**
   * Scaled the same way as weight, and set by opcode 4.
   */
  public int offset;
  public static CacheHolder cacheHolder;
  // The update server's address, handed to ConnectionHandler by the loading stage.
  public static ServerAddress connectionInfo;

  // Reads opcode-prefixed properties until the terminating opcode 0.
  void decodeVariantA(PacketBuffer buffer) {
    // Each pass reads one opcode. 0 ends the record, and 1, 3, 4, 5 and 6 read their payloads. Any
    // other opcode reads nothing more, so the next value read is treated as a fresh opcode.
    while (true) {
      int opcode = buffer.readUnsignedByte((byte) 24);
      if (opcode == 0) {
        // An end marker before any opcode 1 throws with an empty message. An opcode 1 with a count
        // of zero passes, because the array is then non-null.
        if (primaryIds == null) {
          throw new RuntimeException("");
        }
        return;
      }

      if (opcode == 1) {
        // A list is a count followed by that many values, all read with readUnsignedByte. For
        // example, a count of 2 followed by 5 and 7 gives {5, 7}. A repeated opcode 1 replaces the
        // earlier array.
        primaryIds = new int[buffer.readUnsignedByte((byte) 17)];

        for (int i = 0; i < primaryIds.length; ++i) {
          primaryIds[i] = buffer.readUnsignedByte((byte) 64);
          if (0 == primaryIds[i] || 2 == primaryIds[i]) {}
        }
      } else if (3 == opcode) {
        // A later opcode 3 overwrites an earlier one.
        weight = buffer.readUnsignedByte((byte) 38) * -872148793;
      } else if (4 == opcode) {
        offset = buffer.readUnsignedByte((byte) 106) * -1315805263;
      } else if (opcode == 5) {
        extraValues = new int[buffer.readUnsignedByte((byte) 38)];

        for (int i = 0; i < extraValues.length; ++i) {
          extraValues[i] = buffer.readUnsignedByte((byte) 43);
        }
      } else if (opcode == 6) {
        secondaryIds = new int[buffer.readUnsignedByte((byte) 106)];

        for (int i = 0; i < secondaryIds.length; ++i) {
          secondaryIds[i] = buffer.readUnsignedByte((byte) 96);
        }
      }
    }
  }

  /**
   * The variant the constructor calls. Its parsing matches decodeVariantA, but every failure,
   * including the missing-primaryIds check, comes back wrapped by ErrorWrapper.
   */
  void decodeVariantB(PacketBuffer buffer, byte unused) {
    try {
      while (true) {
        int opcode = buffer.readUnsignedByte((byte) 120);
        if (opcode == 0) {
          if (primaryIds == null) {
            throw new RuntimeException("");
          }
          return;
        }

        if (opcode == 1) {
          primaryIds = new int[buffer.readUnsignedByte((byte) 46)];
          for (int i = 0; i < primaryIds.length; ++i) {
            primaryIds[i] = buffer.readUnsignedByte((byte) 60);
            if (0 == primaryIds[i] || 2 == primaryIds[i]) {}
          }
        } else if (3 == opcode) {
          weight = buffer.readUnsignedByte((byte) 1) * -872148793;
        } else if (4 == opcode) {
          offset = buffer.readUnsignedByte((byte) 56) * -1315805263;
        } else if (opcode == 5) {
          extraValues = new int[buffer.readUnsignedByte((byte) 56)];
          for (int i = 0; i < extraValues.length; ++i) {
            extraValues[i] = buffer.readUnsignedByte((byte) 120);
          }
        } else if (opcode == 6) {
          secondaryIds = new int[buffer.readUnsignedByte((byte) 88)];
          for (int i = 0; i < secondaryIds.length; ++i) {
            secondaryIds[i] = buffer.readUnsignedByte((byte) 100);
          }
        }
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wt.t(" + ')');
    }
  }

  void decodeVariantC(PacketBuffer buffer) {
    while (true) {
      int opcode = buffer.readUnsignedByte((byte) 46);
      if (opcode == 0) {
        if (primaryIds == null) {
          throw new RuntimeException("");
        }
        return;
      }

      if (opcode == 1) {
        primaryIds = new int[buffer.readUnsignedByte((byte) 9)];

        for (int i = 0; i < primaryIds.length; ++i) {
          primaryIds[i] = buffer.readUnsignedByte((byte) 122);
          if (0 == primaryIds[i] || 2 == primaryIds[i]) {}
        }
        // continue skips the remaining opcode tests, which gives the same effect as the else-if
        // chains in the other variants.
        continue;
      }

      if (3 == opcode) {
        weight = buffer.readUnsignedByte((byte) 15) * -872148793;
      } else if (4 == opcode) {
        offset = buffer.readUnsignedByte((byte) 1) * -1315805263;
      } else if (opcode == 5) {
        extraValues = new int[buffer.readUnsignedByte((byte) 26)];
        for (int i = 0; i < extraValues.length; ++i) {
          extraValues[i] = buffer.readUnsignedByte((byte) 107);
        }
      } else if (opcode == 6) {
        secondaryIds = new int[buffer.readUnsignedByte((byte) 10)];

        for (int i = 0; i < secondaryIds.length; ++i) {
          secondaryIds[i] = buffer.readUnsignedByte((byte) 90);
        }
      }
    }
  }


  /**
   * weight and offset are preset before decoding, so a record without opcode 3 or 4 keeps these
   * preset values.
   */
  public EntryComparator(FileStore store) {
    try {
      this.weight = 872148793;

      this.offset = 1315805263;

      // The file id comes from the scaled value of Tier3.TIER_SIX.
      byte[] data = store.lookupFileData(Tier3.TIER_SIX.value * -2082684943, -1247596054);

      this.decodeVariantB(new PacketBuffer(data), (byte) -6);
      // BodyLayout.current is replaced only after decoding succeeds, so a failed decode leaves the
      // previous layout in place.
      BodyLayout.current = new BodyLayout(this);
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wt.<init>(" + ')');
    }
  }

  /**
   * Another unwrapped copy of the same parser, which must stay in step with the other variants.
   */
  void decodeVariantD(PacketBuffer buffer) {
    while (true) {
      int opcode = buffer.readUnsignedByte((byte) 126);
      if (opcode == 0) {
        if (primaryIds == null) {
          throw new RuntimeException("");
        }
        return;
      }

      if (opcode == 1) {
        primaryIds = new int[buffer.readUnsignedByte((byte) 56)];
        for (int i = 0; i < primaryIds.length; ++i) {
          primaryIds[i] = buffer.readUnsignedByte((byte) 63);
          if (0 == primaryIds[i] || 2 == primaryIds[i]) {}
        }
      } else if (3 == opcode) {
        weight = buffer.readUnsignedByte((byte) 51) * -872148793;
      } else if (4 == opcode) {
        offset = buffer.readUnsignedByte((byte) 115) * -1315805263;
      } else if (opcode == 5) {
        extraValues = new int[buffer.readUnsignedByte((byte) 72)];
        for (int i = 0; i < extraValues.length; ++i) {
          extraValues[i] = buffer.readUnsignedByte((byte) 96);
        }
      } else if (opcode == 6) {
        secondaryIds = new int[buffer.readUnsignedByte((byte) 24)];
        for (int i = 0; i < secondaryIds.length; ++i) {
          secondaryIds[i] = buffer.readUnsignedByte((byte) 111);
        }
      }
    }
  }

  /**
   * Same parser again, unwrapped, and kept identical to the others.
   */
  void decodeVariantE(PacketBuffer buffer) {
    while (true) {
      int opcode = buffer.readUnsignedByte((byte) 91);
      if (opcode == 0) {
        if (primaryIds == null) {
          throw new RuntimeException("");
        }
        return;
      }

      if (opcode == 1) {
        primaryIds = new int[buffer.readUnsignedByte((byte) 100)];
        for (int i = 0; i < primaryIds.length; ++i) {
          primaryIds[i] = buffer.readUnsignedByte((byte) 23);
          if (0 == primaryIds[i] || 2 == primaryIds[i]) {}
        }
      } else if (3 == opcode) {
        weight = buffer.readUnsignedByte((byte) 7) * -872148793;
      } else if (4 == opcode) {
        offset = buffer.readUnsignedByte((byte) 31) * -1315805263;
      } else if (opcode == 5) {
        extraValues = new int[buffer.readUnsignedByte((byte) 15)];
        for (int i = 0; i < extraValues.length; ++i) {
          extraValues[i] = buffer.readUnsignedByte((byte) 24);
        }
      } else if (opcode == 6) {
        secondaryIds = new int[buffer.readUnsignedByte((byte) 81)];
        for (int i = 0; i < secondaryIds.length; ++i) {
          secondaryIds[i] = buffer.readUnsignedByte((byte) 105);
        }
      }
    }
  }

  /**
   * Rewrites the top int in place without moving the pointer: the id stored there is looked up in
   * ScriptRegistry.pendingQueue, and that ObjectConfig's scaled height is written back into the
   * same slot.
   */
  static void pushObjectHeight(ScriptContext2 context, int unused) {
    try {
      context.intStack[717927929 * context.intSp - 1] = ((ObjectConfig) ScriptRegistry.pendingQueue.getEntry(context.intStack[717927929 * context.intSp - 1], 414108614)).height * 2025787361;
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wt.j(" + ')');
    }
  }

  /**
   * Returns a negative, zero or positive value in the manner of a Comparator. field selects the
   * key, and flag changes where sentinel values sort.
   */
  static int compareByField(ItemDefinition first, ItemDefinition second, int field, boolean flag, byte unused) {
    try {
      if (1 == field) {
        int firstValue = 1759698505 * first.sortKey;
        int secondValue = 1759698505 * second.sortKey;

        // Without flag, a sortKey of -1 becomes 2001, so it sorts after any key below 2001. For
        // keys -1 and 5 that gives 2001 - 5 = 1996, so first sorts after second. With flag, -1
        // stays and sorts first.
        if (!flag) {
          if (-1 == firstValue) {
            firstValue = 2001;
          }

          if (-1 == secondValue) {
            secondValue = 2001;
          }
        }

        return firstValue - secondValue;
      } else if (2 == field) {
        // Field 2 compares model names through TileKind.compareText using Language.current.
        return TileKind.compareText(first.getModelName(2112926068), second.getModelName(1715413831), Language.current, (byte) 2);
      } else if (field == 3) {
        // A display name of "-" is grouped: two dashes tie, a dash sorts first when flag is set
        // and last when it is not, and all other names compare as text for Language.current.
        if (first.displayName.equals("-")) {
          return second.displayName.equals("-") ? 0 : (flag ? -1 : 1);
        } else {
          return second.displayName.equals("-") ? (flag ? 1 : -1) : TileKind.compareText(first.displayName, second.displayName, Language.current, (byte) 2);
        }
      } else if (4 == field) {
        // Fields 4 through 7 order by a boolean test. Entries for which the test is true sort
        // after those for which it is false, and matching results tie.
        return first.testLocked(256787265) ? (second.testLocked(256787265) ? 0 : 1) : (second.testLocked(256787265) ? -1 : 0);
      } else if (field == 5) {
        return first.testLinked(447829408) ? (second.testLinked(447829408) ? 0 : 1) : (second.testLinked(447829408) ? -1 : 0);
      } else if (6 == field) {
        return first.isDirty((byte) -115) ? (second.isDirty((byte) -49) ? 0 : 1) : (second.isDirty((byte) -78) ? -1 : 0);
      } else if (field == 7) {
        return first.isPinned(1471267826) ? (second.isPinned(2046556379) ? 0 : 1) : (second.isPinned(1965342422) ? -1 : 0);
      } else if (field == 8) {
        int firstValue = first.typeId * 1955028611;

        int secondValue = 1955028611 * second.typeId;

        // Field 8 moves sentinels in the opposite direction. With flag, a typeId of 1000 becomes
        // -1, so 1000 against 3 gives -1 - 3 = -4 and first sorts first. Without flag, -1 becomes
        // 1000.
        if (flag) {
          if (firstValue == 1000) {
            firstValue = -1;
          }

          if (secondValue == 1000) {
            secondValue = -1;
          }
        } else {
          if (-1 == firstValue) {
            firstValue = 1000;
          }

          if (secondValue == -1) {
            secondValue = 1000;
          }
        }

        return firstValue - secondValue;
      } else {
        // Any other field number, including 0 and negative values, falls back to comparing scaled
        // widths.
        return -336009345 * first.width - second.width * -336009345;
      }
    } catch (final RuntimeException e) {
      throw ErrorWrapper.wrap(e, "wt.a(" + ')');
    }
  }

  /** ImageDecoder.compareEntries' name for compareByField (identical signature). */
  static int compare(ItemDefinition first, ItemDefinition second, int field, boolean flag, byte unused) {
    return compareByField(first, second, field, flag, unused);
  }
}
