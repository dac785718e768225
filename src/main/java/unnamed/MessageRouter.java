/*
 * Builds a list of component actions from a packet buffer and runs them against a ComponentGroup,
 * and also holds static helpers for image pixels, script stacks and login status. The constructor
 * reads a key, a sequence number and then a zero-terminated run of type bytes. Each type byte
 * becomes one action, which reads its own data from the same buffer. dispatch and process run
 * those actions in read order, but only when the group's hash seed and sequence both match, and
 * then advance the group's sequence.
 */
package unnamed;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.util.Iterator;
import java.util.LinkedList;

public class MessageRouter {

	final AcyFactory parentRouter;

	int sequenceId;

	/**
	 * Holds the actions in the order their type bytes were read, and dispatch and process run them
	 * in that order.
	 */
	LinkedList children;

	/**
	 * Compared with the group's hash seed before any action runs.
	 */
	final long expectedKey;

	public static Frame mainFrame;

	static ResourceStore resourceStore;

	public MessageRouter(PacketBuffer buffer, AcyFactory parentRouter) {
		try {
			this.sequenceId = -1087543941;
			this.children = new LinkedList();
			this.parentRouter = parentRouter;
			this.expectedKey = buffer.readLong(771973092) * 8981507744125862559L;
			this.sequenceId = buffer.readInt(-669805546) * 1087543941;

			// Type byte 0 ends the list, so an empty list is a single zero byte right after the
			// sequence number. Each action constructor consumes its own fields and leaves the
			// buffer at the next type byte, so a constructor that reads too much or too little
			// misaligns every later type.
			for (int typeId = buffer.readUnsignedByte((byte) 90); typeId != 0; typeId = buffer.readUnsignedByte((byte) 27)) {
				Object action;
				// KeyPair.findById resolves the type byte to a WidgetType, and that type's code,
				// not the byte itself, picks the action class.
				switch(((WidgetType) KeyPair.findById(WidgetType.allValues(-447059813), typeId, 1846443180)).code * -1983112805) {
				case 0:
					action = new ChildStateAction(this, buffer);
					break;
				case 1:
					action = new PacketSender(this, buffer);
					break;
				case 2:
					action = new ChildCountAction(this, buffer);
					break;
				case 3:
					action = new ChildAction(this, buffer);
					break;
				case 4:
					action = new ScriptOpcodeHandler(this, buffer);
					break;
				case 5:
					action = new ConfigEntry2(this, buffer);
					break;
				case 6:
					action = new MessageSender(this, buffer);
					break;
				case 7:
					action = new ScriptActionHandler(this, buffer);
					break;
				case 8:
					action = new GameInit(this, buffer);
					break;
				case 9:
					action = new OverlayRenderer2(this, buffer);
					break;
				case 10:
					// Codes 10 and 12 build actions that take no data from the buffer.
					action = new ScriptHandler(this);
					break;
				case 11:
					action = new ItemActionHandler(this, buffer);
					break;
				case 12:
					action = new MenuListener(this);
					break;
				case 13:
					action = new ComponentListener(this, buffer);
					break;
				default:
					// An unknown code aborts construction, so no router is created. The exception
					// is wrapped below.
					throw new IllegalStateException("");
				}

				this.children.add(action);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.<init>(" + ')');
		}
	}

	public void dispatch(ComponentGroup group, int guard) {
		try {
			// Runs only when both the key and the group's sequence number match; otherwise it
			// throws and no action runs. The sequence number steps up by one, after all actions.
			if (group.hashSeed * -350815217910761041L == expectedKey * 7348956240272677215L && group.getSequence(-1128762047) == -2026418611 * sequenceId) {
				Iterator iterator = this.children.iterator();

				while (iterator.hasNext()) {
					ComponentAction action = (ComponentAction) iterator.next();
					action.onActivate(group, -2093412763);
				}

				group.advanceSequence(-880420621);
			} else {
				throw new IllegalStateException("");
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.t(" + ')');
		}
	}

	public void process(ComponentGroup group) {
		// Same check, order and sequence advance as dispatch, but a failed check or an exception
		// from an action reaches the caller unwrapped.
		if (group.hashSeed * -350815217910761041L == expectedKey * 7348956240272677215L && group.getSequence(-1128762047) == -2026418611 * sequenceId) {
			Iterator iterator = this.children.iterator();

			while (iterator.hasNext()) {
				ComponentAction action = (ComponentAction) iterator.next();
				action.onActivate(group, -2093412763);
			}

			group.advanceSequence(-296658457);
		} else {
			throw new IllegalStateException("");
		}
	}

	public static int[] toPixelArray(BufferedImage image, int guard) {
		try {
			// Only TYPE_BYTE_GRAY (10) and TYPE_CUSTOM (0) are unpacked by hand from raster
			// samples. Every other type goes through getRGB.
			if (image.getType() == 10 || image.getType() == 0) {
				Raster raster = image.getRaster();
				int[] pixels = raster.getPixels(0, 0, image.getWidth(), image.getHeight(), (int[]) null);
				int[] result = new int[image.getWidth() * image.getHeight()];
				if (image.getType() == 10) {
					// one grey sample per pixel, spread into an opaque RGB value
					for (int i = 0; i < result.length; ++i) {
						// Example: grey 0x80 gives 0xFF808080.
						result[i] = -16777216 + ((pixels[i] << 8) + (pixels[i] << 16) + pixels[i]);
					}
				} else {
					// grey and alpha sample pairs: grey fills RGB, alpha goes to the top byte
					for (int i = 0; i < result.length; ++i) {
						int offset = 2 * i;
						// Example: grey 0x40 with alpha 0x80 gives 0x80404040.
						result[i] = (pixels[offset] << 16) + (pixels[offset] << 8) + (pixels[offset] + (pixels[1 + offset] << 24));
					}
				}

				return result;
			} else {
				// getRGB returns default ARGB pixels row by row, using the image width as the
				// stride.
				return image.getRGB(0, 0, image.getWidth(), image.getHeight(), (int[]) null, 0, image.getWidth());
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.a(" + ')');
		}
	}

	static void reset(byte guard) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.k(" + ')');
		}
	}

	static final void setFieldFromStack(SceneObjectDef definition, ScriptContext context, ScriptContext2 state, byte guard) {
		try {
			// The object stack pointer is lowered first, and the string is taken at the new
			// position.
			String text = (String) state.objStack[(state.objSp -= 1600226731) * -520794877];
			// When PlayerState.readIntArray returns an array for the text, the last character is
			// dropped before parsing; for example "abcY" becomes "abc".
			if (PlayerState.readIntArray(text, state, (short) 520) != null) {
				text = text.substring(0, text.length() - 1);
			}

			definition.scriptArgs = WidgetEffect.popArgs(text, state, (byte) -29);
			// Set only after popArgs returns, so a failure while parsing leaves the flag
			// unchanged.
			definition.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.px(" + ')');
		}
	}

	static final void pushArrayElement(ScriptContext2 state, byte guard) {
		try {
			state.intSp -= -577899301;
			// Three adjacent entries give the template id, the entry index within it and the slot
			// within that entry.
			int templateId = state.intStack[state.intSp * 717927929];
			int entryIndex = state.intStack[1 + state.intSp * 717927929];
			int slot = state.intStack[2 + state.intSp * 717927929];
			TextTemplate template = ConnectionConfig.fontRegistry.get(templateId, (byte) -45);
			// If the entry at this index has a non-zero id, an exception is thrown, wrapped below,
			// and nothing is stored.
			if (template.entryAt(entryIndex, (byte) 1).id * -1583454915 != 0) {
				throw new RuntimeException("");
			} else {
				state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = template.valueAt(entryIndex, slot, (byte) 1);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.agk(" + ')');
		}
	}

	public static void setPlayerInfo(int stage, String message, boolean allowed, byte guard) {
		try {
			// Nothing changes while SessionGate is closed.
			if (!SessionGate.isAllowed(-434309488)) {
				return;
			}

			// This comparison runs before loginStage is overwritten. Done afterwards, it would
			// always match and the token would never reset.
			if (stage != 1871118701 * Login.loginStage) {
				Login.loginToken = 7408127865711447937L;
			}

			Login.loginStage = stage * -1168625563;
			Login.loginMessage = message;
			Login.canLogin = allowed;
			// The client state changes with argument 2 only after all three login fields are set.
			ComponentData.changeClientState(2, 2130003981);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fe.l(" + ')');
		}
	}
}
