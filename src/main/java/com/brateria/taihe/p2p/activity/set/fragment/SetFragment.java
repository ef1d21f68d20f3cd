/*
 * Runs the settings page. It shows the app's version name and whether a pay password is set, and
 * routes taps to an update check, the pay-password or login-password screens, or logout.
 * onActivityCreated inflates set_layout and calls initAllAndSetListener, which binds the views,
 * fills the pay-password label from the cached preference and then asks the server for user info;
 * the reply fills vo and refreshes both the label and the cache. An update goes through
 * checkVersion, then the dialog from beforeDownLoad, then downLoad, which keeps a notification up
 * while ApkDownloadUtil fetches the package and installs it on completion.
 */
package com.brateria.taihe.p2p.activity.set.fragment;

import android.app.Dialog;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateria.android.common.widget.dialog.DialogUtil;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.fragment.BaseFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.CheckVersionApi;
import com.brateria.taihe.p2p.http.api.UserInfoApi;
import com.brateria.taihe.p2p.http.model.UserInfoModel;
import com.brateria.taihe.p2p.http.model.VersionInfoModel;
import com.brateria.taihe.p2p.utils.ApkDownloadUtil;
import com.brateria.taihe.p2p.utils.ApkDownloadUtil.DownloadListener;
import com.brateria.taihe.p2p.utils.AppDisplayFormatUtil;
import com.brateria.taihe.p2p.utils.ClearInfoWhenLogoutUtil;
import com.brateria.taihe.p2p.utils.NetworkingUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogForUpdate;
import com.brateria.taihe.p2p.view.DialogForUpdate.UpdateDialogBtnListener;

public class SetFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Assigned in initAllAndSetListener before getUserInfo is called, so the user-info reply
	 * always has a label to write to.
	 */
	TextView txtjypassword; // 交易密码状态
	/**
	 * Latest user info from the server; it stays null until getUserInfo succeeds, and until then a
	 * tap on the pay-password entry does nothing.
	 */
	UserInfoModel vo;
	
	private static Dialog dialog;
	
	int	lastProgress = 0;
	
	/**
	 * Id shared by notify and cancel in downLoad; both must use the same value to remove the
	 * download notification.
	 */
	public static final int NOTIFICATION_IS_ON = 1;

	/**
	 * 用新的Fragment替换当前内容并加入回退栈
	 * 
	 * @param fragment
	 */
	private void addFragment(Fragment fragment, String tag) {
		// 用getFragmentManager().beginTransaction()来开启Fragment事务
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// 用新的Fragment替换容器中的内容
		ft.replace(R.id.ll_content, fragment, tag);
		// 将本次事务添加到回退栈，这样就可以通过回退按钮，回到启动此次事务的Fragment
		ft.addToBackStack(tag);
		// 提交事务
		ft.commit();
	}
	
	/*
	 * 弹出更新对话框，确认后下载新版本
	 */
	final void beforeDownLoad(final String downloadUrl,final String description,String version,int updateType){
		final DialogForUpdate update = new DialogForUpdate(getActivity(), updateType,version ,description);
		update.show();
		
		// Confirm starts the download only when external storage is mounted, otherwise it shows a
		// toast and leaves the dialog open; cancel just dismisses the dialog.
		update.setBtnListener(version,description, new UpdateDialogBtnListener(){

			@Override
			public void cancleBtn() {
				update.dismiss();
			}

			@Override
			public void submitBtn() {
				boolean isExistSDCard = existSDCard();
				if(false == isExistSDCard){
					ToastUtil.showNormalToast("存储卡没有正确安装,无法进行下载", getActivity());
				}else{
					downLoad(downloadUrl,update);
				}
			}

		});
	
	}
	
	/**
	 * 获取服务器版本信息
	 */
	private void checkVersion() {
		// Both callbacks catch every exception and only log it, so a failure while handling the
		// reply never escapes the callback.
		CheckVersionApi.getServerVersionInfo(new Callback<VersionInfoModel>() {

			@Override
			public void onFail(ServerResultCode errorCode, String errorMsg) {
				try {
					ToastUtil.showNormalToast( errorMsg, getActivity());
				} catch (Exception e) {
					Log.e("errorCode", "CheckVersionApi");
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(VersionInfoModel responseData) {
				try {
					String version = responseData.getVERSION();
					String minversion = responseData.getMINVERSION();
					String currentversion = ThApplication.getApplicationVersionName();
					// Logs VERSION and MINVERSION from the server next to the installed version
					// name before they are compared.
					Log.e("errorCode", "version:"+version+" minVersion:"+minversion+" currentVersion:"+currentversion);
					// 当前版本号低于最小版本号，强制更新
					if (AppDisplayFormatUtil.compareVersion(currentversion, minversion) > 0) {
						// When compareVersion of the installed version against MINVERSION is
						// positive, the dialog gets type 4132. When it is not positive but the
						// comparison against VERSION is, the dialog gets type 4133. Otherwise the
						// user is told no update is needed. The "<= 0" test in the second branch
						// always holds once the first branch is skipped.
						beforeDownLoad(responseData.getURL(),responseData.getDESCRIPTION(),responseData.getVERSION(),4132);
					}else if(AppDisplayFormatUtil.compareVersion(currentversion, minversion) <= 0&&AppDisplayFormatUtil.compareVersion(currentversion, version) > 0){
						// 当前版本号低于最新版本号，可选更新
						beforeDownLoad(responseData.getURL(),responseData.getDESCRIPTION(),responseData.getVERSION(),4133);
					} else {
						ToastUtil.showNormalToast("已是最新版本，无需更新", getActivity());
					}
				} catch (Exception e) {
					Log.e("errorCode", "CheckVersionApi");
					e.printStackTrace();
				}
			}

		});
	}
	
	final void downLoad(final String downloadUrl,final DialogForUpdate update){
		
		final NotificationManager notificationManager = (NotificationManager) this.getContext().getSystemService(this.getContext().NOTIFICATION_SERVICE);
		// Ongoing with auto-cancel off, so the notification stays until one of the callbacks below
		// cancels it by id.
		notificationManager.notify(NOTIFICATION_IS_ON, new NotificationCompat.Builder(getActivity()).
				setSmallIcon(R.drawable.ic_launcher).setContentTitle(getString(R.string.app_name)).setContentText("正在下载更新...").setAutoCancel(false).setOngoing(true).build());
		
		ApkDownloadUtil.downloadApk(Uri.parse(downloadUrl), new DownloadListener() {
			
			// The percent reported by ApkDownloadUtil goes to the update dialog's progress bar.
			@Override
			public void onProgress(int downloadId, long downloadedBytes, long totalBytes, int percent) {
				if(lastProgress != percent){
					update.setProgress(percent);
					Log.i("errorCode", "progress:"+percent);
				}
				
			}
			
			@Override
			public void onDownloadFailed(int downloadId, int errorCodeFromDM, String errorReason) {
				// The notification is removed first, then the user is told and the dialog is
				// switched to its failed state.
				notificationManager.cancel(NOTIFICATION_IS_ON);
				ToastUtil.showNormalToast("下载失败", getActivity());
				update.whenUpdateFailed();
			}
			
			@Override
			public void onDownloadComplete(int downloadId, final Uri localFileUri) {
				// The notification is removed and the downloaded file's Uri is passed to
				// installApk with the current activity.
				notificationManager.cancel(NOTIFICATION_IS_ON);
				ToastUtil.showNormalToast("下载完成", getActivity());
				ApkDownloadUtil.installApk(getActivity(), localFileUri);
			}
		});
	}
	
	final boolean existSDCard(){
		// Gives true only for the MEDIA_MOUNTED state; any other state, read-only mounts included,
		// gives false.
		return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfo() {
		UserInfoApi.getUserInfo(new Callback<UserInfoModel>() {

			@Override
			public void onFail(ServerResultCode errorCode, String errorMsg) {
				try {
					ToastUtil.showNormalToast( errorMsg, getActivity());
				} catch (Exception e) {
					Log.e("errorCode", "UserInfoApi");
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(UserInfoModel responseData) {
				// A null reply leaves the label as it was set from the cached preference.
				if (responseData == null) {
					return;
				}
				try {
					vo = responseData;
					// A non-empty AUTHENTICPAYPWD shows "修改", an empty or null one shows "设置".
					// Both branches store the value in preferences, so the next opening of this
					// page starts from it.
					if (!TextUtils.isEmpty(vo.getAUTHENTICPAYPWD())) {
						txtjypassword.setText("修改");
						THSharePreferencesHelperUtil.setUserPayPassword(responseData.getAUTHENTICPAYPWD());
					} else {
						txtjypassword.setText("设置");
						THSharePreferencesHelperUtil.setUserPayPassword(responseData.getAUTHENTICPAYPWD());
					}
				} catch (Exception e) {
					Log.e("errorCode", "UserInfoApi");
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Must run on the inflated set_layout view, since every lookup below depends on it.
	 */
	private void initAllAndSetListener(final View view) {
		View rl_zxjc = view
				.findViewById(R.id.rl_zxjc); // 检查更新
		LinearLayout rl_jypassword = (LinearLayout) view
				.findViewById(R.id.rl_jypassword); // 交易密码
		TextView textVersionName = (TextView) view
				.findViewById(R.id.textVersionName);
		LinearLayout rl_loginpassword = (LinearLayout) view
				.findViewById(R.id.rl_loginpassword); // 登录密码
		Button Btn_Exite_Account = (Button) view
				.findViewById(R.id.Btn_Exite_Account); // 退出

		txtjypassword = (TextView) view.findViewById(R.id.txtjypassword);

		rl_zxjc.setOnClickListener(this);
		rl_jypassword.setOnClickListener(this);
		rl_loginpassword.setOnClickListener(this);
		Btn_Exite_Account.setOnClickListener(this);

		// The cached value drives the label at once, before the network reply can replace it.
		String flag = THSharePreferencesHelperUtil.getUserPayPassword();
		if (TextUtils.isEmpty(flag))
			txtjypassword.setText("设置");
		else
			txtjypassword.setText("修改");
		textVersionName.setText(ThApplication.getApplicationVersionName());
		// 获取用户信息
		getUserInfo();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Inflated without a parent and handed to BaseFragment's setContentView below; the back
		// button is bound to the host activity.
		View titleView = LayoutInflater.from(getActivity()).inflate(
				R.layout.set_layout, null);
		// 设置标题
		this.setTitle("设置");
		// 设置View
		this.setContentView(titleView);
		// 设置返回键事件
		setBackBtnListener(getActivity());

		initAllAndSetListener(titleView);
	}

	@Override
	public void onClick(View v) {
		// Every entry except logout first checks the network; a state of -1 from
		// checkNetworkingState shows a toast and stops there.
		switch (v.getId()) {
		case R.id.rl_zxjc: {// 检查更新
            if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
                ToastUtil.showNormalToast("请检查网络连接", getActivity());
                return;
            }
            checkVersion();
		}
			break;
		case R.id.rl_jypassword: {// 交易密码
			if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
				ToastUtil.showNormalToast( "请检查网络连接", getActivity());
				return;
			}
			// With vo null the tap is ignored. An empty pay password opens SetJYPwdFragment, any
			// other value opens JYPwdFragment, and both are added to the back stack so Back
			// returns here.
			if (vo != null) {
				if (TextUtils.isEmpty(vo.getAUTHENTICPAYPWD())){
					addFragment(new SetJYPwdFragment(), "SetJYPwdFragment");
				}else{
					addFragment(new JYPwdFragment(), "JYPwdFragment");
				}
			}
		}
			break;
		case R.id.rl_loginpassword: {// 登录密码
			if (NetworkingUtil.checkNetworkingState(getActivity()) == -1) {
				ToastUtil.showNormalToast("请检查网络连接", getActivity());
				return;
			}
			addFragment(new LoGoPwdFragment(), "LoGoPwdFragment");
		}
			break;
		case R.id.Btn_Exite_Account: {// 退出登录
		    // Both buttons dismiss DialogUtil.dialog and then set it to null. Confirm also clears
		    // the login information and finishes the host activity.
		    DialogUtil.showDialog(getActivity(),"确定退出吗？",  "取消", new View.OnClickListener()  
				{

					@Override
					public void onClick(View v) {
						DialogUtil.dialog.dismiss();
						DialogUtil.dialog = null;
					}
				 	
				 } , "确定", new View.OnClickListener() 
				 	{
					
					@Override
					public void onClick(View v) {
						DialogUtil.dialog.dismiss();
						DialogUtil.dialog = null;
						//清除登录信息
						ClearInfoWhenLogoutUtil.clear();
						getActivity().finish();
					}
				});
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Only defers to the base class.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
