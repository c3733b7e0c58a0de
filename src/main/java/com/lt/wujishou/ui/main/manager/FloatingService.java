/*
 * Runs a floating view driven by start intents: onCreate builds it once from the attributes of a
 * layout resource and sets its image and click handler, and each onStartCommand shows or hides it
 * according to the string extra stored under ACTION. Binding is not supported, as onBind returns
 * null.
 */
package com.lt.wujishou.ui.main.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.lt.wujishou.R;

import org.xmlpull.v1.XmlPullParser;

public class FloatingService extends Service {
    private FloatingService mContext;
    private FloatingView mFloatingView;
    public static final String ACTION = "action";
    public static final String SHOW = "show";
    public static final String HIDE = "hide";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Reads the layout as raw XML to get an AttributeSet, so the view can be built with its
        // constructor instead of through an inflater.
        final XmlPullParser xmlPullParser = mContext.getResources().getXml(R.layout.floating_view);
        final AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
        mFloatingView = new FloatingView(this, attributeSet);
        mFloatingView.setImageView(R.drawable.ic_goods_full_redu);
        mFloatingView.setOnFloatingClickListener(new FloatingView.onFloatClicklistener() {
            @Override
            public void onFloatingClick() {
                Log.e("1111", "onFloatingClick: 1111");
            }
        });
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or an action that is neither SHOW nor HIDE, leaves the view as it is.
        if (intent != null) {
            String action = intent.getStringExtra(ACTION);
            if (SHOW.equals(action)) {
                mFloatingView.show();
            } else if (HIDE.equals(action)) {
                mFloatingView.hide();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
