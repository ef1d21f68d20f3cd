/*
 * Hosts the invest screen: a banner child fragment on top, and a TabLayout linked to a ViewPager
 * with one list fragment for each investment type. On resume it first builds tabs from the cached
 * type list. It then replaces the banner and asks the server for the list; a good response is
 * cached and passed to setContentViewPager. That method rebuilds tabs and pages only when the
 * codes or their order change, and otherwise just toggles each tab's hot indicator. Child
 * fragments report through onIndicatorUpdate, which finds a tab by the fragment's index in
 * fragmentList.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.fragment.ToInvestBannerFragment;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InvestmentTypeCountApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.InvestmentTypeCountItemModel;
import com.brateria.taihe.p2p.http.model.InvestmentTypeCountModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.XmlCacheUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_to_invest)
public class NewToInvestFragment extends NewBaseFragment  implements OnIndicatorUpdateListener {


    @Id(R.id.tabLayout)
    private TabLayout tabLayout;
    @Id(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Banner child fragment, created anew on each resume; setUserVisibleHint asks it to refresh
     * its data.
     */
    private ToInvestBannerFragment adsFragment;

    /**
     * Last type list shown; it stays null until the first list arrives, which is how the cache
     * path knows that no tabs exist yet.
     */
    List<InvestmentTypeCountItemModel> tabDataList;

    /**
     * Pages in tab order, so index i here matches tab i and pager position i.
     */
    List<Fragment> fragmentList;

    /**
     * Counts pager rebuilds; getItemId shifts this value into the upper 32 bits of each page id.
     */
    private int pagerGeneration;

    /**
     * Kept so the next rebuild can remove the old tab-sync listener before adding a new one.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;


    /**
     * 获取标类集合
     */
    private void getLoanTypeCount() {
        addCall(InvestmentTypeCountApi.getLoanList(new Callback<InvestmentTypeCountModel>() {
            @Override
            public void onSuccess(InvestmentTypeCountModel investmentTypeCountModel) {
                List<InvestmentTypeCountItemModel> listItem =
                        investmentTypeCountModel.getDETAIL();
                // The list is cached and shown only while this fragment is visible to the user; a
                // null DETAIL list is neither cached nor shown.
                if (listItem != null && (getUserVisibleHint())) {
                    XmlCacheUtil.getInstance().save(investmentTypeCountModel);
                    setContentViewPager(listItem);
                }
            }

            @Override
            public void onFail(ServerResultCode serverResultCode, String errorMsg) {
                // On failure it falls back to the cache, which builds tabs only if none exist yet.
                getLoanTypeCountFromCache();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cache first, so tabs appear before the network answers; the server list then either
        // updates counts or rebuilds.
        getLoanTypeCountFromCache();
        initAdFragment();
        getLoanTypeCount();
        // 更新SP
        getUserInfoFromHttp();

    }

    private void getUserInfoFromHttp() {
        UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {
            @Override
            public void onSuccess(UserInfoModel model) {
                if (model != null) {
                    // Stores the pay-password and real-name authentication fields in shared
                    // preferences; any exception is only printed.
                    try {
                        THSharePreferencesHelperUtil.setUserPayPassword(model.getAUTHENTICPAYPWD());
                        THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), model.getAUTHENTICNAME());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(ServerResultCode result, String errorMsg) {
            }
        });
    }

    private void initAdFragment() {
        // A new banner fragment replaces the last one on every resume, so one banner shows.
        adsFragment = new ToInvestBannerFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.adsLayout, adsFragment);
        transaction.commitAllowingStateLoss();

    }

    //是否类型或顺序变更
    private boolean isTypeOrOrderChanged(List<InvestmentTypeCountItemModel> dataList1, List<InvestmentTypeCountItemModel> dataList2) {
        // True when the sizes differ or any position has a different CODE; for example codes
        // [0,1,2] and [0,2,1] differ at index 1. Names and counts are not compared.
        boolean result = false;
        if (dataList1.size() == dataList2.size()) {
            for (int i = 0; i < dataList1.size(); i++) {
                if (!dataList1.get(i).getCODE().equals(dataList2.get(i).getCODE())) {
                    result = true;
                    break;
                }
            }

        } else {
            result = true;
        }
        return result;
    }


    final void setContentViewPager(List<InvestmentTypeCountItemModel> dataList) {
        // First list: tabs and pages are built from scratch below.
        if (tabDataList == null) {
            tabDataList = dataList;
        } else if (isTypeOrOrderChanged(tabDataList, dataList)) {
            // Codes changed: the old tabs are cleared before the new ones are added.
            tabLayout.removeAllTabs();
            tabDataList = dataList;

        } else {
            // 顺序和类型完全相同,只更新数量
            tabDataList = dataList;
            // Same codes in the same order: tabs and pages are kept, and only the hot indicators
            // follow the new COUNT values. For example COUNT "3" shows the indicator, while "" or
            // "0" hides it.
            for (int i = 0; i < tabDataList.size(); i++) {
                boolean isHide = false;
                if (!TextUtils.isEmpty(tabDataList.get(i).getCOUNT()) && !"0".equals(tabDataList.get(i).getCOUNT())) {
                    isHide = false;
                } else {
                    isHide = true;
                }
                View indicator = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.investTypeCountHot);
                indicator.setVisibility(isHide ? View.GONE : View.VISIBLE);
            }
            return;
        }

        // One page per type, with CODE picking the fragment class. Codes 3 and 4 share one class,
        // given argument 1 or 2. An unknown code gets a blank Fragment so that positions still
        // line up with tabs.
        fragmentList = new ArrayList<Fragment>(tabDataList.size());

        for (int i = 0; i < tabDataList.size(); i++) {
            switch (tabDataList.get(i).getCODE()) {
                case "0":
                    InvestTabSanbiaoListFragment sanbiaoFragment = new InvestTabSanbiaoListFragment();
                    sanbiaoFragment.setOnIndicatorUpdateListener(this);
                    fragmentList.add(sanbiaoFragment);
                    break;
                case "1":
                    InvestTabLezhuanListFragment lezhuanListFragment = new InvestTabLezhuanListFragment();
                    lezhuanListFragment.setOnIndicatorUpdateListener(this);
                    fragmentList.add(lezhuanListFragment);
                    break;
                case "2":
                    InvestTabEquFragment equFragment = new InvestTabEquFragment();
                    equFragment.setOnIndicatorUpdateListener(this);
                    fragmentList.add(equFragment);
                    break;
                case "3":
                    InvestTabIcunUxuanListFagment icunUxuanListFagment = InvestTabIcunUxuanListFagment.newFragment(1);
                    icunUxuanListFagment.setOnIndicatorUpdateListener(this);
                    fragmentList.add(icunUxuanListFagment);
                    break;
                case "4":
                    InvestTabIcunUxuanListFagment icunHuaxianListFagment = InvestTabIcunUxuanListFagment.newFragment(2);
                    icunHuaxianListFagment.setOnIndicatorUpdateListener(this);
                    fragmentList.add(icunHuaxianListFagment);
                    break;
                default:
                    fragmentList.add(new Fragment());
                    break;
            }

            // Each rebuild points curFragment back at the first page.
            curFragment = fragmentList.get(0);
            // Each tab uses a custom view whose investTypeCountHot child is the indicator toggled
            // here and in onIndicatorUpdate.
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_invest_tab, tabLayout, false);
            InvestmentTypeCountItemModel model = tabDataList.get(i);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView).setText(model.getNAME());
            tabLayout.addTab(tab);

            if (TextUtils.isEmpty(model.getCOUNT()) || "0".equals(model.getCOUNT())) {
                tabView.findViewById(R.id.investTypeCountHot).setVisibility(View.GONE);
            } else {
                tabView.findViewById(R.id.investTypeCountHot).setVisibility(View.VISIBLE);
            }
        }

        // FragmentPagerAdapter tags and reuses child fragments by item id. A fresh id range on
        // each rebuild makes it call getItem for the new pages instead of reattaching the old
        // ones. For example the second rebuild gets base 2<<32 = 8589934592, so position 1 gets
        // 8589934593.
        final long itemIdBase = (long) (++pagerGeneration) << 32;
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabDataList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return itemIdBase + position;
            }
        });
        // Swaps the pager-to-tab listener so that rebuilds do not stack listeners.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracks the selected page so that setUserVisibleHint can pass visibility on to
                // it. Only adjacent tabs (distance 1) scroll smoothly; farther jumps switch at
                // once.
                curFragment = fragmentList.get(tab.getPosition());
                int distance = Math.abs(tab.getPosition() - viewPager.getCurrentItem());
                viewPager.setCurrentItem(tab.getPosition(), distance == 1);
            }
        });

    }


    public void getLoanTypeCountFromCache() {
        // Fills only an empty screen; once tabs exist, cached data is ignored.
        if (tabDataList == null) {
            InvestmentTypeCountModel cache = XmlCacheUtil.getInstance().get(InvestmentTypeCountModel.class);
            if (cache == null || cache.getDETAIL() == null) {
                return;
            } else {
                setContentViewPager(cache.getDETAIL());
            }
        }
    }

    Fragment curFragment;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When it becomes visible while resumed, it refreshes the types, the banner and the user
        // info, and tells the current page that it is visible.
        if (isResumed() && isVisibleToUser) {
            getLoanTypeCount();
            adsFragment.freshDataIfNecessary();
            // 更新SP
            getUserInfoFromHttp();
            if (curFragment != null) {
                curFragment.setUserVisibleHint(true);
            }

        }
    }


    @Override
    public void onIndicatorUpdate(boolean isOn, Fragment fragment) {
        // Matches the reporting fragment by identity; a fragment not in the current list changes
        // nothing.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragment == fragmentList.get(i)) {
                View indicator = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.investTypeCountHot);
                indicator.setVisibility(isOn ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }


}
