/*
 * Picks a screen's presenter class by reflection.
 */
package com.lp.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter from the P argument its class gives the MVP base.
 */
class MvpUtils {
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> screen, Class<?> base) {
        Class<?> c = screen;
        // Walks up to the class that directly extends base: for B extends A extends base<V, P>,
        // the loop stops at A, whose type arguments hold P.
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) {
            throw new IllegalStateException(screen + " does not extend " + base);
        }
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // P needs an accessible no-argument constructor; any reflective failure becomes an
            // IllegalStateException.
            return (P) ((Class<?>) type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create presenter " + type, e);
        }
    }
}
