/*
 * Holds one product's detail record as mutable, Serializable data: GoodsDetailBean wraps a single
 * DataBean, and DataBean carries the product fields plus a list of GoodSkuListBean entries, an
 * image list and a string-to-string sales area map. Almost every accessor reads or writes one
 * field; the only logic is in getSaleeTime and getAccteTime, which reformat a stored timestamp in
 * place by putting a space at index 10 and cutting the text at index 19. Most numeric-looking
 * values are kept as strings, so parsing and validation fall to callers. Several accessors use
 * names that differ from their field names.
 */
package com.lt.wujishou.bean.bean;

import android.text.TextUtils;

import com.lt.wujishou.bean.BaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/*商品详情*/
   public  class GoodsDetailBean extends BaseBean implements Serializable {

        /**
         * getData returns null until setData is called, so readers must check it before touching
         * any product field.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Replaces the whole DataBean at once; passing null makes every product field unreachable
         * through getData.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Serializable so the whole detail record, nested SKU entries included, can be written
         * out; ints default to 0 and every String, list and map field defaults to null except
         * limitState.
         */
        public static class DataBean implements Serializable {
            /**
             * Prices, counts, freight amounts and times are all held as text, so a caller doing
             * arithmetic or comparison must parse them and handle null or non-numeric content
             * itself.
             */
            private String fullNum;
            /**
             * agtState, editstate, cagState, checkstate, state, wssubtype and csgState are ints,
             * so an absent value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int agtState;
            private String rates;
            private String freeNum;
            private String acctetime;
            private String incFreight;
            /**
             * maxbuynum and minbuynum are strings; comparing them with a quantity needs parsing,
             * and null or empty values must be handled by the caller.
             */
            private String maxbuynum;
            private String wsId;
            private String goodsDesc;
            private String pfgName1;
            private String pfgtypeid1;
            /**
             * price, num and freight come in parallel groups with suffixes 1, 2 and 3 (price1,
             * num1 and freight1 further down); each value is set on its own and nothing here keeps
             * the groups consistent.
             */
            private String price2;
            private String num2;
            private String freight2;
            private String price3;
            private String num3;
            private String freight3;
            private String limitprice;
            /**
             * limitStartTime and limitEndTime are kept as given, unlike saleetime and acctetime;
             * their getters return the stored text with no reformatting.
             */
            private String limitStartTime;
            private String limitEndTime;
            private String actId;
            private String shelflife;
            private String productiondate;
            private String storagemethod;
            private String hotmonth;
            private int editstate;
            /**
             * origprice is exposed as getGoodsOrigPrice and setGoodsOrigPrice, not getOrigprice,
             * so code that looks up the property by field name and code that uses the accessors
             * see different names.
             */
            private String origprice;
            private String goSales;
            /**
             * The four act time fields also return raw text; only the saleetime and acctetime
             * getters reformat.
             */
            private String actAcctetime;
            private String actAcctstime;
            private String actSaleetime;
            private String actSalestime;
            private String agtnum;
            private String agtsales;
            private int cagState;
            private String actStartTime;
            private String actEndTime;
            private String actDes;
            /**
             * endTtime and endTime are separate fields with separate accessors; setting one leaves
             * the other untouched.
             */
            private String endTtime;
            private String goNum;
            private String agtratio;
            private String startFreight;
            private String startTime;
            private String endTime;
            private String pfgName2;
            private int checkstate;
            private String freight1;
            private String goodsCoverImg;
            private String goodsId;
            private String goodsName;
            private String goodsSales;
            private String minbuynum;
            private String minprice;
            private String num1;
            private String pfgtypeid2;
            private String price1;
            private int state;
            /**
             * townids is held as one String; nothing here splits it into separate ids.
             */
            private String townids;
            private String typeName;
            private String typeid;
            private String unit;
            private String uptime;
            private int wssubtype;
            private String detailsname;
            private String skuname;
            private String brandname;
            private String originname;
            /**
             * saleetime and acctetime (declared near the top) are the only fields whose getter
             * rewrites the stored value; see getSaleeTime and getAccteTime.
             */
            private String saleetime;
            /**
             * goodsImg, goodSkuList and salesArea are stored and returned by reference, so changes
             * made through a getter's result show up in this object.
             */
            private List<String> goodsImg;
            private List<GoodSkuListBean> goodSkuList;
            /**
             * Both keys and values are strings, and the map is null until set, so lookups must be
             * guarded by the caller.
             */
            private Map<String,String> salesArea;
            private String singlelimit;
            /**
             * carryStart is an int, unlike the string buy limits minbuynum and maxbuynum, so it
             * reads 0 when unset.
             */
            private int carryStart;//起送量

            /**
             * These accessors sit between field declarations; their placement has no effect, and
             * singlelimit is a plain String defaulting to null.
             */
            public String getSinglelimit() {
                return singlelimit;
            }

            public void setSinglelimit(String singlelimit) {
                this.singlelimit = singlelimit;
            }

            private int csgState;
            /**
             * The only field in DataBean with an initializer: a new instance starts with an empty
             * string, so getLimitState returns null only after setLimitState has been passed null.
             */
            private String limitState="";


            public int getCarryStart() {
                return carryStart;
            }

            public void setCarryStart(int carryStart) {
                this.carryStart = carryStart;
            }

            public int getCsgState() {
                return csgState;
            }

            public void setCsgState(int csgState) {
                this.csgState = csgState;
            }

            public String getDetailsname() {
                return detailsname;
            }

            public void setDetailsname(String detailsname) {
                this.detailsname = detailsname;
            }

            public String getSkuname() {
                return skuname;
            }

            public void setSkuname(String skuname) {
                this.skuname = skuname;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getOriginname() {
                return originname;
            }

            public void setOriginname(String originname) {
                this.originname = originname;
            }

            public String getShelflife() {
                return shelflife;
            }

            public void setShelflife(String shelflife) {
                this.shelflife = shelflife;
            }

            public String getProductiondate() {
                return productiondate;
            }

            public void setProductiondate(String productiondate) {
                this.productiondate = productiondate;
            }

            public String getStoragemethod() {
                return storagemethod;
            }

            public void setStoragemethod(String storagemethod) {
                this.storagemethod = storagemethod;
            }

            public String getHotmonth() {
                return hotmonth;
            }

            public void setHotmonth(String hotmonth) {
                this.hotmonth = hotmonth;
            }

            public int getEditstate() {
                return editstate;
            }

            public void setEditstate(int editstate) {
                this.editstate = editstate;
            }

            /**
             * Reads origprice; the accessor adds a Goods prefix and capitalizes Orig, and that is
             * the name callers use for DataBean's original price.
             */
            public String getGoodsOrigPrice() {
                return origprice;
            }

            public void setGoodsOrigPrice(String origprice) {
                this.origprice = origprice;
            }

            public String getGoSales() {
                return goSales;
            }

            public void setGoSales(String goSales) {
                this.goSales = goSales;
            }

            public String getActAcctetime() {
                return actAcctetime;
            }

            public void setActAcctetime(String actAcctetime) {
                this.actAcctetime = actAcctetime;
            }

            public String getActAcctstime() {
                return actAcctstime;
            }

            public void setActAcctstime(String actAcctstime) {
                this.actAcctstime = actAcctstime;
            }

            public String getActSaleetime() {
                return actSaleetime;
            }

            public void setActSaleetime(String actSaleetime) {
                this.actSaleetime = actSaleetime;
            }

            public String getActSalestime() {
                return actSalestime;
            }

            public void setActSalestime(String actSalestime) {
                this.actSalestime = actSalestime;
            }

            public String getAgtnum() {
                return agtnum;
            }

            public void setAgtnum(String agtnum) {
                this.agtnum = agtnum;
            }

            public String getAgtsales() {
                return agtsales;
            }

            public void setAgtsales(String agtsales) {
                this.agtsales = agtsales;
            }

            public int getCagState() {
                return cagState;
            }

            public void setCagState(int cagState) {
                this.cagState = cagState;
            }

            public String getActStartTime() {
                return actStartTime;
            }

            public void setActStartTime(String actStartTime) {
                this.actStartTime = actStartTime;
            }

            public String getActEndTime() {
                return actEndTime;
            }

            public void setActEndTime(String actEndTime) {
                this.actEndTime = actEndTime;
            }

            public String getActDes() {
                return actDes;
            }

            public void setActDes(String actDes) {
                this.actDes = actDes;
            }

            public String getEndTtime() {
                return endTtime;
            }

            public void setEndTtime(String endTtime) {
                this.endTtime = endTtime;
            }

            public String getGoNum() {
                return goNum;
            }

            public void setGoNum(String goNum) {
                this.goNum = goNum;
            }

            public String getAgtratio() {
                return agtratio;
            }

            public void setAgtratio(String agtratio) {
                this.agtratio = agtratio;
            }

            public String getFullNum() {
                return fullNum;
            }

            public void setFullNum(String fullNum) {
                this.fullNum = fullNum;
            }

            public String getFreeNum() {
                return freeNum;
            }

            public void setFreeNum(String freeNum) {
                this.freeNum = freeNum;
            }

            public String getWsId() {
                return wsId;
            }

            public void setWsId(String wsId) {
                this.wsId = wsId;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getPfgName1() {
                return pfgName1;
            }

            public void setPfgName1(String pfgName1) {
                this.pfgName1 = pfgName1;
            }

            public String getPfgtypeid1() {
                return pfgtypeid1;
            }

            public void setPfgtypeid1(String pfgtypeid1) {
                this.pfgtypeid1 = pfgtypeid1;
            }

            public String getPrice2() {
                return price2;
            }

            public void setPrice2(String price2) {
                this.price2 = price2;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }

            public String getFreight2() {
                return freight2;
            }

            public void setFreight2(String freight2) {
                this.freight2 = freight2;
            }

            public String getPrice3() {
                return price3;
            }

            public void setPrice3(String price3) {
                this.price3 = price3;
            }

            public String getNum3() {
                return num3;
            }

            public void setNum3(String num3) {
                this.num3 = num3;
            }

            public String getFreight3() {
                return freight3;
            }

            public void setFreight3(String freight3) {
                this.freight3 = freight3;
            }

            public String getLimitprice() {
                return limitprice;
            }

            public void setLimitprice(String limitprice) {
                this.limitprice = limitprice;
            }

            public String getLimitStartTime() {
                return limitStartTime;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public String getLimitState() {
                return limitState;
            }

            /**
             * Can overwrite the initial empty string with null, after which getLimitState returns
             * null.
             */
            public void setLimitState(String limitState) {
                this.limitState = limitState;
            }

            /**
             * Keeps characters 0 to 9, puts a space in place of character 10 and keeps characters
             * 11 to 18, then writes that back to saleetime and returns it. Example:
             * "AAAAAAAAAATBBBBBBBBxyz" becomes "AAAAAAAAAA BBBBBBBB". A null or empty value is
             * returned unchanged because TextUtils.isEmpty is true for both.
             */
            public String getSaleeTime() {
                if (!TextUtils.isEmpty(saleetime)) {
                    // Precondition: any non-empty value needs at least 19 characters, or
                    // substring(11, 19) throws StringIndexOutOfBoundsException. Because the result
                    // is exactly 19 characters with a space at index 10, calling the getter again
                    // yields the same string.
                    saleetime = saleetime.substring(0, 10) + " " + saleetime.substring(11, 19);
                }
                return saleetime;
            }

            /**
             * Stores the raw text with no format check, so a value that is too short only fails
             * later, when getSaleeTime runs.
             */
            public void setSaleeTime(String saleetime) {
                this.saleetime = saleetime;
            }

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            /**
             * Same in-place rewrite as getSaleeTime, applied to acctetime: the field itself is
             * changed, so after the first call the object holds the 19-character form instead of
             * the original, and a later serialization carries that form.
             */
            public String getAccteTime() {
                if (!TextUtils.isEmpty(acctetime)) {
                    // Needs at least 19 characters when non-empty; a 16-character value, for
                    // example, makes substring(11, 19) throw before anything is stored.
                    acctetime = acctetime.substring(0, 10) + " " + acctetime.substring(11, 19);
                }
                return acctetime;
            }

            /**
             * Writes acctetime directly, so a value set after a getAccteTime call is reformatted
             * again on the next read.
             */
            public void setAccteTime(String acctetime) {
                this.acctetime = acctetime;
            }

            public int getAgtState() {
                return agtState;
            }

            public void setAgtState(int agtState) {
                this.agtState = agtState;
            }

            public String getRates() {
                return rates;
            }

            public void setRates(String rates) {
                this.rates = rates;
            }

            public String getIncFreight() {
                return incFreight;
            }

            public void setIncFreight(String incFreight) {
                this.incFreight = incFreight;
            }

            public String getMaxbuynum() {
                return maxbuynum;
            }

            public void setMaxbuynum(String maxbuynum) {
                this.maxbuynum = maxbuynum;
            }

            public String getStartFreight() {
                return startFreight;
            }

            public void setStartFreight(String startFreight) {
                this.startFreight = startFreight;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPfgName2() {
                return pfgName2;
            }

            public void setPfgName2(String pfgName2) {
                this.pfgName2 = pfgName2;
            }

            public int getCheckstate() {
                return checkstate;
            }

            public void setCheckstate(int checkstate) {
                this.checkstate = checkstate;
            }

            public String getFreight1() {
                return freight1;
            }

            public void setFreight1(String freight1) {
                this.freight1 = freight1;
            }

            public String getGoodsCoverImg() {
                return goodsCoverImg;
            }

            public void setGoodsCoverImg(String goodsCoverImg) {
                this.goodsCoverImg = goodsCoverImg;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSales() {
                return goodsSales;
            }

            public void setGoodsSales(String goodsSales) {
                this.goodsSales = goodsSales;
            }

            public String getMinbuynum() {
                return minbuynum;
            }

            public void setMinbuynum(String minbuynum) {
                this.minbuynum = minbuynum;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getNum1() {
                return num1;
            }

            public void setNum1(String num1) {
                this.num1 = num1;
            }

            public String getPfgtypeid2() {
                return pfgtypeid2;
            }

            public void setPfgtypeid2(String pfgtypeid2) {
                this.pfgtypeid2 = pfgtypeid2;
            }

            public String getPrice1() {
                return price1;
            }

            public void setPrice1(String price1) {
                this.price1 = price1;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTownids() {
                return townids;
            }

            public void setTownids(String townids) {
                this.townids = townids;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
                this.uptime = uptime;
            }

            public int getWssubtype() {
                return wssubtype;
            }

            public void setWssubtype(int wssubtype) {
                this.wssubtype = wssubtype;
            }

            /**
             * Returns the SKU list itself; null until setGoodSkuList runs.
             */
            public List<GoodSkuListBean> getGoodSkuList() {
                return goodSkuList;
            }

            public void setGoodSkuList(List<GoodSkuListBean> goodSkuList) {
                this.goodSkuList = goodSkuList;
            }

            /**
             * Returns the stored image list as is; it is null when unset, and its order is the
             * order in which the list was filled.
             */
            public List<String> getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(List<String> goodsImg) {
                this.goodsImg = goodsImg;
            }

            public Map<String, String> getSalesArea() {
                return salesArea;
            }

            /**
             * Keeps the passed map reference rather than a copy, so later changes the caller makes
             * to that map are visible here.
             */
            public void setSalesArea(Map<String, String> salesArea) {
                this.salesArea = salesArea;
            }

            /**
             * One SKU entry, Serializable like its enclosing DataBean so it can travel with the
             * product record. Prices are strings, while goodSkunum, orderNum and saleNum are ints
             * defaulting to 0.
             */
            public static class GoodSkuListBean implements Serializable {
                private String costprice;
                /**
                 * This origprice belongs to the SKU and is separate from DataBean's origprice;
                 * here it uses the plain getOrigprice accessor.
                 */
                private String origprice;
                private String curprice;
                private String goodSkuId;
                private int goodSkunum;
                private String goodSkuimgFile;
                private String goodSkuvalue1;
                private int orderNum;
                private int saleNum;
                /**
                 * limitprice also exists on DataBean; the two fields are independent and nothing
                 * here copies one into the other.
                 */
                private String limitprice;
                private String commoditycode;

                public String getGoodSkuimgFile() {
                    return goodSkuimgFile;
                }

                public void setGoodSkuimgFile(String goodSkuimgFile) {
                    this.goodSkuimgFile = goodSkuimgFile;
                }

                /**
                 * saleNum and orderNum are separate counters with no link to goodSkunum; nothing
                 * here keeps them consistent.
                 */
                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                public String getCostprice() {
                    return costprice;
                }

                public void setCostprice(String costprice) {
                    this.costprice = costprice;
                }

                public String getOrigprice() {
                    return origprice;
                }

                public void setOrigprice(String origprice) {
                    this.origprice = origprice;
                }

                public String getCurprice() {
                    return curprice;
                }

                public void setCurprice(String curprice) {
                    this.curprice = curprice;
                }

                public int getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(int orderNum) {
                    this.orderNum = orderNum;
                }

                /**
                 * getId and setId read and write goodSkuId, so the accessor name drops the goodSku
                 * prefix of the field.
                 */
                public String getId() {
                    return goodSkuId;
                }

                public void setId(String goodSkuId) {
                    this.goodSkuId = goodSkuId;
                }

                /**
                 * getNum and setNum read and write goodSkunum, an int that is 0 until set.
                 */
                public int getNum() {
                    return goodSkunum;
                }

                public void setNum(int goodSkunum) {
                    this.goodSkunum = goodSkunum;
                }

                /**
                 * getValue1 and setValue1 map to goodSkuvalue1, a String left null until set.
                 */
                public String getValue1() {
                    return goodSkuvalue1;
                }

                public void setValue1(String goodSkuvalue1) {
                    this.goodSkuvalue1 = goodSkuvalue1;
                }

                public String getLimitprice() {
                    return limitprice;
                }

                public void setLimitprice(String limitprice) {
                    this.limitprice = limitprice;
                }

                /**
                 * commoditycode is a plain String with no format check; null until set.
                 */
                public String getCommoditycode() {
                    return commoditycode;
                }

                public void setCommoditycode(String commoditycode) {
                    this.commoditycode = commoditycode;
                }
            }
        }
    }
