/*
 * Shows the first-run guide as a swipeable pager of four full-screen images, with a button on the
 * last page that opens the main screen and closes the guide. On creation it stores a guide version
 * string in shared preferences, and LaunchActivity compares that string to decide whether to show
 * the guide again. The adapter builds each page on demand and removes it when the pager discards
 * it. The gesture and touch callbacks either return false or do nothing, so they consume no
 * events.
 */
package com.brateria.taihe.p2p.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.BaseFragmentActivity;
import com.brateria.taihe.p2p.utils.DensityUtil;
import com.brateria.taihe.p2p.utils.ImageLoadUtil;
import com.brateria.taihe.p2p.utils.THSharePreferencesHelperUtil;

/**
 * 引导页
 */
public class GuideActivity extends BaseFragmentActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /*
         * 设置状态栏完全透明
         * */
        Window window = this.getWindow();
        // FLAG_TRANSLUCENT_STATUS applies from KitKat on, so images draw under the status bar
        // there. Older versions keep the normal bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // The version is written as soon as the guide opens, so the next launch skips the guide
        // even if the user leaves without pressing the button. The string must match the one
        // LaunchActivity checks exactly.
        THSharePreferencesHelperUtil.setGuidePageVersion(this,"2.1.0.0");

        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        viewPager.setAdapter(adapter);


    }

    /**
     * Page images in display order. The array length sets the page count, and position is used as
     * a direct index into it.
     */
    int[] imgResourceID = new int[]{
            R.drawable.img_guide_page_1,
            R.drawable.img_guide_page_2,
            R.drawable.img_guide_page_3,
            R.drawable.img_guide_page_4
    };

    /*
     * viewpager的适配器
     * */
    private PagerAdapter adapter = new PagerAdapter() {


        // Builds a frame per page holding a center-cropped image, plus the entry button on the
        // last page. The frame is added to the pager and returned, and isViewFromObject matches it
        // by identity.
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            ImageView imgView = new ImageView(GuideActivity.this);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout layout = new FrameLayout(GuideActivity.this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(params);
            imgView.setLayoutParams(params);

            ImageLoadUtil.loadLocalNormalImage(imgView, imgResourceID[position], R.color.white, R.color.white);

            layout.addView(imgView);

            //最后一页 有进入按钮
            if(position==3){
                // The button appears only at index 3, which is the last page while imgResourceID
                // holds four images.
                Button btn = new Button(GuideActivity.this);
                btn.setText("立即体验");
                btn.setTextColor(Color.WHITE);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                btn.setBackgroundResource(R.drawable.bg_btn_red);

                // The button is 242 by 54 dp converted to pixels, centered horizontally at the
                // bottom with a 36 dp margin.
                FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams((int) DensityUtil.dip2px(242), (int) DensityUtil.dip2px(54));
                btnParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                btnParams.bottomMargin = (int) DensityUtil.dip2px(36);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing the guide after starting MainActivity removes it from the back
                        // stack, so Back from the main screen does not return here.
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                layout.addView(btn, btnParams);
            }

            ((ViewPager) container).addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object is the frame returned by instantiateItem, so removing it undoes that add.
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return imgResourceID.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    };

    /*
     * 滑动手势监听
     * */
    @Override
    public boolean onDown(MotionEvent e) {
        // When used with a GestureDetector, returning false from onDown makes the detector skip
        // the rest of the gesture.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed for other handlers.
        return false;
    }
}
