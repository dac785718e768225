/*
 * Decodes a definition from a PacketBuffer as a stream of one-byte opcodes ended by 0, filling a
 * level range, player flags, two scale values and two boolean flags over the constructor's
 * defaults. readAll, readLoop, readSecondary and readTertiary run the same loop and hand each
 * opcode to readOpcode. decodeB, decodeQ and decodeD repeat readOpcode's branches. The static
 * methods are script handlers and a loader that reads a preferences file into a RecentCache.
 */
package unnamed;

import java.io.EOFException;

public class DefinitionDecoder {

	public int minLevel;

	public int playerFlags;

	/**
	 * Opcode value that ends every decode loop.
	 */
	static final int NONE = 0;

	public int widthScale;

	public int maxLevel;

	public int heightScale;

	public boolean hidden;

	public boolean interactive;

	void readAll(PacketBuffer buffer, int dummy) {
		while (true) {
			// Opcodes are applied in read order until the terminating 0, so a repeated opcode
			// leaves its last value.
			int opcode = buffer.readUnsignedByte((byte) 32);
			if (NONE == opcode) {
				return;
			}
			this.readOpcode(buffer, opcode, dummy, 40366868);
		}
	}

	void readLoop(PacketBuffer buffer, int context, byte dummy) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte((byte) 16);
				if (NONE == opcode) {
					return;
				}
				this.readOpcode(buffer, opcode, context, -444754513);
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.t(" + ')');
		}
	}

	/**
	 * Opcodes 1 to 7 each set a field or skip data. Any other value reads nothing, so the bytes
	 * after an unknown opcode are read as the next opcodes.
	 */
	void readOpcode(PacketBuffer buffer, int opcode, int context, int dummy) {
		try {
			if (1 == opcode) {
				this.playerFlags = buffer.readUnsignedShort(519576267) * 1349429107;
				// 65535 in the two-byte field restores the same value the constructor gives
				// playerFlags.
				if (176412091 * this.playerFlags == '\uffff') {
					this.playerFlags = -1349429107;
				}
			}
			else if (2 == opcode) {
				// Each short is increased by 1 before it is stored, so shorts 0 and 9 become
				// levels 1 and 10.
				this.minLevel = (buffer.readUnsignedShort(-1657263236) + 1) * 1875320585;
				this.maxLevel = (buffer.readUnsignedShort(-1743498338) + 1) * 1611936631;
			}
			else if (3 == opcode) {
				// The byte is read only to keep the buffer position aligned for the next opcode;
				// its value is discarded.
				buffer.readByte(-2051792972);
			}
			else if (opcode == 4) {
				this.widthScale = buffer.readUnsignedByte((byte) 117) * 1360574323;
			}
			else if (opcode == 5) {
				this.heightScale = buffer.readUnsignedByte((byte) 42) * -1696523779;
			}
			else if (6 == opcode) {
				// Opcodes 6 and 7 carry no payload; their presence alone sets the flag.
				this.hidden = true;
			}
			else if (opcode == 7) {
				this.interactive = true;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.n(" + ')');
		}
	}

	void readSecondary(PacketBuffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 65);
			if (NONE == opcode) {
				break;
			}
			this.readOpcode(buffer, opcode, dummy, 1830626994);
		}
	}

	void readTertiary(PacketBuffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte((byte) 24);
			if (NONE == opcode) {
				break;
			}
			this.readOpcode(buffer, opcode, dummy, -14446415);
		}
	}

	/**
	 * Defaults stay in place for any opcode absent from the stream.
	 */
	DefinitionDecoder() {
		try {
			this.playerFlags = -1349429107;
			this.minLevel = -238566848;
			this.maxLevel = 84729280;
			this.widthScale = -1573818650;
			this.heightScale = -1696523779;
			this.hidden = false;
			this.interactive = false;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.<init>(" + ')');
		}
	}

	/**
	 * Same branches as readOpcode, so a change to the opcode format has to be made in each copy to
	 * keep them in step.
	 */
	void decodeB(PacketBuffer buffer, int opcode, int dummy) {
		if (1 == opcode) {
			this.playerFlags = buffer.readUnsignedShort(-56588416) * 1349429107;
			if (176412091 * this.playerFlags == '\uffff') {
				this.playerFlags = -1349429107;
			}
		} else if (2 == opcode) {
			this.minLevel = (buffer.readUnsignedShort(374384734) + 1) * 1875320585;
			this.maxLevel = (buffer.readUnsignedShort(-1868894649) + 1) * 1611936631;
		} else if (3 == opcode) {
			buffer.readByte(-1483209614);
		} else if (opcode == 4) {
			this.widthScale = buffer.readUnsignedByte((byte) 14) * 1360574323;
		} else if (opcode == 5) {
			this.heightScale = buffer.readUnsignedByte((byte) 56) * -1696523779;
		} else if (6 == opcode) {
			this.hidden = true;
		} else if (opcode == 7) {
			this.interactive = true;
		}
	}

	void decodeQ(PacketBuffer buffer, int opcode, int dummy) {
		if (1 == opcode) {
			this.playerFlags = buffer.readUnsignedShort(229747411) * 1349429107;
			if (176412091 * this.playerFlags == '\uffff') {
				this.playerFlags = -1349429107;
			}
		}
		else if (2 == opcode) {
			this.minLevel = (buffer.readUnsignedShort(-1880680686) + 1) * 1875320585;
			this.maxLevel = (buffer.readUnsignedShort(-683727645) + 1) * 1611936631;
		}
		else if (3 == opcode) {
			buffer.readByte(-1068183576);
		}
		else if (opcode == 4) {
			this.widthScale = buffer.readUnsignedByte((byte) 112) * 1360574323;
		}
		else if (opcode == 5) {
			this.heightScale = buffer.readUnsignedByte((byte) 2) * -1696523779;
		}
		else if (6 == opcode) {
			this.hidden = true;
		}
		else if (opcode == 7) {
			this.interactive = true;
		}
	}

	void decodeD(PacketBuffer buffer, int opcode, int dummy) {
		if (1 == opcode) {
			this.playerFlags = buffer.readUnsignedShort(-1611070422) * 1349429107;
			if (176412091 * this.playerFlags == '\uffff') {
				this.playerFlags = -1349429107;
			}
		} else if (2 == opcode) {
			this.minLevel = (buffer.readUnsignedShort(-271348007) + 1) * 1875320585;
			this.maxLevel = (buffer.readUnsignedShort(-994924666) + 1) * 1611936631;
		} else if (3 == opcode) {
			buffer.readByte(-926770012);
		} else if (opcode == 4) {
			this.widthScale = buffer.readUnsignedByte((byte) 78) * 1360574323;
		} else if (opcode == 5) {
			this.heightScale = buffer.readUnsignedByte((byte) 38) * -1696523779;
		} else if (6 == opcode) {
			this.hidden = true;
		} else if (opcode == 7) {
			this.interactive = true;
		}
	}

	static void getArrayLength(ScriptContext2 state, short dummy) {
		try {
			ObjectConfig config = (ObjectConfig) ScriptRegistry.pendingQueue.getEntry(state.intStack[(state.intSp -= 1239022665) * 717927929], 289231153);
			// A null statRequirements array yields 0, the same result as an empty array.
			state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = null == config.statRequirements ? 0 : config.statRequirements.length;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.a(" + ')');
		}
	}

	public static RecentCache loadOverlayDefinition(int dummy) {
		try {
			StreamHandle handle = null;

			RecentCache result;
			boolean failed = false;
			try {
				try {
					handle = TwitchEventHandler.openPreferences("3", client.launchSettings.name, false, (byte) 17);
					byte[] data = new byte[(int) handle.length(-2080061621)];

					int read;
					// The loop reads until the array is full because one read may return fewer
					// bytes. For a 100-byte file, reads of 60 and 40 move the offset 0, 60, 100; a
					// -1 before that throws EOFException.
					for (int offset = 0; offset < data.length; offset += read) {
						read = handle.read(data, offset, data.length - offset, 1964598844);
						if (-1 == read) {
							throw new EOFException();
						}
					}

					result = new RecentCache(new PacketBuffer(data));
				} catch (Exception ex) {
					// Unreadable or missing file: fall back to empty defaults
					result = new RecentCache();
					// Records the fallback so the later close call receives a different argument.
					failed = true;
				}
			} catch (Throwable ex) {
				// Reached only by a Throwable that is not an Exception, such as an Error. The
				// handle is closed, any close error is ignored, and the original is rethrown.
				try {
					if (null != handle) {
						handle.close((byte) 55);
					}
				} catch (Exception closeEx) {
				}

				throw ex;
			}

			// Close errors are swallowed so the already-built result is still returned.
			try {
				if (null != handle) {
					handle.close(failed ? (byte) 50 : (byte) 106);
				}
			} catch (Exception ex) {
			}

			return result;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.g(" + ')');
		}
	}

	static final void runCloseOverlay(ScriptContext2 state, int dummy) {
		try {
			int value = state.intStack[(state.intSp -= 1239022665) * 717927929];
			// The popped value is applied to the shared state's active option, then config is
			// reloaded and the overlay is marked inactive, in that order.
			ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.activeOption, value, 998876245);
			TileRegion.loadConfigStream(2146857785);
			client.overlayActive = false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "mx.aot(" + ')');
		}
	}

}
