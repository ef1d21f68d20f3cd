/*
 * Opens the invest tab and taps the banner ad titled 新手专享 to reach AdsActivity. It checks the page
 * that loads, that the share button hands out that page's address, and that the tab still has one
 * banner after coming back. showTab is the shared helper that switches the tab's product type and
 * returns that type's page.
 */
package com.brateria.taihe.p2p.activity.main.fragment.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brateria.taihe.p2p.AppDriver;
import com.brateria.taihe.p2p.AppHost;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.StubBackend;
import com.brateria.taihe.p2p.activity.main.AdsActivity;
import com.brateria.taihe.p2p.http.model.AdsItemInfoModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invest tab: the banner's ad pages (InvestListsTest and BuyJobsTest open each type's tab). */
@RunWith(RobolectricTestRunner.class)
public class InvestPageTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    @Test
    public void bannerOpensItsAdPageWhichShares() {
        AppDriver driver = AppHost.run(null);
        driver.tap("以后再说"); // the update offer
        driver.tab(1);
        // The ad pages are children of the banner view's first child; each carries its
        // AdsItemInfoModel as a tag, and the last one with a matching title is kept.
        ViewGroup banner = (ViewGroup) ((ViewGroup) driver.top().findViewById(R.id.p2p_id_circle_vp_ads)).getChildAt(0);
        View ad = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            Object tag = banner.getChildAt(i).getTag();
            if (tag instanceof AdsItemInfoModel && "新手专享".equals(((AdsItemInfoModel) tag).getTITLE())) {
                ad = banner.getChildAt(i);
            }
        }
        driver.tap(ad);
        assertTrue(driver.top() instanceof AdsActivity);
        assertTrue(driver.shows("新手专享"));
        String url = shadowOf((WebView) driver.top().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.server.url() + "/page/"));
        driver.tap(R.id.rightImg);
        // The last intent sent out of the app carries the share itself in its EXTRA_INTENT, which
        // is read here.
        Intent share = driver.outside.get(driver.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        // Back on the invest tab, one banner as before.
        driver.back();
        assertEquals(1, ((ViewGroup) driver.top().findViewById(R.id.adsLayout)).getChildCount());
    }

    /** Taps the invest tab's product type tab of the given index; gives the page it shows. */
    static View showTab(AppDriver driver, int index) {
        TabLayout tabs = driver.top().findViewById(R.id.tabLayout);
        // The click goes to the tab view, the parent of the tab's custom view. The page is then
        // the adapter's item at the same index, so the tab order and the page order must match.
        driver.tap((View) tabs.getTabAt(index).getCustomView().getParent());
        ViewPager pages = ((View) tabs.getParent()).findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }
}
