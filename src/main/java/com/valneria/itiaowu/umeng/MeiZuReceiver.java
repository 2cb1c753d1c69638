/*
 * Meizu push receiver that adds nothing to MeizuPushReceiver's inherited behavior.
 */
package com.valneria.itiaowu.umeng;

import org.android.agoo.mezu.MeizuPushReceiver;

public final class MeiZuReceiver extends MeizuPushReceiver {
}
