/*
 * Weather text helpers behind one shared INSTANCE. isRain and isSnow test a name for one
 * character, formatWeather joins day and night text, and formatDate formats a date.
 */
package weather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WeatherHelper {
    public static final WeatherHelper INSTANCE = new WeatherHelper();

    private WeatherHelper() {
    }

    /**
     * Any kind of rain: the weather name holds 雨.
     */
    public boolean isRain(String type) {
        return type != null && type.contains("雨");
    }

    /**
     * Any kind of snow: the weather name holds 雪.
     */
    public boolean isSnow(String type) {
        return type != null && type.contains("雪");
    }

    /**
     * The day's weather alone when the night's is the same, else "day转night".
     */
    public String formatWeather(String day, String night) {
        // Example: day "A" and night "A" give "A", night "B" gives "A转B", and a null night gives
        // "A".
        if (night == null || night.equals(day)) {
            return day;
        }
        return day + "转" + night;
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made per call, so no instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
