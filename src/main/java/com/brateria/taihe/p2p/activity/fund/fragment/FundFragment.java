/*
 * Parent screen for fund records, where three radio buttons pick all, recharge or invest records
 * (types 0, 1 and 3). A FundChildFragment for the chosen type fills the particle_fragment
 * container. onActivityCreated inflates the layout, sets the title and back button, wires the
 * buttons, then shows the current type. A click recolors all three buttons and swaps the child
 * only when the type actually changes.
 */
package com.brateria.taihe.p2p.activity.fund.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.fragment.BaseFragment;

/*
*    ****  父Fragment      ****
*     资金流水fragment
*
* */
public class FundFragment extends BaseFragment implements View.OnClickListener{
    /**
     * These values pass to the child as actionType and from there to FundListApi; invest uses 3,
     * not 2.
     */
    private static final int TYPE_FUND_ALL = 0;
    private static final int TYPE_FUND_RECHARGE = 1;
    private static final int TYPE_FUND_INVEST = 3;
    private RadioButton rball,rbrecharge,rbinvest;
    /**
     * Replaced with a new instance by every setContentPage call.
     */
    private Fragment childFragment;
    private int actionType = 0;//fragment 类型 0  全部  1 充值记录  3 投资记录
    /****récupère les views & définit les listeners****/
    private void initAllAndSetListener(View view){
        rball = (RadioButton)view.findViewById(R.id.rball);
        rbrecharge = (RadioButton)view.findViewById(R.id.rbrecharge);
        rbinvest = (RadioButton)view.findViewById(R.id.rbinvest);

        rball.setOnClickListener(this);
        rbrecharge.setOnClickListener(this);
        rbinvest.setOnClickListener(this);
    }
    /**
     * 重置状态
     * */
    private void onClickChange(RadioButton v,boolean flag){
        // White marks the selected button and blue marks the other two.
        if(flag){
            v.setTextColor(Color.parseColor("#ffffff"));
        }else{
            v.setTextColor(Color.parseColor("#27a1e5"));
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is inflated here and handed to setContentView, and the button lookups then run
        // on that same view.
        final View myFragmentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_fund,null);
        setTitle("资金流水");
        setContentView(myFragmentView);
        setBackBtnListener(getActivity());
        initAllAndSetListener(myFragmentView);
        // Shows type 0 on first entry; after that, actionType keeps the last chosen tab for as
        // long as this instance lives.
        setContentPage(actionType);//默认加载 全部
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rball:
                onClickChange(rball,true);
                onClickChange(rbrecharge,false);
                onClickChange(rbinvest,false);
                // Clicking the tab already shown returns before setContentPage, so the list is not
                // reloaded, though the colors are still reapplied.
                if(actionType!= TYPE_FUND_ALL){
                    actionType = TYPE_FUND_ALL;
                }else{
                    return;
                }
                break;
            case R.id.rbrecharge:
                onClickChange(rball,false);
                onClickChange(rbrecharge,true);
                onClickChange(rbinvest,false);
                if(actionType!=TYPE_FUND_RECHARGE){
                    actionType = TYPE_FUND_RECHARGE;
                }else{
                    return;
                }
                break;
            case R.id.rbinvest:
                onClickChange(rball,false);
                onClickChange(rbrecharge,false);
                onClickChange(rbinvest,true);
                if(actionType!=TYPE_FUND_INVEST){
                    actionType = TYPE_FUND_INVEST;
                }else{
                    return;
                }
                break;
        }
        setContentPage(actionType);
    }
    //添加fragment to particle_fragment
    public void setContentPage(int actionType){
        // A new child is made on each tab switch and replaces the one in particle_fragment, so the
        // list loads from page 1 for the new type.
        childFragment=new FundChildFragment(actionType);
        FragmentTransaction tran=getChildFragmentManager().beginTransaction();
        tran.replace(R.id.particle_fragment,childFragment);
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of losing the change if the activity is then recreated.
        tran.commitAllowingStateLoss();
    }


}
