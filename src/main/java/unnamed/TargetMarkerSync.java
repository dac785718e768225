/*
 * Sends one kind39 packet for the first AbstractStatusCodes in client.statusQueue. flush,
 * startPass, finishPass, prepare and commit each build that same packet when a status is present
 * and send it through client.packetWriter. The packet holds a little-endian short with a flag bit
 * over a delta, and a middle-endian int with a clamped heading and energy. hasPending and isReady
 * report work when a status exists or when the lastPacked time is more than 2000 ms old. The
 * per-entry write hooks are empty and the count methods return 0. The static drawMapEntity
 * computes a map entity's screen box, culls it against the view, then draws it and queues a
 * RegionCheck.
 */
package unnamed;

public class TargetMarkerSync extends Channel {

	/**
	 * findSelected, findTarget and findActive all return the queue's first element cast to
	 * AbstractStatusCodes; only findActive wraps exceptions.
	 */
	AbstractStatusCodes findSelected() {
		return (AbstractStatusCodes) client.statusQueue.first(1334123194);
	}

	/**
	 * The packet is built only when a status exists; otherwise nothing is queued. The delta lands
	 * in bits 0–14 under the flag at bit 15. Flag 1 with delta 100 gives 32768 + 100 = 32868
	 * (0x8064), and a delta above 15 bits would collide with the flag.
	 */
	@Override
	void flush(byte token) {
		try {
			AbstractStatusCodes status = findActive((byte) 7);
			if (null != status) {
				int delta = readClampedDelta(status, 32767, -312501744);
				int heading = status.getStateB((byte) 3);
				// Heading and energy are clamped to 0..65535 so each fits its 16-bit half of the
				// int. An unclamped negative energy would sign-extend and overwrite the heading
				// bits.
				if (heading < 0) {
					heading = 0;
				} else if (heading > 65535) {
					heading = 65535;
				}
				int energy = status.getStateA(-1236136691);
				if (energy < 0) {
					energy = 0;
				} else if (energy > 65535) {
					energy = 65535;
				}
				int flag = 0;
				// The flag is set only when getStateK returns exactly 2; any other value sends 0.
				if (status.getStateK((byte) -118) == 2) {
					flag = 1;
				}
				PooledRequest directPacket = PooledRequest.createWithCache(Category2.kind39, client.packetWriter.sink, -2123011688);
				directPacket.nodeCache.writeShortLE(flag << 15 | delta, 1178251108);
				// Heading goes in the high half and energy in the low half. Heading 300 with
				// energy 5 gives 300 × 65536 + 5 = 19660805 (0x012C0005). Writing the OR as energy
				// | (heading << 16) or the reverse produces the same int.
				directPacket.nodeCache.writeIntMiddleEndian(energy | (heading << 16), (byte) 100);
				client.packetWriter.transferNode(directPacket, 349247637);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.q(" + ')');
		}
	}

	@Override
	boolean hasPending(int cycle) {
		try {
			// This is true either because a status is queued or because the stored lastPacked,
			// read through its multiplier, is older than now minus 2000 ms. Now 10000 with a read
			// value of 7500 gives 7500 < 8000, so it is true even with an empty queue.
			return findActive((byte) 108) != null || -1961510344977715613L * lastPacked < Clock.currentTimeMillis(1961001178) - 2000L;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.d(" + ')');
		}
	}

	@Override
	int getActiveCount() {
		return 0;
	}

	@Override
	PooledRequest allocBuffer(int cycle) {
		try {
			// Unlike the pass methods, this allocates a kind31 packet and writes nothing into it;
			// currentBuffer does the same.
			return PooledRequest.createWithCache(Category2.kind31, client.packetWriter.sink, -2085333522);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.l(" + ')');
		}
	}

	@Override
	void writeEntry(PacketBuffer buffer, AbstractStatusCodes status, int slot) {
		// Per-entry output is a no-op here. The pass methods build their whole packet themselves
		// instead of going through the entry, header, body and footer hooks.
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.b(" + ')');
		}
	}

	AbstractStatusCodes findActive(byte token) {
		try {
			return (AbstractStatusCodes) client.statusQueue.first(2080938772);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.ag(" + ')');
		}
	}

	@Override
	void startPass() {
		// This repeats flush's build exactly, including the clamps and bit layout. startPass,
		// finishPass, prepare and commit must all change together with flush to keep the packets
		// identical.
		final AbstractStatusCodes status = findActive((byte) 78);
		if (null != status) {
			int delta = readClampedDelta(status, 32767, -201042798);
			int heading = status.getStateB((byte) 3);
			if (heading < 0) {
				heading = 0;
			} else if (heading > 65535) {
				heading = 65535;
			}
			int energy = status.getStateA(-1236136691);
			if (energy < 0) {
				energy = 0;
			} else if (energy > 65535) {
				energy = 65535;
			}
			int flag = 0;
			if (status.getStateK((byte) -57) == 2) {
				flag = 1;
			}
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind39, client.packetWriter.sink, -2140742059);
			packet.nodeCache.writeShortLE(flag << 15 | delta, 1175613101);
			packet.nodeCache.writeIntMiddleEndian((heading << 16) | energy, (byte) 93);
			client.packetWriter.transferNode(packet, 570594392);
		}
	}

	@Override
	void finishPass() {
		final AbstractStatusCodes status = findActive((byte) 108);
		if (null != status) {
			int delta = readClampedDelta(status, 32767, 160025340);
			int heading = status.getStateB((byte) 3);
			if (heading < 0) {
				heading = 0;
			} else if (heading > 65535) {
				heading = 65535;
			}
			int energy = status.getStateA(-1236136691);
			if (energy < 0) {
				energy = 0;
			} else if (energy > 65535) {
				energy = 65535;
			}
			int flag = 0;
			if (status.getStateK((byte) -111) == 2) {
				flag = 1;
			}
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind39, client.packetWriter.sink, -1918222413);
			packet.nodeCache.writeShortLE(flag << 15 | delta, 1645768183);
			packet.nodeCache.writeIntMiddleEndian(energy | (heading << 16), (byte) 60);
			client.packetWriter.transferNode(packet, 848227215);
		}
	}

	@Override
	void prepare() {
		final AbstractStatusCodes status = findActive((byte) 28);
		if (null != status) {
			int delta = readClampedDelta(status, 32767, 2098984415);
			int heading = status.getStateB((byte) 3);
			if (heading < 0) {
				heading = 0;
			} else if (heading > 65535) {
				heading = 65535;
			}
			int energy = status.getStateA(-1236136691);
			if (energy < 0) {
				energy = 0;
			} else if (energy > 65535) {
				energy = 65535;
			}
			int flag = 0;
			if (status.getStateK((byte) -88) == 2) {
				flag = 1;
			}
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind39, client.packetWriter.sink, -1927533092);
			packet.nodeCache.writeShortLE(flag << 15 | delta, 1605807497);
			packet.nodeCache.writeIntMiddleEndian(energy | (heading << 16), (byte) 18);
			client.packetWriter.transferNode(packet, 1884173294);
		}
	}

	@Override
	void commit() {
		final AbstractStatusCodes status = findActive((byte) 59);
		if (null != status) {
			int delta = readClampedDelta(status, 32767, 1827093061);
			int heading = status.getStateB((byte) 3);
			if (heading < 0) {
				heading = 0;
			} else if (heading > 65535) {
				heading = 65535;
			}
			int energy = status.getStateA(-1236136691);
			if (energy < 0) {
				energy = 0;
			} else if (energy > 65535) {
				energy = 65535;
			}
			int flag = 0;
			if (status.getStateK((byte) -37) == 2) {
				flag = 1;
			}
			PooledRequest packet = PooledRequest.createWithCache(Category2.kind39, client.packetWriter.sink, -1956362262);
			packet.nodeCache.writeShortLE(flag << 15 | delta, 1407172394);
			packet.nodeCache.writeIntMiddleEndian(energy | (heading << 16), (byte) 108);
			client.packetWriter.transferNode(packet, 302039442);
		}
	}

	@Override
	boolean isReady() {
		// This is the same condition as hasPending, written with the comparison reversed.
		return findActive((byte) 60) != null || Clock.currentTimeMillis(1956846880) - 2000L > -1961510344977715613L * lastPacked;
	}

	@Override
	PooledRequest currentBuffer() {
		return PooledRequest.createWithCache(Category2.kind31, client.packetWriter.sink, -2125398859);
	}

	/**
	 * Reports zero slots, consistent with getEntryCount, getCapacity and getActiveCount, which
	 * also return 0.
	 */
	@Override
	int getSlotCount(byte token) {
		try {
			return 0;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.g(" + ')');
		}
	}

	@Override
	int getEntryCount() {
		return 0;
	}

	@Override
	int getCapacity() {
		return 0;
	}

	@Override
	void writeHeader(PacketBuffer buffer, AbstractStatusCodes status) {
	}

	@Override
	void writeBody(PacketBuffer buffer, AbstractStatusCodes status) {
	}

	@Override
	void writeFooter(PacketBuffer buffer, AbstractStatusCodes status) {
	}

	AbstractStatusCodes findTarget() {
		return (AbstractStatusCodes) client.statusQueue.first(1420081722);
	}

	TargetMarkerSync() {
		try {
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.<init>(" + ')');
		}
	}

	/**
	 * Returns false when the entity is filtered out or has been drawn. It returns true only when
	 * its computed screen box misses the view.
	 */
	static boolean drawMapEntity(final Renderer renderer, final StreamState state, ConfigDefinition config, final int offsetX, final int offsetY, int token) {
		try {
			// With clipping on and showAllEntities off, an entity whose cursor and capacity
			// position is not visible is skipped before any work.
			if (ClientFlags.clipEnabled && !client.showAllEntities && !ClientFlags.isVisibleAt(-1196920295 * state.cursor, 1481938899 * state.capacity)) {
				return false;
			}
			// An entity with child ids is replaced by the slot that resolveChildSlot picks; a null
			// result skips the entity.
			if (null != config.childIds) {
				config = config.resolveChildSlot(TaskQueue.activeSession, TaskQueue.activeSession, 1841103925);
				if (config == null) {
					return false;
				}
			}
			// The bounds start at opposite extremes so any part can widen them. An entity with no
			// range, no background sprite and no measured text keeps maxX at MIN_VALUE, fails the
			// final view test and returns true.
			int minX = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int minY = Integer.MAX_VALUE;
			int maxY = Integer.MIN_VALUE;
			// Maps world to view linearly: viewLeft + viewWidth × (x − worldLeft) / worldWidth.
			// World 0..1000 onto view 0..500 puts x 400 at 200. Y is flipped from viewBottom, so
			// maxY comes from minRangeY and minY from maxRangeY. Equal world bounds would throw
			// ArithmeticException, which the catch wraps.
			if (null != config.rangeBounds) {
				// project the configured world range onto the view
				minX = (ClientFlags.viewRight - ClientFlags.viewLeft) * (1760812701 * config.minRangeX + -1196920295 * state.cursor - ClientFlags.worldLeft) / (ClientFlags.worldRight - ClientFlags.worldLeft)
						+ ClientFlags.viewLeft;
				maxX = ClientFlags.viewLeft
						+ (ClientFlags.viewRight - ClientFlags.viewLeft) * (-1196920295 * state.cursor + -1176935681 * config.maxX - ClientFlags.worldLeft) / (ClientFlags.worldRight - ClientFlags.worldLeft);
				maxY = ClientFlags.viewBottom
						- (state.capacity * 1481938899 + config.minRangeY * -471588695 - ClientFlags.worldBottom) * (ClientFlags.viewBottom - ClientFlags.viewTop) / (ClientFlags.worldTop - ClientFlags.worldBottom);
				minY = ClientFlags.viewBottom
						- (ClientFlags.viewBottom - ClientFlags.viewTop) * (-1230395865 * config.maxRangeY + state.capacity * 1481938899 - ClientFlags.worldBottom) / (ClientFlags.worldTop - ClientFlags.worldBottom);
			}
			Sprite bgSprite = null;
			int spriteLeft = 0;
			int spriteRight = 0;
			int spriteTop = 0;
			int spriteBottom = 0;
			// The background sprite exists only when ambientAnimId is set. A flagged state with
			// primaryAnimId set asks for the true variant.
			if (879785891 * config.ambientAnimId != -1) {
				if (state.flagged && -1 != 1251438779 * config.primaryAnimId) {
					bgSprite = config.getModelVariantChecked(renderer, true, -955384668);
				} else {
					bgSprite = config.getModelVariantChecked(renderer, false, -1233350378);
				}
				if (bgSprite != null) {
					// primary 0 centres the sprite on mark, 1 puts its left edge at mark and 2 its
					// right edge. For width 9, case 0 uses (9+1)>>1 = 5, giving mark−5..mark+5.
					// Other codes leave both edges 0, and those zeros still enter the box.
					switch (643778327 * config.fontStyle.primary) {
					case 0:
						spriteLeft = state.mark * -841324647 - (bgSprite.getWidth() + 1 >> 1);
						spriteRight = state.mark * -841324647 + (bgSprite.getWidth() + 1 >> 1);
						break;
					case 1:
						spriteLeft = -841324647 * state.mark;
						spriteRight = -841324647 * state.mark + bgSprite.getWidth();
						break;
					case 2:
						spriteLeft = -841324647 * state.mark - bgSprite.getWidth();
						spriteRight = -841324647 * state.mark;
						break;
					default:
						break;
					}
					// code 0 puts the sprite's bottom at length, 1 centres it and 2 puts its top
					// at length.
					switch (-297363877 * config.colorTable.code) {
					case 0:
						spriteTop = -114952361 * state.length - bgSprite.getHeight();
						spriteBottom = -114952361 * state.length;
						break;
					case 1:
						spriteTop = -114952361 * state.length - (bgSprite.getHeight() + 1 >> 1);
						spriteBottom = -114952361 * state.length + (bgSprite.getHeight() + 1 >> 1);
						break;
					case 2:
						spriteTop = state.length * -114952361;
						spriteBottom = state.length * -114952361 + bgSprite.getHeight();
						break;
					default:
						break;
					}
					if (spriteLeft < minX) {
						minX = spriteLeft;
					}

					if (spriteRight > maxX) {
						maxX = spriteRight;
					}

					if (spriteTop < minY) {
						minY = spriteTop;
					}

					if (spriteBottom > maxY) {
						maxY = spriteBottom;
					}
				}
			}
			Sprite sprite = null;
			if (-1 != 532426549 * config.modelId) {
				sprite = config.getModel(renderer, 974831128);
			}
			int textX = 0;
			int textY = 0;
			int textWidth = 0;
			int textLeft = 0;
			int textRight = 0;
			int textTop = 0;
			int textBottom = 0;
			int textHeight = 0;
			// Text is measured only when ScriptActionHandler.dataCache is set. The drawing step
			// checks the same condition, so unmeasured text is never drawn. TextSizes.select runs
			// before FontType.active is measured.
			if (null != config.text) {
				TextSizes.select(config.sizeScale * -874915157, (byte) 112);
				if (null != ScriptActionHandler.dataCache) {
					textHeight = FontType.active.measureHeight(config.text, ValueHolder.canvasWidth * -1117838587, 0, null, 608885862);
					textWidth = FontType.active.measureWidth(config.text, ValueHolder.canvasWidth * -1117838587, null, (short) 4244);
					// Text is centred on mark and shifted by padX scaled from world to view units.
					// Without a sprite it is centred vertically on anchorY; with one, its bottom
					// sits half a sprite height above anchorY.
					textX = config.padX * -1536855977 * (ClientFlags.viewRight - ClientFlags.viewLeft) / (ClientFlags.worldRight - ClientFlags.worldLeft)
							+ (-841324647 * state.mark - textWidth / 2);
					int anchorY = state.length * -114952361
							- 1665110679 * config.padY * (ClientFlags.viewBottom - ClientFlags.viewTop) / (ClientFlags.worldTop - ClientFlags.worldBottom);
					if (null == bgSprite) {
						textY = anchorY - textHeight / 2;
					} else {
						textY = anchorY - ((bgSprite.getHeight() >> 1) + textHeight);
					}
					// Only the bounding box adds offsetX and offsetY. drawText receives textX and
					// textY without them.
					textLeft = textX + offsetX;
					if (textLeft < minX) {
						minX = textLeft;
					}
					textRight = textWidth + textX + offsetX;
					if (textRight > maxX) {
						maxX = textRight;
					}
					textTop = textY + offsetY;
					if (textTop < minY) {
						minY = textTop;
					}
					textBottom = offsetY + (textHeight + textY);
					if (textBottom > maxY) {
						maxY = textBottom;
					}
				}
			}
			// The box must overlap the view on both axes. Touching an edge counts, because the
			// comparisons are inclusive.
			if (maxX >= ClientFlags.viewLeft && minX <= ClientFlags.viewRight && maxY >= ClientFlags.viewTop && minY <= ClientFlags.viewBottom) {
				ClientFlags.prepareDraw(renderer, state, config);
				if (null != bgSprite) {
					int glowX = 0;
					int circleX = 0;
					int iconX = 0;
					int glowY = 0;
					int circleY = 0;
					int iconY = 0;
					// These offsets mirror the earlier anchoring. glow and icon shift by the full
					// or half size, and circle becomes a centre offset that is negative for
					// left-edge or top-edge anchoring.
					switch (config.fontStyle.primary * 643778327) {
					case 0:
						glowX = bgSprite.getSize() / 2;
						iconX = bgSprite.getWidth() >> 1;
						break;
					case 1:
						circleX = -(bgSprite.getSize() + 1) / 2;
						break;
					case 2:
						glowX = bgSprite.getSize();
						circleX = (bgSprite.getSize() + 1) / 2;
						iconX = bgSprite.getWidth();
						break;
					default:
						break;
					}
					switch (config.colorTable.code * -297363877) {
					case 0:
						glowY = bgSprite.getSize();
						circleY = (bgSprite.getSize() + 1) / 2;
						iconY = bgSprite.getHeight();
						break;
					case 1:
						glowY = bgSprite.getSize() / 2;
						iconY = bgSprite.getHeight() >> 1;
						break;
					case 2:
						circleY = -(bgSprite.getSize() + 1) / 2;
						break;
					default:
						break;
					}
					// A highlight keyed by the entity's sequence wins; the config's layoutType is
					// only the fallback.
					MiscUtils highlight = (MiscUtils) ClientFlags.entityHighlights.get(-123895777 * state.sequence);
					if (highlight == null) {
						highlight = (MiscUtils) ClientFlags.typeHighlights.get(-1770862541 * config.layoutType);
					}
					// The glow is drawn only when there is no model sprite. The overlay path below
					// needs one, so a highlighted entity gets either the glow or the overlay.
					if (null != highlight && config.modelId * 532426549 == -1) {
						// alpha of the highlight fades with its cycle position
						int alpha;
						// overlayAlpha below repeats this alpha computation, so the two must be
						// edited together.
						if (highlight.count * 520061451 > -478747133 * ClientFlags.zoomLevel / 2) {
							alpha = (ClientFlags.zoomLevel * -1821434627 - -528316171 * highlight.count) / (ClientFlags.zoomLevel * -478747133);
						} else {
							alpha = highlight.count * -528316171 / (-478747133 * ClientFlags.zoomLevel);
						}
						// Alpha is packed into the top byte over RGB 0xffff00 (yellow) to form an
						// ARGB colour.
						int glowColor = alpha << 24 | 0xffff00;
						// A RenderContext gets five nested squares that grow by 2 px per side,
						// from +0 to +7. Other renderers get five concentric circles with radius
						// +0 to +7. Overlapping translucent fills build up toward the centre.
						if (renderer instanceof RenderContext) {
							renderer.fillRectangle(-841324647 * state.mark - glowX - 7, -114952361 * state.length - glowY - 7, bgSprite.getSize() + 14,
									bgSprite.getSize() + 14, glowColor, -219914407);
							renderer.fillRectangle(state.mark * -841324647 - glowX - 5, -114952361 * state.length - glowY - 5, bgSprite.getSize() + 10,
									bgSprite.getSize() + 10, glowColor, -2026284262);
							renderer.fillRectangle(-841324647 * state.mark - glowX - 3, -114952361 * state.length - glowY - 3, bgSprite.getSize() + 6,
									bgSprite.getSize() + 6, glowColor, -425176560);
							renderer.fillRectangle(-841324647 * state.mark - glowX - 1, -114952361 * state.length - glowY - 1, bgSprite.getSize() + 2,
									bgSprite.getSize() + 2, glowColor, -1296742126);
							renderer.fillRectangle(-841324647 * state.mark - glowX, -114952361 * state.length - glowY, bgSprite.getSize(), bgSprite.getSize(), glowColor,
									578473053);
						} else {
							renderer.fillCircle(-841324647 * state.mark - circleX, -114952361 * state.length - circleY, bgSprite.getSize() / 2 + 7, glowColor,
									-549500088);
							renderer.fillCircle(state.mark * -841324647 - circleX, state.length * -114952361 - circleY,
									bgSprite.getSize() / 2 + 5, glowColor, 1041936581);
							renderer.fillCircle(state.mark * -841324647 - circleX, -114952361 * state.length - circleY,
									bgSprite.getSize() / 2 + 3, glowColor, -1437031702);
							renderer.fillCircle(-841324647 * state.mark - circleX, -114952361 * state.length - circleY,
									bgSprite.getSize() / 2 + 1, glowColor, -456086892);
							renderer.fillCircle(state.mark * -841324647 - circleX, -114952361 * state.length - circleY, bgSprite.getSize() / 2,
									glowColor, -914576942);
						}
					}
					// The sprite is drawn after the glow so it sits on top of it.
					bgSprite.draw(-841324647 * state.mark - iconX, -114952361 * state.length - iconY);
					int overlayX = 0;
					int overlayY = 0;
					// The overlay is tinted with the same alpha curve. Its horizontal offset uses
					// only codes 0 and 2, and its vertical offset only codes 0 and 1.
					if (null != highlight && sprite != null) {
						switch (643778327 * config.fontStyle.primary) {
						case 0:
							overlayX = sprite.getWidth() >> 1;
							break;
						case 2:
							overlayX = sprite.getWidth();
							break;
						default:
							break;
						}
						switch (config.colorTable.code * -297363877) {
						case 0:
							overlayY = (sprite.getHeight() + bgSprite.getHeight()) / 2;
							break;
						case 1:
							overlayY = (sprite.getHeight() / 2 + bgSprite.getHeight()) / 2;
							break;
						default:
							break;
						}
						int overlayAlpha;
						if (520061451 * highlight.count > ClientFlags.zoomLevel * -478747133 / 2) {
							overlayAlpha = (ClientFlags.zoomLevel * -1821434627 - -528316171 * highlight.count) / (ClientFlags.zoomLevel * -478747133);
						} else {
							overlayAlpha = -528316171 * highlight.count / (ClientFlags.zoomLevel * -478747133);
						}
						sprite.drawTinted(-841324647 * state.mark - overlayX, -114952361 * state.length - overlayY, 0, overlayAlpha << 24 | 0xffff00, 1);
					}
				}
				if (null != config.text && ScriptActionHandler.dataCache != null) {
					EntryTable2.drawText(renderer, state, config, textX, textY, textHeight, textWidth, -1980886076);
				}
				// The RegionCheck gets both the sprite box and the text box, each stored through
				// its own multiplier. A part that is absent contributes zeros. The region is added
				// to OpcodeGroup.pendingCache.
				if (-1 != 879785891 * config.ambientAnimId || null != config.text) {
					RegionCheck region = new RegionCheck(state);
					region.minX1 = 1790613703 * spriteLeft;
					region.maxX1 = spriteRight * -1859998385;
					region.minY1 = spriteTop * 123332297;
					region.maxY1 = -1550803135 * spriteBottom;
					region.minX2 = -550827037 * textLeft;
					region.maxX2 = textRight * -63744649;
					region.minY2 = 1110817759 * textTop;
					region.maxY2 = textBottom * -43325555;
					OpcodeGroup.pendingCache.add(region, (byte) 63);
				}
				return false;
			}
			return true;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "akq.dd(" + ')');
		}
	}
}
