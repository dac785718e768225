package unnamed;

public class ComponentData {
   public static PacketBuffer sharedBuffer;
   public int modelId;
   byte flags;
   public int offsetX;
   public int offsetY;
   public int height;
   public int width;
   static int counter;

   public int getType() {
      return this.flags & 7;
   }

   public int getTypeChecked(byte guard) {
      try {
         return this.flags & 7;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.n()");
      }
   }

   public ComponentData(PacketBuffer buffer, AbstractRecordCodec codec) {
      try {
         this.flags = buffer.readByte(-1540763032);
         this.modelId = buffer.readUnsignedShort(-143461694) * -1578619351;
         this.offsetX = buffer.readInt(1194265733) * -1600339829;
         this.offsetY = buffer.readInt(-1654533346) * 822988903;
         this.width = buffer.readInt(-229339000) * 1042167931;
         this.height = buffer.readInt(-1262460970) * -1471448547;
         if (codec != null) {
            readLayers(buffer, codec);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.<init>()");
      }
   }

   public int isSolid(byte guard) {
      try {
         return (this.flags & 8) == 8 ? 1 : 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.p()");
      }
   }

   // The grid script ops' names (ScriptOpcodes: the cell's type; ScriptUtil: the cell pushed beside
   // status, model and width, the one byte-guarded getter left).
   public int getType(byte guard) { return getTypeChecked(guard); }
   public int getCode(byte guard) { return isSolid(guard); }

   public int isSolidFlag() {
      return (this.flags & 8) == 8 ? 1 : 0;
   }

   public int isSolidCheck() {
      return (this.flags & 8) == 8 ? 1 : 0;
   }

   // A type id of 255 ends the list; a 255 marker also ends each type's entries.
   static ParamStore readLayers(PacketBuffer buffer, AbstractRecordCodec codec) {
      ParamStore store = new ParamStore(codec);

      while (true) {
         int typeId = buffer.readUnsignedByte((byte) 74);
         if (typeId == 255) {
            return store;
         }

         ParamType type = (ParamType) KeyPair.findById(ParamType.typesAll(), typeId, -153602620);

         while (255 != buffer.readUnsignedByte((byte) 126)) {
            buffer.position -= 2015001547;
            ValueHolder holder = codec.readMatching(buffer, type, 1610981576);
            if (holder != null) {
               store.setObjectWithInt(holder.key * 1862601893, holder.value, -997349369);
            }
         }
      }
   }

   static ParamStore readTiles(PacketBuffer buffer, AbstractRecordCodec codec) {
      ParamStore store = new ParamStore(codec);

      while (true) {
         int typeId = buffer.readUnsignedByte((byte) 59);
         if (typeId == 255) {
            return store;
         }

         ParamType type = (ParamType) KeyPair.findById(ParamType.typesAll(), typeId, 1297442525);

         while (255 != buffer.readUnsignedByte((byte) 4)) {
            buffer.position -= 2015001547;
            ValueHolder holder = codec.readMatching(buffer, type, 1160173862);
            if (holder != null) {
               store.setObjectWithInt(holder.key * 1862601893, holder.value, 638001471);
            }
         }
      }
   }

   static ParamStore readOverlays(PacketBuffer buffer, AbstractRecordCodec codec) {
      ParamStore store = new ParamStore(codec);

      while (true) {
         int typeId = buffer.readUnsignedByte((byte) 43);
         if (typeId == 255) {
            return store;
         }

         ParamType type = (ParamType) KeyPair.findById(ParamType.typesAll(), typeId, -1334075583);

         while (255 != buffer.readUnsignedByte((byte) 10)) {
            buffer.position -= 2015001547;
            ValueHolder holder = codec.readMatching(buffer, type, 1413721358);
            if (holder != null) {
               store.setObjectWithInt(holder.key * 1862601893, holder.value, 824207324);
            }
         }
      }
   }

   public ComponentData() {
   }

   public static String sanitizeText(CharSequence text, Category category, byte guard) {
      try {
         if (null == text) {
            return null;
         } else {
            int start = 0;

            // trim trimmable characters from both ends
            int end;
            for (end = text.length(); start < end && CharClass.isTrimmable(text.charAt(start), -1868168299); ++start) {
            }

            while (end > start && CharClass.isTrimmable(text.charAt(end - 1), -1897941042)) {
               --end;
            }

            int length = end - start;
            if (length >= 1 && length <= ResourceCache2.getLayoutHeight(category, 1465390541)) {
               StringBuilder builder = new StringBuilder(length);

               for (int index = start; index < end; ++index) {
                  char ch = text.charAt(index);
                  if (ColorTables.isValidChar(ch, 2028127237)) {
                     char normalized = LoaderSlot.normalize(ch, -615598099);
                     if ('\u0000' != normalized) {
                        builder.append(normalized);
                     }
                  }
               }

               if (builder.length() == 0) {
                  return null;
               } else {
                  return builder.toString();
               }
            } else {
               return null;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.j()");
      }
   }

   public static void changeClientState(int state, int guard) {
      try {
         if (client.clientState * 175711435 != state) {
            client.resetFlag = 0;
            if (client.clientState * 175711435 == 9 && 1 != state) {
               ClientStateUpdater.logout((byte) 1);
            }

            if (17 == state || 7 == state) {
               Tile2.checkReady(1543345989);
            }

            if (17 != state && TextureRequest.handle != null) {
               TextureRequest.handle.release(-1051249221);
               TextureRequest.handle = null;
            }

            if (state == 8) {
               NameResolver.loadWorldState(client.clientState * 175711435 == 14 || 4 == client.clientState * 175711435 || 2088127151 * client.rootInterface != ListRemover.sharedHandler.offsetA * 1531545937, -1069500197);
            }

            if (state == 12) {
               boolean reload;
               if (-1 == -423058361 * ListRemover.sharedHandler.colorCode) {
                  reload = 10 == 175711435 * client.clientState || 175711435 * client.clientState == 0;
               } else {
                  reload = client.rootInterface * 2088127151 != -423058361 * ListRemover.sharedHandler.colorCode;
               }

               AbstractStore.resetWorldState(reload, -1965307879);
            }

            if (state == 10 || state == 0) {
               if (!Palette.isReady((byte) 35)) {
                  return;
               }
            } else if (2 != state && (state != 13 || 19 == client.clientState * 175711435)) {
               if (state == 4) {
                  CacheManager.resetCaches(-1818663371);
               }
            } else if (!Tile2.checkReady(1543345989)) {
               return;
            }

            if (FlagG.isFlagged(state, 427984074)) {
               client.sceneView.refresh(-1787321341);
            }

            if (1 == state || 8 == state) {
               Category3.refreshIfChanged((short) 23022);
            }

            int newMode;
            if (state != 15 && !EventType.isSupportedType(state, 301297712) && !PermissionCheckAlt.isAllowed(state, 2130436643)) {
               newMode = 0;
            } else {
               newMode = 1;
            }

            int oldMode;
            if (client.clientState * 175711435 != 15 && !EventType.isSupportedType(client.clientState * 175711435, 676214256) && !PermissionCheckAlt.isAllowed(175711435 * client.clientState, 2130436643)) {
               oldMode = 0;
            } else {
               oldMode = 1;
            }

            if (newMode != oldMode) {
               ResourceLoader.mainPanel.setVisible(newMode == 0, (byte) 20);
            }

            if (FlagG.isFlagged(state, 1595190395) || 17 == state || state == 7) {
               DefinitionList.tileSet.reset();
            }

            client.clientState = -779018013 * state;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.ff()");
      }
   }

   public static int getChatState(int guard) {
      try {
         return CanvasWrapper.twitchTv.GetChatState();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.u()");
      }
   }

   static final void prepareModelData(ScriptContext2 state, byte guard) {
      try {
         state.stateMachine = new StateMachine();
         state.stateMachine.index = state.intStack[(state.intSp -= 1239022665) * 717927929] * 2108924067;
         state.stateMachine.table = ConnectionConfig.fontRegistry.lookup(state.stateMachine.index * -1007414517, (byte) -18);
         state.stateMachine.slots = new int[state.stateMachine.table.sizeOf(-1702556922)];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qy.aft()");
      }
   }

	// The script op that shows a type-6 model on a component
	// (afb.hc) is written in AbstractActor; NodeTable and ObjectDefinition2 call it here.
	static final void resetActorState(SceneObjectDef def, ScriptContext context, ScriptContext2 state, byte dummy) {
		AbstractActor.resetActorState(def, context, state, dummy);
	}
}
