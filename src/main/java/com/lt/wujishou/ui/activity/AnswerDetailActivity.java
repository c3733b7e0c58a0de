/*
 * Shows a single question and its answer, taken from the title and content extras that the list
 * screen passes in.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;

/**
 * @文件名 com.lt.wujishou.ui.activity
 * @描述 常见问题详情
 */
public class AnswerDetailActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvContent;

    private String answerTitle;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras both strings stay null, and setText(null) shows empty text rather than
        // crashing.
        if (bundle != null) {
            answerTitle = bundle.getString("title");
            content = bundle.getString("content");
        }

        tvTitle.setText(answerTitle);
        tvContent.setText(content);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected CharSequence getTitleContent() {
        return "常见问题解答";
    }
}
