// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills {@link ViewInject} fields and binds {@link OnClick} methods of an object from a view tree.
 * Fields and methods of the object's class and of its superclasses (up to the first android.* /
 * java.* class) are handled; private members included. A view that is missing, or whose type
 * does not fit the field, leaves the field as it was (logged). A view named by several
 * {@link OnClick} methods runs each of them on one tap.
 */
public final class ViewUtils {

    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    /** Injects handler's annotated fields and methods with views found under root. */
    public static void inject(final Object handler, View root) {
        if (handler == null || root == null) {
            return;
        }
        Map<View, List<Method>> clicks = new LinkedHashMap<>();
        Set<String> bound = new HashSet<>();
        for (Class<?> c = handler.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View view = root.findViewById(inject.value());
                if (view == null) {
                    Log.w(TAG, "no view for " + c.getSimpleName() + "." + field.getName());
                    continue;
                }
                if (!field.getType().isInstance(view)) {
                    Log.w(TAG, "view " + view.getClass().getName() + " does not fit "
                            + c.getSimpleName() + "." + field.getName());
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    Log.w(TAG, "cannot set " + field.getName(), e);
                }
            }
            Method[] methods = c.getDeclaredMethods();
            Arrays.sort(methods, new Comparator<Method>() {
                @Override
                public int compare(Method a, Method b) {
                    return a.toString().compareTo(b.toString());
                }
            });
            for (final Method method : methods) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null || !bound.add(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    continue;
                }
                final Class<?>[] types = method.getParameterTypes();
                if (types.length > 1 || (types.length == 1 && !types[0].isAssignableFrom(View.class))) {
                    Log.w(TAG, "@OnClick method must take no argument or one View: " + method);
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View view = root.findViewById(id);
                    if (view == null) {
                        Log.w(TAG, "no view for @OnClick " + method.getName());
                        continue;
                    }
                    List<Method> forView = clicks.get(view);
                    if (forView == null) {
                        forView = new ArrayList<>();
                        clicks.put(view, forView);
                    }
                    forView.add(method);
                }
            }
        }
        // every @OnClick method of a view runs on one tap
        for (Map.Entry<View, List<Method>> entry : clicks.entrySet()) {
            final List<Method> forView = entry.getValue();
            entry.getKey().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (Method method : forView) {
                        invoke(handler, method, v);
                    }
                }
            });
        }
    }

    private static void invoke(Object handler, Method method, View v) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(handler);
            } else {
                method.invoke(handler, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("java.") || n.startsWith("javax.");
    }
}
