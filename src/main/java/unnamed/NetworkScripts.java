/*
 * Decodes raw byte arrays through the shared DefinitionList.tileSet decoder, and also holds
 * client-script operations and a login-time request. The three DecodeStrategy methods each wrap
 * the bytes in a ByteReader and make the same decode call; only decodeChecked wraps
 * RuntimeExceptions. The script operations pop their arguments from a ScriptContext2's object and
 * int stacks and push results back. sendAccountDetails builds an encrypted packet and sends it
 * over the login connection.
 */
package unnamed;

final class NetworkScripts implements DecodeStrategy {
   @Override
   public Object decodeChecked(byte[] data, GameState bounds, boolean flag, int dummy) {
      try {
         return DefinitionList.tileSet.decode(bounds, ByteReader.create(data), flag);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.t(" + ')');
      }
   }

   @Override
   public Object decodeValue(byte[] data, GameState bounds, boolean flag) {
      return DefinitionList.tileSet.decode(bounds, ByteReader.create(data), flag);
   }

   @Override
   public Object decodeRaw(byte[] data, GameState bounds, boolean flag) {
      return DefinitionList.tileSet.decode(bounds, ByteReader.create(data), flag);
   }

   public static void sendAccountDetails(String first, String second, int age, boolean flag, String third, int dummy) {
      try {
         // Sends only while clientState is 14. In any other state the call does nothing, including
         // the age flag and cachedLevel updates below.
         if(client.clientState * 175711435 != 14) {
            return;
         }

         PooledRequest packet = PooledRequest.createWithCache(PacketType.accountDetails, client.loginConnection.sink, -1924400099);
         // The zero int is written before start is recorded, so it lies outside the span passed to
         // encryptRange.
         packet.nodeCache.writeInt(0, (byte)6);
         // start marks where the encrypted, length-counted span begins.
         int start = -185904669 * packet.nodeCache.position;
         packet.nodeCache.writeCStringChecked(first, -1936289654);
         packet.nodeCache.writeCStringChecked(second, -1936289654);
         packet.nodeCache.writeByte(age, (byte)-30);
         packet.nodeCache.writeByte(flag?1:0, (byte)-29);
         packet.nodeCache.writeCStringChecked(third, -1936289654);
         packet.nodeCache.position += 1220108941;
         // Encrypts from start to the current position with the login seed values, so the three
         // strings and both bytes are covered.
         packet.nodeCache.encryptRange(Login.seedValues, start, -185904669 * packet.nodeCache.position, 16711935);
         // The length written is the span size, position minus start, not the size of the whole
         // buffer.
         packet.nodeCache.setLength(packet.nodeCache.position * -185904669 - start, -1892699603);
         client.loginConnection.transferNode(packet, 1365548432);
         // The restriction is applied after the packet has been handed over. An age of 13 or more
         // leaves ageRestricted as it was rather than clearing it.
         if(age < 13) {
            client.ageRestricted = true;
            CameraOffsetY.setDobCookie(-1361602895);
         }

         // Set on every send, whatever the age.
         InteractionHelper.cachedLevel = Level.MINUS_THREE;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.q(" + ')');
      }
   }

   public static void setMembership(boolean v, byte dummy) {
      try {
         // Setting the current value again does nothing. On a change, the notifier runs before the
         // new value is stored.
         if(MembershipState.value != v) {
            ScriptNotifier.notifyChange(-1087340700);
            MembershipState.value = v;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.z(" + ')');
      }
   }

   static final void sendChatMessage(ScriptContext2 state, int dummy) {
      try {
         // Pops the message string and a flag int, which counts as true only when it equals 1,
         // then pushes LocTemplate.cacheCounter as the result. The two pops use separate stacks,
         // so their order does not matter.
         ChatSender.send((String)state.objStack[(state.objSp -= 1600226731) * -520794877], state.intStack[(state.intSp -= 1239022665) * 717927929] == 1, (byte)95);
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 939068291 * LocTemplate.cacheCounter;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.aew(" + ')');
      }
   }

   static final void pushOptionValue(ScriptContext2 state, int dummy) {
      try {
         int key = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // Pops one key and pushes the option table's value for it, leaving the stack depth
         // unchanged.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.optionTable.get(key, -1955030095);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.avp(" + ')');
      }
   }

   public static boolean isDigit(char c, int dummy) {
      try {
         // 48 to 57 are the ASCII digits '0' to '9'; other Unicode digits return false.
         return c >= 48 && c <= 57;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.k(" + ')');
      }
   }

   static final void invokeWidgetSort(ScriptContext2 state, byte dummy) {
      try {
         int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
         // The upper 16 bits of the widget id pick the context. For id 327683, 327683 >> 16 is 5,
         // so contexts[5] is used.
         IntIntSorter.run(ItemLoader.lookup(widgetId, (byte)19), ModelRef.contexts[widgetId >> 16], state, 620677008);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.mb(" + ')');
      }
   }

   static final void pushWidgetCount(ScriptContext2 state, byte dummy) {
      try {
         SceneObjectDef widget = ItemLoader.lookup(state.intStack[(state.intSp -= 1239022665) * 717927929], (byte)-54);
         // Pushes modelRef only when objectType is 1, and -1 for every other type.
         state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1 == 292816267 * widget.objectType?widget.modelRef * -1386163263:-1;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "j.su(" + ')');
      }
   }

   // ClientSync.runAccountRequest's name for sendAccountDetails (same signature)
   public static void sendAccountRequest(String first, String second, int age, boolean flag, String third, int dummy) {
      sendAccountDetails(first, second, age, flag, third, dummy);
   }

   // ScriptOps9.popVisibilityFlag's name for setMembership (same class, same (boolean, byte)
   // signature; setMembership has no other caller).
   public static void updateVisibilityFlag(boolean v, byte dummy) { setMembership(v, dummy); }
}
