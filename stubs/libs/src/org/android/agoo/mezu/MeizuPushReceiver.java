// Stand-in for the Umeng/Agoo Meizu push channel (org.android.agoo.mezu.MeizuPushReceiver): no Meizu
// push arrives here, so it takes broadcasts and does nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
