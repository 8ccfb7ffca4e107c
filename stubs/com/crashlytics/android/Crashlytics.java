// Stand-in for Crashlytics (a cloud service that is not rebuilt):
// a Fabric kit that does nothing; crashes are not reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
