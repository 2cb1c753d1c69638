// Stand-in for Toaster's ToastParams (com.hjq.toast): the text of one toast and the style it is shown in.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    public IToastStyle<?> style;
}
