// Stand-in for Answers (a cloud service that is not rebuilt):
// the attributes of an event, kept in order so they can be logged.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {
    protected final Map<String, String> attributes = new LinkedHashMap<String, String>();

    protected void put(String key, String value) {
        attributes.put(key, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
