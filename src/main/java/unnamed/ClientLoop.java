/*
 * Groups static client routines: four draw benchmarks that time 10,000 Gouraud triangles on a
 * throwaway 100x100 canvas renderer, script operations that read and write a ScriptContext2's
 * intStack through intSp, session target setup, cache resets, interface drawing, and the login
 * handshake. processLoginState is a state machine driven by Login.loginStatus. Each call checks
 * the status against a fixed sequence of values, can fall through several steps in one call while
 * enough bytes are available, and returns early whenever the stream lacks the bytes a step needs,
 * so callers must invoke it repeatedly. The steps share state through Login, client, ItemSorter
 * and the connection's cache buffer, which also carries lengths from one step to the next. Most
 * methods rethrow a RuntimeException through ErrorWrapper.wrap with a short tag naming the method.
 */
package unnamed;

import java.awt.Canvas;
import java.io.IOException;
import java.net.URL;

public class ClientLoop
{

	static void idle()
	{
	}

	static void pause()
	{
	}

	// Static holder; construction always fails.
	ClientLoop() throws Throwable
	{
		// The thrown Error is not a RuntimeException, so the catch below never runs and the Error
		// itself leaves the constructor.
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.<init>(" + ')');
		}
	}

	/**
	 * Returns the Clock time spent drawing 10,000 identical triangles. Canvas setup happens before
	 * the start reading, and the fill and dispose happen after the end reading, so neither is
	 * counted.
	 */
	public static int benchmarkDrawOne()
	{
		// A fixed 100x100 canvas keeps every triangle below fully on screen, so the measured work
		// does not vary with window size.
		Canvas canvas = new Canvas();
		canvas.setSize(100, 100);
		// Only the canvas is supplied; every other collaborator argument is null and the count
		// argument is 0.
		Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null, (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
		long startTime = Clock.currentTime(1981118673);

		for (int i = 0; i < 10000; i++) {
			// Same triangle every pass: vertices (5,10), (75,50) and (15,90), each at depth
			// 100.0F, with one colour at all three corners.
			renderer.drawGouraudTriangle(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
		}

		long endTime = Clock.currentTime(1896447233);
		// The long difference is narrowed to int, which keeps the value unchanged as long as the
		// span stays below 2^31 Clock units.
		int elapsed = (int) (endTime - startTime);
		// Covers the whole 100x100 area with a single colour once timing has ended, so the fill
		// cost is not in the result.
		renderer.fillTile(0, 0, 100, 100, -16777216, -1262417079);
		// Disposal comes last because the renderer is not used again after this call.
		renderer.dispose(-1372793801);
		return elapsed;
	}

	/**
	 * Same measurement as benchmarkDrawOne: identical canvas, triangle and loop count. Only the
	 * trailing arguments to Clock.currentTime and fillTile differ, so the four results can be
	 * compared directly.
	 */
	public static int benchmarkDrawTwo()
	{
		Canvas canvas = new Canvas();
		canvas.setSize(100, 100);
		Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null, (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
		long startTime = Clock.currentTime(2039216181);

		for (int i = 0; i < 10000; i++) {
			renderer.drawGouraudTriangle(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
		}

		long endTime = Clock.currentTime(2031994156);
		int elapsed = (int) (endTime - startTime);
		renderer.fillTile(0, 0, 100, 100, -16777216, 265508894);
		renderer.dispose(-1372793801);
		return elapsed;
	}

	/**
	 * Third copy of the same triangle benchmark; its setup, loop and cleanup match the other
	 * three.
	 */
	public static int benchmarkDrawThree()
	{
		Canvas canvas = new Canvas();
		canvas.setSize(100, 100);
		Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null, (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
		long startTime = Clock.currentTime(2141446257);

		for (int i = 0; i < 10000; i++) {
			renderer.drawGouraudTriangle(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
		}

		long endTime = Clock.currentTime(2031339308);
		int elapsed = (int) (endTime - startTime);
		renderer.fillTile(0, 0, 100, 100, -16777216, -1894785604);
		renderer.dispose(-1372793801);
		return elapsed;
	}

	/**
	 * Fourth copy of the triangle benchmark, with the same canvas, loop count, fill and disposal.
	 */
	public static int benchmarkDrawFour()
	{
		Canvas canvas = new Canvas();
		canvas.setSize(100, 100);
		Renderer renderer = CanvasWidget.createWidget(0, canvas, (RenderConfig) null, (PixelSource) null, (ComponentFactory2) null, (RecordFactory) null, (SpriteFactory3) null, (FileStore) null, 0, 1192834531);
		long startTime = Clock.currentTime(1928116907);

		for (int i = 0; i < 10000; i++) {
			renderer.drawGouraudTriangle(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
		}

		long endTime = Clock.currentTime(2076988394);
		int elapsed = (int) (endTime - startTime);
		renderer.fillTile(0, 0, 100, 100, -16777216, -1837470801);
		renderer.dispose(-1372793801);
		return elapsed;
	}

	/**
	 * Writes a script value into a slot of the target object's InputHandler, then refreshes the
	 * target through TextLookup.refresh. It reads two ints from the script stack, checks the
	 * object type, maps the slot index through the definition's groupA table when one exists, and
	 * bounds-checks the result against recolorTo before storing.
	 */
	final static void swap_var(SceneObjectDef target, ScriptContext2 script, byte guard)
	{
		try {
			// intSp is adjusted before each read, so the two reads take successive stack entries:
			// the first becomes the value to store, and the second, less one, becomes the slot
			// index.
			int minIndex = script.intStack[(script.intSp -= 1239022665) * 717927929];
			int maxIndex = script.intStack[(script.intSp -= 1239022665) * 717927929] - 1;
			// Only objectType values 6 and 2 are accepted; any other type raises a
			// RuntimeException, which the catch wraps.
			if (6 != 292816267 * target.objectType && target.objectType * 292816267 != 2) {
				throw new RuntimeException("");
			}

			// The definition is fetched by the target's modelRef and is dereferenced below without
			// a null check.
			LocType def = (LocType) StateSync.cacheRef.get(-1386163263 * target.modelRef, -1995165233);
			// The handler is created on first use, and its boolean records whether the type is 6.
			// Later calls reuse the same handler.
			if (null == target.inputHandler) {
				target.inputHandler = new InputHandler(def, target.objectType * 292816267 == 6);
			}

			// The update time is stamped before the index checks, so it changes even when a check
			// below then throws.
			target.inputHandler.updatedAt = Clock.currentTime(-1443563474) * 6725947522742831901L;
			// When groupA exists, the index selects an entry of groupA rather than a slot. For
			// example, index 2 with groupA {4, 7, 9} selects slot 9, and index 3 would throw.
			if (null != def.groupA) {
				if (maxIndex < 0 || maxIndex >= def.groupA.length) {
					throw new RuntimeException("");
				}

				maxIndex = def.groupA[maxIndex];
			}

			// The final slot must be a valid index into recolorTo. A definition without recolorTo
			// rejects every write.
			if (def.recolorTo == null || maxIndex < 0 || maxIndex >= def.recolorTo.length) {
				throw new RuntimeException("");
			}

			// The cast keeps only the low 16 bits, so a value of 70000 is stored as 4464.
			target.inputHandler.slotValues[maxIndex] = (short)minIndex;
			TextLookup.refresh(target, 1435904523);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.rt(" + ')');
		}
	}

	/**
	 * Pushes Login.hostWorld onto the script's intStack. intSp is advanced first, and the write
	 * goes to the slot just below the new pointer.
	 */
	final static void pushHostWorld(ScriptContext2 script, int guard)
	{
		try {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = Login.hostWorld * 693748093;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.anh(" + ')');
		}
	}

	/**
	 * Reads an index and a value from two adjacent stack slots and passes both to the default
	 * player's animator.
	 */
	final static void applyAnimatorParam(ScriptContext2 script, int rawIndex)
	{
		try {
			// One adjustment of intSp covers both values, which are read from the slot at intSp
			// and the slot after it.
			script.intSp -= -1816921966;
			int paramIndex = script.intStack[717927929 * script.intSp];
			int paramValue = script.intStack[script.intSp * 717927929 + 1];
			// With no animator the method returns quietly, but intSp has already moved, so the two
			// values are still consumed.
			if (Placement.defaultTarget.animator == null) {
				return;
			}

			Placement.defaultTarget.animator.apply(paramIndex, paramValue, 118792367);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.bv(" + ')');
		}
	}

	/**
	 * Replaces the id on top of the script stack with the baseColour of the definition that
	 * ItemLoader.lookup returns for it.
	 */
	final static void pushCategory(ScriptContext2 script, int guard)
	{
		try {
			// The id is read with a decrement and the result is written with a matching increment,
			// so the stack depth ends where it started.
			SceneObjectDef def = ItemLoader.lookup(script.intStack[(script.intSp -= 1239022665) * 717927929], (byte)115);
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = def.baseColour * -696699221;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.sm(" + ')');
		}
	}

	/**
	 * Sets the shared ItemSorter.targetEntry to the given host and an id derived from offset, then
	 * resolves both ports for that id through SlotLoader.sharedLoader with StateKind2.ALTERNATE.
	 */
	public static void setSessionInfo(String host, int offset, int guard)
	{
		try {
			// The entry is created only once and is then overwritten in place, so every holder of
			// ItemSorter.targetEntry sees the new values.
			if (ItemSorter.targetEntry == null) {
				ItemSorter.targetEntry = new ServerAddress();
			}

			ItemSorter.targetEntry.host = host;
			// The id is offset plus 1099, so an offset of 2 gives id 1101.
			ItemSorter.targetEntry.id = 1068151373 * (offset + 1099);
			// Both port lookups read the id back from the entry, so they must run after the id is
			// assigned.
			ItemSorter.targetEntry.altPort = ScaleMode3.resolveOffset(SlotLoader.sharedLoader, StateKind2.ALTERNATE, ItemSorter.targetEntry.id * 2027542149, 2028610886) * 1685978521;
			ItemSorter.targetEntry.port = Channel.portFor(SlotLoader.sharedLoader, StateKind2.ALTERNATE, ItemSorter.targetEntry.id * 2027542149, (byte) -57) * -792516699;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.p(" + ')');
		}
	}

	/**
	 * True for 15 and for every code from 44 through 53 inclusive. For example, 47 returns true,
	 * while 43 and 54 return false.
	 */
	static boolean isSpecialCode(int code, byte guard)
	{
		try {
			return 44 == code || code == 45 || 46 == code || code == 47 || 48 == code || code == 49 || 50 == code || code == 51 || 52 == code || code == 53 || 15 == code;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.bc(" + ')');
		}
	}

	// Advances the login handshake state machine by one step.
	static final void processLoginState(byte guard)
	{
		try {
			// Status 4 or 107 means no handshake is running. Login.startRequestedLogin is called
			// instead of any network step, and the method returns.
			if (4 == Login.loginStatus * -111028825 || Login.loginStatus * -111028825 == 107) {
				// Idle: a login the client state asks for begins here (Login.startRequestedLogin).
				Login.startRequestedLogin();
				return;
			}

			try {
				int timeout;
				// Picks the stall limit. With no earlier retries and a status below 91 the limit
				// is 500, otherwise 2000. Secure mode at status 66 or above raises it to 6000,
				// overriding both.
				if (Login.pendingAttempts * 1877147777 == 0 && -111028825 * Login.loginStatus < 91) {
					timeout = 500;
				} else {
					timeout = 2000;
				}

				if (Login.secureMode && Login.loginStatus * -111028825 >= 66) {
					timeout = 6000;
				}

				// failedAttempts grows only under the two mode-specific conditions here: mode 265
				// away from status 217 with a port other than 42, or mode 153 with a host world
				// other than 49 or 52.
				if (265 == -1132112883 * Login.loginMode && 217 != -111028825 * Login.loginStatus && 42 != -1852659257 * Login.portNumber || 153 == -1132112883 * Login.loginMode && 49 != 693748093 * Login.hostWorld && 693748093 * Login.hostWorld != 52) {
					Login.failedAttempts += 1904786075;
				}

				// Once the counter passes the limit, the connection is closed and the handshake
				// either gives up or retries against the other address.
				if (1142135699 * Login.failedAttempts > timeout) {
					Login.connection.close(86051457);
					// After three earlier retries the handshake ends with view code -5. The status
					// set here is the same value that every finishing path pairs with
					// ScriptRunner2.setViewField.
					if (Login.pendingAttempts * 1877147777 >= 3) {
						Login.loginStatus = -1245312932;
						ScriptRunner2.setViewField(-5, -2087605176);
						ParamStore.sendMessageByLevel((short) 31955);
						return;
					}

					// Mode 265 retries through pendingTarget and other modes through targetEntry.
					// toggleState is called on the address before the reconnect.
					if (-1132112883 * Login.loginMode == 265) {
						ItemSorter.pendingTarget.toggleState(-294490131);
					} else {
						ItemSorter.targetEntry.toggleState(311509888);
					}

					Login.failedAttempts = 0;
					Login.pendingAttempts += 1123893121;
					// This restart status is the same value used by the IOException retry, the
					// code 23 retry and the switch to secure mode.
					Login.loginStatus = -374956199;
				}

				// Status 15 opens the socket, builds the first request and sends it in a single
				// call.
				if (Login.loginStatus * -111028825 == 15) {
					if (-1132112883 * Login.loginMode == 265) {
						// The socket comes from the chosen address's openChecked and is wrapped
						// with 15000 before it is handed to the connection together with the host
						// name.
						Login.connection.openWith(SocketAdapter.wrapSocket(ItemSorter.pendingTarget.openChecked(2072197093), 15000), ItemSorter.pendingTarget.host, -1135204606);
					} else {
						Login.connection.openWith(SocketAdapter.wrapSocket(ItemSorter.targetEntry.openChecked(-170396326), 15000), ItemSorter.targetEntry.host, -1206952000);
					}

					// Any queued outbound data is cleared so that the login request is the first
					// data sent on the new socket.
					Login.connection.clearQueue((short) -8520);
					PooledRequest request = PackedHeader.newBuffer(-1449171982);
					// Secure mode sends a length-prefixed block with an RSA-encrypted credential
					// section. Non-secure mode sends only one code byte.
					if (Login.secureMode) {
						request.nodeCache.writeByte(ModeType2.kind29.code * -257442419, (byte) -69);
						// A zero short reserves space for the block length, and lengthStart marks
						// where the counted bytes begin.
						request.nodeCache.writeShort(0, (byte) -25);
						int lengthStart = request.nodeCache.position * -185904669;
						request.nodeCache.writeInt(857, 2099543988);
						request.nodeCache.writeInt(1, 2038524586);
						if (265 == -1132112883 * Login.loginMode) {
							request.nodeCache.writeByte(17 == 175711435 * client.clientState ? 1 : 0, (byte) 27);
						}

						// Credentials are assembled in a separate buffer so that only they pass
						// through writeRsa before being copied into the request.
						PacketBuffer credentials = PingScheduler.createRandomSeed((byte) 1);
						Login.writeLoginCredentialsC(credentials, Login.loginStage * 1871118701);
						ThreadUtil.lastSleepTime = Login.loginStage * 3149817285601625021L;
						credentials.writeByte(1871118701 * Login.loginStage, (byte) -52);
						credentials.writeByte(Language.current.id, (byte) -54);
						credentials.writeInt(client.clientRevision * -1608791841, 2116117187);

						// Five random ints below 99,999,999 are written alongside the session seed
						// and host id.
						for (int i = 0; i < 5; i++) {
							credentials.writeInt((int) (Math.random() * 9.9999999E7), 2052086822);
						}

						credentials.writeLong(-5833773103864383205L * client.sessionSeed);
						credentials.writeByte(-352215983 * client.hostInfo.id, (byte) -25);
						credentials.writeByte((int) (Math.random() * 9.9999999E7), (byte) 14);
						// Encrypts the credential buffer with RsaKeys.fixedExponent and
						// RsaKeys.modulus. The copy below uses the buffer's position after this
						// call.
						credentials.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
						request.nodeCache.writeBytes(credentials.buffer, 0, credentials.position * -185904669, 344517912);
						// Patches in the block length, which is the read position minus
						// lengthStart. A block that starts at 3 and ends at 150 records 147.
						request.nodeCache.writeShortBackward(-185904669 * request.nodeCache.position - lengthStart, 1435726526);
					} else {
						request.nodeCache.writeByte(-257442419 * ModeType2.kind14.code, (byte) 17);
					}

					Login.connection.transferNode(request, 220214475);
					Login.connection.flushBuffer(-1531820644);
					// The request is flushed before the status changes, so the next step waits for
					// the server's reply to this request.
					Login.loginStatus = 1988413733;
				}

				// Status 35 waits for a single reply byte. Zero lets the handshake continue; any
				// other value ends it.
				if (35 == Login.loginStatus * -111028825) {
					if (!Login.connection.getStream((byte) 74).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 29).readBytes(Login.connection.cache.buffer, 0, 1, -1748971822);
					Login.connection.cache.position = 0;
					int code = Login.connection.cache.readUnsignedByte((byte) 48);
					// A nonzero byte is reported through PlatformType.reportCode and the view, and
					// the connection is closed before the failure message is sent.
					if (0 != code) {
						Login.loginStatus = -1245312932;
						PlatformType.reportCode(code, (byte) 71);
						ScriptRunner2.setViewField(code, -1398962502);
						Login.connection.close(1173427967);
						ParamStore.sendMessageByLevel((short) 13961);
						return;
					}

					Login.connection.cache.position = 0;
					// Non-secure mode moves to the same status that step 75 sets after reading the
					// tokens.
					if (Login.secureMode) {
						Login.loginStatus = -190883898;
					} else {
						Login.loginStatus = 552216903;
					}
				}

				// Status 42 reads a two-byte length and parks it in the cache's position field.
				// Step 57 reads that field back as the number of bytes to wait for.
				if (-111028825 * Login.loginStatus == 42) {
					if (!Login.connection.getStream((byte) 89).hasAvailable(2, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 5).readBytes(Login.connection.cache.buffer, 0, 2, -1284849473);
					Login.connection.cache.position = 0;
					Login.connection.cache.position = Login.connection.cache.readUnsignedShort(636109013) * 2015001547;
					Login.loginStatus = -565840097;
				}

				// Status 57 waits for the parked length, XTEA-decrypts the block with
				// Login.seedValues, reads a padded string, and opens it as a URL.
				if (-111028825 * Login.loginStatus == 57) {
					if (!Login.connection.getStream((byte) 70).hasAvailable(Login.connection.cache.position * -185904669, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 40).readBytes(Login.connection.cache.buffer, 0, Login.connection.cache.position * -185904669, -1923757008);
					Login.connection.cache.decryptXtea(Login.seedValues, 1629032573);
					// Position is reset after decryption so that the string is read from the start
					// of the buffer.
					Login.connection.cache.position = 0;
					String url = Login.connection.cache.readPaddedString((byte) -14);
					Login.connection.cache.position = 0;
					ScriptActionHandler.openUrl(url, true, CommandType.TYPE_8.getLookupName(-1572034177), client.debugMode, -1865764443);
					Login.loginStatus = 927173102;
				}

				// Status 66 reads one byte at a time. Only a value of 1 advances the status; any
				// other byte leaves it unchanged, so the next call reads another byte.
				if (-111028825 * Login.loginStatus == 66) {
					if (!Login.connection.getStream((byte) 91).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 71).readBytes(Login.connection.cache.buffer, 0, 1, -2119028455);
					if ((Login.connection.cache.buffer[0] & 255) == 1) {
						Login.loginStatus = -1874780995;
					}
				}

				// Status 75 reads a 16-byte block, decrypts it with the seed values, and takes two
				// longs from it: loginToken first, then sessionId.
				if (-111028825 * Login.loginStatus == 75) {
					if (!Login.connection.getStream((byte) 42).hasAvailable(16, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 74).readBytes(Login.connection.cache.buffer, 0, 16, -1212483713);
					Login.connection.cache.position = -2119713616;
					Login.connection.cache.decryptXtea(Login.seedValues, 524976106);
					Login.connection.cache.position = 0;
					Login.loginToken = Login.connection.cache.readLong(771973092) * -7408127865711447937L;
					Login.sessionId = Login.connection.cache.readLong(771973092) * -6547172203356985063L;
					Login.loginStatus = 552216903;
				}

				// Status 81 builds and sends the main login packet, then switches the connection
				// to seeded mixers for both directions.
				if (81 == Login.loginStatus * -111028825) {
					Login.connection.cache.position = 0;
					Login.connection.clearQueue((short) -3506);
					PooledRequest request = PackedHeader.newBuffer(-1449171982);
					BitBuffer packet = request.nodeCache;
					// Mode 265 and the other modes write the same kinds of fields, but in
					// different orders and with different extra items, so the server must expect
					// the layout that matches the mode.
					if (265 == -1132112883 * Login.loginMode) {
						ModeType2 mode;
						if (Login.secureMode) {
							mode = ModeType2.kind30;
						} else {
							mode = ModeType2.kind16;
						}

						packet.writeByte(-257442419 * mode.code, (byte) 59);
						packet.writeShort(0, (byte) -37);
						int lengthStart = packet.position * -185904669;
						// encryptStart begins at lengthStart. In secure mode it stays there, so
						// encryption covers everything after the length placeholder.
						int encryptStart = packet.position * -185904669;
						if (!Login.secureMode) {
							packet.writeInt(857, 2059884001);
							packet.writeInt(1, 2146592664);
							packet.writeByte(17 == client.clientState * 175711435 ? 1 : 0, (byte) 57);
							int blockStart = -185904669 * packet.position;
							PacketBuffer seedBlock = Priority.buildPacket(1626431993);
							packet.writeBytes(seedBlock.buffer, 0, seedBlock.position * -185904669, 313582848);
							// In non-secure mode encryption starts after the seed block, so the
							// seed block itself goes out unencrypted.
							encryptStart = packet.position * -185904669;
							// A flag byte of 1 means no saved token, in which case the username
							// follows; otherwise the saved token long follows. A token of -1
							// therefore always sends the username.
							packet.writeByte(-1L == -9152589463575654529L * Login.loginToken ? 1 : 0, (byte) 47);
							if (-9152589463575654529L * Login.loginToken == -1L) {
								packet.writeCStringChecked(Login.username, -1936289654);
							} else {
								packet.writeLong(-9152589463575654529L * Login.loginToken);
							}
						}

						packet.writeByte(MenuActions.getModeId(-629994490), (byte) -8);
						packet.writeShort(-1117838587 * ValueHolder.canvasWidth, (byte) 61);
						packet.writeShort(-2142152407 * Config3.canvasHeight, (byte) 7);
						packet.writeByte(ScriptOps7.sharedState.settings.getValue((byte) -84), (byte) -19);
						CommandType.writeSeedTo(packet, (byte) -121);
						packet.writeCStringChecked(client.clientTag, -1936289654);
						packet.writeInt(-1608791841 * client.clientRevision, 2046136839);
						PacketBuffer settings = ScriptOps7.sharedState.encode(35371363);
						// The settings block is preceded by its length as a single byte written
						// through writeByte.
						packet.writeByte(-185904669 * settings.position, (byte) -114);
						packet.writeBytes(settings.buffer, 0, -185904669 * settings.position, 926046243);
						client.settingsSent = true;
						// The codec buffer is sized by getSize and copied in full by buffer length
						// rather than by position.
						PacketBuffer codecData = new PacketBuffer(SyncTracker.defaultCodec.getSize(1914789832));
						SyncTracker.defaultCodec.writeTo(codecData, -1327772658);
						packet.writeBytes(codecData.buffer, 0, codecData.buffer.length, -1690088464);
						packet.writeInt(client.inputCounter * 1390553085, 2098181297);
						packet.writeInt(-402082287 * client.screenWidth, 2112949492);
						packet.writeInt(1442051623 * client.screenHeight, 2054111098);
						packet.writeInt(1235220883 * client.mouseX, 2140225969);
						packet.writeInt(client.mouseY * 641800047, 2026254020);
						packet.writeString(CacheIterator.identifier, -1936289654);
						packet.writeByte(null == client.cookie ? 0 : 1, (byte) 23);
						if (client.cookie != null) {
							packet.writeCStringChecked(client.cookie, -1936289654);
						}

						packet.writeByte(client.lowDetail ? 1 : 0, (byte) 16);
						packet.writeByte(client.isFree ? 1 : 0, (byte) -51);
						// Only the lowest bit of instanceCount is sent, so for example 5 sends 1
						// and 6 sends 0.
						packet.writeByte(716602197 * PackedHeader.instanceCount & 1, (byte) 50);
						packet.writeInt(-306339339 * client.clientFlags, 2012508861);
						packet.writeCStringChecked(client.reportText, -1936289654);
						// Writes 0 when an active address exists and shares pendingTarget's id,
						// and 1 otherwise, including when activeTarget is null.
						packet.writeByte(ItemSorter.activeTarget != null && ItemSorter.pendingTarget.id * 2027542149 == 2027542149 * ItemSorter.activeTarget.id ? 0 : 1, (byte) -5);
						packet.writeShort(2027542149 * ItemSorter.targetEntry.id, (byte) 25);
						TextLayoutEntry.writeAllPanelStates(packet, (byte) -12);
						// Encryption has to come before the length patch, because the patch writes
						// into the placeholder that lies before encryptStart.
						packet.encryptRange(Login.seedValues, encryptStart, packet.position * -185904669, 16711935);
						packet.writeShortBackward(-185904669 * packet.position - lengthStart, -2016663709);
					} else {
						// The non-265 layout adds the host id and the language, sends the revision
						// after the identifier, and has no screen size, mouse position or target
						// flags.
						ModeType2 mode;
						if (Login.secureMode) {
							mode = ModeType2.kind30;
						} else {
							mode = ModeType2.kind19;
						}

						packet.writeByte(mode.code * -257442419, (byte) 37);
						packet.writeShort(0, (byte) 0);
						int lengthStart = -185904669 * packet.position;
						int encryptStart = packet.position * -185904669;
						if (!Login.secureMode) {
							packet.writeInt(857, 2080588453);
							packet.writeInt(1, 2088186605);
							PacketBuffer seedBlock = Priority.buildPacket(-361410117);
							packet.writeBytes(seedBlock.buffer, 0, -185904669 * seedBlock.position, -1696072739);
							encryptStart = -185904669 * packet.position;
							packet.writeByte(-9152589463575654529L * Login.loginToken == -1L ? 1 : 0, (byte) 4);
							if (-1L == -9152589463575654529L * Login.loginToken) {
								packet.writeCStringChecked(Login.username, -1936289654);
							} else {
								packet.writeLong(-9152589463575654529L * Login.loginToken);
							}
						}

						packet.writeByte(-352215983 * client.hostInfo.id, (byte) 4);
						packet.writeByte(Language.current.id, (byte) -74);
						packet.writeByte(MenuActions.getModeId(-764504116), (byte) -39);
						packet.writeShort(-1117838587 * ValueHolder.canvasWidth, (byte) -2);
						packet.writeShort(Config3.canvasHeight * -2142152407, (byte) 34);
						packet.writeByte(ScriptOps7.sharedState.settings.getValue((byte) -74), (byte) -47);
						CommandType.writeSeedTo(packet, (byte) -126);
						packet.writeCStringChecked(client.clientTag, -1936289654);
						PacketBuffer settings = ScriptOps7.sharedState.encode(776368695);
						packet.writeByte(settings.position * -185904669, (byte) 75);
						packet.writeBytes(settings.buffer, 0, -185904669 * settings.position, 61549805);
						PacketBuffer codecData = new PacketBuffer(SyncTracker.defaultCodec.getSize(1568183671));
						SyncTracker.defaultCodec.writeTo(codecData, -1027066622);
						packet.writeBytes(codecData.buffer, 0, codecData.buffer.length, -2073327820);
						packet.writeInt(client.inputCounter * 1390553085, 2063063158);
						packet.writeString(CacheIterator.identifier, -1936289654);
						packet.writeInt(client.clientRevision * -1608791841, 2057447073);
						packet.writeInt(-306339339 * client.clientFlags, 2128484644);
						packet.writeCStringChecked(client.reportText, -1936289654);
						packet.writeByte(716602197 * PackedHeader.instanceCount & 1, (byte) -18);
						TextLayoutEntry.writeAllPanelStates(packet, (byte) -39);
						packet.encryptRange(Login.seedValues, encryptStart, -185904669 * packet.position, 16711935);
						packet.writeShortBackward(packet.position * -185904669 - lengthStart, 769973878);
					}

					// The packet is flushed before the mixers are installed, so the login packet
					// itself does not pass through the new mixers.
					Login.connection.transferNode(request, 433149052);
					Login.connection.flushBuffer(-1783158307);
					Login.connection.sink = new SeededMixer(Login.seedValues);

					// The outbound mixer is built from the seed values as sent, and the inbound
					// one from each value plus 50. For example, a seed of {10, 20, 30, 40} gives
					// {60, 70, 80, 90} for the second mixer. Both mixers must be created before
					// the seed array is released below.
					for (int i = 0; i < 4; i++) {
						Login.seedValues[i] += 50;
					}

					Login.connection.alternate = new SeededMixer(Login.seedValues);
					new SeededMixer(Login.seedValues);
					// The inbound cache reads through the alternate mixer from this point on. Seed
					// values cannot be reused after this line because the array is dropped.
					Login.connection.cache.attachStream(Login.connection.alternate, -576761794);
					Login.seedValues = null;
					Login.loginStatus = 1733901869;
				}

				// Status 91 reads the one-byte response code and branches on it. Several branches
				// return without changing the status.
				if (Login.loginStatus * -111028825 == 91) {
					if (!Login.connection.getStream((byte) 107).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 123).readBytes(Login.connection.cache.buffer, 0, 1, -1832698552);
					int code = Login.connection.cache.readUnsignedByte((byte) 58);
					Login.connection.cache.position = 0;
					// Code 21 only changes the status; the single byte it needs is read by a later
					// step.
					if (21 == code) {
						Login.loginStatus = 672661238;
					} else if (code == 1) {
						// Code 1 records the status and reports code 1 to the view while the
						// connection stays open.
						Login.loginStatus = 1047617437;
						ScriptRunner2.setViewField(code, -839809208);
						return;
					} else if (code == 52) {
						// Code 52 is kept in TextureRegistry.loginCode before the status changes.
						TextureRegistry.loginCode = 1053991657 * code;
						Login.loginStatus = 227265476;
					} else if (code == 2) {
						// pendingFlag allows one silent restart on code 2. It is cleared first, so a
						// second code 2 goes on to the normal success path.
						if (Login.pendingFlag) {
							Login.pendingFlag = false;
							Login.loginStatus = -374956199;
							return;
						}

						if (Login.loginMode * -1132112883 == 265) {
							AssetLoader.textMeasurer.reset((byte) 8);
							Login.loginStatus = 1593022743;
						} else {
							Login.loginStatus = -1258936126;
						}
					} else if (code == 15) {
						// Code 15 stores a value in connection.mode, which the later steps use as
						// a payload length.
						Login.connection.mode = 1193606682;
						Login.loginStatus = 1224878141;
					} else if (code == 23 && Login.pendingAttempts * 1877147777 < 3) {
						Login.failedAttempts = 0;
						Login.pendingAttempts += 1123893121;
						Login.loginStatus = -374956199;
						Login.connection.close(-864025382);
						return;
					} else {
						if (code == 42) {
							Login.loginStatus = 1161250175;
							ScriptRunner2.setViewField(code, -844374324);
							return;
						}

						// In mode 153, code 49 with a nonzero client state returns without
						// changing the status or closing, so the next call reads a new code. The
						// view is told only when the host world is not 52.
						if (Login.loginMode * -1132112883 == 153 && code == 49 && client.clientState * 175711435 != 0) {
							if (52 != Login.hostWorld * 693748093) {
								ScriptRunner2.setViewField(code, -432295986);
							}

							return;
						}

						// The switch to secure mode happens at most once, because secureMode is
						// set to true here. It also needs autoLogin and a loginStage other than -1.
						// The reconnect then restarts with failedAttempts cleared, but
						// pendingAttempts is not increased.
						if (Login.autoLogin && !Login.secureMode && -1 != Login.loginStage * 1871118701 && code == 35) {
							Login.secureMode = true;
							Login.failedAttempts = 0;
							Login.loginStatus = -374956199;
							Login.connection.close(-1670502483);
							return;
						}

						// Every remaining code other than 53 ends the handshake. For example, code
						// 23 on the fourth attempt arrives here and is reported as 23.
						if (53 != code) {
							Login.loginStatus = -1245312932;
							ScriptRunner2.setViewField(code, -427707429);
							Login.connection.close(-1549870875);
							ParamStore.sendMessageByLevel((short) 6100);
							return;
						}

						Login.loginStatus = 722666010;
					}
				}

				// Status 122 reads one byte into retryInterval and then ends the handshake with
				// view code 21.
				if (122 == Login.loginStatus * -111028825) {
					if (!Login.connection.getStream((byte) 28).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 127).readBytes(Login.connection.cache.buffer, 0, 1, -1482840869);
					Login.retryInterval = 1925663086 * (Login.connection.cache.buffer[0] & 255);
					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(21, -2134794661);
					Login.connection.close(-728951009);
					ParamStore.sendMessageByLevel((short) 7083);
					return;
				}

				// Status 217 reads a big-endian two-byte error code. Bytes 0x01 and 0x2C give 300.
				if (-111028825 * Login.loginStatus == 217) {
					if (!Login.connection.getStream((byte) 109).hasAvailable(2, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 110).readBytes(Login.connection.cache.buffer, 0, 2, -1910754108);
					int errorCode = ((Login.connection.cache.buffer[0] & 255) << 8) + (Login.connection.cache.buffer[1] & 255);
					Login.lastErrorCode = errorCode * 370600707;
					// This status is the same one set after the mixers are installed, so the next
					// call reads a fresh response code.
					Login.loginStatus = 1733901869;
					return;
				}

				// Status 246 stores a four-byte int in pendingCount, then fails with view code 53.
				if (Login.loginStatus * -111028825 == 246) {
					if (!Login.connection.getStream((byte) 10).hasAvailable(4, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 36).readBytes(Login.connection.cache.buffer, 0, 4, -1979126987);
					Login.pendingCount = Login.connection.cache.readInt(-1102864409) * -1530006771;
					Login.connection.cache.position = 0;
					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(53, -975442633);
					Login.connection.close(414228806);
					ParamStore.sendMessageByLevel((short) 9905);
					return;
				}

				// Status 195 reads a different payload depending on the stored loginCode: one byte
				// for 29, three bytes for 45. Any other code throws IllegalStateException.
				if (Login.loginStatus * -111028825 == 195) {
					if (2055099737 * TextureRegistry.loginCode == 29) {
						if (!Login.connection.getStream((byte) 99).hasAvailable(1, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 86).readBytes(Login.connection.cache.buffer, 0, 1, -1357170672);
						Login.retryInterval = (Login.connection.cache.buffer[0] & 255) * -1721793801;
					} else {
						if (2055099737 * TextureRegistry.loginCode != 45) {
							throw new IllegalStateException();
						}

						if (!Login.connection.getStream((byte) 35).hasAvailable(3, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 88).readBytes(Login.connection.cache.buffer, 0, 3, -1972701617);
						Login.retryInterval = -1721793801 * (Login.connection.cache.buffer[0] & 255);
						// The last two bytes form a big-endian delay. Bytes 0x00 and 0x3C give 60.
						int delay = ((Login.connection.cache.buffer[1] & 255) << 8) + (Login.connection.cache.buffer[2] & 255);
						Login.backoffDelay = delay * -249656329;
					}

					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(TextureRegistry.loginCode * 2055099737, -1817162072);
					Login.connection.close(-436862021);
					ParamStore.sendMessageByLevel((short) 13140);
					// When checkStep accepts the current client state, the client also logs out
					// and records the code in Login.portNumber.
					if (PermissionCheckAlt.checkStep(175711435 * client.clientState, 2130436643)) {
						WebcamCommands.logout(true, 5126206);
						Login.portNumber = TextureRegistry.loginCode * -836237345;
					}

					return;
				}

				// Status 220 reads a two-byte length into ModeType2.instanceCount, which step 231
				// uses as its byte count.
				if (-111028825 * Login.loginStatus == 220) {
					if (!Login.connection.getStream((byte) 81).hasAvailable(2, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 71).readBytes(Login.connection.cache.buffer, 0, 2, -1481242250);
					Login.connection.cache.position = 0;
					ModeType2.instanceCount = Login.connection.cache.readUnsignedShort(682293075) * 1301424185;
					Login.connection.cache.position = 0;
					Login.loginStatus = 1097622209;
					return;
				}

				// Status 231 reads a text payload of the stored length, opens it as a script, and
				// reports loginCode to the view.
				if (-111028825 * Login.loginStatus == 231) {
					if (!Login.connection.getStream((byte) 28).hasAvailable(ModeType2.instanceCount * 868566537, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 124).readBytes(Login.connection.cache.buffer, 0, ModeType2.instanceCount * 868566537, -2054276903);
					Login.connection.cache.position = 0;
					// The copy is one byte longer than the payload. Java zero-fills new arrays, so
					// the final byte stays 0.
					int size = 1 + 868566537 * ModeType2.instanceCount;
					byte[] data = new byte[size];
					Login.connection.cache.readBytesInto(data, 0, 868566537 * ModeType2.instanceCount, 1115846397);
					Login.connection.cache.position = 0;
					PacketBuffer dataBuffer = new PacketBuffer(data);
					String script = dataBuffer.readCString(484915747);
					ScriptDef.openScript(script, true, client.debugMode, -1876954904);
					ScriptRunner2.setViewField(2055099737 * TextureRegistry.loginCode, -1191713627);
					// Mode 153 with a nonzero client state keeps the connection open and returns
					// to reading response codes; all other cases close it.
					if (153 == -1132112883 * Login.loginMode && 0 != client.clientState * 175711435) {
						Login.loginStatus = 1733901869;
						return;
					}

					Login.loginStatus = -1245312932;
					Login.connection.close(952828787);
					ParamStore.sendMessageByLevel((short) 18740);
					return;
				}

				// Status 257 reads a two-byte payload length into connection.mode.
				if (257 == Login.loginStatus * -111028825) {
					if (!Login.connection.getStream((byte) 70).hasAvailable(2, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 119).readBytes(Login.connection.cache.buffer, 0, 2, -1762831484);
					Login.connection.cache.position = 0;
					Login.connection.mode = Login.connection.cache.readUnsignedShort(-108885759) * 1550680307;
					Login.loginStatus = -586274888;
				}

				// Status 264 reads a table payload. Its first byte decides whether an
				// acknowledgement is sent.
				if (-111028825 * Login.loginStatus == 264) {
					if (!Login.connection.getStream((byte) 95).hasAvailable(Login.connection.mode * 1841403963, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 125).readBytes(Login.connection.cache.buffer, 0, Login.connection.mode * 1841403963, -1409540586);
					Login.connection.cache.position = 0;
					boolean sendAck = Login.connection.cache.readUnsignedByte((byte) 102) == 1;

					// Entries are read until the read position reaches the payload length. An
					// entry that runs past that length leaves the loop after reading beyond it.
					while (Login.connection.cache.position * -185904669 < Login.connection.mode * 1841403963) {
						ValueHolder entry = RouteBuilder.webcamHandler.readEntry(Login.connection.cache, 1994325003);
						AssetLoader.textMeasurer.table.put(entry.key * 1862601893, entry.value, -196541141);
					}

					// The acknowledgement is a single kind26 code byte, flushed immediately.
					if (sendAck) {
						PooledRequest ackRequest = PackedHeader.newBuffer(-1449171982);
						ackRequest.nodeCache.writeByte(-257442419 * ModeType2.kind26.code, (byte) -54);
						Login.connection.transferNode(ackRequest, 1435953689);
						Login.connection.flushBuffer(-38350792);
						Login.loginStatus = 920361505;
					} else {
						Login.loginStatus = 1593022743;
					}
				}

				// Status 135 reads a code byte. Code 2 continues the handshake, 29 and 45 lead to
				// the wait payloads, and any other code ends it.
				if (Login.loginStatus * -111028825 == 135) {
					if (!Login.connection.getStream((byte) 124).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 35).readBytes(Login.connection.cache.buffer, 0, 1, -1480089397);
					int code = Login.connection.cache.buffer[0] & 255;
					if (2 != code) {
						if (code != 29 && 45 != code) {
							Login.loginStatus = -1245312932;
							ScriptRunner2.setViewField(code, -1174251561);
							Login.connection.close(-1177258869);
							ParamStore.sendMessageByLevel((short) 18253);
							if (PermissionCheckAlt.checkStep(175711435 * client.clientState, 2130436643)) {
								WebcamCommands.logout(true, 5126206);
								Login.portNumber = code * 1851279351;
							}

							return;
						}

						TextureRegistry.loginCode = 1053991657 * code;
						Login.loginStatus = -579463291;
						return;
					}

					Login.loginStatus = -1258936126;
				}

				// Status 142 stores a one-byte length in ScriptHandler.packedCount for the
				// world-info step.
				if (142 == -111028825 * Login.loginStatus) {
					if (!Login.connection.getStream((byte) 49).hasAvailable(1, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 70).readBytes(Login.connection.cache.buffer, 0, 1, -1800357966);
					ScriptHandler.packedCount = (Login.connection.cache.buffer[0] & 255) * -117947843;
					Login.loginStatus = -1011235859;
				}

				// Status 155 waits for packedCount bytes and unpacks session details. The field
				// order differs between mode 265 and the other modes.
				if (155 == Login.loginStatus * -111028825) {
					BitBuffer response = Login.connection.cache;
					if (265 == Login.loginMode * -1132112883) {
						if (!Login.connection.getStream((byte) 60).hasAvailable(839574805 * ScriptHandler.packedCount, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 70).readBytes(response.buffer, 0, ScriptHandler.packedCount * 839574805, -1233910577);
						response.position = 0;
						SystemInfo.readOptionalPacket(response, (byte) -7);
						client.tickA = response.readUnsignedByte((byte) 78) * 345838391;
						client.tickB = response.readUnsignedByte((byte) 8) * -1563910415;
						client.zapEnabled = response.readUnsignedByte((byte) 89) == 1;
						client.flagI = response.readUnsignedByte((byte) 11) == 1;
						client.flagQ = response.readUnsignedByte((byte) 97) == 1;
						client.flagG = response.readUnsignedByte((byte) 11) == 1;
						client.localPlayerIndex = response.readUnsignedShort(-2025778879) * -909315087;
						client.flagY = response.readUnsignedByte((byte) 33) == 1;
						AccountState.responseValue = response.readMediumSigned(158202397) * -1688351025;
						client.flagW = response.readUnsignedByte((byte) 19) == 1;
						RouteStepView.routeName = response.readCString(96292597);
						// TimeOffset stores server time minus local Clock time, taken at the
						// moment the packet is parsed.
						TimeOffset.offset = (response.readLongB(-1349644833) - Clock.currentTime(2145179735)) * -5379437869827721439L;
						// flagW switches the world entry, the key map entry, the model cache and
						// the cacheRef cache together.
						client.world.get((short) 10430).setActive(client.flagW, 1717393377);
						SceneHelper.keyMap.getEntry(1950226709).get((short) 32129).setActive(client.flagW, -148184306);
						ClientConstants.modelCache.setEnabled(client.flagW, 832418943);
						StateSync.cacheRef.setEnabled(client.flagW, (byte) 19);
					} else {
						if (!Login.connection.getStream((byte) 21).hasAvailable(ScriptHandler.packedCount * 839574805, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 9).readBytes(response.buffer, 0, 839574805 * ScriptHandler.packedCount, -2050770260);
						response.position = 0;
						SystemInfo.readOptionalPacket(response, (byte) -56);
						client.tickA = response.readUnsignedByte((byte) 72) * 345838391;
						client.tickB = response.readUnsignedByte((byte) 57) * -1563910415;
						client.zapEnabled = response.readUnsignedByte((byte) 16) == 1;
						AccountState.responseValue = response.readMediumSigned(-317719480) * -1688351025;
						Placement.defaultTarget.runFlag = (byte)response.readUnsignedByte((byte) 3);
						client.flagI = response.readUnsignedByte((byte) 100) == 1;
						client.flagQ = response.readUnsignedByte((byte) 34) == 1;
						EffectSpawner.spawnTimestamp = response.readLong(771973092) * -573780271246362215L;
						// The offset is the stored spawn timestamp, minus the local time, minus a
						// further long read from the packet.
						TimeOffset.offset = (6358733121381632681L * EffectSpawner.spawnTimestamp - Clock.currentTime(2059548158) - response.readLongA(-980705215)) * -5379437869827721439L;
						// Bit 1 sets flagY and bit 2 sets BitChecker.flagBit. Flags 2 therefore
						// sets only flagBit, and flags 3 sets both.
						int flags = response.readUnsignedByte((byte) 125);
						client.flagY = 0 != (flags & 1);
						BitChecker.flagBit = 0 != (flags & 2);
						EnumUtil.cachedOffset = response.readInt(-843044872) * 434939981;
						CircularWriter.sharedCount = response.readInt(-53190694) * -228262183;
						PortResolver.listenPort = response.readUnsignedShort(-512514619) * 873473343;
						OffsetState.currentOffset = response.readUnsignedShort(-1478126314) * -838948419;
						ModeKind2.sharedCount = response.readUnsignedShort(-1238947437) * -879702027;
						EffectSpawner.spawnCounter = response.readInt(-257647996) * -11297277;
						// The background task is created from spawnCounter and started on a new
						// thread while the handshake is still parsing.
						BackgroundTask.current = new BackgroundTask(EffectSpawner.spawnCounter * -1640727381);
						new Thread(BackgroundTask.current).start();
						TextLookup.languageId = response.readUnsignedByte((byte) 40) * 577374251;
						GameTimer.worldTime = response.readUnsignedShort(-955252137) * -352258395;
						RenderResult.counter = response.readUnsignedShort(-1972271123) * -98888967;
						ItemActions.actionsEnabled = response.readUnsignedByte((byte) 123) == 1;
						Player player = Placement.defaultTarget;
						Player playerAlias = Placement.defaultTarget;
						// The same padded string becomes WrappedException.username and both name
						// fields of the default player.
						String displayName = response.readPaddedString((byte) -23);
						WrappedException.username = displayName;
						playerAlias.name = displayName;
						player.displayName = displayName;
						TrackPlayer.playCount = response.readUnsignedByte((byte) 65) * -527800547;
						SpriteRenderer.instanceCount = response.readInt(934661181) * -1656426959;
						ItemSorter.activeTarget = new ServerAddress();
						ItemSorter.activeTarget.id = response.readUnsignedShort(-2062504321) * 1068151373;
						// An id of 65535 is replaced by a different stored value before the
						// address is used.
						if (2027542149 * ItemSorter.activeTarget.id == 65535) {
							ItemSorter.activeTarget.id = -1068151373;
						}

						ItemSorter.activeTarget.host = response.readPaddedString((byte) -38);
						ItemSorter.activeTarget.altPort = response.readUnsignedShort(-387332270) * 1685978521;
						ItemSorter.activeTarget.port = response.readUnsignedShort(-718071978) * -792516699;
						// Pending data is flushed when the loader is not primary, is not secondary
						// with tickA of 2 or more, and pendingTarget matches secondaryTarget.
						if (PlatformType.primary != SlotLoader.sharedLoader && (SlotLoader.sharedLoader != PlatformType.secondary || client.tickA * 859247239 < 2) && ItemSorter.pendingTarget.matchesAddressChecked(ItemSorter.secondaryTarget, 129559087)) {
							CacheIterator.flushPending(11296984);
						}
					}

					// && binds tighter than ||, so this is (zapEnabled and not flagQ) or flagY.
					// For example, zapEnabled true, flagQ true and flagY false calls "unzap".
					if (client.zapEnabled && !client.flagQ || client.flagY) {
						try {
							JavaScriptBridge.callJsGuarded(ScreenMode.applet, "zap", (byte)-33);
						} catch (Throwable e) {
							// When the "zap" call fails and appletDebug is set, the applet opens
							// "blank.ws" from its code base in the "tbi" frame; any failure there
							// is ignored.
							if (client.appletDebug) {
								try {
									ScreenMode.applet.getAppletContext().showDocument(new URL(ScreenMode.applet.getCodeBase(), "blank.ws"), "tbi");
								} catch (Exception ignored) {
								}
							}
						}
					} else {
						try {
							JavaScriptBridge.callJsGuarded(ScreenMode.applet, "unzap", (byte)-25);
						} catch (Throwable ignored) {
						}
					}

					if (PlatformType.tertiary == SlotLoader.sharedLoader) {
						CommandType.TYPE_7.flushQuietly(1366410492);
					}

					// Outside mode 265 the handshake ends here: view code 2, client state 12, and
					// lastNode cleared. Mode 265 continues to the packet header steps.
					if (265 != Login.loginMode * -1132112883) {
						Login.loginStatus = -1245312932;
						ScriptRunner2.setViewField(2, -376609336);
						CommandType.flushPending((byte) 34);
						ComponentData.changeClientState(12, 2130003981);
						Login.connection.lastNode = null;
						return;
					}

					Login.loginStatus = -1386192058;
				}

				// Status 170 reads a three-byte header into the start of the cache buffer, which
				// step 185 then parses.
				if (170 == Login.loginStatus * -111028825) {
					if (!Login.connection.getStream((byte) 67).hasAvailable(3, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 5).readBytes(Login.connection.cache.buffer, 0, 3, -1248179799);
					Login.loginStatus = -1761148257;
				}

				// Status 185 parses that header. A long-form header needs one more byte, which is
				// placed at offset 3, right after the first three.
				if (185 == Login.loginStatus * -111028825) {
					BitBuffer header = Login.connection.cache;
					header.position = 0;
					if (header.isLongForm((byte) -82)) {
						if (!Login.connection.getStream((byte) 98).hasAvailable(1, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 100).readBytes(header.buffer, 3, 1, -1848666187);
					}

					// The packet type is chosen by indexing allCategories with a smart value. The
					// following short becomes the payload length in connection.mode.
					Login.connection.lastNode = HashKey.allCategories((byte) 1)[header.readSmart((byte) 100)];
					Login.connection.mode = header.readUnsignedShort(-800286679) * 1550680307;
					Login.loginStatus = 1415762039;
				}

				// Status 161 reads the payload, finishes the login with view code 2, and passes
				// whatever initLocalPlayers leaves unread to the job queue.
				if (-111028825 * Login.loginStatus == 161) {
					if (!Login.connection.getStream((byte) 4).hasAvailable(1841403963 * Login.connection.mode, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 53).readBytes(Login.connection.cache.buffer, 0, Login.connection.mode * 1841403963, -1535099447);
					Login.connection.cache.position = 0;
					int expectedSize = Login.connection.mode * 1841403963;
					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(2, -1680077862);
					PermissionCheckAlt.resetPermissions((byte) -21);
					EntityUpdate2.initLocalPlayers(Login.connection.cache, (byte) -52);
					// Whatever initLocalPlayers left unread is copied out. With expectedSize 100
					// and position 40 after init, 60 bytes are copied and the position advances to
					// 100.
					int remaining = expectedSize - -185904669 * Login.connection.cache.position;
					BitBuffer payload = new BitBuffer(remaining);
					System.arraycopy(Login.connection.cache.buffer, Login.connection.cache.position * -185904669, payload.buffer, 0, remaining);
					Login.connection.cache.position += remaining * 2015001547;
					// A type188 packet is queued with AccessMode.WRITE_ONLY; every other type is
					// queued with AccessMode.NONE.
					if (Login.connection.lastNode == PacketType.type188) {
						client.jobQueue.enqueue(new ScriptBuffer(AccessMode.WRITE_ONLY, payload), 1268833808);
					} else {
						client.jobQueue.enqueue(new ScriptBuffer(AccessMode.NONE, payload), 1268833808);
					}

					// If the final position does not equal the payload length, a RuntimeException
					// carrying both numbers is thrown before lastNode is cleared.
					if (Login.connection.cache.position * -185904669 != expectedSize) {
						throw new RuntimeException(-185904669 * Login.connection.cache.position + " " + expectedSize);
					} else {
						Login.connection.lastNode = null;
					}
				} else {
					// Any status not matched above returns here, leaving the status unchanged for
					// the next call.
					if (203 != -111028825 * Login.loginStatus) {
						return;
					}

					// A stored length of -2 means the real length follows as a two-byte field,
					// which is read before the payload.
					if (Login.connection.mode * 1841403963 == -2) {
						if (!Login.connection.getStream((byte) 56).hasAvailable(2, -676836283)) {
							return;
						}

						Login.connection.getStream((byte) 46).readBytes(Login.connection.cache.buffer, 0, 2, -1304879659);
						Login.connection.cache.position = 0;
						Login.connection.mode = Login.connection.cache.readUnsignedShort(-1165911393) * 1550680307;
					}

					if (!Login.connection.getStream((byte) 46).hasAvailable(1841403963 * Login.connection.mode, -676836283)) {
						return;
					}

					Login.connection.getStream((byte) 99).readBytes(Login.connection.cache.buffer, 0, 1841403963 * Login.connection.mode, -1328151186);
					Login.connection.cache.position = 0;
					int expectedSize = 1841403963 * Login.connection.mode;
					// Status 203 finishes with view code 15 and resets the session before
					// initLocalPlayers reads the payload.
					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(15, -666525262);
					TileGrid2.resetSession(567139073);
					EntityUpdate2.initLocalPlayers(Login.connection.cache, (byte) -52);
					if (Login.connection.cache.position * -185904669 != expectedSize) {
						throw new RuntimeException(-185904669 * Login.connection.cache.position + " " + expectedSize);
					} else {
						Login.connection.lastNode = null;
					}
				}
			} catch (IOException e) {
				// Any IOException in the steps closes the connection first. It then retries
				// through the other address while fewer than three retries have happened, and
				// otherwise ends with view code -4.
				Login.connection.close(-1391089051);
				if (1877147777 * Login.pendingAttempts < 3) {
					if (265 == -1132112883 * Login.loginMode) {
						ItemSorter.pendingTarget.toggleState(857592279);
					} else {
						ItemSorter.targetEntry.toggleState(1759543346);
					}

					Login.failedAttempts = 0;
					Login.pendingAttempts += 1123893121;
					Login.loginStatus = -374956199;
				} else {
					Login.loginStatus = -1245312932;
					ScriptRunner2.setViewField(-4, -755795839);
					ParamStore.sendMessageByLevel((short) 8802);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.o(" + ')');
		}
	}

	/**
	 * Draws the interface overlay with MenuActions.drawOverlay when CheckboxDefs.enabled is set,
	 * and with drawOverlayAlt otherwise.
	 */
	static void renderInterface(Renderer renderer, int guard)
	{
		try {
			if (CheckboxDefs.enabled) {
				MenuActions.drawOverlay(renderer);
			} else {
				MenuActions.drawOverlayAlt(renderer);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.ah(" + ')');
		}
	}

	/**
	 * Resets all four SceneObjectDef caches with the same size, so they stay in step with each
	 * other.
	 */
	public static void resetCaches(int size, int guard)
	{
		try {
			SceneObjectDef.modelCache.reset(size, -581953254);
			SceneObjectDef.dbCache.reset(size, -1598671108);
			SceneObjectDef.rawModelCache.reset(size, -1803840002);
			SceneObjectDef.renderableCache.reset(size, -1199683944);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "w.z(" + ')');
		}
	}

	// FrameUpdater.runBranch's name for swap_var (w.rt: the one (SceneObjectDef, ScriptContext2, byte)
	// op here; it stores a popped short into the component's object variables).
	static void storeShortLocal(SceneObjectDef target, ScriptContext2 script, byte guard) {
		swap_var(target, script, guard);
	}
	// ChannelRedSource.resetClientState's name for renderInterface (same (Renderer, int) shape; the frame draws
	// the interface into the cleared renderer before it picks the cursor); only this name calls renderInterface.
	static void drawInterface(Renderer renderer, int guard) {
		renderInterface(renderer, guard);
	}
}
