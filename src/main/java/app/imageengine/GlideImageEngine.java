/*
 * Loads images for the picture selector by turning each request into a Glide request on the given
 * context and ImageView. Every method first checks the context with ActivityCompatHelper and
 * returns early if the check fails, so Glide is not started for it. The load methods differ only
 * in target size, cropping and placeholder. The pause and resume methods act on all of a context's
 * Glide requests.
 */
package app.imageengine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.valneria.itiaowu.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideImageEngine implements ImageEngine {

    /**
     * Return the shared engine
     *
     * @return the shared instance
     */
    public static GlideImageEngine getInstance() {
        // SingletonHolder is initialized on the first access to INSTANCE, so the engine is created
        // lazily on the first getInstance call, and JVM class initialization runs that creation
        // once.
        return GlideImageEngine.SingletonHolder.INSTANCE;
    }

    /**
     * Loading picture or GIF
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No size override is set, so Glide sizes the decode to the ImageView's laid-out size.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Loading picture or GIF
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes for a target of maxWidth by maxHeight pixels instead of the view's measured
        // size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    /**
     * Load album cover
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // asBitmap makes a GIF cover show as a still frame. The 180 by 180 target times the 0.5
        // multiplier gives a 90 by 90 decode. CenterCrop runs before RoundedCorners, so the 8
        // pixel corners are cut from the already squared image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ic_image_placeholder)
                .into(imageView);
    }

    /**
     * nine square
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode to 200 by 200, are center-cropped, and show the placeholder while
        // loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ic_image_placeholder)
                .into(imageView);
    }


    /**
     * Pause request
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pause holds this context's pending loads until resumeRequests is called on the same
        // context, so the two calls must be paired.
        Glide.with(context).pauseRequests();
    }

    /**
     * Recovery request
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    public static final class SingletonHolder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }
}
