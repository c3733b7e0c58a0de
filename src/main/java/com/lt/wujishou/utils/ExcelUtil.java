/*
 * Writes report lists to an .xls file with jxl, in two steps. initExcel first creates the file
 * with a bold header row. One of the write methods then turns each bean into an array of cell
 * strings, and appendRows adds those rows under the ones already present. Every method logs
 * failures and returns normally, so a caller cannot tell whether the file was written.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.util.Log;

import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.GoodsStatisticsBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * 报表导出：用 jxl 写 Excel 97-2003 工作簿（.xls）。先 initExcel 建表和表头，再用 write…ToExcel 追加数据行。
 */
public class ExcelUtil {
    private static final String TAG = "ExcelUtil";

    /**
     * 新建（覆盖）文件，写入一个名为 sheetName 的工作表和一行加粗的表头 colName
     */
    public static void initExcel(String filePath, String sheetName, String[] colName) {
        WritableWorkbook workbook = null;
        try {
            // createWorkbook replaces any existing file at filePath once the workbook is written.
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            WritableCellFormat title = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD));
            for (int col = 0; col < colName.length; col++) {
                // Label takes the column first, then the row; the header always occupies row 0.
                sheet.addCell(new Label(col, 0, colName[col], title));
            }
            workbook.write();
        } catch (Exception e) {
            Log.e(TAG, "init " + filePath, e);
        } finally {
            close(workbook);
        }
    }

    /**
     * 商品报表：商品名称、规格、销量、剩余库存
     */
    public static void writeGoodsListToExcel(List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> list,
                                             String filePath, Context context) {
        List<String[]> rows = new ArrayList<>();
        for (GoodsStatisticsBean.DataBeanX.GoodsStataListBean bean : list) {
            // Cells are placed by array index, so the colName given to initExcel must list these
            // four columns in this order.
            rows.add(new String[]{bean.getGoodsname(), bean.getValue(), bean.getCount(), bean.getCountsku()});
        }
        appendRows(filePath, rows);
    }

    /**
     * 财务报表：订单号、交易金额（元）、交易时间
     */
    public static void writeFinancialListToExcel(List<FinancialStatisticsBean.DataBeanX.AccDetailListBean> list,
                                                 String filePath, Context context) {
        List<String[]> rows = new ArrayList<>();
        for (FinancialStatisticsBean.DataBeanX.AccDetailListBean bean : list) {
            rows.add(new String[]{bean.getOrderId(), NumberUtils.stringToDoublePrice(bean.getAmount()), bean.getOrderTime()});
        }
        appendRows(filePath, rows);
    }

    /** 打开 initExcel 建好的文件，把数据行接在第一个工作表已有的行后面 */
    private static void appendRows(String filePath, List<String[]> rows) {
        Workbook old = null;
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            // A workbook read from disk cannot be changed in jxl, so a writable copy of old is
            // made and written back over the same file.
            old = Workbook.getWorkbook(file);
            workbook = Workbook.createWorkbook(file, old);
            WritableSheet sheet = workbook.getSheet(0);
            // With only the header present this is 1, so the first data row lands in row 1; a
            // second call appends after the rows of the first call.
            int start = sheet.getRows();
            for (int row = 0; row < rows.size(); row++) {
                String[] cells = rows.get(row);
                for (int col = 0; col < cells.length; col++) {
                    // Null bean values become empty cells.
                    sheet.addCell(new Label(col, start + row, cells[col] == null ? "" : cells[col]));
                }
            }
            workbook.write();
        } catch (Exception e) {
            Log.e(TAG, "write " + filePath, e);
        } finally {
            // The writable copy is closed first, which finishes its output, and only then is the
            // source workbook released.
            close(workbook);
            if (old != null) {
                old.close();
            }
        }
    }

    private static void close(WritableWorkbook workbook) {
        if (workbook == null) {
            return;
        }
        try {
            workbook.close();
        } catch (Exception e) {
            Log.e(TAG, "close", e);
        }
    }
}
