// Stand-in for uCrop's UCropFragment (PictureSelector's fork, com.yalantis.ucrop): shows the image under a frame of the asked ratio and crops to it.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class UCropFragment extends Fragment {
    private ImageView imageView;
    private View frameView;
    private Bitmap bitmap;

    public static UCropFragment newInstance(Bundle bundle) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Bundle args() {
        return getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameView = new FrameView(context);
        root.addView(frameView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Uri input = args().getParcelable(UCrop.EXTRA_INPUT_URI);
        if (input != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int max = Math.max(metrics.widthPixels, metrics.heightPixels);
            if (UCrop.imageEngine != null) UCrop.imageEngine.loadImage(context, input, max, max, this::setBitmap);
            else setBitmap(decode(context, input));
        }
        return root;
    }

    private static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Decodes at full size, with no downsampling and no EXIF rotation, unlike uCrop, which
            // samples large images down and applies their orientation. A failed decode leaves no
            // bitmap, so confirming then throws instead of reporting a load error.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        frameView.invalidate();
    }

    /** The largest rectangle of the asked ratio centred in the given one (all of it when no ratio is set). */
    private RectF cropRect(RectF bounds) {
        float ratioX = args().getFloat(UCrop.EXTRA_ASPECT_RATIO_X), ratioY = args().getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
        if (ratioX <= 0 || ratioY <= 0) return new RectF(bounds);
        float width = Math.min(bounds.width(), bounds.height() * ratioX / ratioY);
        float height = width * ratioY / ratioX;
        return new RectF(bounds.centerX() - width / 2, bounds.centerY() - height / 2, bounds.centerX() + width / 2, bounds.centerY() + height / 2);
    }

    /**
     * Crops the image to the frame and writes it as JPEG to the destination (or a new file in the output
     * directory). Returns the result as uCrop callers read it; a type listed to skip comes back as it is.
     */
    public Intent cropAndSaveImage() throws IOException {
        Context context = requireContext();
        Uri input = args().getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = args().getParcelable(UCrop.EXTRA_OUTPUT_URI);
        String[] skip = args().getStringArray(UCrop.EXTRA_SKIP_CROP_MIME_TYPE);
        String mimeType = input == null ? null : "file".equals(input.getScheme())
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(input.toString()))
                : context.getContentResolver().getType(input);
        if (skip != null && mimeType != null && Arrays.asList(skip).contains(mimeType)) {
            return new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, input);
        }
        if (bitmap == null) throw new IOException("No image to crop");
        // The frame cannot be moved, and the image cannot be zoomed or rotated, unlike uCrop's
        // gesture crop view, so the output is always the largest centred area of the asked ratio.
        RectF rect = cropRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        Bitmap cropped = Bitmap.createBitmap(bitmap, Math.round(rect.left), Math.round(rect.top),
                Math.max(1, Math.round(rect.width())), Math.max(1, Math.round(rect.height())));
        if (output == null) {
            String dir = args().getString(UCrop.EXTRA_CROP_OUTPUT_DIR);
            File folder = dir != null ? new File(dir) : context.getCacheDir();
            folder.mkdirs();
            output = Uri.fromFile(new File(folder, "CROP_" + System.currentTimeMillis() + ".jpg"));
        }
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : context.getContentResolver().openOutputStream(output)) {
            if (out == null) throw new IOException("Cannot write " + output);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No crop offsets are returned here, unlike uCrop, which also puts the X and Y offsets of
        // the cropped area in the result.
        return new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight())
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight());
    }

    /** Dims the image outside the crop frame and draws the frame and, if asked, its grid. */
    private class FrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) return;
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.getImageMatrix().mapRect(shown);
            RectF frame = cropRect(shown);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x8C000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(args().getInt(UCrop.EXTRA_CROP_FRAME_COLOR, Color.WHITE));
            paint.setStrokeWidth(args().getInt(UCrop.EXTRA_CROP_FRAME_STROKE_WIDTH, 2));
            if (args().getBoolean(UCrop.EXTRA_SHOW_CROP_FRAME, true)) canvas.drawRect(frame, paint);
            if (args().getBoolean(UCrop.EXTRA_SHOW_CROP_GRID, true)) {
                paint.setStrokeWidth(1);
                for (int i = 1; i < 3; i++) {
                    float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
                    canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                    canvas.drawLine(frame.left, y, frame.right, y, paint);
                }
            }
        }
    }
}
