/*
 * Builds a Gson JsonObject that carries the given credentials as "username" and "password" string
 * properties.
 */
package com.dornerel.client.android.util;

import com.google.gson.JsonObject;

public class JsonUtil {

    public static JsonObject convertCredentialsToJson(String username,String password){
        JsonObject jo = new JsonObject();
        jo.addProperty("username", username);
        jo.addProperty("password", password);
        return jo;
    }
}
