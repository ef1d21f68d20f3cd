/*
 * Draws its image clipped to a circle, with an optional stroked ring around it. The scale type is
 * fixed to center-crop. Each image setter turns the new drawable into a bitmap and calls
 * updateShader. That method builds a BitmapShader, derives the ring and image radii from the view
 * size and border width, and uses updateMatrix to scale the bitmap so it covers the area inside
 * the border, centered. onDraw then only paints two circles from those precomputed paints and
 * radii. Updates that arrive before init() has run are parked in shaderPending and replayed there.
 */
package com.brateria.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brateria.android.common.StyleableRes;

/**
 * A circular ImageView.
 *
 */
public class CircleImageView extends ImageView {

	/**
	 * The only scale type accepted: setScaleType throws for any other, and getScaleType always
	 * reports this one.
	 */
	private static final ScaleType scaleType = ScaleType.CENTER_CROP;

	private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	/**
	 * Bitmap form of the current drawable that feeds the shader. It is null when there is no
	 * drawable or when rendering one ran out of memory, and then updateShader does nothing.
	 */
	private Bitmap sourceBitmap;

	private BitmapShader shader;

	/**
	 * Area inside the border, in view coordinates, that the bitmap is scaled to cover.
	 */
	private final RectF innerRect = new RectF();

	private final RectF viewRect = new RectF();

	private final Matrix shaderMatrix = new Matrix();

	private final Paint imagePaint = new Paint();

	private final Paint borderPaint = new Paint();

	private float imageRadius;

	private float borderRadius;

	private int borderColor = Color.BLACK;

	private int borderWidth = 0;

	private int bitmapWidth;

	private int bitmapHeight;

	/**
	 * Set by init(). Until then updateShader only records a request in shaderPending, because the
	 * paints, rects and matrix are assigned only after the superclass constructor returns.
	 */
	private boolean ready;

	private boolean shaderPending;

	public CircleImageView(Context context) {
		super(context);
		init();
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.CircleImageView, defStyle,
				0);

		borderWidth = attributes.getDimensionPixelSize(StyleableRes.CircleImageView_border_width, 0);
		borderColor = attributes.getColor(StyleableRes.CircleImageView_border_color, Color.BLACK);

		attributes.recycle();

		init();
	}

	/**
	 * A BitmapDrawable yields its own bitmap with no copy. A ColorDrawable is rendered into a 1x1
	 * bitmap. Any other drawable is rendered at its intrinsic size. Null input or an
	 * OutOfMemoryError gives null.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		try {
			Bitmap bitmap;

			if (drawable instanceof ColorDrawable) {
				// One pixel is enough because the CLAMP shader stretches its edge color over the
				// whole circle.
				bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), bitmapConfig);
			}

			final Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);

			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	/**
	 * Runs at the end of each constructor, after every field initializer has run.
	 */
	private void init() {
		super.setScaleType(scaleType);
		ready = true;

		// Replays an update requested while the superclass constructor was still setting an image.
		if (shaderPending) {
			updateShader();
			shaderPending = false;
		}
	}

	/**
	 * Update the render shader
	 */
	private void updateShader() {
		if (!ready) {
			shaderPending = true;
			return;
		}

		if (sourceBitmap == null) {
			return;
		}

		shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		imagePaint.setAntiAlias(true);
		imagePaint.setShader(shader);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		borderPaint.setStrokeWidth(borderWidth);

		bitmapHeight = sourceBitmap.getHeight();
		bitmapWidth = sourceBitmap.getWidth();

		// Before the first layout getWidth and getHeight are 0, which is why onSizeChanged calls
		// this method again.
		viewRect.set(0f, 0f, getWidth(), getHeight());

		// The stroke is centered on its radius, so half of borderWidth lies on each side. For a
		// 100x80 view with a border of 4: borderRadius = min(38, 48) = 38, the ring spans radius
		// 36 to 40, and its outer edge meets the 80-px side.
		borderRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

		// Continuing that example, innerRect becomes (4,4,96,76), which is 92x72, so imageRadius
		// is 36 and the image meets the inner edge of the ring.
		innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);

		imageRadius = Math.min(innerRect.height() / 2, innerRect.width() / 2);

		updateMatrix();

		invalidate();
	}

	private void updateMatrix() {
		float scale;
		float left = 0;
		float top = 0;

		// Resets the matrix to identity so this scale and translation are not stacked on the
		// previous update.
		shaderMatrix.set(null);

		// Compares aspect ratios by cross-multiplying. A 200x100 bitmap against a 92x72 area gives
		// 14400 > 9200, so it is scaled to the height (0.72, giving 144 wide) and left = (92 -
		// 144) / 2 = -26 crops both sides equally.
		if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
			scale = innerRect.height() / bitmapHeight;
			left = (innerRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = innerRect.width() / bitmapWidth;
			top = (innerRect.height() - bitmapHeight * scale) * 0.5f;
		}

		shaderMatrix.setScale(scale, scale);
		// The offset has 0.5 added and is truncated to int, then it is shifted by borderWidth to
		// move from innerRect-relative to view coordinates.
		shaderMatrix.postTranslate((int) (left + 0.5f) + borderWidth, (int) (top + 0.5f) + borderWidth);

		// The shader is non-null here because updateMatrix is called only from updateShader, after
		// the shader is created.
		shader.setLocalMatrix(shaderMatrix);
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	@Override
	public ScaleType getScaleType() {
		return scaleType;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is never called, so ImageView's own drawing is skipped and only the circles
		// appear.
		if (getDrawable() == null) {
			return;
		}
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
		// With a zero border only the image circle is drawn.
		if (borderWidth != 0) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Both radii and the matrix depend on the view size, so they are rebuilt on every resize.
		updateShader();
	}

	public void setBorderColor(int borderColor) {
		if (borderColor == this.borderColor) {
			return;
		}

		this.borderColor = borderColor;
		// A color change affects no geometry, so updating the paint and redrawing is enough.
		borderPaint.setColor(this.borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		if (borderWidth == this.borderWidth) {
			return;
		}

		this.borderWidth = borderWidth;
		// Width changes the insets, both radii and the matrix offset, so everything is rebuilt.
		updateShader();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		this.sourceBitmap = bitmap;
		updateShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		this.sourceBitmap = drawableToBitmap(drawable);
		updateShader();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// super resolves the resource first, and the resulting drawable is read back with
		// getDrawable.
		this.sourceBitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		this.sourceBitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// Passing the fixed type again is silently ignored. Nothing reaches super, because init
		// already applied it.
		if (scaleType != CircleImageView.scaleType) {
			throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
		}
	}
}
