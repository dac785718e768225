/*
 * Holds four random or given dimensions (width, height, depth, count), each stored as the value
 * times its own fixed constant. The class also hosts static helpers: script steps over a
 * ScriptContext2's stacks, a per-channel colour blend, a variable-width count reader for bit
 * buffers, and a one-byte request send.
 */
package unnamed;

public class RandomSizes
{

	public final int height;
	public final int depth;
	public final int width;
	public final int count;


	RandomSizes(int width, int height, int depth, int count)
	{
		try
		{
			// Each argument is multiplied by the constant that belongs to its field, so a field
			// read elsewhere must reverse that same constant.
			this.width = 635381971 * width;
			this.height = height * 424036667;
			this.depth = -2124718371 * depth;
			this.count = -716385149
					* count;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.<init>(" + ')');
		}
	}



	RandomSizes()
	{
		try
		{
			// The multiplication distributes modulo 2^32, so this equals 635381971 * (32 + r) for
			// r in 0..3: widths 32 to 35 before scaling; heights are 3 to 4 and depths 16 to 18.
			this.width = 635381971 * (int) (4.0D * Math.random()) + 32 * 635381971;
			this.height = 424036667 * (3 + (int) (Math.random() * 2.0D));
			this.depth = 16 * -2124718371 + (int) (3.0D * Math.random()) * -2124718371;
			// When the quality option reads 1 the count is 0 to 5; otherwise it is 0 to 11.
			if (ScriptOps7.sharedState.qualityOption.getValue((byte) 1) == 1)
			{
				this.count = -716385149 * (int) (6.0D * Math.random());
			}
			else
			{
				this.count = -716385149 * (int) (12.0D * Math.random());
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.<init>(" + ')');
		}
	}

	static final void resetClientFlags(ScriptContext2 script, int dummy)
	{
		try
		{
			script.intSp -= 1239022665;
			// Only exactly 1 enables the option; 2 or -1 disable it.
			boolean enabled = script.intStack[717927929 * script.intSp] == 1;
			ScriptOps7.sharedState.setOption(ScriptOps7.sharedState.toggleOption,
					enabled ? 1 : 0,
					386520408);
			// The option is stored before the world is reset and the config stream is reloaded, so
			// both see the new value, and optionsChanged is cleared last.
			client.world.reset(
					2016078152
					);
			TileRegion.loadConfigStream(
					2142449207
					);
			client.optionsChanged = false;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.aoa(" + ')');
		}
	}

	static final void pushPlayerNames(ScriptContext2 script, byte dummy)
	{
		try
		{
			script.intSp -= 1239022665;
			int index = script.intStack[script.intSp * 717927929];
			// Either branch stores two strings on the object stack, so callers always find a pair:
			// the name and the previous name (or "") when the list is in state 2 and the index is
			// below the count, and otherwise two empty strings.
			if (2 == 1234694097 * client.friendListState && index < -1314218023 * client.friendCount)
			{
				FriendEntry peer = client.friends[index];
				script.objSp += 1600226731;
				script.objStack[-520794877 * script.objSp - 1] = peer.name;
				if (null != peer.previousName)
				{
					script.objSp += 1600226731;
					script.objStack[-520794877 * script.objSp - 1] = peer.previousName;
				}
				else
				{
					script.objSp += 1600226731;
					script.objStack[-520794877 * script.objSp - 1] = "";
				}
			}
			else
			{
				script.objSp += 1600226731;
				script.objStack[-520794877 * script.objSp - 1] = "";
				script.objSp += 1600226731;
				script.objStack[-520794877 * script.objSp - 1] = "";
			}
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.xj(" + ')');
		}
	}

	public static int getArrayLength(int dummy)
	{
		try
		{
			 return Resources.webcamDevices == null ? 0 : Resources.webcamDevices.length;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.ak(" + ')');
		}
	}

	public static int blendColor(int background, int foreground, int dummy)
	{
		try
		{
			// Red and blue are scaled together under mask 0xFF00FF and green apart under 0xFF00;
			// each product is shifted right by 8, so weights sum to 255/256. Opaque red 0xFFFF0000
			// gives 0xFE0000. The result's alpha byte is zero.
			int alpha = foreground >>> 24;
			int alpha1 = 255 - alpha;
			int red = alpha * (foreground & 16711935) & -16711936 | alpha * (foreground & '\uff00') & 16711680;
			red >>>= 8;
			int red1 = (background & 0xff00ff) * alpha1 & -16711936 | ((background & 0xff00) * alpha1 & 16711680);
			red1 >>>= 8;
			return red + red1;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.q(" + ')');
		}
	}

	static final void pushObjectId(ScriptContext2 script, int dummy)
	{
		try
		{
			script.intSp -= 1239022665;
			int param = script.intStack[script.intSp * 717927929];
			// The upper 16 bits select the context: a parameter of 0x00030005 uses contexts[3].
			RichText.runSpecialOp(ItemLoader.lookup(param, (byte) -85), ModelRef.contexts[param >> 16], script, -271126006
					);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.kb(" + ')');
		}
	}

	static final void stripUrlPrefix(ScriptContext2 script, int dummy)
	{
		try
		{
			script.objSp -= 1600226731;
			String value = (String) script.objStack[-520794877 * script.objSp];
			if (value.startsWith(ValueHolder.get(0, (byte) 38)) || value
					.startsWith(ValueHolder.get(1, (byte) 90)))
			{
				// Seven characters are removed whichever of the two prefixes matched.
				value = value.substring(7);
			}
			script.intSp += 1239022665;
			script.intStack[script.intSp * 717927929 - 1] = StreamBuffer.findIndexByName(value, 857373519);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.zc(" + ')');
		}
	}

	public static void sendAction(int actionCode, int dummy) {
		try {
			// When the client state is not 14, nothing is sent and the call just returns.
			if (14 != 175711435 * client.clientState )
				return;
			PooledRequest request = PooledRequest.createWithCache(Category2.kind50, client.serverConnection.sink, -2025248406
					);
			request.nodeCache.writeByte(actionCode, (byte) -14);
			client.serverConnection.transferNode(request, 585192031
					);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rc.d(" + ')');
		}
	}

	static int readVariableCount(BitBuffer buffer, byte dummy)
	{
		try
		{
			// The 2-bit type picks the width: 0 means a count of zero, 1 reads 5 bits (up to 31),
			// 2 reads 8 bits (up to 255), and 3 reads 11 bits (up to 2047).
			int type = buffer.readBits(2, (byte) -105
					);
			int count;
			if (0 == type)
			{
				count = 0;
			}
			else if (1 == type)
			{
				count = buffer.readBits(5, (byte) -37
						);
			}
			else if (type == 2)
			{
				count = buffer.readBits(8, (byte) -77
						);
			}
			else
			{
				count = buffer.readBits(11, (byte) -64
						);
			}

			return count;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "rc.j(" + ')');
		}
	}


}
