/*
 * A dialog offering three choices for the avatar: take a photo with the camera, pick an image from
 * the gallery, or cancel. Both image choices start an activity for result on the Context passed
 * in, which must therefore be an Activity, and the result arrives in that Activity under
 * UserInfoActivity's REQUEST_CAMERA or REQUEST_ALBUM code. decodeSampledBitmapFromPath is a
 * separate static helper that decodes an image file, scaled down by a power of two toward 400 by
 * 400 pixels.
 */
package com.brateria.taihe.p2p.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brateria.taihe.p2p.R;
import com.brateria.taihe.p2p.activity.userinfo.UserInfoActivity;

/**
 * 头像设置Dialog选项
 */
public class ImgSelectDialog extends Dialog implements View.OnClickListener {

    @SuppressLint("SdCardPath")
    private final static String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";

    private Context context;

    /**
     * Every camera capture targets this one fixed file, so each new photo replaces the previous
     * one.
     */
    private Uri cameraOutPutUri = Uri.parse(IMAGE_FILE_LOCATION);

    public ImgSelectDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public ImgSelectDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }


    private void takePhoto() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full image to this URI instead of
        // returning a thumbnail in the result data.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutPutUri);
        ((Activity) context).startActivityForResult(takePhotoIntent, UserInfoActivity.REQUEST_CAMERA);
    }

    private void pickkPhoto() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
        openAlbumIntent.setType("image/*");
        ((Activity) context).startActivityForResult(openAlbumIntent, UserInfoActivity.REQUEST_ALBUM);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example with a 1600x1200 image and a 400x400 target: the halves are 800x600. At 1 both
        // halves exceed 400, so the size doubles to 2. At 2, 400 is not above 400, so the loop
        // stops and the image decodes at 800x600. The loop stops as soon as one side would no
        // longer exceed its target.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 按2的倍数增大，直到缩放后的宽或高不再大于目标的宽高
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromPath(String imgPath) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass returns no bitmap and only fills outWidth and outHeight for the size
        // calculation.
        BitmapFactory.decodeFile(imgPath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 400, 400);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imgPath, options);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.select_upload_img, null);
        setContentView(view);
        Button btnTakePhoto = (Button) findViewById(R.id.btn_take_photo);
        Button btnPickPhoto = (Button) findViewById(R.id.btn_pick_photo);
        Button btnImgCancel = (Button) findViewById(R.id.btn_img_cancel);
        btnTakePhoto.setOnClickListener(this);
        btnPickPhoto.setOnClickListener(this);
        btnImgCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taking or picking a photo leaves the dialog showing; only cancel dismisses it.
        switch (view.getId()) {
            case R.id.btn_take_photo: // 拍照获取
                takePhoto();
                break;
            case R.id.btn_pick_photo: // 相册选择
                pickkPhoto();
                break;
            case R.id.btn_img_cancel: // 关闭Dialog
                ImgSelectDialog.this.dismiss();
                break;
            default:
                break;
        }
    }
}
