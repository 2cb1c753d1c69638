package photo.editor;

import android.view.MotionEvent;
import android.view.View;

import br.l_2;

/**
 * Editor events. The add and remove callbacks also carry numberOfAddedViews for that viewType.
 */
public interface PhotoEditorListener {

    void onEditTextChange(@l_2 View rootView, @l_2 String text, int colorCode);

    void onTouchSource(@l_2 MotionEvent event);

    void onAddView(@l_2 ViewType viewType, int numberOfAddedViews);

    void onRemoveView(@l_2 ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(@l_2 ViewType viewType);

    void onStopViewChange(@l_2 ViewType viewType);

}
