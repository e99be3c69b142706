/*
 * Receives the broadcast sent after the user picks a target in a share chooser. The receiver
 * resets UNLOCK_STREAMING_COUNT to 0 whether or not extras arrive. With extras, it treats each
 * extra value as a ComponentName, logs the chosen package and reports it to analytics. Exceptions
 * thrown inside the loop are caught and ignored.
 */
package com.zalvivan.hd2022.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import app.core.AnalyticsLogger;
import app.core.AppPreferences;
import app.core.Logger;

public class ApplicationSelectorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logMarker("onReceived");
        if (intent.getExtras() == null){
            new AppPreferences(context).putPreference("UNLOCK_STREAMING_COUNT",0);
        }else{
            try {
                for (String key : Objects.requireNonNull(intent.getExtras()).keySet()) {
                    // Every extra is cast to ComponentName, so an extra of any other type throws
                    // and ends the loop in the empty catch.
                    ComponentName chosenComponent = (ComponentName) intent.getExtras().get(key);
                    new AppPreferences(context).putPreference("UNLOCK_STREAMING_COUNT", 0);
                    Logger.logEntry("Selected Application Name", chosenComponent.getPackageName());
                    Logger.logUrl("value", String.valueOf(intent.getExtras().get(Intent.EXTRA_CHOSEN_COMPONENT)));

                    new AnalyticsLogger(context).logSharedSelectedApp(context,chosenComponent.getPackageName());
                }
            } catch (Exception e) {
            }
        }
    }
}
