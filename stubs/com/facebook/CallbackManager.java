package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the Facebook SDK's CallbackManager: the host activity hands it its activity results,
 * and it passes each to the handler registered for that request code.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
