/*
 * Shows the amount the user currently holds and a paged list of held items, both taken from
 * Investment_E_DetailHoldindAmountApi. onActivityCreated builds the views and starts the first
 * request. Pull-to-refresh, freshDataRunnable and scrolling to the bottom all load through
 * getEqu_DetailHoldindAmountList, which the shared isRequesting flag guards. currentPage and
 * isLoadMore decide whether a response replaces the list or is appended to it. Tapping a row opens
 * its contract info in a WebViewFragment, and the right button opens the history fragment; both
 * are pushed on the back stack.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.ToInvest_Equ_DetailHoldindAmountAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_DetailHoldindAmountApi;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailHoldindAmountItemModel;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailHoldindAmountListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前持有fragment
 */
public class ToInvest_Equ_DetailHoldindAmountFragment extends BaseFragment implements View.OnClickListener
{
    // 持有金额
    TextView txtHoldindAmount;

    // 当前持有列表
    ListView mListview;

    // 当前持有数据集合
    List<Investment_E_DetailHoldindAmountItemModel> mlist;

    // 当前持有适配器
    ToInvest_Equ_DetailHoldindAmountAdapter madapter;

    // 当前持有加载试图
    View loadView;

    // 刷新
    SwipeRefreshLayout swipeRefreshLayout;

    // 加载view
    RelativeLayout loadMoreView;

    // 加载progressbar
    private ProgressBar progressBar;

    // 加载图title
    private TextView loadText;

    // 上次刷新
    TextView LoadMoreTimeText;

    // 加载视图控制器
    LoadingViewController loadingViewController;

    // 当前页
    int currentPage = 1;

    // 每页显示条数
    int pageSize = 10;

    // 总页数
    int totalPage = 0;

    // 加载更多标识
    boolean isLoadMore = false;

    // 正在请求标识
    boolean isRequesting = false;

    // 最后一条可见item的位置
    int lastItem;

    // 总条数
    int totalCode;

    // 持有金额字符串
    String holdindAmount;

    /**
     * Builds the whole UI here and looks up every view field from the inflated layout, so the
     * listeners and callbacks that use those fields only work after this method has run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // 设置内容视图
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_toinvest_equ_detail_holdindamount, null);
        // The layout is inflated with a null parent and handed to BaseFragment.setContentView
        // instead of being returned from onCreateView.
        setContentView(view);

        // 初始化 标题
        setTitle("当前持有");
        // 设置右菜单栏
        setRightBtnTxt(0, "历史记录");
        // 设置菜单栏点击事件
        setRightBtnListener(this);
        // 设置返回按钮监听
        setBackBtnListener(new ToInvest_Equ_DetailFragment());

        // 初始化 视图
        txtHoldindAmount = (TextView)view.findViewById(R.id.toinvest_equ_amount_detail_holdindamount_amount);
        mListview = (ListView)view.findViewById(R.id.toinvest_equ_detail_holdindamount_listview);
        // The scroll listener only records lastItem in onScroll, and decides in
        // onScrollStateChanged whether the next page should be fetched.
        mListview.setOnScrollListener(loadListener);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.equ_detail_holdindamount_swipe_layout);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        // The spinner is stopped at once and the reload starts again from page 1 with isLoadMore
        // false, so onSuccess clears the list rather than appending. If a request is already
        // running, getEqu_DetailHoldindAmountList does nothing and this pull is dropped.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // 停止刷新
                swipeRefreshLayout.setRefreshing(false);
                // 不是正在加载更多
                isLoadMore = false;
                // 当前页
                currentPage = 1;
                // 获取列表
                getEqu_DetailHoldindAmountList();
            }
        });

        // 当前持有
        mlist = new ArrayList<Investment_E_DetailHoldindAmountItemModel>();

        // 当前持有适配器
        madapter = new ToInvest_Equ_DetailHoldindAmountAdapter(getActivity(), mlist);
        // The adapter is built on the same mlist instance that the callbacks later clear and fill,
        // so notifyDataSetChanged is enough to refresh the rows.
        mListview.setAdapter(madapter);
        mListview.setOnItemClickListener(detailItemOnclickListener);

        // 加载视图
        loadView = view.findViewById(R.id.toinvest_equ_detail_holdindamount_loadmask);

        // 加载更多的视图
        loadMoreView = (RelativeLayout)view.findViewById(R.id.loadmore_layout);

        // 等待的进度条
        progressBar = (ProgressBar)view.findViewById(R.id.loading_progress_round);

        // 加载标题
        loadText = (TextView)view.findViewById(R.id.loading_text);

        // 最后更新时间
        LoadMoreTimeText = (TextView)view.findViewById(R.id.loadmore_time);

        // 加载
        loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
        // The loading mask is shown before the first request. onSuccess hides it, and loadFailed
        // turns it into an error or no-data state. The controller is given freshDataRunnable.
        loadingViewController.startLoading();

        // 获取当前持有数据
        getEqu_DetailHoldindAmountList();
    }

    // 数据加载线程
    private Runnable freshDataRunnable = new Runnable()
    {
        // Applies the same reset as pull-to-refresh: back to page 1, and the next response
        // replaces the list.
        @Override
        public void run()
        {
            isLoadMore = false;
            currentPage = 1;
            // 获取当前持有数据
            getEqu_DetailHoldindAmountList();
        }
    };

    // 获取当前持有数据列表
    final void getEqu_DetailHoldindAmountList()
    {
        // Calls made while a request is running are dropped, not queued. The flag is cleared only
        // in onFail and onSuccess, so no further load can start until one of them has run.
        if (isRequesting == false)
        {
            // 正在请求
            isRequesting = true;
            // 获取当前持有列表
            Investment_E_DetailHoldindAmountApi.geteEinvestmentDetailHoldindAmount(pageSize, currentPage, new Callback<Investment_E_DetailHoldindAmountListModel>()
            {

                // Clears the request flag before touching any view, so a later exception in the UI
                // code cannot keep loading blocked.
                @Override
                public void onFail(ServerResultCode code, String message)
                {
                    // 停止请求，停止刷新
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);

                    try
                    {
                        // 提示失败信息
                        ToastUtil.showNormalToast(message, getActivity());
                        if (code == ServerResultCode.NEED_LOGIN)
                        {
                            // 如果返回onFail中的状态为未登录，则跳转到登录
                            if (isLoadMore && currentPage > 1)
                            {
                                // On a load-more, the scroll listener has already raised
                                // currentPage. Stepping it back means the same page is asked for
                                // again after login. For example, going from page 1 to page 2 and
                                // failing returns currentPage to 1.
                                currentPage--;
                            }
                            // Opens the login screen for a result with request code 4132. The list
                            // and the mask are left as they are.
                            startActivityForResult(new Intent(getActivity(), DLZCActivity.class), 4132);

                        }
                        else
                        {
                            loadMoreView.setVisibility(View.GONE);
                            mListview.setVisibility(View.GONE);
                            // Any other failure hides both the list and the load-more footer, then
                            // shows the controller's failure state with the server's code and
                            // message.
                            loadingViewController.loadFailed(code, message);
                        }
                    }
                    catch (Exception e)
                    {
                        // Exceptions thrown while updating the UI are only printed; the flags have
                        // already been reset above.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(Investment_E_DetailHoldindAmountListModel model)
                {
                    // 停止请求，停止刷新
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);

                    try
                    {
                        // 如果数据没有，按照没数据处理
                        if (model == null || model.getDETAIL() == null || model.getDETAIL().size() == 0)
                        {
                            // An empty page hides the whole list and shows the no-data state, even
                            // on a load-more. The rows loaded before stay in mlist but are no
                            // longer visible.
                            mListview.setVisibility(View.GONE);
                            loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
                        }
                        else {
                            // 加载更多视图隐藏
                            loadMoreView.setVisibility(View.GONE);
                            // 加载失败视图隐藏
                            loadingViewController.setGone();

                            // 赋值
                            holdindAmount = model.getHOLDMONEY();

                            // 持有金额赋值
                            if(holdindAmount != null && !holdindAmount.isEmpty())
                            {
                                // A HOLDMONEY that is not numeric is shown as received, and the
                                // list is still updated.
                                try
                                {
                                    // HOLDMONEY arrives as a string and is parsed to a double so
                                    // the resource format can lay it out. For example, "1234.5"
                                    // becomes 1234.5 before it is formatted.
                                    txtHoldindAmount.setText(String.format(getActivity().getString(R.string.toinvest_accountamount_amount), Double.parseDouble(holdindAmount)));
                                }
                                catch (NumberFormatException e)
                                {
                                    txtHoldindAmount.setText(holdindAmount);
                                }
                            }
                            else
                            {
                                // A missing or empty amount is shown as zero in the same format.
                                txtHoldindAmount.setText(String.format(getActivity().getString(R.string.toinvest_accountamount_amount), Double.parseDouble("0.00")));
                            }

                            totalPage = model.getTOTALPAGE();
                            totalCode = model.getTOTALRECORD();
                            // currentPage is overwritten with the server's page number, so the
                            // next scroll increment starts from the page that was actually
                            // returned.
                            currentPage = model.getCURRENTPAGE();

                            // 加载遮罩隐藏
                            loadView.setVisibility(View.GONE);
                            // 列表视图显示
                            mListview.setVisibility(View.VISIBLE);

                            // 不是加载更多直接清空
                            if (isLoadMore == false)
                            {
                                // The list is emptied only for a first load or a refresh; a
                                // load-more keeps the earlier rows and adds the new page after
                                // them.
                                mlist.clear();
                            }

                            // 增加列表到数据集合
                            mlist.addAll(model.getDETAIL());
                            madapter.notifyDataSetChanged();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The right button is set up in onActivityCreated with the "历史记录" label and this
            // fragment as its listener.
            case R.id.rightBtn:
                // 跳转历史记录
                ToInvest_Equ_DetailHistoryFragment historyFragment = new ToInvest_Equ_DetailHistoryFragment();
                FragmentTransaction transactionhistory = getFragmentManager().beginTransaction();
                // Replaces whatever sits in the activity's content container. Because the
                // transaction is added to the back stack, pressing back returns to this list.
                transactionhistory.replace(android.R.id.content, historyFragment, "ToInvest_Equ_DetailHistoryFragment");
                transactionhistory.addToBackStack("ToInvest_Equ_DetailHistoryFragment");
                transactionhistory.commit();
                break;
            default:
                break;
        }
    }

    // 加载更多监听器
    private AbsListView.OnScrollListener loadListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            // isLoadMore is set true on every scroll state change while no request is running,
            // even if no page is fetched. Only the refresh paths set it back to false.
            if (isRequesting == false)
            {
                // 已经是加载更多
                isLoadMore = true;

                // lastItem stays 0 until onScroll has reported once, so no paging decision is made
                // before that.
                if (lastItem != 0)
                {
                    // Paging starts only when the visible end lands exactly on a full page
                    // boundary and more records remain. For example, with pageSize 10, currentPage
                    // 2 and totalCode 25, lastItem 20 requests page 3. A lastItem of 19 or 25 does
                    // not.
                    if (lastItem == (currentPage * pageSize) && lastItem < totalCode)
                    {
                        swipeRefreshLayout.setRefreshing(true);
                        loadMoreView.setVisibility(View.VISIBLE);

                        // 最后刷新
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
                        // Stamps the footer with the time this load-more began, shown as month-day
                        // and time.
                        LoadMoreTimeText.setText("最后更新: " + format.format(System.currentTimeMillis()));

                        // 当前页加1
                        currentPage++;
                        // 获取当前持有数据
                        getEqu_DetailHoldindAmountList();

                        // 定位到最后一条
                        mListview.setSelection(lastItem - 1);
                    }
                    else if (lastItem >= totalCode)
                    {
                        // 检查是否有够一页
                        if (lastItem < 10)
                        {
                            // 最后一页
                            loadMoreView.setVisibility(View.GONE);
                        }
                        else
                        {
                            // 没有加载更多了
                            loadMoreView.setVisibility(View.GONE);
                            // The "no more" toast appears only when at least 10 rows are visible
                            // up to the end. A list shorter than that just hides the footer
                            // silently.
                            ToastUtil.showNormalToast("没有更多了", getActivity());
                        }
                    }
                    else
                    {
                        // Reached when the end is not on a page boundary, or when only part of a
                        // page has loaded; the footer is hidden and nothing is requested.
                        loadMoreView.setVisibility(View.GONE);
                    }

                }
            }
        }

        /**
         * firstVisibleItem: listview第一个View的序号 visibleItemCount
         * listview的可视的个数<br>
         * totalItemCount: listview中View的总数
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // lastItem is one past the index of the last visible row, which equals the number of
            // rows up to and including it. For example, a first index of 5 with 6 visible rows
            // gives 11.
            lastItem = firstVisibleItem + visibleItemCount;
        }
    };

    // 当前持有item监听
    private AdapterView.OnItemClickListener detailItemOnclickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long itemId)
        {
            // 获取选中的item
            Investment_E_DetailHoldindAmountItemModel item = (Investment_E_DetailHoldindAmountItemModel)parent.getAdapter().getItem(position);

            // The row's CONTRACTINFO string is passed unchanged as the page address for the web
            // view.
            String contractinfo = item.getCONTRACTINFO();

            WebViewFragment webviewfrgment = new WebViewFragment();
            Bundle bundle = new Bundle();
            // WebViewFragment reads these two arguments. The contract text goes under the
            // ABOUT_RICHCOIN_URL key.
            bundle.putInt("key_model", 9);
            bundle.putString("ABOUT_RICHCOIN_URL", contractinfo);

            webviewfrgment.setArguments(bundle);

            FragmentTransaction t = getFragmentManager().beginTransaction();
            // Like the history button, this replaces the content container and adds the
            // transaction to the back stack, so pressing back returns to this list.
            t.replace(android.R.id.content, webviewfrgment, "WebViewFragment");
            t.addToBackStack("WebViewFragment");
            t.commit();
        }
    };
}
