/*
 * Serves definition lookups by numeric id for the ResourceProvider interface, and holds static
 * helpers for rendering, client scripts and widget layout. Each getter is a single cast lookup
 * with no caching of its own. The script helper writes into a ScriptContext2's int stack.
 * layoutWidgets walks a flat widget array, fits each matching widget to the given size and hands
 * layers on to PositionMode.redrawWidget.
 */
package unnamed;

/**
 * ComponentDecoder getters read ScriptRunner.sharedCache2 directly, while BaseDefinition getters
 * first fetch the codec for the key from EntityDefinition2.cacheMap.
 */
final class DefinitionSource implements ResourceProvider {
   @Override
   public ComponentDecoder loadModel(int id, byte dummy) {
      try {
         // Uses the same cache and id as getModel, getAnimation and getFrame and differs only in
         // the second argument. Of those four, only this variant converts a RuntimeException
         // through ErrorWrapper.
         return (ComponentDecoder)ScriptRunner.sharedCache2.getEntry(id, 1115119717);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iz.q(" + ')');
      }
   }

   @Override
   public BaseDefinition getTexture(VarType key, int id) {
      // If cacheMap holds no codec for the key, this throws a NullPointerException that is not
      // wrapped, unlike in getTextureRegion.
      return (BaseDefinition)((AbstractRecordCodec) EntityDefinition2.cacheMap.get(key)).getEntry(id, -1094497502);
   }

   @Override
   public BaseDefinition getTextureRegion(VarType key, int id, int dummy) {
      try {
         return (BaseDefinition)((AbstractRecordCodec) EntityDefinition2.cacheMap.get(key)).getEntry(id, -1497753767);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iz.b(" + ')');
      }
   }

   @Override
   public BaseDefinition getSprite(VarType key, int id) {
      // As with getTexture, a key that has no codec in cacheMap ends in an unwrapped
      // NullPointerException.
      return (BaseDefinition)((AbstractRecordCodec) EntityDefinition2.cacheMap.get(key)).getEntry(id, -767092053);
   }

   @Override
   public ComponentDecoder getModel(int id) {
      return (ComponentDecoder)ScriptRunner.sharedCache2.getEntry(id, 1474059092);
   }

   @Override
   public ComponentDecoder getAnimation(int id) {
      return (ComponentDecoder)ScriptRunner.sharedCache2.getEntry(id, -956453908);
   }

   @Override
   public ComponentDecoder getFrame(int id) {
      return (ComponentDecoder)ScriptRunner.sharedCache2.getEntry(id, 1576490747);
   }

   static void spawnHitSplat(SceneObjectDef widget, BaseTable camera, int x, int y, int width, int height, Sprite component, short dummy) {
      try {
         // Passes a fixed 100.0 together with Orientation.ORIGIN_INDEX and ScaleMode.HALF, so
         // callers choose only the widget, camera, bounds and sprite.
         HitSplatRenderer.render(widget, camera, x, y, width, height, component, 100.0D, Orientation.ORIGIN_INDEX, ScaleMode.HALF, (byte)-114);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iz.z(" + ')');
      }
   }

   static final void pushMembershipFlag(ScriptContext2 state, byte dummy) {
      try {
         // Pushes 1 when the membership setting's state is 1 and 0 for any other state. The stack
         // index is bumped first, then the new top slot is written.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.membership.state(-179131511) == 1?1:0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iz.aqc(" + ')');
      }
   }

   public static void layoutWidgets(SceneObjectDef[] widgets, int groupId, int width, int height, boolean resized, int dummy) {
      try {
         // Visits the whole array rather than a subtree. Null slots and widgets of other groups
         // are skipped, so one call lays out only the direct members of a single group.
         for(int index = 0; index < widgets.length; ++index) {
            SceneObjectDef widget = widgets[index];
            if(widget != null && groupId == -1027873541 * widget.parentId) {
               // Bounds are refreshed before layout, and both run before the scroll clamp because
               // the clamp reads computedW and computedH.
               ResourceCache.updateWidgetBounds(widget, width, height, resized, -1388561030);
               WidgetLayout.updateLayout(widget, width, height, 155479032);
               // clamp the scroll offsets to the scrollable area
               if(-1014124179 * widget.scrollX > widget.layerValueA * -1428356149 - -1352480433 * widget.computedW) {
                  widget.scrollX = 1366392599 * widget.layerValueA - 892103723 * widget.computedW;
               }

               // The lower clamp runs after the upper one, so when the content is smaller than the
               // view the offset ends at 0. With layerValueA 100 and computedW 150 the upper limit
               // is -50, so scrollX becomes -50 and then 0.
               if(widget.scrollX * -1014124179 < 0) {
                  widget.scrollX = 0;
               }

               if(widget.scrollY * 1665217863 > -1002099957 * widget.layerValueB - 1661025435 * widget.computedH) {
                  widget.scrollY = -1201287651 * widget.layerValueB - widget.computedH * -1348061171;
               }

               if(widget.scrollY * 1665217863 < 0) {
                  widget.scrollY = 0;
               }

               // Only layers (type 0) lay out the components under them.
               if(widget.type * -319431967 == 0) {
                  // Passes the whole array and the resize flag on, so the layer's children get the
                  // same treatment.
                  PositionMode.redrawWidget(widgets, widget, resized, (byte)-1);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iz.kq(" + ')');
      }
   }
}
