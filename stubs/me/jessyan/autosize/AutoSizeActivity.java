// Stand-in for AndroidAutoSize's AutoSizeActivity (me.jessyan.autosize): the AppCompatActivity base that says whether it runs on a tablet.
package me.jessyan.autosize;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AutoSizeActivity extends AppCompatActivity {
    /** Whether the device is a tablet. */
    public abstract boolean t();
}
