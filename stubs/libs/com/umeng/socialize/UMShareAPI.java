/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), which the registry does not serve.
 * Only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享入口。Without the SDK no platform can be reached, so getPlatformInfo reports an error and never an
 * account.
 */
public class UMShareAPI {
    /** The SDK's action code for "get user info". */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Nothing to configure: no platform is reached. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        // Both callbacks run at once, inside this call, while the real SDK reports back later,
        // once the platform's app returns.
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("Umeng share SDK is not available in this build"));
    }
}
