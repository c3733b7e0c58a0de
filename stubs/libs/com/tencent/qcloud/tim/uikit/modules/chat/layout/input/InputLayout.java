/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 聊天输入区：图片按钮（从相册选一张图片发送）、输入框和发送按钮（发送输入的文字，空白不发）。
 */
public class InputLayout extends LinearLayout {
    private static final String PICKER_TAG = "InputLayout.photo";
    private static final int REQUEST_PHOTO = 1011;
    private final EditText input;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        Button photo = new Button(context);
        photo.setText("图片");
        photo.setOnClickListener(v -> pickPhoto());
        addView(photo);
        input = new EditText(context);
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                input.setText("");
            }
        });
        addView(send);
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** Opens the gallery through a fragment of the screen, which gets the picked image back. */
    private void pickPhoto() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        PhotoPicker picker = (PhotoPicker) fm.findFragmentByTag(PICKER_TAG);
        if (picker == null) {
            picker = new PhotoPicker();
            fm.beginTransaction().add(picker, PICKER_TAG).commitNow();
        }
        picker.input = this;
        picker.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
    }

    /** 发送输入区构造的消息 */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /** Headless fragment that starts the gallery and sends the image picked there. */
    public static class PhotoPicker extends Fragment {
        InputLayout input;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    && input != null && input.messageHandler != null) {
                input.messageHandler.sendMessage(MessageInfoUtil.buildImageMessage(data.getData()));
            }
        }
    }
}
