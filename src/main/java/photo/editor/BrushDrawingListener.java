package photo.editor;

import ja.burhanrashid52.photoeditor.DrawingView;

import br.l_2;

/**
 * Brush stroke start and stop, plus a drawing view being added or removed.
 */
public interface BrushDrawingListener {

    void onStartDrawing();

    void onViewAdd(@l_2 DrawingView drawingView);

    void onStopDrawing();

    void onViewRemove(@l_2 DrawingView drawingView);

}
