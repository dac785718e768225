/*
 * Plays one chunked audio track through an AudioDevice and a native buffer obtained from
 * RenderBackend, and also holds three static script operations. loadTrackData parses the track
 * header and chunk table from a byte array or a ByteSource. pumpChunks enqueues one raw chunk into
 * the device each time outputEnabled is set. advanceSlots pulls device output, or chunks cached in
 * an ActorController's Storage, into a ring of ScriptRunner2 slots and tracks the loop start and
 * end cuts. pumpSamples applies per-channel gain and writes slot bytes into the native buffer. A
 * ColourMode state records progress (ONE at construction and after release, TWO via stopPlayback,
 * THREE after activate, FIVE once primed, SIX via updateStateAlt, SEVEN when drained or on buffer
 * failure, EIGHT after a restart request), and updateVolume is the per-tick driver; many methods
 * have Alt-named copies with the same body.
 */
package unnamed;

public class MusicTrackPlayer {

	/**
	 * Many int and long fields are written multiplied by one constant and read by multiplying with
	 * another; soundId, for example, is written as itemIndex * 1970495303 and read as soundId *
	 * 1921161847. Any new read or write must reuse the same pair. soundId is the key for the
	 * loader's sound-settings lookup in updateVolumeFromLoader.
	 */
	int soundId;
	/**
	 * Size of the slot ring allocated for each track, and the number of filled slots advanceSlots
	 * waits for before it primes.
	 */
	int slotCount;
	/**
	 * Working volume that the fade in updateVolume moves toward targetVolume. It multiplies every
	 * sample's gain in applyGain and the settings volume in updateVolumeFromLoader.
	 */
	float volume;
	/**
	 * Taken from the settings entry, or 1.0 when there is no entry, and multiplied into every
	 * sample gain; resetState sets it to 0.
	 */
	float fadeGain;
	/**
	 * Cursor for the in-memory path of pumpChunks: chunkPointer selects the table entry and
	 * chunkPosition counts the bytes of that chunk already enqueued.
	 */
	int chunkPointer;
	int chunkPosition;
	/**
	 * loopEnd is the number of loop passes allowed; every loop test treats a negative value as no
	 * limit.
	 */
	boolean loop;
	int loopEnd;
	float baseVolume;
	VertexTransformer listener;
	Object mediaSource;
	/**
	 * Effective output volume. It is -1 after resetState or when no gain is audible, and
	 * advanceSlots will not prime while it is negative.
	 */
	float currentVolume;
	float targetVolume;
	/**
	 * Fade start and end times kept in scaled form; setVolumeFaded writes them and updateVolume
	 * reads them back with the constants 691128228639056459L and -7043113260683665203L.
	 */
	long fadeStartTime;
	long fadeEndTime;
	float startVolume;
	boolean paused;
	/**
	 * Set only when mediaSource is an ActorController, and not cleared by resetState, so it keeps
	 * its value across tracks.
	 */
	boolean nonStreaming;
	RenderBackend resourceLoader;
	/**
	 * Native buffer from RenderBackend.createBuffer. It survives resetState and is released only
	 * by finishLoad or its copies, once the device is STOPPED and at least bufferLimit bytes are
	 * free.
	 */
	Object nativeHandle;
	byte[] data;
	ByteSource dataSource;
	/**
	 * Index into chunkIds for the ByteSource path; it wraps to 0 after the last chunk.
	 */
	int chunkIndex;
	int bufferOffset;
	/**
	 * Ring of decoded chunks: advanceSlots fills the entry at writeSlot and pumpSamples drains the
	 * entry at slotIndex; a null entry is free.
	 */
	ScriptRunner2[] slots;
	boolean streaming;
	int slotIndex;
	/**
	 * Loop start and loop end positions read from the header; advanceSlots compares both with the
	 * frame total in bytesQueued.
	 */
	int loopStartOffset;
	int blockAlign;
	int channelCount;
	int channelLayout;
	int chunkCount;
	int dataStart;
	/**
	 * Parallel per-chunk tables built by loadTrackData: absolute start offset, byte length and
	 * source id.
	 */
	int[] chunkOffsets;
	int[] chunkLengths;
	int[] chunkIds;
	/**
	 * Set once per track by advanceSlots; pumpSamples writes nothing until it is true.
	 */
	boolean primed;
	float[] channelGains;
	AudioDevice audioDevice;
	/**
	 * Gate for pumpChunks. Each chunk enqueue clears it, so one chunk goes to the device for each
	 * time it is set.
	 */
	boolean outputEnabled;
	int slotPosition;
	/**
	 * Output frames queued during the current loop pass; it restarts at 0 whenever a loop-end cut
	 * is made.
	 */
	int bytesQueued;
	/**
	 * Running total of frames read from the device; only resetState clears it, not the loop-end
	 * cut.
	 */
	int availableBytes;
	boolean volumeChanged;
	/**
	 * Index of the next chunk to copy from, or cache into, the scene Storage; it restarts at 0 at
	 * each loop-end cut.
	 */
	int pendingCount;
	boolean bufferingDone;
	int writeSlot;
	/**
	 * Completed loop passes, compared with loopEnd.
	 */
	int loopCounter;
	/**
	 * Size given to createBuffer, the free-space threshold for releasing the native buffer, and
	 * the basis of the device read size.
	 */
	int bufferLimit;
	/**
	 * Set by activate and cleared when the track drains; notifyListener does nothing while it is
	 * false.
	 */
	boolean ready;
	/**
	 * Lifecycle state. Every guard reads it through getCurrentStateAlt and every transition writes
	 * it through setStateAlt, neither of which locks.
	 */
	ColourMode state;

	/**
	 * Plain getter for currentVolume: -1 after a reset or when nothing is audible, otherwise the
	 * settings volume times volume times the highest channel gain.
	 */
	public float getCurrentVolume(byte dummy) {
		try {
			return currentVolume;
		} catch (RuntimeException runtimeexception) {
			// Any RuntimeException leaves through ErrorWrapper.wrap with a tag string for this
			// method; every tagged method in the class uses the same pattern.
			throw ErrorWrapper.wrap(runtimeexception, "qd.k(" + ')');
		}
	}

	float getVolume() {
		return volume;
	}

	/**
	 * Writes under the instance lock so the value is published to readers that synchronize;
	 * setCurrentVolumeTo and setCurrentVolumeAlt do the same.
	 */
	void setCurrentVolume(float value) {
		synchronized (this) {
			currentVolume = value;
		}
	}

	/**
	 * True only in state SIX, which updateStateAlt enters; isPlayingState and isPlayingFlag make
	 * the same test.
	 */
	boolean isPlaying(int dummy) {
		try {
			return ColourMode.SIX == state;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.p(" + ')');
		}
	}

	/**
	 * True only in SEVEN, set by advanceSlots when the track has drained and by loadTrackData when
	 * no native buffer could be created.
	 */
	boolean isReady(byte dummy) {
		try {
			return state == ColourMode.SEVEN;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.j(" + ')');
		}
	}

	/**
	 * Allowed only while the state's index is below TWO's, otherwise it throws. Both sides of the
	 * comparison multiply an index by the same constant, the form every state comparison here
	 * uses.
	 */
	public void stopPlayback() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617 * ColourMode.TWO.index) {
			throw new RuntimeException("");
		}
		setStateAlt(ColourMode.TWO, (byte) 25);
	}

	/**
	 * The opposite guard to stopPlayback: it throws while the state's index is below TWO's.
	 * Dropping mediaSource first makes the Storage helpers answer false or 0, and updateVolume
	 * then routes EIGHT to finishLoad.
	 */
	public void requestRestart(int dummy) {
		try {
			if (getCurrentStateAlt(-1369325982).index * -133908617 < -133908617 * ColourMode.TWO.index) {
				throw new RuntimeException("");
			}
			mediaSource = null;
			setStateAlt(ColourMode.EIGHT, (byte) 86);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.b(" + ')');
		}
	}

	/**
	 * A duration of zero or less applies newTarget at once and clears both fade times. Otherwise
	 * the fade starts from the current volume: startVolume keeps it, fadeStartTime records
	 * Clock.now and fadeEndTime records that start plus duration, in the units Clock.now returns.
	 * updateVolume then interpolates between the two.
	 */
	void setVolumeFaded(float newTarget, int duration, int dummy) {
		try {
			if (duration <= 0) {
				volume = newTarget;
				targetVolume = volume;
				fadeEndTime = fadeStartTime = 0L;
			} else {
				startVolume = volume;
				targetVolume = newTarget;
				fadeStartTime = Clock.now(2012853582) * -7358038685054429341L;
				fadeEndTime = -7636262627762271227L * (fadeStartTime * 691128228639056459L + duration);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.q(" + ')');
		}
	}

	/**
	 * Answers from the ActorController's scene; any other or a null mediaSource gives false.
	 * hasChunk and hasChunkAlt make the same test.
	 */
	boolean hasChunkLoaded(int id) {
		if (mediaSource != null && mediaSource instanceof ActorController)
			return ((ActorController) mediaSource).getScene(-574367419).isChunkReady(id, -1316695829);
		return false;
	}

	/**
	 * Binds a new track and parses its header under the instance lock, so the pump methods never
	 * see a half-built chunk table. It returns true when the track is ready to pump and false when
	 * no header bytes exist or no native buffer could be made; a wrong header magic throws.
	 * Arguments land in fields as the code assigns them: priority becomes volume, channels becomes
	 * loopEnd and volume becomes baseVolume.
	 */
	boolean loadTrackData(byte[] data, ByteSource chunkSource, int itemIndex,
			float priority, boolean randomPlayback, boolean loop, int channels,
			float volume, Object resourceProvider, byte seekPos) {
		try {
			synchronized (this) {
				// A ByteSource wins: data is cleared so pumpChunks takes its streaming branch.
				// Without a source the array is used and dataSource keeps whatever it held before.
				if (chunkSource != null) {
					this.data = null;
					dataSource = chunkSource;
				} else
					this.data = data;
				mediaSource = resourceProvider;
				soundId = itemIndex * 1970495303;
				this.volume = priority;
				this.loop = loop;
				loopEnd = channels * 1953609329;
				baseVolume = volume;
				byte[] audioData = null;
				if (this.data != null)
					audioData = this.data;
				else if (null != dataSource) {
					chunkIndex = 0;
					audioData = dataSource.readRange(-760025735 * chunkIndex,
							-1955362488);
				}
				if (audioData != null) {
					PacketBuffer buffer = new PacketBuffer(audioData);
					// four-byte header magic
					if (buffer.readUnsignedByte((byte) 113) == 74
							&& buffer.readUnsignedByte((byte) 76) == 65
							&& buffer.readUnsignedByte((byte) 46) == 71
							&& buffer.readUnsignedByte((byte) 111) == 65) {
						// Five header ints follow the magic, in this order: loopStartOffset,
						// blockAlign, channelLayout, channelCount and chunkCount, each stored
						// scaled.
						loopStartOffset = -1156213233 * buffer.readInt(-719437339);
						blockAlign = 1767128843 * buffer.readInt(-298682623);
						channelLayout = buffer.readInt(-1335301217) * -1290870777;
						channelCount = buffer.readInt(676210848) * -1550175063;
						chunkCount = buffer.readInt(74279147) * 842588251;
						// The native buffer is created only when none exists, so it is reused from
						// track to track; its size is bufferLimit. If creation fails the track
						// goes straight to SEVEN and the method returns false.
						if (null == nativeHandle) {
							nativeHandle = resourceLoader.createBuffer(
									channelCount * -1753239655, channelLayout
											* -1497985609, audioDevice.getFormat(),
									audioDevice.getOutput(), 1195965995 * bufferLimit,
									baseVolume, (byte) -81);
							if (nativeHandle == null) {
								setStateAlt(ColourMode.SEVEN, (byte) 88);
								return false;
							}
						}
						chunkOffsets = new int[chunkCount * 2132365267];
						chunkLengths = new int[chunkCount * 2132365267];
						chunkIds = new int[2132365267 * chunkCount];
						// The table holds chunkCount entries of two ints (length, id). -120947048
						// * chunkCount equals eight times the unscaled count, so the first chunk
						// starts just past the table. Example: the header ends at position p and
						// there are 3 chunks, so chunk 0 starts at p + 24, chunk 1 at p + 24 +
						// length0, and so on.
						int dataStart = (-185904669 * buffer.position + -120947048
								* chunkCount);
						for (int newVal = 0; newVal < 2132365267 * chunkCount; newVal++) {
							chunkOffsets[newVal] = dataStart;
							chunkLengths[newVal] = buffer.readInt(-1818127686);
							chunkIds[newVal] = buffer.readInt(515863119);
							dataStart += chunkLengths[newVal];
						}
						// The buffer position now sits at the end of the table; this is also where
						// the ByteSource path starts copying the first chunk's audio bytes.
						this.dataStart = 1252450273 * buffer.position;
						// slots is sized from the constructor's bufferedChunks. channelGains
						// always has two entries starting at 1.0, and applyGain cycles through it
						// sample by sample.
						slots = new ScriptRunner2[slotCount * -1392597147];
						channelGains = new float[2];
						for (int i = 0; i < channelGains.length; i++)
							channelGains[i] = 1.0F;
						// streaming comes from the scene only when mediaSource is an
						// ActorController. For any other provider streaming stays as resetState
						// left it, and nonStreaming keeps its earlier value.
						if (mediaSource instanceof ActorController) {
							streaming = ((ActorController) mediaSource).getScene(
									-2112847180).isStreaming((byte) 103);
							nonStreaming = !streaming;
						}
						// The device receives the pass count only when loop is set, 0 otherwise,
						// together with the loop start and end positions from the header.
						audioDevice.setLoop(nonStreaming, loop ? loopEnd
								* -1240773999 : 0, -566191889 * loopStartOffset,
								blockAlign * 1085084835);
						// For a ByteSource, the first chunk's bytes after the table are queued at
						// once and chunkIndex moves on, so pumpChunks continues with the next
						// chunk id; outputEnabled is left false here. For an in-memory array
						// outputEnabled is set, so the first pumpChunks call starts copying.
						if (null != dataSource) {
							int len = buffer.buffer.length - this.dataStart
									* -1673659837;
							byte[] bytes = ArrayPool.allocate(len, true, 1239022665);
							System.arraycopy(buffer.buffer, -1673659837 * this.dataStart,
									bytes, 0, len);
							buffer.buffer = bytes;
							buffer.position = len * 2015001547;
							audioDevice.enqueue(buffer);
							chunkIndex -= 1520898871;
						} else
							outputEnabled = true;
						return true;
					}
					// Reached only when bytes were present but the magic did not match; the catch
					// below wraps the exception.
					throw new RuntimeException("");
				}
				// Reached only when no header bytes were available, so this returns false.
				return audioData != null;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.l(" + ')');
		}
	}

	/**
	 * Takes the lock around activate; activateSync and resetHeadStateUnused do the same without
	 * the error wrapper.
	 */
	void activateSafely(int dummy) {
		try {
			synchronized (this) {
				activate(-864131006);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.m(" + ')');
		}
	}

	public float getVolumeLevel() {
		return currentVolume;
	}

	void setCurrentVolumeTo(float value, int dummy) {
		try {
			synchronized (this) {
				currentVolume = value;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.e(" + ')');
		}
	}

	/**
	 * Decides whether the track can be heard now or soon. A null gains array answers false.
	 */
	boolean hasAudibleGain(int dummy) {
		try {
			if (null == channelGains)
				return false;
			float maxGain = 0.0F;
			float peakGain = 0.0F;
			// maxGain stores the raw channel gain, and only for a channel whose gain times volume
			// beats the running maximum, so with volume 0 it stays 0.
			for (int ch = 0; ch < channelGains.length; ch++) {
				if (channelGains[ch] * volume > maxGain)
					maxGain = channelGains[ch];
				if (channelGains[ch] > peakGain)
					peakGain = channelGains[ch];
			}
			// A silent track still counts as audible while a fade toward a non-zero target is
			// pending. Example: volume 0, gains {1, 1} and targetVolume 0.5 give maxGain 0 and
			// peakGain 1, so the result is true; with targetVolume 0 it is false.
			if (maxGain < 1.0E-5F) {
				if (peakGain >= 1.0E-5F && targetVolume >= 1.0E-5F)
					return true;
				return false;
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.c(" + ')');
		}
	}

	/**
	 * Recomputes currentVolume from the loader's settings entry for soundId and raises
	 * volumeChanged only when the value differs; this method never lowers the flag. channelGains
	 * must already exist, because its length is read without a null check.
	 */
	void updateVolumeFromLoader(int dummy) {
		try {
			CharSequenceUtil entry = resourceLoader.getSoundSettings((byte) 127).getEntry(
					soundId * 1921161847, (byte) 30);
			// fadeGain also comes from the entry and scales every sample. Example: entry volume
			// 0.8, volume 0.5 and gains {1, 0.6} give 0.8 * 0.5 * 1 = 0.4; without an entry the
			// base is 0.1.
			fadeGain = entry != null ? entry.getGain(-483168984) : 1.0F;
			float newVolume = (entry != null ? entry.getVolume(-183481062) : 0.1F)
					* volume;
			// With an empty gains array the peak defaults to 1, leaving the volume unscaled.
			float peakGain = channelGains.length > 0 ? 0.0F : 1.0F;
			for (int ch = 0; ch < channelGains.length; ch++) {
				if (channelGains[ch] > peakGain)
					peakGain = channelGains[ch];
			}
			newVolume *= peakGain;
			// When nothing is audible the volume becomes -1, which holds back priming in
			// advanceSlots.
			if (!hasAudibleGain(-2022708506))
				newVolume = -1.0F;
			if (getCurrentVolume((byte) -82) != newVolume) {
				setCurrentVolumeTo(newVolume, -1427993859);
				volumeChanged = true;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.s(" + ')');
		}
	}

	/**
	 * Runs one round of device processing and slot refill when the state lies from THREE up to but
	 * not including SIX and some gain is audible. The yield happens outside the lock so other
	 * threads can take it; yieldAudioChecked is the wrapped copy.
	 */
	public void yieldAudio() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
				* ColourMode.THREE.index
				&& getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.SIX.index
						* -133908617) && hasAudibleGain(-2022708506)) {
			synchronized (this) {
				audioDevice.process();
				advanceSlots(1881606414);
			}
			Thread.yield();
		}
	}

	/**
	 * Same guard and transition as requestRestart.
	 */
	public void resetTrack() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 < (-133908617 * ColourMode.TWO.index)) {
			throw new RuntimeException("");
		}
		mediaSource = null;
		setStateAlt(ColourMode.EIGHT, (byte) 57);
	}

	/**
	 * Only resetState and its copies clear this flag; updateVolumeFromLoader sets it.
	 */
	public boolean isVolumeChanged(byte dummy) {
		try {
			return volumeChanged;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.i(" + ')');
		}
	}

	/**
	 * Tick entry point: runs updateVolume while holding the instance lock.
	 */
	public void updateState(int dummy) {
		try {
			synchronized (this) {
				updateVolume((byte) 106);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.f(" + ')');
		}
	}

	/**
	 * Per-tick driver for states at or past THREE; earlier states do nothing. A restart request in
	 * EIGHT goes to finishLoad. Otherwise it feeds chunks, advances the fade, refreshes
	 * currentVolume and, below SIX, notifies the listener.
	 */
	void updateVolume(byte dummy) {
		try {
			if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
					* ColourMode.THREE.index) {
				if (getCurrentStateAlt(-1369325982) == ColourMode.EIGHT) {
					finishLoad(62966459);
					return;
				}
				pumpChunks((byte) 7);
				// Linear fade. Example: startVolume 0.2, targetVolume 1.0, a fade of 400 clock
				// units, 100 units in: delta is 0.8 / 400 = 0.002 and volume becomes 0.2 + 100 *
				// 0.002 = 0.4. Past the end time volume snaps to targetVolume, which ends this
				// branch; interpolated values are clamped to 0..1, the snap is not.
				if (targetVolume != volume) {
					long currentTime = Clock.now(1955084593);
					if (currentTime > fadeEndTime * -7043113260683665203L)
						volume = targetVolume;
					else {
						float volumeDelta = ((targetVolume - startVolume) / (fadeEndTime
								* -7043113260683665203L - fadeStartTime
								* 691128228639056459L));
						volume = (startVolume + ((currentTime - fadeStartTime
								* 691128228639056459L) * volumeDelta));
						volume = Math.max(0.0F, Math.min(1.0F, volume));
					}
				}
				// Runs after the fade step so currentVolume reflects this tick's volume, and
				// before notifyListener, which needs the fade finished.
				updateVolumeFromLoader(886737091);
				if (getCurrentStateAlt(-1369325982).index * -133908617 < (-133908617
						* ColourMode.SIX.index))
					notifyListener(-592019708);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.o(" + ')');
		}
	}

	/**
	 * Enqueues at most one chunk per call, only while outputEnabled is set and the device is not
	 * STALLED. Each successful enqueue clears outputEnabled, so something else must set it again
	 * before the next chunk goes.
	 */
	void pumpChunks(byte dummy) {
		try {
			synchronized (this) {
				// While streaming with the device active, nothing is read once the Storage holds
				// more chunks than pendingCount.
				int blockCount = getAvailable(2105650329);
				if (streaming && blockCount > pendingCount * -208343481
						&& audioDevice.isActive())
					return;
				StreamTitleSetter pendingChange = audioDevice.getStatus();
				if (outputEnabled && pendingChange != StreamTitleSetter.STALLED) {
					if (null != data) {
						// Past the last table entry a null is enqueued and chunkPointer wraps to
						// 0.
						if (chunkPointer * 1860803713 >= chunkCount * 2132365267) {
							audioDevice.enqueue(null);
							chunkPointer = 0;
						} else {
							if (bufferOffset * 1564762317 < -1673659837
									* dataStart)
								bufferOffset = -109541553 * dataStart;
							// bufferOffset is the chunk start plus the bytes already sent, and
							// both branches below set desiredSize to the chunk's end, so each
							// slice runs to the end of the chunk. Example: offsets {48, 148} and
							// lengths {100, 60}; with pointer 0 and position 0 it sends bytes 48
							// to 148, chunkPosition becomes 100 and the pointer moves to 1.
							bufferOffset = (-1549628411 * (chunkOffsets[chunkPointer
									* 1860803713]
									+ chunkPosition * -930660819));
							int sliceLength = chunkLengths[1860803713
									* chunkPointer];
							int desiredSize = sliceLength;
							if (chunkPosition * -930660819 + desiredSize > sliceLength)
								desiredSize = (sliceLength + chunkOffsets[chunkPointer
										* 1860803713]);
							else
								desiredSize = (bufferOffset * 1564762317 + desiredSize);
							// chunkPosition grows by the chunk length, or only by the bytes left
							// in data when the array ends early.
							int availableSize = sliceLength;
							if (bufferOffset * 1564762317 + sliceLength > data.length)
								availableSize = (data.length - bufferOffset
										* 1564762317);
							chunkPosition += availableSize * -2065055323;
							PacketBuffer buf = new PacketBuffer(desiredSize
									- bufferOffset * 1564762317, true);
							if (data == null)
								throw new RuntimeException("");
							if (buf.buffer == null)
								throw new RuntimeException("");
							buf.writeBytes(data, bufferOffset * 1564762317,
									desiredSize - 1564762317 * bufferOffset,
									837848160);
							audioDevice.enqueue(buf);
							setOutputEnabled(false, 1835803215);
							// Once the whole chunk has been counted as sent, the cursor moves to
							// the next entry and restarts at offset 0.
							if (-930660819 * chunkPosition >= sliceLength) {
								chunkPointer += 1419944833;
								chunkPosition = 0;
							}
						}
					} else if (null != dataSource) {
						// Past the last id a null is enqueued and chunkIndex restarts at 0. A null
						// from readRange changes nothing, so the same id is requested again on a
						// later call.
						if (-760025735 * chunkIndex >= chunkCount * 2132365267) {
							chunkIndex = 0;
							audioDevice.enqueue(null);
						} else {
							byte[] chunk = dataSource
									.readRange(
											chunkIds[-760025735 * chunkIndex],
											-2003529126);
							if (null != chunk) {
								PacketBuffer buf = new PacketBuffer(chunk);
								buf.position = 2015001547 * chunk.length;
								audioDevice.enqueue(buf);
								setOutputEnabled(false, 1835803215);
								chunkIndex -= 1520898871;
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.z(" + ')');
		}
	}

	/**
	 * Releases the native buffer once the device reports STOPPED and the handle has at least
	 * bufferLimit free bytes, then returns to ONE; with no handle it goes to ONE at once.
	 * resetState runs on every call, outside the lock and whether or not the state changed.
	 */
	void finishLoad(int dummy) {
		try {
			synchronized (this) {
				if (audioDevice.getStatus() == StreamTitleSetter.STOPPED) {
					if (null != nativeHandle) {
						int pending = (resourceLoader
								.getFreeBytes(nativeHandle, -1264997347));
						if (pending >= bufferLimit * 1195965995) {
							resourceLoader.writeBuffer(nativeHandle, -897393914);
							nativeHandle = null;
							setStateAlt(ColourMode.ONE, (byte) 52);
						}
					} else
						setStateAlt(ColourMode.ONE, (byte) 82);
				}
			}
			resetState(1239022665);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.u(" + ')');
		}
	}

	/**
	 * Enters THREE once: it does nothing in SIX or in any state whose index is at least THREE's.
	 * ready is set before notifyListener because notifyListener requires it; currentVolume is
	 * refreshed last.
	 */
	void activate(int dummy) {
		try {
			if (getCurrentStateAlt(-1369325982) == ColourMode.SIX)
				return;
			if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
					* ColourMode.THREE.index)
				return;
			setStateAlt(ColourMode.THREE, (byte) 12);
			ready = true;
			notifyListener(100221397);
			updateVolumeFromLoader(886737091);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.y(" + ')');
		}
	}

	/**
	 * Hands mediaSource and the channelGains array to the listener only while ready, with the
	 * state from THREE up to but not including SEVEN, a listener set, and volume equal to
	 * targetVolume, that is, no fade running.
	 */
	void notifyListener(int dummy) {
		try {
			if (ready
					&& getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
							* ColourMode.THREE.index
					&& getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.SEVEN.index * -133908617)
					&& null != listener && volume == targetVolume)
				listener.applyWithOffset(mediaSource, channelGains, null,
						629728698);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.r(" + ')');
		}
	}

	/**
	 * Stops pumpSamples from writing to the native buffer; chunk feeding and slot refills go on.
	 * clearPaused lifts it.
	 */
	void pause(short dummy) {
		try {
			paused = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.w(" + ')');
		}
	}

	/**
	 * True when mediaSource is an ActorController whose scene Storage reports finished; false
	 * otherwise. isMediaReadyLocked, isMediaReadyAlt and isMediaReadyAlt2 make the same test.
	 */
	boolean isMediaReady() {
		synchronized (this) {
			if (null != mediaSource && mediaSource instanceof ActorController) {
				Storage mediaStore = ((ActorController) mediaSource).getScene(
						-426762508);
				if (null != mediaStore)
					return mediaStore.isFinished(-1657322578);
			}
			return false;
		}
	}

	/**
	 * Wrapped copy of yieldAudio.
	 */
	public void yieldAudioChecked(byte dummy) {
		try {
			if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
					* ColourMode.THREE.index
					&& getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.SIX.index
							* -133908617) && hasAudibleGain(-2022708506)) {
				synchronized (this) {
					audioDevice.process();
					advanceSlots(793482627);
				}
				Thread.yield();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.v(" + ')');
		}
	}

	float getVolumeValue(int dummy) {
		try {
			return volume;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.d(" + ')');
		}
	}

	/**
	 * The gate pumpChunks reads; setting it true allows the next chunk enqueue, which clears it
	 * again.
	 */
	void setOutputEnabled(boolean enabled, int dummy) {
		try {
			outputEnabled = enabled;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.af(" + ')');
		}
	}

	/**
	 * Moves slot bytes into the native buffer as far as its free space allows. It does nothing
	 * while paused, without a handle, with no free space, or before priming. Only the current read
	 * slot is used, so one call may write less than the free space.
	 */
	public void pumpSamples(int dummy) {
		try {
			synchronized (this) {
				if (paused)
					return;
				if (null == nativeHandle)
					return;
				int needed = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
				if (needed <= 0)
					return;
				if (slots != null && slots[slotIndex * 1406114527] != null
						&& primed) {
					int copied;
					// copied is the free space capped at the bytes left in the slot. Example: a
					// slot of 4096 bytes, slotPosition 3000 and 2000 bytes free give copied =
					// 1096.
					if (1630842675 * slotPosition + needed > (-185904669
							* slots[1406114527 * slotIndex].data.position))
						copied = (slots[1406114527 * slotIndex].data.position
								* -185904669 - slotPosition * 1630842675);
					else
						copied = needed;
					// When stateB, the loop-start cut set by advanceSlots, falls inside the span
					// about to be written, slotPosition jumps forward to stateB and copied is
					// recomputed from there, so the bytes before it are skipped. A negative stateB
					// disables the jump.
					if ((1630842675 * slotPosition < (306325099 * slots[1406114527
							* slotIndex].stateB))
							&& (copied
									+ 1630842675
									* slotPosition > (306325099 * slots[1406114527
									* slotIndex].stateB))
							&& (slots[1406114527 * slotIndex].stateB * 306325099 >= 0)) {
						slotPosition += (18516969 * slots[1406114527
								* slotIndex].stateB - slotPosition * 1);
						if (slotPosition * 1630842675 + needed > slots[1406114527
								* slotIndex].data.position * -185904669)
							copied = (-185904669
									* slots[1406114527 * slotIndex].data.position - slotPosition
									* 1630842675);
						else
							copied = needed;
					}
					// A non-negative stateA is the loop-end cut and the write stops at it.
					// Example: slotPosition 0, copied 1096 and stateA 600 give copied = 600.
					if ((slotPosition
							* 1630842675
							+ copied > (1085328827 * slots[1406114527
							* slotIndex].stateA))
							&& (slots[1406114527 * slotIndex].stateA * 1085328827 >= 0))
						copied = (1085328827 * slots[1406114527 * slotIndex].stateA - slotPosition
								* 1630842675);
					// Gain is applied in place to exactly the bytes written next; slotPosition
					// then moves past them, so no byte is scaled twice.
					applyGain(slots[1406114527 * slotIndex].data.buffer,
							slotPosition * 1630842675,
							1630842675 * slotPosition + copied, (byte) -58);
					resourceLoader
							.write(nativeHandle, slots[1406114527 * slotIndex].data.buffer,
									slotPosition * 1630842675, copied, (byte) 11);
					slotPosition += 1443554299 * copied;
					int remaining = needed - copied;
					// When the slot is used up or its stateA cut is reached, it is reset and
					// emptied, slotIndex moves to the next ring position modulo the slot count,
					// and reading restarts at offset 0.
					if (1630842675 * slotPosition >= (-185904669 * slots[1406114527
							* slotIndex].data.position)
							|| (slotPosition * 1630842675 >= (1085328827 * slots[1406114527
									* slotIndex].stateA) && (slots[1406114527
									* slotIndex].stateA * 1085328827 >= 0))) {
						slots[1406114527 * slotIndex].reset((byte) 55);
						slots[1406114527 * slotIndex] = null;
						slotIndex += 457875743;
						slotIndex = (slotIndex * 1406114527 % slots.length * 457875743);
						slotPosition = 0;
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ag(" + ')');
		}
	}

	/**
	 * Scales interleaved samples from cursor up to channelCursor, moving channelIndex through
	 * channelGains with each sample; the gain is fadeGain * volume * channel gain. 16-bit samples
	 * are read little-endian, multiplied by the gain squared and written back, 8-bit samples are
	 * multiplied by the gain itself, and any other sample size throws.
	 */
	void applyGain(byte[] buffer, int cursor, int channelCursor, byte dummy) {
		try {
			int sampleBits = 1968729145 * audioDevice.getFormat().size;
			int i = cursor, channelIndex = 0;
			while (i < buffer.length && i < channelCursor) {
				float gain = (fadeGain * volume * channelGains[channelIndex]);
				if (16 == sampleBits) {
					// Example: gain 0.5 and bytes {0xE8, 0x03}, which read as 1000, give 1000 *
					// 0.25 = 250, written as {0xFA, 0x00}. An 8-bit sample of 100 with gain 0.5
					// becomes 50.
					int sample = (int) (((buffer[i] & 0xff) + (buffer[i + 1] << 8)) * (gain * gain));
					buffer[i++] = (byte) sample;
					buffer[i++] = (byte) (sample >> 8);
				} else if (8 == sampleBits) {
					byte sample = (byte) (int) (buffer[i] * gain);
					buffer[i++] = sample;
				} else
					throw new RuntimeException("");
				channelIndex++;
				channelIndex %= channelGains.length;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ab(" + ')');
		}
	}

	/**
	 * Delegates to audioDevice.read; advanceSlots passes the output length of bufferLimit as the
	 * argument.
	 */
	PacketBuffer readChunk(int id, byte dummy) {
		try {
			return audioDevice.read(id);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.al(" + ')');
		}
	}

	/**
	 * Stores in the scene Storage a copy of the first position bytes of source, with the same
	 * position, so the slot's own buffer can later be reset without touching the stored copy. It
	 * does nothing without an ActorController.
	 */
	void forwardBuffer(PacketBuffer source, byte dummy) {
		try {
			if (mediaSource != null && mediaSource instanceof ActorController) {
				Storage mediaStore = ((ActorController) mediaSource)
						.getScene(-1857277796);
				byte[] copy = new byte[-185904669 * source.position];
				System.arraycopy(source.buffer, 0, copy, 0, -185904669
						* source.position);
				PacketBuffer forwarded = new PacketBuffer(copy);
				forwarded.position = 1 * source.position;
				mediaStore.put(forwarded, 1447446799);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ao(" + ')');
		}
	}

	/**
	 * Returns a new buffer sized to the stored chunk's position with its contents written in, or
	 * null without an ActorController; advanceSlots wraps it in a fresh slot.
	 */
	PacketBuffer copyChunk(int id, byte dummy) {
		try {
			if (null != mediaSource && mediaSource instanceof ActorController) {
				PacketBuffer buf = ((ActorController) mediaSource)
						.getScene(-1665036080).getChunk(id, (byte) -44);
				PacketBuffer result = new PacketBuffer(
						-185904669 * buf.position, true);
				result.writeBuffer(buf, (byte) 16);
				return result;
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.at(" + ')');
		}
	}

	boolean hasChunk(int id, int dummy) {
		try {
			if (mediaSource != null && mediaSource instanceof ActorController)
				return ((ActorController) mediaSource).getScene(-2002981648)
						.isChunkReady(id, 1795908721);
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.aj(" + ')');
		}
	}

	/**
	 * Same guard and transition as stopPlayback.
	 */
	public void stopQuietly() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617 * ColourMode.TWO.index)
			throw new RuntimeException("");
		setStateAlt(ColourMode.TWO, (byte) 127);
	}

	boolean isMediaReadyLocked(int dummy) {
		try {
			synchronized (this) {
				if (null != mediaSource
						&& mediaSource instanceof ActorController) {
					Storage mediaStore = ((ActorController) mediaSource)
							.getScene(-979500495);
					if (null != mediaStore)
						return mediaStore.isFinished(-1300160945);
				}
				return false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.am(" + ')');
		}
	}

	/**
	 * Marks the scene Storage finished. advanceSlots calls it when a streaming track drains, and
	 * after that isMediaReadyLocked reports true.
	 */
	void setMediaPaused(int state) {
		try {
			synchronized (this) {
				if (mediaSource != null
						&& mediaSource instanceof ActorController) {
					Storage mediaStore = ((ActorController) mediaSource)
							.getScene(-1637076974);
					if (null != mediaStore)
						mediaStore.setFinished(true, -1319385571);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ak(" + ')');
		}
	}

	void activateSync() {
		synchronized (this) {
			activate(-864131006);
		}
	}

	/**
	 * Unlike notifyListener, this applies the new listener at once, whatever the state, the ready
	 * flag or the fade.
	 */
	void setListener(VertexTransformer transform, int dummy) {
		try {
			listener = transform;
			if (listener != null)
				listener.applyWithOffset(mediaSource, channelGains, null,
						655888265);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.a(" + ')');
		}
	}

	public ColourMode getCurrentState() {
		return state;
	}

	/**
	 * Plain write with no transition checks, like setStateAlt.
	 */
	void setState(ColourMode newState) {
		state = newState;
	}

	void clearPaused(int dummy) {
		try {
			paused = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.x(" + ')');
		}
	}

	boolean isPlayingState() {
		return ColourMode.SIX == state;
	}

	/**
	 * isReadyState, isReadyFlag and isReadyCheck all test for SEVEN, the same test as isReady.
	 */
	boolean isReadyState() {
		return state == ColourMode.SEVEN;
	}

	boolean isReadyFlag() {
		return state == ColourMode.SEVEN;
	}

	boolean isReadyCheck() {
		return state == ColourMode.SEVEN;
	}

	/**
	 * Same scaling as applyGain without the error wrapper; the applyGainToRangeAlt methods repeat
	 * it.
	 */
	void applyGainToRange(byte[] buffer, int start, int end) {
		int sampleBits = 1968729145 * audioDevice.getFormat().size;
		int i = start, channelIndex = 0;
		while (i < buffer.length && i < end) {
			float gain = (fadeGain * volume * channelGains[channelIndex]);
			if (16 == sampleBits) {
				int sample = (int) (((buffer[i] & 0xff) + (buffer[i + 1] << 8)) * (gain * gain));
				buffer[i++] = (byte) sample;
				buffer[i++] = (byte) (sample >> 8);
			} else if (8 == sampleBits) {
				byte sample = (byte) (int) (buffer[i] * gain);
				buffer[i++] = sample;
			} else
				throw new RuntimeException("");
			channelIndex++;
			channelIndex %= channelGains.length;
		}
	}

	/**
	 * Same guard and transition as stopPlayback, with the error wrapper.
	 */
	public void stopPlaybackAlt(byte dummy) {
		try {
			if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
					* ColourMode.TWO.index)
				throw new RuntimeException("");
			setStateAlt(ColourMode.TWO, (byte) 48);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.g(" + ')');
		}
	}

	public void stopPlaybackAlt2() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617 * ColourMode.TWO.index)
			throw new RuntimeException("");
		setStateAlt(ColourMode.TWO, (byte) 125);
	}

	/**
	 * Same as requestRestart without the wrapper.
	 */
	public void resetTrackAlt() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 < -133908617 * ColourMode.TWO.index)
			throw new RuntimeException("");
		mediaSource = null;
		setStateAlt(ColourMode.EIGHT, (byte) 7);
	}

	/**
	 * Enters SIX unless already there or the state's index is below TWO's. In SIX yieldAudio stops
	 * refilling, activate returns early and updateVolume skips notifyListener.
	 */
	public void updateStateAlt(int dummy) {
		try {
			synchronized (this) {
				if (getCurrentStateAlt(-1369325982) == ColourMode.SIX
						|| (getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.TWO.index * -133908617)))
					return;
				setStateAlt(ColourMode.SIX, (byte) 112);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.h(" + ')');
		}
	}

	/**
	 * Unwrapped copy of setVolumeFaded.
	 */
	void setVolumeDirect(float newTarget, int duration) {
		if (duration <= 0) {
			volume = newTarget;
			targetVolume = volume;
			fadeEndTime = fadeStartTime = 0L;
		} else {
			startVolume = volume;
			targetVolume = newTarget;
			fadeStartTime = Clock.now(1990945197) * -7358038685054429341L;
			fadeEndTime = -7636262627762271227L * (fadeStartTime * 691128228639056459L + duration);
		}
	}

	boolean isMediaReadyAlt() {
		synchronized (this) {
			if (null != mediaSource && mediaSource instanceof ActorController) {
				Storage mediaStore = ((ActorController) mediaSource).getScene(-1742011056);
				if (null != mediaStore)
					return mediaStore.isFinished(357046095);
			}
			return false;
		}
	}

	float getVolumeCopy() {
		return volume;
	}

	/**
	 * Unwrapped copy of finishLoad: it releases the native buffer when allowed, then resets track
	 * fields unconditionally.
	 */
	void releaseHandle() {
		synchronized (this) {
			if (audioDevice.getStatus() == StreamTitleSetter.STOPPED) {
				if (null != nativeHandle) {
					int pending = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
					if (pending >= bufferLimit * 1195965995) {
						resourceLoader.writeBuffer(nativeHandle, -897393914);
						nativeHandle = null;
						setStateAlt(ColourMode.ONE, (byte) 27);
					}
				} else
					setStateAlt(ColourMode.ONE, (byte) 125);
			}
		}
		resetState(1239022665);
	}

	/**
	 * Refills the slot at writeSlot from one of two sources, tracks the loop position, then
	 * updates the priming and end-of-track states. When streaming and the Storage holds chunk
	 * pendingCount, the chunk is copied from there. Otherwise, unless a streaming store is already
	 * finished, decoded output is read from the device. yieldAudio and yieldAudioChecked call it
	 * under the instance lock.
	 */
	void advanceSlots(int dummy) {
		try {
			if (null == slots)
				return;
			int activeSlots = 0;
			boolean isEmpty = true;
			StreamTitleSetter pendingChange = audioDevice.getStatus();
			if (audioDevice.isActive()) {
				if (streaming && hasChunk(pendingCount * -208343481, -758746306)) {
					// Only an empty write slot is filled, so a full ring makes the stored path do
					// nothing until pumpSamples frees the slot.
					if (null == slots[1226818013 * writeSlot]) {
						PacketBuffer buf = copyChunk(-208343481 * pendingCount, (byte) 86);
						if (null != buf) {
							slots[1226818013 * writeSlot] = new ScriptRunner2(this, buf, false);
							// framesQueued is this chunk's length in output frames; bytesQueued
							// adds it to the current pass total.
							int frameSize = audioDevice.getFrameSize();
							int framesQueued = audioDevice
									.toOutputLength(-185904669 * slots[1226818013 * writeSlot].data.position
											/ frameSize);
							bytesQueued += -1224405593 * framesQueued;
							// On the second and later passes (loopCounter above 0), a chunk ending
							// before loopStartOffset is dropped. The chunk that crosses it gets
							// stateB, derived from the frames between loopStartOffset and the
							// running total and converted back to input bytes; pumpSamples jumps
							// to that point.
							if (false == nonStreaming && loop && 1869362513 * loopCounter > 0) {
								if (1422576151 * bytesQueued < -566191889 * loopStartOffset)
									slots[1226818013 * writeSlot] = null;
								else if (1422576151
										* bytesQueued >= (-566191889
												* loopStartOffset)
										&& (1422576151 * bytesQueued
												- framesQueued < (-566191889 * loopStartOffset)))
									slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice.toInputLength((1422576151
											* bytesQueued - -566191889
											* loopStartOffset)
											* frameSize));
							}
							pendingCount += 1902009207;
							// Loop end: once the pass total reaches blockAlign and passes remain
							// (loopCounter below loopEnd, or loopEnd negative), stateA marks where
							// to stop in this chunk and the pass counters restart. Example: a
							// 1000-frame chunk after 4500 queued frames with blockAlign 5000 gives
							// a total of 5500 and an excess of 1000 - 500 = 500, so stateA is the
							// input length of 500 frames.
							if (!nonStreaming
									&& loop
									&& 1422576151 * bytesQueued >= (1085084835 * blockAlign)
									&& (loopCounter * 1869362513 < loopEnd * -1240773999 || loopEnd * -1240773999 < 0)) {
								int excessBytes = framesQueued - (bytesQueued * 1422576151 - 1085084835
										* blockAlign);
								slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
										.toInputLength(frameSize * excessBytes));
								pendingCount = 0;
								bytesQueued = 0;
								loopCounter += 1250964401;
							}
							// writeSlot advances only when the slot survived the loop-start drop,
							// so a dropped chunk's slot is refilled on the next call.
							if (null != slots[1226818013 * writeSlot]) {
								writeSlot -= 1211195787;
								writeSlot = (writeSlot * 1226818013 % slots.length * -1211195787);
							}
						}
					}
				} else if (!isMediaReadyLocked(2074122280) || !streaming) {
					// Device path, taken when not streaming or when the store is not yet finished.
					// The read size is bufferLimit converted to an output length.
					int frames = audioDevice.getOutputAvailable();
					int chunkId = audioDevice.toOutputLength(bufferLimit * 1195965995);
					// Reads only into an empty write slot while the device has not ENDED and
					// reports output frames. When the device has ENDED on a looping track with
					// nonStreaming false and passes left, the device is restarted instead.
					if (false == bufferingDone
							&& null == slots[1226818013 * writeSlot])
						if (StreamTitleSetter.ENDED != pendingChange
								&& frames > 0) {
							PacketBuffer chunk = readChunk(chunkId, (byte) 9);
							slots[1226818013 * writeSlot] = null != chunk ? new ScriptRunner2(
									this, chunk, false) : null;
							int chunkSize = slots[1226818013 * writeSlot] != null ? (-185904669 * slots[1226818013
									* writeSlot].data.position)
									: 0;
							int frameSize = audioDevice.getFrameSize();
							int chunkAvailable = (audioDevice.toOutputLength(chunkSize
									/ frameSize));
							// availableBytes is a running total that loop cuts never reset, while
							// bytesQueued restarts each pass. A chunk is kept only while that
							// total exceeds bytesQueued; otherwise its slot is cleared.
							availableBytes += chunkAvailable * 749508559;
							if (availableBytes * 2040860463 > bytesQueued * 1422576151) {
								bytesQueued += chunkAvailable * -1224405593;
								frames -= chunkAvailable;
								if (false == nonStreaming && loop
										&& 1869362513 * loopCounter > 0) {
									if (bytesQueued * 1422576151 < (-566191889 * loopStartOffset))
										slots[1226818013 * writeSlot] = null;
									else if (bytesQueued
											* 1422576151 >= -566191889
													* loopStartOffset
											&& (bytesQueued
													* 1422576151
													- chunkAvailable < (-566191889 * loopStartOffset)))
										slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice
												.toInputLength((1422576151 * bytesQueued - -566191889
														* loopStartOffset)
														* frameSize));
								}
								// While streaming, a chunk the store lacks at pendingCount is
								// copied into it, so later calls can find it through hasChunk and
								// take the stored path.
								if (null != slots[1226818013 * writeSlot]) {
									if (streaming
											&& !((hasChunk(-208343481 * pendingCount, -1613343953))))
										forwardBuffer(
												slots[1226818013 * writeSlot].data,
												(byte) 33);
									// Loop-end cut on the device path, applied while loopCounter
									// is at most loopEnd or loopEnd is negative; with no cut,
									// pendingCount just advances.
									if (false == nonStreaming
											&& loop
											&& (bytesQueued * 1422576151 >= (1085084835 * blockAlign))
											&& (((1869362513 * loopCounter <= -1240773999
													* loopEnd)) || (loopEnd * -1240773999 < 0))) {
										int excessBytes = (chunkAvailable - (bytesQueued
												* 1422576151 - 1085084835
												* blockAlign));
										slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
												.toInputLength(excessBytes * frameSize));
										pendingCount = 0;
										loopCounter += 1250964401;
										bytesQueued = 0;
									} else
										pendingCount += 1902009207;
									writeSlot -= 1211195787;
									writeSlot = (1226818013 * writeSlot
											% slots.length * -1211195787);
								}
							} else
								slots[1226818013 * writeSlot] = null;
						} else if (StreamTitleSetter.ENDED == pendingChange
								&& loop
								&& false == nonStreaming
								&& (1869362513 * loopCounter < -1240773999
										* loopEnd || (loopEnd * -1240773999 < 0)))
							audioDevice.restart(true);
				}
			}
			// Counts filled slots; isEmpty stays true only when every slot is null.
			for (int i = 0; i < slots.length; i++) {
				if (null != slots[i]) {
					activeSlots++;
					isEmpty = false;
				}
			}
			// Priming happens once per track. When currentVolume is non-negative and either the
			// slot count is reached or the device has ENDED or STALLED, the state moves to FIVE
			// and pumpSamples may start writing; a currentVolume of -1 holds this back.
			if (!primed
					&& getCurrentVolume((byte) -121) >= 0.0F
					&& (activeSlots >= slotCount * -1392597147
							|| StreamTitleSetter.ENDED == pendingChange || pendingChange == StreamTitleSetter.STALLED)) {
				primed = true;
				setStateAlt(ColourMode.FIVE, (byte) 38);
			}
			// Track end: the device is active, no slot holds data, the source is exhausted (store
			// finished, bufferingDone, or device ENDED), and looping is off or a non-negative
			// loopEnd has been reached with nonStreaming false. The state becomes SEVEN, ready
			// drops so notifyListener stops, and a streaming store is marked finished.
			if (audioDevice.isActive()
					&& isEmpty
					&& (isMediaReadyLocked(1711484317) || bufferingDone || StreamTitleSetter.ENDED == pendingChange)
					&& (!loop || false == nonStreaming
							&& 1869362513 * loopCounter >= -1240773999 * loopEnd && loopEnd * -1240773999 >= 0)) {
				setStateAlt(ColourMode.SEVEN, (byte) 111);
				ready = false;
				if (streaming)
					setMediaPaused(-633964088);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ah(" + ')');
		}
	}

	/**
	 * Same as activateSync: activate under the lock.
	 */
	void resetHeadStateUnused() {
		synchronized (this) {
			activate(-864131006);
		}
	}

	/**
	 * Unwrapped copy of hasAudibleGain; hasAudibleGainAlt2 below is another.
	 */
	boolean hasAudibleGainAlt() {
		if (null == channelGains)
			return false;
		float maxGain = 0.0F;
		float peakGain = 0.0F;
		for (int ch = 0; ch < channelGains.length; ch++) {
			if (channelGains[ch] * volume > maxGain)
				maxGain = channelGains[ch];
			if (channelGains[ch] > peakGain)
				peakGain = channelGains[ch];
		}
		if (maxGain < 1.0E-5F) {
			if (peakGain >= 1.0E-5F && targetVolume >= 1.0E-5F)
				return true;
			return false;
		}
		return true;
	}

	boolean hasAudibleGainAlt2() {
		if (null == channelGains)
			return false;
		float maxGain = 0.0F;
		float peakGain = 0.0F;
		for (int ch = 0; ch < channelGains.length; ch++) {
			if (channelGains[ch] * volume > maxGain)
				maxGain = channelGains[ch];
			if (channelGains[ch] > peakGain)
				peakGain = channelGains[ch];
		}
		if (maxGain < 1.0E-5F) {
			if (peakGain >= 1.0E-5F && targetVolume >= 1.0E-5F)
				return true;
			return false;
		}
		return true;
	}

	public boolean isVolumeChangedAlt() {
		return volumeChanged;
	}

	public float getVolumeLevelAlt() {
		return currentVolume;
	}

	boolean isPlayingFlag() {
		return ColourMode.SIX == state;
	}

	/**
	 * Unwrapped copy of activate, taking no lock.
	 */
	void resetHeadStateAlt() {
		if (getCurrentStateAlt(-1369325982) == ColourMode.SIX)
			return;
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
				* ColourMode.THREE.index)
			return;
		setStateAlt(ColourMode.THREE, (byte) 44);
		ready = true;
		notifyListener(-46349192);
		updateVolumeFromLoader(886737091);
	}

	/**
	 * Same as setMediaPaused: it marks the scene Storage finished.
	 */
	void updateVolumeAlt() {
		synchronized (this) {
			if (null != mediaSource && mediaSource instanceof ActorController) {
				Storage mediaStore = ((ActorController) mediaSource).getScene(-2123629886);
				if (null != mediaStore)
					mediaStore.setFinished(true, -1319385571);
			}
		}
	}

	void setCurrentVolumeAlt(float value) {
		synchronized (this) {
			currentVolume = value;
		}
	}

	/**
	 * Returns mediaSource as stored; getTarget, getTargetAlt and getTargetAlt2 do the same.
	 */
	Object getTargetAudio(int pos) {
		try {
			return mediaSource;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.az(" + ')');
		}
	}

	/**
	 * Unwrapped copy of updateVolume; it takes no lock itself, unlike updateState.
	 */
	void updateAlt() {
		if (getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
				* ColourMode.THREE.index) {
			if (getCurrentStateAlt(-1369325982) == ColourMode.EIGHT) {
				finishLoad(-1528254796);
				return;
			}
			pumpChunks((byte) 52);
			if (targetVolume != volume) {
				long currentTime = Clock.now(1973831381);
				if (currentTime > fadeEndTime * -7043113260683665203L)
					volume = targetVolume;
				else {
					float volumeDelta = ((targetVolume - startVolume) / (fadeEndTime
							* -7043113260683665203L - fadeStartTime
							* 691128228639056459L));
					volume = (startVolume + ((currentTime - fadeStartTime
							* 691128228639056459L) * volumeDelta));
					volume = Math.max(0.0F, Math.min(1.0F, volume));
				}
			}
			updateVolumeFromLoader(886737091);
			if (getCurrentStateAlt(-1369325982).index * -133908617 < (-133908617
					* ColourMode.SIX.index))
				notifyListener(-249428843);
		}
	}

	void clearPausedTwo() {
		paused = false;
	}

	public float getCurrentVolumeCopy() {
		return currentVolume;
	}

	/**
	 * Copy of pumpChunks without the error wrapper.
	 */
	void pumpChunksAlt() {
		synchronized (this) {
			int blockCount = getAvailable(-1057779556);
			if (streaming && blockCount > pendingCount * -208343481
					&& audioDevice.isActive())
				return;
			StreamTitleSetter pendingChange = audioDevice.getStatus();
			if (outputEnabled && pendingChange != StreamTitleSetter.STALLED) {
				if (null != data) {
					if (chunkPointer * 1860803713 >= chunkCount * 2132365267) {
						audioDevice.enqueue(null);
						chunkPointer = 0;
					} else {
						if (bufferOffset * 1564762317 < -1673659837
								* dataStart)
							bufferOffset = -109541553 * dataStart;
						bufferOffset = (-1549628411 * (chunkOffsets[chunkPointer
								* 1860803713]
								+ chunkPosition * -930660819));
						int sliceLength = chunkLengths[1860803713
								* chunkPointer];
						int desiredSize = sliceLength;
						if (chunkPosition * -930660819 + desiredSize > sliceLength)
							desiredSize = (sliceLength + chunkOffsets[chunkPointer
									* 1860803713]);
						else
							desiredSize = (bufferOffset * 1564762317 + desiredSize);
						int availableSize = sliceLength;
						if (bufferOffset * 1564762317 + sliceLength > data.length)
							availableSize = (data.length - bufferOffset
									* 1564762317);
						chunkPosition += availableSize * -2065055323;
						PacketBuffer buf = new PacketBuffer(desiredSize
								- bufferOffset * 1564762317, true);
						if (data == null)
							throw new RuntimeException("");
						if (buf.buffer == null)
							throw new RuntimeException("");
						buf.writeBytes(data, bufferOffset * 1564762317,
								desiredSize - 1564762317 * bufferOffset,
								-1751123007);
						audioDevice.enqueue(buf);
						setOutputEnabled(false, 1835803215);
						if (-930660819 * chunkPosition >= sliceLength) {
							chunkPointer += 1419944833;
							chunkPosition = 0;
						}
					}
				} else if (null != dataSource) {
					if (-760025735 * chunkIndex >= chunkCount * 2132365267) {
						chunkIndex = 0;
						audioDevice.enqueue(null);
					} else {
						byte[] chunk = dataSource.readRange(
								chunkIds[-760025735 * chunkIndex], -2107509467);
						if (null != chunk) {
							PacketBuffer buf = new PacketBuffer(chunk);
							buf.position = 2015001547 * chunk.length;
							audioDevice.enqueue(buf);
							setOutputEnabled(false, 1835803215);
							chunkIndex -= 1520898871;
						}
					}
				}
			}
		}
	}

	/**
	 * Chunk count held by the scene Storage, or 0 without an ActorController; pumpChunks compares
	 * it with pendingCount.
	 */
	int getAvailable(int dummy) {
		try {
			if (null != mediaSource && mediaSource instanceof ActorController)
				return ((ActorController) mediaSource).getScene(-1910320909)
						.getChunkCount(1469916777);
			return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.ac(" + ')');
		}
	}

	/**
	 * Another copy of finishLoad.
	 */
	void resetHeadStateB() {
		synchronized (this) {
			if (audioDevice.getStatus() == StreamTitleSetter.STOPPED) {
				if (null != nativeHandle) {
					int pending = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
					if (pending >= bufferLimit * 1195965995) {
						resourceLoader.writeBuffer(nativeHandle, -897393914);
						nativeHandle = null;
						setStateAlt(ColourMode.ONE, (byte) 60);
					}
				} else
					setStateAlt(ColourMode.ONE, (byte) 76);
			}
		}
		resetState(1239022665);
	}

	/**
	 * Copy of notifyListener's guarded listener call; notifyListenerAlt2 below is another.
	 */
	void refreshVolumeTargetUnused() {
		if (ready
				&& getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
						* ColourMode.THREE.index
				&& getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.SEVEN.index * -133908617)
				&& null != listener && volume == targetVolume)
			listener.applyWithOffset(mediaSource, channelGains, null,
					2128497271);
	}

	void notifyListenerAlt2() {
		if (ready
				&& getCurrentStateAlt(-1369325982).index * -133908617 >= -133908617
						* ColourMode.THREE.index
				&& getCurrentStateAlt(-1369325982).index * -133908617 < (ColourMode.SEVEN.index * -133908617)
				&& null != listener && volume == targetVolume)
			listener.applyWithOffset(mediaSource, channelGains, null,
					1375909770);
	}

	/**
	 * Same as pause; pauseAlt2 too.
	 */
	void pauseAlt() {
		paused = true;
	}

	void pauseAlt2() {
		paused = true;
	}

	/**
	 * Another copy of pumpChunks.
	 */
	void pumpChunksAlt2() {
		synchronized (this) {
			int blockCount = getAvailable(1404534994);
			if (streaming && blockCount > pendingCount * -208343481
					&& audioDevice.isActive())
				return;
			StreamTitleSetter pendingChange = audioDevice.getStatus();
			if (outputEnabled && pendingChange != StreamTitleSetter.STALLED) {
				if (null != data) {
					if (chunkPointer * 1860803713 >= chunkCount * 2132365267) {
						audioDevice.enqueue(null);
						chunkPointer = 0;
					} else {
						if (bufferOffset * 1564762317 < -1673659837
								* dataStart)
							bufferOffset = -109541553 * dataStart;
						bufferOffset = (-1549628411 * (chunkOffsets[chunkPointer
								* 1860803713]
								+ chunkPosition * -930660819));
						int sliceLength = chunkLengths[1860803713
								* chunkPointer];
						int desiredSize = sliceLength;
						if (chunkPosition * -930660819 + desiredSize > sliceLength)
							desiredSize = (sliceLength + chunkOffsets[chunkPointer
									* 1860803713]);
						else
							desiredSize = (bufferOffset * 1564762317 + desiredSize);
						int availableSize = sliceLength;
						if (bufferOffset * 1564762317 + sliceLength > data.length)
							availableSize = (data.length - bufferOffset
									* 1564762317);
						chunkPosition += availableSize * -2065055323;
						PacketBuffer buf = new PacketBuffer(desiredSize
								- bufferOffset * 1564762317, true);
						if (data == null)
							throw new RuntimeException("");
						if (buf.buffer == null)
							throw new RuntimeException("");
						buf.writeBytes(data, bufferOffset * 1564762317,
								desiredSize - 1564762317 * bufferOffset,
								1237930848);
						audioDevice.enqueue(buf);
						setOutputEnabled(false, 1835803215);
						if (-930660819 * chunkPosition >= sliceLength) {
							chunkPointer += 1419944833;
							chunkPosition = 0;
						}
					}
				} else if (null != dataSource) {
					if (-760025735 * chunkIndex >= chunkCount * 2132365267) {
						chunkIndex = 0;
						audioDevice.enqueue(null);
					} else {
						byte[] chunk = dataSource.readRange(
								chunkIds[-760025735 * chunkIndex], -1953266350);
						if (null != chunk) {
							PacketBuffer buf = new PacketBuffer(chunk);
							buf.position = 2015001547 * chunk.length;
							audioDevice.enqueue(buf);
							setOutputEnabled(false, 1835803215);
							chunkIndex -= 1520898871;
						}
					}
				}
			}
		}
	}

	/**
	 * Same as clearPaused; lets pumpSamples write again.
	 */
	void clearPausedAlt2() {
		paused = false;
	}

	/**
	 * Copy of applyGain's in-place scaling.
	 */
	void applyGainToRangeAlt(byte[] buffer, int start, int end) {
		int sampleBits = 1968729145 * audioDevice.getFormat().size;
		int i = start, channelIndex = 0;
		while (i < buffer.length && i < end) {
			float gain = (fadeGain * volume * channelGains[channelIndex]);
			if (16 == sampleBits) {
				int sample = (int) (((buffer[i] & 0xff) + (buffer[i + 1] << 8)) * (gain * gain));
				buffer[i++] = (byte) sample;
				buffer[i++] = (byte) (sample >> 8);
			} else if (8 == sampleBits) {
				byte sample = (byte) (int) (buffer[i] * gain);
				buffer[i++] = sample;
			} else
				throw new RuntimeException("");
			channelIndex++;
			channelIndex %= channelGains.length;
		}
	}

	/**
	 * Copy of advanceSlots without the error wrapper; callers should hold the lock, as yieldAudio
	 * does for the original.
	 */
	void advanceSlotsAlt() {
		if (null == slots)
			return;
		int activeSlots = 0;
		boolean isEmpty = true;
		StreamTitleSetter pendingChange = audioDevice.getStatus();
		if (audioDevice.isActive()) {
			if (streaming && hasChunk(pendingCount * -208343481, -1647008361)) {
				if (null == slots[1226818013 * writeSlot]) {
					PacketBuffer buf = copyChunk(-208343481 * pendingCount, (byte) 37);
					if (null != buf) {
						slots[1226818013 * writeSlot] = new ScriptRunner2(this, buf, false);
						int frameSize = audioDevice.getFrameSize();
						int framesQueued = audioDevice
								.toOutputLength(-185904669 * slots[1226818013 * writeSlot].data.position
										/ frameSize);
						bytesQueued += -1224405593 * framesQueued;
						if (false == nonStreaming && loop && 1869362513 * loopCounter > 0) {
							if (1422576151 * bytesQueued < -566191889 * loopStartOffset)
								slots[1226818013 * writeSlot] = null;
							else if (1422576151
									* bytesQueued >= (-566191889
											* loopStartOffset)
									&& (1422576151 * bytesQueued
											- framesQueued < (-566191889
											* loopStartOffset)))
								slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice
										.toInputLength((1422576151 * bytesQueued - -566191889
												* loopStartOffset)
												* frameSize));
						}
						pendingCount += 1902009207;
						if (!nonStreaming
								&& loop
								&& 1422576151 * bytesQueued >= (1085084835 * blockAlign)
								&& (loopCounter * 1869362513 < loopEnd * -1240773999 ||
								loopEnd * -1240773999 < 0)) {
							int excessBytes = framesQueued - (bytesQueued * 1422576151 - 1085084835
									* blockAlign);
							slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
									.toInputLength(frameSize * excessBytes));
							pendingCount = 0;
							bytesQueued = 0;
							loopCounter += 1250964401;
						}
						if (null != slots[1226818013 * writeSlot]) {
							writeSlot -= 1211195787;
							writeSlot = (writeSlot * 1226818013 % slots.length * -1211195787);
						}
					}
				}
			} else if (!isMediaReadyLocked(315543937) || !streaming) {
				int frames = audioDevice.getOutputAvailable();
				int chunkId = audioDevice.toOutputLength(bufferLimit * 1195965995);
				if (false == bufferingDone
						&& null == slots[1226818013 * writeSlot])
					if (StreamTitleSetter.ENDED != pendingChange
							&& frames > 0) {
						PacketBuffer chunk = readChunk(chunkId, (byte) 9);
						slots[1226818013 * writeSlot] = null != chunk ? new ScriptRunner2(
								this, chunk, false) : null;
						int chunkSize = slots[1226818013 * writeSlot] != null ? (-185904669 * slots[1226818013
								* writeSlot].data.position)
								: 0;
						int frameSize = audioDevice.getFrameSize();
						int chunkAvailable = (audioDevice.toOutputLength(chunkSize
								/ frameSize));
						availableBytes += chunkAvailable * 749508559;
						if (availableBytes * 2040860463 > bytesQueued * 1422576151) {
							bytesQueued += chunkAvailable * -1224405593;
							frames -= chunkAvailable;
							if (false == nonStreaming && loop
									&& 1869362513 * loopCounter > 0) {
								if (bytesQueued * 1422576151 < (-566191889 * loopStartOffset))
									slots[1226818013 * writeSlot] = null;
								else if (bytesQueued
										* 1422576151 >= -566191889
												* loopStartOffset
										&& (bytesQueued
												* 1422576151
												- chunkAvailable < (-566191889 * loopStartOffset)))
									slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice
											.toInputLength((1422576151 * bytesQueued - -566191889
													* loopStartOffset)
													* frameSize));
							}
							if (null != slots[1226818013 * writeSlot]) {
								if (streaming
										&& !((hasChunk(-208343481 * pendingCount, 2064951921))))
									forwardBuffer(
											slots[1226818013 * writeSlot].data,
											(byte) 33);
								if (false == nonStreaming
										&& loop
										&& (bytesQueued * 1422576151 >= (1085084835 * blockAlign))
										&& (((1869362513 * loopCounter <= -1240773999
												* loopEnd)) || (loopEnd * -1240773999 < 0))) {
									int excessBytes = (chunkAvailable - (bytesQueued
											* 1422576151 - 1085084835
											* blockAlign));
									slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
											.toInputLength(excessBytes * frameSize));
									pendingCount = 0;
									loopCounter += 1250964401;
									bytesQueued = 0;
								} else
									pendingCount += 1902009207;
								writeSlot -= 1211195787;
								writeSlot = (1226818013 * writeSlot
										% slots.length * -1211195787);
							}
						} else
							slots[1226818013 * writeSlot] = null;
					} else if (StreamTitleSetter.ENDED == pendingChange
							&& loop
							&& false == nonStreaming
							&& (1869362513 * loopCounter < -1240773999
									* loopEnd || (loopEnd * -1240773999 < 0)))
						audioDevice.restart(true);
			}
		}
		for (int i = 0; i < slots.length; i++) {
			if (null != slots[i]) {
				activeSlots++;
				isEmpty = false;
			}
		}
		if (!primed
				&& getCurrentVolume((byte) -14) >= 0.0F
				&& (activeSlots >= slotCount * -1392597147
						|| StreamTitleSetter.ENDED == pendingChange || pendingChange == StreamTitleSetter.STALLED)) {
			primed = true;
			setStateAlt(ColourMode.FIVE, (byte) 35);
		}
		if (audioDevice.isActive()
				&& isEmpty
				&& (isMediaReadyLocked(660639741) || bufferingDone || StreamTitleSetter.ENDED == pendingChange)
				&& (!loop || false == nonStreaming
						&& 1869362513 * loopCounter >= -1240773999 * loopEnd && loopEnd * -1240773999 >= 0)) {
			setStateAlt(ColourMode.SEVEN, (byte) 77);
			ready = false;
			if (streaming)
				setMediaPaused(-1171820787);
		}
	}

	/**
	 * These three setters match setOutputEnabled.
	 */
	void setOutputEnabledAlt(boolean enabled) {
		outputEnabled = enabled;
	}

	void setOutputEnabledAlt2(boolean enabled) {
		outputEnabled = enabled;
	}

	void setOutputEnabledAlt3(boolean enabled) {
		outputEnabled = enabled;
	}

	void applyGainToRangeAlt2(byte[] buffer, int start, int end) {
		int sampleBits = 1968729145 * audioDevice.getFormat().size;
		int i = start, channelIndex = 0;
		while (i < buffer.length && i < end) {
			float gain = (fadeGain * volume * channelGains[channelIndex]);
			if (16 == sampleBits) {
				int sample = (int) (((buffer[i] & 0xff) + (buffer[i + 1] << 8)) * (gain * gain));
				buffer[i++] = (byte) sample;
				buffer[i++] = (byte) (sample >> 8);
			} else if (8 == sampleBits) {
				byte sample = (byte) (int) (buffer[i] * gain);
				buffer[i++] = sample;
			} else
				throw new RuntimeException("");
			channelIndex++;
			channelIndex %= channelGains.length;
		}
	}

	/**
	 * Copy of pumpSamples without the error wrapper.
	 */
	public void pumpSamplesAlt() {
		synchronized (this) {
			if (paused)
				return;
			if (null == nativeHandle)
				return;
			int needed = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
			if (needed <= 0)
				return;
			if (slots != null && slots[1406114527 * slotIndex] != null
					&& primed) {
				int copied;
				if (1630842675 * slotPosition + needed > (-185904669
						* slots[1406114527 * slotIndex].data.position))
					copied = (slots[1406114527 * slotIndex].data.position
							* -185904669 - slotPosition * 1630842675);
				else
					copied = needed;
				if ((1630842675 * slotPosition < (306325099 * slots[1406114527
						* slotIndex].stateB))
						&& (copied
								+ 1630842675
								* slotPosition > (306325099 * slots[1406114527
								* slotIndex].stateB))
						&& (slots[1406114527 * slotIndex].stateB * 306325099 >= 0)) {
					slotPosition += (18516969 * slots[1406114527
							* slotIndex].stateB - slotPosition * 1);
					if (slotPosition * 1630842675 + needed > slots[1406114527
							* slotIndex].data.position * -185904669)
						copied = (-185904669
								* slots[1406114527 * slotIndex].data.position - slotPosition
								* 1630842675);
					else
						copied = needed;
				}
				if ((slotPosition
						* 1630842675
						+ copied > (1085328827 * slots[1406114527
						* slotIndex].stateA))
						&& (slots[1406114527 * slotIndex].stateA * 1085328827 >= 0))
					copied = (1085328827 * slots[1406114527 * slotIndex].stateA - slotPosition
							* 1630842675);
				applyGain(slots[1406114527 * slotIndex].data.buffer,
						slotPosition * 1630842675,
						1630842675 * slotPosition + copied, (byte) -69);
				resourceLoader
						.write(nativeHandle, slots[1406114527 * slotIndex].data.buffer,
								slotPosition * 1630842675, copied, (byte) 11);
				slotPosition += 1443554299 * copied;
				int remaining = needed - copied;
				if (1630842675 * slotPosition >= (-185904669 * slots[1406114527
						* slotIndex].data.position)
						|| (slotPosition * 1630842675 >= (1085328827 * slots[1406114527
								* slotIndex].stateA) && (slots[1406114527
								* slotIndex].stateA * 1085328827 >= 0))) {
					slots[1406114527 * slotIndex].reset((byte) -122);
					slots[1406114527 * slotIndex] = null;
					slotIndex += 457875743;
					slotIndex = (slotIndex * 1406114527 % slots.length * 457875743);
					slotPosition = 0;
				}
			}
		}
	}

	/**
	 * Read by every state guard here; it returns the field without locking.
	 */
	public ColourMode getCurrentStateAlt(int dummy) {
		try {
			return state;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.t(" + ')');
		}
	}

	/**
	 * Another copy of pumpSamples.
	 */
	public void pumpSamplesAlt2() {
		synchronized (this) {
			if (paused)
				return;
			if (null == nativeHandle)
				return;
			int needed = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
			if (needed <= 0)
				return;
			if (slots != null && slots[1406114527 * slotIndex] != null
					&& primed) {
				int copied;
				if (1630842675 * slotPosition + needed > (-185904669
						* slots[1406114527 * slotIndex].data.position))
					copied = (slots[1406114527 * slotIndex].data.position
							* -185904669 - slotPosition * 1630842675);
				else
					copied = needed;
				if ((1630842675 * slotPosition < (306325099 * slots[1406114527
						* slotIndex].stateB))
						&& (copied
								+ 1630842675
								* slotPosition > (306325099 * slots[1406114527
								* slotIndex].stateB))
						&& (slots[1406114527 * slotIndex].stateB * 306325099 >= 0)) {
					slotPosition += (18516969 * slots[1406114527
							* slotIndex].stateB - slotPosition * 1);
					if (slotPosition * 1630842675 + needed > slots[1406114527
							* slotIndex].data.position * -185904669)
						copied = (-185904669
								* slots[1406114527 * slotIndex].data.position - slotPosition
								* 1630842675);
					else
						copied = needed;
				}
				if ((slotPosition
						* 1630842675
						+ copied > (1085328827 * slots[1406114527
						* slotIndex].stateA))
						&& (slots[1406114527 * slotIndex].stateA * 1085328827 >= 0))
					copied = (1085328827 * slots[1406114527 * slotIndex].stateA - slotPosition
							* 1630842675);
				applyGain(slots[1406114527 * slotIndex].data.buffer,
						slotPosition * 1630842675,
						1630842675 * slotPosition + copied, (byte) -76);
				resourceLoader
						.write(nativeHandle, slots[1406114527 * slotIndex].data.buffer,
								slotPosition * 1630842675, copied, (byte) 11);
				slotPosition += 1443554299 * copied;
				int remaining = needed - copied;
				if (1630842675 * slotPosition >= (-185904669 * slots[1406114527
						* slotIndex].data.position)
						|| (slotPosition * 1630842675 >= (1085328827 * slots[1406114527
								* slotIndex].stateA) && (slots[1406114527
								* slotIndex].stateA * 1085328827 >= 0))) {
					slots[1406114527 * slotIndex].reset((byte) 66);
					slots[1406114527 * slotIndex] = null;
					slotIndex += 457875743;
					slotIndex = (slotIndex * 1406114527 % slots.length * 457875743);
					slotPosition = 0;
				}
			}
		}
	}

	/**
	 * Another copy of advanceSlots.
	 */
	void advanceSlotsAlt2() {
		if (null == slots)
			return;
		int activeSlots = 0;
		boolean isEmpty = true;
		StreamTitleSetter pendingChange = audioDevice.getStatus();
		if (audioDevice.isActive()) {
			if (streaming && hasChunk(pendingCount * -208343481, -1751831515)) {
				if (null == slots[1226818013 * writeSlot]) {
					PacketBuffer buf = copyChunk(-208343481 * pendingCount, (byte) 96);
					if (null != buf) {
						slots[1226818013 * writeSlot] = new ScriptRunner2(this, buf, false);
						int frameSize = audioDevice.getFrameSize();
						int framesQueued = audioDevice
								.toOutputLength(-185904669 * slots[1226818013 * writeSlot].data.position
										/ frameSize);
						bytesQueued += -1224405593 * framesQueued;
						if (false == nonStreaming && loop && 1869362513 * loopCounter > 0) {
							if (1422576151 * bytesQueued < -566191889 * loopStartOffset)
								slots[1226818013 * writeSlot] = null;
							else if (1422576151
									* bytesQueued >= (-566191889
											* loopStartOffset)
									&& (1422576151 * bytesQueued
											- framesQueued < (-566191889
											* loopStartOffset)))
								slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice
										.toInputLength((1422576151 * bytesQueued - -566191889
												* loopStartOffset)
												* frameSize));
						}
						pendingCount += 1902009207;
						if (!nonStreaming
								&& loop
								&& 1422576151 * bytesQueued >= (1085084835 * blockAlign)
								&& (loopCounter * 1869362513 < loopEnd * -1240773999 ||
								loopEnd * -1240773999 < 0)) {
							int excessBytes = framesQueued - (bytesQueued * 1422576151 - 1085084835
									* blockAlign);
							slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
									.toInputLength(frameSize * excessBytes));
							pendingCount = 0;
							bytesQueued = 0;
							loopCounter += 1250964401;
						}
						if (null != slots[1226818013 * writeSlot]) {
							writeSlot -= 1211195787;
							writeSlot = (writeSlot * 1226818013 % slots.length * -1211195787);
						}
					}
				}
			} else if (!isMediaReadyLocked(-632045160) || !streaming) {
				int frames = audioDevice.getOutputAvailable();
				int chunkId = audioDevice.toOutputLength(bufferLimit * 1195965995);
				if (false == bufferingDone
						&& null == slots[1226818013 * writeSlot])
					if (StreamTitleSetter.ENDED != pendingChange
							&& frames > 0) {
						PacketBuffer chunk = readChunk(chunkId, (byte) 9);
						slots[1226818013 * writeSlot] = null != chunk ? new ScriptRunner2(
								this, chunk, false) : null;
						int chunkSize = slots[1226818013 * writeSlot] != null ? (-185904669 * slots[1226818013
								* writeSlot].data.position)
								: 0;
						int frameSize = audioDevice.getFrameSize();
						int chunkAvailable = (audioDevice.toOutputLength(chunkSize
								/ frameSize));
						availableBytes += chunkAvailable * 749508559;
						if (availableBytes * 2040860463 > bytesQueued * 1422576151) {
							bytesQueued += chunkAvailable * -1224405593;
							frames -= chunkAvailable;
							if (false == nonStreaming && loop
									&& 1869362513 * loopCounter > 0) {
								if (bytesQueued * 1422576151 < (-566191889 * loopStartOffset))
									slots[1226818013 * writeSlot] = null;
								else if (bytesQueued
										* 1422576151 >= -566191889
												* loopStartOffset
										&& (bytesQueued
												* 1422576151
												- chunkAvailable < (-566191889 * loopStartOffset)))
									slots[1226818013 * writeSlot].stateB = (559437379 * audioDevice
											.toInputLength((1422576151 * bytesQueued - -566191889
													* loopStartOffset)
													* frameSize));
							}
							if (null != slots[1226818013 * writeSlot]) {
								if (streaming
										&& !((hasChunk(-208343481 * pendingCount, 604961088))))
									forwardBuffer(
											slots[1226818013 * writeSlot].data,
											(byte) 33);
								if (false == nonStreaming
										&& loop
										&& (bytesQueued * 1422576151 >= (1085084835 * blockAlign))
										&& (((1869362513 * loopCounter <= -1240773999
												* loopEnd)) || (loopEnd * -1240773999 < 0))) {
									int excessBytes = (chunkAvailable - (bytesQueued
											* 1422576151 - 1085084835
											* blockAlign));
									slots[1226818013 * writeSlot].stateA = (946270067 * audioDevice
											.toInputLength(excessBytes * frameSize));
									pendingCount = 0;
									loopCounter += 1250964401;
									bytesQueued = 0;
								} else
									pendingCount += 1902009207;
								writeSlot -= 1211195787;
								writeSlot = (1226818013 * writeSlot
										% slots.length * -1211195787);
							}
						} else
							slots[1226818013 * writeSlot] = null;
					} else if (StreamTitleSetter.ENDED == pendingChange
							&& loop
							&& false == nonStreaming
							&& (1869362513 * loopCounter < -1240773999
									* loopEnd || (loopEnd * -1240773999 < 0)))
						audioDevice.restart(true);
			}
		}
		for (int i = 0; i < slots.length; i++) {
			if (null != slots[i]) {
				activeSlots++;
				isEmpty = false;
			}
		}
		if (!primed
				&& getCurrentVolume((byte) -128) >= 0.0F
				&& (activeSlots >= slotCount * -1392597147
						|| StreamTitleSetter.ENDED == pendingChange || pendingChange == StreamTitleSetter.STALLED)) {
			primed = true;
			setStateAlt(ColourMode.FIVE, (byte) 19);
		}
		if (audioDevice.isActive()
				&& isEmpty
				&& (isMediaReadyLocked(1978839970) || bufferingDone || StreamTitleSetter.ENDED == pendingChange)
				&& (!loop || false == nonStreaming
						&& 1869362513 * loopCounter >= -1240773999 * loopEnd && loopEnd * -1240773999 >= 0)) {
			setStateAlt(ColourMode.SEVEN, (byte) 123);
			ready = false;
			if (streaming)
				setMediaPaused(235515868);
		}
	}

	/**
	 * Starts in ONE with every cursor and counter zeroed. bufferLimit and slotCount come from
	 * loadBufferKBytes and bufferedChunks. audioDevice must be assigned before resetState, which
	 * calls audioDevice.reset(), and the ResetListener registered on the device receives this
	 * player.
	 */
	public MusicTrackPlayer(OpcodeGroup render,
			int loadBufferKBytes, int bufferedChunks, AudioDevice audioDevice,
			RenderBackend loader) {
		try {
			slotPosition = 0;
			bytesQueued = 0;
			availableBytes = 0;
			chunkPointer = 0;
			writeSlot = 0;
			chunkPosition = 0;
			targetVolume = 0.0F;
			fadeEndTime = 0L;
			fadeStartTime = 0L;
			startVolume = 0.0F;
			pendingCount = 0;
			loopCounter = 0;
			resourceLoader = loader;
			setStateAlt(ColourMode.ONE, (byte) 112);
			bufferLimit = loadBufferKBytes * -1494626173;
			slotCount = bufferedChunks * -473091475;
			this.audioDevice = audioDevice;
			slotIndex = 0;
			outputEnabled = false;
			this.audioDevice.setListener(new ResetListener(this));
			resetState(1239022665);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.<init>(" + ')');
		}
	}

	/**
	 * Another copy of applyGain's scaling.
	 */
	void applyGainToRangeAlt3(byte[] buffer, int start,
			int end) {
		int sampleBits = 1968729145 * audioDevice.getFormat().size;
		int i = start, channelIndex = 0;
		while (i < buffer.length && i < end) {
			float gain = (fadeGain * volume * channelGains[channelIndex]);
			if (16 == sampleBits) {
				int sample = (int) (((buffer[i] & 0xff) + (buffer[i + 1] << 8)) * (gain * gain));
				buffer[i++] = (byte) sample;
				buffer[i++] = (byte) (sample >> 8);
			} else if (8 == sampleBits) {
				byte sample = (byte) (int) (buffer[i] * gain);
				buffer[i++] = sample;
			} else
				throw new RuntimeException("");
			channelIndex++;
			channelIndex %= channelGains.length;
		}
	}

	/**
	 * Unwrapped copy of updateVolumeFromLoader; channelGains must already exist.
	 */
	void refreshVolumeTarget() {
		CharSequenceUtil entry = resourceLoader.getSoundSettings((byte) 68).getEntry(soundId
				* 1921161847, (byte) 96);
		fadeGain = entry != null ? entry.getGain(-483168984) : 1.0F;
		float newVolume = (entry != null ? entry.getVolume(-916034375) : 0.1F)
				* volume;
		float peakGain = channelGains.length > 0 ? 0.0F : 1.0F;
		for (int ch = 0; ch < channelGains.length; ch++) {
			if (channelGains[ch] > peakGain)
				peakGain = channelGains[ch];
		}
		newVolume *= peakGain;
		if (!hasAudibleGain(-2022708506))
			newVolume = -1.0F;
		if (getCurrentVolume((byte) -100) != newVolume) {
			setCurrentVolumeTo(newVolume, -1427993859);
			volumeChanged = true;
		}
	}

	/**
	 * These three readers match readChunk.
	 */
	PacketBuffer readChunkAlt3(int id) {
		return audioDevice.read(id);
	}

	PacketBuffer readChunkAlt2(int id) {
		return audioDevice.read(id);
	}

	PacketBuffer readChunkAlt(int id) {
		return audioDevice.read(id);
	}

	/**
	 * Unwrapped copy of forwardBuffer.
	 */
	void forwardBufferAlt(PacketBuffer source) {
		if (mediaSource != null && mediaSource instanceof ActorController) {
			Storage mediaStore = ((ActorController) mediaSource)
					.getScene(210888257);
			byte[] copy = new byte[-185904669 * source.position];
			System.arraycopy(source.buffer, 0, copy, 0, -185904669
					* source.position);
			PacketBuffer forwarded = new PacketBuffer(copy);
			forwarded.position = 1 * source.position;
			mediaStore.put(forwarded, 1447446799);
		}
	}

	/**
	 * Unwrapped copy of copyChunk; copyChunkAlt2 below is another.
	 */
	PacketBuffer copyChunkAlt(int id) {
		if (null != mediaSource && mediaSource instanceof ActorController) {
			PacketBuffer buf = ((ActorController) mediaSource).getScene(
					-535470978).getChunk(id, (byte) -96);
			PacketBuffer result = new PacketBuffer(-185904669 * buf.position,
					true);
			result.writeBuffer(buf, (byte) 82);
			return result;
		}
		return null;
	}

	PacketBuffer copyChunkAlt2(int id) {
		if (null != mediaSource && mediaSource instanceof ActorController) {
			PacketBuffer buf = ((ActorController) mediaSource)
					.getScene(-2064465009).getChunk(id, (byte) -71);
			PacketBuffer result = new PacketBuffer(-185904669 * buf.position,
					true);
			result.writeBuffer(buf, (byte) -79);
			return result;
		}
		return null;
	}

	/**
	 * Unwrapped copy of hasChunk.
	 */
	boolean hasChunkAlt(int id) {
		if (mediaSource != null && mediaSource instanceof ActorController)
			return ((ActorController) mediaSource).getScene(-354430816)
					.isChunkReady(id, 1034327980);
		return false;
	}

	/**
	 * Clears everything tied to the current track under the lock, but leaves state, nativeHandle,
	 * paused, channelGains and nonStreaming as they were. The native buffer therefore outlives
	 * tracks and is released only through finishLoad. currentVolume goes to -1, so advanceSlots
	 * cannot prime until updateVolumeFromLoader sets a real value.
	 */
	void resetState(int dummy) {
		try {
			synchronized (this) {
				data = null;
				soundId = 0;
				volume = 0.0F;
				fadeGain = 0.0F;
				loop = false;
				loopEnd = 0;
				baseVolume = 1.0F;
				dataSource = null;
				chunkIndex = 0;
				bufferOffset = 0;
				// Every slot still holding data is reset before the array is dropped.
				if (null != slots) {
					for (int i = 0; i < slots.length; i++) {
						if (slots[i] != null)
							slots[i].reset((byte) 19);
					}
				}
				slots = null;
				streaming = false;
				slotIndex = 0;
				loopStartOffset = 0;
				blockAlign = 0;
				channelCount = 0;
				channelLayout = 0;
				chunkCount = 0;
				dataStart = 0;
				chunkOffsets = null;
				chunkLengths = null;
				chunkIds = null;
				ready = false;
				// The device is reset inside the same lock, so the pump methods, which also lock,
				// never see the device and these fields out of step.
				audioDevice.reset();
				outputEnabled = false;
				listener = null;
				mediaSource = null;
				slotPosition = 0;
				bytesQueued = 0;
				availableBytes = 0;
				bufferingDone = false;
				chunkPointer = 0;
				writeSlot = 0;
				primed = false;
				chunkPosition = 0;
				// -1 marks no audible volume; setCurrentVolumeTo takes the lock again, which Java
				// monitors allow for the thread already holding it.
				setCurrentVolumeTo(-1.0F, -1427993859);
				volumeChanged = false;
				targetVolume = 0.0F;
				fadeEndTime = 0L;
				fadeStartTime = 0L;
				startVolume = 0.0F;
				pendingCount = 0;
				loopCounter = 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.av(" + ')');
		}
	}

	/**
	 * Returns the scene Storage's chunk count, as getAvailable does.
	 */
	int getCurrentVolumeCount() {
		if (null != mediaSource && mediaSource instanceof ActorController)
			return ((ActorController) mediaSource).getScene(-679005831)
					.getChunkCount(-278138633);
		return 0;
	}

	/**
	 * Same as getAvailable without the error wrapper.
	 */
	int getAvailableAlt2() {
		if (null != mediaSource && mediaSource instanceof ActorController)
			return ((ActorController) mediaSource).getScene(-330919814)
					.getChunkCount(927265949);
		return 0;
	}

	/**
	 * Every transition goes through this plain write; it checks nothing and takes no lock.
	 */
	void setStateAlt(ColourMode newState, byte dummy) {
		try {
			state = newState;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.n(" + ')');
		}
	}

	/**
	 * Another copy of isMediaReadyLocked's Storage test.
	 */
	boolean isMediaReadyAlt2() {
		synchronized (this) {
			if (null != mediaSource && mediaSource instanceof ActorController) {
				Storage mediaStore = ((ActorController) mediaSource)
						.getScene(-271753079);
				if (null != mediaStore)
					return mediaStore.isFinished(1574811408);
			}
			return false;
		}
	}

	/**
	 * Unwrapped copy of loadTrackData; a header mismatch surfaces as a plain RuntimeException.
	 */
	boolean loadTrackDataAlt(byte[] data,
			ByteSource chunkSource, int itemIndex, float priority,
			boolean randomPlayback, boolean loop, int channels,
			float volume, Object resourceProvider) {
		synchronized (this) {
			if (chunkSource != null) {
				this.data = null;
				dataSource = chunkSource;
			} else
				this.data = data;
			mediaSource = resourceProvider;
			soundId = itemIndex * 1970495303;
			this.volume = priority;
			this.loop = loop;
			loopEnd = channels * 1953609329;
			baseVolume = volume;
			byte[] audioData = null;
			if (this.data != null)
				audioData = this.data;
			else if (null != dataSource) {
				chunkIndex = 0;
				audioData = dataSource.readRange(-760025735 * chunkIndex,
						-2096562224);
			}
			if (audioData != null) {
				PacketBuffer buffer = new PacketBuffer(audioData);
				// four-byte header magic
				if (buffer.readUnsignedByte((byte) 99) == 74
						&& buffer.readUnsignedByte((byte) 26) == 65
						&& buffer.readUnsignedByte((byte) 97) == 71
						&& buffer.readUnsignedByte((byte) 70) == 65) {
					loopStartOffset = -1156213233 * buffer.readInt(1170182688);
					blockAlign = 1767128843 * buffer.readInt(-1521195392);
					channelLayout = buffer.readInt(695932839) * -1290870777;
					channelCount = buffer.readInt(354713052) * -1550175063;
					chunkCount = buffer.readInt(995458570) * 842588251;
					if (null == nativeHandle) {
						nativeHandle = resourceLoader.createBuffer(
								channelCount * -1753239655, channelLayout
										* -1497985609, audioDevice.getFormat(),
								audioDevice.getOutput(), 1195965995 * bufferLimit,
								baseVolume, (byte) -3);
						if (nativeHandle == null) {
							setStateAlt(ColourMode.SEVEN, (byte) 103);
							return false;
						}
					}
					chunkOffsets = new int[chunkCount * 2132365267];
					chunkLengths = new int[chunkCount * 2132365267];
					chunkIds = new int[2132365267 * chunkCount];
					int dataStart = (-185904669 * buffer.position + -120947048
							* chunkCount);
					for (int newVal = 0; newVal < 2132365267 * chunkCount; newVal++) {
						chunkOffsets[newVal] = dataStart;
						chunkLengths[newVal] = buffer.readInt(-715134016);
						chunkIds[newVal] = buffer.readInt(786381319);
						dataStart += chunkLengths[newVal];
					}
					this.dataStart = 1252450273 * buffer.position;
					slots = new ScriptRunner2[slotCount * -1392597147];
					channelGains = new float[2];
					for (int i = 0; i < channelGains.length; i++)
						channelGains[i] = 1.0F;
					if (mediaSource instanceof ActorController) {
						streaming = ((ActorController) mediaSource).getScene(
								-657400944).isStreaming((byte) 67);
						nonStreaming = !streaming;
					}
					audioDevice.setLoop(nonStreaming, loop ? loopEnd
							* -1240773999 : 0, -566191889 * loopStartOffset,
							blockAlign * 1085084835);
					if (null != dataSource) {
						int len = buffer.buffer.length - this.dataStart
								* -1673659837;
						byte[] bytes = ArrayPool.allocate(len, true, 1239022665);
						System.arraycopy(buffer.buffer, -1673659837 * this.dataStart,
								bytes, 0, len);
						buffer.buffer = bytes;
						buffer.position = len * 2015001547;
						audioDevice.enqueue(buffer);
						chunkIndex -= 1520898871;
					} else
						outputEnabled = true;
					return true;
				}
				throw new RuntimeException("");
			}
			return audioData != null;
		}
	}

	/**
	 * Another copy of pumpSamples.
	 */
	public void pumpSamplesAlt3() {
		synchronized (this) {
			if (paused)
				return;
			if (null == nativeHandle)
				return;
			int needed = (resourceLoader.getFreeBytes(nativeHandle, -1264997347));
			if (needed <= 0)
				return;
			if (slots != null && slots[1406114527 * slotIndex] != null
					&& primed) {
				int copied;
				if (1630842675 * slotPosition + needed > (-185904669
						* slots[1406114527 * slotIndex].data.position))
					copied = (slots[1406114527 * slotIndex].data.position
							* -185904669 - slotPosition * 1630842675);
				else
					copied = needed;
				if ((1630842675 * slotPosition < (306325099 * slots[1406114527
						* slotIndex].stateB))
						&& (copied
								+ 1630842675
								* slotPosition > (306325099 * slots[1406114527
								* slotIndex].stateB))
						&& (slots[1406114527 * slotIndex].stateB * 306325099 >= 0)) {
					slotPosition += (18516969 * slots[1406114527
							* slotIndex].stateB - slotPosition * 1);
					if (slotPosition * 1630842675 + needed > slots[1406114527
							* slotIndex].data.position * -185904669)
						copied = (-185904669
								* slots[1406114527 * slotIndex].data.position - slotPosition
								* 1630842675);
					else
						copied = needed;
				}
				if ((slotPosition
						* 1630842675
						+ copied > (1085328827 * slots[1406114527
						* slotIndex].stateA))
						&& (slots[1406114527 * slotIndex].stateA * 1085328827 >= 0))
					copied = (1085328827 * slots[1406114527 * slotIndex].stateA - slotPosition
							* 1630842675);
				applyGain(slots[1406114527 * slotIndex].data.buffer,
						slotPosition * 1630842675,
						1630842675 * slotPosition + copied, (byte) -22);
				resourceLoader
						.write(nativeHandle, slots[1406114527 * slotIndex].data.buffer,
								slotPosition * 1630842675, copied, (byte) 11);
				slotPosition += 1443554299 * copied;
				int remaining = needed - copied;
				if (1630842675 * slotPosition >= (-185904669 * slots[1406114527
						* slotIndex].data.position)
						|| (slotPosition * 1630842675 >= (1085328827 * slots[1406114527
								* slotIndex].stateA) && (slots[1406114527
								* slotIndex].stateA * 1085328827 >= 0))) {
					slots[1406114527 * slotIndex].reset((byte) -48);
					slots[1406114527 * slotIndex] = null;
					slotIndex += 457875743;
					slotIndex = (slotIndex * 1406114527 % slots.length * 457875743);
					slotPosition = 0;
				}
			}
		}
	}

	Object getTarget() {
		return mediaSource;
	}

	Object getTargetAlt() {
		return mediaSource;
	}

	Object getTargetAlt2() {
		return mediaSource;
	}

	/**
	 * Unwrapped copy of resetState with the same set of cleared fields.
	 */
	void resetAll() {
		synchronized (this) {
			data = null;
			soundId = 0;
			volume = 0.0F;
			fadeGain = 0.0F;
			loop = false;
			loopEnd = 0;
			baseVolume = 1.0F;
			dataSource = null;
			chunkIndex = 0;
			bufferOffset = 0;
			if (null != slots) {
				for (int i = 0; i < slots.length; i++) {
					if (slots[i] != null)
						slots[i].reset((byte) -17);
				}
			}
			slots = null;
			streaming = false;
			slotIndex = 0;
			loopStartOffset = 0;
			blockAlign = 0;
			channelCount = 0;
			channelLayout = 0;
			chunkCount = 0;
			dataStart = 0;
			chunkOffsets = null;
			chunkLengths = null;
			chunkIds = null;
			ready = false;
			audioDevice.reset();
			outputEnabled = false;
			listener = null;
			mediaSource = null;
			slotPosition = 0;
			bytesQueued = 0;
			availableBytes = 0;
			bufferingDone = false;
			chunkPointer = 0;
			writeSlot = 0;
			primed = false;
			chunkPosition = 0;
			setCurrentVolumeTo(-1.0F, -1427993859);
			volumeChanged = false;
			targetVolume = 0.0F;
			fadeEndTime = 0L;
			fadeStartTime = 0L;
			startVolume = 0.0F;
			pendingCount = 0;
			loopCounter = 0;
		}
	}

	/**
	 * Another copy of resetState.
	 */
	void resetAllAlt() {
		synchronized (this) {
			data = null;
			soundId = 0;
			volume = 0.0F;
			fadeGain = 0.0F;
			loop = false;
			loopEnd = 0;
			baseVolume = 1.0F;
			dataSource = null;
			chunkIndex = 0;
			bufferOffset = 0;
			if (null != slots) {
				for (int i = 0; i < slots.length; i++) {
					if (slots[i] != null)
						slots[i].reset((byte) -46);
				}
			}
			slots = null;
			streaming = false;
			slotIndex = 0;
			loopStartOffset = 0;
			blockAlign = 0;
			channelCount = 0;
			channelLayout = 0;
			chunkCount = 0;
			dataStart = 0;
			chunkOffsets = null;
			chunkLengths = null;
			chunkIds = null;
			ready = false;
			audioDevice.reset();
			outputEnabled = false;
			listener = null;
			mediaSource = null;
			slotPosition = 0;
			bytesQueued = 0;
			availableBytes = 0;
			bufferingDone = false;
			chunkPointer = 0;
			writeSlot = 0;
			primed = false;
			chunkPosition = 0;
			setCurrentVolumeTo(-1.0F, -1427993859);
			volumeChanged = false;
			targetVolume = 0.0F;
			fadeEndTime = 0L;
			fadeStartTime = 0L;
			startVolume = 0.0F;
			pendingCount = 0;
			loopCounter = 0;
		}
	}

	/**
	 * Script operation: increments the scaled intSp and stores 1 or 0, from script.frame.members,
	 * in the slot just below the new top, that is, at the unscaled intSp minus 1.
	 */
	static final void pushBoolFlag(ScriptContext2 script, int dummy) {
		try {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = (script.frame.members ? 1
					: 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.aav(" + ')');
		}
	}

	/**
	 * Pushes the value of the soundOption setting onto the script's int stack in the same way.
	 */
	static final void pushSoundFlag(ScriptContext2 script, int dummy) {
		try {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = (ClientSettings2.settings.soundOption
					.getValue(-1824619963));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.aql(" + ')');
		}
	}

	/**
	 * Pushes 1 when the unscaled ArrayIterator.typeCount equals 4, else 0.
	 */
	static final void pushEnabledFlag(ScriptContext2 script, int dummy) {
		try {
			script.intStack[(script.intSp += 1239022665) * 717927929 - 1] = (4 == -1860881523 * ArrayIterator.typeCount ? 1
					: 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "qd.akl(" + ')');
		}

	}
}
