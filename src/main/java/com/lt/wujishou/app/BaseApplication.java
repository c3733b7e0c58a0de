/*
 * Handles process-wide setup and the instant-messaging flow. onCreate sets up crash reporting,
 * fonts and shared helpers. In the main process only, it then starts the IM kit and registers a
 * listener that turns each batch of new messages into an EventBus event and a system notification.
 * A notification passes through notification, then a server lookup of the sender's nickname and
 * photo in getRectokenInfo, then a Glide image load in notifiMsg. An activity lifecycle callback
 * tracks whether the app is visible, switches the IM SDK between foreground and background, and
 * drives the re-login after a disconnect.
 */
package com.lt.wujishou.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lt.wujishou.GlobalFun;
import com.lt.wujishou.HuiCai;
import com.lt.wujishou.R;
import com.lt.wujishou.bean.RectokenInfoBean;
import com.lt.wujishou.bean.event.TIMMessageEvent;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.ui.main.MainActivity;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.SPStaticUtils;
import com.lt.wujishou.utils.TypefaceUtil;
import com.lt.wujishou.utils.Utils;
import com.lt.wujishou.view.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application  {
    /**
     * Set in onCreate and returned by instance(). It is null until the application object has been
     * created.
     */
    private static BaseApplication instance;
    private static final String TAG = "BaseApplication";
    /** Bugly AppId */
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /** 腾讯IM SDKAppID */
    private static final int SDK_APP_ID = 0;
    private ApiHelperImp mApiHelper;

    static {
        /***
         * 设置全局的Header构建器
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
          // These defaults are registered in a static initializer, so they are in place as soon as
          // the class loads, before any SmartRefreshLayout is inflated. Any layout without its own
          // header gets a MaterialHeader.
          @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);

            }
        });
        /**设置全局的Footer构建器*/
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter  createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setProgressResource(R.drawable.ic_refresh).
                        setDrawableSize(20);
            }
        });

    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes from secondary dex files load on
        // platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the main process, whose name equals the package name, or
        // when the name could not be read. For example, a process named as the package plus a
        // ":push" suffix does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, BUGLY_APP_ID, false, strategy);
        // The helper is created before initTUIKit so that message callbacks can use it in
        // getRectokenInfo.
        if (mApiHelper == null) {
            mApiHelper = new ApiHelperImp();
        }
        initFace(); //全局字体设置
        initConfig();
        initTUIKit();

    }

    /**
     * Reads /proc/<pid>/cmdline. trim drops leading and trailing characters at or below the space
     * character, and these include the NUL bytes after the name. Any failure while opening or
     * reading returns null, and the reader is closed in every case.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Describe：全局字体设置
     */
    private void initFace() {
        // Applying a default Configuration resets values such as the font scale to 1, so the
        // system text-size setting does not enlarge the app's text. After that, the default
        // typeface is replaced with a bundled font asset.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        TypefaceUtil.replaceSystemDefaultFont(this, "fonts/思源修正06.otf");
    }

    /**
     * Describe：全局配置、初始化
     */
    private void initConfig() {
        Utils.init(this);
        GlobalFun.initialize(this);
        HuiCai.initialize(this);
    }
    /**
     * Describe：tuikit
     */
    private void initTUIKit() {
        //跟UI相关的初始化数据
        if (SessionWrapper.isMainProcess(this)) {
            //TUIKit的初始化函数
            TUIKit.init(this, SDK_APP_ID, TUIKit.getConfigs());
            // The lifecycle callback and the IM listener are registered only in the main process,
            // so other processes of the app neither track activities nor handle messages.
            registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
            TUIKit.addIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    super.onForceOffline();
                    Log.d(TAG, "onForceOffline: ");
                }

                @Override
                public void onConnected() {
                    Log.i("BaseApplication", "onConnected");
                }

                @Override
                public void onDisconnected(int i, String s) {
                    // After a disconnect while an activity is resumed, the stored user id and
                    // signature are read and login runs in a loop of two passes. The one-element
                    // array lets the asynchronous callback clear the flag that the loop reads. The
                    // second pass therefore calls login again unless the first login has already
                    // reported success.
                    if (isForeground) {
                        boolean[] isOK = {true};
                        int j = 0;
                        while (j < 2) {
                            String userSig = SPStaticUtils.getString(Constants.USER_SIG);
                            String userId = SPStaticUtils.getString(Constants.USER_ID);
                            j++;
                            if (isOK[0]) {
                                TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i("BaseApplication", "登录失败, errCode = " + i
                                                + ", errInfo = " + s);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        isOK[0] = false;
                                    }
                                });
                            }
                        }
                    }
                    Log.d(TAG, "onDisconnected");
                }

                @Override
                public void onWifiNeedAuth(String s) {
                    Log.i("BaseApplication", "onWifiNeedAuth");
                }

                @Override
                public void onNewMessages(List<TIMMessage> list) {
                    // Each batch is both posted on EventBus as a TIMMessageEvent for subscribed
                    // screens and handed to notification.
                    super.onNewMessages(list);
                    notification(list);
                    EventBus.getDefault().post(new TIMMessageEvent(list));
                }
            });
        }
    }

    /**
     * Describe：获取全局Instance
     */
    public static BaseApplication instance() {
        return instance;
    }


    /**
     * True between an activity's onResume and onPause, as set by
     * StatisticActivityLifecycleCallback. onDisconnected reads it to decide whether to log in
     * again.
     */
    private boolean isForeground = false;

    public boolean isForeground() {
        return isForeground;
    }


    /**
     * Counts started activities to detect when the app as a whole enters or leaves the foreground,
     * and tells the IM SDK. While the app is in the background, it adds mIMEventListener so that
     * new messages also become offline push notifications.
     */
    class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {

        private int foregroundActivities = 0;

        /**
         * Set when an activity stops. If that stop was part of a configuration change such as a
         * rotation, the next start is not treated as entering the foreground.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // The transition fires only when the count goes from 0 to 1 and the previous stop was
            // not a configuration change. The background listener is removed at this point.
            if (1 == foregroundActivities && !isChangingConfiguration) {
                Log.i("BaseApplication", "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("BaseApplication", "doForeground err = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("BaseApplication", "doForeground success");
                    }
                });

                TUIKit.removeIMEventListener(mIMEventListener);
            }
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            //应用运行时，保证只调用一次doBackground和doForeground
            foregroundActivities--;
            // When the last started activity stops, the unread counts of all conversations are
            // summed and passed to doBackground as the one-to-one unread count. For example,
            // conversations with 2 and 3 unread messages give 5.
            if (0 == foregroundActivities) {
                Log.i("BaseApplication", "application enter background");
                int totalUnreadCount = 0;
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                for (TIMConversation conversation : conversationList) {
                    totalUnreadCount += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(totalUnreadCount);

                //SDK进入后台调用示例
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e("BaseApplication", "doBackground err = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("BaseApplication", "doBackground success");
                    }
                });

                TUIKit.addIMEventListener(mIMEventListener);
            }
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        /**
         * Active only while the app is in the background. Each incoming message is shown through
         * the SDK's offline push notification with the default user icon. It runs alongside the
         * main-process listener, which stays registered.
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {

                for (TIMMessage message : msgs) {
                    TIMOfflinePushNotification notification = new TIMOfflinePushNotification(BaseApplication.this, message);
                    notification.doNotify(BaseApplication.this, R.drawable.default_user_icon);
                }
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        /**
         * Switching between activities passes briefly through false, because the old activity
         * pauses before the new one resumes.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            isForeground = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            isForeground = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public String CALENDAR_ID = "channel_02";

    /**
     * 通知栏
     */
    public void notification(List<TIMMessage> list) {
        // Only the last message of the batch is announced, and only its first element decides the
        // text. A text element is shown as is, while image, video, file and custom elements get a
        // fixed description. Any other element type produces no notification. Only null is
        // checked, so the list must hold at least one message.
        if (list != null) {
            TIMMessage timMessage = list.get(list.size() - 1);
            String identifier = timMessage.getConversation().getPeer();
            if (timMessage.getElement(0) instanceof TIMTextElem) {
                getRectokenInfo(false, identifier, ((TIMTextElem) timMessage.getElement(0)).getText());
            }
            if (timMessage.getElement(0) instanceof TIMImageElem) {
                getRectokenInfo(false, identifier, "发来了一张图片");
            }
            if (timMessage.getElement(0) instanceof TIMVideoElem) {
                getRectokenInfo(false, identifier, "发来了一个视频");
            }
            if (timMessage.getElement(0) instanceof TIMFileElem) {
                getRectokenInfo(false, identifier, "发来了一个文件");
            }
            if (timMessage.getElement(0) instanceof TIMCustomElem) {
                // 自定义消息
                getRectokenInfo(false, identifier, "发来了商品信息");
            }
        }
    }


    /**
     * Looks up the sender's profile for a notification, with MessageId carrying the body text.
     * When other is false, the identifier is also sent as the only entry in the user list. The
     * request runs on an IO thread and is handled on the main thread. Only the first bean's
     * nickname and photo are used. An empty result, a failure or an exception posts nothing.
     */
    public void getRectokenInfo(boolean other, String identifier,String MessageId) {
        ArrayList<String> users = new ArrayList<>();
        if (!other) {
            users.add(identifier);
        }
        mApiHelper.getRectokenInfo(identifier, GlobalFun.getShopId(), users, 0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RectokenInfoBean>() {
                    @Override
                    public void onSuccess(RectokenInfoBean baseResponse) {
                        if (!ListUtil.isEmpty(baseResponse.getBeans())) {
                            RectokenInfoBean.Beans beans=(RectokenInfoBean.Beans) baseResponse.getBeans().get(0);
                            notifiMsg(beans.getNickName(),MessageId,beans.getPhoto());
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onExceptions(ApiException e, RectokenInfoBean baseResponse) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * On Android 8.0 and later, a channel with id CALENDAR_ID is created first, because
     * notifications there need a channel. Creating it again with the same id keeps the existing
     * channel. Posting waits for Glide to load the sender photo at its original size for the large
     * icon, so nothing is posted unless the image load succeeds.
     */
    private void notifiMsg(String name,String MessageId,String url) {
        Notification.Builder builder;
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CALENDAR_ID, "123", importance);
            mNotifyMgr.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(getApplicationContext(), CALENDAR_ID)
                    .setAutoCancel(true);
        } else {
            builder = new Notification.Builder(getApplicationContext())
                    .setAutoCancel(true);
        }
        // Tapping the notification opens MainActivity with the boolean extra "message" set to
        // true. Request code 0 and no flags mean every notification reuses the same PendingIntent.
        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("message",true);
        final PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        Notification.Builder finalBuilder = builder;
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    /**
                     * The method that will be called when the resource load has finished.
                     *
                     * @param resource         the loaded resource.
                     * @param transition
                     */
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        finalBuilder.setContentTitle(name)
                                .setContentText(MessageId)
                                .setContentIntent(pendingIntent)
                                .setTicker("New message")
                                .setLargeIcon(resource)
                                //获取默认声音、震动、呼吸灯
                                .setDefaults(Notification.DEFAULT_ALL);
                        // On Lollipop and later, the notification also shows full content on the
                        // lock screen, is marked with the message category and gets a full-screen
                        // intent. Older versions only get the small icon.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            finalBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)//锁屏时显示全部内容
                                    .setPriority(Notification.PRIORITY_DEFAULT)//设置通知优先级
                                    .setCategory("msg")
                                    .setFullScreenIntent(pendingIntent, true)
                                    .setSmallIcon(R.drawable.logo);
                        } else {
                            finalBuilder.setSmallIcon(R.drawable.logo);
                        }
                        // Every message notification uses id 1, so each new one replaces the
                        // previous one instead of stacking.
                        Notification notifyMsgify = finalBuilder.build();
                        //发送通知
                        mNotifyMgr.notify(1, notifyMsgify);
                    }
                });
    }



}
