/*
 * Base for fragments. onCreate makes an ApiHelperImp, onCreateView inflates getLayout(), binds
 * views and then calls the subclass init(), and onDestroyView releases the bindings. Like
 * BaseActivity, it manages a loading frame and three ViewStub overlays (error, bad network, empty)
 * that inflate on first show, all looked up in mRootView, plus a reused progress dialog. onResume
 * and onPause report the page to MobclickAgent.
 */
package com.lt.wujishou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lt.wujishou.R;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.utils.status.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * Starts as an empty string rather than null.
     */
    public String userId = "";

    protected View mRootView;
    Unbinder unbinder;

    protected ApiHelperImp mApiHelper;
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach; getNoNetWorkView inflates with it.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Package-private so the binding class can assign it; null when the layout has no
     * R.id.loading.
     */
    FrameLayout loading;
    private View loadErrorView;
    private View badNetView;
    private View noContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        // Each onCreateView builds a new hierarchy, so overlays cached from the previous one are
        // dropped and will inflate from the new stubs.
        loadErrorView = null;
        badNetView = null;
        noContentView = null;
        // Binding happens before init() so subclasses see bound views there.
        unbinder = ButterKnife.bind(this, mRootView);
        init();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initNet() {
        mApiHelper = new ApiHelperImp();
    }

    protected void startLoading() {
        // When loading is already visible, the overlays are not hidden again; an error view shown
        // between two startLoading calls stays visible.
        if (loading != null && loading.getVisibility() != View.VISIBLE) {
            loading.setVisibility(View.VISIBLE);
            hindLoadErrorView();
            hindBadNetworkView();
            hindNoContentView();
        }
    }

    public void stopLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public void showLoadErrorView(String msg, View.OnClickListener listener) {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = mRootView.findViewById(R.id.loadErrorView);
            if (viewStub != null) {
                loadErrorView = viewStub.inflate();
                if (loadErrorView != null) {
                    TextView contentTv = loadErrorView.findViewById(R.id.content);
                    View rootView = loadErrorView.findViewById(R.id.loadErrorRootView);
                    contentTv.setText(msg);
                    rootView.setOnClickListener(listener);
                }
            }
        }
    }

    public void showBadNetWorkView(View.OnClickListener listener) {
        if (badNetView != null) {
            badNetView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = mRootView.findViewById(R.id.badNetworkView);
            if (viewStub != null) {
                badNetView = viewStub.inflate();
                if (badNetView != null) {
                    View rootView = badNetView.findViewById(R.id.badNetworkRootView);
                    rootView.setOnClickListener(listener);
                }
            }
        }

    }

    public void showNoContentView(String msg, Drawable drawable, View.OnClickListener listener) {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            // The stub is cast and inflated without a null check, so R.id.noContentView must exist
            // in mRootView on the first call after each onCreateView.
            noContentView = ((ViewStub) mRootView.findViewById(R.id.noContentView)).inflate();
            if (noContentView != null) {
                ImageView imageView = noContentView.findViewById(R.id.image);
                TextView contentTv = noContentView.findViewById(R.id.content);
                if (drawable != null) {
                    Glide.with(this).load(drawable).into(imageView);
                }
                contentTv.setText(msg);
                noContentView.setOnClickListener(listener);
            }

        }
    }

    /**
     * Tries to inflate the stub on every call, even after re-showing the cached view; once the
     * stub is gone, findViewById returns null and only the re-show happens, so msg and drawable
     * take effect only on the first inflation.
     */
    protected void showNoContentViewForMessage(String msg, Drawable drawable, View.OnClickListener listener) {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        }
        ViewStub viewStub = mRootView.findViewById(R.id.noContentView);
        if (viewStub != null) {
            noContentView = viewStub.inflate();
            if (noContentView != null) {
                ImageView imageView = noContentView.findViewById(R.id.image);
                TextView contentTv = noContentView.findViewById(R.id.content);
                if (drawable != null) {
                    Glide.with(this).load(drawable).into(imageView);
                }
                contentTv.setText(msg);
                noContentView.setOnClickListener(listener);
            }
        }


    }


    protected View getNoNetWorkView(View.OnClickListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bad_network_view, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView contentTv = view.findViewById(R.id.content);


        View rootView = view.findViewById(R.id.badNetworkRootView);
        rootView.setOnClickListener(listener);

        contentTv.setText(R.string.load_error_tip);
        imageView.setImageResource(R.drawable.ic_empty_net_error);

        return view;
    }

    protected void hindLoadErrorView() {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.GONE);
        }
    }

    protected void hindBadNetworkView() {
        if (badNetView != null) {
            badNetView.setVisibility(View.GONE);
        }

    }

    protected void hindNoContentView() {
        if (noContentView != null) {
            noContentView.setVisibility(View.GONE);
        }

    }


    /**
     * 沉浸式状态栏
     */
    protected void setStatus(boolean fullscreen, boolean fitSystemWindow) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.setLightStatusBar(getActivity(), fullscreen, fitSystemWindow);
        }
    }

    protected void showProgressDialog(String message) {
        if (this.progressDialog == null) {
            // The dialog is tied to the activity attached at its first creation.
            this.progressDialog = new ProgressDialog(getActivity());
        }
        if (message != null) {
            this.progressDialog.setMessage(message);
        }
        this.progressDialog.setCancelable(true);
        // requireNonNull throws NullPointerException when the fragment is detached; show is
        // skipped while the activity is finishing.
        if (!Objects.requireNonNull(getActivity()).isFinishing()) {
            this.progressDialog.show();
        }
    }

    protected void closeProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }


}
