/*
 * Drives an AudioMixer's players on repeated passes. Until mixer.shutdown is set, it walks the
 * mixer's channel map and calls yieldAudioChecked on each MusicTrackPlayer of every group that is
 * not flagged, calling PooledNode.flushTime(10L) between passes. run and runUpdates share this
 * loop; an exception ends it and is reported through VarType.reportError and printed. Two static
 * helpers send a chat message request and apply an object type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

class UpdateLoop2 implements Runnable {
   final AudioMixer mixer;

   @Override
   public void run() {
      try {
         try {
            // shutdown is checked once per pass, so the loop stops only after finishing the
            // current pass.
            while(!this.mixer.shutdown) {
               HashMap channels = this.mixer.getChannelMap((byte)94);
               Iterator keys = channels.keySet().iterator();

               while(keys.hasNext()) {
                  OpcodeGroup group;
                  // Flagged groups are skipped for this pass but stay in the map, so they are seen
                  // again on the next pass.
                  if (!(group = (OpcodeGroup)keys.next()).flagged) {
                     MusicTrackPlayer[] players;
                     MusicTrackPlayer[] found = (MusicTrackPlayer[])channels.get(group);

                     for(int i = 0; i < (players = found).length; ++i) {
                        players[i].yieldAudioChecked((byte)-64);
                     }
                  }
               }

               PooledNode.flushTime(10L);
            }
         } catch (Exception e) {
            VarType.reportError((String)null, e, 1932319321);
            e.printStackTrace();
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "to.run(" + ')');
      }
   }

   UpdateLoop2(AudioMixer mixer) {
      this.mixer = mixer;
   }

   /**
    * Same loop as run, on the calling thread and without the ErrorWrapper wrapping. It returns
    * once shutdown is seen or an exception has been reported.
    */
   public void runUpdates() {
      try {
         while(!this.mixer.shutdown) {
            HashMap channels = this.mixer.getChannelMap((byte)14);
            Iterator keys = channels.keySet().iterator();

            while(keys.hasNext()) {
               OpcodeGroup group;
               if (!(group = (OpcodeGroup)keys.next()).flagged) {
                  MusicTrackPlayer[] players;
                  MusicTrackPlayer[] found = (MusicTrackPlayer[])channels.get(group);

                  for(int i = 0; i < (players = found).length; ++i) {
                     players[i].yieldAudioChecked((byte)-111);
                  }
               }
            }

            PooledNode.flushTime(10L);
         }
      } catch (Exception e) {
         VarType.reportError((String)null, e, 1829259986);
         e.printStackTrace();
      }

   }

   /**
    * Trims second to 30 characters before the length byte is computed, so the byte sums
    * lengthPlusOne over the strings actually written. second is written before first, and a reader
    * must take them in that order.
    */
   public static final void sendChatMessage(String first, String second, int check) {
      try {
         BufferedStreamWriter writer;
         SeededMixer sink = (writer = ModelData3.getActiveWorld((byte)93)).sink;
         PooledRequest request = PooledRequest.createWithCache(Category2.CHAT_MESSAGE, sink, -1994279252);
         if (second.length() > 30) {
            second = second.substring(0, 30);
         }

         request.nodeCache.writeByte(ScriptOps.lengthPlusOne(first, -1935227571) + ScriptOps.lengthPlusOne(second, -2063350458), (byte)0);
         request.nodeCache.writeCStringChecked(second, -1936289654);
         request.nodeCache.writeCStringChecked(first, -1936289654);
         writer.transferNode(request, 1246265622);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "to.mh(" + ')');
      }
   }

   /**
    * Fetches ObjectType entry 8 for id and applies it.
    */
   public static void applyObjectType(int id, int check) {
      try {
         Message2 type = ObjectType.get(8, id);
         type.apply(-1183647590);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "to.a(" + ')');
      }
   }

   // EntityDefinition/ColourMode post this class's component event (type 8) under this
   // name, beside FrameUpdater.applyFlag (type 9) and SceneHolder.runTask (type 10) for the same id.
   public static void openWidget(int id, int check) {
      applyObjectType(id, check);
   }
}
