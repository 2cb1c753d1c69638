/*
 * Listener told when a brush stroke starts and stops, and when a DrawingView is added or removed.
 */
package photo.editor;

import ja.burhanrashid52.photoeditor.DrawingView;

import androidx.annotation.NonNull;

public interface BrushDrawingListener {

    void onStartDrawing();

    void onViewAdd(@NonNull DrawingView drawingView);

    void onStopDrawing();

    void onViewRemove(@NonNull DrawingView drawingView);

}
