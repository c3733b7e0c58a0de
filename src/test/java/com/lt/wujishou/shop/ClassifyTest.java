/*
 * Exercises the goods-attribute screen against a fresh StubServer: each test signs in, opens
 * ClassifyActivity and waits for the two seeded types. Adding and renaming both go through the
 * same popup, which fillPopup fills. Their effect is then checked in the server's goodsTypes rows.
 * Deleting goes through a confirmation dialog and must also remove any goods that point at the
 * type through typeid. Validation is checked by the toast and by an unchanged table size.
 */
package com.lt.wujishou.shop;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.activity.ClassifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lt.wujishou.shop.ShopSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Goods attribute types (商品属性): list, add, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {
    private StubServer server;
    private ClassifyActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        screen = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
        list = screen.findViewById(R.id.recyclerView);
        // Two seeded types; addType expects three afterwards and the delete test expects one.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Fills the popup that the tap opened and confirms it. */
    private void fillPopup(String name, String seq) {
        // The popup is the latest PopupWindow that Robolectric recorded, so this must run right
        // after the tap that opened it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_redact)).setText(name);
        ((EditText) popup.findViewById(R.id.et_sequence)).setText(seq);
        click(popup.findViewById(R.id.tv_add));
    }

    @Test
    public void addType() {
        click(screen.findViewById(R.id.tv_add_classify));
        fillPopup("坚果", "3");
        toast("添加成功");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        JsonObject type = server.find("goodsTypes", "name", "坚果");
        assertEquals(3, type.get("seq").getAsInt());
        // The popup takes only name and seq, so the app itself must fill in shopId for the
        // signed-in shop.
        assertEquals("s20010001", type.get("shopId").getAsString());
    }

    @Test
    public void renameType() {
        // The id is read before the rename so the row can be found again after its name has
        // changed.
        String id = server.table("goodsTypes").get(0).getAsJsonObject().get("id").getAsString();
        click(row(list, 0).findViewById(R.id.tv_compile));
        fillPopup("时令水果", "5");
        toast("修改成功");
        // After the reload, the renamed type with seq 5 is expected in the second row.
        TestBackend.waitFor(() -> "时令水果".equals(text(row(list, 1).findViewById(R.id.tv_name))));
        JsonObject type = server.find("goodsTypes", "id", id);
        assertEquals("时令水果", type.get("name").getAsString());
        assertEquals(5, type.get("seq").getAsInt());
    }

    /** The delete used to post the add request again; now it deletes the type and its goods. */
    @Test
    public void deleteTypeDeletesItsGoods() {
        JsonObject first = server.table("goodsTypes").get(0).getAsJsonObject();
        String id = first.get("id").getAsString();
        // A goods row is put straight into the server with typeid set to the type's id, so the
        // test can show that deleting the type also deletes its goods.
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsId", "g-of-type");
        goods.addProperty("shopId", "s20010001");
        goods.addProperty("typeid", id);
        server.table("goods").add(goods);
        click(row(list, 0).findViewById(R.id.iv_delete));
        ((AlertDialog) nextDialog(null)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.find("goodsTypes", "id", id));
        assertNull(server.find("goods", "goodsId", "g-of-type"));
        // Only the other seeded type is left.
        assertEquals(1, server.table("goodsTypes").size());
    }

    @Test
    public void emptyNameShowsPromptAndSendsNothing() {
        click(screen.findViewById(R.id.tv_add_classify));
        fillPopup("", "3");
        // The empty name is rejected on the device; the table still has its two rows, so no
        // request went out.
        assertEquals("属性名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("goodsTypes").size());
    }
}
