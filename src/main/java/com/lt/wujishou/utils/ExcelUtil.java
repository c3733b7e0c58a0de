package com.lt.wujishou.utils;

import android.content.Context;
import android.util.Log;

import com.lt.wujishou.bean.FinancialStatisticsBean;
import com.lt.wujishou.bean.GoodsStatisticsBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表导出：写成 Excel 能直接打开的 XML 表格（SpreadsheetML 2003）。先 initExcel 建表和表头，
 * 再用 write…ToExcel 追加数据行。
 */
public class ExcelUtil {
    private static final String TAG = "ExcelUtil";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TABLE_END = "</Table>";

    /**
     * 新建（覆盖）文件，写入一个名为 sheetName 的工作表和一行表头 colName
     */
    public static void initExcel(String filePath, String sheetName, String[] colName) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<?mso-application progid=\"Excel.Sheet\"?>\n")
                .append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"")
                .append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
                .append("<Styles><Style ss:ID=\"title\"><Font ss:Bold=\"1\"/></Style></Styles>\n")
                .append("<Worksheet ss:Name=\"").append(escape(sheetName)).append("\">\n<Table>\n");
        appendRow(sb, "title", colName);
        sb.append(TABLE_END).append("\n</Worksheet>\n</Workbook>\n");
        write(filePath, sb.toString());
    }

    /**
     * 商品报表：商品名称、规格、销量、剩余库存
     */
    public static void writeGoodsListToExcel(List<GoodsStatisticsBean.DataBeanX.GoodsStataListBean> list,
                                             String filePath, Context context) {
        List<String[]> rows = new ArrayList<>();
        for (GoodsStatisticsBean.DataBeanX.GoodsStataListBean bean : list) {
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

    /** 把数据行插到文件中表格结尾之前 */
    private static void appendRows(String filePath, List<String[]> rows) {
        String content = read(filePath);
        int end = content == null ? -1 : content.lastIndexOf(TABLE_END);
        if (end < 0) {
            Log.e(TAG, "not initialised by initExcel: " + filePath);
            return;
        }
        StringBuilder sb = new StringBuilder(content.substring(0, end));
        for (String[] row : rows) {
            appendRow(sb, null, row);
        }
        sb.append(content.substring(end));
        write(filePath, sb.toString());
    }

    private static void appendRow(StringBuilder sb, String styleId, String[] cells) {
        sb.append("<Row>");
        for (String cell : cells) {
            sb.append(styleId == null ? "<Cell>" : "<Cell ss:StyleID=\"" + styleId + "\">")
                    .append("<Data ss:Type=\"String\">").append(escape(cell)).append("</Data></Cell>");
        }
        sb.append("</Row>\n");
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void write(String filePath, String content) {
        try (OutputStream out = new FileOutputStream(new File(filePath))) {
            out.write(content.getBytes(UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "write " + filePath, e);
        }
    }

    private static String read(String filePath) {
        File file = new File(filePath);
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < bytes.length && (len = in.read(bytes, off, bytes.length - off)) != -1) {
                off += len;
            }
            return new String(bytes, 0, off, UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "read " + filePath, e);
            return null;
        }
    }
}
