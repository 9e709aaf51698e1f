/*
 * Static helpers that return preconfigured pickerview builders for an Activity, covering a date, a
 * time, a date with time, and an option list. Each helper first closes the soft keyboard. It then
 * creates the builder with the caller's listener and applies fixed Chinese button texts, labels,
 * colours and sizes. The builder is returned unbuilt, so callers can still change settings before
 * they build and show it.
 */
package com.privenix.util.project.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class IOSPickerUtil {
    /**
     * Closes the soft keyboard for the view that holds focus, so the keyboard does not cover the
     * picker opened next. Every public helper calls this before it creates its builder.
     */
    private static void hideSoftInput(Activity context) {
        try {
            InputMethodManager mInputMethodManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view is focused. The empty catch swallows the
            // exception that follows, so a missing focus never stops the picker from being built.
            mInputMethodManager.hideSoftInputFromWindow(
                    context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 通用日期选择器（含年月日）
     * @param context 上下文
     * @param onTimeSelectListener 时间选中回调
     */
    public static TimePickerView.Builder getDatePickerBuilder(Activity context, TimePickerView.OnTimeSelectListener onTimeSelectListener, String title) {
        hideSoftInput(context);

        TimePickerView.Builder builder = new TimePickerView.Builder(context, onTimeSelectListener);
        // The six flags pick the year, month, day, hour, minute and second columns. Only the first
        // three are true here, and setLabel below gives suffixes to those three alone.
        builder.setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentSize(18)
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .setTitleSize(20)
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLineSpacingMultiplier(2)
                .setSubmitColor(Color.parseColor("#3F5FFF")) //确定按钮文字颜色
                .setTextColorCenter(Color.parseColor("#3F5FFF"))//设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#484356"))
                .setCancelColor(Color.parseColor("#6A6A6A"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年","月","日","","","")
                .isCenterLabel(false)
                .isDialog(false);

        return builder;
    }

    /**
     * 通用时间选择器（精确到时分）
     * @param context 上下文
     * @param onTimeSelectListener 时间选中回调
     */
    public static TimePickerView.Builder getTimePickerBuilder(Activity context, TimePickerView.OnTimeSelectListener onTimeSelectListener, String title) {
        hideSoftInput(context);

        TimePickerView.Builder builder = new TimePickerView.Builder(context, onTimeSelectListener);
        // Only the hour and minute wheels are shown. isCyclic(true) lets each wheel wrap around,
        // so scrolling past the last hour goes on from the first. setOutSideCancelable(false)
        // means a tap outside does not dismiss the picker, unlike the date picker above.
        builder.setType(new boolean[]{false, false, false, true, true, false}) //分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("完成")
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setLabel("","","","","","")
                .isCenterLabel(false)
                .isDialog(false);

        return builder;
    }

    /**
     * 通用单列选择器
     * @param context 上下文
     * @param onOptionsSelectListener 选中回调
     */
    public static OptionsPickerView.Builder getOptionsPickerBuilder(Activity context, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener, String title) {
        hideSoftInput(context);

        // No option data or column type is set here. The builder fixes only the look, the title
        // and the listener, and the caller supplies the lists.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, onOptionsSelectListener);
        builder.setTitleText(title)
                .setCancelText("取消")
                .setTitleColor(Color.parseColor("#393845"))
                .setContentTextSize(18)
                .setTextColorCenter(Color.parseColor("#393845"))
                .setDividerColor(Color.parseColor("#3F5FFF"))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#6A6A6A"))
                .setTextColorCenter(Color.parseColor("#3F5FFF")) //设置选中项文字颜色
                .setTextColorOut(Color.parseColor("#484356"))
                .setSubmitText("完成")
                .setSubmitColor(Color.parseColor("#3F5FFF")) //确定按钮文字颜色
                .setBackgroundId(0x66000000)
                .setLineSpacingMultiplier(2)
                .isCenterLabel(false);

        return builder;
    }


    /**
     * 自定义日期选择器（包含时分）
     * @param context 上下文
     * @param onTimeSelectListener 时间选中回调
     */
    public static TimePickerView.Builder getCustonTimerPickBuilder(Activity context, TimePickerView
            .OnTimeSelectListener onTimeSelectListener) {
        hideSoftInput(context);

        // Both lines give the current moment. setDate(startDate) below makes the picker open on
        // the present date and time.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());

        TimePickerView.Builder builder = new TimePickerView.Builder(context, onTimeSelectListener);
        // Year through minute are shown and seconds are left off. Only hour and minute carry
        // labels. isDialog(true) makes this the one builder of the four that is shown as a dialog.
        builder.setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTextColorCenter(Color.WHITE)//设置选中项文字颜色
                .setBgColor(Color.parseColor("#5814b6"))
                .setDate(startDate)
                .setBackgroundId(0x66000000)
                .setLineSpacingMultiplier(2)
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(true);

        // Returned unbuilt like the others, so the caller can still override settings before it
        // builds and shows the picker.
        return builder;
    }
}
