/*
 * A worker that applies queued ScriptBuffer requests to a World sink on its own thread. Producers
 * add to the queue under its monitor and notify. The loop takes the first request and, depending
 * on its owner, either syncs the world from the client or lets the world handle the request. It
 * then polls loadRegion until it reports true, resets timers and refreshes the client scene view.
 * The running flag is true only while a request is being applied, and getPending and the
 * isBusy-style getters report it.
 */
package unnamed;

import java.util.LinkedList;

public class RequestWorker implements Runnable {
   /**
    * Volatile, so threads that poll isBusy, isWorking or getPending see the worker's updates
    * without taking the queue lock.
    */
   volatile boolean running = false;
   /**
    * Holds pending requests in arrival order, and doubles as the monitor for every add, poll, wait
    * and notify.
    */
   LinkedList queue = new LinkedList();
   World sink = new World(true);

   void handleRequest(ScriptBuffer request) {
      if (request.owner == AccessMode.BLOCKED) {
         this.sink.syncFromClient(2016078152);
      } else {
         this.sink.handleState(request, 1268833808);
      }

      // Calls loadRegion repeatedly with no pause until it returns true, blocking this thread;
      // timers and the refresh wait for it.
      for (boolean loaded = this.sink.loadRegion((byte) 8); !loaded; loaded = this.sink.loadRegion((byte) 8)) {
      }

      this.sink.resetTimers(-1963671655);
      client.sceneView.refresh(-2138261070);
   }

   public World getOutput() {
      return this.sink;
   }

   public void queueAnimation(LabelWidget widget) {
      this.sink.setCollisionMap(widget, 1921275572);
   }

   /**
    * Waits for a notify even when requests are already queued; processNext waits only on an empty
    * queue. An interrupt is ignored, and an empty poll gives null, so nothing is dispatched.
    */
   void takeAndProcess() {
      Object placeholder = null;
      ScriptBuffer request;
      synchronized (this.queue) {
         try {
            this.queue.wait();
         } catch (InterruptedException e) {
         }

         request = (ScriptBuffer) this.queue.pollFirst();
      }

      try {
         if (null != request) {
            // Set only once a request is in hand. The finally block clears it even when dispatch
            // throws, and that exception is swallowed so the caller keeps running.
            this.running = true;
            this.dispatchRequest(request, (byte) -21);
         }
      } catch (Exception e) {
      } finally {
         this.running = false;
      }

   }

   void replaceSink(World scene) {
      this.sink = scene;
   }

   public boolean isWorking() {
      return this.running;
   }

   static final void handleIntOpcode(ScriptContext2 state, int guard) {
      try {
         int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The high 16 bits of the popped value pick the context array entry, and the whole value
         // is passed to the lookup. For example, 196613 >> 16 = 3 selects contexts[3].
         PoolConfig2.execute(ItemLoader.lookup(value, (byte) -5), ModelRef.contexts[value >> 16], state, -2045797045);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.fl()");
      }
   }

   public boolean isRunning(int guard) {
      try {
         return this.running;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.p()");
      }
   }

   @Override
   public void run() {
      try {
         while (true) {
            this.processNext(977777357);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.run()");
      }
   }

   public void processForever() {
      while (true) {
         this.processNext(1837861986);
      }
   }

   void handleState(ScriptBuffer request) {
      if (request.owner == AccessMode.BLOCKED) {
         this.sink.syncFromClient(2016078152);
      } else {
         this.sink.handleState(request, 1268833808);
      }

      for (boolean loaded = this.sink.loadRegion((byte) 8); !loaded; loaded = this.sink.loadRegion((byte) 8)) {
      }

      this.sink.resetTimers(-1780955006);
      client.sceneView.refresh(-2070921181);
   }

   public void submitAnimation(LabelWidget widget, int guard) {
      try {
         this.sink.setCollisionMap(widget, 2100736071);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.t()");
      }
   }

   public World getSinkRef(int guard) {
      try {
         return this.sink;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.j()");
      }
   }

   void setSink(World scene, int guard) {
      try {
         this.sink = scene;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.g()");
      }
   }

   void pollAndProcess() {
      Object placeholder = null;
      ScriptBuffer request;
      synchronized (this.queue) {
         try {
            this.queue.wait();
         } catch (InterruptedException e) {
         }

         request = (ScriptBuffer) this.queue.pollFirst();
      }

      try {
         if (null != request) {
            this.running = true;
            this.dispatchRequest(request, (byte) 65);
         }
      } catch (Exception e) {
      } finally {
         this.running = false;
      }

   }

   static void resetCaches(int guard) {
      try {
         // Clears the event cache's buckets and empties both the pending and ready message pools.
         Message2.eventCache.clearBuckets(2098208500);
         Message2.pendingPool.clearAll(-1525349485);
         Message2.readyPool.clearAll(-1930443003);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.n()");
      }
   }

   public void queueRequest(ScriptBuffer request) {
      synchronized (this.queue) {
         // Adds the request, then notify wakes one thread waiting on the queue; both steps happen
         // under the same lock as the poll.
         this.queue.add(request);
         this.queue.notify();
      }

   }

   void processNext(int guard) {
      try {
         Object placeholder = null;
         ScriptBuffer request;
         synchronized (this.queue) {
            try {
               // Waits only when nothing is queued, so requests added while a previous one ran are
               // taken at once. A wake with an empty queue yields null and a no-op pass.
               if (this.queue.isEmpty()) {
                  this.queue.wait();
               }
            } catch (InterruptedException e) {
            }

            request = (ScriptBuffer) this.queue.pollFirst();
         }

         try {
            if (null != request) {
               this.running = true;
               // Any exception from dispatch is caught below and dropped, so one failing request
               // does not stop the run loop.
               this.dispatchRequest(request, (byte) -58);
            }
         } catch (Exception e) {
         } finally {
            this.running = false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.b()");
      }

   }

   public World getBuffer() {
      return this.sink;
   }

   void updateSink(World scene) {
      this.sink = scene;
   }

   public void offerRequest(ScriptBuffer request) {
      synchronized (this.queue) {
         this.queue.add(request);
         this.queue.notify();
      }

   }

   public boolean isBusy() {
      return this.running;
   }

   public void enqueue(ScriptBuffer request, int guard) {
      try {
         synchronized (this.queue) {
            this.queue.add(request);
            this.queue.notify();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.n()");
      }

   }

   public World getChannel() {
      return this.sink;
   }

   public World getTarget() {
      return this.sink;
   }

   public World getScene() {
      return this.sink;
   }

   void waitAndProcess() {
      Object placeholder = null;
      ScriptBuffer request;
      synchronized (this.queue) {
         try {
            this.queue.wait();
         } catch (InterruptedException e) {
         }

         request = (ScriptBuffer) this.queue.pollFirst();
      }

      try {
         if (null != request) {
            this.running = true;
            this.dispatchRequest(request, (byte) -97);
         }
      } catch (Exception e) {
      } finally {
         this.running = false;
      }

   }

   void dispatchRequest(ScriptBuffer request, byte guard) {
      try {
         // Compares by reference: only the BLOCKED instance triggers syncFromClient. NONE or
         // DEFAULT, despite their equal flags, go to handleState.
         if (request.owner == AccessMode.BLOCKED) {
            this.sink.syncFromClient(2016078152);
         } else {
            this.sink.handleState(request, 1268833808);
         }

         // spin until the region has finished loading
         for (boolean loaded = this.sink.loadRegion((byte) 8); !loaded; loaded = this.sink.loadRegion((byte) 8)) {
         }

         // Timers are reset and the scene view refreshed only after loadRegion has reported the
         // region loaded.
         this.sink.resetTimers(-2091361076);
         client.sceneView.refresh(-1970996056);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.q()");
      }
   }

   static final void executeRangeOp(SceneObjectDef def, ScriptContext2 state, int guard) {
      try {
         // Lowers the int pointer once and reads three ints upward from it: slot, first and
         // second.
         state.intSp -= -577899301;
         int slot = state.intStack[717927929 * state.intSp] - 1;
         int first = state.intStack[state.intSp * 717927929 + 1];
         int second = state.intStack[2 + 717927929 * state.intSp];
         // The script's slot is 1-based and becomes 0 to 9 here. For example, 1 maps to slot 0 and
         // 10 to slot 9, while 0 or 11 throws and is wrapped.
         if (slot >= 0 && slot <= 9) {
            ConfigType.writeSlot(def, slot, first, second, state, 127482414);
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qz.kx()");
      }
   }

   /** CameraUpdate's name for enqueue. */
   public void push(ScriptBuffer request, int guard) {
      this.enqueue(request, guard);
   }

   /** The loading stages' name for submitAnimation (LabelWidget into the sink). */
   public void register(LabelWidget widget, int guard) {
      this.submitAnimation(widget, guard);
   }

   // ZoneState.loader's count for VarBinder's loading cover: the region requests queued and the one being
   // applied.
   int getPending(int dummy) {
      synchronized (this.queue) {
         // Read under the queue lock so the size matches completed adds. For example, two queued
         // requests plus one being applied give 3.
         return this.queue.size() + (this.running ? 1 : 0);
      }
   }

   // ClientLoop's login reply's name for getSinkRef (the int-dummy World getter): the worker's own world,
   // whose definition store gets the members flag as client.world's does.
   World getEntry(int dummy) {
      return this.getSinkRef(dummy);
   }
}
