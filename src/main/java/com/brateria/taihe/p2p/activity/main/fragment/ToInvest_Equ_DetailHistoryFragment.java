/*
 * Shows a history screen whose two radio buttons switch between "into" and "out" records. Each
 * switch replaces the child container with a new ToInvest_Equ_DetailChildHistoryFragment built
 * with type code "1" or "2". actionType holds the current choice and starts as into. The first
 * child is shown when the activity is created.
 */
package com.brateria.taihe.p2p.activity.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.main.fragment.invest.ToInvest_Equ_DetailChildHistoryFragment;
import com.brateria.taihe.p2p.fragment.BaseFragment;

public class ToInvest_Equ_DetailHistoryFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Holds only one of the two type constants below, which is what lets onClick compare it by
     * reference.
     */
    private String actionType = TYPE_RECORD_INTO;
    private RadioButton rbtnInto, rbtnOut;
    private Fragment childFragment;

    public static final String TYPE_RECORD_INTO = "1";
    public static final String TYPE_RECORD_OUT = "2";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View mView = LayoutInflater.from(this.getActivity()).inflate(R.layout.activity_main_child_fragment_history, null);
        setContentView(mView);
        //activity ldptitle control
        setTitle("历史记录");
        setBackBtnListener("");
        initAllAndSetListener(mView);

        setContentPage(actionType);
    }


    @SuppressLint("SimpleDateFormat")
    private void initAllAndSetListener(View view){
        rbtnInto = (RadioButton)view.findViewById(R.id.rb_main_child_history_into);
        rbtnOut = (RadioButton)view.findViewById(R.id.rb_main_child_history_out);
        rbtnInto.setOnClickListener(this);
        rbtnOut.setOnClickListener(this);
    }

    /**
     * The selected button gets white text and the other gets blue.
     */
    private void onClickChange(RadioButton btn, boolean isSelected){
        if(isSelected){
            btn.setTextColor(Color.parseColor("#ffffff"));
        }else{
            btn.setTextColor(Color.parseColor("#27a1e5"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_main_child_history_into:
                // Clicking the tab that is already active returns before the child fragment is
                // rebuilt.
                if(actionType == TYPE_RECORD_INTO){
                    return;
                }else {
                    onClickChange(rbtnInto, true);
                    onClickChange(rbtnOut, false);
                    actionType = TYPE_RECORD_INTO;
                }
                break;
            case R.id.rb_main_child_history_out:
                if(actionType == TYPE_RECORD_OUT){
                    return;
                }else {
                    onClickChange(rbtnInto, false);
                    onClickChange(rbtnOut, true);
                    actionType = TYPE_RECORD_OUT;
                }
                break;
        }
        setContentPage(actionType);
    }

    private void setContentPage(String type){
        // A fresh child fragment is built on each switch, so the previous child's list state is
        // discarded.
        childFragment = new ToInvest_Equ_DetailChildHistoryFragment(type);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_main_history, childFragment);
        // Lets the swap go through even after the host's state has been saved, at the cost of that
        // swap not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
