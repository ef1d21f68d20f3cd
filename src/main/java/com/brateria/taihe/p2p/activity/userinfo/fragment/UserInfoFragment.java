/*
 * Shows the user's avatar, phone number, nickname and real-name details, and lets the user change
 * the avatar or nickname. getUserInfo fills the views from UserInfoApi while a loading overlay
 * runs, and shows a retry state on failure. Picture changes are a chain: camera or album result,
 * then cropPhoto to a square JPEG file, then onCropResult, which decodes it downsampled, shows it
 * and Base64-uploads it. cropOutPutUri is shared across that chain and survives recreation through
 * the saved state. Nickname editing goes to UserNameSetFragment, which reports back through
 * UserInfoSettingSuccessListener.
 */
package com.brateria.taihe.p2p.activity.userinfo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.CircleImageView;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.bankcard.fragment.PayApproveFragment;
import com.brateria.taihe.p2p.activity.userinfo.UserInfoActivity;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.UploadPicApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.UploadPicModel;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.ImgSelectDialog;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 【个人信息】 【用户名设置】
 */
public class UserInfoFragment extends BaseFragment implements OnClickListener {
    private static final String CROP_FILE_NAME = "crop_pic.jpg";
    private static final String CROP_TYPE = "image/*";
    @SuppressLint("SdCardPath")
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";
    /**
     * Equal aspectX and aspectY ask the crop activity for a square selection.
     */
    private static final int DEFAULT_ASPECT = 1;
    /**
     * With the 640 by 640 crop, calculateInSampleSize gets halves of 320, which are not above 400,
     * so the decoded avatar stays at full 640 by 640.
     */
    private static final int DEFAULT_OUTPUT = 640;
    private static final String OUTPUT_FORMAT = CompressFormat.JPEG.toString();
    /**
     * 输出路径
     */
    private Uri cropOutPutUri;
    /**
     * Holds the most recently shown picker dialog so onCropResult can dismiss it once a crop comes
     * back.
     */
    private ImgSelectDialog fileSelectDialog;

    /**
     * Decoded from the crop file in onCropResult and compressed by uploadPic; recycled and cleared
     * when the upload fails.
     */
    Bitmap uploadBitmap;
    RelativeLayout layoutusername;
    RelativeLayout layoutusername2;
    RelativeLayout layoutrealauth;
    LinearLayout Layoutinfolist;
    AnimationDrawable frameAnimaion;// 遮罩层帧动画
    ImageView imgLoadView;
    TextView txtLoadView;
    View viewClickView;
    View loadView;

    String nickname;
    String authentichame;
    TextView txtusername;// 动态显示用户名
    TextView txtarrowimg;// 读取用户名之后在显示
    TextView txtusername2;// 读取用户名之后显示的用户名
    TextView txtphoneNum;// 动态显示手机号
    TextView txtinfoname;// 动态显示真实姓名

    TextView txtinfosex;
    TextView txtinfobirth;
    TextView txtinfocard;
    CircleImageView userphotoimg;

    /**
     * Last successful user-info response, kept for the detail fields filled in onSuccess.
     */
    UserInfoModel vo;

    /**
     * Implemented inline in onClick and called by UserNameSetFragment once the server accepts a
     * new nickname, passing the saved value.
     */
    public interface UserInfoSettingSuccessListener {
        public void AfterSettingSuccess(String nickname);
    }

    /**
     * A fixed file location, so onCameraResult can crop it without anything saved in the instance
     * state.
     */
    private Uri cameraOutPutUri = Uri.parse(IMAGE_FILE_LOCATION);

    /**
     * 计算图片缩放比例
     * 
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        // These come from a bounds-only decode, so no pixel data is loaded yet.
        final int width = options.outWidth;
        // A value of 1 means full size; BitmapFactory treats it as the divisor for each side.
        int inSampleSize = 1;

        // Images already within 400 on both sides skip the loop and decode at full size.
        if ((height > reqHeight) || (width > reqWidth)) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 宽高减半后仍都大于目标宽高时，采样率翻倍
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                // Example: 3000 by 2000 gives halves of 1500 and 1000. At 1 and 2 both halves
                // still exceed 400, so the value doubles to 4. At 4, 1000 divided by 4 is 250,
                // which stops the loop and gives a decode near 750 by 500.
                inSampleSize *= 2;
            }
        }
        // Always a power of two, because the value only grows by doubling.
        return inSampleSize;
    }

    /**
     * 裁剪图片
     * 
     * @param inputUri
     */
    private void cropPhoto(final Uri inputUri) {
        // Any exception while building the output Uri or starting the crop activity ends in the SD
        // card toast below.
        try {
            /* 输出路径 */

            cropOutPutUri = Uri.fromFile(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)).buildUpon().appendPath(System.currentTimeMillis() + "_" + CROP_FILE_NAME)
                          .build();
            /* 设置Intent */
            final Intent intent = new Intent("com.android.camera.action.CROP", null);
            // The input is either the album's content Uri or the fixed camera file.
            intent.setDataAndType(inputUri, CROP_TYPE);
            intent.putExtra("crop", true);
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", DEFAULT_ASPECT);
            intent.putExtra("aspectY", DEFAULT_ASPECT);
            intent.putExtra("outputX", DEFAULT_OUTPUT);
            intent.putExtra("outputY", DEFAULT_OUTPUT);
            // With return-data off, the crop activity writes its result to the EXTRA_OUTPUT file,
            // which onCropResult then decodes from cropOutPutUri.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", OUTPUT_FORMAT);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("scaleUpIfNeeded", true);
            // The file name is prefixed with the current time in milliseconds, so each crop gets
            // its own file under the app's external Pictures directory.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutPutUri);
            // Started through the activity so the result reaches UserInfoActivity.onActivityResult
            // with the plain REQUEST_CROP code it compares against.
            getActivity().startActivityForResult(intent, UserInfoActivity.REQUEST_CROP);
        }
        catch (final Exception e) {
            ToastUtil.showNormalToast("剪切失败,SD卡不存在，请插入SD卡", getActivity());
            e.printStackTrace();
        }
    }

    /**
     * 按比例缩小图片
     * 
     * @param filePath
     * @return
     */
    public static Bitmap decodeSampledBitmapFromPath(final String filePath) {
        // The same Options object is used for both passes: the first fills outWidth and outHeight,
        // the second uses inSampleSize.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        /* 将BitmapFactory.Options的inJustDecodeBounds参数设置为true，仅仅是让解码的时候 去读图片的尺寸 */
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap; only the size fields of
        // options are filled.
        BitmapFactory.decodeFile(filePath, options);
        /* 计算图片缩放比例 */
        options.inSampleSize = calculateInSampleSize(options, 400, 400);
        /* 使用获得到的InSampleSize再次解析图片 */
        options.inJustDecodeBounds = false;
        // Returns a bitmap downsampled by a power of two, with neither side necessarily under 400.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;
    }

    /**
     * 以当前时间创建图片名称
     * 
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private String getCropPhotoName() {
        final Date date = new Date(System.currentTimeMillis());
        // The quoted literal keeps CROP as text, so names follow the pattern
        // CROP_yyyyMMdd_HHmmss.jpg, down to the second.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("'CROP'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 获取用户信息
     */
    final void getUserInfo() {
        // Shows the overlay and hides the retry tap area while the request runs; onFail shows both
        // again.
        loadView.setVisibility(View.VISIBLE);
        viewClickView.setVisibility(View.GONE);
        // The frame animation is set as the background and then read back as an AnimationDrawable,
        // so frameAnimaion is always the drawable now on screen.
        imgLoadView.setBackgroundResource(R.drawable.anim_refresh_loading);// 设置帧动画
        txtLoadView.setText("加载中...");
        frameAnimaion = (AnimationDrawable) imgLoadView.getBackground();
        // The start is posted to the view's queue so it runs after the current layout pass rather
        // than during setup.
        imgLoadView.post(new Runnable() {

            @Override
            public void run() {
                frameAnimaion.start();
            }
        });
        UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

            // Both callbacks stop the animation first, then switch the overlay to the error or
            // hidden state.
            @Override
            public void onFail(final ServerResultCode code, final String message) {
                // 关闭动画
                frameAnimaion.stop();
                try {
                    loadView.setVisibility(View.VISIBLE);
                    viewClickView.setVisibility(View.VISIBLE);
                    imgLoadView.setBackgroundResource(R.drawable.anim_refresh_error);
                    txtLoadView.setText("服务器繁忙");
                    ToastUtil.showNormalToast(message, getActivity());
                }
                catch (final Exception e) {
                    Log.e("errorCode", "UserInfoApi");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(final UserInfoModel result) {
                // 关闭动画
                frameAnimaion.stop();
                try {
                    loadView.setVisibility(View.GONE);
                    // Stored before the fields are read, so any exception below still leaves vo
                    // set to this response.
                    vo = result;
                    ImageLoadUtil.loadAvatarImage(userphotoimg, vo.getAVATARURL(), R.drawable.default_user_header, R.drawable.default_user_header);
                    txtphoneNum.setText(vo.getMOBILE());// 获取设置手机号
                    // 从userinfo中获取 nickname
                    nickname = vo.getNICKNAME();
                    // 从userinfo获取AUTHENTICNAME
                    authentichame = vo.getAUTHENTICNAME();
                    // A nickname that is already set shows the read-only row and hides the setting
                    // row. An empty one shows the clickable setting row. A null nickname throws
                    // here and ends in the catch block's error state.
                    if (!nickname.isEmpty()) {
                        layoutusername2.setVisibility(View.VISIBLE);
                        txtusername2.setText(nickname);
                        txtarrowimg.setVisibility(View.GONE);
                        layoutusername.setVisibility(View.GONE);

                    }
                    else {
                        // Only here is the name row made clickable; AfterSettingSuccess makes it
                        // unclickable again.
                        txtusername.setText("设置");
                        txtarrowimg.setVisibility(View.VISIBLE);
                        layoutusername.setClickable(true);// 点击事件

                        layoutusername2.setVisibility(View.GONE);

                    }
                    // 实名动态获取
                    if (!authentichame.isEmpty()) {
                        // Once real-name data is present, the authentication row is hidden and the
                        // detail list is shown, with the card field filled from AUTHENTICNAME.
                        layoutrealauth.setVisibility(View.GONE);
                        Layoutinfolist.setVisibility(View.VISIBLE);
                        txtinfoname.setText(vo.getNAME());
                        txtinfosex.setText(vo.getSEX());
                        txtinfobirth.setText(vo.getBIRTHDATE());
                        txtinfocard.setText(vo.getAUTHENTICNAME());
                    }
                    else {
                        layoutrealauth.setVisibility(View.VISIBLE);
                        Layoutinfolist.setVisibility(View.GONE);
                    }
                    // 存放实名认证信息
                    THSharePreferencesHelperUtil.setUserAuthenticaton(getActivity(), result.getAUTHENTICNAME());

                    // Both preference writes come after the views are updated, so a failure while
                    // filling the views skips them.
                    THSharePreferencesHelperUtil.setUserPayPassword(result.getAUTHENTICPAYPWD());
                }
                catch (final Exception e) {
                    // Any exception in onSuccess gives the same retry overlay as a server failure,
                    // though without a toast.
                    Log.e("errorCode", "UserInfoApi");
                    loadView.setVisibility(View.VISIBLE);
                    viewClickView.setVisibility(View.VISIBLE);
                    imgLoadView.setBackgroundResource(R.drawable.anim_refresh_error);
                    txtLoadView.setText("服务器繁忙");
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Must run after this view is inflated and the host activity's layout holds the refresh
     * container, because three overlay views are looked up from the activity and not from the
     * fragment view.
     */
    private void initAllAndSetListener(final View view) {
        final RelativeLayout layoutuserphoto = (RelativeLayout) view.findViewById(R.id.layout_user_photo);
        userphotoimg = (CircleImageView) view.findViewById(R.id.cimgv_user_avatar);
        layoutusername = (RelativeLayout) view.findViewById(R.id.layout_user_name);
        layoutusername2 = (RelativeLayout) view.findViewById(R.id.layout_user_name2);
        // real name auth
        layoutrealauth = (RelativeLayout) view.findViewById(R.id.layout_approve_realname);
        // realinfo list
        Layoutinfolist = (LinearLayout) view.findViewById(R.id.layout_info_list);
        txtusername = (TextView) view.findViewById(R.id.txtusername);
        txtusername2 = (TextView) view.findViewById(R.id.txtusername2);
        txtarrowimg = (TextView) view.findViewById(R.id.txtarrow);
        // init phone number
        txtphoneNum = (TextView) view.findViewById(R.id.txtphoneNum);
        // init info single cell
        txtinfoname = (TextView) view.findViewById(R.id.txtinfoname);
        txtinfosex = (TextView) view.findViewById(R.id.txtinfosex);
        txtinfobirth = (TextView) view.findViewById(R.id.txtinfobirth);
        txtinfocard = (TextView) view.findViewById(R.id.txtinfocard);
        layoutuserphoto.setOnClickListener(this);
        userphotoimg.setOnClickListener(this);
        layoutusername.setOnClickListener(this);
        layoutrealauth.setOnClickListener(this);
        // 加载动画显示
        loadView = getActivity().findViewById(R.id.view_refresh_container);
        // The image and hint come from the activity's hierarchy, while viewClickView is looked up
        // in the fragment's own view.
        imgLoadView = (ImageView) getActivity().findViewById(R.id.img_refresh_load);
        txtLoadView = (TextView) getActivity().findViewById(R.id.txt_refresh_hint);
        viewClickView = view.findViewById(R.id.view_refresh_click);

        // 点击重新加载
        loadView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Sets the loading state and then calls getUserInfo, which sets the same state
                // again before making the request.
                loadView.setVisibility(View.VISIBLE);
                viewClickView.setVisibility(View.GONE);
                imgLoadView.setBackgroundResource(R.drawable.anim_refresh_loading);// 设置帧动画
                txtLoadView.setText("加载中...");
                frameAnimaion = (AnimationDrawable) imgLoadView.getBackground();
                imgLoadView.post(new Runnable() {

                    @Override
                    public void run() {
                        frameAnimaion.start();
                    }
                });
                getUserInfo();

            }
        });

        // 获取个人信息
        getUserInfo();
    }

    /**
     * 选择图片界面
     */
    private void showSelectPicDialog() {
        // A new dialog is created on every call, and the field always points at the latest one.
        fileSelectDialog = new ImgSelectDialog(getActivity(), R.style.Theme_dialog);
        fileSelectDialog.show();

        // The window attributes are changed after show(), and the width is then applied to the
        // dialog window.
        final Window dlgwindow = fileSelectDialog.getWindow();
        final WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        dlgwindow.setGravity(Gravity.BOTTOM);
        // Full display width together with bottom gravity makes the picker a full-width sheet
        // along the bottom of the screen.
        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        fileSelectDialog.setCanceledOnTouchOutside(true);
        fileSelectDialog.getWindow().setAttributes(lp);
    }

    /**
     * 头像上传
     */
    private void uploadPic() {
        // Does nothing when no bitmap was decoded, for example when the crop file could not be
        // read.
        if (uploadBitmap != null) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality 60 is applied to the downsampled bitmap, so the upload size depends on
            // both the sampling and this quality value.
            uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            // 上传图片
            UploadPicApi.uploadPic(Base64.encodeToString(baos.toByteArray(), 0), getCropPhotoName(), new Callback<UploadPicModel>() {

                // Only the failure path frees the bitmap; the success path leaves uploadBitmap set
                // until the next crop replaces it.
                @Override
                public void onFail(final ServerResultCode code, final String message) {
                    try {
                        ToastUtil.showNormalToast("√ 修改失败！", getActivity());
                        // 回收bitmap内存
                        if (uploadBitmap != null) {
                            uploadBitmap.recycle();
                            uploadBitmap = null;
                        }
                    }
                    catch (final Exception e) {
                        Log.e("errorCode", "UploadPicApi");
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSuccess(final UploadPicModel result) {
                    try {
                        // A response without an avatar URL counts as a failure, even though the
                        // request itself succeeded.
                        if (result != null && !TextUtils.isEmpty(result.getAVATARURL())) {
                            // 存放头像Url
                            THSharePreferencesHelperUtil.setUserAvatarUrl(ThApplication.getInstance(), result.getAVATARURL());

                            ToastUtil.showNormalToast("√ 修改成功！", ThApplication.getInstance());
                        }
                        else {
                            ToastUtil.showNormalToast("√ 修改失败！", ThApplication.getInstance());
                        }
                    }
                    catch (final Exception e) {
                        Log.e("errorCode", "UploadPicApi");
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time onActivityCreated runs, the layout is inflated again and initAllAndSetListener
        // fetches the user info again.
        final View user_info_view = LayoutInflater.from(getActivity()).inflate(R.layout.p2p_fragment_user_info, null);
        setTitle("个人信息");
        setContentView(user_info_view);
        setBackBtnListener(getActivity());
        initAllAndSetListener(user_info_view);

    }

    /**
     * Called by UserInfoActivity with the Intent data Uri from an album pick.
     */
    public void onAlbumResult(final Uri inputUri) {
        cropPhoto(inputUri);
    }

    /**
     * The camera writes to the fixed cameraOutPutUri file, so no Uri comes back with the result.
     */
    public void onCameraResult() {
        cropPhoto(cameraOutPutUri);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.layout_user_photo:
                showSelectPicDialog();
                break;

            // Tapping the avatar image opens the full avatar view, while tapping the surrounding
            // row opens the picker.
            case R.id.cimgv_user_avatar:
                // 显示头像
                final ShowImgDialog showimg = new ShowImgDialog(getActivity());
                showimg.show(getFragmentManager(), "");
                break;
            // This row is clickable only while no nickname is set, which getUserInfo and
            // AfterSettingSuccess control.
            case R.id.layout_user_name:
                // 用户名设置
                final UserNameSetFragment UserNameSetfrg = new UserNameSetFragment();// 创建新的fragment
                UserNameSetfrg.setSettingListener(new UserInfoSettingSuccessListener() {

                    @Override
                    public void AfterSettingSuccess(final String nickname) {
                        layoutusername.setClickable(false);
                        layoutusername.setVisibility(View.GONE);
                        layoutusername2.setVisibility(View.VISIBLE);
                        txtusername2.setText(nickname);

                    }
                });
                final FragmentTransaction Usernameft = getFragmentManager().beginTransaction();
                // Uses add rather than replace, so this fragment's views stay alive and
                // AfterSettingSuccess can update them after the name fragment pops.
                Usernameft.add(R.id.fl_container, UserNameSetfrg, "UserNameSetFragment");
                Usernameft.addToBackStack("UserNameSetFragment");
                Usernameft.commit();
                break;

                // 银行卡认证
            case R.id.layout_approve_realname:
                final PayApproveFragment payApprove = new PayApproveFragment();
                final Bundle args = new Bundle();
                // The from_page value 2 is passed to PayApproveFragment unchanged.
                args.putInt("from_page", 2);
                payApprove.setArguments(args);
                // Goes through addfragment, which replaces this fragment and adds the change to
                // the back stack, so pressing back returns here.
                addfragment(payApprove, "PayApproveFragment");
                break;
        }
    }

    /**
     * 添加设置
     * 
     * @param frg
     * @param tag
     */
        private void addfragment(Fragment frg, String tag) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // With replace, this fragment's view is removed, and it is rebuilt when the back stack
        // pops.
        ft.replace(R.id.fl_container, frg, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the crop target, so a crop result that arrives after activity recreation can
        // still find its file.
        if (savedInstanceState != null) {
            cropOutPutUri = savedInstanceState.getParcelable("cropOutPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the crop Uri needs saving; the camera Uri is a constant field.
        outState.putParcelable("cropOutPutUri", cropOutPutUri);
    }

    /**
     * Decodes the file twice so the displayed bitmap is separate from uploadBitmap, which is
     * recycled if the upload fails. The dismiss applies only when fileSelectDialog was shown by
     * this same instance.
     */
    public void onCropResult() {
        // The crop output is decoded with calculateInSampleSize's 400 by 400 target before it is
        // shown.
        userphotoimg.setImageBitmap(decodeSampledBitmapFromPath(cropOutPutUri.getPath()));// 再次加载指定大小的图片
        uploadBitmap = decodeSampledBitmapFromPath(cropOutPutUri.getPath());
        // Runs after uploadBitmap is assigned, because uploadPic does nothing while the field is
        // null.
        uploadPic();
        if (fileSelectDialog != null) {
            fileSelectDialog.dismiss();
        }
    }

}
