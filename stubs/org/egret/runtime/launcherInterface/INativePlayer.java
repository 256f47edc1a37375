package org.egret.runtime.launcherInterface;

// Stand-in for the Egret Native runtime's player interface (a native engine shipped as a jar and
// .so files, not to be had here). Only what the game shell uses: the callback type of the
// interfaces it registers for the game to call.
public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
