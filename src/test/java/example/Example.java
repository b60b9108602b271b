/*
 * Prints what a user would see instead of asserting it: the dialog's text, whether the dialog is
 * still showing after confirm, and then the trend view's bubble label.
 */
package example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import android.client.shell.app.R;
import aaac.qryruokhaaac.uypbgib.uonqcsx.mmjd.dialog.BaseDialog;
import app.dialog.agreement.AgreementDialog;
import app.weather.trend.Days15TrendView;
import forecast.ForecastDay;

/**
 * The start: opens the agreement dialog on an Activity and confirms it, then lays out a 15-day
 * trend with a few days and prints what it shows. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // setup() takes the Activity through create, start and resume, so the dialog is shown on a
        // resumed Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BaseDialog dialog = new AgreementDialog(activity)
                .setOnConfirm(() -> System.out.println("callback: confirm"))
                .setOnCancel(() -> System.out.println("callback: cancel"))
                .show();
        System.out.println("dialog text: " + ((TextView) dialog.findViewById(R.id.content_text)).getText());
        // Clicking confirm runs the dialog's click handling; the next print shows whether that
        // click dismissed it.
        dialog.findViewById(R.id.confirm_button).performClick();
        System.out.println("dialog showing after confirm: " + dialog.isShowing());

        Calendar day = Calendar.getInstance();
        // Setting only a date keeps the current time of day, so ms is not noon as it is in the
        // view test.
        day.set(2026, Calendar.DECEMBER, 16);
        long ms = day.getTimeInMillis();
        long dayMs = 24L * 60 * 60 * 1000;
        Days15TrendView trend = new Days15TrendView(activity);
        // Day 1 is the first day with rain or snow, so its label is the one the bubble shows.
        trend.setupData(Arrays.asList(
                new ForecastDay(ms, "晴", "晴", "晴"),
                new ForecastDay(ms + dayMs, "小雨", "小雨", "晴"),
                new ForecastDay(ms + 2 * dayMs, "大雪", "大雪", "大雪")));
        trend.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        trend.layout(0, 0, 300, 100);
        // drawText is overridden without calling super, so texts are printed instead of painted;
        // everything else still draws into the bitmap.
        trend.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                System.out.println("trend bubble: " + text);
            }
        });
    }
}
