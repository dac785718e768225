package unnamed;

/**
 * Queues a widget's media change (event 4: media type, media id and the extra value, applied to
 * objectType, modelRef and animDuration where PacketType handles event 4).
 */
public class WidgetMediaSetter {

	static void apply(int widgetId, int type, int mediaId, int extra, int dummy) {
		try {
			Message2.fillType4a(widgetId, type, mediaId, extra);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "WidgetMediaSetter.apply(" + ')');
		}
	}
}
