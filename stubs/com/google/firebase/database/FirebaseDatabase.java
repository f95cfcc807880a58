/*
 * Stand-in for the Firebase Realtime Database (not served here). The database tree is the JSON
 * file stubs/firebase-database.json, or the file named by -Dstubs.firebase.database.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
