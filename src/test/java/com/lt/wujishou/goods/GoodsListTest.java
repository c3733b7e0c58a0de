/*
 * Opens GoodsListActivity the way a seller does, from an entry on MainActivity's Home tab, and
 * reads its pager tabs through GoodsScreens.tab and names. The entry tapped picks the goods type,
 * which sets the title and whether the full-reduction bar shows. Each tab lists the goods of one
 * state. The paging test adds rows to the goods table before opening so that the on-sale tab needs
 * two pages, then drags the list up to load the second.
 */
package com.lt.wujishou.goods;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.ui.detail.DetailCsActivity;
import com.lt.wujishou.ui.goods.GoodsListActivity;
import com.lt.wujishou.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** J14: the goods of one type by state, opened from the Home tab, refreshed and paged. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    @Before
    public void setUp() {
        GoodsScreens.start();
    }

    /**
     * The list is built from the intent the Home entry starts, so its extras are exactly what
     * MainActivity sends.
     */
    private GoodsListActivity openFromHome(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return Robolectric.buildActivity(GoodsListActivity.class, GoodsScreens.nextStarted()).setup().get();
    }

    @Test
    public void eachTabShowsTheItemsOfItsStateAndARowOpensItsDetail() {
        GoodsListActivity list = openFromHome(R.id.ll_general);
        assertEquals("普通商品", ((TextView) list.findViewById(R.id.tv_goods_type)).getText().toString());
        // Only the full-reduction type shows the activity bar.
        assertEquals(View.GONE, list.findViewById(R.id.fl_full_redu).getVisibility());
        assertEquals(Collections.singletonList("红富士苹果"), GoodsScreens.names(GoodsScreens.tab(list, 0)));
        assertEquals(Collections.singletonList("赣南脐橙"), GoodsScreens.names(GoodsScreens.tab(list, 1)));
        assertEquals(Collections.singletonList("徐香猕猴桃"), GoodsScreens.names(GoodsScreens.tab(list, 2)));
        RecyclerView rejected = GoodsScreens.tab(list, 3);
        assertEquals(Collections.singletonList("进口车厘子"), GoodsScreens.names(rejected));

        // A row in the rejected tab opens the same detail screen as other rows, keyed by its
        // goodsId.
        rejected.getChildAt(0).performClick();
        Intent detail = GoodsScreens.nextStarted();
        assertEquals(DetailCsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g3004", detail.getStringExtra("goodsId"));
    }

    @Test
    public void sendFullEntryListsTheSendFullGoods() {
        GoodsListActivity list = openFromHome(R.id.ll_send_full);
        assertEquals("满送专区", ((TextView) list.findViewById(R.id.tv_goods_type)).getText().toString());
        assertEquals(Collections.singletonList("沃柑"), GoodsScreens.names(GoodsScreens.tab(list, 0)));
    }

    @Test
    public void limitedGoodsShowOnlyThatTypeAndAPullUpLoadsTheNextPage() {
        JsonObject seed = GoodsScreens.goods("g3007");
        // Eleven copies of g3007 get new ids, names and uptimes from the 1st to the 11th of
        // December; with the seed this makes 12 limited goods.
        for (int i = 1; i <= 11; i++) {
            JsonObject row = seed.deepCopy();
            row.addProperty("goodsId", "p" + i);
            row.addProperty("goodsName", "抢购" + i);
            row.addProperty("uptime", String.format("2026-12-%02d 08:00:00", i));
            GoodsScreens.server.table("goods").add(row);
        }
        GoodsListActivity list = openFromHome(R.id.ll_limit);
        assertEquals("限时抢购", ((TextView) list.findViewById(R.id.tv_goods_type)).getText().toString());
        RecyclerView onSale = GoodsScreens.tab(list, 0);
        // The first page holds 10 rows, newest uptime first, so 抢购11 leads while 抢购1 and the seed
        // fall to the second page.
        assertEquals(10, GoodsScreens.names(onSale).size());
        assertEquals("抢购11", GoodsScreens.names(onSale).get(0));
        // Kept so the test can check that the next page is appended to this adapter instead of
        // replacing it.
        RecyclerView.Adapter<?> firstPage = onSale.getAdapter();

        // scrolled to the end, then pulled up
        onSale.scrollToPosition(9);
        // Waits until the list cannot scroll further down, which means its last row is on screen.
        TestBackend.waitFor(() -> !onSale.canScrollVertically(1));
        // The list's parent takes the drag: down at y 900, move to y 100, then up, a pull of 800
        // px over 100 ms.
        View refresh = ((View) onSale.getParent());
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        TestBackend.waitFor(() -> GoodsScreens.names(onSale).size() == 12);
        // The second page holds the two oldest rows: 抢购1 from the 1st, then the seed.
        assertEquals(Arrays.asList("抢购1", "丹东草莓"), GoodsScreens.names(onSale).subList(10, 12));
        assertSame(firstPage, onSale.getAdapter());
        // The seed is on sale, so it does not appear in tab 1.
        assertFalse(GoodsScreens.names(GoodsScreens.tab(list, 1)).contains("丹东草莓"));
    }
}
