/*
 * Shows the user's investments as four tabbed pages under a header with two totals, and has a
 * top-right button that opens the repayment bill page. setContentPager builds the pages once:
 * three PayingFragment instances and one MyFinancialZhaiQuanFragment. Each PayingFragment gets a
 * listener that writes its totals into the shared header, so the page that reports last decides
 * what is shown. Opening the bill page puts this fragment on the back stack, and onStart shows the
 * right button again when the user comes back.
 */
package com.brateria.taihe.p2p.activity.financial.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;

/**
 * 我的理财
 */
@SuppressLint("SimpleDateFormat")
public class MyFinancialFragment extends BaseFragment implements View.OnClickListener {

    public static final int TYPE_ALL = 0x00;// 总的

    public static final int TYPE_BACKING = 0x01;// 还款中

    public static final int TYPE_INVESTING = 0x02;// 申购中

    public static final int TYPE_PAYED = 0x03;// 已结清

    public static final int TYPE_ZHAIQUAN = 0x04;// 债权转出

    TextView txtallinvest;
    TextView txtininvest;

    private TabLayout tabLayout;
    private ViewPager viewPage;

    /**
     * Maps pager positions 0 to 3 to tab titles; any other position gives null.
     */
    final String getTitle(int position) {
        if (position == 0) {
            return "还款中";
        } else if (position == 1) {
            return "申购中";
        } else if (position == 2) {
            return "已结清";
        } else if (position == 3) {
            return "债权转出";
        }

        return null;
    }

    /**
     * Each of the three PayingFragment pages writes into the same two header views, so the header
     * reflects whichever page reported most recently.
     */
    private void getTxt(PayingFragment fragment) {
        fragment.setListDateListener(new ListDateFromFragmentListener() {
            @Override
            public void setTxt(double allInvest, double inInvest) {
                txtallinvest.setText(String.format(getResources().getString(R.string.display_double_till_two_decimal), allInvest));
                txtininvest.setText(String.format(getResources().getString(R.string.display_double_till_two_decimal), inInvest));
            }
        });

    }

    private void setBannerPager() {
    }

    private void setContentPager(ViewPager viewPage, TabLayout tabLayout) {

        // The constructor arguments 1, 2 and 3 equal TYPE_BACKING, TYPE_INVESTING and TYPE_PAYED,
        // in the same order as the titles for positions 0 to 2.
        final PayingFragment payingfragment1 = new PayingFragment(1);
        final PayingFragment payingfragment2 = new PayingFragment(2);
        final PayingFragment payingfragment3 = new PayingFragment(3);

        // The transfer page at position 3 gets no listener, so showing it leaves the header as the
        // last paying page set it.
        final MyFinancialZhaiQuanFragment payingfragment4 = new MyFinancialZhaiQuanFragment();

        getTxt(payingfragment1);
        getTxt(payingfragment2);
        getTxt(payingfragment3);

        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int pos) {
                if (pos == 3) {
                    return payingfragment4;
                } else {
                    // Positions 0 to 2 index a new array of the three pre-built fragments;
                    // getCount of 4 keeps pos within range.
                    return new PayingFragment[] {payingfragment1, payingfragment2, payingfragment3}[pos];
                }
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return getTitle(position);
            }

            @Override
            public void startUpdate(ViewGroup container) {
                super.startUpdate(container);
                // Requests a new layout of the pager container whenever the adapter starts an
                // update.
                container.requestLayout();
            }

        });
        // Tabs are fixed width, filled from the adapter titles, and then bound to the pager so
        // that tab taps and swipes stay in sync.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabsFromPagerAdapter(viewPage.getAdapter());
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_31_my_financial, null);
        // onViewCreated is called by hand because the view is inflated here instead of being
        // returned from onCreateView.
        super.onViewCreated(view, savedInstanceState);

        setTitle("我的理财");
        setRightBtnTxt(0, "回款账单");
        setRightBtnTxtcolor(Color.parseColor("#27a1e5"));
        setContentView(view);
        setRightBtnListener(this);
        setBackBtnListener(getActivity());
        txtallinvest = (TextView) view.findViewById(R.id.myfinancial_top_txt_left_invest);
        txtininvest = (TextView) view.findViewById(R.id.myfinancial_top_txt_right_invest);

        viewPage = (ViewPager) view.findViewById(R.id.viewPage);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);

        setBannerPager();
        setContentPager(viewPage, tabLayout);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 顶栏按钮
            case R.id.rightBtn:
                BackBillFragment backBillListFragment = new BackBillFragment();
                FragmentTransaction bft = getFragmentManager().beginTransaction();
                String tag = "BackBillFragment";
                // Replaces the shared container, whose id is the inherited containerId, with the
                // bill page. Adding it to the back stack under the same tag lets Back return here.
                bft.replace(containerId, backBillListFragment, tag);
                bft.addToBackStack(tag);
                bft.commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Restores the right button that BackBillFragment hides, so it shows again when the user
        // returns from the bill page.
        getActivity().findViewById(R.id.rightBtn).setVisibility(View.VISIBLE);
        super.onStart();
    }

    /**
     * Callback through which a PayingFragment passes its total invested and in-progress amounts up
     * to this fragment's header.
     */
    public interface ListDateFromFragmentListener {
        void setTxt(double allInvest, double inInvest);
    }

}
