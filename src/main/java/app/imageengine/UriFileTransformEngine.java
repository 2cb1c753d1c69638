/*
 * Copies a picked file or content URI into the app's picture sandbox directory and reports the new
 * path through the selector's callback. buildFilePath picks the target name from the MIME type.
 * onUriToFileAsyncTransform then streams the source into that path. Any exception escapes
 * unchecked.
 */
package app.imageengine;

import android.content.Context;
import android.net.Uri;

import app.cache.CacheManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.luck.picture.lib.basic.PictureContentResolver;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.FileInputStream;

public final class UriFileTransformEngine implements UriToFileTransformEngine {

    public final String buildFilePath(String str, String mimeType) {
        // Remote http paths are not copied, and no sandbox path is produced for them.
        if (PictureMimeType.isHasHttp(str)) {
            return null;
        }
        String extension = PictureMimeType.getLastSourceSuffix(mimeType);
        String prefix = "IMG_";
        // For example, a video MIME type gives VID_ and an audio one gives AUD_. Any other type,
        // images included, keeps IMG_.
        if (PictureMimeType.isHasVideo(mimeType)) {
            prefix = "VID_";
        } else {
            if (PictureMimeType.isHasAudio(mimeType)) {
                prefix = "AUD_";
            }
        }
        return CacheManager.INSTANCE.getPicSandboxDir() + DateUtils.getCreateFileName(prefix) + extension;
    }


    @Override
    public void onUriToFileAsyncTransform(@Nullable Context context, @Nullable String srcPath, @Nullable String mineType, @Nullable OnKeyValueResultCallbackListener call) {
        try {
            if (call != null) {
                String newPath = buildFilePath(srcPath, mineType);
                call.onCallback(srcPath, !FileIOUtils.writeFileFromIS(
                        newPath,
                        PictureMimeType.isContent(srcPath) ? PictureContentResolver.openInputStream(context, Uri.parse(srcPath)) : new FileInputStream(srcPath)
                ) ? null : newPath);
            }
        } catch (Throwable throwable) {
            // An exception thrown while opening or writing leaves the method before the callback
            // runs.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
