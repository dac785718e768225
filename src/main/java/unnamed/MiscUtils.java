/*
 * Static helpers that parse a small header, reorder scene definitions, hash strings, queue tasks
 * and run script ops. The script ops share one stack convention: they lower intSp or objSp before
 * indexing to pop, and raise it then index one below to push. Failures inside each method are
 * rethrown through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public class MiscUtils {
   int count;
   int tag;
   public static HookRef hookType;
   // The search store the loading stage builds (CREATE_DEFINITIONS) and clears with the others.
   static SearchWidget searchWidget;

   /**
    * Reads opcode bytes until a 0 opcode. Opcode 1 stores an unsigned short into
    * LightArchive.setting, and opcode 10 reads a short and discards it. Any other opcode consumes
    * only its own byte. For example, bytes 1, hi, lo, 0 set the setting once and return.
    */
   static void parseHeader(byte[] data, int guard) {
      try {
         PacketBuffer buffer = new PacketBuffer(data);

         while (true) {
            int opcode = buffer.readUnsignedByte((byte) 6);
            if (opcode == 0) {
               return;
            }

            if (1 == opcode) {
               LightArchive.setting = buffer.readUnsignedShort(-2023384615) * -2132463817;
            } else if (10 == opcode) {
               buffer.readUnsignedShort(-2046274882);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.m()");
      }
   }

   public static void reserved(boolean flag, int guard) {
   }

   static final void executeTileOp(SceneObjectDef def, ScriptContext2 state, int guard) {
      try {
         // The two pops run left to right, so the topmost int becomes the third argument and the
         // one below it the fourth; slot 10 is fixed.
         ConfigType.writeSlot(def, 10, state.intStack[(state.intSp -= 1239022665) * 717927929], state.intStack[(state.intSp -= 1239022665) * 717927929], state, 840366527);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.ke()");
      }
   }

   // Moves the node to the end of its parent's child order (or of the root list).
   static void removeLinkedNode(ScriptContext context, SceneObjectDef node, int guard) {
      try {
         if (null != node) {
            // A scaled hashSeed of -1 marks a top-level node, which lives in the context's entry
            // list instead of a parent's child array.
            if (1835803215 * node.hashSeed == -1) {
               SceneObjectDef[] roots = context.getEntries(285823157);

               int index;
               for (index = 0; index < roots.length && node != roots[index]; ++index) {
               }

               // A node not found in the root list is left where it is.
               if (index >= roots.length) {
                  return;
               }

               // Shifts the entries after the node left by one and puts the node last. For
               // example, [A, B, C] moving A becomes [B, C, A].
               ArrayUtil2.copy(roots, 1 + index, roots, index, roots.length - index - 1);
               roots[roots.length - 1] = node;
            } else {
               SceneObjectDef parent = context.fetchEntry(node.parentId * -1027873541, (byte) 28);
               if (null != parent) {
                  // While childBuffer is still the same array as children, a new buffer is built
                  // so children keeps its order. The node's position is taken from hashSeed, not
                  // searched. For example, children [A, B, C] with B at index 1 gives a buffer of
                  // [A, C, B].
                  if (parent.children == parent.childBuffer) {
                     parent.childBuffer = new SceneObjectDef[parent.children.length];
                     parent.childBuffer[parent.childBuffer.length - 1] = node;
                     ArrayUtil2.copy(parent.children, 0, parent.childBuffer, 0, node.hashSeed * 1835803215);
                     ArrayUtil2.copy(parent.children, node.hashSeed * 1835803215 + 1, parent.childBuffer, node.hashSeed * 1835803215, parent.children.length - 1835803215 * node.hashSeed - 1);
                  } else {
                     // Once the buffer is separate, the node is found by a linear search and moved
                     // to the end in place; a node not found leaves it unchanged.
                     int index;
                     for (index = 0; index < parent.childBuffer.length && node != parent.childBuffer[index]; ++index) {
                     }

                     if (index >= parent.childBuffer.length) {
                        return;
                     }

                     ArrayUtil2.copy(parent.childBuffer, 1 + index, parent.childBuffer, index, parent.childBuffer.length - index - 1);
                     parent.childBuffer[parent.childBuffer.length - 1] = node;
                  }
               }
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.i()");
      }
   }

   static final void checkStringOp(ScriptContext2 state, int guard) {
      try {
         // Pops the int id, then the string key; an id of -1 is rejected by throwing.
         int id = state.intStack[(state.intSp -= 1239022665) * 717927929];
         String key = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
         if (-1 == id) {
            throw new RuntimeException();
         } else {
            ParamTable table = (ParamTable) SocketAdapter.instance.getSocket(id, 1087932962);
            // The table fetched for the id must have ModelData2.expected as its secondary model,
            // or the op throws.
            if (ModelData2.expected != table.secondaryModel) {
               throw new RuntimeException();
            } else {
               // Pushes 1 if the table holds the key, otherwise 0.
               state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = table.containsKey(key, 1084622625) ? 1 : 0;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.xg()");
      }
   }

   MiscUtils() {
   }

   static final void lookupArrayOp(ScriptContext2 state, int guard) {
      try {
         // Replaces the top int in place with the frame local at that index, so the stack depth is
         // unchanged.
         state.intStack[state.intSp * 717927929 - 1] = state.frame.getLocals((byte) -1)[state.intStack[state.intSp * 717927929 - 1]];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.aah()");
      }
   }

   static final void checkOptionOp(ScriptContext2 state, int guard) {
      try {
         if (WebcamCommands.eventBus.isEnabled(82, -653255765)) {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1;
         } else {
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.agy()");
      }

   }

   static final void executeDialogOp(ScriptContext2 state, int guard) {
      try {
         // Lowers the object pointer once, then reads the three strings at and above it in stack
         // order. One popped int also goes in, and only the value 1 counts as true.
         state.objSp -= 505712897;
         WidgetFlagTask.setCredentials((String) state.objStack[state.objSp * -520794877], (String) state.objStack[-520794877 * state.objSp + 1], (String) state.objStack[2 + state.objSp * -520794877], state.intStack[(state.intSp -= 1239022665) * 717927929] == 1, 152358788);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.akv()");
      }
   }

   static void enqueueNode(PacketTask node, int guard) {
      try {
         TaskQueue.pending.push(node);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.ay()");
      }
   }

   public static int hashString(CharSequence text, int guard) {
      try {
         int length = text.length();
         int hash = 0;

         for (int index = 0; index < length; ++index) {
            // Computes hash * 31 + char, since (hash << 5) - hash is 31 * hash, with int overflow
            // wrapping. For example, "ab" gives 97, then 97 * 31 + 98 = 3105.
            hash = (hash << 5) - hash + text.charAt(index);
         }

         return hash;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.h()");
      }
   }

   static void resetDisplayState(int selected, int guard) {
      try {
         // The new render flags are stored before the lock object is flushed under its own
         // monitor.
         ItemActions.renderFlags = -927909471 * selected;
         synchronized (ItemActions.lock) {
            ItemActions.lock.flush(-2090770583);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "r.p()");
      }

   }

   // VarBinder's last step of the scene draw, with the screen-centred projection: the wrapped form (Matrix4,
   // int dummy) of MenuActions' four uncalled unwrapped copies (setCameraRef, submitAction, submitDeferred, dispatchChat),
   // which hand the matrix to MenuActions.cursorState.
   static void restoreProjection(Matrix4 projection, int dummy) {
      MenuActions.setCameraRef(projection);
   }
}
