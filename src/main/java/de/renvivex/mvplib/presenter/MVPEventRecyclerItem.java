package de.renvivex.mvplib.presenter;

import java.lang.reflect.ParameterizedType;

/**
 * A recycler item that emits the events {@link E} to the registered collectors.
 *
 * @param <E> the events interface, read from the generic superclass
 */
public abstract class MVPEventRecyclerItem<E extends MVPEvents> extends MVPRecyclerItem {
    private E mEvents;

    /**
     * @return an instance whose calls reach every registered collector implementing {@link E}
     */
    @SuppressWarnings("unchecked")
    public E getEvents() {
        if (mEvents == null) {
            // Walks up to the class that extends MVPEventRecyclerItem directly and reads its type
            // argument.
            Class<?> clazz = getClass();
            while (clazz.getSuperclass() != MVPEventRecyclerItem.class) {
                clazz = clazz.getSuperclass();
            }
            ParameterizedType type = (ParameterizedType) clazz.getGenericSuperclass();
            mEvents = ProxyHelper.proxying((Class<E>) type.getActualTypeArguments()[0]);
        }
        return mEvents;
    }
}
