/*
 * Draws one month as a seven-column grid: a header row of weekday names, then each day under its
 * weekday, with a red disc behind days whose yyyy-MM-dd text is in marks. month always holds the
 * first day of the shown month; showCalendar moves it and addMarks adds dates, and both redraw.
 */
package com.welneza.genericjiuhuasuan.signin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 签到日历：按月显示日期，已签到的日期（yyyy-MM-dd）画红色圆圈
 */
public class SignCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * SimpleDateFormat is not thread-safe, and this one instance is shared by addMarks and onDraw.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private final Set<String> marks = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pinning the day to 1 makes onDraw's weekday offset that of the month's first day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCalendarYear() {
        return month.get(Calendar.YEAR);
    }

    public int getCalendarMonth() {
        return month.get(Calendar.MONTH) + 1;
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void showCalendar(int year, int month) {
        // The argument counts months from 1 while Calendar counts from 0, so showCalendar(y, 3)
        // selects month index 2.
        this.month.set(year, month - 1, 1);
        invalidate();
    }

    // markId：标记样式，0 为默认的圆圈
    public void addMarks(List<String> dates, int markId) {
        for (String date : dates) {
            try {
                // Parsing then reformatting stores the canonical zero-padded text that onDraw
                // builds, so a date written without leading zeros still matches; unparsable
                // strings are logged and skipped.
                marks.add(format.format(format.parse(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        invalidate();
    }

    public static String getWeekText() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes WEEK, which starts at
        // Sunday.
        return "星期" + WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 一行星期加六行日期，每格为正方形
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), cell * 0.6f, paint);
        }
        Calendar day = (Calendar) month.clone();
        // offset is the number of blank cells before day 1; a month that starts on a Wednesday
        // gives 3.
        int offset = day.get(Calendar.DAY_OF_WEEK) - 1;
        for (int d = 1; d <= day.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // Day d sits at grid index offset + d - 1, its column that index mod 7 and its row
            // that index div 7 plus 1 to skip the header; with offset 3, day 5 has index 7, the
            // first column of the second date row, with 0.5 centring it in its cell.
            float x = cell * ((offset + d - 1) % 7 + 0.5f);
            float y = cell * ((offset + d - 1) / 7 + 1.5f);
            boolean marked = marks.contains(format.format(day.getTime()));
            if (marked) {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, cell * 0.4f, paint);
            }
            // Marked days get white text to read on the red disc; the rest are black.
            paint.setColor(marked ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(d), x, y + cell / 9, paint);
        }
    }
}
