/*
 * Decodes one definition record from a PacketBuffer and keeps its flags, counter slots, parameter
 * entries and several numbers held in a multiplied stored form, which the accessors turn back into
 * plain values. The constructor reads the fields in a fixed order, so the byte layout and the read
 * order must match. The copy methods overwrite only the slots, entries and enabled flag from
 * another instance. The static helpers drive script stack operations, loader pumping, colour
 * resolution and opening a URL; the stack helpers change intSp only in its stored form.
 */
package unnamed;

import java.util.Iterator;

public class ScriptDef {
   // Numeric fields are stored multiplied by constants; the accessors undo it.
   ScriptOpcode model;
   static final int MODE_TWO = 2;
   /**
    * Set once in the constructor, in stored form; getKey and its twins multiply it back.
    */
   final long key;
   int count;
   /**
    * Filled from the buffer at construction, and written into again by the copy methods.
    */
   final ParamStore entries;
   boolean enabled;
   String name;
   int rank;
   static final int MODE_ONE = 1;
   boolean locked;
   /**
    * Its length is the factory's counter-type count at construction, and it never changes; every
    * copy method indexes the other instance's slots by this length.
    */
   final CappedCounter[] slots;
   int phase;
   /**
    * Starts null and stays null until one of the ensure methods runs, so getEntries and its twins
    * can return null.
    */
   ParamStore entryCache;
   static Sprite[] components;
   static int counter;

   /**
    * The first call builds the cache; later calls only call setFlagByte((byte)2) on the existing
    * one. The other ensure methods differ only in the byte passed to getParamTypes.
    */
   public void ensureEntries(AcyFactory factory) {
      if(null == this.entryCache) {
         this.entryCache = new ParamStore(factory.getParamTypes((byte)62));
      } else {
         this.entryCache.setFlagByte((byte)2);
      }

   }

   public boolean isEnabled(byte unused) {
      try {
         return this.enabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.c(" + ')');
      }
   }

   public int getCount(int unused) {
      try {
         // Turns the stored form back into the plain value, so setCount(5, x) followed by
         // getCount(x) gives 5.
         return this.count * -465166015;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.n(" + ')');
      }
   }

   void setCount(int value, int unused) {
      try {
         this.count = -937988415 * value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.p(" + ')');
      }
   }

   public void ensureEntriesAt(AcyFactory factory, int unused) {
      try {
         if(null == this.entryCache) {
            this.entryCache = new ParamStore(factory.getParamTypes((byte)66));
         } else {
            this.entryCache.setFlagByte((byte)2);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.e(" + ')');
      }
   }

   void setRank(int value, int unused) {
      try {
         this.rank = value * -174960785;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.g(" + ')');
      }
   }

   public boolean isLocked(byte unused) {
      try {
         return this.locked;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.b(" + ')');
      }
   }

   void setLocked(boolean locked, byte unused) {
      try {
         this.locked = locked;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.q(" + ')');
      }
   }

   public int getPhase() {
      return -133180611 * this.phase;
   }

   public boolean isLockedNow() {
      return this.locked;
   }

   public int getPhaseCode(int unused) {
      try {
         return -133180611 * this.phase;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.m(" + ')');
      }
   }

   void setPhase(int value, int unused) {
      try {
         this.phase = 260906005 * value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.h(" + ')');
      }
   }

   long getKey(int unused) {
      try {
         // Multiplies by the read constant to undo the constructor's multiplication, so a record
         // read without a key gives -1 here.
         return this.key * 3642550226385960137L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.a(" + ')');
      }
   }

   public ParamStore getEntries() {
      return this.entryCache;
   }

   /**
    * An index outside the slots array throws ArrayIndexOutOfBoundsException, which is rethrown
    * through ErrorWrapper.
    */
   public CappedCounter getSlot(int index, byte unused) {
      try {
         return this.slots[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.s(" + ')');
      }
   }

   public void ensureHandle(AcyFactory factory) {
      if(null == this.entryCache) {
         this.entryCache = new ParamStore(factory.getParamTypes((byte)104));
      } else {
         this.entryCache.setFlagByte((byte)2);
      }

   }

   /**
    * Reads, in order: an optional long key, an optional name, a flag byte, a stored-slot count
    * byte and that many ints, a short entry count and its entries, then a rank short, a count
    * byte, a model id byte and a phase byte.
    */
   ScriptDef(PacketBuffer buffer, boolean hasKey, boolean hasName, AcyFactory factory) {
      try {
         if(hasKey) {
            this.key = -4405872936723423879L * buffer.readLong(771973092);
         } else {
            this.key = 4405872936723423879L;
         }

         if(hasName) {
            this.name = buffer.readNullableString((byte) -42);
         }

         int flags = buffer.readUnsignedByte((byte)21);
         // Bit 0 of the flag byte sets enabled and bit 1 sets locked; the other bits are ignored.
         this.enabled = (flags & 1) != 0;
         this.locked = (flags & 2) != 0;
         this.slots = new CappedCounter[factory.getCounterTypes(-566852691).size(439711688)];
         int storedCount = buffer.readUnsignedByte((byte)125);
         // With 3 counter types, a stored count of 4 throws; a count of 2 reads ints for slots 0
         // and 1, and slot 2 gets 0.
         if(storedCount > this.slots.length) {
            throw new IllegalStateException("");
         }

         for(int i = 0; i < this.slots.length; ++i) {
            CappedCounter slot = this.slots[i] = new CappedCounter(factory.getCounterTypes(-1452442006).get(i, 1914835642), true);
            if(i < storedCount) {
               slot.setValueAndRefresh(buffer.readInt(-1153224493), 1932984346);
            } else {
               slot.setValueAndRefresh(0, -212905146);
            }

            // Once a slot's value is set, the slot's own cachedOrDefault result is passed back to
            // assignMark; the copy methods repeat this same step.
            slot.assignMark(slot.cachedOrDefault(-454559200), (byte) -13);
         }

         int entryCount = buffer.readUnsignedShort(906537256);
         this.entries = new ParamStore(factory.getParamTypes((byte)104));

         for(int i = 0; i < entryCount; ++i) {
            // Each entry is decoded by the param-type table, which consumes its bytes from the
            // buffer; its key is multiplied back to plain form before it is stored.
            ValueHolder entry = factory.getParamTypes((byte)16).decode(buffer, 1913522331);
            this.entries.setObjectWithInt(1862601893 * entry.key, entry.value, 628995778);
         }

         this.rank = buffer.readUnsignedShort(258320739) * -174960785;
         // A raw 65535 is swapped for 174960785, which is what setRankValue(-1) stores, so getRank
         // then returns -1.
         if(65535 == 406056847 * this.rank) {
            this.rank = 174960785;
         }

         this.count = buffer.readUnsignedByte((byte)18) * -937988415;
         // The unsigned byte is looked up among the checked ScriptOpcode values by id.
         this.model = (ScriptOpcode)KeyPair.findById(ScriptOpcode.valuesChecked((byte)51), buffer.readUnsignedByte((byte)32), 833893049);
         this.phase = buffer.readUnsignedByte((byte)101) * 260906005;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.<init>(" + ')');
      }
   }

   public ParamStore peekEntries(int unused) {
      try {
         return this.entryCache;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.i(" + ')');
      }
   }

   public String getDisplayName() {
      return this.name;
   }

   public int countNow() {
      return this.count * -465166015;
   }

   public ScriptOpcode fetchModel(int unused) {
      try {
         return this.model;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.d(" + ')');
      }
   }

   void setCountValue(int value) {
      this.count = -937988415 * value;
   }

   public int getRank() {
      return 406056847 * this.rank;
   }

   public int readRank() {
      return 406056847 * this.rank;
   }

   public int peekRank() {
      return 406056847 * this.rank;
   }

   void setRankValue(int value) {
      this.rank = value * -174960785;
   }

   public boolean isLockedState() {
      return this.locked;
   }

   void clearLock(boolean locked) {
      this.locked = locked;
   }

   long getKeyHash() {
      return this.key * 3642550226385960137L;
   }

   void applyLock(boolean locked) {
      this.locked = locked;
   }

   long getKeyValue() {
      return this.key * 3642550226385960137L;
   }

   long getKeyCopy() {
      return this.key * 3642550226385960137L;
   }

   void resetLock(boolean locked) {
      this.locked = locked;
   }

   public ScriptOpcode getModel() {
      return this.model;
   }

   public int fetchRank(int unused) {
      try {
         return 406056847 * this.rank;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.j(" + ')');
      }
   }

   public boolean hasEnabled() {
      return this.enabled;
   }

   void setModel(ScriptOpcode model) {
      this.model = model;
   }

   public boolean checkLocked() {
      return this.locked;
   }

   void setPhaseValue(int value) {
      this.phase = 260906005 * value;
   }

   void applyPhase(int value) {
      this.phase = 260906005 * value;
   }

   void storePhase(int value) {
      this.phase = 260906005 * value;
   }

   // ScriptOpcodes.setWidgetValue's name for getName (a member's name as a component's text).
   public String getLabel(byte unused) { return getName(unused); }

   public String getName(byte unused) {
      try {
         return this.name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.t(" + ')');
      }
   }

   public ParamStore getEntriesView() {
      return this.entryCache;
   }

   public boolean checkEnabled() {
      return this.enabled;
   }

   public CappedCounter getSlotAt(int index) {
      return this.slots[index];
   }

   /**
    * Needs other.slots to be at least as long as this.slots, or it throws. It copies each slot
    * value, merges other's entries under their plain keys and copies enabled; key, name, locked,
    * rank, count, model and phase are left as they are.
    */
   void assignFrom(ScriptDef other) {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i].setValueAndRefresh(other.slots[i].valueFor(-1085946275), 1106379332);
         this.slots[i].assignMark(this.slots[i].cachedOrDefault(-919710856), (byte) -60);
      }

      // Calls the same flag setter the ensure methods use on an existing cache, before other's
      // entries are written in.
      this.entries.setFlagByte((byte)2);
      Iterator iterator = other.entries.iterator();

      while(iterator.hasNext()) {
         ValueHolder entry = (ValueHolder)iterator.next();
         this.entries.setObjectWithInt(entry.key * 1862601893, entry.value, -369461993);
      }

      this.enabled = other.enabled;
   }

   /**
    * Does the same as assignFrom, including the need for other to have at least as many slots.
    */
   void copyInto(ScriptDef other) {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i].setValueAndRefresh(other.slots[i].valueFor(-1085946275), 845925389);
         this.slots[i].assignMark(this.slots[i].cachedOrDefault(394830550), (byte) -13);
      }

      this.entries.setFlagByte((byte)2);
      Iterator iterator = other.entries.iterator();

      while(iterator.hasNext()) {
         ValueHolder entry = (ValueHolder)iterator.next();
         this.entries.setObjectWithInt(entry.key * 1862601893, entry.value, -1632532450);
      }

      this.enabled = other.enabled;
   }

   /**
    * Does the same as assignFrom; only the dummy arguments differ.
    */
   void copyFrom(ScriptDef other) {
      for(int i = 0; i < this.slots.length; ++i) {
         this.slots[i].setValueAndRefresh(other.slots[i].valueFor(-1085946275), 703710111);
         this.slots[i].assignMark(this.slots[i].cachedOrDefault(1213040155), (byte) 9);
      }

      this.entries.setFlagByte((byte)2);
      Iterator iterator = other.entries.iterator();

      while(iterator.hasNext()) {
         ValueHolder entry = (ValueHolder)iterator.next();
         this.entries.setObjectWithInt(entry.key * 1862601893, entry.value, 1124179035);
      }

      this.enabled = other.enabled;
   }

   public void ensureBuffer(AcyFactory factory) {
      if(null == this.entryCache) {
         this.entryCache = new ParamStore(factory.getParamTypes((byte)111));
      } else {
         this.entryCache.setFlagByte((byte)2);
      }

   }

   public void ensureSlots(AcyFactory factory) {
      if(null == this.entryCache) {
         this.entryCache = new ParamStore(factory.getParamTypes((byte)31));
      } else {
         this.entryCache.setFlagByte((byte)2);
      }

   }

   /**
    * Does the same as assignFrom, but any RuntimeException is rethrown through ErrorWrapper.
    */
   void copyFields(ScriptDef other, byte unused) {
      try {
         for(int i = 0; i < this.slots.length; ++i) {
            this.slots[i].setValueAndRefresh(other.slots[i].valueFor(-1085946275), -1421794528);
            this.slots[i].assignMark(this.slots[i].cachedOrDefault(792424242), (byte) 113);
         }

         this.entries.setFlagByte((byte)2);
         Iterator iterator = other.entries.iterator();

         while(iterator.hasNext()) {
            ValueHolder entry = (ValueHolder)iterator.next();
            this.entries.setObjectWithInt(entry.key * 1862601893, entry.value, 467902589);
         }

         this.enabled = other.enabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.k(" + ')');
      }
   }

   public int readCount() {
      return this.count * -465166015;
   }

   public void ensureCache(AcyFactory factory) {
      if(null == this.entryCache) {
         this.entryCache = new ParamStore(factory.getParamTypes((byte)122));
      } else {
         this.entryCache.setFlagByte((byte)2);
      }

   }

   public ScriptOpcode peekModel() {
      return this.model;
   }

   void storeModel(ScriptOpcode model, byte unused) {
      try {
         this.model = model;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.l(" + ')');
      }
   }

   /**
    * Starts a loader when none is active, even if process is false; it then calls process on the
    * active loader only when process is true.
    */
   public static void pumpIo(boolean process, int unused) {
      try {
         if(null == LoadingController.activeLoader) {
            LoaderStarter.startLoader(691421421);
         }

         if(process) {
            LoadingController.activeLoader.process(1527721536);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.g(" + ')');
      }
   }

   static int resolveColor(int colour, byte unused) {
      try {
         // Only the input 16711935 maps to -1; every other colour goes through ColourMode.packHsl.
         return 16711935 == colour?-1:ColourMode.packHsl(colour, (byte) -1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.d(" + ')');
      }
   }

   // Pushes 0 onto the int stack.
   static final void clearSlot(ScriptContext2 context, byte unused) {
      try {
         // Raises the stored stack pointer by one step, then writes at the new top minus one, so
         // the zero lands in the slot that was free before the push.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.wp(" + ')');
      }
   }

   // Pops a value; if it is 1, advances the state by the current extra offset.
   static final void addStackValue(ScriptContext2 context, int unused) {
      try {
         // Lowers the stored pointer first and then reads at the new top, which is the value just
         // popped; the offset is read from extraInts at the current plain stateSeed index.
         if(context.intStack[(context.intSp -= 1239022665) * 717927929] == 1) {
            context.stateSeed += 1888568287 * context.extraInts[context.stateSeed * -630179809];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.bx(" + ')');
      }
   }

   // Pops an upper bound and pushes a random value from 0 to that bound.
   static final void randomStackValue(ScriptContext2 context, int unused) {
      try {
         int bound = context.intStack[(context.intSp -= 1239022665) * 717927929];
         // Math.random() * (1 + bound) falls in [0, bound + 1), and the int cast truncates it, so
         // a bound of 4 gives 0 to 4 inclusive and a bound of -1 always gives 0.
         context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (int)(Math.random() * (double)(1 + bound));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.aco(" + ')');
      }
   }

   public static void openScript(String url, boolean first, boolean second, int unused) {
      try {
         // Passes the fixed tag "openjs" along with both flags to ScriptActionHandler.openUrl.
         ScriptActionHandler.openUrl(url, first, "openjs", second, 673935647);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fo.n(" + ')');
      }
   }

   // The channel delta actions (ComponentListener, MessageSender) read the changed child back under
   // this name, as ScriptOpcodeHandler's removal reads its key (getKey, the same int dummy); the value is not used.
   long refresh(int unused) {
      // Returns the same plain key as getKey.
      return this.getKey(unused);
   }
}
