/*
 * Binds a list of investment records to ListView rows, choosing each row's labels, visible fields
 * and action from the record's CODE, STATUS and PAYSTATUS strings. getView inflates a row or
 * reuses a recycled one, caching its TextViews in a ViewHodler, then branches first on CODE ("1"
 * versus "0", "2", "3", "4") and then on STATUS ("2", "1", "3"). For a STATUS "2" row with
 * PAYSTATUS "1", a tap on the investing label shows a loading dialog and calls
 * TenderRepeatApi.reTender or reTenderTx with the record's INVESTID. On success the activity
 * content is replaced by a PayConfirmFragment, which is added to the back stack.
 */
package com.brateria.taihe.p2p.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.fragment.PayConfirmFragment;
import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.api.TenderRepeatApi;
import com.brateria.taihe.p2p.http.model.MyFinancialListItemModel;
import com.brateria.taihe.p2p.http.model.TenderModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;
import com.brateria.taihe.p2p.view.DialogLoadingView;

import java.io.Serializable;
import java.util.List;

/**
 * 我的投资适配器
 *
 */
public class MyFinancialAdapter extends BaseAdapter {

	/**
	 * Scratch values for the row being bound, rewritten at the start of every getView call. The
	 * click callbacks reread list.get(position) instead of these fields, because later getView
	 * calls overwrite them.
	 */
	private String code;
	private String state;
	private MyFinancialListItemModel item;
	FragmentActivity activity;
	List<MyFinancialListItemModel> list;
	private String paystate;
	private int fragmentContainerId;

	/**
	 * Keeps the caller's list reference as given, so changes made to that list appear after
	 * notifyDataSetChanged.
	 */
	public MyFinancialAdapter(FragmentActivity activity, List<MyFinancialListItemModel> list,int commentFindFragmentId) {
		this.activity = activity;
		this.list = list;
		this.fragmentContainerId=commentFindFragmentId;

	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked to read it.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list == null ? 0 : (Serializable) list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position serves as the id, so ids follow the row's place in the list, not the record
		// itself.
		return i;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View mView, ViewGroup viewgroup) {

		// Read before the view is bound. Every later write in this call takes its values from this
		// record.
		item = list.get(position);

		ViewHodler vh;
		// Standard holder pattern: a new row is inflated and its lookups cached with setTag, and a
		// recycled row reuses them. Because rows are recycled, each branch below must set the text
		// and visibility it depends on, or values from the previous row stay. For example,
		// txttenderlastdate is GONE for STATUS "2" but VISIBLE for STATUS "1".
		if (mView == null) {
			mView = LayoutInflater.from(activity).inflate(R.layout.common_fragment_my_financial_listitem, null);
			vh = new ViewHodler();
			vh.tvtendersum = (TextView) mView.findViewById(R.id.tender_txt_sum);
			vh.tvtendertime = (TextView) mView.findViewById(R.id.tender_txt_time);
			vh.tvtenderway = (TextView) mView.findViewById(R.id.tender_txt_way);
			vh.txttenderrmb = (TextView) mView.findViewById(R.id.txt_tender_qianrmb);
			vh.txttendername = (TextView) mView.findViewById(R.id.txt_tenderlistname);
			vh.txttenderdeadline = (TextView) mView.findViewById(R.id.txt_tenderdeadline);
			vh.txttendersum = (TextView) mView.findViewById(R.id.txt_tendersum);
			vh.txttendersumrmb = (TextView) mView.findViewById(R.id.txt_tendersum_rmb);
			vh.txttendertime = (TextView) mView.findViewById(R.id.txt_tendertime);
			vh.txttenderlastdate = (TextView) mView.findViewById(R.id.txt_tenderlastdate);
			vh.txttenderway = (TextView) mView.findViewById(R.id.txt_tenderway);
			vh.txtTenderStateInvesting = (TextView) mView.findViewById(R.id.txt_tender_state_investing);
			vh.txttendermakeover = (TextView) mView.findViewById(R.id.txt_tender_makeover);

			mView.setTag(vh);
		} else {
			vh = (ViewHodler) mView.getTag();

		}
		// Only the three getters are inside the try, so a failure in the parsing further down is
		// not caught here.
		try {

			code = item.getCODE();
			state = item.getSTATUS();
			paystate = item.getPAYSTATUS();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		vh.txttendername.setText(item.getPROJECTNAME());

		// An empty subtitle hides the deadline line completely (GONE), so it takes no space in the
		// row.
		if (TextUtils.isEmpty(item.getLOANINFOSUBTITLE().toString())) {
			vh.txttenderdeadline.setVisibility(View.GONE);

		} else {
			vh.txttenderdeadline.setVisibility(View.VISIBLE);
			vh.txttenderdeadline.setText(item.getLOANINFOSUBTITLE());

		}
		// AMOUNT is parsed as a double and printed through the model_tender_mony format string. A
		// non-numeric AMOUNT throws NumberFormatException out of getView.
		double Sum = Double.parseDouble(item.getAMOUNT());
		vh.txttendersum.setText(String.format(activity.getString(R.string.model_tender_mony), Sum));

		vh.txttendersumrmb.setVisibility(View.VISIBLE);
		vh.txttendersumrmb.setText(item.getBIDDINGAMOUNTUNIT());
		// The settled income's orange below is undone for every other row, in the label's colour.
		vh.txttenderway.setTextColor(vh.tvtenderway.getTextColors());

		// A CODE outside "0" to "4" skips every branch, so the state-dependent views keep whatever
		// a recycled row last showed.
		if (code.equals("1")) {
			// STATUS "2" shows the bid time and hides the last-date, unit and transfer views.
			// PAYSTATUS "0" shows the payment status name, and "1" shows the repayment method
			// together with the investing button.
			if (state.equals("2")) {
				vh.tvtendersum.setText("投资金额");
				vh.tvtendertime.setText("抢标时间");
				vh.txttenderlastdate.setVisibility(View.GONE);
				vh.txttenderrmb.setVisibility(View.GONE);
				vh.txttendermakeover.setVisibility(View.GONE);
				vh.txttendertime.setText(item.getTIME());
				if (paystate.equals("0")) {
					vh.tvtenderway.setText("付款状态");
					vh.txttenderway.setText(item.getSTATUSNAME());
					vh.txtTenderStateInvesting.setVisibility(View.GONE);
				}
				if (paystate.equals("1")) {
					vh.tvtenderway.setText("还款方式");
					vh.txttenderway.setText(item.getSTATENAME());
					vh.txtTenderStateInvesting.setVisibility(View.VISIBLE);
					// The listener is set again on every bind, replacing the one from the row's
					// earlier record, and it captures the final position.
					vh.txtTenderStateInvesting.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View mView) {
							try {
								// The dialog is non-cancelable, so it stays until onFail or
								// onSuccess dismisses it.
								final DialogLoadingView mDialog = new DialogLoadingView(activity);
								mDialog.setCancelable(false);
								mDialog.show(activity.getSupportFragmentManager(), "");
								Callback<TenderModel> reTenderCallback = new Callback<TenderModel>() {

									@Override
									public void onFail(ServerResultCode code, String msg) {
										mDialog.dismiss();
										try {
											ToastUtil.showNormalToast(msg, activity);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onSuccess(TenderModel response) {
										mDialog.dismiss();
										try {
											if(response==null){
												ToastUtil.showNormalToast("服务器繁忙",activity);
											}else {
												// The fragment is placed in android.R.id.content,
												// the activity's root content view. Adding it to the
												// back stack lets Back return to this list.
												FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
												// CODE is read again from the list when the response
												// arrives. Code "1" opens the confirm screen with
												// type 0, and "3" or "4" opens it with type 1,
												// matching the API chosen below.
												if (list.get(position).getCODE().equals("1")) {
													final PayConfirmFragment payConfirmFragment = PayConfirmFragment.newFragment(0, response);
													fragmentTransaction.replace(android.R.id.content, payConfirmFragment, "PayConfirmFragment");
												} else if (list.get(position).getCODE().equals("3") || list.get(position).getCODE().equals("4")) {
													final PayConfirmFragment payConfirmFragment = PayConfirmFragment.newFragment(1, response);
													fragmentTransaction.replace(android.R.id.content, payConfirmFragment, "PayConfirmFragment");
												}
												fragmentTransaction.addToBackStack("PayConfirmFragment");
												fragmentTransaction.commit();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								};
								// The endpoint is chosen by CODE: "1" calls reTender, and "3" or
								// "4" calls reTenderTx. Both calls share the same callback.
								if (list.get(position).getCODE().equals("1")) {
									TenderRepeatApi.reTender(list.get(position).getINVESTID(), reTenderCallback);
								} else if (list.get(position).getCODE().equals("3") || list.get(position).getCODE().equals("4")) {
									TenderRepeatApi.reTenderTx(list.get(position).getINVESTID(), reTenderCallback);
								}
							} catch (Exception e) {
								// Any exception while starting the request is shown to the user as
								// a "server busy, go back and refresh" toast.
								ToastUtil.showNormalToast("服务器繁忙，请返回刷新", activity);
								e.printStackTrace();
							}
						}
					});
				}

			} else if (state.equals("1")) {
				// STATUS "1" shows the investment date, RECEIVEINFO in the last-date line and
				// STATENAME as the repayment method. Both repayment views are turned visible again
				// here.
				vh.tvtendersum.setText("投资金额");
				vh.tvtendertime.setText("投资日期");
				vh.tvtenderway.setText("还款方式");
				vh.txttenderlastdate.setVisibility(View.VISIBLE);
				vh.tvtenderway.setVisibility(View.VISIBLE);
				vh.txttenderway.setVisibility(View.VISIBLE);
				vh.txttenderrmb.setVisibility(View.GONE);
				vh.txtTenderStateInvesting.setVisibility(View.GONE);

				vh.txttenderlastdate.setText(item.getRECEIVEINFO());
				vh.txttendertime.setText(item.getTIME());
				vh.txttenderway.setText(item.getSTATENAME());

				// The transfer text appears only when TRANSFERSTATUS is "0" and TRANSFER is
				// non-empty. It is shown as a plain, non-clickable label, and in every other case
				// it is hidden.
				if (item.getTRANSFERSTATUS().equals("0")) {
					if (TextUtils.isEmpty(item.getTRANSFER().toString())) {
						vh.txttendermakeover.setVisibility(View.GONE);

					} else {
						vh.txttendermakeover.setVisibility(View.VISIBLE);
						vh.txttendermakeover.setText(item.getTRANSFER());
						vh.txttendermakeover.setClickable(false);
					}
				} else {

					vh.txttendermakeover.setVisibility(View.GONE);

				}

			} else if (state.equals("3")) {
				// STATUS "3" is the settled view: it shows SETTLETIME as the time and SETTLEAMOUNT
				// as the income. The income uses the same money format as the amount, and
				// SETTLEAMOUNTUNIT fills the unit label.
				vh.tvtendersum.setText("投资份额");
				vh.tvtendertime.setText("结清时间");
				vh.tvtenderway.setText("投资收益");
				vh.txttenderlastdate.setVisibility(View.GONE);
				vh.txttendermakeover.setVisibility(View.GONE);
				vh.txtTenderStateInvesting.setVisibility(View.GONE);
				vh.txttendertime.setText(item.getSETTLETIME());
				double Sum2 = Double.parseDouble(item.getSETTLEAMOUNT());
				vh.txttenderway.setText(String.format(activity.getString(R.string.model_tender_mony), Sum2));
				vh.txttenderway.setTextColor(Color.parseColor("#F25A2B"));
				vh.txttenderrmb.setVisibility(View.VISIBLE);
				vh.txttenderrmb.setText(item.getSETTLEAMOUNTUNIT());

			}

		} else if ((code.equals("0") || code.equals("2") )
				|| code.equals("3") || code.equals("4")) {

			// Same layout as the CODE "1" STATUS "2" case. Only the CODE-to-endpoint mapping
			// inside the click handler differs.
			if (state.equals("2")) {
				vh.tvtendersum.setText("投资金额");
				vh.tvtendertime.setText("抢标时间");
				vh.txttenderlastdate.setVisibility(View.GONE);
				vh.txttenderrmb.setVisibility(View.GONE);
				vh.txttendermakeover.setVisibility(View.GONE);
				vh.txttendertime.setText(item.getTIME());
				if (paystate.equals("0")) {
					vh.tvtenderway.setText("付款状态");
					vh.txttenderway.setText(item.getSTATUSNAME());
					vh.txtTenderStateInvesting.setVisibility(View.GONE);
				}
				if (paystate.equals("1")) {
					vh.tvtenderway.setText("还款方式");
					vh.txttenderway.setText(item.getSTATENAME());
					vh.txtTenderStateInvesting.setVisibility(View.VISIBLE);
					vh.txtTenderStateInvesting.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View mView) {
							try {
								final DialogLoadingView mDialog = new DialogLoadingView(activity);
								mDialog.setCancelable(false);
								mDialog.show(activity.getSupportFragmentManager(), "");
								Callback<TenderModel> reTenderCallback = new Callback<TenderModel>() {

									@Override
									public void onFail(ServerResultCode code, String msg) {
										mDialog.dismiss();
										try {
											ToastUtil.showNormalToast(msg, activity);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}

									@Override
									public void onSuccess(TenderModel response) {
										mDialog.dismiss();
										try {
											if(response==null){
												ToastUtil.showNormalToast("服务器繁忙",activity);
											}else {
												FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
												// Codes "0" and "2" open the confirm screen with
												// type 0, and "3" or "4" with type 1, each matching
												// the call made below.
												if (list.get(position).getCODE().equals("0") || list.get(position).getCODE().equals("2")) {
													final PayConfirmFragment payConfirmFragment = PayConfirmFragment.newFragment(0, response);
													fragmentTransaction.replace(android.R.id.content, payConfirmFragment, "PayConfirmFragment");
												} else if (list.get(position).getCODE().equals("3") || list.get(position).getCODE().equals("4")) {
													final PayConfirmFragment payConfirmFragment = PayConfirmFragment.newFragment(1, response);
													fragmentTransaction.replace(android.R.id.content, payConfirmFragment, "PayConfirmFragment");
												}
												fragmentTransaction.addToBackStack("PayConfirmFragment");
												fragmentTransaction.commit();
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								};
								// Here codes "0" and "2" go to reTender, unlike the block above
								// where code "1" does.
								if (list.get(position).getCODE().equals("0") || list.get(position).getCODE().equals("2")) {
									TenderRepeatApi.reTender(list.get(position).getINVESTID(), reTenderCallback);
								} else if (list.get(position).getCODE().equals("3") || list.get(position).getCODE().equals("4")) {
									TenderRepeatApi.reTenderTx(list.get(position).getINVESTID(), reTenderCallback);
								}
							} catch (Exception e) {
								// Unlike the CODE "1" handler, a failure here is only logged, with
								// no toast.
								e.printStackTrace();
							}
						}
					});
				}

			} else if (state.equals("1")) {
				// Unlike the CODE "1" case, the repayment label and value views are not set
				// visible here, so they keep their current visibility.
				vh.tvtendersum.setText("投资金额");
				vh.tvtendertime.setText("投资日期");
				vh.tvtenderway.setText("还款方式");

				vh.txttenderrmb.setVisibility(View.GONE);
				vh.txtTenderStateInvesting.setVisibility(View.GONE);
				vh.txttenderlastdate.setVisibility(View.VISIBLE);
				vh.txttenderlastdate.setText(item.getRECEIVEINFO());
				vh.txttendertime.setText(item.getTIME());
				vh.txttenderway.setText(item.getSTATENAME());
				// The transfer label follows the same rule as for CODE "1": it shows only for
				// TRANSFERSTATUS "0" with a non-empty TRANSFER.
				if (item.getTRANSFERSTATUS().equals("0")) {

					if (TextUtils.isEmpty(item.getTRANSFER().toString())) {
						vh.txttendermakeover.setVisibility(View.GONE);

					} else {
						vh.txttendermakeover.setVisibility(View.VISIBLE);
						vh.txttendermakeover.setText(item.getTRANSFER());
						vh.txttendermakeover.setClickable(false);
					}

				} else {

					vh.txttendermakeover.setVisibility(View.GONE);

				}
			} else if (state.equals("3")) {
				// Settled rows for these codes label the amount 投资金额 and the date 结清日期, where CODE
				// "1" uses 投资份额 and 结清时间. The data shown is the same.
				vh.tvtendersum.setText("投资金额");
				vh.tvtendertime.setText("结清日期");
				vh.tvtenderway.setText("投资收益");
				vh.txttenderlastdate.setVisibility(View.GONE);
				vh.txttendermakeover.setVisibility(View.GONE);
				vh.txtTenderStateInvesting.setVisibility(View.GONE);
				vh.txttendertime.setText(item.getSETTLETIME());
				double Sum2 = Double.parseDouble(item.getSETTLEAMOUNT());
				vh.txttenderway.setText(String.format(activity.getString(R.string.model_tender_mony), Sum2));
				vh.txttenderway.setTextColor(Color.parseColor("#F25A2B"));
				vh.txttenderrmb.setVisibility(View.VISIBLE);
				vh.txttenderrmb.setText(item.getSETTLEAMOUNTUNIT());

			}
		}

		return mView;
	}

	/**
	 * Holds the lookups of one inflated row. They are filled once in getView and read on every
	 * later bind of that row.
	 */
	class ViewHodler {
		TextView tvtendersum;
		TextView tvtendertime;
		TextView tvtenderway;
		TextView txttenderrmb;
		TextView txttendername;
		TextView txttenderdeadline;
		TextView txttendersum;
		TextView txttendersumrmb;
		TextView txttendertime;
		TextView txttenderlastdate;
		TextView txttenderway;
		TextView txtTenderStateInvesting;
		TextView txttendermakeover;
		private TextView txttxttendertype;
		private TextView txttenderstate;
		private TextView tvtenderstate;
		private TextView tvtendername;
	}

}
