/*
 * Stand-in for the Firebase Realtime Database client: the error of a read. The in-process
 * database never fails a read, so nothing makes one.
 */
package com.google.firebase.database;

public abstract class DatabaseError {

    public abstract String getMessage();
}
