/*
 * Holds a fixed set of ColourMode instances numbered 0 to 8 and static helpers: integer RGB
 * blending, RGB to 16-bit HSL packing, script handlers on a ScriptContext2 stack, and menu layout.
 * positionPopup reads the menu entries kept in MenuActions and measures them with the chosen font.
 * It then writes the resulting box into shared static fields that other classes read.
 */
package unnamed;

public class ColourMode {

    final int index;
    public static final ColourMode ONE = new ColourMode(1);
    public static final ColourMode FOUR = new ColourMode(4);
    public static final ColourMode THREE = new ColourMode(3);
    static final ColourMode TWO = new ColourMode(2);
    public static final ColourMode FIVE = new ColourMode(5);
    static final ColourMode SIX = new ColourMode(6);
    static final ColourMode SEVEN = new ColourMode(7);
    static final ColourMode ZERO = new ColourMode(0);
    static final ColourMode EIGHT = new ColourMode(8);

    ColourMode(int value) {
        try {
			// Stores the argument multiplied by a fixed constant, so index is 0 only for ZERO and
			// is not the plain number for the others.
			this.index = -793030073 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.<init>(" + ')');
		}
    }

    /**
     * Blends two RGB colours, weighting the second by alpha (0-255).
     */
    public static int blendColours(int background, int foreground, int alpha, byte unused) {
    	try {
			int inverse = 255 - alpha;
			// Red and blue are masked together and weighted in one multiply, green on its own.
			// Each product stays inside its own byte lane, so one shift by 8 divides all three
			// channels by 256. Example: background 0x000000, foreground 0xFFFFFF and alpha 128
			// give 0x7F7F7F. The weights sum to 255, so alpha 255 on white gives 0xFEFEFE.
			return ((alpha * (foreground & 16711935) & -16711936 | alpha * (foreground & 65280) & 16711680) >>> 8)
			        + (((background & 16711935) * inverse & -16711936 | inverse * (background & 65280) & 16711680) >>> 8);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.d(" + ')');
		}
    }

    /**
     * Converts an RGB colour to a packed 16-bit HSL value.
     */
    public static int packHsl(int rgb, byte unused) {
    	try {
			// Channels are divided by 256, not 255, so the largest component is 255/256 and
			// lightness never reaches 1.
			double red = (double) (rgb >> 16 & 255) / 256.0D;
			double green = (double) (rgb >> 8 & 255) / 256.0D;
			double blue = (double) (rgb & 255) / 256.0D;
			double min = green;
			if(red < green) {
			    min = red;
			}
			
			if(blue < min) {
			    min = blue;
			}
			
			double max = red;
			if(green > red) {
			    max = green;
			}
			
			if(blue > max) {
			    max = blue;
			}
			
			double hue = 0.0D;
			double sat = 0.0D;
			// Lightness is the mean of max and min; a grey (max == min) keeps hue and saturation
			// at 0.
			double lightness = (max + min) / 2.0D;
			if(max != min) {
			    if(lightness < 0.5D) {
			        sat = (max - min) / (max + min);
			    }
			
			    if(lightness >= 0.5D) {
			        sat = (max - min) / (2.0D - max - min);
			    }
			
			    // Hue comes out in sixths of the colour wheel, from -1 to 5, and the division by 6
			    // scales it to one turn. A negative value (red is max and blue is above green)
			    // gives a negative hueInt, which the & 255 in the return wraps to the top of the
			    // range.
			    if(red == max) {
			        hue = (green - blue) / (max - min);
			    } else if(green == max) {
			        hue = 2.0D + (blue - red) / (max - min);
			    } else if(max == blue) {
			        hue = 4.0D + (red - green) / (max - min);
			    }
			}
			
			hue /= 6.0D;
			int hueInt = (int) (hue * 256.0D);
			int satInt = (int) (sat * 256.0D);
			int lightnessInt = (int) (lightness * 256.0D);
			// A saturation of exactly 1 gives 256 and must be clamped to 255 before packing.
			if(satInt < 0) {
			    satInt = 0;
			} else if(satInt > 255) {
			    satInt = 255;
			}
			
			if(lightnessInt < 0) {
			    lightnessInt = 0;
			} else if(lightnessInt > 255) {
			    lightnessInt = 255;
			}
			
			// Light colours lose saturation in steps: lightness above 243 divides it by 16, above
			// 217 by 8, above 192 by 4, and above 179 by 2.
			if(lightnessInt > 243) {
			    satInt >>= 4;
			} else if(lightnessInt > 217) {
			    satInt >>= 3;
			} else if(lightnessInt > 192) {
			    satInt >>= 2;
			} else if(lightnessInt > 179) {
			    satInt >>= 1;
			}
			
			// Packs hue into bits 10–15, saturation into bits 7–9 and lightness into bits 0–6.
			// Example: 0xFF0000 gives hue 0, saturation 255 becoming 7, and lightness 127 becoming
			// 63, so the result is 7<<7 + 63 = 959.
			return (satInt >> 5 << 7) + ((hueInt & 255) >> 2 << 10) + (lightnessInt >> 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.m(" + ')');
		}
    }

    static final void execScriptOpA(ScriptContext2 context, int unused) {
    	try {
			// Pops one key. Its upper 16 bits index ModelRef.contexts.
			int key = context.intStack[(context.intSp -= 1239022665) * 717927929];
			ConfigType.loadSetting(ItemLoader.lookup(key, (byte) 65), ModelRef.contexts[key >> 16], context,
			        -947398110);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.eo(" + ')');
		}
    }

    static final void pushCount(ScriptContext2 context, int unused) {
    	try {
			// Counts the sub-interface nodes and adds one more when the root interface value is
			// not -1.
			int count = client.subInterfaces.countNodesShort((short) 20203);
			if (-1 != client.rootInterface * 2088127151) {
			    count++;
			}
			
			context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.asc(" + ')');
		}
    }

    static final void popSceneFields(SceneObjectDef widget, ScriptContext script, ScriptContext2 context, byte unused) {
    	try {
			// In 32-bit arithmetic, subtracting -1155798602 equals subtracting six times
			// 1239022665, the single-slot step. This pops six values, which are read at offsets 0
			// to 5.
			context.intSp -= -1155798602;
			widget.modelOriginX = context.intStack[context.intSp * 717927929] * 1199329933;
			widget.modelOriginY = context.intStack[context.intSp * 717927929 + 1] * 587238829;
			widget.modelRotationX = -2006486103 * context.intStack[context.intSp * 717927929 + 2];
			widget.modelRotationY = context.intStack[3 + context.intSp * 717927929] * -776502595;
			widget.modelRotationZ = context.intStack[4 + 717927929 * context.intSp] * 754234821;
			widget.modelZoom = -44552751 * context.intStack[5 + 717927929 * context.intSp];
			// Invalidates the widget once all six fields are set. The open and run calls follow
			// only when hashSeed reads -1 and the script does not hold a strong reference.
			TextLookup.invalidate(widget, 1435904523);
			if(widget.hashSeed * 1835803215 == -1 && !script.strongReference) {
			    UpdateLoop2.openWidget(widget.uid * 306930455, -1203793876);
			    SceneHolder.runTask(306930455 * widget.uid, 405578927);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.dn(" + ')');
		}
    }

    /**
     * Sizes the menu and places it around the given point, keeping it on screen.
     */
    static void positionPopup(int anchorX, int anchorY, int unused) {
    	try {
			// Unless single-entry menus are enabled, a one-entry menu is not opened. In legacy
			// mode, a two-entry menu whose stream host equals the localised cancel label is not
			// opened either.
			if(!ClientPrefs.instance.showSingleEntryMenus) {
			    if(-1024340783 * MenuActions.entryCount == 1) {
			        return;
			    }
			
			    if(ConfigLoader.legacyMode && 2 == -1024340783 * MenuActions.entryCount
			            && ItemRecord.stream.host.equals(TextLookup.cancelLabel.get(Language.current, (byte) 102))) {
			        return;
			    }
			}
			
			GameState font = PixelBuffer.pickSettings(-220968233);
			// The width starts at that of the resolved label text, so the box is never narrower
			// than it.
			int width = font.measureWidth(ColorPalette.textLookup.resolve(Language.current, (byte) 102), 941026227);
			int textWidth;
			int height;
			if(!MenuActions.isMenuOpen) {
			    // When isMenuOpen is false, every node of entryList is measured. Height is 21 plus
			    // entry count times row spacing, and CameraSync.sequence gets that same product on
			    // a base of 26 in compact mode, or 22 otherwise.
			    for(TimedRecord node = (TimedRecord) MenuActions.entryList
			            .first(1569153380); null != node; node = (TimedRecord) MenuActions.entryList.stepForward(-1827528548)) {
			        textWidth = MenuActions.measureEntryWidth(node, font);
			        if(textWidth > width) {
			            width = textWidth;
			        }
			    }
			
			    width += 8;
			    height = 21 + MenuActions.rowSpacing * -812992221 * (-1024340783 * MenuActions.entryCount);
			    CameraSync.sequence = 1624432087
			            * ((MenuActions.compactMode ? 26 : 22)
			                    + -1024340783 * MenuActions.entryCount * (-812992221 * MenuActions.rowSpacing));
			} else {
			    for(MessageQueue node = (MessageQueue) MenuActions.linkedList
			            .getFirst(-1550587110); null != node; node = (MessageQueue) MenuActions.linkedList
			                    .nextCursorNode(-1682704885)) {
			        // A group with one pending entry is measured as that single entry; larger
			        // groups are measured through SteeringBehaviors.matchTag.
			        if(1 == node.pendingCount * 942428025) {
			            textWidth = MenuActions.measureEntryWidth((TimedRecord) node.queue.head.next2,
			                    font);
			        } else {
			            textWidth = SteeringBehaviors.matchTag(node, font, 715900047);
			        }
			
			        if(textWidth > width) {
			            width = textWidth;
			        }
			    }
			
			    width += 8;
			    height = 773625589 * MenuActions.entryCount2 * (MenuActions.rowSpacing * -812992221) + 21;
			    CameraSync.sequence = (-812992221 * MenuActions.rowSpacing
			            * (MenuActions.entryCount2 * 773625589) + (MenuActions.compactMode ? 26 : 22))
			            * 1624432087;
			}
			
			// The +8 from either branch and this +10 add 18 pixels beyond the widest text.
			width += 10;
			// Centres the box on anchorX and shifts it left if it would pass the canvas's right
			// edge, then clamps it to 0. Example: anchorX 10 and width 100 give -40, which is
			// clamped to 0.
			int x = anchorX - width / 2;
			if(width + x > -1117838587 * ValueHolder.canvasWidth) {
			    x = -1117838587 * ValueHolder.canvasWidth - width;
			}
			
			if(x < 0) {
			    x = 0;
			}
			
			// Vertical placement starts at anchorY without centring, and takes the same
			// bottom-edge shift and clamp to 0.
			int y = anchorY;
			if(height
			        + y > -2142152407 * Config3.canvasHeight) {
			    y = -2142152407 * Config3.canvasHeight - height;
			}
			
			if(y < 0) {
			    y = 0;
			}
			
			MenuLayout.menuX = 987804859 * x;
			LazyArrayList.instanceCounter = y * -1996626819;
			StreamTitleSetter.counter = width * 130596583;
			// fadeLevel is set from a random whole number from 0 to 23 times a fixed constant, and
			// inputLocked is set once the box is placed.
			MenuActions.fadeLevel = (int) (Math.random() * 24.0D) * -567433625;
			MenuActions.inputLocked = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qh.m(" + ')');
		}
    }
}
