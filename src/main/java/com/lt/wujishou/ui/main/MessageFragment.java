/*
 * Shows the message tab: the user's chat conversation list, a badge for unread notifications, and
 * a long-press menu to pin or delete a conversation. When the tab becomes visible and no chat user
 * is logged in, it logs in with the stored user ID and signature, retrying on failure, and reloads
 * the list on success. Every list load binds the returned provider to the adapter, then sends one
 * profile request per conversation other than the stored "kefu_id" one and writes the returned
 * nickname and photo into the matching rows. Goods passed in through doSomething go with the next
 * chat that is opened and are cleared when that chat returns with request code 601.
 */
package com.lt.wujishou.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment;
import com.lt.wujishou.bean.MsgStateBean;
import com.lt.wujishou.bean.RectokenInfoBean;
import com.lt.wujishou.bean.event.LoginStateEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.helper.ConversationLayoutHelper;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.activity.NotificationActivity;
import com.lt.wujishou.ui.chat.ChatActivity;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.GlobalUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment {

    private static final String TAG = "MessageFragment";

    @BindView(R.id.fl_notification)
    RelativeLayout flNotification;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_radius)
    ImageView ivRadius;

    private ChatGoods mChatGoods;

    /**
     * Visibility and lifecycle flags that prepareFetchData checks; both isVisibleToUser and
     * isViewInitiated must be true before setStatus runs.
     */
    boolean isVisibleToUser;
    boolean isViewInitiated;
    boolean isDataInitiated;

    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    /**
     * Lazily inflated from the logoutView stub the first time showLogoutView runs, and reused
     * after that.
     */
    private View LogoutView;
    private String kefuId;
    /**
     * Shared menu list that initPopMenuAction fills and showItemPopMenu reads; the pin entry's
     * label is renamed in place, so the last rename stays until the next popup renames it again.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private RectokenInfoBean.Beans beans;
    /**
     * Counts failed chat logins; toTUIKit retries while it is below toTimNum, so a first run makes
     * at most four attempts (one plus three retries).
     */
    private int TimNum = 0;
    //连接次数
    private int toTimNum = 3;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    /**
     * Runs on each visibility change; the login and badge refresh happen only when the tab becomes
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
        if (isVisibleToUser){
            // An empty login user means the chat SDK has no session, so a login is started on a
            // background thread.
            String loginState = TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(loginState)){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        toTUIKit();
                    }
                }).start();
            }
            // Refreshes the notification badge on every show, whether or not a login was needed.
            getMsgState();
        }
    }


    public boolean prepareFetchData() {
        return prepareFetchData(true);
    }

    /**
     * Passes only once the fragment is visible and its view exists; with forceUpdate false it
     * passes just the first time. For example, onActivityCreated before the tab is shown returns
     * false, and a later setUserVisibleHint(true) returns true.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            Log.i("show", "HomeFragment");
            setStatus(true, true);
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in init, so a second
        // destroy cannot throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the user ID and signature from static preferences and logs in to the chat SDK; the
     * result reaches the handler as what 1 (success) or 0 (retries used up).
     */
    private void toTUIKit() {
        Log.e(TAG, "toTUIKit: onClick");
        String userSig = SPStaticUtils.getString(Constants.USER_SIG);
        String userId = SPStaticUtils.getString(Constants.USER_ID);
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "onError: " + i + ",  " + s);
                // Each failure adds one to TimNum and calls this method again from inside the
                // callback, until the limit of three is reached.
                if (TimNum < toTimNum) {
                    TimNum += 1;
                    toTUIKit();
                } else {
                    Message message = new Message();
                    message.what = 0;
                    // handleMessage is called directly here, so the handler's code runs at once on
                    // the thread that delivers this callback.
                    handler.handleMessage(message);
                }
            }

            @Override
            public void onSuccess() {
                Message message = new Message();
                message.what = 1;
                handler.handleMessage(message);
            }
        });
    }

    /**
     * Only what == 1 has an effect: it hides the logout view and reloads the conversation list;
     * what == 0 does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hindLogoutView();
                initConversation();
            }
        }
    };

    @Override
    protected void init() {

        // Guarded so a repeated init does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The default layout is set up before the custom look and the first load, so the list and
        // adapter that the next calls use already exist.
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);

        initConversation();
        // A tap opens the chat with any goods stored by doSomething; a long press opens the pin
        // and delete menu at the row.
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                startChatActivity(conversation, mChatGoods);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                startPopShow(view, position, conversation);
            }
        });
        initPopMenuAction();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is closed at once, because the whole list comes from one load; only
                // pull-to-refresh reloads it.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initConversation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the badge and the list reload on every resume, so they show changes made in a chat
        // or notification screen.
        getMsgState();
        initConversation();
    }

    /**
     * 获取消息数量
     */
    private void getMsgState() {
        // Skipped while mApiHelper is null; bindToLifecycle ties the request to this fragment, and
        // the result is handled on the main thread.
        if (null != mApiHelper) {
            mApiHelper.notifyNewNum(GlobalFun.getUserId())
                    .compose(this.<MsgStateBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<MsgStateBean>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(MsgStateBean msgStateBean) {
                            // ivRadius is checked for null because the reply can arrive after the
                            // view bindings are cleared; any count above zero shows the dot, zero
                            // or less hides it.
                            if (ivRadius != null) {
                                if (msgStateBean.getData() > 0) {
                                    ivRadius.setVisibility(View.VISIBLE);
                                } else {
                                    ivRadius.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailed(ApiException e) {

                        }

                        @Override
                        public void onExceptions(ApiException e, MsgStateBean msgStateBean) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    /**
     * 初始化会话列表并获取用户列表
     */
    private void initConversation() {
        // Hides any earlier empty view first, so a reload that finds conversations does not leave
        // it on screen.
        hindNoContentView();
        kefuId = SPStaticUtils.getString("kefu_id");
        // The "kefu_id" conversation is passed to the manager and left out of the profile requests
        // below.
        ConversationManagerKit.getInstance().setId(kefuId);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Both refresh states are closed on success and on error, so the pull-to-refresh
                // spinner never stays on.
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
                ConversationProvider provider = (ConversationProvider) data;
                if (mConversationLayout != null) {
                    mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                    if (ListUtil.isEmpty(provider.getDataSource()) || provider.getDataSource().size() == 0) {
                        // On an empty list the empty view is shown, and tapping it runs this load
                        // again.
                        showNoContentViewForMessage(GlobalUtils.getString(R.string.no_message_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_message), view -> initConversation());
                    } else {
                        for (int i = 0; i < provider.getDataSource().size(); i++) {
                            // One profile request per conversation; with five conversations, one
                            // of them the "kefu_id" one, four requests are sent.
                            if (!kefuId.equals(provider.getDataSource().get(i).getId())) {
                                getRectokenInfo(provider.getDataSource().get(i).getId(), provider);
                            }
                        }
                    }
                    return;
                }

                // Reached only when the layout is gone; profile requests are still sent, which
                // keeps the stored name and photo cache filled.
                for (int i = 0; i < provider.getDataSource().size(); i++) {
                    if (!kefuId.equals(provider.getDataSource().get(i).getId())) {
                        getRectokenInfo(provider.getDataSource().get(i).getId(), provider);
                    }
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                if (refresh != null) {
                    refresh.finishRefresh();
                    refresh.finishLoadMore();
                }
            }
        });
    }

    private void getKeFuInfo(ConversationProvider provider) {
        for (int i = 0; i < provider.getDataSource().size(); i++) {
            if (beans.getRectoken().equals(provider.getDataSource().get(i).getId())) {
                provider.getDataSource().get(i).setIconUrl(beans.getPhoto());
                provider.getDataSource().get(i).setTitle(beans.getNickName());
            }
        }
        mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
    }

    /**
     * Asks the server for the nickname and photo of one conversation ID for the current shop,
     * stores them, and patches every row whose ID equals a returned rectoken.
     */
    private void getRectokenInfo(String id, ConversationProvider provider) {
        mApiHelper.getRectokenInfo(id, GlobalFun.getShopId(), null, 0)
                .compose(this.<RectokenInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RectokenInfoBean>() {

                    @Override
                    public void onSuccess(RectokenInfoBean infoBean) {
                        saveUserList(infoBean);
                        // Nothing is patched or rebound when the reply has no entries or the
                        // provider list is empty; the cache is still written first.
                        if (!ListUtil.isEmpty(infoBean.getBeans()) && !ListUtil.isEmpty(provider.getDataSource())) {
                            for (ConversationInfo conversationInfo : provider.getDataSource()) {
                                for (RectokenInfoBean.Beans beans : infoBean.getBeans()) {
                                    // Every returned entry is compared with every conversation, so
                                    // a reply holding several rectokens can update several rows at
                                    // once.
                                    if (beans.getRectoken().equals(conversationInfo.getId())) {
                                        conversationInfo.setIconUrl(beans.getPhoto());
                                        conversationInfo.setTitle(beans.getNickName());
                                    }
                                }
                            }
                            if (mConversationLayout != null) {
                                // Setting the provider again makes the adapter show the new titles
                                // and icons.
                                mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                            }
                        }

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onExceptions(ApiException e, RectokenInfoBean infoBean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void saveUserList(RectokenInfoBean infoBean) {
        if (ListUtil.isEmpty(infoBean.getBeans())) return;
        for (int i = 0; i < infoBean.getBeans().size(); i++) {
            RectokenInfoBean.Beans beans = infoBean.getBeans().get(i);
            SPUtils.getInstance("icon_name").put(beans.getRectoken(), beans.getNickName() + "@" + beans.getPhoto());
        }
    }

    /**
     * 设置会话列表更多操作
     * 使用此方法可添加更多操作
     * 修改/新增 {@link PopActionClickListener} 回调方法
     * 修改/新增 {@link PopMenuAction} 内容，可修改 pop 显示内容
     */
    private void initPopMenuAction() {
        // Built in a local list first and then copied over the shared one, so calling this again
        // replaces the two entries instead of adding more.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // The position and conversation are the ones captured when the popup opened, not
                // the menu row that was tapped.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * 展示会话列表Item长按弹窗
     *
     * @param index    会话列表 item 下标
     * @param x        弹窗坐标点 x
     * @param y        弹窗坐标点 y
     */
    private void showItemPopMenu(final int index, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions, no popup is shown at all.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(this.getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position picks the action, and the popup closes after every
                // tap, even when the action has no listener.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(index, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); ++i) {
            PopMenuAction action = mConversationPopActions.get(i);
            // Renames the first entry to match the conversation: a pinned one shows the unpin
            // label and an unpinned one shows the pin label, so one entry toggles both ways.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, mConversationLayout, (int) x, (int) y);
        // The popup also closes by itself after 10000 ms.
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        float x = view.getX();
        // The popup anchors at the row's left edge and half its height below its top; height / 2
        // is integer division, so a 101-pixel row gives an offset of 50.
        float y = view.getY() + view.getHeight() / 2;
        showItemPopMenu(position, conversationInfo, x, y);
    }

    private void startChatActivity(ConversationInfo conversationInfo, ChatGoods goods) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one (C2C) chats.
        chatInfo.setType(conversationInfo.isGroup()? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chat_info", chatInfo);
        // Goods are attached only when set, so ChatActivity finds no "chatGoods" extra for a
        // normal chat.
        if (goods != null) {
            intent.putExtra("chatGoods", goods);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 601 is the one onActivityResult checks to clear the pending goods.
        startActivityForResult(intent, 601);
    }

    /**
     * Does nothing before the root view exists; the stub is inflated once, and both the login
     * button and the whole overlay send clicks to the given listener.
     */
    protected void showLogoutView(View.OnClickListener listener) {
        if (mRootView != null) {
            if (LogoutView != null) {
                LogoutView.setVisibility(View.VISIBLE);
            } else {
                ViewStub logoutView = (ViewStub) mRootView.findViewById(R.id.logoutView);
                if (logoutView != null) {
                    LogoutView = logoutView.inflate();
                    if (LogoutView != null) {
                        View logoutRootView = LogoutView.findViewById(R.id.logoutRootView);
                        View login = LogoutView.findViewById(R.id.login);
                        login.setOnClickListener(listener);
                        logoutRootView.setOnClickListener(listener);
                    }
                }
            }
        }
    }

    protected void hindLogoutView() {
        if (LogoutView != null) {
            LogoutView.setVisibility(View.GONE);
        }
    }

    /**
     * On the main thread, a login event reloads the list the same way initConversation does, but
     * here the empty view's action does nothing and no refresh state is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(LoginStateEvent event) {
        if (event.isLogin()) {
            kefuId = SPStaticUtils.getString("kefu_id");
            ConversationManagerKit.getInstance().setId(kefuId);
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    ConversationProvider provider = (ConversationProvider) data;
                    mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                    if (!ListUtil.isEmpty(provider.getDataSource()) && !(provider.getDataSource().size() == 0)) {
                        for (int i = 0; i < provider.getDataSource().size(); i++) {
                            if (!kefuId.equals(provider.getDataSource().get(i).getId())) {
                                getRectokenInfo(provider.getDataSource().get(i).getId(), provider);
                            }
                        }
                        return;
                    } else showNoContentViewForMessage(GlobalUtils.getString(R.string.no_message_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_message), view -> {
                    });
                }

                @Override
                public void onError(String module, final int errCode, final String errMsg) {
                }
            });
        }
    }

    @OnClick(R.id.fl_notification)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_notification://消息通知
                ActivityUtils.startActivity(NotificationActivity.class);
                break;
        }
    }

    /**
     * Keeps goods for the next chat opened from the list; they stay until that chat returns with
     * code 601.
     */
    public void doSomething(ChatGoods chatGoods) {
        mChatGoods = chatGoods;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a chat opened with code 601 clears the goods, whatever the result code,
        // so they go with only one chat.
        if (requestCode == 601) {
            mChatGoods = null;
        }
    }

}
