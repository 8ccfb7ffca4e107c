// Stand-in for the Crashlytics NDK kit (a cloud service that is not rebuilt):
// a Fabric kit that does nothing.
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {
}
