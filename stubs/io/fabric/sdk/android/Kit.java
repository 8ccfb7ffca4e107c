// Stand-in for the Fabric SDK (a cloud service that is not rebuilt):
// the common base type of the kits handed to Fabric.with().
package io.fabric.sdk.android;

public abstract class Kit {

    public String getIdentifier() {
        return getClass().getName();
    }
}
