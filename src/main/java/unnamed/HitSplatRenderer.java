package unnamed;

/**
 * The kinds of camera attachment that AbstractStreamHandler.create and FileStore.createDecoder
 * build from a stream: WOBBLE gives a WobbleTransform and ROTATION a RotationOffset. Compared by
 * reference.
 */
public class HitSplatRenderer {
    static final HitSplatRenderer WOBBLE = new HitSplatRenderer();
    static final HitSplatRenderer ROTATION = new HitSplatRenderer();

    /**
     * Draws a map element's icon on the minimap (Placement.drawModelOutline) at the element's local
     * offset, turned and zoomed as PixelBuffer.drawNameTag places its label, size pixels wide (height in
     * proportion), anchored as TargetMarkerSync anchors the element's sprite: horizontally 0 centred, 1 from
     * the point, 2 up to it; vertically 0 above, 1 centred, 2 below. Offsets outside the widget's circle are
     * not drawn.
     */
    static void drawIcon(SceneObjectDef widget, BaseTable camera, int x, int y, int localX, int localY, Sprite icon, int size, Orientation horizontal, ScaleMode vertical, byte dummy) {
        try {
            int angle;
            if (6 == ArrayIterator.typeCount * -1860881523) {
                angle = (int) (MapScene.sharedBuffer.getRotation(-16777216) * 2607.5945876176133D) + -946910725 * client.minimapAngleOffset;
            } else if (ArrayIterator.typeCount * -1860881523 == 1) {
                angle = (int) client.cameraYaw;
            } else {
                angle = (int) client.cameraYaw + -946910725 * client.minimapAngleOffset;
            }
            int radius = Math.max(-1352480433 * widget.computedW / 2, 1661025435 * widget.computedH / 2) + 10;
            if (localY * localY + localX * localX > radius * radius) {
                return;
            }
            angle &= 16383;
            int sin = IntTrigTable.SIN_TABLE[angle];
            int cos = IntTrigTable.COS_TABLE[angle];
            if (1 != -1860881523 * ArrayIterator.typeCount) {
                sin = sin * 256 / (256 + client.minimapZoom * -1303557179);
                cos = cos * 256 / (256 + client.minimapZoom * -1303557179);
            }
            int pointX = x + -1352480433 * widget.computedW / 2 + (localY * sin + localX * cos >> 14);
            int pointY = y + 1661025435 * widget.computedH / 2 - (localY * cos - localX * sin >> 14);
            int width = size;
            int height = icon.getWidth() > 0 ? icon.getHeight() * size / icon.getWidth() : size;
            int left = pointX - (width + 1 >> 1);
            if (horizontal != null && 643778327 * horizontal.primary == 1) {
                left = pointX;
            } else if (horizontal != null && 643778327 * horizontal.primary == 2) {
                left = pointX - width;
            }
            int top = pointY - (height + 1 >> 1);
            if (vertical != null && -297363877 * vertical.code == 0) {
                top = pointY - height;
            } else if (vertical != null && -297363877 * vertical.code == 2) {
                top = pointY;
            }
            icon.drawScaled(left, top, width, height);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "HitSplatRenderer.drawIcon(" + ')');
        }
    }

    /**
     * DefinitionSource.spawnHitSplat's name for drawIcon, with the size as a percentage of
     * the icon's own width (the minimap dots pass 100.0, their natural size).
     */
    static void render(SceneObjectDef widget, BaseTable camera, int x, int y, int localX, int localY, Sprite icon, double percent, Orientation horizontal, ScaleMode vertical, byte dummy) {
        drawIcon(widget, camera, x, y, localX, localY, icon, (int) (icon.getWidth() * percent / 100.0D), horizontal, vertical, dummy);
    }
}
