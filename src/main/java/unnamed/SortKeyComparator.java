/*
 * Orders MusicTrackPlayer objects by current volume, with the loudest first. Compare and its alias
 * methods all pass to compareByKey, and any runtime failure is rethrown through ErrorWrapper with
 * a short label. Two static helpers are also kept here: one applies or clears a pending tile
 * overlay entry, and one binds a name from the script stack using the loader chosen by the
 * context's active flag.
 */
package unnamed;

import java.util.Comparator;

class SortKeyComparator implements Comparator {
   final RenderBackend owner;
   public static int sharedValue;

   public boolean equalsObject(Object other) {
      return super.equals(other);
   }

   public int compareObjects(Object first, Object second) {
      return compareByKey((MusicTrackPlayer)first, (MusicTrackPlayer)second, (byte)-81);
   }

   @Override
   public int compare(Object first, Object second) {
      try {
         // Arguments that are not MusicTrackPlayer instances fail the cast with a
         // ClassCastException, which is a RuntimeException, so it is wrapped as well.
         return compareByKey((MusicTrackPlayer)first, (MusicTrackPlayer)second, (byte)-97);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cy.compare(" + ')');
      }
   }

   // Orders players by descending current volume.
   int compareByKey(MusicTrackPlayer first, MusicTrackPlayer second, byte guard) {
      try {
         float firstVolume = first.getCurrentVolume((byte)-57);
         float secondVolume = second.getCurrentVolume((byte)-64);
         // For example, a first volume of 0.8 and a second of 0.5 return -1, so the first player
         // sorts earlier. If either volume is NaN, both tests are false and 0 is returned.
         if (secondVolume > firstVolume) {
            return 1;
         } else if (secondVolume < firstVolume) {
            return -1;
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cy.t(" + ')');
      }
   }

   public int compareValues(Object first, Object second) {
      return compareByKey((MusicTrackPlayer)first, (MusicTrackPlayer)second, (byte)-33);
   }

   public int compareItems(Object first, Object second) {
      return compareByKey((MusicTrackPlayer)first, (MusicTrackPlayer)second, (byte)-49);
   }

   public int compareElements(Object first, Object second) {
      return compareByKey((MusicTrackPlayer)first, (MusicTrackPlayer)second, (byte)-117);
   }

   @Override
   public boolean equals(Object other) {
      try {
         return super.equals(other);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cy.equals(" + ')');
      }
   }

   public boolean matches(Object other) {
      return super.equals(other);
   }

   SortKeyComparator(RenderBackend owner) {
      this.owner = owner;
   }

   static final void advanceEntity(OverlayEntry entry, boolean alternate, int guard) {
      try {
         if (entry.removed) {
            // A removed entry is acted on only when its step is negative or the world's region
            // data has a flag at its step and limit. Otherwise it is left for a later call.
            if (entry.step * 725877475 < 0 || NodeStore.checkFlagAt(client.world.getRegionData((short)2809), entry.step * 725877475, 1656789049 * entry.limit, 1373309736)) {
               if (!alternate) {
                  RenderHelper.handleMapClick(1377052225 * entry.plane, -1126754717 * entry.kind, -419484275 * entry.tileX, 1250348405 * entry.tileY, entry.step * 725877475, 1389129611 * entry.count, entry.limit * 1656789049, -1, 0, 800162315);
               } else {
                  ScriptOps5.applyTileObject(entry.plane * 1377052225, entry.kind * -1126754717, -419484275 * entry.tileX, entry.tileY * 1250348405, null, 65280);
               }

               // The entry is removed only after its stored state has been applied through one of
               // the two paths.
               entry.remove(1094229265);
            }
         } else if (entry.dirty && -419484275 * entry.tileX >= 1 && entry.tileY * 1250348405 >= 1 && (entry.tileX * -419484275 <= client.world.getWidth((short)24224) - 2 && entry.tileY * 1250348405 <= client.world.getHeight(646721148) - 2) && (entry.targetX * -1941366643 < 0 || NodeStore.checkFlagAt(client.world.getRegionData((short)16090), entry.targetX * -1941366643, -1063844105 * entry.targetY, 1482776916))) {
            if (!alternate) {
               RenderHelper.handleMapClick(entry.plane * 1377052225, -1126754717 * entry.kind, -419484275 * entry.tileX, entry.tileY * 1250348405, entry.targetX * -1941366643, -868803579 * entry.extra, -1063844105 * entry.targetY, -1, 0, 47221525);
            } else {
               ScriptOps5.applyTileObject(entry.plane * 1377052225, -1126754717 * entry.kind, entry.tileX * -419484275, entry.tileY * 1250348405, entry.buffer, 65280);
            }

            // Clearing the flag stops the same target from being applied again on the next pass.
            entry.dirty = false;
            // In non-alternate mode, an entry whose step and target are both -1 has nothing left
            // to show, so it is dropped.
            if (!alternate && 725877475 * entry.step == entry.targetX * -1941366643 && entry.step * 725877475 == -1) {
               entry.remove(1391202317);
            } else if (!alternate && entry.targetX * -1941366643 == entry.step * 725877475 && entry.extra * -868803579 == entry.count * 1389129611 && entry.targetY * -1063844105 == 1656789049 * entry.limit) {
               entry.remove(-259185819);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cy.b(" + ')');
      }
   }

   static final void loadSelected(ScriptContext2 context, byte guard) {
      try {
         // The active flag chooses the secondary loader, and false chooses the primary one.
         SlotLoader loader = context.active?context.secondaryLoader:context.primaryLoader;
         VarBinder.setNameFromStack(loader.entry, loader.group, context, 1930415785);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cy.lo(" + ')');
      }
   }

	/** Read from the world data (SizedBuffer, WorldDataLoader: readInt * 1853910293) and sent back by StateKind (* -129861059). */
	static int counter;
}
