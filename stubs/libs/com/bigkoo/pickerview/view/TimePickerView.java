/*
 * Stand-in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which the registry does not serve.
 * Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 时间选择器：加载自定义布局，在其中 id 为 "timepicker" 的容器里放年月日时分秒的滚轮（按 setType）。
 * Shown as a Dialog, or over the decor view with a dimmed backdrop. The selection starts at now; fields that are
 * not shown keep now's value. returnData() hands the selection to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Calendar selected = Calendar.getInstance();
    private final View contentView;
    private FrameLayout backdrop;
    private Dialog dialog;
    private NumberPicker dayWheel;
    /** The wheel of each of FIELDS, null where that field is not shown. */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        LayoutInflater inflater = LayoutInflater.from(options.context);
        if (options.isDialog) {
            contentView = inflater.inflate(options.layoutRes, null, false);
        } else {
            backdrop = new FrameLayout(options.context);
            backdrop.setBackgroundColor(Color.parseColor("#60000000"));
            backdrop.setOnClickListener(v -> {
                if (TimePickerView.this.options.outSideCancelable) dismiss();
            });
            contentView = inflater.inflate(options.layoutRes, backdrop, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentView.getLayoutParams());
            params.gravity = Gravity.BOTTOM;
            backdrop.addView(contentView, params);
        }
        // Taps on the picker itself must not reach the backdrop.
        contentView.setClickable(true);
        addWheels();
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    private void addWheels() {
        int id = options.context.getResources().getIdentifier("timepicker", "id", options.context.getPackageName());
        View container = id == 0 ? null : contentView.findViewById(id);
        if (!(container instanceof ViewGroup)) return;
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final int field = FIELDS[i];
            final int offset = field == Calendar.MONTH ? 1 : 0;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(field == Calendar.YEAR ? 1900 : selected.getActualMinimum(field) + offset);
            wheel.setMaxValue(field == Calendar.YEAR ? 2100 : selected.getActualMaximum(field) + offset);
            wheel.setValue(selected.get(field) + offset);
            wheel.setWrapSelectorWheel(options.cyclic);
            // Here every value on the wheel carries the label, while Android-PickerView draws the
            // label only beside the centre item by default.
            wheel.setFormatter(value -> (value < 10 && field != Calendar.YEAR ? "0" + value : String.valueOf(value)) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // Keep the day valid (e.g. 31 -> 28 when February is picked).
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newVal - offset);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (dayWheel != null) {
                        dayWheel.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
                        dayWheel.setValue(selected.get(Calendar.DAY_OF_MONTH));
                    }
                } else {
                    selected.set(field, newVal - offset);
                }
            });
            if (field == Calendar.DAY_OF_MONTH) dayWheel = wheel;
            wheels[i] = wheel;
            ((ViewGroup) container).addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void show() {
        if (options.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.setContentView(contentView);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            }
            dialog.show();
        } else if (backdrop.getParent() == null) {
            options.decorView.addView(backdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The picker is removed at once here, with no exit animation; Android-PickerView plays its out
     * animation before removing the picker.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (backdrop != null && backdrop.getParent() instanceof ViewGroup) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
        }
    }

    /** Fires OnTimeSelectListener with the current selection: the positions the wheels stand at. */
    public void returnData() {
        int day = dayWheel != null ? dayWheel.getValue() : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                selected.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // In this stub the listener always gets the content view as v; Android-PickerView passes
        // the view given to show(View), or null after a plain show().
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), contentView);
        }
    }
}
