/*
 * Hosts the four main tabs (home, invest, account, more) as fragments in a ViewPager kept in step
 * with a RadioGroup of tab buttons. Swiping checks the radio button at the same index, and
 * clicking a button in the group moves the pager to that button's index. initAndSetListener runs
 * after super.onCreate and relies on the annotated group and pager fields already being set.
 */
package com.brateria.taihe.p2p.activity.main;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.main.fragment.AccountFragment;
import com.brateria.taihe.p2p.activity.main.fragment.MorePageFragment;
import com.brateria.taihe.p2p.activity.main.fragment.NewHomepageFragment;
import com.brateria.taihe.p2p.activity.main.fragment.invest.NewToInvestFragment;
import com.brateria.taihe.p2p.adapter.MainViewPaperAdapter;
import com.brateria.taihe.p2p.common.Id;
import com.brateria.taihe.p2p.common.Layout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Layout(R.layout.activity_main)
public class MainActivity extends BaseFragmentActivity {

    @Id(R.id.main)
    RadioGroup group;
    @Id(R.id.viewPager)
    private ViewPager pager;

    private void initAndSetListener() {

        // A limit of 4 keeps all four tab fragments alive, so switching tabs does not recreate
        // them.
        this.pager.setOffscreenPageLimit(4);

        // The order must match the radio buttons in the group, because page index and child index
        // are used interchangeably in both directions.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewHomepageFragment());//首页
        fragments.add(new NewToInvestFragment()); //投资
        fragments.add(new AccountFragment()); //账户
        fragments.add(new MorePageFragment()); //发现

        MainViewPaperAdapter adapter = new MainViewPaperAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);

        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                group.check(group.getChildAt(position).getId());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back only shows a confirm dialog. Confirming dismisses it, clears the shared static
        // reference, and closes the activity.
        DialogUtil.showConfirmDialog(this, "是否退出星辰金融客户端", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dialog.dismiss();
                DialogUtil.dialog = null;
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only clicks on direct children of the group switch pages. Other clicks go only to the
        // base handler.
        if (view.getParent() == group) {
            int index = group.indexOfChild(view);
            // Smooth scrolling is used only between adjacent tabs. From page 0 to 1 the difference
            // is 1, so it animates. From 0 to 3 the difference is 3, so the pager jumps directly.
            this.pager.setCurrentItem(index,
                    Math.abs(pager.getCurrentItem() - index) < 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /**
         * 设置状态栏完全透明
         * */
        Window window = this.getWindow();
        // The status bar is made translucent from KitKat on, before super.onCreate sets up the
        // content.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        initAndSetListener();
    }

}
