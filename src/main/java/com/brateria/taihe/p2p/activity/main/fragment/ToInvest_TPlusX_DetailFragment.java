/*
 * Shows the details of one investment item, picked by id and by one of two item types, and lets
 * the user enter an amount and place a tender on it. onActivityCreated builds the views, wires the
 * listeners and starts the loading state. reqData is called from the loading controller's
 * runnable, from onResume and from pull-to-refresh, and its success callback fills the screen and
 * sets model, investLimit, availableBalance and expectRate. The amount watcher and the click
 * handlers read those values. The lend button checks login, then real-name status, then the pay
 * password, and only then calls submitTender, which on success opens a payment confirmation
 * fragment; the cover button instead sends guests to login, unverified users to verification and
 * low-balance users to recharge.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.ClearEditText;
import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.dlzc.fragment.LoginFragment;
import com.brateria.taihe.p2p.activity.recharge.RechargeActivity;
import com.brateria.taihe.p2p.activity.set.fragment.SetJYPwdFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InvestItemDetailApi;
import com.brateria.taihe.p2p.http.api.RechargeDetailApi;
import com.brateria.taihe.p2p.http.api.TenderApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.RechargeDetailModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.MoneyValueFilter;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 散标投资列表的产品详情
 */
public class ToInvest_TPlusX_DetailFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * boolean flag: 判断是否发起了网络请求
     */
    boolean isRequesting;
    /**
     * Argument key for the item type; newFragment stores its second parameter here and reqData
     * compares it against TYPE_I_CUN and TYPE_U_SELECT.
     */
    private static final String BUNDLE_KEY_TYPE = "BUNDLE_KEY_TYPE";
    /**
     * Item type values that pick which detail API reqData calls; for any other stored value
     * reqData sends no request at all.
     */
    public static final int TYPE_I_CUN = 1;
    public static final int TYPE_U_SELECT = 2;

    /**
     * Created in onActivityCreated. reqData's success callback hides it with setGone, and its
     * failure callback passes the result code and message to loadFailed.
     */
    LoadingViewController loadingViewController;
    SwipeRefreshLayout swipeRefreshLayout;

    View layoutBottom;
    Button btnBottom;
    TextView txtBottomShow;
    TextView txtBottomExpect;
    /**
     * Amount input in whole yuan. Its watcher caps the value at investLimit and shows the expected
     * income, and submitTender reads it when placing the tender.
     */
    ClearEditText editBottom;
    /**
     * Sits over the amount input. It is visible whenever there is no user token or
     * availableBalance is below 100, so a click on it is routed to login, verification or recharge
     * instead of reaching the input.
     */
    Button btnEditCover;
    private Button btnLend;
    View viewExpect;

    /**
     * 投资限额
     */
    int investLimit = 0;

    /**
     * 可用余额
     */
    double availableBalance = 0;

    /**
     * 预期收益
     */
    double expectRate = 0;

    TextView txtRate;
    TextView txtRateSign;
    TextView txtDuration;
    TextView txtBidding;
    TextView txtRewardDes;
    /**
     * Filled by reqData with a key/value pair of TextViews for each product description map. The
     * index arithmetic there assumes each inflated row adds exactly two children.
     */
    LinearLayout llProductDesContainer;
    TextView txtTitle;
    ImageView ivDes;
    /**
     * Clicking this row opens ToInvest_TPlusX_Detail_ProductsFragment for the current item.
     */
    private RelativeLayout layout;

    /**
     * Argument key for the item id, which reqData passes to the detail APIs and submitTender
     * passes to TenderApi.
     */
    private static final String BUNDLE_KEY_ITEM_ID="ItemId";

    /**
     * 创建一个类实例
     * @param uuid 理财项id
     * @return 当前类实例
     */
    public static ToInvest_TPlusX_DetailFragment newFragment(String uuid,int toUseOrToCun) {
        // Both values travel in the arguments Bundle. toUseOrToCun is expected to be TYPE_I_CUN or
        // TYPE_U_SELECT, because reqData ignores any other value.
        ToInvest_TPlusX_DetailFragment toInvest_TPlusX_DetailFragment = new ToInvest_TPlusX_DetailFragment();

        Bundle mBundle = new Bundle();
        mBundle.putString(BUNDLE_KEY_ITEM_ID, uuid);
        mBundle.putInt(BUNDLE_KEY_TYPE, toUseOrToCun);
        toInvest_TPlusX_DetailFragment.setArguments(mBundle);
        return toInvest_TPlusX_DetailFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is inflated with a null parent, so Android drops the XML root layout params;
        // the next line sets MATCH_PARENT in both directions explicitly.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.frg_invest_tplusx_detail, null);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootView);

        txtRate = findView(R.id.txtRate);
        txtRateSign = findView(R.id.txtRateSign);
        txtDuration = findView(R.id.txtDuration);
        txtBidding = findView(R.id.txtBidding);
        txtRewardDes = findView(R.id.txtRewardDes);
        llProductDesContainer = findView(R.id.llProductDesContainer);
        txtTitle = findView(R.id.txt_title);
        ivDes = findView(R.id.img_description);
        layout = findView(R.id.rv_anything_detail);
        layout.setOnClickListener(this);

        swipeRefreshLayout = findView(R.id.swipeRefreshLayout);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Touching the scroll area hides the remaining-amount hint, the expected-income view and
        // the soft keyboard. Returning false leaves the touch unconsumed, so scrolling still
        // works.
        findView(R.id.layoutScrollView).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtBottomShow.setVisibility(View.GONE);
                viewExpect.setVisibility(View.GONE);
                hideInput();
                return false;
            }
        });

        layoutBottom = findView(R.id.layoutBottom);
        btnBottom = findView(R.id.btnBottom);
        editBottom = findView(R.id.editBottom);
        btnEditCover = findView(R.id.btnEditCover);
        btnLend = findView(R.id.btnLend);
        btnLend.setOnClickListener(this);
        txtBottomShow = findView(R.id.txtBottomShow);
        txtBottomExpect = findView(R.id.txtBottomExpect);
        viewExpect = findView(R.id.viewExpect);
        btnEditCover.setOnClickListener(this);
        // A click shows the remaining-amount hint even when the field already has focus, which
        // would not fire the focus listener below.
        editBottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txtBottomShow.setVisibility(View.VISIBLE);
            }
        });
        // Focus gained shows the remaining-amount hint and focus lost hides it, so the hint
        // follows the input.
        editBottom.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                	txtBottomShow.setVisibility(View.VISIBLE);
                }else{
                	txtBottomShow.setVisibility(View.GONE);
                }
            }
        });

        // MoneyValueFilter limits what can be typed, and the length filter caps the text at 10
        // characters.
        editBottom.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(10)});
        editBottom.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the expected-income view and returns early, so no cap or
                // calculation is applied. onResume relies on this when it clears the field.
                String tmpTxt = s.toString();
                if (TextUtils.isEmpty(tmpTxt)) {
                    viewExpect.setVisibility(View.GONE);
                    return;
                }

                int money = 0;
                try {
                    // parseInt accepts only whole numbers. Text such as "150.5", or a number too
                    // large for an int, throws and leaves money at 0, and the finally block still
                    // runs.
                    money = Integer.parseInt(tmpTxt);
                } catch (Exception e) {
                    // 无法解析时按0计算
                } finally {
                    // The cap keeps the entry at or below investLimit. For example, with
                    // investLimit 5000 a typed 6000 is replaced with "5000", the caret moves to
                    // the end and money becomes 5000. setText here fires this watcher again, but
                    // on that pass money equals investLimit, so it stops. Before data has loaded
                    // investLimit is 0, so any positive entry becomes "0".
                    if (investLimit < money) {
                        editBottom.setText(investLimit + "");
                        editBottom.setSelection(editBottom.getText().toString().length());
                        money = investLimit;
                    }
                    // Expected income is money times expectRate, printed with two decimals; with
                    // expectRate 0.08 and money 5000 this shows 400.00.
                    txtBottomExpect.setText(String.format("%1$2.2f", money * expectRate));
                    viewExpect.setVisibility(View.VISIBLE);
                }
            }
        });

        // The runnable given to the controller calls reqData, so the loading view can trigger a
        // data request on its own.
        loadingViewController = LoadingViewController.getInstance(findView(R.id.layoutLoading), new Runnable() {

            @Override
            public void run() {
                reqData();
            }
        });

        setBackBtnListener(getActivity());

        // The loading state stays up until one of reqData's callbacks calls setGone or loadFailed.
        loadingViewController.startLoading();
    }

    /**
     * Every click first hides the hint, the expected-income view and the keyboard, and only then
     * dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
    	// 点击时清空
    	txtBottomShow.setVisibility(View.GONE);
        viewExpect.setVisibility(View.GONE);
        hideInput();
    	
        switch (v.getId()) {
            case R.id.btnEditCover:
                // With no token the user goes to DLZCActivity. With a token but no cached real
                // name, dealCoverBtn queries the server. With a cached name, only a balance under
                // 100 opens the recharge dialog; otherwise the click does nothing.
                if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
                    // 游客模式
                    startActivity(new Intent(getActivity(), DLZCActivity.class));
                } else {
                    // 普通用户已登录
                    if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
                        // 未实名认证
                        dealCoverBtn();
                    } else {
                        // 已实名认证

                        if (availableBalance < 100) {
                            checkBalance();
                        }
                    }
                }
				break;
			// The lend button goes through the login, verification and pay-password checks in
			// dealWithBtnLendListener before a tender is placed.
			case R.id.btnLend:
				// 立即加入
				dealWithBtnLendListener();
				break;
				
            // Reads model, which only reqData's success callback sets, and passes its ITEMID to
            // the products fragment. The transaction goes on the back stack, so Back returns to
            // this screen.
            case R.id.rv_anything_detail:
                // 跳转到所有内容界面
                ToInvest_TPlusX_Detail_ProductsFragment fragment = new ToInvest_TPlusX_Detail_ProductsFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("ITEMID", model.getITEMID());
                fragment.setArguments(bundle);
                fragmentTransaction.replace(android.R.id.content, fragment, "ToInvest_TPlusX_Detail_ProductsFragment");
                fragmentTransaction.addToBackStack("ToInvest_TPlusX_Detail_ProductsFragment");
                fragmentTransaction.commit();

                break;
			default:
				break;
			}
    }

    /**
     * model区
     */
    InvestmentListItemModelForIcunAndUxuan model;

    /**
     * 请求数据区
     */
    final void reqData() {
        Callback<InvestmentListItemModelForIcunAndUxuan> callback = new Callback<InvestmentListItemModelForIcunAndUxuan>() {

            @Override
            public void onFail(ServerResultCode resultCode, String errorMsg) {
                // Both callbacks stop the refresh spinner and clear isRequesting, so a later
                // pull-to-refresh starts from a settled state.
                loadingViewController.loadFailed(resultCode, errorMsg);
                swipeRefreshLayout.setRefreshing(false);
                isRequesting=false;
            }

            @Override
            public void onSuccess(InvestmentListItemModelForIcunAndUxuan data) {
                // model is stored first because the detail-row click and the later steps of this
                // callback read it.
                model = data;
                loadingViewController.setGone();
                swipeRefreshLayout.setRefreshing(false);
                isRequesting=false;

                setTitle(model.getITEMTITLE());// 标题

                // 利率
                txtRate.setText(model.getITEMRATE());
                // 期限
                txtDuration.setText(model.getITEMREPAYDATE() + model.getITEMREPAYPERIODUNIT());

                // 预约剩余可定
                Double lastRate = MoneyUtil.getDouble((model.getRESIDUALAMOUNT()));
                // RESIDUALAMOUNT picks one of three labels. Above 10000 it is shown in units of
                // ten thousand, so 25000 passes 2.5 to getDefStr with the 万元 suffix. Above 0 it is
                // shown as yuan. At 0 or below the item is shown as full, with the rate, sign and
                // duration text dimmed to the 80-alpha white.
                if (lastRate > 10000) {
                    txtRateSign.setTextColor(Color.parseColor("#ffffff"));
                    txtBidding.setText("剩余可投 " + MoneyUtil.getDefStr(lastRate / 10000) + "万元");
                } else if (lastRate > 0) {
                    txtRateSign.setTextColor(Color.parseColor("#ffffff"));
                    txtBidding.setText(MoneyUtil.getDefStr(lastRate) + "元");
                } else {
                    txtBidding.setText("已投满");
                    txtRateSign.setTextColor(Color.parseColor("#80ffffff"));
                    txtDuration.setTextColor(Color.parseColor("#80ffffff"));
                    txtRate.setTextColor(Color.parseColor("#80ffffff"));
                }


                // Each reward description string is followed by one space, so two entries "A" and
                // "B" become "A B ". With no entries the view is hidden.
                if (model.getREWARDDESCRIPTION() != null && !model.getREWARDDESCRIPTION().isEmpty()) {
                    String tempStr = "";
                    for (String str : model.getREWARDDESCRIPTION()) {
                        tempStr += str + " ";
                    }
                    txtRewardDes.setVisibility(View.VISIBLE);
                    txtRewardDes.setText(tempStr);
                } else {
                    txtRewardDes.setVisibility(View.GONE);
                }

                // Only the first entry of each map is read, through the iterator, so a map is
                // expected to hold one key/value pair.
                List<HashMap<String, String>> products = model.getPRODUCTDESCRIPTION();
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                // Clearing the container before inflating keeps the child indices aligned with i
                // when the data is reloaded on resume or refresh.
                llProductDesContainer.removeAllViews();
                int i = 0;
                for (HashMap<String, String> map : products) {
                    Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                    Map.Entry<String, String> entry = it.next();

                    // inflate with a root attaches the row to the container. Row i's key and value
                    // are children 2i and 2i+1, so the third map, with i equal to 2, fills
                    // children 4 and 5.
                    mInflater.inflate(R.layout.include_single_new, llProductDesContainer);
                    TextView key = (TextView) llProductDesContainer.getChildAt(i * 2);
                    TextView value = (TextView) llProductDesContainer.getChildAt(i * 2 + 1);
                    key.setText("●" + entry.getKey());
                    // The value is parsed as HTML, so markup sent by the server is rendered rather
                    // than shown as raw text.
                    value.setText(Html.fromHtml(entry.getValue()));
                    i++;
                }


                // SHOWIMAGE "1" shows both the details title and the description image; any other
                // value, including null, hides both.
                if ("1".equals(model.getSHOWIMAGE())) {
                    // 显示详情这三个字和详情图片
                    txtTitle.setVisibility(View.VISIBLE);
                    ivDes.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                    ivDes.setVisibility(View.GONE);
                }

                // ITEMSTATE "1" shows the amount input bar and sets expectRate, with EXPECTINCOME
                // "8" giving 0.08. In any other state a disabled-style button shows ITEMSTATENAME,
                // and expectRate keeps its previous value.
                if ("1".equals(model.getITEMSTATE())) {
                    // 标的状态可投
                    btnBottom.setVisibility(View.GONE);
                    layoutBottom.setVisibility(View.VISIBLE);
                    txtBottomShow.setText("剩余可投" + MoneyUtil.getDefStr(model.getRESIDUALAMOUNT()) + "元");
                    expectRate = MoneyUtil.getDouble(model.getEXPECTINCOME()) / 100;

                    editBottom.setHint("可用余额 " + MoneyUtil.getDefStr(model.getAVAILABLEBALANCE()) + "元");

                } else {
                    // 标的状态无法投
                    btnBottom.setText(model.getITEMSTATENAME());
                    btnBottom.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.GONE);
                }

                // LIMITAMOUNT is truncated to an int and rounded down to a multiple of 100, so
                // 12345.67 becomes 12345 and then 12300. A negative limit such as -150 becomes
                // -100 and is then clamped to 0.
                investLimit = (int) MoneyUtil.getDouble(model.getLIMITAMOUNT());
                investLimit -= investLimit % 100;// 取100的整数倍
                investLimit = investLimit < 0 ? 0 : investLimit;

                availableBalance = MoneyUtil.getDouble(model.getAVAILABLEBALANCE());
                // The cover button is hidden only when a token exists and the balance is at least
                // 100, matching the checks onClick repeats for the button.
                if (!TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity())) && !(availableBalance < 100)) {
                    // 已登录并且账户余额不少于100元
                    btnEditCover.setVisibility(View.GONE);
                } else {
                    // 未登录或者账户余额不足100元
                    btnEditCover.setVisibility(View.VISIBLE);
                }
            }
        };

        // The type from the arguments picks the iCun or uXuan detail request. Both use the same
        // callback, so both item types fill the screen the same way.
        if (getArguments().getInt(BUNDLE_KEY_TYPE) == TYPE_I_CUN) {
            addCall(InvestItemDetailApi.getIcunDetail(getArguments().getString(BUNDLE_KEY_ITEM_ID),
                    callback));
        } else if (getArguments().getInt(BUNDLE_KEY_TYPE) == TYPE_U_SELECT) {
            addCall(InvestItemDetailApi.getUxuanDetail(getArguments().getString(BUNDLE_KEY_ITEM_ID),
                    callback));
        }
    }

    /**
     * 提交数据
     */

    final void submitTender() {
        // The amount must be a positive whole multiple of 100. Empty text, "abc" or "300.5" all
        // parse to 0 and show the enter-amount prompt, 250 shows the multiple-of-100 prompt, and
        // 300 is submitted.
        String tmpTxt = editBottom.getText().toString();

        int money = 0;
        try {
            money = Integer.parseInt(tmpTxt);
        } catch (Exception e) {
            // 无法解析时按0处理
        }

        if (money <= 0) {
            ToastUtil.showNormalToast("请输入投资金额", getActivity());
            return;
        } else if (money % 100 != 0) {
            ToastUtil.showNormalToast("投资金额需为100的整数倍", getActivity());
            return;
        }
        // A non-cancelable loading dialog covers the request, and each callback dismisses it
        // before doing anything else.
        final DialogLoadingView view = new DialogLoadingView(getActivity());
        view.setCancelable(false);
        view.show(getFragmentManager(), "");
        addCall(TenderApi.tenderTx(getArguments().getString(BUNDLE_KEY_ITEM_ID), money, new Callback<TenderModel>() {

            @Override
            public void onFail(ServerResultCode resultCode, String errorMsg) {
                view.dismiss();
                try {
                    // The message checks run in order and later ones win. A NETWORK_ERROR or
                    // TIME_OUT code replaces both the server message and the disconnected message
                    // with the busy-bidding text.
                    String message = errorMsg;
                    if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                        message = "网络连接已断开";
                    }

                    if (ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) {
                        message = "当前投标人数过多，请稍后再试";
                    }

                    // BALANCE_ERROR also opens the recharge dialog, while the toast is still
                    // shown. Any exception while building the message falls back to the generic
                    // busy toast.
                    if (resultCode == ServerResultCode.BALANCE_ERROR) {
                        checkBalance();
                    }

                    ToastUtil.showNormalToast(message, getActivity());
                } catch (Exception e) {
                    ToastUtil.showNormalToast("服务器繁忙", getActivity());
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(TenderModel data) {
                view.dismiss();
                try {
                    // A null body is treated as a server problem. Otherwise the returned
                    // TenderModel goes to PayConfirmFragment with mode 1, and the transaction is
                    // added to the back stack, so Back returns here and onResume clears the input
                    // and reloads.
                    if (data == null) {
                        ToastUtil.showNormalToast("服务器繁忙,请刷新再试", getActivity());
                    } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction =
                                fragmentManager.beginTransaction();
                        Fragment fragment = PayConfirmFragment.newFragment(1, data);
                        fragmentTransaction.replace(android.R.id.content, fragment,
                                "InvestDetailSubmitFragment");
                        fragmentTransaction.addToBackStack("InvestDetailSubmitFragment");
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    ToastUtil.showNormalToast("服务器繁忙", getActivity());
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * 跳转到充值界面
     */
    final void toRechargePage(final DialogLoadingView view) {
        // Takes ownership of the loading dialog shown by the caller and dismisses it in both
        // callbacks. On success the recharge details go to RechargeActivity under the
        // "rechargeInfo" extra.
        RechargeDetailApi.getDetails(new Callback<RechargeDetailModel>() {

            @Override
            public void onFail(ServerResultCode resultCode, String errorMsg) {
                view.dismiss();
                try {
                    ToastUtil.showNormalToast(errorMsg, getActivity());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSuccess(RechargeDetailModel model) {
                view.dismiss();
                try {
                	Intent intent=new Intent(getActivity(), RechargeActivity.class);
                	intent.putExtra("rechargeInfo", model);
                	startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /********************************** Method *******************************************/

    /**
     * 检查余额
     */
    final void checkBalance() {
        // Always shows the insufficient-balance dialog, so callers decide when the balance is too
        // low. Its recharge button shows a non-cancelable loading dialog, starts toRechargePage,
        // and then dismisses and clears the shared DialogUtil.dialog.
        DialogUtil.showDialog(getActivity(), "账户余额不足", "充值", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final DialogLoadingView view = new DialogLoadingView(getActivity());
                view.setCancelable(false);
                view.show(getFragmentManager(), "");
                toRechargePage(view);
                DialogUtil.dialog.dismiss();
                DialogUtil.dialog = null;
            }
        });
    }

    /**
     * 提交投标，分2部分，1、校验个人信息       2、调用提交的方法
     */
    final void checkUserPayPassword() {
        // A cached pay password leads straight to submitTender. Otherwise user info is fetched: an
        // empty AUTHENTICPAYPWD opens SetJYPwdFragment on the back stack, while a non-empty one is
        // cached and the tender is submitted.
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserPayPassword())) {
            //查询用户个人信息
            UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
                @Override
                public void onFail(ServerResultCode resultCode, String errorMsg) {
                    String message = errorMsg;
                    if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                        message = "网络连接已断开";
                    }
                    if (ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) {
                        message = "当前投标人数过多，请稍后再试";
                    }
                    ToastUtil.showNormalToast(message, getActivity());
                }

                @Override
                public void onSuccess(UserInfoModel data) {
                    try {
                        if (data != null) {
                            //校验是否设置密码，如果AUTHENTICPAYPWD为空，则没有设置过，进入设置页面
                            if (TextUtils.isEmpty(data.getAUTHENTICPAYPWD())) {
                                SetJYPwdFragment setJYPwdFragment = new SetJYPwdFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(android.R.id.content, setJYPwdFragment, "SetJYPwdFragment");
                                fragmentTransaction.addToBackStack("SetJYPwdFragment");
                                fragmentTransaction.commit();
                            } else {
                                THSharePreferencesHelperUtil.setUserPayPassword(data.getAUTHENTICPAYPWD());
                                //调用提交方法
                                submitTender();
                            }
                        } else {
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            submitTender();
        }
    }

    /**
     * 处理覆盖的点击事件
     */
    private void dealCoverBtn() {
        // The loading dialog is shown before the branch, and the server failure, server success
        // and cached paths each dismiss it.
        final DialogLoadingView view = new DialogLoadingView(getActivity());
        view.setCancelable(false);
        view.show(getFragmentManager(), "");

        // An empty cached real name triggers a user-info query. An empty AUTHENTICNAME sends the
        // user to the verification page; otherwise the name and pay password are cached so later
        // clicks skip this query, and the recharge dialog is opened.
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
            //查询用户个人信息，获得是否实名认证的信息
            UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
                @Override
                public void onFail(ServerResultCode resultCode, String errorMsg) {
                    view.dismiss();
                    String message = errorMsg;
                    if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                        message = "网络连接已断开";
                    }
                    if (ServerResultCode.NETWORK_ERROR.equals(resultCode) || ServerResultCode.TIME_OUT.equals(resultCode)) {
                        message = "当前投标人数过多，请稍后再试";
                    }
                    ToastUtil.showNormalToast(message, getActivity());
                }

                @Override
                public void onSuccess(UserInfoModel data) {
                    view.dismiss();
                    try {
                        if (data != null) {
                            //校验实名认证和设置密码
                            if (TextUtils.isEmpty(data.getAUTHENTICNAME())) {
                                ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
                               goToApprovmentPage();
                            } else {
                                THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), data.getAUTHENTICNAME());
                                THSharePreferencesHelperUtil.setUserPayPassword(data.getAUTHENTICPAYPWD());
                                checkBalance();//注册了 查询余额信息
                            }
                        } else {
                            ToastUtil.showNormalToast("服务器繁忙", getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            view.dismiss();
            checkBalance();
        }
    }

    /**
     * Opens PayApproveFragment with from_page 6 on the back stack, the same arguments
     * dealWithBtnLendListener builds inline.
     */
    final void goToApprovmentPage() {
        // 跳转到绑卡实名认证界面
        Fragment approveFragment = new PayApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", 6);
        approveFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(android.R.id.content, approveFragment, "PayApproveFragment");
        fragmentTransaction.addToBackStack("PayApproveFragment");
        fragmentTransaction.commit();
    }

    /**
     * 处理 “立即投标”按钮的监听,  判断是否登录，判断实名认证
     */
    private void dealWithBtnLendListener() {
        // No token opens LoginFragment through replaceFragment. A token with no cached real name
        // queries user info and either opens verification or caches the name and pay password
        // before checkUserPayPassword. A cached name goes straight to checkUserPayPassword. No
        // loading dialog is shown on this path.
        if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
            // 未登录
            replaceFragment(new LoginFragment(), "LoginFragment", "FROM_PAGE_TAG");
        } else {
            // 已登录
            if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserAuthenticaton(getActivity()))) {
                // 未实名认证
                UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
                    @Override
                    public void onFail(ServerResultCode resultCode, String errorMsg) {
                        String message = errorMsg;
                        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                            message = "网络连接已断开";
                        }
                        if (ServerResultCode.NETWORK_ERROR == resultCode || ServerResultCode.TIME_OUT == resultCode) {
                            message = "当前投标人数过多，请稍后再试";
                        }
                        ToastUtil.showNormalToast(message, getActivity());
                    }

                    @Override
                    public void onSuccess(UserInfoModel data) {
                        try {
                            if (data != null) {
                                //校验实名认证和设置密码
                                if (TextUtils.isEmpty(data.getAUTHENTICNAME())) {
                                    ToastUtil.showNormalToast("为保障安全，请先绑卡和实名认证", getActivity());
                                    Fragment fragmentApprove = new PayApproveFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from_page", 6);
                                    fragmentApprove.setArguments(bundle);
                                    FragmentManager fragmentManagerApprove = getFragmentManager();
                                    FragmentTransaction fragmentTransactionApprove = fragmentManagerApprove.beginTransaction();
                                    fragmentTransactionApprove.replace(android.R.id.content, fragmentApprove, "PayApproveFragment");
                                    fragmentTransactionApprove.addToBackStack("PayApproveFragment");
                                    fragmentTransactionApprove.commit();
                                } else {
                                    THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), data.getAUTHENTICNAME());
                                    THSharePreferencesHelperUtil.setUserPayPassword(data.getAUTHENTICPAYPWD());
                                    checkUserPayPassword();
                                }
                            } else {
                                ToastUtil.showNormalToast("服务器繁忙", getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // 已实名认证
                checkUserPayPassword();
            }
        }
    }

    /**
     * Fragment的操作，替换
     */
    private void replaceFragment(Fragment fragment, String tag,String fromPage) {
        // Replaces any arguments the fragment already had with a new Bundle holding only
        // FROM_PAGE_TAG. The tag serves as both the fragment tag and the back-stack entry name.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("FROM_PAGE_TAG", fromPage);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(android.R.id.content, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /********************************** View 事件区 *******************************************/
    @Override
    public void onResume() {
        // onActivityCreated has already run by this point, so editBottom and the other views are
        // assigned. Clearing the text runs the watcher's empty branch, and clearing focus hides
        // the hint through the focus listener.
        super.onResume();

        //run umeng onPagerStart
        MobclickAgent.onPageStart(getClass().getName());

        /**
         * 释放焦点，清除EditText内的数据
         */
        editBottom.setText("");
        editBottom.clearFocus();
        txtBottomShow.setVisibility(View.GONE);
        viewExpect.setVisibility(View.GONE);
        // Data is reloaded on every resume, including a return from the confirmation, login,
        // verification or recharge screens, so the limit, balance and remaining amount reflect any
        // changes.
        reqData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses reqData, and its callbacks turn the spinner off whether the
        // request succeeds or fails.
        reqData();
    }
}
