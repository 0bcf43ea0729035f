// Stand-in for the Cocos2d-x engine's bridge to the game's script: no script engine runs here,
// so it logs each script that it is given, for a run or a test to read what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String LOG_TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(LOG_TAG, value);
    }
}
