/*
 * Feeds dated forecast days to Days15TrendView, lays it out at 300 x 100 and draws it onto a
 * Recorder, which logs bubble text, bitmap destinations and circle centers while still painting
 * into a bitmap. Each test calls layOut before drawing or touching, because the day slots come
 * from that layout. The assertions check which day is selected, how its label reads, where icons
 * and dots fall, and how taps and drags move the selection.
 */
package app.weather.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import forecast.ForecastDay;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Days15TrendViewTest {
    /**
     * One day in milliseconds, so day i falls i days after start.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int SELECTED_COLOR = 0xFF0997F7;

    private final Context context = RuntimeEnvironment.getApplication();
    private final Days15TrendView view = new Days15TrendView(context);
    private long start;
    /**
     * Down time of the next gesture. Each tap moves it on by a second, so every tap starts a new
     * gesture.
     */
    private long eventTime = 1000;

    /** Keeps what the view draws: bubble texts, drawable bounds and dot centers. */
    private static final class Recorder extends Canvas {
        final Bitmap bitmap;
        final List<String> texts = new ArrayList<>();
        final List<Rect> drawables = new ArrayList<>();
        final List<Float> dots = new ArrayList<>();

        Recorder(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap b, Rect src, Rect dst, Paint paint) {
            drawables.add(new Rect(dst));
            super.drawBitmap(b, src, dst, paint);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            dots.add(cx);
            super.drawCircle(cx, cy, radius, paint);
        }
    }

    @Before
    public void setUp() {
        Calendar calendar = Calendar.getInstance();
        // Noon on 16 December, so day 0 is labelled 12月16日 and day 1 is labelled 12月17日.
        calendar.set(2026, Calendar.DECEMBER, 16, 12, 0);
        start = calendar.getTimeInMillis();
        new FrameLayout(context).addView(view);
    }

    private ForecastDay day(int index, String day, String night) {
        // The day text is passed twice, then the night text. When the two texts differ the bubble
        // joins them, as in 小雨转晴; when they match it shows one.
        return new ForecastDay(start + index * DAY, day, day, night);
    }

    /** Feeds the days and lays the view out at 300 x 100: day centers at 10, 30, ..., 290. */
    private void layOut(ForecastDay... days) {
        view.setupData(Arrays.asList(days));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
    }

    private Recorder draw() {
        Recorder canvas = new Recorder(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    private void touch(int action, float x) {
        // The down time stays fixed for each gesture and the event comes 50 ms later, at y 50, the
        // vertical middle of the view.
        view.dispatchTouchEvent(MotionEvent.obtain(eventTime, eventTime + 50, action, x, 50, 0));
    }

    private void tap(float x) {
        eventTime += 1000;
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x);
    }

    private int dp(float dp) {
        // Rounds half up to whole pixels: at density 1.5, dp(6) is (int)(9 + 0.5) = 9.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Test
    public void firstRainDayIsPreselectedAndDrawnWithIconsAndBubble() {
        layOut(day(0, "晴", "晴"), day(1, "小雨", "晴"), day(2, "大雪", "大雪"));
        Recorder canvas = draw();

        // Day 1 is the first day with rain or snow, so it is preselected and is the only day with
        // a bubble.
        assertEquals(Collections.singletonList("12月17日 小雨转晴"), canvas.texts);
        // The rain icon on day 1, the snow icon on day 2, then the bubble on top from y 0.
        assertEquals(3, canvas.drawables.size());
        assertEquals(30, canvas.drawables.get(0).centerX(), 1);
        assertEquals(dp(6), canvas.drawables.get(0).width());
        assertEquals(50, canvas.drawables.get(1).centerX(), 1);
        assertEquals(dp(8), canvas.drawables.get(1).width());
        assertEquals(0, canvas.drawables.get(2).top);
        // Dots for the sunny day and for the twelve days past the list.
        assertEquals(13, canvas.dots.size());
        assertEquals(10f, canvas.dots.get(0), 0f);
        assertEquals(290f, canvas.dots.get(12), 0f);
        // The bubble is tinted with the selection color.
        Rect bubble = canvas.drawables.get(2);
        // Sampled two pixels inside the bubble's top-left corner.
        assertEquals(SELECTED_COLOR, canvas.bitmap.getPixel(bubble.left + 2, 2));
    }

    @Test
    public void tapSelectsTheDayUnderTheFingerAndATapPastTheLastDayKeepsIt() {
        layOut(day(0, "晴", "晴"), day(1, "小雨", "小雨"));
        assertEquals(Collections.singletonList("12月17日 小雨"), draw().texts);

        // x 15 lies in slot 0 (0 to 20 px), so day 0 is selected.
        tap(15);
        assertEquals(Collections.singletonList("12月16日 晴"), draw().texts);
        // x 305 is beyond the 300 px width, so the selection stays on day 0.
        tap(305);
        assertEquals(Collections.singletonList("12月16日 晴"), draw().texts);
        // A day past the list is highlighted but has no bubble.
        tap(110);
        assertTrue(draw().texts.isEmpty());
    }

    @Test
    public void sidewaysDragSelectsTheDayUnderTheFinger() {
        layOut(day(0, "晴", "晴"), day(1, "小雨", "小雨"), day(2, "大雪", "大雪"));
        touch(MotionEvent.ACTION_DOWN, 10);
        // The move to x 55 lands in slot 2 (40 to 60 px), so day 2 is selected.
        touch(MotionEvent.ACTION_MOVE, 55);
        assertEquals(Collections.singletonList("12月18日 大雪"), draw().texts);
    }

    @Test
    public void withoutRainOrSnowNoDayIsSelected() {
        layOut(day(0, "晴", "晴"), day(1, "多云", "阴"));
        Recorder canvas = draw();
        assertTrue(canvas.texts.isEmpty());
        assertTrue(canvas.drawables.isEmpty());
        // There are no icons, so all 15 slots get dots: the two days and the 13 slots past the
        // list.
        assertEquals(15, canvas.dots.size());
    }
}
