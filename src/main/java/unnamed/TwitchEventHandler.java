/*
 * Listens for storage load events on a scene layer. Each add-style callback puts the storage in
 * the layer's entity list, then either in the secondary cache under its slot or in the primary
 * cache with its order. Each remove-style callback ignores null and removes the storage's key from
 * the primary cache only. Static helpers reset login defaults, open a preferences file with a
 * legacy fallback, and update shared webcam and stream state from Twitch events. Others queue a
 * Twitch panel listener and run script ops that move ints, strings and a gain value between the
 * script stacks and client state.
 */
package unnamed;

import com.jagex.twitchtv.TwitchEvent;
import com.jagex.twitchtv.TwitchEventLiveStreams;
import com.jagex.twitchtv.TwitchEventResult;

import java.io.File;
import java.io.IOException;

class TwitchEventHandler implements LoadListener {

	static StreamSession session;
	/** The overlay's horizontal alignment, set by OverlayPainter.configure and ClientUtil2.initClientState. */
	static Alignment mediaHandler;

	@Override
	public void onEntityAdded(Storage storage, int index, int slot,
			boolean secondary) {
		// The entity list is appended first, so the storage stays listed even if the cache step
		// throws; the add-style callbacks differ only in the argument values they pass.
		this.layer.getEntityList((byte) -68).add(storage);
		if (secondary) {
			this.layer.getSecondaryCache(527219053).put(storage, slot);
		} else {
			this.layer.getPrimaryCache(-1181883724).insert(storage, slot,
					storage.getOrder(1875156863), -1226267209);
		}
	}

	@Override
	public void onEntityLoaded(Storage storage, int index, int slot,
			boolean secondary, int ignored) {
		try {
			this.layer.getEntityList((byte) -66).add(storage);
			if (secondary) {
				this.layer.getSecondaryCache(-1098369501).put(storage, slot);
			} else {
				this.layer.getPrimaryCache(-1181883724).insert(storage, slot,
						storage.getOrder(1426900927), -1226267209);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.t(" + ')');
		}
	}

	@Override
	public void onEntityRemoved(Storage storage, byte ignored) {
		try {
			// A null storage is a no-op. Removal touches only the primary cache, so an entry put
			// in the secondary cache stays there.
			if (null == storage) {
				return;
			}

			this.layer.getPrimaryCache(-1181883724)
					.remove(storage.getKey((byte) -69));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.n(" + ')');
		}
	}

	@Override
	public void onEntityDiscarded(Storage storage) {
		if (null == storage) {
			return;
		}

		this.layer.getPrimaryCache(-1181883724)
				.remove(storage.getKey((byte) -103));
	}

	@Override
	public void onEntityReady(Storage storage, int index, int slot,
			boolean secondary) {
		this.layer.getEntityList((byte) -122).add(storage);
		if (secondary) {
			this.layer.getSecondaryCache(-800322992).put(storage, slot);
		} else {
			this.layer.getPrimaryCache(-1181883724).insert(storage, slot,
					storage.getOrder(667017441), -1226267209);
		}
	}

	@Override
	public void onEntityCreated(Storage storage, int index, int slot,
			boolean secondary) {
		this.layer.getEntityList((byte) -29).add(storage);
		if (secondary) {
			this.layer.getSecondaryCache(-358728567).put(storage, slot);
		} else {
			this.layer.getPrimaryCache(-1181883724).insert(storage, slot,
					storage.getOrder(873581468), -1226267209);
		}
	}

	TwitchEventHandler(SceneLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onEntityReleased(Storage storage) {
		if (null == storage) {
			return;
		}

		this.layer.getPrimaryCache(-1181883724)
				.remove(storage.getKey((byte) -18));
	}

	@Override
	public void onEntityInserted(Storage storage, int index, int slot,
			boolean secondary) {
		this.layer.getEntityList((byte) -57).add(storage);
		if (secondary) {
			this.layer.getSecondaryCache(-1923951066).put(storage, slot);
		} else {
			this.layer.getPrimaryCache(-1181883724).insert(storage, slot,
					storage.getOrder(984612522), -1226267209);
		}
	}

	@Override
	public void onEntityDropped(Storage storage) {
		if (null == storage) {
			return;
		}

		this.layer.getPrimaryCache(-1181883724)
				.remove(storage.getKey((byte) -5));
	}

	public static final void resetDefaults(int ignored) {
		try {
			// Overwrites the login status, port and host world with fixed values, whatever they
			// held before.
			Login.loginStatus = -1245312932;
			Login.portNumber = 592408594;
			Login.hostWorld = -762511274;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.p(" + ')');
		}
	}

	public static StreamHandle openPreferences(String suffix, String game,
			boolean skipLegacy, byte ignored) {
		try {
			File preferences = new File(BufferedStreamWriter.cacheDirectory,
					"preferences" + suffix + ".dat");
			// An existing current file is tried first; if opening it throws IOException, the error
			// is ignored and the legacy file is tried next.
			if (preferences.exists()) {
				try {
					return new StreamHandle(preferences, "rw", 10000L);
				} catch (IOException e) {
					;
				}
			}

			String buildSuffix = "";
			// The build suffix is added to the legacy name, so with suffix "2", game "x" and the
			// "_wip" case the file is studio_x_preferences2_wip.dat.
			if (33 == -816626719 * SharedCounters.sharedCounter) {
				buildSuffix = "_rc";
			} else if (34 == -816626719 * SharedCounters.sharedCounter) {
				buildSuffix = "_wip";
			}

			// older per-game preferences file, used unless skipped
			File legacyPreferences = new File(ResourceLoader.label,
					"studio_" + game + "_preferences" + suffix + buildSuffix + ".dat");
			if (!skipLegacy && legacyPreferences.exists()) {
				try {
					return new StreamHandle(legacyPreferences, "rw", 10000L);
				} catch (IOException e) {
					;
				}
			}

			try {
				// As a last resort the current name is opened even if it did not exist; an
				// IOException here becomes a RuntimeException, which the outer catch wraps.
				return new StreamHandle(preferences, "rw", 10000L);
			} catch (IOException e) {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.b(" + ')');
		}
	}

	static boolean handleTwitchEvent(TwitchEvent event, long time) {
		try {
			// When Twitch is not initialised, event types 7 to 9 are rejected before any other
			// handling.
			if (!Resources.twitchReady) {
				switch (event.eventType) {
				case 7:
				case 8:
				case 9:
					return false;
				}
			}

			// Type 33 always returns false. A zero result from reading the frame counts as
			// success, and any other result clears the webcam frame data.
			if (event.eventType == 33) {
				if (Resources.webcamData == null) {
					return false;
				}

				int result = ((TwitchEventResult) event).result;
				if (0 == CanvasWrapper.twitchTv.GetWebcamFrameData(result,
						Resources.webcamData)) {
					// A pending stop is applied before a pending start, so with both requested the
					// camera ends up started.
					if (MembershipState.stopRequested) {
						MembershipState.camera.stop();
					}

					if (MembershipState.startRequested) {
						MembershipState.camera.start();
					}

					MappedCache.flushScreen(1508172368);
					Resources.lastWebcamRestart = -7131929054418058949L
							* time;
					TwitchCode.dispatchTwitchEvent(33, 0, (byte) 8);
				} else {
					// A failed read drops webcamData, so later type 33 events return false at the
					// null check above.
					Resources.webcamData = null;
				}

				return false;
			}

			if (event.eventType == 30) {
				int result = ((TwitchEventResult) event).result;
				// Results 0 and 1 refresh the webcam list, 2 records the event time, and any other
				// value is ignored; type 30 then falls through to return true.
				if (result != 0 && 1 != result) {
					if (result == 2) {
						Resources.lastWebcamRestart = time
								* -7131929054418058949L;
					}
				} else {
					EventType.refreshWebcams(-1609162629);
				}
			}

			if (event.eventType == 34) {
				// The cast requires type 34 events to be live-stream listings; any other class
				// throws ClassCastException, which is wrapped below.
				LiveStreamHolder.listing = (TwitchEventLiveStreams) event;
				TwitchCode.dispatchTwitchEvent(34, 0, (byte) -89);
			}

			// Every type other than 33 reaches here and returns true, including unhandled types,
			// unless the readiness check rejected it first.
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.ab(" + ')');
		}
	}

	public static void openTwitchPanel(byte ignored) {
		try {
			// The listener is queued only when FontType reports availability; otherwise the call
			// does nothing.
			if (FontType.isAvailable(-789745823)) {
				ScriptBuffer.addPendingEntry(new ClientEventListener(),
						-800172601);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.t(" + ')');
		}
	}

	static final void pushRgbValue(ScriptContext2 context, int ignored) {
		try {
			// Pops an index and pushes the shared colour stored at it, leaving the stack depth
			// unchanged.
			int index = context.intStack[(context.intSp -= 1239022665)
					* 717927929];
			context.intStack[(context.intSp += 1239022665)
					* 717927929 - 1] = ScriptOps7.sharedState.colors
							.get(index, -1955030095);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.ava(" + ')');
		}
	}

	static final void pushMousePos(ScriptContext2 context, int ignored) {
		try {
			// The popped int goes to pushFrame before the three mouse coordinates are pushed in
			// index order 0, 1, 2, so the stack ends two slots deeper.
			BaseEntry.pushFrame(context.renderer,
					context.intStack[(context.intSp -= 1239022665)
							* 717927929],
					true, 2147114441);
			context.intStack[(context.intSp += 1239022665)
					* 717927929 - 1] = (int) client.mousePosition[0];
			context.intStack[(context.intSp += 1239022665)
					* 717927929 - 1] = (int) client.mousePosition[1];
			context.intStack[(context.intSp += 1239022665)
					* 717927929 - 1] = (int) client.mousePosition[2];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.ave(" + ')');
		}
	}

	static OrbType[] getOrbTypes(int ignored) {
		try {
			return new OrbType[] { OrbType.ORB_1, OrbType.ORB_2, OrbType.ORB_3,
					OrbType.ORB_4, OrbType.ORB_5, OrbType.ORB_6, OrbType.ORB_7,
					OrbType.ORB_8, OrbType.ORB_9, OrbType.ORB_10,
					OrbType.ORB_11, OrbType.ORB_12, OrbType.ORB_13,
					OrbType.ORB_14, OrbType.ORB_15, OrbType.ORB_16,
					OrbType.ORB_17, OrbType.ORB_18, OrbType.ORB_19,
					OrbType.ORB_20, OrbType.ORB_21, OrbType.ORB_22,
					OrbType.ORB_23, OrbType.ORB_24, OrbType.ORB_25,
					OrbType.ORB_26, OrbType.ORB_27, OrbType.ORB_28,
					OrbType.ORB_29, OrbType.ORB_30, OrbType.ORB_31 };
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.t(" + ')');
		}
	}

	static final void parseNameInput(SceneObjectDef def,
			ScriptContext scriptContext, ScriptContext2 context, int ignored) {
		try {
			String text = (String) context.objStack[(context.objSp -= 1600226731)
					* -520794877];
			// When readIntArray returns non-null for the string, its last character is dropped
			// before popArgs parses it.
			if (PlayerState.readIntArray(text, context,
					(short) 520) != null) {
				text = text.substring(0, text.length() - 1);
			}

			def.text = WidgetEffect.popArgs(text, context, (byte) 34);
			// hooksSet is set on every path that gets past the assignment above.
			def.hooksSet = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.nk(" + ')');
		}
	}

	static final void selectStringByFlag(ScriptContext2 context, int ignored) {
		try {
			// pops two strings and pushes back the first if the popped flag is 1
			context.objSp -= -1094513834;
			// Both strings are read before the push, because the push writes into the slot that
			// held first.
			String first = (String) context.objStack[context.objSp
					* -520794877];
			String second = (String) context.objStack[context.objSp
					* -520794877 + 1];
			if (context.intStack[(context.intSp -= 1239022665)
					* 717927929] == 1) {
				context.objStack[(context.objSp += 1600226731)
						* -520794877 - 1] = first;
			} else {
				context.objStack[(context.objSp += 1600226731)
						* -520794877 - 1] = second;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.adk(" + ')');
		}
	}

	static final void setAudioGain(ScriptContext2 context, byte ignored)
			throws FlagReadException {
		try {
			context.intSp -= -1816921966;
			int id = context.intStack[717927929 * context.intSp];
			// The second int is in thousandths, so 1500 becomes a gain of 1.5.
			float gain = context.intStack[1 + 717927929 * context.intSp]
					/ 1000.0F;
			MapScene.sharedBuffer.setGain(id, gain, 1349187979);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.amn(" + ')');
		}
	}

	final SceneLayer layer;
}
