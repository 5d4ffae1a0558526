package util;

import android.content.Intent;

public final class IntentUtils {

    /** An intent with the action and MIME type, e.g. (ACTION_SEND, "text/plain") for a share. */
    public static Intent createIntent(String action, String mimeType) {
        Intent intent = new Intent(action);
        intent.setType(mimeType);
        return intent;
    }
}
