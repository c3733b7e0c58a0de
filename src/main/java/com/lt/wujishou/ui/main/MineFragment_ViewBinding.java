/*
 * Binds views from a fragment's layout to fields of a MineFragment and sends their clicks to a
 * single handler on that fragment. The constructor looks up each required view in the source
 * hierarchy by resource id, casts it to the field's declared type and assigns it on the target.
 * For views that take clicks, it also keeps its own reference and installs a debouncing listener
 * that calls target.onViewClicked with the clicked view. unbind undoes all of this: it nulls the
 * target's fields, detaches every listener through the kept references, and then lets the base
 * class clear what it bound. The constructor must run first, and unbind may run only once per
 * instance.
 */
package com.lt.wujishou.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.wujishou.R;
import com.lt.wujishou.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Extends the base binding, so the base class binds its own views before any lookup here and
 * clears them only after everything here has been released. Each view bound below must exist in
 * the layout passed as source, or construction fails.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment from construction until unbind. A null value is the sign that bindings
     * have already been cleared, and unbind checks for it before doing any work.
     */
    private MineFragment target;

    /**
     * Each of these 27 fields keeps one clickable view, so unbind can remove its listener without
     * searching the hierarchy again. They pair one-to-one with the 27 setOnClickListener calls in
     * the constructor and the 27 clearing pairs in unbind. Adding a clickable view means adding to
     * all three places, or its listener stays attached after unbind.
     */
    private View view2131296681;
    private View view2131297255;
    private View view2131297140;
    private View view2131297417;
    private View view2131297427;
    private View view2131297413;
    private View view2131297411;
    private View view2131297127;
    private View view2131297138;
    private View view2131297407;
    private View view2131297423;
    private View view2131297414;
    private View view2131297425;
    private View view2131297419;
    private View view2131297139;
    private View view2131297421;
    private View view2131297409;
    private View view2131297405;
    private View view2131297175;
    private View view2131297345;
    private View view2131296773;
    private View view2131296767;
    private View view2131296761;
    private View view2131296755;
    private View view2131296727;
    private View view2131297246;
    private View view2131296691;

    /**
     * Calls super first, then binds each view in layout-lookup order. A missing id makes
     * findRequiredView throw, and a wrong view class makes castView or findRequiredViewAsType
     * throw. Both exceptions carry the description string, so the message names the field rather
     * than the id. When either happens the fragment is left partly bound.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        super(target, source);

        // Stored only for unbind. The click listeners capture the final constructor parameter, not
        // this field, so clearing the field later does not change what an already-delivered click
        // would call.
        this.target = target;

        // Reused for every view that needs both a field and a listener. It is reassigned before
        // each use, so it never carries a view over to the wrong field.
        View view;
        // Looked up and cast in two steps, because the untyped view must also be kept for the
        // listener field below. The description names both the field and the click method, so a
        // failure message points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_mine_shop_img, "field 'ivMineShopImg' and method 'onViewClicked'");
        target.ivMineShopImg = Utils.castView(view, R.id.iv_mine_shop_img, "field 'ivMineShopImg'", ImageView.class);
        view2131296681 = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one. In ButterKnife that gate is shared across such listeners,
        // so a quick tap on a second view right after the first can also be ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding reaches this same method with the clicked
                // view as its argument. Telling the views apart, for example by id, is left to
                // onViewClicked itself.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_shop_name, "field 'tvMineShopName' and method 'onViewClicked'");
        target.tvMineShopName = Utils.castView(view, R.id.tv_mine_shop_name, "field 'tvMineShopName'", TextView.class);
        view2131297255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is set here, so findRequiredViewAsType looks up and casts in one call and
        // nothing is kept for unbind. The element under this id must be a TextView or a subclass,
        // whatever prefix the field has.
        target.ivMineType = Utils.findRequiredViewAsType(source, R.id.iv_mine_type, "field 'ivMineType'", TextView.class);
        // Display-only field: it is bound but given no click handling.
        target.tvMineShopId = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop_id, "field 'tvMineShopId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_tradition_order, "field 'tvAllTraditionOrder' and method 'onViewClicked'");
        target.tvAllTraditionOrder = Utils.castView(view, R.id.tv_all_tradition_order, "field 'tvAllTraditionOrder'", TextView.class);
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_grouping, "field 'tvWaitGrouping' and method 'onViewClicked'");
        target.tvWaitGrouping = Utils.castView(view, R.id.tv_wait_grouping, "field 'tvWaitGrouping'", TextView.class);
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each count label next to an order-status entry is bound for display only. Clicking the
        // label itself does not reach onViewClicked unless the touch lands on the clickable entry
        // bound just above it.
        target.tvWaitGroupingNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_grouping_num, "field 'tvWaitGroupingNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_shipments, "field 'tvWaitShipments' and method 'onViewClicked'");
        target.tvWaitShipments = Utils.castView(view, R.id.tv_wait_shipments, "field 'tvWaitShipments'", TextView.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the other count labels: a plain typed lookup with no listener and no
        // kept reference.
        target.tvWaitShipmentsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_shipments_num, "field 'tvWaitShipmentsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_get, "field 'tvWaitGet' and method 'onViewClicked'");
        target.tvWaitGet = Utils.castView(view, R.id.tv_wait_get, "field 'tvWaitGet'", TextView.class);
        view2131297413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitGetNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_num, "field 'tvWaitGetNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate' and method 'onViewClicked'");
        target.tvWaitEvaluate = Utils.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
        view2131297411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_num, "field 'tvWaitEvaluateNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
        target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_consign_order, "field 'tvAllConsignOrder' and method 'onViewClicked'");
        target.tvAllConsignOrder = Utils.castView(view, R.id.tv_all_consign_order, "field 'tvAllConsignOrder'", TextView.class);
        view2131297138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Starts another group of status entries that follows the same pattern, a clickable entry
        // and then, for most, a count label.
        view = Utils.findRequiredView(source, R.id.tv_wait_audit, "field 'tvWaitAudit' and method 'onViewClicked'");
        target.tvWaitAudit = Utils.castView(view, R.id.tv_wait_audit, "field 'tvWaitAudit'", TextView.class);
        view2131297407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_audit_num, "field 'tvWaitAuditNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods' and method 'onViewClicked'");
        target.tvWaitSendGoods = Utils.castView(view, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods'", TextView.class);
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitSendGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_goods_num, "field 'tvWaitSendGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods' and method 'onViewClicked'");
        target.tvWaitGetGoods = Utils.castView(view, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods'", TextView.class);
        view2131297414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitGetGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_goods_num, "field 'tvWaitGetGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement' and method 'onViewClicked'");
        target.tvWaitSettlement = Utils.castView(view, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", TextView.class);
        view2131297425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitSettlementNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement_num, "field 'tvWaitSettlementNum'", TextView.class);
        // This entry's count label is not bound here. It is bound near the end, after the
        // refresh-related lookups, so its lookup order differs from the other pairs.
        view = Utils.findRequiredView(source, R.id.tv_wait_handle, "field 'tvWaitHandle' and method 'onViewClicked'");
        target.tvWaitHandle = Utils.castView(view, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_retail_order, "field 'tvAllRetailOrder' and method 'onViewClicked'");
        target.tvAllRetailOrder = Utils.castView(view, R.id.tv_all_retail_order, "field 'tvAllRetailOrder'", TextView.class);
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clickable entry followed by its count label, as in the groups above.
        view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
        target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'tvWaitPayNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_claim_goods, "field 'tvWaitClaimGoods' and method 'onViewClicked'");
        target.tvWaitClaimGoods = Utils.castView(view, R.id.tv_wait_claim_goods, "field 'tvWaitClaimGoods'", TextView.class);
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitClaimGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_claim_goods_num, "field 'tvWaitClaimGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wait_appraise, "field 'tvWaitAppraise' and method 'onViewClicked'");
        target.tvWaitAppraise = Utils.castView(view, R.id.tv_wait_appraise, "field 'tvWaitAppraise'", TextView.class);
        view2131297405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitAppraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_appraise_num, "field 'tvWaitAppraiseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_drawback, "field 'tvDrawback' and method 'onViewClicked'");
        target.tvDrawback = Utils.castView(view, R.id.tv_drawback, "field 'tvDrawback'", TextView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDrawbackNum = Utils.findRequiredViewAsType(source, R.id.tv_drawback_num, "field 'tvDrawbackNum'", TextView.class);
        // The id and the field disagree in prefix. The view under tv_settle_accounts is stored in
        // ivSettleAccounts as a TextView, and error messages name ivSettleAccounts.
        view = Utils.findRequiredView(source, R.id.tv_settle_accounts, "field 'ivSettleAccounts' and method 'onViewClicked'");
        target.ivSettleAccounts = Utils.castView(view, R.id.tv_settle_accounts, "field 'ivSettleAccounts'", TextView.class);
        view2131297345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSettleAccountsNum = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_num, "field 'tvSettleAccountsNum'", TextView.class);
        // Display-only deposit text. The clickable deposit row below is a separate LinearLayout.
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        // Whole rows are LinearLayouts, so a tap anywhere in the row goes to onViewClicked with
        // the row itself as the argument.
        view = Utils.findRequiredView(source, R.id.ll_get_deposit, "field 'llGetDeposit' and method 'onViewClicked'");
        target.llGetDeposit = Utils.castView(view, R.id.ll_get_deposit, "field 'llGetDeposit'", LinearLayout.class);
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
        target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
        view2131296761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cache text is bound without a listener. Its clickable parent row is bound next.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
        target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The view under ll_about_us is assigned to llVersionUpdate. A lookup failure reports
        // llVersionUpdate, not the id, so search by id when tracing such an error.
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llVersionUpdate' and method 'onViewClicked'");
        target.llVersionUpdate = Utils.castView(view, R.id.ll_about_us, "field 'llVersionUpdate'", LinearLayout.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The count label for the entry bound earlier, whose label lookup was deferred to here.
        target.tvWaitHandleNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_num, "field 'tvWaitHandleNum'", TextView.class);
        // The refresh layout is bound as a SmartRefreshLayout with no click listener. Any refresh
        // callbacks must be attached elsewhere.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // This is the last clickable view. Its kept reference is also the last to be cleared in
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
        target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up, in three stages: fragment fields, then
     * listeners, then base bindings. Calling it twice throws rather than silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled at once while the fragment is still
        // reachable for clearing its fields.
        MineFragment target = this.target;
        // Guards against a second unbind. Without the check, the second call would fail later on a
        // null kept view when its listener is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any clearing, so if a later step throws, a repeat call still hits the
        // guard instead of running the clearing again.
        this.target = null;

        // After this block every bound field on the fragment is null, so code that reads a view
        // after unbind gets null rather than a view from a destroyed layout.
        target.ivMineShopImg = null;
        target.tvMineShopName = null;
        target.ivMineType = null;
        target.tvMineShopId = null;
        target.tvAllTraditionOrder = null;
        target.tvWaitGrouping = null;
        target.tvWaitGroupingNum = null;
        target.tvWaitShipments = null;
        target.tvWaitShipmentsNum = null;
        target.tvWaitGet = null;
        target.tvWaitGetNum = null;
        target.tvWaitEvaluate = null;
        target.tvWaitEvaluateNum = null;
        target.tvAfterSale = null;
        target.tvAfterSaleNum = null;
        target.tvAllConsignOrder = null;
        target.tvWaitAudit = null;
        target.tvWaitAuditNum = null;
        target.tvWaitSendGoods = null;
        target.tvWaitSendGoodsNum = null;
        target.tvWaitGetGoods = null;
        target.tvWaitGetGoodsNum = null;
        target.tvWaitSettlement = null;
        target.tvWaitSettlementNum = null;
        target.tvWaitHandle = null;
        target.tvAllRetailOrder = null;
        target.tvWaitPay = null;
        target.tvWaitPayNum = null;
        target.tvWaitClaimGoods = null;
        target.tvWaitClaimGoodsNum = null;
        target.tvWaitAppraise = null;
        target.tvWaitAppraiseNum = null;
        target.tvDrawback = null;
        target.tvDrawbackNum = null;
        target.ivSettleAccounts = null;
        target.tvSettleAccountsNum = null;
        target.tvDeposit = null;
        target.llGetDeposit = null;
        target.llFeedback = null;
        target.llCustomerService = null;
        target.tvCache = null;
        target.llClearCache = null;
        target.tvVersion = null;
        target.llVersionUpdate = null;
        target.tvLogout = null;
        target.tvWaitHandleNum = null;
        target.refresh = null;
        target.ivSet = null;

        // Removing each listener matters because the anonymous listener holds the fragment. A view
        // that outlives the binding would otherwise keep the fragment reachable and could still
        // call onViewClicked.
        view2131296681.setOnClickListener(null);
        // The kept reference is dropped right after its listener is removed, so this binding also
        // stops holding the view.
        view2131296681 = null;
        view2131297255.setOnClickListener(null);
        view2131297255 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;
        view2131297413.setOnClickListener(null);
        view2131297413 = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131297138.setOnClickListener(null);
        view2131297138 = null;
        view2131297407.setOnClickListener(null);
        view2131297407 = null;
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131297414.setOnClickListener(null);
        view2131297414 = null;
        view2131297425.setOnClickListener(null);
        view2131297425 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
        view2131297405.setOnClickListener(null);
        view2131297405 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297345.setOnClickListener(null);
        view2131297345 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296761.setOnClickListener(null);
        view2131296761 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        // The order of these clearing pairs does not matter, since each pair touches only its own
        // view. What matters is that every kept field is cleared.
        view2131296691.setOnClickListener(null);
        view2131296691 = null;

        // Called last, reversing the constructor's order, so the base class releases its bindings
        // after this subclass no longer refers to the fragment.
        super.unbind();
    }
}
