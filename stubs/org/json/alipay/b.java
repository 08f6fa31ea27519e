// Stand-in for the JSON object class that ships inside the Alipay SDK (not served by any registry): Android's
// JSONObject under the name and the two members its callers use.
package org.json.alipay;

import org.json.JSONException;
import org.json.JSONObject;

public class b extends JSONObject {
    public b() {
    }

    public b(String json) throws JSONException {
        super(json);
    }

    /** The value under name, or null. */
    public Object a(String name) {
        return opt(name);
    }

    /** Whether a value stands under name. */
    public boolean b(String name) {
        return has(name);
    }
}
