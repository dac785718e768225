/*
 * Holds a component action that resets and then looks up one child of a ComponentGroup on press,
 * activation, release or hover, using a key read at construction. Static helpers in the same class
 * lay out the game canvas inside its container and build an RSA-wrapped seed packet for a session.
 * Other static helpers perform small script-stack operations. layoutWindow runs under a lock on
 * the active client and updates shared size fields that later steps of the same call read back.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;
import java.security.SecureRandom;

public class PacketSender implements ComponentAction {

	/**
	 * One SecureRandom shared by every createSeedPacket call, used only for the four returned
	 * seeds.
	 */
	private static final SecureRandom SEED_RANDOM = new SecureRandom();

	final int actionKey;

	final MessageRouter owner;

	public static ResourceHandle resourceHandle;

	// The second of the two var lists a script reads (ScriptOpcodes, TextLayoutEntry: the other is
	// DefaultFactory.sceneData); cleared with it on a game-state reset (ClientHelper.clearGameState).
	public static NamedEntryList bufferCache;

	@Override
	public void onPress(ComponentGroup group) {
		group.resetChild(actionKey * -834625695, 2003079762);
		// All four event handlers make these same two calls in this order, and this one ignores
		// the lookup's result.
		group.findChild(actionKey * -834625695, -409616959);
	}

	@Override
	public void onActivate(ComponentGroup group, int guard) {
		try {
			group.resetChild(actionKey * -834625695, 1958649720);
			group.findChild(actionKey * -834625695, -483381968);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.t(" + ')');
		}
	}

	@Override
	public void onRelease(ComponentGroup group) {
		group.resetChild(actionKey * -834625695, 1764818702);
		group.findChild(actionKey * -834625695, -1463818340);
	}

	PacketSender(MessageRouter router, PacketBuffer buffer) {
		try {
			this.owner = router;
			// The constructor reads exactly one unsigned short, so MessageRouter's next type byte
			// follows it directly.
			this.actionKey = buffer.readUnsignedShort(-1241727534) * 449201313;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.<init>(" + ')');
		}
	}

	@Override
	public void onHover(ComponentGroup group) {
		group.resetChild(actionKey * -834625695, 2068399522);
		group.findChild(actionKey * -834625695, -1380233088);
	}

	static boolean isSpecialKey(int keyCode, int guard) {
		try {
			// True only for these five codes.
			return 57 == keyCode || keyCode == 58 || keyCode == 1007 || keyCode == 25 || keyCode == 30;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.bm(" + ')');
		}
	}

	static void layoutWindow(int guard) {
		try {
			// The whole body holds the lock on AbstractScene.activeClient, so two calls cannot
			// resize at the same time.
			synchronized (AbstractScene.activeClient) {
				// While mainFrame is set, the layout is left unchanged.
				if (null != MessageRouter.mainFrame) {
					return;
				}

				Container container = MainCanvasProvider.getContainer(312287159);
				if (container == null) {
					return;
				}

				// Width and height start as the container size. Inside the frame the insets are
				// then subtracted, so the canvas fits the client area.
				client.canvasWidth = container.getSize().width * 758082103;
				PixelBuffer.sharedCount = container.getSize().height * -1402965723;
				if (container == ScreenMode.frame) {
					Insets insets = ScreenMode.frame.getInsets();
					client.canvasWidth -= (insets.right + insets.left) * 758082103;
					PixelBuffer.sharedCount -= insets.top * -1402965723 + insets.bottom * -1402965723;
				}

				// A width or height that is not positive after subtracting the insets is replaced
				// by a fixed fallback value.
				if (client.canvasWidth * 624323463 <= 0) {
					client.canvasWidth = 758082103;
				}

				if (PixelBuffer.sharedCount * 1116226221 <= 0) {
					PixelBuffer.sharedCount = -1402965723;
				}

				// View mode 1 keeps a fixed canvas size, placed at the top and centred
				// horizontally. With a width of 800 and a minimum width of 765, the left offset is
				// 35 / 2 = 17. Other modes let TimedEffect compute the viewport.
				if (Placement2.viewMode(406371429) != 1) {
					TimedEffect.updateViewportSize((byte) 65);
				} else {
					ValueHolder.canvasWidth = client.minWidth * 1227861909;
					client.viewportX = ((client.canvasWidth * 624323463 - client.minWidth * 473615593) / 2) * -79148317;
					Config3.canvasHeight = client.fixedHeight * -1420585039;
					client.viewportY = 0;
				}

				if (PlatformType.current != SlotLoader.sharedLoader && ValueHolder.canvasWidth * -1117838587 < 1024 && Config3.canvasHeight * -2142152407 < 768) {
					;
				}

				// The canvas is resized first, so tileSet is resized against the new size and then
				// refreshed with the current time.
				CanvasHolder.canvas.setSize(ValueHolder.canvasWidth * -1117838587, Config3.canvasHeight * -2142152407);
				if (DefinitionList.tileSet != null) {
					DefinitionList.tileSet.resize(CanvasHolder.canvas, -1117838587 * ValueHolder.canvasWidth, Config3.canvasHeight * -2142152407, (byte) 64);
					CanvasRefresher.refresh(DefinitionList.tileSet, Clock.currentTime(1933260050));
				}

				if (container == ScreenMode.frame) {
					Insets insets = ScreenMode.frame.getInsets();
					// Inside the frame, the position is shifted by the left and top insets,
					// matching the size adjustment above.
					CanvasHolder.canvas.setLocation(insets.left + (client.viewportX * 1401768651), insets.top + (client.viewportY * -952966111));
				} else {
					CanvasHolder.canvas.setLocation(1401768651 * client.viewportX, -952966111 * client.viewportY);
				}

				ItemSlotWidget.reportClientState(90475165);
				// DataStore is reloaded only when a root interface is set.
				if (2088127151 * client.rootInterface != -1) {
					DataStore.reload(true, 1831733819);
				}

				DisplayNotifier.notifyResize((byte) 2);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.fl(" + ')');
		}
	}

	static int[] createSeedPacket(PooledRequest sessionToken, int guard) {
		try {
			// The 518-byte buffer has room for the header byte, fourteen ints and the short
			// written below.
			PacketBuffer seedPacket = new PacketBuffer(518);
			int[] seedData = new int[4];
			for (int i = 0; i < 4; i++) {
				// Each seed lies between 0 and 99999998.
				seedData[i] = SEED_RANDOM.nextInt(99999999);
			}
			seedPacket.writeByte(10, (byte) -21);
			seedPacket.writeInt(seedData[0], 2106906917);
			seedPacket.writeInt(seedData[1], 2144940437);
			seedPacket.writeInt(seedData[2], 2020512567);
			seedPacket.writeInt(seedData[3], 2116974889);
			// The ten filler ints and the short use Math.random, and none of them is returned.
			for (int j = 0; j < 10; j++) {
				seedPacket.writeInt((int) (Math.random() * 9.9999999E7D), 2007627962);
			}
			seedPacket.writeShort((int) (Math.random() * 9.9999999E7D), (byte) -58);
			// writeRsa runs only after every field is written. The copy then takes position bytes
			// from the start of the buffer.
			seedPacket.writeRsa(RsaKeys.fixedExponent, RsaKeys.modulus, 728270902);
			sessionToken.nodeCache.writeBytes(seedPacket.buffer, 0, seedPacket.position * -185904669, 45305880);
			// Returns the same four seeds that were written first into the packet.
			return seedData;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.u(" + ')');
		}
	}

	static final void pushLookupResult(ScriptContext2 state, int guard) {
		try {
			// Pushes a value without reading any operand.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = ScriptOps7.sharedState.setting.getValue((byte) -28);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.art(" + ')');
		}
	}

	static final void pushMax(ScriptContext2 state, byte guard) {
		try {
			state.intSp -= -1816921966;
			int first = state.intStack[state.intSp * 717927929];
			int second = state.intStack[state.intSp * 717927929 + 1];
			// Example: 3 and 7 give 7. On a tie the second value is stored, which equals the
			// first.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = first > second ? first : second;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fd.acd(" + ')');
		}
	}
}
