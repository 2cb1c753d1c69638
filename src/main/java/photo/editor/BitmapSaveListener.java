package photo.editor;

import android.graphics.Bitmap;

import br.l_2;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface BitmapSaveListener {

    // 接口方法，用于接收处理好的 Bitmap
    void onBitmapReady(@l_2 Bitmap saveBitmap);
}
