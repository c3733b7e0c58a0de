/*
 * Confirms a submitted withdrawal and offers two ways out: closing the screen or opening
 * DepositRecordActivity. onViewClicked picks the action by view id.
 */
package com.lt.wujishou.ui.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.utils.ActivityUtils;

public class WithdrawalEndActivity extends BaseActivity {
    ImageView ivFinish;
    TextView tvBackPrevious;
    TextView tvRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_end;
    }

    @Override
    protected CharSequence getTitleContent() {
        // Returns null, so no title text is supplied for this screen.
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and the back text both just finish this screen.
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_back_previous:
                finish();
                break;
            case R.id.tv_record:
                // The record screen opens on top and this one stays in the back stack.
                ActivityUtils.startActivity(DepositRecordActivity.class);
                break;
        }
    }
}
