package unnamed;

/**
 * Draws a laid-out component tree through the frame's renderer (DefinitionList.tileSet). Each
 * component of the array whose parent is parentId is drawn at offset + its laid-out position,
 * inside the clip rectangle (x1, y1, x2, y2) that it and its parent share; layers (type 0) then
 * draw the components under them and the interface opened in them, scrolled and clipped to the
 * layer. A component drawn in the root pass (area -1) gets the next redraw area; the components
 * under it share that area. The area and the frame's tick are stored in the component, which is
 * what TextLookup.refresh compares to flag the area for a redraw. The component being dragged
 * (client.selectedActor once Placement2.updateDrag has set dragTriggered) is left out and its
 * array kept in EventRecord.pendingComponents, so that ScriptOps6 draws it last, on top, with the
 * pass whose parentId is DRAGGED.
 */
public class InterfaceRenderer {

	/**
	 * Content types (SceneObjectDef.ambientSize, read * -1257480855) of two components that are drawn by their own
	 * passes below. The values are a choice of this program (the viewport's is 1, see
	 * SceneObjectDef.focusedId). MINIMAP: the minimap, ScaledGrid.drawEntity (the map image about the camera, the
	 * component's sprite as its mask), after ComponentGroup.syncActiveIndex has (re)made the image for the player's
	 * plane (both uncalled). MOUSE_OVER_TEXT: the text component the frame's menu step (ClientLoop.drawInterface ->
	 * MenuActions.drawOverlay -> PingTask.updateStatus) writes the default entry's label in, MenuActions.lastInput
	 * at its drawn position (ModelDefinition.setSceneState and its twins MenuActions.setInputTarget/Alt, uncalled).
	 */
	static final int MINIMAP = 2;
	static final int MOUSE_OVER_TEXT = 3;

	/** The parentId of the pass that draws only the dragged component. */
	static final int DRAGGED = -1412584499;

	static void drawComponents(SceneObjectDef[] components, int parentId, int clipX1, int clipY1, int clipX2,
			int clipY2, int offsetX, int offsetY, int area, boolean rootPass, int dummy) {
		try {
			Renderer renderer = DefinitionList.tileSet;
			SceneObjectDef dragged = client.dragTriggered ? client.selectedActor : null;
			for (int index = 0; index < components.length; ++index) {
				SceneObjectDef component = components[index];
				if (component == null || component.hidden) {
					continue;
				}
				if (parentId == DRAGGED ? component != dragged
						: parentId != component.parentId * -1027873541) {
					continue;
				}
				if (parentId != DRAGGED && component == dragged) {
					EventRecord.pendingComponents = components;
					continue;
				}
				int componentArea = area;
				if (componentArea == -1) {
					componentArea = client.flagCount * -230570629;
					client.flagCount += -1184542285;
				}
				component.ambientHeight = componentArea * -2068679097;
				component.ambientWidth = client.savedTick * -208774487;
				int x = offsetX + component.x * 773361349;
				int y = offsetY + component.y * 1048808483;
				int width = component.computedW * -1352480433;
				int height = component.computedH * 1661025435;
				int x1 = Math.max(x, clipX1);
				int y1 = Math.max(y, clipY1);
				int x2 = Math.min(x + width, clipX2);
				int y2 = Math.min(y + height, clipY2);
				if (x1 >= x2 || y1 >= y2) {
					continue;
				}
				int type = component.type * -319431967;
				// The viewport component (client.viewportWidget, ResourceCache's content-type match) shows the
				// world: the frame's scene draw (VarBinder.drawScene, which nothing else calls) over its rectangle.
				if (component == client.viewportWidget) {
					VarBinder.drawScene(x, y, width, height, false, 0);
				}
				int contentType = component.ambientSize * -1257480855;
				if (contentType == MINIMAP) {
					ComponentGroup.syncActiveIndex(renderer, 0);
					ScaledGrid.drawEntity(renderer, component, x, y, 0);
					renderer.setClip(clipX1, clipY1, clipX2, clipY2);
					continue;
				}
				if (contentType == MOUSE_OVER_TEXT) {
					ModelDefinition.setSceneState(component, x, y, (byte) 0);
					continue;
				}
				renderer.setClip(clipX1, clipY1, clipX2, clipY2);
				if (type == 0) {
					int innerX = x - component.scrollX * -1014124179;
					int innerY = y - component.scrollY * 1665217863;
					drawComponents(components, component.uid * 306930455, x1, y1, x2, y2, innerX, innerY,
							componentArea, false, dummy);
					SceneObjectDef[] children = component.childBuffer != null ? component.childBuffer
							: component.children;
					if (children != null) {
						drawComponents(children, component.uid * 306930455, x1, y1, x2, y2, innerX, innerY,
								componentArea, false, dummy);
					}
					FlagDefinition opened = (FlagDefinition) client.subInterfaces
							.lookup((long) (component.uid * 306930455));
					if (opened != null) {
						ResetListener.flagSceneSlot(opened.width * 905908359, x1, y1, x2, y2, innerX, innerY,
								componentArea, (byte) 0);
					}
					renderer.setClip(clipX1, clipY1, clipX2, clipY2);
				} else if (type == 3) {
					int colour = component.baseColour * -696699221;
					int alpha = 255 - (component.modeFlags * -695134203 & 255);
					if (component.rectFlag) {
						renderer.fillRect(x, y, width, height, alpha << 24 | colour & 0xffffff, 1);
					} else {
						renderer.drawRect(x, y, width, height, alpha << 24 | colour & 0xffffff);
					}
				} else if (type == 4) {
					drawText(component, x, y, width, height);
				} else if (type == 5) {
					drawSprite(renderer, component, x, y, width, height, x1, y1, x2, y2);
				} else if (type == 9) {
					drawLine(renderer, component, x, y, width, height);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "InterfaceRenderer.drawComponents(" + ')');
		}
	}

	/**
	 * A text component: its label in its font (SceneObjectDef.getFont, as the tooltip finds it), colour and
	 * transparency, with a black shadow when textFlag is set, aligned in its box by textParamB (x) and textParamC (y),
	 * lines textParamA apart: the pairs the tooltip's draw (PingTask) and the text-offset ops (ValueHelper, PlayerSync)
	 * read them with, the inverses of the decoder's and of the script op's (Region) that sets all three.
	 */
	static void drawText(SceneObjectDef component, int x, int y, int width, int height) {
		RichText font = component.getFont(ClientEventListener.resourceCache, client.cacheContext, 0);
		if (font == null || component.label == null) {
			return;
		}
		int alpha = 255 - (component.modeFlags * -695134203 & 255);
		font.drawText(component.label, x, y, width, height, alpha << 24 | component.baseColour * -696699221 & 0xffffff,
				component.textFlag ? 0xff000000 : -1, component.textParamB * 339120349, component.textParamC * -463395969,
				component.textParamA * -1557508349, UrlLauncher.frames, null, null, 0, 0, 0);
	}

	/** The component's sprite, drawn once at its size, or repeated over it when tiled (animActive). */
	static void drawSprite(Renderer renderer, SceneObjectDef component, int x, int y, int width, int height, int x1,
			int y1, int x2, int y2) {
		Sprite sprite = component.buildModel(renderer, (byte) 0);
		if (sprite == null) {
			return;
		}
		int spriteWidth = sprite.getWidth();
		int spriteHeight = sprite.getHeight();
		if (!component.animActive || spriteWidth <= 0 || spriteHeight <= 0) {
			if (spriteWidth == width && spriteHeight == height) {
				sprite.draw(x, y);
			} else {
				sprite.drawScaled(x, y, width, height);
			}
			return;
		}
		renderer.setClip(x1, y1, x2, y2);
		for (int tileY = y; tileY < y + height; tileY += spriteHeight) {
			for (int tileX = x; tileX < x + width; tileX += spriteWidth) {
				sprite.draw(tileX, tileY);
			}
		}
	}

	/**
	 * A line of lineValue pixels across the component's box, from its top-left to its bottom-right
	 * corner, or from its bottom-left to its top-right when lineFlag is set.
	 */
	static void drawLine(Renderer renderer, SceneObjectDef component, int x, int y, int width, int height) {
		int thickness = Math.max(1, component.lineValue * 197036027);
		int fromY = component.lineFlag ? y + height : y;
		int toY = component.lineFlag ? y : y + height;
		int colour = 0xff000000 | component.baseColour * -696699221;
		renderer.drawQuad(x, fromY, x + width, toY, x + width, toY + thickness, x, fromY + thickness, colour);
	}
}
