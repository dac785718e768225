/*
 * Defines a set of event markers and the names a packet handler uses for zone updates, plus a few
 * script-stack operations and a type check. Instances carry no fields, so they are told apart only
 * by reference; KIND_5 and KIND_5B, for example, are distinct objects. pushObjectField and
 * pushLookupResult each read one id from ScriptContext2's int stack and push one result back.
 */
package unnamed;

public class EventType {
   public static final EventType KIND_5 = new EventType(5);
   public static final EventType KIND_18 = new EventType(18);
   public static final EventType KIND_5B = new EventType(5);
   public static final EventType KIND_7 = new EventType(7);
   public static final EventType KIND_9 = new EventType(9);
   public static final EventType KIND_NEG1 = new EventType(-1);
   public static final EventType KIND_6 = new EventType(6);
   public static final EventType KIND_7B = new EventType(7);
   public static final EventType KIND_7C = new EventType(7);
   public static final EventType KIND_8 = new EventType(8);
   public static final EventType KIND_3 = new EventType(3);
   public static final EventType KIND_10 = new EventType(10);
   public static final EventType KIND_NEG1B = new EventType(-1);
   public static final EventType KIND_2 = new EventType(2);
   public static final EventType KIND_21 = new EventType(21);

   /**
    * Returns a new array of all fifteen constants on each call, with KIND_2 first, so callers may
    * change it without affecting anyone else.
    */
   public static EventType[] allValues() {
      return new EventType[]{KIND_2, KIND_5, KIND_18, KIND_5B, KIND_7, KIND_9, KIND_NEG1, KIND_6, KIND_7B, KIND_7C, KIND_8, KIND_3, KIND_10, KIND_NEG1B, KIND_21};
   }

   /**
    * Overwrites Resources.webcamDevices with a fresh list from CanvasWrapper's device query;
    * nothing is merged with the old list.
    */
   static void refreshWebcams(int unused) {
      try {
         Resources.webcamDevices = CanvasWrapper.twitchTv.GetWebcamDevices();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.am(" + ')');
      }
   }

   EventType(int id) {
      try {
         return;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.<init>(" + ')');
      }
   }

   /**
    * Script handler that ignores its context and fires TYPE_5's no-argument page call, dropping
    * any error.
    */
   static final void flushCommands(ScriptContext2 script, int unused) {
      try {
         CommandType.TYPE_5.flushQuietly(72229853);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.ajv(" + ')');
      }
   }

   static final void pushObjectField(ScriptContext2 script, int unused) {
      try {
         // Pops the id; the push below moves intSp back by the same constant, so intSp ends where
         // it started.
         int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
         ConfigDefinition definition = (ConfigDefinition)ColorSource.fontCache.lookup(id, -1349375849);
         // The stored ambientAnimId is multiplied by a constant before it is pushed.
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = definition.ambientAnimId * 879785891;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.ate(" + ')');
      }
   }

   static final void pushLookupResult(ScriptContext2 script, int unused) {
      try {
         int id = script.intStack[(script.intSp -= 1239022665) * 717927929];
         // Pushes whatever resetCaches returns for the popped id.
         script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.settingsUpdater.resetCaches(id, -1955030095);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.avm(" + ')');
      }
   }

   public static boolean isSupportedType(int type, int unused) {
      try {
         // True only for 2, 4, 6, 8, 10, 14 and 16; for example, 12, 0 or any odd number gives
         // false.
         return 8 == type || type == 6 || 10 == type || 2 == type || type == 14 || type == 4 || 16 == type;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "nh.ef(" + ')');
      }
   }

   // Names the packet handler (ScriptOpcodeHandler) uses for the zone updates, by what each branch of
   // ScriptOpcodes.handleEvent does: loc add/remove (overlay entry with/without id), custom loc, loc state,
   // ground item add/remove/owner/count, area sound, tile animation, projectile, tile text, loc placement.
   public static final EventType SPAWN = KIND_6;
   /**
    * Each alias is the same object as its KIND_ constant, so DESPAWN == KIND_2 holds.
    */
   public static final EventType DESPAWN = KIND_2;
   public static final EventType CHANGE = KIND_NEG1B;
   public static final EventType ANIMATE = KIND_5B;
   public static final EventType MOVE = KIND_7B;
   public static final EventType HIDE = KIND_3;
   public static final EventType SHOW = KIND_5;
   public static final EventType COUNT = KIND_7C;
   public static final EventType SOUND = KIND_8;
   public static final EventType EFFECT = KIND_10;
   public static final EventType PROJECTILE = KIND_18;
   public static final EventType MARKER = KIND_NEG1;
   public static final EventType ROTATE = KIND_7;
   public static final EventType RESET = KIND_21;
}
