/*
 * Receives the finished Bitmap once the editor has prepared it.
 */
package photo.editor;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapSaveListener {

    // 接口方法，用于接收处理好的 Bitmap
    void onBitmapReady(@NonNull Bitmap saveBitmap);
}
