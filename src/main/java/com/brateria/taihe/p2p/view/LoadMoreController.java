/*
 * Wraps the adapter already set on a RecyclerView, installs itself in its place and appends one
 * footer row that holds a load-more view. When scrolling stops with that footer as the last
 * visible item, it shows the footer and calls the subclass's onLoadMore. setCanLoadMore turns this
 * off and hides the footer. The inner adapter must be set before construction, and the layout
 * manager must be a LinearLayoutManager.
 */
package com.brateria.taihe.p2p.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.brateria.taihe.p2p.R;

/**
 * 描述:无限滚动控制器
 */
public abstract class LoadMoreController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView recyclerView;
    /**
     * Inner adapter, to which every position below its count is delegated.
     */
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    View loadView;
    boolean canLoadMore = true;

    public LoadMoreController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        adapter = this.recyclerView.getAdapter();
        this.recyclerView.setAdapter(this);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // State 0 is the idle state. With 10 inner items the footer sits at position 10, so
            // loading starts when position 10 is the last visible one.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0: 滚动停止
                if (newState == 0 && canLoadMore) {
                    //1\获取最后一个条目
                    int lastVisiablePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    //判断当前条目是最后一个条目
                    if (lastVisiablePosition == adapter.getItemCount()) {
                        if (canLoadMore) {
                            loadView.setVisibility(View.VISIBLE);
                            onLoadMore(loadView);
                        }
                    }
                }
            }
        });
        // 加载更多的条目布局
        loadView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_load_more, this.recyclerView, false);
    }

    @Override
    public int getItemCount() {
        //2\返回条目数量+1
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 100 marks the footer, so inner adapters must not use 100 for their own rows.
        return position == adapter.getItemCount() ? 100 : adapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is skipped because its view needs no binding.
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 100 ? new LoadHolder(loadView) : adapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * 加载更多
     */
    public abstract void onLoadMore(View loadView);

    /**
     * 设置是否可以加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        loadView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
    }

    public static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View itemView) {
            super(itemView);
        }
    }
}
