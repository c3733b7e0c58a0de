/*
 * Holds a lookup table from the bank code returned by card validation to the bank's Chinese name.
 * The map starts empty. initBanck must run before bankData.get returns names; until then, and for
 * any code not listed, get returns null. Keys are matched exactly, so a code must arrive in the
 * same upper-case form.
 */
package com.lt.wujishou.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡校验接口（支付宝 validateAndCacheCardInfo）返回的银行代码 → 银行名称
 */
public class BankUtils {
    /**
     * Public and mutable: callers read it directly, and anything they put into it stays for the
     * life of the process.
     */
    public static final Map<String, String> bankData = new HashMap<>();

    /**
     * 填充代码表（重复调用不影响）
     */
    public static void initBanck() {
        // Large state-owned banks, plus the postal savings bank.
        bankData.put("ICBC", "中国工商银行");
        bankData.put("ABC", "中国农业银行");
        bankData.put("BOC", "中国银行");
        bankData.put("CCB", "中国建设银行");
        bankData.put("COMM", "交通银行");
        bankData.put("PSBC", "中国邮政储蓄银行");
        // National joint-stock commercial banks, from CMB to BOHAIB.
        bankData.put("CMB", "招商银行");
        bankData.put("CITIC", "中信银行");
        bankData.put("CEB", "中国光大银行");
        bankData.put("HXBANK", "华夏银行");
        bankData.put("CMBC", "中国民生银行");
        bankData.put("SPDB", "上海浦东发展银行");
        bankData.put("CIB", "兴业银行");
        bankData.put("GDB", "广发银行");
        bankData.put("SPABANK", "平安银行");
        bankData.put("CZBANK", "浙商银行");
        bankData.put("EGBANK", "恒丰银行");
        bankData.put("BOHAIB", "渤海银行");
        // City commercial banks, from BJBANK to DYCB.
        bankData.put("BJBANK", "北京银行");
        bankData.put("SHBANK", "上海银行");
        bankData.put("JSBANK", "江苏银行");
        bankData.put("NJCB", "南京银行");
        bankData.put("NBBANK", "宁波银行");
        bankData.put("HZCB", "杭州银行");
        bankData.put("TCCB", "天津银行");
        bankData.put("CQBANK", "重庆银行");
        bankData.put("HKB", "汉口银行");
        bankData.put("CSCB", "长沙银行");
        bankData.put("CDCB", "成都银行");
        bankData.put("GCB", "广州银行");
        bankData.put("DLB", "大连银行");
        bankData.put("QDCCB", "青岛银行");
        bankData.put("XABANK", "西安银行");
        bankData.put("HSBANK", "徽商银行");
        bankData.put("SRBANK", "上饶银行");
        bankData.put("BOD", "东莞银行");
        bankData.put("WZCB", "温州银行");
        bankData.put("SJBANK", "盛京银行");
        bankData.put("LSBANK", "莱商银行");
        bankData.put("JLBANK", "吉林银行");
        bankData.put("HRBANK", "哈尔滨银行");
        bankData.put("BSB", "包商银行");
        bankData.put("ZZBANK", "郑州银行");
        bankData.put("GZB", "赣州银行");
        bankData.put("FDB", "富滇银行");
        bankData.put("GLBANK", "桂林银行");
        bankData.put("BGB", "广西北部湾银行");
        bankData.put("DYCB", "德阳商业银行");
        // Rural commercial banks of individual cities.
        bankData.put("SRCB", "上海农村商业银行");
        bankData.put("BJRCB", "北京农村商业银行");
        bankData.put("CRCBANK", "重庆农村商业银行");
        bankData.put("GRCB", "广州农村商业银行");
        bankData.put("SDEB", "顺德农商银行");
        bankData.put("CDRCB", "成都农商银行");
        bankData.put("WRCB", "无锡农村商业银行");
        // Provincial rural credit cooperatives and their unions; NXRCU is the one entry in this
        // group named as a rural commercial bank.
        bankData.put("JSRCU", "江苏省农村信用社联合社");
        bankData.put("ZJNX", "浙江省农村信用社联合社");
        bankData.put("GDRCC", "广东省农村信用社联合社");
        bankData.put("SCRCU", "四川省农村信用社");
        bankData.put("HNRCU", "河南省农村信用社");
        bankData.put("HBRCU", "河北省农村信用社");
        bankData.put("SDRCU", "山东省农村信用社");
        bankData.put("FJNX", "福建省农村信用社联合社");
        bankData.put("AHRCU", "安徽省农村信用社");
        bankData.put("HURCB", "湖北省农村信用社");
        bankData.put("HNRCC", "湖南省农村信用社");
        bankData.put("JXRCU", "江西省农村信用社");
        bankData.put("GXRCU", "广西省农村信用社");
        bankData.put("YNRCC", "云南省农村信用社");
        bankData.put("GZRCU", "贵州省农村信用社");
        bankData.put("SXRCCU", "山西省农村信用社");
        bankData.put("SXRCU", "陕西省农村信用社");
        bankData.put("NXRCU", "宁夏黄河农村商业银行");
        bankData.put("GSRCU", "甘肃省农村信用社");
        bankData.put("JLRCU", "吉林农村信用社");
        bankData.put("HLJRCU", "黑龙江省农村信用社");
        bankData.put("LNRCC", "辽宁省农村信用社");
        bankData.put("NMGNXS", "内蒙古农村信用社联合社");
        bankData.put("XJRCU", "新疆农村信用社");
        bankData.put("HAINNX", "海南省农村信用社");
        // Remaining banks outside the groups above.
        bankData.put("KLB", "昆仑银行");
        bankData.put("HKBEA", "东亚银行");
        bankData.put("WHRCB", "武汉农村商业银行");
    }
}
