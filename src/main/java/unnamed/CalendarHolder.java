package unnamed;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The one calendar that the setDate methods set and the date formatters read, in the London zone
 * that DateFormats caches first, and the short month names of each language, indexed by language
 * id and then by 0-based month.
 */
public class CalendarHolder {
	static final Calendar calendar = Calendar.getInstance(DateFormats.cachedZone("Europe/London", (byte) 1));
	static final String[][] monthNames = new String[Language.byId.length][];

	static {
		Language[] languages = Language.getAll(0);
		for (int i = 0; i < languages.length; ++i) {
			monthNames[languages[i].id] = Arrays.copyOf(new DateFormatSymbols(languages[i].getLocale(0)).getShortMonths(), 12);
		}
	}
}
