/*
 * Holds one forecast day as immutable fields, set once in the constructor and read back through
 * getters.
 */
package forecast;

/**
 * One day of forecast: its time, its weather type and the day's and the night's weather text.
 */
public class ForecastDay {
    private final long timeMillis;
    private final String weatherType;
    private final String dayWeather;
    private final String nightWeather;

    /**
     * The day and night texts suit WeatherHelper.formatWeather, which joins them into one line.
     */
    public ForecastDay(long timeMillis, String weatherType, String dayWeather, String nightWeather) {
        this.timeMillis = timeMillis;
        this.weatherType = weatherType;
        this.dayWeather = dayWeather;
        this.nightWeather = nightWeather;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getWeatherType() {
        return weatherType;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getNightWeather() {
        return nightWeather;
    }
}
