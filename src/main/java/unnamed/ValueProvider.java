/*
 * Holds a type byte, size hints, a sequence number and references to other scene objects,
 * including next, which lets instances form a chain. Its static helpers serve the script engine.
 * One returns FrameTimer.phase, or IntTag.MINUS_TWO when that is null. The others push a constant
 * 1, push a definition's modelRotationY, or set widget text from the stack.
 */
package unnamed;

public class ValueProvider {
   public SceneFactory parent;
   SceneBase handler;
   short heightHint;
   public SceneEntity upLink;
   public Entity leftLink;
   short widthHint;
   short sequence;
   public byte type;
   public Entity rightLink;
   short sizeHint;
   public SceneEntity downLink;
   public BaseEntity extra;
   public ValueProvider next;

   public static IntTag getPhase(int guard) {
      try {
         return null == FrameTimer.phase?IntTag.MINUS_TWO:FrameTimer.phase;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tk.a(" + ')');
      }
   }

   public ValueProvider(int type) {
      try {
         // The byte cast keeps only the low eight bits of type, so 300 becomes 44.
         this.type = (byte)type;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tk.<init>(" + ')');
      }
   }

   static final void executeLayer(ScriptContext2 state, byte guard) {
      try {
         // When active is set the secondary loader is used; otherwise the primary one is.
         SlotLoader frame = state.active?state.secondaryLoader:state.primaryLoader;
         LayoutEntry.setWidgetTextFromStack(frame.entry, frame.group, state, -1374168739);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tk.ly(" + ')');
      }
   }

   static final void pushOne(ScriptContext2 state, int guard) {
      try {
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tk.awo(" + ')');
      }
   }

   static final void pushAttributeValue(ScriptContext2 state, int guard) {
      try {
         SceneObjectDef definition = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte)24);
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = definition.modelRotationY * 733415573;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "tk.so(" + ')');
      }
   }
}
