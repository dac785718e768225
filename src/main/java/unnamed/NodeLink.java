/*
 * Links a layer number and a size with mutable depth, width, height, a next link and a Matrix4
 * attachment. The resolve methods pass the layer to a SpriteFactory3 to get a Projectile, and the
 * child methods make new links from the layer and a new size. Static helpers map a code to a
 * PlayMode, set the frame timer phase, build a SceneNode from a template and its shadow casters,
 * and replace an item id on a script stack with a value.
 */
package unnamed;

public class NodeLink {
   /**
    * Stored times one constant and multiplied by another wherever it is read, so write it only
    * through the constructor.
    */
   public final int layer;
   public final int size;
   public int depth;
   public int width;
   public NodeLink nextNode;
   public int height;
   public Matrix4 attachment;

   /**
    * Hands the constructor this link's layer in the form the resolvers read it, plus the new size;
    * nextNode, attachment and the other mutable fields start at Java defaults.
    */
   NodeLink spawnChild(int childSize, int check) {
      try {
         return new NodeLink(this.layer * 1343635647, childSize);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.n(" + ')');
      }
   }

   NodeLink(int layer, int size) {
      try {
         this.layer = -518181057 * layer;
         this.size = 392951683 * size;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.<init>(" + ')');
      }
   }

   /**
    * The resolvers ask the factory for the sprite pair on this layer and differ only in the
    * constant passed as the last argument.
    */
   public Projectile resolveA(SpriteFactory3 factory) {
      return factory.spritePair(1343635647 * this.layer, -1247674570);
   }

   public Projectile resolveB(SpriteFactory3 factory) {
      return factory.spritePair(1343635647 * this.layer, -1569776252);
   }

   public Projectile resolve(SpriteFactory3 factory, byte check) {
      try {
         return factory.spritePair(1343635647 * this.layer, -1101675227);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.t(" + ')');
      }
   }

   public Projectile resolveC(SpriteFactory3 factory) {
      return factory.spritePair(1343635647 * this.layer, -794005268);
   }

   NodeLink newChildQ(int childSize) {
      return new NodeLink(this.layer * 1343635647, childSize);
   }

   NodeLink newChildL(int childSize) {
      return new NodeLink(this.layer * 1343635647, childSize);
   }

   NodeLink createSibling(int childSize) {
      return new NodeLink(this.layer * 1343635647, childSize);
   }

   public Projectile resolveD(SpriteFactory3 factory) {
      return factory.spritePair(1343635647 * this.layer, -1099206001);
   }

   public static PlayMode findById(int code, int check) {
      try {
         // Tests the PlayMode values in a fixed order and returns the first whose scaled code
         // equals code; a code that matches none gives null.
         if(2019281651 * PlayMode.NONE.code == code) {
            return PlayMode.NONE;
         } else if(PlayMode.SMALL.code * 2019281651 == code) {
            return PlayMode.SMALL;
         } else if(2019281651 * PlayMode.LARGE.code == code) {
            return PlayMode.LARGE;
         } else if(PlayMode.MEDIUM.code * 2019281651 == code) {
            return PlayMode.MEDIUM;
         } else if(2019281651 * PlayMode.HUGE.code == code) {
            return PlayMode.HUGE;
         } else if(PlayMode.MAX.code * 2019281651 == code) {
            return PlayMode.MAX;
         } else if(code == PlayMode.FULL.code * 2019281651) {
            return PlayMode.FULL;
         } else {
            return null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.t(" + ')');
      }
   }

   static void setCallback(IntTag phase, int check) {
      try {
         FrameTimer.phase = phase;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.i(" + ')');
      }
   }

   public static SceneNode buildModel(int templateId, int x, int y, int z, ItemList templates, ItemList casterDefs, int check) {
      try {
         ShadowCaster[] casters = null;
         // A template id with no entry makes the next line throw, and the exception is wrapped.
         LocTemplate template = (LocTemplate)templates.getEntry(templateId, 719777793);
         // Without model ids the SceneNode gets a null caster array; otherwise it gets one
         // ShadowCaster per model id, in the same order.
         if(template.modelIds != null) {
            casters = new ShadowCaster[template.modelIds.length];

            for(int index = 0; index < casters.length; ++index) {
               FieldDecoder2 def = (FieldDecoder2)casterDefs.getEntry(template.modelIds[index], 1184076516);
               casters[index] = new ShadowCaster(def.tileFlags * -1436924867, def.depth * 1738524715, -2119280879 * def.startX, def.yaw * 31593855, -1624528613 * def.startY, def.baseCount * -348875819, def.stepSize * 1438534931, def.hasFlag, def.originX * -530231971, def.originY * 1917912775, def.originZ * 419283783);
            }
         }

         return new SceneNode(-1100953819 * template.baseId, casters, 620322983 * template.sizeX, x, y, z, template.shape, 1795237165 * template.rotation);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.d(" + ')');
      }
   }

   static final void popModelId(ScriptContext2 context, int check) {
      try {
         // Pops an item id and pushes one result in its place, so the stack depth is unchanged: 0
         // for an unknown id, otherwise the item's scaled value.
         ItemStats stats = ItemDefinitions.lookup(context.intStack[717927929 * (context.intSp -= 1239022665)]);
         if(null == stats) {
            context.intStack[717927929 * (context.intSp += 1239022665) - 1] = 0;
         } else {
            context.intStack[717927929 * (context.intSp += 1239022665) - 1] = stats.value * 840850175;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cm.aho(" + ')');
      }
   }
}
