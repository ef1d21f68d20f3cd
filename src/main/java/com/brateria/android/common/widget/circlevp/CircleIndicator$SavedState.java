package com.brateria.android.common.widget.circlevp;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * CircleIndicator 保存的状态：当前项。
 */
public class CircleIndicator$SavedState extends View.BaseSavedState {

	public static final Parcelable.Creator<CircleIndicator$SavedState> CREATOR = new SavedStateCreator();

	int currentPage;

	CircleIndicator$SavedState(Parcelable superState) {
		super(superState);
	}

	CircleIndicator$SavedState(Parcel in) {
		super(in);
		currentPage = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(currentPage);
	}
}
