package de.renvivex.mvplib.util.bundler;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Parcelable;

import de.renvivex.mvplib.annotations.MVPIncludeToState;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes {@link MVPIncludeToState} fields into a saved state and reads them back, under the
 * field's name. Supported: primitives, String and other Serializable values, Parcelables (also the
 * Observable* types and ObservableString), ObservableArrayLists of Parcelables and ObservableFields
 * whose model holds annotated fields itself (kept in a nested Bundle).
 */
public final class InstanceStateBundler {

    private InstanceStateBundler() {
    }

    /**
     * A null value is not written, so the field keeps its initial value on restore.
     */
    @SuppressWarnings("unchecked")
    public static void saveFieldToBundle(Field field, Object target, Bundle outState) {
        final String key = field.getName();
        final Object value = get(field, target);
        if (value == null) {
            return;
        }
        if (value instanceof Parcelable) {
            outState.putParcelable(key, (Parcelable) value);
        } else if (value instanceof ObservableField) {
            final Object model = ((ObservableField<?>) value).get();
            if (model != null) {
                final Bundle modelState = new Bundle();
                for (Field modelField : getStateFields(model)) {
                    saveFieldToBundle(modelField, model, modelState);
                }
                outState.putBundle(key, modelState);
            }
        } else if (value instanceof ObservableArrayList) {
            outState.putParcelableArrayList(key, new ArrayList<>((List<Parcelable>) value));
        } else if (value instanceof Serializable) {
            outState.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("Field " + field + " can not be saved to a Bundle");
        }
    }

    /**
     * Final fields keep their instance: an ObservableArrayList gets the saved items, another
     * observable the saved value through set(), the model of an ObservableField its annotated
     * fields. Other fields are replaced by the saved value.
     */
    @SuppressWarnings("unchecked")
    public static void restoreFieldFromBundle(Field field, Object target, Bundle savedState) {
        final String key = field.getName();
        savedState.setClassLoader(target.getClass().getClassLoader());
        if (!savedState.containsKey(key)) {
            return;
        }
        final Object current = get(field, target);
        final Object saved = savedState.get(key);
        try {
            if (current instanceof ObservableField && !(current instanceof Parcelable)) {
                final Object model = ((ObservableField<?>) current).get();
                if (model != null) {
                    final Bundle modelState = (Bundle) saved;
                    for (Field modelField : getStateFields(model)) {
                        restoreFieldFromBundle(modelField, model, modelState);
                    }
                }
            } else if (current instanceof ObservableArrayList) {
                final List<Object> list = (List<Object>) current;
                list.clear();
                list.addAll((List<Object>) saved);
            } else if (current != null && Modifier.isFinal(field.getModifiers()) && hasGetter(current)) {
                final Method getter = current.getClass().getMethod("get");
                current.getClass().getMethod("set", getter.getReturnType()).invoke(current, getter.invoke(saved));
            } else {
                field.set(target, saved);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Field " + field + " can not be restored", e);
        }
    }

    private static List<Field> getStateFields(Object model) {
        final List<Field> fields = new ArrayList<>();
        for (Field field : model.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MVPIncludeToState.class) && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean hasGetter(Object value) {
        try {
            value.getClass().getMethod("get");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Object get(Field field, Object target) {
        field.setAccessible(true);
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
