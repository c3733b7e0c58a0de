/*
 * Exercises staff sub-account management on MemberActivity against a fresh StubServer that is
 * seeded with one member, u1002, holding role r2. Adding and editing share one dialog, which form
 * opens and holds until its four roles have loaded. newMember fills every field, and it can copy
 * the SMS code that the server stored in smsCodes. Deleting goes through a popup action and then a
 * confirmation dialog. Results are checked in the accounts table, where roles is a JSON array
 * compared as a string.
 */
package com.lt.wujishou.shop;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.MemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.shop.ShopSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Staff sub-accounts (成员管理): list, add, edit, enable or disable, delete, with their roles. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    private StubServer server;
    private MemberActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        screen = Robolectric.buildActivity(MemberActivity.class).setup().get();
        list = screen.findViewById(R.id.recyclerView);
        // One seeded member, u1002; addMember expects two rows and deleteMember expects none.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The form that the tap opens, once its roles are loaded. */
    private Dialog form(View tap) {
        // The dialog shown before the tap is remembered so that nextDialog waits for a new one
        // instead of returning an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(tap);
        Dialog form = nextDialog(before);
        RecyclerView roles = form.findViewById(R.id.rv_permission);
        // The form is used only after four roles have loaded, because toggleRole picks roles by
        // their row position.
        TestBackend.waitFor(() -> roles.getAdapter().getItemCount() == 4);
        return form;
    }

    private static void fill(Dialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void toggleRole(Dialog form, int position) {
        // Tapping rb_select toggles the role, so a second tap on the same position would clear it
        // again.
        row(form.findViewById(R.id.rv_permission), position).findViewById(R.id.rb_select).performClick();
    }

    /** A new member: name, number, position, phone with its SMS code, password and roles. */
    private Dialog newMember(String name, String code) {
        Dialog form = form(screen.findViewById(R.id.tv_add));
        fill(form, R.id.et_name, name);
        fill(form, R.id.et_no, "A02");
        fill(form, R.id.et_position, "收银员");
        fill(form, R.id.et_phone, "13800000003");
        click(form.findViewById(R.id.tv_get_code));
        toast("验证码已发送");
        JsonArray sent = server.table("smsCodes");
        // A null code copies the latest code the server stored in smsCodes after the request
        // above; any other string is typed as given.
        fill(form, R.id.et_code, code != null ? code : sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString());
        fill(form, R.id.et_password, "abc123");
        // Positions 0 and 2 stand for roles r1 and r3, as addMember checks.
        toggleRole(form, 0);
        toggleRole(form, 2);
        click(form.findViewById(R.id.tv_sure));
        return form;
    }

    @Test
    public void addMember() {
        newMember("赵收银", null);
        toast("添加成功");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        JsonObject account = server.find("accounts", "phone", "13800000003");
        assertEquals("赵收银", account.get("nickname").getAsString());
        assertEquals("abc123", account.get("password").getAsString());
        assertEquals("s20010001", account.get("shopId").getAsString());
        // roles is compared as its JSON text, so the order counts: r1 before r3.
        assertEquals("[\"r1\",\"r3\"]", account.get("roles").toString());
    }

    @Test
    public void editMemberAndRoles() {
        Dialog form = form(row(list, 0).findViewById(R.id.tv_edit));
        // The account block is hidden when an existing member is edited.
        assertEquals(View.GONE, form.findViewById(R.id.ll_account).getVisibility());
        assertEquals("李店员", text(form.findViewById(R.id.et_name)));
        fill(form, R.id.et_position, "领班");
        toggleRole(form, 0);
        click(form.findViewById(R.id.tv_sure));
        toast("修改成功");
        // The list shows the position with a label in front, while the server stores only the bare
        // text.
        TestBackend.waitFor(() -> "职位:领班".equals(text(row(list, 0).findViewById(R.id.tv_position))));
        JsonObject account = server.find("accounts", "userId", "u1002");
        assertEquals("领班", account.get("position").getAsString());
        // The member started with r2; toggling row 0 adds r1, which gives r1 and r2.
        assertEquals("[\"r1\",\"r2\"]", account.get("roles").toString());
    }

    @Test
    public void disableMember() {
        // The switch disables the member at once, with no confirmation step.
        row(list, 0).findViewById(R.id.switch1).performClick();
        toast("已停用");
        assertFalse(server.find("accounts", "userId", "u1002").get("enabled").getAsBoolean());
    }

    @Test
    public void deleteMember() {
        // Deleting takes three steps: a long press, the popup's delete entry, and then the
        // confirmation dialog.
        row(list, 0).performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) nextDialog(null)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(server.find("accounts", "userId", "u1002"));
    }

    @Test
    public void emptyNameOrNoRoleShowsPromptAndSendsNothing() {
        Dialog form = form(screen.findViewById(R.id.tv_add));
        // The empty new form fails on the name check first.
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        form = form(row(list, 0).findViewById(R.id.tv_edit));
        // Row 1 is r2, the member's only role, so this leaves no role selected; the server still
        // holding r2 shows that nothing was sent.
        toggleRole(form, 1);
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请选择权限", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"r2\"]", server.find("accounts", "userId", "u1002").get("roles").toString());
    }
}
