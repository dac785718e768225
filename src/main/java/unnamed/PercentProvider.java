/*
 * Reports the load percent of one FileStore. It gives 100 once loadAll succeeds and otherwise the
 * store's own loaded percent. AssetLoader wraps most of its stores in one of these for its slots.
 * The static methods are script-stack helpers that pop values or push values and pass them to
 * widget, client or loader code.
 */
package unnamed;

public class PercentProvider implements IndexedNodeSource {
   final FileStore fileStore;

   PercentProvider(FileStore fileStore) {
      try {
         this.fileStore = fileStore;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.<init>(").append(')').toString());
      }
   }

   @Override
   public ValueHelper getTail() {
      return ValueHelper.INT_TYPE;
   }

   @Override
   public ValueHelper getNode(int unused) {
      try {
         return ValueHelper.INT_TYPE;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.n(").append(')').toString());
      }
   }

   @Override
   public int getCount() {
      // Same result as getPercent: 100 once loadAll returns true, otherwise getLoadedPercent.
      // loadAll is called on every query.
      return this.fileStore.loadAll((byte)1)?100: this.fileStore.getLoadedPercent(-723257816);
   }

   @Override
   public int getPercent(int unused) {
      try {
         return this.fileStore.loadAll((byte)1)?100: this.fileStore.getLoadedPercent(-1641662661);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.t(").append(')').toString());
      }
   }

   @Override
   public ValueHelper getHead() {
      return ValueHelper.INT_TYPE;
   }

   static final void invokeScript(ScriptContext2 state, int unused) {
      try {
         // Picks secondaryLoader when state.active is set and primaryLoader otherwise, then clears
         // that loader's widget sprites.
         SlotLoader loader = state.active?state.secondaryLoader:state.primaryLoader;
         ModeKind.clearWidgetSprites(loader.entry, loader.group, state, -1105241209);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.ij(").append(')').toString());
      }
   }

   static final void setStringResult(SceneObjectDef widget, ScriptContext context, ScriptContext2 state, int unused) {
      try {
         String text = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         // A non-null result from readIntArray makes the last character of the popped text get
         // dropped before its arguments are applied.
         if(PlayerState.readIntArray(text, state, (short)520) != null) {
            text = text.substring(0, text.length() - 1);
         }

         widget.textValue = WidgetEffect.popArgs(text, state, (byte)22);
         // Set after textValue so the widget is marked only once its new text is in place.
         widget.hooksSet = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.ph(").append(')').toString());
      }
   }

   static final void pushTemplateId(ScriptContext2 state, int unused) {
      try {
         SlotLoader loader = state.active?state.secondaryLoader:state.primaryLoader;
         SceneObjectDef widget = loader.entry;
         // Pushes the active loader widget's computedW, scaled by its multiplier, onto the int
         // stack.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = widget.computedW * -1352480433;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.pc(").append(')').toString());
      }
   }

   public static final void smoothScrollReset(int unused) {
      try {
         if(!client.smoothing) {
            // Moves scrollPos halfway toward -24, so 0 becomes -12. Setting smoothing stops
            // further calls here until something clears it.
            client.scrollPos += (-24.0F - client.scrollPos) / 2.0F;
            client.scrollChanged = true;
            client.smoothing = true;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.hh(").append(')').toString());
      }
   }

   static final void popInt(ScriptContext2 state, int unused) {
      try {
         // Drops the top int without reading it.
         state.intSp -= 1239022665;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("ok.app(").append(')').toString());
      }
   }
}
