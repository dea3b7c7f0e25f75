package de.renvivex.mvplib.injection;

import android.content.Context;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;

import java.lang.reflect.Field;

/**
 * Fills the {@link MVPInject} fields of an object from the registry of the application.
 */
public final class MVPInjector {

    private MVPInjector() {
    }

    /**
     * Sets every {@link MVPInject} field declared on the class of the target to the registered
     * instance of its type. Fields of a superclass are included only while the class carries
     * {@link MVPInjectSuperClass}. An unregistered type throws the registry's RuntimeException.
     *
     * @param context any context; the registry is its application context
     * @param target  the object to fill
     */
    public static void inject(Context context, Object target) {
        final MVPRepositoryApp app = (MVPRepositoryApp) context.getApplicationContext();
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(MVPInject.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(target, app.getSingleton(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            clazz = clazz.isAnnotationPresent(MVPInjectSuperClass.class) ? clazz.getSuperclass() : null;
        }
    }
}
