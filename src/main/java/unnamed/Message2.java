/*
 * Keeps one shared Message2 per (type, payload) key in eventCache and moves entries between two
 * static lists. enqueue and requeue append to pendingPool with a due time; reset and resetTimer
 * set the flag bit and append to readyPool only while the time part is still zero. Each fillTypeN
 * helper obtains an entry, resets it and then writes valueA, valueB, extra or text, and each
 * enqueueTypeN helper obtains and enqueues. takeReady is the consumer. The static fresh flag is
 * overwritten by every obtain call, so it means something only right after one.
 */
package unnamed;

/**
 * Pooled keyed entry. key holds a one-byte type and a 56-bit payload, and key2 holds a top
 * flag bit plus a 63-bit due time. Entries wait in pendingPool until due, or sit in readyPool if
 * flagged and unscheduled.
 */
public class Message2 extends LinkNode2 {
   static final int PRIORITY_ASYNC = 1;
   static final int PRIORITY_VISIBLE = 2;
   static final int PRIORITY_DEFERRED = 3;
   static final int PRIORITY_SCENE = 4;
   String text;
   /**
    * Writers store the value times 1959780981; fillFromDefinition reads it back through 59858397,
    * so that pair of constants must stay matched.
    */
   int valueA;
   static final int PRIORITY_DIV = 5;
   /**
    * Stored times 23247007 by every writer here.
    */
   int valueB;
   static final int PRIORITY_MENUOPT = 6;
   /**
    * Stored times -1646078671 by every writer here.
    */
   int extra;
   static final int PRIORITY_OBJDEF = 7;
   static final int PRIORITY_SPELL = 8;
   static final int PRIORITY_SCREENPOS = 9;
   static final int PRIORITY_OBJHEAP = 10;
   static final int PRIORITY_LOCALVAR = 11;
   static final int PRIORITY_NPCHEAP = 12;
   static final int PRIORITY_BUTTON2 = 13;
   static final int PRIORITY_MIXER = 14;
   /**
    * Same value as Long.MIN_VALUE, the flag bit of the decoded key2.
    */
   static final long MIN_MASK = -9223372036854775808L;
   static final int PRIORITY_LOAD = 15;
   static final int PRIORITY_CAM = 17;
   static final int PRIORITY_FLOOR = 20;
   static final int PRIORITY_LOCS = 21;
   static final int PRIORITY_ANIM = 22;
   static final int PRIORITY_ACHIEVE = 23;
   /**
    * Added to Clock.now by enqueue and requeue, so a newly enqueued entry is not due until this
    * much later.
    */
   static final long DELAY_MS = 500L;
   static final long MAX_MASK = 9223372036854775807L;
   /**
    * Maps type << 56 | payload to its entry, so as long as entries are created through obtain or
    * obtain2, each key has at most one Message2.
    */
   static NodeTable eventCache;
   /**
    * True only when the most recent obtain or obtain2 call created the entry instead of finding
    * it.
    */
   static boolean fresh;
   /**
    * Flagged entries with no due time, taken by takeReady before anything in pendingPool.
    */
   static NodeList readyPool = new NodeList();
   /**
    * Entries appended with a due time; takeReady only ever looks at the head.
    */
   static NodeList pendingPool = new NodeList();

   static {
      eventCache = new NodeTable(16);
      fresh = false;
   }

   /**
    * The int slot sign-extends to a long payload, with the same range rule as obtain.
    */
   public static void enqueueType4a(int slot) {
      Message2 message = obtain(4, slot);
      message.enqueue(-1333095402);
   }

   /**
    * key2 is written times -7069004085892986779 and read times -5214225787304728211. For example,
    * a decoded key2 with the flag set, and now at 1000, becomes MIN_VALUE | 1500.
    */
   void enqueue(int dummy) {
      try {
         // keeps the top flag bit and schedules the entry DELAY_MS from now
         this.key2 = -7069004085892986779L * (this.key2 * -5214225787304728211L & Long.MIN_VALUE | Clock.now(2127670388) + DELAY_MS);
         pendingPool.insertAtTail(this, 376062462);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.bw(" + ')');
      }
   }

   /**
    * Sets the flag and keeps any due time. A new entry (key2 zero) therefore has time 0 and goes
    * to readyPool. One enqueued earlier keeps its nonzero time and is only reached through
    * pendingPool once due.
    */
   void reset(int dummy) {
      try {
         this.key2 = -7069004085892986779L * (this.key2 * -5214225787304728211L | Long.MIN_VALUE);
         if(0L == this.getDelay(-92159850)) {
            readyPool.insertAtTail(this, -1792063399);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.bn(" + ')');
      }
   }

   /**
    * key is read through a different multiplier than the constructor writes with. Keep the
    * pair together. Result is 0..255.
    */
   int getType(int dummy) {
      try {
         return (int)(-4849232331708333273L * this.key >>> 56 & 255L);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.bd(" + ')');
      }
   }

   long getPayload(int dummy) {
      try {
         // The mask is 2^56 - 1, so only the low 56 payload bits survive. For type 17 with payload
         // 5 << 32 | 3, this returns 5 << 32 | 3 and getType returns 17.
         return -4849232331708333273L * this.key & 72057594037927935L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.by(" + ')');
      }
   }

   long getDelay(int dummy) {
      try {
         // Clearing the top bit drops the flag, leaving only the due time; a never-enqueued entry
         // gives 0.
         return -5214225787304728211L * this.key2 & Long.MAX_VALUE;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.bz(" + ')');
      }
   }

   /**
    * Same body as obtain, including setting fresh.
    */
   static Message2 obtain2(int type, long payload) {
      fresh = false;
      // payload must be non-negative and below 2^56, otherwise its high bits are ORed into the
      // type byte and the key no longer carries the given type.
      long key = (long)type << 56 | payload;
      Message2 message = (Message2)eventCache.lookup(key);
      if(null == message) {
         message = new Message2(type, payload);
         // Inserted under the decoded key, so a later lookup with type << 56 | payload must
         // find it.
         eventCache.insertNode(message, message.key * -4849232331708333273L);
         fresh = true;
      }

      return message;
   }

   /**
    * Finds the entry for this type and payload, or builds and registers a new one. fresh is
    * cleared first and set only on creation, so callers can tell whether the fields hold earlier
    * values.
    */
   static Message2 obtain(int type, long payload) {
      fresh = false;
      long key = (long)type << 56 | payload;
      Message2 message = (Message2)eventCache.lookup(key);
      if(null == message) {
         message = new Message2(type, payload);
         eventCache.insertNode(message, message.key * -4849232331708333273L);
         fresh = true;
      }

      return message;
   }

   /**
    * Empties the table and both lists; entries still referenced elsewhere keep their fields and
    * key2.
    */
   static void clearCaches() {
      eventCache.clearBuckets(2052028728);
      pendingPool.clearAll(-2033000808);
      readyPool.clearAll(-1394815449);
   }

   /**
    * Same body as clearCaches.
    */
   static void clearPools() {
      eventCache.clearBuckets(2071229493);
      pendingPool.clearAll(-1280757794);
      readyPool.clearAll(-1877764563);
   }

   /**
    * high fills bits 32 to 55 and low bits 0 to 31. For low 3 and high 5 the payload is 5 << 32 |
    * 3. A negative low sign-extends and sets every bit above 31, overwriting high and the type
    * byte.
    */
   public static void enqueueType17a(int low, int high) {
      Message2 message = obtain(17, (long)high << 32 | (long)low);
      message.enqueue(-1597840280);
   }

   /**
    * Values are written after reset has already linked an unscheduled entry into readyPool, so
    * they must be in place before takeReady next runs.
    */
   static void fillType15a(int id, int value) {
      Message2 message = obtain(15, (long)id);
      message.reset(1810592475);
      message.valueA = value * 1959780981;
   }

   public static void enqueueType2a(BaseDefinition model) {
      // The slot field is read through -1285823079. enqueueType1a and fillFromDefinition use the
      // same slot key under type 1.
      Message2 message = obtain(2, (long)(-1285823079 * model.slot));
      message.enqueue(-1065889406);
   }

   public static void enqueueType3a(int id) {
      Message2 message = obtain(3, id);
      message.enqueue(-717951181);
   }

   static void fillType9a(int id, int first, int second) {
      Message2 message = obtain(9, (long)id);
      message.reset(1444782868);
      message.valueA = 1959780981 * first;
      message.valueB = 23247007 * second;
   }

   static void fillType3a(int id, String text) {
      Message2 message = obtain(3, (long)id);
      message.reset(1801483617);
      message.text = text;
   }

   static void fillType14a(int first, int second) {
      // Payload is always 0, so every type-14 caller shares one entry and each call overwrites the
      // last values.
      Message2 message = obtain(14, 0L);
      message.reset(1816056879);
      message.valueA = first * 1959780981;
      message.valueB = second * 23247007;
   }

   public static void enqueueType5a(int id) {
      Message2 message = obtain(5, (long)id);
      message.enqueue(76716782);
   }

   public static void enqueueType5b(int id) {
      Message2 message = obtain(5, (long)id);
      message.enqueue(294426538);
   }

   /**
    * Same result as getDelay, without the exception wrapper.
    */
   long getDelayValue() {
      return -5214225787304728211L * this.key2 & Long.MAX_VALUE;
   }

   public static void enqueueType7a(int id) {
      Message2 message = obtain(7, (long)id);
      message.enqueue(-1626655335);
   }

   public static void enqueueType7b(int id) {
      Message2 message = obtain(7, (long)id);
      message.enqueue(-1013022361);
   }

   public static void enqueueType7c(int id) {
      Message2 message = obtain(7, (long)id);
      message.enqueue(-622243020);
   }

   public static void enqueueType8a(int id) {
      Message2 message = obtain(8, (long)id);
      message.enqueue(-1315090879);
   }

   public static void enqueueType8b(int id) {
      Message2 message = obtain(8, (long)id);
      message.enqueue(-1068821840);
   }

   public static void enqueueType22a(int id) {
      Message2 message = obtain(22, (long)id);
      message.enqueue(-882300796);
   }

   public static void enqueueType9a(int id) {
      Message2 message = obtain(9, (long)id);
      message.enqueue(237457335);
   }

   public static void enqueueType9b(int id) {
      Message2 message = obtain(9, (long)id);
      message.enqueue(-1963520171);
   }

   static void fillType3b(int id, String text) {
      Message2 message = obtain(3, (long)id);
      message.reset(1398167579);
      message.text = text;
   }

   public static void enqueueType10a(int id) {
      Message2 message = obtain(10, (long)id);
      message.enqueue(-109679865);
   }

   public static void enqueueType10b(int id) {
      Message2 message = obtain(10, (long)id);
      message.enqueue(-966907524);
   }

   public static void enqueueType10c(int id) {
      Message2 message = obtain(10, (long)id);
      message.enqueue(-339109948);
   }

   /**
    * Same type and slot key as fillFromDefinition, so for the same model both work on one shared
    * entry.
    */
   public static void enqueueType1a(BaseDefinition model) {
      Message2 message = obtain(1, (long)(-1285823079 * model.slot));
      message.enqueue(185570458);
   }

   static void fillType8a(int id, int first, int second, int third) {
      Message2 message = obtain(8, (long)id);
      message.reset(2123375481);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = -1646078671 * third;
   }

   public static void enqueueType11a(int id) {
      Message2 message = obtain(11, (long)id);
      message.enqueue(-1673372311);
   }

   public static void enqueueType11b(int id) {
      Message2 message = obtain(11, (long)id);
      message.enqueue(-1782326795);
   }

   public static void enqueueType12a(int id) {
      Message2 message = obtain(12, (long)id);
      message.enqueue(-839654407);
   }

   /**
    * Same result as getPayload, without the exception wrapper.
    */
   long getPayloadValue() {
      return -4849232331708333273L * this.key & 72057594037927935L;
   }

   static void fillType9b(int id, int first, int second) {
      Message2 message = obtain(9, (long)id);
      message.reset(1740012771);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   static void fillType7a(int id, int value) {
      Message2 message = obtain(7, (long)id);
      message.reset(1406330806);
      message.valueA = value * 1959780981;
   }

   public static void enqueueType11c(int id) {
      Message2 message = obtain(11, (long)id);
      message.enqueue(-898620874);
   }

   public static void enqueueType15a(int id) {
      Message2 message = obtain(15, (long)id);
      message.enqueue(-1980272095);
   }

   /**
    * readyPool entries are returned without a time check. Otherwise pendingPool heads are removed
    * while due, and an unflagged due head is dropped and the loop continues. For example, a head
    * due at 1500 with the flag clear and now at 1600 is dropped; if the next head is due at 1700,
    * null is returned.
    */
   static Message2 takeReady() {
      Message2 message;
      message = (Message2)readyPool.getFirst(-1550587110);
      if(null == message) {
         // falls back to pending entries whose time has come; only flagged ones are returned
         do {
            // Only the head is checked. Every enqueue adds the same DELAY_MS to the current time,
            // so list order matches due order as long as Clock.now does not go backward.
            message = (Message2)pendingPool.getFirst(-1550587110);
            if(null == message) {
               return null;
            }

            // The comparison is strict, so an entry whose due time equals now is taken.
            if(message.getDelay(601899308) > Clock.now(2034150238)) {
               return null;
            }

            message.unlinkChecked(-1990626130);
            message.unlink((byte)-65);
         } while(0L == (-5214225787304728211L * message.key2 & Long.MIN_VALUE));

         return message;
      } else {
         // Both unlinkChecked and unlink run here, as on the pending path.
         message.unlinkChecked(-271342935);

         message.unlink((byte)-51);
         return message;
      }
   }

   static void enqueueType14a() {
      Message2 message = obtain(14, 0L);
      message.enqueue(-1306202623);
   }

   static void enqueueType14b() {
      Message2 message = obtain(14, 0L);
      message.enqueue(7629167);
   }

   static void enqueueType14c() {
      Message2 message = obtain(14, 0L);
      message.enqueue(-1220315141);
   }

   static void fillType5a(int id, int value) {
      Message2 message = obtain(5, (long)id);
      message.reset(1943881412);
      message.valueA = value * 1959780981;
   }

   static void fillType6a(int id, int value) {
      Message2 message = obtain(6, (long)id);
      message.reset(1772608608);
      message.valueA = value * 1959780981;
   }

   public static void enqueueType20a(int low, int high) {
      Message2 message = obtain(20, (long)high << 32 | (long)low);
      message.enqueue(-758121254);
   }

   public static void enqueueType20b(int low, int high) {
      Message2 message = obtain(20, (long)high << 32 | (long)low);
      message.enqueue(-866670710);
   }

   public static void enqueueType20c(int low, int high) {
      Message2 message = obtain(20, (long)high << 32 | (long)low);
      message.enqueue(-202029903);
   }

   static void fillType1a(int id, int value) {
      Message2 message = obtain(1, (long)id);
      message.reset(1666364674);
      message.valueA = value * 1959780981;
   }

   static void fillType6b(int id, int value) {
      Message2 message = obtain(6, (long)id);
      message.reset(1340457747);
      message.valueA = value * 1959780981;
   }

   /**
    * The entry uses type 1 and the model's slot. When it is newly created, valueA is first seeded
    * from the measured model so that setBitsChecked starts from that value, not from 0. This
    * depends on reading fresh right after obtain, before anything else calls obtain.
    */
   static void fillFromDefinition(int id, int value) {
      ComponentDecoder definition = (ComponentDecoder)ScriptRunner.sharedCache2.getEntry(id, 587629924);
      BaseDefinition model = definition.currentObject;
      Message2 message = obtain(1, (long)(-1285823079 * model.slot));

      try {
         if(fresh) {
            message.valueA = 1959780981 * AssetLoader.textMeasurer.measure(model, (byte)-31);
         }

         // Decodes valueA through 59858397, merges value into it through setBitsChecked, then
         // re-encodes with 1959780981; reset runs only if that succeeds.
         message.valueA = definition.setBitsChecked(message.valueA * 59858397, value, 1475344348) * 1959780981;
         message.reset(1610993915);
      } catch (ConfigException e) {
         // The error is reported under the id and not rethrown. The entry stays in eventCache,
         // possibly with the seeded valueA, but is not flagged by reset.
         VarType.reportError("" + id, e, 1914115297);
      }

   }

   static void fillType2a(int id, String text) {
      Message2 message = obtain(2, (long)id);
      message.reset(1031979244);
      message.text = text;
   }

   static void fillType2b(int id, String text) {
      Message2 message = obtain(2, (long)id);
      message.reset(1758307524);
      message.text = text;
   }

   static void fillType4a(int id, int first, int second, int third) {
      Message2 message = obtain(4, (long)id);
      message.reset(2070596391);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = -1646078671 * third;
   }

   static void fillType3c(int id, String text) {
      Message2 message = obtain(3, (long)id);
      message.reset(1592501207);
      message.text = text;
   }

   static void fillType12b(int id, int value) {
      Message2 message = obtain(12, (long)id);
      message.reset(1709483635);
      message.valueA = value * 1959780981;
   }

   public static void enqueueType11d(int id) {
      Message2 message = obtain(11, (long)id);
      message.enqueue(-284764962);
   }

   /**
    * The boolean is stored as 0 or 1 before encoding, so false always stores 0.
    */
   static void fillType23a(int id, boolean flag) {
      Message2 message = obtain(23, (long)id);
      message.reset(1170387664);
      message.valueA = (flag?1:0) * 1959780981;
   }

   static void fillType4b(int id, int first, int second, int third) {
      Message2 message = obtain(4, (long)id);
      message.reset(1214344106);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = -1646078671 * third;
   }

   static void fillType4c(int id, int first, int second, int third) {
      Message2 message = obtain(4, (long)id);
      message.reset(1506231743);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = -1646078671 * third;
   }

   static void fillType4d(int id, int first, int second, int third) {
      Message2 message = obtain(4, (long)id);
      message.reset(1635922640);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = -1646078671 * third;
   }

   static void fillType13a(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(1240324355);
      message.valueA = value * 1959780981;
   }

   static void fillType5b(int id, int value) {
      Message2 message = obtain(5, (long)id);
      message.reset(1270057402);
      message.valueA = value * 1959780981;
   }

   static void fillType22a(int id, boolean flag) {
      Message2 message = obtain(22, (long)id);
      message.reset(1294443055);
      message.valueA = (flag?1:0) * 1959780981;
   }

   static void fillType11a(int id, int first, int second) {
      Message2 message = obtain(11, (long)id);
      message.reset(1473534541);
      message.valueA = first * 1959780981;
      message.valueB = second * 23247007;
   }

   static void fillType3d(int id, String text) {
      Message2 message = obtain(3, (long)id);
      message.reset(1846176675);
      message.text = text;
   }

   public static void enqueueType17b(int low, int high) {
      Message2 message = obtain(17, (long)high << 32 | (long)low);
      message.enqueue(-1148973656);
   }

   static void fillType7b(int id, int value) {
      Message2 message = obtain(7, (long)id);
      message.reset(1579092493);
      message.valueA = value * 1959780981;
   }

   static void fillType5c(int id, int value) {
      Message2 message = obtain(5, (long)id);
      message.reset(1427616288);
      message.valueA = value * 1959780981;
   }

   static void fillType7c(int id, int value) {
      Message2 message = obtain(7, (long)id);
      message.reset(1430546796);
      message.valueA = value * 1959780981;
   }

   static void fillType7d(int id, int value) {
      Message2 message = obtain(7, (long)id);
      message.reset(1409438386);
      message.valueA = value * 1959780981;
   }

   static void fillType7e(int id, int value) {
      Message2 message = obtain(7, (long)id);
      message.reset(2015362467);
      message.valueA = value * 1959780981;
   }

   /**
    * Same result as getType, without the exception wrapper.
    */
   int getTypeValue() {
      return (int)(-4849232331708333273L * this.key >>> 56 & 255L);
   }

   static void fillType17a(int low, int high, int first, int second) {
      Message2 message = obtain(17, (long)high << 32 | (long)low);
      message.reset(2136034092);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   static void fillType22b(int id, boolean flag) {
      Message2 message = obtain(22, (long)id);
      message.reset(2029667448);
      message.valueA = (flag?1:0) * 1959780981;
   }

   static void fillType9c(int id, int first, int second) {
      Message2 message = obtain(9, (long)id);
      message.reset(1107313238);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   static void fillType9d(int id, int first, int second) {
      Message2 message = obtain(9, (long)id);
      message.reset(1608098756);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   static void fillType9e(int id, int first, int second) {
      Message2 message = obtain(9, (long)id);
      message.reset(1632807455);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   /**
    * The key is stored times -9171965245836510057 and decoded times -4849232331708333273. obtain
    * inserts under the decoded key, which is type << 56 | payload.
    */
   Message2(int type, long payload) {
      try {
         // type in the top byte, payload in the lower 56 bits
         this.key = -9171965245836510057L * ((long)type << 56 | payload);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aqd.<init>(" + ')');
      }
   }

   static void fillType10a(int id, int first, int second, int third) {
      Message2 message = obtain(10, (long)id);
      message.reset(1169575058);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
      message.extra = third * -1646078671;
   }

   static void fillType11b(int id, int first, int second) {
      Message2 message = obtain(11, (long)id);
      message.reset(1592736258);
      message.valueA = first * 1959780981;
      message.valueB = second * 23247007;
   }

   static void fillType8b(int id, int first, int second, int third) {
      Message2 message = obtain(8, (long)id);
      message.reset(1657310624);
      message.valueA = 1959780981 * first;
      message.valueB = second * 23247007;
      message.extra = -1646078671 * third;
   }

   /**
    * Same result as getDelay.
    */
   long getDelayValue3() {
      return -5214225787304728211L * this.key2 & Long.MAX_VALUE;
   }

   static void fillType12c(int id, int value) {
      Message2 message = obtain(12, (long)id);
      message.reset(1969836906);
      message.valueA = value * 1959780981;
   }

   static void fillType13b(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(1535196260);
      message.valueA = value * 1959780981;
   }

   static void fillType13c(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(1452520146);
      message.valueA = value * 1959780981;
   }

   static void fillType13d(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(2088971987);
      message.valueA = value * 1959780981;
   }

   static void fillType13e(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(1475377285);
      message.valueA = value * 1959780981;
   }

   static void fillType13f(int id, int value) {
      Message2 message = obtain(13, (long)id);
      message.reset(1803637678);
      message.valueA = value * 1959780981;
   }

   static void fillType1c(int id, int value) {
      Message2 message = obtain(1, (long)id);
      message.reset(1515681488);
      message.valueA = value * 1959780981;
   }

   static void fillType15b(int id, int value) {
      Message2 message = obtain(15, (long)id);
      message.reset(1493841383);
      message.valueA = value * 1959780981;
   }

   public static void enqueueType8c(int id) {
      Message2 message = obtain(8, (long)id);
      message.enqueue(-902695261);
   }

   public static void enqueueType23a(int id) {
      Message2 message = obtain(23, (long)id);
      message.enqueue(-1646361421);
   }

   public static void enqueueType9c(int id) {
      Message2 message = obtain(9, (long)id);
      message.enqueue(-1140685467);
   }

   static void fillType14b(int first, int second) {
      Message2 message = obtain(14, 0L);
      message.reset(1308160317);
      message.valueA = first * 1959780981;
      message.valueB = second * 23247007;
   }

   public static void enqueueType13a(int id) {
      Message2 message = obtain(13, (long)id);
      message.enqueue(-2087853466);
   }

   static void fillType14c(int first, int second) {
      Message2 message = obtain(14, 0L);
      message.reset(1781433528);
      message.valueA = first * 1959780981;
      message.valueB = second * 23247007;
   }

   static void fillType17b(int low, int high, int first, int second) {
      Message2 message = obtain(17, (long)high << 32 | (long)low);
      message.reset(1602708129);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   public static void enqueueType12b(int id) {
      Message2 message = obtain(12, (long)id);
      message.enqueue(-1310338331);
   }

   static void fillType20a(int low, int high, int first, int second) {
      Message2 message = obtain(20, (long)high << 32 | (long)low);
      message.reset(1854845499);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   static void fillType20b(int low, int high, int first, int second) {
      Message2 message = obtain(20, (long)high << 32 | (long)low);
      message.reset(1184157949);
      message.valueA = first * 1959780981;
      message.valueB = 23247007 * second;
   }

   /**
    * Same steps as enqueue, without the exception wrapper.
    */
   void requeue() {
      this.key2 = -7069004085892986779L * (this.key2 * -5214225787304728211L & Long.MIN_VALUE | Clock.now(2082038596) + DELAY_MS);
      pendingPool.insertAtTail(this, 117694213);
   }

   /**
    * Same steps as reset: sets the flag, keeps the due time and links into readyPool only when
    * that time is 0.
    */
   void resetTimer() {
      this.key2 = -7069004085892986779L * (this.key2 * -5214225787304728211L | Long.MIN_VALUE);
      if(0L == this.getDelay(-951640403)) {
         readyPool.insertAtTail(this, -1829205092);
      }

   }

   /**
    * Same result as getType.
    */
   int getTypeValue2() {
      return (int)(-4849232331708333273L * this.key >>> 56 & 255L);
   }

   public static void enqueueType6a(int id) {
      Message2 message = obtain(6, (long)id);
      message.enqueue(-1757861195);
   }

   public static void enqueueType15b(int id) {
      Message2 message = obtain(15, (long)id);
      message.enqueue(-1109451675);
   }

   /**
    * Same result as getType.
    */
   int getTypeValue3() {
      return (int)(-4849232331708333273L * this.key >>> 56 & 255L);
   }

   /**
    * Same result as getDelay.
    */
   long getDelayValue2() {
      return -5214225787304728211L * this.key2 & Long.MAX_VALUE;
   }

   public static void enqueueType13b(int id) {
      Message2 message = obtain(13, (long)id);
      message.enqueue(189810862);
   }

   public static void enqueueType4b(int id) {
      Message2 message = obtain(4, (long)id);
      message.enqueue(-894145713);
   }

   /**
    * Same result as getDelay.
    */
   long getDelayValue4() {
      return -5214225787304728211L * this.key2 & Long.MAX_VALUE;
   }

   // The callers' names for enqueue, each the twin of an enqueueTypeN method here that
   // takes the same event with no values (8: UpdateLoop2; 2: ClientEventListener.refreshSlot, same
   // slot key as enqueueType2a; 7: WidgetDecoder; 11: Visibility; 14: WidgetRenderer.executeStop).
   void apply(int dummy) {
      this.enqueue(dummy);
   }

   void refresh(int dummy) {
      this.enqueue(dummy);
   }

   void send(int dummy) {
      this.enqueue(dummy);
   }

   void applyDefaults(int dummy) {
      this.enqueue(dummy);
   }

   // SceneHolder.runTask's name for enqueue (type 10 with no values).
   void setState(int dummy) {
      this.enqueue(dummy);
   }

    // ArrangementType.closeInterface's name for reset (a queued event of kind 22 for the interface id, as the
    // other event senders reset theirs).
    void close(int dummy) { this.reset(dummy); }
}
