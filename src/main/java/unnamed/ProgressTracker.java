/*
 * Reports the load percent of one group in a FileStore. It gives 100 once the group is loaded and
 * otherwise that group's progress. AssetLoader registers one for its progress slot. The static
 * methods are script and per-actor helpers. They pop values off the script stacks to send chat,
 * set timers or look up components, and they step an actor's animation, hit-splat, movement and
 * sub-object state each tick.
 */
package unnamed;

public class ProgressTracker implements IndexedNodeSource {
   /**
    * Kept scaled by a multiplier in the constructor and scaled back at each use in getPercent and
    * getCount.
    */
   final int index;
   final FileStore source;
   static byte[][][] mapData;
   static int counter;

   @Override
   public ValueHelper getTail() {
      return ValueHelper.BYTE_TYPE;
   }

   @Override
   public int getPercent(int unused) {
      try {
         // Returns 100 when the group is loaded, otherwise the store's group progress for the same
         // index.
         return this.source.isGroupLoaded(1292820897 * this.index, -1757823747)?100: this.source.getGroupProgress(this.index * 1292820897, (byte)88);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.t(").append(')').toString());
      }
   }

   @Override
   public ValueHelper getNode(int unused) {
      try {
         return ValueHelper.BYTE_TYPE;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.n(").append(')').toString());
      }
   }

   @Override
   public int getCount() {
      return this.source.isGroupLoaded(1292820897 * this.index, -1549326880)?100:this.source.getGroupProgress(this.index * 1292820897, (byte)-55);
   }

   @Override
   public ValueHelper getHead() {
      return ValueHelper.BYTE_TYPE;
   }

   ProgressTracker(FileStore source, int index) {
      try {
         this.source = source;
         this.index = index * 1267810913;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.<init>(").append(')').toString());
      }
   }

   static final void runStackOp(ScriptContext2 state, byte unused) {
      try {
         // Pops a component id, looks it up through ItemLoader and queues an event for it on the
         // same script state.
         StatusUpdate.queueEvent(ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte)75), state, (byte)85);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.rs(").append(')').toString());
      }
   }

   static final void sendChatMessage(ScriptContext2 state, int unused) {
      try {
         String text = (String)state.objStack[(state.objSp -= 1600226731) * -520794877];
         // The request is built on the chat writer's sink and only handed back to the writer after
         // its body is written.
         PooledRequest request = PooledRequest.createWithCache(Category2.kind101, client.chatWriter.sink, -1965463867);
         // The byte written ahead of the text is its length plus one.
         request.nodeCache.writeByte(text.length() + 1, (byte)39);
         request.nodeCache.writeCStringChecked(text, -1936289654);
         client.chatWriter.transferNode(request, 406878992);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.tc(").append(')').toString());
      }
   }

   static final void setTimerSeconds(ScriptContext2 state, int unused) throws FlagReadException {
      try {
         // Divides the popped int by 1000 as a float, so 2500 is stored as 2.5.
         MapScene.sharedBuffer.setValue(state.intStack[(state.intSp -= 1239022665) * 717927929] / 1000.0F, -997372104);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.ams(").append(')').toString());
      }
   }

   static final void pushAccountState(ScriptContext2 state, byte unused) {
      try {
         // The checksum is taken before the input poll and world reset below, so it reflects state
         // before the reset.
         int checksum = TimedLruCache.computeChecksum((byte)0);
         // Pushes the settings count, also saved in ClientStateUpdater.counter, and then pushes
         // the checksum above it.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (ClientStateUpdater.counter = 1099966875 * ScriptOps7.sharedState.settingsCount.getCount(-1824619963)) * -1872227181;
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = checksum;
         InputHandler.poll((byte)1);
         client.world.reset(2016078152);
         TileRegion.loadConfigStream(2145557941);
         client.dirtyFlag = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.ats(").append(')').toString());
      }
   }

   /**
    * Advances one actor's effects by a tick in four passes: the animation set, the hit-splat
    * slots, movement state and sub-objects. A pass drops an entry when it times out. For mode 3 it
    * also drops the entry at once when the pendingY, npcEffect and targetX tests against
    * client.cycle all pass.
    */
   static final void updateEffects(AbstractActor actor, byte unused) {
      try {
         // process active animations/effects on the actor
         ToggledRenderer animation = actor.animationSet;
         boolean ready = animation.isReady((byte)119);
         if(ready) {
            boolean canAdvance = animation.canAdvance(1, (byte)11);
            if(canAdvance) {
               boolean done = animation.isDone(280075677);
               if(done) {
                  // Only when the animation is locked and finished does it re-show from the actor
                  // definition's input result. Locked then stays set only if the animation is
                  // still ready.
                  if(animation.locked) {
                     animation.show(actor.getDefinition(-10432444).handleKeyboardInput(254564485), false, true, -1259630182);
                     animation.locked = animation.isReady((byte)65);
                  }

                  animation.update(-1294007872);
               }
            }
         }

         for(int slot = 0; slot < actor.hitSplatSlots.length; ++slot) {
            // Slots whose defaultValue reads back as -1 are skipped.
            if(actor.hitSplatSlots[slot].defaultValue * -1010180883 != -1) {
               ActionHandler3 handler = actor.hitSplatSlots[slot].channel;
               if(handler.isReady((byte)79)) {
                  EffectDefinition config = (EffectDefinition)CacheKey.sharedTable.getEntry(-1010180883 * actor.hitSplatSlots[slot].defaultValue, -803784140);
                  ObjectDefinition2 definition = handler.getDefinition(-1352116178);
                  // For mode 3 with the actor tests passing, the slot is cleared and skips its
                  // advance. For mode 1 with the same tests passing, the slot skips its advance
                  // for this tick but is kept.
                  if(config.resetsOnMove) {
                     if(-766728977 * definition.spriteAnimation == 3) {
                        if(-1177825167 * actor.pendingY > 0 && -1833893027 * actor.npcEffect <= client.cycle && -1416183947 * actor.targetX < client.cycle) {
                           handler.setValue(-1, (byte)12);
                           actor.hitSplatSlots[slot].defaultValue = -567730405;
                           continue;
                        }
                     } else if(-766728977 * definition.spriteAnimation == 1 && -1177825167 * actor.pendingY > 0 && -1833893027 * actor.npcEffect <= client.cycle && actor.targetX * -1416183947 < client.cycle) {
                        continue;
                     }
                  }
               }

               // Any slot not skipped above advances one step and is cleared once it times out.
               boolean advanced = handler.canAdvance(1, (byte)11);
               if(advanced) {
                  boolean timedOut = handler.isTimedOut(-2106506302);
                  if(timedOut) {
                     handler.setValue(-1, (byte)12);
                     actor.hitSplatSlots[slot].defaultValue = -567730405;
                  }
               }
            }
         }

         ActionHandler3 movement = actor.movementState;
         // The labelled block lets mode 3 and mode 1 leave early and skip the advance-and-timeout
         // step at the end.
         movementCheck: {
            if(movement.hasChanged((byte)49)) {
               ObjectDefinition2 definition = movement.getDefinition(190892847);
               if(definition.spriteAnimation * -766728977 == 3) {
                  if(-1177825167 * actor.pendingY > 0 && actor.npcEffect * -1833893027 <= client.cycle && -1416183947 * actor.targetX < client.cycle) {
                     actor.equipment = null;
                     movement.setValue(-1, (byte)12);
                     break movementCheck;
                  }
               } else if(1 == -766728977 * definition.spriteAnimation) {
                  if(-1177825167 * actor.pendingY > 0 && -1833893027 * actor.npcEffect <= client.cycle && actor.targetX * -1416183947 < client.cycle) {
                     // Mode 1 restarts with 1 and skips the advance when the actor tests pass, and
                     // restarts with 0 before advancing when they do not.
                     movement.restart(1, -365924110);
                     break movementCheck;
                  } else {
                     movement.restart(0, -196405979);
                  }
               }

               boolean advanced = movement.canAdvance(1, (byte)11);
               if(advanced) {
                  boolean timedOut = movement.isTimedOut(-1428241962);
                  if(timedOut) {
                     // Equipment is cleared together with the movement value whenever the movement
                     // ends, both on timeout and in the mode-3 case.
                     actor.equipment = null;
                     movement.setValue(-1, (byte)12);
                  }
               }
            }
         }

         for(int index = 0; index < actor.subObjects.length; ++index) {
            SceneRenderer2 subObject = actor.subObjects[index];
            if(subObject != null) {
               // A positive priority works as a delay: it is counted down and the sub-object does
               // not advance until it is no longer positive.
               if(subObject.priority * 153859153 > 0) {
                  subObject.priority -= 1091703985;
               } else {
                  boolean advanced = subObject.canAdvance(1, (byte)11);
                  if(advanced) {
                     boolean timedOut = subObject.isTimedOut(285945286);
                     if(timedOut) {
                        actor.subObjects[index] = null;
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.ib(").append(')').toString());
      }
   }

   static final void pushMapRegion(ScriptContext2 state, int unused) {
      try {
         int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The popped value looks up a component, and its upper 16 bits choose the context. For
         // example, 0x00050003 uses ModelRef.contexts[5].
         EntityDefinition.setTextArgument(ItemLoader.lookup(value, (byte)2), ModelRef.contexts[value >> 16], state, -664684744);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("oi.md(").append(')').toString());
      }
   }
}
