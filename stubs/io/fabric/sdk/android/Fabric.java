// Stand-in for the Fabric SDK (a cloud service that is not rebuilt):
// with() only remembers the kits and logs them; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final String TAG = "Fabric";
    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits != null ? kits : new Kit[0]);
            for (Kit kit : singleton.kits) {
                Log.d(TAG, "Kit started (local stand-in): " + kit.getIdentifier());
            }
        }
        return singleton;
    }
}
