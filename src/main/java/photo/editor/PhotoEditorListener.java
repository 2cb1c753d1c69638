/*
 * Listener for editor events: text edits with their color, raw touch events, and views of a
 * ViewType being added, removed or changed, along with added-view counts.
 */
package photo.editor;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface PhotoEditorListener {

    void onEditTextChange(@NonNull View rootView, @NonNull String text, int colorCode);

    void onTouchSource(@NonNull MotionEvent event);

    void onAddView(@NonNull ViewType viewType, int numberOfAddedViews);

    void onRemoveView(@NonNull ViewType viewType, int numberOfAddedViews);

    void onStartViewChange(@NonNull ViewType viewType);

    void onStopViewChange(@NonNull ViewType viewType);

}
