/*
 * Encrypts one value with a key from CryptoUtils and reports it to Reporter as a one-entry map
 * under the given event id and tag.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ParamReporter {

  public static synchronized void reportParam(Context context, String eventId, String tag, String content) {
    if (StringUtils.isEmpty(eventId)) {
      return;
    }
    if (StringUtils.isEmpty(tag)) {
      return;
    }
    if (context == null) {
      return;
    }

    // Any failure while encrypting or reporting is swallowed, so the caller gets no signal that
    // the report was lost.
    try {
      content = AesUtils.encryptString(content, CryptoUtils.getKey());
      Map<String, String> params = new HashMap<String, String>();
      params.put(tag, content);
      Reporter.report(context, eventId, params);
    } catch (Throwable ignore) {
    }
  }
}
