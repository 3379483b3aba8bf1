/*
 * Stand-in for the Firebase Realtime Database client: a path into the shared in-process tree of
 * FirebaseDatabase. Values are stored as their JSON tree, mapped by Gson.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    static final Gson GSON = new Gson();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the value's JSON tree at this path; null removes the node. */
    public void setValue(Object value) {
        String[] keys = keys();
        synchronized (database.root) {
            JsonObject parent = database.root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = parent.get(keys[i]);
                if (!(next instanceof JsonObject)) {
                    if (value == null) {
                        return;
                    }
                    next = new JsonObject();
                    parent.add(keys[i], next);
                }
                parent = (JsonObject) next;
            }
            if (value == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.add(keys[keys.length - 1], GSON.toJsonTree(value));
            }
        }
    }

    /** Hands what is stored at this path to the listener later, on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }

    private JsonElement read() {
        synchronized (database.root) {
            JsonElement node = database.root;
            for (String key : keys()) {
                if (!(node instanceof JsonObject)) {
                    return null;
                }
                node = ((JsonObject) node).get(key);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    private String[] keys() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
