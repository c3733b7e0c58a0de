/*
 * Manages shop sub-accounts: it loads the account list into MemberListAdapter, sends status
 * changes and deletions, and drives one add/edit dialog. The dialog state (currentEditBean, roles,
 * key, downTimer) lives in fields that showForm resets each time it opens, and submit reads them
 * back. Saving posts a MemberEvent that this same activity receives through EventBus, so the
 * success toast and the reload happen in onMemberEvent. Every request runs on the io scheduler,
 * returns to the main thread and is bound to the activity lifecycle.
 */
package com.lt.wujishou.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lt.wujishou.R;
import com.lt.wujishou.adapter.MemberListAdapter;
import com.lt.wujishou.adapter.PermissionAdapter;
import com.lt.wujishou.base.BaseActivity;
import com.lt.wujishou.bean.AccountListBean;
import com.lt.wujishou.bean.BaseBean;
import com.lt.wujishou.bean.RolesBean;
import com.lt.wujishou.bean.UpdateAccountBean;
import com.lt.wujishou.bean.bean.BaseMapBean;
import com.lt.wujishou.bean.event.MemberEvent;
import com.lt.wujishou.net.exception.ApiException;
import com.lt.wujishou.rx.BaseObserver;
import com.lt.wujishou.utils.Base64Util;
import com.lt.wujishou.utils.DialogUtils;
import com.lt.wujishou.utils.ListUtil;
import com.lt.wujishou.utils.PopupUtils;
import com.lt.wujishou.utils.SizeUtils;
import com.lt.wujishou.utils.ToastUtils;
import com.lt.wujishou.view.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成员管理：店铺子账号列表。开关启用/停用，长按删除，"编辑"和"添加成员"打开同一个弹窗表单
 * （姓名、工号、职位和角色权限；新增时还要手机号、验证码和登录密码）。保存成功后发 MemberEvent 刷新列表。
 */
public class MemberActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<AccountListBean.DataBean> data = new ArrayList<>();
    private MemberListAdapter adapter;
    /**
     * The last delete popup, kept so that a new long-press can close one that is still showing.
     */
    private PopupWindow popupWindow;

    /**
     * The dialog currently open; submit dismisses it on success.
     */
    private AlertDialog formDialog;
    /**
     * The account being edited, or null while adding one; addAccount sends an update when it is
     * not null.
     */
    private AccountListBean.DataBean currentEditBean;
    /**
     * Roles for the open form, refilled in place by loadRoles and scanned by submit for checked
     * entries.
     */
    private List<RolesBean.DataBean> roles = new ArrayList<>();
    private PermissionAdapter permissionAdapter;
    /**
     * Reset to null whenever the form opens, so a key from an earlier dialog can't be reused;
     * submit refuses to add an account while it is empty.
     */
    private String key;//获取验证码接口返回的key
    /**
     * One timer shared by the code button; it is cancelled when the dialog is dismissed and when
     * the activity is destroyed, so it stops with either.
     */
    private CountDownTimer downTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_member;
    }

    @Override
    protected CharSequence getTitleContent() {
        return getString(R.string.member_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before any save can post a MemberEvent, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
        // loadData runs after init, so the adapter already exists when the response calls
        // notifyDataSetChanged.
        loadData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The timer may still be running if the activity is destroyed while the form is open;
        // cancelling stops further ticks.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearItemDecoration(SizeUtils.dp2px(7), true));
        adapter = new MemberListAdapter(this, data);
        // The adapter calls these three with no null check, so all are set before the first bind.
        adapter.setOnEditClickListener(new MemberListAdapter.OnEditClickListener() {
            @Override
            public void onClick(View view, AccountListBean.DataBean bean) {
                showForm(bean);
            }
        });
        adapter.setOnRadioButtonCheckedListener(new MemberListAdapter.OnRadioButtonCheckedListener() {
            @Override
            public void checked(boolean isChecked, String pos) {
                // The string handed over as pos is used as the account uuid.
                updateStatus(pos, isChecked);
            }
        });
        adapter.setOnItemLongClickListener(new MemberListAdapter.OnItemLongClickListener() {
            @Override
            public void onClick(View view, String pos) {
                // As with the switch, pos is the account uuid, passed on for deletion.
                showDeletePop(view, pos);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Failures of either kind leave the current rows as they were.
        mApiHelper.getAccountList()
                .compose(this.<AccountListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountListBean>() {
                    @Override
                    public void onSuccess(AccountListBean bean) {
                        // Clearing first means an empty or null reply shows an empty list rather
                        // than stale rows.
                        data.clear();
                        if (!ListUtil.isEmpty(bean.getData())) {
                            data.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, AccountListBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 启用(1)/停用(0)子账号。失败时重新加载列表，让开关回到服务器上的状态。
     */
    private void updateStatus(String uuid, boolean enabled) {
        mApiHelper.updateAccountStatus(uuid, enabled ? 1 : 0)
                .compose(this.<UpdateAccountBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAccountBean>() {
                    @Override
                    public void onSuccess(UpdateAccountBean bean) {
                        // Only the bean's flag is updated, with no adapter refresh, so the row
                        // keeps whatever its switch displays.
                        for (AccountListBean.DataBean item : data) {
                            // Calling equals on uuid copes with beans whose uuid is null.
                            if (uuid.equals(item.getUuid())) {
                                item.setEnabled(enabled);
                            }
                        }
                        ToastUtils.showShort(enabled ? "已启用" : "已停用");
                    }

                    @Override
                    public void onExceptions(ApiException e, UpdateAccountBean bean) {
                        loadData();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        loadData();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 长按弹出"删除"，显示在手指按下的位置，确认后删除。
     */
    private void showDeletePop(View view, String uuid) {
        // Dismissing the previous popup first keeps at most one on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The click coordinates recorded by the adapter place the popup; the chosen item id
        // decides the action, and only tv_delete goes on to a confirm dialog.
        popupWindow = PopupUtils.showItemMemberPopupWindow(this, view, adapter.getClickXY()[0], adapter.getClickXY()[1], (id, item) -> {
            popupWindow.dismiss();
            if (id == R.id.tv_delete) {
                // Deletion runs only after the confirm dialog's listener fires.
                DialogUtils.createDialog(MemberActivity.this, getString(R.string.member_delete_tip),
                        (dialog, which) -> deleteAccount(uuid), null).show();
            }
        });
    }

    private void deleteAccount(String uuid) {
        mApiHelper.deleteAccount(uuid)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here is closed in every outcome callback, so
                        // any new branch must close it too.
                        showProgeressDialog("正在删除...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        closeProgressDialog();
                        ToastUtils.showShort("删除成功");
                        // A full reload, not a local removal, keeps the list in line with the
                        // server.
                        loadData();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 新增（bean 为 null）或编辑子账号的弹窗。编辑时不改登录信息，隐藏手机号、验证码和密码。
     */
    private void showForm(AccountListBean.DataBean bean) {
        // Stored so that submit can tell add from edit without the dialog passing it along.
        currentEditBean = bean;
        // Clearing the key forces a fresh code request for every new add form.
        key = null;
        // A new view is inflated each time the form opens, so nothing typed in an earlier dialog
        // carries over.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_member, null, false);
        EditText etName = view.findViewById(R.id.et_name);
        EditText etNo = view.findViewById(R.id.et_no);
        EditText etPosition = view.findViewById(R.id.et_position);
        EditText etPhone = view.findViewById(R.id.et_phone);
        EditText etCode = view.findViewById(R.id.et_code);
        EditText etPassword = view.findViewById(R.id.et_password);
        TextView tvGetCode = view.findViewById(R.id.tv_get_code);
        RecyclerView rvPermission = view.findViewById(R.id.rv_permission);
        if (bean != null) {
            etName.setText(bean.getNickname());
            etNo.setText(bean.getNo());
            etPosition.setText(bean.getPosition());
            view.findViewById(R.id.ll_account).setVisibility(View.GONE);
        }

        // Clearing before the adapter is built keeps the previous form's roles from showing while
        // loadRoles is still waiting.
        roles.clear();
        permissionAdapter = new PermissionAdapter(this, roles);
        // The adapter writes each toggle into the role beans, so the choice is read from roles on
        // submit; the listener only has to exist.
        permissionAdapter.setOnItemClickListener(list -> {
        });
        rvPermission.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so that the role list scrolls with the dialog content
        // rather than on its own.
        rvPermission.setNestedScrollingEnabled(false);
        rvPermission.setAdapter(permissionAdapter);
        loadRoles(bean);

        // The phone number is read when the button is tapped, so edits made after the form opened
        // are used.
        tvGetCode.setOnClickListener(v -> sendSmsCode(etPhone.getText().toString().trim(), tvGetCode));
        formDialog = new AlertDialog.Builder(this)
                .setTitle(bean == null ? R.string.member_add : R.string.member_edit)
                .setView(view)
                .create();
        // Dismissing the form in any way stops the countdown; otherwise the timer would keep
        // writing to a button in a closed dialog.
        formDialog.setOnDismissListener(dialog -> {
            if (downTimer != null) {
                downTimer.cancel();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> formDialog.dismiss());
        // Field values are read and trimmed on each tap, so surrounding spaces never count toward
        // the length checks in submit.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> submit(etName.getText().toString().trim(),
                etNo.getText().toString().trim(), etPosition.getText().toString().trim(),
                etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                etPassword.getText().toString().trim()));
        formDialog.show();
    }

    /**
     * 新增时取店铺的全部角色，编辑时取该账号的角色（checked 为 1 的是已分配的）。
     */
    private void loadRoles(AccountListBean.DataBean bean) {
        // bean is the same value that showForm stored in currentEditBean, so the role source
        // matches the add or edit mode.
        Observable<RolesBean> observable = bean == null ? mApiHelper.getRoles() : mApiHelper.getAccountRoles(bean.getUuid());
        observable.compose(this.<RolesBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RolesBean>() {
                    @Override
                    public void onSuccess(RolesBean rolesBean) {
                        // Roles are replaced in place because permissionAdapter holds this same
                        // list.
                        roles.clear();
                        if (!ListUtil.isEmpty(rolesBean.getData())) {
                            roles.addAll(rolesBean.getData());
                        }
                        permissionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, RolesBean rolesBean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 给新成员的手机号发验证码，保存返回的 key 供新增时提交，并开始 60 秒倒计时。
     */
    private void sendSmsCode(String phone, TextView tvGetCode) {
        // Only the length is checked: any 11-character string passes, while 10 characters are
        // rejected.
        if (phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        mApiHelper.phoneMSCode(phone)
                .compose(this.<BaseMapBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean bean) {
                        Map<String, Object> map = bean.getData();
                        // Without a key the add can't be submitted, so a reply missing it starts
                        // no countdown and shows nothing.
                        if (map == null || map.get("key") == null) {
                            return;
                        }
                        // toString turns the Object map value into the string that submit later
                        // sends.
                        key = map.get("key").toString();
                        startCountDown(tvGetCode);
                        ToastUtils.showShort("验证码已发送");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean bean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void startCountDown(TextView tvGetCode) {
        // Cancelling the old timer first keeps two timers from writing to the same label when a
        // code is requested again.
        if (downTimer != null) {
            downTimer.cancel();
        }
        tvGetCode.setEnabled(false);
        // 60000 ms with 1000 ms ticks; each tick shows the whole seconds left, so 45300 ms
        // remaining displays 45s because the division truncates.
        downTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end the label returns to its original text, and the button is enabled
                // again for a new request.
                tvGetCode.setText(R.string.member_get_code);
                tvGetCode.setEnabled(true);
            }
        };
        downTimer.start();
    }

    private void submit(String name, String no, String position, String phone, String code, String password) {
        // Name, staff number and position are required in both modes; the checks stop at the first
        // empty one and show its own toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(no)) {
            ToastUtils.showShort("请输入工号");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showShort("请输入职位");
            return;
        }
        // pwd stays null in edit mode; only the add branch sets it.
        String pwd = null;
        if (currentEditBean == null) {
            // Add-only checks, in order: an 11-character phone, a key from sendSmsCode, a code,
            // then a password of at least 6 characters (5 is rejected, 6 accepted).
            if (phone.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (password.length() < 6) {
                ToastUtils.showShort("密码不能少于6位");
                return;
            }
            // Passwords the app sets are sent Base64-encoded, as in ResetPasswordActivity.
            pwd = Base64Util.encodeData(password);
        }
        // 选中的角色 id 用逗号拼接
        StringBuilder roleIds = new StringBuilder();
        // For example, roles with ids 3 and 7 checked and one unchecked give "3,7"; a comma is
        // added only before the second and later ids.
        for (RolesBean.DataBean role : roles) {
            if (role.getChecked() == 1) {
                if (roleIds.length() > 0) {
                    roleIds.append(",");
                }
                roleIds.append(role.getId());
            }
        }
        // At least one role is required in both modes.
        if (roleIds.length() == 0) {
            ToastUtils.showShort("请选择权限");
            return;
        }

        // Captured before the request, so the event reports the mode the form was opened in even
        // if currentEditBean changes while the request runs.
        boolean isAdd = currentEditBean == null;
        // currentEditBean decides between add and update; in edit mode pwd and key are null, and
        // phone and code hold the empty text of the hidden fields.
        mApiHelper.addAccount(name, no, position, pwd, phone, key, code, roleIds.toString(), currentEditBean)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgeressDialog("正在保存...");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        closeProgressDialog();
                        if (formDialog != null) {
                            formDialog.dismiss();
                        }
                        // The toast and the reload come from onMemberEvent, not from here.
                        EventBus.getDefault().post(new MemberEvent(isAdd));
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberEvent(MemberEvent event) {
        ToastUtils.showShort(event.isAdd() ? "添加成功" : "修改成功");
        loadData();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        // null opens the form in add mode.
        showForm(null);
    }
}
