/*
 * Base for the app's screens. onCreate registers the activity in ActivityUtils through a weak
 * reference, creates an ApiHelperImp, inflates the subclass layout from getLayout(), binds views
 * with ButterKnife and configures the toolbar and title. Subclasses then drive a shared set of
 * overlay states: startLoading shows the loading frame and hides the error, bad-network and empty
 * views. Those three views are inflated from ViewStubs the first time they are shown and only
 * toggled by visibility afterwards. onDestroy releases the bindings and removes the same weak
 * reference from ActivityUtils.
 */
package com.lt.wujishou.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lt.wujishou.R;
import com.lt.wujishou.net.ApiHelperImp;
import com.lt.wujishou.utils.ActivityUtils;
import com.lt.wujishou.utils.status.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {


    /**
     * toolbar, title and loading are filled by ButterKnife.bind and stay null when the layout
     * lacks their ids, so every use checks for null first.
     */
    protected Toolbar toolbar;
    protected TextView title;
    protected FrameLayout loading;
    /**
     * Created before the layout check, so it exists even for an activity whose getLayout() returns
     * 0.
     */
    protected ApiHelperImp mApiHelper;
    /**
     * Stays null when getLayout() returns 0, which is why onDestroy guards the unbind.
     */
    Unbinder unbinder;
    /**
     * Created on the first showProgeressDialog call and reused by later calls.
     */
    private ProgressDialog progressDialog;
    private WeakReference<Activity> weakReActivity = null;
    /**
     * The same reference object is added in onCreate and removed in onDestroy, so the removal
     * matches the registered entry; being weak, it does not keep the activity from being
     * collected.
     */
    public WeakReference<Activity> weakReference;
    /**
     * Each overlay stays null until its first show inflates its ViewStub; inflating removes the
     * stub from the hierarchy, so the cached view is the only handle left.
     */
    private View loadErrorView;
    private View badNetView;
    private View noContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the layout check, so an activity without a layout is still
        // tracked and later removed.
        weakReference = new WeakReference<Activity>(this);
        ActivityUtils.add(weakReference);
        initNet();
        // A layout id of 0 means no content view: binding and title setup are skipped and toolbar,
        // title and loading stay null.
        if (getLayout() == 0) {
            return;
        }
        setContentView(getLayout());
        // Binding must follow setContentView because the lookups search the window's decor view.
        unbinder = ButterKnife.bind(this);
        setTitleBar();
    }

    private void initNet() {
        mApiHelper = new ApiHelperImp();
    }

    protected abstract int getLayout();

    protected void setTitleBar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The built-in title is hidden because the title text goes into the bound TextView
                // instead.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        if (title != null) {
            // A null or empty title leaves whatever text the layout declares.
            if (!TextUtils.isEmpty(getTitleContent())) {
                title.setText(getTitleContent());
            }

        }
    }


    protected abstract CharSequence getTitleContent();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityUtils.remove(weakReference);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setTitleBar; super is still called after
        // finish().
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 每次获取资源时重置为默认配置
     */
    @Override
    public Resources getResources() {
        // Every lookup resets the shared Resources to a default Configuration, so fontScale
        // returns to 1 and the user's system font size does not scale text; the second super call
        // returns the resources after this update.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return super.getResources();
    }

    /**
     * 沉浸式状态栏
     */
    protected void transparentStatusBar() {
        // setStatusBarColor needs API 21, so on older devices nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, so layouts must leave room
            // for it themselves.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * colorResId is a color resource id, not a color value; it is resolved through getResources,
     * so the default-configuration override above applies.
     */
    protected void updateStatus(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Static so it works on any activity; ALWAYS_VISIBLE is a window setting that shows the
     * keyboard when the window takes focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        try {
            // Without a focused view there is no window token to hide the keyboard from, so
            // nothing happens.
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
                im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Log.w(BaseActivity.class.getSimpleName(), "hideSoftKeyboard: ", e);
        }
    }

    /**
     * 显示软键盘
     */
    public void showSoftKeyboard(EditText editText) {
        if (editText != null) {
            try {
                // The view must hold focus for showSoftInput to attach the keyboard to it.
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            } catch (Exception e) {
                Log.w(BaseActivity.class.getSimpleName(), "showSoftKeyboard: ", e);
            }
        }
    }


    /**
     * A null message keeps the message set by an earlier call; each call makes the dialog
     * cancelable and shows it.
     */
    protected void showProgeressDialog(String message) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        if (message != null) {
            this.progressDialog.setMessage(message);
        }
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    protected void closeProgressDialog() {
        // Does nothing when the dialog was never created or is already dismissed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    protected void startLoading() {
        // Without a loading frame, the overlays are not hidden either.
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            hindLoadErrorView();
            hindBadNetworkView();
            hindNoContentView();
        }
    }

    protected void stopLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * msg and listener are applied only when the stub is first inflated; later calls just show the
     * cached view, so a first call with "Timeout" followed by one with "Server error" still
     * displays "Timeout".
     */
    protected void showLoadErrorView(String msg, View.OnClickListener listener) {
        if (loadErrorView != null) {
            loadErrorView.setVisibility(View.VISIBLE);
        } else {
            // After the first inflate, this lookup would return null because the stub is gone,
            // hence the cached field.
            ViewStub viewStub = findViewById(R.id.loadErrorView);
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

    protected void showBadNetWorkView(View.OnClickListener listener) {
        if (badNetView != null) {
            badNetView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = findViewById(R.id.badNetworkView);
            if (viewStub != null) {
                badNetView = viewStub.inflate();
                if (badNetView != null) {
                    View rootView = badNetView.findViewById(R.id.badNetworkRootView);
                    rootView.setOnClickListener(listener);
                }
            }
        }

    }

    protected void showNoContentView(String msg, Drawable drawable, View.OnClickListener listener) {
        if (noContentView != null) {
            noContentView.setVisibility(View.VISIBLE);
        } else {
            ViewStub viewStub = findViewById(R.id.noContentView);
            if (viewStub != null) {
                noContentView = viewStub.inflate();
                if (noContentView != null) {
                    ImageView imageView = noContentView.findViewById(R.id.image);
                    TextView contentTv = noContentView.findViewById(R.id.content);
                    if (drawable != null) {
                        // Without a drawable, the image keeps whatever the layout declares.
                        Glide.with(this).load(drawable).into(imageView);
                    }
                    contentTv.setText(msg);
                    // The listener goes on the whole inflated view, whereas the other two overlays
                    // attach it to an inner root view.
                    noContentView.setOnClickListener(listener);
                }
            }

        }
    }


    /**
     * Builds a new, detached view on every call; it is not cached, so the hind methods never
     * affect it and the caller must add it to a parent.
     */
    protected View getNoNetWorkView(View.OnClickListener listener) {
        // With a null parent, the layout params on the layout's root element are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.bad_network_view, null);
        ImageView imageView = view.findViewById(R.id.image);
        TextView contentTv = view.findViewById(R.id.content);


        View rootView = view.findViewById(R.id.badNetworkRootView);
        rootView.setOnClickListener(listener);

        // Fixed text and image replace whatever the bad_network_view layout declares.
        contentTv.setText(R.string.load_error_tip);
        imageView.setImageResource(R.drawable.ic_empty_net_error);

        return view;
    }

    /**
     * The three hind methods do nothing before their overlay has been shown once.
     */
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
        // Only API 23 and above are styled; on older devices the status bar is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, fullscreen, fitSystemWindow);
        }
    }

}
