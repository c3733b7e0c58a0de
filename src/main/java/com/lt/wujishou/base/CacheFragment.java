/*
 * Keeps the inflated root view across onDestroyView and onCreateView cycles. The layout is
 * inflated and bound once per fragment instance, and the same view object is returned every time.
 * Subclasses supply getLayout() and init().
 */
package com.lt.wujishou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 缓存根布局的 Fragment：ViewPager 销毁再重建视图时复用同一个根布局（只绑定一次），每次建视图都调用 init()
 */
public abstract class CacheFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in LazyFragment, the unbinder is not stored, so onDestroyView leaves the bound fields
        // pointing into the cached view. A view can have only one parent, so it is detached from
        // the old one before reuse.
        if (mRootView == null) {
            // mRootView is an inherited field, so it stays set after the view is destroyed, and
            // the next call takes the else branch.
            mRootView = inflater.inflate(getLayout(), container, false);
            ButterKnife.bind(this, mRootView);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs on every view creation, also on the cached view, so init must not add listeners,
        // decorations or registrations twice.
        init();
        return mRootView;
    }
}
