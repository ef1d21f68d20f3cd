/*
 * Drives a placeholder view over content being fetched. The view shows either a loading animation,
 * or an error icon with a message and a retry prompt. getInstance binds the view's children and
 * tap handling; startLoading and loadFailed switch between the two states, and setGone hides the
 * view. A tap retries only while the retry prompt is visible, which happens only after loadFailed.
 */
package com.brateria.taihe.p2p.utils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.utils.http.ServerResultCode;

public class LoadingViewController {

    private View loadingView;
    private ImageView imgLoadView;
    private TextView txtLoadView;
    private TextView txtLoadCilck;
    /**
     * Each controller holds its own drawable, from its getInstance or latest startLoading call.
     * A tap checks its own controller's retry text.
     */
    AnimationDrawable frameAnimation;
    
    private LoadingViewController(){
    }
    
    public static LoadingViewController getInstance(
            View loadingView, final Runnable loadingViewClick) {  
        final LoadingViewController controller = new LoadingViewController();
        controller.loadingView = loadingView;
        controller.imgLoadView = (ImageView)loadingView.findViewById(R.id.imgLoadView);
        controller.txtLoadView = (TextView)loadingView.findViewById(R.id.txtLoadView);
        controller.txtLoadCilck = (TextView)loadingView.findViewById(R.id.txtLoadCilck);
        // The image's background must already be an AnimationDrawable in the layout, or this cast
        // throws.
        controller.frameAnimation = (AnimationDrawable)controller.imgLoadView.getBackground();
        
        //设置可点击
        loadingView.setClickable(true);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不能做重复点击的触发
                if(controller.txtLoadCilck.getVisibility() == View.VISIBLE){
                    // startLoading hides the retry prompt before the callback runs, so further
                    // taps during loading do nothing.
                    controller.startLoading();
                    loadingViewClick.run();
                }
                
            }
        });
        //设置不触发长按
        loadingView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it never falls through to the click
                // handler.
                return true;
            }
        });
        return controller;
    }
    
    /**
     * 加载失败
     */
    public void loadFailed(ServerResultCode serverResultCode,String msg) {
        loadingView.setVisibility(View.VISIBLE);
        txtLoadCilck.setVisibility(View.VISIBLE);
        txtLoadView.setText(msg);
        
        // Stopped before the background is swapped for a static icon; frameAnimation keeps
        // pointing at the old drawable until startLoading reads it again.
        frameAnimation.stop();
        //如果网络失败
        if(serverResultCode == ServerResultCode.NETWORK_ERROR){
            imgLoadView.setBackgroundResource(R.drawable.no_net_icon);
        }else if(serverResultCode == ServerResultCode.NO_DATA){
            imgLoadView.setBackgroundResource(R.drawable.load_no_data_error);
        }else{
            imgLoadView.setBackgroundResource(R.drawable.load_error);
        }
    }
    
    
    /**
     * 设置隐藏
     */
    public void setGone() {
        frameAnimation.stop();
        loadingView.setVisibility(View.GONE);
    }
    
    /**
     * 开始加载
     */
    public void startLoading(){
        loadingView.setVisibility(View.VISIBLE);
        imgLoadView.setBackgroundResource(R.drawable.custom_loading);
        // Re-read because loadFailed may have replaced the background; stopping first makes start
        // replay from the first frame.
        frameAnimation = (AnimationDrawable)imgLoadView.getBackground();
        frameAnimation.stop();
        txtLoadView.setText("加载中...");
        txtLoadCilck.setVisibility(View.GONE);
        frameAnimation.start();
    }

    
}
