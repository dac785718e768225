/*
 * Tracks entries in three structures at once: a map from type to the ObjectPool that creates them,
 * a NodeTable keyed by each entry's revision, and a NodeList kept in insertion order. The addEntry
 * methods fill all three and stamp client.messagesChangedCycle. The lookups read the table and
 * follow an entry's list neighbours. clearAll empties all three and resets nextId. The alias
 * fields are the same objects, so a change made through one name is seen through every name.
 */
package unnamed;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
   static final Map groups = new HashMap();
   static final NodeTable nodeTable = new NodeTable(1024);
   static final NodeList nodeList = new NodeList();
   /**
    * Counter advanced identically by nextId and nextIdB/C/D, so all four draw from one sequence.
    */
   static int nextId = 0;
   // The names other files use for the three.
   static final Map entries = groups;
   static final Map poolsByHash = groups;
   static final NodeTable entriesByRevision = nodeTable;
   static final NodeList pendingEntries = nodeList;

   /**
    * Returns the revision of the node linked through prev, or -1 when the id is unknown or that
    * neighbour is the list head. getParentGroupId does the same through next2.
    */
   public static int getGroupId(int id) {
      ItemInfo entry = (ItemInfo)nodeTable.lookup(id);
      if(entry == null) {
         return -1;
      } else if(nodeList.head == entry.prev) {
         return -1;
      } else {
         return 1394353867 * ((ItemInfo)entry.prev).revision;
      }
   }

   public static ItemInfo getNode(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   static int nextId() {
      return 1374184597 * (nextId -= 872855875) - 1;
   }

   /**
    * Returns 0 for a type that has no pool, otherwise that pool's size.
    */
   public static int getVarpValue(int type) {
      ObjectPool pool = (ObjectPool)groups.get(type);
      if(null == pool) {
         return 0;
      } else {
         return pool.getSize((byte)99);
      }
   }

   static int nextIdB() {
      return 1374184597 * (nextId -= 872855875) - 1;
   }

   static int nextIdC() {
      return 1374184597 * (nextId -= 872855875) - 1;
   }

   static int nextIdD() {
      return 1374184597 * (nextId -= 872855875) - 1;
   }

   /**
    * Uses empty sender, sender-alt and prefix strings and a null mode; sendEntry forwards to
    * Priority.registerEntry with null extra text and extraId -1.
    */
   public static void sendMessage(int type, String text) {
      ConfigCache.sendEntry(type, 0, "", "", "", text, null);
   }

   /**
    * The pool for a type is created on first use and kept, so later entries of that type share it.
    * The new entry is indexed by revision and appended to the list before the cycle stamp is
    * written. addEntryAlt and addEntryThird differ only in the constants they pass on.
    */
   public static void addEntry(int type, int subType, String sender, String senderAlt, String prefix, String text, String extra, int extraId, ModeType mode) {
      ObjectPool pool = (ObjectPool)groups.get(type);
      if(null == pool) {
         pool = new ObjectPool();
         groups.put(type, pool);
      }

      ItemInfo entry = pool.createEntry(type, subType, sender, senderAlt, prefix, text, extra, extraId, mode, 1906526289);
      nodeTable.insertNode(entry, entry.revision * 1394353867);
      nodeList.insertAtTail(entry, -1625696861);
      client.messagesChangedCycle = 1931111673 * client.cycle;
   }

   public static ItemInfo getNodeById(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   public static ItemInfo getNodeByIndex(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   public static void addEntryAlt(int type, int subType, String sender, String senderAlt, String prefix, String text, String extra, int extraId, ModeType mode) {
      ObjectPool pool = (ObjectPool)groups.get(type);
      if(null == pool) {
         pool = new ObjectPool();
         groups.put(type, pool);
      }

      ItemInfo entry = pool.createEntry(type, subType, sender, senderAlt, prefix, text, extra, extraId, mode, 528842133);
      nodeTable.insertNode(entry, entry.revision * 1394353867);
      nodeList.insertAtTail(entry, -1278169541);
      client.messagesChangedCycle = 1931111673 * client.cycle;
   }

   public static void addEntryThird(int type, int subType, String sender, String senderAlt, String prefix, String text, String extra, int extraId, ModeType mode) {
      ObjectPool pool = (ObjectPool)groups.get(type);
      if(null == pool) {
         pool = new ObjectPool();
         groups.put(type, pool);
      }

      ItemInfo entry = pool.createEntry(type, subType, sender, senderAlt, prefix, text, extra, extraId, mode, 996718187);
      nodeTable.insertNode(entry, entry.revision * 1394353867);
      nodeList.insertAtTail(entry, -1975352744);
      client.messagesChangedCycle = 1931111673 * client.cycle;
   }

   /**
    * There is no null check: for a type that has never had an entry, groups.get returns null and
    * the call throws NullPointerException.
    */
   public static ItemInfo getChildNode(int type, int index) {
      return ((ObjectPool)groups.get(type)).getSlot(index, (byte)0);
   }

   public static ItemInfo getChildNodeAlt(int type, int index) {
      return ((ObjectPool)groups.get(type)).getSlot(index, (byte)0);
   }

   public static void sendEntry(int type, int subType, String sender, String senderAlt, String prefix, String text, ModeType mode) {
      Priority.registerEntry(type, subType, sender, senderAlt, prefix, text, (String)null, -1, mode, -1345460943);
   }

   public static ItemInfo getNodeByKey(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   public static ItemInfo getNodeByCode(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   public static ItemInfo getNodeByName(int id) {
      return (ItemInfo)nodeTable.lookup(id);
   }

   public static int getParentGroupId(int id) {
      ItemInfo entry = (ItemInfo)nodeTable.lookup(id);
      if(entry == null) {
         return -1;
      } else if(nodeList.head == entry.next2) {
         return -1;
      } else {
         return 1394353867 * ((ItemInfo)entry.next2).revision;
      }
   }

   public static void sendEntryAlt(int type, int subType, String sender, String senderAlt, String prefix, String text, ModeType mode) {
      Priority.registerEntry(type, subType, sender, senderAlt, prefix, text, (String)null, -1, mode, -1345460943);
   }

   /**
    * Construction always fails, because the thrown Error bypasses the RuntimeException catch.
    */
   ConfigCache() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hx.<init>(" + ')');
      }
   }

   /**
    * Clears the map, table and list together and sets nextId back to 0, so no index keeps a node
    * the others have dropped; clearAllAlt does the same.
    */
   public static void clearAll() {
      groups.clear();
      nodeTable.clearBuckets(2042815139);
      nodeList.clearAll(-1761970420);
      nextId = 0;
   }

   public static void clearAllAlt() {
      groups.clear();
      nodeTable.clearBuckets(2143708386);
      nodeList.clearAll(-1960717061);
      nextId = 0;
   }

   public static void sendNotice(int type, String text) {
      ConfigCache.sendEntry(type, 0, "", "", "", text, null);
   }

   /**
    * When the tile set is active it is detached, the view is reset, it is resized to the canvas's
    * current size, and it is reattached, in that order. Otherwise a sound is played using the
    * current client flag value. enableClientFlags runs in both cases.
    */
   static void refreshWindow(byte opaque) {
      try {
         if(DefinitionList.tileSet.isActive()) {
            DefinitionList.tileSet.detach(CanvasHolder.canvas, 1571984386);
            LocTemplate.resetClientView(-1194820048);
            Dimension size = CanvasHolder.canvas.getSize();
            DefinitionList.tileSet.resize(CanvasHolder.canvas, size.width, size.height, 1797194617);
            DefinitionList.tileSet.attach(CanvasHolder.canvas, (short)168);
         } else {
            NodeCache.playSound(ClientSettings2.settings.clientFlags.getValue(-1824619963), false, 1308747755);
         }

         MessageSender2.enableClientFlags(-1325611786);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "hx.fz(" + ')');
      }
   }

   // Camera.resetCaches names the table and the list table and pool
   static final NodeTable table = nodeTable;
   static final NodeList pool = nodeList;
}
