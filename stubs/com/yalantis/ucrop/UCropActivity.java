// Stand-in for uCrop's UCropActivity (PictureSelector's fork, com.yalantis.ucrop): a bar with a confirm button over a UCropFragment.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;

public class UCropActivity extends FragmentActivity {
    private UCropFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        getWindow().setStatusBarColor(extras.getInt(UCrop.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView confirm = new TextView(this);
        confirm.setText(android.R.string.ok);
        confirm.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setBackgroundColor(extras.getInt(UCrop.EXTRA_TOOLBAR_COLOR, Color.BLACK));
        confirm.setTextColor(extras.getInt(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE));
        confirm.setOnClickListener(v -> finishWithResult());
        root.addView(confirm, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        fragment = UCropFragment.newInstance(extras);
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    private void finishWithResult() {
        try {
            // The crop runs on the main thread before the screen finishes, unlike uCrop, which
            // crops in a background task and sets the result from its callback.
            setResult(RESULT_OK, fragment.cropAndSaveImage());
        } catch (Exception e) {
            setResult(Crop.RESULT_CROP_ERROR, new Intent().putExtra(Crop.EXTRA_ERROR, e));
        }
        finish();
    }
}
