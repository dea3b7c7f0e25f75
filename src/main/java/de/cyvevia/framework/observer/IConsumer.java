package de.cyvevia.framework.observer;

/**
 * Takes one value.
 */
public interface IConsumer<T> {
    void accept(T t);
}
