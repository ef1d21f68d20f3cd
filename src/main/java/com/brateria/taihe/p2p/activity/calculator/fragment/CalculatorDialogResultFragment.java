/*
 * Builds a full-width, bottom-anchored dialog that shows an investment formula with its expected
 * annualised rate and profit, all computed from the arguments bundle under the RESULT_ keys.
 * onCreateDialog reads the bundle and picks one of two models by the RESULT_TYPE string. For one
 * named type it treats the term as months of equal instalments and, when a T币 reward applies, adds
 * the reward and solves for the effective rate with getYearRate. Every other type uses simple
 * daily interest on a 360-day year. With no arguments the layout's texts stay unchanged.
 */
package com.brateria.taihe.p2p.activity.calculator.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;

/**
 * 对话框-结果显示
 */
@SuppressLint("ValidFragment")
public class CalculatorDialogResultFragment extends DialogFragment {
	
	/**结果集合
	 * 		输入本金总数
	 * 		输入期限
	 * 		具体时间
	 * 		输入T币劵
	 * 		收益利率
	 * 		是否有T币劵
	 */
	public static final String RESULT_SUM = "result_sum";
	public static final String RESULT_DATE = "result_date";
	public static final String RESULT_SHOWDATE = "result_showdate";
	public static final String RESULT_TBNUM = "result_tbnum";
	public static final String RESULT_RATE = "result_rate";
	public static final String RESULT_ISTBNUM = "result_istbnum";
	public static final String RESULT_TYPE = "result_type";
	
	/**
	 * Set only by the one-argument constructor, so it is null after no-argument construction,
	 * including when the system recreates the fragment; onCreateDialog then falls back to the host
	 * activity.
	 */
	private Context context;
	
    public CalculatorDialogResultFragment() {
    }

    public CalculatorDialogResultFragment(Context mContext) {
		this.context = mContext;
	}
    
    @Override  
    public void dismiss() {  
    	Log.i("errorCode", "dismiss");
        super.dismiss();  
    }  
    
    /**
     * <p>
     * 逐步递增月利率，直至每月还款额达到目标值
     * </p>
     * @param nSum目标每月还款额
     * @param nNum本金
     * @param nMonthTime还款期数（即月份数）
     * @param nYearRate月利率初始值
     * @return 月利率
     */
	private double getYearRate(double nSum, int nNum, int nMonthTime, double nYearRate) {
		// Coarse-to-fine search: the rate steps up by 1e-5 until the equal-instalment payment
		// P*r*(1+r)^n/((1+r)^n-1) reaches nSum, then backs off 9e-6 and steps by 1e-6, then backs
		// off 9e-7 and steps by 1e-7. The result lands on a 1e-7 grid at or just above the rate
		// that gives nSum. temp starts at 0, so the first loop always runs at least once.
		double temp = 0;
		while (temp < nSum) {
			nYearRate += 0.00001;
			temp = nNum * nYearRate * Math.pow(1 + nYearRate, nMonthTime)
					/ (Math.pow(1 + nYearRate, nMonthTime) - 1);
		}
		// Subtracting 9e-6 gives the last coarse value that fell short plus one fine step, so the
		// finer loop resumes just past it.
		nYearRate = nYearRate - 0.000009;
		temp = nNum * nYearRate * Math.pow(1 + nYearRate, nMonthTime)
				/ (Math.pow(1 + nYearRate, nMonthTime) - 1);
		while (temp < nSum) {
			nYearRate += 0.000001;
			temp = nNum * nYearRate * Math.pow(1 + nYearRate, nMonthTime)
					/ (Math.pow(1 + nYearRate, nMonthTime) - 1);
		}
		nYearRate = nYearRate - 0.0000009;
		temp = nNum * nYearRate * Math.pow(1 + nYearRate, nMonthTime)
				/ (Math.pow(1 + nYearRate, nMonthTime) - 1);
		while (temp < nSum) {
			nYearRate += 0.0000001;
			temp = nNum * nYearRate * Math.pow(1 + nYearRate, nMonthTime)
					/ (Math.pow(1 + nYearRate, nMonthTime) - 1);
		}
		return nYearRate;
	}
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
    	if (context == null) context = getActivity();
    	Dialog dialog = new Dialog(context);
    	
    	dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
    	
    	dialog.getWindow().setGravity(Gravity.BOTTOM);
    	//要为弹出框的shape背景预留一些边距值
    	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    	dialog.setContentView(R.layout.dialog_calculator_result);
    	//要使dialog占满宽讲如下设置
    	Display dis = dialog.getWindow().getWindowManager().getDefaultDisplay();
    	WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    	lp.width = dis.getWidth();
    	dialog.getWindow().setAttributes(lp);
    	
    	TextView txtFormula = (TextView) dialog.findViewById(R.id.txt_formula);
    	TextView txtResult = (TextView) dialog.findViewById(R.id.txt_result);
    	
    	Bundle arguments = getArguments();
    	if (arguments != null) {
			//数据
    		int nSum  = arguments.getInt(RESULT_SUM);
    		int nDate = arguments.getInt(RESULT_DATE);
    		int nShowdate = arguments.getInt(RESULT_SHOWDATE);
    		// The reward arrives in hundredths and is truncated to a whole number: 250 becomes 2,
    		// and 99 becomes 0.
    		int nTbnum = (int) (0.01 * arguments.getInt(RESULT_TBNUM));
    		double nRate = arguments.getDouble(RESULT_RATE);
    		boolean nIstbnum = arguments.getBoolean(RESULT_ISTBNUM);

    		String strType = arguments.getString(RESULT_TYPE);
			if("泰信宝".equals(strType)) {
				//泰信宝
				// 依次为 每月还款额 总利息合计 年化收益
				double monthAmount = 0.0;
				double cumulativeAmount = 0.0;
				double nYearRate = 0.0;
				// 月利率
				double month_rate = nRate / 12 / 100;
				// Equal-instalment payment over nShowdate months; parseDouble of nShowdate + ""
				// only turns the int into a double.
				monthAmount = (nSum * month_rate * Math.pow(1 + month_rate, Double.parseDouble(nShowdate + "")))
				// 每月的还款额
						/ (Math.pow(1 + month_rate, Double.parseDouble(nShowdate + ""))  - 1) ;  
				
				// 总利息
				cumulativeAmount = monthAmount * nShowdate - nSum;
			
				if (nIstbnum) {
					txtFormula.setText(String.format(context.getString(R.string.formatStrCurrency_8),nRate)
							+ "%*" + nShowdate + "*" + nSum+"+" + nTbnum + "(T币奖励)");
					
					// 加入T币奖励
					monthAmount = monthAmount + (Double.parseDouble(nTbnum + "")) /12;
					cumulativeAmount = cumulativeAmount + nTbnum;
					
					// The reward spread over 12 months raises the target payment, so the solved
					// monthly rate times 1200 comes out above nRate.
					nYearRate = getYearRate(monthAmount, nSum, nShowdate, month_rate) * 12 * 100;
					txtResult.setText("预期年化:" + String.format(context.getString(R.string.formatStrCurrency_8),nYearRate)
							+"%"+"\t\t"+ "预计收益:"+ String.format(context.getString(R.string.formatStrCurrency_8),cumulativeAmount));
					
				}else {
					
					txtFormula.setText(String.format(context.getString(R.string.formatStrCurrency_8),nRate)
							+ "%*" + nShowdate + "*" + nSum);
					
					
					// 年化收益是根据 每月的总还款金额 还款总月数 月利率  本金为初始金额 调用 getYearRate(double nSum, int nNum, int nMonthTime, double nYearRate) 方法得到
					
					nYearRate = getYearRate(monthAmount, nSum, nShowdate, month_rate) * 12 * 100;
					txtResult.setText("预期年化:" + String.format(context.getString(R.string.formatStrCurrency_8),nYearRate)
							+"%"+"\t\t"+ "预计收益:"+ String.format(context.getString(R.string.formatStrCurrency_8),cumulativeAmount));
				}
				
			}
			else{
				if (nIstbnum){
    				txtFormula.setText(String.format(context.getString(R.string.formatStrCurrency_8),nRate)
									+"%*"+nShowdate
									+"*"+nSum
									+"+"+nTbnum + "(T币奖励)");
					// Uses a 360-day year. For example, rate 10, 10000 over 90 days gives
					// 10/100/360*10000*90 = 250, plus the T币 reward shown in the formula.
					double nPreprofit = nRate/100/360*nSum*nDate + nTbnum;
					// Annualises the profit over nShowdate months: a profit of 300 (250 interest
					// plus 50 reward) on 10000 over 3 months gives 300/3/10000*12*100 = 12.
					double nYearPreprofit = (nPreprofit / nShowdate) / nSum * 12 * 100;
					// A zero reward, including one truncated from under 100, shows nRate
					// unchanged.
					if(nTbnum == 0){
						txtResult.setText("预期年化:" + String.format(context.getString(R.string.formatStrCurrency_8),nRate)
								+"%"+"\t\t"+ "预计收益:"+ String.format(context.getString(R.string.formatStrCurrency_8),nPreprofit));
					}else{
						txtResult.setText("预期年化:" + String.format(context.getString(R.string.formatStrCurrency_8),nYearPreprofit)
								+"%"+"\t\t"+ "预计收益:"+ String.format(context.getString(R.string.formatStrCurrency_8),nPreprofit));
					}
    			}else{
    				txtFormula.setText(String.format(context.getString(R.string.formatStrCurrency_8),nRate)
									+"%*"+nShowdate
									+"*"+nSum);
    				txtResult.setText("预期年化:" + String.format(context.getString(R.string.formatStrCurrency_8),nRate)
									+"%"+"\t\t"+ "预计收益:"+ String.format(context.getString(R.string.formatStrCurrency_8),nRate/100/360*nSum*nDate));
    			}
			}
    		
    	}
    	
    	return dialog;
    }
}
