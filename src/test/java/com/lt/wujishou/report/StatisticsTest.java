/*
 * Covers the order, goods and finance statistics fragments, each hosted alone through
 * ReportSteps.host against a stub backend. Also covers the export that writes the listed entries
 * to a .xls file in the app's cache folder. range drives the page's two-step date picker. list
 * waits until the adapter reaches a row count and then lays it out. exported finds the written
 * file and reads it back with jxl. setUp starts the stub, signs in and grants storage read and
 * write permissions before any fragment is hosted.
 */
package com.lt.wujishou.report;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.ui.statistics.FinancialStatisticsFragment;
import com.lt.wujishou.ui.statistics.GoodsStatisticsFragment;
import com.lt.wujishou.ui.statistics.OrderStatisticsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import static com.lt.wujishou.report.ReportSteps.click;
import static com.lt.wujishou.report.ReportSteps.host;
import static com.lt.wujishou.report.ReportSteps.order;
import static com.lt.wujishou.report.ReportSteps.pick;
import static com.lt.wujishou.report.ReportSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: order, goods and finance statistics, and the Excel export of what is listed. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picks the range with the page's two-step date picker. */
    private static void range(View page, int y1, int m1, int d1, int y2, int m2, int d2) {
        // The page's first load must end, with loading turned GONE, before the range is changed,
        // so it cannot answer after the chosen range.
        TestBackend.waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        click(page, R.id.tv_select_time);
        // Two picks: the first sets the start day, the second the end day.
        pick(y1, m1, d1);
        pick(y2, m2, d2);
    }

    private static RecyclerView list(View page, int rows) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // the adapter counts its column-title header and its footer too
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == rows + 2);
        // A tall frame so the header, every row and the footer get child views; data row i is
        // child i, after the header at child 0.
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The .xls file the export wrote into the app's cache folder, read back. */
    private static Sheet exported(String name) throws Exception {
        File written = null;
        for (File f : RuntimeEnvironment.getApplication().getCacheDir().listFiles()) {
            // Matched by suffix because the name has a varying prefix; if several match, the last
            // one listed wins, and the assert fails if none do.
            if (f.getName().endsWith("-" + name + "-report.xls")) {
                written = f;
            }
        }
        assertNotNull("no " + name + " file", written);
        // Only sheet 0 is read.
        return Workbook.getWorkbook(written).getSheet(0);
    }

    @Test
    public void financeExportWritesTheListedEntriesToAnXlsFile() throws Exception {
        View page = host(new FinancialStatisticsFragment()).getView();
        range(page, 2025, 11, 1, 2025, 12, 31);
        // Seven entries from November to December; with the title row that gives the eight sheet
        // rows asserted below.
        RecyclerView list = list(page, 7);
        assertEquals("1696.90", text(page, R.id.tv_income));
        assertEquals("500", text(page, R.id.tv_expenditure));
        click(page, R.id.cv_goods_excel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Sheet sheet = exported("财务报表");
        assertEquals("财务报表", sheet.getName());
        assertEquals(8, sheet.getRows());
        assertEquals("订单号", sheet.getCell(0, 0).getContents());
        // Sheet rows 1 to 3 must match list children 1 to 3, column by column: order number,
        // amount, time.
        for (int i = 1; i <= 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(text(row, R.id.tv_order_no), sheet.getCell(0, i).getContents());
            assertEquals(text(row, R.id.tv_amount), sheet.getCell(1, i).getContents());
            assertEquals(text(row, R.id.tv_time), sheet.getCell(2, i).getContents());
        }
    }

    @Test
    public void goodsStatisticsSumSalesPerSpecificationAndExport() throws Exception {
        // JsonParser.parseString parses leniently, so the unquoted keys and single quotes are
        // accepted.
        order(server, "D1", 2, 5800, "2025-06-03 10:00:00").add("goodsList", com.google.gson.JsonParser.parseString(
                "[{goodsid:'g3001',goodsname:'红富士苹果',skuList:[{goodSkuvalue1:'5斤装',goodsNum:'1'},{goodSkuvalue1:'10斤装',goodsNum:'2'}]}]"));
        // Sales per spec, as the asserts expect: 10斤装 gets 2 from D1 and 3 from D2, which makes 5.
        // 5斤装 gets only D1's 1, so D3 (state 6) and its 9 are not counted.
        order(server, "D2", 5, 5800, "2025-06-08 10:00:00").add("goodsList", com.google.gson.JsonParser.parseString(
                "[{goodsid:'g3001',goodsname:'红富士苹果',skuList:[{goodSkuvalue1:'10斤装',goodsNum:'3'}]}]"));
        order(server, "D3", 6, 5800, "2025-06-09 10:00:00").add("goodsList", com.google.gson.JsonParser.parseString(
                "[{goodsid:'g3001',goodsname:'红富士苹果',skuList:[{goodSkuvalue1:'5斤装',goodsNum:'9'}]}]"));
        // The stock of the goods' second spec, read from the stub before the page loads; the
        // asserts expect it on the 10斤装 row and in the sheet's fourth column.
        String stock = server.find("goods", "goodsId", "g3001").getAsJsonArray("goodSkuList")
                .get(1).getAsJsonObject().get("goodSkunum").getAsString();
        View page = host(new GoodsStatisticsFragment()).getView();
        range(page, 2025, 6, 1, 2025, 6, 30);
        RecyclerView list = list(page, 2);
        assertEquals("10斤装", text(list.getChildAt(1), R.id.tv_goods_desc));
        assertEquals("5", text(list.getChildAt(1), R.id.tv_goods_sale));
        assertEquals(stock, text(list.getChildAt(1), R.id.tv_countSku));
        assertEquals("1", text(list.getChildAt(2), R.id.tv_goods_sale));

        click(page, R.id.cv_goods_excel);
        Sheet sheet = exported("商品报表");
        // A title row plus one row per spec: 3 rows.
        assertEquals(3, sheet.getRows());
        assertEquals("红富士苹果", sheet.getCell(0, 1).getContents());
        assertEquals("10斤装", sheet.getCell(1, 1).getContents());
        assertEquals("5", sheet.getCell(2, 1).getContents());
        assertEquals(stock, sheet.getCell(3, 1).getContents());
    }

    @Test
    public void orderStatisticsCountTheChosenMonth() {
        order(server, "D1", 2, 2000, "2025-06-03 10:00:00");
        order(server, "D2", 10, 1500, "2025-06-03 11:00:00");
        order(server, "D3", 0, 900, "2025-06-04 10:00:00");
        View page = host(new OrderStatisticsFragment()).getView();
        // Waits for the current month's first figures before picking June, so the earlier request
        // has finished before the new one starts.
        TestBackend.waitFor(() -> !text(page, R.id.tv_sale_order).isEmpty());
        click(page, R.id.tv_select_time);
        pick(2025, 6);
        // D1 and D2 give 2000 + 1500 = 3500, shown as ¥ 35 over 2 orders; D3, with state 0, adds
        // nothing to the money, and one refund is expected.
        TestBackend.waitFor(() -> "¥ 35".equals(text(page, R.id.tv_sale_money)));
        assertEquals("2", text(page, R.id.tv_sale_order));
        assertEquals("1", text(page, R.id.tv_sale_refund));
        assertEquals("06月份曲线", text(page, R.id.tv_sale_month));
    }

    @Test
    public void exportingAnEmptyListWritesNothing() {
        View page = host(new FinancialStatisticsFragment()).getView();
        // January 2025 has no entries, so income reads 0 and the list is empty.
        range(page, 2025, 1, 1, 2025, 1, 31);
        TestBackend.waitFor(() -> "0".equals(text(page, R.id.tv_income)));
        click(page, R.id.cv_goods_excel);
        assertEquals("订单数据为空，导出数据失败", ShadowToast.getTextOfLatestToast());
        // Counts every file in the cache folder, so the refused export must create no file at all.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);
    }
}
