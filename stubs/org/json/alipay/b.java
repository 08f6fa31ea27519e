// Stand-in for the JSON object class that ships inside the Alipay SDK (not served by any registry): Android's
// JSONObject under the name and the two members its callers use; nested objects and arrays parsed from text are its
// own types too.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class b extends JSONObject {
    public b() {
    }

    public b(String json) throws JSONException {
        super(json);
        for (Iterator<String> names = keys(); names.hasNext(); ) {
            String name = names.next();
            put(name, own(opt(name)));
        }
    }

    /** A nested JSONObject or JSONArray as b or a; any other value as it is. */
    static Object own(Object value) throws JSONException {
        if (value instanceof JSONObject && !(value instanceof b)) return new b(value.toString());
        if (value instanceof JSONArray && !(value instanceof a)) return new a(value.toString());
        return value;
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
