/*
 * Shows the privacy-policy prompt as a DialogFragment with three actions. The policy link opens
 * AgreementActivity with tag 1. Disagree finishes the host activity. Agree stores
 * Constants.isFirstLogin as true, dismisses the dialog and then notifies the listener set through
 * setOnOKClickListener.
 */
package com.lt.wujishou.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lt.wujishou.R;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.SPStaticUtils;

/**
 * 说明：首次进入时的隐私政策弹窗，同意后记录并回调，不同意则关闭页面
 */
public class PrivacyDialog extends DialogFragment {
    private OnOKClickListener onOKClickListener;

    public interface OnOKClickListener {
        void onOk();
    }

    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }

    public void setOnOKClickListener(OnOKClickListener listener) {
        onOKClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        view.findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Tag 1 makes AgreementActivity show the privacy-policy title and load
            // Constants.PRIVACY.
            bundle.putInt("tag", 1);
            ActivityUtils.startActivity(AgreementActivity.class, bundle);
        });
        // Finishes the whole host activity rather than only dismissing the dialog, so refusing
        // never reaches the listener.
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            SPStaticUtils.put(Constants.isFirstLogin, true);
            dismiss();
            // The listener is optional; the flag is saved and the dialog dismissed even when none
            // was set.
            if (onOKClickListener != null) {
                onOKClickListener.onOk();
            }
        });
        return view;
    }
}
