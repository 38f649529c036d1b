// Stand-in for androidx.core's ContextCompat (pass-through: drawable and colour lookup, activity start) (library internal); no behaviour beyond what its callers need.
package compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class ActivityLauncher {
    public static Drawable getDrawable(Context context, int id) { return ContextCompat.getDrawable(context, id); }

    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }

    public static void startActivity(Context context, Intent intent, Bundle options) { ContextCompat.startActivity(context, intent, options); }
}
