/*
 * Shows the user's bound bank card. When the activity is created, the fragment inflates its own
 * layout, wires the views and calls getBankCards, which shows an animated loading area and asks
 * BankCardQueryApi for bound cards. BankCardsCallback then either fills in the first card's
 * details and swaps the empty layout for the bound one, or turns the loading area into a
 * tap-to-retry target. The isRequest flag, set in getBankCards and cleared by the callback, blocks
 * a second query while one is pending. Tapping the empty layout replaces this fragment with
 * PayApproveFragment.
 */
package com.brateria.taihe.p2p.activity.bankcard.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.BankCardQueryApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.BankCardsQueryItemModel;
import com.brateria.taihe.p2p.http.model.BankCardsQueryModel;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

/**
 * 我的银行卡
 *
 */
public class BankCardFragment extends BaseFragment implements OnClickListener {

    /**
     * 用来标志该页面是否已经发出绑卡状态查询请求了
     */
    boolean isRequest = false;

    /**
     * Card detail views; they are filled only from the first entry of BANKCARDS on success.
     */
    TextView txtBankName;
    TextView txtBankCardType;
    TextView txtBankCardNumber;
    LinearLayout layoutBindEmpty;
    LinearLayout layoutBind;
    /**
     * loadView is the whole loading area; viewClickView is the part made visible only after a
     * failure.
     */
    View loadView;
    ImageView imgLoadView;
    TextView txtLoadView;
    View viewClickView;

    /**
     * 加载活动用到的动画
     */
    AnimationDrawable frameAnimation;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The layout is inflated with no parent and given to the base fragment's setContentView;
        // the views must be looked up from this root before getBankCards runs, since that method
        // touches loadView and imgLoadView.
        View rootView = inflater.inflate(R.layout.fragment_bank_card, null);
        setTitle("我的银行卡");
        setContentView(rootView);
        setBackBtnListener(getActivity());

        //初始化，设置监听
        initAllAndSetListener(rootView);

        //请求查询银行卡信息
        getBankCards();
    }

    /**
     * 请求服务器,获取账号绑卡的银行卡
     */
    final void getBankCards() {

        // A result of -1 only shows a toast: nothing is sent, isRequest is untouched and the
        // loading area keeps its current state.
        if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
            ToastUtil.showNormalToast("请检查网络连接", getActivity());
        } else if (!isRequest) {
            isRequest = true;
            loadView.setVisibility(View.VISIBLE);
            viewClickView.setVisibility(View.GONE);
            imgLoadView.setBackgroundResource(R.drawable.loading);
            txtLoadView.setText("加载中...");
            // The background is read after R.drawable.loading is set, so frameAnimation holds the
            // animation that the callbacks later stop.
            frameAnimation = (AnimationDrawable) imgLoadView.getBackground();
            // The start is posted to the view's queue rather than called directly; the Runnable
            // reads frameAnimation when it runs, so it starts whatever the field holds at that
            // moment.
            imgLoadView.post(new StartAnimationRunnable(this));
            BankCardQueryApi.getBindBankCards(new BankCardsCallback(this));
        }
    }

    /**
     * 初始化页面，设置控件的点击监听事件
     *
     * @param viewMainBankCard
     */
    private void initAllAndSetListener(View viewMainBankCard) {
        //前端用户未绑卡的布局
        layoutBindEmpty = (LinearLayout) viewMainBankCard.findViewById(R.id.layout_bank_card_bind_empty);

        // Tapping the empty-card layout goes to onClick, which opens the add-card flow.
        layoutBindEmpty.setOnClickListener(this);

        //前端用户有绑卡时，显示该布局
        layoutBind = (LinearLayout) viewMainBankCard.findViewById(R.id.layout_bank_card_bind);
        //用来显示银行卡名称textView
        txtBankName = (TextView) viewMainBankCard.findViewById(R.id.txt_bank_card_name);
        //用来显示银行卡类型textView
        txtBankCardType = (TextView) viewMainBankCard.findViewById(R.id.txt_bank_card_type);
        //用来显示银行卡卡号textView
        txtBankCardNumber = (TextView) viewMainBankCard.findViewById(R.id.txt_bank_card_number);

        //请求加载银行卡信息时显示的布局
        loadView = viewMainBankCard.findViewById(R.id.include_loading_data);
        //加载活动图片
        imgLoadView = (ImageView) viewMainBankCard.findViewById(R.id.image_loading_data);
        //显示请求状态文字
        txtLoadView = (TextView) viewMainBankCard.findViewById(R.id.text_loading_data);
        //请求失败时的点击点击布局
        viewClickView = viewMainBankCard.findViewById(R.id.loading_data_click);

        // After a failure the loading area acts as the retry button; see RetryClickListener.
        loadView.setOnClickListener(listener);
    }

    /**
     * This field initializer runs when the fragment is constructed, before onActivityCreated, so
     * the listener already exists when initAllAndSetListener attaches it.
     */
    private OnClickListener listener = new RetryClickListener(this);

    @Override
    public void onClick(View v) {
        //添加银行卡
        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        // from_page 1 marks this entry point for PayApproveFragment; ChangeToLianlianActivity
        // passes 5 instead.
        Fragment fragment = new PayApproveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", 1);
        fragment.setArguments(bundle);
        ft.replace(R.id.view_bankcard_container, fragment, "PayApproveFragment");
        // Added to the back stack so that Back returns to this card screen.
        ft.addToBackStack("PayApproveFragment");
        ft.commit();
    }

    static class StartAnimationRunnable implements Runnable {
        final BankCardFragment fragment;

        StartAnimationRunnable(BankCardFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            this.fragment.frameAnimation.start();
        }

    }

    static class BankCardsCallback implements Callback<BankCardsQueryModel> {
        final BankCardFragment fragment;

        BankCardsCallback(BankCardFragment fragment) {
            this.fragment = fragment;
        }

        public void onFail(ServerResultCode resultCode, String message) {
            this.fragment.isRequest = false;
            this.fragment.frameAnimation.stop();
            try {
                // NEED_LOGIN shows a fixed no-data text plus a login-expired toast; any other code
                // shows the server's message with the retry image.
                if (ServerResultCode.NEED_LOGIN.equals(resultCode)) {
                    this.fragment.txtLoadView.setText("暂无数据");
                    this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry_n);
                    ToastUtil.showNormalToast("登录状态失效，请重新登录", this.fragment.getActivity());
                } else {
                    this.fragment.txtLoadView.setText(message);
                    this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry);
                }

                // After any failure, both the loading area and its click view are visible so the
                // user can tap to retry.
                this.fragment.loadView.setVisibility(View.VISIBLE);
                this.fragment.viewClickView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void onSuccess(BankCardsQueryModel data) {
            this.fragment.frameAnimation.stop();

            try {
                this.fragment.loadView.setVisibility(View.GONE);
                this.fragment.isRequest = false;
                // A card is shown only when TOTALRECORD is non-zero and BANKCARDS holds at least
                // one entry; otherwise the layouts stay as they were and only the loading area is
                // hidden. For example, TOTALRECORD 2 with an empty list shows no card.
                if (data.getTOTALRECORD() != 0 && data.getBANKCARDS() != null && !data.getBANKCARDS().isEmpty()) {
                    // Only the first card is displayed; any further entries are not shown.
                    BankCardsQueryItemModel item = data.getBANKCARDS().get(0);
                    this.fragment.txtBankName.setText(item.getBANKNAME());
                    this.fragment.txtBankCardType.setText(item.getBANKCARDTYPE());
                    this.fragment.txtBankCardNumber.setText(item.getBANKCARDID());
                    this.fragment.layoutBind.setVisibility(View.VISIBLE);
                    this.fragment.layoutBindEmpty.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception while reading the response, including a null data object, switches
                // to the retry view with a server-busy message and toast.
                this.fragment.loadView.setVisibility(View.VISIBLE);
                this.fragment.viewClickView.setVisibility(View.VISIBLE);
                this.fragment.txtLoadView.setText("服务器繁忙");
                this.fragment.imgLoadView.setBackgroundResource(R.drawable.loadview_retry);
                ToastUtil.showNormalToast("服务器繁忙,请稍候再试", this.fragment.getActivity());
                e.printStackTrace();
            }

        }

    }

    static class RetryClickListener implements OnClickListener {
        final BankCardFragment fragment;

        RetryClickListener(BankCardFragment fragment) {
            this.fragment = fragment;
        }

        public void onClick(View v) {
            // Puts the loading area back into its animated state before calling getBankCards,
            // which repeats the same setup when isRequest is false.
            fragment.loadView.setVisibility(View.VISIBLE);
            fragment.viewClickView.setVisibility(View.GONE);
            fragment.imgLoadView.setBackgroundResource(R.drawable.loading);
            fragment.txtLoadView.setText("加载中...");
            fragment.frameAnimation = (AnimationDrawable)fragment.imgLoadView.getBackground();
            // The start is posted so it runs later on the view's queue, starting frameAnimation as
            // it stands at that time.
            fragment.imgLoadView.post(new RestartAnimationRunnable(this));
            fragment.getBankCards();
        }

    }

    static class RestartAnimationRunnable implements Runnable {
        final RetryClickListener outer;

        RestartAnimationRunnable(RetryClickListener outer) {
            this.outer = outer;
        }

        public void run() {
            this.outer.fragment.frameAnimation.start();
        }

    }
}
