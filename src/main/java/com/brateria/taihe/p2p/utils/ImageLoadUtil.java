/*
 * Loads images into an ImageView through Picasso, either from a URL or from a resource id, with
 * placeholder and error images. An empty or null URL never reaches Picasso.
 */
package com.brateria.taihe.p2p.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 图片加载（Picasso）。地址为空时显示占位图
 */
public class ImageLoadUtil {

    /**
     * 头像
     */
    public static void loadAvatarImage(ImageView imageView, String url, int placeholderResId, int errorResId) {
        // Avatars take the same path as any network image, so the empty-URL handling below applies
        // to them too.
        loadNormalImage(imageView, url, placeholderResId, errorResId);
    }

    /**
     * 网络图片
     */
    public static void loadNormalImage(ImageView imageView, String url, int placeholderResId, int errorResId) {
        Picasso picasso = Picasso.with(imageView.getContext());
        if (TextUtils.isEmpty(url)) {
            // Picasso 不接受空地址：取消这个 ImageView 上还在进行的加载，显示占位图
            picasso.cancelRequest(imageView);
            imageView.setImageResource(placeholderResId);
            return;
        }
        // The placeholder shows while the image loads, and the error image replaces it if the load
        // fails.
        picasso.load(url).placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    /**
     * 本地资源图片
     */
    public static void loadLocalNormalImage(ImageView imageView, int resId, int placeholderResId, int errorResId) {
        Picasso.with(imageView.getContext()).load(resId).placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    /**
     * 启动页图片，没有占位图
     */
    public static void loadSplashImage(ImageView imageView, String url) {
        // With no URL the view keeps whatever it showed before: nothing is cancelled and no image
        // is set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(imageView.getContext()).load(url).into(imageView);
    }
}
