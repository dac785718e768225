package unnamed;

public class CompassMarker extends PermissionCheckAlt {
	@Override
	public void updateMarker(boolean active) {
		int x = this.config.alignment.alignChecked(this.sprite.getWidth(), client.screenWidth * 473615593, 1181751069) + -1928748117 * this.config.sizeId;
		int y = this.config.placement.computeOffsetChecked(this.sprite.getHeight(), client.screenHeight * -14625703, -1492088194) + -1416606471 * this.config.flagsIndex;
		this.sprite.drawRotated(x + this.sprite.getWidth() / 2, y + this.sprite.getHeight() / 2, 4096, -899009157 * this.scrollOffset);
		this.scrollOffset += -1174998309 * ((ItemTemplate) this.config).count;
	}

	@Override
	public void execute(boolean active, byte dummy) {
		try {
			int x = this.config.alignment.alignChecked(this.sprite.getWidth(), client.screenWidth * 473615593, -670107822) + -1928748117 * this.config.sizeId;
			int y = this.config.placement.computeOffsetChecked(this.sprite.getHeight(), client.screenHeight * -14625703, -8116663) + -1416606471 * this.config.flagsIndex;
			this.sprite.drawRotated(x + this.sprite.getWidth() / 2, y + this.sprite.getHeight() / 2, 4096, -899009157 * this.scrollOffset);
			this.scrollOffset += -1174998309 * ((ItemTemplate) this.config).count;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agd.n(" + ')');
		}
	}

	@Override
	public void drawMarker(boolean active) {
		int x = this.config.alignment.alignChecked(this.sprite.getWidth(), client.screenWidth * 473615593, 625520902) + -1928748117 * this.config.sizeId;
		int y = this.config.placement.computeOffsetChecked(this.sprite.getHeight(), client.screenHeight * -14625703, -147532553) + -1416606471 * this.config.flagsIndex;
		this.sprite.drawRotated(x + this.sprite.getWidth() / 2, y + this.sprite.getHeight() / 2, 4096, -899009157 * this.scrollOffset);
		this.scrollOffset += -1174998309 * ((ItemTemplate) this.config).count;
	}

	CompassMarker(FileStore sprite, ItemTemplate template) {
		super(sprite, template);
		try {
			this.scrollOffset = 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agd.<init>(" + ')');
		}
	}

	@Override
	public void tickMarker(boolean active) {
		int x = this.config.alignment.alignChecked(this.sprite.getWidth(), client.screenWidth * 473615593, -1999382327) + -1928748117 * this.config.sizeId;
		int y = this.config.placement.computeOffsetChecked(this.sprite.getHeight(), client.screenHeight * -14625703, -639715280) + -1416606471 * this.config.flagsIndex;
		this.sprite.drawRotated(x + this.sprite.getWidth() / 2, y + this.sprite.getHeight() / 2, 4096, -899009157 * this.scrollOffset);
		this.scrollOffset += -1174998309 * ((ItemTemplate) this.config).count;
	}

	static final void assignPlayerSlot(ScriptContext2 state, int dummy) {
		try {
			WorldCoord coord = (WorldCoord) state.objStack[(state.objSp-=1600226731) * -520794877];
			if (MapScene.sharedBuffer.getPlayMode((byte) -76) != PlayMode.NONE) {
				throw new RuntimeException();
			} else {
				((TrailTracker) MapScene.sharedBuffer.getHandler((byte) -66)).updatePositionTimed(coord, (byte) -32);
				client.worldMapUpdated = true;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agd.akw(" + ')');
		}
	}

	static void drawMapMarker(Renderer renderer, StreamState marker, ConfigDefinition definition, short dummy) {
		try {
			Sprite sprite = definition.getModelWithFlags(renderer, -705807963);
			if (null == sprite) {
				return;
			}

			int size = sprite.getWidth();
			if (sprite.getHeight() > size) {
				size = sprite.getHeight();
			}

			int padding = 10;
			int markerX = -841324647 * marker.mark;
			int markerY = marker.length * -114952361;
			int textWidth = 0;
			int textHeight = 0;
			if (definition.text != null) {
				textHeight = FontType.mapFont.getTextHeight(definition.text, -1117838587 * ValueHolder.canvasWidth, 0, (Sprite[]) null, -1659917558);
				textWidth = FontType.mapFont.getTextWidth(definition.text, -1117838587 * ValueHolder.canvasWidth, (Sprite[]) null, (short) 15386);
			}

			int textX = -841324647 * marker.mark + size / 2;
			int textY = -114952361 * marker.length;
			// Keep the marker inside the map bounds and move its label to the inner side
			if (markerX < ClientFlags.mapClipLeft + size) {
				markerX = ClientFlags.mapClipLeft;
				textX = ClientFlags.mapClipLeft + size / 2 + padding + textWidth / 2 + 5;
			} else if (markerX > ClientFlags.mapClipRight - size) {
				markerX = ClientFlags.mapClipRight - size;
				textX = ClientFlags.mapClipRight - size / 2 - padding - textWidth / 2 - 5;
			}

			if (markerY < size + ClientFlags.mapClipTop) {
				markerY = ClientFlags.mapClipTop;
				textY = ClientFlags.mapClipTop + padding + size / 2;
			} else if (markerY > ClientFlags.mapClipBottom - size) {
				markerY = ClientFlags.mapClipBottom - size;
				textY = ClientFlags.mapClipBottom - size / 2 - padding - textHeight;
			}

			sprite.drawRotated(size / 2.0F + markerX, size / 2.0F + markerY, 4096, (int) (Math.atan2((double) (markerX - -841324647 * marker.mark), (double) (markerY - marker.length * -114952361)) / 3.141592653589793D * 32767.0D) & '\uffff');
			int boxLeft = -2;
			int boxTop = -2;
			int boxRight = -2;
			int boxBottom = -2;
			if (definition.text != null) {
				boxLeft = textX - textWidth / 2 - 5;
				boxTop = textY;
				boxRight = 10 + (boxLeft + textWidth);
				boxBottom = boxTop + textHeight + 3;
				int boxWidth;
				int boxHeight;
				if (definition.iconId * 1927847049 != 0) {
					boxWidth = boxRight - boxLeft;
					boxHeight = boxBottom - boxTop;
					renderer.fillTile(boxLeft, boxTop, boxWidth, boxHeight, 1927847049 * definition.iconId, 24426196);
				}

				if (430859931 * definition.widthOverride != 0) {
					boxWidth = boxRight - boxLeft;
					boxHeight = boxBottom - boxTop;
					renderer.fillTile2(boxLeft, boxTop, boxWidth, boxHeight, definition.widthOverride * 430859931, -571750337);
				}

				ScriptActionHandler.dataCache.drawText(definition.text, textX, textY, textWidth, textHeight, -16777216 | 1180390923 * definition.contrast, 1892481627 * ItemDefinitions.objectDefinitions.offset, 1, 0, 0, (Sprite[]) null, (int[]) null, (BaseTable) null, 0, '\u0000', -598721356);
			}

			if (879785891 * definition.ambientAnimId != -1 || definition.text != null) {
				RegionCheck region = new RegionCheck(marker);
				region.minX1 = (markerX - size / 2) * 1790613703;
				region.maxX1 = (size / 2 + markerX) * -1859998385;
				region.minY1 = (markerY - size) * 123332297;
				region.maxY1 = markerY * -1550803135;
				region.minX2 = boxLeft * -550827037;
				region.maxX2 = boxRight * -63744649;
				region.minY2 = boxTop * 1110817759;
				region.maxY2 = boxBottom * -43325555;
				OpcodeGroup.pendingCache.add(region, (byte) -70);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "agd.do(" + ')');
		}
	}

	int scrollOffset;
	static int loadCount;
}
