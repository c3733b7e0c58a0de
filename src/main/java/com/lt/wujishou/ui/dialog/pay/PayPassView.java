/*
 * Builds a six-digit PIN entry from an inflated layout: a row of six TextViews that mirror the
 * digits typed so far, and a GridView keypad that KeyAdapter fills from the KEYS table. Each
 * keypad tap maps its grid position to a KEYS entry and goes through onKey, which edits the shared
 * password buffer and redraws the boxes with showPass. Callbacks fire on reaching six digits and
 * on the close and forget buttons; with no listener set, input still works but nothing is
 * reported.
 */
package com.lt.wujishou.ui.dialog.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.wujishou.R;

/**
 * 6 位支付密码输入：上面 6 个格子，下面数字键盘（1-9、空、0、删除）。
 * 输满 6 位回调 onPassFinish，关闭按钮回调 onPayClose，“忘记密码”回调 onPayForget。
 */
public class PayPassView extends LinearLayout {
    private static final int PASS_LENGTH = 6;
    /**
     * 键盘从左到右、从上到下的按键，"" 是空位，"del" 是删除
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del"};
    /**
     * Box ids in display order; index i shows the i-th typed digit, so this array must hold
     * exactly PASS_LENGTH entries.
     */
    private static final int[] PASS_IDS = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3,
            R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};

    private TextView[] tvPass = new TextView[PASS_LENGTH];
    /**
     * Digits typed so far, 0 to PASS_LENGTH long; nothing here clears it, and del only shortens it
     * one digit at a time.
     */
    private StringBuilder password = new StringBuilder();
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_pass, this, true);
        for (int i = 0; i < PASS_LENGTH; i++) {
            tvPass[i] = findViewById(PASS_IDS[i]);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
        GridView gvKeyboard = findViewById(R.id.gv_keyboard);
        gvKeyboard.setAdapter(new KeyAdapter());
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match KEYS indexes one to one, so position 9 yields the empty key
                // that onKey ignores and position 11 yields del.
                onKey(KEYS[position]);
            }
        });
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * 满 6 位后不再接受数字，只能删除；密码保留在格子里，请求失败时可以删改后重新输入
     */
    private void onKey(String key) {
        if ("del".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                showPass();
            }
        } else if (!key.isEmpty() && password.length() < PASS_LENGTH) {
            password.append(key);
            showPass();
            // Fires on each transition to six digits: typing 1 through 6 calls
            // onPassFinish("123456"); a seventh digit is refused, and del followed by a new digit
            // fires it again with the new value.
            if (password.length() == PASS_LENGTH && listener != null) {
                listener.onPassFinish(password.toString());
            }
        }
    }

    /**
     * 已输入的位显示圆点，不显示数字
     */
    private void showPass() {
        for (int i = 0; i < PASS_LENGTH; i++) {
            // Rewrites all six boxes each time, so going from 4 digits to 3 clears the fourth box.
            tvPass[i].setText(i < password.length() ? "●" : "");
        }
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return KEYS.length;
        }

        @Override
        public Object getItem(int position) {
            return KEYS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // 空位不可点
            return !KEYS[position].isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when the grid passes one; only new views get gravity,
            // text size, colour and the fixed 54dp height.
            TextView tvKey = (TextView) convertView;
            if (tvKey == null) {
                tvKey = new TextView(parent.getContext());
                tvKey.setGravity(Gravity.CENTER);
                tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvKey.setTextColor(Color.parseColor("#333333"));
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54,
                        parent.getResources().getDisplayMetrics());
                tvKey.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            String key = KEYS[position];
            tvKey.setText("del".equals(key) ? "删除" : key);
            // Text and background are set on every call because a recycled view may have shown a
            // different key.
            tvKey.setBackgroundColor("del".equals(key) || key.isEmpty() ? Color.parseColor("#E9E9E9") : Color.WHITE);
            return tvKey;
        }
    }

    /**
     * 输入完成、关闭、忘记密码的回调
     */
    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
