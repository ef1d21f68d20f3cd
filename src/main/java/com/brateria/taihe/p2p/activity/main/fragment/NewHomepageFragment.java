/*
 * Shows the home tab: a looping pager of recommended investment items, a daily sign-in button and
 * links to other screens. It also checks for an app update once per activity creation. On resume,
 * on becoming visible while resumed, and on pull-to-refresh, it fetches the sign-in state and the
 * recommended list. The list callback feeds showData, which builds HomepageBoutiqueAdapter and
 * starts auto-scroll, and isRequesting stops a second list request from starting while one is
 * pending. The update path runs checkVersion, then beforeDownLoad's dialog, then downLoad, which
 * reports progress into the dialog through lastProgress and installs the file when done.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brateria.android.common.widget.circlevp.CircleViewPager;
import com.brateria.android.common.widget.circlevp.LoopPagerAdapter;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.dlzc.DLZCActivity;
import com.brateria.taihe.p2p.activity.financial.EarnsActivity;
import com.brateria.taihe.p2p.activity.financial.FinancialActivity;
import com.brateria.taihe.p2p.activity.main.InvestItemDetailActivity;
import com.brateria.taihe.p2p.fragment.NewBaseFragment;
import com.brateria.taihe.p2p.http.api.CheckVersionApi;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.HomepageListApi;
import com.brateria.taihe.p2p.http.api.RegistrationApi;
import com.brateria.taihe.p2p.http.model.HomepageBoutiqueItemModel;
import com.brateria.taihe.p2p.http.model.HomepageBoutiqueModel;
import com.brateria.taihe.p2p.http.model.RegistrationModel;
import com.brateria.taihe.p2p.http.model.VersionInfoModel;
import com.brateria.taihe.p2p.utils.ApkDownloadUtil;
import com.brateria.taihe.p2p.utils.ApkDownloadUtil.DownloadListener;
import com.brateria.taihe.p2p.utils.AppDisplayFormatUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;
import com.brateria.taihe.p2p.utils.SwipeRefreshLayoutUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogForUpdate;
import com.brateria.taihe.p2p.view.DialogForUpdate.UpdateDialogBtnListener;
import com.brateria.taihe.p2p.view.HomepageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click listener for the sign-in, source and more views.
 */
public class NewHomepageFragment extends NewBaseFragment implements OnClickListener {
	TextView txtRegistration;
	private CircleViewPager pagerBoutique;
	private HomepageBoutiqueAdapter homepageBoutiqueAdapter;
	List<HomepageBoutiqueItemModel> adapterList;
	private HomepageIndicator indicator;
	SwipeRefreshLayout refreshView;
	private long serverTime = 0, startTime = 0, delaytime = 0;
	/**
	 * True from the start of a list request until its success or failure callback; onResume also
	 * resets it.
	 */
	boolean isRequesting = false;
	/**
	 * Last percentage pushed to the update dialog, so repeated progress callbacks with the same
	 * value are skipped; reset to 0 on each resume.
	 */
	int lastProgress = 0;
	/**
	 * Operation codes passed to RegistrationApi: 0 only queries the sign-in state, 1 performs the
	 * sign-in.
	 */
	private static final int REGISTRATION_QUERY = 0, REGISTRATION = 1;

	/**
	 * Feeds the looping pager; views removed in destroyItem are kept in viewCache and reused by
	 * instantiateItem instead of inflating new layouts.
	 */
	private class HomepageBoutiqueAdapter extends LoopPagerAdapter {
		private List<HomepageBoutiqueItemModel> list;
		private LinkedList<View> viewCache;

		public HomepageBoutiqueAdapter(List<HomepageBoutiqueItemModel> list) {
			this.list = list;
			viewCache = new LinkedList<View>();
		}

		@Override
		public int getRealCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Loop positions can exceed the item count, so the index wraps: with 3 items, position
			// 7 maps to item 1. showData only sets this adapter for a non-empty list, so the
			// modulo never divides by zero.
			final HomepageBoutiqueItemModel item = list.get(position % list.size());
			// Reuses a view released by destroyItem when one is cached, otherwise inflates a new
			// one; a reused view keeps its old state, so each branch below sets the amount text
			// and all three colours again.
			View view = viewCache.poll();
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.new_homepage_list_item, container, false);
			}
			TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
			TextView txtRate = (TextView) view.findViewById(R.id.txt_rate);
			TextView txtRepayDate = (TextView) view.findViewById(R.id.txt_repaydate);
			TextView txtRepayWay = (TextView) view.findViewById(R.id.txt_repayway);
			TextView txt_amout = (TextView) view.findViewById(R.id.txt_residualamount);
			txtTitle.setText(item.getITEMTITLE());
			Double residualamount = MoneyUtil.getDouble(item.getRESIDUALAMOUNT());
			// Amounts over 10,000 are shown in units of ten thousand: 25000 becomes 25000 / 10000
			// = 2.5 before formatting. Amounts above 0 and up to 10,000 are shown as is, and zero
			// or less shows the fully-invested label with the fields dimmed to 80-alpha white.
			if (residualamount > 10000) {
				txt_amout.setText("剩余可投 " + MoneyUtil.getDefStr(residualamount / 10000) + "万元");
				txtRepayDate.setTextColor(Color.parseColor("#ffffff"));
				txtRepayWay.setTextColor(Color.parseColor("#ffffff"));
				txtRate.setTextColor(Color.parseColor("#ffffff"));
			} else if (residualamount > 0) {
				txt_amout.setText(MoneyUtil.getDefStr(residualamount) + "元");
				txtRepayDate.setTextColor(Color.parseColor("#ffffff"));
				txtRepayWay.setTextColor(Color.parseColor("#ffffff"));
				txtRate.setTextColor(Color.parseColor("#ffffff"));
			} else {
				txt_amout.setText("已投满");
				txtRepayDate.setTextColor(Color.parseColor("#80ffffff"));
				txtRepayWay.setTextColor(Color.parseColor("#80ffffff"));
				txtRate.setTextColor(Color.parseColor("#80ffffff"));
			}
			txtRepayWay.setText(item.getITEMREPAYDATE() + item.getITEMREPAYPERIODUNIT());
			txtRate.setText(item.getITEMRATE() + "");
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					HomepageBoutiqueItemModel itemModel = item;
					// Items of type "2" need a signed-in user: without a stored token the tap
					// opens DLZCActivity instead of the detail screen.
					if ("2".equals(itemModel.getITEMTYPE()) && TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
						startActivity(new Intent(getActivity(), DLZCActivity.class));
					} else {
						startActivity(InvestItemDetailActivity.newIntent(getActivity(), itemModel.getITEMID(), itemModel.getITEMTYPE()));
					}
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

			// The removed view goes back to the cache for the next instantiateItem.
			viewCache.add((View) object);
		}

	}

	public void getRecommendSubject() {

		// A call while a request is pending only stops the spinner, so a pull-to-refresh during an
		// ongoing load doesn't start a second request.
		if (isRequesting) {
			refreshView.setRefreshing(false);
			return;
		}
		isRequesting = true;
		startTime = System.currentTimeMillis();
		HomepageListApi.getRecommendSubjectNew(false, new Callback<HomepageBoutiqueModel>() {

			@Override
			public void onSuccess(HomepageBoutiqueModel t) {
				try {
					// The flag and spinner are cleared before showData, so an exception while
					// binding data is logged but doesn't leave the fragment stuck in the
					// requesting state.
					refreshView.setRefreshing(false);
					isRequesting = false;
					showData(t);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFail(ServerResultCode errorCode, String errorMsg) {
				refreshView.setRefreshing(false);
				isRequesting = false;
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.new_homepage_fragment, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("errorCode", "HomePage--OnResume");
		MobclickAgent.onPageStart(this.getClass().getName());
		// Resetting isRequesting here lets each resume issue a fresh list request, even if an
		// earlier one has not called back.
		lastProgress = 0;
		isRequesting = false;
		getRegistrationinfo(REGISTRATION_QUERY, false);
		getRecommendSubject();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only reloads when the fragment is both shown to the user and resumed; before resume,
		// onResume does the same loads.
		if (isVisibleToUser && isResumed()) {
			getRegistrationinfo(REGISTRATION_QUERY, false);
			getRecommendSubject();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs the update check once per activity creation rather than on every resume.
		checkVersion();
	}

	private void checkVersion() {
		CheckVersionApi.getServerVersionInfo(new Callback<VersionInfoModel>() {
					@Override
					public void onSuccess(VersionInfoModel t) {
						try {
							String version = t.getVERSION();// 最新版本号
							String versionString = t.getMINVERSION();// 本版本可用的，最小的版本，小于这个版本，强制更新
							String currVersionString = ThApplication.getApplicationVersionName();
							Log.e("errorCode", "version:" + version + " minVersion:" + versionString + " currentVersion:" + currVersionString);
							// A positive compareVersion of the current version against the minimum
							// takes the forced path, marked by 4132; otherwise a positive
							// comparison against the latest version takes the optional path,
							// marked by 4133.
							if (AppDisplayFormatUtil.compareVersion(currVersionString, versionString) > 0) {// 强制更新
								beforeDownLoad(t.getURL(), t.getDESCRIPTION(), t.getVERSION(), 4132);
							} else if (AppDisplayFormatUtil.compareVersion(currVersionString, versionString) <= 0 && AppDisplayFormatUtil.compareVersion(currVersionString, version) > 0) {// 可选更新
								String versionNameLast = THSharePreferencesHelperUtil.getNeedUpdateVersion(getActivity());// 取上次更新的版本号
								// The optional prompt shows when no declined version is stored, or
								// when the stored one still compares positive against the latest;
								// cancelling the optional dialog stores the latest version, which
								// this check reads next time.
								if (versionNameLast.length() == 0 || AppDisplayFormatUtil.compareVersion(versionNameLast, version) > 0) {// 只提示一次
									beforeDownLoad(t.getURL(), t.getDESCRIPTION(), t.getVERSION(), 4133);
								}
							} else {
								Log.i("errorCode", " 无需更新");
							}
						} catch (Exception e) {
							Log.e("errorCode", "checkVersion");
							e.printStackTrace();
						}

					}

					@Override
					public void onFail(ServerResultCode errorCode, String errorMsg) {

					}
				});
	}

	/**
	 * @description 弹出更新的dialog
	 */
	final void beforeDownLoad(final String downLoadUrl, String newFeacture, final String latestVersionCode, final int fource) {
		// fource decides what cancel does: 4132 closes the activity, any other value records the
		// offered version as declined.
		final DialogForUpdate updateDialog = new DialogForUpdate(getActivity(), fource, latestVersionCode, newFeacture);
		updateDialog.show();
		updateDialog.setBtnListener(latestVersionCode, newFeacture, new UpdateDialogBtnListener() {
			@Override
			public void cancleBtn() {
				updateDialog.dismiss();
				// 强制更新时取消即退出
				if (4132 == fource) {
					getActivity().finish();
				} else {
					THSharePreferencesHelperUtil.setNeedUpdateVersion(getActivity(), latestVersionCode);
				}
			}

			@Override
			public void submitBtn() {
				// Downloading needs mounted external storage; without it the dialog closes with a
				// toast and nothing is fetched.
				if (!existSDCard()) {
					ToastUtil.showNormalToast("存储卡没有正确安装,无法进行下载", getActivity());
					updateDialog.dismiss();
					return;
				}
				downLoad(downLoadUrl, updateDialog);
			}
		});
	}

	/**
	 * @description 文件下载
	 */
	final void downLoad(String downLoadUrl, final DialogForUpdate updateDialog) {
		// An ongoing notification with fixed id 1, not cleared by tapping, is posted before the
		// download and cancelled by that id on failure or completion.
		final NotificationManager mNotifyManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		final int notificationID = 1;
		final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity()).setSmallIcon(R.drawable.app_icon).setContentTitle(getString(R.string.app_name))
				.setContentText("正在下载更新...").setAutoCancel(false).setOngoing(true);
		mNotifyManager.notify(notificationID, mBuilder.build());
		Uri uri = Uri.parse(downLoadUrl);
		ApkDownloadUtil.downloadApk(uri, new DownloadListener() {
			@Override
			public void onProgress(int id, long downloaded, long total, int progress) {
				// Only changed percentages reach the dialog; lastProgress is a fragment field, so
				// it carries across downloads until the next onResume resets it.
				if (lastProgress != progress) {
					updateDialog.setProgress(progress);
					lastProgress = progress;
					Log.i("errorCode", "progress:" + progress);
				}
			}

			@Override
			public void onDownloadFailed(int id, int errorCode, String errorMessage) {
				try {
					mNotifyManager.cancel(notificationID);
					ToastUtil.showNormalToast("下载失败", getActivity());
					// The dialog stays open and is told the update failed, rather than being
					// dismissed.
					updateDialog.whenUpdateFailed();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onDownloadComplete(int id, Uri uri) {
				try {
					mNotifyManager.cancel(notificationID);
					ToastUtil.showNormalToast("下载完成", getActivity());
					// Installs from the uri the downloader reports, not the one it was started
					// with.
					ApkDownloadUtil.installApk(getActivity(), uri);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	// 判断sdcard是否存在
	final boolean existSDCard() {
		// True only when the state string equals MEDIA_MOUNTED; any other state, such as removed
		// storage, returns false.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
		SwipeRefreshLayoutUtil.initStyle(refreshView);
		refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getRegistrationinfo(REGISTRATION_QUERY, false);
				getRecommendSubject();
			}
		});
		txtRegistration = (TextView) view.findViewById(R.id.txt_registration);
		txtRegistration.setOnClickListener(this);
		pagerBoutique = (CircleViewPager) view.findViewById(R.id.pager_homepage_boutique);
		pagerBoutique.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While a finger moves on the pager, pull-to-refresh is disabled so horizontal
				// swipes are not taken as a refresh, and lift or cancel enables it again.
				// Returning false leaves the event to the pager.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					refreshView.setEnabled(true);

					break;
				case MotionEvent.ACTION_MOVE:
					refreshView.setEnabled(false);

					break;
				default:
					break;
				}
				return false;
			}
		});
		indicator = (HomepageIndicator) view.findViewById(R.id.indicator_homepage_boutique);
		view.findViewById(R.id.txt_source).setOnClickListener(this);
		view.findViewById(R.id.txt_more).setOnClickListener(this);

		// Posted so the spinner is set after the view is attached; the list request started in
		// onResume clears it in either callback.
		refreshView.post(new Runnable() {
			@Override
			public void run() {
				refreshView.setRefreshing(true);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Every click handled here first requires a stored user token; without one the
		// DLZCActivity screen opens and the view id is ignored.
		if (TextUtils.isEmpty(THSharePreferencesHelperUtil.getUserToken(getActivity()))) {
			startActivity(new Intent(getActivity(), DLZCActivity.class));
			return;
		}

		Intent intent;
		switch (v.getId()) {
		case R.id.txt_registration:
			// Tapping sign-in performs it with operation 1 and passes isClick so a failure shows
			// its message.
			getRegistrationinfo(REGISTRATION, true);
			break;
		case R.id.txt_source:
			intent = new Intent();
			intent.setClass(getActivity(), FinancialActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_more:
			startActivity(new Intent(getActivity(), EarnsActivity.class));
			break;
		default:
			break;
		}

	}

	final void showData(HomepageBoutiqueModel data) {

		// An empty or missing list returns early and leaves the previous adapter, if any, in
		// place.
		adapterList = data.getDETAIL();
		if (adapterList == null || adapterList.isEmpty()) {
			return;
		}

		homepageBoutiqueAdapter = new HomepageBoutiqueAdapter(adapterList);
		pagerBoutique.setAdapter(homepageBoutiqueAdapter);
		indicator.setCircleViewPager(pagerBoutique);

		// Auto-scroll and the indicator apply only with two or more items; a single item shows
		// without the indicator.
		if (adapterList.size() > 1) {
			indicator.setRealCurrentItem(0);
			pagerBoutique.setCurrentItem(0, true);
			pagerBoutique.startAutoScroll();
			indicator.setVisibility(View.VISIBLE);
		} else
			indicator.setVisibility(View.GONE);

	}

	final void getRegistrationinfo(final int operation, final boolean isClick) {
		RegistrationApi.getRegistration(operation, new Callback<RegistrationModel>() {
			@Override
			public void onSuccess(RegistrationModel t) {
				try {
					// After a sign-in, success shows the done state, disables the button and
					// toasts the T coin count from the response.
					if (REGISTRATION == operation) {
						txtRegistration.setText("已签到");
						txtRegistration.setTextColor(Color.parseColor("#80ffffff"));
						txtRegistration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_done, 0, 0, 0);
						txtRegistration.setEnabled(false);
						ToastUtil.showNormalToast("签到成功，获得" + t.getTB() + "个T币", getActivity());
					} else {
						// For a query, CODE "0" means sign-in is still available and enables the
						// button; any other code shows the done state.
						if ("0".equals(t.getCODE())) {
							txtRegistration.setText("签到");
							txtRegistration.setTextColor(Color.parseColor("#ffffff"));
							txtRegistration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_to_do, 0, 0, 0);
							txtRegistration.setEnabled(true);
						} else {
							txtRegistration.setText("已签到");
							txtRegistration.setTextColor(Color.parseColor("#aaffffff"));
							txtRegistration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_done, 0, 0, 0);
							txtRegistration.setEnabled(false);
						}
					}
					txtRegistration.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					Log.e("errorCode", "RegistrationApi--success");
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(ServerResultCode errorCode, String errorMsg) {
				try {
					// ACCESS_FAIL is shown as already signed in with the button disabled; any
					// other failure leaves the button enabled so the user can try again.
					if (ServerResultCode.ACCESS_FAIL.equals(errorCode)) {
						txtRegistration.setText("已签到");
						txtRegistration.setTextColor(Color.parseColor("#80ffffff"));
						txtRegistration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.register_done, 0, 0, 0);
						txtRegistration.setEnabled(false);
					} else {
						txtRegistration.setText("签到");
						txtRegistration.setTextColor(Color.parseColor("#ffffff"));
						txtRegistration.setEnabled(true);
						txtRegistration.setVisibility(View.VISIBLE);
					}
					// Error toasts appear only for user-initiated calls, so the background queries
					// from resume and refresh fail without a message.
					if (isClick) {
						ToastUtil.showNormalToast(errorMsg, getActivity());

					}
				} catch (Exception e) {
					Log.e("errorCode", "RegistrationApi--onFail");
					e.printStackTrace();
				}
			}
		});
	}
}
