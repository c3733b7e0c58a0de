/*
 * Binds the views of a HomeFragment layout to the fragment's fields with Butter Knife helpers, and
 * sends clicks on the chosen views to the fragment's single onViewClicked handler. The constructor
 * runs the parent binding first. It then looks up each view by resource id under source, casts it
 * to the declared class and stores it on the target. Each view that gets a listener is also kept
 * in a View field of this class, so the listener can be removed later. unbind undoes this in
 * order: it drops the target reference, nulls the fragment fields it set, clears the kept
 * listeners and then lets the parent unbind.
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
 * Holds the fragment being bound plus one View reference per view that received a click listener;
 * the fragment's own fields carry the typed views that its code reads.
 */
public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled as the first step of unbind; a null value marks the binding
   * as already cleared, which unbind checks to reject a second call.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove that
   * listener later; views bound only as fields have no entry here because unbind reaches them
   * through the target instead.
   */
  private View tvTotayEarningView;
  private View tvAccountBalanceView;
  private View llClassifyView;
  private View llAdvertisingView;
  private View llGeneralView;
  private View llLimitView;
  private View llSendFullView;
  private View llFullReduView;
  private View llAgtView;
  private View llShareView;
  private View llAuditTimeView;
  private View ivIconView;
  private View tvAllTraditionOrderView;
  private View tvWaitGroupingView;
  private View tvWaitShipmentsView;
  private View tvWaitGetView;
  private View tvWaitEvaluateView;
  private View tvAfterSaleView;
  private View ivShareView;
  private View llMemberView;
  private View tvAllConsignOrderView;
  private View tvWaitAuditView;
  private View tvWaitSendGoodsView;
  private View tvWaitGetGoodsView;
  private View tvWaitSettlementView;
  private View tvWaitHandleView;
  private View tvAllRetailOrderView;
  private View tvWaitPayView;
  private View tvWaitClaimGoodsView;
  private View tvWaitAppraiseView;
  private View tvDrawbackView;
  private View tvSettleAccountsView;

  /**
   * Both arguments are used without null checks, and source is the root that every id is searched
   * under. A missing id makes findRequiredView throw, and a view of the wrong class makes castView
   * throw, so a layout that drops or retypes any of these ids fails here at bind time rather than
   * later when the field is first used.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The parent binds its own fields first; if that throws, none of the bindings below are made
    // and the target is left partly bound only by the parent.
    super(target, source);

    this.target = target;

    // Scratch variable reused for every clickable lookup: each view is found once, cast into the
    // target field, kept in the matching field of this class and given a listener, so one instance
    // serves all three purposes.
    View view;
    // The description string is used only to build the error message when the id is absent; it
    // names both the field and the handler that depend on this view so the failure points at them.
    view = Utils.findRequiredView(source, R.id.tv_totay_earning, "field 'tvTotayEarning' and method 'onViewClicked'");
    // castView checks the found view against TextView before assigning it, which is why the lookup
    // and the cast are separate steps for views that also need a listener.
    target.tvTotayEarning = Utils.castView(view, R.id.tv_totay_earning, "field 'tvTotayEarning'", TextView.class);
    tvTotayEarningView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap does not reach the handler twice. Every listener here forwards
    // the clicked view unchanged, so onViewClicked must tell the sources apart by the view it
    // receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call; nothing is kept in this class for them because unbind has no listener to remove.
    target.llTotayEarning = Utils.findRequiredViewAsType(source, R.id.ll_totay_earning, "field 'llTotayEarning'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance' and method 'onViewClicked'");
    target.tvAccountBalance = Utils.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    tvAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAccountBalance = Utils.findRequiredViewAsType(source, R.id.ll_account_balance, "field 'llAccountBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advertising, "field 'llAdvertising' and method 'onViewClicked'");
    target.llAdvertising = Utils.castView(view, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    llAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_general, "field 'llGeneral' and method 'onViewClicked'");
    target.llGeneral = Utils.castView(view, R.id.ll_general, "field 'llGeneral'", LinearLayout.class);
    llGeneralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit, "field 'llLimit' and method 'onViewClicked'");
    target.llLimit = Utils.castView(view, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    llLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no fragment field, so it is kept only in llSendFullView;
    // its description names just the method for that reason, and unbind still clears its listener.
    view = Utils.findRequiredView(source, R.id.ll_send_full, "method 'onViewClicked'");
    llSendFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_full_redu, "field 'llFullRedu' and method 'onViewClicked'");
    target.llFullRedu = Utils.castView(view, R.id.ll_full_redu, "field 'llFullRedu'", LinearLayout.class);
    llFullReduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agt, "field 'llAgt' and method 'onViewClicked'");
    target.llAgt = Utils.castView(view, R.id.ll_agt, "field 'llAgt'", LinearLayout.class);
    llAgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llShop is bound as a plain field between clickable lookups; each lookup is independent of
    // the others, so their order does not change any result.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both refresh and refresh1 are cast to SmartRefreshLayout, so those ids must resolve to that
    // class or a subclass in the layout or binding throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_time, "field 'llAuditTime' and method 'onViewClicked'");
    target.llAuditTime = Utils.castView(view, R.id.ll_audit_time, "field 'llAuditTime'", LinearLayout.class);
    llAuditTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    // ivIcon is an ImageView that is also clickable, so it follows the same four-step pattern as
    // the text and layout views above.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First of the traditional order labels; each one below is clickable and reports to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_all_tradition_order, "field 'tvAllTraditionOrder' and method 'onViewClicked'");
    target.tvAllTraditionOrder = Utils.castView(view, R.id.tv_all_tradition_order, "field 'tvAllTraditionOrder'", TextView.class);
    tvAllTraditionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_grouping, "field 'tvWaitGrouping' and method 'onViewClicked'");
    target.tvWaitGrouping = Utils.castView(view, R.id.tv_wait_grouping, "field 'tvWaitGrouping'", TextView.class);
    tvWaitGroupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each order-status label is followed by its companion count view, bound with no listener, so
    // only taps on the label reach onViewClicked.
    target.tvWaitGroupingNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_grouping_num, "field 'tvWaitGroupingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_shipments, "field 'tvWaitShipments' and method 'onViewClicked'");
    target.tvWaitShipments = Utils.castView(view, R.id.tv_wait_shipments, "field 'tvWaitShipments'", TextView.class);
    tvWaitShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitShipmentsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_shipments_num, "field 'tvWaitShipmentsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_get, "field 'tvWaitGet' and method 'onViewClicked'");
    target.tvWaitGet = Utils.castView(view, R.id.tv_wait_get, "field 'tvWaitGet'", TextView.class);
    tvWaitGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitGetNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_num, "field 'tvWaitGetNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate' and method 'onViewClicked'");
    target.tvWaitEvaluate = Utils.castView(view, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
    tvWaitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_num, "field 'tvWaitEvaluateNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_after_sale, "field 'tvAfterSale' and method 'onViewClicked'");
    target.tvAfterSale = Utils.castView(view, R.id.tv_after_sale, "field 'tvAfterSale'", TextView.class);
    tvAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'", TextView.class);
    // title is bound as a TextView with no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vLine and vLine1 use findRequiredView without a cast, so any view class under these ids
    // binds.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    // The deposit, second earning and second balance text views are display fields only and get no
    // listener.
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTotayEarning1 = Utils.findRequiredViewAsType(source, R.id.tv_totay_earning1, "field 'tvTotayEarning1'", TextView.class);
    target.tvAccountBalance1 = Utils.findRequiredViewAsType(source, R.id.tv_account_balance1, "field 'tvAccountBalance1'", TextView.class);
    target.refresh1 = Utils.findRequiredViewAsType(source, R.id.refresh1, "field 'refresh1'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First of the consignment order labels, handled through the same click path as the earlier
    // groups.
    view = Utils.findRequiredView(source, R.id.tv_all_consign_order, "field 'tvAllConsignOrder' and method 'onViewClicked'");
    target.tvAllConsignOrder = Utils.castView(view, R.id.tv_all_consign_order, "field 'tvAllConsignOrder'", TextView.class);
    tvAllConsignOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_audit, "field 'tvWaitAudit' and method 'onViewClicked'");
    target.tvWaitAudit = Utils.castView(view, R.id.tv_wait_audit, "field 'tvWaitAudit'", TextView.class);
    tvWaitAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_audit_num, "field 'tvWaitAuditNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods' and method 'onViewClicked'");
    target.tvWaitSendGoods = Utils.castView(view, R.id.tv_wait_send_goods, "field 'tvWaitSendGoods'", TextView.class);
    tvWaitSendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitSendGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_goods_num, "field 'tvWaitSendGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods' and method 'onViewClicked'");
    target.tvWaitGetGoods = Utils.castView(view, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods'", TextView.class);
    tvWaitGetGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitGetGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_goods_num, "field 'tvWaitGetGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_settlement, "field 'tvWaitSettlement' and method 'onViewClicked'");
    target.tvWaitSettlement = Utils.castView(view, R.id.tv_wait_settlement, "field 'tvWaitSettlement'", TextView.class);
    tvWaitSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitSettlementNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_settlement_num, "field 'tvWaitSettlementNum'", TextView.class);
    // Unlike the other status labels, tvWaitHandle's count view tvWaitHandleNum is bound near the
    // end of the constructor rather than straight after it.
    view = Utils.findRequiredView(source, R.id.tv_wait_handle, "field 'tvWaitHandle' and method 'onViewClicked'");
    target.tvWaitHandle = Utils.castView(view, R.id.tv_wait_handle, "field 'tvWaitHandle'", TextView.class);
    tvWaitHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // First of the retail order labels, each paired with a count view where one is bound below.
    view = Utils.findRequiredView(source, R.id.tv_all_retail_order, "field 'tvAllRetailOrder' and method 'onViewClicked'");
    target.tvAllRetailOrder = Utils.castView(view, R.id.tv_all_retail_order, "field 'tvAllRetailOrder'", TextView.class);
    tvAllRetailOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    tvWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'tvWaitPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_claim_goods, "field 'tvWaitClaimGoods' and method 'onViewClicked'");
    target.tvWaitClaimGoods = Utils.castView(view, R.id.tv_wait_claim_goods, "field 'tvWaitClaimGoods'", TextView.class);
    tvWaitClaimGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitClaimGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_claim_goods_num, "field 'tvWaitClaimGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_appraise, "field 'tvWaitAppraise' and method 'onViewClicked'");
    target.tvWaitAppraise = Utils.castView(view, R.id.tv_wait_appraise, "field 'tvWaitAppraise'", TextView.class);
    tvWaitAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaitAppraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_appraise_num, "field 'tvWaitAppraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawback, "field 'tvDrawback' and method 'onViewClicked'");
    target.tvDrawback = Utils.castView(view, R.id.tv_drawback, "field 'tvDrawback'", TextView.class);
    tvDrawbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDrawbackNum = Utils.findRequiredViewAsType(source, R.id.tv_drawback_num, "field 'tvDrawbackNum'", TextView.class);
    // The fragment field here is ivSettleAccounts, cast to TextView, while the kept listener view
    // is stored in tvSettleAccountsView; unbind clears both under those same names.
    view = Utils.findRequiredView(source, R.id.tv_settle_accounts, "field 'ivSettleAccounts' and method 'onViewClicked'");
    target.ivSettleAccounts = Utils.castView(view, R.id.tv_settle_accounts, "field 'ivSettleAccounts'", TextView.class);
    tvSettleAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSettleAccountsNum = Utils.findRequiredViewAsType(source, R.id.tv_settle_accounts_num, "field 'tvSettleAccountsNum'", TextView.class);
    // Bound here instead of next to tvWaitHandle; the position has no effect because every lookup
    // reads the same source tree.
    target.tvWaitHandleNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_handle_num, "field 'tvWaitHandleNum'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // The three tag ImageViews are display fields only and are cleared in unbind like the rest.
    target.ivCsTag = Utils.findRequiredViewAsType(source, R.id.iv_cs_tag, "field 'ivCsTag'", ImageView.class);
    target.ivFlashTag = Utils.findRequiredViewAsType(source, R.id.iv_flash_tag, "field 'ivFlashTag'", ImageView.class);
    target.ivAgtTag = Utils.findRequiredViewAsType(source, R.id.iv_agt_tag, "field 'ivAgtTag'", ImageView.class);
  }

  /**
   * May be called once after the constructor has finished; afterwards the fragment's bound fields
   * are null, and code that reads them must not run.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran; throwing here stops the code below from calling
    // setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other step makes the guard above hold even if a later step
    // throws partway through.
    this.target = null;

    // Each field set in the constructor is nulled so the fragment stops holding views of a layout
    // that is being torn down; a field added to the constructor must be added here as well, or its
    // view stays reachable through the fragment.
    target.tvTotayEarning = null;
    target.llTotayEarning = null;
    target.tvAccountBalance = null;
    target.llAccountBalance = null;
    target.llClassify = null;
    target.llAdvertising = null;
    target.llGeneral = null;
    target.llLimit = null;
    target.llFullRedu = null;
    target.llAgt = null;
    target.llShop = null;
    target.llShare = null;
    target.refresh = null;
    target.shopNameTv = null;
    target.userNameTv = null;
    target.llAuditTime = null;
    target.ivTime = null;
    target.tvServerType = null;
    target.ivIcon = null;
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
    target.title = null;
    target.ivShare = null;
    target.vLine = null;
    target.vLine1 = null;
    target.tvDeposit = null;
    target.tvTotayEarning1 = null;
    target.tvAccountBalance1 = null;
    target.refresh1 = null;
    target.llMember = null;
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
    target.tvWaitHandleNum = null;
    target.tvSum = null;
    target.ivCsTag = null;
    target.ivFlashTag = null;
    target.ivAgtTag = null;

    // Removing a listener detaches the anonymous listener, which captures target, from a view that
    // may outlive this binding; nulling the field afterwards means this binding holds no view
    // either.
    tvTotayEarningView.setOnClickListener(null);
    tvTotayEarningView = null;
    tvAccountBalanceView.setOnClickListener(null);
    tvAccountBalanceView = null;
    llClassifyView.setOnClickListener(null);
    llClassifyView = null;
    llAdvertisingView.setOnClickListener(null);
    llAdvertisingView = null;
    llGeneralView.setOnClickListener(null);
    llGeneralView = null;
    llLimitView.setOnClickListener(null);
    llLimitView = null;
    // Cleared like the others even though this view has no fragment field, since its listener was
    // attached all the same.
    llSendFullView.setOnClickListener(null);
    llSendFullView = null;
    llFullReduView.setOnClickListener(null);
    llFullReduView = null;
    llAgtView.setOnClickListener(null);
    llAgtView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAuditTimeView.setOnClickListener(null);
    llAuditTimeView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvAllTraditionOrderView.setOnClickListener(null);
    tvAllTraditionOrderView = null;
    tvWaitGroupingView.setOnClickListener(null);
    tvWaitGroupingView = null;
    tvWaitShipmentsView.setOnClickListener(null);
    tvWaitShipmentsView = null;
    tvWaitGetView.setOnClickListener(null);
    tvWaitGetView = null;
    tvWaitEvaluateView.setOnClickListener(null);
    tvWaitEvaluateView = null;
    tvAfterSaleView.setOnClickListener(null);
    tvAfterSaleView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    tvAllConsignOrderView.setOnClickListener(null);
    tvAllConsignOrderView = null;
    tvWaitAuditView.setOnClickListener(null);
    tvWaitAuditView = null;
    tvWaitSendGoodsView.setOnClickListener(null);
    tvWaitSendGoodsView = null;
    tvWaitGetGoodsView.setOnClickListener(null);
    tvWaitGetGoodsView = null;
    tvWaitSettlementView.setOnClickListener(null);
    tvWaitSettlementView = null;
    tvWaitHandleView.setOnClickListener(null);
    tvWaitHandleView = null;
    tvAllRetailOrderView.setOnClickListener(null);
    tvAllRetailOrderView = null;
    tvWaitPayView.setOnClickListener(null);
    tvWaitPayView = null;
    tvWaitClaimGoodsView.setOnClickListener(null);
    tvWaitClaimGoodsView = null;
    tvWaitAppraiseView.setOnClickListener(null);
    tvWaitAppraiseView = null;
    tvDrawbackView.setOnClickListener(null);
    tvDrawbackView = null;
    // Last listener to clear; it pairs with the settle-accounts binding made at the end of the
    // clickable lookups.
    tvSettleAccountsView.setOnClickListener(null);
    tvSettleAccountsView = null;

    // The parent unbinds last, after this class has released everything it owns, mirroring the
    // constructor where the parent bound first.
    super.unbind();
  }
}
