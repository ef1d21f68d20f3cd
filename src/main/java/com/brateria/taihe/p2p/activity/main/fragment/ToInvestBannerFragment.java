/*
 * Shows a looping, auto-scrolling ad banner and opens an ad's page when it is tapped. On each
 * resume, `onResume` first renders any cached ad list from `XmlCacheUtil`, then requests fresh
 * data. A successful response re-renders through `freshUi` and replaces the cache, which is keyed
 * by this class name. A failed request leaves whatever is already shown. `CircleAdsAdapter` maps
 * loop positions onto the real list and reuses the `ImageView`s that have been removed from the
 * pager.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brateria.android.common.widget.circlevp.CircleIndicator;
import com.brateria.android.common.widget.circlevp.CircleViewPager;
import com.brateria.android.common.widget.circlevp.LoopPagerAdapter;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.AdsActivity;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.AdsListApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.AdsInfoModel;
import com.brateria.taihe.p2p.http.model.AdsItemInfoModel;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.XmlCacheUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.LinkedList;
import java.util.List;

@Layout(R.layout.p2p_fragment_invest_banner)
public class ToInvestBannerFragment extends NewBaseFragment {
    @Id(R.id.p2p_id_circle_vp_ads)
    private CircleViewPager pager;
    @Id(R.id.p2p_id_vp_indicator)
    CircleIndicator indicator;
    List<AdsItemInfoModel> adsList;

    /**
     * 更新UI界面
     *
     * @param details
     */
    final void freshUi(AdsInfoModel details) {
        adsList = details.getDETAIL();
        CircleAdsAdapter adapter = new CircleAdsAdapter(getActivity(), adsList);
        pager.setAdapter(adapter);
        indicator.setCircleViewPager(pager);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (adsList != null && adsList.size() != 0) {
                    // Converts the pager's loop position into a real index: with 3 ads, position 7
                    // selects dot 1. The size check avoids division by zero on an empty list.
                    indicator.setRealCurrentItem(position % adsList.size());
                }
                indicator.invalidate();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator is only made visible here, when there is more than one ad; nothing in this
        // class hides it again.
        if (adsList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        }
        pager.startAutoScroll();
    }

    /**
     * 根据缓存，更新Banner的UI界面
     */
    private void initUiByCache() {
        AdsInfoModel details = XmlCacheUtil.getInstance(
                ToInvestBannerFragment.class.getName()).get(AdsInfoModel.class);
        if (details != null) {
            freshUi(details);
        }
    }

    /**
     * 请求Banner的数据，并使用请求回来的信息更新UI
     */
    private void reqBannerData() {
        addCall(AdsListApi.getAdsList(true, new Callback<AdsInfoModel>() {

            @Override
            public void onFail(ServerResultCode resultCode, String msg) {

            }

            @Override
            public void onSuccess(AdsInfoModel details) {
                freshUi(details);
                XmlCacheUtil.getInstance(ToInvestBannerFragment.class.getName())
                        .save(details);
            }

        }));
    }

    /**
     * 在有必要的是后，重新刷新状态
     */
    public void freshDataIfNecessary() {
        reqBannerData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initUiByCache();
        reqBannerData();
    }

    class CircleAdsAdapter extends LoopPagerAdapter {
        private Context context;
        /**
         * Holds views removed by `destroyItem` so that `instantiateItem` can reuse them instead of
         * creating new ones.
         */
        private LinkedList<ImageView> viewCache;
        private List<AdsItemInfoModel> list;

        public CircleAdsAdapter(Context context, List<AdsItemInfoModel> list) {
            this.context = context;
            this.list = list;
            viewCache = new LinkedList<ImageView>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // The removed page goes back to the pool; this relies on every page object being an
            // `ImageView` created by `instantiateItem`.
            viewCache.add((ImageView) object);
        }

        @Override
        public int getRealCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view;
            if ((view = viewCache.poll()) == null) {
                view = new ImageView(context);
                view.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Clears any bitmap left on a reused view so that the previous ad does not show while
            // the new image loads.
            view.setImageBitmap(null);
            // Loop positions can exceed the list size, so the modulo picks the real item: position
            // 5 of 2 ads shows item 1.
            final AdsItemInfoModel bean = list.get(position % getRealCount());
            view.setTag(bean);
            ImageLoadUtil.loadNormalImage(view, bean.getICONURL(),
                    R.drawable.p2p_default_banner,
                    R.drawable.p2p_default_banner);
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ads without a URL stay tappable but open nothing.
                    if (!TextUtils.isEmpty(bean.getURL())) {
                        Intent intent = new Intent(getActivity(),
                                AdsActivity.class);
                        intent.putExtra("argument_url", bean.getURL());
                        intent.putExtra("ads_name", bean.getTITLE());
                        startActivity(intent);
                    }
                }
            });
            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because `instantiateItem` returns the page view itself as the key
            // object.
            return view == object;
        }
    }
}
