// Stand-in for the JSON array class that ships inside the Alipay SDK (not served by any registry): Android's
// JSONArray under the name and the two members its callers use; nested objects and arrays parsed from text are its
// own types too.
package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;

public class a extends JSONArray {
    public a() {
    }

    public a(String json) throws JSONException {
        super(json);
        for (int i = 0; i < length(); i++) {
            put(i, b.own(opt(i)));
        }
    }

    /** The number of values. */
    public int a() {
        return length();
    }

    /** The value at index, or null. */
    public Object a(int index) {
        return opt(index);
    }
}
