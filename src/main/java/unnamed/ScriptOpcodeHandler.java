/*
 * Decodes inbound server packets and applies each one to client state. It also supplies a few
 * script-stack operations and a component callback. readPacket is resumable: it buffers the opcode
 * byte or bytes, any one- or two-byte length, then the whole payload into holder.cache, and keeps
 * its progress in holder.lastNode, holder.active and holder.mode, so a call that returns false for
 * lack of bytes resumes where it stopped. Once the payload is buffered, the packet type is matched
 * against PacketType constants; each branch reads its fields, updates shared client statics,
 * clears holder.lastNode and reports whether the caller should keep reading. The static push and
 * pop helpers share one stack-pointer convention on ScriptContext2, and the instance callbacks all
 * fetch, query and release the same child of a ComponentGroup.
 */
package unnamed;

import java.io.IOException;

/**
 * Every callback runs the same three steps on the ComponentGroup it is given: fetch the child
 * ScriptDef at the stored index, call getKey and getName on it, then release that index. Only
 * onActivate wraps these steps in a try that rethrows through ErrorWrapper; the other three let a
 * RuntimeException propagate unchanged.
 */
public class ScriptOpcodeHandler implements ComponentAction {

    @Override
    public void onHover(ComponentGroup buffer) {

        // index is held scaled, and every read of it in this class multiplies it by 531357501, the
        // counterpart of the factor applied in the constructor. Any new use of the field must go
        // through the same multiplier, or it will address the wrong child.
        ScriptDef value = buffer.getChild(531357501 * index, 1176300622);
        // The results of getKey and getName are discarded, so these calls matter only through
        // whatever effect they have on value before the child is released.
        value.getKey(2127474007);
        value.getName((byte) 50);

        // Release uses the same decoded index as getChild, so fetch and release stay paired. The
        // trailing byte argument differs between the callbacks, but the index does not.
        buffer.release(index * 531357501, (byte) 0x30);
    }

    @Override
    public void onActivate(ComponentGroup buffer, int unused) {
        // Same fetch, query and release sequence as onHover; the int parameter is never read.
        try {
            ScriptDef value = buffer.getChild(531357501 * index, -416998076);
            value.getKey(2019626277);
            value.getName((byte) 4);

            buffer.release(index * 531357501, (byte) -0x35);
            return;
        } catch (RuntimeException e1) {
            // The literal tag built here labels the rethrown error with this method. Other methods
            // build their own tags, so a copied handler needs its tag changed as well.
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.t(").append(')').toString());
        }
    }

    @Override
    public void onRelease(ComponentGroup buffer) {

        // Same as onHover apart from the trailing arguments. Keep the order: the child is fetched
        // before release is called for the same index.
        ScriptDef value = buffer.getChild(531357501 * index, -921236923);
        value.getKey(2037721692);
        value.getName((byte) 108);

        buffer.release(index * 531357501, (byte) -0x40);
    }

    @Override
    public void onPress(ComponentGroup buffer) {

        // Same steps again with no try block, so a RuntimeException from the group reaches the
        // caller unwrapped.
        ScriptDef value = buffer.getChild(531357501 * index, -852247171);
        value.getKey(2135325352);
        value.getName((byte) 40);

        buffer.release(index * 531357501, (byte) 0x44);
    }

    /**
     * Child position inside the ComponentGroup, stored as the unsigned short read by the
     * constructor times -1645449195; every method here reads it back as index * 531357501.
     */
    final int index;
    final MessageRouter outer;

    ScriptOpcodeHandler(MessageRouter outer, PacketBuffer stream) {
        try {
            this.outer = outer;
            // Consumes exactly one unsigned short from stream for the child index and nothing
            // else, so a caller decoding handlers in sequence advances by that one field per
            // handler.
            this.index = stream.readUnsignedShort(-1358036835) * -1645449195;
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.<init>(").append(')').toString());
        }
    }

    /**
     * Script operation. It pops a packed widget id from the int stack and calls
     * MessageSender.applyHitSplat with three things: the widget looked up by that id, the
     * ScriptContext for the id's group, and the running state. The int parameter is not read.
     */
    static final void runWidgetScript(ScriptContext2 state, int unused) {
        try {
            // Pop idiom used throughout the file. intSp is kept scaled: subtracting 1239022665
            // lowers it by one step, and multiplying the new value by 717927929 gives the slot to
            // read, which is the old top. Pushes do the reverse: they add the step and write at
            // the new decoded value minus one. A push followed by a pop therefore touches the same
            // slot.
            int widgetId = state.intStack[(state.intSp -= 1239022665) * 717927929];
            SceneObjectDef widget = ItemLoader.lookup(widgetId, (byte) -23);
            // The high 16 bits of the id choose the ScriptContext group; for id 0x00050003 that is
            // ModelRef.contexts[5].
            ScriptContext tick = ModelRef.contexts[widgetId >> 16];
            MessageSender.applyHitSplat(widget, tick, state, 1070847419);
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.fk(").append(')').toString());
        }
    }

    static final void pushCoordLevel(ScriptContext2 state, int unused) {
        try {
            // Pops the top of the object stack and casts it to WorldCoord. Any other object type
            // there raises ClassCastException, which the catch below rewraps with this method's
            // tag.
            WorldCoord coord = (WorldCoord) state.objStack[(state.objSp -= 1600226731) * -520794877];
            // Pushes the coordinate's level, decoded with 1627467229. The object stack and the int
            // stack have separate pointers, so the net effect is one pop on the object stack and
            // one push on the int stack.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = coord.level * 1627467229;
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.vo(").append(')').toString());
        }
    }

    static final void pushFrameCounter(ScriptContext2 state, int unused) {
        try {
            // Pushes state.frame.count, decoded with 1957227505, without popping anything; the int
            // stack grows by one.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 1957227505 * state.frame.count;
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.aan(").append(')').toString());
        }
    }

    static final void pushSlotValue(ScriptContext2 state, int unused) {
        try {
            // Pops one packed slot id. The high 16 bits pick the group in ModelRef.contexts and
            // the low 16 bits pick the entry in that group's defs.
            int slotId = state.intStack[(state.intSp -= 1239022665) * 717927929];
            int group = slotId >> 16;
            // A group with no loaded context pushes 0 instead of failing, so scripts see 0 for
            // slots of unloaded groups. Either way the stack height ends where it started: one
            // pop, one push.
            if (ModelRef.contexts[group] == null) {
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = 0;
            } else {
                // Example: id 0x00020007 pushes ModelRef.contexts[2].defs[7].slotValue, decoded
                // with 1308082245.
                state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ModelRef.contexts[group].defs[slotId & 0xffff].slotValue * 1308082245;
            }
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.ask(").append(')').toString());
        }
    }

    static final void pushFlagOption(ScriptContext2 state, int unused) {
        try {
            // Pushes 1 when the platform setting reports enabled and 0 otherwise; nothing is
            // popped.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ClientSettings2.settings.platformInfo.isEnabled((byte) 0) ? 1 : 0;
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.aua(").append(')').toString());
        }
    }

    static void pushLogoutState(ScriptContext2 state, int unused) {
        try {
            // Pushes the int returned by AssetLoader.logout, so every run of this operation also
            // performs that call.
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = AssetLoader.logout((byte) 1);
            return;
        } catch (RuntimeException e1) {
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.j(").append(')').toString());
        }
    }

    /**
     * Handles at most one packet per call. It returns false in three cases: there is no socket;
     * the next opcode, length or payload is not yet fully available; or the packet just handled
     * ends this reading pass (world switch, reconnect, stop, session close, scene load, logout,
     * world hop, session end). It returns true after any other packet, including an unrecognised
     * one. It throws IOException for an opcode outside the PacketType table.
     */
    static final boolean readPacket(BufferedStreamWriter holder, byte dummy) throws IOException {
        try {
            // holder.cache is the one buffer used for opcode, length and payload bytes. Each stage
            // below writes into it at offset 0 or 1, so a payload overwrites the header bytes that
            // came before it.
            SocketAdapter socket = holder.getStream((byte) 1);
            BitBuffer bits = holder.cache;

            // Without a socket there is nothing to read. holder is left untouched, so a later call
            // resumes the same packet.
            if (null == socket) {
                return false;
            }

            // lastNode is the type of the packet in progress. Null means no header has been
            // decoded yet. Non-null means an earlier call decoded the opcode but returned before
            // the length or payload arrived; that work is skipped and reading resumes at the
            // length stage.
            if (null == holder.lastNode) {
                // active tells whether the first opcode byte still has to be fetched. It is
                // cleared once that byte is in the buffer. If the second byte of a long opcode is
                // then missing and the call returns, the next call keeps buffer[0] instead of
                // reading a new byte.
                if (holder.active) {
                    if (!socket.hasAvailable(1, -676836283)) {
                        return false;
                    }

                    // The first opcode byte goes to buffer[0], where the parse below starts. After
                    // every socket read in this method, tickAccumulator is adjusted and state is
                    // reset to 0.
                    socket.readBytes(holder.cache.buffer, 0, 1, -1844494005);
                    holder.tickAccumulator -= 89232293;
                    holder.state = 0;
                    holder.active = false;
                }

                // Position must be 0 before parsing, so that isLongForm and readSmart examine the
                // bytes just stored from offset 0. Because every new packet passes through here,
                // any bytes an earlier handler left unread cannot leak into the next packet.
                bits.position = 0;
                // When the first byte marks a long opcode, a second byte is needed at buffer[1].
                // If it is missing, the call returns false with active still false, so the first
                // byte is kept for the retry.
                if (bits.isLongForm((byte) -71)) {
                    if (!socket.hasAvailable(1, -676836283)) {
                        return false;
                    }

                    socket.readBytes(holder.cache.buffer, 1, 1, -1255859070);
                    holder.tickAccumulator -= 89232293;
                    holder.state = 0;
                }

                // active is set back to true only after the full opcode is buffered, so the next
                // packet header starts by reading a fresh first byte.
                holder.active = true;
                // readSmart turns the one or two buffered bytes into an index into the category
                // table; that index is the opcode.
                PacketType[] cats = HashKey.allCategories((byte) 1);
                int pidx = bits.readSmart((byte) -29);
                // An index outside the table cannot be handled, so the stream is treated as
                // broken. The IOException message carries the index and the decoded read position.
                if (pidx < 0 || pidx >= cats.length) {
                    throw new IOException(pidx + " " + -185904669 * bits.position);
                }

                // From here the type is fixed for this packet and kept across calls until a
                // handler clears it.
                holder.lastNode = cats[pidx];
                // mode takes the type's size. A non-negative value is the fixed payload length; -1
                // asks for a one-byte length and -2 for a two-byte length, as the checks below
                // show.
                holder.mode = holder.lastNode.size * 597243711;
            }

            // Variable one-byte length. The byte is read into buffer[0] and masked with 0xff, so
            // 200 becomes length 200, not -56. Once mode holds that length it is no longer -1, so
            // a later call that is still waiting for the payload does not read the length again.
            if (holder.mode * 1841403963 == -1) {
                if (!socket.hasAvailable(1, -676836283)) {
                    return false;
                }

                socket.readBytes(bits.buffer, 0, 1, -2060343540);
                holder.mode = 1550680307 * (bits.buffer[0] & 0xff);
                holder.tickAccumulator -= 89232293;
                holder.state = 0;
            }

            // Variable two-byte length, handled the same way. Position is reset first because
            // readUnsignedShort reads from the buffer position, which still sits after the opcode
            // bytes.
            if (1841403963 * holder.mode == -2) {
                if (!socket.hasAvailable(2, -676836283)) {
                    return false;
                }

                socket.readBytes(bits.buffer, 0, 2, -1175456933);
                bits.position = 0;
                holder.mode = bits.readUnsignedShort(341987424) * 1550680307;
                // The step subtracted here is twice the step used after each one-byte read above,
                // matching the two length bytes consumed.
                holder.tickAccumulator -= 178464586;
                holder.state = 0;
            }

            // A positive length waits until the whole payload is available, so handlers can read
            // every field without checks for partial data. A zero length skips this block and
            // leaves position where the header parse put it; the handlers for such packets read
            // nothing.
            if (1841403963 * holder.mode > 0) {
                if (!socket.hasAvailable(1841403963 * holder.mode, -676836283)) {
                    return false;
                }

                bits.position = 0;
                socket.readBytes(bits.buffer, 0, 1841403963 * holder.mode, -1352991244);
                // tickAccumulator moves by an amount tied to the payload length here, whereas the
                // opcode and length reads above adjusted it by fixed steps.
                holder.tickAccumulator += holder.mode * -970718983;
                holder.state = 0;
            }

            // Shifts the packet-type history along. cursor becomes the type about to be handled,
            // primary the one before it, and secondary the one before that. The report for an
            // unrecognised packet at the end prints these opcodes.
            holder.secondary = holder.primary;
            holder.primary = holder.cursor;
            holder.cursor = holder.lastNode;

            // In every branch, fields must be read in the exact order the server wrote them;
            // swapping two reads changes which bytes each field receives. Here a packed int
            // becomes client.statValue, and statsTick records the game tick of the change, as the
            // other stat branches also do.
            if (PacketType.STAT_VALUE == holder.lastNode) {
                client.statValue = bits.readPackedInt(-193217350) * -48872029;
                client.statsTick = -325079279 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Moves the position forward by a fixed scaled step without reading, then reads one
            // bit. The block is decoded only when that bit is set, with the decoded position minus
            // 28 passed as the second argument.
            if (PacketType.FLAGGED_BLOCK == holder.lastNode) {
                bits.position += 585468468;

                if (bits.readBit(1820075264)) {
                    ColorText.decodeBlock(bits, -185904669 * bits.position - 28, (byte) -29);
                }

                holder.lastNode = null;
                return true;
            }

            // Column is read before row, but updateWidget takes (row, col); keep that argument
            // order when editing. flushMode runs before the change, as it does before most widget
            // and interface changes in this method.
            if (holder.lastNode == PacketType.WIDGET_UPDATE) {
                int col = bits.readShortB(1126370347);
                int row = bits.readShortA(-1435220425);

                ColorEnum.flushMode(-874804811);
                WindowState.updateWidget(row, col, -1140909249);
                holder.lastNode = null;
                return true;
            }

            // Seven fields are read in wire order, but the key array is packed as {x, z, y, proc}.
            // The node is built from the first and fifth reads, and revision is passed as the
            // first argument of JumpHelper.attach.
            if (holder.lastNode == PacketType.ATTACH_NODE) {
                int extClient = bits.readByteA((byte) -78);
                int x = bits.readInt(-1991347104);
                int y = bits.readShortA(-1203567942);
                int z = bits.readIntMixed(2088685902);
                int plane = bits.readUnsignedByteB(-1220398584);
                int proc = bits.readInt(262018493);
                int revision = bits.readInt(8627009);

                ColorEnum.flushMode(-417349710);
                JumpHelper.attach(revision, new ClientNode(extClient, plane), new int[]{x, z, y, proc}, false, 546768797);
                holder.lastNode = null;
                return true;
            }

            // The CacheTypes.MAIN redraw runs only when the value differs from the cached one, so
            // repeats of the same value do nothing. The comparison decodes cachedOffset with
            // 1132908677; the store encodes with 434939981.
            if (PacketType.CONSTANT_VALUE == holder.lastNode) {
                int value = bits.readShort((short) 16385);

                if (value != 1132908677 * EnumUtil.cachedOffset) {
                    EnumUtil.cachedOffset = value * 434939981;
                    FrameUpdater.drawBox(CacheTypes.MAIN, -1, -1, 906549917);
                }

                holder.lastNode = null;
                return true;
            }

            // The signed position byte is passed straight to addEntry, so a negative value reaches
            // the table unchanged.
            if (holder.lastNode == PacketType.TABLE_ADD) {
                int entryId = bits.readIntMixed(2095742339);
                byte position = bits.readByte(136823140);

                client.tables.addEntry(new SlotTable(entryId), position, 1733874875);
                holder.lastNode = null;
                return true;
            }

            // Fields arrive as id, key, value, but register takes (key, id, value), a different
            // order from the reads.
            if (holder.lastNode == PacketType.ZONE_REGISTER) {
                int zoneId = bits.readIntMixedB(-621420604);
                int zoneKey = bits.readShort((short) 16385);
                int zoneValue = bits.readShortE(-1427504319);
                ColorEnum.flushMode(129779447);
                ZoneRegistry.register(zoneKey, zoneId, zoneValue, -116881844);
                holder.lastNode = null;
                return true;
            }

            // idx selects a template from fontRegistry, and that template decodes the rest of the
            // payload into the message text. The sender name fills all three name slots, and the
            // entry type is 19.
            if (holder.lastNode == PacketType.TEMPLATE_NOTICE) {
                String name = bits.readCString(1955089353);
                int idx = bits.readUnsignedShort(-1806801190);

                Priority.registerEntry(19, 0, name, name, name, ConnectionConfig.fontRegistry.get(idx, (byte) -100).decode(bits, (byte) 16), null, idx, null, -1345460943);
                holder.lastNode = null;
                return true;
            }

            // The first byte chooses which channel settings receive the marker: 1 selects
            // PrimaryChannel.settings, anything else SecondaryChannel.settings. The ClientMarker
            // is decoded from the buffer before the choice is made, so both paths consume the same
            // bytes.
            if (holder.lastNode == PacketType.CHANNEL_MARKER) {
                client.channelSettingsTick = 1903999365 * client.gameTick;

                boolean grid = bits.readUnsignedByte((byte) 99) == 1;

                ClientMarker marker = new ClientMarker(bits);
                PacketWriter donor;
                if (grid) {
                    donor = PrimaryChannel.settings;
                } else {
                    donor = SecondaryChannel.settings;
                }

                marker.apply(donor, 2105891670);
                holder.lastNode = null;
                return true;
            }

            // Group chat line. The message id combines two fields: the unsigned short is shifted
            // left 32 and the long is added, so hi 1 and lo 5 give 0x100000005. This id is used to
            // drop duplicates.
            if (PacketType.GROUP_MESSAGE == holder.lastNode) {
                String name = bits.readCString(1560934724);

                long hi = bits.readUnsignedShort(-1124691195);
                long lo = bits.readLong(1402855037);

                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 83), bits.readUnsignedByte((byte) 52), 1236277310);
                boolean alternate = bits.readUnsignedByte((byte) 69) == 1;

                long messageId = lo + (hi << 32);
                boolean skip = false;

                // With no shared group loaded, every line is dropped. Otherwise the labelled block
                // lets the first reason to drop a line leave the checks at once. skip becomes true
                // on a repeated id, on the chat filter for ignorable icons, or when the ignore
                // list holds the name.
                if (StateCounter.sharedPalette != null) {
                    search: {
                        // client.recentMessageIds is a 100-slot ring of recently shown ids; a
                        // match anywhere in it marks this message as already seen.
                        for (int index = 0; index < 100; ++index) {
                            if (messageId == client.recentMessageIds[index]) {
                                skip = true;
                                break search;
                            }
                        }

                        if (icon.ignorable) {
                            // The filter applies when it is enabled and not bypassed, or whenever
                            // filterAll is set, whatever the other two flags say. Only icons
                            // marked ignorable are subject to it.
                            if (client.filterEnabled && !client.filterBypass || client.filterAll) {
                                skip = true;
                                break search;
                            }

                            if (IgnoreList.isIgnored(name, -1009430921)) {
                                skip = true;
                            }
                        }
                    }
                } else {
                    skip = true;
                }

                // A skipped message leaves its text unread. That is harmless, because the next
                // header parse resets the position to 0.
                if (!skip) {
                    client.recentMessageIds[-2093267487 * client.recentMessageIndex] = messageId;
                    // Advances the ring write index with wraparound: a decoded index of 99 becomes
                    // 0, so the oldest id is overwritten next. The index is stored scaled and read
                    // with -2093267487 on every use.
                    client.recentMessageIndex = (client.recentMessageIndex * -2093267487 + 1) % 100 * 1231011361;
                    String text = MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3));
                    // Entry type 22 when the alternate flag is set, 24 otherwise.
                    int type = alternate ? 22 : 24;

                    // An icon id of -1 means no icon. Otherwise the icon prefix goes before the
                    // first two name arguments, while the third keeps the bare name.
                    if (783584497 * icon.iconId != -1) {
                        Priority.registerEntry(type, 0, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 66) + name, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 3) + name, name, text,
                                StateCounter.sharedPalette.getName(2143288335), -1, icon, -1345460943);
                    } else {
                        Priority.registerEntry(type, 0, name, name, name, text, StateCounter.sharedPalette.getName(2139452311), -1, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // An id with no matching phase falls back to IntTag.MINUS_TWO, so setCallback always
            // receives a value.
            if (PacketType.PHASE == holder.lastNode) {
                int phaseId = bits.readUnsignedByte((byte) 44);
                IntTag phase = (IntTag) PlayerState.lookup(FriendTargetFilter.getPhaseValues(-765895852), phaseId, 1745285088);
                if (null == phase) {
                    phase = IntTag.MINUS_TWO;
                }

                NodeLink.setCallback(phase, -601894829);
                holder.lastNode = null;
                return true;
            }

            // Nothing is read in this branch; processSceneUpdate receives only the event kind. The
            // same call appears for each SCENE_ type and inside the ZONE_BATCH loop.
            if (holder.lastNode == PacketType.SCENE_SPAWN) {
                ScriptOpcodes.processSceneUpdate(EventType.SPAWN, -1430174955);
                holder.lastNode = null;
                return true;
            }

            // 65535 in the unsigned model field is the wire form of -1. After the type-9 fill, the
            // model definition supplies the rotation, height and offset values for the type-8 and
            // type-10 fills of the same widget.
            if (holder.lastNode == PacketType.WIDGET_MODEL) {
                int widgetId = bits.readShortA(268554620);
                int modelId = bits.readShortC((short) 12304);
                if (modelId == 65535) {
                    modelId = -1;
                }

                int modelType = bits.readShort((short) 16385);

                ColorEnum.flushMode(34203260);
                Message2.fillType9a(widgetId, modelId, modelType);
                ObjectDefinition definition = (ObjectDefinition) ClientConstants.modelCache.get(modelId, -563028779);
                Message2.fillType8a(widgetId, -1802446131 * definition.rotationY, 432354783 * definition.rotationX, definition.height * -1104255557);
                Message2.fillType10a(widgetId, definition.offsetX * -199311125, definition.offsetY * -2114913447, definition.rotationZ * 782702689);
                holder.lastNode = null;
                return true;
            }

            // The payload is one flag byte followed by raw bytes, so the array length is the
            // payload length minus one: a 10-byte payload yields 9 bytes.
            if (holder.lastNode == PacketType.RAW_DATA) {
                boolean val = bits.readUnsignedByte((byte) 115) == 1;
                byte[] identifiers = new byte[1841403963 * holder.mode - 1];
                bits.readBytes(identifiers, 0, 1841403963 * holder.mode - 1, -1456124512);

                DataReceiver.receive(val, identifiers, (byte) -24);
                holder.lastNode = null;
                return true;
            }

            // A packed value of -1 sets both camera fields to fixed stored values. Otherwise bits
            // 14 to 27 give the absolute x tile and bits 0 to 13 the y tile.
            if (PacketType.CAMERA_TARGET == holder.lastNode) {
                int packed = bits.readIntMixed(2067225418);
                ColorEnum.flushMode(-1156055067);

                if (-1 == packed) {
                    FlatTileRenderer.cameraX = 1603116895;
                    ObjectDefinition3.hitCount = 1476949137;
                } else {
                    Tile2 coord = client.world.getBase(1273279609);
                    int absoluteX = packed >> 14 & 0x3fff;
                    int absoluteY = packed & 0x3fff;

                    // The tile is made local to the current world base and clamped: anything below
                    // 0 becomes 0, and anything at or past the width becomes the width itself.
                    int localX = absoluteX - coord.x * 961465569;
                    if (localX < 0) {
                        localX = 0;
                    } else if (localX >= client.world.getWidth((short) 15023)) {
                        localX = client.world.getWidth((short) 11198);
                    }

                    int localY = absoluteY - coord.y * -173815201;
                    if (localY < 0) {
                        localY = 0;
                    } else if (localY >= client.world.getHeight(1613669478)) {
                        localY = client.world.getHeight(67234812);
                    }

                    // Local tiles become fine units at the tile centre, (local << 9) + 256, so
                    // tile 10 gives 5376. Each result is stored scaled with its own factor.
                    FlatTileRenderer.cameraX = (256 + (localX << 9)) * -1603116895;
                    ObjectDefinition3.hitCount = -1476949137 * ((localY << 9) + 256);
                }

                holder.lastNode = null;
                return true;
            }

            // Applies one value to a range of component slots of one widget. 65535 in either
            // unsigned bound means -1. The loop is inclusive, so first 2 and last 4 visit 2, 3 and
            // 4, while a first greater than last visits nothing.
            if (PacketType.WIDGET_RANGE_SECONDARY == holder.lastNode) {
                int widgetId = bits.readShortA(1757096013);
                int last = bits.readUnsignedShort(612724284);
                if (last == 65535) {
                    last = -1;
                }

                int first = bits.readUnsignedShort(-1106654280);
                if (first == 65535) {
                    first = -1;
                }

                int value = bits.readByteA((byte) -107);
                ColorEnum.flushMode(131878978);

                for (int index = first; index <= last; index++) {
                    // Keys put the widget id in the high 32 bits and the slot in the low 32:
                    // widget 7, slot 3 gives 0x700000003. Slot -1 adds -1 to the shifted id, so
                    // its key sits just below that of slot 0 of the same widget.
                    long key = index + ((long) widgetId << 32);
                    PackedFlags existing = (PackedFlags) client.widgetTargets.lookup(key);
                    PackedFlags link;
                    // A new link for slot -1 starts from the widget's own flags, other new slots
                    // start from 0, and an existing link keeps its first value; in every case the
                    // second value is replaced. The old node is unlinked before the new one is
                    // stored under the same key.
                    if (existing == null) {
                        if (-1 == index) {
                            link = new PackedFlags(ItemLoader.lookup(widgetId, (byte) 41).packedFlags.packedFlags * -450987711, value);
                        } else {
                            link = new PackedFlags(0, value);
                        }
                    } else {
                        link = new PackedFlags(-450987711 * existing.packedFlags, value);
                        existing.unlink(-1787996983);
                    }

                    client.widgetTargets.put(link, key);
                }

                holder.lastNode = null;
                return true;
            }

            // Unknown ids fall back to ShortLevel.MINUS_TWO before storeConfig, as in the other
            // lookup-based branches.
            if (holder.lastNode == PacketType.ORIENTATION) {
                int orientationId = bits.readUnsignedByte((byte) 93);
                ShortLevel orientation = (ShortLevel) PlayerState.lookup(TileRotation.getSixDirections(-2111412867), orientationId, 968529414);
                if (null == orientation) {
                    orientation = ShortLevel.MINUS_TWO;
                }

                Priority.storeConfig(orientation, (byte) 107);
                holder.lastNode = null;
                return true;
            }

            // Recolours one slot of an NPC's colour override. All fields are read before the
            // lookup, so the read is the same whether or not the NPC exists; an unknown NPC
            // changes nothing.
            if (PacketType.MOB_COLOUR == holder.lastNode) {
                int colour = bits.readShortD((byte) -7);
                int slot = bits.readUnsignedByte((byte) 120);
                int index = bits.readShortA(1868644622);
                int ref = bits.readShortC((short) 24843);

                PayloadHolder itemref = (PayloadHolder) client.npcNodes.lookup(ref);
                if (itemref != null) {
                    MobActor actor = (MobActor) itemref.payload;
                    // The override is created on first use from the actor's current state. A slot
                    // beyond either array is ignored rather than raising an error.
                    if (null == actor.overrides) {
                        actor.overrides = new ColourOverride(actor.current);
                    }

                    if (slot < actor.overrides.indices.length && slot < actor.overrides.values.length) {
                        actor.overrides.indices[slot] = index;
                        actor.overrides.values[slot] = (short) colour;
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Value, x and y arrive in that order, but updateTile takes (x, y, value).
            if (holder.lastNode == PacketType.TILE_UPDATE) {
                int value = bits.readByteA((byte) -12);
                int x = bits.readShortB(764150572);
                int y = bits.readShortA(833903521);
                client.world.getRegion((byte) 96).updateTile(x, y, value, (byte) 16);
                holder.lastNode = null;
                return true;
            }

            // Here the text comes before the widget id, whereas WIDGET_TEXT_ALT sends the id
            // first; both end in fillType3a.
            if (holder.lastNode == PacketType.WIDGET_TEXT) {
                String text = bits.readCString(854285741);
                int widgetId = bits.readUnsignedShort(-1915179839);

                ColorEnum.flushMode(-378080986);
                Message2.fillType3a(widgetId, text);
                holder.lastNode = null;
                return true;
            }

            // The animation id is read before the widget id, but fillType5a takes the widget
            // first.
            if (holder.lastNode == PacketType.WIDGET_ANIMATION) {
                int animationId = bits.readShortC((short) 31504);
                int widgetId = bits.readShort((short) 16385);

                ColorEnum.flushMode(-978195206);
                Message2.fillType5a(widgetId, animationId);
                holder.lastNode = null;
                return true;
            }

            // Carries no fields; it applies the settings value returned by
            // SpriteFactoryHolder.current.
            if (PacketType.SETTINGS_RESET == holder.lastNode) {
                ColorEnum.flushMode(-1807485019);
                SettingsRegistry.apply(SpriteFactoryHolder.current(-1984899934), -1422918549);
                holder.lastNode = null;
                return true;
            }

            // Public chat from a visible player. The local player's index maps to
            // Placement.defaultTarget rather than the players array. An index past the array, or
            // an empty slot, ends the branch with the rest of the payload unread.
            if (PacketType.PUBLIC_CHAT == holder.lastNode) {
                int playerIndex = bits.readUnsignedShort(-274346900);
                Player target;
                if (-1453744879 * client.localPlayerIndex == playerIndex) {
                    target = Placement.defaultTarget;
                } else if (playerIndex < client.players.length) {
                    target = client.players[playerIndex];
                } else {
                    target = null;
                }

                if (target == null) {
                    holder.lastNode = null;
                    return true;
                }

                // Bit 15 of effects marks a templated message. The remaining bits hold two
                // byte-sized values for setOverheadText, the high byte and the low byte: 0x8203 is
                // templated, with values 2 and 3.
                int effects = bits.readUnsignedShort(-1940491762);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 112), bits.readUnsignedByte((byte) 45), 639689607);
                boolean templated = (effects & 0x8000) != 0;

                // Players without a name or animator get no text, but the packet is still
                // consumed.
                if (target.name != null && null != target.animator) {
                    boolean skip = false;
                    if (icon.ignorable) {
                        // Templated messages bypass the chat filter and are checked only against
                        // the ignore list; plain messages face both checks.
                        if (!templated && (client.filterEnabled && !client.filterBypass || client.filterAll)) {
                            skip = true;
                        } else if (IgnoreList.isIgnored(target.name, -1253810504)) {
                            skip = true;
                        }
                    }

                    if (!skip) {
                        int templateId = -1;
                        String text;
                        // A templated body starts with a StateMachine, whose index becomes the
                        // template id and whose table decodes the text. A plain body is read as
                        // text and has its tags escaped.
                        if (templated) {
                            effects &= 0x7fff;
                            StateMachine message = StateMachine.decode(bits, -298381888);
                            templateId = -1007414517 * message.index;
                            text = message.table.decode(bits, (byte) 16);
                        } else {
                            text = MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3));
                        }

                        target.setOverheadText(text.trim(), effects >> 8, effects & 0xff, (byte) 0);
                        // Type 17 for any templated message; otherwise 1 for a privileged icon and
                        // 2 for everyone else.
                        int type;
                        if (icon.privileged) {
                            type = templated ? 17 : 1;
                        } else {
                            type = templated ? 17 : 2;
                        }

                        // With an icon, its prefix goes before the display name and before the
                        // plain name; the raw name stays the third argument either way.
                        if (icon.iconId * 783584497 != -1) {
                            Priority.registerEntry(type, 0, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 61) + target.getDisplayName(true, (short) -27296),
                                    NameTable.iconPrefix(icon.iconId * 783584497, (byte) 85) + target.getName(false, (byte) -111), target.name, text, null, templateId,
                                    icon, -1345460943);
                        } else {
                            Priority.registerEntry(type, 0, target.getDisplayName(true, (short) -20052), target.getName(false, (byte) -77), target.name, text, null, templateId, icon,
                                    -1345460943);
                        }
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Radius is read as a short and shifted left 2, so 5 becomes 20. The other four fields
            // are passed through unchanged, in a different order from the reads.
            if (PacketType.AREA_EFFECT == holder.lastNode) {
                int delay = bits.readByteB((byte) -33);
                int effectId = bits.readUnsignedByte((byte) 30);
                int revision = bits.readByteC(-741221674);
                int curProc = bits.readUnsignedByte((byte) 94);
                int radius = bits.readShortC((short) 17184) << 2;

                ColorEnum.flushMode(-308009488);
                AreaEffects.play(effectId, revision, radius, delay, curProc, true, (byte) 9);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.AUDIO_STOP_TRACK) {
                int trackId = bits.readUnsignedShort(-519929735);

                ScriptOps4.cache.stopTrack(trackId, -965803972);
                holder.lastNode = null;
                return true;
            }

            // Replaces BackgroundTask.current and starts it on a new thread at priority 1, the
            // lowest Java thread priority.
            if (holder.lastNode == PacketType.START_TASK) {
                int taskValue = bits.readInt(-892687474);
                BackgroundTask.current = new BackgroundTask(taskValue);
                Thread thread = new Thread(BackgroundTask.current);
                thread.setPriority(1);
                thread.start();
                holder.lastNode = null;
                return true;
            }

            // Entry type 6, with the name in all three name slots; the text is escaped like other
            // plain chat.
            if (PacketType.CHAT_NOTICE == holder.lastNode) {
                String name = bits.readCString(1936258390);

                ConfigCache.sendEntry(6, 0, name, name, name, MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3)), null);
                holder.lastNode = null;
                return true;
            }

            // Plays, replaces or stops a graphic on a tile, an NPC or a player. settings packs
            // three things: orientation in bits 0 to 2, height in bits 3 to 6 (15 means -1), and a
            // forced flag in bit 7. For example, 0x9B gives orientation 3, height 3 and forced
            // true.
            if (PacketType.GRAPHIC_EFFECT == holder.lastNode) {
                int delay = bits.readByteA((byte) -81);
                int heightOffset = bits.readShortB(1366499698);
                int target = bits.readShort((short) 16385);
                int settings = bits.readByteC(1425510270);
                int slot = bits.readUnsignedByteB(-1220398584);
                int graphicId = bits.readByteA((byte) -122);
                if (65535 == graphicId) {
                    graphicId = -1;
                }

                int orientation = settings & 7;
                int height = settings >> 3 & 0xf;
                if (height == 15) {
                    height = -1;
                }

                boolean forced = 1 == (settings >> 7 & 1);
                // The target kind is tested from the highest bits down: bit 30 or 31 means a tile,
                // otherwise bit 29 an NPC, otherwise bit 28 a player. This order decides values
                // with several bits set. Because the shift is arithmetic, a negative target counts
                // as a tile.
                if (target >> 30 != 0) {
                    Tile2 base = client.world.getBase(1273279609);
                    // Tile targets pack plane in bits 28 and 29, x in bits 14 to 27 and y in bits
                    // 0 to 13. Only tiles inside the current world area are handled.
                    int plane = target >> 28 & 3;
                    int localX = (target >> 14 & 0x3fff) - base.x * 961465569;
                    int localY = (target & 0x3fff) - base.y * -173815201;
                    if (localX >= 0 && localY >= 0 && localX < client.world.getWidth((short) 15697) && localY < client.world.getHeight(1139651156)) {
                        // Id -1 stops and unlinks the animation stored for this tile under the key
                        // localX << 16 | localY; any other id stores a new animation under that
                        // key.
                        if (graphicId == -1) {
                            StateHolder entry = (StateHolder) client.tileAnimations.lookup(localX << 16 | localY);
                            if (entry != null) {
                                entry.context.stop(-1606409529);
                                entry.unlink(1318082898);
                            }
                        } else {
                            // World coordinates are tile centres, 512 times the tile plus 256. The
                            // draw level is raised by one on tiles flagged as raised, but never
                            // beyond 3.
                            int worldX = 256 + 512 * localX;
                            int worldY = 512 * localY + 256;
                            int level = plane;
                            if (level < 3 && client.world.getFlags((byte) 0).isRaised(localX, localY, (short) -24701)) {
                                level++;
                            }

                            // The entity's height is the terrain height at that point minus
                            // heightOffset. Both x bounds and both y bounds are the single tile.
                            AnimatedActor entity = new AnimatedActor(client.world.getRegion((byte) 103), graphicId, delay, plane, level, worldX,
                                    HeightCalc.getHeight(worldX, worldY, plane, -759833206) - heightOffset, worldY, localX, localX, localY, localY, orientation, forced, 0);
                            client.tileAnimations.put(new StateHolder(entity), localX << 16 | localY);
                        }
                    }
                } else if (target >> 29 != 0) {
                    // NPC targets use the low 16 bits as the NPC key. An unknown NPC, or a slot
                    // past its hitSplatSlots array, is ignored.
                    PayloadHolder ref = (PayloadHolder) client.npcNodes.lookup(target & 0xffff);
                    if (null != ref && slot < ((MobActor) ref.payload).hitSplatSlots.length) {
                        PlayerState graphic = ((MobActor) ref.payload).hitSplatSlots[slot];
                        if (graphicId == 65535) {
                            graphicId = -1;
                        }

                        // Decides whether the new graphic displaces the one already in the slot.
                        // Stopping with -1, or a slot holding -1, always replaces. The same id
                        // replaces unless the graphic is replayable and its sequence's wallSize
                        // mode is 0 or 2. A different id is refused only when both have sequences
                        // and the new one's contrast is lower than the current one's.
                        boolean replace = true;
                        int currentId = graphic.defaultValue * -1010180883;
                        if (-1 != graphicId && -1 != currentId) {
                            if (graphicId == currentId) {
                                EffectDefinition definition = (EffectDefinition) CacheKey.sharedTable.get(graphicId, -1397799173);
                                if (definition.replayable && 916695593 * definition.sequenceId != -1) {
                                    int mode = 1575787233 * ((ObjectDefinition2) Orientation2.cachedModel.get(916695593 * definition.sequenceId, -67892684)).wallSize;
                                    if (0 != mode && 2 != mode) {
                                        if (1 == mode) {
                                            replace = true;
                                        }
                                    } else {
                                        replace = false;
                                    }
                                }
                            } else {
                                EffectDefinition next = (EffectDefinition) CacheKey.sharedTable.get(graphicId, -576930503);
                                EffectDefinition current = (EffectDefinition) CacheKey.sharedTable.get(currentId, 605699473);
                                if (-1 != 916695593 * next.sequenceId && current.sequenceId * 916695593 != -1) {
                                    ObjectDefinition2 nextAnimation = (ObjectDefinition2) Orientation2.cachedModel.get(916695593 * next.sequenceId, -932745808);
                                    ObjectDefinition2 currentAnimation = (ObjectDefinition2) Orientation2.cachedModel.get(current.sequenceId * 916695593, 1364882763);
                                    if (-449880687 * nextAnimation.contrast < currentAnimation.contrast * -449880687) {
                                        replace = false;
                                    }
                                }
                            }
                        }

                        // On replacement, the id, height offset and height are stored. The play
                        // mode is 0 for replayable graphics and 2 otherwise, and becomes 1
                        // whenever the forced flag is set. Stopping sets the channel's animation
                        // to -1 instead.
                        if (replace) {
                            graphic.defaultValue = graphicId * 567730405;
                            graphic.y = -830042509 * heightOffset;
                            graphic.z = -598369669 * height;
                            if (-1 != graphicId) {
                                EffectDefinition definition = (EffectDefinition) CacheKey.sharedTable.get(graphicId, -366251774);
                                int mode = definition.replayable ? 0 : 2;
                                if (forced) {
                                    mode = 1;
                                }

                                graphic.channel.play(916695593 * definition.sequenceId, delay, mode, false, -831658413);
                            } else {
                                graphic.channel.setAnimation(-1, (byte) 12);
                            }
                        }
                    }
                } else if (target >> 28 != 0) {
                    // Player targets resolve as in PUBLIC_CHAT: the local index maps to
                    // Placement.defaultTarget, and any other index to client.players.
                    int playerIndex = target & 0xffff;
                    Player player;
                    if (client.localPlayerIndex * -1453744879 == playerIndex) {
                        player = Placement.defaultTarget;
                    } else if (playerIndex < client.players.length) {
                        player = client.players[playerIndex];
                    } else {
                        player = null;
                    }

                    if (null != player && slot < player.hitSplatSlots.length) {
                        PlayerState graphic = player.hitSplatSlots[slot];
                        if (graphicId == 65535) {
                            graphicId = -1;
                        }

                        // Same replacement rules as in the NPC branch.
                        boolean replace = true;
                        int currentId = -1010180883 * graphic.defaultValue;
                        if (-1 != graphicId && currentId != -1) {
                            if (currentId == graphicId) {
                                EffectDefinition definition = (EffectDefinition) CacheKey.sharedTable.get(graphicId, 1002378105);
                                if (definition.replayable && definition.sequenceId * 916695593 != -1) {
                                    int mode = ((ObjectDefinition2) Orientation2.cachedModel.get(definition.sequenceId * 916695593, -348268788)).wallSize * 1575787233;
                                    if (0 != mode && 2 != mode) {
                                        if (1 == mode) {
                                            replace = true;
                                        }
                                    } else {
                                        replace = false;
                                    }
                                }
                            } else {
                                EffectDefinition next = (EffectDefinition) CacheKey.sharedTable.get(graphicId, 708330548);
                                EffectDefinition current = (EffectDefinition) CacheKey.sharedTable.get(currentId, 1341636026);
                                if (-1 != 916695593 * next.sequenceId && -1 != 916695593 * current.sequenceId) {
                                    ObjectDefinition2 nextAnimation = (ObjectDefinition2) Orientation2.cachedModel.get(next.sequenceId * 916695593, 852261099);
                                    ObjectDefinition2 currentAnimation = (ObjectDefinition2) Orientation2.cachedModel.get(916695593 * current.sequenceId, 795477203);
                                    if (nextAnimation.contrast * -449880687 < currentAnimation.contrast * -449880687) {
                                        replace = false;
                                    }
                                }
                            }
                        }

                        // Unlike the NPC branch, a replacement here also stores the orientation in
                        // graphic.x.
                        if (replace) {
                            graphic.defaultValue = 567730405 * graphicId;
                            graphic.y = -830042509 * heightOffset;
                            graphic.z = height * -598369669;
                            graphic.x = orientation * -2068722977;
                            if (graphicId != -1) {
                                EffectDefinition definition = (EffectDefinition) CacheKey.sharedTable.get(graphicId, -581744461);
                                int mode = definition.replayable ? 0 : 2;
                                if (forced) {
                                    mode = 1;
                                }

                                graphic.channel.play(definition.sequenceId * 916695593, delay, mode, false, -69129525);
                            } else {
                                graphic.channel.setAnimation(-1, (byte) 12);
                            }
                        }
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // A signed byte is stored directly as the camera mode, after flushMode.
            if (PacketType.CAMERA_MODE == holder.lastNode) {
                int mode = bits.readByteC(1786470719);
                ColorEnum.flushMode(-782093213);
                client.cameraMode = mode * -882732327;
                holder.lastNode = null;
                return true;
            }

            // One-shot sound on the KIND_0 channel. 65535 means no sound (-1); loops, volume, rate
            // and delay are passed through, with both float arguments fixed at 0.
            if (holder.lastNode == PacketType.SOUND_EFFECT) {
                int soundId = bits.readUnsignedShort(-1757714317);
                if (65535 == soundId) {
                    soundId = -1;
                }

                int loops = bits.readUnsignedByte((byte) 11);
                int delay = bits.readUnsignedShort(-452580221);
                int volume = bits.readUnsignedByte((byte) 93);
                int rate = bits.readUnsignedShort(726861195);

                ScriptOps4.cache.spawnEffect(ScreenMode.DEFAULT, soundId, loops, volume, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, rate, delay, 2105124059);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SCENE_DESPAWN) {
                ScriptOpcodes.processSceneUpdate(EventType.DESPAWN, -2124033184);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_CHANGE == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.CHANGE, -1251426842);
                holder.lastNode = null;
                return true;
            }

            // The flag byte comes before the entry id, and applyFlag is called on the entry that
            // getEntry returns.
            if (holder.lastNode == PacketType.TABLE_FLAG) {
                int flag = bits.readByteB((byte) -1);
                int entryId = bits.readUnsignedByte((byte) 50);

                client.tables.getEntry(entryId, -1188559023).applyFlag(flag, -418680543);
                holder.lastNode = null;
                return true;
            }

            // Counterpart of WIDGET_RANGE_SECONDARY with the roles swapped. value becomes the
            // first part of each link. The second part is kept from an existing link, taken from
            // the widget for slot -1, or set to -1 for a new slot.
            if (holder.lastNode == PacketType.WIDGET_RANGE_PRIMARY) {
                int value = bits.readIntMixed(2123510340);
                int last = bits.readUnsignedShort(441526075);
                if (last == 65535) {
                    last = -1;
                }

                int first = bits.readShortC((short) 18325);
                if (first == 65535) {
                    first = -1;
                }

                int widgetId = bits.readIntMixed(2052381805);
                ColorEnum.flushMode(-1288710745);

                for (int index = first; index <= last; index++) {
                    long key = ((long) widgetId << 32) + index;
                    PackedFlags existing = (PackedFlags) client.widgetTargets.lookup(key);
                    PackedFlags link;
                    if (existing == null) {
                        if (-1 == index) {
                            link = new PackedFlags(value, ItemLoader.lookup(widgetId, (byte) 12).packedFlags.level * -547002555);
                        } else {
                            link = new PackedFlags(value, -1);
                        }
                    } else {
                        link = new PackedFlags(value, existing.level * -547002555);
                        existing.unlink(-1988731975);
                    }

                    client.widgetTargets.put(link, key);
                }

                holder.lastNode = null;
                return true;
            }

            // Friend list batch. Records are read until the position reaches the payload length,
            // so one packet may carry any number of them.
            if (holder.lastNode == PacketType.FRIEND_LIST) {
                while (bits.position * -185904669 < 1841403963 * holder.mode) {
                    // Each record holds a renamed flag, a name, a previous name, a world, a rank,
                    // an options byte whose bits 1 and 0 become the two flags, and a comment. A
                    // world name, a platform and an extra int appear only when the world id is
                    // above 0.
                    boolean renamed = bits.readUnsignedByte((byte) 111) == 1;

                    String name = bits.readCString(693480555);
                    String previousName = bits.readCString(138774323);
                    int worldId = bits.readUnsignedShort(-254173317);
                    int rank = bits.readUnsignedByte((byte) 93);
                    int options = bits.readUnsignedByte((byte) 93);

                    boolean firstFlag = (options & 2) != 0;
                    boolean secondFlag = 0 != (options & 1);
                    String worldName = "";
                    int platform = -1;
                    int extra = 0;
                    if (worldId > 0) {
                        worldName = bits.readCString(1981768259);
                        platform = bits.readUnsignedByte((byte) 26);
                        extra = bits.readInt(-568955208);
                    }

                    String comment = bits.readCString(1575686982);

                    // A renamed record looks for the entry whose name equals the previous name and
                    // renames it. Any other record finds its entry by name and copies every field
                    // into it. Setting name to null marks the record as matched, so it is not
                    // appended below.
                    for (int index = 0; index < -1314218023 * client.friendCount; index++) {
                        FriendEntry entry = client.friends[index];
                        if (!renamed) {
                            if (name.equals(entry.name)) {
                                // A world change queues a notice, unless a queued notice for the
                                // same friend records the opposite state. Coming online while an
                                // offline notice is pending, or going offline while an online one
                                // is pending, removes that notice and queues none. Example: a
                                // friend goes offline, then returns on world 5 while the offline
                                // notice is still queued; no notice is left.
                                if (worldId != 1761252257 * entry.worldId) {
                                    boolean addNotice = true;
                                    for (FriendNotice notice = (FriendNotice) client.friendNotices.first(-1589436957); null != notice; notice = (FriendNotice) client.friendNotices.stepForward(147257843)) {
                                        if (notice.name.equals(name)) {
                                            if (worldId != 0 && notice.worldId == 0) {
                                                notice.remove(2085997224);
                                                addNotice = false;
                                            } else if (worldId == 0 && notice.worldId != 0) {
                                                notice.remove(2126864712);
                                                addNotice = false;
                                            }
                                        }
                                    }

                                    if (addNotice) {
                                        client.friendNotices.add(new FriendNotice(name, worldId), (byte) 78);
                                    }

                                    entry.worldId = worldId * -1085009823;
                                }

                                entry.previousName = previousName;
                                entry.worldName = worldName;
                                entry.rank = rank * -1756825099;
                                entry.platform = platform * 719490441;
                                entry.primaryFlag = firstFlag;
                                entry.secondaryFlag = secondFlag;
                                entry.comment = comment;
                                entry.extraValue = extra * -1576894071;
                                name = null;
                                break;
                            }
                        } else if (previousName.equals(entry.name)) {
                            entry.name = name;
                            entry.previousName = previousName;
                            name = null;
                            break;
                        }
                    }

                    // Unmatched records are appended while fewer than 400 entries exist; later
                    // ones are dropped. The count is stepped by its own scaled increment.
                    if (name != null && client.friendCount * -1314218023 < 400) {
                        FriendEntry entry = new FriendEntry();
                        client.friends[-1314218023 * client.friendCount] = entry;
                        entry.name = name;
                        entry.previousName = previousName;
                        entry.worldId = worldId * -1085009823;
                        entry.worldName = worldName;
                        entry.rank = -1756825099 * rank;
                        entry.platform = platform * 719490441;
                        entry.primaryFlag = firstFlag;
                        entry.secondaryFlag = secondFlag;
                        entry.comment = comment;
                        entry.extraValue = extra * -1576894071;
                        client.friendCount += 600961129;
                    }
                }

                // Stores a list state different from the one FRIENDS_LOADING stores, and records
                // the tick of this update.
                client.friendListState = -113143198;
                client.friendListTick = client.gameTick * -943047031;
                int unusedIndex = 0;
                int remaining = -1314218023 * client.friendCount;

                // bubble sort: current world first, then online, then by the two flags
                while (remaining > 0) {
                    // Adjacent entries swap when the second is on the current world and the first
                    // is not; otherwise when only the second is online; otherwise when only the
                    // second has primaryFlag; otherwise when only the second has secondaryFlag.
                    // Each rule is tested only if the earlier rules did not already call for a
                    // swap.
                    boolean sorted = true;
                    remaining--;

                    for (int index = 0; index < remaining; index++) {
                        boolean swap = false;

                        FriendEntry first = client.friends[index];
                        FriendEntry second = client.friends[1 + index];
                        if (ItemSorter.activeTarget.id * 2027542149 != first.worldId * 1761252257 && second.worldId * 1761252257 == 2027542149 * ItemSorter.activeTarget.id) {
                            swap = true;
                        }

                        if (!swap && first.worldId * 1761252257 == 0 && 0 != second.worldId * 1761252257) {
                            swap = true;
                        }

                        if (!swap && !first.primaryFlag && second.primaryFlag) {
                            swap = true;
                        }

                        if (!swap && !first.secondaryFlag && second.secondaryFlag) {
                            swap = true;
                        }

                        if (swap) {
                            FriendEntry swapped = client.friends[index];
                            client.friends[index] = client.friends[1 + index];
                            client.friends[1 + index] = swapped;
                            sorted = false;
                        }
                    }

                    // A pass with no swap ends the sort early; otherwise the range shrinks by one
                    // each pass.
                    if (sorted) {
                        break;
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // The scroll value is a full int, stored in the widget's animGain field encoded with
            // 1762239335.
            if (holder.lastNode == PacketType.WIDGET_SCROLL) {
                int scrollValue = bits.readInt(570803278);
                int widgetId = bits.readShortA(842482529);

                ColorEnum.flushMode(-704903017);
                ItemLoader.lookup(widgetId, (byte) 114).animGain = scrollValue * 1762239335;
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.TABLE_REMOVE) {
                int entryId = bits.readByteB((byte) -26);
                client.tables.removeEntry(entryId, (byte) 31);
                holder.lastNode = null;
                return true;
            }

            // Game message with an optional sender. Bit 0 of mask says a name follows, and bit 1
            // says a separate display name follows it. With bit 0 clear, both names stay empty;
            // with only bit 0 set, the display name equals the name.
            if (holder.lastNode == PacketType.CHAT_MESSAGE) {
                int type = bits.readShortUnsigned(65280);
                int extra = bits.readInt(-590507891);
                int mask = bits.readUnsignedByte((byte) 51);
                String name = "";
                String displayName = name;
                if ((mask & 1) != 0) {
                    name = bits.readCString(147011939);
                    if ((mask & 2) != 0) {
                        displayName = bits.readCString(859290841);
                    } else {
                        displayName = name;
                    }
                }

                String text = bits.readCString(1607458311);
                // Type 99 goes to the console and type 98 to the broadcast log, both bypassing the
                // ignore check. Other types are dropped when a non-empty display name is on the
                // ignore list; otherwise they become a chat entry carrying the extra int.
                if (type == 99) {
                    ConnectionPool.printToConsole(text, (byte) -49);
                } else if (type == 98) {
                    BroadcastLog.add(text, 507057943);
                } else {
                    if (!displayName.equals("") && IgnoreList.isIgnored(displayName, -241150189)) {
                        holder.lastNode = null;
                        return true;
                    }

                    ConfigCache.sendEntry(type, extra, name, displayName, name, text, null);
                }

                holder.lastNode = null;
                return true;
            }

            // Drops the active item container; CONTAINER_PARAM creates a new one when it next
            // runs.
            if (holder.lastNode == PacketType.CONTAINER_CLEAR) {
                ContainerHolder.active = null;
                holder.lastNode = null;
                return true;
            }

            // placement packs the type in bits 2 and up and the rotation in bits 0 and 1, so 13
            // gives type 3, rotation 1. The four key ints are read out of order and passed as
            // {first, second, third, fourth}.
            if (holder.lastNode == PacketType.ATTACH_MODEL) {
                int modelId = bits.readShortB(1515419397);
                int second = bits.readInt(-536799164);
                int placement = bits.readByteC(880930595);
                int placementType = placement >> 2;
                int rotation = placement & 3;

                int parentId = bits.readShortA(-2095010371);
                int fourth = bits.readShortA(1560088724);
                int packedPosition = bits.readShort((short) 16385);

                // The placement's tile is built from a single short, read between the packed
                // position and the model type.
                Tile2 coord = new Tile2(bits.readShortA(249511929));
                int modelType = bits.readByteB((byte) -40);
                int third = bits.readIntMixed(2146734808);
                int first = bits.readInt(-1689539917);

                ColorEnum.flushMode(-1243261359);
                JumpHelper.attach(parentId, new ModelComponent(modelId, modelType, new PlacementHelper(coord, placementType, rotation, packedPosition)), new int[]{first, second, third, fourth}, false, 2118613399);
                holder.lastNode = null;
                return true;
            }

            // A non-zero byte hides the widget; WIDGET_VISIBLE uses the same fill with its flag
            // inverted.
            if (PacketType.WIDGET_HIDDEN == holder.lastNode) {
                int widgetId = bits.readShort((short) 16385);
                int hidden = bits.readUnsignedByte((byte) 77);

                ColorEnum.flushMode(-1555221298);
                Message2.fillType23a(widgetId, hidden != 0);
                holder.lastNode = null;
                return true;
            }

            // Hands the whole payload length to ChannelUpdate.decodeAll, which does its own
            // reading.
            if (holder.lastNode == PacketType.CHANNEL_FULL_UPDATE) {
                ChannelUpdate.decodeAll(bits, holder.mode * 1841403963, (byte) -3);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.WIDGET_VISIBLE) {
                int widgetId = bits.readShortA(1399503865);
                boolean visible = bits.readUnsignedByteB(-1220398584) == 1;

                ColorEnum.flushMode(-1982163849);
                Message2.fillType23a(widgetId, !visible);
                holder.lastNode = null;
                return true;
            }

            // Records the current world as the last one, stores the target through
            // setPendingEntry, and switches the client state to 7. Returning false tells the
            // caller to stop reading after this change.
            if (PacketType.WORLD_SWITCH == holder.lastNode) {
                int worldId = bits.readUnsignedShort(55601401);
                String host = bits.readCString(1014427919);
                int flags = bits.readUnsignedShort(-1576580295);
                int location = bits.readUnsignedShort(-75333800);
                boolean flag = bits.readUnsignedByte((byte) 46) == 1;

                SwitchHelper.lastWorld = ItemSorter.activeTarget;
                SwitchHelper.flag = flag;

                ItemSorter.setPendingEntry(worldId, host, flags, location);
                Object ignored = null;
                ComponentData.changeClientState(7, 2130003981);
                holder.lastNode = null;
                return false;
            }

            if (PacketType.SCENE_ANIMATE == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.ANIMATE, -1266356219);
                holder.lastNode = null;
                return true;
            }

            // Like CONSTANT_VALUE, but for CacheTypes.ALTERNATE: the redraw runs only when the
            // value changes.
            if (holder.lastNode == PacketType.ALTERNATE_VALUE) {
                int value = bits.readIntMixed(2064261208);
                if (value != 479568233 * CircularWriter.sharedCount) {
                    CircularWriter.sharedCount = -228262183 * value;
                    FrameUpdater.drawBox(CacheTypes.ALTERNATE, -1, -1, -653703512);
                }

                holder.lastNode = null;
                return true;
            }

            // Three nested lists, each ended by a -1 byte: entries, then rows within an entry,
            // then columns within a row, with each column followed by its int. The bytes 2, 0, 1,
            // <int>, -1, -1, -1 set cell (0, 1) of entry 2.
            if (holder.lastNode == PacketType.TABLE_CELLS) {
                for (byte entryId = bits.readByte(-942377595); -1 != entryId; entryId = bits.readByte(-1873801829)) {
                    for (byte row = bits.readByte(-1172080875); row != -1; row = bits.readByte(-1143881422)) {
                        for (byte column = bits.readByte(-937922684); -1 != column; column = bits.readByte(-1973117686)) {
                            client.tables.getEntry(entryId, -909889684).setCell(row, column, bits.readInt(-309710691), -473035516);
                        }
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Stores the loading state and the tick without touching the list itself.
            if (holder.lastNode == PacketType.FRIENDS_LOADING) {
                client.friendListState = -56571599;
                client.friendListTick = -943047031 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_MOVE == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.MOVE, -1644139079);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.WIDGET_COLOUR) {
                int colour = bits.readInt(-1708934803);
                int widgetId = bits.readShort((short) 16385);

                ColorEnum.flushMode(-704115791);
                Message2.fillType6a(widgetId, colour);
                holder.lastNode = null;
                return true;
            }

            // Clears a cell by storing null, the same form TABLE_FULL uses for an empty cell.
            if (PacketType.TABLE_CELL_CLEAR == holder.lastNode) {
                int row = bits.readUnsignedByteB(-1220398584);
                int column = bits.readByteC(991340287);
                int entryId = bits.readUnsignedByte((byte) 26);

                client.tables.getEntry(entryId, -450586597).setCell(row, column, null, -783324202);
                holder.lastNode = null;
                return true;
            }

            // A failed decode passes null as the descriptor but still passes descriptor.getKey, so
            // the loader always receives a key.
            if (PacketType.MAP_LOAD == holder.lastNode) {
                MapDescriptor descriptor = new MapDescriptor();
                boolean decoded = descriptor.decode(bits, -335509885);
                client.world.getLoader(-713423507).load(client.world, decoded ? descriptor : null, descriptor.getKey(676605846), -1177912203);
                holder.lastNode = null;
                return true;
            }

            // Volume comes before the track id; 65535 as the id means -1.
            if (PacketType.TRACK_VOLUME == holder.lastNode) {
                int volume = bits.readUnsignedByte((byte) 87);
                int trackId = bits.readByteA((byte) -26);
                if (trackId == 65535) {
                    trackId = -1;
                }

                ScriptOps4.cache.setTrackVolume(trackId, volume, (byte) -72);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.WIDGET_TEXT_ALT == holder.lastNode) {
                int widgetId = bits.readShortB(1776764016);
                String text = bits.readCString(50741106);

                ColorEnum.flushMode(-1603994763);
                Message2.fillType3a(widgetId, text);
                holder.lastNode = null;
                return true;
            }

            // No fields; selects the KIND_6 channel, the one SOUND_MUSIC plays on.
            if (PacketType.CHANNEL_SELECT == holder.lastNode) {
                ScriptOps4.cache.setChannel(TypeKind.KIND_6.getTypeBitsWith(-1560776500), (byte) 61);
                holder.lastNode = null;
                return true;
            }

            // The decoder receives the payload length and reads the body itself; renderTick
            // records the tick.
            if (PacketType.RENDER_DATA == holder.lastNode) {
                RenderStage.current.decode(bits, holder.mode * 1841403963, 1464129771);
                client.renderTick = 1124684825 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Wire order is second, entry id, first; applyPair takes (first, second).
            if (PacketType.TABLE_PAIR == holder.lastNode) {
                int second = bits.readByteC(703171816);
                int entryId = bits.readUnsignedByte((byte) 108);
                int first = bits.readByteB((byte) -28);

                client.tables.getEntry(entryId, -1998075237).applyPair(first, second, -729305939);
                holder.lastNode = null;
                return true;
            }

            // paramId selects a ComponentDecoder from sharedCache2, and the int is stored for it
            // in the active session's nodes.
            if (PacketType.PARAM_INT == holder.lastNode) {
                int value = bits.readInt(-1716739760);
                int paramId = bits.readShortB(1377493928);

                TaskQueue.activeSession.nodes.setInt((ComponentDecoder) ScriptRunner.sharedCache2.get(paramId, -1664717109), value, -586440945);
                holder.lastNode = null;
                return true;
            }

            // The first byte chooses primary or secondary channel settings. A payload of exactly
            // that one byte clears the chosen settings; a longer payload builds a new PacketWriter
            // from the remaining bytes.
            if (PacketType.CHANNEL_SETTINGS == holder.lastNode) {
                client.channelSettingsTick = 1903999365 * client.gameTick;
                boolean primary = bits.readUnsignedByte((byte) 49) == 1;

                if (1 == 1841403963 * holder.mode) {
                    if (primary) {
                        PrimaryChannel.settings = null;
                    } else {
                        SecondaryChannel.settings = null;
                    }

                    holder.lastNode = null;
                    return true;
                }

                if (primary) {
                    PrimaryChannel.settings = new PacketWriter(bits);
                } else {
                    SecondaryChannel.settings = new PacketWriter(bits);
                }

                holder.lastNode = null;
                return true;
            }

            // Channel chat. Unlike the group and clan branches, there is no check for a loaded
            // group or channel. Only a duplicate id, the filter or the ignore list (checked
            // against the display name) can drop the line. Entries use type 9 and carry the
            // channel name.
            if (holder.lastNode == PacketType.CHANNEL_MESSAGE) {
                boolean hasDisplayName = bits.readUnsignedByte((byte) 82) == 1;
                String name = bits.readCString(462013118);
                String displayName = name;
                if (hasDisplayName) {
                    displayName = bits.readCString(2002756851);
                }

                String channelName = bits.readCString(1123759737);
                long hi = bits.readUnsignedShort(-1173198444);
                long lo = bits.readLong(339958584);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 46), bits.readUnsignedByte((byte) 54), 1758077200);

                long messageId = lo + (hi << 32);
                boolean skip = false;

                search: {
                    for (int index = 0; index < 100; ++index) {
                        if (messageId == client.recentMessageIds[index]) {
                            skip = true;
                            break search;
                        }
                    }

                    if (icon.ignorable) {
                        if (client.filterEnabled && !client.filterBypass || client.filterAll) {
                            skip = true;
                        } else if (IgnoreList.isIgnored(displayName, -1274026325)) {
                            skip = true;
                        }
                    }
                }

                if (!skip) {
                    client.recentMessageIds[-2093267487 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = (client.recentMessageIndex * -2093267487 + 1) % 100 * 1231011361;
                    String text = MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3));
                    if (783584497 * icon.iconId != -1) {
                        Priority.registerEntry(9, 0, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 87) + name, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 66) + displayName, name, text, channelName, -1, icon, -1345460943);
                    } else {
                        Priority.registerEntry(9, 0, name, displayName, name, text, channelName, -1, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Public mode comes from an unsigned byte and private mode from readByteC, each stored
            // with its own factor.
            if (PacketType.CHAT_MODES == holder.lastNode) {
                client.publicChatMode = bits.readUnsignedByte((byte) 24) * 304671021;
                client.privateChatMode = bits.readByteC(-60752096) * -921749439;
                holder.lastNode = null;
                return true;
            }

            // Logs out with the reconnect setting and returns false, so no further packet is read
            // in this pass.
            if (PacketType.RECONNECT == holder.lastNode) {
                WebcamCommands.logout(LoginSettings.reconnect, 5126206);
                holder.lastNode = null;
                return false;
            }

            // Sets the zone origin from three bytes, with x and y each multiplied by 8 (byte 6
            // gives 48). It then handles scene events until the payload is used up; each event
            // starts with a byte that indexes EventType.allValues().
            if (holder.lastNode == PacketType.ZONE_BATCH) {
                ConfigTypeResolver.lastValue = (bits.readByte(-1606388031) << 3) * -179720455;
                ZoneY.value = (bits.readByte(-1182201318) << 3) * -194233733;
                ZonePlane.value = bits.readByteC(2038032117) * -1488333997;

                while (bits.position * -185904669 < 1841403963 * holder.mode) {
                    ScriptOpcodes.processSceneUpdate(EventType.allValues()[bits.readUnsignedByte((byte) 19)], -1211694667);
                }

                holder.lastNode = null;
                return true;
            }

            // Clears everything in one 8 by 8 tile zone after setting the zone's origin. The
            // fields come in a different order from ZONE_BATCH and ZONE_BASE.
            if (holder.lastNode == PacketType.ZONE_CLEAR) {
                ZoneY.value = (bits.readByteD((byte) 44) << 3) * -194233733;
                ZonePlane.value = bits.readByteB((byte) -89) * -1488333997;
                ConfigTypeResolver.lastValue = (bits.readByte(-2048576960) << 3) * -179720455;
                Tile2 coord = client.world.getBase(1273279609);

                for (LinkedNode object = client.itemPiles.firstNode(-1942855841); object != null; object = client.itemPiles.nextNode(1486467907)) {
                    // Pile keys pack plane in bits 28 and 29, y in bits 14 to 27 and x in bits 0
                    // to 13, read through the key's multiplier; x and y are then made local to the
                    // world base.
                    int plane = (int) (-4849232331708333273L * object.key >> 28 & 3L);
                    int localX = (int) (object.key * -4849232331708333273L & 0x3fffL) - 961465569 * coord.x;
                    int localY = (int) (object.key * -4849232331708333273L >> 14 & 0x3fffL) - -173815201 * coord.y;
                    // A pile inside the zone is unlinked. Its location is placed again only when
                    // the tile also lies inside the world.
                    if (plane == ZonePlane.value * -457709349 && localX >= ConfigTypeResolver.lastValue * 1443738441 && localX < 1443738441 * ConfigTypeResolver.lastValue + 8
                            && localY >= ZoneY.value * 1582077107 && localY < 1582077107 * ZoneY.value + 8) {
                        object.unlink(-1099325118);
                        if (localX >= 0 && localY >= 0 && localX < client.world.getWidth((short) 17409) && localY < client.world.getHeight(103562176)) {
                            TileCoord.placeLocation(-457709349 * ZonePlane.value, localX, localY, (byte) -120);
                        }
                    }
                }

                // Overlay entries inside the zone, on both lists, are only marked removed; they
                // stay linked here.
                for (OverlayEntry spawn = (OverlayEntry) OverlayEntry.primaryList.first(1834750938); spawn != null; spawn = (OverlayEntry) OverlayEntry.primaryList.next(1191690228)) {
                    if (spawn.tileX * -419484275 >= 1443738441 * ConfigTypeResolver.lastValue && -419484275 * spawn.tileX < 8 + 1443738441 * ConfigTypeResolver.lastValue
                            && spawn.tileY * 1250348405 >= ZoneY.value * 1582077107
                            && spawn.tileY * 1250348405 < 8 + ZoneY.value * 1582077107
                            && 1377052225 * spawn.plane == ZonePlane.value * -457709349) {
                        spawn.removed = true;
                    }
                }

                for (OverlayEntry spawn = (OverlayEntry) OverlayEntry.secondaryList.first(1319194297); spawn != null; spawn = (OverlayEntry) OverlayEntry.secondaryList.next(1120430248)) {
                    if (-419484275 * spawn.tileX >= ConfigTypeResolver.lastValue * 1443738441 && spawn.tileX * -419484275 < 8 + ConfigTypeResolver.lastValue * 1443738441
                            && 1250348405 * spawn.tileY >= ZoneY.value * 1582077107
                            && spawn.tileY * 1250348405 < 8 + ZoneY.value * 1582077107
                            && ZonePlane.value * -457709349 == 1377052225 * spawn.plane) {
                        spawn.removed = true;
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Sprite attachment: id, type and value build the SpriteComponent, and the four key
            // ints are read interleaved with them.
            if (holder.lastNode == PacketType.ATTACH_SPRITE) {
                int first = bits.readInt(-106366555);
                int third = bits.readIntMixed(2108113458);
                int spriteValue = bits.readUnsignedShort(-1736146870);
                int parentId = bits.readShort((short) 16385);
                int second = bits.readShort((short) 16385);
                int fourth = bits.readIntMixed(2029961839);
                int spriteType = bits.readByteB((byte) -25);
                int spriteId = bits.readShortC((short) 10511);

                ColorEnum.flushMode(126617791);
                JumpHelper.attach(parentId, new SpriteComponent(spriteId, spriteType, spriteValue), new int[]{first, second, third, fourth}, false, 2128035448);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.AUDIO_FADE) {
                ScriptOps4.cache.fadeOut(bits.readUnsignedShort(-1841503176), 308903339);
                holder.lastNode = null;
                return true;
            }

            // Rewrites the parameters of one group entry. start marks where the fields begin, and
            // the loop stops once the bytes read since then equal the payload length.
            if (PacketType.PARAMS_UPDATE == holder.lastNode) {
                client.paramsTick = client.gameTick * -1410814331;
                int start = -185904669 * bits.position;
                int scriptId = bits.readUnsignedShort(876106999);
                boolean reset = bits.readUnsignedByte((byte) 40) == 1;

                ScriptDef value = StateCounter.sharedPalette.getChild(scriptId, 1614388381);
                ParamStore params = value.getEntries();
                // The entry store is created when absent, or recreated when the reset byte is 1;
                // otherwise the new records merge into the existing store.
                if (null == params || reset) {
                    value.ensureEntriesAt(client.definitionLoader, 1868816886);
                    params = value.getEntries();
                }

                while (1841403963 * holder.mode - (bits.position * -185904669 - start) > 0) {
                    ValueHolder entry = ParamRegistry.instance.readRecordAt(bits, 1760513644);
                    params.put(1862601893 * entry.key, entry.value, 31419170);
                }

                holder.lastNode = null;
                return true;
            }

            // Template variant of the group message. It uses types 23 and 25, the text is decoded
            // by the template that templateId selects, and ignorable icons are checked only
            // against the ignore list, not the chat filter.
            if (holder.lastNode == PacketType.GROUP_TEMPLATE_MESSAGE) {
                String name = bits.readCString(1120159517);

                long hi = bits.readUnsignedShort(259234063);
                long lo = bits.readLong(-702846405);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 19), bits.readUnsignedByte((byte) 41), 1407566615);
                boolean alternate = bits.readUnsignedByte((byte) 75) == 1;
                int templateId = bits.readUnsignedShort(-928767807);

                long messageId = lo + (hi << 32);
                boolean skip = false;
                if (StateCounter.sharedPalette != null) {
                    search: {
                        for (int index = 0; index < 100; ++index) {
                            if (client.recentMessageIds[index] == messageId) {
                                skip = true;
                                break search;
                            }
                        }

                        if (icon.ignorable && IgnoreList.isIgnored(name, -1174091136)) {
                            skip = true;
                        }
                    }
                } else {
                    skip = true;
                }

                if (!skip) {
                    client.recentMessageIds[client.recentMessageIndex * -2093267487] = messageId;
                    client.recentMessageIndex = (1 + client.recentMessageIndex * -2093267487) % 100 * 1231011361;
                    String text = ConnectionConfig.fontRegistry.get(templateId, (byte) -95).decode(bits, (byte) 16);
                    int type = alternate ? 23 : 25;

                    if (icon.iconId * 783584497 != -1) {
                        Priority.registerEntry(type, 0, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 113) + name, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 60) + name, name, text,
                                StateCounter.sharedPalette.getName(2104001214), templateId, icon, -1345460943);
                    } else {
                        Priority.registerEntry(type, 0, name, name, name, text, StateCounter.sharedPalette.getName(2088346886), templateId, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Remote players are keyed by negative numbers: byte b gives -b - 2, so 0 maps to -2
            // and 255 to -257. A missing player is created and inserted before its appearance is
            // decoded.
            if (holder.lastNode == PacketType.REMOTE_PLAYER) {
                int index = -bits.readUnsignedByte((byte) 126) - 2;
                byte appearanceFlags = bits.readByte(-1422311126);

                PayloadHolder entry = (PayloadHolder) client.remotePlayers.lookup(index);
                Player player = null == entry ? null : (Player) entry.payload;
                if (null == player) {
                    player = new Player(null);
                    player.index = 1791366607 * index;
                    client.remotePlayers.insertNode(new PayloadHolder(player), index);
                }

                player.decodeAppearance(bits, appearanceFlags, 759523370);
                holder.lastNode = null;
                return true;
            }

            // Unknown ids fall back to Level.MINUS_TWO.
            if (holder.lastNode == PacketType.CLIENT_STATE) {
                int stateId = bits.readUnsignedByte((byte) 23);
                Level state = (Level) PlayerState.lookup(ChannelRedSource.getTypeValues((byte) 0), stateId, 907442862);
                if (state == null) {
                    state = Level.MINUS_TWO;
                }

                ModelSlot.setHandler(state, 1349711424);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.MASTER_VOLUME == holder.lastNode) {
                int volume = bits.readUnsignedShort(-1880753462);
                ScriptOps4.cache.setMasterVolume(volume, 659873557);
                holder.lastNode = null;
                return true;
            }

            // Clan chat. The first byte picks the primary channel or the guest channel, and lines
            // for a channel that is not loaded are dropped. Types 41 and 44, with the channel's
            // name attached.
            if (PacketType.CLAN_MESSAGE == holder.lastNode) {
                boolean primary = bits.readUnsignedByte((byte) 14) == 1;
                String name = bits.readCString(77178169);
                long hi = bits.readUnsignedShort(245609548);
                long lo = bits.readLong(119664511);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 54), bits.readUnsignedByte((byte) 79), 1161737608);

                long messageId = (hi << 32) + lo;
                boolean skip = false;
                Object ignored = null;

                ChannelInfo channel = primary ? ChannelHelper.primary : GuestChannel.current;

                if (channel != null) {
                    search: {
                        for (int index = 0; index < 100; ++index) {
                            if (client.recentMessageIds[index] == messageId) {
                                skip = true;
                                break search;
                            }
                        }

                        if (icon.ignorable) {
                            if (client.filterEnabled && !client.filterBypass || client.filterAll) {
                                skip = true;
                                break search;
                            }

                            if (IgnoreList.isIgnored(name, -1683861633)) {
                                skip = true;
                            }
                        }
                    }
                } else {
                    skip = true;
                }

                if (!skip) {
                    client.recentMessageIds[-2093267487 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = (client.recentMessageIndex * -2093267487 + 1) % 100 * 1231011361;
                    String text = MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3));
                    int type = primary ? 41 : 44;

                    if (icon.iconId * 783584497 != -1) {
                        Priority.registerEntry(type, 0, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 74) + name, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 89) + name, name, text, channel.name, -1, icon, -1345460943);
                    } else {
                        Priority.registerEntry(type, 0, name, name, name, text, channel.name, -1, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            if (PacketType.CURSOR_VALUE == holder.lastNode) {
                client.cursorValue = bits.readShortD((byte) -117) * -2031803063;
                holder.lastNode = null;
                return true;
            }

            // Adds, updates or removes one channel member. A rank byte of -128 means removal, and
            // in that case no world name follows.
            if (holder.lastNode == PacketType.CHANNEL_MEMBER_UPDATE) {
                String name = bits.readCString(2000136730);
                String displayName;
                if (bits.readUnsignedByte((byte) 36) == 1) {
                    displayName = bits.readCString(1975751623);
                } else {
                    displayName = name;
                }

                int world = bits.readUnsignedShort(-194250866);
                byte rank = bits.readByte(-1015597608);
                boolean removed = false;
                if (rank == -128) {
                    removed = true;
                }

                if (!removed) {
                    String worldName = bits.readCString(924019820);
                    ChannelMember member = new ChannelMember();
                    member.name = name;
                    member.displayName = displayName;
                    member.sortKey = ComponentData.sanitizeText(member.displayName, NodeList2.sharedCache, (byte) -21);
                    member.world = -1425395831 * world;
                    member.rank = rank;
                    member.worldName = worldName;

                    // Members are kept sorted by sortKey. The scan runs backwards from the last
                    // member: an equal key updates that member in place, and the first smaller key
                    // stops the scan, so the new member goes just after it. With keys b and d and
                    // a new c, the scan stops at b (index 0) and c lands at index 1.
                    int index;
                    for (index = ChannelMembers.count * 1502735135 - 1; index >= 0; index--) {
                        int compare = ChannelMemberList.members[index].sortKey.compareTo(member.sortKey);
                        if (compare == 0) {
                            ChannelMemberList.members[index].world = -1425395831 * world;
                            ChannelMemberList.members[index].rank = rank;
                            ChannelMemberList.members[index].worldName = worldName;
                            // When the updated member is the local player, LocalRank takes the new
                            // rank.
                            if (displayName.equals(Placement.defaultTarget.name)) {
                                LocalRank.value = rank;
                            }

                            client.channelMembersTick = 1473983991 * client.gameTick;
                            holder.lastNode = null;
                            return true;
                        }

                        if (compare < 0) {
                            break;
                        }
                    }

                    // A full array drops the new member; otherwise the later members each shift up
                    // one slot to open the gap.
                    if (1502735135 * ChannelMembers.count >= ChannelMemberList.members.length) {
                        holder.lastNode = null;
                        return true;
                    }

                    for (int shift = 1502735135 * ChannelMembers.count - 1; shift > index; shift--) {
                        ChannelMemberList.members[1 + shift] = ChannelMemberList.members[shift];
                    }

                    // An empty list gets a fresh 100-slot array before the insert.
                    if (ChannelMembers.count * 1502735135 == 0) {
                        ChannelMemberList.members = new ChannelMember[100];
                    }

                    ChannelMemberList.members[1 + index] = member;
                    ChannelMembers.count += 80072927;
                    if (displayName.equals(Placement.defaultTarget.name)) {
                        LocalRank.value = rank;
                    }
                } else {
                    if (ChannelMembers.count * 1502735135 == 0) {
                        holder.lastNode = null;
                        return true;
                    }

                    // Removal matches display name and world together. On a match it shifts the
                    // rest left over the gap, decrements the count and nulls the freed last slot;
                    // with no match the list is unchanged.
                    int unusedIndex = 0;
                    int position;
                    for (position = 0; position < ChannelMembers.count * 1502735135 && (!ChannelMemberList.members[position].displayName.equals(displayName) || world != 415692473 * ChannelMemberList.members[position].world); position++) {
                    }

                    if (position < ChannelMembers.count * 1502735135) {
                        for (; position < ChannelMembers.count * 1502735135 - 1; position++) {
                            ChannelMemberList.members[position] = ChannelMemberList.members[1 + position];
                        }

                        ChannelMembers.count -= 80072927;
                        ChannelMemberList.members[1502735135 * ChannelMembers.count] = null;
                    }
                }

                client.channelMembersTick = 1473983991 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Wire order is flag, entry id, row; setRowFlag takes the row first, then the flag.
            if (PacketType.TABLE_ROW_FLAG == holder.lastNode) {
                boolean input = bits.readByteB((byte) -94) == 1;
                int entryId = bits.readByteB((byte) -105);
                int row = bits.readByteC(756336719);

                client.tables.getEntry(entryId, -959298081).setRowFlag(row, input, 1391389020);
                holder.lastNode = null;
                return true;
            }

            // A byte value read with readByteComplement128 is stored as an int param, as in
            // PARAM_INT.
            if (holder.lastNode == PacketType.PARAM_BYTE) {
                int paramId = bits.readUnsignedShort(-271183343);
                byte value = bits.readByteComplement128(977799173);

                TaskQueue.activeSession.nodes.setInt((ComponentDecoder) ScriptRunner.sharedCache2.get(paramId, 148637078), value, -534102808);
                holder.lastNode = null;
                return true;
            }

            // hookValue arrives before the widget id, but runHook takes the widget id first.
            if (PacketType.SCRIPT_HOOK == holder.lastNode) {
                int hookValue = bits.readShort((short) 16385);
                int widgetId = bits.readIntMixed(2073012064);

                ColorEnum.flushMode(-825586722);
                ScriptState.runHook(widgetId, hookValue, 1130484812);
                holder.lastNode = null;
                return true;
            }

            // Delay comes before the track id; 65535 as the track id means -1, as in TRACK_VOLUME.
            if (PacketType.TRACK_DELAY == holder.lastNode) {
                int delay = bits.readByteC(-518223234);
                int trackId = bits.readByteA((byte) -65);
                if (trackId == 65535) {
                    trackId = -1;
                }

                ScriptOps4.cache.setTrackDelay(trackId, delay, 792124974);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_HIDE == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.HIDE, -1596743516);
                holder.lastNode = null;
                return true;
            }

            // Background music variant on channel KIND_6, with the rate fixed at 256 and no rate
            // field in the payload.
            if (holder.lastNode == PacketType.SOUND_MUSIC) {
                int soundId = bits.readUnsignedShort(-951773130);
                if (soundId == 65535) {
                    soundId = -1;
                }

                int loops = bits.readUnsignedByte((byte) 1);
                int delay = bits.readUnsignedShort(332278661);
                int volume = bits.readUnsignedByte((byte) 75);

                ScriptOps4.cache.spawnEffect(ScreenMode.DEFAULT, soundId, loops, volume, TypeKind.KIND_6.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, 256, delay, -1055289325);
                holder.lastNode = null;
                return true;
            }

            // Ends this reading pass with no other effect.
            if (PacketType.STOP_READING == holder.lastNode) {
                holder.lastNode = null;
                return false;
            }

            if (holder.lastNode == PacketType.SESSION_CLOSE) {
                client.session.close(-1819039744);
                holder.lastNode = null;
                return false;
            }

            // The remote player index uses the same -b - 2 scheme as REMOTE_PLAYER. Media kind 5
            // is shared with the other head branches.
            if (holder.lastNode == PacketType.WIDGET_MEDIA_REMOTE_HEAD) {
                int playerIndex = -bits.readUnsignedByteB(-1220398584) - 2;
                int widgetId = bits.readIntMixed(2121054224);

                ColorEnum.flushMode(-987720881);
                WidgetMediaSetter.apply(widgetId, 5, playerIndex, 0, 430431939);
                holder.lastNode = null;
                return true;
            }

            // Same kind 5, with the index taken from the local player instead of the payload.
            if (PacketType.WIDGET_MEDIA_SELF_HEAD == holder.lastNode) {
                int widgetId = bits.readShortA(1434933258);

                ColorEnum.flushMode(-1339127368);
                WidgetMediaSetter.apply(widgetId, 5, client.localPlayerIndex * -1453744879, 0, 430431939);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.ATTACH_ANIMATED) {
                int parentId = bits.readIntMixed(2132651060);
                int first = bits.readShortA(1284181681);
                int modelId = bits.readShortC((short) 16097);
                int fourth = bits.readShortA(1058448667);
                int animationId = bits.readByteA((byte) -124);
                int third = bits.readInt(825165161);
                int second = bits.readShort((short) 16385);
                Tile2 coord = new Tile2(bits.readShort((short) 16385));
                int modelType = bits.readUnsignedByteB(-1220398584);

                ColorEnum.flushMode(-133536971);
                JumpHelper.attach(parentId, new AnimatedComponent(modelId, modelType, new AnimationPlacement(coord, animationId)), new int[]{first, second, third, fourth}, false, 1171223213);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SCENE_SHOW) {
                ScriptOpcodes.processSceneUpdate(EventType.SHOW, -1923522257);
                holder.lastNode = null;
                return true;
            }

            // position packs plane in bits 28 and 29, x in bits 14 to 27 and y in bits 0 to 13.
            // typeInfo packs the type in bits 2 and up and the rotation in bits 0 and 1, so 42
            // gives type 10, rotation 2.
            if (holder.lastNode == PacketType.OBJECT_SPAWN) {
                int objectData = bits.readUnsignedByteB(-1220398584);
                int position = bits.readShort((short) 16385);

                int plane = position >> 28 & 3;
                int x = position >> 14 & 0x3fff;
                int y = position & 0x3fff;

                int typeInfo = bits.readByteB((byte) -63);
                int type = typeInfo >> 2;
                int rotation = typeInfo & 3;
                // A type outside objectLayers ends the branch before the object id is read.
                // Otherwise the type selects the layer, and the tile is made local to the world
                // base.
                if (type < 0 || type >= client.objectLayers.length) {
                    holder.lastNode = null;
                    return true;
                }

                int layer = client.objectLayers[type];
                int objectId = bits.readInt(-62940112);

                Tile2 base = client.world.getBase(1273279609);
                LocTemplate.applyLocsAtTile(plane, x - base.x * 961465569, y - -173815201 * base.y, layer, type, rotation, objectId, objectData, 1590520992);
                holder.lastNode = null;
                return true;
            }

            // Four colour shorts, then the NPC key and a slot; an unknown NPC consumes the fields
            // and changes nothing.
            if (PacketType.NPC_RECOLOUR == holder.lastNode) {
                int[] colours = new int[4];

                for (int index = 0; index < 4; index++) {
                    colours[index] = bits.readShort((short) 16385);
                }

                int nodeId = bits.readShortB(1194206830);
                int slot = bits.readByteC(1370940905);

                PayloadHolder ref = (PayloadHolder) client.npcNodes.lookup(nodeId);
                if (ref != null) {
                    PackedFlags.applyRouteUpdate((AbstractActor) ref.payload, colours, slot, true, 89178858);
                }

                holder.lastNode = null;
                return true;
            }

            // A byte value, then the variable id; the BaseDefinition comes from nodeTable.
            if (PacketType.VARIABLE_SET == holder.lastNode) {
                int value = bits.readUnsignedByteB(-1220398584);
                int variableId = bits.readShortB(783239482);

                TaskQueue.activeSession.nodes.setValue((BaseDefinition) FontRegistry.nodeTable.getEntry(variableId, -28836202), value, -1272790218);
                holder.lastNode = null;
                return true;
            }

            // 65535 becomes -1 before being passed along with the fixed value 255.
            if (holder.lastNode == PacketType.PLAY_TRACK) {
                int trackId = bits.readShortC((short) 11223);
                if (trackId == 65535) {
                    trackId = -1;
                }

                ScriptOps4.cache.setTargetIndexChecked(trackId, 255, -859983019);
                holder.lastNode = null;
                return true;
            }

            // An empty payload removes the shared group, which makes the group chat branches drop
            // every line. Otherwise a new ComponentGroup is decoded from the payload.
            if (PacketType.GROUP_FULL == holder.lastNode) {
                client.groupTick = 650643077 * client.gameTick;
                if (holder.mode * 1841403963 == 0) {
                    StateCounter.sharedPalette = null;
                } else {
                    StateCounter.sharedPalette = new ComponentGroup(0L, bits, true, client.definitionLoader);
                }

                holder.lastNode = null;
                return true;
            }

            // Copies the payload from the current read position into its own buffer, so the data
            // survives later packets reusing holder.cache. The pool setting decides whether the
            // copy goes to SceneHelper.keyMap or the world queue. Returning false stops reading
            // after this packet.
            if (holder.lastNode == PacketType.SCENE_LOAD_FULL) {
                BitBuffer copy = new BitBuffer(holder.mode * 1841403963);
                System.arraycopy(holder.cache.buffer, holder.cache.position * -185904669, copy.buffer, 0, 1841403963 * holder.mode);
                SceneLoader.prepare(-688390892);
                if (ClientSettings2.settings.poolTable.getValue(-740804623) == 1) {
                    SceneHelper.keyMap.push(new ScriptBuffer(AccessMode.WRITE_ONLY, copy), 1474700867);
                } else {
                    client.world.enqueue(new ScriptBuffer(AccessMode.WRITE_ONLY, copy), 1268833808);
                }

                holder.lastNode = null;
                return false;
            }

            // An axis outside any of the five arrays is ignored. A valid axis enables shaking and
            // stores all four values.
            if (PacketType.CAMERA_SHAKE == holder.lastNode) {
                int intensity = bits.readByteC(-1638245555);
                int amplitude = bits.readUnsignedByteB(-1220398584);
                int frequency = bits.readShortB(1456192243);
                int axis = bits.readByteB((byte) -24);
                int speed = bits.readUnsignedByteB(-1220398584);

                ColorEnum.flushMode(-183114948);
                if (axis >= 0 && axis < client.shakeEnabled.length && axis < client.shakeIntensity.length && axis < client.shakeSpeed.length
                        && axis < client.shakeAmplitude.length && axis < client.shakeFrequency.length) {
                    client.shakeEnabled[axis] = true;
                    client.shakeIntensity[axis] = intensity;
                    client.shakeSpeed[axis] = speed;
                    client.shakeAmplitude[axis] = amplitude;
                    client.shakeFrequency[axis] = frequency;
                }
                holder.lastNode = null;
                return true;
            }

            // Player media kind 3 for the local player, with extra 0.
            if (holder.lastNode == PacketType.WIDGET_MEDIA_SELF) {
                int widgetId = bits.readShort((short) 16385);
                ColorEnum.flushMode(-1072970372);
                WidgetMediaSetter.apply(widgetId, 3, client.localPlayerIndex * -1453744879, 0, 430431939);
                holder.lastNode = null;
                return true;
            }

            // Applies an incremental update to the shared group through a new MessageRouter built
            // over the payload.
            if (PacketType.GROUP_DELTA == holder.lastNode) {
                client.groupTick = client.gameTick * 650643077;
                new MessageRouter(bits, client.definitionLoader).dispatch(StateCounter.sharedPalette, 1138757263);
                holder.lastNode = null;
                return true;
            }

            // The whole payload is text: it is decoded with decodeUtf8 and passed to openScript
            // with client.linkTarget. The display mode is applied again first when ResourceLoader
            // is enabled and a main frame exists.
            if (holder.lastNode == PacketType.OPEN_LINK) {
                if (ResourceLoader.enabled && MessageRouter.mainFrame != null) {
                    DisplayMode.applyDisplayMode(ScriptOps7.sharedState.settings.getDisplayMode((byte) 71), -1, -1, false, 2130003981);
                }

                byte[] data = new byte[1841403963 * holder.mode];
                bits.readBytesInto(data, 0, holder.mode * 1841403963, 1975254488);
                ScriptDef.openScript(SlotList.decodeUtf8(data, 0, holder.mode * 1841403963, 89), true, client.linkTarget, -769954356);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.VARIABLE_FLAG == holder.lastNode) {
                int variableId = bits.readShortC((short) 31227);
                // Only bit 0 of the byte sets the flag.
                SceneryDefinition.setFlagForSlot(variableId, (bits.readUnsignedByteB(-1220398584) & 1) == 1, -1520695171);
                // changedIds works as a 64-slot ring. The counter is stepped, and its decoded
                // value minus one, masked with 0x3f, picks the slot, so a decoded count of 65
                // writes slot 0. CONTAINER_PARTIAL and CONTAINER_FULL record into the same ring.
                client.changedIds[(client.changedIdCount -= 582968019) * 1221114533 - 1 & 0x3f] = variableId;
                holder.lastNode = null;
                return true;
            }

            if (PacketType.LOGOUT == holder.lastNode) {
                WebcamCommands.logout(false, 5126206);
                holder.lastNode = null;
                return false;
            }

            // Int counterpart of VARIABLE_SET; here the variable id is the second field.
            if (holder.lastNode == PacketType.VARIABLE_SET_LARGE) {
                int value = bits.readInt(-759819723);
                int variableId = bits.readByteA((byte) -52);

                TaskQueue.activeSession.nodes.setValue((BaseDefinition) FontRegistry.nodeTable.getEntry(variableId, 312891105), value, -1500816832);
                holder.lastNode = null;
                return true;
            }

            // Row and column must fall inside stateGrid. A zero marker byte stores an empty
            // StateHelper. Otherwise the position steps back by the per-byte step WORLD_HOP uses
            // to advance, so the constructor reads the marker byte again as its own first byte.
            if (PacketType.STATE_GRID == holder.lastNode) {
                int row = bits.readUnsignedByte((byte) 103);
                int column = bits.readUnsignedByte((byte) 114);
                if (row >= client.stateGrid.length || column >= client.stateGrid[row].length) {
                    holder.lastNode = null;
                    return true;
                }

                if (bits.readUnsignedByte((byte) 85) == 0) {
                    client.stateGrid[row][column] = new StateHelper();
                } else {
                    bits.position -= 2015001547;
                    client.stateGrid[row][column] = new StateHelper(bits, null);
                }

                client.stateGridTick = client.gameTick * 2112798627;
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.WIDGET_TOGGLE) {
                int widgetId = bits.readInt(240680903);
                boolean enabled = bits.readByteB((byte) -33) == 1;

                ColorEnum.flushMode(5568481);
                Message2.fillType22a(widgetId, enabled);
                holder.lastNode = null;
                return true;
            }

            // Projectile launch. Bit 0 of settings is a flag, and bit 1 marks an attachment whose
            // id is settings >> 2; 14 gives flag false and attachment 3. With an attachment, the
            // height byte is taken as signed; without one, it is multiplied by 4.
            if (holder.lastNode == PacketType.PROJECTILE) {
                int heightStep = bits.readUnsignedByte((byte) 98);
                int projectileId = bits.readShortB(878810310);
                int startDelay = bits.readShortB(1853445103);
                int slope = bits.readShortB(730460235);
                int startY = bits.readShortB(1156957738);
                int startX = bits.readShortC((short) 21713);
                int endHeight = bits.readUnsignedByteB(-1220398584) * 4;
                int settings = bits.readByteC(-1914127859);
                int targetId = bits.readPackedInt(-372446229);
                int endDelay = bits.readShortC((short) 11658);
                byte offsetX = bits.readByte(378224132);
                byte offsetY = bits.readByteComplement128(-108946463);
                int sourceIndex = bits.readUnsignedByte((byte) 126);
                if (sourceIndex == 255) {
                    sourceIndex = -1;
                }

                int sourceKey = bits.readShortE(-1840337141);
                boolean flag = (settings & 1) != 0;
                boolean merged = 0 != (settings & 2);
                int attachment = merged ? settings >> 2 : -1;
                int startHeight;
                if (merged) {
                    startHeight = (byte) heightStep;
                } else {
                    startHeight = heightStep * 4;
                }

                // The start is made local to the world base, and the end is the start plus the
                // signed offsets. Both ends must lie within twice the world width and height, and
                // id 65535 is never launched.
                Tile2 base = client.world.getBase(1273279609);
                int localX = startX - 1922931138 * base.x;
                int localY = startY - -347630402 * base.y;
                int endX = offsetX + localX;
                int endY = offsetY + localY;
                if (localX >= 0 && localY >= 0 && localX < client.world.getWidth((short) 11150) * 2 && localY < client.world.getHeight(1139651156) * 2
                        && endX >= 0 && endY >= 0 && endX < client.world.getWidth((short) 15697) * 2 && endY < client.world.getHeight(2065209395) * 2
                        && projectileId != 65535) {
                    // Heights and slope are shifted left 2, and positions are multiplied by 256,
                    // before addProjectile.
                    ColorSourceHelper.addProjectile(projectileId, targetId, sourceKey, attachment, startHeight << 2, endHeight << 2, localX * 256, localY * 256, endX * 256, 256 * endY, startDelay, endDelay, sourceIndex,
                            slope << 2, flag, 0, (byte) 28);
                }

                holder.lastNode = null;
                return true;
            }

            // Same clear-on-one-byte rule as CHANNEL_SETTINGS, but it replaces the ChannelInfo for
            // the primary or guest channel, which the clan branches read.
            if (PacketType.CHANNEL_INFO == holder.lastNode) {
                client.channelInfoTick = 1380074711 * client.gameTick;
                boolean primary = bits.readUnsignedByte((byte) 116) == 1;
                if (1 == holder.mode * 1841403963) {
                    if (primary) {
                        ChannelHelper.primary = null;
                    } else {
                        GuestChannel.current = null;
                    }

                    holder.lastNode = null;
                    return true;
                }

                if (primary) {
                    ChannelHelper.primary = new ChannelInfo(bits);
                } else {
                    GuestChannel.current = new ChannelInfo(bits);
                }

                holder.lastNode = null;
                return true;
            }

            // Replaces every table. Each entry carries its id, a row count and the row ids, a
            // column count and the column ids. Then, for each row, comes a flag byte followed by
            // one presence byte per cell, with an int after each non-zero presence byte.
            if (holder.lastNode == PacketType.TABLE_FULL) {
                client.tables.clear((short) 7303);
                int entryCount = bits.readUnsignedByte((byte) 14);

                for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                    int entryId = bits.readInt(-2072689386);

                    SlotTable entry = new SlotTable(entryId);
                    client.tables.add(entry, 2026473470);

                    int rowCount = bits.readUnsignedByte((byte) 118);
                    for (int row = 0; row < rowCount; row++) {
                        entry.addRow(bits.readInt(365793086), 1128933579);
                    }

                    int columnCount = bits.readUnsignedByte((byte) 76);
                    for (int column = 0; column < columnCount; column++) {
                        entry.addColumn(bits.readInt(-316127279), -566891974);
                    }

                    for (int row = 0; row < rowCount; row++) {
                        entry.setRowFlag(row, bits.readUnsignedByte((byte) 54) == 1, 2078475493);

                        for (int column = 0; column < columnCount; column++) {
                            if (bits.readUnsignedByte((byte) 21) == 0) {
                                entry.setCell(row, column, null, -665202198);
                            } else {
                                entry.setCell(row, column, bits.readInt(-590219125), 942917970);
                            }
                        }
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // An entry id outside activeSession.slots ends the branch. The file for the entry is
            // loaded before its type and value are read and set, and the id is recorded in the
            // 64-slot changedEntries ring.
            if (PacketType.VARIABLE_ENTRY == holder.lastNode) {
                int entryId = bits.readUnsignedByte((byte) 107);
                if (entryId >= TaskQueue.activeSession.slots.length) {
                    holder.lastNode = null;
                    return true;
                }

                SpriteLoader.sharedLoader.loadFile(entryId, 1914835642);
                int type = bits.readByteB((byte) -17);
                int value = bits.readShort((short) 16385);
                TaskQueue.activeSession.slots[entryId].setValue(value, 809618813);
                TaskQueue.activeSession.slots[entryId].setType(type, (byte) 28);
                client.changedEntries[(client.changedEntryCount += 1916847255) * -1511064793 - 1 & 0x3f] = entryId;
                holder.lastNode = null;
                return true;
            }

            // An unsigned byte is stored in statLevel, and statsTick is updated as in the other
            // stat branches.
            if (holder.lastNode == PacketType.STAT_LEVEL) {
                client.statLevel = bits.readUnsignedByte((byte) 4) * -1045361759;
                client.statsTick = -325079279 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Head media kind 5 with an explicit media id and an extra int.
            if (PacketType.WIDGET_MEDIA_HEAD == holder.lastNode) {
                int widgetId = bits.readIntMixed(2031455712);
                int extra = bits.readInt(-338738839);
                int mediaId = bits.readShortB(1411327570);

                ColorEnum.flushMode(-1324408993);
                WidgetMediaSetter.apply(widgetId, 5, mediaId, extra, 430431939);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.MAP_MODE) {
                MapState.setMode(bits.readUnsignedShort(840758187), (byte) -76);
                holder.lastNode = null;
                return true;
            }

            // ExtraData reads the body itself, bounded by the payload length.
            if (holder.lastNode == PacketType.EXTRA_DATA) {
                ExtraData.decode(bits, 1841403963 * holder.mode, -1028863852);
                holder.lastNode = null;
                return true;
            }

            // The NPC update. Npc.validateEntityLists (no other caller) reads the game
            // connection's whole inbound packet (it ends by checking client.connection.mode against cache.position),
            // the body of a packet handler; type192 (var-short) is the one entry no handler reads. deltaBits 5: the
            // example in SyncTask.readPlayerUpdates' comment.
            if (holder.lastNode == PacketType.NPC_UPDATE) {
                Npc.validateEntityLists(5, -1687367069);
                holder.lastNode = null;
                return true;
            }

            // Wire order is value, entry id, signed byte; applySigned takes the value, then the
            // signed byte.
            if (holder.lastNode == PacketType.TABLE_SIGNED) {
                int value = bits.readShort((short) 16385);
                int entryId = bits.readByteC(-1967143848);
                byte signedValue = bits.readByte(-1169224129);

                client.tables.getEntry(entryId, -1052096968).applySigned(value, signedValue, 1314606885);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.TABLE_INDEX == holder.lastNode) {
                int value = bits.readByteC(-1452953432);
                int entryId = bits.readUnsignedByte((byte) 40);

                client.tables.getEntry(entryId, -1413387777).applyIndex(value, -1654222468);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_COUNT == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.COUNT, -1524133599);
                holder.lastNode = null;
                return true;
            }

            // Like SOUND_EFFECT, but spawned as an entity with a queue delay. When spawnEntity
            // returns null, nothing is added to the group.
            if (PacketType.SOUND_QUEUED == holder.lastNode) {
                int soundId = bits.readUnsignedShort(-151111981);
                if (65535 == soundId) {
                    soundId = -1;
                }

                int loops = bits.readUnsignedByte((byte) 70);
                int delay = bits.readUnsignedShort(-281837881);
                int volume = bits.readUnsignedByte((byte) 75);
                int rate = bits.readUnsignedShort(-262261222);
                int queueDelay = bits.readUnsignedShort(-1615242269);

                ActorController sound = ScriptOps4.cache.spawnEntity(ScreenMode.DEFAULT, ScriptOps4.cache, soundId, loops, volume, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, rate, false,
                        2102243174);
                if (sound != null) {
                    ScriptOps4.cache.addToGroup(sound, queueDelay, delay, -2050047458);
                }

                holder.lastNode = null;
                return true;
            }

            // Appearance for the local player, which lives in Placement.defaultTarget rather than
            // in remotePlayers.
            if (holder.lastNode == PacketType.LOCAL_APPEARANCE) {
                byte appearanceFlags = bits.readByte(-1359652188);
                Placement.defaultTarget.decodeAppearance(bits, appearanceFlags, -1949406811);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.NO_OP) {
                holder.lastNode = null;
                return true;
            }

            // Sets a new root interface. One byte between the fields is read and discarded to keep
            // the later fields aligned. The four key shorts are gathered as {first, second, third,
            // fourth}; then the scene entries for the root are cleared, the interface state is
            // reset, the root is loaded, and all 102 dirty flags are set.
            if (holder.lastNode == PacketType.ROOT_INTERFACE) {
                int rootId = bits.readShortC((short) 15532);
                int fourth = bits.readShort((short) 16385);
                bits.readUnsignedByte((byte) 75);
                int third = bits.readShortA(-420971727);
                int first = bits.readShort((short) 16385);
                int second = bits.readShortA(954516950);

                ColorEnum.flushMode(-1058272362);
                int[] keys = {first, second, third, fourth};
                client.rootInterface = rootId * 345853007;
                SlotTable.clearSceneEntries(rootId, keys, -1064038366);
                InterfaceState.reset(false, 1831733819);
                RootLoader.load(client.rootInterface * 2088127151, keys, -1542511702);
                for (int index = 0; index < 102; index++) {
                    client.dirtyWidgets[index] = true;
                }

                holder.lastNode = null;
                return true;
            }

            // A value of 255 in the second field sets both values to -1.
            if (PacketType.HIGHLIGHT == holder.lastNode) {
                int pi = bits.readByteB((byte) -85);
                int ci = bits.readByteB((byte) -69);
                if (ci == 255) {
                    ci = -1;
                    pi = -1;
                }

                Message2.fillType14a(ci, pi);
                holder.lastNode = null;
                return true;
            }

            // Partial container update; records continue to the end of the payload. An item id of
            // 0 is an empty slot and carries no amount. Stored ids are the wire id minus one, so 0
            // becomes -1. An amount byte of 255 means the real amount follows as an int.
            if (holder.lastNode == PacketType.CONTAINER_PARTIAL) {
                int containerId = bits.readUnsignedShort(262540706);
                boolean flag = 1 == (bits.readUnsignedByte((byte) 111) & 1);

                while (-185904669 * bits.position < 1841403963 * holder.mode) {
                    int slot = bits.readShortUnsigned(65280);
                    int itemId = bits.readUnsignedShort(68710409);
                    int amount = 0;
                    if (itemId != 0) {
                        amount = bits.readUnsignedByte((byte) 96);
                        if (amount == 255) {
                            amount = bits.readInt(-1091433592);
                        }
                    }

                    ClientHelper.storeCacheEntry(containerId, slot, itemId - 1, amount, flag, (byte) 0);
                }

                client.changedIds[(client.changedIdCount -= 582968019) * 1221114533 - 1 & 0x3f] = containerId;
                holder.lastNode = null;
                return true;
            }

            if (PacketType.WIDGET_POSITION == holder.lastNode) {
                int widgetId = bits.readShort((short) 16385);
                int x = bits.readUnsignedShort(-352986174);
                int y = bits.readByteA((byte) -58);
                int mode = bits.readByteB((byte) -118);
                ColorEnum.flushMode(-2039160923);
                Message2.fillType11a(widgetId, x, y);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.AUDIO_STOP_ALL) {
                ScriptOps4.cache.stopAll(-1919036599);
                holder.lastNode = null;
                return true;
            }

            // Fields arrive as third, fourth, second, then the widget id; fillType8a takes them as
            // widget, second, third, fourth.
            if (holder.lastNode == PacketType.WIDGET_ROTATION) {
                int third = bits.readByteA((byte) -65);
                int fourth = bits.readUnsignedShort(526133081);
                int second = bits.readShortB(1831351674);
                int widgetId = bits.readIntMixed(2142130059);

                ColorEnum.flushMode(-2042546824);
                Message2.fillType8a(widgetId, second, third, fourth);
                holder.lastNode = null;
                return true;
            }

            // Resets all variable nodes and lowers variableRevision by a fixed step.
            if (holder.lastNode == PacketType.VARIABLES_RESET) {
                TaskQueue.activeSession.nodes.reset(-838344008);
                client.variableRevision -= 370496;
                holder.lastNode = null;
                return true;
            }

            // mode is read before x and y, so it must be consumed to reach them.
            if (holder.lastNode == PacketType.WIDGET_SCROLL_POSITION) {
                int widgetId = bits.readIntMixed(2036211404);
                int mode = bits.readUnsignedByte((byte) 46);
                int x = bits.readUnsignedShort(-986404099);
                int y = bits.readByteA((byte) -73);

                ColorEnum.flushMode(-767996020);
                Message2.fillType11b(widgetId, x, y);
                holder.lastNode = null;
                return true;
            }

            // Creates the active container on demand, stores one record read from the payload, and
            // adds the record's key to the 64-slot changedParams ring.
            if (holder.lastNode == PacketType.CONTAINER_PARAM) {
                if (ContainerHolder.active == null) {
                    ContainerHolder.active = new ItemContainer(ItemRegistry.instance);
                }

                ValueHolder entry = ItemRegistry.instance.readRecordAt(bits, 1386929187);
                ContainerHolder.active.items.put(1862601893 * entry.key, entry.value, 804974810);
                client.changedParams[(client.changedParamCount -= 107447797) * 951632291 - 1 & 0x3f] = entry.key * 1862601893;
                holder.lastNode = null;
                return true;
            }

            // Answers with a RESPONSE request built on holder.sink: a header written from
            // client.fps, then the two received ints in the order they arrived, handed to
            // holder.transferNode.
            if (PacketType.REQUEST_RESPONSE == holder.lastNode) {
                int first = bits.readInt(-1494814495);
                int second = bits.readInt(51592145);

                PooledRequest build = PooledRequest.createWithCache(Category2.RESPONSE, holder.sink, -2074074385);
                build.nodeCache.writeHeader(client.fps * 296883021, -1623238539);
                build.nodeCache.writeIntValue(first, 65535);
                build.nodeCache.writeIntValue(second, 65535);
                holder.transferNode(build, 1920232769);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.PROGRESS_STAGE == holder.lastNode) {
                SceneRenderer.stateMode = bits.readUnsignedByte((byte) 43) * 1032128245;
                holder.lastNode = null;
                return true;
            }

            // Private template message with type 18. The ignore list is checked against the
            // display name; the chat filter does not apply.
            if (PacketType.PRIVATE_TEMPLATE_MESSAGE == holder.lastNode) {
                boolean hasDisplayName = bits.readUnsignedByte((byte) 66) == 1;
                String name = bits.readCString(802026472);
                String displayName = name;
                if (hasDisplayName) {
                    displayName = bits.readCString(1660787303);
                }

                long hi = bits.readUnsignedShort(-880223486);
                long lo = bits.readLong(2133984463);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 118), bits.readUnsignedByte((byte) 57), 949880203);
                int templateId = bits.readUnsignedShort(-1186084496);

                long messageId = (hi << 32) + lo;
                boolean skip = false;

                search: {
                    for (int index = 0; index < 100; ++index) {
                        if (client.recentMessageIds[index] == messageId) {
                            skip = true;
                            break search;
                        }
                    }

                    if (icon.ignorable && IgnoreList.isIgnored(displayName, -1776320106)) {
                        skip = true;
                    }
                }

                if (!skip) {
                    client.recentMessageIds[client.recentMessageIndex * -2093267487] = messageId;
                    client.recentMessageIndex = 1231011361 * ((1 + -2093267487 * client.recentMessageIndex) % 100);
                    String text = ConnectionConfig.fontRegistry.get(templateId, (byte) -125).decode(bits, (byte) 16);
                    if (icon.iconId * 783584497 != -1) {
                        Priority.registerEntry(18, 0, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 120) + name, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 78) + displayName, name, text, null, templateId, icon, -1345460943);
                    } else {
                        Priority.registerEntry(18, 0, name, displayName, name, text, null, templateId, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            if (PacketType.PLAY_JINGLE == holder.lastNode) {
                int jingleId = bits.readUnsignedShort(-1769385425);
                int delay = bits.readUnsignedShort(-1508060538);
                int volume = bits.readUnsignedShort(-386997250);
                ScriptOps4.cache.playJingle(jingleId, delay, volume, 1883113824);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_SOUND == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.SOUND, -1575290030);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SHOW_MESSAGE) {
                ResourceHelper.showMessage(bits.readCString(802985856), 446039669);
                holder.lastNode = null;
                return true;
            }

            // Height is shifted left 2. CameraControl.move takes local x, target x, height,
            // acceleration and speed, which is not the read order.
            if (holder.lastNode == PacketType.CAMERA_MOVE) {
                int targetX = bits.readUnsignedByteB(-1220398584);
                int height = bits.readByteA((byte) -51) << 2;
                int localX = bits.readUnsignedByte((byte) 14);
                int speed = bits.readUnsignedByte((byte) 34);
                int acceleration = bits.readUnsignedByteB(-1220398584);

                ColorEnum.flushMode(-846692563);
                CameraControl.move(localX, targetX, height, acceleration, speed, 1420946430);
                holder.lastNode = null;
                return true;
            }

            // NPC media kind 2 with extra -1.
            if (holder.lastNode == PacketType.WIDGET_MEDIA_NPC) {
                int widgetId = bits.readInt(-1816768937);
                int mediaId = bits.readShort((short) 16385);

                ColorEnum.flushMode(-165406632);
                WidgetMediaSetter.apply(widgetId, 2, mediaId, -1, 430431939);
                holder.lastNode = null;
                return true;
            }

            // Unknown ids fall back to SlotType2.NEG_TWO.
            if (holder.lastNode == PacketType.WORLD_STATE) {
                SessionManager.loginState = (SlotType2) PlayerState.lookup(WidgetType.getTypes(-1421862787), bits.readUnsignedByteB(-1220398584), 1047911525);
                if (null == SessionManager.loginState) {
                    SessionManager.loginState = SlotType2.NEG_TWO;
                }

                holder.lastNode = null;
                return true;
            }

            // Moves an open sub-interface from sourceId to targetId. Whatever sits at the target
            // is closed first; the second argument is true when there is no source or the widths
            // differ. The source node is then re-keyed under the target, both widgets are
            // refreshed, and the target widget is attached to the context for the high half of its
            // uid.
            if (holder.lastNode == PacketType.INTERFACE_MOVE) {
                int targetId = bits.readIntMixed(2042577839);
                int sourceId = bits.readIntMixed(2142686489);

                ColorEnum.flushMode(-111850314);
                FlagDefinition source = (FlagDefinition) client.subInterfaces.lookup(sourceId);
                FlagDefinition target = (FlagDefinition) client.subInterfaces.lookup(targetId);
                if (null != target) {
                    InterfaceLoader.closeInterface(target, source == null || 905908359 * target.width != 905908359 * source.width, false, -1412787872);
                }

                if (null != source) {
                    source.unlink(1425404693);
                    client.subInterfaces.put(source, targetId);
                }

                SceneObjectDef sourceWidget = ItemLoader.lookup(sourceId, (byte) -12);
                if (null != sourceWidget) {
                    WidgetRefresher.refresh(sourceWidget, 1435904523);
                }

                SceneObjectDef targetWidget = ItemLoader.lookup(targetId, (byte) -80);
                if (targetWidget != null) {
                    WidgetRefresher.refresh(targetWidget, 1435904523);
                    AssetLoader.attachWidget(ModelRef.contexts[targetWidget.uid * 306930455 >>> 16], targetWidget, true, -1416215792);
                }

                // A loaded root is notified with 1; INTERFACE_REFRESH uses 0.
                if (client.rootInterface * 2088127151 != -1) {
                    ComponentUpdater.notify(2088127151 * client.rootInterface, 1, (byte) -123);
                }

                holder.lastNode = null;
                return true;
            }

            // In the slot range given by the client state, the amount is scaled by 2.5 and
            // truncated, so 101 becomes 252; otherwise it is stored as read.
            if (PacketType.STAT_AMOUNT == holder.lastNode) {
                if (EntryTable2.isSlotRange(client.clientState * 175711435, 2130436643)) {
                    client.statAmount = (int) (bits.readUnsignedShort(237977594) * 2.5F) * 866235153;
                } else {
                    client.statAmount = bits.readUnsignedShort(850487906) * 217250814;
                }

                client.statsTick = -325079279 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Wire order is flag, entry id, int value; applyIntFlag takes the value, then the
            // flag.
            if (PacketType.TABLE_INT_FLAG == holder.lastNode) {
                byte flag = bits.readByteComplement128(-1543147995);
                int entryId = bits.readUnsignedByte((byte) 55);
                int value = bits.readInt(1005733516);

                client.tables.getEntry(entryId, -441799963).applyIntFlag(value, flag, -356678669);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.CHAT_CHANNEL == holder.lastNode) {
                Language.primary = Language.forId(bits.readUnsignedByte((byte) 120));
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.WIDGET_SPRITE) {
                byte spriteValue = bits.readByteComplement128(2136075685);
                int widgetId = bits.readShortB(878485770);

                ColorEnum.flushMode(-1063207721);
                Message2.fillType13a(widgetId, spriteValue);
                holder.lastNode = null;
                return true;
            }

            // An alternate unsigned short goes to AccountState.responseValue, and the next byte
            // sets filterEnabled, which the chat branches consult.
            if (PacketType.CHAT_FILTER == holder.lastNode) {
                AccountState.responseValue = bits.readUnsignedShortAlt(-774967728) * -1688351025;
                client.filterEnabled = bits.readUnsignedByte((byte) 30) == 1;
                holder.lastNode = null;
                return true;
            }

            // Full container. The table is cleared first, then slots 0 to count - 1 are filled in
            // order. Item ids are stored minus one, and an amount byte of 255 is followed by an
            // int amount.
            if (holder.lastNode == PacketType.CONTAINER_FULL) {
                int containerId = bits.readUnsignedShort(-2078047568);
                boolean flag = (bits.readUnsignedByte((byte) 56) & 1) == 1;
                Level.clearTable(containerId, flag, -652703877);

                int slotCount = bits.readUnsignedShort(-1024874528);

                for (int slot = 0; slot < slotCount; slot++) {
                    int itemId = bits.readShortC((short) 26302);
                    int amount = bits.readUnsignedByteB(-1220398584);
                    if (amount == 255) {
                        amount = bits.readIntMixed(2080382212);
                    }

                    ClientHelper.storeCacheEntry(containerId, slot, itemId - 1, amount, flag, (byte) 0);
                }

                client.changedIds[(client.changedIdCount -= 582968019) * 1221114533 - 1 & 0x3f] = containerId;
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.WORLD_HOP) {
                int worldId = bits.readUnsignedShort(-1054693101);
                // The connection stage, timeline id and game state are set before anything else,
                // and the branch returns false, so this is the last packet handled in the pass.
                client.connectionStage = -2060166951;
                client.timelineId = worldId * 258800089;
                client.gameState = -829792801;
                // The timeline start (state 1): its group is asked for now from the timeline store that GameLoop's load
                // (ConfigIndex.ensureLoaded) reads next tick; requestEntry (pf.b) is the store's one uncalled (int, short) step.
                MessageDispatcher.loginMessage.requestEntry(client.timelineId * 76543593, (short) 17736);
                ColorText.reset(305781950);
                GameUtil.resetGameState(95190825);
                client.hopWorldPort = bits.readUnsignedShort(-12904292) * -535832627;
                // The next bytes, as many as the length byte says, are copied into pendingData,
                // and the position moves past them by one position step per byte.
                int length = bits.readUnsignedByte((byte) 118);
                StateHelper.pendingData = new PacketBuffer(length);
                StateHelper.pendingData.writeBytes(bits.buffer, bits.position * -185904669, length, -1863798890);
                bits.position += 2015001547 * length;
                holder.lastNode = null;
                return false;
            }

            // Full channel list. An empty payload leaves no channel. A member count of 255 stops
            // once owner, name and minimum rank are stored, leaving the previous member list in
            // place.
            if (holder.lastNode == PacketType.CHANNEL_FULL) {
                client.channelMembersTick = client.gameTick * 1473983991;
                if (1841403963 * holder.mode == 0) {
                    client.channelName = null;
                    client.channelOwner = null;
                    ChannelMembers.count = 0;
                    ChannelMemberList.members = null;
                    holder.lastNode = null;
                    return true;
                }

                client.channelOwner = bits.readCString(1901425613);
                if (bits.readUnsignedByte((byte) 91) == 1) {
                    bits.readCString(1686715391);
                }

                client.channelName = bits.readCString(707535098);
                ChannelRank.minimum = bits.readByte(-2107643598);
                int memberCount = bits.readUnsignedByte((byte) 59);
                if (memberCount == 255) {
                    holder.lastNode = null;
                    return true;
                }

                ChannelMembers.count = memberCount * 80072927;
                // Members are read into a fresh 100-slot array, then bubble-sorted by sortKey in
                // ascending order, the order CHANNEL_MEMBER_UPDATE relies on when inserting. The
                // list is published only after sorting.
                ChannelMember[] members = new ChannelMember[100];

                for (int index = 0; index < 1502735135 * ChannelMembers.count; index++) {
                    members[index] = new ChannelMember();
                    members[index].name = bits.readCString(874606655);
                    if (bits.readUnsignedByte((byte) 38) == 1) {
                        members[index].displayName = bits.readCString(1861262098);
                    } else {
                        members[index].displayName = members[index].name;
                    }

                    members[index].sortKey = ComponentData.sanitizeText(members[index].displayName, NodeList2.sharedCache, (byte) -72);
                    members[index].world = bits.readUnsignedShort(439643286) * -1425395831;
                    members[index].rank = bits.readByte(-1316827952);
                    members[index].worldName = bits.readCString(1744712699);
                    if (members[index].displayName.equals(Placement.defaultTarget.name)) {
                        LocalRank.value = members[index].rank;
                    }
                }

                int unusedIndex = 0;
                int remaining = 1502735135 * ChannelMembers.count;
                while (remaining > 0) {
                    boolean sorted = true;
                    remaining--;

                    for (int index = 0; index < remaining; index++) {
                        if (members[index].sortKey.compareTo(members[1 + index].sortKey) > 0) {
                            ChannelMember swapped = members[index];
                            members[index] = members[index + 1];
                            members[index + 1] = swapped;
                            sorted = false;
                        }
                    }

                    if (sorted) {
                        break;
                    }
                }

                ChannelMemberList.members = members;
                holder.lastNode = null;
                return true;
            }

            // System line for the primary or guest channel. Only a duplicate id drops it; it has
            // no sender or icon, its text is used without escaping, and the types are 43 and 46.
            if (PacketType.CLAN_SYSTEM_MESSAGE == holder.lastNode) {
                boolean primary = bits.readUnsignedByte((byte) 74) == 1;
                long messageId = ((long) bits.readUnsignedShort(69951644) << 32) + bits.readLong(2020336821);
                boolean skip = false;
                ChannelInfo channel = primary ? ChannelHelper.primary : GuestChannel.current;
                if (channel != null) {
                    for (int index = 0; index < 100; index++) {
                        if (client.recentMessageIds[index] == messageId) {
                            skip = true;
                            break;
                        }
                    }
                } else {
                    skip = true;
                }

                if (!skip) {
                    client.recentMessageIds[client.recentMessageIndex * -2093267487] = messageId;
                    client.recentMessageIndex = (1 + -2093267487 * client.recentMessageIndex) % 100 * 1231011361;
                    Priority.registerEntry(primary ? 43 : 46, 0, "", "", "", ZoneState.readText(bits, (byte) 3), channel.name, -1, null, -1345460943);
                }

                holder.lastNode = null;
                return true;
            }

            // Fills the pending world target's host, id, alternate port and port from four fields.
            if (holder.lastNode == PacketType.WORLD_INFO) {
                String name = bits.readCString(999488628);
                int worldId = bits.readUnsignedShort(490910503);
                int flags = bits.readUnsignedShort(241548176);
                int location = bits.readUnsignedShort(-1323633515);

                ItemSorter.pendingTarget.host = name;
                ItemSorter.pendingTarget.id = worldId * 1068151373;
                ItemSorter.pendingTarget.altPort = flags * 1685978521;
                ItemSorter.pendingTarget.port = -792516699 * location;
                holder.lastNode = null;
                return true;
            }

            // Clan template variant: types 42 and 45, and ignorable icons are checked against the
            // ignore list only, not the filter.
            if (PacketType.CLAN_TEMPLATE_MESSAGE == holder.lastNode) {
                boolean primary = bits.readUnsignedByte((byte) 59) == 1;
                String name = bits.readCString(2011696770);

                long hi = bits.readUnsignedShort(170726128);
                long lo = bits.readLong(-1604342754);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 85), bits.readUnsignedByte((byte) 104), 2115160398);
                int templateId = bits.readUnsignedShort(163671250);

                long messageId = (hi << 32) + lo;
                boolean skip = false;
                Object ignored = null;
                ChannelInfo channel = primary ? ChannelHelper.primary : GuestChannel.current;

                if (channel != null) {
                    search: {
                        for (int index = 0; index < 100; ++index) {
                            if (client.recentMessageIds[index] == messageId) {
                                skip = true;
                                break search;
                            }
                        }

                        if (icon.ignorable && IgnoreList.isIgnored(name, -741122846)) {
                            skip = true;
                        }
                    }
                } else {
                    skip = true;
                }

                if (!skip) {
                    client.recentMessageIds[-2093267487 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = (1 + -2093267487 * client.recentMessageIndex) % 100 * 1231011361;
                    String text = ConnectionConfig.fontRegistry.get(templateId, (byte) -82).decode(bits, (byte) 16);
                    int type = primary ? 42 : 45;

                    if (-1 != icon.iconId * 783584497) {
                        Priority.registerEntry(type, 0, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 97) + name, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 111) + name, name, text, channel.name, templateId, icon, -1345460943);
                    } else {
                        Priority.registerEntry(type, 0, name, name, name, text, channel.name, templateId, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            if (PacketType.CLOSE_DIALOGS == holder.lastNode) {
                ColorEnum.flushMode(-514487752);
                Dialogs.closeAll((byte) 67);
                holder.lastNode = null;
                return true;
            }

            // Clears equipment and resets the movement state with -1 for every present player, and
            // for every actor in actorList up to actorListSize.
            if (holder.lastNode == PacketType.RESET_EFFECTS) {
                for (int index = 0; index < client.players.length; index++) {
                    if (client.players[index] != null) {
                        client.players[index].equipment = null;
                        client.players[index].movementState.reset(-1, (byte) 12);
                    }
                }

                for (int index = 0; index < client.actorListSize * -693122579; index++) {
                    ((AbstractActor) client.actorList[index].payload).equipment = null;
                    ((AbstractActor) client.actorList[index].payload).movementState.reset(-1, (byte) 12);
                }

                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_EFFECT == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.EFFECT, -1520696753);
                holder.lastNode = null;
                return true;
            }

            // Item widget fill, with a fixed 0 as the third argument.
            if (holder.lastNode == PacketType.WIDGET_ITEM) {
                int widgetId = bits.readShortB(712485899);
                int itemId = bits.readByteA((byte) -95);

                ColorEnum.flushMode(127742294);
                Message2.fillType9b(widgetId, itemId, 0);
                holder.lastNode = null;
                return true;
            }

            // The media id is high << 16 | low, so high 1 and low 2 give 65538; media kind 7.
            if (PacketType.WIDGET_MEDIA_ITEM == holder.lastNode) {
                int widgetId = bits.readShortA(2058074589);
                int extra = bits.readByteA((byte) -127);
                int low = bits.readUnsignedShort(-1413600310);
                int high = bits.readShortC((short) 32391);

                ColorEnum.flushMode(-346063329);
                WidgetMediaSetter.apply(widgetId, 7, high << 16 | low, extra, 430431939);
                holder.lastNode = null;
                return true;
            }

            // A payload longer than 2 bytes carries its own text; a shorter one uses the localised
            // default. A non-empty payload carries a code and an empty one gives -1; 65535 is
            // replaced by the stored form of -1 that the line below would produce.
            if (holder.lastNode == PacketType.STATUS_TEXT) {
                client.pendingText = holder.mode * 1841403963 > 2 ? bits.readCString(2104858287) : TextLookup.statusText.get(Language.current, (byte) 102);
                client.statusCode = (1841403963 * holder.mode > 0 ? bits.readUnsignedShort(851737574) : -1) * -1371852395;
                if (client.statusCode * 177967549 == 65535) {
                    client.statusCode = 1371852395;
                }

                holder.lastNode = null;
                return true;
            }

            // Unknown ids fall back to Mode4.NONE.
            if (PacketType.BOOST_LEVEL == holder.lastNode) {
                int levelId = bits.readUnsignedByte((byte) 53);
                Mode4 boostLevel = (Mode4) PlayerState.lookup(Mode4.valuesSet(), levelId, 879903069);
                if (null == boostLevel) {
                    boostLevel = Mode4.NONE;
                }

                IntTag.setActiveState(boostLevel, 1844218187);
                holder.lastNode = null;
                return true;
            }

            // The flag byte comes before the widget id; fillType7a takes the widget first.
            if (PacketType.WIDGET_FLAG_SET == holder.lastNode) {
                int flag = bits.readByteA((byte) -104);
                int widgetId = bits.readShort((short) 16385);

                ColorEnum.flushMode(-2091821438);
                Message2.fillType7a(widgetId, flag);
                holder.lastNode = null;
                return true;
            }

            // Text attachment: fourth and second come through readShortA, while first and third
            // are full ints.
            if (holder.lastNode == PacketType.ATTACH_TEXT) {
                int fourth = bits.readShortA(206511989);
                int textType = bits.readUnsignedByte((byte) 55);
                int parentId = bits.readIntMixed(2129398001);
                int textId = bits.readUnsignedShort(-506294697);
                int textValue = bits.readShortC((short) 22202);
                int second = bits.readShortA(-1031954805);
                int first = bits.readInt(-871278059);
                int third = bits.readInt(-773687333);

                ColorEnum.flushMode(-1944122988);
                JumpHelper.attach(parentId, new TextComponent(textId, textType, textValue), new int[]{first, second, third, fourth}, false, 1193216984);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_PROJECTILE == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.PROJECTILE, -2032723957);
                holder.lastNode = null;
                return true;
            }

            // Private message: type 7 for privileged icons, 3 otherwise. The filter and the ignore
            // list are checked against the display name.
            if (holder.lastNode == PacketType.PRIVATE_MESSAGE) {
                boolean hasDisplayName = bits.readUnsignedByte((byte) 19) == 1;
                String name = bits.readCString(1445908951);
                String displayName = name;
                if (hasDisplayName) {
                    displayName = bits.readCString(2025396089);
                }

                long hi = bits.readUnsignedShort(-2027180416);
                long lo = bits.readLong(366425041);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 22), bits.readUnsignedByte((byte) 89), 684065113);
                long messageId = (hi << 32) + lo;
                boolean skip = false;

                search: {
                    for (int index = 0; index < 100; ++index) {
                        if (client.recentMessageIds[index] == messageId) {
                            skip = true;
                            break search;
                        }
                    }

                    if (icon.ignorable) {
                        if (client.filterEnabled && !client.filterBypass || client.filterAll) {
                            skip = true;
                        } else if (IgnoreList.isIgnored(displayName, -496095379)) {
                            skip = true;
                        }
                    }
                }

                if (!skip) {
                    client.recentMessageIds[client.recentMessageIndex * -2093267487] = messageId;
                    client.recentMessageIndex = 1231011361 * ((client.recentMessageIndex * -2093267487 + 1) % 100);
                    String text = MarkupUtil.escapeTags(ZoneState.readText(bits, (byte) 3));
                    int type = icon.privileged ? 7 : 3;

                    if (icon.iconId * 783584497 != -1) {
                        Priority.registerEntry(type, 0, NameTable.iconPrefix(icon.iconId * 783584497, (byte) 17) + name, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 60) + displayName, name, text, null, -1, icon, -1345460943);
                    } else {
                        Priority.registerEntry(type, 0, name, displayName, name, text, null, -1, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Byte 1 applies settings value 6, and any other byte applies 4.
            if (PacketType.SETTINGS_TOGGLE == holder.lastNode) {
                if (bits.readUnsignedByte((byte) 101) == 1) {
                    SettingsRegistry.apply(6, -1996701779);
                } else {
                    SettingsRegistry.apply(4, -1867960148);
                }

                holder.lastNode = null;
                return true;
            }

            // Sets only the zone origin, plane first; nothing is cleared and no events follow.
            if (PacketType.ZONE_BASE == holder.lastNode) {
                ZonePlane.value = bits.readUnsignedByteB(-1220398584) * -1488333997;
                ZoneY.value = (bits.readByteD((byte) 78) << 3) * -194233733;
                ConfigTypeResolver.lastValue = (bits.readByte(1388887595) << 3) * -179720455;
                holder.lastNode = null;
                return true;
            }

            // Header byte: the slot is in bits 5 to 7 and the type in bits 0 to 4, so 67 gives
            // slot 2, type 3. Type 0 clears the slot.
            if (PacketType.HINT_ARROW == holder.lastNode) {
                int header = bits.readUnsignedByte((byte) 90);
                int slot = header >> 5;
                int type = header & 0x1f;
                if (slot >= client.markers.length) {
                    holder.lastNode = null;
                    return true;
                }

                if (0 == type) {
                    client.markers[slot] = null;
                    holder.lastNode = null;
                    return true;
                }

                ConfigHolder arrow = new ConfigHolder();
                arrow.type = type * 926140121;
                arrow.spriteId = bits.readUnsignedByte((byte) 87) * -1424865601;
                // A sprite id outside ScriptDef.components leaves the slot unchanged and the rest
                // of the payload unread.
                if (arrow.spriteId * 1574185279 >= 0 && arrow.spriteId * 1574185279 < ScriptDef.components.length) {
                    // Types 1 and 10 read targetIndex and targetSlot. Types 2 to 6 preset their
                    // own x and z offsets; the type is then overwritten with a fixed stored value,
                    // and plane, tile x and y, height and range follow. Any other type reads only
                    // the model id.
                    if (1 != arrow.type * -411936407 && arrow.type * -411936407 != 10) {
                        if (arrow.type * -411936407 >= 2 && -411936407 * arrow.type <= 6) {
                            if (arrow.type * -411936407 == 2) {
                                arrow.x = 2009686272;
                                arrow.z = -1707467520;
                            }

                            if (-411936407 * arrow.type == 3) {
                                arrow.x = 0;
                                arrow.z = -1707467520;
                            }

                            if (4 == arrow.type * -411936407) {
                                arrow.x = -275594752;
                                arrow.z = -1707467520;
                            }

                            if (arrow.type * -411936407 == 5) {
                                arrow.x = 2009686272;
                                arrow.z = 0;
                            }

                            if (6 == arrow.type * -411936407) {
                                arrow.x = 2009686272;
                                arrow.z = 880032256;
                            }

                            arrow.type = 1852280242;
                            arrow.plane = bits.readUnsignedByte((byte) 69) * 702340923;

                            Tile2 base = client.world.getBase(1273279609);
                            // Tile coordinates are made local, shifted left 9 into fine units, and
                            // added to the preset offsets; height is shifted left 2.
                            arrow.x += (bits.readUnsignedShort(-308914199) - base.x * 961465569 << 9) * 611830113;
                            arrow.z += (bits.readUnsignedShort(-1962169521) - base.y * -173815201 << 9) * 1603942941;
                            arrow.height = (bits.readUnsignedByte((byte) 85) << 2) * -1857001747;
                            arrow.range = bits.readUnsignedShort(-2059814148) * -601804101;
                        }
                    } else {
                        arrow.targetIndex = bits.readUnsignedShort(-766229862) * -896708503;
                        arrow.targetSlot = bits.readUnsignedShort(-60708466) * 1563819001;
                        bits.position -= 529928404;
                    }

                    arrow.modelId = bits.readInt(-470142860) * 2003470403;
                    client.markers[slot] = arrow;
                }

                holder.lastNode = null;
                return true;
            }

            // The slot's old sound is stopped and cleared first. Id -1 leaves the slot empty; any
            // other id builds a new sound from the remaining payload.
            if (holder.lastNode == PacketType.AMBIENT_SOUND) {
                int slot = bits.readUnsignedByte((byte) 124);
                int soundId = bits.readShortUnsignedAlt((short) 11384);
                if (slot >= client.ambientSounds.length) {
                    holder.lastNode = null;
                    return true;
                }

                if (client.ambientSounds[slot] != null) {
                    client.ambientSounds[slot].stop(client.world.getRegion((byte) 18), -1919742742);
                    client.ambientSounds[slot] = null;
                }

                if (soundId != -1) {
                    client.ambientSounds[slot] = new RouteBuilder(DefinitionList.tileSet, bits, soundId);
                }

                holder.lastNode = null;
                return true;
            }

            // Player media kind 3, as in WIDGET_MEDIA_SELF, but with an explicit media id and an
            // extra value.
            if (holder.lastNode == PacketType.WIDGET_MEDIA_PLAYER) {
                int extra = bits.readShort((short) 16385);
                int widgetId = bits.readInt(-9196894);
                int mediaId = bits.readShortB(2031728139);

                ColorEnum.flushMode(-515508211);
                WidgetMediaSetter.apply(widgetId, 3, mediaId, extra, 430431939);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SHOW_PROMPT == holder.lastNode) {
                TextPrompt.show(bits.readCString(1428540430), 1845845248);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.SCENE_MARKER == holder.lastNode) {
                ScriptOpcodes.processSceneUpdate(EventType.MARKER, -1589528648);
                holder.lastNode = null;
                return true;
            }

            // The widget id comes first on the wire, and the value is read with
            // readByteComplement128.
            if (PacketType.WIDGET_ANIMATION_ALT == holder.lastNode) {
                int widgetId = bits.readUnsignedShort(-1784992145);
                byte animationValue = bits.readByteComplement128(-1957985307);

                ColorEnum.flushMode(-1247538985);
                Message2.fillType5b(widgetId, animationValue);
                holder.lastNode = null;
                return true;
            }

            // Option numbers 1 to 8 address array slots 0 to 7, so option 3 sets slot 2; other
            // numbers are ignored. The text null, in any letter case, clears the option, and a
            // priority of 0 stores true.
            if (holder.lastNode == PacketType.MENU_OPTION) {
                int option = bits.readByteB((byte) -63);
                int cursor = bits.readByteA((byte) -31);
                if (65535 == cursor) {
                    cursor = -1;
                }

                int priority = bits.readByteB((byte) -72);
                String text = bits.readCString(1154119046);
                if (option >= 1 && option <= 8) {
                    if (text.equalsIgnoreCase("null")) {
                        text = null;
                    }

                    client.menuOptions[option - 1] = text;
                    client.menuCursors[option - 1] = cursor;
                    client.menuPriorities[option - 1] = 0 == priority;
                }

                holder.lastNode = null;
                return true;
            }

            // Wire order is second, entry id, first; applyBytes takes (first, second).
            if (PacketType.TABLE_BYTES == holder.lastNode) {
                int second = bits.readByteB((byte) -86);
                int entryId = bits.readUnsignedByte((byte) 32);
                int first = bits.readUnsignedByteB(-1220398584);

                client.tables.getEntry(entryId, -1967073289).applyBytes(first, second, 1954706701);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.CROSS_FADE == holder.lastNode) {
                int trackId = bits.readUnsignedShort(-184515686);
                int duration = bits.readUnsignedShort(-1786072618);

                ScriptOps4.cache.crossFade(trackId, duration, -1094343182);
                holder.lastNode = null;
                return true;
            }

            // The second widget id is read before the first; swapWidgets takes (first, second).
            if (holder.lastNode == PacketType.WIDGET_SWAP) {
                int second = bits.readShortA(1269896661);
                int first = bits.readShortA(-2054768864);

                ColorEnum.flushMode(-374506070);
                ChannelHelper.swapWidgets(first, second, (byte) 123);
                holder.lastNode = null;
                return true;
            }

            // Closes the sub-interface keyed by the id if one is present, then refreshes and
            // clears any pending widget.
            if (holder.lastNode == PacketType.INTERFACE_CLOSE) {
                int interfaceId = bits.readShortA(-1100106620);

                ColorEnum.flushMode(-669738590);
                FlagDefinition node = (FlagDefinition) client.subInterfaces.lookup(interfaceId);
                if (null != node) {
                    InterfaceLoader.closeInterface(node, true, false, -1816585969);
                }

                if (null != client.pendingWidget) {
                    WidgetRefresher.refresh(client.pendingWidget, 1435904523);
                    client.pendingWidget = null;
                }

                holder.lastNode = null;
                return true;
            }

            // position packs plane from bit 28 up, x in bits 14 to 27 and y in bits 0 to 13. The
            // coordinates, radius and range are all shifted left 9 into fine units.
            if (holder.lastNode == PacketType.AREA_SOUND) {
                int loops = bits.readByteB((byte) -13);
                int range = bits.readUnsignedByte((byte) 122);
                int soundId = bits.readShortA(-301972712);
                int radius = bits.readUnsignedByte((byte) 11);
                int position = bits.readShortA(-1575954226);

                ScriptOps4.cache.playAreaSound(soundId, loops, true, position >> 28, (position >> 14 & 0x3fff) << 9, (position & 0x3fff) << 9, radius << 9, range << 9, (byte) -127);
                holder.lastNode = null;
                return true;
            }

            // The payload minus its leading flag byte becomes a new PacketBuffer. With the flag
            // set, a second string gives the fallback, and an empty one means the first string.
            // The fallback is opened unless the native browser is in use, the OS name does not
            // start with mac, and openUrl succeeds; openUrl is tried only when the first two
            // conditions hold.
            if (holder.lastNode == PacketType.OPEN_LINK_ALT) {
                if (ResourceLoader.enabled && MessageRouter.mainFrame != null) {
                    DisplayMode.applyDisplayMode(ScriptOps7.sharedState.settings.getDisplayMode((byte) 115), -1, -1, false, 2130003981);
                }

                byte[] data = new byte[holder.mode * 1841403963 - 1];
                boolean alternate = bits.readUnsignedByte((byte) 110) == 1;
                bits.readBytesInto(data, 0, holder.mode * 1841403963 - 1, 1834484019);
                PacketBuffer stream = new PacketBuffer(data);
                String url = stream.readCString(505188124);
                if (alternate) {
                    String fallback = stream.readCString(437246578);
                    if (fallback.length() == 0) {
                        fallback = url;
                    }

                    if (!client.useNativeBrowser || SystemInfo.osName.startsWith("mac") || !UrlLauncher.openUrl(url, 1, CommandType.TYPE_8.getLookupName(-1572034177), 1924366953)) {
                        ScriptDef.openScript(fallback, true, client.linkTarget, -1144387224);
                    }
                } else {
                    ScriptDef.openScript(url, true, client.linkTarget, -632912529);
                }

                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SESSION_END) {
                Disconnector.terminate(-1458149567);
                holder.lastNode = null;
                return false;
            }

            // Reloads the scene using the world's current region id.
            if (holder.lastNode == PacketType.SCENE_RELOAD) {
                SceneReloader.reload(1714247459 * client.world.regionId, 352817422);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.WIDGET_SPRITE_ALT == holder.lastNode) {
                int spriteValue = bits.readShort((short) 16385);
                int widgetId = bits.readByteA((byte) -9);

                ColorEnum.flushMode(-1642551883);
                Message2.fillType13b(widgetId, spriteValue);
                holder.lastNode = null;
                return true;
            }

            // Writes slot values for indexes first to last - 1 of one group, so 2 and 5 give three
            // values. A long is read for each index and truncated to int before the index check,
            // so skipped indexes still consume their bytes. An invalid group leaves all the values
            // unread.
            if (PacketType.SLOT_VALUES == holder.lastNode) {
                int group = bits.readUnsignedShort(-2143438304);
                int first = bits.readUnsignedShort(-1058304344);
                int last = bits.readUnsignedShort(-987119103);

                ColorEnum.flushMode(-1545053723);
                if (group < ModelRef.contexts.length && ModelRef.contexts[group] != null) {
                    for (int index = first; index < last; index++) {
                        int value = (int) bits.readLong(-1437665314);
                        if (index < ModelRef.contexts[group].defs.length && null != ModelRef.contexts[group].defs[index]) {
                            ModelRef.contexts[group].defs[index].slotValue = value * 183587469;
                        }
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // A third text fill variant, fillType3b, with a full int widget id.
            if (PacketType.WIDGET_TEXT_SET == holder.lastNode) {
                String text = bits.readCString(934051043);
                int widgetId = bits.readInt(457223025);

                ColorEnum.flushMode(-1942968164);
                Message2.fillType3b(widgetId, text);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.FOCUS_FLAG == holder.lastNode) {
                boolean enabled = bits.readByteC(1967743308) == 1;
                ColorEnum.flushMode(133574193);
                WidgetFocus.enabled = enabled;
                holder.lastNode = null;
                return true;
            }

            // Model media kind 1 with extra -1.
            if (PacketType.WIDGET_MEDIA_MODEL == holder.lastNode) {
                int mediaId = bits.readInt(-936326504);
                int widgetId = bits.readInt(-1043188124);

                ColorEnum.flushMode(-1727960600);
                WidgetMediaSetter.apply(widgetId, 1, mediaId, -1, 430431939);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SET_TRACK) {
                int trackId = bits.readUnsignedShort(-1594208797);
                ScriptOps4.cache.setTrack(trackId, 2130974697);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SCENE_ROTATE) {
                ScriptOpcodes.processSceneUpdate(EventType.ROTATE, -1671710243);
                holder.lastNode = null;
                return true;
            }

            // Same field layout and call as SOUND_EFFECT.
            if (PacketType.SOUND_AREA == holder.lastNode) {
                int soundId = bits.readUnsignedShort(-1749520714);
                if (soundId == 65535) {
                    soundId = -1;
                }

                int loops = bits.readUnsignedByte((byte) 9);
                int delay = bits.readUnsignedShort(-1198611476);
                int volume = bits.readUnsignedByte((byte) 106);
                int rate = bits.readUnsignedShort(284067557);

                ScriptOps4.cache.spawnEffect(ScreenMode.DEFAULT, soundId, loops, volume, TypeKind.KIND_0.getTypeBitsWith(-1560776500), SizeMode.LAST, 0.0F, 0.0F, null, 0, rate, delay, -2076015702);
                holder.lastNode = null;
                return true;
            }

            // Replaces the active container with an empty one, unlike CONTAINER_PARAM, which keeps
            // an existing one.
            if (holder.lastNode == PacketType.CONTAINER_CREATE) {
                ContainerHolder.active = new ItemContainer(ItemRegistry.instance);
                holder.lastNode = null;
                return true;
            }

            if (PacketType.NO_OP_ALT == holder.lastNode) {
                holder.lastNode = null;
                return true;
            }

            // Same -b - 2 key scheme as REMOTE_PLAYER; an absent player is ignored.
            if (holder.lastNode == PacketType.REMOTE_PLAYER_REMOVE) {
                int index = -bits.readUnsignedByte((byte) 105) - 2;
                LinkedNode entry = client.remotePlayers.lookup(index);
                if (null != entry) {
                    entry.unlink(-1099325118);
                }
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.SCENE_RESET) {
                ScriptOpcodes.processSceneUpdate(EventType.RESET, -1516366881);
                holder.lastNode = null;
                return true;
            }

            // Runs the string through CommandRunner.execute with both flags false.
            if (PacketType.RUN_COMMAND == holder.lastNode) {
                CommandRunner.execute(bits.readCString(943971491), false, false, 2008672007);
                holder.lastNode = null;
                return true;
            }

            if (holder.lastNode == PacketType.INTERFACE_REFRESH) {
                if (client.rootInterface * 2088127151 != -1) {
                    ComponentUpdater.notify(client.rootInterface * 2088127151, 0, (byte) -57);
                }

                holder.lastNode = null;
                return true;
            }

            // Applies a delta to the primary or guest ChannelInfo; the update is decoded before
            // the channel is chosen.
            if (holder.lastNode == PacketType.CHANNEL_DELTA) {
                client.channelInfoTick = 1380074711 * client.gameTick;
                boolean primary = bits.readUnsignedByte((byte) 87) == 1;
                ChannelUpdate update = new ChannelUpdate(bits);
                ChannelInfo channel;
                if (primary) {
                    channel = ChannelHelper.primary;
                } else {
                    channel = GuestChannel.current;
                }

                update.apply(channel, (byte) 76);
                holder.lastNode = null;
                return true;
            }

            // Script call. Each character of the signature is one argument: s for a string,
            // anything else for an int. Arguments are read from last to first into slots 1 onward,
            // and the script id is read last into slot 0. For the signature is, the string fills
            // slot 2, the int fills slot 1, and then the id is read.
            if (PacketType.RUN_SCRIPT == holder.lastNode) {
                String signature = bits.readCString(2055019244);
                Object[] arguments = new Object[signature.length() + 1];

                for (int index = signature.length() - 1; index >= 0; index--) {
                    if (signature.charAt(index) == 's') {
                        arguments[index + 1] = bits.readCString(1676082043);
                    } else {
                        arguments[index + 1] = new Integer(bits.readInt(141953392));
                    }
                }

                arguments[0] = new Integer(bits.readInt(-642208455));

                ColorEnum.flushMode(-729911053);
                CacheFileRecord call = new CacheFileRecord();
                call.data = arguments;
                EventQueue2.flushStream(call, (short) 2099);
                holder.lastNode = null;
                return true;
            }

            // Ignore list batch. In flags, bit 0 marks a rename and bit 1 the flagged state. A
            // rename updates the names only, while a match by name also replaces the note. New
            // entries are appended while fewer than 400 exist.
            if (holder.lastNode == PacketType.IGNORE_LIST) {
                while (bits.position * -185904669 < 1841403963 * holder.mode) {
                    int flags = bits.readUnsignedByte((byte) 56);
                    boolean renamed = 1 == (flags & 1);
                    String name = bits.readCString(1309435728);
                    String previousName = bits.readCString(1304113824);
                    String note = bits.readCString(1155170849);

                    for (int peekIndex = 0; peekIndex < -1924608781 * client.secondaryCount; peekIndex++) {
                        ListEntry peekEntry = client.secondaryEntries[peekIndex];
                        if (renamed) {
                            if (previousName.equals(peekEntry.name)) {
                                peekEntry.name = name;
                                peekEntry.altName = previousName;
                                name = null;
                                break;
                            }
                        } else if (name.equals(peekEntry.name)) {
                            peekEntry.name = name;
                            peekEntry.altName = previousName;
                            peekEntry.text = note;
                            name = null;
                            break;
                        }
                    }

                    if (name != null && -1924608781 * client.secondaryCount < 400) {
                        ListEntry entry = new ListEntry();
                        client.secondaryEntries[-1924608781 * client.secondaryCount] = entry;
                        entry.name = name;
                        entry.altName = previousName;
                        entry.text = note;
                        entry.flagged = 2 == (flags & 2);
                        client.secondaryCount += 1925524539;
                    }
                }

                client.friendListTick = -943047031 * client.gameTick;
                holder.lastNode = null;
                return true;
            }

            // Same as SCENE_LOAD_FULL, but the copy is wrapped with AccessMode.NONE.
            if (PacketType.SCENE_LOAD_PARTIAL == holder.lastNode) {
                BitBuffer copy = new BitBuffer(holder.mode * 1841403963);
                System.arraycopy(holder.cache.buffer, holder.cache.position * -185904669, copy.buffer, 0, 1841403963 * holder.mode);
                SceneLoader.prepare(-406907096);
                if (ClientSettings2.settings.poolTable.getValue(-740804623) == 1) {
                    SceneHelper.keyMap.push(new ScriptBuffer(AccessMode.NONE, copy), -278110903);
                } else {
                    client.world.enqueue(new ScriptBuffer(AccessMode.NONE, copy), 1268833808);
                }

                holder.lastNode = null;
                return false;
            }

            // Channel template message: type 20 with the channel name, and the ignore list is
            // checked against the display name only.
            if (PacketType.CHANNEL_TEMPLATE_MESSAGE == holder.lastNode) {
                boolean hasDisplayName = bits.readUnsignedByte((byte) 5) == 1;
                String name = bits.readCString(1707315620);
                String displayName = name;
                if (hasDisplayName) {
                    displayName = bits.readCString(-29460001);
                }

                String channelName = bits.readCString(479951100);
                long hi = bits.readUnsignedShort(401245535);
                long lo = bits.readLong(-2008596449);
                ModeType icon = (ModeType) PlayerState.lookup(ModeType.valuesShuffled((byte) 84), bits.readUnsignedByte((byte) 43), 1688432565);
                int templateId = bits.readUnsignedShort(-1491192504);

                long messageId = (hi << 32) + lo;
                boolean skip = false;

                search: {
                    for (int index = 0; index < 100; ++index) {
                        if (client.recentMessageIds[index] == messageId) {
                            skip = true;
                            break search;
                        }
                    }

                    if (icon.ignorable && IgnoreList.isIgnored(displayName, -21522923)) {
                        skip = true;
                    }
                }

                if (!skip) {
                    client.recentMessageIds[-2093267487 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = 1231011361 * ((client.recentMessageIndex * -2093267487 + 1) % 100);
                    String text = ConnectionConfig.fontRegistry.get(templateId, (byte) -52).decode(bits, (byte) 16);
                    if (-1 != 783584497 * icon.iconId) {
                        Priority.registerEntry(20, 0, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 93) + name, NameTable.iconPrefix(783584497 * icon.iconId, (byte) 65) + displayName, name, text, channelName, templateId, icon, -1345460943);
                    } else {
                        Priority.registerEntry(20, 0, name, displayName, name, text, channelName, templateId, icon, -1345460943);
                    }
                }

                holder.lastNode = null;
                return true;
            }

            // Reached only when no branch matched. It reports the current, previous and earlier
            // opcodes, each -1 when absent, together with the payload length, then logs out and
            // returns true.
            VarType.reportError((holder.lastNode != null ? 1548242725 * holder.lastNode.opcode : -1) + Config.separator + (null != holder.primary ? 1548242725 * holder.primary.opcode : -1) + Config.separator
                    + (null != holder.secondary ? holder.secondary.opcode * 1548242725 : -1) + " " + holder.mode * 1841403963, new RuntimeException(),
                    2091612405);
            WebcamCommands.logout(false, 5126206);
            return true;
        } catch (RuntimeException e1) {
            // Any RuntimeException from a branch is rethrown wrapped with this method's tag;
            // IOException passes through as declared.
            throw ErrorWrapper.wrap(e1, new StringBuilder().append("fc.jr(").append(')').toString());
        }
    }

}
