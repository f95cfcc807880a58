/*
 * Stand-in for Firebase (not served here): a path in the tree of stubs/firebase-database.json.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Rereads the JSON file on each read and walks it by path names.
 */
public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(childPath);
    }

    /** Reads the node once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = null;
        String error = null;
        try {
            String file = System.getProperty("stubs.firebase.database", "stubs/firebase-database.json");
            node = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path) {
                node = node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
                // A missing node cancels here; real Firebase delivers a snapshot holding null.
                if (node == null) {
                    error = "Permission denied: /" + String.join("/", path);
                    break;
                }
            }
        } catch (Exception e) {
            error = "Database unreachable: " + e;
        }
        final JsonElement value = node;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    listener.onDataChange(new DataSnapshot(value));
                } else {
                    listener.onCancelled(new DatabaseError(message));
                }
            }
        });
    }
}
