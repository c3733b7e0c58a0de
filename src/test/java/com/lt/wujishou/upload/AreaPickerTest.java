/*
 * Exercises the three-level area pickers against a signed-in StubServer whose address lists fill
 * the Province, City and Town lists. Taps go through UploadSteps.clickRow. SalesAreaActivity
 * collects several towns into a chosen list and returns their ids and names when the ok menu item
 * is pressed. If no town is chosen, it asks first and leaves with RESULT_CANCELED.
 * LocationActivity returns the first town tapped and closes.
 */
package com.lt.wujishou.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.activity.LocationActivity;
import com.lt.wujishou.ui.activity.SalesAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.lt.wujishou.upload.UploadSteps.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The province, city and town pickers, filled from the backend's address lists. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {
    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signIn();
    }

    private SalesAreaActivity salesArea() {
        // The empty "address" extra means no town is chosen when the screen opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesAreaActivity.class)
                .putExtra("address", new ArrayList<>());
        return Robolectric.buildActivity(SalesAreaActivity.class, intent).setup().get();
    }

    @Test
    public void salesAreaKeepsEachTownOnceAndReturnsTheChoice() {
        SalesAreaActivity area = salesArea();
        clickRow(area.findViewById(R.id.Province), 1);
        clickRow(area.findViewById(R.id.City), 0);
        clickRow(area.findViewById(R.id.Town), 1);
        // Tapping town 1 a second time leaves it chosen only once, and town 0 then adds a second
        // entry, so the chosen list has two rows.
        clickRow(area.findViewById(R.id.Town), 1);
        clickRow(area.findViewById(R.id.Town), 0);
        RecyclerView chosen = area.findViewById(R.id.recyclerView_sales);
        assertEquals(2, chosen.getAdapter().getItemCount());
        // Tapping chosen row 0 removes town 1 (330106, per the location test), which leaves only
        // 330102 to be returned.
        clickRow(chosen, 0);
        shadowOf(area).clickMenuItem(R.id.ok);
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        Intent result = shadowOf(area).getResultIntent();
        assertEquals(Arrays.asList("330102"), result.getStringArrayListExtra("townIdList"));
        assertEquals(Arrays.asList("上城区"), result.getStringArrayListExtra("townList"));
    }

    @Test
    public void salesAreaWithoutTownAsksBeforeLeaving() {
        SalesAreaActivity area = salesArea();
        // Pressing ok with no town chosen opens a dialog instead of returning.
        shadowOf(area).clickMenuItem(R.id.ok);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained so that the finish posted by the positive button runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(area).getResultCode());
    }

    @Test
    public void locationReturnsThePickedTown() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Unlike the sales area, the first tap on a town finishes the screen at once.
        clickRow(location.findViewById(R.id.Province), 1);
        clickRow(location.findViewById(R.id.City), 0);
        clickRow(location.findViewById(R.id.Town), 1);
        assertTrue(location.isFinishing());
        Intent result = shadowOf(location).getResultIntent();
        assertEquals("330106", result.getStringExtra("twonId"));
        // twonName joins province, city and town into one string, and the result uses the extra
        // keys twonId and twonName.
        assertEquals("浙江省杭州市西湖区", result.getStringExtra("twonName"));
    }
}
