/*
 * Hosts one of the "more" screens in the fl_main_more container, chosen by the integer extra
 * "modle_id" read in onCreate. Ids 100, 102 and 103 add the news list, about and feedback
 * fragments. Id 104 adds a WebViewFragment that loads the help centre address through
 * HttpHelper.serverUrl. Any other id leaves the container empty.
 */
package com.brateria.taihe.p2p.activity.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.activity.more.fragment.AboutPageFragment;
import com.brateria.taihe.p2p.activity.more.fragment.AdviceBackFragment;
import com.brateria.taihe.p2p.activity.more.fragment.HYZXFragment;
import com.brateria.taihe.p2p.fragment.WebViewFragment;
import com.brateria.taihe.p2p.utils.http.HttpHelper;

/**
 * 更多界面activity
 */

public class MoreActivity extends BaseFragmentActivity {
    /**
     * Screen id taken from the "modle_id" extra; it stays 0 when the extra is missing, and 0
     * matches no case.
     */
    private int flag;
    //帮助中心地址
    public static final String HELPURL = "http://mobile.lender.example/app/about/help_center";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        if (getIntent() != null){
            flag = getIntent().getIntExtra("modle_id",0);
        }

        // On recreation the fragment manager restores the fragment added earlier, so adding again
        // here would put a second copy over it.
        if (savedInstanceState != null) return;
        switch (flag) {
            case 100://行业资讯
                HYZXFragment hyzxFragment = new HYZXFragment();
                addFragment(hyzxFragment, "HYZXFragment");

                break;
            case 102: //关于页面
                AboutPageFragment aboutPageFragment = new AboutPageFragment();
                addFragment(aboutPageFragment,"AboutPageFragment");

                break;
            case 103: //意见反馈
                //把意见反馈的fragment添加进去
                AdviceBackFragment adviceBackFragment = new AdviceBackFragment();
                addFragment(adviceBackFragment,"AdviceBackFragment");

                break;
            case 104: //帮助中心
                WebViewFragment webViewFragment1 = new WebViewFragment();
                Bundle bundle1 = new Bundle();
                // Arguments read by WebViewFragment: model 13, page type 1, and the full help URL
                // built from HELPURL.
                bundle1.putInt("key_model",13);
                bundle1.putInt("PAGETYPE",1);
                bundle1.putString("ABOUT_RICHCOIN_URL",HttpHelper.serverUrl(HELPURL));
                webViewFragment1.setArguments(bundle1);
                addFragment(webViewFragment1,"WebViewFragment");
                break;
        }
    }
    /**
     * Uses replace without addToBackStack, so Back closes the activity instead of returning to an
     * empty container.
     */
    private void addFragment(Fragment fragment,String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_main_more, fragment, tag);
        fragmentTransaction.commit();
    }
}
