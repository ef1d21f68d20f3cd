/*
 * Shows a paged list of cumulative-income detail records under a summary total, with pages fetched
 * through Investment_E_DetailAllIncomeApi. The first page is requested when the activity is
 * created. Pull-to-refresh and the loading view's reload runnable both reset to page 1 and clear
 * isLoadMore. Scrolling to the end of the loaded rows sets isLoadMore and asks for the next page,
 * whose rows are appended. All these paths share the isRequesting flag so only one request runs at
 * a time; the callbacks clear it and copy the page and record counters from the reply.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.adapter.ToInvest_Equ_DetailAllIncomeAdapter;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.Investment_E_DetailAllIncomeApi;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailAllIncomeItemModel;
import com.brateria.taihe.p2p.http.model.Investment_E_DetailAllIncomeListModel;
import com.brateria.taihe.p2p.utils.LoadingViewController;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ToInvest_Equ_DetaiAlllIncomeFragment extends BaseFragment {
	
	TextView txtSum;
	TextView LoadMoreTimeText;
    RelativeLayout loadMoreView;
	ListView listview;
	ToInvest_Equ_DetailAllIncomeAdapter adapter;
	private ProgressBar progressBar;
	private TextView loadText;
	
	/**
	 * Total record count from the last reply; the scroll listener compares it with lastItem to
	 * decide whether more pages exist.
	 */
	int totalCode;
	/**
	 * When true, a successful reply appends rows instead of replacing them, and a failed one steps
	 * currentPage back.
	 */
	boolean isLoadMore = false;
	boolean isRequesting = false;
	List<Investment_E_DetailAllIncomeItemModel> list;
    /**
     * loading 加载View
     */
    LoadingViewController loadingViewController;
    
    SwipeRefreshLayout swipeRefreshLayout;
	private View loadView;
	/**
	 * One past the index of the last visible row, refreshed on every scroll callback.
	 */
	int lastItem;
	int currentPage = 1;
	int pageSize = 10;
	int totalPage = 0;
	
	/**
	 * Reload action handed to the loading view controller; it resets to page 1 the same way
	 * pull-to-refresh does.
	 */
	private Runnable freshDataRunnable = new Runnable() {
		@Override
		public void run() {
			isLoadMore = false;
			currentPage = 1;
			getToInvest_Equ_DetaiAlllIncomeList();
		}
	};
	

    
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = LayoutInflater.from(this.getActivity()).inflate(R.layout.list_to_invest_fragment_equ_detail_allincome, null);
        setContentView(mView);
        //activity ldptitle control
        setTitle("累计收益");
        setBackBtnListener("");
        // These two views are looked up in the activity's hierarchy rather than in mView, so they
        // must be present there once setContentView has run.
        txtSum = (TextView)getActivity().findViewById(R.id.equAllIncomeSumTxt);
        listview = (ListView)getActivity().findViewById(R.id.listview);
        listview.setOnScrollListener(loadListener);
        
        
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_container);
        SwipeRefreshLayoutUtil.initStyle(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            	// The spinner is stopped at once; both request callbacks also stop it.
            	swipeRefreshLayout.setRefreshing(false);
                isLoadMore = false;
        		currentPage = 1;
                getToInvest_Equ_DetaiAlllIncomeList();
            }
        });
        
        list = new ArrayList<Investment_E_DetailAllIncomeItemModel>();
        adapter = new ToInvest_Equ_DetailAllIncomeAdapter(this.getActivity(), list);
        listview.setAdapter(adapter);
        
        
        loadView = getActivity().findViewById(R.id.setting_load_layout);
		loadMoreView = (RelativeLayout) mView.findViewById(R.id.load_more_view_layout);
        progressBar = (ProgressBar) mView.findViewById(R.id.load_more_progressbar);
        loadText = (TextView) mView.findViewById(R.id.load_more_text);
        LoadMoreTimeText = (TextView)mView.findViewById(R.id.load_more_time_text);
        
        // The loading view stays up until a reply arrives: success hides it with setGone, and
        // failure reports through loadFailed.
        loadingViewController = LoadingViewController.getInstance(loadView, freshDataRunnable);
        loadingViewController.startLoading();
       
        getToInvest_Equ_DetaiAlllIncomeList();
    }
    
    final void getToInvest_Equ_DetaiAlllIncomeList(){
    	// A call made while a request is pending is dropped, not queued.
    	if(isRequesting){//如果正在请求，等待请求回来
			return;
		}
    	isRequesting = true;
    	Investment_E_DetailAllIncomeApi.getInvestment_E_DetailAllIncomeList(pageSize, currentPage, new Callback<Investment_E_DetailAllIncomeListModel>(){
    		@Override
			public void onFail(ServerResultCode code, String message) {
				isRequesting = false;
				// Undoes the increment made by the scroll listener, so the next scroll asks for
				// the same page again.
				if (isLoadMore)
					currentPage--;
				swipeRefreshLayout.setRefreshing(false);
				try{
					ToastUtil.showNormalToast(message, getActivity());
					// NEED_LOGIN opens the login screen with request code 4132; every other
					// failure hides the footer and shows the error in the loading view.
					if(code == ServerResultCode.NEED_LOGIN){
                        Intent login = new Intent(getActivity(), DLZCActivity.class);
                        startActivityForResult(login,4132);
					}else{
						loadMoreView.setVisibility(View.GONE);
						loadingViewController.loadFailed(code, message);
					}
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			
			@Override
			public void onSuccess(Investment_E_DetailAllIncomeListModel model) {
				isRequesting = false;
				swipeRefreshLayout.setRefreshing(false);
				try{
					// A null or empty detail list, even on a load-more page, hides the whole list
					// and shows the no-data state.
					if(model == null || model.getDETAIL() == null || model.getDETAIL().size() == 0){
						listview.setVisibility(View.GONE);
						loadingViewController.loadFailed(ServerResultCode.NO_DATA, "暂无数据");
						return;
					}
					loadMoreView.setVisibility(View.GONE);
					loadingViewController.setGone();
					listview.setVisibility(View.VISIBLE);
					String sum = model.getCUMULATIVEREVENUE();
					if(sum != null && !sum.isEmpty()){
						// The sum string is parsed as a double for the format string, and a
						// missing sum shows 0. A non-numeric value throws NumberFormatException,
						// which the catch below swallows.
						txtSum.setText(String.format(getActivity().getString(R.string.app_equ_detail_allincome_sum),Double.parseDouble(sum)));
					}else{
						txtSum.setText(String.format(getActivity().getString(R.string.app_equ_detail_allincome_sum),Double.parseDouble("0.00")));
					}
					
					if (TextUtils.isEmpty(model.getTOTALPAGE()))
						totalPage = 0;
					else
						totalPage = Integer.parseInt(model.getTOTALPAGE());
					// The local page counter is overwritten with the server's value so it stays in
					// step with the rows actually loaded.
					currentPage = model.getCURRENTPAGE();
					totalCode = model.getTOTALRECORD();
					
					// A refresh replaces the rows, while load-more appends to them.
					if (!isLoadMore)
						list.clear();
					list.addAll(model.getDETAIL());
					adapter.notifyDataSetChanged();
				}
				catch(Exception e){
					e.printStackTrace();
				}
				
			}});
    }
    
    private OnScrollListener loadListener = new OnScrollListener() {
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem,
          int visibleItemCount, int totalItemCount) {
        lastItem = firstVisibleItem + visibleItemCount;
      }
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
	  	if (isRequesting)
			return;
		// Set on every state change, even when no page is fetched; the refresh paths reset it to
		// false.
		isLoadMore = true;
		if (lastItem != 0) {
			// The next page is fetched only when the visible end equals the row count of the full
			// pages loaded so far and is below the total. For example, with pageSize 10,
			// currentPage 2 and totalCode 25, lastItem 20 fetches page 3, while lastItem 25 falls
			// into the branch below.
			if (lastItem == (currentPage * pageSize) && lastItem < totalCode) {
                swipeRefreshLayout.setRefreshing(true);
                loadMoreView.setVisibility(View.VISIBLE);
                SimpleDateFormat formatter = new SimpleDateFormat ("MM-dd HH:mm:ss");
                LoadMoreTimeText.setText("最后更新: "+formatter.format(System.currentTimeMillis()));
				currentPage++;
				getToInvest_Equ_DetaiAlllIncomeList();
				// Keeps the view on the last row seen while the new rows arrive.
				listview.setSelection(lastItem - 1);
			} else if (lastItem >= totalCode) {
				// Both branches hide the footer, but the "no more" toast appears only once at
				// least 10 rows reach the visible end.
				if (lastItem < 10){
                    loadMoreView.setVisibility(View.GONE);
                }else{
                    loadMoreView.setVisibility(View.GONE);
                    ToastUtil.showNormalToast("没有更多了", getActivity());
                }
			} else {
				loadMoreView.setVisibility(View.GONE);
			}
		}
      }
    };
    
}
