/*
 * Builds an A/B test record from a JSON object, keeping its name, id, last update time and raw
 * filters, plus an optional variation whose keys are gathered into a map. The active flag starts
 * false and changes only through setActive. getVariationType turns the variation name into a
 * VariationType, and toJson writes the name, test id and variation fields back out.
 */
package com.garletia.rules;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garletia.variation.VariationType;

/**
 * This class stores an A/B test read from JSON together
 * with its variation and the variation's keys.
 * 
 */
public final class Experiment {

    Variation variation;
    /**
     * Maps each VariationKey's key string to that key; a later entry with the same key string
     * replaces an earlier one.
     */
    HashMap keys=new HashMap();
    JSONObject filters =null;
    String name;
    long id;
    private boolean active=false;
    long lastUpdate;

    public Experiment(final JSONObject jsonObject) {
    	final JSONObject variationJson = jsonObject.optJSONObject("variation");
        name = jsonObject.optString("name", "");
        id = jsonObject.optLong("id", 0);
        lastUpdate = jsonObject.optLong("last_update", 0);
        filters = jsonObject.optJSONObject("filters");

        // With no "variation" object, variation stays null and keys stays empty.
        if (variationJson != null) {
            variation = new Variation(variationJson.optString("name", ""),
                    variationJson.optLong("id", 0),
                    variationJson.optDouble("percentage", 0));

            // Retrieve keys for variation in context of A/B test.
            final JSONArray jsonKeys = variationJson.optJSONArray("keys");

            if(jsonKeys != null){
            	VariationKey key;
            	// Each array entry is parsed on its own, so an entry that fails to read is skipped
            	// by the empty catch and the loop moves on to the next.
            	for (int i = 0; i < jsonKeys.length(); i++) {
            		try {
            			JSONObject vk = jsonKeys.getJSONObject(i);
            			key=new VariationKey(vk.optString("key"), vk.optString("value"), vk.optString("type"));
            			keys.put(key.key, key);
            		}
            		catch(Exception e){
            			
            		}
            	}
            }
        }
    }

    public final String getName() {
    	return this.name;
    }
    public final void setActive(final boolean active) {
    	this.active=active;
    }
    public final VariationType getVariationType(){
    	// A null variation or an empty name gives NOTAVAILABLE; otherwise the name is passed to
    	// valueOf.
    	if ((this.variation==null) || (TextUtils.isEmpty(this.variation.name))){
    		return VariationType.NOTAVAILABLE;
    	}
    	else {
    		return VariationType.valueOf(variation.name);
    	}
    }
    public final JSONObject toJson(){
		JSONObject result = new JSONObject();
		
		try {
			result.put("name", this.name);
			result.put("test_id", this.id);
			
			if (this.variation!=null){
				result.put("variation", this.variation.name);
				result.put("variation_id", this.variation.id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSONException the method returns null rather than a partial object, so callers
			// must check for null.
			result=null;
		}
		
		return result;
	}
    public final boolean isActive(){
    	return this.active;
    }
}
