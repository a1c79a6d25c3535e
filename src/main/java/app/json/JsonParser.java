/*
 * Maps a JSON object, given a y20 context, to a Crashlytics Settings value.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.crashlytics.internal.settings.Settings;

import app.ads.core.y20;

public interface JsonParser {

    Settings parse(y20 context, JSONObject json) throws JSONException;

}
