package app.json;

import org.json.JSONException;
import org.json.JSONObject;

import q8.d_2;

import app.ads.core.y20;

public interface JsonParser {

    /**
     * May throw JSONException when the JSON does not fit the expected shape.
     */
    d_2 parse(y20 context, JSONObject json) throws JSONException;

}
