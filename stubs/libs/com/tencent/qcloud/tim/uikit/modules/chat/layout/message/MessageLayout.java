/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. It runs on the in-process IM of the com.tencent.imsdk stand-in. Only the
 * members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息列表：每行显示头像和消息内容（文字、图片；自定义消息交给应用绘制），自己发的靠右。
 */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private int avatarResId;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    /** 默认头像 */
    public void setAvatar(int resId) {
        avatarResId = resId;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    /** Adds a message at the bottom and scrolls to it. */
    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    /**
     * Shows the message's menu (删除) next to view; index is the message's place in the list.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(Collections.singletonList(delete));
        final PopupWindow popup = PopWindowUtil.popupWindow(list, view, 0, view.getHeight() / 2);
        list.setOnItemClickListener((parent, v, position, id) -> {
            messageInfo.getTIMMessage().remove();
            messages.remove(messageInfo);
            getAdapter().notifyDataSetChanged();
            popup.dismiss();
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            MessageInfo info = messages.get(position);
            boolean self = info.getTIMMessage().isSelf();
            row.removeAllViews();
            row.setGravity(self ? Gravity.END : Gravity.START);
            row.addView(self ? holder.content : holder.avatar);
            row.addView(self ? holder.avatar : holder.content);
            holder.avatar.setImageResource(avatarResId);
            ContentView content = holder.content;
            content.removeAllViews();
            TIMElem elem = info.getTIMMessage().getElement(0);
            if (elem instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(content, info, position);
            } else if (elem instanceof TIMTextElem) {
                TextView text = new TextView(content.getContext());
                text.setText(((TIMTextElem) elem).getText());
                content.addView(text);
            } else if (elem instanceof TIMImageElem) {
                ImageView image = new ImageView(content.getContext());
                int size = (int) (120 * getResources().getDisplayMetrics().density);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(size);
                image.setMaxHeight(size);
                Glide.with(image).load(((TIMImageElem) elem).getPath()).into(image);
                content.addView(image);
            }
        }
    }

    /** 一行：头像和消息气泡，自己发的头像在右 */
    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ContentView content;

        Holder(LinearLayout row) {
            super(row);
            int size = (int) (40 * row.getResources().getDisplayMetrics().density);
            avatar = new ImageView(row.getContext());
            avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            content = new ContentView(row.getContext());
            content.setPadding(size / 4, 0, size / 4, 0);
        }
    }

    /** 消息气泡：放消息内容的容器 */
    private static class ContentView extends FrameLayout implements ICustomMessageViewGroup {
        ContentView(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
