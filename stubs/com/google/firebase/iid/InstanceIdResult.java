// Stand-in for Firebase Instance ID (a cloud service that is not rebuilt):
// the result of getInstanceId(), holding the token.
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String id;
    private final String token;

    public InstanceIdResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
