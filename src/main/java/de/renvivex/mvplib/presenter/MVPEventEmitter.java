package de.renvivex.mvplib.presenter;

import android.databinding.BaseObservable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Use this to emit your Events. Create a anonymous Subclass with the Type of your Events Interface and use {@link MVPEventEmitter#getEvents()}
 * to emit the Events.<br/> Then call in a presenter the {@link MVPPresenter#registerOnEventManager()} to get the Events delivered to the presenter.
 * <br/>Do not forget the {@link MVPPresenter#unregisterFromEventManager()}.
 * <p>
 * Example:
 * <pre>
 * {@code
 *
 * public class MyActivity extends AppCompatActivity implements MyEvents {
 *
 *  private MVPEventEmitter<MyEvents> myEventsEmitter = new MVPEventEmitter<MyEvents>() {};
 *
 *  void doSomething() { myEventsEmitter.getEvents().allDone(); }
 * }
 *
 * // ... and in your Presenter
 * class MyActivityPresenter extends MVPPresenter implements MyEvents {
 *
 * public void allDone() { // Done }
 * }
 * </pre>
 *
 * @see MVPPresenter
 **/
public abstract class MVPEventEmitter<T extends MVPEvents> extends BaseObservable {
    private Class<T> mIface;
    private T mEvents;

    /**
     * The events interface is read from the generic type argument of an anonymous subclass. If
     * that fails, the constructor still succeeds and getEvents() throws later.
     */
    @SuppressWarnings("unchecked")
    public MVPEventEmitter() {
        try {
            mIface = getTypedClass(getClass());
        } catch (ClassCastException e) {
        }
        if (mIface != null) {
            mEvents = proxying(mIface);
        }
    }

    public MVPEventEmitter(Class<T> iface) {
        mIface = iface;
        if (mIface != null) {
            mEvents = proxying(mIface);
        }
    }

    /**
     * Use the Instance to emit Events.
     *
     * @return a Event Instance for {@link T}
     */
    public T getEvents() {
        if (mEvents == null) {
            throw new RuntimeException("getEvents are null! If the genericSuperclass can not be determine the Event-Class use the super-Constructor( Class<T> )!");
        }

        return mEvents;
    }

    private T proxying(Class<T> t) {
        return ProxyHelper.proxying(t);
    }

    @SuppressWarnings("unchecked")
    private Class<T> getTypedClass(Class<?> clazz) {
        // Walks up the hierarchy until the direct superclass is MVPEventEmitter. For example, with
        // B extends A and A extends MVPEventEmitter<MyEvents>, the argument is read from A.
        if (clazz.getSuperclass().isAssignableFrom(MVPEventEmitter.class)) {
            Type superclass = clazz.getGenericSuperclass();
            ParameterizedType paramType = (ParameterizedType) superclass;
            // A type variable here is not a Class, so the cast throws ClassCastException, which
            // the constructor swallows.
            return (Class<T>) paramType.getActualTypeArguments()[0];
        }
        return getTypedClass(clazz.getSuperclass());
    }

    /**
     * Passing the class skips the generic-superclass lookup, so this works where the type is only
     * known at runtime.
     */
    public static <D extends MVPEvents> MVPEventEmitter<D> create(Class<D> eventsClass) {
        return new MVPEventEmitter<D>(eventsClass) {
        };
    }
}
