/*
 * Defers init() until the fragment is both prepared and marked visible to the user, and runs it at
 * most once per instance. onCreateView keeps the first inflated root and returns it again on later
 * calls, so views and their state survive. isPrepared follows the resume/pause cycle, isVisible
 * follows the user-visible hint, and lazyLoad needs both.
 */
package com.lt.wujishou.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lt.wujishou.utils.status.StatusBarUtil;

/**
 * 懒加载 Fragment：首次对用户可见时才调用 init()
 */

public abstract class LazyFragment extends BaseFragment {
    protected boolean isVisible;
    protected boolean isPrepared;

    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces BaseFragment.onCreateView entirely: the Unbinder is not stored and the overlay
        // caches are not reset.
        if (this.mRootView == null) {
            this.mRootView = inflater.inflate(getLayout(), container, false);
            ButterKnife.bind(this, mRootView);
        } else {
            ViewGroup parent = (ViewGroup) this.mRootView.getParent();
            // A view can have only one parent, so adding it to the new container would throw
            // IllegalStateException unless it is detached first.
            if (parent != null) parent.removeView(this.mRootView);
        }
        return this.mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        if (getUserVisibleHint()) {
            // Replays the hint: if it arrived true before the view was ready, lazyLoad returned
            // early; now isPrepared is true and init() runs.
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // isFirst is never reset, so returning to the page does not run init() again.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    @Override
    protected void setStatus(boolean fullscreen, boolean fitSystemWindow) {
        Log.e("11111", "setStatus: 1111");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Log.e("11111", "setStatus: 2222");
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.setLightStatusBar(getActivity(), fullscreen, fitSystemWindow);
        }
    }
}
