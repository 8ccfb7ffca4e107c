// Stand-in for Answers (a cloud service that is not rebuilt):
// a "share" event with the chained setters the app calls.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent {

    public ShareEvent putMethod(String method) {
        put("method", method);
        return this;
    }

    public ShareEvent putContentName(String contentName) {
        put("contentName", contentName);
        return this;
    }

    public ShareEvent putContentType(String contentType) {
        put("contentType", contentType);
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        put("contentId", contentId);
        return this;
    }
}
