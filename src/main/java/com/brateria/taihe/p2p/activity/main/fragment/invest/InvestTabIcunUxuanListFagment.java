/*
 * Shows a paged, pull-to-refresh list of items of one of two kinds, chosen by the BUNDLE_TYPE
 * argument. That argument picks both the InvestmentListApi list call and the code the detail
 * screen receives. reqGetDataList(page) starts a request. ListCallback records the page in
 * currentPage, and freshUi either replaces dataList (page 1) or appends to it. ItemAdapter then
 * binds rows from dataList, and ItemClickListener opens the tapped row's item. The isLoading flag
 * is set by reqGetDataList and cleared by the callback. onRefresh and onLoadMore check it, so
 * neither starts a request while one is in flight. The fragment must be built by newFragment,
 * because the list request and the click handler both dereference getArguments().
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.InjectionUtil;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InvestmentListApi;
import com.brateria.taihe.p2p.http.model.InvestmentListItemModelForIcunAndUxuan;
import com.brateria.taihe.p2p.http.model.InvestmentListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.LogUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.TabIndicatorUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.LoadMoreController;
import com.brateria.taihe.p2p.view.RoundRectColorDrwable;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_tab_icun_uxuan_list)
public class InvestTabIcunUxuanListFagment extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The last page that loaded successfully; it is written only in ListCallback.onSuccess, so a
     * failed page leaves it unchanged.
     */
    int currentPage = 1;

    public static final String BUNDLE_TYPE = "BUNDLE_TYPE";

    public static final int TYPE_I_CUN = 1;// icun

    public static final int TYPE_U_XUAN = 2;// uxuan

    @Id(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shared with ItemAdapter as its row source; only freshUi changes it.
     */
    List<InvestmentListItemModelForIcunAndUxuan> dataList = new ArrayList<InvestmentListItemModelForIcunAndUxuan>();

    @Id(R.id.recyclverView)
    private RecyclerView recyclerView;

    private RecyclerView.Adapter adapter = new ItemAdapter(this);

    /**
     * One listener serves every row; each Holder attaches it, and the row's tag tells it which
     * item was tapped.
     */
    View.OnClickListener onListItemClickListener = new ItemClickListener(this);

    /**
     * 初始化fragment
     *
     * @param bundleType i悠是哪个
     */
    public static InvestTabIcunUxuanListFagment newFragment(int bundleType) {
        InvestTabIcunUxuanListFagment fragment = new InvestTabIcunUxuanListFagment();
        Bundle bundle = new Bundle();
        // Read back by reqGetDataList and ItemClickListener; a fragment created without this
        // bundle has no arguments to read.
        bundle.putInt(BUNDLE_TYPE, bundleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    LoadingViewController loadingViewController;

    @Id(R.id.frameLayoutLoadingView)
    private View loadingView;

    LoadMoreController loadMoreController;

    OnIndicatorUpdateListener onIndicatorUpdateListener;

    @Override
    protected void afterViewCreated(View v) {
        swipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Its onLoadMore asks for currentPage + 1, unless a request is already running.
        loadMoreController = new ListLoadMoreController(this, recyclerView);
        // freshDataRunnable is already set by its field initializer at construction, and its retry
        // goes through onRefresh.
        loadingViewController = LoadingViewController.getInstance(loadingView, freshDataRunnable);
        loadingViewController.startLoading();
        reqGetDataList(1);
    }

    public void setOnIndicatorUpdateListener(OnIndicatorUpdateListener onIndicatorUpdateListener) {
        this.onIndicatorUpdateListener = onIndicatorUpdateListener;
    }

    boolean isLoading;

    final void reqGetDataList(int pageNum) {
        isLoading = true;
        // The spinner is shown only for page 1; later pages rely on the load-more controller's own
        // view.
        if (!swipeRefreshLayout.isRefreshing() && pageNum == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        ListCallback callback = new ListCallback(this, pageNum);

        // Both the default and an explicit TYPE_I_CUN load the first list; any other value sends
        // no request.
        switch (getArguments().getInt(BUNDLE_TYPE, TYPE_I_CUN)) {
            case TYPE_I_CUN:
                addCall(InvestmentListApi.getIcunList(pageNum, callback));
                break;
            case TYPE_U_XUAN:
                addCall(InvestmentListApi.getUxuanList(pageNum, callback));
                break;
        }
    }


    private Runnable freshDataRunnable = new RetryRunnable(this);

    final void freshUi(InvestmentListModel model) {
        // Page 1 replaces the list and scrolls back to the top; later pages append. For example,
        // two pages of 10 rows give 20 rows.
        if (currentPage == 1) {
            dataList.clear();
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
        dataList.addAll(model.getDETAIL());
        // The adapter is notified through loadMoreController rather than directly.
        loadMoreController.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off until page 1 returns; onSuccess then enables it again based on
        // TOTALPAGE. A pull during a running request just hides the spinner.
        if (!isLoading) {
            loadMoreController.setCanLoadMore(false);
            reqGetDataList(1);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            // Posting runs the refresh after the current message, through onRefresh, so the
            // isLoading guard still applies.
            swipeRefreshLayout.post(new RefreshRunnable(this));
        }
    }

    static class ItemAdapter extends RecyclerView.Adapter<Holder> {

        final InvestTabIcunUxuanListFagment fragment;

        ItemAdapter(InvestTabIcunUxuanListFagment fragment) {
            this.fragment = fragment;

        }

        @Override
        public int getItemCount() {
            return fragment.dataList.size();
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {

            InvestmentListItemModelForIcunAndUxuan dataObj = fragment.dataList.get(position);
            // A row is drawn selected when ITEMSTATE is "0".
            holder.itemView.setSelected("0".equals(dataObj.getITEMSTATE()));

            holder.tvName.setText(dataObj.getITEMTITLE());
            // Period text is ITEMREPAYDATE directly followed by the unit string, for example "30"
            // and its unit with no space between them.
            holder.tvPeriod.setText(dataObj.getITEMREPAYDATE() + dataObj.getITEMREPAYPERIODUNIT());
            holder.tvRate.setText(dataObj.getITEMRATE());
            if (!TextUtils.isEmpty(dataObj.getITEMSUBTITLE())) {
                holder.tvActivity.setVisibility(View.VISIBLE);
                holder.tvActivity.setText(dataObj.getITEMSUBTITLE());
                setBgColor(holder.tvActivity, dataObj.getITEMSUBTITLECOLOR());
            } else {
                holder.tvActivity.setVisibility(View.GONE);
            }
            holder.itemView.setTag(dataObj);
            // 加息
            if (TextUtils.isEmpty(dataObj.getITEMADDRATE())) {
                holder.tvRateExtra.setVisibility(View.GONE);
                holder.vRatePrefix.setVisibility(View.VISIBLE);
            } else {
                // Both the extra rate and the prefix view have their visibility set in each
                // branch, because recycled rows keep the state of their previous item.
                holder.tvRateExtra.setText("+" + dataObj.getITEMADDRATE() + "%");
                holder.vRatePrefix.setVisibility(View.GONE);
                holder.tvRateExtra.setVisibility(View.VISIBLE);
            }

            // 可投余额
            if ("1".equals(dataObj.getITEMSTATE())) {
                // An amount above 10000 is shown divided by 10000 with "万": 25000 gives the
                // formatted 2.5. Exactly 10000 or less is shown whole with "元". Any ITEMSTATE
                // other than "1" shows the fully-invested text.
                Double money = MoneyUtil.getDouble(dataObj.getRESIDUALAMOUNT());
                if (money > 10000) {
                    holder.tvAmount.setText(MoneyUtil.getDefStr(money / 10000) + "万");
                } else {
                    holder.tvAmount.setText(MoneyUtil.getDefStr(money) + "元");
                }
            } else {
                holder.tvAmount.setText("已投满");
            }

            // With a URL, the icon is only made visible by CornerIconCallback.onSuccess; on error
            // it keeps its previous visibility.
            if (TextUtils.isEmpty(dataObj.getITEMICONURL())) {
                holder.vCornerTag.setVisibility(View.GONE);
            } else {
                Picasso.with(ThApplication.getInstance()).load(dataObj.getITEMICONURL()).into(holder.vCornerTag, new CornerIconCallback(this, holder));
            }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private void setBgColor(TextView tvBg, String color) {
            // An empty color clears the background, so a reused row drops the previous item's color.
            if (TextUtils.isEmpty(color)) {
                tvBg.setBackgroundDrawable(null);
                return;
            }
            // Color.parseColor throws on an unparsable string; the exception is caught and logged,
            // and the background stays as it was. The radius is 3dp in pixels: a density of 2
            // gives 6.
            try {
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    tvBg.setBackgroundDrawable(new RoundRectColorDrwable(Color
                            .parseColor(color),
                            3 * fragment.getResources().getDisplayMetrics().density));
                } else {
                    tvBg.setBackground(new RoundRectColorDrwable(Color
                            .parseColor(color),
                            3 * fragment.getResources().getDisplayMetrics().density));
                }
            } catch (Exception e) {
                LogUtil.LogE(InvestTabIcunUxuanListFagment.class.getName(), Log.getStackTraceString(e));
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentV = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_icun_uxuan_list, parent, false);
            return new Holder(fragment, contentV);
        }
    }

    /**
     * Keeps the holder so a successful image load can reveal that row's corner view.
     */
    static class CornerIconCallback implements com.squareup.picasso.Callback {

        final ItemAdapter adapter;

        final Holder holder;

        CornerIconCallback(ItemAdapter adapter, Holder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onSuccess() {
            holder.vCornerTag.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {

        }
    }

    static class ItemClickListener implements View.OnClickListener {

        final InvestTabIcunUxuanListFagment fragment;

        ItemClickListener(InvestTabIcunUxuanListFagment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onClick(View v) {
            // The tag is the model set in onBindViewHolder for the row currently shown in this
            // view.
            InvestmentListItemModelForIcunAndUxuan data = (InvestmentListItemModelForIcunAndUxuan) v.getTag();
            // The list kind decides the code passed to the detail screen: "3" for TYPE_I_CUN and
            // its default, "4" for TYPE_U_XUAN.
            switch (fragment.getArguments().getInt(InvestTabIcunUxuanListFagment.BUNDLE_TYPE, InvestTabIcunUxuanListFagment.TYPE_I_CUN)) {
                case InvestTabIcunUxuanListFagment.TYPE_I_CUN:
                    fragment.startActivity(InvestItemDetailActivity.newIntent(fragment.getActivity(), data.getITEMID(), "3"));
                    break;
                case InvestTabIcunUxuanListFagment.TYPE_U_XUAN:
                    fragment.startActivity(InvestItemDetailActivity.newIntent(fragment.getActivity(), data.getITEMID(), "4"));
                    break;
            }

        }
    }

    static class RetryRunnable implements Runnable {

        final InvestTabIcunUxuanListFagment fragment;

        RetryRunnable(InvestTabIcunUxuanListFagment fragment) {
            this.fragment = fragment;



        }

        @Override
        public void run() {
            // Going through onRefresh means a retry while a request is running only hides the
            // spinner.
            fragment.onRefresh();

        }
    }

    static class RefreshRunnable implements Runnable {

        final InvestTabIcunUxuanListFagment fragment;

        RefreshRunnable(InvestTabIcunUxuanListFagment fragment) {
            this.fragment = fragment;



        }

        @Override
        public void run() {
            fragment.onRefresh();
        }
    }

    static class ListLoadMoreController extends LoadMoreController {

        final InvestTabIcunUxuanListFagment fragment;

        ListLoadMoreController(InvestTabIcunUxuanListFagment fragment, RecyclerView recyclerView) {
            super(recyclerView);
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore(View loadView) {
            // Skips the request while one is running, so one scroll cannot ask for the same next
            // page twice.
            if (!fragment.isLoading) {
                fragment.reqGetDataList(fragment.currentPage + 1);
            }
        }
    }

    static class ListCallback implements Callback<InvestmentListModel<InvestmentListItemModelForIcunAndUxuan>> {

        final InvestTabIcunUxuanListFagment fragment;

        final int pageNum;

        ListCallback(InvestTabIcunUxuanListFagment fragment, int pageNum) {
            this.fragment = fragment;
            this.pageNum = pageNum;
        }

        @Override
        public void onFail(ServerResultCode code, String defMsg) {
            // Only a visible tab toasts the message. Clearing isLoading lets refresh and load-more
            // run again.
            fragment.loadingViewController.loadFailed(code, defMsg);
            if (fragment.getUserVisibleHint()) {
                ToastUtil.showNormalToast(defMsg, fragment.getActivity());
            }
            fragment.isLoading = false;
            fragment.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onSuccess(InvestmentListModel<InvestmentListItemModelForIcunAndUxuan> model) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            if (model == null) {
                // A null body counts as NO_DATA and leaves dataList and currentPage untouched.
                fragment.loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
                fragment.isLoading = false;
                return;
            }
            if (fragment.onIndicatorUpdateListener != null) {
                // TabIndicatorUtil.showIndicator turns RESIDUALCOUNT into the indicator flag.
                fragment.onIndicatorUpdateListener.onIndicatorUpdate(TabIndicatorUtil.showIndicator(model.getRESIDUALCOUNT()), fragment);
            }
            fragment.loadingViewController.setGone();
            // Must come before freshUi, which checks currentPage == 1 to decide between clearing
            // and appending.
            fragment.currentPage = pageNum;
            fragment.freshUi(model);
            fragment.isLoading = false;
            // Load-more turns off on the last page: page 3 with TOTALPAGE 3 gives false, and so does an
            // empty list's TOTALPAGE 0.
            fragment.loadMoreController.setCanLoadMore(fragment.currentPage < model.getTOTALPAGE());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        @Id(R.id.textViewName)
        TextView tvName;

        @Id(R.id.textViewTitleRight)
        TextView tvRate;

        @Id(R.id.tvRateExtra)
        TextView tvRateExtra;

        @Id(R.id.viewRatePrefix)
        View vRatePrefix;

        @Id(R.id.textViewTitleLeft)
        TextView tvPeriod;

        @Id(R.id.textViewAmount)
        TextView tvAmount;

        @Id(R.id.textViewActivity)
        TextView tvActivity;

        @Id(R.id.imageViewCorner)
        ImageView vCornerTag;

        final InvestTabIcunUxuanListFagment fragment;

        public Holder(InvestTabIcunUxuanListFagment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            // Fills the @Id fields from itemView, so the fields are ready before any bind.
            InjectionUtil.loadViewForHolder(this, itemView);
            itemView.setOnClickListener(fragment.onListItemClickListener);
        }
    }
}
