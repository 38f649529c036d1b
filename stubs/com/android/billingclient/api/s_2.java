// Stand-in for an R8-merged static helper class kept in the Play Billing package (Kotlin reflection, dimension and SQL-binding helpers of other libraries).
package com.android.billingclient.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import java.lang.annotation.Annotation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class s_2 {
    public static KClass<?> V(Annotation annotation) { return JvmClassMappingKt.getAnnotationClass(annotation); }

    public static Class<?> c0(Object kClass) {
        if (kClass instanceof KClass) return JvmClassMappingKt.getJavaClass((KClass<?>) kClass);
        return kClass instanceof Class ? (Class<?>) kClass : null;
    }

    public static Class<?> e1(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static int I(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static Drawable Z(Context context, int resId) { return androidx.core.content.ContextCompat.getDrawable(context, resId); }

    /**
     * Unlike androidx's SimpleSQLiteQuery.bind, which throws on unsupported argument types, other
     * objects are bound here as their toString text.
     */
    public static void v(Object program, Object[] args) {
        if (!(program instanceof androidx.sqlite.db.SupportSQLiteProgram) || args == null) return;
        androidx.sqlite.db.SupportSQLiteProgram p = (androidx.sqlite.db.SupportSQLiteProgram) program;
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null) p.bindNull(i + 1);
            else if (a instanceof byte[]) p.bindBlob(i + 1, (byte[]) a);
            else if (a instanceof Float || a instanceof Double) p.bindDouble(i + 1, ((Number) a).doubleValue());
            else if (a instanceof Number) p.bindLong(i + 1, ((Number) a).longValue());
            else if (a instanceof Boolean) p.bindLong(i + 1, (Boolean) a ? 1 : 0);
            else p.bindString(i + 1, a.toString());
        }
    }

    public static void B(Object select, Object option) {}

    public static boolean o0(Object shadow) { return false; }

    public static int Y0(Object distance, DisplayMetrics metrics, Object resolver) { return 0; }

    public static float b1(Object radius, DisplayMetrics metrics, Object resolver) { return 0f; }

    public static float O(Object value, Object unit, DisplayMetrics metrics) { return 0f; }
}
