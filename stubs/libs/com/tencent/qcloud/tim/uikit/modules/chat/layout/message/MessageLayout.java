/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, the app-customised source module of Tencent IM's UI kit),
 * which the registry does not serve. The IM service behind it cannot be reached here. Only the members called.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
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
 * 消息列表：每行显示头像和消息内容，自定义消息交给应用绘制。Messages come only from the IM server, which is
 * not reachable here, so the list stays empty.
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
            messages.remove(messageInfo);
            getAdapter().notifyDataSetChanged();
            popup.dismiss();
        });
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            row.addView(new ContentView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            ((ImageView) row.getChildAt(0)).setImageResource(avatarResId);
            ContentView content = (ContentView) row.getChildAt(1);
            content.removeAllViews();
            MessageInfo info = messages.get(position);
            TIMElem elem = info.getTIMMessage() == null ? null : info.getTIMMessage().getElement(0);
            if (elem instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(content, info, position);
            } else if (elem instanceof TIMTextElem) {
                TextView text = new TextView(content.getContext());
                text.setText(((TIMTextElem) elem).getText());
                content.addView(text);
            }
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
