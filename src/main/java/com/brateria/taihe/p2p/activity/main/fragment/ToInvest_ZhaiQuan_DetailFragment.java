/*
 * Shows one item offered for transfer, lets a signed-in user enter a share count in multiples of
 * 100, and walks that user through sign-in, identity approval, pay-password and balance checks
 * before placing a tender and opening a payment confirmation screen. onResume calls
 * getItemCreditorDetail, and its success callback hands the model to afterRequestSuccess. That
 * method fills every section and sets the shared fields expectRate, realPay, limitInvest and
 * enoughBalance. The input's text watcher reads those fields to clamp the entry and show expected
 * income and payment, so they only mean something after a load succeeds. isRequesting keeps loads
 * from overlapping, and DetailTimer counts down to the opening time before the invest button is
 * enabled.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetJYPwdFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.CurrentTimeAPi;
import com.brateria.taihe.p2p.http.api.InvestItemCreditorDetailApi;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.TenderApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.InvestmentCreditorDetailModel;
import com.brateria.taihe.p2p.http.model.InvestmentListItemRepayDetailModel;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.brateria.taihe.p2p.view.LineProgressRunningView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 债权转让项目详情页面的Fragment
 */
public class ToInvest_ZhaiQuan_DetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key under which newFragment stores the item id; onActivityCreated reads it back with the
     * same key.
     */
    public static final String INVEST_ITEM_ID = "investItemId";
    TextView txtBottomExpect;
    TextView txtBottomShow;
    private Button btnEditCover;
    Button btnLend;
    ClearEditText editBottom;
    private View viewFaq;
    private View viewProjectDescription;
    private View viewTransferDescription;
    View viewExpect;
    private View viewRefundPlan;
    private LinearLayout llayoutFaq;
    private ImageView imgFaq;
    private ImageView imgProjectDescription;
    private ImageView imgTransferDescription;
    private LinearLayout txtRefundTable;
    private LinearLayout layoutFaq;
    private TextView txtRefundTitle;
    private LinearLayout layoutRefundPlan;
    private TextView txtRefundDescription;
    private TextView txtinvestFaqTitle;
    private TextView txtBoutiqueName;
    private TextView txtRepayType;
    private TextView txtResidualAmount;
    private TextView txtMakeoverPortion;
    private TextView txtPriceTitle;
    private TextView txtinvestPrice;
    private TextView txtTransferDescription;
    private LinearLayout layoutTransferDescription;
    private TextView txtProjectDescription;
    private LinearLayout layoutProjectDescription;
    private LineProgressRunningView progressView;
    private Button btnBottom;
    private LinearLayout layoutBottom;
    private String itemId;
    /**
     * Wall-clock millis when the current detail load began; together with endRequestTime it gives
     * the round trip that is subtracted from the countdown.
     */
    private long startRequestTime = 0;
    private long endRequestTime = 0;
    /**
     * Server clock in millis. The time request sets it, falling back to the device clock on any
     * failure. A successful detail load with a bidding date overwrites it with the model's current
     * time.
     */
    long serverTime = 0;
    /**
     * Millis left until bidding opens. It is reset to 0 at the start of every load, so an item
     * without a bidding date enables the invest button at once.
     */
    private long biddingTime = 0;
    /**
     * Expected income per share, multiplied by the entered share count in the text watcher.
     */
    double expectRate = 0;
    /**
     * Price paid per share, taken from the model's sell money; 0 when that field is empty.
     */
    double realPay = 0;
    /**
     * FAQ titles; entry i pairs with entry i of listFagContent. Both lists are created once in
     * initAllAndSetView and refilled on each load.
     */
    private List<String> listFagTitle;
    private List<String> listFagContent;
    /**
     * True when the available balance cannot pay for 100 shares, the smallest allowed tender.
     * While true, the cover button stays visible and a tap on it can open the recharge prompt.
     */
    private boolean enoughBalance = false;
    /**
     * Largest share count the user may enter, always a multiple of 100 and never negative. It is 0
     * until a load succeeds, which makes the text watcher clamp any entry to 0.
     */
    int limitInvest = 0;
    /**
     * Whether the FAQ panel lists every entry (true) or only the first (false); reset at each load
     * to match the collapsed panel that afterRequestSuccess draws.
     */
    private boolean isAuthenticationInvestDetailAll = false;
    View loadView;
    TextView txtLoadView;
    ImageView imgLoadView;
    View txtLoadClick;
    AnimationDrawable frameAnimation;
    SwipeRefreshLayout refreshLayout;
    private DetailTimer timer;
    private String orginItemId;
    private String orginItemUrl;
    /**
     * Set while a detail load is in flight. Both callbacks clear it, and getItemCreditorDetail
     * ignores calls while it is set.
     */
    boolean isRequesting = false;
    /**
     * Lets the progress view animate on the first fill after each resume; later pull-to-refresh
     * fills update it without animation.
     */
    private boolean showProgressUseAnimaton = true;
    /**
     * Text color for the description and FAQ TextViews built at runtime.
     */
    private int color = Color.parseColor("#868686");

    /**
     * Use this factory: onActivityCreated reads the item id from the arguments it sets.
     */
    public static ToInvest_ZhaiQuan_DetailFragment newFragment(String investItemId) {
        ToInvest_ZhaiQuan_DetailFragment fragment = new ToInvest_ZhaiQuan_DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INVEST_ITEM_ID, investItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Inflated without a parent and passed to the base class's setContentView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toinvest_zhaiquan_detail, null);
        setContentView(view);
        setBackBtnListener(getActivity());

        // getArguments() returns null for a fragment built without arguments, so this line needs
        // the bundle that newFragment sets.
        itemId = getArguments().getString(INVEST_ITEM_ID);

        // Only binds views and shows the loader; the data itself is fetched by onResume, which
        // runs after this.
        initAllAndSetView(view);
    }


    /**
     * Finds every view, wires the listeners and shows the loading animation. It must run before
     * onResume, because onResume and the load callbacks use editBottom, loadView, frameAnimation
     * and refreshLayout, which are set here.
     */
    private void initAllAndSetView(View view) {

        // A touch anywhere on the root hides the hint, the expected-income row and the keyboard.
        // Returning false leaves the event unconsumed, so child views still receive it.
        view.findViewById(R.id.toinvest_zhaiquan_detail_root).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtBottomShow.setVisibility(View.GONE);
                viewExpect.setVisibility(View.GONE);
                hideInput();
                return false;
            }
        });

        progressView = (LineProgressRunningView) view.findViewById(R.id.toinvest_zhaiquan_detail_itemview_progress);
        txtBoutiqueName = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_title);
        txtRepayType = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_type);
        txtResidualAmount = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_amount);
        txtMakeoverPortion = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_part);
        txtinvestPrice = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_place);
        txtPriceTitle = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_qdjg);
        TextView txtInvestOld = (TextView) view.findViewById(R.id.txtInvestOld);
        txtInvestOld.setOnClickListener(this);

        txtTransferDescription = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_transferDescription);
        layoutTransferDescription = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_layoutTransferDescription);
        imgTransferDescription = (ImageView) view.findViewById(R.id.toinvest_zhaiquan_detail_imgTransferDescription);
        viewTransferDescription = view.findViewById(R.id.toinvest_zhaiquan_detail_viewTransferDescription);

        txtProjectDescription = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_projectDescription);
        layoutProjectDescription = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_layoutProjectDescription);
        imgProjectDescription = (ImageView) view.findViewById(R.id.toinvest_zhaiquan_detail_imgProjectDescription);
        viewProjectDescription = view.findViewById(R.id.toinvest_zhaiquan_detail_viewProjectDescription);

        listFagTitle = new ArrayList<String>();
        listFagContent = new ArrayList<String>();
        llayoutFaq = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_llayoutFaq);
        txtinvestFaqTitle = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_invest_faq_title);
        layoutFaq = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_layoutFaq);
        imgFaq = (ImageView) view.findViewById(R.id.toinvest_zhaiquan_detail_imgFaq);
        viewFaq = view.findViewById(R.id.toinvest_zhaiquan_detail_viewFaq);
        llayoutFaq.setOnClickListener(this);

        txtRefundTitle = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_refundTitle);
        txtRefundDescription = (TextView) view.findViewById(R.id.toinvest_zhaiquan_detail_refundDescription);
        txtRefundTable = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_txtRefundTable);
        layoutRefundPlan = (LinearLayout) view.findViewById(R.id.toinvest_zhaiquan_detail_layoutRefundPlan);
        viewRefundPlan = view.findViewById(R.id.toinvest_zhaiquan_detail_viewRefundPlan);

        btnBottom = (Button) view.findViewById(R.id.btnBottom);
        layoutBottom = (LinearLayout) view.findViewById(R.id.layoutBottom);
        editBottom = (ClearEditText) view.findViewById(R.id.editBottom);
        btnEditCover = (Button) view.findViewById(R.id.btnEditCover);
        btnLend = (Button) view.findViewById(R.id.btnLend);
        btnLend.setOnClickListener(this);
        txtBottomShow = (TextView) view.findViewById(R.id.txtBottomShow);
        txtBottomExpect = (TextView) view.findViewById(R.id.txtBottomExpect);
        viewExpect = view.findViewById(R.id.viewExpect);

        // Default hint, restored by the text watcher whenever the field is emptied.
        txtBottomShow.setText("请输入100的整数倍");
        btnEditCover.setOnClickListener(this);
        // Shows the hint again on a tap even when the field already has focus, because no focus
        // change fires in that case.
        editBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txtBottomShow.setVisibility(View.VISIBLE);

            }
        });

        editBottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    txtBottomShow.setVisibility(View.VISIBLE);
                } else {
                    txtBottomShow.setVisibility(View.GONE);
                }
            }
        });

        // MoneyValueFilter shapes the typed text, and the length filter caps it at 12 characters.
        editBottom.setFilters(new InputFilter[]{new MoneyValueFilter(),
                new InputFilter.LengthFilter(12)});
        editBottom.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs after each edit. It clamps the entry to limitInvest, then shows expected income
            // (shares × expectRate) and actual payment (shares × realPay). Example: with
            // limitInvest 500, expectRate 0.05 and realPay 1.02, typing "800" rewrites the field
            // to "500". That re-enters this method with 500, which is not clamped again, and shows
            // 25.00 and 510.00.
            @Override
            public void afterTextChanged(Editable s) {
                String valueStr = s.toString();
                int value = 0;
                // Empty text hides the expected-income row and puts back the default hint.
                if (TextUtils.isEmpty(valueStr)) {
                    viewExpect.setVisibility(View.GONE);
                    txtBottomShow.setText("请输入100的整数倍");
                } else {
                    try {
                        // Integer.parseInt accepts only whole numbers within int range; for
                        // example, "12.5" lands in the catch below.
                        value = Integer.parseInt(valueStr);
                    } catch (Exception e) {
                        // 无法解析的输入按0份处理
                        value = 0;
                    } finally {
                        // finally runs for parsed and unparsed text alike, so the clamp and the
                        // display update happen in both cases.
                        if (limitInvest < value) {
                            value = limitInvest;
                            editBottom.setText("" + value);
                            // Puts the cursor after the rewritten digits so typing continues at
                            // the end.
                            editBottom.setSelection(editBottom.getText().toString().length());
                        }

                        // "%1$2.2f" prints two decimals with a minimum width of 2, e.g. 25 becomes
                        // "25.00".
                        txtBottomExpect.setText(String.format("%1$2.2f", value * expectRate));
                        txtBottomShow.setText(Html
                                .fromHtml("<font color=\"#868686\">实际付款</font><font color=\"#f25a2b\">"
                                        + String.format("%1$2.2f", value * realPay) + "</font><font color=\"#868686\">元</font>"));
                        viewExpect.setVisibility(View.VISIBLE);
                    }

                }


            }
        });


        // Taken from the activity's layout, not from this fragment's view, so the hosting activity
        // must contain toinvest_add_ll_refresh. Pull-to-refresh reloads the details.
        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.toinvest_add_ll_refresh);
        SwipeRefreshLayoutUtil.initStyle(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getItemCreditorDetail();
            }
        });

        loadView = view.findViewById(R.id.toinvest_add_ll_load);
        imgLoadView = (ImageView) view.findViewById(R.id.ll_load_img);
        txtLoadView = (TextView) view.findViewById(R.id.ll_load_text);
        txtLoadClick = view.findViewById(R.id.ll_load_txtclick);

        // Tapping the load view after a failure restarts the loading animation, hides the retry
        // prompt and reloads.
        loadView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imgLoadView.setBackgroundResource(R.drawable.loading);
                txtLoadView.setText("加载中...");
                frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
                loadView.setVisibility(View.VISIBLE);
                txtLoadClick.setVisibility(View.GONE);
                // The start is posted to the view's queue, so it runs on a later UI pass instead
                // of inside the current call.
                imgLoadView.post(new Runnable() {

                    @Override
                    public void run() {
                        frameAnimation.start();
                    }
                });
                getItemCreditorDetail();
            }
        });

        // Initial state: the loader covers the page until the first load started by onResume
        // succeeds.
        loadView.setVisibility(View.VISIBLE);
        txtLoadClick.setVisibility(View.GONE);
        imgLoadView.setBackgroundResource(R.drawable.loading);
        txtLoadView.setText("加载中...");
        frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
        imgLoadView.post(new Runnable() {

            @Override
            public void run() {
                frameAnimation.start();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts, keeping the two calls paired.
        MobclickAgent.onPageEnd(this.getClass().getName());
        // The countdown stops while paused; the reload in onResume starts it again.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        // The next fill animates the progress view. The field is cleared and the hints hidden so
        // that no entry computed from old prices survives a return to this page.
        showProgressUseAnimaton = true;
        editBottom.setText("");
        editBottom.clearFocus();
        txtBottomShow.setVisibility(View.GONE);
        viewExpect.setVisibility(View.GONE);

        // Reloads on every resume, so coming back from the sign-in, approval, pay-password or
        // recharge screens refreshes the balance, limit and item state.
        getItemCreditorDetail();
    }

    /**
     * Starts a detail load unless one is already running; in that case it only stops the refresh
     * spinner. Results arrive on the two callbacks below, which clear isRequesting and then either
     * fill the page or show the retry view.
     */
    final void getItemCreditorDetail() {
        if (isRequesting) {
            refreshLayout.setRefreshing(false);
            return;
        }

        isRequesting = true;
        // Marks the start of the round trip that afterRequestSuccess subtracts from the countdown.
        startRequestTime = System.currentTimeMillis();

        // Clears the values the previous load set. A failed load therefore leaves a limit of 0, no
        // countdown, the balance flag false and the FAQ collapsed.
        limitInvest = 0;
        biddingTime = 0;
        enoughBalance = false;
        isAuthenticationInvestDetailAll = false;

        // Runs alongside the detail request, not before it. Its result is replaced when the detail
        // carries a bidding date, because afterRequestSuccess then reads the model's own current
        // time.
        CurrentTimeAPi.getCurrentTime(new Callback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    serverTime = Long.parseLong(result);
                } catch (Exception e) {
                    serverTime = System.currentTimeMillis();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ServerResultCode code, String message) {
                serverTime = System.currentTimeMillis();
            }
        });

        addCall(InvestItemCreditorDetailApi.getInvestItemDetail(itemId,
                new Callback<InvestmentCreditorDetailModel>() {

                    @Override
                    public void onFail(ServerResultCode code, String errMsg) {
                        // On failure, clears the guard, stops the spinner and turns the loader
                        // into a retry prompt, with the server's message shown in a toast. If any
                        // of these steps throws, the catch still sets the busy text.
                        frameAnimation.stop();
                        try {
                            isRequesting = false;
                            refreshLayout.setRefreshing(false);
                            loadView.setVisibility(View.VISIBLE);
                            txtLoadClick.setVisibility(View.VISIBLE);
                            imgLoadView.setBackgroundResource(R.drawable.loadview_retry);
                            txtLoadView.setText("服务器繁忙");
                            ToastUtil.showNormalToast(errMsg, getActivity());
                        } catch (Exception e) {
                            txtLoadView.setText("服务器繁忙");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(InvestmentCreditorDetailModel result) {
                        // The guard is cleared before filling, so a fill that throws still allows
                        // the next load. Any exception from afterRequestSuccess, such as a number
                        // that fails to parse, brings back the loader as a retry prompt.
                        isRequesting = false;
                        frameAnimation.stop();
                        refreshLayout.setRefreshing(false);
                        loadView.setVisibility(View.GONE);
                        try {
                            afterRequestSuccess(result);
                        } catch (Exception e) {
                            loadView.setVisibility(View.VISIBLE);
                            txtLoadClick.setVisibility(View.VISIBLE);
                            imgLoadView.setBackgroundResource(R.drawable.loadview_retry_n);
                            txtLoadView.setText("服务器繁忙");
                            e.printStackTrace();
                        }
                    }

                }));

    }

    /**
     * Copies one loaded model into the page and derives the purchase limit. It may throw on
     * malformed numbers before reaching the limit block; the success callback in
     * getItemCreditorDetail catches that and shows the retry view.
     */
    final void afterRequestSuccess(InvestmentCreditorDetailModel result) {
        if (!TextUtils.isEmpty(result.getITEMTITLE())) {
            // Only the text after the first "No" is kept. For example, "XY No123" splits into "XY
            // " and "123", and the title becomes "No123". A title without "No" leaves the page
            // title unchanged.
            String[] txtTitles = result.getITEMTITLE().split("No");
            if (txtTitles.length > 1) {
                setTitle("No" + txtTitles[1]);
            }
        }
        // Saved for the original-item link in onClick, which uses the id when present and
        // otherwise the url.
        orginItemId = result.getORIGINALSUBJECT();
        orginItemUrl = result.getORIGINALSUBJECTURL();


        if (TextUtils.isEmpty(result.getEXPECTINCOME())) {
            expectRate = 0;
        } else {
            expectRate = Double.parseDouble(result.getEXPECTINCOME());
        }
        // State 0 shows the share input and the invest button. Any other state hides them and
        // shows a button labelled with the state name.
        if (result.getITEMSTATE() == 0) {
            btnBottom.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            String biddingStr = result.getBIDDINGDATE();
            // Countdown = bidding time − server time − request round trip. Example: a bidding time
            // of 1,000,000, a server time of 940,000 and a 2,000 ms round trip give 58,000 ms.
            if (biddingStr != null && biddingStr.length() != 0 && !"0".equals(biddingStr)) {
                endRequestTime = System.currentTimeMillis();
                serverTime = Long.parseLong(result.getCURRENTTIME());
                biddingTime = Long.parseLong(biddingStr) - serverTime - (endRequestTime - startRequestTime);
            }
            // Any previous timer is cancelled first, so two countdowns never write to the same
            // button. The invest button stays disabled until DetailTimer.onFinish runs.
            if (biddingTime > 0) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new DetailTimer(biddingTime, 1000);
                timer.start();
                btnLend.setEnabled(false);
            } else {
                btnLend.setEnabled(true);
                btnLend.setText("立即投资");
            }
        } else {
            btnBottom.setText(result.getITEMSTATENAME());
            btnBottom.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
        }

        String itemProgress = result.getITEMPROGRESS();
        int httpProgress;
        if (itemProgress == null || itemProgress.length() == 0) {
            httpProgress = 0;
        } else {
            // A value starting with "1" counts as 100. Otherwise the value is read as a fraction
            // and scaled to a percentage, e.g. "0.45" gives 45 and "0.5" gives 50. A value that is
            // not a number throws here and ends in the caller's retry view.
            if ("1".equals(itemProgress.split("\\.")[0])) {
                httpProgress = 100;
            } else {
                httpProgress = (int) Math.round(Double.parseDouble(itemProgress) * 100);
            }
        }
        // The period text joins the repay period and its unit. Clearing the flag afterwards makes
        // later refreshes skip the animation.
        progressView.setNumberText(showProgressUseAnimaton, httpProgress, result.getITEMRATE() + "",
                result.getITEMREPAYDATE() + result.getLOANPERIODUNIT());
        showProgressUseAnimaton = false;

        txtBoutiqueName.setText(result.getITEMTYPENAME());
        txtBoutiqueName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.corp_loan, 0, 0, 0);
        txtRepayType.setText(result.getITEMREPAYTYPENAME());
        // Amounts of 10000 or more are shown in units of ten thousand; for example, 25000 is
        // passed as 2.5 to MoneyUtil.getDefStr. Smaller amounts are truncated to whole shares, so
        // 9999.9 shows "9999份".
        double amout = MoneyUtil.getDouble(result.getRESIDUALAMOUNT());
        if (amout >= 10000) {
            txtResidualAmount.setText(MoneyUtil.getDefStr(amout / 10000) + "万份");
        } else {
            txtResidualAmount.setText((int) amout + "份");
        }
        amout = MoneyUtil.getDouble(result.getITEMAMOUNT());
        if (amout >= 10000) {
            txtMakeoverPortion.setText(MoneyUtil.getDefStr(amout / 10000) + "万份");
        } else {
            txtMakeoverPortion.setText((int) amout + "份");
        }
        // The label and the value of the transfer price come straight from the model.
        txtPriceTitle.setText(result.getORIGINALTRANSFERFORMULASTR());
        txtinvestPrice.setText(result.getORIGINALTRANSFERFORMULA());

        // Null or empty text hides the whole section. Otherwise the container is emptied before
        // its single TextView is added, so repeated loads do not stack copies.
        if  (result.getTRANSFERINSTRUCTIONS()==null||result.getTRANSFERINSTRUCTIONS().isEmpty()) {
            txtTransferDescription.setVisibility(View.GONE);
            layoutTransferDescription.setVisibility(View.GONE);
            imgTransferDescription.setVisibility(View.GONE);
            viewTransferDescription.setVisibility(View.GONE);
        } else {
            txtTransferDescription.setVisibility(View.VISIBLE);
            layoutTransferDescription.setVisibility(View.VISIBLE);
            viewTransferDescription.setVisibility(View.VISIBLE);
            layoutTransferDescription.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView txt = new TextView(getActivity());
            txt.setText(result.getTRANSFERINSTRUCTIONS());
            txt.setTextColor(color);
            txt.setTextSize(12);
            layoutTransferDescription.addView(txt, params);

        }

        // Same pattern as the transfer section, applied to the item description.
        if  (result.getPROJECTDESCRIPTION()==null||result.getPROJECTDESCRIPTION().isEmpty()) {
            txtProjectDescription.setVisibility(View.GONE);
            layoutProjectDescription.setVisibility(View.GONE);
            imgProjectDescription.setVisibility(View.GONE);
            viewProjectDescription.setVisibility(View.GONE);
        } else {
            txtProjectDescription.setVisibility(View.VISIBLE);
            layoutProjectDescription.setVisibility(View.VISIBLE);
            viewProjectDescription.setVisibility(View.VISIBLE);
            layoutProjectDescription.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView txt = new TextView(getActivity());
            txt.setText(result.getPROJECTDESCRIPTION());
            txt.setTextColor(color);
            txt.setTextSize(12);
            layoutProjectDescription.addView(txt, params);
        }

        // Cleared before the check, so a reload with no repayment rows leaves none behind from the
        // previous load. Each row inflates detail_repay_item and fills its four columns from one
        // plan entry.
        layoutRefundPlan.removeAllViews();
        if  (result.getREPAYDETAIL()==null||result.getREPAYDETAIL().isEmpty()) {
            txtRefundTitle.setVisibility(View.GONE);
            txtRefundDescription.setVisibility(View.GONE);
            txtRefundTable.setVisibility(View.GONE);
            layoutRefundPlan.setVisibility(View.GONE);
            viewRefundPlan.setVisibility(View.GONE);
        } else {
            txtRefundTitle.setVisibility(View.VISIBLE);
            txtRefundDescription.setVisibility(View.VISIBLE);
            txtRefundTable.setVisibility(View.VISIBLE);
            layoutRefundPlan.setVisibility(View.VISIBLE);
            viewRefundPlan.setVisibility(View.VISIBLE);
            View viewTmp;
            for (InvestmentListItemRepayDetailModel model : result.getREPAYDETAIL()) {
                viewTmp = LayoutInflater.from(getActivity()).inflate(R.layout.detail_repay_item,
                        null);
                TextView number = (TextView) viewTmp.findViewById(R.id.number);
                TextView time = (TextView) viewTmp.findViewById(R.id.time);
                TextView type = (TextView) viewTmp.findViewById(R.id.type);
                TextView money = (TextView) viewTmp.findViewById(R.id.money);
                number.setText(model.getPLANREPAYNUM() + "");
                time.setText(model.getPLANREPAYDATE() + "");
                type.setText(model.getPLANREPAYTYPE() + "");
                money.setText(model.getPLANREPAYAMOUNT() + "");
                layoutRefundPlan.addView(viewTmp);
            }
        }

        // The FAQ text is HTML that is split into paired title and answer lists. The panel first
        // shows only the first pair, which matches isAuthenticationInvestDetailAll being false
        // after the load reset.
        if (result.getFAQ()==null||result.getFAQ().isEmpty()) {
            txtinvestFaqTitle.setVisibility(View.GONE);
            layoutFaq.setVisibility(View.GONE);
            imgFaq.setVisibility(View.GONE);
            viewFaq.setVisibility(View.GONE);

        } else {
            txtinvestFaqTitle.setVisibility(View.VISIBLE);
            layoutFaq.setVisibility(View.VISIBLE);
            imgFaq.setVisibility(View.VISIBLE);
            viewFaq.setVisibility(View.VISIBLE);
            if (listFagTitle != null && !listFagTitle.isEmpty()) {
                listFagTitle.clear();
            }
            listFagTitle.addAll(getListFromHtmlTitle(result));
            if (listFagContent != null && !listFagContent.isEmpty()) {
                listFagContent.clear();
            }
            listFagContent.addAll(getListFromHtmlContent(result));
            layoutFaq.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // i < 1 limits the collapsed panel to the first pair. getListFromHtmlContent always
            // returns at least one entry, so index 0 exists in listFagContent whenever a title
            // exists.
            for (int i = 0; i < listFagTitle.size() && i < 1; i++) {
                TextView txt = new TextView(getActivity());
                txt.setText(listFagTitle.get(i));
                txt.setTextColor(color);
                txt.setTextSize(12);
                layoutFaq.addView(txt, params);

                txt = new TextView(getActivity());
                txt.setText(listFagContent.get(i));
                txt.setTextColor(color);
                txt.setTextSize(12);
                layoutFaq.addView(txt, params);
            }
        }

        // Sets limitInvest to the smaller of two values: the shares the balance can buy, and the
        // item cap (the lower of the high-invest amount and the residual amount). The result is
        // rounded down to a multiple of 100. Example: cap 5000, residual 3000, balance 1500 and
        // price 1.02 give 1470.58 affordable shares, a limit of 1470, rounded to 1400.
        try {
            double maxPrice;
            if (TextUtils.isEmpty(result.getHIGNINVESTMONEY())) {
                maxPrice = 0;
            } else {
                maxPrice = Double.parseDouble(result.getHIGNINVESTMONEY());
            }

            // An empty residual amount forces the cap to 0, whatever the high-invest value is.
            if (TextUtils.isEmpty(result.getRESIDUALAMOUNT())) {
                maxPrice = 0;
            } else {
                if (maxPrice > Double.parseDouble(result.getRESIDUALAMOUNT())) {
                    maxPrice = Double.parseDouble(result.getRESIDUALAMOUNT());
                }
            }

            double availableAmount;
            if (TextUtils.isEmpty(result.getBALANCEDETAIL().getAVAILABLEBALANCE())) {
                availableAmount = 0;
            } else {
                availableAmount = Double.parseDouble(result.getBALANCEDETAIL().getAVAILABLEBALANCE());
            }

            double perTenderAvaliable;
            double perTenderPay;

            // With no per-share price, every input is zeroed, which leaves the limit at 0.
            if (TextUtils.isEmpty(result.getMONEYSELL())) {
                perTenderAvaliable = 0;
                maxPrice = 0;
                realPay = 0;
                availableAmount = 0;
            } else {
                realPay = Double.parseDouble(result.getMONEYSELL());
                perTenderPay = realPay;
                perTenderAvaliable = availableAmount / perTenderPay;
            }

            if (perTenderAvaliable < maxPrice) {
                limitInvest = (int) perTenderAvaliable;
            } else {
                limitInvest = (int) maxPrice;
            }

            // Rounds down to a multiple of 100, e.g. 1470 becomes 1400. For a negative value,
            // Java's remainder keeps the sign, and the check below turns the result into 0.
            limitInvest = limitInvest - limitInvest % 100;
            if (limitInvest < 0) {
                limitInvest = 0;
            }
            editBottom.setHint("可投" + limitInvest + "份");

            // Flags a balance below the price of 100 shares; at a price of 1.02, that threshold is
            // 102.00.
            if (availableAmount < realPay * 100) {
                enoughBalance = true;
            } else {
                enoughBalance = false;
            }
            // The cover button sits over the input and intercepts taps. It is hidden only for a
            // signed-in user who can afford 100 shares; otherwise taps go to the sign-in, approval
            // and recharge handling in onClick.
            if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))
                    && !enoughBalance) {
                btnEditCover.setVisibility(View.GONE);
            } else {
                btnEditCover.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            limitInvest = 0;
            e.printStackTrace();
        }
    }

    /**
     * Extracts the FAQ answers. Each "<p>…</p><h5>" match is an answer followed by the next title,
     * and the text after the last "</h5>" is taken as the final answer, so at least one entry is
     * always added. Example: "<h5>Q1</h5><p>A1</p><h5>Q2</h5><p>A2</p></div>" gives "A1" and "A2".
     * The pattern's dot does not match line terminators, so an answer is matched only when it sits
     * on one line.
     */
    private static List<String> getListFromHtmlContent(InvestmentCreditorDetailModel model) {
        List<String> listFaq = new ArrayList<String>();
        String allContent = model.getFAQ();
        String regexStr = "<p>.*?</p><h5>";
        Pattern patternTmp = Pattern.compile(regexStr);
        Matcher matcherTmp = patternTmp.matcher(allContent);
        while (matcherTmp.find()) {
            listFaq.add(matcherTmp.group().replace("<p>", "").replace("</p>", "").replace("<h5>", "")
                    .replace("<br>", ""));
        }
        listFaq.add(allContent.split("</h5>")[allContent.split("</h5>").length - 1]
                .replace("<p>", "").replace("</p>", "").replace("</div>", ""));

        return listFaq;
    }

    /**
     * Extracts the FAQ titles, one per "<h5>…</h5>", in order; the answer example above gives "Q1"
     * and "Q2". An FAQ without h5 tags yields an empty list, and the FAQ toggle in onClick then
     * does nothing.
     */
    private static List<String> getListFromHtmlTitle(InvestmentCreditorDetailModel model) {
        List<String> listFaq = new ArrayList<String>();
        String allContent = model.getFAQ();
        String regexStr = "<h5>.*?</h5>";
        Pattern patternTmp = Pattern.compile(regexStr);
        Matcher matcherTmp = patternTmp.matcher(allContent);
        while (matcherTmp.find()) {
            listFaq.add(matcherTmp.group().replace("<h5>", "").replace("</h5>", ""));
        }

        return listFaq;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Every tap through this listener first hides the keyboard.
        hideInput();
        switch (v.getId()) {
            // Opens the original item. With no original id loaded, it shows orginItemUrl in a web
            // page; otherwise it opens InvestDetailFragment. The new fragment replaces the whole
            // content area and goes on the back stack, so Back returns here and onResume reloads.
            case R.id.txtInvestOld: {

                Fragment tempFragment;

                Bundle bundle = new Bundle();

                String fragmentTag;

                if (TextUtils.isEmpty(orginItemId)) {

                    fragmentTag = "WebViewFragment";
                    tempFragment = new WebViewFragment();

                    bundle.putInt("key_model", 14);
                    bundle.putString("ABOUT_RICHCOIN_URL", orginItemUrl);
                    tempFragment.setArguments(bundle);

                } else {

                    fragmentTag = "InvestDetailFragment";
                    tempFragment = InvestDetailFragment.newFragment(orginItemId, true);
                }
                FragmentTransaction fm = getFragmentManager().beginTransaction();
                fm.replace(android.R.id.content, tempFragment, fragmentTag);
                fm.addToBackStack(fragmentTag);
                fm.commit();

                break;
            }

            // Toggles the FAQ between showing all pairs and only the first; after the flip, the
            // rebuilt list always matches the flag.
            case R.id.toinvest_zhaiquan_detail_llayoutFaq:

                if (listFagTitle == null || listFagTitle.size() < 1) {
                    return;
                }

                layoutFaq.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // When expanded, it collapses to the first pair and shows faq_minus; when
                // collapsed, it shows every pair with faq_add.
                if (isAuthenticationInvestDetailAll) {
                    imgFaq.setImageResource(R.drawable.faq_minus);
                    isAuthenticationInvestDetailAll = false;
                    for (int i = 0; i < listFagTitle.size() && i < 1; i++) {
                        TextView txt = new TextView(getActivity());
                        txt.setText(listFagTitle.get(i));
                        txt.setTextColor(color);
                        txt.setTextSize(12);
                        layoutFaq.addView(txt, params);

                        txt = new TextView(getActivity());
                        txt.setText(listFagContent.get(i));
                        txt.setTextColor(color);
                        txt.setTextSize(12);
                        layoutFaq.addView(txt, params);
                    }
                } else {
                    imgFaq.setImageResource(R.drawable.faq_add);
                    isAuthenticationInvestDetailAll = true;
                    for (int i = 0; i < listFagTitle.size(); i++) {
                        TextView txt = new TextView(getActivity());
                        txt.setText(listFagTitle.get(i));
                        txt.setTextColor(color);
                        txt.setTextSize(12);
                        layoutFaq.addView(txt, params);

                        txt = new TextView(getActivity());
                        txt.setText(listFagContent.get(i));
                        txt.setTextColor(color);
                        txt.setTextSize(12);
                        layoutFaq.addView(txt, params);
                    }
                }
                break;

            // A tap on the cover opens DLZCActivity when there is no token. With no cached
            // approval, dealCoverBtn fetches the user info. Otherwise only a low balance produces
            // a response: the recharge prompt.
            case R.id.btnEditCover:
                if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
                    startActivity(new Intent(getActivity(), DLZCActivity.class));
                } else if (TextUtils.isEmpty(THSharePreferencesHelperUtil
                        .getUserAuthenticaton(getActivity()))) {
                    dealCoverBtn();
                } else if (enoughBalance) {
                    checkBalcnce();
                }
                break;

            // A tap on invest runs the same gate chain as the cover, then calls
            // checkUserPayPassword, which submits the tender. A missing cached approval is first
            // refreshed from the server, and a user without one is sent to the approval page.
            case R.id.btnLend:
            txtBottomShow.setVisibility(View.GONE);
            viewExpect.setVisibility(View.GONE);
            if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
                startActivity(new Intent(getActivity(), DLZCActivity.class));
            } else if (TextUtils.isEmpty(THSharePreferencesHelperUtil
                    .getUserAuthenticaton(getActivity()))) {
                UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

                    @Override
                    public void onSuccess(UserInfoModel result) {
                        try {
                            if (result != null) {
                                if (TextUtils.isEmpty(result.getAUTHENTICNAME())) {
                                    ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
                                    goToApprovmentPage();
                                } else {
                                    // Caches the approval name and the pay-password value, so
                                    // later taps skip this request.
                                    THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(),
                                            result.getAUTHENTICNAME());
                                    THSharePreferencesHelperUtil.setUserPayPassword(result
                                            .getAUTHENTICPAYPWD());
                                    checkUserPayPassword();
                                }
                            } else {
                                ToastUtil.showNormalToast("服务器繁忙", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(ServerResultCode code, String errMsg) {
                        // The offline message is set first, and a network-error or timeout message
                        // overwrites it, so when both apply the second one shows.
                        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                            errMsg = "网络连接已断开";
                        }
                        if (ServerResultCode.NETWORK_ERROR == code
                                || ServerResultCode.TIME_OUT == code) {
                            errMsg = "当前投标人数过多，请稍后再试";
                        }
                        ToastUtil.showNormalToast(errMsg, getActivity());

                    }
                });
            } else {
                checkUserPayPassword();
            }
            break;
        }
    }

    /**
     * Shows a non-cancelable loading dialog that every branch dismisses. With no cached approval,
     * it fetches user info and either sends the user to approval or caches the values and opens
     * the recharge prompt. With an approval cached, it opens the prompt at once.
     */
    private void dealCoverBtn() {
        final DialogLoadingView dialog = new DialogLoadingView(getActivity());
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
            UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

                @Override
                public void onSuccess(UserInfoModel result) {
                    dialog.dismiss();
                    try {
                        if (result != null) {

                            if (TextUtils.isEmpty(result.getAUTHENTICNAME())) {
                                ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
                                goToApprovmentPage();
                            } else {
                                THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(),
                                        result.getAUTHENTICNAME());
                                THSharePreferencesHelperUtil.setUserPayPassword(result
                                        .getAUTHENTICPAYPWD());
                                checkBalcnce();
                            }
                        } else {
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(ServerResultCode code, String errMsg) {
                    dialog.dismiss();
                    if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                        errMsg = "网络连接已断开";
                    }
                    if (ServerResultCode.NETWORK_ERROR.equals(code)
                            || ServerResultCode.TIME_OUT.equals(code)) {
                        errMsg = "当前投标人数过多，请稍后再试";
                    }
                    ToastUtil.showNormalToast(errMsg, getActivity());

                }
            });
        } else {
            dialog.dismiss();
            checkBalcnce();
        }

    }

    /**
     * Shows the low-balance alert. Its action opens a loading dialog that toRechargePage
     * dismisses, then closes the alert through DialogUtil.currentDialog and clears that static
     * reference.
     */
    final void checkBalcnce() {
        DialogUtil.showAlertDialog(getActivity(), "账户余额不足", "充值", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final DialogLoadingView dialog = new DialogLoadingView(getActivity());
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), "");
                toRechargePage(dialog);
                DialogUtil.currentDialog.dismiss();
                DialogUtil.currentDialog = null;
            }
        });
    }

    /**
     * 开标倒计时，结束后允许投资
     */
    private class DetailTimer extends CountDownTimer {

        /**
         * millisInFuture is the countdown computed in afterRequestSuccess; a tick comes every 1000
         * ms.
         */
        public DetailTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Enables investing once the countdown reaches zero.
            btnLend.setEnabled(true);
            btnLend.setText("立即投资");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes the whole seconds left to CurrencyTextUtil.getDuration for the button label;
            // for example, 58,000 ms becomes 58.
            btnLend.setText(CurrencyTextUtil.getDuration(millisUntilFinished / 1000));
        }
    }

    /**
     * Makes sure a pay password exists before submitting. A cached value goes straight to
     * submitTender. Otherwise user info is fetched, and an empty value opens SetJYPwdFragment on
     * the back stack instead of submitting.
     */
    final void checkUserPayPassword() {
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserPayPassword())) {
            UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

                @Override
                public void onSuccess(UserInfoModel result) {
                    try {
                        if (result != null) {

                            if (TextUtils.isEmpty(result.getAUTHENTICPAYPWD())) {
                                Fragment tempFragment = new SetJYPwdFragment();
                                FragmentTransaction fm = getFragmentManager().beginTransaction();
                                fm.replace(android.R.id.content, tempFragment, "SetJYPwdFragment");
                                fm.addToBackStack("SetJYPwdFragment");
                                fm.commit();
                            } else {
                                THSharePreferencesHelperUtil.setUserPayPassword(result
                                        .getAUTHENTICPAYPWD());
                                submitTender();
                            }
                        } else {
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFail(ServerResultCode code, String errMsg) {
                    if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                        errMsg = "网络连接已断开";
                    }
                    if (ServerResultCode.NETWORK_ERROR.equals(code)
                            || ServerResultCode.TIME_OUT.equals(code)) {
                        errMsg = "当前投标人数过多，请稍后再试";
                    }
                    ToastUtil.showNormalToast(errMsg, getActivity());

                }
            });
        } else {
            submitTender();
        }

    }

    /**
     * Opens PayApproveFragment over the content area with from_page 6, on the back stack so Back
     * returns here.
     */
    final void goToApprovmentPage() {
        Fragment fragment = new PayApproveFragment();

        Bundle b = new Bundle();
        b.putInt("from_page", 6);
        fragment.setArguments(b);

        FragmentTransaction fm = getFragmentManager().beginTransaction();

        fm.replace(android.R.id.content, fragment, "PayApproveFragment");

        fm.addToBackStack("PayApproveFragment");
        fm.commit();
    }

    /**
     * Replaces the content area with a fragment through the activity's support manager.
     * setArguments overwrites any arguments the fragment already had with a bundle that holds only
     * FROM_PAGE_TAG.
     */
    private void replaceFragment(Fragment fragment, String fragmentTag, String fromPageTag) {
        FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();

        Bundle b = new Bundle();
        b.putString("FROM_PAGE_TAG", fromPageTag);
        fragment.setArguments(b);

        fm.replace(android.R.id.content, fragment, fragmentTag);

        fm.addToBackStack(fragmentTag);
        fm.commit();
    }

    /**
     * Validates the entered share count and submits the tender. The text watcher has already
     * clamped the field to limitInvest, so only emptiness and the multiple-of-100 rule are checked
     * here.
     */
    final void submitTender() {
        int tenderAmount;
        String tenderAmountStr = editBottom.getText().toString();
        try {
            tenderAmount = Integer.parseInt(tenderAmountStr);
        } catch (Exception e) {
            tenderAmount = 0;
        }
        // Empty or non-numeric text becomes 0 and is rejected. For example, 250 passes the first
        // check but fails the multiple-of-100 rule, while 300 goes on.
        if (tenderAmount <= 0) {
            ToastUtil.showNormalToast("请输入投资份额", getActivity());
            return;
        } else if  (tenderAmount % 100 != 0) {
            ToastUtil.showNormalToast("投资份额需为100的整数倍", getActivity());
            return;
        }

        // The non-cancelable dialog stays up until one of the callbacks dismisses it.
        final DialogLoadingView dialog = new DialogLoadingView(getActivity());
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), "");

        addCall(TenderApi.tenderLezhuan(itemId, tenderAmount,
                new Callback<TenderModel>() {

                    @Override
                    public void onSuccess(TenderModel result) {
                        dialog.dismiss();
                        try {
                            if (result == null) {
                                ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
                            } else {
                                // A non-null result is handed to PayConfirmFragment, which
                                // replaces the view in containerId and joins the back stack under
                                // its tag.
                                FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment payConfirmFragment = PayConfirmFragment.newFragment(0, result);
                                fm.replace(containerId, payConfirmFragment, "ToInvest_ZhaiQuan_DetailSubmitFragment");
                                fm.addToBackStack("ToInvest_ZhaiQuan_DetailSubmitFragment");
                                fm.commit();
                            }
                        } catch (Exception e) {
                            dialog.dismiss();
                            ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(ServerResultCode code, String errMsg) {
                        dialog.dismiss();
                        try {
                            if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                                errMsg = "网络连接已断开";
                            }
                            if (ServerResultCode.NETWORK_ERROR.equals(code)
                                    || ServerResultCode.TIME_OUT.equals(code)) {
                                errMsg = "当前投标人数过多，请稍后再试";
                            }

                            // A balance error also opens the recharge prompt, alongside the toast.
                            if (code == ServerResultCode.BALANCE_ERROR) {
                                checkBalcnce();
                            }
                            ToastUtil.showNormalToast(errMsg, getActivity());
                        } catch (Exception e) {
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Loads the recharge details and opens RechargeActivity with them as the rechargeInfo extra.
     * The caller creates the dialog, and it is dismissed here on both outcomes.
     */
    final void toRechargePage(final DialogLoadingView dialog) {
        RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {

            @Override
            public void onSuccess(RechargeDetailModel result) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    intent.putExtra("rechargeInfo", result);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ServerResultCode code, String errMsg) {
                dialog.dismiss();
                try {
                    ToastUtil.showNormalToast(errMsg, getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
