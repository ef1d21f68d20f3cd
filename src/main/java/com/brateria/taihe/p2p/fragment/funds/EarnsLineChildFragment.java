/*
 * Draws an earnings line chart from a list of EarnsItemModel passed through newInstance, and fills
 * three text views with one entry's loan amount, formatted earnings and loan count.
 * onActivityCreated reads the list, configures the chart and loads the data; the text views start
 * on the last entry and switch to whichever point is selected. The nested LineChartMakerView shows
 * a PopupWindow label above a selected point, and hidePop and update dismiss it. Point i in the
 * chart is built from list entry i, which lets the listener, labels and popup index revenueList
 * directly.
 */
package com.brateria.taihe.p2p.fragment.funds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint.Style;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.b.a;
import com.github.mikephil.charting.charts.BarLineChartBase.BorderPosition;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;
import com.github.mikephil.charting.utils.e;
import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.ThApplication;
import com.brateria.taihe.p2p.activity.financial.fragment.EarnsFragment;
import com.brateria.taihe.p2p.http.model.EarnsItemModel;
import com.brateria.taihe.p2p.utils.CurrencyTextUtil;
import com.brateria.taihe.p2p.utils.DensityUtil;
import com.brateria.taihe.p2p.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出借收益 ------折线图
 */
public class EarnsLineChildFragment extends Fragment {
	LineChart mLineChart;
	TextView txtLendAmount, txtLixiShouYi, txtLendCount;
	/**
	 * Shared by the selection listener, initRevenueData and, through its own field, the marker
	 * view; update resets both references together.
	 */
	List<EarnsItemModel> revenueList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound here; onActivityCreated runs later, so the chart exists when
		// initLineChart configures it.
		View view = inflater.inflate(R.layout.fragment_chartcombined, container, false);

		mLineChart = (LineChart) view.findViewById(R.id.chart);
		txtLendAmount = (TextView) view.findViewById(R.id.lendAmount);
		txtLixiShouYi = (TextView) view.findViewById(R.id.lixiShouYi);
		txtLendCount = (TextView) view.findViewById(R.id.lendCount);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps a shown label popup from staying on screen after the fragment pauses.
		hidePop();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle data = getArguments();
		// Key "data" matches newInstance; with no such entry this is null and initRevenueData
		// clears the chart.
		revenueList = data.getParcelableArrayList("data");
		initLineChart();
	}

	/**
	 * 设置linChart
	 */
	private void initLineChart() {
		// 从0开始绘制
		mLineChart.setStartAtZero(true);
		// 高亮显示
		mLineChart.setHighlightEnabled(true);
		mLineChart.setHighlightIndicatorEnabled(false);
		// 不画边框
		mLineChart.setDrawBorder(false);
		mLineChart.setDrawGridBackground(true);
		// 不能缩放
		mLineChart.setPinchZoom(false);
		mLineChart.setInvertYAxisEnabled(false);
		mLineChart.setDragScaleEnabled(false);
		// 不显示具体数字
		mLineChart.setDrawYValues(false);
		mLineChart.setDescription("");
		mLineChart.setNoDataText("");
		mLineChart.setSeparateThousands(true);
		// White background inside EarnsFragment, grey elsewhere; the grid colour below follows the
		// same parent test.
		if (getParentFragment() instanceof EarnsFragment) {
			mLineChart.setBackgroundColor(Color.WHITE);
		} else {
			mLineChart.setBackgroundColor(Color.parseColor("#e4e4e9"));
		}

		mLineChart.setOnChartValueSelectedListener(new a() {

			@Override
			public void onNothingSelected() {

			}

			@Override
			public void onValueSelected(l e, int dataSetIndex) {
				Log.e("errorCode", e+"");
				// The value from e.f() indexes revenueList directly, so it must lie in 0..size-1
				// of the current list.
				EarnsItemModel itemData = revenueList.get(e.f());
				txtLendAmount.setText(itemData.getLOANAMOUNT());
				txtLixiShouYi.setText(MoneyUtil.getDefStr(itemData.getAMOUNT()));
				txtLendCount.setText(itemData.getLOANCOUNT());
			}
		});

		// 网格线的颜色
		if (getParentFragment() instanceof EarnsFragment) {
			if("854".equals(ThApplication.getScreenInfo()[1])){
				mLineChart.a(4).setColor(Color.parseColor("#fffff7"));
			}else{
				mLineChart.a(4).setColor(Color.WHITE);
			}
		} else {
			mLineChart.a(4).setColor(Color.parseColor("#dcdde3"));
		}

		mLineChart.a(3).setColor(Color.parseColor("#11c4b2"));
		mLineChart.a(3).setAlpha(110);
		mLineChart.a(3).setPathEffect(new DashPathEffect(new float[] {10,10}, 0));
		mLineChart.a(3).setStrokeWidth(3f);

		// Borders on top, bottom and right; the left side is left open.
		mLineChart.setBorderPositions(new BorderPosition[]{BorderPosition.TOP,BorderPosition.BOTTOM,BorderPosition.RIGHT});

		// 线
		mLineChart.a(12).setPathEffect(new DashPathEffect(new float[] {10,10}, 0));
		mLineChart.a(12).setColor(Color.parseColor("#11c4b2"));
		mLineChart.a(12).setStrokeWidth(3f);
		// 点
		mLineChart.a(10).setColor(Color.parseColor("#11c4b2"));
		mLineChart.a(10).setStyle(Style.FILL);

		// 设置X轴显示在底部
		mLineChart.getXLabels().a(XLabelPosition.BOTTOM); // 设置x轴显示在图表的下方。
		mLineChart.getXLabels().a(true);

		mLineChart.setStartAtZero(true);

		// 去掉图例
		mLineChart.setDrawLegend(false);

		LineChartMakerView makerView = new LineChartMakerView(getActivity(),revenueList);
		// Shifts the marker left by half its measured width and up by its height plus
		// DensityUtil.dip2px(5).
		makerView.setOffsets(-makerView.getMeasuredWidth() / 2, (-makerView.getMeasuredHeight() - DensityUtil.dip2px(5)));
		mLineChart.setMarkerView(makerView);
		initRevenueData();
	}

	/**
	 * 设置收益折线数据
	 */
	private void initRevenueData() {
		// With a null list the chart is emptied and, since the no-data text is "", shows nothing;
		// the text views keep their old values.
		if (revenueList != null) {
			// 显示标签
			ArrayList<String> labels = new ArrayList<String>();
			// y轴值
			ArrayList<l> CurveYVals = new ArrayList<l>();
			EarnsItemModel model = null;
			for (int i = 0; i < revenueList.size(); i++) {
				model = revenueList.get(i);
				labels.add(model.getTIME());
				// Each AMOUNT must parse as a float, e.g. "12.50" becomes a point of height 12.5
				// at x index i, matching label i.
				CurveYVals.add(new l(Float.valueOf(model.getAMOUNT()), i));
			}

			n CurveLineDataSet = new n(CurveYVals, "");
			CurveLineDataSet.i(110);
			// 设置填充区域颜色
			CurveLineDataSet.h(Color.parseColor("#befad0"));
			CurveLineDataSet.a(true);
			CurveLineDataSet.a(Color.BLACK);
			CurveLineDataSet.g(Color.WHITE);
			CurveLineDataSet.d(Color.parseColor("#11c4b2"));
			CurveLineDataSet.b(2.0f);
			CurveLineDataSet.a(6f);

			ArrayList<n> dataSets = new ArrayList<n>();
			dataSets.add(CurveLineDataSet);

			m costCurveData = new m(labels, dataSets);
			mLineChart.setData(costCurveData);
			mLineChart.invalidate();
			
			 try {
				// An empty list makes get(-1) throw, which is caught, so the chart draws empty and
				// the text views keep their previous values.
				model = revenueList.get(revenueList.size()-1);
				txtLendAmount.setText(model.getLOANAMOUNT());
				txtLixiShouYi.setText(MoneyUtil.getDefStr(model.getAMOUNT()));
				txtLendCount.setText(model.getLOANCOUNT());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			mLineChart.setData(null);
			mLineChart.invalidate();
		}

	}

	/**
	 * The list must really be an ArrayList, since it is cast for the Bundle; any other List type
	 * throws ClassCastException.
	 */
	public static EarnsLineChildFragment newInstance(List<EarnsItemModel> list) {
		EarnsLineChildFragment chartcombinedFragment = new EarnsLineChildFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("data", (ArrayList<EarnsItemModel>) list);
		chartcombinedFragment.setArguments(bundle);
		return chartcombinedFragment;
	}

	/**
	 * Marker view whose refreshContent builds and positions a PopupWindow label; its revenueList
	 * must match the fragment's, which update ensures.
	 */
	public class LineChartMakerView extends e {

		private TextView mTxtView;
		private Context context;
		private List<EarnsItemModel> revenueList;
		public PopupWindow mPopupWindow;

		public LineChartMakerView(Context context,List revenueList) {
			super(context, R.layout.layout_earns_chart_label);
			this.context=context;
			this.revenueList=revenueList;
		}

		@Override
		public void refreshContent(l e, int dataSetIndex) {
			// The result of e.g() is cast to float[]; initPopView reads entries 0 and 1 as the
			// point's pixel x and y.
			float[] highLightPoint = (float[])e.g();
			initPopView(e.f(), highLightPoint);
		}

		private void initPopView(int position, float[] highLightPoint) {
			if (revenueList != null) {
				EarnsItemModel curModel = revenueList.get(position);
				String labelBody = String.format(getResources().getString(R.string.txt_earns_chart_label_body), curModel.getTIME(),CurrencyTextUtil.formatAmt(curModel.getAMOUNT()));
				// The TextView and PopupWindow are built once and reused for every later
				// selection.
				if (mPopupWindow == null) {
					mTxtView = new TextView(context);
					mTxtView.setTextColor(Color.WHITE);
					mTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					mTxtView.setGravity(Gravity.CENTER_HORIZONTAL);
					mPopupWindow = new PopupWindow(mTxtView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
				}
				
				// First point uses tip_bg1, last uses tip_bg3, others tip_bg2; a one-entry list
				// hits position 0 and gets tip_bg1.
				if(position==0){
					mTxtView.setBackgroundResource(R.drawable.tip_bg1);
				}else if(position==revenueList.size()-1){
					mTxtView.setBackgroundResource(R.drawable.tip_bg3);
				}else{
					mTxtView.setBackgroundResource(R.drawable.tip_bg2);
				}
				
				mTxtView.setPadding((int) DensityUtil.dip2px(5), (int) DensityUtil.dip2px(5), (int) DensityUtil.dip2px(5), (int) DensityUtil.dip2px(8));
				mPopupWindow.setFocusable(false);
				mPopupWindow.setOutsideTouchable(true);
				mPopupWindow.update();
				mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				mTxtView.setText(labelBody);
				// Measuring with UNSPECIFIED gives the text's natural size, needed to centre the
				// popup.
				mTxtView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				int[] location = new int[2];
				mLineChart.getLocationOnScreen(location);
				// Acts as a toggle: a selection while the popup is visible only dismisses it, and
				// the next selection shows it again at the new point.
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				} else {
					// Left edge is point x minus half the text width (x 300, width 120 gives 240);
					// top is point y minus text height minus dip2px(7), plus the chart's on-screen
					// top.
					mPopupWindow.showAtLocation(this, Gravity.LEFT | Gravity.TOP, (int)(highLightPoint[0] - mTxtView.getMeasuredWidth() / 2), (int)(highLightPoint[1] - mTxtView.getMeasuredHeight() - DensityUtil.dip2px(7)) + location[1]);
				}
			}
		}
	}

   /**
    * A missing marker or one of another type throws inside the try and is only logged.
    */
   public void hidePop(){
	   
	   try {
		   LineChartMakerView pop = (LineChartMakerView)mLineChart.getMarkerView();
		   if (pop.mPopupWindow!=null && pop.mPopupWindow.isShowing()) {
			   pop.mPopupWindow.dismiss();
		   }
		} catch (Exception e) {
			e.printStackTrace();
		}
   }
  
   /**
    * Needs the chart and marker from onActivityCreated; it redraws with the new list and repoints
    * the marker so popup lookups index the same data.
    */
   public void update(List<EarnsItemModel> dataList){
	   this.revenueList = dataList;
	   initRevenueData();
	   LineChartMakerView pop = (LineChartMakerView)mLineChart.getMarkerView();
	   pop.revenueList = dataList;
	   if(pop.mPopupWindow != null){
		   pop.mPopupWindow.dismiss();
	   }
   }
}
