/*
 * Saved view state that parcels a text string, a 32-slot array of digit strings and a boolean flag
 * after the base view state; the constructor reads them in the order writeToParcel writes them.
 */
package com.brateria.pinpad.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SWPINPadEdit$SaveState extends View.BaseSavedState {

    String digits[] = new String[32];

    String text;
    boolean flag;

    public static final Parcelable.Creator CREATOR = new SaveStateCreator();

    public SWPINPadEdit$SaveState(Parcel parcel) {
        super(parcel);
        text = parcel.readString();
        // Fills the preallocated 32-element array in place, so the array written must have the
        // same length.
        parcel.readStringArray(digits);
        // The flag travels as a single byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        flag = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(text);
        parcel.writeStringArray(digits);
        parcel.writeByte((byte) (flag ? 1 : 0));
    }
}
