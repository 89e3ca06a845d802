/*
 * Stand-in for the exocr engine's dictionary loader (dalravex.exocrengine, not served by any
 * registry; the real one loads native recognition dictionaries). The stand-in engine has no
 * dictionary, so loading always succeeds (0) and finishing has nothing to free.
 */
package dalravex.exocrengine;

import android.content.Context;

public class DictManager {

    public static int InitDict(Context context) {
        return 0;
    }

    public static void FinishDict() {
    }
}
