/*
 * Shows each of the four picker builders in an activity, drives the platform date, time or number
 * picker found in the shown dialog, presses its confirm button and checks what the listener
 * received. Chosen times go into chosen as yyyy-MM-dd HH:mm text in confirmation order, and the
 * options choice lands in option. find() walks a dialog's views, shown() fetches a picker from the
 * latest dialog, and confirm() clicks the named button and expects the dialog to close.
 */
package com.privenix.util.project.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IOSPickerUtilTest {

    private final List<String> chosen = new ArrayList<>();
    private final TimePickerView.OnTimeSelectListener time = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            chosen.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
        }
    };

    /**
     * Depth-first, parent before children, returning the first view the predicate accepts or null;
     * the loop condition ends at once for views that are not ViewGroups.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Asserts the latest dialog is showing, then returns its first view of the type, or null,
     * which the asserts below use to check which pickers a builder includes.
     */
    private static View shown(Class<?> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return find(dialog.getWindow().getDecorView(), type::isInstance);
    }

    private static void confirm(String submitText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(),
                v -> v instanceof Button && submitText.contentEquals(((Button) v).getText())).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fourBuildersShowPickersThatReportTheChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Read before the custom picker is built, to check that its date picker shows the current
        // year.
        Calendar now = Calendar.getInstance();

        IOSPickerUtil.getDatePickerBuilder(activity, time, "出生日期").build().show();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "出生日期".contentEquals(((TextView) v).getText())));
        assertNull(shown(TimePicker.class));
        ((DatePicker) shown(DatePicker.class)).updateDate(1990, 0, 2);
        confirm("完成");

        IOSPickerUtil.getTimePickerBuilder(activity, time, "时间").build().show();
        assertNull(shown(DatePicker.class));
        ((TimePicker) shown(TimePicker.class)).setHour(23);
        ((TimePicker) shown(TimePicker.class)).setMinute(5);
        confirm("完成");

        IOSPickerUtil.getCustonTimerPickBuilder(activity, time).build().show();
        assertEquals(now.get(Calendar.YEAR), ((DatePicker) shown(DatePicker.class)).getYear());
        ((DatePicker) shown(DatePicker.class)).updateDate(2021, 4, 6);
        ((TimePicker) shown(TimePicker.class)).setHour(10);
        ((TimePicker) shown(TimePicker.class)).setMinute(20);
        confirm("确定");

        // A one-slot array so the anonymous listener can write the chosen index; -1 marks no
        // choice yet.
        final int[] option = {-1};
        OptionsPickerView<String> options = IOSPickerUtil.getOptionsPickerBuilder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        option[0] = options1;
                    }
                }, "性别").build();
        options.setPicker(Arrays.asList("男", "女"));
        options.show();
        ((NumberPicker) shown(NumberPicker.class)).setValue(1);
        confirm("完成");

        // The date result is compared by its first ten characters, the time result from index 11
        // (HH:mm), the combined one in full; month 4 set above reads as 05.
        assertEquals(Arrays.asList("1990-01-02", "23:05", "2021-05-06 10:20"),
                Arrays.asList(chosen.get(0).substring(0, 10), chosen.get(1).substring(11), chosen.get(2)));
        assertEquals(1, option[0]);
    }
}
