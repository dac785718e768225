/*
 * Resolves packed ids into one or two entry tables and ORs their properties into a flag mask,
 * caching the result behind resolved so the work is done once. A failed resolution leaves resolved
 * false, so a later call retries. reset, resetAll and clearState each clear the flag, the mask and
 * both tables, but leave the stored indices as they are. flags, firstIndex and secondIndex are
 * held multiplied by constants and decoded on every read.
 */
package unnamed;

public class PathState {

   int flags;
   EntryTable secondary;
   int firstIndex;
   int secondIndex;
   EntryTable primary;
   /**
    * Once this is true, resolveFlags returns true at once and keeps the earlier flags and tables.
    */
   boolean resolved;


   final void reset() {
      this.resolved = false;
      this.flags = 0;
      this.secondary = null;
      this.primary = null;
   }

   PathState() {
      try {
         this.resolved = false;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zx.<init>(" + ')');
      }
   }

   final void resetAll(int unused) {
      try {
         this.resolved = false;
         this.flags = 0;
         this.secondary = null;
         this.primary = null;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zx.n(" + ')');
      }
   }

   final void clearState() {
      this.resolved = false;
      this.flags = 0;
      this.secondary = null;
      this.primary = null;
   }

   // Each id holds a table id in its high 16 bits and an entry index in its low 16 bits.
   final boolean resolveFlags(LocWidget widget, ObjectDefinition2 definition, int index, int otherIndex, int[] ids, int unused) {
      try {
         if(!this.resolved) {
            // An index past the end of ids fails without changing any state.
            if(index >= ids.length) {
               return false;
            }

            this.firstIndex = -1713006673 * ids[index];
            // The >> 16 is an arithmetic shift that takes the high half as the table id, and the &
            // 0xffff below keeps the low half as the entry index. For example, id 0x00030005 gives
            // table 3, entry 5.
            this.primary = widget.findEntry(this.firstIndex * 28843855 >> 16, -1003958113);
            this.firstIndex = -1713006673 * (this.firstIndex * 28843855 & '\uffff');
            // With no primary table the call fails: flags stay as they were and resolved stays
            // false, although firstIndex already holds the new index.
            if(this.primary != null) {
               // The second id is read only for definitions that cast shadows, and only when
               // otherIndex is neither -1 nor past the end of ids.
               if(definition.castsShadow && otherIndex != -1 && otherIndex < ids.length) {
                  this.secondIndex = ids[otherIndex] * -1172045989;
                  this.secondary = widget.findEntry(this.secondIndex * -1905518381 >> 16, 2092181353);
                  this.secondIndex = -1172045989 * (this.secondIndex * -1905518381 & '\uffff');
               }

               if(definition.solidFlag) {
                  // Bits are ORed into whatever flags already holds, so bits from an earlier
                  // resolution stay set unless a reset ran in between.
                  this.flags = -1328209457 * (this.flags * 2006861103 | 512);
               }

               // Each test runs on the primary entry and again on the secondary one if there is
               // one, so a bit is set when either table reports it: 128 for member, 256 for
               // transient, 1024 for visible.
               if(this.primary.isMemberEntry(this.firstIndex * 28843855, (byte)15)) {
                  this.flags = -1328209457 * (this.flags * 2006861103 | 128);
               }

               if(this.primary.isTransientEntry(this.firstIndex * 28843855, (byte)-90)) {
                  this.flags = -1328209457 * (this.flags * 2006861103 | 256);
               }

               if(this.primary.isVisibleEntryAt(this.firstIndex * 28843855, -729070979)) {
                  this.flags = -1328209457 * (this.flags * 2006861103 | 1024);
               }

               if(null != this.secondary) {
                  if(this.secondary.isMemberEntry(this.secondIndex * -1905518381, (byte)94)) {
                     this.flags = -1328209457 * (this.flags * 2006861103 | 128);
                  }

                  if(this.secondary.isTransientEntry(this.secondIndex * -1905518381, (byte)-23)) {
                     this.flags = -1328209457 * (this.flags * 2006861103 | 256);
                  }

                  if(this.secondary.isVisibleEntryAt(this.secondIndex * -1905518381, 306156217)) {
                     this.flags = -1328209457 * (this.flags * 2006861103 | 1024);
                  }
               }

               // Bit 32 is set on every success. For example, a solid definition whose primary
               // entry is visible ends with 512 | 1024 | 32 = 1568.
               this.flags = -1328209457 * (this.flags * 2006861103 | 32);
               this.resolved = true;
               return true;
            }

            return false;
         }

         return true;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zx.t(" + ')');
      }
   }

   static void drawFrameBorder(Renderer renderer, int x, int y, int width, int height, int topOffset, byte unused) {
      try {
         // Sprites are created once, when the archive has all three groups ready.
         if((null == MenuActions.bottomEdge || null == OffsetState.leftEdge || null == ActGroup.cachedCv) && ItemLoader.itemArchive.isSingleFileReady(RenderHelper.menuBottomEdgeSpriteId * -95461483, (short)-19530) && ItemLoader.itemArchive.isSingleFileReady(-903078661 * TimedCharEntry.menuSideEdgeSpriteId, (short)-2141) && ItemLoader.itemArchive.isSingleFileReady(Category3.menuCornerSpriteId * 31395955, (short)-15353)) {
            BaseBitmap sideBitmap = SpriteFactory2.load(ItemLoader.itemArchive, TimedCharEntry.menuSideEdgeSpriteId * -903078661, 0);
            // The side bitmap becomes the left edge and is then mirrored in place to make the
            // right edge; the corner bitmap is used the same way for the bottom-left and
            // bottom-right corners.
            OffsetState.leftEdge = renderer.createSprite(sideBitmap, true);
            sideBitmap.mirror();
            MenuActions.rightEdge = renderer.createSprite(sideBitmap, true);
            MenuActions.bottomEdge = renderer.createSprite(SpriteFactory2.load(ItemLoader.itemArchive, RenderHelper.menuBottomEdgeSpriteId * -95461483, 0), true);
            BaseBitmap cornerBitmap = SpriteFactory2.load(ItemLoader.itemArchive, 31395955 * Category3.menuCornerSpriteId, 0);
            ActGroup.cachedCv = renderer.createSprite(cornerBitmap, true);
            cornerBitmap.mirror();
            ComponentListener.cachedView = renderer.createSprite(cornerBitmap, true);
         }

         // rightEdge and cachedView are created in the same block as the three sprites checked
         // here.
         if(MenuActions.bottomEdge != null && OffsetState.leftEdge != null && null != ActGroup.cachedCv) {
            // Only whole tiles fit between the two corners. A width of 100, corner width 10 and
            // edge width 16 give (100 - 20) / 16 = 5 tiles covering 80 pixels, and integer
            // division leaves any remainder undrawn; a result of zero or less draws none.
            int bottomCount = (width - 2 * ActGroup.cachedCv.getWidth()) / MenuActions.bottomEdge.getWidth();

            for(int i = 0; i < bottomCount; ++i) {
               MenuActions.bottomEdge.draw(x + ActGroup.cachedCv.getWidth() + i * MenuActions.bottomEdge.getWidth(), y + height - MenuActions.bottomEdge.getHeight());
            }

            // Side tiles start topOffset below y and stop above the bottom corner; each pass draws
            // a left and a right tile at the same height, stepped by the left sprite's height.
            int sideCount = (height - topOffset - ActGroup.cachedCv.getHeight()) / OffsetState.leftEdge.getHeight();

            for(int i = 0; i < sideCount; ++i) {
               OffsetState.leftEdge.draw(x, y + topOffset + i * OffsetState.leftEdge.getHeight());
               MenuActions.rightEdge.draw(x + width - MenuActions.rightEdge.getWidth(), topOffset + y + i * OffsetState.leftEdge.getHeight());
            }

            // Only the bottom edge, the two sides and the two bottom corners are drawn; there is
            // no top edge.
            ActGroup.cachedCv.draw(x, y + height - ActGroup.cachedCv.getHeight());
            ComponentListener.cachedView.draw(x + width - ActGroup.cachedCv.getWidth(), y + height - ActGroup.cachedCv.getHeight());
         }

      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, "zx.ap(" + ')');
      }
   }

   // The names MenuActions' menu draws use for drawFrameBorder.
   static void drawFrame(Renderer renderer, int x, int y, int width, int height, int topOffset, byte unused) { drawFrameBorder(renderer, x, y, width, height, topOffset, unused); }
   static void drawMenuOutline(Renderer renderer, int x, int y, int width, int height, int topOffset, byte unused) { drawFrameBorder(renderer, x, y, width, height, topOffset, unused); }
}
