package unnamed;

import java.io.DataInputStream;
import java.net.URL;

/**
 * Eleven fixed instances, each tied to an archive group and an id. All the id accessors return the
 * same id.
 */
public class VarType implements IdEntity {

	/**
	 * When enabled, the read goes through resolveRaw, so a subclass overriding it changes the
	 * result; otherwise the model is read directly.
	 */
	public Object resolveValue(BaseDefinition definition, int dummy) {
		try {
			if (definition.enabled) 
				return resolveRaw(definition, 1381851056);
			return definition.model.readValue((byte) 4);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.j(" + ')');
		}
	}

	Object resolveRaw(BaseDefinition definition, int dummy) {
		try {
			return definition.model.readValue((byte) -21);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.m(" + ')');
		}
	}

	@Override
	public int getHash() {
		return typeId * 937909393;
	}

	public Object resolveCached(BaseDefinition definition) {
		if (definition.enabled) 
			return resolveRaw(definition, -1169564369);
		return definition.model.readValue((byte) -68);
	}

	@Override
	public int getBits() {
		return typeId * 937909393;
	}

	@Override
	public int getMask() {
		return typeId * 937909393;
	}

	VarType(Archive group, int id, boolean flagA, boolean flagB, KeyManager dummy) {
		this(group, id, flagA, flagB);
	}

	public Object resolveFast(BaseDefinition definition) {
		if (definition.enabled) 
			return resolveRaw(definition, 481910710);
		return definition.model.readValue((byte) -34);
	}

	@Override
	public int getSlot() {
		return typeId * 937909393;
	}

	public static VarType[] getValues() {
		// The order here differs from id order, so index by getId, not by position. Each call
		// builds a new array.
		return (new VarType[] { TYPE_1, TYPE_8, TYPE_7, TYPE_3, TYPE_10, TYPE_4, TYPE_9, TYPE_6, TYPE_2, TYPE_5, TYPE_0 });
	}

	public static VarType[] cloneValues() {
		return (new VarType[] { TYPE_1, TYPE_8, TYPE_7, TYPE_3, TYPE_10, TYPE_4, TYPE_9, TYPE_6, TYPE_2, TYPE_5, TYPE_0 });
	}

	public final Archive getGroup(byte dummy) {
		try {
			return group;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.p(" + ')');
		}
	}

	public static int menuHoverColour;
	public static final VarType TYPE_6;
	public static final VarType TYPE_2;
	static final VarType TYPE_3;
	static final VarType TYPE_4;
	static final VarType TYPE_5;
	/**
	 * TYPE_0 and TYPE_1 are set at declaration and the rest in the static block. Static
	 * initialisers run in textual order.
	 */
	public static final VarType TYPE_0 = new AttackTargetFilter(Archive.GROUP_0, 0, true, true);
	final int typeId;
	public static final VarType TYPE_7;
	static final VarType TYPE_8;
	public static final VarType TYPE_1 = new FriendTargetFilter(Archive.GROUP_1, 1, false, true);
	public static final VarType TYPE_9;
	public static final VarType TYPE_10;
	static int clickCount;
	static int tickCounter;
	final Archive group;

	static {
		TYPE_2 = new NpcTargetFilter(Archive.GROUP_2, 2, true, true);
		TYPE_3 = new VarType(Archive.GROUP_3, 3, false, false);
		TYPE_4 = new VarType(Archive.GROUP_4, 4, false, false);
		TYPE_5 = new VarType(Archive.GROUP_5, 5, true, false);
		TYPE_6 = new VarType(Archive.GROUP_6, 6, true, true);
		TYPE_7 = new VarType(Archive.GROUP_7, 7, true, false);
		TYPE_8 = new VarType(Archive.GROUP_8, 8, false, false);
		TYPE_9 = new VarType(Archive.GROUP_9, 9, false, true);
		TYPE_10 = new VarType(Archive.GROUP_10, 10, false, false);
	}

	@Override
	public int getLevel() {
		return typeId * 937909393;
	}

	Object resolvePlain(BaseDefinition definition) {
		return definition.model.readValue((byte) -25);
	}

	/**
	 * flagA and flagB are not kept by this constructor.
	 */
	VarType(Archive group, int id, boolean flagA, boolean flagB) {
		try {
			this.group = group;
			typeId = 285205617 * id;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.<init>(" + ')');
		}
	}

	public static VarType[] copyValues(int dummy) {
		try {
			return (new VarType[] { TYPE_1, TYPE_8, TYPE_7, TYPE_3, TYPE_10, TYPE_4, TYPE_9, TYPE_6, TYPE_2, TYPE_5, TYPE_0 });
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.t(" + ')');
		}
	}

	@Override
	public int getId() {
		try {
			return typeId * 937909393;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.n(" + ')');
		}
	}

	static final void findMappedValue(ScriptContext2 state, int dummy) {
		try {
			// Pops two values, the table id below and the key above it. Pushes the value at the
			// first matching key, or -1 when the key is absent.
			state.intSp -= -1816921966;
			KeyValueTable table = ((KeyValueTable) 
					VarType3.tables.lookup(state.intStack[state.intSp * 717927929], 50062986));
			int key = state.intStack[1 + state.intSp * 717927929];
			int result = -1;
			for (int index = 0; index < 2101399067 * table.size; index++) {
				if (key == table.keys[index]) {
					result = table.values[index];
					break;
				}
			}
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = result;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.vs(" + ')');
		}
	}

	public static VarType[] valuesList() {
		return (new VarType[] { TYPE_1, TYPE_8, TYPE_7, TYPE_3, TYPE_10, TYPE_4, TYPE_9, TYPE_6, TYPE_2, TYPE_5, TYPE_0 });
	}

	static final void divideTop(ScriptContext2 state, int dummy) {
		try {
			// Divides the lower value by the upper one with Java truncation, so -7 / 2 gives -3. A
			// zero denominator throws ArithmeticException, wrapped below.
			state.intSp -= -1816921966;
			int numerator = state.intStack[state.intSp * 717927929];
			int denominator = state.intStack[state.intSp * 717927929 + 1];
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = (numerator / denominator);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.acp(" + ')');
		}
	}

	static final void setCoordinates(ScriptContext2 state, int dummy) {
		try {
			int packedCoords = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// Bits 14-27 hold X and bits 0-13 hold Y, each 0-16383. For example, 1638450 = (100 <<
			// 14) | 50 gives X 100 and Y 50.
			int localX = packedCoords >> 14 & 0x3fff;
			int localY = packedCoords & 0x3fff;
			BaseChannel.setViewport(localX, localY, -1257480855);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.ahm(" + ')');
		}
	}

	static final void centerCameraOn(ScriptContext2 state, int dummy) {
		try {
			int packedCoords = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// -1 sets fixed default values instead of following a tile.
			if (-1 != packedCoords) {
				int localX = packedCoords >> 14 & 0x3fff;
				int localY = packedCoords & 0x3fff;
				Tile2 tile = (client.world.getBase(1273279609));
				int relX = localX - tile.x * 961465569;
				// Values below 0 clamp to 0. Values at or past the width clamp to the width
				// itself.
				if (relX < 0) 
					relX = 0;
				else if (relX >= client.world.getWidth((short) 21569)) 
					relX = client.world.getWidth((short) 11641);
				int relY = localY - tile.y * -173815201;
				if (relY < 0) 
					relY = 0;
				else if (relY >= client.world.getHeight(1136868875)) 
					relY = client.world.getHeight(1153746770);
				// A shift of 9 multiplies by 512, and the added 256 is half a tile. For example,
				// relX 3 becomes 3*512+256 = 1792.
				FlatTileRenderer.cameraX = ((256 + (relX << 9)) * -1603116895);
				ObjectDefinition3.hitCount = (-1476949137 * ((relY << 9) + 256));

			} else {
				FlatTileRenderer.cameraX = 1603116895;
				ObjectDefinition3.hitCount = 1476949137;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.akz(" + ')');
		}
	}

	public static void reportError(String text, Throwable throwable, int dummy) {
		try {
			// Any failure while reporting is printed and swallowed, so this method never passes it
			// on.
			try {
				String errorDetails = "";
				if (null != throwable) 
					errorDetails = CommandType.formatStackTrace(throwable,-1297036018);
				if (text != null) {
					if (null != throwable) 
						errorDetails += " | ";
					errorDetails += text;
				}
				ScriptRunner2.printError(errorDetails, -274508396);
				String encodedError = Projectile.urlEncode(errorDetails, (short) -13805);
				URL url = null;
				if (WrappedException.applet != null) 
					url = WrappedException.applet.getCodeBase();
				else if (WrappedException.shell != null) 
					url = WrappedException.shell.getCodeBase((short) -15565);
				// With neither an applet nor a shell code base, the error is only printed locally.
				if (url == null) 
					return;
				String javaVendor = "Unknown";
				String javaVersion = "1.1";
				// If the property reads fail, the defaults "Unknown" and "1.1" are kept.
				try {
					javaVendor = System.getProperty("java.vendor");
					javaVersion = System.getProperty("java.version");
				} catch (Exception exception) {
				}
				// The username is sent when known, otherwise the numeric user key.
				URL reportUrl = new URL((url),
						("clienterror.ws?c=" + 1124206383 * WrappedException.clientId + "&cs=" + BuildInfo.build * 661198895 + "&u=" + (null != WrappedException.username ? Projectile.urlEncode(WrappedException.username, (short) -14999) : "" + -471984607428222023L * WrappedException.userKey) + "&v1=" + Projectile.urlEncode(javaVendor, (short) -18064)
								+ "&v2=" + Projectile.urlEncode(javaVersion, (short) 13484) + "&e=" + encodedError));
				// One byte is read so the request is actually made, and the response is ignored.
				DataInputStream dataInputStream = new DataInputStream((reportUrl.openStream()));
				try {
					dataInputStream.read();
				} finally {
					dataInputStream.close();
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.t(" + ')');
		}
	}

	/**
	 * The player's variable domain under the names its readers use: ResourceIndex answers only for
	 * TYPE_T, PlayerVarDefinitions is built for NODE, and the varp and varbit readers (ObjectConfig,
	 * ConfigDefinition, ObjectDefinition4, LocType) ask for VARP and DEFAULT. They must be one
	 * instance or those lookups return null. No site shows which of the eleven group numbers it is;
	 * the first is taken.
	 */
	public static final VarType NODE = TYPE_0;
	public static final VarType TYPE_T = NODE;
	// VoiceBank.dispatchTypedOp's name for the player domain (its hooks run for player vars only); inferred.
	public static final VarType TYPE_P = NODE;
	public static final VarType VARP = NODE;
	public static final VarType DEFAULT = NODE;

	/**
	 * The other five variable domains LoadingController (and GameView) build definition
	 * caches for and PhaseConfig.combine joins with NODE. Each must be its own instance (a definition is
	 * looked up by its domain); no site shows which group number each one is, so they take the next
	 * instances in id order.
	 */
	public static final VarType PRIMARY = TYPE_1;
	public static final VarType TEXTURE = TYPE_2;
	public static final VarType SCENE = TYPE_3;
	public static final VarType ACTION = TYPE_4;
	public static final VarType DATE = TYPE_5;

	// The clan settings group's variable domain (ComponentGroup's DataAccessor, which keeps only the store); no site
	// shows its group number, so it takes the next unused instance in id order, as above (inference).
	public static final VarType TYPE_M = TYPE_6;
	// The domain of the frame a script makes current (ParamStore.pushLocalPlayerRef registers
	// ScriptState.createCodec(state.frame) under TYPE_D); no site shows its group number: the next unused instance (inference).
	public static final VarType TYPE_D = TYPE_7;

	// NetTask's name for reportError (the same text, throwable and int dummy) when a renderer fails to present.
	public static void logError(String text, Throwable throwable, int dummy) {
		reportError(text, throwable, dummy);
	}
}
