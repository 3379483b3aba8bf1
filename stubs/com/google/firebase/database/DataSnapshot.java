/*
 * Stand-in for the Firebase Realtime Database client: a copy of what a path held when it was read.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** The stored value mapped to the class asked for, or null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : DatabaseReference.GSON.fromJson(value, valueType);
    }
}
