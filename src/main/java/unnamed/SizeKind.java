/*
 * Two size constants, SMALL with id 0 and LARGE with id 1, found by id, plus a sprite placer for a
 * rotated, zoomable map view and a script operation. drawSprite turns a point offset into widget
 * coordinates using the view angle, then aligns the sprite to that point and draws it.
 */
package unnamed;

public class SizeKind
{
	static final SizeKind SMALL = new SizeKind(0);
	static final SizeKind LARGE = new SizeKind(1);
	final int id;

	public static SizeKind findById(int id) {
		// Any id other than SMALL's or LARGE's gives null.
		return (id == 919224881 * SMALL.id ? SMALL : (id == 919224881 * LARGE.id ? LARGE : null));
	}

	SizeKind(int id) {
		try {
			this.id = id * -1535387951;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ht.<init>(" + ')');
		}
	}

	public static SizeKind findByIdAlt(int id) {
		return (id == 919224881 * SMALL.id ? SMALL : (id == 919224881 * LARGE.id ? LARGE : null));
	}

	static void drawSprite(SceneObjectDef component, BaseTable mask, int x, int y, int offsetX, int offsetY, Sprite sprite, double scalePercent, Orientation horizontalAlignment, ScaleMode verticalAlignment, byte dummy) {
		try {
			if (null == sprite) {
				;
			} else {
				int angle;
				// The angle is masked to 0-16383 to index the trig tables. Only typeCount 1
				// ignores minimapAngleOffset.
				if (-1860881523 * ArrayIterator.typeCount == 6) {
					angle = (int) (MapScene.sharedBuffer.getAngle(-16777216) * 2607.5945876176133) + -946910725 * client.minimapAngleOffset & 16383;
				} else if (1 == -1860881523 * ArrayIterator.typeCount) {
					angle = (int) client.cameraYaw & 16383;
				} else {
					angle = (int) client.cameraYaw + -946910725 * client.minimapAngleOffset & 16383;
				}

				int radius = Math.max(-1352480433 * component.computedW / 2, 1661025435 * component.computedH / 2) + 10;
				// Offsets outside a circle of radius max(width, height) / 2 + 10 are not drawn.
				// For a 100 by 80 widget the radius is 60, and offset (50, 40) gives 4100 > 3600,
				// so it is skipped.
				if (offsetX * offsetX + offsetY * offsetY > radius * radius) {
					;
				} else {
					int sin = IntTrigTable.SIN_TABLE[angle];
					int cos = IntTrigTable.COS_TABLE[angle];
					if (1 != -1860881523 * ArrayIterator.typeCount) {
						// Zoom scales sin and cos by 256 / (zoom + 256): zoom 0 keeps them and
						// zoom 256 halves them.
						sin = 256 * sin / (client.minimapZoom * -1303557179 + 256);
						cos = 256 * cos / (256 + -1303557179 * client.minimapZoom);
					}

					// Rotate the offset by the map angle (fixed point, 14 bits)
					int rotatedX = offsetX * cos + sin * offsetY >> 14;
					int rotatedY = cos * offsetY - sin * offsetX >> 14;
					double scale = scalePercent / 100.0D;
					// Case 0 centres the sprite on the point, 1 starts it there and 2 ends it
					// there. Any other value leaves x at the raw argument.
					switch (643778327 * horizontalAlignment.primary) {
						case 0:
							x = x + -1352480433 * component.computedW / 2 + rotatedX - (int) (sprite.getWidth() / 2 * scale);
							break;
						case 1:
							x = x + -1352480433 * component.computedW / 2 + rotatedX;
							break;
						case 2:
							x = x + -1352480433 * component.computedW / 2 + rotatedX - (int) (sprite.getWidth() * scale);
					}

					// rotatedY is subtracted because y grows downward. Case 0 puts the sprite's
					// bottom at the point, 1 centres it and 2 puts its top there.
					switch (-297363877 * verticalAlignment.code) {
						case 0:
							y = 1661025435 * component.computedH / 2 + y - rotatedY - (int) (sprite.getHeight() * scale);
							break;
						case 1:
							y = 1661025435 * component.computedH / 2 + y - rotatedY - (int) (sprite.getHeight() / 2 * scale);
							break;
						case 2:
							y = y + component.computedH * 1661025435 / 2 - rotatedY;
					}

					if (null != mask) {
						// The mask is used only at scale 1; a scaled sprite with a mask is drawn
						// by drawScaled without it.
						if (scale == 1.0D) {
							sprite.drawMasked(x, y, mask, x, y);
						} else {
							sprite.drawScaled(x, y, (int) (sprite.getWidth() * scale), (int) (sprite.getHeight() * scale));
						}
					} else {
						if (1.0D == scale) {
							sprite.draw(x, y);
						} else {
							sprite.drawScaled(x, y, (int) (sprite.getWidth() * scale), (int) (sprite.getHeight() * scale));
						}
					}

				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ht.u(" + ')');
		}
	}

	static final void pushTwoNulls(ScriptContext2 context, byte dummy) {
		try {
			// Retreats intSp by the same amount checkWidgetState uses to pop, then pushes -1
			// twice.
			context.intSp -= -1816921966;
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ht.ahf(" + ')');
		}
	}

}
