/*
 * Draws a strip of 15 forecast columns. Each column gets a vertical line and an icon (a dot, rain
 * or snow), and the selected column is drawn in a highlight colour with a bubble above it holding
 * its date and weather text. setupData stores the forecasts, sets icon types and preselects the
 * first rain or snow day. onSizeChanged derives each column's centre from the width and repeats
 * the icon and preselection pass. onDraw paints from the shared items, selectedIndex and
 * bubbleText. Touches go through GestureDetector to TrendGestureListener, which calls selectAt to
 * move the selection and redraw.
 */
package app.weather.trend;

import androidx.annotation.Nullable;

import app.common.util.LogUtils;
import android.client.shell.app.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import forecast.ForecastDay;
import weather.WeatherHelper;

public class Days15TrendView extends View {

    /**
     * Per-column layout state: the x centre assigned in onSizeChanged and the icon type chosen
     * from the forecast; equals and hashCode both use the two fields.
     */
    public static class TrendItem {
        public final static int TYPE_SUN = 0;
        public final static int TYPE_RAIN = 1;
        public final static int TYPE_SNOW = 2;

        private float centerX;
        private int iconType;

        public TrendItem() {
            this(0.0f, TYPE_SUN);
        }

        public int getIconType() {
            return iconType;
        }

        public float getCenterX() {
            return centerX;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public void setCenterX(float centerX) {
            this.centerX = centerX;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof TrendItem)) return false;

            TrendItem otherItem = (TrendItem) other;
            // Float.compare is used instead of == so that NaN equals itself and 0.0 differs from
            // -0.0, which matches the floatToIntBits used in hashCode.
            return Float.compare(centerX, otherItem.centerX) == 0
                    && iconType == otherItem.iconType;
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(centerX);
            result = 31 * result + iconType;
            return result;
        }

        @Override
        public String toString() {
            return "Item(centerX=" + centerX + ", iconType=" + iconType + ")";
        }

        public TrendItem(float centerX, int iconType) {
            this.centerX = centerX;
            this.iconType = iconType;
        }
    }

    // 竖线宽度
    private final float lineWidth;
    // 竖线起点 Y
    private final float topY;
    /**
     * Both are zero until the first onSizeChanged. bottomY becomes the view height, and midY
     * becomes the vertical middle of the area below topY, where the icons are drawn.
     */
    private float bottomY;
    private float midY;
    // 相邻两项间距的一半
    private float halfSpacing;
    // 圆点半径
    private final float dotRadius;
    // 气泡高度
    private final int bubbleHeight;
    // 气泡文字大小
    private final float bubbleTextSize;
    // 气泡文字两侧留白之和
    private final float bubblePadding;
    // 雨图标宽度
    private final float rainWidth;
    // 雪图标边长，同时用作雨图标高度
    private final float snowSize;
    // 圆点颜色
    private final int dotColor;
    // 竖线颜色
    private final int lineColor;
    // 选中项颜色
    private final int selectedColor;
    // 雨图标
    private final Drawable rainDrawable;
    // 雪图标
    private final Drawable snowDrawable;
    // 气泡背景
    private final Drawable bubbleDrawable;
    // 气泡日期格式
    private final String bubbleDatePattern;
    // 15 个趋势项
    private final TrendItem[] items;
    /**
     * One Paint is shared by every draw helper, and each helper sets the colour, style or text
     * settings it needs before drawing.
     */
    private final Paint paint;
    private final GestureDetector gestureDetector;
    private final Context context;
    /**
     * Null until setupData is called; forecastAt treats null, or a list shorter than the 15
     * columns, as no data for a column.
     */
    private List<ForecastDay> forecasts;

    // 选中项下标，-1 表示未选中
    private int selectedIndex;
    // 选中项的气泡文字
    private String bubbleText;
    /**
     * Created lazily on the first findViewCached call, so clearViewCache does nothing before that.
     */
    private HashMap<Integer, View> viewCache;

    public Days15TrendView(Context context) {
        this(context, null);
    }

    // 类名为空时原样返回，否则返回类名拼接两次的结果
    private String simpleClassTag() {
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    // 类名为空时原样返回，否则返回类名拼接两次的结果
    private String doubledClassTag() {
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    // 先调用 doubledClassTag()，再返回类名拼接两次的结果
    private String refreshClassTag() {
        doubledClassTag();
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    public void idleSpin() {
        for (int i = 0; i < 24; i++) {
            // busy wait
        }
    }

    private void spinPause() {
        for (int i = 0; i < 75; i++) {
            // busy wait
        }
    }

    public Days15TrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * dp 转 px，四舍五入
     */
    private int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at density 2.75
        // gives 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp 转 px，四舍五入
     */
    private int spToPx(float sp) {
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaled + 0.5f);
    }

    /**
     * Every size is converted to pixels once, here. All 15 columns start at x 0 with the dot icon,
     * and nothing is selected, until data and a size arrive.
     */
    public Days15TrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.lineWidth = dpToPx(1);
        this.topY = dpToPx(10);
        this.dotRadius = dpToPx(3);
        this.bubbleHeight = dpToPx(25);
        this.bubbleTextSize = spToPx(12);
        this.bubblePadding = dpToPx(20);
        this.rainWidth = dpToPx(6);
        this.snowSize = dpToPx(8);
        this.dotColor = 0xFFC8C8C8;
        this.lineColor = 0xFFD9D9D9;
        this.selectedColor = 0xFF0997F7;
        this.rainDrawable = ContextCompat.getDrawable(context, R.drawable.icon_15days_trend_rain);
        this.snowDrawable = ContextCompat.getDrawable(context, R.drawable.icon_15days_trend_snow);
        this.bubbleDrawable = ContextCompat.getDrawable(context, R.drawable.bg_15days_trend_bubble);
        this.selectedIndex = -1;
        this.bubbleText = "";
        this.bubbleDatePattern = "MM月dd日";
        // The array length, 15, fixes the column spacing used in onSizeChanged (width / 15) and
        // the range selectAt can return.
        this.items = new TrendItem[]{
                new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0),   // 第 1-8 项
                new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0), new TrendItem(0, 0)   // 第 9-15 项
        };
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gestureDetector = new GestureDetector(context, new TrendGestureListener(this));
    }

    /**
     * 触摸事件全部交给手势识别处理，并始终消费
     */
    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        // Always returning true keeps this view receiving the rest of each gesture (moves and up),
        // even when the gesture selects nothing.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 按触摸位置选中对应项
     * @param x 触摸点 X
     * @param y 触摸点 Y
     */
    public void selectAt(float x, float y) {
        int targetIndex = -1;

        // Picks the first column whose right edge (centre + halfSpacing) lies past x. For example,
        // with a width of 300 the spacing is 20 and the edges are 20, 40, 60…, so x = 45 selects
        // index 2. An x beyond the last edge leaves -1 and changes nothing, and y is not used.
        for (int i = 0; i < items.length; i++) {
            if (x < items[i].getCenterX() + halfSpacing) {
                targetIndex = i;
                break;
            }
        }

        if (targetIndex >= 0 && targetIndex < items.length) {
            // Reacting only to a change avoids rebuilding the text and redrawing on every scroll
            // step over the same column. A column with no forecast is still selected, but with
            // empty text, so no bubble is drawn.
            if (selectedIndex != targetIndex) {
                ForecastDay forecast = forecastAt(forecasts, targetIndex);
                refreshClassTag();
                selectedIndex = targetIndex;
                bubbleText = forecast != null ? formatBubbleText(forecast) : "";
                invalidate();
            }
        }
    }

    /**
     * 绘制竖线、图标和选中项的气泡
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TrendItem selectedItem = null;

        spinPause();
        int index = 0;

        // The for-each loop has no index, so index is counted by hand to compare with
        // selectedIndex.
        for (TrendItem item : items) {
            spinPause();
            int color;
            if (index == selectedIndex) {
                simpleClassTag();
                color = selectedColor;
                selectedItem = item;
            } else {
                color = lineColor;
                idleSpin();
            }

            paint.setColor(color);
            simpleClassTag();
            paint.setStrokeWidth(lineWidth);
            // The line runs from topY to bottomY, so it has no length until onSizeChanged has set
            // bottomY.
            canvas.drawLine(item.getCenterX(), topY, item.getCenterX(), bottomY, paint);
            drawIcon(item.getIconType(), canvas, item.getCenterX(), midY);

            index++;
        }

        // 最后绘制气泡，使其位于最上层
        if (selectedItem != null) {
            drawBubble(canvas, selectedItem.getCenterX());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.log("onMeasure");
    }

    // 尺寸变化时重新计算各项位置与图标类型
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtils.log("onSizeChanged");
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, with h = 100 and topY = 20, midY = 20 + 80 / 2 = 60.
        midY = topY + (h - topY) / 2.0f;
        simpleClassTag();
        bottomY = h;
        doubledClassTag();
        int preselected = 0;
        // The width is cast to float before dividing to avoid integer truncation. For example, w =
        // 1080 gives a spacing of 72 and centres at 36, 108, 180 and so on.
        float spacing = (float) w / items.length;
        halfSpacing = spacing / 2f;

        // 计算每项的中心位置
        for (int i = 0; i < items.length; i++) {
            TrendItem item = items[i];

            float centerX = i * spacing + halfSpacing;
            item.setCenterX(centerX);
            simpleClassTag();

            // 无数据时显示圆点，否则按天气确定图标类型
            ForecastDay day = forecastAt(forecasts, i);
            // This pass does not reset selectedIndex first. A resize therefore replaces a touch
            // selection with the first rain or snow day when there is one, and otherwise keeps the
            // current selection.
            if (day == null) {
                item.setIconType(TrendItem.TYPE_SUN);
                continue;
            }

            doubledClassTag();
            if (WeatherHelper.INSTANCE.isRain(day.getWeatherType())) {
                item.setIconType(TrendItem.TYPE_RAIN);
            } else if (WeatherHelper.INSTANCE.isSnow(day.getWeatherType())) {
                item.setIconType(TrendItem.TYPE_SNOW);
            } else {
                item.setIconType(TrendItem.TYPE_SUN);
            }

            // 默认选中第一个雨雪天
            if ((TrendItem.TYPE_RAIN == item.getIconType()
                || TrendItem.TYPE_SNOW == item.getIconType()) && preselected == 0) {
                doubledClassTag();
                selectedIndex = i;
                spinPause();
                bubbleText = formatBubbleText(day);
                preselected = 1;
            }
        }
    }

    // 设置预报数据
    public void setupData(List<ForecastDay> forecasts) {
        // Selection and text are cleared before the loop, so data with no rain or snow day leaves
        // nothing selected. Column centres are not touched here and still come from onSizeChanged.
        this.forecasts = forecasts;
        this.bubbleText = "";
        idleSpin();
        this.selectedIndex = -1;
        refreshClassTag();

        spinPause();
        int preselected = 0;
        int index = 0;
        for (TrendItem item : items) {
            classNameTag();
            // The position is taken before the increment, so it matches the index in items and in
            // the forecast list.
            int position = index++;
            ForecastDay forecast = forecastAt(forecasts, position);

            // 无数据：显示圆点
            if (forecast == null) {
                item.setIconType(TrendItem.TYPE_SUN);
                continue;
            }

            // 按天气确定图标类型
            doubledClassTag();
            if (WeatherHelper.INSTANCE.isRain(forecast.getWeatherType())) {
                item.setIconType(TrendItem.TYPE_RAIN);
            } else if (WeatherHelper.INSTANCE.isSnow(forecast.getWeatherType())) {
                simpleClassTag();
                item.setIconType(TrendItem.TYPE_SNOW);
            } else {
                item.setIconType(TrendItem.TYPE_SUN);
                spinPause();
            }

            // 默认选中第一个雨雪天
            if ((TrendItem.TYPE_RAIN == item.getIconType()
                    || TrendItem.TYPE_SNOW == item.getIconType()) && preselected == 0) {
                refreshClassTag();
                selectedIndex = position;
                idleSpin();
                bubbleText = formatBubbleText(forecast);
                preselected = 1;
            }
        }

        // Only a redraw is requested, because the column positions do not depend on the data.
        invalidate();
    }

    private ForecastDay forecastAt(List<ForecastDay> forecasts, int index) {
        // Any column past the end of the list gets null and is drawn as a dot. Callers only pass
        // indexes from 0 up to items.length - 1.
        if (forecasts == null || forecasts.size() == 0 || forecasts.size() <= index) {
            return null;
        }

        return forecasts.get(index);
    }

    private String formatBubbleText(ForecastDay forecast) {
        // The text is the forecast date in the month/day pattern, then a space, then the weather
        // text WeatherHelper builds from the day and night weather.
        return WeatherHelper.formatDate(new Date(forecast.getTimeMillis()), getBubbleDatePattern()) + " "
                + WeatherHelper.INSTANCE.formatWeather(forecast.getDayWeather(), forecast.getNightWeather());
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // 点击与滑动时选中触摸位置对应的项
    public static class TrendGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final Days15TrendView view;

        public TrendGestureListener(Days15TrendView view) {
            this.view = view;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture from its first down event.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            view.selectAt(e.getX(), e.getY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only horizontal movement changes the selection, so purely vertical drags are left to
            // the parent's handling.
            if (distanceX != 0) {
                view.selectAt(e2.getX(), e2.getY());
                // 横向滑动时阻止父布局拦截触摸事件
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
    }

    /**
     * Used both for sunny columns and as the fallback when a rain or snow drawable fails to load.
     */
    private void drawDot(Canvas canvas, float cx, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dotColor);
        canvas.drawCircle(cx, cy, dotRadius, paint);
    }

    private void drawRain(Canvas canvas, float cx, float cy) {
        Drawable drawable = getRainDrawable();
        if (drawable == null) {
            drawDot(canvas, cx, cy);
            return;
        }

        // The rain icon is always tinted with the highlight colour. Its box is rainWidth wide and
        // snowSize tall, centred on the point: with widths 12 and 16 at (36, 60) the box runs from
        // (30, 52) to (42, 68).
        DrawableCompat.setTint(drawable, selectedColor);
        int left = (int) (cx - rainWidth / 2.0f);
        int top = (int) (cy - snowSize / 2.0f);
        int right = (int) (left + rainWidth);
        int bottom = (int) (top + snowSize);

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    private void drawSnow(Canvas canvas, float cx, float cy) {
        Drawable drawable = getSnowDrawable();
        if (drawable == null) {
            drawDot(canvas, cx, cy);
            return;
        }

        // The snow icon is a square of side snowSize centred on the point and is drawn without a
        // tint.
        float halfSize = snowSize / 2.0f;
        int left = (int) (cx - halfSize);
        int top = (int) (cy - halfSize);
        int right = (int) (left + snowSize);
        int bottom = (int) (top + snowSize);

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    private void drawBubble(Canvas canvas, float centerX) {
        // Empty text, such as a selected column with no forecast, means no bubble at all.
        if (TextUtils.isEmpty(bubbleText)) {
            return;
        }

        Drawable drawable = getBubbleDrawable();
        if (drawable == null) {
            return;
        }

        DrawableCompat.setTint(drawable, selectedColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getBubbleTextSize());

        float textWidth = paint.measureText(bubbleText);
        // bubblePadding is the total of both side margins, so the text sits centred with half of
        // it on each side.
        float bubbleWidth = textWidth + bubblePadding;
        float halfBubbleWidth = bubbleWidth / 2.0f;

        int top = 0;
        int right = 0;
        int left = 0;
        float minCenter = items[0].getCenterX();
        float maxCenter = items[items.length - 1].getCenterX();

        // 气泡靠近两端时贴齐首项或末项，否则以选中项为中心
        if (centerX < minCenter + halfBubbleWidth) {
            left = (int) items[0].getCenterX();
            right = (int) (items[0].getCenterX() + bubbleWidth);
        } else if (centerX > maxCenter - halfBubbleWidth) {
            right = (int) items[items.length - 1].getCenterX();
            left = (int) (items[items.length - 1].getCenterX() - bubbleWidth);
        } else {
            left = (int) (centerX - halfBubbleWidth);
            right = (int) (centerX + halfBubbleWidth);
        }

        // The bubble is drawn from the top of the view down to bubbleHeight, over the upper ends
        // of the lines, which is why onDraw draws it last.
        drawable.setBounds(left, top, right, bubbleHeight);
        drawable.draw(canvas);

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        float textX = (left + right) / 2.0f;
        // This centres the text vertically around its baseline: with bubbleHeight 50 and font
        // metrics top -30 and bottom 8, the baseline is (50 - 8 + 30) / 2 = 36.
        float textY = (bubbleHeight - metrics.bottom - metrics.top) / 2.0f;
        canvas.drawText(bubbleText, textX, textY, paint);
    }

    private void drawIcon(int iconType, Canvas canvas, float centerX, float centerY) {
        if (iconType == TrendItem.TYPE_RAIN) {
            drawRain(canvas, centerX, centerY);
            return;
        }

        if (iconType == TrendItem.TYPE_SNOW) {
            drawSnow(canvas, centerX, centerY);
            return;
        }

        // Any icon type other than rain or snow, including TYPE_SUN, is drawn as a dot.
        drawDot(canvas, centerX, centerY);
    }

    // 先调用 simpleClassTag()，再返回类名拼接两次的结果
    public String classNameTag() {
        simpleClassTag();
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    private String getBubbleDatePattern() {
        return bubbleDatePattern;
    }

    private Drawable getBubbleDrawable() {
        return bubbleDrawable;
    }

    private float getBubbleTextSize() {
        return bubbleTextSize;
    }

    private Drawable getRainDrawable() {
        return rainDrawable;
    }

    private Drawable getSnowDrawable() {
        return snowDrawable;
    }

    /**
     * A null result from findViewById is stored too, but since get then returns null, the lookup
     * is repeated on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            refreshClassTag();
            viewCache = new HashMap<>();
            classNameTag();
        }

        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }

        view = findViewById(id);
        viewCache.put(id, view);
        return view;
    }
}
