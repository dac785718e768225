/*
 * Downloads a news list over HTTP on a background thread and serves its entries by index. The
 * first call to ensureLoaded, isLoaded or checkLoaded starts run on a new thread; later calls only
 * report the volatile loaded flag, so callers poll until it turns true. run reads the whole
 * response line by line, groups each three lines into a NewsEntry, and sets loaded after a
 * success, an IOException or a rejected line count. fetchNews does the same fetch on the caller's
 * thread. The index getters bounds-check and return null until entries exists.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class NewsFeed implements Runnable {
   /**
    * Stays null until a response whose line count is divisible by three has been parsed. Only a
    * later successful parse replaces an existing array.
    */
   NewsEntry[] entries;
   /**
    * Never cleared once set, so later polls start no new thread.
    */
   Thread loaderThread;
   /**
    * Volatile so that the loader thread's write is seen by polling threads. entries is assigned
    * before loaded is set, so a reader that sees true also sees the parsed array.
    */
   volatile boolean loaded;
   public static SharedResource sharedResource;

   boolean ensureLoaded(int dummy) {
      try {
         // Returns at once when loaded. Otherwise it starts the loader if none exists and reports
         // the current flag, which is usually still false on the first call.
         if(this.loaded) {
            return true;
         } else {
            if(this.loaderThread == null) {
               this.loaderThread = new Thread(this);
               this.loaderThread.start();
            }

            return this.loaded;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.n(" + ')');
      }
   }

   NewsEntry getEntry(int index, int dummy) {
      try {
         // Returns null when the array is missing or the index is negative or past the end, so
         // callers need no length check.
         return this.entries != null && index >= 0 && index < this.entries.length?this.entries[index]:null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.t(" + ')');
      }
   }

   NewsEntry peekEntry(int index) {
      return this.entries != null && index >= 0 && index < this.entries.length?this.entries[index]:null;
   }

   boolean isLoaded() {
      if(this.loaded) {
         return true;
      } else {
         if(this.loaderThread == null) {
            this.loaderThread = new Thread(this);
            this.loaderThread.start();
         }

         return this.loaded;
      }
   }

   public void fetchNews() {
      try {
         int port = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.NORMAL, LoginSession.server.id * 2027542149, -65534);
         // The port comes from ScaleMode3.resolveOffset for the current server, and the query
         // names the game context. try-with-resources closes the stream on every path.
         try (BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + LoginSession.server.host + ":" + port + "/news.ws?" + "game=" + -352215983 * client.gameContext.id)).openStream())))) {
         String line = reader.readLine();

         ArrayList lines;
         for(lines = new ArrayList(); line != null; line = reader.readLine()) {
            lines.add(line);
         }

         String[] parts = new String[lines.size()];
         lines.toArray(parts);
         // each entry takes three lines
         if(0 != parts.length % 3) {
            // Unlike run, this return leaves loaded as it was and entries untouched.
            return;
         }

         this.entries = new NewsEntry[parts.length / 3];

         for(int index = 0; index < parts.length; index += 3) {
            this.entries[index / 3] = new NewsEntry(parts[index], parts[index + 1], parts[index + 2]);
         }
         }
      } catch (IOException e) {
         // A network or read failure is swallowed; entries keeps its previous value, which is null
         // on first use.
         ;
      }

      // Reached after a success or an IOException, but not after the rejected count above.
      this.loaded = true;
   }

   NewsFeed() {
   }

   NewsEntry lookupEntry(int index) {
      return this.entries != null && index >= 0 && index < this.entries.length?this.entries[index]:null;
   }

   NewsEntry findEntry(int index) {
      return this.entries != null && index >= 0 && index < this.entries.length?this.entries[index]:null;
   }

   @Override
   public void run() {
      try {
         try {
            int port = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.NORMAL, LoginSession.server.id * 2027542149, -65534);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream((new URL("http://" + LoginSession.server.host + ":" + port + "/news.ws?" + "game=" + -352215983 * client.gameContext.id)).openStream())))) {
            String line = reader.readLine();

            ArrayList lines;
            for(lines = new ArrayList(); line != null; line = reader.readLine()) {
               lines.add(line);
            }

            String[] parts = new String[lines.size()];
            lines.toArray(parts);
            // each entry takes three lines
            if(0 != parts.length % 3) {
               // A malformed count still marks the feed as loaded so that pollers stop waiting,
               // with entries left null or unchanged.
               this.loaded = true;
               return;
            }

            this.entries = new NewsEntry[parts.length / 3];

            for(int index = 0; index < parts.length; index += 3) {
               this.entries[index / 3] = new NewsEntry(parts[index], parts[index + 1], parts[index + 2]);
            }
            }
         } catch (IOException e) {
            ;
         }

         // A RuntimeException skips this line, so loaded stays false while the thread field stays
         // set.
         this.loaded = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.run(" + ')');
      }
   }

   boolean checkLoaded() {
      if(this.loaded) {
         return true;
      } else {
         if(this.loaderThread == null) {
            this.loaderThread = new Thread(this);
            this.loaderThread.start();
         }

         return this.loaded;
      }
   }

   static boolean isInRange(int value, byte dummy) {
      try {
         // Both ends of the range are inclusive.
         return value >= Category4.KIND_TWELVE.id * 1922173025 && value <= Category4.KIND_SEVENTEEN.id * 1922173025;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.j(" + ')');
      }
   }

   static final void pushListEntryName(ScriptContext2 state, int dummy) {
      try {
         int index = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The name is pushed only while friendListState is 2 and the index is below friendCount.
         // Otherwise an empty string is pushed, which keeps the object stack balanced.
         if(2 == 1234694097 * client.friendListState && index < client.friendCount * -1314218023) {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = client.friends[index].name;
         } else {
            state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = "";
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.xe(" + ')');
      }
   }

   static final void syncCameraFromScene(int dummy) {
      try {
         Tile2 base = client.world.getBase(1273279609);
         Coordinates position = MapScene.sharedBuffer.getPosition((short)-21505);
         // Scene coordinates are made relative to the world base by subtracting the base tile
         // shifted left by nine. y is only negated, with no base offset.
         ClientSync.lastStatus = ((int)position.x - (base.x * 961465569 << 9)) * 1636412895;
         ScaledGrid.lastValue = 1124026061 * -((int)position.y);
         Priority.instanceCount = ((int)position.z - (base.y * -173815201 << 9)) * 397871753;
         // radians to 16384-unit angles
         CompassMarker.loadCount = ((int)(MapScene.sharedBuffer.getYaw(-212391715) * 2607.5945876176133D) & 16383) * 2028903323;
         // As with yaw, the & 16383 wraps the result into 0 to 16383, so pi radians gives 8192.
         ScriptOpcodeHandlers.pendingCount = ((int)(MapScene.sharedBuffer.getPitch(-16777216) * 2607.5945876176133D) & 16383) * -1829176741;
         // The counter is reset after all five camera values have been set.
         PlayerSlot.cameraCounter = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.hc(" + ')');
      }
   }

   static final void sendNamedRequest(ScriptContext2 state, int dummy) {
      try {
         // Pops a string from the object stack and an int from the int stack and passes both on;
         // nothing is pushed.
         CacheDirectory.sendNamedRequest((String)state.objStack[(state.objSp -= 1600226731) * -520794877], state.intStack[(state.intSp -= 1239022665) * 717927929], 541603789);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.xr(" + ')');
      }
   }

   static void resetLogin(int dummy) {
      try {
         // Empties the message and both credential fields and allows a new login attempt to start.
         Login.loginMessage = "";
         Login.password = "";
         Login.username = "";
         Login.canLogin = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.c(" + ')');
      }
   }

   static final void pushRangeSize(ScriptContext2 state, int dummy) {
      try {
         // Pushes rangeEnd minus rangeStart; nothing is popped.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 367247095 * client.rangeEnd - -2093894957 * client.rangeStart;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.aks(" + ')');
      }
   }

   static final void pushUtcTime(ScriptContext2 state, short dummy) {
      try {
         // Pops a count of minutes. Multiplying by the long 60000L gives milliseconds without int
         // overflow, so 1440 becomes 86400000. The formatted text gets a UTC suffix and goes on
         // the object stack.
         state.objStack[(state.objSp += 1600226731) * -520794877 - 1] = ResourceCache2.formatTimestamp(state.intStack[(state.intSp -= 1239022665) * 717927929] * 60000L, Language.current.getId(), true, (short)-16868) + " UTC";
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ja.adr(" + ')');
      }
   }

	// set by LoadingController / GameView in the loading stages
	public static LayerPredicate shared;
   // NameResolver.loadWorldState's name for resetLogin (the one static (int) step here that nothing called):
   // on entering the world the login screen's message and typed credentials are cleared.
   static void clearPendingState(int dummy) {
      resetLogin(dummy);
   }
}
