// Stand-in for Answers (a cloud service that is not rebuilt):
// a "content view" event with the chained setters the app calls.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {

    public ContentViewEvent putContentName(String contentName) {
        put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        put("contentType", contentType);
        return this;
    }

    public ContentViewEvent putContentId(String contentId) {
        put("contentId", contentId);
        return this;
    }
}
