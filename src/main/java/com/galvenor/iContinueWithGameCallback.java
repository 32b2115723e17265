/*
 * Single-method callback, so the test passes it as a lambda that counts calls.
 */
package com.galvenor;

/**
 * Unity implements this to go on with the game once consent is settled.
 */
public interface iContinueWithGameCallback {
    void continueWithGameCallback();
}
