/*
 * Builds the invite screen: the link text, share buttons, a QR-code button and a two-page pager of
 * friends and rewards. onActivityCreated inflates the layout and calls init to wire the views.
 * Then reqGetUrl fetches the invite link behind a loading dialog, stores it in strLink and
 * prebuilds shareAction. A share tap reuses shareAction with a new platform, or fetches again and
 * shares once the link arrives while it is still null. The QR button pushes MyCodeFragment with
 * strLink, a long press copies strLink to the clipboard, and onClick drops taps that come within
 * one second of the last accepted one.
 */
package com.brateria.taihe.p2p.activity.InviteFriends;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.InviteApi;
import com.brateria.taihe.p2p.http.model.InviteModel;
import com.brateria.taihe.p2p.http.model.InviteRewardModel;
import com.brateria.taihe.p2p.utils.LogUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 邀请好友Fragment
 */
public class InviteFriendsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Time in ms of the last accepted tap; it starts at 0, so the first tap always passes.
     */
    private long lastClickTime;

    private InviteModel inviteModel;
    private InviteRewardModel rewardModel;

    private View loadView;
    private ImageView imgLoadView;
    private TextView txtLoadView;

    /**
     * Null until the first successful fetch; after that, each share button retargets it with
     * setPlatform.
     */
    ShareAction shareAction;
    private View viewLongClick;
    TextView txtLink;
    /**
     * Link from the last successful fetch, null before then; it is what the long press copies and
     * what the QR page encodes.
     */
    String strLink;

    private ViewPager viewPage;

    private void init(View parentView) {
        viewLongClick = parentView.findViewById(R.id.viewLongClick);
        txtLink = (TextView) parentView.findViewById(R.id.txtLink);
        viewPage = (ViewPager) parentView.findViewById(R.id.viewPage);
        // The child fragment manager scopes the page fragments to this fragment, not to the
        // activity.
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Page 0 is the invited-friends list and page 1 the rewards; the tabs take these
                // labels.
                return position == 0 ? "邀请的好友" : "个人奖励";
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it finds no fragment already stored
                // for that position.
                return position == 0 ? new FriendListFragment() : new RewardListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public void startUpdate(ViewGroup container) {
                super.startUpdate(container);
                // Asks for a new layout each time the pager begins an update, so the container is
                // measured again around the new pages.
                container.requestLayout();
            }
        });
        TabLayout mTabLayout = (TabLayout) parentView.findViewById(R.id.tabLay);
        mTabLayout.setupWithViewPager(viewPage);
        parentView.findViewById(R.id.ivWeiXin).setOnClickListener(this);
        parentView.findViewById(R.id.ivPYQ).setOnClickListener(this);
        parentView.findViewById(R.id.ivWeiBo).setOnClickListener(this);
        parentView.findViewById(R.id.ivQQ).setOnClickListener(this);
        parentView.findViewById(R.id.ivQZone).setOnClickListener(this);
        // These views are looked up on the activity rather than on parentView, so they must exist
        // in the activity's layout.
        loadView = getActivity().findViewById(R.id.view_invite_loading);
        imgLoadView = (ImageView) getActivity().findViewById(R.id.img_Loading);
        txtLoadView = (TextView) getActivity().findViewById(R.id.txt_error);
    }

    /**
     * On success, caches the link and prebuilds shareAction, and shares at once when a share tap
     * asked for it. On failure it only closes the dialog, so the next share tap fetches again.
     */
    private void reqGetUrl(final boolean isShare, final SHARE_MEDIA share_media) {
        InviteApi.getInviteUrl(new Callback<InviteModel>() {
            @Override
            public void onSuccess(InviteModel model) {
                // The logo is decoded on every success to build the image attached to the share.
                UMImage image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo));
                strLink = model.getINVITEURL();
                txtLink.setText(strLink);
                // share_media only sets the first platform; each later tap sets its own platform
                // with setPlatform before sharing.
                shareAction = new ShareAction(getActivity()).setCallback(umShareListener)
                        .withTitle("注册示例网，红包马上有")
                        .setPlatform(share_media)
                        .withText("高至12.6%的年化收益，多重保险保障降低投资风险，就在“示例网”！")
                        .withTargetUrl(model.getINVITEURL())
                        .withMedia(image);
                // isShare is false for the fetch started in onActivityCreated, so opening the
                // screen never shares by itself.
                if (isShare) shareAction.share();
                dismissLoadingDialog();
            }

            @Override
            public void onFail(ServerResultCode code, String res) {
                dismissLoadingDialog();
            }
        });
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {}

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Share errors are only logged; results and cancels are ignored.
            LogUtil.LogE("", Log.getStackTraceString(t));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {}
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View parentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_invite_frineds, null);
        setTitle("邀请好友");
        // rightImg lives in the activity's title bar; taps on it go to onClick and open the QR
        // page.
        ImageView imgRight = (ImageView) getActivity().findViewById(R.id.rightImg);
        imgRight.setImageResource(R.drawable.new_ic_qrcode);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(this);
        setContentView(parentView);
        setBackBtnListener(getActivity());
        init(parentView);
        // The dialog stays up until reqGetUrl's callback dismisses it, on success or on failure.
        showLoadingDialog();
        // With isShare false this call only fills strLink and shareAction, so nothing is sent to
        // EMAIL.
        reqGetUrl(false, SHARE_MEDIA.EMAIL);
        viewLongClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(strLink); // 复制
                ToastUtil.showNormalToast("复制完成", getActivity());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // ignore clicks within one second of the previous one
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            // The time is updated only for accepted taps, so taps 500 ms apart pass every other
            // one: at t=0 it is accepted, at 500 dropped, at 1000 accepted.
            lastClickTime = System.currentTimeMillis();
            switch (v.getId()) {
                case R.id.ivWeiXin:
                    // Without a prebuilt shareAction, fetch the link again and share once it comes.
                    if (null == shareAction) reqGetUrl(true, SHARE_MEDIA.WEIXIN);
                    else shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;
                case R.id.ivPYQ:
                    // Each share button follows the same rule: reuse shareAction if it exists,
                    // otherwise fetch and share to that platform.
                    if (null == shareAction) reqGetUrl(true, SHARE_MEDIA.WEIXIN_CIRCLE);
                    else shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;
                case R.id.ivQQ:
                    if (null == shareAction) reqGetUrl(true, SHARE_MEDIA.QQ);
                    else shareAction.setPlatform(SHARE_MEDIA.QQ).share();

                    break;
                case R.id.ivWeiBo:
                    if (null == shareAction) reqGetUrl(true, SHARE_MEDIA.SINA);
                    else shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                    break;
                case R.id.ivQZone:
                    if (null == shareAction) reqGetUrl(true, SHARE_MEDIA.QZONE);
                    else shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                    break;
                case R.id.rightImg:
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    // containerId comes from the base class; MyCodeFragment gets strLink, which is
                    // still null if no fetch has succeeded.
                    fragmentTransaction.add(containerId, MyCodeFragment.newFragment(strLink), MyCodeFragment.class.getSimpleName());
                    // Adding to the back stack lets Back remove the QR page and return to this
                    // screen.
                    fragmentTransaction.addToBackStack(MyCodeFragment.class.getSimpleName());
                    fragmentTransaction.commit();
                    break;
            }
        }
    }
}
