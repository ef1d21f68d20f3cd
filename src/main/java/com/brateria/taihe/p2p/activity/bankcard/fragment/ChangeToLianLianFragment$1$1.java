package com.brateria.taihe.p2p.activity.bankcard.fragment;

import com.brateria.taihe.p2p.http.api.Callback;
import com.brateria.taihe.p2p.http.model.BankCardAuthenticModel;
import com.brateria.taihe.p2p.utils.ToastUtil;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

class ChangeToLianLianFragment$1$1 implements Callback<BankCardAuthenticModel>
{
	final ChangeToLianLianFragment$1 outer;

	ChangeToLianLianFragment$1$1(ChangeToLianLianFragment$1 outer)
	{
		this.outer = outer;
	}

	/**
	 * Clears the pending flag and closes the dialog, so commit can be tapped again.
	 */
	public void onFail(ServerResultCode resultCode, String message)
	{
		this.outer.fragment.isRequesting = false;
		ToastUtil.showNormalToast(message, this.outer.fragment.getActivity());
		if (this.outer.fragment.loadingView != null)
		{
			this.outer.fragment.loadingView.dismiss();
		}

	}

	/**
	 * On success the URL from the server opens the result page, and then the dialog is closed.
	 */
	public void onSuccess(BankCardAuthenticModel data)
	{
		this.outer.fragment.isRequesting = false;
		this.outer.fragment.addfragment(data.getURL());
		if (this.outer.fragment.loadingView != null)
		{
			this.outer.fragment.loadingView.dismiss();
		}

	}
}
